/*
 * Binds the ring dialog's root and five children to final fields. bind finds call, close, nl, play
 * and songName in that order, throws on the first absent one and otherwise builds the instance;
 * the inflate overloads only create and optionally attach the tree before calling bind.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_ring: the song, its play button and the ringtone and notification rows.
 */
public final class DialogRingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout call;

  /**
   * The close id is shared with several other dialog layouts; since findViewById searches only
   * this root and its descendants, the match always comes from this dialog.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout nl;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView songName;

  /**
   * Parameters follow the alphabetical order of the field names, matching the order of the lookups
   * in bind.
   */
  private DialogRingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout call,
      @NonNull ImageButton close, @NonNull LinearLayout nl, @NonNull ImageView play,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.call = call;
    this.close = close;
    this.nl = nl;
    this.play = play;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "call";
      LinearLayout call = rootView.findViewById(R.id.call);
      if (call == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "nl";
      LinearLayout nl = rootView.findViewById(R.id.nl);
      if (nl == null) {
        break missingId;
      }

      missingId = "play";
      ImageView play = rootView.findViewById(R.id.play);
      if (play == null) {
        break missingId;
      }

      missingId = "songName";
      // The field songName comes from the id song_name, and the exception reports the field form
      // songName.
      TextView songName = rootView.findViewById(R.id.song_name);
      if (songName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogRingBinding((LinearLayout) rootView, call, close, nl, play, songName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
