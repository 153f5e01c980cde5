/*
 * Binds the nine named views of the fragment_mmine layout to final typed fields: six LinearLayout
 * rows, two TextViews and an ImageView. Both inflate methods load R.layout.fragment_mmine and hand
 * the root to bind. bind searches for each id in field order and calls the private constructor
 * only after all nine are found. A missing view ends bind with a NullPointerException naming the
 * field, and no partial binding is returned.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Holds direct references to the views of R.layout.fragment_mmine. bind guarantees every
 * field is non-null.
 */
public final class FragmentMmineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout notify;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout user;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView usertype;

  @NonNull
  public final LinearLayout version;

  @NonNull
  public final LinearLayout vip;

  /**
   * The only ImageView in this binding; when R.id.vip_tag is absent, the error reports it as
   * vipTag.
   */
  @NonNull
  public final ImageView vipTag;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentMmineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout notify, @NonNull LinearLayout share, @NonNull LinearLayout user,
      @NonNull TextView username, @NonNull TextView usertype, @NonNull LinearLayout version,
      @NonNull LinearLayout vip, @NonNull ImageView vipTag) {
    this.rootView = rootView;
    this.about = about;
    this.notify = notify;
    this.share = share;
    this.user = user;
    this.username = username;
    this.usertype = usertype;
    this.version = version;
    this.vip = vip;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMmineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false even when attaching, so the addView below is the only attach step; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mmine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmineBinding bind(@NonNull View rootView) {
    // Each name is set before its lookup, so the error names the first absent view.
    String missingId;
    // Example: if about, notify and share are found but R.id.user is absent, bind throws "Missing
    // required view with ID: user" and the five later ids are never searched.
    missingId: {
      missingId = "about";
      LinearLayout about = rootView.findViewById(R.id.about);
      if (about == null) {
        break missingId;
      }

      missingId = "notify";
      LinearLayout notify = rootView.findViewById(R.id.notify);
      if (notify == null) {
        break missingId;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "user";
      LinearLayout user = rootView.findViewById(R.id.user);
      if (user == null) {
        break missingId;
      }

      missingId = "username";
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      missingId = "usertype";
      TextView usertype = rootView.findViewById(R.id.usertype);
      if (usertype == null) {
        break missingId;
      }

      missingId = "version";
      LinearLayout version = rootView.findViewById(R.id.version);
      if (version == null) {
        break missingId;
      }

      missingId = "vip";
      LinearLayout vip = rootView.findViewById(R.id.vip);
      if (vip == null) {
        break missingId;
      }

      missingId = "vipTag";
      ImageView vipTag = rootView.findViewById(R.id.vip_tag);
      if (vipTag == null) {
        break missingId;
      }

      // The cast comes after all nine lookups, so a root of another type throws ClassCastException
      // rather than a missing-view error.
      return new FragmentMmineBinding((LinearLayout) rootView, about, notify, share, user, username,
          usertype, version, vip, vipTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
