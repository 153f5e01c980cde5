/*
 * Gives typed access to five views of the activity_help layout below a LinearLayout root. inflate
 * produces the view and passes it to bind. bind checks each required ID in turn and either
 * constructs the binding or throws NullPointerException naming the first view it could not find.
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

public final class ActivityHelpBinding implements ViewBinding {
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
  public final TextView welcome;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView welcome) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.title = title;
    this.toolbar = toolbar;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind must receive.
    // The root is then added to parent only if asked, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    String missingId;
    // Each check sets missingId first, so the throw after the block names whichever lookup broke
    // out.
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

      missingId = "welcome";
      TextView welcome = rootView.findViewById(R.id.welcome);
      if (welcome == null) {
        break missingId;
      }

      // All five lookups passed; the root is cast to LinearLayout, which throws ClassCastException
      // if it is another class.
      return new ActivityHelpBinding((LinearLayout) rootView, appbar, close, title, toolbar,
          welcome);
    }
    // For example, if only welcome is missing, the message ends in "welcome".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
