/*
 * Binds the cancel TextView and confirm LinearLayout of the dialog_pay_cancel layout to typed
 * fields. The inflate overloads produce the tree and delegate to bind, which checks both IDs
 * before it builds the instance. getRoot returns the LinearLayout root that was given to bind.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class DialogPayCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as a LinearLayout, so the assignment in bind casts the found view to LinearLayout. A
   * view of another type with this ID fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout confirm;

  private DialogPayCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout confirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, and the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCancelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // cancel is checked first, so it is the one reported when both views are missing.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "confirm";
      LinearLayout confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      return new DialogPayCancelBinding((LinearLayout) rootView, cancel, confirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
