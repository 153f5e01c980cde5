/*
 * Binds the view_apreview_separation layout, whose LinearLayout root holds two ImageButtons, edit
 * and share, an ImageView called play and an AppCompatSeekBar called seekSpeed. bind looks these
 * up in the order edit, play, seekSpeed, share and returns a binding only when all four exist.
 * Both inflate overloads go through it, so the public fields are never null.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class ViewApreviewSeparationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final ImageView play;

  @NonNull
  public final AppCompatSeekBar seekSpeed;

  @NonNull
  public final ImageButton share;

  private ViewApreviewSeparationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton edit,
      @NonNull ImageView play, @NonNull AppCompatSeekBar seekSpeed, @NonNull ImageButton share) {
    this.rootView = rootView;
    this.edit = edit;
    this.play = play;
    this.seekSpeed = seekSpeed;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApreviewSeparationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApreviewSeparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, since addView below performs the attach; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_apreview_separation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApreviewSeparationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break from any lookup lands on the throw with missingId set to that step's field name.
    // With edit and play present but seek_speed absent, the message ends in seekSpeed and share is
    // never looked up.
    missingId: {
      id = R.id.edit;
      missingId = "edit";
      ImageButton edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.play;
      missingId = "play";
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.seek_speed;
      missingId = "seekSpeed";
      AppCompatSeekBar seekSpeed = rootView.findViewById(id);
      if (seekSpeed == null) {
        break missingId;
      }

      id = R.id.share;
      missingId = "share";
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ViewApreviewSeparationBinding((LinearLayout) rootView, edit, play, seekSpeed,
          share);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
