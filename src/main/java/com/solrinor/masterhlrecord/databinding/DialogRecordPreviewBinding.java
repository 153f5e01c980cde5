/*
 * Gives typed access to the views of the inflated preview dialog layout. Both inflate overloads
 * build the view tree and hand it to bind, which looks up each child by id and builds the instance
 * only when all four are found, so the public fields are never null.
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
 * Binding for dialog_record_preview: the file path, its waveform player and the open button.
 */
public final class DialogRecordPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View full;

  @NonNull
  public final TextView path;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final AudioPreview preview;

  private DialogRecordPreviewBinding(@NonNull LinearLayout rootView, @NonNull View full,
      @NonNull TextView path, @NonNull ImageView playPause, @NonNull AudioPreview preview) {
    this.rootView = rootView;
    this.full = full;
    this.path = path;
    this.playPause = playPause;
    this.preview = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so a non-null parent still supplies
    // layout params while bind gets the layout's own root; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_record_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordPreviewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view just searched for:
    // if R.id.play_pause is absent, the exception reads "Missing required view with ID:
    // playPause", the field name, not the resource name.
    missingId: {
      missingId = "full";
      View full = rootView.findViewById(R.id.full);
      if (full == null) {
        break missingId;
      }

      missingId = "path";
      TextView path = rootView.findViewById(R.id.path);
      if (path == null) {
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

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogRecordPreviewBinding((LinearLayout) rootView, full, path, playPause,
          preview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
