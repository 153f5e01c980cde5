/*
 * Lets a signed-in user buy call time and shows how much remains. The user picks a package
 * (PAY_ITEM) and a channel (PAY_WAY), and the done button places an order through BillWx or
 * BillAli. The Alipay branch runs PayTask.payV2 on a worker thread and posts the result map to
 * mHandler as what 1. The WeChat branch posts the order response as what 2, which becomes a PayReq
 * sent through msgApi. Successful payments and VipEvent results run SyncUser and then initUser,
 * which redraws the gauge from the stored user.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.widget.CompoundButton;

import com.SharedPreferencesUtil;
import com.alipay.sdk.app.PayTask;
import com.bytedance.applog.game.GameReportHelper;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.PayResult;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.TakeOrder;
import com.solrinor.masterhlrecord.bean.User;
import com.solrinor.masterhlrecord.bean.wx;
import com.solrinor.masterhlrecord.databinding.ActivityPhoneBillBinding;
import com.solrinor.masterhlrecord.event.VipEvent;
import com.solrinor.masterhlrecord.executor.pay.BillAli;
import com.solrinor.masterhlrecord.executor.pay.BillWx;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Activate;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.PayNUm;
import com.solrinor.masterhlrecord.util.Tool;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneBillActivity extends BaseActivity<ActivityPhoneBillBinding> {

    /**
     * Created and registered in initAction; what 2 in mHandler calls sendReq on it, so initAction
     * must run before any WeChat order is handled.
     */
    IWXAPI msgApi;
    /**
     * While true, handleMessage drops every message; each handled message schedules a reset to
     * false two seconds later.
     */
    private boolean ack = false;
    /**
     * Sent as a string to BillWx or BillAli and mapped to a price in cents once an order succeeds,
     * e.g. 2 gives "6800".
     */
    private int PAY_ITEM = 0; //套餐 0 永久普通 ，1 月 ，2 季 ，3 年
    /**
     * Bound to the looper of the thread that builds the activity, so messages sent from the worker
     * threads below are handled on that thread, where the views and dialogs are touched.
     */
    private final Handler mHandler= new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (ack) {
                return;
            }
            postDelayed(()-> ack = false, 2000L);
            switch (msg.what) {
                case 1:
                    hideProgress();
                    // msg.obj is the map returned by payV2 on the Alipay worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" counts as paid; any other status, including an empty
                    // one, shows the failure alert instead.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Re-reads the account with the stored username and token; on success the
                        // gauge is redrawn from the user that SharedPreferencesUtil returns
                        // afterwards.
                        new SyncUser(SharedPreferencesUtil.getUser().getUsername(), SharedPreferencesUtil.getString("token", "")) {

                            @Override
                            public void onSucceed(Response result) {
                                // A PAY_ITEM outside 0 to 3 matches no case and leaves the
                                // previous PayNUm.paynum in place.
                                switch (PAY_ITEM) {
                                    case 0:
                                        PayNUm.paynum = "29800";
                                        break;
                                    case 1:
                                        PayNUm.paynum = "3800";
                                        break;
                                    case 2:
                                        PayNUm.paynum = "6800";
                                        break;
                                    case 3:
                                        PayNUm.paynum = "16800";
                                        break;
                                }
                                new Activate().orders(PayNUm.paynum);
                                // The cents string is divided by 100 as an int for the report,
                                // e.g. "16800" gives 168.
                                GameReportHelper.onEventPurchase("pay", "pay", "001", 1, "alipay","¥", true, Integer.parseInt(PayNUm.paynum)/ 100);
                                DialogAlert.show_done(context,"成功购买时长!",null);
                                initUser(SharedPreferencesUtil.getUser());
                            }

                            @Override
                            public void onFails(String result) {
                                DialogAlert.show_alert(context,"购买失败!");
                                Log.e("TAG", "onFails: "+result );
                            }
                        }.execute();

                    } else {
                        DialogAlert.show_alert(context,"支付失败了奥!");
                    }
                    Log.e("TAG", "handleMessage: "+new Gson().toJson(payResult) );
                    break;
                case 2:
                    Response obj = (Response) msg.obj;
                    // Serialising getData back to JSON and parsing it again turns whatever it
                    // holds into a TakeOrder.
                    TakeOrder takeOrder = new Gson().fromJson(new Gson().toJson(obj.getData()),TakeOrder.class);
                    // A missing inner data object means the server returned no payment payload, so
                    // the progress dialog is closed and the order stops here.
                    if (takeOrder.getData() == null) {
                        runOnUiThread(()->{
                            hideProgress();
                            DialogAlert.show_alert(context,"当前支付渠道异常,无法完成支付!");
                        });
                        return;
                    }
                    // getPayData holds a JSON string whose fields fill the PayReq below.
                    wx wxPayData = new Gson().fromJson(takeOrder.getData().getPayData(),wx.class);
                    // Same package-to-cents mapping as the Alipay branch, set before WeChat is
                    // launched.
                    switch (PAY_ITEM) {
                        case 0:
                            PayNUm.paynum = "29800";
                            break;
                        case 1:
                            PayNUm.paynum = "3800";
                            break;
                        case 2:
                            PayNUm.paynum = "6800";
                            break;
                        case 3:
                            PayNUm.paynum = "16800";
                            break;
                    }
                    PayReq req = new PayReq();
                    req.appId = wxPayData.getAppId();
                    req.partnerId = wxPayData.getPartnerId();
                    req.prepayId = wxPayData.getPrepayId();
                    // The signed fields come from the server; only the package value is fixed
                    // here.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wxPayData.getNonceStr();
                    req.timeStamp = wxPayData.getTimeStamp();
                    req.sign = wxPayData.getSign();
                    // Hands the request to WeChat; no payment result comes back through this
                    // handler.
                    msgApi.sendReq(req);

                    Log.e("TAG", "handleMessage: "+ wxPayData.getSign());
                    break;
            }
        }
    };

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Subscribes onGetMessage, which EventBus calls on the main thread.
        EventBus.getDefault().register(this);
        setImageBottomWhite();


    }



    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All four package views share one listener that tells them apart by view id.
        binding.forever.setOnClickListener(viplistener);
        binding.month.setOnClickListener(viplistener);
        binding.sithen.setOnClickListener(viplistener);
        binding.year.setOnClickListener(viplistener);
        // Only a change to checked acts, so the two toggles stay mutually exclusive and unchecking
        // one leaves PAY_WAY unchanged.
        binding.wxpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    binding.wxpay.setChecked(true);
                    binding.alipay.setChecked(false);
                    PAY_WAY = 0;
                }
            }
        });
        binding.alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    binding.wxpay.setChecked(false);
                    binding.alipay.setChecked(true);
                    PAY_WAY = 1;
                }
            }
        });
        // Tapping either whole panel sets the same state as checking its toggle.
        binding.wxpaypanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.wxpay.setChecked(true);
                binding.alipay.setChecked(false);
                PAY_WAY = 0;
            }
        });
        binding.alipaypanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.wxpay.setChecked(false);
                binding.alipay.setChecked(true);
                PAY_WAY = 1;
            }
        });
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored user the screen offers the login page and places no order.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context,
                            "您还未登录呢,请登录后继续!",
                            "去登录",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Tool.gologin(context);
                                }
                            });
                    return;
                }
                // A user whose type is "0" gets the VIP dialog instead of an order.
                if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                    DialogAlert.show_alert_vip(context);
                    return;
                }

                // The progress dialog can't be dismissed by the user; each failure path and the
                // result handling close it.
                showProgress("下单中···",false);
                switch (PAY_WAY) {
                    case 0://微信
                        // The package index goes to the server as text, e.g. PAY_ITEM 3 becomes
                        // "3".
                        new BillWx(PAY_ITEM +"") {
                            @Override
                            public void onSucceed(Response result) {
                                // The response is wrapped as what 2 and delivered through
                                // mHandler, so the PayReq is built on the handler's thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message msg = new Message();
                                        msg.what=2;
                                        msg.obj=result;
                                        mHandler.sendMessage(msg);
                                    }
                                }).start();
                            }

                            @Override
                            public void onFails(String result) {
                                hideProgress();
                                DialogAlert.show_alert(context, result);
                            }
                        }.execute();
                        break;
                    case 1:
                        new BillAli(PAY_ITEM +"") {

                            @Override
                            public void onSucceed(Response result) {
                                Log.e("TAG", "onSucceed: "+new Gson().toJson(result));
                                // payV2 waits while the user completes payment, so the order
                                // payload is read and paid on a separate thread; the result map
                                // then reaches mHandler as what 1.
                                Runnable payRunnable=new Runnable(){
                                    @Override
                                    public void run() {
                                        TakeOrder takeOrder = new Gson().fromJson(new Gson().toJson(result.getData()),TakeOrder.class);
                                        if (takeOrder.getData() == null) {
                                            runOnUiThread(()->{
                                                hideProgress();
                                                DialogAlert.showToastTopFail("当前支付渠道异常,无法完成支付!");
                                            });
                                            return;
                                        }
                                        // PayTask is built with this activity, from which it opens
                                        // the payment screen.
                                        PayTask getNewOrder = new PayTask(PhoneBillActivity.this);
                                        Map<String, String> stringStringMap = getNewOrder.payV2(takeOrder.getData().getPayData(), true);
                                        Message msg = new Message();
                                        msg.what=1;
                                        msg.obj=stringStringMap;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread=new Thread(payRunnable);
                                payThread.start();
                            }

                            @Override
                            public void onFails(String result) {
                                hideProgress();
                                DialogAlert.show_alert(context, result);
                            }
                        }.execute();
                        break;
                }
            }
        });
    }

    @Override
    public void initAction() {
        // The API object must be created and registered before any PayReq is sent through it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        initUser(SharedPreferencesUtil.getUser());
        // When started with the showTip extra, a low-balance alert appears after 300 ms, and
        // confirming it closes the screen.
        if (getIntent().getBooleanExtra("showTip",false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogAlert.show_alert(context, "您的通话时长不足,请充值后重试!", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            },300);
        }
    }

    /**
     * Remaining time is callLimit minus useCall in milliseconds; a null user, null username or
     * empty username leaves the views unchanged.
     */
    private void initUser(User user){
        if (user == null){
            return;
        }
        if (user.getUsername() == null) {
            return;
        }
        if (user.getUsername().equals("")) {
            return;
        }
        // With a limit of 600000 and 150000 used, 450000 remain, which gives a ratio of 0.75, the
        // label "适量" and a text of 75%.
        binding.rest.setText((user.getCallLimit() - user.getUseCall())/60000 +"分钟");
        binding.rpbAqi.setMaxProgress((int) user.getCallLimit());
        // A negative remainder, when usage exceeds the limit, is clamped to 0 so the arc never
        // goes below its start.
        binding.rpbAqi.setProgress((int) (user.getCallLimit() - user.getUseCall()) < 0 ? 0 : (int) (user.getCallLimit() - user.getUseCall()));
        binding.rpbAqi.setFirstText(getLeftDes((float)(user.getCallLimit()-user.getUseCall())/user.getCallLimit()));
        binding.rpbAqi.setFirstTextSize(34);
        // Percentages of zero or below are shown as 0%.
        if ((int)((user.getCallLimit()-user.getUseCall())*100f/user.getCallLimit()) <= 0){
            binding.rpbAqi.setSecondText("0"+"%");
        } else {
            binding.rpbAqi.setSecondText((int)((user.getCallLimit()-user.getUseCall())*100f/user.getCallLimit())+"%");
        }
        binding.rpbAqi.setSecondTextSize(54);
        binding.rpbAqi.setMinText("0");
        binding.rpbAqi.setMaxText("100");
        binding.rpbAqi.setArcBgColor(getResources().getColor(R.color.grey_10));
        binding.rpbAqi.setProgressColor(Color.parseColor("#EC5E65"));
    }

    /**
     * Every tile is first reset to the plain background, then only the tapped one is highlighted;
     * the permanent package uses its own drawable.
     */
    public View.OnClickListener viplistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.forever.setBackgroundResource(R.drawable.bg_buy_time_textpanel);
            binding.month.setBackgroundResource(R.drawable.bg_buy_time_textpanel);
            binding.sithen.setBackgroundResource(R.drawable.bg_buy_time_textpanel);
            binding.year.setBackgroundResource(R.drawable.bg_buy_time_textpanel);
            switch (v.getId()) {
                case R.id.forever:
                    PAY_ITEM = 0;
                    binding.forever.setBackgroundResource(R.drawable.bg_buy_vip_forever);
                    break;
                case R.id.month:
                    PAY_ITEM = 1;
                    binding.month.setBackgroundResource(R.drawable.bg_buy_time_select);
                    break;
                case R.id.sithen:
                    PAY_ITEM = 2;
                    binding.sithen.setBackgroundResource(R.drawable.bg_buy_time_select);
                    break;
                case R.id.year:
                    PAY_ITEM = 3;
                    binding.year.setBackgroundResource(R.drawable.bg_buy_time_select);
                    break;
            }
        }
    };

    /**
     * A stats value of 0 re-syncs the user and refreshes the gauge if the screen is still open;
     * any other value shows a failure alert and, once at a time, starts the banner countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(VipEvent vipEvent) {
        if (vipEvent.stats == 0) {
            hideProgress();
            new SyncUser(SharedPreferencesUtil.getUser().getUsername(), SharedPreferencesUtil.getString("token", "")) {

                @Override
                public void onSucceed(Response result) {
                    if (!((Activity) context).isFinishing()) {
                        DialogAlert.show_done(context,"成功购买时长!",null);
                        initUser(SharedPreferencesUtil.getUser());
                    }
                }

                @Override
                public void onFails(String result) {
                    Log.e("TAG", "onFails: "+result );
                    DialogAlert.show_alert(context,"充值失败！");
                }
            }.execute();
        } else {
            hideProgress();
            if (!((Activity) context).isFinishing()) {
                DialogAlert.show_alert(context,"充值失败！");
                // istiking blocks a second timer while one is running; onFinish clears it.
                if (!istiking) {
                    istiking = true;
                    binding.yh.setVisibility(View.VISIBLE);
                    binding.yh.animate()
                            .scaleY(1)
                            .setDuration(500)
                            .setInterpolator(new AnticipateInterpolator())
                            .start();
                    // Counts down 1800000 ms, thirty minutes, ticking every 60 ms.
                    yhTimer = new CountDownTimer(1800000, 60) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            int c = Math.round(millisUntilFinished / 60);
                            // With 125000 ms left: 125000/1000/60 is 2, 125 % 60 is 5, and c is
                            // 125000/60 = 2083, so c % 60 is 43, giving "02:05:43".
                            String format = String.format("%02d:%02d:%02d", millisUntilFinished/1000 / 60, (int) (millisUntilFinished/1000 % 60), c % 60);
                            binding.timeend.setText(format);
                        }

                        @Override
                        public void onFinish() {
                            istiking = false;
                        }
                    }.start();
                }
            }
        }
    }

    /**
     * True from the start of the banner countdown until its onFinish.
     */
    private boolean istiking = false;
    /**
     * Kept so onDestroy can cancel the countdown.
     */
    private CountDownTimer yhTimer;
    /**
     * Static, so the last chosen channel carries over to later instances of this screen.
     */
    private static int  PAY_WAY = 0; //默认微信支付 0 微信支付 ，1支付宝
    /**
     * Maps the remaining ratio to a label; for example 0.55 falls in (0.5, 0.6] and returns "不足",
     * and 0.3 or less returns "请充值".
     */
    private String getLeftDes(float percent){
        if (percent>0.8f){
            return "充足";}
        else if (percent<=0.8f && percent>0.6f){
            return "适量";}
        else if (percent<=0.6f && percent>0.5f){
            return "不足";}
        else if (percent<=0.5f && percent>0.3f){
            return "少量";}
        return "请充值";
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to timeend after the activity is gone.
        if (yhTimer != null) {
            yhTimer.cancel();
        }
        super.onDestroy();
    }

}
