/*
 * Wraps dialog_contact_request, binding two TextViews and two Buttons under a LinearLayout root.
 * Both inflate overloads hand the root to bind, which checks app, no, ok and user in that order
 * and builds the instance only when all four are found.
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
 * Binding for dialog_contact_request: the contacts notice, its two policy links and buttons.
 */
public final class DialogContactRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView app;

  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView user;

  private DialogContactRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView app,
      @NonNull Button no, @NonNull Button ok, @NonNull TextView user) {
    this.rootView = rootView;
    this.app = app;
    this.no = no;
    this.ok = ok;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment and layout parameters to whatever later holds
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens through addView so bind
    // receives the root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_contact_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactRequestBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookup order decides the report: if app is present but no and user are both absent, the
    // exception names "no".
    missingId: {
      missingId = "app";
      TextView app = rootView.findViewById(R.id.app);
      if (app == null) {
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

      missingId = "user";
      TextView user = rootView.findViewById(R.id.user);
      if (user == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogContactRequestBinding((LinearLayout) rootView, app, no, ok, user);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
