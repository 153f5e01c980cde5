/*
 * Wraps the view tree of the activity_audio_text_result layout. The inflate overloads build the
 * tree and pass it to bind, which looks up eleven child views by resource id and keeps each in a
 * public final field, with the LinearLayout root held privately behind getRoot. A caller that
 * already has an inflated tree can call bind directly. A binding exists only once every required
 * view has been found; otherwise bind throws rather than returning a partly filled object.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.AudioPreview;

public final class ActivityAudioTextResultBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; a root of any other class fails
   * with ClassCastException before a binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView play;

  @NonNull
  public final AudioPreview preview;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView type;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAudioTextResultBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull ImageView copy, @NonNull ImageView play,
      @NonNull AudioPreview preview, @NonNull ScrollView scroller, @NonNull TextView text,
      @NonNull TextView time, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.copy = copy;
    this.play = play;
    this.preview = preview;
    this.scroller = scroller;
    this.text = text;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while attaching is left to the step below; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_text_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTextResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    String name;
    // Any failed lookup jumps straight to the throw after this block, with name holding that
    // field. Lookups run in alphabetical order of field name, so if both close and type are
    // absent, the message names close.
    missingId: {
      id = R.id.appbar;
      name = "appbar";
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view of another class under this id raises ClassCastException instead of being
      // reported as missing.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close;
      name = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copy;
      name = "copy";
      ImageView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.play;
      name = "play";
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.preview;
      name = "preview";
      AudioPreview preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scroller;
      name = "scroller";
      ScrollView scroller = rootView.findViewById(id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.text;
      name = "text";
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      name = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      name = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      name = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type;
      name = "type";
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityAudioTextResultBinding((LinearLayout) rootView, appbar, close, copy, play,
          preview, scroller, text, time, title, toolbar, type);
    }
    // The message uses the field name, not the numeric id, e.g. "Missing required view with ID:
    // preview".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
