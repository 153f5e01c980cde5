package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.NoScrollViewPager;
import com.solrinor.masterhlrecord.widget.Playcontrol.PlaycontrollView;

/**
 * A view binding class for the layout resource {@code fragment_mfloder.xml}.
 */
public final class FragmentMfloderBinding implements ViewBinding {
  /**
   * Root of fragment_mfloder.xml. It must stay a RelativeLayout because bind casts to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeTip;

  @NonNull
  public final PlaycontrollView playerControl;

  @NonNull
  public final RelativeLayout tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Instances come only from bind, after all six child views were found, so none of these fields
   * is null.
   */
  private FragmentMfloderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeTip,
      @NonNull PlaycontrollView playerControl, @NonNull RelativeLayout tips,
      @NonNull TextView title, @NonNull RelativeLayout topbar,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.closeTip = closeTip;
    this.playerControl = playerControl;
    this.tips = tips;
    this.title = title;
    this.topbar = topbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   */
  @NonNull
  public static FragmentMfloderBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentMfloderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the bound root is always the inflated view. A non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_mfloder, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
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
  public static FragmentMfloderBinding bind(@NonNull View view) {
    // Updated before each lookup so the exception can name the first missing view.
    String missingId;
    missingId:
    {
      missingId = "closeTip";
      ImageView closeTip = view.findViewById(R.id.close_tip);
      if (closeTip == null) {
        break missingId;
      }

      missingId = "playerControl";
      // The generic findViewById casts on assignment. A view with this id of another class throws
      // ClassCastException instead of counting as missing.
      PlaycontrollView playerControl = view.findViewById(R.id.player_control);
      if (playerControl == null) {
        break missingId;
      }

      missingId = "tips";
      RelativeLayout tips = view.findViewById(R.id.tips);
      if (tips == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = view.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "topbar";
      RelativeLayout topbar = view.findViewById(R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      missingId = "viewpager";
      NoScrollViewPager viewpager = view.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-RelativeLayout root throws
      // ClassCastException here.
      return new FragmentMfloderBinding((RelativeLayout) view, closeTip, playerControl, tips, title,
          topbar, viewpager);
    }
    // Names the field, not the resource: a missing R.id.close_tip is reported as "closeTip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
