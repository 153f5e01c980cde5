/*
 * Binds the activity_audio_transformat layout, whose root is a RelativeLayout, to fourteen typed
 * child-view fields, among them a RecyclerView inside a SmartRefreshLayout and a NestedScrollView.
 * The inflate overloads create the tree and delegate to bind, which finds each view by id and
 * builds the instance through the private constructor. A binding is returned only when every
 * lookup succeeded; otherwise bind throws NullPointerException naming the first field whose view
 * is absent.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAudioTransformatBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allpanel;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final RelativeLayout emptyGroup;

  @NonNull
  public final NestedScrollView nscroller;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatCheckBox selectall;

  @NonNull
  public final RelativeLayout selectfile;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the same order as the lookups in bind, and bind is the only caller, so no
   * field can be null.
   */
  private ActivityAudioTransformatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allpanel, @NonNull AppBarLayout appbar, @NonNull CardView bottom,
      @NonNull ImageButton close, @NonNull LinearLayout delete, @NonNull TextView edit,
      @NonNull RelativeLayout emptyGroup, @NonNull NestedScrollView nscroller,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull AppCompatCheckBox selectall, @NonNull RelativeLayout selectfile,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allpanel = allpanel;
    this.appbar = appbar;
    this.bottom = bottom;
    this.close = close;
    this.delete = delete;
    this.edit = edit;
    this.emptyGroup = emptyGroup;
    this.nscroller = nscroller;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.selectall = selectall;
    this.selectfile = selectfile;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root as RelativeLayout, matching the cast bind applied when it built this binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ActivityAudioTransformatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTransformatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout's own root, which bind needs.
    // Attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.activity_audio_transformat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTransformatBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its binding field name.
    String missingId;
    // A break from any lookup below skips the return and lands on the throw, with missingId naming
    // the view that was being sought.
    missingId: {
      missingId = "allpanel";
      LinearLayout allpanel = rootView.findViewById(R.id.allpanel);
      if (allpanel == null) {
        break missingId;
      }

      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "bottom";
      CardView bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "delete";
      LinearLayout delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "edit";
      TextView edit = rootView.findViewById(R.id.edit);
      if (edit == null) {
        break missingId;
      }

      // The view is looked up under id empty_group, but a failure reports emptyGroup, the field
      // name.
      missingId = "emptyGroup";
      RelativeLayout emptyGroup = rootView.findViewById(R.id.empty_group);
      if (emptyGroup == null) {
        break missingId;
      }

      missingId = "nscroller";
      NestedScrollView nscroller = rootView.findViewById(R.id.nscroller);
      if (nscroller == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refresh";
      // findViewById is generic, so the declared type here is checked only at this assignment. A
      // view under id refresh that is not a SmartRefreshLayout causes a ClassCastException here,
      // not the null check.
      SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingId = "selectall";
      AppCompatCheckBox selectall = rootView.findViewById(R.id.selectall);
      if (selectall == null) {
        break missingId;
      }

      missingId = "selectfile";
      RelativeLayout selectfile = rootView.findViewById(R.id.selectfile);
      if (selectfile == null) {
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

      // A root of any type other than RelativeLayout fails this cast, even though every child
      // lookup succeeded.
      return new ActivityAudioTransformatBinding((RelativeLayout) rootView, allpanel, appbar,
          bottom, close, delete, edit, emptyGroup, nscroller, recyclerView, refresh, selectall,
          selectfile, title, toolbar);
    }
    // Only a break reaches this line, so the message always names exactly one field, the first one
    // in lookup order whose view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
