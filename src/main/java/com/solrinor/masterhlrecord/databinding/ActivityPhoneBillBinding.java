/*
 * Maps the activity_phone_bill layout to fourteen final fields on a LinearLayout root. Five of
 * them, year, month, forever, sithen and yh, are LinearLayout containers. inflate produces the
 * tree and delegates to bind, which checks the ids one by one and stops at the first one missing,
 * throwing a NullPointerException that names it. A successful bind yields a binding whose fields
 * all point into the same inflated tree.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.RoundProgressBar;

/**
 * Binding for activity_phone_bill: the remaining call time, the four plans, the payment choice and
 * the buy button.
 */
public final class ActivityPhoneBillBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton alipay;

  @NonNull
  public final LinearLayout alipaypanel;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  /**
   * Typed as LinearLayout, so TextView calls such as setText are not available on it. If the
   * layout gives this id another widget class, this field's type has to change too, or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout forever;

  @NonNull
  public final LinearLayout month;

  @NonNull
  public final TextView rest;

  /**
   * The field name is the camel-case form of the id rpb_aqi. RoundProgressBar comes from this
   * app's widget package and is bound only by its type.
   */
  @NonNull
  public final RoundProgressBar rpbAqi;

  @NonNull
  public final LinearLayout sithen;

  @NonNull
  public final TextView timeend;

  @NonNull
  public final AppCompatRadioButton wxpay;

  @NonNull
  public final LinearLayout wxpaypanel;

  @NonNull
  public final LinearLayout year;

  @NonNull
  public final LinearLayout yh;

  private ActivityPhoneBillBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton alipay, @NonNull LinearLayout alipaypanel,
      @NonNull ImageButton close, @NonNull Button done, @NonNull LinearLayout forever,
      @NonNull LinearLayout month, @NonNull TextView rest, @NonNull RoundProgressBar rpbAqi,
      @NonNull LinearLayout sithen, @NonNull TextView timeend, @NonNull AppCompatRadioButton wxpay,
      @NonNull LinearLayout wxpaypanel, @NonNull LinearLayout year, @NonNull LinearLayout yh) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipaypanel = alipaypanel;
    this.close = close;
    this.done = done;
    this.forever = forever;
    this.month = month;
    this.rest = rest;
    this.rpbAqi = rpbAqi;
    this.sithen = sithen;
    this.timeend = timeend;
    this.wxpay = wxpay;
    this.wxpaypanel = wxpaypanel;
    this.year = year;
    this.yh = yh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and parent only lends layout params. The manual
    // addView below attaches, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBillBinding bind(@NonNull View rootView) {
    // missingId is written before each lookup. When a break leaves the labeled block, it therefore
    // still holds the name of the view that was just found absent.
    String missingId;
    missingId: {
      missingId = "alipay";
      AppCompatRadioButton alipay = rootView.findViewById(R.id.alipay);
      if (alipay == null) {
        break missingId;
      }

      missingId = "alipaypanel";
      LinearLayout alipaypanel = rootView.findViewById(R.id.alipaypanel);
      if (alipaypanel == null) {
        break missingId;
      }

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

      missingId = "forever";
      LinearLayout forever = rootView.findViewById(R.id.forever);
      if (forever == null) {
        break missingId;
      }

      missingId = "month";
      LinearLayout month = rootView.findViewById(R.id.month);
      if (month == null) {
        break missingId;
      }

      missingId = "rest";
      TextView rest = rootView.findViewById(R.id.rest);
      if (rest == null) {
        break missingId;
      }

      missingId = "rpbAqi";
      // The error text uses the field name, not the resource name. A missing view reads "Missing
      // required view with ID: rpbAqi" even though the id is rpb_aqi.
      RoundProgressBar rpbAqi = rootView.findViewById(R.id.rpb_aqi);
      if (rpbAqi == null) {
        break missingId;
      }

      missingId = "sithen";
      LinearLayout sithen = rootView.findViewById(R.id.sithen);
      if (sithen == null) {
        break missingId;
      }

      missingId = "timeend";
      TextView timeend = rootView.findViewById(R.id.timeend);
      if (timeend == null) {
        break missingId;
      }

      missingId = "wxpay";
      AppCompatRadioButton wxpay = rootView.findViewById(R.id.wxpay);
      if (wxpay == null) {
        break missingId;
      }

      missingId = "wxpaypanel";
      LinearLayout wxpaypanel = rootView.findViewById(R.id.wxpaypanel);
      if (wxpaypanel == null) {
        break missingId;
      }

      missingId = "year";
      LinearLayout year = rootView.findViewById(R.id.year);
      if (year == null) {
        break missingId;
      }

      missingId = "yh";
      LinearLayout yh = rootView.findViewById(R.id.yh);
      if (yh == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new ActivityPhoneBillBinding((LinearLayout) rootView, alipay, alipaypanel, close, done,
          forever, month, rest, rpbAqi, sithen, timeend, wxpay, wxpaypanel, year, yh);
    }
    // Thrown instead of returning a partial binding, so no instance exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
