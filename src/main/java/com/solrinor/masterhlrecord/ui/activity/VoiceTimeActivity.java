/*
 * Lets a logged-in user pick one of four voice-time packages and pay through WeChat or Alipay, and
 * shows the remaining time as a gauge plus two time labels. Click listeners set the PAY_ITEM and
 * PAY_WAY fields. The done button orders through VoiceWx or VoiceAli, whose success callbacks post
 * to mHandler as message 2 (WeChat order response) or message 1 (Alipay result map). mHandler
 * either sends the WeChat PayReq or, for an accepted Alipay status, syncs the user, reports the
 * purchase and redraws. onGetMessage reacts to VipEvent posts by syncing the user on success, or
 * by showing a failure dialog and a 30-minute countdown banner.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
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
import com.solrinor.masterhlrecord.databinding.ActivityVoiceTimeBinding;
import com.solrinor.masterhlrecord.event.VipEvent;
import com.solrinor.masterhlrecord.executor.pay.VoiceAli;
import com.solrinor.masterhlrecord.executor.pay.VoiceWx;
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

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceTimeActivity extends BaseActivity<ActivityVoiceTimeBinding> {
    /**
     * Static, so the chosen method is shared by every instance of this activity; 0 picks WeChat
     * and 1 picks Alipay in the done handler, and it defaults to 0 until a choice is made.
     */
    private static int PAY_WAY;   //支付方式
    /**
     * While true, mHandler drops incoming messages; each message it handles schedules this back to
     * false 2000 ms later.
     */
    private boolean ack = false;

    /**
     * Created and registered in initAction; mHandler sends the WeChat PayReq through it, so it
     * must exist before message 2 arrives.
     */
    IWXAPI msgApi;

    /**
     * Package index set by viplistener: 0 forever, 1 month, 2 sithen, 3 year. It is sent as a
     * string with each order and selects the amount written to PayNUm.paynum.
     */
    private int PAY_ITEM = 0;//购买项目

    @Override
    public void onCreateView(Bundle saveInstanceState) {
        // Subscribes onGetMessage to VipEvent posts.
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
        // All four package views share viplistener, which branches on the clicked view's id.
        binding.forever.setOnClickListener(viplistener);
        binding.month.setOnClickListener(viplistener);
        binding.sithen.setOnClickListener(viplistener);
        binding.year.setOnClickListener(viplistener);

        binding.wxpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked notifies only when the state changes, so unchecking the other box
                // fires its listener with isChecked false, which this guard ignores; the two boxes
                // stay mutually exclusive without looping.
                if (compoundButton.isChecked()) {
                    binding.wxpay.setChecked(true);
                    binding.alipay.setChecked(false);
                    PAY_WAY = 0;
                }
            }
        });
        binding.alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isChecked()) {
                    binding.wxpay.setChecked(false);
                    binding.alipay.setChecked(true);
                    PAY_WAY = 1;
                }
            }
        });
        // Tapping the whole panel row has the same effect as checking its box.
        binding.wxpaypanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.wxpay.setChecked(true);
                binding.alipay.setChecked(false);
                PAY_WAY = 0;
            }
        });
        binding.alipaypanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.wxpay.setChecked(false);
                binding.alipay.setChecked(true);
                PAY_WAY = 1;
            }
        });

        // Order flow: login check, then user type check, then an order through the channel in
        // PAY_WAY.
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No stored user means not logged in, so the login screen is offered and no order
                // is placed.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                // User type "0" gets the VIP dialog instead of an order.
                if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                    DialogAlert.show_alert_vip(context);
                    return;
                }
                // Non-cancelable progress dialog; the failure callbacks, the Alipay branch of
                // mHandler and onGetMessage hide it.
                showProgress("下单中···", false);
                switch (PAY_WAY) {
                    case 0:
                        // PAY_ITEM is passed as its decimal string, e.g. 2 becomes "2".
                        new VoiceWx(PAY_ITEM + "") {
                            @Override
                            public void onSucceed(com.solrinor.masterhlrecord.bean.Response result) {
                                // The order response is posted to mHandler as message 2, so the
                                // PayReq is built and sent on the handler's thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 2;
                                        message.obj = result;
                                        mHandler.sendMessage(message);

                                    }
                                }).start();
                            }

                            @Override
                            public void onFails(String s) {

                                // Order failure: clear the progress dialog and show the returned
                                // message.
                                hideProgress();
                                DialogAlert.show_alert(context, s);
                            }
                        }.execute();
                        break;
                    case 1:
                        new VoiceAli(PAY_ITEM + "") {
                            @Override
                            public void onSucceed(com.solrinor.masterhlrecord.bean.Response result) {
                                Log.e("TAG", "onSucceed: " + new Gson().toJson(result));
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {


                                        // result.getData() is serialized back to JSON and parsed
                                        // into TakeOrder to get typed fields from the generic
                                        // payload.
                                        TakeOrder order = new Gson().fromJson(new Gson().toJson(result.getData()), TakeOrder.class);
                                        // Without order data there is no pay string, so the error
                                        // is shown on the UI thread and the worker thread ends
                                        // here.
                                        if (order.getData() == null) {
                                            runOnUiThread(() -> {
                                                hideProgress();
                                                DialogAlert.show_alert(context, "当前支付渠道异常,无法完成支付!");
                                            });
                                            return;
                                        }
                                        // payV2 blocks until the Alipay flow ends, which is why
                                        // this runs on a new thread; the returned map goes to
                                        // mHandler as message 1.
                                        PayTask alipay = new PayTask(VoiceTimeActivity.this);
                                        Map<String, String> result = alipay.payV2(order.getData().getPayData(), true);

                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = result;
                                        mHandler.sendMessage(message);


                                    }
                                };
                                new Thread(payRunnable).start();
                            }

                            @Override
                            public void onFails(String s) {
                                hideProgress();
                                DialogAlert.show_alert(context, s);
                            }
                        }.execute();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initAction() {
        // Overscroll decoration is added only below API level 31.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroller);
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroll);
        }

        // Registers the app with the WeChat API so msgApi.sendReq can start payments later.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        // Fills the gauge and time labels from the stored user.
        initUser(SharedPreferencesUtil.getUser());
        // Callers that pass showTip get the not-enough-time dialog 300 ms after setup.
        if (getIntent().getBooleanExtra("showTip", false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogAlert.show_alert(context, "您的时长不足转写此音频,请充值后重试!");
                }
            }, 300);

        }


    }

    /**
     * Draws remaining time from the user's voice limit and usage; a null user or a null or empty
     * username leaves the views unchanged. Example: limit 10000 and used 2500 give progress 7500
     * of 10000, ratio 0.75 and text "75%".
     */
    private void initUser(User user) {
        if (user != null) {
            if (user.getUsername() == null) return;
            if (user.getUsername().equals("")) return;

            binding.rpbAqi.setMaxProgress((int) user.getVoiceLimit());
            // Remaining time is clamped at 0, so usage above the limit shows an empty gauge.
            binding.rpbAqi.setProgress(((int) (user.getVoiceLimit() - user.getUseVoice()) < 0 ? 0 : (int) (user.getVoiceLimit() - user.getUseVoice())));
            binding.rpbAqi.setFirstText(getLeftDes((float) (user.getVoiceLimit() - user.getUseVoice()) / (float) user.getVoiceLimit()));
            binding.rpbAqi.setFirstTextSize(34);
            // The int cast truncates the percentage, e.g. 66.7 shows as "66%".
            binding.rpbAqi.setSecondText((int) ((user.getVoiceLimit() - user.getUseVoice()) * 100.0F / user.getVoiceLimit()) + "%");
            binding.rpbAqi.setSecondTextSize(54);
            binding.rpbAqi.setMinText("0");
            binding.rpbAqi.setMaxText("100");
            binding.rpbAqi.setArcBgColor(getResources().getColor(R.color.grey_10));
            binding.rpbAqi.setProgressColor(Color.parseColor("#EC5E65"));

            // Values are divided by 1000, then split into hours, minutes and seconds; 5,400,000
            // becomes 5400 and shows as "01:30:00".
            int usedSeconds = Math.round(user.getUseVoice() / 1000);
            int limitSeconds = Math.round(user.getVoiceLimit() / 1000);
            binding.currentVoice.setText(String.format("%02d:%02d:%02d", usedSeconds / 60 / 60, (usedSeconds / 60) % 60, usedSeconds % 60));
            binding.totalVoice.setText(String.format("%02d:%02d:%02d", limitSeconds / 60 / 60, (limitSeconds / 60) % 60, limitSeconds % 60));

        }
    }

    /**
     * Maps the remaining fraction to a label: above 0.8, 0.6 to 0.8, 0.5 to 0.6, 0.3 to 0.5,
     * otherwise the last one. Bounds are strict, so exactly 0.8, 0.6, 0.5 or 0.3 match no band and
     * fall through to the last label.
     */
    private String getLeftDes(float v) {
        if (v > 0.8f) return "充足";
        if (v < 0.8f && v > 0.6f) return "适量";
        if (v < 0.6f && v > 0.5f) return "不足";
        if (v < 0.5f && v > 0.3f) return "少量";
        return "请充值";

    }

    /**
     * Built with the looper of the thread constructing the activity, so its messages are handled
     * there; message 1 carries an Alipay result map and message 2 a WeChat order response.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (ack) return;
            postDelayed(() -> {
                ack = false;
            }, 2000);

            switch (msg.what) {
                case 1://ali
                    hideProgress();

                    // PayResult reads the map returned by payV2; only status "9000" counts as
                    // paid, and any other status shows a failure dialog.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The user is synced with the stored username and token; only when the
                        // sync succeeds is the amount set, the purchase reported and the gauge
                        // redrawn.
                        SyncUser syncUser = new SyncUser(SharedPreferencesUtil.getUser().getUsername(), SharedPreferencesUtil.getString("token", "")) {
                            @Override
                            public void onSucceed(com.solrinor.masterhlrecord.bean.Response response) {

                                // Amount string per package, e.g. index 1 gives "800"; the WeChat
                                // branch uses the same table.
                                switch (PAY_ITEM) {
                                    case 0:
                                        PayNUm.paynum = "39800";
                                        break;
                                    case 1:
                                        PayNUm.paynum = "800";
                                        break;
                                    case 2:
                                        PayNUm.paynum = "4800";
                                        break;
                                    case 3:
                                        PayNUm.paynum = "9800";
                                        break;
                                }

                                Activate activate = new Activate();
                                activate.orders(PayNUm.paynum);
                                // The amount is divided by 100 for the report, e.g. "39800"
                                // reports 398.
                                GameReportHelper.onEventPurchase("pay", "pay", "001", 1, "alipay", "¥", true, (int) (Integer.parseInt(PayNUm.paynum) / 100));

                                DialogAlert.show_done(context, "成功购买时长!", null);
                                initUser(SharedPreferencesUtil.getUser());
                            }

                            @Override
                            public void onFails(String s) {
                                DialogAlert.show_alert(context, "购买失败!");
                                Log.e("TAG", "onFails: " + s);
                            }
                        };
                        syncUser.execute();


                    } else {
                        DialogAlert.show_alert(context, "支付失败了奥!");
                    }
                    Log.e("TAG", "handleMessage: " + new Gson().toJson(payResult));

                    break;

                case 2://wx
                    // Same TakeOrder conversion as the Alipay path, done here on the handler's
                    // thread.
                    com.solrinor.masterhlrecord.bean.Response result = (com.solrinor.masterhlrecord.bean.Response) msg.obj;
                    TakeOrder order = new Gson().fromJson(new Gson().toJson(result.getData()), TakeOrder.class);
                    if (order.getData() == null) {
                        runOnUiThread(() -> {
                            hideProgress();
                            DialogAlert.show_alert(context, "当前支付渠道异常,无法完成支付!");
                        });
                        return;
                    }

                    // The payData string holds JSON for the wx bean, whose fields fill the PayReq.
                    wx wxPayData = new Gson().fromJson(order.getData().getPayData(), wx.class);

                    // PayNUm.paynum is set here before the WeChat app opens, since no later step
                    // in this class sets it for WeChat.
                    switch (PAY_ITEM) {
                        case 0:
                            PayNUm.paynum = "39800";
                            break;
                        case 1:
                            PayNUm.paynum = "800";
                            break;
                        case 2:
                            PayNUm.paynum = "4800";
                            break;
                        case 3:
                            PayNUm.paynum = "9800";
                            break;
                    }

                    PayReq request = new PayReq();
                    request.appId = wxPayData.getAppId();
                    request.partnerId = wxPayData.getPartnerId();
                    request.prepayId = wxPayData.getPrepayId();
                    // Fixed package value for the WeChat app-pay request.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wxPayData.getNonceStr();
                    request.timeStamp = wxPayData.getTimeStamp();
                    request.sign = wxPayData.getSign();
                    // Hands the signed request to the WeChat app; the progress dialog stays up.
                    msgApi.sendReq(request);
                    Log.e("TAG", "handleMessage: " + wxPayData.getSign());

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Resets all four package backgrounds, then highlights the clicked one and stores its index in
     * PAY_ITEM; the forever item uses its own highlight drawable.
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
                case R.id.year:
                    PAY_ITEM = 3;
                    binding.year.setBackgroundResource(R.drawable.bg_buy_time_select);
                    break;
                case R.id.sithen:
                    PAY_ITEM = 2;
                    binding.sithen.setBackgroundResource(R.drawable.bg_buy_time_select);
                    break;
                case R.id.month:
                    PAY_ITEM = 1;
                    binding.month.setBackgroundResource(R.drawable.bg_buy_time_select);
                    break;
                default:

            }
        }
    };


    /**
     * True while the 30-minute countdown runs, so repeat failures don't start a second timer.
     */
    private boolean istiking = false;

    /**
     * Runs on the main thread; stats 0 is handled as a completed purchase and any other value as a
     * failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(VipEvent message) {
        if (message.stats == 0) {
            hideProgress();

            // Syncs the user, then shows the dialog and redraws only if the activity is not
            // finishing, since a dialog needs a live window.
            SyncUser syncUser = new SyncUser(SharedPreferencesUtil.getUser().getUsername(), SharedPreferencesUtil.getString("token", "")) {
                @Override
                public void onSucceed(com.solrinor.masterhlrecord.bean.Response response) {
                    if (!((Activity) context).isFinishing()) {
                        DialogAlert.show_done(context, "成功购买时长!", null);
                        initUser(SharedPreferencesUtil.getUser());
                    }
                }

                @Override
                public void onFails(String s) {
                    Log.e("TAG", "onFails: " + s);
                    DialogAlert.show_alert(context, "充值失败！");
                }
            };
            syncUser.execute();
        } else {
            hideProgress();

            // The failure dialog and the countdown appear only while the activity is not
            // finishing.
            if (!((Activity) context).isFinishing()) {
                DialogAlert.show_alert(context, "充值失败！");

                if (!istiking) {

                    istiking = true;
                    // Shows the yh banner and animates its vertical scale to 1 over 500 ms.
                    binding.yh.setVisibility(View.VISIBLE);
                    binding.yh.animate().scaleY(1).setDuration(500).setInterpolator(new AnticipateInterpolator()).start();
                    // 30-minute timer ticking every 60 ms; each tick writes the time left to
                    // timeend, e.g. 90,000 ms shows "01:30:00", the third field being (l / 60) %
                    // 60.
                    new CountDownTimer(30 * 60 * 1000, 60) {
                        @Override
                        public void onTick(long l) {
                            int total_time = Math.round(l / 60);
                            String min = String.format("%02d:%02d:%02d", l / (1000 * 60), (int) (l / 1000 % 60),total_time%60);
                            binding.timeend.setText(min);

                        }

                        @Override
                        public void onFinish() {
                            // Clears the flag so a later failure can start the countdown again.
                            istiking = false;
                        }
                    }.start();
                }
            }

        }

    }

}
