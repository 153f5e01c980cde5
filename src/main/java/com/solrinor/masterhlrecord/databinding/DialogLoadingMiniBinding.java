/*
 * Binds the dialog_loading_mini layout, whose root is a RelativeLayout, to typed fields. The
 * fields are a RelativeLayout found by the ID loading, a msg TextView and a ProgressBar. inflate
 * builds the tree and calls bind, which finds the three views by ID and constructs the instance
 * only if all of them exist.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class DialogLoadingMiniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Separate from rootView: this one is found by the ID loading, while the root is taken as given.
   * The two are the same object only if the root itself carries that ID.
   */
  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ProgressBar progress;

  private DialogLoadingMiniBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loading, @NonNull TextView msg, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.loading = loading;
    this.msg = msg;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root; attaching happens afterwards and needs a
    // non-null parent when it is requested.
    View root = inflater.inflate(R.layout.dialog_loading_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingMiniBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // Checks run in the order loading, msg, progress; the first absent view ends the block and is
    // named in the exception.
    missingId: {
      missingId = "loading";
      RelativeLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the return type of getRoot; a root of another
      // type fails here.
      return new DialogLoadingMiniBinding((RelativeLayout) rootView, loading, msg, progress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
