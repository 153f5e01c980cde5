/*
 * Plays an original and a denoised version of a recording side by side in two preview players, and
 * exports the result. initAction reads the record uid and both file paths from intent extras. The
 * export button checks that a user is stored and that the user type is not "0", then runs
 * ExportDnoise for the uid while a loading dialog is shown. A successful export posts a
 * RecordEvent on the default EventBus and offers a dialog that closes this screen. onDestroy stops
 * both players.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.databinding.ActivityAudioDenoisePreviewBinding;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.mainrecord.ExportDnoise;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

public class AudioDenoisePreviewActivity extends BaseActivity<ActivityAudioDenoisePreviewBinding>  {
    /**
     * uid is the record to export. path keeps the processed file's path from the "after" extra.
     * Both are null if their extras are missing.
     */
    String uid,path;
    @Override
    public void onCreateView(Bundle savedInstanceState) {

        setImage();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored user, the user is asked to log in. A user type of "0" gets the
                // membership prompt. Every other type exports.
                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                }else if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                    DialogAlert.show_alert_vip(context);
                    return;
                }else{
                    // The dialog passed to load belongs to show_loading, and both export callbacks
                    // dismiss it.
                    DialogAlert.show_loading(context, "导出中~", new DialogAlert.onDownLoadLoading() {
                        @Override
                        public void load(Dialog dialog) {
                            // Repeats the membership check inside the loading callback, returning
                            // before ExportDnoise starts when the type is "0".
                            if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                                DialogAlert.show_alert_vip(context);
                                return;
                            }
                            // The export runs for the uid read in initAction, and the result
                            // arrives through the two callbacks below.
                            new ExportDnoise(uid){

                                @Override
                                public void onSucceed(MainRecord data) {
                                    dialog.dismiss();
                                    // The RecordEvent carries true and is posted before the export
                                    // dialog appears.
                                    EventBus.getDefault().post(RecordEvent.getInstance(true));
                                    DialogAlert.show_export(context, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    });

                                }

                                @Override
                                public void onFails(String e) {
                                    dialog.dismiss();
                                    // The failure text from ExportDnoise is appended to the alert
                                    // message.
                                    DialogAlert.show_alert(context,"导出失败:"+e);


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
        // The overscroll effect is added only below API 31 (Android 12, S).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroller);
        }

        uid=getIntent().getStringExtra("uid");
        path=getIntent().getStringExtra("after");
        binding.preview.setPath(getIntent().getStringExtra("before"));
        // Both players get their source paths here: the top one gets "before" and the bottom one
        // gets "after".
        binding.preview1.setPath(getIntent().getStringExtra("after"));



    }

    @Override
    protected void onDestroy() {
        // Stops both players once the activity is torn down, so no audio keeps playing after the
        // screen is gone.
        super.onDestroy();
        binding.preview.stopPlayer();
        binding.preview1.stopPlayer();
    }
}
