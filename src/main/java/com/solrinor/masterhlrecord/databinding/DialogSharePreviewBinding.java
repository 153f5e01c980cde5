/*
 * Gives callers typed access to the five named child views of the share-preview layout, so they
 * need no lookups of their own. Both inflate methods build the tree from
 * R.layout.dialog_share_preview and pass its root to bind. bind finds each view by id in a fixed
 * order and calls the private constructor only when all five are found; otherwise it throws.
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
import com.solrinor.masterhlrecord.widget.AudioPreview;

/**
 * Binding for dialog_share_preview: who shared what, its waveform player and the import button.
 */
public final class DialogSharePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mport;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final AudioPreview preview;

  @NonNull
  public final TextView who;

  private DialogSharePreviewBinding(@NonNull LinearLayout rootView, @NonNull View mport,
      @NonNull TextView name, @NonNull ImageView playPause, @NonNull AudioPreview preview,
      @NonNull TextView who) {
    this.rootView = rootView;
    this.mport = mport;
    this.name = name;
    this.playPause = playPause;
    this.preview = preview;
    this.who = who;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It gains the view below only when
    // attachToParent is true, and then parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_share_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePreviewBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks out with missingId naming that field; e.g. a tree without
    // R.id.play_pause gives "Missing required view with ID: playPause".
    missingId: {
      missingId = "mport";
      View mport = rootView.findViewById(R.id.mport);
      if (mport == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "playPause";
      ImageView playPause = rootView.findViewById(R.id.play_pause);
      if (playPause == null) {
        break missingId;
      }

      missingId = "preview";
      AudioPreview preview = rootView.findViewById(R.id.preview);
      if (preview == null) {
        break missingId;
      }

      missingId = "who";
      TextView who = rootView.findViewById(R.id.who);
      if (who == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new DialogSharePreviewBinding((LinearLayout) rootView, mport, name, playPause, preview,
          who);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
