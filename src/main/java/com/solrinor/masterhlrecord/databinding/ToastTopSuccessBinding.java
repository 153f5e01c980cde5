/*
 * Binds the toast_top_success layout, exposing its CardView root, a LottieAnimationView and a msg
 * TextView. bind, the only way to get an instance, checks the two children in order and constructs
 * only when both exist.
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

public final class ToastTopSuccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView msg;

  private ToastTopSuccessBinding(@NonNull CardView rootView,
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
  public static ToastTopSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastTopSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens through addView when it is
    // true, so a null parent then fails there.
    View root = inflater.inflate(R.layout.toast_top_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastTopSuccessBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Each lookup first records its id and field name so the throw below can name it; for
      // example, a layout lacking loading_animation yields "Missing required view with ID:
      // loadingAnimation".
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

      // The root is cast to CardView, matching the return type of getRoot.
      return new ToastTopSuccessBinding((CardView) rootView, loadingAnimation, msg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
