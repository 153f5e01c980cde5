/*
 * Binds activity_audiohc to twelve typed views, among them a text field, a speaker radio group,
 * three seek bars and a done button. The inflate overloads inflate the layout and hand its root,
 * which must be a LinearLayout, to bind. bind resolves each id in alphabetical field order and
 * constructs the binding only when none is absent. Any absent view produces a NullPointerException
 * that names the first missing field.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

/**
 * Typed references to the views of activity_audiohc (text to speech), all non-null after bind.
 */
public final class ActivityAudiohcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  /**
   * Here emptyGroup is a TextView, while the other bindings use a RelativeLayout for empty_group;
   * if the view behind that id is not a TextView, the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView emptyGroup;

  @NonNull
  public final SeekBar pitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup speaker;

  @NonNull
  public final SeekBar speed;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SeekBar volume;

  /**
   * Private, so instances exist only after bind has resolved all twelve views.
   */
  private ActivityAudiohcBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull Button done, @NonNull TextView emptyGroup,
      @NonNull SeekBar pitch, @NonNull RecyclerView recyclerView, @NonNull RadioGroup speaker,
      @NonNull SeekBar speed, @NonNull EditText text, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull SeekBar volume) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.done = done;
    this.emptyGroup = emptyGroup;
    this.pitch = pitch;
    this.recyclerView = recyclerView;
    this.speaker = speaker;
    this.speed = speed;
    this.text = text;
    this.title = title;
    this.toolbar = toolbar;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudiohcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_width and layout_height attributes are not
    // applied and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudiohcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams during inflation, while attachment happens only through the
    // addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_audiohc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudiohcBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its binding field name.
    String missingId;
    // Any null lookup breaks straight to the throw after this block. For example, if the seek bar
    // with id speed is absent, the seven lookups from appbar to speaker pass and the message ends
    // in "speed". When several views are absent, only the alphabetically first is named.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      missingId = "emptyGroup";
      TextView emptyGroup = rootView.findViewById(R.id.empty_group);
      if (emptyGroup == null) {
        break missingId;
      }

      missingId = "pitch";
      // findViewById returns whatever view owns the id, and assigning it to a SeekBar variable
      // inserts a cast, so a differently typed view fails here with a ClassCastException rather
      // than the missing-view message.
      SeekBar pitch = rootView.findViewById(R.id.pitch);
      if (pitch == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "speaker";
      RadioGroup speaker = rootView.findViewById(R.id.speaker);
      if (speaker == null) {
        break missingId;
      }

      missingId = "speed";
      SeekBar speed = rootView.findViewById(R.id.speed);
      if (speed == null) {
        break missingId;
      }

      missingId = "text";
      EditText text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "volume";
      SeekBar volume = rootView.findViewById(R.id.volume);
      if (volume == null) {
        break missingId;
      }

      // All twelve views are non-null here; the root is cast to LinearLayout, and that cast throws
      // if the layout's top element is another type.
      return new ActivityAudiohcBinding((LinearLayout) rootView, appbar, close, done, emptyGroup,
          pitch, recyclerView, speaker, speed, text, title, toolbar, volume);
    }
    // Only a break leads here, so missingId holds the field name of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
