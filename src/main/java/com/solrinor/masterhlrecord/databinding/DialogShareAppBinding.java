/*
 * Binds the root of the share-app layout, its close button and two rows, qq and wx. bind looks up
 * close, qq and wx in that order and throws naming the first one missing; the inflate overloads
 * create the tree and pass it to bind.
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
 * Binding for dialog_share_app: the WeChat and QQ rows.
 */
public final class DialogShareAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  /**
   * The ids qq and wx, like close, are also used by the other share layouts' bindings; each bind
   * searches only its own root, so they do not clash.
   */
  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout wx;

  private DialogShareAppBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull LinearLayout qq, @NonNull LinearLayout wx) {
    this.rootView = rootView;
    this.close = close;
    this.qq = qq;
    this.wx = wx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "qq";
      LinearLayout qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      missingId = "wx";
      LinearLayout wx = rootView.findViewById(R.id.wx);
      if (wx == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new DialogShareAppBinding((LinearLayout) rootView, close, qq, wx);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
