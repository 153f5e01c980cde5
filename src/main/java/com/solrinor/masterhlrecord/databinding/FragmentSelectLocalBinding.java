/*
 * Collects typed references to the ten views that the fragment_select_local layout must contain
 * beneath its LinearLayout root, among them an EditText, an ImageView, a HorizontalScrollView, a
 * NestedScrollView and a RecyclerView. inflate produces the view tree and passes its root to bind.
 * bind checks the ids one after another and either builds the binding from all ten or throws for
 * the first one missing. The fields are final and public, so callers read views directly from the
 * binding for as long as they hold it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class FragmentSelectLocalBinding implements ViewBinding {
  /**
   * Not looked up by id: this is the view passed to bind, cast to LinearLayout.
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
  public final LinearLayout floderWx;

  @NonNull
  public final NestedScrollView nscroller;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Although named scroller, this field is a LinearLayout, not a scroll view; its type is taken
   * from R.id.scroller in this layout. It differs from the ScrollView field of the same name in
   * the tool layout binding.
   */
  @NonNull
  public final LinearLayout scroller;

  @NonNull
  public final EditText search;

  @NonNull
  public final HorizontalScrollView selectScroller;

  /**
   * Private, and every argument is non-null, because bind calls this only after each lookup has
   * succeeded.
   */
  private FragmentSelectLocalBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearText,
      @NonNull LinearLayout floderAll, @NonNull LinearLayout floderBackground,
      @NonNull LinearLayout floderQq, @NonNull LinearLayout floderWx,
      @NonNull NestedScrollView nscroller, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout scroller, @NonNull EditText search,
      @NonNull HorizontalScrollView selectScroller) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.floderAll = floderAll;
    this.floderBackground = floderBackground;
    this.floderQq = floderQq;
    this.floderWx = floderWx;
    this.nscroller = nscroller;
    this.recyclerView = recyclerView;
    this.scroller = scroller;
    this.search = search;
    this.selectScroller = selectScroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. Attaching happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLocalBinding bind(@NonNull View rootView) {
    // Tracks the view currently being looked up. For example, if clearText and floderAll resolve
    // but R.id.floder_background does not, the break leaves this as "floderBackground" and the
    // remaining seven ids are never checked.
    String missingId;
    missingId: {
      missingId = "clearText";
      ImageView clearText = rootView.findViewById(R.id.clear_text);
      if (clearText == null) {
        break missingId;
      }

      missingId = "floderAll";
      LinearLayout floderAll = rootView.findViewById(R.id.floder_all);
      if (floderAll == null) {
        break missingId;
      }

      missingId = "floderBackground";
      LinearLayout floderBackground = rootView.findViewById(R.id.floder_background);
      if (floderBackground == null) {
        break missingId;
      }

      missingId = "floderQq";
      LinearLayout floderQq = rootView.findViewById(R.id.floder_qq);
      if (floderQq == null) {
        break missingId;
      }

      missingId = "floderWx";
      LinearLayout floderWx = rootView.findViewById(R.id.floder_wx);
      if (floderWx == null) {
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

      missingId = "scroller";
      LinearLayout scroller = rootView.findViewById(R.id.scroller);
      if (scroller == null) {
        break missingId;
      }

      missingId = "search";
      EditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "selectScroller";
      HorizontalScrollView selectScroller = rootView.findViewById(R.id.selectScroller);
      if (selectScroller == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast can still throw
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentSelectLocalBinding((LinearLayout) rootView, clearText, floderAll,
          floderBackground, floderQq, floderWx, nscroller, recyclerView, scroller, search,
          selectScroller);
    }
    // The message appends the field-style name held in missingId, such as "selectScroller", not
    // the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
