/*
 * Collects the three named views of the membership-agreement layout into final typed fields: two
 * buttons and a text view. Both inflate methods load R.layout.dialog_vip_privacy and hand the root
 * to bind, which searches for each id in order and builds the binding only if none is null.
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
 * Binding for dialog_vip_privacy: the membership agreement link with agree and decline.
 */
public final class DialogVipPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button no;

  /**
   * Typed as TextView, so the view with R.id.vipprivacy may be any TextView or subclass.
   */
  @NonNull
  public final TextView vipprivacy;

  @NonNull
  public final Button yes;

  private DialogVipPrivacyBinding(@NonNull LinearLayout rootView, @NonNull Button no,
      @NonNull TextView vipprivacy, @NonNull Button yes) {
    this.rootView = rootView;
    this.no = no;
    this.vipprivacy = vipprivacy;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below when asked, and then
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPrivacyBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run no, vipprivacy, yes; if two are missing, the message names the earlier one in
    // that order.
    missingId: {
      missingId = "no";
      Button no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      missingId = "vipprivacy";
      TextView vipprivacy = rootView.findViewById(R.id.vipprivacy);
      if (vipprivacy == null) {
        break missingId;
      }

      missingId = "yes";
      Button yes = rootView.findViewById(R.id.yes);
      if (yes == null) {
        break missingId;
      }

      return new DialogVipPrivacyBinding((LinearLayout) rootView, no, vipprivacy, yes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
