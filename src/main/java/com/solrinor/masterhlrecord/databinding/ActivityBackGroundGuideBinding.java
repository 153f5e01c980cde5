/*
 * Gives typed access to the twelve child views of activity_back_ground_guide. Unlike the other
 * bindings here, its root is a LinearLayout. inflate builds the tree and passes the root to bind,
 * which checks each required view in turn and creates the binding through the private constructor
 * only when all were found. When any view is missing, bind throws instead of returning a partial
 * binding.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.Apreview;

public final class ActivityBackGroundGuideBinding implements ViewBinding {
  /**
   * Root of the layout; its type is LinearLayout, and both getRoot and the cast in bind depend on
   * that.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout audio;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView delAudio;

  @NonNull
  public final ImageButton ok;

  @NonNull
  public final Apreview preview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectAudio;

  @NonNull
  public final LinearLayout selectBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so every view argument has already been checked for null.
   */
  private ActivityBackGroundGuideBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout audio, @NonNull TextView audioName,
      @NonNull ImageButton close, @NonNull ImageView delAudio, @NonNull ImageButton ok,
      @NonNull Apreview preview, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout selectAudio, @NonNull LinearLayout selectBackground,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.audio = audio;
    this.audioName = audioName;
    this.close = close;
    this.delAudio = delAudio;
    this.ok = ok;
    this.preview = preview;
    this.recyclerView = recyclerView;
    this.selectAudio = selectAudio;
    this.selectBackground = selectBackground;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the return type to LinearLayout, the same type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a binding whose root has no parent yet.
   */
  @NonNull
  public static ActivityBackGroundGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackGroundGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of the inflated view when it attaches itself.
    // Inflating detached keeps root pointing at the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_back_ground_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackGroundGuideBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its binding field name.
    String missingId;
    // A null from any lookup breaks straight to the throw, so later lookups are skipped. For
    // example, a missing audio view means audioName and the rest are never searched.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "audio";
      RelativeLayout audio = rootView.findViewById(R.id.audio);
      if (audio == null) {
        break missingId;
      }

      missingId = "audioName";
      // Resource ids here use underscores (audio_name, del_audio, select_audio,
      // select_background), while failures report the camelCase field names.
      TextView audioName = rootView.findViewById(R.id.audio_name);
      if (audioName == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "delAudio";
      ImageView delAudio = rootView.findViewById(R.id.del_audio);
      if (delAudio == null) {
        break missingId;
      }

      missingId = "ok";
      ImageButton ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      missingId = "preview";
      Apreview preview = rootView.findViewById(R.id.preview);
      if (preview == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "selectAudio";
      LinearLayout selectAudio = rootView.findViewById(R.id.select_audio);
      if (selectAudio == null) {
        break missingId;
      }

      missingId = "selectBackground";
      LinearLayout selectBackground = rootView.findViewById(R.id.select_background);
      if (selectBackground == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // after all lookups passed.
      return new ActivityBackGroundGuideBinding((LinearLayout) rootView, appbar, audio, audioName,
          close, delAudio, ok, preview, recyclerView, selectAudio, selectBackground, title,
          toolbar);
    }
    // Because missingId is reassigned before each lookup, the message names the field whose lookup
    // failed, for example "Missing required view with ID: selectBackground".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
