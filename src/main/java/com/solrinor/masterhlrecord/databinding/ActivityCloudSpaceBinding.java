/*
 * Binds the activity_cloud_space layout, whose root is a LinearLayout, to seventeen final view
 * fields. inflate builds the tree, optionally adds it to a parent, then calls bind. bind runs
 * seventeen findViewById lookups in alphabetical field order and either returns a fully populated
 * binding or throws a NullPointerException naming the first absent id. Once built, the binding
 * only holds references and never repeats a lookup.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

/**
 * Holds direct references to the views of R.layout.activity_cloud_space. bind guarantees every
 * field is non-null.
 */
public final class ActivityCloudSpaceBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it with its concrete LinearLayout type, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * alipay and wxpay are both AppCompatRadioButton. The binding only holds them, and nothing here
   * groups them or sets which one is checked.
   */
  @NonNull
  public final AppCompatRadioButton alipay;

  @NonNull
  public final LinearLayout alipaypanel;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView forever;

  @NonNull
  public final TextView month;

  /**
   * bind only locates this RecyclerView and configures nothing on it, so adapter setup stays with
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sithen;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button upload;

  @NonNull
  public final AppCompatRadioButton wxpay;

  @NonNull
  public final LinearLayout wxpaypanel;

  @NonNull
  public final TextView year;

  /**
   * Private, so bind is the only way to get an instance, and every field is assigned once from a
   * non-null lookup. The argument order must match the call in bind. Many parameters share the
   * TextView type, so swapping two of them would still compile but bind the wrong views.
   */
  private ActivityCloudSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton alipay, @NonNull LinearLayout alipaypanel,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull Button done,
      @NonNull TextView empty, @NonNull TextView forever, @NonNull TextView month,
      @NonNull RecyclerView recyclerView, @NonNull TextView sithen, @NonNull TextView space,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull Button upload,
      @NonNull AppCompatRadioButton wxpay, @NonNull LinearLayout wxpaypanel, @NonNull TextView year)
      {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipaypanel = alipaypanel;
    this.appbar = appbar;
    this.close = close;
    this.done = done;
    this.empty = empty;
    this.forever = forever;
    this.month = month;
    this.recyclerView = recyclerView;
    this.sithen = sithen;
    this.space = space;
    this.title = title;
    this.toolbar = toolbar;
    this.upload = upload;
    this.wxpay = wxpay;
    this.wxpaypanel = wxpaypanel;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops the
    // inflater from attaching. The addView below attaches instead and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cloud_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudSpaceBinding bind(@NonNull View rootView) {
    // Each name is set before its lookup, so the error names the first absent view.
    String missingId;
    missingId: {
      // Lookups run in the order of the field list. For example, if both done and year are
      // missing, the error names done because done is checked first.
      missingId = "alipay";
      AppCompatRadioButton alipay = rootView.findViewById(R.id.alipay);
      if (alipay == null) {
        break missingId;
      }

      missingId = "alipaypanel";
      LinearLayout alipaypanel = rootView.findViewById(R.id.alipaypanel);
      if (alipaypanel == null) {
        break missingId;
      }

      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      missingId = "empty";
      TextView empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }

      missingId = "forever";
      TextView forever = rootView.findViewById(R.id.forever);
      if (forever == null) {
        break missingId;
      }

      missingId = "month";
      TextView month = rootView.findViewById(R.id.month);
      if (month == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "sithen";
      TextView sithen = rootView.findViewById(R.id.sithen);
      if (sithen == null) {
        break missingId;
      }

      missingId = "space";
      TextView space = rootView.findViewById(R.id.space);
      if (space == null) {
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

      missingId = "upload";
      Button upload = rootView.findViewById(R.id.upload);
      if (upload == null) {
        break missingId;
      }

      missingId = "wxpay";
      AppCompatRadioButton wxpay = rootView.findViewById(R.id.wxpay);
      if (wxpay == null) {
        break missingId;
      }

      missingId = "wxpaypanel";
      LinearLayout wxpaypanel = rootView.findViewById(R.id.wxpaypanel);
      if (wxpaypanel == null) {
        break missingId;
      }

      missingId = "year";
      TextView year = rootView.findViewById(R.id.year);
      if (year == null) {
        break missingId;
      }

      // The cast assumes the passed root is the layout's LinearLayout. Binding a different view
      // whose tree happens to carry all seventeen ids fails here with ClassCastException instead.
      return new ActivityCloudSpaceBinding((LinearLayout) rootView, alipay, alipaypanel, appbar,
          close, done, empty, forever, month, recyclerView, sithen, space, title, toolbar, upload,
          wxpay, wxpaypanel, year);
    }
    // Only reached by a break. missingId then holds the name set just before the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
