/*
 * Wraps dialog_audio_task, binding a LinearLayout root and a single Button looked up under
 * R.id.ok; inflate feeds bind, and bind alone creates instances.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_audio_task: the task notice and its ok button.
 */
public final class DialogAudioTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ok;

  private DialogAudioTaskBinding(@NonNull LinearLayout rootView, @NonNull Button ok) {
    this.rootView = rootView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by a separate addView so that bind always receives the inflated
    // root; it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioTaskBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With only one lookup, the labelled block either returns or reports "ok" as the missing ID.
      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      return new DialogAudioTaskBinding((LinearLayout) rootView, ok);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
