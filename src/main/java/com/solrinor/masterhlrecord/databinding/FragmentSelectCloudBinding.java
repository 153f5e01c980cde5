/*
 * Wraps the fragment_select_cloud layout in typed references to its empty_group layout, its nested
 * scroll view and its recycler view, all beneath a RelativeLayout root. inflate creates the view
 * tree, and bind resolves the three ids in a fixed order, throwing a NullPointerException that
 * names the first one absent. Only a complete set reaches the private constructor, so the fields
 * are never null.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class FragmentSelectCloudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.empty_group. The error message uses the field name "emptyGroup", not the
   * resource id name.
   */
  @NonNull
  public final RelativeLayout emptyGroup;

  @NonNull
  public final NestedScrollView nscroller;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSelectCloudBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyGroup, @NonNull NestedScrollView nscroller,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.nscroller = nscroller;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params. When attachToParent is true,
    // the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_select_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCloudBinding bind(@NonNull View rootView) {
    String missingId;
    // If empty_group and nscroller are found but recyclerView is not, the break leaves missingId
    // as "recyclerView" and the exception names it.
    missingId: {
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
      // The playlist binding also looks up R.id.recyclerView. findViewById searches only this root
      // and its descendants, so this call finds this layout's list.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast still requires the root passed to
      // bind to be a RelativeLayout.
      return new FragmentSelectCloudBinding((RelativeLayout) rootView, emptyGroup, nscroller,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
