/*
 * Shows two audio previews side by side, the "before" and "after" files passed in the launching
 * Intent, and lets the user export the processed result. initAction reads the extras, including
 * the record uid that export needs, so the export button relies on it having run first. Export is
 * gated twice: no stored user opens a login prompt, a user type of "0" opens the VIP dialog, and
 * any other user runs an ExportDnoise task behind a loading dialog. Leaving the screen stops both
 * preview players.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.databinding.ActivityAudioGainPreviewBinding;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.mainrecord.ExportDnoise;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

public class AudioGainPreviewActivity extends BaseActivity<ActivityAudioGainPreviewBinding> {
    /**
     * uid is null until initAction reads it from the Intent, and ExportDnoise receives whatever
     * value it holds when export is tapped.
     */
    String uid, path;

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
                // A null stored user means nobody is logged in, so the dialog only offers a jump
                // to login and starts no export.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                } else {
                    if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                        DialogAlert.show_alert_vip(context);
                    } else {
                        // The loading dialog hands itself to load, and each export callback
                        // dismisses it before showing its own result dialog.
                        DialogAlert.show_loading(context, "导出中~", new DialogAlert.onDownLoadLoading() {
                            @Override
                            public void load(Dialog dialog) {
                                new ExportDnoise(uid) {
                                    @Override
                                    public void onSucceed(MainRecord mainRecord) {
                                        dialog.dismiss();
                                        // Subscribers to RecordEvent are told an export finished
                                        // before the success dialog appears.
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
                                        DialogAlert.show_alert(context, "导出失败:" + msg);
                                    }
                                }.execute();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void initAction() {
        // Overscroll damping is only attached below Android 12 (API level S).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroller);//设置阻尼
        }

        uid = getIntent().getStringExtra("uid");
        path = getIntent().getStringExtra("after");
        // preview plays the "before" file and preview1 the "after" file.
        binding.preview.setPath(getIntent().getStringExtra("before"));
        binding.preview1.setPath(getIntent().getStringExtra("after"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are stopped here so audio does not keep playing after the activity is gone.
        binding.preview.stopPlayer();
        binding.preview1.stopPlayer();
    }
}
