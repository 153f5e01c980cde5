/*
 * Holds the view tree inflated from the activity_app_version layout and exposes eight of its child
 * views as final fields. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds each child by ID, throws on the first one absent, and otherwise calls the private
 * constructor. bind also accepts a tree inflated elsewhere. A returned binding therefore has every
 * field set.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

public final class ActivityAppVersionBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's
   * top element must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView hasUpdate;

  @NonNull
  public final LinearLayout rateUs;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout update;

  @NonNull
  public final TextView version;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ActivityAppVersionBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull TextView hasUpdate, @NonNull LinearLayout rateUs,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull LinearLayout update,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.hasUpdate = hasUpdate;
    this.rateUs = rateUs;
    this.title = title;
    this.toolbar = toolbar;
    this.update = update;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created without container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, so it returns the layout's root and not parent;
   * attaching is then done with addView. parent may be null only when attachToParent is false,
   * since addView is called on it otherwise.
   */
  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in declaration order under rootView, searching the root and its
   * descendants, and abandons the block at the first failed lookup.
   */
  @NonNull
  public static ActivityAppVersionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    // Records which view is being sought, so the exception can name it after a break.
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

      id = R.id.hasUpdate;
      name = "hasUpdate";
      TextView hasUpdate = rootView.findViewById(id);
      if (hasUpdate == null) {
        break missingId;
      }

      // The resource ID is rate_us but the recorded name is the field name rateUs, so a missing
      // view is reported as "rateUs" in the message.
      id = R.id.rate_us;
      name = "rateUs";
      LinearLayout rateUs = rootView.findViewById(id);
      if (rateUs == null) {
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

      id = R.id.update;
      name = "update";
      LinearLayout update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.version;
      name = "version";
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Runs only when none of the eight lookups returned null.
      return new ActivityAppVersionBinding((LinearLayout) rootView, appbar, close, hasUpdate,
          rateUs, title, toolbar, update, version);
    }
    // Names just the first view found missing; for example, a layout lacking both hasUpdate and
    // version yields a message ending in "hasUpdate".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
