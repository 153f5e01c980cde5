/*
 * Collects the seven named views of the audio-transfer layout into final typed fields: three
 * format views, an editable text field, a suffix label and two text actions. The inflate methods
 * load R.layout.dialog_transfer_audio and hand the root to bind. bind searches for each id in
 * field order and constructs the binding only after all seven are found. Any miss ends in a
 * NullPointerException that names the field.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_transfer_audio: the three target formats, the new name and its suffix.
 */
public final class DialogTransferAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View formatFlac;

  @NonNull
  public final View formatMp3;

  @NonNull
  public final View formatWav;

  /**
   * Typed as EditText, so the view carrying R.id.path must be an EditText or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText path;

  @NonNull
  public final TextView suffix;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogTransferAudioBinding(@NonNull LinearLayout rootView, @NonNull View formatFlac,
      @NonNull View formatMp3, @NonNull View formatWav, @NonNull EditText path,
      @NonNull TextView suffix, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.formatFlac = formatFlac;
    this.formatMp3 = formatMp3;
    this.formatWav = formatWav;
    this.path = path;
    this.suffix = suffix;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_transfer_audio, parent, false);
    // Attaching is done by hand after inflating with false, so the binding is built from the same
    // root either way; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferAudioBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups stop at the first null. With R.id.format_mp3 absent, the message is "Missing
    // required view with ID: formatMp3" and the later five ids are never searched.
    missingId: {
      missingId = "formatFlac";
      View formatFlac = rootView.findViewById(R.id.format_flac);
      if (formatFlac == null) {
        break missingId;
      }

      missingId = "formatMp3";
      View formatMp3 = rootView.findViewById(R.id.format_mp3);
      if (formatMp3 == null) {
        break missingId;
      }

      missingId = "formatWav";
      View formatWav = rootView.findViewById(R.id.format_wav);
      if (formatWav == null) {
        break missingId;
      }

      missingId = "path";
      EditText path = rootView.findViewById(R.id.path);
      if (path == null) {
        break missingId;
      }

      missingId = "suffix";
      TextView suffix = rootView.findViewById(R.id.suffix);
      if (suffix == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvSure";
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogTransferAudioBinding((LinearLayout) rootView, formatFlac, formatMp3,
          formatWav, path, suffix, tvCancel, tvSure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
