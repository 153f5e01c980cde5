/*
 * Binds the views of the activity_vip_history layout, a RelativeLayout root, to four non-null
 * fields. Both inflate methods pass through bind. bind checks the ids in order and builds the
 * binding only when none is missing, otherwise it throws with the field name of the first absent
 * view.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class ActivityVipHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView vipHistory;

  /**
   * Parameter order must match the call in bind; the constructor itself checks nothing.
   */
  private ActivityVipHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton close,
      @NonNull NestedScrollView scroller, @NonNull TextView title,
      @NonNull RecyclerView vipHistory) {
    this.rootView = rootView;
    this.close = close;
    this.scroller = scroller;
    this.title = title;
    this.vipHistory = vipHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new root rather than the parent. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_vip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    // Lookups run close, scroller, title, vipHistory. The first null jumps past the return to the
    // throw.
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        missingId = "close";
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = rootView.findViewById(id);
      if (scroller == null) {
        missingId = "scroller";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // A missing R.id.vip_history is reported as "vipHistory", the field name, not the resource
      // name.
      id = R.id.vip_history;
      RecyclerView vipHistory = rootView.findViewById(id);
      if (vipHistory == null) {
        missingId = "vipHistory";
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityVipHistoryBinding((RelativeLayout) rootView, close, scroller, title,
          vipHistory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
