/*
 * Binds the record_audio layout, a LinearLayout root with one TextView, recordAudioTimer. With a
 * single child, bind uses a plain null check instead of a labeled block but behaves the same way:
 * an instance exists only once the child is found.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class RecordAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordAudioTimer;

  private RecordAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView recordAudioTimer) {
    this.rootView = rootView;
    this.recordAudioTimer = recordAudioTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A fixed false here lets parent supply layout params without attaching; attaching is done
    // once, below, and only when requested.
    View root = inflater.inflate(R.layout.record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAudioBinding bind(@NonNull View rootView) {
    int id = R.id.record_audio_timer;
    TextView recordAudioTimer = rootView.findViewById(id);
    if (recordAudioTimer == null) {
      // The message uses the field name, so it reads "Missing required view with ID:
      // recordAudioTimer".
      String missingId = "recordAudioTimer";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other root type throws ClassCastException from this
    // cast.
    return new RecordAudioBinding((LinearLayout) rootView, recordAudioTimer);
  }
}
