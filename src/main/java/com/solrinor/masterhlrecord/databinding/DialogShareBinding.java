/*
 * Binds the share layout's root, its close ImageButton and the remaining LinearLayout rows.
 * inflate creates the tree and calls bind, which finds audio, close, ewm, phone, qq, url and wx in
 * that order and stops at the first that is missing, so the constructor only ever receives
 * non-null views.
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
 * Binding for dialog_share: the six ways to share a recording.
 */
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audio;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout ewm;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout url;

  @NonNull
  public final LinearLayout wx;

  /**
   * All six row parameters share the type LinearLayout, so their order must match the lookup order
   * in bind; a swap would still compile.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout audio,
      @NonNull ImageButton close, @NonNull LinearLayout ewm, @NonNull LinearLayout phone,
      @NonNull LinearLayout qq, @NonNull LinearLayout url, @NonNull LinearLayout wx) {
    this.rootView = rootView;
    this.audio = audio;
    this.close = close;
    this.ewm = ewm;
    this.phone = phone;
    this.qq = qq;
    this.url = url;
    this.wx = wx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent to take layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    String missingId;
    // If both ewm and url were missing, the message names ewm, because lookups stop at the first
    // null.
    missingId: {
      missingId = "audio";
      LinearLayout audio = rootView.findViewById(R.id.audio);
      if (audio == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "ewm";
      LinearLayout ewm = rootView.findViewById(R.id.ewm);
      if (ewm == null) {
        break missingId;
      }

      missingId = "phone";
      LinearLayout phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "qq";
      LinearLayout qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      missingId = "url";
      LinearLayout url = rootView.findViewById(R.id.url);
      if (url == null) {
        break missingId;
      }

      missingId = "wx";
      LinearLayout wx = rootView.findViewById(R.id.wx);
      if (wx == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // seven lookups.
      return new DialogShareBinding((LinearLayout) rootView, audio, close, ewm, phone, qq, url, wx);
    }
    // Thrown as NullPointerException with the field name appended, e.g. "Missing required view
    // with ID: wx".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
