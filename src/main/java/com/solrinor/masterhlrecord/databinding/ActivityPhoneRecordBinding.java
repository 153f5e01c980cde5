/*
 * Binds the activity_phone_record layout to eight final view fields on a LinearLayout root, among
 * them an EditText and a FrameLayout. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up the ids in alphabetical order and either constructs the binding or throws
 * naming the first absent view.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

/**
 * Typed references to the views of activity_phone_record (the call-recording screen), all
 * non-null after bind.
 */
public final class ActivityPhoneRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final ImageButton close;

  /**
   * Despite its name, edit is bound as a plain TextView; the EditText is phone.
   */
  @NonNull
  public final TextView edit;

  /**
   * Only the FrameLayout container itself is bound. Its children are not reachable through this
   * class.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and the only caller is bind, which passes arguments in field order. Several
   * parameters share a type, so a reordered call would still compile but bind views to the wrong
   * fields.
   */
  private ActivityPhoneRecordBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout call, @NonNull ImageButton close, @NonNull TextView edit,
      @NonNull FrameLayout fragment, @NonNull EditText phone, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.call = call;
    this.close = close;
    this.edit = edit;
    this.fragment = fragment;
    this.phone = phone;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The manual addView below does, and it needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRecordBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its binding field name.
    String missingId;
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "call";
      LinearLayout call = rootView.findViewById(R.id.call);
      if (call == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "edit";
      TextView edit = rootView.findViewById(R.id.edit);
      if (edit == null) {
        break missingId;
      }

      missingId = "fragment";
      FrameLayout fragment = rootView.findViewById(R.id.fragment);
      if (fragment == null) {
        break missingId;
      }

      missingId = "phone";
      EditText phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityPhoneRecordBinding((LinearLayout) rootView, appbar, call, close, edit,
          fragment, phone, title, toolbar);
    }
    // Example: a tree lacking R.id.fragment but holding appbar, call, close and edit yields
    // "Missing required view with ID: fragment".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
