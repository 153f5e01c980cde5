package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout resource {@code fragment_call_record.xml}.
 */
public final class FragmentCallRecordBinding implements ViewBinding {
  /**
   * Top view of fragment_call_record.xml. bind casts the view it is given to RelativeLayout, so
   * this type must change together with the layout's root tag.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final RelativeLayout emptyGroup;

  @NonNull
  public final LinearLayout floatTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Only bind calls this, and only after every child below was found, so no field of a binding is
   * ever null.
   */
  private FragmentCallRecordBinding(@NonNull RelativeLayout rootView, @NonNull CardView bottom,
      @NonNull LinearLayout delete, @NonNull RelativeLayout emptyGroup,
      @NonNull LinearLayout floatTip, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.delete = delete;
    this.emptyGroup = emptyGroup;
    this.floatTip = floatTip;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   */
  @NonNull
  public static FragmentCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater       The LayoutInflater used to inflate the layout.
   * @param parent         The ViewGroup whose layout parameters are used.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   */
  @NonNull
  public static FragmentCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when asked to. A non-null parent still supplies layout
    // params for the root, and the root view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_call_record, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an already inflated layout.
   *
   * @param view The root view of the inflated layout.
   * @return The binding holding the layout's views.
   * @throws NullPointerException if a required view cannot be found.
   */
  @NonNull
  public static FragmentCallRecordBinding bind(@NonNull View view) {
    // Set before each lookup, so a break out of the block reports the first view that was not
    // found.
    String missingId;
    missingId:
    {
      missingId = "bottom";
      CardView bottom = view.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      missingId = "delete";
      LinearLayout delete = view.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "emptyGroup";
      RelativeLayout emptyGroup = view.findViewById(R.id.empty_group);
      if (emptyGroup == null) {
        break missingId;
      }

      missingId = "floatTip";
      LinearLayout floatTip = view.findViewById(R.id.float_tip);
      if (floatTip == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refresh";
      SmartRefreshLayout refresh = view.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed. A root of another type throws
      // ClassCastException, not the NullPointerException below.
      return new FragmentCallRecordBinding((RelativeLayout) view, bottom, delete, emptyGroup,
          floatTip, recyclerView, refresh);
    }
    // The message names the field, not the resource. A missing R.id.empty_group is reported as
    // "emptyGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
