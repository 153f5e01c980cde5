/*
 * Holds typed references to the six required children of the activity_transition_call layout.
 * inflate builds the tree and passes its root to bind. bind looks up msg, parent, progress, rely,
 * target and tips in that order and throws on the first one not found; otherwise it returns a
 * binding whose root is the layout's LinearLayout.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for activity_transition_call: the relay and target numbers and the call state.
 */
public final class ActivityTransitionCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  /**
   * Typed as plain View, so any subclass-specific method needs a cast. It is separate from the
   * parent argument of inflate, which is the container the root gets added to.
   */
  @NonNull
  public final View parent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rely;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView tips;

  private ActivityTransitionCallBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull View parent, @NonNull ProgressBar progress, @NonNull TextView rely,
      @NonNull TextView target, @NonNull TextView tips) {
    this.rootView = rootView;
    this.msg = msg;
    this.parent = parent;
    this.progress = progress;
    this.rely = rely;
    this.target = target;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransitionCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransitionCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind needs to
    // search and cast. Attaching is done by hand below, and a true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_transition_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name, so a tree missing both progress and tips
   * reports only "progress".
   */
  @NonNull
  public static ActivityTransitionCallBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "parent";
      View parent = rootView.findViewById(R.id.parent);
      if (parent == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "rely";
      TextView rely = rootView.findViewById(R.id.rely);
      if (rely == null) {
        break missingId;
      }

      missingId = "target";
      TextView target = rootView.findViewById(R.id.target);
      if (target == null) {
        break missingId;
      }

      missingId = "tips";
      TextView tips = rootView.findViewById(R.id.tips);
      if (tips == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when every id was
      // found.
      return new ActivityTransitionCallBinding((LinearLayout) rootView, msg, parent, progress, rely,
          target, tips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
