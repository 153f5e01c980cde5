/*
 * Binds the views of the activity_real_time_speech layout to typed final fields, so an activity
 * can reach each one without repeated lookups. A caller either inflates the layout with one of the
 * two inflate methods, which pass the new tree on to bind, or hands an already inflated tree
 * straight to bind. bind looks up every required id in a fixed order. It stops at the first absent
 * one and throws a NullPointerException that names it. Only when every lookup succeeds does it
 * call the private constructor, which just stores the references. The top element of the layout
 * must be a RelativeLayout, because bind casts it to that type.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.RealTimeDataVIew;
import com.solrinor.masterhlrecord.widget.SquareButtun;

/**
 * Holds one reference per view with an id in the layout. The constructor is private, so bind is
 * the only way to get an instance, and the final fields keep a binding pointing at the same views
 * for as long as it lives.
 */
public final class ActivityRealTimeSpeechBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. It is kept apart from the public root
   * field, which is whatever bind finds under R.id.root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RealTimeDataVIew dataView;

  @NonNull
  public final SquareButtun fh1;

  @NonNull
  public final SquareButtun fh10;

  @NonNull
  public final SquareButtun fh11;

  @NonNull
  public final SquareButtun fh12;

  @NonNull
  public final SquareButtun fh13;

  @NonNull
  public final SquareButtun fh14;

  @NonNull
  public final SquareButtun fh15;

  @NonNull
  public final SquareButtun fh16;

  @NonNull
  public final SquareButtun fh17;

  @NonNull
  public final SquareButtun fh18;

  @NonNull
  public final SquareButtun fh19;

  @NonNull
  public final SquareButtun fh2;

  @NonNull
  public final SquareButtun fh20;

  @NonNull
  public final SquareButtun fh21;

  @NonNull
  public final SquareButtun fh22;

  @NonNull
  public final SquareButtun fh23;

  @NonNull
  public final SquareButtun fh24;

  /**
   * fh25 and fh26 are plain Buttons and fh8 is an ImageButton, while most fh fields are
   * SquareButtun. findViewById's result is cast to the field's type on assignment in bind, so the
   * layout element's class must match or bind fails with a ClassCastException.
   */
  @NonNull
  public final Button fh25;

  @NonNull
  public final Button fh26;

  @NonNull
  public final SquareButtun fh3;

  @NonNull
  public final SquareButtun fh4;

  @NonNull
  public final SquareButtun fh5;

  @NonNull
  public final SquareButtun fh6;

  @NonNull
  public final SquareButtun fh7;

  @NonNull
  public final ImageButton fh8;

  @NonNull
  public final SquareButtun fh9;

  @NonNull
  public final Button getmore;

  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout keybo;

  @NonNull
  public final TextView language;

  @NonNull
  public final ImageButton record;

  @NonNull
  public final LinearLayout recordWaiting;

  @NonNull
  public final TextView rest;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout selectWhere;

  @NonNull
  public final TextView state;

  @NonNull
  public final EditText text;

  @NonNull
  public final RelativeLayout tipsPanel;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout voicebo;

  @NonNull
  public final LinearLayout voicekeybo;

  /**
   * Parameters, like the fields, are sorted by name as strings, so fh10 comes before fh2. To add
   * or remove a view, change the parameter list, the assignments below and the argument list in
   * bind at the same position, or a view lands in the wrong field.
   */
  private ActivityRealTimeSpeechBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bottombar, @NonNull ImageButton close,
      @NonNull RealTimeDataVIew dataView, @NonNull SquareButtun fh1, @NonNull SquareButtun fh10,
      @NonNull SquareButtun fh11, @NonNull SquareButtun fh12, @NonNull SquareButtun fh13,
      @NonNull SquareButtun fh14, @NonNull SquareButtun fh15, @NonNull SquareButtun fh16,
      @NonNull SquareButtun fh17, @NonNull SquareButtun fh18, @NonNull SquareButtun fh19,
      @NonNull SquareButtun fh2, @NonNull SquareButtun fh20, @NonNull SquareButtun fh21,
      @NonNull SquareButtun fh22, @NonNull SquareButtun fh23, @NonNull SquareButtun fh24,
      @NonNull Button fh25, @NonNull Button fh26, @NonNull SquareButtun fh3,
      @NonNull SquareButtun fh4, @NonNull SquareButtun fh5, @NonNull SquareButtun fh6,
      @NonNull SquareButtun fh7, @NonNull ImageButton fh8, @NonNull SquareButtun fh9,
      @NonNull Button getmore, @NonNull View indicator, @NonNull LinearLayout keybo,
      @NonNull TextView language, @NonNull ImageButton record,
      @NonNull LinearLayout recordWaiting, @NonNull TextView rest, @NonNull RelativeLayout root,
      @NonNull TextView save, @NonNull LinearLayout selectWhere, @NonNull TextView state,
      @NonNull EditText text, @NonNull RelativeLayout tipsPanel, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull LinearLayout voicebo, @NonNull LinearLayout voicekeybo) {
    // No null checks happen here. The fields are non-null only because bind has already rejected
    // every missing view before calling this constructor.
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottombar = bottombar;
    this.close = close;
    this.dataView = dataView;
    this.fh1 = fh1;
    this.fh10 = fh10;
    this.fh11 = fh11;
    this.fh12 = fh12;
    this.fh13 = fh13;
    this.fh14 = fh14;
    this.fh15 = fh15;
    this.fh16 = fh16;
    this.fh17 = fh17;
    this.fh18 = fh18;
    this.fh19 = fh19;
    this.fh2 = fh2;
    this.fh20 = fh20;
    this.fh21 = fh21;
    this.fh22 = fh22;
    this.fh23 = fh23;
    this.fh24 = fh24;
    this.fh25 = fh25;
    this.fh26 = fh26;
    this.fh3 = fh3;
    this.fh4 = fh4;
    this.fh5 = fh5;
    this.fh6 = fh6;
    this.fh7 = fh7;
    this.fh8 = fh8;
    this.fh9 = fh9;
    this.getmore = getmore;
    this.indicator = indicator;
    this.keybo = keybo;
    this.language = language;
    this.record = record;
    this.recordWaiting = recordWaiting;
    this.rest = rest;
    this.root = root;
    this.save = save;
    this.selectWhere = selectWhere;
    this.state = state;
    this.text = text;
    this.tipsPanel = tipsPanel;
    this.title = title;
    this.toolbar = toolbar;
    this.voicebo = voicebo;
    this.voicekeybo = voicekeybo;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. This is the same top view that bind
   * received, so it can be passed on as the activity's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, layout parameters on the root element
   * are not resolved against a container, and the result stays unattached.
   */
  @NonNull
  public static ActivityRealTimeSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be null only when attachToParent is false. When attachToParent is true, a null
   * parent fails at the addView call with a NullPointerException.
   */
  @NonNull
  public static ActivityRealTimeSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own top view rather
    // than the parent. The parent is still used to build that view's layout parameters. The view
    // is then attached by hand, which keeps the object given to bind the same whether or not it
    // was attached.
    View root = inflater.inflate(R.layout.activity_real_time_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so lookups run on the final tree. The outcome is the
    // same either way, because the search covers only this subtree.
    return bind(root);
  }

  /**
   * Precondition: every id listed below must be present in rootView's subtree, and rootView must
   * be a RelativeLayout. The lookups do not check the second condition; only the cast in the final
   * constructor call does.
   */
  @NonNull
  public static ActivityRealTimeSpeechBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String idName;
    // Each lookup first records its name in idName and then leaves the labelled block with break
    // if the view is absent. The return at the block's end is the only successful exit, so
    // reaching the code after the block always means a lookup failed. For example, if appbar and
    // bottombar are found but R.id.close is not, idName is "close" when the break runs, and the
    // thrown message ends in "close".
    missingId: {
      idName = "appbar";
      // findViewById searches rootView and all its descendants. Its generic result takes the
      // declared local type, so a mismatched element class fails right here with a
      // ClassCastException rather than a null.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      idName = "bottombar";
      LinearLayout bottombar = rootView.findViewById(R.id.bottombar);
      if (bottombar == null) {
        break missingId;
      }

      idName = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      idName = "dataView";
      RealTimeDataVIew dataView = rootView.findViewById(R.id.dataView);
      if (dataView == null) {
        break missingId;
      }

      idName = "fh1";
      SquareButtun fh1 = rootView.findViewById(R.id.fh1);
      if (fh1 == null) {
        break missingId;
      }

      idName = "fh10";
      SquareButtun fh10 = rootView.findViewById(R.id.fh10);
      if (fh10 == null) {
        break missingId;
      }

      idName = "fh11";
      SquareButtun fh11 = rootView.findViewById(R.id.fh11);
      if (fh11 == null) {
        break missingId;
      }

      idName = "fh12";
      SquareButtun fh12 = rootView.findViewById(R.id.fh12);
      if (fh12 == null) {
        break missingId;
      }

      idName = "fh13";
      SquareButtun fh13 = rootView.findViewById(R.id.fh13);
      if (fh13 == null) {
        break missingId;
      }

      idName = "fh14";
      SquareButtun fh14 = rootView.findViewById(R.id.fh14);
      if (fh14 == null) {
        break missingId;
      }

      idName = "fh15";
      SquareButtun fh15 = rootView.findViewById(R.id.fh15);
      if (fh15 == null) {
        break missingId;
      }

      idName = "fh16";
      SquareButtun fh16 = rootView.findViewById(R.id.fh16);
      if (fh16 == null) {
        break missingId;
      }

      idName = "fh17";
      SquareButtun fh17 = rootView.findViewById(R.id.fh17);
      if (fh17 == null) {
        break missingId;
      }

      idName = "fh18";
      SquareButtun fh18 = rootView.findViewById(R.id.fh18);
      if (fh18 == null) {
        break missingId;
      }

      idName = "fh19";
      SquareButtun fh19 = rootView.findViewById(R.id.fh19);
      if (fh19 == null) {
        break missingId;
      }

      idName = "fh2";
      SquareButtun fh2 = rootView.findViewById(R.id.fh2);
      if (fh2 == null) {
        break missingId;
      }

      idName = "fh20";
      SquareButtun fh20 = rootView.findViewById(R.id.fh20);
      if (fh20 == null) {
        break missingId;
      }

      idName = "fh21";
      SquareButtun fh21 = rootView.findViewById(R.id.fh21);
      if (fh21 == null) {
        break missingId;
      }

      idName = "fh22";
      SquareButtun fh22 = rootView.findViewById(R.id.fh22);
      if (fh22 == null) {
        break missingId;
      }

      idName = "fh23";
      SquareButtun fh23 = rootView.findViewById(R.id.fh23);
      if (fh23 == null) {
        break missingId;
      }

      idName = "fh24";
      SquareButtun fh24 = rootView.findViewById(R.id.fh24);
      if (fh24 == null) {
        break missingId;
      }

      idName = "fh25";
      Button fh25 = rootView.findViewById(R.id.fh25);
      if (fh25 == null) {
        break missingId;
      }

      idName = "fh26";
      Button fh26 = rootView.findViewById(R.id.fh26);
      if (fh26 == null) {
        break missingId;
      }

      idName = "fh3";
      SquareButtun fh3 = rootView.findViewById(R.id.fh3);
      if (fh3 == null) {
        break missingId;
      }

      idName = "fh4";
      SquareButtun fh4 = rootView.findViewById(R.id.fh4);
      if (fh4 == null) {
        break missingId;
      }

      idName = "fh5";
      SquareButtun fh5 = rootView.findViewById(R.id.fh5);
      if (fh5 == null) {
        break missingId;
      }

      idName = "fh6";
      SquareButtun fh6 = rootView.findViewById(R.id.fh6);
      if (fh6 == null) {
        break missingId;
      }

      idName = "fh7";
      SquareButtun fh7 = rootView.findViewById(R.id.fh7);
      if (fh7 == null) {
        break missingId;
      }

      idName = "fh8";
      ImageButton fh8 = rootView.findViewById(R.id.fh8);
      if (fh8 == null) {
        break missingId;
      }

      idName = "fh9";
      SquareButtun fh9 = rootView.findViewById(R.id.fh9);
      if (fh9 == null) {
        break missingId;
      }

      idName = "getmore";
      Button getmore = rootView.findViewById(R.id.getmore);
      if (getmore == null) {
        break missingId;
      }

      idName = "indicator";
      View indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      idName = "keybo";
      LinearLayout keybo = rootView.findViewById(R.id.keybo);
      if (keybo == null) {
        break missingId;
      }

      idName = "language";
      TextView language = rootView.findViewById(R.id.language);
      if (language == null) {
        break missingId;
      }

      idName = "record";
      ImageButton record = rootView.findViewById(R.id.record);
      if (record == null) {
        break missingId;
      }

      idName = "recordWaiting";
      // The reported name is the camelCase field name, not the resource name. A missing
      // R.id.record_waiting is therefore reported as "recordWaiting", as are select_where and
      // tips_panel below.
      LinearLayout recordWaiting = rootView.findViewById(R.id.record_waiting);
      if (recordWaiting == null) {
        break missingId;
      }

      idName = "rest";
      TextView rest = rootView.findViewById(R.id.rest);
      if (rest == null) {
        break missingId;
      }

      idName = "root";
      // findViewById also tests rootView itself. If the top element carries the root id, root and
      // rootView end up as the same object; otherwise root is a descendant.
      RelativeLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      idName = "save";
      TextView save = rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      idName = "selectWhere";
      LinearLayout selectWhere = rootView.findViewById(R.id.select_where);
      if (selectWhere == null) {
        break missingId;
      }

      idName = "state";
      TextView state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      idName = "text";
      EditText text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      idName = "tipsPanel";
      RelativeLayout tipsPanel = rootView.findViewById(R.id.tips_panel);
      if (tipsPanel == null) {
        break missingId;
      }

      idName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      idName = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      idName = "voicebo";
      LinearLayout voicebo = rootView.findViewById(R.id.voicebo);
      if (voicebo == null) {
        break missingId;
      }

      idName = "voicekeybo";
      LinearLayout voicekeybo = rootView.findViewById(R.id.voicekeybo);
      if (voicekeybo == null) {
        break missingId;
      }

      // The cast is checked only at this point, after all the lookups have passed. A layout whose
      // top element is not a RelativeLayout therefore fails here with a ClassCastException, not
      // with the missing-view message.
      return new ActivityRealTimeSpeechBinding((RelativeLayout) rootView, appbar, bottombar, close,
          dataView, fh1, fh10, fh11, fh12, fh13, fh14, fh15, fh16, fh17, fh18, fh19, fh2, fh20,
          fh21, fh22, fh23, fh24, fh25, fh26, fh3, fh4, fh5, fh6, fh7, fh8, fh9, getmore, indicator,
          keybo, language, record, recordWaiting, rest, root, save, selectWhere, state, text,
          tipsPanel, title, toolbar, voicebo, voicekeybo);
    }
    // Reached only through a break, with idName set to the first view that was absent. The
    // exception type is NullPointerException, so a caller that wants to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
