/*
 * Binds the activity_audio_transfer layout, whose RelativeLayout root must contain fourteen
 * required child views. These include a RecyclerView, a NestedScrollView, a SmartRefreshLayout
 * from the scwang refresh library, a select-all AppCompatCheckBox and several containers. Both
 * inflate overloads create the tree and hand it to bind. bind looks up every child by id and calls
 * the private constructor only after all of them are found, so every public field of a returned
 * binding is non-null. A caller holding an already inflated tree can call bind directly.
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

public final class ActivityAudioTransferBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; getRoot exposes it with that same type.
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
   * This field and vocalselectfile are what this binding has beyond
   * ActivityAudioTransferListBinding, whose other twelve fields match these in name and type.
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
   * Only bind calls this, after all fourteen lookups have succeeded. The fields are final, so the
   * view references never change for the life of the binding.
   */
  private ActivityAudioTransferBinding(@NonNull RelativeLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityAudioTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately below. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTransferBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    String name;
    // Lookups go in alphabetical order of field name. If both delete and refresh are missing, the
    // first break happens at delete, and that is the name reported.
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

      // The resource id empty_group maps to the field emptyGroup. The message uses the field
      // spelling, so a missing view here reads "Missing required view with ID: emptyGroup".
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

      id = R.id.refresh;
      name = "refresh";
      // If the view under R.id.refresh is not a SmartRefreshLayout, the typed assignment throws
      // ClassCastException instead of breaking out as missing.
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.selectall;
      name = "selectall";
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

      id = R.id.vocalselectfile;
      name = "vocalselectfile";
      RelativeLayout vocalselectfile = rootView.findViewById(id);
      if (vocalselectfile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. A root of another class fails
      // here, after all children were found.
      return new ActivityAudioTransferBinding((RelativeLayout) rootView, allpanel, appbar, bottom,
          close, delete, edit, emptyGroup, nscroller, recyclerView, refresh, selectall, title,
          toolbar, vocalselectfile);
    }
    // name holds the last field attempted, which is the one whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
