/*
 * Wraps dialog_cloud_more: an ImageButton and three LinearLayouts found under a LinearLayout root.
 * Inflate calls bind, and bind walks the IDs close, delete, download, open in that order, building
 * the instance only if all four are found.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_cloud_more: the cloud file sheet (download, open, delete).
 */
public final class DialogCloudMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  /**
   * Typed LinearLayout, as are download and open; a view under R.id.delete of another type fails
   * in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final LinearLayout open;

  private DialogCloudMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull LinearLayout delete, @NonNull LinearLayout download, @NonNull LinearLayout open) {
    this.rootView = rootView;
    this.close = close;
    this.delete = delete;
    this.download = download;
    this.open = open;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloudMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no container until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so bind always gets the layout root; a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cloud_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudMoreBinding bind(@NonNull View rootView) {
    String missingId;
    // The first missing ID in order wins: if both delete and open are absent, the message ends in
    // "delete" and later lookups never run.
    missingId: {
      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "delete";
      LinearLayout delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "download";
      LinearLayout download = rootView.findViewById(R.id.download);
      if (download == null) {
        break missingId;
      }

      missingId = "open";
      LinearLayout open = rootView.findViewById(R.id.open);
      if (open == null) {
        break missingId;
      }

      return new DialogCloudMoreBinding((LinearLayout) rootView, close, delete, download, open);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
