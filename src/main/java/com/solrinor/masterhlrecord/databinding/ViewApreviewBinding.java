/*
 * Binds the view_apreview layout: a LinearLayout root holding an ImageView called play and an
 * AppCompatSeekBar called seekSpeed. Callers inflate through either overload or bind an existing
 * view. Every path runs bind, which checks both children and throws a NullPointerException naming
 * the first missing one.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class ViewApreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final AppCompatSeekBar seekSpeed;

  private ViewApreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView play,
      @NonNull AppCompatSeekBar seekSpeed) {
    this.rootView = rootView;
    this.play = play;
    this.seekSpeed = seekSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root once while still giving it
    // the parent's layout params.
    View root = inflater.inflate(R.layout.view_apreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApreviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.play;
      missingId = "play";
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // seek_speed is checked only after play is found, so a missing seek bar is reported as
      // seekSpeed only when play exists.
      id = R.id.seek_speed;
      missingId = "seekSpeed";
      AppCompatSeekBar seekSpeed = rootView.findViewById(id);
      if (seekSpeed == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ViewApreviewBinding((LinearLayout) rootView, play, seekSpeed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
