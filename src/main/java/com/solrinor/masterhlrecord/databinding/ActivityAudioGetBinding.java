/*
 * Gives typed access to the root and thirteen views of activity_audio_get. Either inflate overload
 * inflates that layout and passes the root to bind. bind resolves the views one by one in
 * alphabetical order of field name. Only when all thirteen are present does bind call the private
 * constructor, so no field of a returned binding is null. The first absent view stops bind with a
 * NullPointerException carrying that view's field name. getRoot hands back the exact root bind was
 * given.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solrinor.masterhlrecord.R;

/**
 * Binding for activity_audio_get: the local and URL pickers above the extraction task list and its
 * edit bar.
 */
public final class ActivityAudioGetBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot; bind casts it to LinearLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allpanel;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final TextView edit;

  /**
   * Bound through the id empty_group, whose camel-case form is both this field's name and the name
   * reported if the view is absent.
   */
  @NonNull
  public final RelativeLayout emptyGroup;

  @NonNull
  public final RelativeLayout localselectfile;

  @NonNull
  public final NestedScrollView nscroller;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatCheckBox selectall;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout urlselectfile;

  /**
   * Private and free of checks, because bind has already confirmed every argument is non-null
   * before calling it.
   */
  private ActivityAudioGetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allpanel,
      @NonNull CardView bottom, @NonNull ImageButton close, @NonNull LinearLayout delete,
      @NonNull TextView edit, @NonNull RelativeLayout emptyGroup,
      @NonNull RelativeLayout localselectfile, @NonNull NestedScrollView nscroller,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull AppCompatCheckBox selectall, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout urlselectfile) {
    this.rootView = rootView;
    this.allpanel = allpanel;
    this.bottom = bottom;
    this.close = close;
    this.delete = delete;
    this.edit = edit;
    this.emptyGroup = emptyGroup;
    this.localselectfile = localselectfile;
    this.nscroller = nscroller;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.selectall = selectall;
    this.toolbar = toolbar;
    this.urlselectfile = urlselectfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's own layout_width and layout_height are dropped
    // and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root get that parent's
    // LayoutParams, and the explicit addView then attaches it; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioGetBinding bind(@NonNull View rootView) {
    // Tracks which field is being resolved, so the throw below can name the view whose lookup came
    // back null.
    String missingId;
    // Each failed lookup breaks from this labelled block to the throw, skipping the return. For
    // example, if localselectfile is absent, the six lookups from allpanel to emptyGroup succeed,
    // missingId is "localselectfile" at the break, and the message is "Missing required view with
    // ID: localselectfile". With several views absent, only the alphabetically first field is
    // reported.
    missingId: {
      missingId = "allpanel";
      LinearLayout allpanel = rootView.findViewById(R.id.allpanel);
      if (allpanel == null) {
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

      missingId = "emptyGroup";
      // The id is empty_group while the reported name is emptyGroup, so the text of a missing-view
      // message does not match the XML id letter for letter.
      RelativeLayout emptyGroup = rootView.findViewById(R.id.empty_group);
      if (emptyGroup == null) {
        break missingId;
      }

      missingId = "localselectfile";
      RelativeLayout localselectfile = rootView.findViewById(R.id.localselectfile);
      if (localselectfile == null) {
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
      SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingId = "selectall";
      AppCompatCheckBox selectall = rootView.findViewById(R.id.selectall);
      if (selectall == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "urlselectfile";
      RelativeLayout urlselectfile = rootView.findViewById(R.id.urlselectfile);
      if (urlselectfile == null) {
        break missingId;
      }

      // At this point all thirteen views are non-null; a root that is not a LinearLayout still
      // throws a ClassCastException here.
      return new ActivityAudioGetBinding((LinearLayout) rootView, allpanel, bottom, close, delete,
          edit, emptyGroup, localselectfile, nscroller, recyclerView, refresh, selectall, toolbar,
          urlselectfile);
    }
    // Only a break reaches this line, so missingId always holds a name set inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
