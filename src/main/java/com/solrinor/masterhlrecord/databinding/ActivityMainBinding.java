/*
 * Binds the main layout: a bottom bar of four clickable groups, each with an icon and a label,
 * plus a pager and the named containers main, root and splash. Callers inflate through either
 * inflate method or pass an existing tree to bind. bind finds all seventeen inner views in a fixed
 * order, stops at the first absent one and throws with its field name; otherwise it builds the
 * binding through the private constructor, which only stores the references.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The whole inflated tree as returned by getRoot; it is a separate field from root below, which
   * is whatever view carries R.id.root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout navCliFloder;

  @NonNull
  public final LinearLayout navCliMine;

  @NonNull
  public final LinearLayout navCliRecord;

  @NonNull
  public final LinearLayout navCliTool;

  @NonNull
  public final ImageView navFloder;

  @NonNull
  public final ImageView navMine;

  @NonNull
  public final ImageView navRecord;

  @NonNull
  public final ImageView navTool;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final TextView tvFloder;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTool;

  @NonNull
  public final NoScrollViewPager viewpager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottombar,
      @NonNull RelativeLayout main, @NonNull LinearLayout navCliFloder,
      @NonNull LinearLayout navCliMine, @NonNull LinearLayout navCliRecord,
      @NonNull LinearLayout navCliTool, @NonNull ImageView navFloder, @NonNull ImageView navMine,
      @NonNull ImageView navRecord, @NonNull ImageView navTool, @NonNull RelativeLayout root,
      @NonNull RelativeLayout splash, @NonNull TextView tvFloder, @NonNull TextView tvMine,
      @NonNull TextView tvRecord, @NonNull TextView tvTool, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.bottombar = bottombar;
    this.main = main;
    this.navCliFloder = navCliFloder;
    this.navCliMine = navCliMine;
    this.navCliRecord = navCliRecord;
    this.navCliTool = navCliTool;
    this.navFloder = navFloder;
    this.navMine = navMine;
    this.navRecord = navRecord;
    this.navTool = navTool;
    this.root = root;
    this.splash = splash;
    this.tvFloder = tvFloder;
    this.tvMine = tvMine;
    this.tvRecord = tvRecord;
    this.tvTool = tvTool;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, the addView below adds
    // the root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view breaks out with that name.
    String missingId;
    // Seventeen lookups precede the return; any one coming back null breaks out to the throw
    // below.
    missingId: {
      missingId = "bottombar";
      LinearLayout bottombar = rootView.findViewById(R.id.bottombar);
      if (bottombar == null) {
        break missingId;
      }

      missingId = "main";
      RelativeLayout main = rootView.findViewById(R.id.main);
      if (main == null) {
        break missingId;
      }

      missingId = "navCliFloder";
      // Field names differ from resource names, and the exception reports the field name: a
      // missing R.id.nav_cli_floder yields "Missing required view with ID: navCliFloder".
      LinearLayout navCliFloder = rootView.findViewById(R.id.nav_cli_floder);
      if (navCliFloder == null) {
        break missingId;
      }

      missingId = "navCliMine";
      LinearLayout navCliMine = rootView.findViewById(R.id.nav_cli_mine);
      if (navCliMine == null) {
        break missingId;
      }

      missingId = "navCliRecord";
      LinearLayout navCliRecord = rootView.findViewById(R.id.nav_cli_record);
      if (navCliRecord == null) {
        break missingId;
      }

      missingId = "navCliTool";
      LinearLayout navCliTool = rootView.findViewById(R.id.nav_cli_tool);
      if (navCliTool == null) {
        break missingId;
      }

      missingId = "navFloder";
      ImageView navFloder = rootView.findViewById(R.id.nav_floder);
      if (navFloder == null) {
        break missingId;
      }

      missingId = "navMine";
      ImageView navMine = rootView.findViewById(R.id.nav_mine);
      if (navMine == null) {
        break missingId;
      }

      missingId = "navRecord";
      ImageView navRecord = rootView.findViewById(R.id.nav_record);
      if (navRecord == null) {
        break missingId;
      }

      missingId = "navTool";
      ImageView navTool = rootView.findViewById(R.id.nav_tool);
      if (navTool == null) {
        break missingId;
      }

      missingId = "root";
      // findViewById also tests the view it is called on, so if the outer view itself carries this
      // id, root and getRoot() are the same object; the same holds for main.
      RelativeLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      missingId = "splash";
      RelativeLayout splash = rootView.findViewById(R.id.splash);
      if (splash == null) {
        break missingId;
      }

      missingId = "tvFloder";
      TextView tvFloder = rootView.findViewById(R.id.tv_floder);
      if (tvFloder == null) {
        break missingId;
      }

      missingId = "tvMine";
      TextView tvMine = rootView.findViewById(R.id.tv_mine);
      if (tvMine == null) {
        break missingId;
      }

      missingId = "tvRecord";
      TextView tvRecord = rootView.findViewById(R.id.tv_record);
      if (tvRecord == null) {
        break missingId;
      }

      missingId = "tvTool";
      TextView tvTool = rootView.findViewById(R.id.tv_tool);
      if (tvTool == null) {
        break missingId;
      }

      missingId = "viewpager";
      // The lookup checks only the id; a view with this id of another type throws
      // ClassCastException on assignment rather than taking the null path.
      NoScrollViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The outer view must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityMainBinding((RelativeLayout) rootView, bottombar, main, navCliFloder,
          navCliMine, navCliRecord, navCliTool, navFloder, navMine, navRecord, navTool, root,
          splash, tvFloder, tvMine, tvRecord, tvTool, viewpager);
    }
    // NullPointerException signals a layout missing a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
