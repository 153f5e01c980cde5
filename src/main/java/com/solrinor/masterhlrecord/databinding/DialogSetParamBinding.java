/*
 * Binds the preset layout's root and sixteen child views: close, done and seven LinearLayout rows,
 * each paired with a plain View whose field name is the row's name plus Done. bind looks each row
 * up immediately before its paired View, in alphabetical order of the field names, and throws
 * naming the first one absent; only then does the private constructor store all of them. Once an
 * instance exists, no field is null.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_set_param: the custom preset rows (bit depth, channels, sample rate), each
 * with a mark.
 */
public final class DialogSetParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * close is an ImageButton while done is a Button; a layout that swaps their widget types fails
   * in bind with ClassCastException.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  @NonNull
  public final LinearLayout doub;

  /**
   * Typed as View, so any widget may sit under doub_done without a cast failure; the same holds
   * for the other six fields ending in Done.
   */
  @NonNull
  public final View doubDone;

  @NonNull
  public final LinearLayout ebit;

  @NonNull
  public final View ebitDone;

  @NonNull
  public final LinearLayout fore;

  @NonNull
  public final View foreDone;

  @NonNull
  public final LinearLayout foro;

  @NonNull
  public final View foroDone;

  @NonNull
  public final LinearLayout sbit;

  @NonNull
  public final View sbitDone;

  @NonNull
  public final LinearLayout single;

  @NonNull
  public final View singleDone;

  @NonNull
  public final LinearLayout thr;

  @NonNull
  public final View thrDone;

  /**
   * Seven row and seven View parameters alternate with the same types, so a swapped pair would
   * compile and silently bind the wrong views; keep this order identical to the one in bind.
   */
  private DialogSetParamBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull Button done, @NonNull LinearLayout doub, @NonNull View doubDone,
      @NonNull LinearLayout ebit, @NonNull View ebitDone, @NonNull LinearLayout fore,
      @NonNull View foreDone, @NonNull LinearLayout foro, @NonNull View foroDone,
      @NonNull LinearLayout sbit, @NonNull View sbitDone, @NonNull LinearLayout single,
      @NonNull View singleDone, @NonNull LinearLayout thr, @NonNull View thrDone) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.doub = doub;
    this.doubDone = doubDone;
    this.ebit = ebit;
    this.ebitDone = ebitDone;
    this.fore = fore;
    this.foreDone = foreDone;
    this.foro = foro;
    this.foroDone = foroDone;
    this.sbit = sbit;
    this.sbitDone = sbitDone;
    this.single = single;
    this.singleDone = singleDone;
    this.thr = thr;
    this.thrDone = thrDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so the returned binding's root
    // is always this layout's own LinearLayout.
    View root = inflater.inflate(R.layout.dialog_set_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetParamBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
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

      missingId = "doub";
      LinearLayout doub = rootView.findViewById(R.id.doub);
      if (doub == null) {
        break missingId;
      }

      // The resource id doub_done maps to the field doubDone, and a missing one is reported as
      // doubDone.
      missingId = "doubDone";
      View doubDone = rootView.findViewById(R.id.doub_done);
      if (doubDone == null) {
        break missingId;
      }

      missingId = "ebit";
      LinearLayout ebit = rootView.findViewById(R.id.ebit);
      if (ebit == null) {
        break missingId;
      }

      missingId = "ebitDone";
      View ebitDone = rootView.findViewById(R.id.ebit_done);
      if (ebitDone == null) {
        break missingId;
      }

      missingId = "fore";
      LinearLayout fore = rootView.findViewById(R.id.fore);
      if (fore == null) {
        break missingId;
      }

      missingId = "foreDone";
      View foreDone = rootView.findViewById(R.id.fore_done);
      if (foreDone == null) {
        break missingId;
      }

      missingId = "foro";
      LinearLayout foro = rootView.findViewById(R.id.foro);
      if (foro == null) {
        break missingId;
      }

      missingId = "foroDone";
      View foroDone = rootView.findViewById(R.id.foro_done);
      if (foroDone == null) {
        break missingId;
      }

      missingId = "sbit";
      LinearLayout sbit = rootView.findViewById(R.id.sbit);
      if (sbit == null) {
        break missingId;
      }

      missingId = "sbitDone";
      View sbitDone = rootView.findViewById(R.id.sbit_done);
      if (sbitDone == null) {
        break missingId;
      }

      // The row ids are looked up in alphabetical order, so single comes after sbit and before thr
      // regardless of where the rows appear on screen.
      missingId = "single";
      LinearLayout single = rootView.findViewById(R.id.single);
      if (single == null) {
        break missingId;
      }

      missingId = "singleDone";
      View singleDone = rootView.findViewById(R.id.single_done);
      if (singleDone == null) {
        break missingId;
      }

      missingId = "thr";
      LinearLayout thr = rootView.findViewById(R.id.thr);
      if (thr == null) {
        break missingId;
      }

      missingId = "thrDone";
      View thrDone = rootView.findViewById(R.id.thr_done);
      if (thrDone == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogSetParamBinding((LinearLayout) rootView, close, done, doub, doubDone, ebit,
          ebitDone, fore, foreDone, foro, foroDone, sbit, sbitDone, single, singleDone, thr,
          thrDone);
    }
    // The message uses the field-style name left in missingId, for example thrDone when only the
    // last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
