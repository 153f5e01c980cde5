/*
 * Gives typed, non-null references to the views of the activity_real_time_translate layout so
 * callers need not call findViewById for each one. Callers usually start with one of the inflate
 * overloads, which inflate the layout and pass the new view to bind. bind can also be called
 * directly on a view inflated elsewhere. bind looks up each of the 52 required children by id and
 * throws a NullPointerException naming the first one it cannot find. Only after every lookup
 * succeeds does it call the private constructor, so each instance holds all the views plus the
 * root, and each call builds a new, independent binding.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Every field is final and set only by the private constructor, and bind calls that constructor
 * only after each lookup has returned a non-null view, so no field of a built instance is null.
 */
public final class ActivityRealTimeTranslateBinding implements ViewBinding {
  /**
   * The exact view passed to bind, narrowed to RelativeLayout. It is exposed only through getRoot
   * and is kept apart from the public root field.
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

  /**
   * Most fh fields are SquareButtun, but fh8 is an ImageButton and fh25 and fh26 are plain
   * Buttons. Each declared type must match the view class in the layout, because bind assigns the
   * generic result of findViewById straight to the local, and a mismatch fails there with a
   * ClassCastException.
   */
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
  public final Button from;

  @NonNull
  public final Button getmore;

  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout keybo;

  @NonNull
  public final TextView language;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageButton record;

  @NonNull
  public final LinearLayout recordWaiting;

  @NonNull
  public final TextView rest;

  /**
   * Resolved by R.id.root through findViewById like any child. Because findViewById also checks
   * the view it is called on, this may or may not be the same object as rootView, depending on
   * which view in the layout carries that id.
   */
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
  public final TextView texttrans;

  @NonNull
  public final RelativeLayout tipsPanel;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button to;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView transition;

  @NonNull
  public final LinearLayout voicebo;

  @NonNull
  public final LinearLayout voicekeybo;

  /**
   * Parameters are positional, and dozens of them share the SquareButtun type. Swapping two of
   * them in the call from bind would still compile but would wire fields to the wrong buttons, so
   * the argument order in bind must match this list exactly.
   */
  private ActivityRealTimeTranslateBinding(@NonNull RelativeLayout rootView,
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
      @NonNull Button from, @NonNull Button getmore, @NonNull View indicator,
      @NonNull LinearLayout keybo, @NonNull TextView language, @NonNull ProgressBar progress,
      @NonNull ImageButton record, @NonNull LinearLayout recordWaiting, @NonNull TextView rest,
      @NonNull RelativeLayout root, @NonNull TextView save, @NonNull LinearLayout selectWhere,
      @NonNull TextView state, @NonNull EditText text, @NonNull TextView texttrans,
      @NonNull RelativeLayout tipsPanel, @NonNull TextView title, @NonNull Button to,
      @NonNull Toolbar toolbar, @NonNull ImageView transition, @NonNull LinearLayout voicebo,
      @NonNull LinearLayout voicekeybo) {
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
    this.from = from;
    this.getmore = getmore;
    this.indicator = indicator;
    this.keybo = keybo;
    this.language = language;
    this.progress = progress;
    this.record = record;
    this.recordWaiting = recordWaiting;
    this.rest = rest;
    this.root = root;
    this.save = save;
    this.selectWhere = selectWhere;
    this.state = state;
    this.text = text;
    this.texttrans = texttrans;
    this.tipsPanel = tipsPanel;
    this.title = title;
    this.to = to;
    this.toolbar = toolbar;
    this.transition = transition;
    this.voicebo = voicebo;
    this.voicekeybo = voicekeybo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view handed to bind, typed as RelativeLayout rather than View. This narrower
    // return type is allowed as an override of ViewBinding's getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, LayoutInflater does not build layout params
    // for the layout's top element, so the caller is expected to place the returned root itself,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Supplying the
    // parent lets the inflater create layout params suited to it, and the explicit addView below
    // then attaches the view exactly once.
    View root = inflater.inflate(R.layout.activity_real_time_translate, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so calling with attachToParent true and a null parent
      // throws a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // Whether or not the view was attached, binding runs on the freshly inflated root, so a
    // missing id surfaces as the NullPointerException from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeTranslateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Set just before each lookup, so when a lookup fails it still names that view. id is updated
    // the same way, but only missingView reaches the exception message.
    String missingView;
    // A break leaves this labeled block and falls through to the throw below, with id and
    // missingView still holding the values of the failed lookup. Reaching the return inside the
    // block means no lookup failed. For example, if the layout lacks R.id.close, appbar and
    // bottombar resolve, and the message ends with "close".
    missingId: {
      // Lookups run in string order of the field names, so fh10 through fh19 come before fh2. When
      // several views are missing, only the first one in this order is reported, and the lookups
      // after it never run.
      id = R.id.appbar;
      missingView = "appbar";
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottombar;
      missingView = "bottombar";
      LinearLayout bottombar = rootView.findViewById(id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.close;
      missingView = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dataView;
      missingView = "dataView";
      RealTimeDataVIew dataView = rootView.findViewById(id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.fh1;
      missingView = "fh1";
      SquareButtun fh1 = rootView.findViewById(id);
      if (fh1 == null) {
        break missingId;
      }

      id = R.id.fh10;
      missingView = "fh10";
      SquareButtun fh10 = rootView.findViewById(id);
      if (fh10 == null) {
        break missingId;
      }

      id = R.id.fh11;
      missingView = "fh11";
      SquareButtun fh11 = rootView.findViewById(id);
      if (fh11 == null) {
        break missingId;
      }

      id = R.id.fh12;
      missingView = "fh12";
      SquareButtun fh12 = rootView.findViewById(id);
      if (fh12 == null) {
        break missingId;
      }

      id = R.id.fh13;
      missingView = "fh13";
      SquareButtun fh13 = rootView.findViewById(id);
      if (fh13 == null) {
        break missingId;
      }

      id = R.id.fh14;
      missingView = "fh14";
      SquareButtun fh14 = rootView.findViewById(id);
      if (fh14 == null) {
        break missingId;
      }

      id = R.id.fh15;
      missingView = "fh15";
      SquareButtun fh15 = rootView.findViewById(id);
      if (fh15 == null) {
        break missingId;
      }

      id = R.id.fh16;
      missingView = "fh16";
      SquareButtun fh16 = rootView.findViewById(id);
      if (fh16 == null) {
        break missingId;
      }

      id = R.id.fh17;
      missingView = "fh17";
      SquareButtun fh17 = rootView.findViewById(id);
      if (fh17 == null) {
        break missingId;
      }

      id = R.id.fh18;
      missingView = "fh18";
      SquareButtun fh18 = rootView.findViewById(id);
      if (fh18 == null) {
        break missingId;
      }

      id = R.id.fh19;
      missingView = "fh19";
      SquareButtun fh19 = rootView.findViewById(id);
      if (fh19 == null) {
        break missingId;
      }

      id = R.id.fh2;
      missingView = "fh2";
      SquareButtun fh2 = rootView.findViewById(id);
      if (fh2 == null) {
        break missingId;
      }

      id = R.id.fh20;
      missingView = "fh20";
      SquareButtun fh20 = rootView.findViewById(id);
      if (fh20 == null) {
        break missingId;
      }

      id = R.id.fh21;
      missingView = "fh21";
      SquareButtun fh21 = rootView.findViewById(id);
      if (fh21 == null) {
        break missingId;
      }

      id = R.id.fh22;
      missingView = "fh22";
      SquareButtun fh22 = rootView.findViewById(id);
      if (fh22 == null) {
        break missingId;
      }

      id = R.id.fh23;
      missingView = "fh23";
      SquareButtun fh23 = rootView.findViewById(id);
      if (fh23 == null) {
        break missingId;
      }

      id = R.id.fh24;
      missingView = "fh24";
      SquareButtun fh24 = rootView.findViewById(id);
      if (fh24 == null) {
        break missingId;
      }

      id = R.id.fh25;
      missingView = "fh25";
      Button fh25 = rootView.findViewById(id);
      if (fh25 == null) {
        break missingId;
      }

      id = R.id.fh26;
      missingView = "fh26";
      Button fh26 = rootView.findViewById(id);
      if (fh26 == null) {
        break missingId;
      }

      id = R.id.fh3;
      missingView = "fh3";
      SquareButtun fh3 = rootView.findViewById(id);
      if (fh3 == null) {
        break missingId;
      }

      id = R.id.fh4;
      missingView = "fh4";
      SquareButtun fh4 = rootView.findViewById(id);
      if (fh4 == null) {
        break missingId;
      }

      id = R.id.fh5;
      missingView = "fh5";
      SquareButtun fh5 = rootView.findViewById(id);
      if (fh5 == null) {
        break missingId;
      }

      id = R.id.fh6;
      missingView = "fh6";
      SquareButtun fh6 = rootView.findViewById(id);
      if (fh6 == null) {
        break missingId;
      }

      id = R.id.fh7;
      missingView = "fh7";
      SquareButtun fh7 = rootView.findViewById(id);
      if (fh7 == null) {
        break missingId;
      }

      id = R.id.fh8;
      missingView = "fh8";
      ImageButton fh8 = rootView.findViewById(id);
      if (fh8 == null) {
        break missingId;
      }

      id = R.id.fh9;
      missingView = "fh9";
      SquareButtun fh9 = rootView.findViewById(id);
      if (fh9 == null) {
        break missingId;
      }

      id = R.id.from;
      missingView = "from";
      Button from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.getmore;
      missingView = "getmore";
      Button getmore = rootView.findViewById(id);
      if (getmore == null) {
        break missingId;
      }

      id = R.id.indicator;
      missingView = "indicator";
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.keybo;
      missingView = "keybo";
      LinearLayout keybo = rootView.findViewById(id);
      if (keybo == null) {
        break missingId;
      }

      id = R.id.language;
      missingView = "language";
      TextView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.progress;
      missingView = "progress";
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.record;
      missingView = "record";
      ImageButton record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      // The message uses the Java field name recordWaiting, not the resource name record_waiting.
      // The same applies to selectWhere and tipsPanel below, so search the layout by the
      // underscored form.
      id = R.id.record_waiting;
      missingView = "recordWaiting";
      LinearLayout recordWaiting = rootView.findViewById(id);
      if (recordWaiting == null) {
        break missingId;
      }

      id = R.id.rest;
      missingView = "rest";
      TextView rest = rootView.findViewById(id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.root;
      missingView = "root";
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.save;
      missingView = "save";
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_where;
      missingView = "selectWhere";
      LinearLayout selectWhere = rootView.findViewById(id);
      if (selectWhere == null) {
        break missingId;
      }

      id = R.id.state;
      missingView = "state";
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.text;
      missingView = "text";
      EditText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.texttrans;
      missingView = "texttrans";
      TextView texttrans = rootView.findViewById(id);
      if (texttrans == null) {
        break missingId;
      }

      id = R.id.tips_panel;
      missingView = "tipsPanel";
      RelativeLayout tipsPanel = rootView.findViewById(id);
      if (tipsPanel == null) {
        break missingId;
      }

      id = R.id.title;
      missingView = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to;
      missingView = "to";
      Button to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingView = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transition;
      missingView = "transition";
      ImageView transition = rootView.findViewById(id);
      if (transition == null) {
        break missingId;
      }

      id = R.id.voicebo;
      missingView = "voicebo";
      LinearLayout voicebo = rootView.findViewById(id);
      if (voicebo == null) {
        break missingId;
      }

      id = R.id.voicekeybo;
      missingView = "voicekeybo";
      LinearLayout voicekeybo = rootView.findViewById(id);
      if (voicekeybo == null) {
        break missingId;
      }

      // The cast runs only after every child was found. If the view passed to bind is not a
      // RelativeLayout, this line throws a ClassCastException instead of the missing-view
      // exception. The arguments follow the constructor's parameter order.
      return new ActivityRealTimeTranslateBinding((RelativeLayout) rootView, appbar, bottombar,
          close, dataView, fh1, fh10, fh11, fh12, fh13, fh14, fh15, fh16, fh17, fh18, fh19, fh2,
          fh20, fh21, fh22, fh23, fh24, fh25, fh26, fh3, fh4, fh5, fh6, fh7, fh8, fh9, from,
          getmore, indicator, keybo, language, progress, record, recordWaiting, rest, root, save,
          selectWhere, state, text, texttrans, tipsPanel, title, to, toolbar, transition, voicebo,
          voicekeybo);
    }
    // Reached only through a break above. NullPointerException is unchecked, so callers of bind
    // and inflate are not forced to catch it, and a layout missing any listed id fails as soon as
    // binding is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
