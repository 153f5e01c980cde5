/*
 * Binds the view_audio_preview layout, giving typed access to its RelativeLayout root, a nested
 * RelativeLayout called mask and a WaveformView called wave. bind checks mask, then wave, and only
 * then builds the binding with final fields. The inflate overloads inflate the layout and pass the
 * result to bind.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.WaveformView;

public final class ViewAudioPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mask;

  @NonNull
  public final WaveformView wave;

  private ViewAudioPreviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mask,
      @NonNull WaveformView wave) {
    this.rootView = rootView;
    this.mask = mask;
    this.wave = wave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with the parent's layout params but left unattached; addView below
    // attaches it when asked, and a missing child then throws after that attach.
    View root = inflater.inflate(R.layout.view_audio_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPreviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // With wave present but mask absent, the break fires on this first step and the message ends
      // in mask.
      id = R.id.mask;
      missingId = "mask";
      RelativeLayout mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.wave;
      missingId = "wave";
      WaveformView wave = rootView.findViewById(id);
      if (wave == null) {
        break missingId;
      }

      return new ViewAudioPreviewBinding((RelativeLayout) rootView, mask, wave);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
