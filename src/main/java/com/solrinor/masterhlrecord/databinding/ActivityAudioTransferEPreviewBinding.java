/*
 * Holds the seventeen required views of the activity_audio_transfer_e_preview layout, rooted in a
 * RelativeLayout, as public final fields. They include toolbar controls, text views such as
 * duration, msg, rest, start, taskName and txtResult, a ProgressBar, a getmore Button and the
 * loading and tipsPanel containers. inflate creates the tree and delegates to bind. bind resolves
 * each id in turn and constructs the binding only when all of them are present, so no field of a
 * returned object is null. A missing view stops binding with a NullPointerException that names the
 * field.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

public final class ActivityAudioTransferEPreviewBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class; any other root class fails
   * with ClassCastException.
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

  /**
   * Here a LinearLayout, whereas the field of the same name in ActivityAudioTransferBinding is a
   * RelativeLayout. Each binding follows its own layout, so the two fields are not
   * interchangeable.
   */
  @NonNull
  public final LinearLayout vocalselectfile;

  /**
   * Private; bind is the only caller, and it passes views already checked to be non-null.
   */
  private ActivityAudioTransferEPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull ImageView copy,
      @NonNull TextView duration, @NonNull Button getmore, @NonNull RelativeLayout loading,
      @NonNull TextView msg, @NonNull ProgressBar progress, @NonNull TextView rest,
      @NonNull TextView start, @NonNull ImageView state, @NonNull TextView taskName,
      @NonNull RelativeLayout tipsPanel, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView txtResult, @NonNull LinearLayout vocalselectfile) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioTransferEPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTransferEPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; when attachToParent
    // is true, the explicit addView needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_transfer_e_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTransferEPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    String name;
    // With seventeen checks in a row, their order only decides which name gets reported. Lookups
    // follow alphabetical field order, so if both getmore and txtResult are missing, the message
    // names getmore.
    missingId: {
      id = R.id.appbar;
      name = "appbar";
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close;
      name = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copy;
      name = "copy";
      ImageView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.duration;
      name = "duration";
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.getmore;
      name = "getmore";
      // Typed as Button; a view of another class under R.id.getmore fails the assignment with
      // ClassCastException rather than being reported as missing.
      Button getmore = rootView.findViewById(id);
      if (getmore == null) {
        break missingId;
      }

      id = R.id.loading;
      name = "loading";
      RelativeLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.msg;
      name = "msg";
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.progress;
      name = "progress";
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rest;
      name = "rest";
      TextView rest = rootView.findViewById(id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.start;
      name = "start";
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.state;
      name = "state";
      ImageView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // task_name, and tips_panel below, are snake_case ids bound to camelCase fields; name
      // carries the camelCase form into the error message.
      id = R.id.task_name;
      name = "taskName";
      TextView taskName = rootView.findViewById(id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.tips_panel;
      name = "tipsPanel";
      RelativeLayout tipsPanel = rootView.findViewById(id);
      if (tipsPanel == null) {
        break missingId;
      }

      id = R.id.title;
      name = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      name = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtResult;
      name = "txtResult";
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.vocalselectfile;
      name = "vocalselectfile";
      LinearLayout vocalselectfile = rootView.findViewById(id);
      if (vocalselectfile == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The RelativeLayout cast then checks the
      // root class.
      return new ActivityAudioTransferEPreviewBinding((RelativeLayout) rootView, appbar, close, copy,
          duration, getmore, loading, msg, progress, rest, start, state, taskName, tipsPanel, title,
          toolbar, txtResult, vocalselectfile);
    }
    // name is the field whose lookup returned null, e.g. "Missing required view with ID: msg".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
