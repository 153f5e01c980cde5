/*
 * Wraps dialog_realtime_where, binding an ImageButton, four LinearLayouts, four TextViews and four
 * plain Views to a LinearLayout root. Both inflate overloads hand the inflated root to bind, which
 * looks up all thirteen IDs in a fixed order and calls the private constructor only when every one
 * is found, so no public field is null. A missing ID throws NullPointerException naming the field,
 * and a wrong view type throws ClassCastException at the assignment.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_realtime_where: the four recognition languages, each a row with a label and a
 * mark.
 */
public final class DialogRealtimeWhereBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout el;

  @NonNull
  public final TextView english;

  /**
   * Typed plain View, as are normalDone, sichuanDone and yueDone, so bind accepts any view type
   * under these IDs.
   */
  @NonNull
  public final View englishDone;

  @NonNull
  public final LinearLayout nm;

  @NonNull
  public final TextView normal;

  @NonNull
  public final View normalDone;

  @NonNull
  public final LinearLayout sc;

  @NonNull
  public final TextView sichuan;

  @NonNull
  public final View sichuanDone;

  @NonNull
  public final TextView yue;

  @NonNull
  public final View yueDone;

  @NonNull
  public final LinearLayout yy;

  /**
   * Takes the root plus thirteen views in the order bind passes them; only bind calls it.
   */
  private DialogRealtimeWhereBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull LinearLayout el, @NonNull TextView english, @NonNull View englishDone,
      @NonNull LinearLayout nm, @NonNull TextView normal, @NonNull View normalDone,
      @NonNull LinearLayout sc, @NonNull TextView sichuan, @NonNull View sichuanDone,
      @NonNull TextView yue, @NonNull View yueDone, @NonNull LinearLayout yy) {
    this.rootView = rootView;
    this.close = close;
    this.el = el;
    this.english = english;
    this.englishDone = englishDone;
    this.nm = nm;
    this.normal = normal;
    this.normalDone = normalDone;
    this.sc = sc;
    this.sichuan = sichuan;
    this.sichuanDone = sichuanDone;
    this.yue = yue;
    this.yueDone = yueDone;
    this.yy = yy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealtimeWhereBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealtimeWhereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; addView attaches it when
    // requested and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_realtime_where, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealtimeWhereBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Each lookup records its field name first; if close, el and english are found but
      // R.id.english_done is not, the message reads "Missing required view with ID: englishDone"
      // and the remaining nine lookups never run.
      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "el";
      LinearLayout el = rootView.findViewById(R.id.el);
      if (el == null) {
        break missingId;
      }

      missingId = "english";
      TextView english = rootView.findViewById(R.id.english);
      if (english == null) {
        break missingId;
      }

      missingId = "englishDone";
      View englishDone = rootView.findViewById(R.id.english_done);
      if (englishDone == null) {
        break missingId;
      }

      missingId = "nm";
      LinearLayout nm = rootView.findViewById(R.id.nm);
      if (nm == null) {
        break missingId;
      }

      missingId = "normal";
      TextView normal = rootView.findViewById(R.id.normal);
      if (normal == null) {
        break missingId;
      }

      missingId = "normalDone";
      View normalDone = rootView.findViewById(R.id.normal_done);
      if (normalDone == null) {
        break missingId;
      }

      missingId = "sc";
      LinearLayout sc = rootView.findViewById(R.id.sc);
      if (sc == null) {
        break missingId;
      }

      missingId = "sichuan";
      TextView sichuan = rootView.findViewById(R.id.sichuan);
      if (sichuan == null) {
        break missingId;
      }

      missingId = "sichuanDone";
      View sichuanDone = rootView.findViewById(R.id.sichuan_done);
      if (sichuanDone == null) {
        break missingId;
      }

      missingId = "yue";
      TextView yue = rootView.findViewById(R.id.yue);
      if (yue == null) {
        break missingId;
      }

      missingId = "yueDone";
      View yueDone = rootView.findViewById(R.id.yue_done);
      if (yueDone == null) {
        break missingId;
      }

      // yy is checked last, so it is reported only when all twelve earlier views exist.
      missingId = "yy";
      LinearLayout yy = rootView.findViewById(R.id.yy);
      if (yy == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // before any binding exists.
      return new DialogRealtimeWhereBinding((LinearLayout) rootView, close, el, english,
          englishDone, nm, normal, normalDone, sc, sichuan, sichuanDone, yue, yueDone, yy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
