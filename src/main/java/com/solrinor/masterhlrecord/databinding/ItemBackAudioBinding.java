/*
 * Binds the item_back_audio layout: a RelativeLayout root that must contain another
 * RelativeLayout, a TextView, an ImageView and an Apreview view. inflate builds the tree and bind
 * looks up the four ids in turn, stopping at the first absent one with a NullPointerException.
 * Otherwise it returns a binding whose fields are all non-null and cannot be reassigned.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.Apreview;

public final class ItemBackAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audio;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageView delAudio;

  /**
   * Typed as Apreview. The generic findViewById result is cast on assignment, so a view of another
   * type under R.id.preview fails with ClassCastException.
   */
  @NonNull
  public final Apreview preview;

  private ItemBackAudioBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout audio,
      @NonNull TextView audioName, @NonNull ImageView delAudio, @NonNull Apreview preview) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioName = audioName;
    this.delAudio = delAudio;
    this.preview = preview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned. When attachToParent is true,
    // the root is added afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_back_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackAudioBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "audio";
      RelativeLayout audio = rootView.findViewById(R.id.audio);
      if (audio == null) {
        break missingId;
      }

      missingId = "audioName";
      TextView audioName = rootView.findViewById(R.id.audio_name);
      if (audioName == null) {
        break missingId;
      }

      missingId = "delAudio";
      ImageView delAudio = rootView.findViewById(R.id.del_audio);
      if (delAudio == null) {
        break missingId;
      }

      missingId = "preview";
      Apreview preview = rootView.findViewById(R.id.preview);
      if (preview == null) {
        break missingId;
      }

      // Every child view was found. The root cast still requires a RelativeLayout.
      return new ItemBackAudioBinding((RelativeLayout) rootView, audio, audioName, delAudio,
          preview);
    }
    // For example, with audio and audio_name present but no R.id.del_audio, the message is
    // "Missing required view with ID: delAudio" and preview is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
