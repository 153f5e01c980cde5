/*
 * Holds typed references to the views of the activity_audio_hc_preview layout, so callers reach
 * them without calling findViewById themselves. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up twelve child IDs in a fixed order and only then calls the
 * private constructor, so a finished binding never has a null field. If any ID is missing, bind
 * throws a NullPointerException naming the first missing field instead of returning a partial
 * binding.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.Apreview;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityAudioHcPreviewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the view it receives to LinearLayout,
   * so the layout's top element must be one, or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is set once, from a lookup in bind that has already rejected null, so
   * code using the binding needs no null checks.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircularImageView avator;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView des;

  @NonNull
  public final LinearLayout export;

  @NonNull
  public final Apreview preview;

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
   * Private, so bind is the only way to create an instance and every argument has passed its null
   * check.
   */
  private ActivityAudioHcPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CircularImageView avator,
      @NonNull ImageButton close, @NonNull TextView des, @NonNull LinearLayout export,
      @NonNull Apreview preview, @NonNull ScrollView scroller, @NonNull TextView text,
      @NonNull TextView time, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avator = avator;
    this.close = close;
    this.des = des;
    this.export = export;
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
  public static ActivityAudioHcPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioHcPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand afterwards makes inflate return the layout's own root
    // rather than the parent, so bind receives the right view. When attachToParent is true, parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_hc_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioHcPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The label may share its name with the String variable because Java keeps labels in a
    // separate namespace. Each break skips the return and lands on the throw, carrying the name
    // set just before the failed lookup.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "avator";
      CircularImageView avator = rootView.findViewById(R.id.avator);
      if (avator == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "des";
      TextView des = rootView.findViewById(R.id.des);
      if (des == null) {
        break missingId;
      }

      missingId = "export";
      LinearLayout export = rootView.findViewById(R.id.export);
      if (export == null) {
        break missingId;
      }

      missingId = "preview";
      Apreview preview = rootView.findViewById(R.id.preview);
      if (preview == null) {
        break missingId;
      }

      missingId = "scroller";
      ScrollView scroller = rootView.findViewById(R.id.scroller);
      if (scroller == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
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

      missingId = "type";
      TextView type = rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast runs last, so a root that is not a
      // LinearLayout fails here, after every lookup.
      return new ActivityAudioHcPreviewBinding((LinearLayout) rootView, appbar, avator, close, des,
          export, preview, scroller, text, time, title, toolbar, type);
    }
    // For example, if R.id.time is absent but every earlier ID exists, missingId holds "time" and
    // the message ends with ": time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
