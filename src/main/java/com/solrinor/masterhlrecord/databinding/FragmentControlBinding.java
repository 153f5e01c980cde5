/*
 * Holds direct references to the sixteen child views of the fragment_control layout plus its
 * LinearLayout root, so callers reach them without repeated lookups. Both inflate overloads load
 * the layout and pass the root to bind, which finds each child by ID in a fixed order and only
 * then calls the private constructor. If any child is absent, bind stops at the first gap and
 * throws NullPointerException naming that field. Every field is final and set once, so the binding
 * reflects the view tree as it was when bind ran.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * A view binding class for the layout resource {@code fragment_control.xml}.
 */
public final class FragmentControlBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to LinearLayout,
   * so a layout whose root is another type fails with ClassCastException rather than a null field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btRepeat;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView currentStr;

  @NonNull
  public final TextView endStr;

  @NonNull
  public final ImageView jz;

  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout namePannel;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ImageView previus;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final LinearLayout toolBackground;

  @NonNull
  public final LinearLayout toolCut;

  @NonNull
  public final LinearLayout toolNtransfertexts;

  @NonNull
  public final LinearLayout toolShare;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already been checked for null.
   */
  private FragmentControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageView btRepeat, @NonNull ImageView cover, @NonNull TextView currentStr,
      @NonNull TextView endStr, @NonNull ImageView jz, @NonNull EditText name,
      @NonNull LinearLayout namePannel, @NonNull ImageView next, @NonNull ImageView playPause,
      @NonNull ImageView previus, @NonNull SeekBar progress, @NonNull LinearLayout toolBackground,
      @NonNull LinearLayout toolCut, @NonNull LinearLayout toolNtransfertexts,
      @NonNull LinearLayout toolShare) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btRepeat = btRepeat;
    this.cover = cover;
    this.currentStr = currentStr;
    this.endStr = endStr;
    this.jz = jz;
    this.name = name;
    this.namePannel = namePannel;
    this.next = next;
    this.playPause = playPause;
    this.previus = previus;
    this.progress = progress;
    this.toolBackground = toolBackground;
    this.toolCut = toolCut;
    this.toolNtransfertexts = toolNtransfertexts;
    this.toolShare = toolShare;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   */
  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater       The LayoutInflater used to inflate the layout.
   * @param parent         The ViewGroup whose layout parameters are used.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   */
  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because passing true would make inflate return
    // the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_control, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching is harmless because findViewById only searches the inflated root and
    // its descendants.
    return bind(root);
  }

  /**
   * Binds the views of an already inflated layout.
   *
   * @param view The root view of the inflated layout.
   * @return The binding holding the layout's views.
   * @throws NullPointerException if a required view cannot be found.
   */
  @NonNull
  public static FragmentControlBinding bind(@NonNull View view) {
    // Holds the field name of the view currently being looked up; the labeled block lets the first
    // failed lookup jump straight to the throw with that name still set.
    String missingId;
    missingId:
    {
      // Lookup order decides which name is reported when several views are missing: if both cover
      // and next are absent, the message names cover.
      missingId = "bottomBar";
      // findViewById infers the assigned type, so an ID that resolves to a view of another class
      // throws ClassCastException here rather than returning null.
      LinearLayout bottomBar = view.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      missingId = "btRepeat";
      ImageView btRepeat = view.findViewById(R.id.btRepeat);
      if (btRepeat == null) {
        break missingId;
      }

      missingId = "cover";
      ImageView cover = view.findViewById(R.id.cover);
      if (cover == null) {
        break missingId;
      }

      missingId = "currentStr";
      TextView currentStr = view.findViewById(R.id.currentStr);
      if (currentStr == null) {
        break missingId;
      }

      missingId = "endStr";
      TextView endStr = view.findViewById(R.id.endStr);
      if (endStr == null) {
        break missingId;
      }

      missingId = "jz";
      ImageView jz = view.findViewById(R.id.jz);
      if (jz == null) {
        break missingId;
      }

      missingId = "name";
      EditText name = view.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "namePannel";
      LinearLayout namePannel = view.findViewById(R.id.name_pannel);
      if (namePannel == null) {
        break missingId;
      }

      missingId = "next";
      ImageView next = view.findViewById(R.id.next);
      if (next == null) {
        break missingId;
      }

      missingId = "playPause";
      ImageView playPause = view.findViewById(R.id.play_pause);
      if (playPause == null) {
        break missingId;
      }

      missingId = "previus";
      ImageView previus = view.findViewById(R.id.previus);
      if (previus == null) {
        break missingId;
      }

      missingId = "progress";
      SeekBar progress = view.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "toolBackground";
      LinearLayout toolBackground = view.findViewById(R.id.tool_background);
      if (toolBackground == null) {
        break missingId;
      }

      missingId = "toolCut";
      LinearLayout toolCut = view.findViewById(R.id.tool_cut);
      if (toolCut == null) {
        break missingId;
      }

      missingId = "toolNtransfertexts";
      LinearLayout toolNtransfertexts = view.findViewById(R.id.tool_ntransfertexts);
      if (toolNtransfertexts == null) {
        break missingId;
      }

      missingId = "toolShare";
      LinearLayout toolShare = view.findViewById(R.id.tool_share);
      if (toolShare == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have returned non-null views.
      return new FragmentControlBinding((LinearLayout) view, bottomBar, btRepeat, cover,
          currentStr, endStr, jz, name, namePannel, next, playPause, previus, progress,
          toolBackground, toolCut, toolNtransfertexts, toolShare);
    }
    // The message uses the field name, not the XML id: a missing tool_share view yields "Missing
    // required view with ID: toolShare".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
