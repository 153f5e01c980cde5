/*
 * Gives typed access to the views of the activity_file_select layout, among them a ViewPager, a
 * plain View named indicator, two LinearLayouts and two TextViews. Callers get an instance from
 * inflate or bind. bind fetches the eleven required views in a fixed order, then either builds the
 * instance with all of them or throws NullPointerException naming the first one absent.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

public final class ActivityFileSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  /**
   * Declared as plain View, so bind accepts any view class under this ID without a cast failure.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout local;

  @NonNull
  public final ImageButton open;

  @NonNull
  public final LinearLayout record;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller, and it passes no null argument.
   */
  private ActivityFileSelectBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull View indicator, @NonNull LinearLayout local,
      @NonNull ImageButton open, @NonNull LinearLayout record, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topbar, @NonNull TextView tvLocal, @NonNull TextView tvRecord,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.indicator = indicator;
    this.local = local;
    this.open = open;
    this.record = record;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.tvLocal = tvLocal;
    this.tvRecord = tvRecord;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's root rather than parent, which bind
    // needs for its lookups and cast. Attaching happens manually next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileSelectBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the view currently being looked up; a break from the block carries that
    // name to the throw.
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

      missingId = "indicator";
      View indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "local";
      LinearLayout local = rootView.findViewById(R.id.local);
      if (local == null) {
        break missingId;
      }

      missingId = "open";
      ImageButton open = rootView.findViewById(R.id.open);
      if (open == null) {
        break missingId;
      }

      missingId = "record";
      LinearLayout record = rootView.findViewById(R.id.record);
      if (record == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "topbar";
      RelativeLayout topbar = rootView.findViewById(R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      // The message uses the field name tvLocal although the ID looked up is tv_local; the same
      // holds for tvRecord and viewPager.
      missingId = "tvLocal";
      TextView tvLocal = rootView.findViewById(R.id.tv_local);
      if (tvLocal == null) {
        break missingId;
      }

      missingId = "tvRecord";
      TextView tvRecord = rootView.findViewById(R.id.tv_record);
      if (tvRecord == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other class throws ClassCastException
      // here, even after all lookups passed.
      return new ActivityFileSelectBinding((LinearLayout) rootView, appbar, close, indicator, local,
          open, record, toolbar, topbar, tvLocal, tvRecord, viewPager);
    }
    // With indicator and viewPager both missing, only indicator is reported, since checks stop at
    // the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
