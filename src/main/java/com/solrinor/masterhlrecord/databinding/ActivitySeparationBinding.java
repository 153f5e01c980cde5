/*
 * Gives typed, non-null references to the views of the activity_separation layout, which include a
 * RecyclerView inside a SmartRefreshLayout. Either inflate overload inflates the layout and hands
 * the view to bind, or bind is called on a view inflated elsewhere. bind resolves all 14 required
 * children by id, throws on the first one missing, and only then builds an instance. So a
 * constructed binding never holds a null view, and each call returns a new object.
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

/**
 * Fields are final and assigned only in the private constructor, which is reached only after bind
 * has found every view.
 */
public final class ActivitySeparationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout, and returned unchanged by getRoot.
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

  /**
   * This type comes from the scwang smart refresh library, so the layout must declare that same
   * class under R.id.refresh, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatCheckBox selectall;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout vocalselectfile;

  /**
   * Fourteen positional view parameters follow the root. Same-typed neighbours, such as the
   * TextViews edit and title or the RelativeLayouts emptyGroup and vocalselectfile, could be
   * swapped without a compile error, so keep the order aligned with the call in bind.
   */
  private ActivitySeparationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allpanel, @NonNull AppBarLayout appbar, @NonNull CardView bottom,
      @NonNull ImageButton close, @NonNull LinearLayout delete, @NonNull TextView edit,
      @NonNull RelativeLayout emptyGroup, @NonNull NestedScrollView nscroller,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull AppCompatCheckBox selectall, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout vocalselectfile) {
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
    this.title = title;
    this.toolbar = toolbar;
    this.vocalselectfile = vocalselectfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind. The narrower return type is a legal override of
    // ViewBinding's getRoot.
    return rootView;
  }

  @NonNull
  public static ActivitySeparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are created for the top element, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so layout params can be built from it, but never lets the inflater attach.
    // Attaching happens once, below, only when requested.
    View root = inflater.inflate(R.layout.activity_separation, parent, false);
    if (attachToParent) {
      // parent is not null-checked, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeparationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingView;
    // A failed lookup breaks out to the throw with missingView naming that view. Lookups run in
    // field-name order, so if both delete and title were missing, only delete is reported.
    missingId: {
      id = R.id.allpanel;
      missingView = "allpanel";
      LinearLayout allpanel = rootView.findViewById(id);
      if (allpanel == null) {
        break missingId;
      }

      id = R.id.appbar;
      missingView = "appbar";
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom;
      missingView = "bottom";
      CardView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      missingView = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      missingView = "delete";
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      missingView = "edit";
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // The message would say emptyGroup, the field name, not empty_group, the resource name.
      id = R.id.empty_group;
      missingView = "emptyGroup";
      RelativeLayout emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.nscroller;
      missingView = "nscroller";
      NestedScrollView nscroller = rootView.findViewById(id);
      if (nscroller == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingView = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      missingView = "refresh";
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.selectall;
      missingView = "selectall";
      AppCompatCheckBox selectall = rootView.findViewById(id);
      if (selectall == null) {
        break missingId;
      }

      id = R.id.title;
      missingView = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingView = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vocalselectfile;
      missingView = "vocalselectfile";
      RelativeLayout vocalselectfile = rootView.findViewById(id);
      if (vocalselectfile == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded. A top view that is not a RelativeLayout fails
      // here with a ClassCastException rather than the missing-view message.
      return new ActivitySeparationBinding((RelativeLayout) rootView, allpanel, appbar, bottom,
          close, delete, edit, emptyGroup, nscroller, recyclerView, refresh, selectall, title,
          toolbar, vocalselectfile);
    }
    // Only reachable by a break. The unchecked exception carries the name of the first missing
    // view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
