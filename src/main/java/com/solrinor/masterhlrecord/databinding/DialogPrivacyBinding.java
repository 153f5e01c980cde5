/*
 * Binds the four TextViews appprivacy, msg, tv1 and userprivacy and the two Buttons no and ok of
 * the dialog_privacy layout to typed final fields on a LinearLayout root. The inflate overloads
 * create the tree and defer to bind. bind resolves all six views by ID in the order the fields are
 * declared. It either returns a complete instance or throws, naming the first view that is
 * missing.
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appprivacy;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView userprivacy;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView appprivacy,
      @NonNull TextView msg, @NonNull Button no, @NonNull Button ok, @NonNull TextView tv1,
      @NonNull TextView userprivacy) {
    this.rootView = rootView;
    this.appprivacy = appprivacy;
    this.msg = msg;
    this.no = no;
    this.ok = ok;
    this.tv1 = tv1;
    this.userprivacy = userprivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call, so the returned view is this layout's root. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // missingId is overwritten before each of the six lookups, so only the failing one reaches the
    // message. For example, a layout that has every view except userprivacy reports userprivacy
    // after five successful lookups.
    missingId: {
      missingId = "appprivacy";
      TextView appprivacy = rootView.findViewById(R.id.appprivacy);
      if (appprivacy == null) {
        break missingId;
      }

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

      missingId = "userprivacy";
      TextView userprivacy = rootView.findViewById(R.id.userprivacy);
      if (userprivacy == null) {
        break missingId;
      }

      // Runs only after all six checks pass; the root must be a LinearLayout for this cast.
      return new DialogPrivacyBinding((LinearLayout) rootView, appprivacy, msg, no, ok, tv1,
          userprivacy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
