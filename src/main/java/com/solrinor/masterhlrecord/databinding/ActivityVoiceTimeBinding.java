/*
 * Binds the views of the activity_voice_time layout, whose root is a LinearLayout, to 33 typed,
 * non-null fields. Callers inflate through either inflate method, which both finish in bind, or
 * call bind on a tree they already hold. bind resolves each id under the root in a fixed order and
 * constructs the binding only after every lookup has succeeded. If any view is absent it throws,
 * naming the first one missing.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.RoundProgressBar;

/**
 * Instances come only from bind. The binding keeps references to views in one inflated tree and
 * does not create or release them itself.
 */
public final class ActivityVoiceTimeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the root to that type, so any other root
   * class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is a view found by id under rootView, and each is non-null because
   * bind throws rather than leaving one unset.
   */
  @NonNull
  public final AppCompatRadioButton alipay;

  @NonNull
  public final LinearLayout alipaypanel;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView currentVoice;

  @NonNull
  public final TextView desForever;

  @NonNull
  public final TextView desMonth;

  @NonNull
  public final TextView desSithen;

  @NonNull
  public final TextView desYear;

  /**
   * Here done is a Button, so the layout's view under R.id.done must be a Button or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Button done;

  @NonNull
  public final LinearLayout forever;

  @NonNull
  public final LinearLayout month;

  @NonNull
  public final TextView priceForever;

  @NonNull
  public final TextView priceMonth;

  @NonNull
  public final TextView priceSithen;

  @NonNull
  public final TextView priceYear;

  /**
   * Typed as the app's own RoundProgressBar, so the view under R.id.rpb_aqi must be that class or
   * a subclass for the lookup to succeed.
   */
  @NonNull
  public final RoundProgressBar rpbAqi;

  /**
   * scroll and scroller share the ScrollView type but have separate ids. The type check in bind
   * cannot tell them apart if the ids were exchanged in the layout.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final HorizontalScrollView scrollerh;

  @NonNull
  public final LinearLayout sithen;

  @NonNull
  public final TextView timeend;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleForever;

  @NonNull
  public final TextView titleMonth;

  @NonNull
  public final TextView titleSithen;

  @NonNull
  public final TextView titleYear;

  /**
   * Typed as the androidx appcompat Toolbar, which the lookup in bind requires of the view under
   * R.id.toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalVoice;

  @NonNull
  public final AppCompatRadioButton wxpay;

  @NonNull
  public final LinearLayout wxpaypanel;

  @NonNull
  public final LinearLayout year;

  @NonNull
  public final LinearLayout yh;

  /**
   * Takes the root plus 33 views and only assigns them. The argument list in bind must follow this
   * exact order. Long runs of same-typed parameters, such as the title, des and price TextViews,
   * would still compile if two were swapped.
   */
  private ActivityVoiceTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton alipay, @NonNull LinearLayout alipaypanel,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull TextView currentVoice,
      @NonNull TextView desForever, @NonNull TextView desMonth, @NonNull TextView desSithen,
      @NonNull TextView desYear, @NonNull Button done, @NonNull LinearLayout forever,
      @NonNull LinearLayout month, @NonNull TextView priceForever, @NonNull TextView priceMonth,
      @NonNull TextView priceSithen, @NonNull TextView priceYear,
      @NonNull RoundProgressBar rpbAqi, @NonNull ScrollView scroll, @NonNull ScrollView scroller,
      @NonNull HorizontalScrollView scrollerh, @NonNull LinearLayout sithen,
      @NonNull TextView timeend, @NonNull TextView title, @NonNull TextView titleForever,
      @NonNull TextView titleMonth, @NonNull TextView titleSithen, @NonNull TextView titleYear,
      @NonNull Toolbar toolbar, @NonNull TextView totalVoice, @NonNull AppCompatRadioButton wxpay,
      @NonNull LinearLayout wxpaypanel, @NonNull LinearLayout year, @NonNull LinearLayout yh) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipaypanel = alipaypanel;
    this.appbar = appbar;
    this.close = close;
    this.currentVoice = currentVoice;
    this.desForever = desForever;
    this.desMonth = desMonth;
    this.desSithen = desSithen;
    this.desYear = desYear;
    this.done = done;
    this.forever = forever;
    this.month = month;
    this.priceForever = priceForever;
    this.priceMonth = priceMonth;
    this.priceSithen = priceSithen;
    this.priceYear = priceYear;
    this.rpbAqi = rpbAqi;
    this.scroll = scroll;
    this.scroller = scroller;
    this.scrollerh = scrollerh;
    this.sithen = sithen;
    this.timeend = timeend;
    this.title = title;
    this.titleForever = titleForever;
    this.titleMonth = titleMonth;
    this.titleSithen = titleSithen;
    this.titleYear = titleYear;
    this.toolbar = toolbar;
    this.totalVoice = totalVoice;
    this.wxpay = wxpay;
    this.wxpaypanel = wxpaypanel;
    this.year = year;
    this.yh = yh;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root receives no container layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityVoiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root rather than the parent; a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_voice_time, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    // The view is attached before bind, so a later lookup failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants, so ids must resolve within this
   * tree. A matching view of an unexpected class throws ClassCastException at its assignment
   * instead of being reported missing.
   */
  @NonNull
  public static ActivityVoiceTimeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    int id;
    // Set only just before a break. The success path returns from within the block, so the throw
    // after it always sees an assigned value.
    String missingId;
    // Checks run alphabetically by field name, from alipay to yh. When several views are absent,
    // only the first in this order is named.
    missingId: {
      id = R.id.alipay;
      AppCompatRadioButton alipay = rootView.findViewById(id);
      if (alipay == null) {
        missingId = "alipay";
        break missingId;
      }

      id = R.id.alipaypanel;
      LinearLayout alipaypanel = rootView.findViewById(id);
      if (alipaypanel == null) {
        missingId = "alipaypanel";
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        missingId = "appbar";
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        missingId = "close";
        break missingId;
      }

      id = R.id.currentVoice;
      TextView currentVoice = rootView.findViewById(id);
      if (currentVoice == null) {
        missingId = "currentVoice";
        break missingId;
      }

      // The message uses the field name: a layout lacking R.id.des_forever reports "desForever".
      id = R.id.des_forever;
      TextView desForever = rootView.findViewById(id);
      if (desForever == null) {
        missingId = "desForever";
        break missingId;
      }

      id = R.id.des_month;
      TextView desMonth = rootView.findViewById(id);
      if (desMonth == null) {
        missingId = "desMonth";
        break missingId;
      }

      id = R.id.des_sithen;
      TextView desSithen = rootView.findViewById(id);
      if (desSithen == null) {
        missingId = "desSithen";
        break missingId;
      }

      id = R.id.des_year;
      TextView desYear = rootView.findViewById(id);
      if (desYear == null) {
        missingId = "desYear";
        break missingId;
      }

      id = R.id.done;
      Button done = rootView.findViewById(id);
      if (done == null) {
        missingId = "done";
        break missingId;
      }

      id = R.id.forever;
      LinearLayout forever = rootView.findViewById(id);
      if (forever == null) {
        missingId = "forever";
        break missingId;
      }

      id = R.id.month;
      LinearLayout month = rootView.findViewById(id);
      if (month == null) {
        missingId = "month";
        break missingId;
      }

      id = R.id.price_forever;
      TextView priceForever = rootView.findViewById(id);
      if (priceForever == null) {
        missingId = "priceForever";
        break missingId;
      }

      id = R.id.price_month;
      TextView priceMonth = rootView.findViewById(id);
      if (priceMonth == null) {
        missingId = "priceMonth";
        break missingId;
      }

      id = R.id.price_sithen;
      TextView priceSithen = rootView.findViewById(id);
      if (priceSithen == null) {
        missingId = "priceSithen";
        break missingId;
      }

      id = R.id.price_year;
      TextView priceYear = rootView.findViewById(id);
      if (priceYear == null) {
        missingId = "priceYear";
        break missingId;
      }

      id = R.id.rpb_aqi;
      RoundProgressBar rpbAqi = rootView.findViewById(id);
      if (rpbAqi == null) {
        missingId = "rpbAqi";
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        missingId = "scroll";
        break missingId;
      }

      // Looked up separately from scroll; each id must be present, even though both resolve to
      // ScrollView.
      id = R.id.scroller;
      ScrollView scroller = rootView.findViewById(id);
      if (scroller == null) {
        missingId = "scroller";
        break missingId;
      }

      id = R.id.scrollerh;
      HorizontalScrollView scrollerh = rootView.findViewById(id);
      if (scrollerh == null) {
        missingId = "scrollerh";
        break missingId;
      }

      id = R.id.sithen;
      LinearLayout sithen = rootView.findViewById(id);
      if (sithen == null) {
        missingId = "sithen";
        break missingId;
      }

      id = R.id.timeend;
      TextView timeend = rootView.findViewById(id);
      if (timeend == null) {
        missingId = "timeend";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.title_forever;
      TextView titleForever = rootView.findViewById(id);
      if (titleForever == null) {
        missingId = "titleForever";
        break missingId;
      }

      id = R.id.title_month;
      TextView titleMonth = rootView.findViewById(id);
      if (titleMonth == null) {
        missingId = "titleMonth";
        break missingId;
      }

      id = R.id.title_sithen;
      TextView titleSithen = rootView.findViewById(id);
      if (titleSithen == null) {
        missingId = "titleSithen";
        break missingId;
      }

      id = R.id.title_year;
      TextView titleYear = rootView.findViewById(id);
      if (titleYear == null) {
        missingId = "titleYear";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.totalVoice;
      TextView totalVoice = rootView.findViewById(id);
      if (totalVoice == null) {
        missingId = "totalVoice";
        break missingId;
      }

      id = R.id.wxpay;
      AppCompatRadioButton wxpay = rootView.findViewById(id);
      if (wxpay == null) {
        missingId = "wxpay";
        break missingId;
      }

      id = R.id.wxpaypanel;
      LinearLayout wxpaypanel = rootView.findViewById(id);
      if (wxpaypanel == null) {
        missingId = "wxpaypanel";
        break missingId;
      }

      id = R.id.year;
      LinearLayout year = rootView.findViewById(id);
      if (year == null) {
        missingId = "year";
        break missingId;
      }

      id = R.id.yh;
      LinearLayout yh = rootView.findViewById(id);
      if (yh == null) {
        missingId = "yh";
        break missingId;
      }

      // Reached only after all 33 lookups succeed. The root cast still throws ClassCastException
      // unless the view passed to bind is a LinearLayout.
      return new ActivityVoiceTimeBinding((LinearLayout) rootView, alipay, alipaypanel, appbar,
          close, currentVoice, desForever, desMonth, desSithen, desYear, done, forever, month,
          priceForever, priceMonth, priceSithen, priceYear, rpbAqi, scroll, scroller, scrollerh,
          sithen, timeend, title, titleForever, titleMonth, titleSithen, titleYear, toolbar,
          totalVoice, wxpay, wxpaypanel, year, yh);
    }
    // NullPointerException is thrown rather than returning null, so bind never breaks its @NonNull
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
