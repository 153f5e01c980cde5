/*
 * Holds the view tree of the activity_appprivacy layout: a LinearLayout root with an app bar,
 * toolbar, close button, title and a WebView. The inflate overloads inflate the layout and hand
 * its root to bind. bind finds each child by ID, throwing on the first absent one, and then builds
 * the binding through the private constructor. No field of a returned binding is null.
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

public final class ActivityAppprivacyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to LinearLayout, so a layout with another
   * root type fails with ClassCastException.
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
   * Only bind creates instances, after every lookup has succeeded.
   */
  private ActivityAppprivacyBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull WebView web) {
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
   * Uses a null parent and no attach, so the root comes back detached.
   */
  @NonNull
  public static ActivityAppprivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater for layout params only; with attach false the inflater returns
   * the layout's root, and addView attaches it, which needs parent non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityAppprivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appprivacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each of the five IDs in turn and leaves the block as
   * soon as one is missing.
   */
  @NonNull
  public static ActivityAppprivacyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    // Updated before each lookup, so after a break it names the missing view.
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

      // Runs only when all five views were found.
      return new ActivityAppprivacyBinding((LinearLayout) rootView, appbar, close, title, toolbar,
          web);
    }
    // Only the first missing view in lookup order is named; without both close and web, the
    // message ends in "close".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
