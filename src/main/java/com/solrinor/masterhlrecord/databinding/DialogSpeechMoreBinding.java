/*
 * Gives typed access to the close button and delete row of the speech-more layout. The inflate
 * methods build R.layout.dialog_speech_more and pass its root to bind, which looks up close, then
 * delete, and builds the binding only if both exist.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_speech_more: the task sheet with its delete row.
 */
public final class DialogSpeechMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout delete;

  /**
   * Private, so instances come only from bind, and both fields are non-null by construction.
   */
  private DialogSpeechMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull LinearLayout delete) {
    this.rootView = rootView;
    this.close = close;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeechMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeechMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true value with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_speech_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeechMoreBinding bind(@NonNull View rootView) {
    String missingId;
    // If close is absent, the block exits before delete is searched, so the message names close.
    missingId: {
      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "delete";
      LinearLayout delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      return new DialogSpeechMoreBinding((LinearLayout) rootView, close, delete);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
