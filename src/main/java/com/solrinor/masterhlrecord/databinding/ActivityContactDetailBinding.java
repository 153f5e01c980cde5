/*
 * Gives typed access to the views of the activity_contact_detail layout. Both inflate methods end
 * in bind, which can also be called on a view inflated elsewhere. bind looks up every required ID
 * under the root, stops at the first one it cannot find and throws, and only when all are found
 * calls the private constructor, so no instance ever holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

public final class ActivityContactDetailBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast there to LinearLayout; a top-level view of another
   * class makes that cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final RelativeLayout emptyGroup;

  @NonNull
  public final TextView first;

  @NonNull
  public final LinearLayout fpanel;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityContactDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout call, @NonNull ImageButton close, @NonNull ImageButton delete,
      @NonNull RelativeLayout emptyGroup, @NonNull TextView first, @NonNull LinearLayout fpanel,
      @NonNull TextView name, @NonNull TextView phone, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.call = call;
    this.close = close;
    this.delete = delete;
    this.emptyGroup = emptyGroup;
    this.first = first;
    this.fpanel = fpanel;
    this.name = name;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view gets no container layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, the inflater would return parent itself, and
    // bind would search and cast the wrong view. The view is attached by hand afterwards, so
    // attachToParent true with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out of this labelled block leaves it naming
    // the view that was not found.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "call";
      LinearLayout call = rootView.findViewById(R.id.call);
      if (call == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "delete";
      ImageButton delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      // The reported name is emptyGroup, the field name, while the lookup uses empty_group, so
      // messages do not always match the XML spelling.
      missingId = "emptyGroup";
      RelativeLayout emptyGroup = rootView.findViewById(R.id.empty_group);
      if (emptyGroup == null) {
        break missingId;
      }

      missingId = "first";
      TextView first = rootView.findViewById(R.id.first);
      if (first == null) {
        break missingId;
      }

      missingId = "fpanel";
      LinearLayout fpanel = rootView.findViewById(R.id.fpanel);
      if (fpanel == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "phone";
      TextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityContactDetailBinding((LinearLayout) rootView, appbar, call, close, delete,
          emptyGroup, first, fpanel, name, phone, recyclerView, toolbar);
    }
    // Lookups run in a fixed order and the first miss ends them, so with both call and toolbar
    // absent the message ends in "call" and toolbar is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
