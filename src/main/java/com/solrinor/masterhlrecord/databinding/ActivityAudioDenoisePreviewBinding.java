/*
 * Holds the view tree inflated from the activity_audio_denoise_preview layout, whose root is a
 * RelativeLayout, and exposes eight child views as final fields, two of them of type Apreview.
 * Both inflate overloads inflate the layout and pass the root to bind. bind resolves each child by
 * ID and throws on the first one missing. When every child is found, it builds the binding through
 * the private constructor. A returned binding therefore has no null fields.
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

public final class ActivityAudioDenoisePreviewBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root to RelativeLayout, so the layout's top element must
   * be one or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout export;

  @NonNull
  public final Apreview preview;

  /**
   * Same type as preview but resolved from its own ID, so the two fields refer to different views.
   */
  @NonNull
  public final Apreview preview1;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after checking that each view exists.
   */
  private ActivityAudioDenoisePreviewBinding(@NonNull RelativeLayout rootView,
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
   * Delegates with a null parent and no attach, so the returned root is detached and has no
   * container layout params.
   */
  @NonNull
  public static ActivityAudioDenoisePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false for the inflater, so it returns the layout's own root rather than
   * parent; attaching is left to addView, which needs parent non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityAudioDenoisePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_denoise_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each of the eight children under rootView in declaration order and leaves the block at
   * the first failed lookup.
   */
  @NonNull
  public static ActivityAudioDenoisePreviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    // Tracks the view being looked up, so the exception can name the one that was missing.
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

      id = R.id.preview1;
      name = "preview1";
      Apreview preview1 = rootView.findViewById(id);
      if (preview1 == null) {
        break missingId;
      }

      // Looked up after both Apreview views, so a tree missing preview1 and scroller reports
      // "preview1".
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

      // Runs only when all eight lookups returned views; the cast needs the root to be a
      // RelativeLayout.
      return new ActivityAudioDenoisePreviewBinding((RelativeLayout) rootView, appbar, close, export,
          preview, preview1, scroller, title, toolbar);
    }
    // Names only the first view missing in lookup order; for example, a tree without close or
    // title yields a message ending in "close".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
