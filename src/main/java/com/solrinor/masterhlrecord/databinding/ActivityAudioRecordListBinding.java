/*
 * Binds the activity_audio_record_list layout's views to typed final fields. inflate creates the
 * tree and passes its root to bind. bind looks up twelve IDs in order and constructs the binding
 * only after all of them are found. Otherwise it throws a NullPointerException naming the first
 * missing field. Unlike the other screens, this layout's root is a RelativeLayout, which is the
 * type getRoot returns.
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

public final class ActivityAudioRecordListBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's top element must be one or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the private constructor, from a lookup in bind that has
   * already ruled out null.
   */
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

  @NonNull
  public final AppCompatCheckBox selectall;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, always with fully checked arguments in field order.
   */
  private ActivityAudioRecordListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAudioRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root rather than the parent, which bind
    // requires. addView then attaches it when asked, and a null parent with attachToParent true
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_audio_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecordListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // A break from this labeled block skips the return and reaches the throw, carrying the name
    // set just before the null lookup.
    missingId: {
      missingId = "allpanel";
      LinearLayout allpanel = rootView.findViewById(R.id.allpanel);
      if (allpanel == null) {
        break missingId;
      }

      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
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

      // missingId carries the field name, so a missing R.id.empty_group is reported as
      // "emptyGroup".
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
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "selectall";
      AppCompatCheckBox selectall = rootView.findViewById(R.id.selectall);
      if (selectall == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The RelativeLayout cast comes last, so a
      // wrongly typed root fails here with a ClassCastException.
      return new ActivityAudioRecordListBinding((RelativeLayout) rootView, allpanel, appbar, bottom,
          close, delete, edit, emptyGroup, nscroller, recyclerView, selectall, title, toolbar);
    }
    // Only the first missing view in field order is named. If both selectall and title are absent,
    // the message names only "selectall".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
