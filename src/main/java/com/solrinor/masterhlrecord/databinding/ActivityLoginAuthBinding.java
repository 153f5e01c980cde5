/*
 * Gives typed access to the views of the activity_login_auth layout, whose root is a
 * RelativeLayout rather than the LinearLayout used by the other bindings here. It holds ten views,
 * among them two Buttons, a ProgressBar and a nested RelativeLayout. bind checks each required ID
 * under the root in a fixed order and builds the instance only when every one is present.
 * Otherwise it throws NullPointerException naming the first absent one.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityLoginAuthBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that type; bind casts the incoming view to it, and a
   * view of any other class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appprivacy;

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
  public final LinearLayout privacyCheck;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button sms;

  @NonNull
  public final TextView userprivacy;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private ActivityLoginAuthBinding(@NonNull RelativeLayout rootView, @NonNull TextView appprivacy,
      @NonNull ImageView checkbox, @NonNull ImageButton close, @NonNull RelativeLayout loading,
      @NonNull Button login, @NonNull TextView msg, @NonNull LinearLayout privacyCheck,
      @NonNull ProgressBar progress, @NonNull Button sms, @NonNull TextView userprivacy) {
    this.rootView = rootView;
    this.appprivacy = appprivacy;
    this.checkbox = checkbox;
    this.close = close;
    this.loading = loading;
    this.login = login;
    this.msg = msg;
    this.privacyCheck = privacyCheck;
    this.progress = progress;
    this.sms = sms;
    this.userprivacy = userprivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent, which bind's lookups and
    // RelativeLayout cast depend on. The root is added afterwards only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAuthBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the view's name before its lookup, so a break carries that name to the
    // throw.
    missingId: {
      missingId = "appprivacy";
      TextView appprivacy = rootView.findViewById(R.id.appprivacy);
      if (appprivacy == null) {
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

      missingId = "privacyCheck";
      // The message names privacyCheck, the field name, while the ID searched is privacy_check.
      LinearLayout privacyCheck = rootView.findViewById(R.id.privacy_check);
      if (privacyCheck == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "sms";
      Button sms = rootView.findViewById(R.id.sms);
      if (sms == null) {
        break missingId;
      }

      missingId = "userprivacy";
      TextView userprivacy = rootView.findViewById(R.id.userprivacy);
      if (userprivacy == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityLoginAuthBinding((RelativeLayout) rootView, appprivacy, checkbox, close,
          loading, login, msg, privacyCheck, progress, sms, userprivacy);
    }
    // With checkbox and sms both absent the message ends in "checkbox", since the search stops at
    // the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
