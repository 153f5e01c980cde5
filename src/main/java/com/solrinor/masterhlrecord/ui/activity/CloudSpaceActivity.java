/*
 * Shows the user's cloud space and file list, lets them back up a local file, and sells extra
 * space. refresh() fetches the files and syncs the user, and initUser writes the space line. A
 * purchase starts at done: it needs a logged-in user whose type is not "0", then orders through
 * SpaceWx or SpaceAli with PAY_ITEM as a string. Both routes end in mHandler (what 1 carries the
 * Alipay result, what 2 the WeChat order), and every success goes through paid(). The activity
 * registers on EventBus so that the WeChat outcome can reach it as a VipEvent.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.bean.OSSFile;
import com.solrinor.masterhlrecord.bean.PayResult;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.TakeOrder;
import com.solrinor.masterhlrecord.bean.User;
import com.solrinor.masterhlrecord.bean.wx;
import com.solrinor.masterhlrecord.databinding.ActivityCloudSpaceBinding;
import com.solrinor.masterhlrecord.event.VipEvent;
import com.solrinor.masterhlrecord.executor.cloud.DeleteCloudFile;
import com.solrinor.masterhlrecord.executor.cloud.RequestCloudFile;
import com.solrinor.masterhlrecord.executor.pay.SpaceAli;
import com.solrinor.masterhlrecord.executor.pay.SpaceWx;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云空间: the used and total space, the files kept there (sheet: download, open, delete), backing
 * up a local file, and buying more space with WeChat or Alipay.
 */
public class CloudSpaceActivity extends BaseActivity<ActivityCloudSpaceBinding> {
    /**
     * 0 is WeChat and 1 is Alipay.
     */
    private int PAY_WAY = 0;
    /**
     * 0 forever, 1 month, 2 sithen, 3 year: the type of the space order.
     */
    private int PAY_ITEM = 0;

    /**
     * Created and registered in initAction; used only when the handler sends the WeChat PayReq.
     */
    IWXAPI msgApi;

    private CommonRecyclerAdapter<OSSFile> adapter;
    /**
     * The adapter renders this list directly; refresh clears and refills it as a whole.
     */
    private List<OSSFile> list = new ArrayList<>();
    /**
     * Set when a backup starts; the list is fetched again once the upload dialogs are gone.
     */
    private boolean backup = false;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // VipEvent carries the WeChat payment outcome.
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
        // All four plans share spacelistener, which resets every background before highlighting
        // the tapped one.
        binding.forever.setOnClickListener(spacelistener);
        binding.month.setOnClickListener(spacelistener);
        binding.sithen.setOnClickListener(spacelistener);
        binding.year.setOnClickListener(spacelistener);

        binding.wxpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener also fires on uncheck; acting only when checked keeps the pair
                // exclusive. Unchecking the other box fires its listener with false, which does
                // nothing, so the two cannot bounce.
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
        // Tapping the panel only checks the box, and the listener above then updates PAY_WAY.
        binding.wxpaypanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.wxpay.setChecked(true);
            }
        });
        binding.alipaypanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.alipay.setChecked(true);
            }
        });

        binding.upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FileSelectActivity.class);
                // Request code 100 is handled in onActivityResult, which opens the upload dialog.
                startActivityForResult(intent, 100);
            }
        });

        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                // A user type of "0" gets the VIP dialog instead of an order.
                if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                    DialogAlert.show_alert_vip(context);
                    return;
                }
                // On the Alipay path the handler hides this, on the WeChat path the VipEvent does,
                // and any failure hides it at once.
                showProgress("下单中···", false);
                if (PAY_WAY == 0) {
                    // The plan goes out as text, so PAY_ITEM 3 is sent as "3".
                    new SpaceWx(PAY_ITEM + "") {
                        @Override
                        public void onSucceed(Response result) {
                            // The order is handed to mHandler as what 2, so the PayReq is built
                            // and sent in handleMessage.
                            Message message = new Message();
                            message.what = 2;
                            message.obj = result;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onFails(String s) {
                            hideProgress();
                            DialogAlert.show_alert(context, s);
                        }
                    }.execute();
                } else {
                    new SpaceAli(PAY_ITEM + "") {
                        @Override
                        public void onSucceed(Response result) {
                            // payV2 blocks until the Alipay flow ends, so it runs on a worker
                            // thread and its result comes back as what=1.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Serialising the loosely typed data with Gson and parsing it
                                    // back is what turns it into a TakeOrder.
                                    TakeOrder order = new Gson().fromJson(new Gson().toJson(result.getData()), TakeOrder.class);
                                    if (order == null || order.getData() == null) {
                                        // This runs on the worker thread, so the progress and
                                        // alert are moved onto the UI thread.
                                        runOnUiThread(() -> {
                                            hideProgress();
                                            DialogAlert.show_alert(context, "当前支付渠道异常,无法完成支付!");
                                        });
                                        return;
                                    }
                                    PayTask alipay = new PayTask(CloudSpaceActivity.this);
                                    Map<String, String> payResult = alipay.payV2(order.getData().getPayData(), true);
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = payResult;
                                    // mHandler runs handleMessage on the main thread, so the pay
                                    // result is read there.
                                    mHandler.sendMessage(message);
                                }
                            }).start();
                        }

                        @Override
                        public void onFails(String s) {
                            hideProgress();
                            DialogAlert.show_alert(context, s);
                        }
                    }.execute();
                }
            }
        });
    }

    @Override
    public void initAction() {
        // The API object is created without an app id, and registerApp then supplies one.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");

        adapter = new CommonRecyclerAdapter<OSSFile>(context, R.layout.item_cloud_file, list) {
            @Override
            public void convert(RecyclerHolder holder, OSSFile item, int position) {
                holder.setText(R.id.name, item.getName());
                View.OnClickListener more = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet gets only the delete action from here; refresh after a delete
                        // reloads both the list and the space figure.
                        DialogAlert.show_cloud_more(CloudSpaceActivity.this, item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new DeleteCloudFile(item.getUid()) {
                                    @Override
                                    public void onSucceed(String msg) {
                                        DialogAlert.showToastTopSuccess("删除成功!");
                                        refresh();
                                    }

                                    @Override
                                    public void onFails(String msg) {
                                        DialogAlert.showToastTopFail("删除失败:" + msg);
                                    }
                                }.execute();
                            }
                        });
                    }
                };
                // The whole row and its more button open the same sheet.
                holder.getView(R.id.parent).setOnClickListener(more);
                holder.getView(R.id.more).setOnClickListener(more);
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        // The cached user is shown first so the space line appears before SyncUser answers.
        initUser(SharedPreferencesUtil.getUser());
        refresh();

        // Opened because a file did not fit in the space left.
        if (getIntent().getBooleanExtra("showTip", false)) {
            // The tip is posted 300 ms after initAction rather than shown at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogAlert.show_alert(context, "您的云空间不足,请充值后重试!");
                }
            }, 300);
        }
    }

    /**
     * Fetches the files and the user's space from the server.
     */
    private void refresh() {
        // Without a user nothing is fetched and the list keeps its current contents.
        if (SharedPreferencesUtil.getUser() == null) {
            return;
        }
        new RequestCloudFile() {
            @Override
            public void onSucceed(List<OSSFile> files) {
                list.clear();
                // A null file list is treated as empty: the list is cleared and the empty view is
                // shown.
                if (files != null) {
                    list.addAll(files);
                }
                adapter.notifyDataSetChanged();
                binding.empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFails(String msg) {
                DialogAlert.showToastTopFail("获取文件失败:" + msg);
            }
        }.execute();
        // Uses the stored token, or "" if none is stored.
        new SyncUser(SharedPreferencesUtil.getUser().getUsername(), SharedPreferencesUtil.getString("token", "")) {
            @Override
            public void onSucceed(Response response) {
                // Re-reads the stored user instead of reading the response.
                initUser(SharedPreferencesUtil.getUser());
            }

            @Override
            public void onFails(String s) {

            }
        }.execute();
    }

    private void initUser(User user) {
        if (user == null) {
            return;
        }
        // Both figures go through Tool.getFileSize, giving a line of the form "已用 <used> / 共
        // <limit>".
        binding.space.setText("已用 " + Tool.getFileSize(user.getUseSpace()) + " / 共 " + Tool.getFileSize(user.getSpaceLimit()));
    }

    /**
     * A file picked in FileSelectActivity is backed up through the upload dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("path");
            Audio audio = new Audio();
            // The file's name is its last path segment; the full path goes in the url.
            audio.setName(new File(path).getName());
            audio.setUrl(path);
            DialogAlert.show_upload(this, audio, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback only sets the flag; the list is refreshed later, in
                    // onWindowFocusChanged.
                    backup = true;
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus comes back to this window once the upload dialogs close; the flag is cleared first
        // so each backup triggers only one refresh.
        if (hasFocus && backup) {
            backup = false;
            refresh();
        }
    }

    /**
     * The handler is built while the activity is constructed on the main thread, so messages from
     * the Alipay worker thread are handled on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://ali
                    hideProgress();
                    // msg.obj is the map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Only status "9000" counts as paid; any other status, a cancel included,
                    // shows the failure alert.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        paid();
                    } else {
                        DialogAlert.show_alert(context, "支付失败了奥!");
                    }
                    break;
                case 2://wx
                    Response result = (Response) msg.obj;
                    // The same Gson round trip as on the Alipay path turns the data into a
                    // TakeOrder.
                    TakeOrder order = new Gson().fromJson(new Gson().toJson(result.getData()), TakeOrder.class);
                    if (order == null || order.getData() == null) {
                        hideProgress();
                        DialogAlert.show_alert(context, "当前支付渠道异常,无法完成支付!");
                        return;
                    }
                    // payData is a JSON string holding the WeChat fields.
                    wx wxPayData = new Gson().fromJson(order.getData().getPayData(), wx.class);
                    PayReq request = new PayReq();
                    request.appId = wxPayData.getAppId();
                    request.partnerId = wxPayData.getPartnerId();
                    request.prepayId = wxPayData.getPrepayId();
                    // The package value is the fixed "Sign=WXPay" that WeChat app payment expects.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wxPayData.getNonceStr();
                    request.timeStamp = wxPayData.getTimeStamp();
                    request.sign = wxPayData.getSign();
                    // The outcome arrives as a VipEvent from WXPayEntryActivity.
                    msgApi.sendReq(request);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The space is granted on the server; the user is synced before the success is shown.
     */
    private void paid() {
        new SyncUser(SharedPreferencesUtil.getUser().getUsername(), SharedPreferencesUtil.getString("token", "")) {
            @Override
            public void onSucceed(Response response) {
                // No dialog is shown if the activity is already finishing when the sync returns.
                if (!((Activity) context).isFinishing()) {
                    DialogAlert.show_done(context, "成功扩充云空间!", null);
                    initUser(SharedPreferencesUtil.getUser());
                }
            }

            @Override
            public void onFails(String s) {
                // A failed sync is reported as a failed purchase, though the payment itself has
                // already succeeded.
                DialogAlert.show_alert(context, "购买失败!");
            }
        }.execute();
    }

    public View.OnClickListener spacelistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every plan is reset to the plain background first, then only the tapped one is
            // highlighted; forever has its own drawable.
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
                default:
            }
        }
    };

    /**
     * MAIN thread mode lets the handler touch views even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(VipEvent message) {
        hideProgress();
        // Status 0 is success and leads to paid(); any other value shows the failure alert unless
        // the activity is finishing.
        if (message.stats == 0) {
            paid();
        } else if (!((Activity) context).isFinishing()) {
            DialogAlert.show_alert(context, "充值失败！");
        }
    }
}
