/*
 * Gives typed access to the dialog_hbzk layout, which is a LinearLayout root holding a
 * RelativeLayout with ID kt. Inflation passes the tree to bind, which checks that kt is present
 * before it constructs the instance. getRoot returns that same root, cast to LinearLayout inside
 * bind.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class DialogHbzkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout kt;

  private DialogHbzkBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout kt) {
    this.rootView = rootView;
    this.kt = kt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHbzkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHbzkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the layout root comes back rather than the
    // parent. Attaching happens by hand afterwards and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_hbzk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHbzkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // With only one required view the block has a single way out: a missing kt breaks to the
    // throw, which reports kt.
    missingId: {
      missingId = "kt";
      RelativeLayout kt = rootView.findViewById(R.id.kt);
      if (kt == null) {
        break missingId;
      }

      return new DialogHbzkBinding((LinearLayout) rootView, kt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
