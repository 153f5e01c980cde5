/*
 * Wraps dialog_download_loading, binding one TextView under R.id.msg to a LinearLayout root;
 * inflate passes its root to bind, which builds the instance once msg is found.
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
 * Binding for dialog_download_loading: a spinner and its message.
 */
public final class DialogDownloadLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  private DialogDownloadLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView msg) {
    this.rootView = rootView;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the root; addView attaches it on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadLoadingBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // A single lookup: success returns the binding, failure throws with "msg" as the missing ID.
      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      // Any root other than a LinearLayout throws ClassCastException here.
      return new DialogDownloadLoadingBinding((LinearLayout) rootView, msg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
