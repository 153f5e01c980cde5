/*
 * Binds the activity_userprivacy layout. inflate builds the view tree, and bind checks for the
 * close button and then the web view before wrapping them with the LinearLayout root. An absent id
 * ends in a NullPointerException that names it.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for activity_userprivacy: the close button and the web page.
 */
public final class ActivityUserprivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  /**
   * WebView found under R.id.web. The binding only holds the reference; loading content and
   * managing the view's lifecycle are up to the code that uses it.
   */
  @NonNull
  public final WebView web;

  private ActivityUserprivacyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.close = close;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserprivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserprivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_userprivacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserprivacyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "web";
      WebView web = rootView.findViewById(R.id.web);
      if (web == null) {
        break missingId;
      }

      // The cast fails if the root is not a LinearLayout.
      return new ActivityUserprivacyBinding((LinearLayout) rootView, close, web);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
