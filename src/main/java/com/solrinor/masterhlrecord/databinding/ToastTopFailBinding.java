/*
 * Binds the toast_top_fail layout: a CardView root containing a LottieAnimationView and a msg
 * TextView. Instances come from bind, called directly on an existing view or through inflate, and
 * their fields are final once built.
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

public final class ToastTopFailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView msg;

  private ToastTopFailBinding(@NonNull CardView rootView,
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
  public static ToastTopFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastTopFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflated root take the parent's layout params without
    // being added twice; addView below does the single attach.
    View root = inflater.inflate(R.layout.toast_top_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastTopFailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // id and missingId are reassigned before every lookup so that, on a break, missingId holds the
    // field name of the view that failed, such as msg when only R.id.msg is absent.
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

      // Constructing only after both checks keeps the fields' @NonNull promise.
      return new ToastTopFailBinding((CardView) rootView, loadingAnimation, msg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
