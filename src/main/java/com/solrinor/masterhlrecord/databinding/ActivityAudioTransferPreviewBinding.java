/*
 * Wraps an inflated activity_audio_transfer_preview layout and exposes its seventeen child views,
 * plus the root, as final fields, so callers need no findViewById calls of their own. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * view by id in a fixed order and hands them all to the private constructor. Callers that already
 * hold the tree can call bind directly. Because bind is the only caller of the constructor, an
 * instance exists only when every view was found.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

public final class ActivityAudioTransferPreviewBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the view bind searched; it is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView duration;

  @NonNull
  public final Button getmore;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rest;

  @NonNull
  public final TextView start;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final RelativeLayout tipsPanel;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final RelativeLayout vocalselectfile;

  /**
   * Runs only from bind, after every argument has passed a null check, so each field is assigned
   * once and is never null.
   */
  private ActivityAudioTransferPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull ImageView copy,
      @NonNull TextView duration, @NonNull Button getmore, @NonNull RelativeLayout loading,
      @NonNull TextView msg, @NonNull ProgressBar progress, @NonNull TextView rest,
      @NonNull TextView start, @NonNull ImageView state, @NonNull TextView taskName,
      @NonNull RelativeLayout tipsPanel, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView txtResult, @NonNull RelativeLayout vocalselectfile) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.copy = copy;
    this.duration = duration;
    this.getmore = getmore;
    this.loading = loading;
    this.msg = msg;
    this.progress = progress;
    this.rest = rest;
    this.start = start;
    this.state = state;
    this.taskName = taskName;
    this.tipsPanel = tipsPanel;
    this.title = title;
    this.toolbar = toolbar;
    this.txtResult = txtResult;
    this.vocalselectfile = vocalselectfile;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type bind cast the root to, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller decides where to add
   * it.
   */
  @NonNull
  public static ActivityAudioTransferPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTransferPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards. If LayoutInflater attached
    // the view itself, it would return the parent instead of the inflated root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_audio_transfer_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTransferPreviewBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its binding field name.
    String missingId;
    // Each failed lookup breaks out of this block to the throw below, so reaching the return
    // inside means every lookup succeeded. missingId is set before each lookup, so at a break it
    // holds the name just tried. If both close and copy are absent, the break happens at close and
    // copy is never looked up.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "copy";
      ImageView copy = rootView.findViewById(R.id.copy);
      if (copy == null) {
        break missingId;
      }

      missingId = "duration";
      TextView duration = rootView.findViewById(R.id.duration);
      if (duration == null) {
        break missingId;
      }

      missingId = "getmore";
      Button getmore = rootView.findViewById(R.id.getmore);
      if (getmore == null) {
        break missingId;
      }

      missingId = "loading";
      RelativeLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "rest";
      TextView rest = rootView.findViewById(R.id.rest);
      if (rest == null) {
        break missingId;
      }

      missingId = "start";
      TextView start = rootView.findViewById(R.id.start);
      if (start == null) {
        break missingId;
      }

      missingId = "state";
      ImageView state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      // The reported name is the camelCase field name, not the resource id: a missing task_name
      // view gives a message ending in taskName.
      missingId = "taskName";
      TextView taskName = rootView.findViewById(R.id.task_name);
      if (taskName == null) {
        break missingId;
      }

      missingId = "tipsPanel";
      RelativeLayout tipsPanel = rootView.findViewById(R.id.tips_panel);
      if (tipsPanel == null) {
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

      missingId = "txtResult";
      TextView txtResult = rootView.findViewById(R.id.txtResult);
      if (txtResult == null) {
        break missingId;
      }

      missingId = "vocalselectfile";
      RelativeLayout vocalselectfile = rootView.findViewById(R.id.vocalselectfile);
      if (vocalselectfile == null) {
        break missingId;
      }

      // The root is cast here only after all lookups pass; a root that is not a RelativeLayout
      // makes bind fail with ClassCastException rather than the NullPointerException below.
      return new ActivityAudioTransferPreviewBinding((RelativeLayout) rootView, appbar, close, copy,
          duration, getmore, loading, msg, progress, rest, start, state, taskName, tipsPanel, title,
          toolbar, txtResult, vocalselectfile);
    }
    // Reached only through a break, so missingId is always assigned, for example "Missing required
    // view with ID: tipsPanel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
