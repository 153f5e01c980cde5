/*
 * Exposes the msg and tv1 TextViews and the no and ok Buttons of the dialog_manage_permission
 * layout as final fields over a LinearLayout root. inflate creates the tree and hands it to bind.
 * bind resolves the four views by ID in a fixed order and throws on the first one missing.
 * Instances come only from bind, so every field is non-null.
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

public final class DialogManagePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView tv1;

  private DialogManagePermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull Button no, @NonNull Button ok, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.msg = msg;
    this.no = no;
    this.ok = ok;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without layout parameters from a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is always false here, the result is the inflated root rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_manage_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagePermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // The order is msg, no, ok, tv1; if both no and ok are absent, the message names no, the
    // earlier one.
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

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      return new DialogManagePermissionBinding((LinearLayout) rootView, msg, no, ok, tv1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
