/*
 * Lets the user compare an audio file before and after processing in two preview players, and
 * export the processed result. The record uid and both file paths come in as intent extras read in
 * initAction. The export button checks login and membership, then runs ExportDnoise for that uid
 * behind a loading dialog. On success it posts a RecordEvent on the default EventBus, and both
 * players are stopped in onDestroy.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.databinding.ActivityAudioDenoiseAndGainPreviewBinding;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.mainrecord.ExportDnoise;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

public class AudioDenoiseAndGainPreviewActivity extends BaseActivity<ActivityAudioDenoiseAndGainPreviewBinding>  {

    /**
     * The id of the record to export. It is set from the "uid" extra in initAction and read when
     * export runs, and it stays null if the extra is missing.
     */
    String uid;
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
                // A three-way gate: with no stored user, the user is asked to log in. A user type
                // of "0" gets the membership prompt instead. Any other type goes on to export.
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
                    // show_loading passes its dialog into load, and each ExportDnoise callback
                    // must dismiss it, or it stays on screen.
                    DialogAlert.show_loading(context, "导出中~", new DialogAlert.onDownLoadLoading() {
                        @Override
                        public void load(Dialog dialog) {
                            new ExportDnoise(uid){

                                @Override
                                public void onSucceed(MainRecord data) {
                                    dialog.dismiss();
                                    // Posts RecordEvent with true before showing the export
                                    // dialog, whose button closes this screen.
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

        // "uid" names the record, while "before" and "after" are the file paths given to the two
        // players.
        uid=getIntent().getStringExtra("uid");
        binding.preview.setPath(getIntent().getStringExtra("before"));
        binding.preview1.setPath(getIntent().getStringExtra("after"));



    }

    @Override
    protected void onDestroy() {
        // Stops both players when the activity is destroyed, so playback doesn't outlive the
        // screen.
        super.onDestroy();
        binding.preview.stopPlayer();
        binding.preview1.stopPlayer();
    }
}
