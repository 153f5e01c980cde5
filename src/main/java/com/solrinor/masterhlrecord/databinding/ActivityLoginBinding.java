/*
 * Wraps an inflated login layout in an object with one typed, final field per needed view, so
 * callers reach the views without repeated lookups. Both inflate methods end in bind, which finds
 * every view once and hands them to the private constructor. Construction either returns a binding
 * whose fields are all non-null or throws, so a caller never sees a partly filled binding.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The outer view of the tree; it is private and reached only through getRoot, while the inner
   * views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appprivacy;

  @NonNull
  public final LinearLayout checkPrivacy;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView sendsms;

  @NonNull
  public final EditText sms;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView userprivacy;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView appprivacy,
      @NonNull LinearLayout checkPrivacy, @NonNull ImageView checkbox, @NonNull ImageButton close,
      @NonNull RelativeLayout loading, @NonNull Button login, @NonNull TextView msg,
      @NonNull ProgressBar progress, @NonNull TextView sendsms, @NonNull EditText sms,
      @NonNull EditText username, @NonNull TextView userprivacy) {
    this.rootView = rootView;
    this.appprivacy = appprivacy;
    this.checkPrivacy = checkPrivacy;
    this.checkbox = checkbox;
    this.close = close;
    this.loading = loading;
    this.login = login;
    this.msg = msg;
    this.progress = progress;
    this.sendsms = sendsms;
    this.sms = sms;
    this.username = username;
    this.userprivacy = userprivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent, the root gets no parent-based layout params, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is always
    // false here and is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view breaks out with that name.
    String missingId;
    // Any break skips the return and lands on the throw after the block; only a pass that finds
    // all twelve views reaches the constructor call.
    missingId: {
      missingId = "appprivacy";
      TextView appprivacy = rootView.findViewById(R.id.appprivacy);
      if (appprivacy == null) {
        break missingId;
      }

      missingId = "checkPrivacy";
      // The message uses the field name, not the resource name: if R.id.check_privacy is absent
      // the text reads "Missing required view with ID: checkPrivacy".
      LinearLayout checkPrivacy = rootView.findViewById(R.id.check_privacy);
      if (checkPrivacy == null) {
        break missingId;
      }

      missingId = "checkbox";
      ImageView checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "loading";
      RelativeLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "login";
      Button login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "sendsms";
      TextView sendsms = rootView.findViewById(R.id.sendsms);
      if (sendsms == null) {
        break missingId;
      }

      missingId = "sms";
      EditText sms = rootView.findViewById(R.id.sms);
      if (sms == null) {
        break missingId;
      }

      missingId = "username";
      EditText username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      missingId = "userprivacy";
      TextView userprivacy = rootView.findViewById(R.id.userprivacy);
      if (userprivacy == null) {
        break missingId;
      }

      // Assumes the outer view is a RelativeLayout; a tree with any other outer type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityLoginBinding((RelativeLayout) rootView, appprivacy, checkPrivacy,
          checkbox, close, loading, login, msg, progress, sendsms, sms, username, userprivacy);
    }
    // Only the first missing view in lookup order is named; with both checkbox and login absent,
    // the message names checkbox.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
