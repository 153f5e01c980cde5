/*
 * Binds the stem-choice layout's fourteen child views, of three widget types, plus its
 * LinearLayout root. bind looks them up in the alphabetical order of their field names, so the
 * button and scroll view lookups are interleaved with the check boxes, and it throws on the first
 * id it cannot find. Only when every lookup succeeds does it call the private constructor, which
 * stores each view in a final field; the inflate overloads merely create the tree and forward it
 * to bind.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_separation_which: the eleven stem check boxes with their two buttons.
 */
public final class DialogSeparationWhichBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox accomp;

  @NonNull
  public final AppCompatCheckBox bass;

  @NonNull
  public final AppCompatCheckBox brass;

  @NonNull
  public final AppCompatCheckBox drums;

  @NonNull
  public final AppCompatCheckBox guitar;

  @NonNull
  public final AppCompatCheckBox lead;

  @NonNull
  public final AppCompatCheckBox leadbackacc;

  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  @NonNull
  public final AppCompatCheckBox piano;

  /**
   * A layout that puts a view other than a ScrollView under the id scroller throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ScrollView scroller;

  /**
   * Holds an AppCompatCheckBox found under the id string.
   */
  @NonNull
  public final AppCompatCheckBox string;

  @NonNull
  public final AppCompatCheckBox vocal;

  @NonNull
  public final AppCompatCheckBox woodguitar;

  /**
   * Eleven parameters share the type AppCompatCheckBox, so swapping two would still compile and
   * silently bind the wrong box; keep this order identical to the lookup order in bind when adding
   * a view.
   */
  private DialogSeparationWhichBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox accomp, @NonNull AppCompatCheckBox bass,
      @NonNull AppCompatCheckBox brass, @NonNull AppCompatCheckBox drums,
      @NonNull AppCompatCheckBox guitar, @NonNull AppCompatCheckBox lead,
      @NonNull AppCompatCheckBox leadbackacc, @NonNull Button no, @NonNull Button ok,
      @NonNull AppCompatCheckBox piano, @NonNull ScrollView scroller,
      @NonNull AppCompatCheckBox string, @NonNull AppCompatCheckBox vocal,
      @NonNull AppCompatCheckBox woodguitar) {
    this.rootView = rootView;
    this.accomp = accomp;
    this.bass = bass;
    this.brass = brass;
    this.drums = drums;
    this.guitar = guitar;
    this.lead = lead;
    this.leadbackacc = leadbackacc;
    this.no = no;
    this.ok = ok;
    this.piano = piano;
    this.scroller = scroller;
    this.string = string;
    this.vocal = vocal;
    this.woodguitar = woodguitar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeparationWhichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeparationWhichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false even when attachToParent is true, then added
    // explicitly, so bind always receives this layout's LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_separation_which, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeparationWhichBinding bind(@NonNull View rootView) {
    String missingId;
    // Each assignment to missingId precedes its lookup; if lead is present but leadbackacc is not,
    // the break leaves missingId as leadbackacc and the message ends with that name.
    missingId: {
      missingId = "accomp";
      AppCompatCheckBox accomp = rootView.findViewById(R.id.accomp);
      if (accomp == null) {
        break missingId;
      }

      missingId = "bass";
      AppCompatCheckBox bass = rootView.findViewById(R.id.bass);
      if (bass == null) {
        break missingId;
      }

      missingId = "brass";
      AppCompatCheckBox brass = rootView.findViewById(R.id.brass);
      if (brass == null) {
        break missingId;
      }

      missingId = "drums";
      AppCompatCheckBox drums = rootView.findViewById(R.id.drums);
      if (drums == null) {
        break missingId;
      }

      missingId = "guitar";
      AppCompatCheckBox guitar = rootView.findViewById(R.id.guitar);
      if (guitar == null) {
        break missingId;
      }

      missingId = "lead";
      AppCompatCheckBox lead = rootView.findViewById(R.id.lead);
      if (lead == null) {
        break missingId;
      }

      missingId = "leadbackacc";
      AppCompatCheckBox leadbackacc = rootView.findViewById(R.id.leadbackacc);
      if (leadbackacc == null) {
        break missingId;
      }

      missingId = "no";
      Button no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      missingId = "piano";
      AppCompatCheckBox piano = rootView.findViewById(R.id.piano);
      if (piano == null) {
        break missingId;
      }

      // Reached only if the first ten lookups succeeded.
      missingId = "scroller";
      ScrollView scroller = rootView.findViewById(R.id.scroller);
      if (scroller == null) {
        break missingId;
      }

      missingId = "string";
      AppCompatCheckBox string = rootView.findViewById(R.id.string);
      if (string == null) {
        break missingId;
      }

      missingId = "vocal";
      AppCompatCheckBox vocal = rootView.findViewById(R.id.vocal);
      if (vocal == null) {
        break missingId;
      }

      missingId = "woodguitar";
      AppCompatCheckBox woodguitar = rootView.findViewById(R.id.woodguitar);
      if (woodguitar == null) {
        break missingId;
      }

      // All fourteen locals are non-null here; the cast of the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new DialogSeparationWhichBinding((LinearLayout) rootView, accomp, bass, brass, drums,
          guitar, lead, leadbackacc, no, ok, piano, scroller, string, vocal, woodguitar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
