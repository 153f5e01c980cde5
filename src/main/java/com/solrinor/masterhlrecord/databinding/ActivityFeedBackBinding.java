/*
 * Gives typed access to the views of the activity_feed_back layout, including an EditText, a
 * Button and three AppCompatCheckBox views. Inflating goes through bind, which confirms that each
 * required view under the root exists before the private constructor stores them. If one is
 * absent, bind throws NullPointerException naming the first one it did not find.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Set only from bind, after a cast to LinearLayout, so a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final EditText des;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatCheckBox type;

  @NonNull
  public final AppCompatCheckBox type1;

  @NonNull
  public final AppCompatCheckBox type2;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull EditText des, @NonNull Button ok,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull AppCompatCheckBox type,
      @NonNull AppCompatCheckBox type1, @NonNull AppCompatCheckBox type2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.des = des;
    this.ok = ok;
    this.title = title;
    this.toolbar = toolbar;
    this.type = type;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind expects. parent only
    // supplies layout parameters here, and the explicit addView does the attaching, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets every failed check jump to the single throw below.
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

      missingId = "des";
      EditText des = rootView.findViewById(R.id.des);
      if (des == null) {
        break missingId;
      }

      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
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

      missingId = "type";
      // Each findViewById result is cast to the declared type, so a view with this ID that is not
      // an AppCompatCheckBox throws ClassCastException instead of being reported missing.
      AppCompatCheckBox type = rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      missingId = "type1";
      AppCompatCheckBox type1 = rootView.findViewById(R.id.type1);
      if (type1 == null) {
        break missingId;
      }

      missingId = "type2";
      AppCompatCheckBox type2 = rootView.findViewById(R.id.type2);
      if (type2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ActivityFeedBackBinding((LinearLayout) rootView, appbar, close, des, ok, title,
          toolbar, type, type1, type2);
    }
    // If, say, des and ok are both absent, the message names des, since checking stops at the
    // first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
