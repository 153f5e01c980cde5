/*
 * Binds the dialog_alert_confirm layout to its message and two more text views. inflate builds the
 * tree, and bind checks msg, tvCancel and tvSure in that order. It returns a LinearLayout-rooted
 * binding or throws on the first one absent.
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

/**
 * Binding for dialog_alert_confirm: a message with cancel and confirm.
 */
public final class DialogAlertConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  /**
   * A TextView, not a Button, found under R.id.tv_cancel. tvSure below is the same kind of view,
   * found under R.id.tv_sure.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogAlertConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.msg = msg;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attaching happens below only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_alert_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertConfirmBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      // The string recorded is the field name, not the resource id, so a missing tv_cancel is
      // reported as "tvCancel".
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvSure";
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogAlertConfirmBinding((LinearLayout) rootView, msg, tvCancel, tvSure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
