/*
 * Gives typed access to the close and confirm Buttons of the dialog_pay_hb_common layout on a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind finds both
 * buttons by ID and builds the instance only when both are present.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class DialogPayHbCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final Button confirm;

  private DialogPayHbCommonBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull Button confirm) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayHbCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayHbCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the layout root comes back; a non-null parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_pay_hb_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayHbCommonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // close is looked up before confirm; the first null jumps to the throw, with missingId naming
    // that view.
    missingId: {
      missingId = "close";
      Button close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "confirm";
      Button confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      return new DialogPayHbCommonBinding((LinearLayout) rootView, close, confirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
