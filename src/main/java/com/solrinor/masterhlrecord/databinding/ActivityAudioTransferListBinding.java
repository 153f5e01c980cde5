/*
 * Binds the activity_audio_transfer_list layout. The inflate overloads build its RelativeLayout
 * tree and pass it to bind, which resolves twelve required child views by id and stores them in
 * public final fields. The fields and their lookup order match ActivityAudioTransferBinding's,
 * minus refresh and vocalselectfile, so this layout is bound without a SmartRefreshLayout. Binding
 * either returns a fully populated object or throws; it never returns a partial one.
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

public final class ActivityAudioTransferListBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind, so a root of another class fails with
   * ClassCastException.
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

  /**
   * Found under the snake_case resource id empty_group, while error messages use the field
   * spelling emptyGroup.
   */
  @NonNull
  public final RelativeLayout emptyGroup;

  @NonNull
  public final NestedScrollView nscroller;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatCheckBox selectall;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after all twelve views were
   * found.
   */
  private ActivityAudioTransferListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allpanel, @NonNull AppBarLayout appbar, @NonNull CardView bottom,
      @NonNull ImageButton close, @NonNull LinearLayout delete, @NonNull TextView edit,
      @NonNull RelativeLayout emptyGroup, @NonNull NestedScrollView nscroller,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatCheckBox selectall,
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
    this.selectall = selectall;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, where a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTransferListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    String name;
    // Lookups run in alphabetical field order. If both bottom and toolbar are missing, the break
    // at bottom comes first and bottom is reported.
    missingId: {
      id = R.id.allpanel;
      name = "allpanel";
      LinearLayout allpanel = rootView.findViewById(id);
      if (allpanel == null) {
        break missingId;
      }

      id = R.id.appbar;
      name = "appbar";
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom;
      name = "bottom";
      CardView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      name = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      name = "delete";
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      name = "edit";
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.empty_group;
      name = "emptyGroup";
      RelativeLayout emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.nscroller;
      name = "nscroller";
      NestedScrollView nscroller = rootView.findViewById(id);
      if (nscroller == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      name = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectall;
      name = "selectall";
      // Assigned as AppCompatCheckBox, so a view of another class under R.id.selectall fails with
      // ClassCastException instead of counting as missing.
      AppCompatCheckBox selectall = rootView.findViewById(id);
      if (selectall == null) {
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

      // Reached only when every lookup succeeded; the cast then requires a RelativeLayout root.
      return new ActivityAudioTransferListBinding((RelativeLayout) rootView, allpanel, appbar,
          bottom, close, delete, edit, emptyGroup, nscroller, recyclerView, selectall, title,
          toolbar);
    }
    // The message carries the field name of the first missing view, e.g. "Missing required view
    // with ID: nscroller".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
