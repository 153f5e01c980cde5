/*
 * Binds the dialog_alert_vip layout to its message and its no and ok buttons. bind looks them up
 * as msg, no, ok and throws a NullPointerException naming the first one missing; otherwise it
 * wraps them with the root LinearLayout. inflate builds the tree and always ends in bind.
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
 * Binding for dialog_alert_vip: the members-only notice with its two buttons.
 */
public final class DialogAlertVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  /**
   * Button found under R.id.no. The ok id shares its name with the one in dialog_alert, but each
   * binding searches only the tree it is given.
   */
  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  private DialogAlertVipBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull Button no, @NonNull Button ok) {
    this.rootView = rootView;
    this.msg = msg;
    this.no = no;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to it is done below when
    // attachToParent is true, and that throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_alert_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertVipBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "no";
      Button no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      return new DialogAlertVipBinding((LinearLayout) rootView, msg, no, ok);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
