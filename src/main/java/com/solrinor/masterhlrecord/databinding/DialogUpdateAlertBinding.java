/*
 * Binds the update-alert layout's two text views and its button to final typed fields. Both
 * inflate methods load R.layout.dialog_update_alert and pass the root to bind. bind looks up msg,
 * tv1 and update in that order and builds the binding only when all three exist.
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

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_update_alert: the new version, its change log and the update button.
 */
public final class DialogUpdateAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView tv1;

  /**
   * Declared as Button, so the view with R.id.update must be a Button or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final Button update;

  private DialogUpdateAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull TextView tv1, @NonNull Button update) {
    this.rootView = rootView;
    this.msg = msg;
    this.tv1 = tv1;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater; a true value requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAlertBinding bind(@NonNull View rootView) {
    String missingId;
    // When msg is present but tv1 is not, the throw names tv1 and update is never searched.
    missingId: {
      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "update";
      Button update = rootView.findViewById(R.id.update);
      if (update == null) {
        break missingId;
      }

      return new DialogUpdateAlertBinding((LinearLayout) rootView, msg, tv1, update);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
