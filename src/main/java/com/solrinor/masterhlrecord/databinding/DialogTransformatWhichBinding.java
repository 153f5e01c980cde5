/*
 * Exposes the eight named views of the format-choice layout: three row containers, a view paired
 * with each row, and two buttons. The inflate methods load R.layout.dialog_transformat_which and
 * pass the root to bind. bind looks the views up in the order flac, flacDone, mp3, mp3Done, the
 * two buttons, wav, wavDone, and builds the binding only if none is missing. The first missing
 * view aborts bind with a NullPointerException naming its field.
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
 * Binding for dialog_transformat_which: the three target formats, each a row with a mark.
 */
public final class DialogTransformatWhichBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The rows are typed LinearLayout, so a view with one of these ids that has another type fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout flac;

  /**
   * The paired views are plain View, so any view type is accepted for R.id.flac_done,
   * R.id.mp3_done and R.id.wav_done.
   */
  @NonNull
  public final View flacDone;

  @NonNull
  public final LinearLayout mp3;

  @NonNull
  public final View mp3Done;

  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  @NonNull
  public final LinearLayout wav;

  @NonNull
  public final View wavDone;

  private DialogTransformatWhichBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flac,
      @NonNull View flacDone, @NonNull LinearLayout mp3, @NonNull View mp3Done, @NonNull Button no,
      @NonNull Button ok, @NonNull LinearLayout wav, @NonNull View wavDone) {
    this.rootView = rootView;
    this.flac = flac;
    this.flacDone = flacDone;
    this.mp3 = mp3;
    this.mp3Done = mp3Done;
    this.no = no;
    this.ok = ok;
    this.wav = wav;
    this.wavDone = wavDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransformatWhichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransformatWhichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_transformat_which, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransformatWhichBinding bind(@NonNull View rootView) {
    String missingId;
    // Example: a layout with both button ids but no R.id.wav_done passes seven lookups and then
    // throws "Missing required view with ID: wavDone".
    missingId: {
      missingId = "flac";
      LinearLayout flac = rootView.findViewById(R.id.flac);
      if (flac == null) {
        break missingId;
      }

      missingId = "flacDone";
      View flacDone = rootView.findViewById(R.id.flac_done);
      if (flacDone == null) {
        break missingId;
      }

      missingId = "mp3";
      LinearLayout mp3 = rootView.findViewById(R.id.mp3);
      if (mp3 == null) {
        break missingId;
      }

      missingId = "mp3Done";
      View mp3Done = rootView.findViewById(R.id.mp3_done);
      if (mp3Done == null) {
        break missingId;
      }

      missingId = "no";
      Button no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      missingId = "wav";
      LinearLayout wav = rootView.findViewById(R.id.wav);
      if (wav == null) {
        break missingId;
      }

      missingId = "wavDone";
      View wavDone = rootView.findViewById(R.id.wav_done);
      if (wavDone == null) {
        break missingId;
      }

      return new DialogTransformatWhichBinding((LinearLayout) rootView, flac, flacDone, mp3,
          mp3Done, no, ok, wav, wavDone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
