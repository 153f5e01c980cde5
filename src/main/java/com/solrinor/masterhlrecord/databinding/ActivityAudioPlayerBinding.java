/*
 * Binds the activity_audio_player layout's views to typed final fields, so callers get them by
 * name instead of searching the tree. The flow runs from an inflate overload to bind and then to
 * the private constructor, which only bind calls. bind checks twenty-two child IDs one by one and
 * throws on the first absent one, so callers get either a complete binding or an exception.
 * getRoot returns the LinearLayout at the top of the inflated tree, which is the view the binding
 * was created from.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrinor.masterhlrecord.R;

public final class ActivityAudioPlayerBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. Because bind casts its
   * argument to LinearLayout, the layout must use a LinearLayout as its outermost element.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to a view inside rootView's tree and is assigned exactly once in the
   * constructor. bind rejects null before the constructor runs, so none of these is ever null.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout bottomonline;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView currentStr;

  @NonNull
  public final FloatingActionButton cutonline;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final FloatingActionButton downloadonline;

  @NonNull
  public final TextView endStr;

  @NonNull
  public final ImageView jz;

  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout namePannel;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final FloatingActionButton shareonline;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolBackground;

  @NonNull
  public final LinearLayout toolCut;

  @NonNull
  public final LinearLayout toolNtransfertexts;

  @NonNull
  public final LinearLayout toolShare;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order matches the field order and the argument order at the single call in bind.
   * A new view needs a field, a parameter, an assignment and a lookup, all kept in step.
   */
  private ActivityAudioPlayerBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout bottomonline,
      @NonNull ImageButton close, @NonNull ImageView cover, @NonNull TextView currentStr,
      @NonNull FloatingActionButton cutonline, @NonNull ImageButton delete,
      @NonNull FloatingActionButton downloadonline, @NonNull TextView endStr, @NonNull ImageView jz,
      @NonNull EditText name, @NonNull LinearLayout namePannel, @NonNull ImageView playPause,
      @NonNull SeekBar progress, @NonNull FloatingActionButton shareonline, @NonNull TextView title,
      @NonNull LinearLayout toolBackground, @NonNull LinearLayout toolCut,
      @NonNull LinearLayout toolNtransfertexts, @NonNull LinearLayout toolShare,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.bottomonline = bottomonline;
    this.close = close;
    this.cover = cover;
    this.currentStr = currentStr;
    this.cutonline = cutonline;
    this.delete = delete;
    this.downloadonline = downloadonline;
    this.endStr = endStr;
    this.jz = jz;
    this.name = name;
    this.namePannel = namePannel;
    this.playPause = playPause;
    this.progress = progress;
    this.shareonline = shareonline;
    this.title = title;
    this.toolBackground = toolBackground;
    this.toolCut = toolCut;
    this.toolNtransfertexts = toolNtransfertexts;
    this.toolShare = toolShare;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's root instead of the parent.
    // The manual addView below then attaches it only when asked. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Every break exits this labeled block straight to the throw, so code after the block runs
    // only when a lookup returned null. The return inside the block is the only successful exit.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      // missingId stores the Java field name, not the resource name. If R.id.bottom_bar is absent,
      // the message reports "bottomBar", not "bottom_bar".
      missingId = "bottomBar";
      LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      missingId = "bottomonline";
      LinearLayout bottomonline = rootView.findViewById(R.id.bottomonline);
      if (bottomonline == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "cover";
      ImageView cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        break missingId;
      }

      missingId = "currentStr";
      TextView currentStr = rootView.findViewById(R.id.currentStr);
      if (currentStr == null) {
        break missingId;
      }

      missingId = "cutonline";
      FloatingActionButton cutonline = rootView.findViewById(R.id.cutonline);
      if (cutonline == null) {
        break missingId;
      }

      missingId = "delete";
      ImageButton delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "downloadonline";
      FloatingActionButton downloadonline = rootView.findViewById(R.id.downloadonline);
      if (downloadonline == null) {
        break missingId;
      }

      missingId = "endStr";
      TextView endStr = rootView.findViewById(R.id.endStr);
      if (endStr == null) {
        break missingId;
      }

      missingId = "jz";
      ImageView jz = rootView.findViewById(R.id.jz);
      if (jz == null) {
        break missingId;
      }

      missingId = "name";
      EditText name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // Another field whose name differs from its ID: a missing R.id.name_pannel is reported as
      // "namePannel".
      missingId = "namePannel";
      LinearLayout namePannel = rootView.findViewById(R.id.name_pannel);
      if (namePannel == null) {
        break missingId;
      }

      missingId = "playPause";
      ImageView playPause = rootView.findViewById(R.id.play_pause);
      if (playPause == null) {
        break missingId;
      }

      missingId = "progress";
      SeekBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "shareonline";
      FloatingActionButton shareonline = rootView.findViewById(R.id.shareonline);
      if (shareonline == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolBackground";
      LinearLayout toolBackground = rootView.findViewById(R.id.tool_background);
      if (toolBackground == null) {
        break missingId;
      }

      missingId = "toolCut";
      LinearLayout toolCut = rootView.findViewById(R.id.tool_cut);
      if (toolCut == null) {
        break missingId;
      }

      missingId = "toolNtransfertexts";
      LinearLayout toolNtransfertexts = rootView.findViewById(R.id.tool_ntransfertexts);
      if (toolNtransfertexts == null) {
        break missingId;
      }

      missingId = "toolShare";
      LinearLayout toolShare = rootView.findViewById(R.id.tool_share);
      if (toolShare == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups return non-null. The LinearLayout cast comes last,
      // so a root of another type throws a ClassCastException here rather than the
      // NullPointerException below.
      return new ActivityAudioPlayerBinding((LinearLayout) rootView, appbar, bottomBar, bottomonline,
          close, cover, currentStr, cutonline, delete, downloadonline, endStr, jz, name, namePannel,
          playPause, progress, shareonline, title, toolBackground, toolCut, toolNtransfertexts,
          toolShare, toolbar);
    }
    // Lookups run in alphabetical field order, so when several views are missing only the first is
    // named. If shareonline and toolbar are both absent, the message names only "shareonline".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
