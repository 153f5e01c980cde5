/*
 * Reads the call id and the local file path from the starting intent, plays that file in the
 * preview view and, on export, uploads it through AddCallRecord behind a loading dialog. Export
 * first requires a logged-in user, then an existing file. A success posts a RecordEvent and offers
 * a dialog whose button closes the screen. A "size fail" failure opens the cloud purchase dialog
 * instead of a plain alert.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.databinding.ActivityCallRecordPreviewBinding;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.mainrecord.AddCallRecord;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

import java.io.File;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays the recording of a relay call. CallRecordFragment starts it with the "callid", the
 * recording's "url" (not needed here) and its local copy in "CallRecord". The save button uploads
 * the local copy into the Files tab, for calls whose automatic save failed.
 */
public class CallRecordPreviewActivity extends BaseActivity<ActivityCallRecordPreviewBinding> {
    /**
     * Both are set in initAction from the "callid" and "CallRecord" extras; path feeds both the
     * preview and the export.
     */
    String callid, path;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check comes before the file check, so a logged-out user is sent to log
                // in even if the file is gone.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                // A missing file is caught here, before any dialog or request is started.
                File file = new File(path);
                if (!file.exists()) {
                    DialogAlert.showToastTopFail("文件不存在!");
                    return;
                }
                DialogAlert.show_loading(context, "导出中~", new DialogAlert.onDownLoadLoading() {
                    @Override
                    public void load(Dialog dialog) {
                        // The record is named after the file's last path segment and carries the
                        // call id.
                        new AddCallRecord(callid, file.getName(), file) {
                            @Override
                            public void onSucceed(MainRecord mainRecord) {
                                dialog.dismiss();
                                // The event is posted before the export dialog, so subscribers
                                // hear of the new record even if the user never taps the dialog.
                                EventBus.getDefault().post(RecordEvent.getInstance(true));
                                DialogAlert.show_export(context, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onFails(String msg) {
                                dialog.dismiss();
                                // Only the exact message "size fail" leads to the purchase dialog;
                                // any other message is shown after the failure prefix.
                                if (msg.equals("size fail")) {
                                    DialogAlert.show_cloud_buy(context);
                                } else {
                                    DialogAlert.show_alert(context, "导出失败:" + msg);
                                }
                            }
                        }.execute();
                    }
                });
            }
        });
    }

    @Override
    public void initAction() {
        // The overscroll effect is attached only below Android 12 (API level S).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroller);
        }
        callid = getIntent().getStringExtra("callid");
        path = getIntent().getStringExtra("CallRecord");
        binding.preview.setPath(path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen goes away.
        binding.preview.stopPlayer();
    }
}
