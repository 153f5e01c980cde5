/*
 * Binds the views of the activity_vip layout to typed, non-null fields so callers can reach each
 * widget without repeated lookups. Both inflate methods end in bind, and a caller that already
 * holds an inflated tree can call bind directly. bind looks up every id under the given root in a
 * fixed order. It calls the private constructor only after all lookups succeed, so a finished
 * binding never holds a null view. The root must be a RelativeLayout, because bind casts it to
 * that type.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Holds references only. Instances come solely from bind, the one caller of the private
 * constructor. All fields are final, so a binding stays tied to the single view tree it was built
 * from, and inflating again yields a new binding.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and exposed through getRoot with its concrete
   * RelativeLayout type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRadioButton alipay;

  @NonNull
  public final LinearLayout alipaypanel;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout discountCountdown;

  @NonNull
  public final TextView discountCountdownTime;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final LinearLayout hbArea;

  @NonNull
  public final ImageView history;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView numOld;

  @NonNull
  public final TextView numOldExtra;

  @NonNull
  public final LinearLayout payTypePanel;

  @NonNull
  public final TextView privacyEnd;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView usertype;

  @NonNull
  public final LinearLayout vipPrivacy;

  @NonNull
  public final ImageView vipPrivacyChecker;

  @NonNull
  public final ImageView vipTag;

  @NonNull
  public final TextView vipprivacyB;

  @NonNull
  public final AppCompatRadioButton wxpay;

  @NonNull
  public final LinearLayout wxpaypanel;

  /**
   * Only assigns fields, with no checks of its own; the non-null guarantee comes from bind.
   * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, such as num, numOld and numOldExtra, which are all TextView, so a swapped pair
   * would still compile.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatRadioButton alipay,
      @NonNull LinearLayout alipaypanel, @NonNull CardView bottomCard, @NonNull ImageButton close,
      @NonNull LinearLayout discountCountdown, @NonNull TextView discountCountdownTime,
      @NonNull LinearLayout done, @NonNull LinearLayout hbArea, @NonNull ImageView history,
      @NonNull TextView num, @NonNull TextView numOld, @NonNull TextView numOldExtra,
      @NonNull LinearLayout payTypePanel, @NonNull TextView privacyEnd,
      @NonNull RecyclerView productRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scroller, @NonNull TextView title, @NonNull TextView unit,
      @NonNull TextView username, @NonNull TextView usertype, @NonNull LinearLayout vipPrivacy,
      @NonNull ImageView vipPrivacyChecker, @NonNull ImageView vipTag,
      @NonNull TextView vipprivacyB, @NonNull AppCompatRadioButton wxpay,
      @NonNull LinearLayout wxpaypanel) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipaypanel = alipaypanel;
    this.bottomCard = bottomCard;
    this.close = close;
    this.discountCountdown = discountCountdown;
    this.discountCountdownTime = discountCountdownTime;
    this.done = done;
    this.hbArea = hbArea;
    this.history = history;
    this.num = num;
    this.numOld = numOld;
    this.numOldExtra = numOldExtra;
    this.payTypePanel = payTypePanel;
    this.privacyEnd = privacyEnd;
    this.productRecyclerView = productRecyclerView;
    this.recyclerView = recyclerView;
    this.scroller = scroller;
    this.title = title;
    this.unit = unit;
    this.username = username;
    this.usertype = usertype;
    this.vipPrivacy = vipPrivacy;
    this.vipPrivacyChecker = vipPrivacyChecker;
    this.vipTag = vipTag;
    this.vipprivacyB = vipprivacyB;
    this.wxpay = wxpay;
    this.wxpaypanel = wxpaypanel;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is
   * attached nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose. When asked to attach, LayoutInflater.inflate returns the parent
    // rather than the new view, but bind needs the layout's own root. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException. The view is added before bind runs, so a failed lookup still leaves it
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these ids, since findViewById searches the root and
   * its descendants. Each local relies on the generic return type of findViewById. A view of a
   * different class under a matching id therefore throws ClassCastException at the assignment,
   * instead of being reported as missing.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    int id;
    // Assigned only on the failure path. Definite assignment holds because every break sets it
    // first, and the success path returns from inside the block.
    String missingId;
    // The labeled block replaces a chain of nested ifs: each lookup either falls through to the
    // next or jumps straight to the throw after the block.
    missingId: {
      // Order decides which name is reported. If both alipay and wxpay are absent, the message
      // names only alipay, because it is checked first.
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

      // The reported name is the Java field name, not the resource name. A layout without
      // R.id.bottom_card therefore yields "Missing required view with ID: bottomCard".
      id = R.id.bottom_card;
      CardView bottomCard = rootView.findViewById(id);
      if (bottomCard == null) {
        missingId = "bottomCard";
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        missingId = "close";
        break missingId;
      }

      id = R.id.discount_countdown;
      LinearLayout discountCountdown = rootView.findViewById(id);
      if (discountCountdown == null) {
        missingId = "discountCountdown";
        break missingId;
      }

      id = R.id.discount_countdown_time;
      TextView discountCountdownTime = rootView.findViewById(id);
      if (discountCountdownTime == null) {
        missingId = "discountCountdownTime";
        break missingId;
      }

      id = R.id.done;
      LinearLayout done = rootView.findViewById(id);
      if (done == null) {
        missingId = "done";
        break missingId;
      }

      id = R.id.hb_area;
      LinearLayout hbArea = rootView.findViewById(id);
      if (hbArea == null) {
        missingId = "hbArea";
        break missingId;
      }

      id = R.id.history;
      ImageView history = rootView.findViewById(id);
      if (history == null) {
        missingId = "history";
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        missingId = "num";
        break missingId;
      }

      id = R.id.num_old;
      TextView numOld = rootView.findViewById(id);
      if (numOld == null) {
        missingId = "numOld";
        break missingId;
      }

      id = R.id.num_old_extra;
      TextView numOldExtra = rootView.findViewById(id);
      if (numOldExtra == null) {
        missingId = "numOldExtra";
        break missingId;
      }

      id = R.id.pay_type_panel;
      LinearLayout payTypePanel = rootView.findViewById(id);
      if (payTypePanel == null) {
        missingId = "payTypePanel";
        break missingId;
      }

      id = R.id.privacyEnd;
      TextView privacyEnd = rootView.findViewById(id);
      if (privacyEnd == null) {
        missingId = "privacyEnd";
        break missingId;
      }

      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = rootView.findViewById(id);
      if (productRecyclerView == null) {
        missingId = "productRecyclerView";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = rootView.findViewById(id);
      if (scroller == null) {
        missingId = "scroller";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        missingId = "unit";
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        missingId = "username";
        break missingId;
      }

      id = R.id.usertype;
      TextView usertype = rootView.findViewById(id);
      if (usertype == null) {
        missingId = "usertype";
        break missingId;
      }

      id = R.id.vipPrivacy;
      LinearLayout vipPrivacy = rootView.findViewById(id);
      if (vipPrivacy == null) {
        missingId = "vipPrivacy";
        break missingId;
      }

      id = R.id.vipPrivacyChecker;
      ImageView vipPrivacyChecker = rootView.findViewById(id);
      if (vipPrivacyChecker == null) {
        missingId = "vipPrivacyChecker";
        break missingId;
      }

      id = R.id.vip_tag;
      ImageView vipTag = rootView.findViewById(id);
      if (vipTag == null) {
        missingId = "vipTag";
        break missingId;
      }

      id = R.id.vipprivacyB;
      TextView vipprivacyB = rootView.findViewById(id);
      if (vipprivacyB == null) {
        missingId = "vipprivacyB";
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

      // Reached only once all 27 child lookups have succeeded. The cast still throws
      // ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityVipBinding((RelativeLayout) rootView, alipay, alipaypanel, bottomCard,
          close, discountCountdown, discountCountdownTime, done, hbArea, history, num, numOld,
          numOldExtra, payTypePanel, privacyEnd, productRecyclerView, recyclerView, scroller, title,
          unit, username, usertype, vipPrivacy, vipPrivacyChecker, vipTag, vipprivacyB, wxpay,
          wxpaypanel);
    }
    // Reachable only through a break, so missingId is always set here. Throwing rather than
    // returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
