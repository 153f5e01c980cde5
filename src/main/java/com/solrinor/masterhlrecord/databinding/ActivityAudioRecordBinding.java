/*
 * Gives typed access to the views of the activity_audio_record layout. inflate builds the tree and
 * hands its root to bind. bind finds twenty-one required children in turn and builds the binding
 * through the private constructor only when all are present. When a child is absent, bind throws a
 * NullPointerException that names the first missing field, and no binding is created. getRoot
 * returns the LinearLayout root that bind was given.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.RecordWave.RecordWaveView;

public final class ActivityAudioRecordBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts the incoming view to that type. The layout's
   * outermost element must therefore be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public view fields are final, set once by the constructor from lookups that bind has
   * already checked for null, so readers can use them without null checks.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView bit;

  @NonNull
  public final TextView channel;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView filename;

  @NonNull
  public final TextView hz;

  @NonNull
  public final ImageButton list;

  @NonNull
  public final TextView model;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final LinearLayout previewPanel;

  @NonNull
  public final CardView recordState;

  @NonNull
  public final RecordWaveView recorderWaveView;

  @NonNull
  public final ImageView recovery;

  @NonNull
  public final LinearLayout savePanel;

  @NonNull
  public final CardView state;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRecordState;

  /**
   * Private, so bind is the only creator. Arguments follow the same alphabetical order as the
   * fields and the lookups in bind.
   */
  private ActivityAudioRecordBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView bit, @NonNull TextView channel, @NonNull ImageButton close,
      @NonNull TextView des, @NonNull TextView filename, @NonNull TextView hz,
      @NonNull ImageButton list, @NonNull TextView model, @NonNull ImageView playPause,
      @NonNull LinearLayout previewPanel, @NonNull CardView recordState,
      @NonNull RecordWaveView recorderWaveView, @NonNull ImageView recovery,
      @NonNull LinearLayout savePanel, @NonNull CardView state, @NonNull ImageView stop,
      @NonNull Chronometer timer, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvRecordState) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bit = bit;
    this.channel = channel;
    this.close = close;
    this.des = des;
    this.filename = filename;
    this.hz = hz;
    this.list = list;
    this.model = model;
    this.playPause = playPause;
    this.previewPanel = previewPanel;
    this.recordState = recordState;
    this.recorderWaveView = recorderWaveView;
    this.recovery = recovery;
    this.savePanel = savePanel;
    this.state = state;
    this.stop = stop;
    this.timer = timer;
    this.title = title;
    this.toolbar = toolbar;
    this.tvRecordState = tvRecordState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied against any container.
    // The three-argument form with a real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's own root, which bind needs.
    // Attachment happens below through addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each missingId assignment runs before its lookup. After a break, the variable therefore
    // names the view that was not found.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "bit";
      TextView bit = rootView.findViewById(R.id.bit);
      if (bit == null) {
        break missingId;
      }

      missingId = "channel";
      TextView channel = rootView.findViewById(R.id.channel);
      if (channel == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "des";
      TextView des = rootView.findViewById(R.id.des);
      if (des == null) {
        break missingId;
      }

      missingId = "filename";
      TextView filename = rootView.findViewById(R.id.filename);
      if (filename == null) {
        break missingId;
      }

      missingId = "hz";
      TextView hz = rootView.findViewById(R.id.hz);
      if (hz == null) {
        break missingId;
      }

      missingId = "list";
      ImageButton list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      missingId = "model";
      TextView model = rootView.findViewById(R.id.model);
      if (model == null) {
        break missingId;
      }

      // The reported name is the field's camelCase form. A missing R.id.play_pause is reported as
      // "playPause".
      missingId = "playPause";
      ImageView playPause = rootView.findViewById(R.id.play_pause);
      if (playPause == null) {
        break missingId;
      }

      missingId = "previewPanel";
      LinearLayout previewPanel = rootView.findViewById(R.id.preview_panel);
      if (previewPanel == null) {
        break missingId;
      }

      missingId = "recordState";
      CardView recordState = rootView.findViewById(R.id.record_state);
      if (recordState == null) {
        break missingId;
      }

      missingId = "recorderWaveView";
      RecordWaveView recorderWaveView = rootView.findViewById(R.id.recorderWaveView);
      if (recorderWaveView == null) {
        break missingId;
      }

      missingId = "recovery";
      ImageView recovery = rootView.findViewById(R.id.recovery);
      if (recovery == null) {
        break missingId;
      }

      missingId = "savePanel";
      LinearLayout savePanel = rootView.findViewById(R.id.save_panel);
      if (savePanel == null) {
        break missingId;
      }

      missingId = "state";
      CardView state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      missingId = "stop";
      ImageView stop = rootView.findViewById(R.id.stop);
      if (stop == null) {
        break missingId;
      }

      missingId = "timer";
      Chronometer timer = rootView.findViewById(R.id.timer);
      if (timer == null) {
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

      // Likewise, absence of R.id.tv_record_state is reported as "tvRecordState".
      missingId = "tvRecordState";
      TextView tvRecordState = rootView.findViewById(R.id.tv_record_state);
      if (tvRecordState == null) {
        break missingId;
      }

      // Reached only if every lookup above returned non-null. The cast to LinearLayout is the last
      // check and throws a ClassCastException for any other root type.
      return new ActivityAudioRecordBinding((LinearLayout) rootView, appbar, bit, channel, close,
          des, filename, hz, list, model, playPause, previewPanel, recordState, recorderWaveView,
          recovery, savePanel, state, stop, timer, title, toolbar, tvRecordState);
    }
    // Reached only through a break. If stop and timer are both missing, the lookups stop at stop,
    // so only "stop" is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
