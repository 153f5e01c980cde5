/*
 * Binds activity_background_select to sixteen typed views: the search field and its clear icon,
 * the close button, a plain custom view, ten category rows, the song list, and a LinearLayout
 * named scroller. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the ids one at a time in alphabetical field order and calls the private constructor
 * only after every lookup succeeds, so every public field of a returned binding is non-null. A
 * failed lookup throws a NullPointerException naming that field.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for activity_background_select: the search box, the ten music categories with their
 * sliding bar, and the song list.
 */
public final class ActivityBackgroundSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to LinearLayout, so the layout must use one
   * at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ImageButton close;

  /**
   * Typed as a plain View, so only View methods are available through this field, whatever the
   * view under the id custom actually is.
   */
  @NonNull
  public final View custom;

  /**
   * The ten floder fields share one pattern: each is a LinearLayout found through a snake-case id
   * such as floder_comfort, and its reported name is the camel-case field name.
   */
  @NonNull
  public final LinearLayout floderComfort;

  @NonNull
  public final LinearLayout floderExplain;

  @NonNull
  public final LinearLayout floderGudian;

  @NonNull
  public final LinearLayout floderHappy;

  @NonNull
  public final LinearLayout floderKp;

  @NonNull
  public final LinearLayout floderLaugh;

  @NonNull
  public final LinearLayout floderMomentum;

  @NonNull
  public final LinearLayout floderSmooth;

  @NonNull
  public final LinearLayout floderTravel;

  @NonNull
  public final LinearLayout floderVlog;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Although named scroller, this field is typed LinearLayout, so no scrolling methods can be
   * called through it; a view of another type under that id fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout scroller;

  @NonNull
  public final EditText search;

  /**
   * Private, so the sixteen references it stores come only from bind, after each one has been
   * checked for null.
   */
  private ActivityBackgroundSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearText, @NonNull ImageButton close, @NonNull View custom,
      @NonNull LinearLayout floderComfort, @NonNull LinearLayout floderExplain,
      @NonNull LinearLayout floderGudian, @NonNull LinearLayout floderHappy,
      @NonNull LinearLayout floderKp, @NonNull LinearLayout floderLaugh,
      @NonNull LinearLayout floderMomentum, @NonNull LinearLayout floderSmooth,
      @NonNull LinearLayout floderTravel, @NonNull LinearLayout floderVlog,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scroller,
      @NonNull EditText search) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.close = close;
    this.custom = custom;
    this.floderComfort = floderComfort;
    this.floderExplain = floderExplain;
    this.floderGudian = floderGudian;
    this.floderHappy = floderHappy;
    this.floderKp = floderKp;
    this.floderLaugh = floderLaugh;
    this.floderMomentum = floderMomentum;
    this.floderSmooth = floderSmooth;
    this.floderTravel = floderTravel;
    this.floderVlog = floderVlog;
    this.recyclerView = recyclerView;
    this.scroller = scroller;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which drops the root's layout size attributes and leaves the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here, and attaching happens below;
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_background_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundSelectBinding bind(@NonNull View rootView) {
    // Updated before each of the sixteen lookups, so when the block is left early it names the
    // lookup that failed.
    String missingId;
    // Each null lookup breaks to the throw after the block, and the return inside runs only if all
    // sixteen lookups succeed. For example, if floder_kp is absent, the seven lookups from
    // clearText to floderHappy pass, missingId is "floderKp" at the break, and the message is
    // "Missing required view with ID: floderKp".
    missingId: {
      missingId = "clearText";
      // The id clear_text and the reported name clearText differ in form, so a search for the
      // message text in the XML needs the snake-case spelling.
      ImageView clearText = rootView.findViewById(R.id.clear_text);
      if (clearText == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "custom";
      View custom = rootView.findViewById(R.id.custom);
      if (custom == null) {
        break missingId;
      }

      missingId = "floderComfort";
      LinearLayout floderComfort = rootView.findViewById(R.id.floder_comfort);
      if (floderComfort == null) {
        break missingId;
      }

      missingId = "floderExplain";
      LinearLayout floderExplain = rootView.findViewById(R.id.floder_explain);
      if (floderExplain == null) {
        break missingId;
      }

      missingId = "floderGudian";
      LinearLayout floderGudian = rootView.findViewById(R.id.floder_gudian);
      if (floderGudian == null) {
        break missingId;
      }

      missingId = "floderHappy";
      LinearLayout floderHappy = rootView.findViewById(R.id.floder_happy);
      if (floderHappy == null) {
        break missingId;
      }

      missingId = "floderKp";
      LinearLayout floderKp = rootView.findViewById(R.id.floder_kp);
      if (floderKp == null) {
        break missingId;
      }

      missingId = "floderLaugh";
      LinearLayout floderLaugh = rootView.findViewById(R.id.floder_laugh);
      if (floderLaugh == null) {
        break missingId;
      }

      missingId = "floderMomentum";
      LinearLayout floderMomentum = rootView.findViewById(R.id.floder_momentum);
      if (floderMomentum == null) {
        break missingId;
      }

      missingId = "floderSmooth";
      LinearLayout floderSmooth = rootView.findViewById(R.id.floder_smooth);
      if (floderSmooth == null) {
        break missingId;
      }

      missingId = "floderTravel";
      LinearLayout floderTravel = rootView.findViewById(R.id.floder_travel);
      if (floderTravel == null) {
        break missingId;
      }

      missingId = "floderVlog";
      LinearLayout floderVlog = rootView.findViewById(R.id.floder_vlog);
      if (floderVlog == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "scroller";
      LinearLayout scroller = rootView.findViewById(R.id.scroller);
      if (scroller == null) {
        break missingId;
      }

      missingId = "search";
      EditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      // All sixteen views are non-null here; the cast of rootView to LinearLayout is the last step
      // that can still fail.
      return new ActivityBackgroundSelectBinding((LinearLayout) rootView, clearText, close, custom,
          floderComfort, floderExplain, floderGudian, floderHappy, floderKp, floderLaugh,
          floderMomentum, floderSmooth, floderTravel, floderVlog, recyclerView, scroller, search);
    }
    // Reached only through a break, with missingId naming the first field, in alphabetical order,
    // whose view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
