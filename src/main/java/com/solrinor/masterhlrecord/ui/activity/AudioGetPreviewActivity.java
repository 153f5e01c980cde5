package com.solrinor.masterhlrecord.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.databinding.ActivityAudioGetPreviewBinding;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.mainrecord.ExportAudioGet;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays the audio extracted from a video and lets members export it into the Files tab. Started
 * by AudioGetActivity with the task's "uid" and the local file in "AudioGet".
 */
public class AudioGetPreviewActivity extends BaseActivity<ActivityAudioGetPreviewBinding> {
    /**
     * uid comes from the "uid" extra and goes to ExportAudioGet. path keeps the "AudioGet" extra, the
     * local copy that is played.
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
                // Same gate as the other export screens: login first, then userType "0" gets the
                // VIP prompt instead of the export.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                } else if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                    DialogAlert.show_alert_vip(context);
                } else {
                    DialogAlert.show_loading(context, "导出中~", new DialogAlert.onDownLoadLoading() {
                        @Override
                        public void load(Dialog dialog) {
                            new ExportAudioGet(uid) {
                                @Override
                                public void onSucceed(MainRecord mainRecord) {
                                    dialog.dismiss();
                                    // The Files tab reloads on this event.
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
        });
    }

    @Override
    public void initAction() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroller);
        }
        uid = getIntent().getStringExtra("uid");
        path = getIntent().getStringExtra("AudioGet");
        binding.preview.setPath(path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.preview.stopPlayer();
    }
}
