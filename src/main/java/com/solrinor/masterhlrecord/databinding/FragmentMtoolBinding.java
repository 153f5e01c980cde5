/*
 * Holds typed references to the views of the fragment_mtool layout so callers can reach them
 * without repeated lookups. A caller gets an instance either through inflate, which builds the
 * layout from R.layout.fragment_mtool and hands its root to bind, or by calling bind on a view
 * that already holds that layout. bind resolves all sixteen required ids under the given root, and
 * the private constructor runs only after every lookup has succeeded, so each public field is
 * non-null. The instance holds no other state and cannot be changed after construction.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;

public final class FragmentMtoolBinding implements ViewBinding {
  /**
   * The root is not looked up by id. bind receives it and casts it to ScrollView, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public view fields are final and set only by the constructor, so a binding can never be
   * pointed at other views after bind returns.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final LinearLayout slideDots;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolAddbackground;

  @NonNull
  public final LinearLayout toolAudiocut;

  @NonNull
  public final LinearLayout toolAudiojz;

  @NonNull
  public final RelativeLayout toolCallrecord;

  @NonNull
  public final RelativeLayout toolDelivier;

  @NonNull
  public final LinearLayout toolGetaudio;

  @NonNull
  public final RelativeLayout toolNtransfertext;

  @NonNull
  public final RelativeLayout toolTexttoaudio;

  @NonNull
  public final LinearLayout toolTransfertext;

  @NonNull
  public final LinearLayout toolTranslate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to build a binding is through bind, which reaches this call only once
   * every lookup has returned a non-null view.
   */
  private FragmentMtoolBinding(@NonNull ScrollView rootView, @NonNull AppBarLayout appbar,
      @NonNull ViewPager pager, @NonNull ScrollView scroller, @NonNull LinearLayout slideDots,
      @NonNull TextView title, @NonNull RelativeLayout toolAddbackground,
      @NonNull LinearLayout toolAudiocut, @NonNull LinearLayout toolAudiojz,
      @NonNull RelativeLayout toolCallrecord, @NonNull RelativeLayout toolDelivier,
      @NonNull LinearLayout toolGetaudio, @NonNull RelativeLayout toolNtransfertext,
      @NonNull RelativeLayout toolTexttoaudio, @NonNull LinearLayout toolTransfertext,
      @NonNull LinearLayout toolTranslate, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.pager = pager;
    this.scroller = scroller;
    this.slideDots = slideDots;
    this.title = title;
    this.toolAddbackground = toolAddbackground;
    this.toolAudiocut = toolAudiocut;
    this.toolAudiojz = toolAudiojz;
    this.toolCallrecord = toolCallrecord;
    this.toolDelivier = toolDelivier;
    this.toolGetaudio = toolGetaudio;
    this.toolNtransfertext = toolNtransfertext;
    this.toolTexttoaudio = toolTexttoaudio;
    this.toolTransfertext = toolTransfertext;
    this.toolTranslate = toolTranslate;
    this.toolbar = toolbar;
  }

  /**
   * Declares ScrollView rather than View as the return type, narrowing the ViewBinding signature
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentMtoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentMtoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be applied to the root; attachment is
    // false here so that inflate returns the layout's own root rather than the parent, and any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_mtool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Calls findViewById on the given root for each id in the order of the checks below. A null from
   * any lookup jumps out of the labeled block to the throw.
   */
  @NonNull
  public static FragmentMtoolBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still names the view that was
    // not found.
    String missingId;
    // The labeled block acts as a forward jump: break missingId skips the constructor call and
    // lands on the throw below.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "pager";
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "scroller";
      ScrollView scroller = rootView.findViewById(R.id.scroller);
      if (scroller == null) {
        break missingId;
      }

      missingId = "slideDots";
      LinearLayout slideDots = rootView.findViewById(R.id.slide_dots);
      if (slideDots == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolAddbackground";
      RelativeLayout toolAddbackground = rootView.findViewById(R.id.tool_addbackground);
      if (toolAddbackground == null) {
        break missingId;
      }

      missingId = "toolAudiocut";
      LinearLayout toolAudiocut = rootView.findViewById(R.id.tool_audiocut);
      if (toolAudiocut == null) {
        break missingId;
      }

      missingId = "toolAudiojz";
      LinearLayout toolAudiojz = rootView.findViewById(R.id.tool_audiojz);
      if (toolAudiojz == null) {
        break missingId;
      }

      missingId = "toolCallrecord";
      RelativeLayout toolCallrecord = rootView.findViewById(R.id.tool_callrecord);
      if (toolCallrecord == null) {
        break missingId;
      }

      missingId = "toolDelivier";
      RelativeLayout toolDelivier = rootView.findViewById(R.id.tool_delivier);
      if (toolDelivier == null) {
        break missingId;
      }

      missingId = "toolGetaudio";
      LinearLayout toolGetaudio = rootView.findViewById(R.id.tool_getaudio);
      if (toolGetaudio == null) {
        break missingId;
      }

      missingId = "toolNtransfertext";
      RelativeLayout toolNtransfertext = rootView.findViewById(R.id.tool_ntransfertext);
      if (toolNtransfertext == null) {
        break missingId;
      }

      missingId = "toolTexttoaudio";
      RelativeLayout toolTexttoaudio = rootView.findViewById(R.id.tool_texttoaudio);
      if (toolTexttoaudio == null) {
        break missingId;
      }

      missingId = "toolTransfertext";
      LinearLayout toolTransfertext = rootView.findViewById(R.id.tool_transfertext);
      if (toolTransfertext == null) {
        break missingId;
      }

      missingId = "toolTranslate";
      LinearLayout toolTranslate = rootView.findViewById(R.id.tool_translate);
      if (toolTranslate == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // All sixteen lookups succeeded, so every argument is non-null. The cast of the root is the
      // one step that can still fail here, with ClassCastException if the view given to bind is
      // not a ScrollView.
      return new FragmentMtoolBinding((ScrollView) rootView, appbar, pager, scroller, slideDots,
          title, toolAddbackground, toolAudiocut, toolAudiojz, toolCallrecord, toolDelivier,
          toolGetaudio, toolNtransfertext, toolTexttoaudio, toolTransfertext, toolTranslate,
          toolbar);
    }
    // Reached only through a break. For example, if appbar is found but R.id.pager is absent,
    // missingId is still "pager", the message reads "Missing required view with ID: pager", and
    // the later views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
