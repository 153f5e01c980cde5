/*
 * Binds the notify-setting layout: an app bar with toolbar, title and close button, plus a notify
 * container and a switch, each kept in a final field. Either inflate method builds the tree and
 * calls bind, which finds the six views in order and returns the binding, or throws naming the
 * first one absent.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

public final class ActivityNotifySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout notify;

  /**
   * Uses the framework Switch widget, so bind expects that exact class under R.id.switcher.
   */
  @NonNull
  public final Switch switcher;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotifySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull LinearLayout notify,
      @NonNull Switch switcher, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.notify = notify;
    this.switcher = switcher;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view breaks out with that name.
    String missingId;
    // A null from any lookup breaks straight to the throw; later views are not looked up.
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

      missingId = "notify";
      LinearLayout notify = rootView.findViewById(R.id.notify);
      if (notify == null) {
        break missingId;
      }

      missingId = "switcher";
      // Only the id is checked; a view of another type under this id throws ClassCastException on
      // assignment instead of taking the missing-view path.
      Switch switcher = rootView.findViewById(R.id.switcher);
      if (switcher == null) {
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

      // The outer view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityNotifySettingBinding((LinearLayout) rootView, appbar, close, notify,
          switcher, title, toolbar);
    }
    // For example, a tree lacking R.id.notify fails with "Missing required view with ID: notify",
    // and switcher, title and toolbar are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
