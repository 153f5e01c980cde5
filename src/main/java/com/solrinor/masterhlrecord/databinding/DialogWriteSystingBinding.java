/*
 * Wraps the two buttons of the dialog_write_systing layout in final typed fields. The inflate
 * methods load R.layout.dialog_write_systing and pass the root to bind, which looks both up by id
 * and builds the binding only if neither is missing.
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

/**
 * Binding for dialog_write_systing: the system settings permission notice.
 */
public final class DialogWriteSystingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  private DialogWriteSystingBinding(@NonNull LinearLayout rootView, @NonNull Button no,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.no = no;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteSystingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteSystingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_write_systing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteSystingBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup exits the block with missingId already set, so the throw reports the
    // field whose view was absent.
    missingId: {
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

      // Reached only after both lookups succeed; the given root must be a LinearLayout.
      return new DialogWriteSystingBinding((LinearLayout) rootView, no, ok);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
