/*
 * Binds the item_audiotransfer layout, whose LinearLayout root must contain four TextViews
 * (duration, name, status, time), an ImageButton with id more and a nested LinearLayout with id
 * parent. inflate produces the tree and bind resolves all six ids in the order listed before
 * building the binding, which cannot be changed afterwards. The first id not found stops bind with
 * a NullPointerException naming it.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class ItemAudiotransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final TextView name;

  /**
   * Shares its name with the ViewGroup parameter of inflate. It is an instance field, so inside
   * the static inflate the name parent always means the parameter.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  private ItemAudiotransferBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull ImageButton more, @NonNull TextView name, @NonNull LinearLayout parent,
      @NonNull TextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.duration = duration;
    this.more = more;
    this.name = name;
    this.parent = parent;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudiotransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent is the container passed in, not the layout's parent field. It must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ItemAudiotransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audiotransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiotransferBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "duration";
      TextView duration = rootView.findViewById(R.id.duration);
      if (duration == null) {
        break missingId;
      }

      missingId = "more";
      ImageButton more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "parent";
      // Found under the root through R.id.parent. It is a view inside the item layout, not the
      // container the item was inflated into.
      LinearLayout parent = rootView.findViewById(R.id.parent);
      if (parent == null) {
        break missingId;
      }

      missingId = "status";
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      // All six lookups succeeded. The root cast requires the view passed to bind to be a
      // LinearLayout.
      return new ItemAudiotransferBinding((LinearLayout) rootView, duration, more, name, parent,
          status, time);
    }
    // For example, a layout lacking R.id.status but holding the earlier four views produces
    // "Missing required view with ID: status", and time is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
