/*
 * Holds the view tree inflated from the activity_about_us layout and exposes eight of its child
 * views as final fields, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves every child by ID and builds the
 * instance through the private constructor. bind can also be called directly on a tree that was
 * inflated elsewhere. Creating a binding either finds every view or throws, so no field is null on
 * a returned instance.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the tree's root to LinearLayout, so a
   * layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout app;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final LinearLayout feed;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout user;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout app,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull ImageView copy,
      @NonNull LinearLayout feed, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull LinearLayout user) {
    this.rootView = rootView;
    this.app = app;
    this.appbar = appbar;
    this.close = close;
    this.copy = copy;
    this.feed = feed;
    this.title = title;
    this.toolbar = toolbar;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout params suit that container; attach
   * is always false, and adding is done by addView so that bind receives the layout's own root
   * rather than parent. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order (app, appbar, close, copy, feed,
   * title, toolbar, user) and stops at the first one findViewById cannot find.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    // After a break, name still holds the field name of the lookup that failed, which is what the
    // exception reports.
    String name;
    missingId: {
      id = R.id.app;
      name = "app";
      LinearLayout app = rootView.findViewById(id);
      if (app == null) {
        break missingId;
      }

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

      id = R.id.copy;
      name = "copy";
      ImageView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.feed;
      name = "feed";
      LinearLayout feed = rootView.findViewById(id);
      if (feed == null) {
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

      id = R.id.user;
      name = "user";
      LinearLayout user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityAboutUsBinding((LinearLayout) rootView, app, appbar, close, copy, feed,
          title, toolbar, user);
    }
    // Only the first missing view is reported: if both close and user are absent, the message ends
    // in "close" because the lookups stop there.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
