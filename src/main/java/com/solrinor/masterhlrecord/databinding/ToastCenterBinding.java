/*
 * Binds the toast_center layout, whose root is a CardView holding a LottieAnimationView and a
 * TextView named msg. It has the same shape as the other toast bindings in this package but is
 * tied to its own layout resource. The two children are looked up in order, loadingAnimation then
 * msg, before the private constructor runs.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrinor.masterhlrecord.R;

public final class ToastCenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView msg;

  private ToastCenterBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView msg) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.msg = msg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached and has no parent layout
   * params.
   */
  @NonNull
  public static ToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCenterBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // When both views are missing, the message names only loadingAnimation, because the first
    // failed lookup breaks out before msg is checked.
    missingId: {
      id = R.id.loading_animation;
      missingId = "loadingAnimation";
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.msg;
      missingId = "msg";
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // The cast to CardView ties this binding to a layout whose root is a CardView.
      return new ToastCenterBinding((CardView) rootView, loadingAnimation, msg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
