/*
 * Wraps the toast_top_info layout in typed fields: the CardView root, loadingAnimation and msg.
 * Both inflate overloads end in bind, which needs both children present and otherwise throws a
 * NullPointerException naming the first missing one.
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

public final class ToastTopInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView msg;

  private ToastTopInfoBinding(@NonNull CardView rootView,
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

  @NonNull
  public static ToastTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the root has already been attached to
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ToastTopInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The checks run loadingAnimation first, then msg. The first null ends the block early and
    // skips building the binding.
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

      return new ToastTopInfoBinding((CardView) rootView, loadingAnimation, msg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
