/*
 * Wraps dialog_done, binding a TextView under R.id.msg and a Button under R.id.ok to a
 * LinearLayout root; inflate feeds bind, and bind is the only constructor caller.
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
 * Binding for dialog_done: a success message and its ok button.
 */
public final class DialogDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button ok;

  private DialogDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.msg = msg;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind gets the inflated root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoneBinding bind(@NonNull View rootView) {
    String missingId;
    // msg is checked before ok, so when both are missing only "msg" is reported.
    missingId: {
      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogDoneBinding((LinearLayout) rootView, msg, ok);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
