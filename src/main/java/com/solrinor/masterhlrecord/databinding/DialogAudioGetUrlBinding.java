/*
 * Binds the dialog_audio_get_url layout to its close button, done button and url text field. bind
 * checks close, done and url in that order and throws a NullPointerException naming the first one
 * not found; otherwise it wraps them with the root LinearLayout. inflate builds the tree from the
 * layout and passes it to bind.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_audio_get_url: the video URL field with close and done.
 */
public final class DialogAudioGetUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  /**
   * EditText found under R.id.url. Typed text is read through this field, and the binding adds no
   * checks on it.
   */
  @NonNull
  public final EditText url;

  private DialogAudioGetUrlBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull Button done, @NonNull EditText url) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioGetUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioGetUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives the layout root; attaching with a null parent throws at
    // addView below.
    View root = inflater.inflate(R.layout.dialog_audio_get_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioGetUrlBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      missingId = "url";
      EditText url = rootView.findViewById(R.id.url);
      if (url == null) {
        break missingId;
      }

      return new DialogAudioGetUrlBinding((LinearLayout) rootView, close, done, url);
    }
    // Holds the field name of the failed lookup, e.g. "url" when only the text field is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
