/*
 * Binds the item_vip_history layout: its LinearLayout root plus four TextViews, numstr, payway,
 * subject and time. A caller either inflates a fresh copy through one of the inflate overloads or
 * passes an already inflated view to bind. Both paths return an object only after all four views
 * are found; otherwise a NullPointerException names the missing one.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * VIP购买记录 item
 */
public final class ItemVipHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numstr;

  @NonNull
  public final TextView payway;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView time;

  private ItemVipHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView numstr,
      @NonNull TextView payway, @NonNull TextView subject, @NonNull TextView time) {
    this.rootView = rootView;
    this.numstr = numstr;
    this.payway = payway;
    this.subject = subject;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipHistoryBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order numstr, payway, subject, time, and a break exits at the first null.
    // So when both payway and time are missing, only payway is reported.
    missingId: {
      id = R.id.numstr;
      missingId = "numstr";
      TextView numstr = rootView.findViewById(id);
      if (numstr == null) {
        break missingId;
      }

      id = R.id.payway;
      missingId = "payway";
      TextView payway = rootView.findViewById(id);
      if (payway == null) {
        break missingId;
      }

      id = R.id.subject;
      missingId = "subject";
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.time;
      missingId = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ItemVipHistoryBinding((LinearLayout) rootView, numstr, payway, subject, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
