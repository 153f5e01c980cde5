/*
 * Turns the activity_call_record_preview layout into an object whose final fields point at its
 * seven named views. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each view by id and either constructs the binding or throws. Once built, callers read
 * the fields and getRoot, and no view is looked up again.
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

/**
 * Typed references to the views of activity_call_record_preview, all non-null after bind.
 */
public final class ActivityCallRecordPreviewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the layout's root class. bind casts the
   * passed view to RelativeLayout, so a root of another type fails with ClassCastException, and
   * only after all seven lookups have succeeded.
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
   * Apreview is a view class from this app's widget package. If the view found under R.id.preview
   * is of another class, the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final Apreview preview;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCallRecordPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull LinearLayout export,
      @NonNull Apreview preview, @NonNull ScrollView scroller, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.export = export;
    this.preview = preview;
    this.scroller = scroller;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding.getRoot, which declares View, to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallRecordPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallRecordPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. parent only supplies layout params here, and the addView
    // below does the attaching. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_call_record_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallRecordPreviewBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its binding field name.
    String missingId;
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

      return new ActivityCallRecordPreviewBinding((RelativeLayout) rootView, appbar, close, export,
          preview, scroller, title, toolbar);
    }
    // Reached only through a break, because the block's last statement returns. For example, a
    // tree lacking R.id.export but holding appbar and close yields "Missing required view with ID:
    // export".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
