/*
 * Holds the view tree inflated from the activity_audio_denoise_and_gain_preview layout, whose root
 * is a RelativeLayout, and exposes eight child views as final fields, including two Apreview
 * views. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child by ID, throws on the first one missing, and otherwise builds the binding through the
 * private constructor. A returned binding has every field set.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.Apreview;

public final class ActivityAudioDenoiseAndGainPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to RelativeLayout, so a tree with any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout export;

  /**
   * preview and preview1 share the type Apreview but come from separate IDs, preview and preview1,
   * so each field holds a distinct view.
   */
  @NonNull
  public final Apreview preview;

  @NonNull
  public final Apreview preview1;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private ActivityAudioDenoiseAndGainPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull LinearLayout export,
      @NonNull Apreview preview, @NonNull Apreview preview1, @NonNull ScrollView scroller,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.export = export;
    this.preview = preview;
    this.preview1 = preview1;
    this.scroller = scroller;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityAudioDenoiseAndGainPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, so it returns the layout's RelativeLayout
   * root, which bind requires; if attachToParent is true the root is added with addView, and
   * parent must then be non-null.
   */
  @NonNull
  public static ActivityAudioDenoiseAndGainPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_denoise_and_gain_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up appbar, close, export, preview, preview1, scroller, title and toolbar in that order
   * under rootView, stopping at the first that findViewById cannot find.
   */
  @NonNull
  public static ActivityAudioDenoiseAndGainPreviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    // Set before each lookup so that, after a break, it names the view that was not found.
    String name;
    missingId: {
      id = R.id.appbar;
      name = "appbar";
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

      id = R.id.export;
      name = "export";
      LinearLayout export = rootView.findViewById(id);
      if (export == null) {
        break missingId;
      }

      id = R.id.preview;
      name = "preview";
      Apreview preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // Looked up after preview, so when both Apreview views are missing the error names
      // "preview".
      id = R.id.preview1;
      name = "preview1";
      Apreview preview1 = rootView.findViewById(id);
      if (preview1 == null) {
        break missingId;
      }

      id = R.id.scroller;
      name = "scroller";
      ScrollView scroller = rootView.findViewById(id);
      if (scroller == null) {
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

      // Reached only once all eight lookups have succeeded; the cast fails for a root that is not
      // a RelativeLayout.
      return new ActivityAudioDenoiseAndGainPreviewBinding((RelativeLayout) rootView, appbar, close,
          export, preview, preview1, scroller, title, toolbar);
    }
    // Reports just the first missing view; for example, with export and toolbar both gone, the
    // message ends in "export".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
