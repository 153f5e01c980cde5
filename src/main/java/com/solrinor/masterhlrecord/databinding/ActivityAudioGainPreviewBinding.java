/*
 * Gives typed access to the root and five views of activity_audio_gain_preview, two of them
 * Apreview widgets. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks each id in alphabetical field order and builds the binding only when every view is found.
 * Otherwise it throws a NullPointerException naming the first absent view.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.Apreview;

/**
 * Binding for activity_audio_gain_preview: the before and after players and the export button.
 */
public final class ActivityAudioGainPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout export;

  @NonNull
  public final Apreview preview;

  @NonNull
  public final Apreview preview1;

  @NonNull
  public final ScrollView scroller;

  /**
   * Private, so the only path to an instance is bind, after all five lookups have returned
   * non-null.
   */
  private ActivityAudioGainPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton close, @NonNull LinearLayout export, @NonNull Apreview preview,
      @NonNull Apreview preview1, @NonNull ScrollView scroller) {
    this.rootView = rootView;
    this.close = close;
    this.export = export;
    this.preview = preview;
    this.preview1 = preview1;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioGainPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout size attributes are ignored and the root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioGainPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and the view is attached below when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_audio_gain_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioGainPreviewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a break it names the view that was just found missing.
    String missingId;
    // A null result breaks to the throw below; for example, if preview1 is absent, close, export
    // and preview pass first and the message ends in "preview1".
    missingId: {
      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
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

      missingId = "preview1";
      Apreview preview1 = rootView.findViewById(R.id.preview1);
      if (preview1 == null) {
        break missingId;
      }

      missingId = "scroller";
      ScrollView scroller = rootView.findViewById(R.id.scroller);
      if (scroller == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even after all five views were
      // found.
      return new ActivityAudioGainPreviewBinding((LinearLayout) rootView, close, export, preview,
          preview1, scroller);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
