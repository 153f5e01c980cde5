/*
 * Holds the view tree of the activity_app_vip_privacy layout: a LinearLayout root with an app bar,
 * toolbar, close button, title and a WebView. The inflate overloads inflate that layout and pass
 * the root to bind. bind looks up each child by ID, throws on the first one missing, and otherwise
 * builds the binding. A returned instance has all fields non-null.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

public final class ActivityAppVipPrivacyBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root it receives to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView web;

  /**
   * Reached only through bind once all five children have been found.
   */
  private ActivityAppVipPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull WebView web) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.title = title;
    this.toolbar = toolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ActivityAppVipPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned root is the layout's own top view; addView does the
   * attaching afterwards, and it needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityAppVipPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_vip_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five children in a fixed order (appbar, close, title, toolbar, web); the first null
   * lookup jumps past the return to the throw.
   */
  @NonNull
  public static ActivityAppVipPrivacyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    // Kept in step with id so that, after a break, it names the view that failed.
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

      id = R.id.web;
      name = "web";
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views.
      return new ActivityAppVipPrivacyBinding((LinearLayout) rootView, appbar, close, title,
          toolbar, web);
    }
    // A tree missing both title and web reports only "title", the earlier of the two in the lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
