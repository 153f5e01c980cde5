/*
 * Wraps the dialog_hc_error layout, exposing its ok Button and tv1 TextView as final fields.
 * inflate creates the views and delegates to bind, which finds both by ID, in that order. bind
 * constructs the instance only when both views exist, and otherwise throws an exception naming the
 * missing one.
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

public final class DialogHcErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView tv1;

  private DialogHcErrorBinding(@NonNull LinearLayout rootView, @NonNull Button ok,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.ok = ok;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHcErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHcErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; a parent, if any, only
    // provides layout parameters before the manual addView.
    View root = inflater.inflate(R.layout.dialog_hc_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHcErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // The lookup order only affects the message: if both views are missing, ok is checked first
    // and is the one reported.
    missingId: {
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

      // getRoot later returns this cast root; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new DialogHcErrorBinding((LinearLayout) rootView, ok, tv1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
