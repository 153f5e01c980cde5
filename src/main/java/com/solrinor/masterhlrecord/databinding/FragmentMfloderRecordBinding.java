package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * A view binding class for the layout resource {@code fragment_mfloder_record.xml}.
 */
public final class FragmentMfloderRecordBinding implements ViewBinding {
  /**
   * Root of fragment_mfloder_record.xml. It must remain a RelativeLayout, because bind casts the
   * passed view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final RelativeLayout emptyGroup;

  @NonNull
  public final NestedScrollView nscroller;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView topbar;

  /**
   * Created only by bind after all six child views were found, so every field is non-null.
   */
  private FragmentMfloderRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearText, @NonNull RelativeLayout emptyGroup,
      @NonNull NestedScrollView nscroller, @NonNull RecyclerView recyclerView,
      @NonNull EditText search, @NonNull CardView topbar) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.emptyGroup = emptyGroup;
    this.nscroller = nscroller;
    this.recyclerView = recyclerView;
    this.search = search;
    this.topbar = topbar;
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
  public static FragmentMfloderRecordBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentMfloderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. A non-null parent only supplies layout params, and the
    // inflated view, not the parent, is bound.
    View root = inflater.inflate(R.layout.fragment_mfloder_record, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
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
  public static FragmentMfloderRecordBinding bind(@NonNull View view) {
    // Holds the name of the current lookup, so the exception below names the first view that is
    // missing.
    String missingId;
    missingId:
    {
      missingId = "clearText";
      ImageView clearText = view.findViewById(R.id.clear_text);
      if (clearText == null) {
        break missingId;
      }

      missingId = "emptyGroup";
      // If an id belongs to a view of a different class, the implicit cast on assignment throws
      // ClassCastException.
      RelativeLayout emptyGroup = view.findViewById(R.id.empty_group);
      if (emptyGroup == null) {
        break missingId;
      }

      missingId = "nscroller";
      NestedScrollView nscroller = view.findViewById(R.id.nscroller);
      if (nscroller == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "search";
      EditText search = view.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "topbar";
      CardView topbar = view.findViewById(R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      // Cast last. A root that is not a RelativeLayout throws ClassCastException even when every
      // child was found.
      return new FragmentMfloderRecordBinding((RelativeLayout) view, clearText, emptyGroup,
          nscroller, recyclerView, search, topbar);
    }
    // Reports the field name: a missing R.id.clear_text appears as "clearText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
