/*
 * Wraps dialog_read_privacy, binding two TextViews and two Buttons to a LinearLayout root. Each
 * inflate overload passes its root to bind, which checks appprivacy, no, ok and userprivacy in
 * that order; only when all four exist does it call the private constructor, so every public field
 * is non-null.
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
 * Binding for dialog_read_privacy: the two policy links with agree and decline.
 */
public final class DialogReadPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appprivacy;

  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView userprivacy;

  private DialogReadPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView appprivacy,
      @NonNull Button no, @NonNull Button ok, @NonNull TextView userprivacy) {
    this.rootView = rootView;
    this.appprivacy = appprivacy;
    this.no = no;
    this.ok = ok;
    this.userprivacy = userprivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so bind always gets the layout root rather than
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_read_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadPrivacyBinding bind(@NonNull View rootView) {
    String missingId;
    // The exception names the first missing field in order: if only userprivacy is absent, the
    // three earlier lookups succeed and the message ends in "userprivacy".
    missingId: {
      missingId = "appprivacy";
      TextView appprivacy = rootView.findViewById(R.id.appprivacy);
      if (appprivacy == null) {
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

      missingId = "userprivacy";
      TextView userprivacy = rootView.findViewById(R.id.userprivacy);
      if (userprivacy == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogReadPrivacyBinding((LinearLayout) rootView, appprivacy, no, ok, userprivacy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
