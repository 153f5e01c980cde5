/*
 * Gives typed access to the twelve child views of the fragment_mfloder_local layout and its
 * LinearLayout root. Callers get an instance through either inflate overload, which inflates the
 * layout and delegates to bind, or by calling bind on a root they already have. bind resolves
 * every child by ID before constructing anything, so a returned binding never holds a null view.
 * The first child that cannot be found ends the lookup and raises NullPointerException naming it.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * A view binding class for the layout resource {@code fragment_mfloder_local.xml}.
 */
public final class FragmentMfloderLocalBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final LinearLayout floderAll;

  @NonNull
  public final LinearLayout floderBackground;

  @NonNull
  public final LinearLayout floderQq;

  @NonNull
  public final LinearLayout floderThis;

  @NonNull
  public final LinearLayout floderWx;

  @NonNull
  public final NestedScrollView nscroller;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scroller;

  @NonNull
  public final EditText search;

  @NonNull
  public final HorizontalScrollView selectScroller;

  @NonNull
  public final CardView topbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so all thirteen arguments are
   * non-null.
   */
  private FragmentMfloderLocalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearText, @NonNull LinearLayout floderAll,
      @NonNull LinearLayout floderBackground, @NonNull LinearLayout floderQq,
      @NonNull LinearLayout floderThis, @NonNull LinearLayout floderWx,
      @NonNull NestedScrollView nscroller, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout scroller, @NonNull EditText search,
      @NonNull HorizontalScrollView selectScroller, @NonNull CardView topbar) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.floderAll = floderAll;
    this.floderBackground = floderBackground;
    this.floderQq = floderQq;
    this.floderThis = floderThis;
    this.floderWx = floderWx;
    this.nscroller = nscroller;
    this.recyclerView = recyclerView;
    this.scroller = scroller;
    this.search = search;
    this.selectScroller = selectScroller;
    this.topbar = topbar;
  }

  /**
   * Returns the exact root passed to bind, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   */
  @NonNull
  public static FragmentMfloderLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout params.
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
  public static FragmentMfloderLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; with true, inflate would return
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_mfloder_local, parent, false);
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
  public static FragmentMfloderLocalBinding bind(@NonNull View view) {
    // Tracks the field name of the lookup in progress; any null result breaks out of the block
    // with this name still set for the exception.
    String missingId;
    missingId:
    {
      // Lookups run in declaration order, so if clear_text and search are both absent, the error
      // names clearText.
      missingId = "clearText";
      ImageView clearText = view.findViewById(R.id.clear_text);
      if (clearText == null) {
        break missingId;
      }

      missingId = "floderAll";
      LinearLayout floderAll = view.findViewById(R.id.floder_all);
      if (floderAll == null) {
        break missingId;
      }

      missingId = "floderBackground";
      LinearLayout floderBackground = view.findViewById(R.id.floder_background);
      if (floderBackground == null) {
        break missingId;
      }

      missingId = "floderQq";
      LinearLayout floderQq = view.findViewById(R.id.floder_qq);
      if (floderQq == null) {
        break missingId;
      }

      missingId = "floderThis";
      LinearLayout floderThis = view.findViewById(R.id.floder_this);
      if (floderThis == null) {
        break missingId;
      }

      missingId = "floderWx";
      LinearLayout floderWx = view.findViewById(R.id.floder_wx);
      if (floderWx == null) {
        break missingId;
      }

      missingId = "nscroller";
      NestedScrollView nscroller = view.findViewById(R.id.nscroller);
      if (nscroller == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // The field name and the XML id coincide here, so the error text matches the layout
      // attribute exactly.
      RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "scroller";
      LinearLayout scroller = view.findViewById(R.id.scroller);
      if (scroller == null) {
        break missingId;
      }

      missingId = "search";
      EditText search = view.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "selectScroller";
      // Like recyclerView, this ID keeps its camel-case spelling in the layout, so the field name
      // and resource name are identical.
      HorizontalScrollView selectScroller = view.findViewById(R.id.selectScroller);
      if (selectScroller == null) {
        break missingId;
      }

      missingId = "topbar";
      CardView topbar = view.findViewById(R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new FragmentMfloderLocalBinding((LinearLayout) view, clearText, floderAll,
          floderBackground, floderQq, floderThis, floderWx, nscroller, recyclerView, scroller,
          search, selectScroller, topbar);
    }
    // For example, a missing floder_wx view produces "Missing required view with ID: floderWx",
    // using the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
