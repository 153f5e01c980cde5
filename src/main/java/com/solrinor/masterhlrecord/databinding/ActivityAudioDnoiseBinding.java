/*
 * Gives typed access to the root and fourteen views of the activity_audio_dnoise layout. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up every view by id
 * in a fixed order and calls the private constructor only when all of them are found, so a built
 * binding never holds a null view. The first failed lookup ends bind with a NullPointerException
 * that names that view. getRoot returns the same root view that bind was given.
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
 * Binding for activity_audio_dnoise: the three pickers (denoise and gain, denoise, gain) above the
 * task list and its edit bar.
 */
public final class ActivityAudioDnoiseBinding implements ViewBinding {
  /**
   * The root view bind received, which getRoot returns unchanged; it is never null once the
   * binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout agcselectfile;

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
   * Looked up through the id empty_group; the field name is that id in camel case, and the
   * camel-case form is what a failed lookup reports.
   */
  @NonNull
  public final RelativeLayout emptyGroup;

  @NonNull
  public final NestedScrollView nscroller;

  @NonNull
  public final RelativeLayout nsselectfile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatCheckBox selectall;

  @NonNull
  public final RelativeLayout selectfile;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * fourteen references and does nothing else.
   */
  private ActivityAudioDnoiseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout agcselectfile, @NonNull LinearLayout allpanel,
      @NonNull CardView bottom, @NonNull ImageButton close, @NonNull LinearLayout delete,
      @NonNull TextView edit, @NonNull RelativeLayout emptyGroup,
      @NonNull NestedScrollView nscroller, @NonNull RelativeLayout nsselectfile,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull AppCompatCheckBox selectall, @NonNull RelativeLayout selectfile,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agcselectfile = agcselectfile;
    this.allpanel = allpanel;
    this.bottom = bottom;
    this.close = close;
    this.delete = delete;
    this.edit = edit;
    this.emptyGroup = emptyGroup;
    this.nscroller = nscroller;
    this.nsselectfile = nsselectfile;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.selectall = selectall;
    this.selectfile = selectfile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioDnoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means LayoutInflater ignores the root's own layout_width and layout_height
    // attributes, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDnoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A real parent lets the inflater build LayoutParams for the root, while attaching is done
    // separately below; parent must be non-null whenever attachToParent is true, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_dnoise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDnoiseBinding bind(@NonNull View rootView) {
    // Holds the field name of the view currently being looked up, so that an early exit from the
    // labelled block knows which view was absent.
    String missingId;
    // Each null lookup breaks out of this block straight to the throw after it, and only a pass in
    // which all fourteen lookups succeed reaches the return inside. Lookups run in alphabetical
    // order of field name, so when several views are absent only the first in that order is
    // reported. For example, if R.id.close is absent, the first three lookups pass, missingId is
    // "close" at the break, and the message reads "Missing required view with ID: close".
    missingId: {
      missingId = "agcselectfile";
      RelativeLayout agcselectfile = rootView.findViewById(R.id.agcselectfile);
      if (agcselectfile == null) {
        break missingId;
      }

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
      RelativeLayout emptyGroup = rootView.findViewById(R.id.empty_group);
      if (emptyGroup == null) {
        break missingId;
      }

      missingId = "nscroller";
      NestedScrollView nscroller = rootView.findViewById(R.id.nscroller);
      if (nscroller == null) {
        break missingId;
      }

      missingId = "nsselectfile";
      RelativeLayout nsselectfile = rootView.findViewById(R.id.nsselectfile);
      if (nsselectfile == null) {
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

      missingId = "selectfile";
      RelativeLayout selectfile = rootView.findViewById(R.id.selectfile);
      if (selectfile == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // All fourteen views are non-null here; if the layout's top element is not a LinearLayout,
      // this cast throws a ClassCastException instead of the missing-view error.
      return new ActivityAudioDnoiseBinding((LinearLayout) rootView, agcselectfile, allpanel,
          bottom, close, delete, edit, emptyGroup, nscroller, nsselectfile, recyclerView, refresh,
          selectall, selectfile, toolbar);
    }
    // Reached only through a break, with missingId still holding the field name set just before
    // the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
