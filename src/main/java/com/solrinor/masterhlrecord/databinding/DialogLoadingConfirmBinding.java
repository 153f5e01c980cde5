/*
 * Gives typed access to the dialog_loading_confirm layout: a confirm Button, a LottieAnimationView
 * and a msg TextView under a LinearLayout root. inflate creates the views and passes them to bind.
 * bind checks that all three IDs resolve before it builds the instance, and throws otherwise.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrinor.masterhlrecord.R;

public final class DialogLoadingConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  /**
   * Looked up under the resource ID loading_animation, which differs from the field name.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView msg;

  private DialogLoadingConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView msg) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.loadingAnimation = loadingAnimation;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root; any parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_loading_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    missingId: {
      missingId = "confirm";
      Button confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      // The reported name is the field name, not the resource name: a missing loading_animation
      // view produces "Missing required view with ID: loadingAnimation".
      missingId = "loadingAnimation";
      LottieAnimationView loadingAnimation = rootView.findViewById(R.id.loading_animation);
      if (loadingAnimation == null) {
        break missingId;
      }

      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null views; the cast requires the root to
      // be a LinearLayout.
      return new DialogLoadingConfirmBinding((LinearLayout) rootView, confirm, loadingAnimation,
          msg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
