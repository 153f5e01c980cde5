/*
 * Drives the VIP purchase screen: it loads the product list and user reviews, shows the signed-in
 * user, and turns a product card tap plus the buy button into an Alipay or WeChat Pay order.
 * Payment results come back on mHandler, are turned into VipEvent posts on EventBus, and are
 * handled in onGetMessage, which syncs the user and reports the purchase. After the products load,
 * a red-packet check may apply a time-limited discount to every product, driven by a
 * CountDownTimer, or keep an unclaimed packet to offer on the first back press. productList,
 * payWay and the subscription-terms flags are shared state read by the buy path and written by the
 * click and bind handlers.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.alipay.sdk.app.PayTask;
import com.bytedance.applog.game.GameReportHelper;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.HbDto;
import com.solrinor.masterhlrecord.bean.Order;
import com.solrinor.masterhlrecord.bean.PayResult;
import com.solrinor.masterhlrecord.bean.Product;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.User;
import com.solrinor.masterhlrecord.bean.UserComment;
import com.solrinor.masterhlrecord.bean.WxPayParam;
import com.solrinor.masterhlrecord.databinding.ActivityVipBinding;
import com.solrinor.masterhlrecord.event.VipEvent;
import com.solrinor.masterhlrecord.executor.pay.AliVipPay;
import com.solrinor.masterhlrecord.executor.pay.WxVipPay;
import com.solrinor.masterhlrecord.executor.product.HbAva;
import com.solrinor.masterhlrecord.executor.product.HbCheck;
import com.solrinor.masterhlrecord.executor.product.HbGet;
import com.solrinor.masterhlrecord.executor.product.ProductGet;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.executor.user.UserCommentGet;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Activate;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.PayNUm;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.UrlUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen is bound through ActivityVipBinding; binding is only touched from main-thread
 * callbacks or the main-thread handler.
 */
public class VipActivity extends BaseActivity<ActivityVipBinding> {
    private CommonRecyclerAdapter<UserComment> commentRecyclerAdapter;
    private CommonRecyclerAdapter<Product> productRecyclerAdapter;
    private List<UserComment> userCommentList = new ArrayList<>();
    private List<Product> productList = new ArrayList<>();
    /**
     * Set only when checkHb finds one packet that is not yet dispatched; a non-null value lets
     * onBackPressed offer it once.
     */
    private HbDto hbToGet = null;
    /**
     * Seconds left on the discount, copied from HbDto.getExpire; CountDownTimer needs it as
     * milliseconds, hence the later multiplication by 1000.
     */
    private long countDown = 0;
    private CountDownTimer discountTimer;
    /**
     * Result of HbAva; onBackPressed offers a packet only when this is true and hbToGet is
     * non-null.
     */
    private boolean hbAva = false;
    /**
     * Guards the pay-cancel dialog so repeated failure events show at most one dialog until a
     * button on it clears the flag.
     */
    private boolean ack = false;
    /**
     * Debounce for success events: the first one sets it and a delayed post clears it after 2000
     * ms, so duplicates in that window skip the user sync.
     */
    private boolean ackPay = false;
    /**
     * 1 selects Alipay and 0 selects WeChat Pay; it starts at 1, matching the Alipay branch taken
     * in startBuy.
     */
    private int payWay = 1;
    private boolean vipPrivacyShow = false; //是否展示会员协议
    private boolean vipPrivacyChecked = false;//是否同意会员协议
    public static int PAY_ITEM;
    /**
     * Created and registered in initAction; the 0x2 message branch calls sendReq on it, so it must
     * exist before any WeChat order arrives.
     */
    IWXAPI msgApi;
    /**
     * Built during activity construction with the current looper, so handleMessage runs on the
     * main thread even though both pay callbacks send from worker threads.
     */
    final Handler mHandler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x2: {
                    Order order = (Order) msg.obj;
                    // paydata holds the WeChat prepay parameters as JSON; Gson returns null for
                    // empty input, which leads to the channel-error dialog below.
                    WxPayParam payParam = new Gson().fromJson(order.getPaydata(), WxPayParam.class);

                    if (payParam == null) {
                        runOnUiThread(() -> {
                            hideProgress();
                            DialogAlert.show_alert(VipActivity.this.context, "当前支付渠道异常,无法完成支付!");
                        });
                        return;
                    }
                    PayReq req = new PayReq();
                    req.appId = payParam.getAppId();
                    req.partnerId = payParam.getPartnerId();
                    req.prepayId = payParam.getPrepayId();
                    // The package field is a constant literal for app payments and is not taken
                    // from the server response.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = payParam.getNonceStr();
                    req.timeStamp = payParam.getTimeStamp();
                    req.sign = payParam.getSign();
                    msgApi.sendReq(req);
                    Log.e("TAG", "handleMessage: " + payParam.getSign());
                }
                break;
                // The Alipay branch receives the Map returned by PayTask.payV2, wrapped by
                // PayResult to read the status code.
                case 0x1: {
                    hideProgress();

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both outcomes go through EventBus rather than being handled here, so
                        // onGetMessage is the single place that reacts to success (0) or failure
                        // (1).
                        EventBus.getDefault().post(VipEvent.getInstance(0));
                    } else {
                        EventBus.getDefault().post(VipEvent.getInstance(1));
                    }
                    Log.e("TAG", "handleMessage: " + new Gson().toJson(payResult));
                }
            }
        }
    };

    /**
     * Set once the red-packet dialog has been shown from the back button, so the next back press
     * closes the screen.
     */
    private boolean showHB = false;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImageBottom();
        // Registering here lets onGetMessage receive VipEvent posts from the Alipay branch of
        // mHandler and from any other poster on the default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initClick() {
        // The old price is drawn with a strike-through because numOld holds the pre-discount or
        // original price set in selectProduct.
        binding.numOld.getPaint().setStrikeThruText(true);
        binding.history.setOnClickListener(v -> startActivity(VipHistoryActivity.class));
        binding.close.setOnClickListener(v -> onBackPressed());
        binding.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getUser() == null) {
                    Tool.gologin(context);
                } else {
                    if (!Tool.isMobiles(SharedPreferencesUtil.getUser().getUsername())) {
                        Tool.gologin(context);
                    }
                }
            }
        });
        // Only the transition to checked acts; the setChecked(false) it causes on the other box
        // fires that box's listener with unchecked state, which does nothing, so the pair cannot
        // loop.
        binding.wxpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    binding.wxpay.setChecked(true);
                    binding.alipay.setChecked(false);
                    payWay = 0;
                }
            }
        });
        binding.alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    binding.wxpay.setChecked(false);
                    binding.alipay.setChecked(true);
                    payWay = 1;
                }
            }
        });
        // Tapping the whole row selects the method just like its checkbox, keeping payWay and both
        // boxes in agreement.
        binding.wxpaypanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.wxpay.setChecked(true);
                binding.alipay.setChecked(false);
                payWay = 0;
            }
        });
        binding.alipaypanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.wxpay.setChecked(false);
                binding.alipay.setChecked(true);
                payWay = 1;
            }
        });

        // The checker view's selected state mirrors vipPrivacyChecked so the terms row works as a
        // toggle.
        binding.vipPrivacy.setOnClickListener(v -> {
            vipPrivacyChecked = !vipPrivacyChecked;
            binding.vipPrivacyChecker.setSelected(vipPrivacyChecked);
        });

        binding.vipprivacyB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppVipPrivacyActivity.class);
            }
        });

        // Buying needs a stored user; otherwise a confirm dialog leads to login and the purchase
        // is not started.
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                // Terms must be accepted only when the selected product is a subscription
                // (vipPrivacyShow); accepting in the dialog marks the box and continues straight
                // into startBuy.
                if (vipPrivacyShow && !vipPrivacyChecked) {
                    DialogAlert.show_vip_privacy(context, v1 -> {
                        vipPrivacyChecked = true;
                        binding.vipPrivacyChecker.setSelected(vipPrivacyChecked);
                        startBuy();
                    });
                } else {
                    startBuy();
                }
            }
        });
    }

    /*
   开始购买
   * */
    private void startBuy() {
        // Checked again here because startBuy is also reached from the pay-cancel retry button,
        // not only from the buy button.
        if (SharedPreferencesUtil.getUser() == null) {
            DialogAlert.show_alert(context, "您尚未登录绑定手机,请先登录绑定后再操作哦~", v -> {
                Tool.gologin(context);
            });
            return;
        }
        String username = SharedPreferencesUtil.getUser().getUsername();
        // The username must be exactly 11 digits, for example a mobile number; anything else,
        // including an account without a bound phone, is sent to login.
        if (!username.matches("^\\d{11}$")) {
            DialogAlert.show_alert(context, "您尚未登录绑定手机,请先登录绑定后再操作哦~", v -> {
                Tool.gologin(context);
            });
            return;
        }
        // The purchase runs inside the loading dialog's callback; every branch dismisses that
        // dialog before returning or showing a result.
        DialogAlert.show_loading_mini(context, dialog -> {
            Product selectedProduct = null;
            // The loop does not break, so if more than one product were marked selected the last
            // one in list order would be bought.
            for (Product product : productList) {
                if (product.isSelected()) {
                    selectedProduct = product;
                }
            }

            if (selectedProduct == null) {
                DialogAlert.showToastCenter(this, "选择一款才可付费哦~");
                dialog.dismiss();
                return;
            }

            BigDecimal discount = selectedProduct.getDiscount();
            if (discount == null) {
                discount = BigDecimal.ZERO;
            }
            // Amount in cents as plain text: price 30 with discount 5 gives 25 × 100 = 2500, and
            // toPlainString yields "2500" rather than the exponent form stripTrailingZeros would
            // otherwise print, so onGetMessage can parse it.
            PayNUm.paynum = (selectedProduct.getPrice().subtract(discount)).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();

            //支付宝支付
            if (payWay == 1) {
                // The Alipay order is created first; only on success is the returned paydata
                // handed to the Alipay SDK.
                AliVipPay aliVipPay = new AliVipPay(selectedProduct) {
                    @Override
                    public void onSucceed(Order data) {
                        dialog.dismiss();
                        // payV2 blocks until the Alipay payment UI returns, so it runs on a new
                        // thread and hands the result map to mHandler as message 0x1.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(VipActivity.this);
                            Map<String, String> result = alipay.payV2(data.getPaydata(), true);
                            Message msg = new Message();
                            msg.what = 0x1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onFails(String msg) {
                        dialog.dismiss();
                        DialogAlert.show_alert(VipActivity.this.context, msg);
                    }
                };
                aliVipPay.execute();
            } else {
                // For WeChat Pay the order is forwarded to mHandler as message 0x2, where the
                // PayReq is built; the payment outcome is not read in this block.
                WxVipPay wxVipPay = new WxVipPay(selectedProduct) {
                    @Override
                    public void onSucceed(Order data) {
                        dialog.dismiss();
                        new Thread(() -> {
                            Message msg = new Message();
                            msg.what = 0x2;
                            msg.obj = data;
                            mHandler.sendMessage(msg);
                        }).start();
                    }

                    @Override
                    public void onFails(String msg) {
                        dialog.dismiss();
                        DialogAlert.show_alert(VipActivity.this.context, msg);
                    }
                };
                wxVipPay.execute();
            }

        });
    }

    @Override
    public void initAction() {
        // The WeChat API object is built before any purchase can be started, since the 0x2 handler
        // branch depends on it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        // Tips requested by the caller through intent extras are delayed 300 ms so the dialog
        // opens after the screen is set up.
        if (getIntent().getBooleanExtra("showTip", false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogAlert.show_alert(context, "您还不是Vip,请开通VIp享受特权哟!");
                }
            }, 300);
        }
        if (getIntent().getBooleanExtra("showTipSpace", false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogAlert.show_alert(context, "您的云空间不足,请充值后重试!");
                }
            }, 300);

        }

        // The header reflects the cached user at once, while SyncUser refreshes the account in the
        // background with the stored token.
        User user = SharedPreferencesUtil.getUser();
        initUser(user);

        if (user != null) {
            new SyncUser(user.getUsername(), SharedPreferencesUtil.getString("token", "")).execute();
        }
        // Products and reviews load independently; the red-packet check waits for products because
        // it changes their discounts.
        getProductList();
        getUserCommentList();

    }

    /**
     * Zero-pads to two digits: 5 becomes "05", while 123 stays "123".
     */
    private String padStart(int n) {
        return String.format(Locale.CHINA, "%02d", n);
    }

    /**
     * Called while binding each selected card, so it also drives the shared price header, payment
     * panel and terms text for that product.
     */
    private void selectProduct(View view, Product product) {
        view.setBackgroundResource(R.drawable.shape_product_selected);
        // As on a click: also a subscription that arrives selected needs the terms and Alipay.
        binding.payTypePanel.setVisibility(product.isSubscribe() ? View.GONE : View.VISIBLE);
        binding.vipPrivacy.setVisibility(product.isSubscribe() ? View.VISIBLE : View.GONE);
        vipPrivacyShow = product.isSubscribe();
        // Subscriptions hide the method panel and force Alipay, so payWay becomes 1 whatever was
        // picked before.
        if (product.isSubscribe()) togglePayWay(1);
        // A non-null discount exists only while a red-packet countdown is running; startCountDown
        // sets it on every product and onFinish clears it.
        if (product.getDiscount() != null) {
            binding.hbArea.setVisibility(View.VISIBLE);
            binding.num.setText(product.getPrice().subtract(product.getDiscount()).stripTrailingZeros().toPlainString());
            binding.numOld.setText(getFormattedPrice(product.getPrice()));
            binding.numOldExtra.setText(String.format(Locale.CHINA, "已抵扣%s元", product.getDiscount().stripTrailingZeros().toPlainString()));

            View tvDiscount = view.findViewById(R.id.discount);
            tvDiscount.setVisibility(View.VISIBLE);
            TextView clockTimeLeft = view.findViewById(R.id.clock_time_left);
            clockTimeLeft.setText(String.format(Locale.CHINA, "红包已抵扣%s元", product.getDiscount().stripTrailingZeros().toPlainString()));
        } else {
            //显示真实价格
            binding.hbArea.setVisibility(View.GONE);
            binding.num.setText(product.getPrice().stripTrailingZeros().toPlainString());
            // Without a discount the struck-through price comes from getoPrice, and
            // getFormattedPrice shows nothing if that is null.
            binding.numOld.setText(getFormattedPrice(product.getoPrice()));

            View tvDiscount = view.findViewById(R.id.discount);
            tvDiscount.setVisibility(View.GONE);
        }

        // Subscriptions state the renewal price and unit, for example "￥15" per unit; other
        // products say they do not renew.
        String privacyEnd = product.isSubscribe() ? String.format(Locale.CHINA, "，到期后自动续费%s/%s，可随时取消", getFormattedPrice(product.getSubscribePrice()), product.getSubscribeUnit()) : "，到期后不自动续费";
        binding.privacyEnd.setText(privacyEnd);
    }

    /**
     * Resets the card look and hides the discount badge; needed because RecyclerView reuses views
     * that may have shown a selected product.
     */
    private void unSelectProduct(View view) {
        view.setBackgroundResource(R.drawable.shape_product_outline);
        View tvDiscount = view.findViewById(R.id.discount);
        tvDiscount.setVisibility(View.GONE);
    }

    /**
     * On failure the screen cannot sell anything, so the alert closes the activity once dismissed.
     */
    private void getProductList() {
        new ProductGet() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSucceed(List<Product> data) {
                // The adapter wraps this same list, so later setSelected and setDiscount changes
                // on its items show after notifyDataSetChanged.
                productList = data;
                productRecyclerAdapter = new CommonRecyclerAdapter<Product>(context, R.layout.item_product, productList) {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void convert(RecyclerHolder holder, Product item, int position) {
                        // The id is stored as the card's text so the click handler can read back
                        // which product the view currently shows.
                        holder.setText(R.id.product_id, item.getId().toString());

                        if (StringUtils.isNoneEmpty(item.getSubTag())) {
                            holder.getView(R.id.subTagWrapper).setVisibility(View.VISIBLE);
                            holder.setText(R.id.subTag, item.getSubTag());
                        }

                        ImageView imageView = holder.getView(R.id.tag);
                        if (StringUtils.isNoneEmpty(item.getTag())) {
                            Tool.imgbyurl(context, UrlUtil.getOssResUrlByName(item.getTag()), imageView);
                        }
                        TextView title = holder.getView(R.id.title);
                        title.setText(item.getTitle());

                        // Only the selected card shows the net price, and only when the discount
                        // is positive: price 30 with discount 5 shows "25".
                        BigDecimal price = item.getPrice();
                        price = price.stripTrailingZeros();
                        if (item.isSelected()) {
                            BigDecimal discount = item.getDiscount();
                            if (discount != null && discount.compareTo(BigDecimal.ZERO) > 0) {
                                price = price.subtract(discount).stripTrailingZeros();
                            }
                        }

                        holder.setText(R.id.price, price.toPlainString());

                        TextView dPrice = holder.getView(R.id.d_price);
                        dPrice.setText(item.getdPrice());

                        // Rebinding the selected card re-runs selectProduct, which updates the
                        // page-wide price and payment controls.
                        View wrapperView = holder.getView(R.id.product);
                        if (item.isSelected()) {
                            selectProduct(wrapperView, item);
                            // Scrolls the horizontal list so the selected card is on screen after
                            // each rebind.
                            binding.productRecyclerView.smoothScrollToPosition(position);
                        } else {
                            unSelectProduct(wrapperView);
                        }
                        TextView tvId = holder.getView(R.id.product_id);
                        holder.getView(R.id.product).setOnClickListener(v -> {
                            // One pass clears the previous selection and marks the clicked
                            // product, noting both positions in the list.
                            int id = Integer.parseInt(tvId.getText().toString());

                            int oldIndex = -1;
                            int newIndex = 0;
                            Product clickedProduct = null;
                            for (Product p : productList) {
                                if (p.isSelected()) {
                                    p.setSelected(false);
                                    oldIndex = productList.indexOf(p);
                                }
                                if (p.getId().equals(id)) {
                                    p.setSelected(true);
                                    newIndex = productList.indexOf(p);
                                    clickedProduct = p;
                                }
                            }
                            // Tapping the card that is already selected leaves it selected, since
                            // it is cleared and set again in the loop, and skips the refresh.
                            if (oldIndex == newIndex) return;
                            //切换支付渠道
                            if (clickedProduct != null) {
                                binding.payTypePanel.setVisibility(clickedProduct.isSubscribe() ? View.GONE : View.VISIBLE);
                                binding.vipPrivacy.setVisibility(clickedProduct.isSubscribe() ? View.VISIBLE : View.GONE);
                                vipPrivacyShow = clickedProduct.isSubscribe();


                                if (clickedProduct.isSubscribe()) {
                                    binding.privacyEnd.setText(String.format("，到期后自动续费%s元，可随时取消", clickedProduct.getSubscribePrice().stripTrailingZeros().toPlainString()));
                                    togglePayWay(1);
                                }
                            }
                            // Rebinding every card moves the highlight, and through selectProduct
                            // it also refreshes the header price and terms text.
                            notifyDataSetChanged();
                        });
                    }
                };
                binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                binding.productRecyclerView.setAdapter(productRecyclerAdapter);
                binding.productRecyclerView.setNestedScrollingEnabled(false);
                // Started only after the adapter exists, because startCountDown calls
                // notifyDataSetChanged on it.
                hbAvaCheck();
            }

            @Override
            public void onFails(String msg) {
                DialogAlert.show_alert(context, "产品火爆,请稍后再试", view -> {
                    VipActivity.this.finish();
                });
            }
        }.execute();
    }

    /**
     * Sets the field and both checkboxes together; each checked-change listener ignores the box
     * being turned off.
     */
    private void togglePayWay(int payWay) {
        this.payWay = payWay;
        binding.alipay.setChecked(payWay == 1);
        binding.wxpay.setChecked(payWay == 0);
    }

    /**
     * Availability is checked first; packet details are fetched only when the server reports true.
     */
    private void hbAvaCheck() {
        new HbAva() {
            @Override
            public void onSucceed(Boolean data) {
                hbAva = data;
                if (hbAva) {
                    checkHb();
                }
                super.onSucceed(data);
            }

            @Override
            public void onFails(String msg) {
                super.onFails(msg);
            }
        }.execute();
    }

    private void checkHb() {
        new HbCheck() {
            @Override
            public void onSucceed(List<HbDto> hbDto) {
                // Only a list of exactly one packet is acted on; null, empty or several packets
                // are ignored.
                if (hbDto == null || hbDto.size() != 1) {
                    return;
                } else {
                    HbDto currentHbDto = hbDto.get(0);
                    // A dispatched packet starts the discount at once; an undispatched one is kept
                    // to offer on back press.
                    if (currentHbDto.isDispatched()) {
                        startCountDown(currentHbDto);
                    } else {
                        hbToGet = currentHbDto;
                        //红包未被领取
                    }
                }
            }

            @Override
            public void onFails(String msg) {

            }
        }.execute();
    }


    @SuppressLint("NotifyDataSetChanged")
    private void startCountDown(HbDto hbDto) {
        // expire is taken as seconds; for example 3600 runs a one-hour timer ticking once per
        // second.
        countDown = hbDto.getExpire();
        // The discount applies to every product, not only the selected one, and the rebind shows
        // it on the selected card.
        for (Product product : productList) {
            product.setDiscount(hbDto.getDiscount());
        }
        productRecyclerAdapter.notifyDataSetChanged();

        binding.discountCountdown.setVisibility(View.VISIBLE);

        // A one-element array gives the anonymous timer a mutable counter; each tick lowers it by
        // one second for the label.
        final long[] expire = {countDown};

        discountTimer = new CountDownTimer(countDown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                expire[0]--;
                binding.discountCountdownTime.setText(String.format(Locale.CHINA, "优惠倒计时：%s", getLeftTime((int) expire[0])));
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onFinish() {
                // On expiry the discounts are removed and the rebind restores full prices and
                // hides the badges.
                for (Product product : productList) {
                    product.setDiscount(null);
                }
                binding.discountCountdown.setVisibility(View.GONE);
                productRecyclerAdapter.notifyDataSetChanged();
            }
        }.start();
    }

    /**
     * Example: 3725 seconds gives h = 1, m = (3725 − 3600) / 60 = 2, s = 3725 − 120 − 3600 = 5,
     * shown as "01:02:05".
     */
    private String getLeftTime(int leftTime) {
        //剩余秒数转换为 时:分:秒
        int h = leftTime / 3600;
        int m = (leftTime - (h * 3600)) / 60;
        int s = leftTime - m * 60 - h * 3600;

        return padStart(h) + ":" + padStart(m) + ":" + padStart(s);
    }

    private void getUserCommentList() {
        new UserCommentGet() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSucceed(List<UserComment> data) {
                userCommentList = data;
                // Reviews are display-only; on failure the list simply stays without an adapter.
                commentRecyclerAdapter = new CommonRecyclerAdapter<UserComment>(context, R.layout.item_user_comment, userCommentList) {
                    @Override
                    public void convert(RecyclerHolder holder, UserComment item, int position) {
                        holder.setText(R.id.phone, item.getPhone());
                        holder.setText(R.id.comment_date, item.getCommentDate());
                        holder.setText(R.id.content, item.getContent());
                        holder.setImageByUrl(R.id.avator, item.getHeadImage());
                    }
                };
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                binding.recyclerView.setAdapter(commentRecyclerAdapter);
                binding.recyclerView.setNestedScrollingEnabled(false);
            }

            @Override
            public void onFails(String msg) {

            }
        }.execute();
    }

    /**
     * A null price gives an empty label; 19.90 becomes "￥19.9".
     */
    private String getFormattedPrice(BigDecimal price) {
        if (price == null) {
            return "";
        }
        return String.format("￥%s", price.stripTrailingZeros().toPlainString());
    }

    @Override
    public void onBackPressed() {
        // The first back press with an available, unclaimed packet shows the offer instead of
        // leaving; claiming it calls doGetHb(0).
        if (!showHB && hbAva && hbToGet != null) {
            DialogAlert.show_pay_hb_common(context, v -> {
                doGetHb(0);
            });
            // Set before the dialog is answered, so whatever the user does, the next back press
            // exits normally.
            showHB = true;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * On success the returned packet starts the same countdown as a dispatched one, which applies
     * the discount to all products.
     */
    private void doGetHb(int type) {
        new HbGet(type) {
            @Override
            public void onSucceed(HbDto data) {
                startCountDown(data);
            }

            @Override
            public void onFails(String msg) {
                DialogAlert.show_alert(context, "活动火爆,请稍后再试~");
            }
        }.execute();
    }

    /**
     * A user without a username keeps the default header; getUserType must be numeric text or
     * parseInt throws.
     */
    private void initUser(User user) {
        if (user != null) {
            if (user.getUsername() == null) return;
            if (user.getUsername().equals("")) return;
            binding.username.setText(user.getUsername());
            // Type 0 gets the plain greeting and any other number the VIP greeting, while the icon
            // below checks for the text "1" alone.
            binding.usertype.setText(Integer.parseInt(user.getUserType()) == 0 ? "尊敬的用户~" : "尊敬的VIP用户~");


            //设置vip
            if (user.getUserType().equals("1")) {
                binding.vipTag.setImageResource(R.mipmap.mine_vip);
            } else {
                binding.vipTag.setImageResource(R.mipmap.mine_novip);
            }
        }
    }

    /**
     * Runs on the main thread whatever thread posted; stats 0 means payment succeeded, any other
     * value is a failure or cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(VipEvent vipEvent) {
        if (vipEvent.stats == 0) {
            if (ackPay) return;
            ackPay = true;
            // Clearing ackPay through the root view's queue means a second success event within
            // 2000 ms is dropped.
            binding.getRoot().postDelayed(() -> ackPay = false, 2000);
            hideProgress();
            //同步用户信息
            new SyncUser(SharedPreferencesUtil.getUser().getUsername(), SharedPreferencesUtil.getString("token", "")) {
                @Override
                public void onSucceed(Response data) {
                    // The purchase is reported in whole currency units through integer division:
                    // "2500" cents gives 25, and "2599" would also give 25.
                    GameReportHelper.onEventPurchase(
                            "pay",
                            "pay",
                            "001",
                            1,
                            "alipay",
                            "¥",
                            true,
                            Integer.parseInt(PayNUm.paynum) / 100
                    );
                    new Activate().orders(PayNUm.paynum);
                    // The done dialog is shown only while the activity is alive, and closing it
                    // finishes the screen.
                    if (!((Activity) context).isFinishing()) {
                        DialogAlert.show_done(context, "恭喜您开通成功!", view -> {
                            finish();
                        });
                    }
                }

                @Override
                public void onFails(String msg) {
                    Log.e("TAG", "onFails: " + msg);
                    DialogAlert.show_alert(context, "开通失败！");
                }
            }.execute();
        } else {
            // On failure the cancel dialog offers a retry through startBuy, which repeats the
            // login and selection checks; both buttons clear ack.
            if (!((Activity) context).isFinishing() && !ack) {
                ack = true;
                DialogAlert.show_pay_cancel(context, v -> {
                    ack = false;
                    startBuy();
                }, v -> {
                    ack = false;
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views and the adapter after the
        // activity is gone.
        if (discountTimer != null) {
            discountTimer.cancel();
        }
        super.onDestroy();
    }

}
