/*
 * Gives typed access to the views of the fragment_mrecord layout. inflate creates the layout's
 * views and hands the root to bind, which looks up each required child by id and stops at the
 * first one that is missing. On success the private constructor stores the root and all eighteen
 * children as final fields, so a holder of the binding reaches every view with no further lookups.
 * On a missing id no binding is made, and a NullPointerException names the field.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.solrinor.masterhlrecord.R;

/**
 * Binding for fragment_mrecord: the preset pager, the record button, the tool tiles, the banner
 * and the promote badge.
 */
public final class FragmentMrecordBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout maintoolCallrecord;

  @NonNull
  public final LinearLayout maintoolCut;

  @NonNull
  public final LinearLayout maintoolDiliver;

  @NonNull
  public final LinearLayout maintoolGetaudio;

  @NonNull
  public final LinearLayout maintoolJz;

  @NonNull
  public final LinearLayout maintoolNtransfertext;

  @NonNull
  public final LinearLayout maintoolTextspeech;

  @NonNull
  public final LinearLayout maintoolTransfertext;

  @NonNull
  public final LinearLayout maintoolTransformat;

  @NonNull
  public final LinearLayout maintoolTranslate;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View promote;

  @NonNull
  public final View promoteClose;

  @NonNull
  public final View record;

  @NonNull
  public final ViewPager recyclerView;

  @NonNull
  public final LinearLayout slideDots;

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind has already
   * checked every argument for null.
   */
  private FragmentMrecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutDots,
      @NonNull LottieAnimationView lottie, @NonNull LinearLayout maintoolCallrecord,
      @NonNull LinearLayout maintoolCut, @NonNull LinearLayout maintoolDiliver,
      @NonNull LinearLayout maintoolGetaudio, @NonNull LinearLayout maintoolJz,
      @NonNull LinearLayout maintoolNtransfertext, @NonNull LinearLayout maintoolTextspeech,
      @NonNull LinearLayout maintoolTransfertext, @NonNull LinearLayout maintoolTransformat,
      @NonNull LinearLayout maintoolTranslate, @NonNull ViewPager pager, @NonNull View promote,
      @NonNull View promoteClose, @NonNull View record, @NonNull ViewPager recyclerView,
      @NonNull LinearLayout slideDots) {
    this.rootView = rootView;
    this.layoutDots = layoutDots;
    this.lottie = lottie;
    this.maintoolCallrecord = maintoolCallrecord;
    this.maintoolCut = maintoolCut;
    this.maintoolDiliver = maintoolDiliver;
    this.maintoolGetaudio = maintoolGetaudio;
    this.maintoolJz = maintoolJz;
    this.maintoolNtransfertext = maintoolNtransfertext;
    this.maintoolTextspeech = maintoolTextspeech;
    this.maintoolTransfertext = maintoolTransfertext;
    this.maintoolTransformat = maintoolTransformat;
    this.maintoolTranslate = maintoolTranslate;
    this.pager = pager;
    this.promote = promote;
    this.promoteClose = promoteClose;
    this.record = record;
    this.recyclerView = recyclerView;
    this.slideDots = slideDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent to build the root's layout parameters
    // from, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: the inflater still uses parent to build the root's layout
    // parameters, and it returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_mrecord, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMrecordBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the name of the view being looked up. A break leaves the block with
    // that name and falls through to the throw; finding every view reaches the return inside the
    // block instead.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported: if both promote
      // and record are absent, the message names promote.
      missingId = "layoutDots";
      LinearLayout layoutDots = rootView.findViewById(R.id.layout_dots);
      if (layoutDots == null) {
        break missingId;
      }

      missingId = "lottie";
      LottieAnimationView lottie = rootView.findViewById(R.id.lottie);
      if (lottie == null) {
        break missingId;
      }

      missingId = "maintoolCallrecord";
      LinearLayout maintoolCallrecord = rootView.findViewById(R.id.maintool_callrecord);
      if (maintoolCallrecord == null) {
        break missingId;
      }

      missingId = "maintoolCut";
      LinearLayout maintoolCut = rootView.findViewById(R.id.maintool_cut);
      if (maintoolCut == null) {
        break missingId;
      }

      missingId = "maintoolDiliver";
      LinearLayout maintoolDiliver = rootView.findViewById(R.id.maintool_diliver);
      if (maintoolDiliver == null) {
        break missingId;
      }

      missingId = "maintoolGetaudio";
      LinearLayout maintoolGetaudio = rootView.findViewById(R.id.maintool_getaudio);
      if (maintoolGetaudio == null) {
        break missingId;
      }

      missingId = "maintoolJz";
      LinearLayout maintoolJz = rootView.findViewById(R.id.maintool_jz);
      if (maintoolJz == null) {
        break missingId;
      }

      missingId = "maintoolNtransfertext";
      LinearLayout maintoolNtransfertext = rootView.findViewById(R.id.maintool_ntransfertext);
      if (maintoolNtransfertext == null) {
        break missingId;
      }

      missingId = "maintoolTextspeech";
      LinearLayout maintoolTextspeech = rootView.findViewById(R.id.maintool_textspeech);
      if (maintoolTextspeech == null) {
        break missingId;
      }

      missingId = "maintoolTransfertext";
      LinearLayout maintoolTransfertext = rootView.findViewById(R.id.maintool_transfertext);
      if (maintoolTransfertext == null) {
        break missingId;
      }

      missingId = "maintoolTransformat";
      LinearLayout maintoolTransformat = rootView.findViewById(R.id.maintool_transformat);
      if (maintoolTransformat == null) {
        break missingId;
      }

      missingId = "maintoolTranslate";
      LinearLayout maintoolTranslate = rootView.findViewById(R.id.maintool_translate);
      if (maintoolTranslate == null) {
        break missingId;
      }

      missingId = "pager";
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "promote";
      View promote = rootView.findViewById(R.id.promote);
      if (promote == null) {
        break missingId;
      }

      missingId = "promoteClose";
      View promoteClose = rootView.findViewById(R.id.promote_close);
      if (promoteClose == null) {
        break missingId;
      }

      missingId = "record";
      View record = rootView.findViewById(R.id.record);
      if (record == null) {
        break missingId;
      }

      missingId = "recyclerView";
      ViewPager recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "slideDots";
      LinearLayout slideDots = rootView.findViewById(R.id.slide_dots);
      if (slideDots == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here; any other root type fails with a ClassCastException
      // even when every child was found.
      return new FragmentMrecordBinding((LinearLayout) rootView, layoutDots, lottie,
          maintoolCallrecord, maintoolCut, maintoolDiliver, maintoolGetaudio, maintoolJz,
          maintoolNtransfertext, maintoolTextspeech, maintoolTransfertext, maintoolTransformat,
          maintoolTranslate, pager, promote, promoteClose, record, recyclerView, slideDots);
    }
    // Reached only through a break. For example, a layout without maintool_cut gives "Missing
    // required view with ID: maintoolCut".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
