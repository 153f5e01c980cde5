/*
 * Shows one transcription record, passed as Gson JSON in the "MainRecord" extra. It refreshes the
 * record from the server and fills in its name, duration, start time and result according to its
 * state. It also shows the stored user's remaining transcription time as hh:mm:ss. The copy button
 * copies whatever text is shown, and the get-more button opens VoiceTimeActivity.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.databinding.ActivityAudioTransferEPreviewBinding;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.mainrecord.MainRecordTransferUpdate;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AudioTransferEPrewActivity extends BaseActivity<ActivityAudioTransferEPreviewBinding> {
    /**
     * Starts as the copy parsed from the intent and is replaced by the server copy on a successful
     * fetch. setstate always reads this field, so after a failed fetch the intent copy is what
     * gets shown.
     */
    private MainRecord mainRecord;

    @Override
    public void onCreateView(Bundle bundle) {
        setImage();
        BarUtils.transparentNavBar(mActivity);
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Copies the displayed text as it stands, which in state 1 is the failure message.
        binding. copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = binding.txtResult.getText().toString();
                Tool.CopyToClipBoard(context, content);
                DialogAlert.show_done(context, "成功复制到粘帖板!", null);
            }
        });
        binding. getmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(VoiceTimeActivity.class);
            }
        });
    }

    @Override
    public void initAction() {
        // The extra must hold a record, because load reads its uid straight away.
        mainRecord = new Gson().fromJson(getIntent().getStringExtra("MainRecord"), MainRecord.class);
        load();
        // Remaining milliseconds are turned into whole seconds. For example, a limit of 5,000,000
        // ms with 1,275,000 ms used leaves 3725 s, which gives hour 1, minute 2, second 5 and
        // shows "01:02:05".
        long time = (SharedPreferencesUtil.getUser().getVoiceLimit() - SharedPreferencesUtil.getUser().getUseVoice()) / 1000;
        int totalSeconds = Math.round((float) time);
        int hour = totalSeconds / (60 * 60);
        int minute = totalSeconds % (60 * 60) / 60;
        int seconds = totalSeconds % 60;
        binding.rest.setText("当前可用时长剩余 " + String.format("%02d:%02d:%02d", hour, minute, seconds));
    }

    private void load() {
        // Stays visible until either callback hides it.
        binding.loading.setVisibility(View.VISIBLE);
        new MainRecordTransferUpdate(mainRecord.getUid()) {

            @Override
            public void onSucceed(MainRecord fetched) {
                // A changed state is broadcast as a RecordEvent so other screens can reload. The
                // screen below is filled from the fetched record.
                if (fetched.getStart() != AudioTransferEPrewActivity.this.mainRecord.getStart()) {
                    EventBus.getDefault().post(RecordEvent.getInstance(true));
                }
                AudioTransferEPrewActivity.this.mainRecord = fetched;
                binding. loading.setVisibility(View.GONE);
                AudioTransferEPrewActivity.this.setstate();

            }

            @Override
            public void onFails(String s) {
                binding. loading.setVisibility(View.GONE);
                DialogAlert.showToastTopFail(s);
                // The screen is still filled, using the record from the intent.
                AudioTransferEPrewActivity.this.setstate();
            }
        }.execute();
    }

    private void setstate() {
        binding. taskName.setText(mainRecord.getName());
        // Transcription records (type 8) keep their duration in ms, as the Files tab reads them.
         binding.duration.setText("转写时长:"+(mainRecord.getType()==8?mainRecord.getDuration()/1000:mainRecord.getDuration())+"s");
        binding.start.setText("开始时间:"+mainRecord.getTime());
       


//                            0为空或成功,1为失败,2为转写中
        switch (mainRecord.getStart()) {
            case 0:
                // In state 0 the result is a JSON array of strings. Each line gets a trailing
                // newline, so ["a","b"] becomes "a\nb\n". A null parse shows empty text.
                List<String> lines = new Gson().fromJson(mainRecord.getResult(), new TypeToken<List<String>>() {
                }.getType());
                if (lines == null) {
                    lines = new ArrayList<>();
                }

                String str = "";

                for (String line : lines) {
                    str = str + line + "\n";

                }
                binding. txtResult.setText(str);
                binding. state.setImageResource(R.drawable.ic_success);
                binding. state.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_300)));
                break;
            case 1:
                binding. txtResult.setText("转写任务失败,请尝试重新转写!");
                binding. state.setImageResource(R.drawable.ic_fail);
                binding. state.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.red_300)));
                break;
            case 2:
                binding. txtResult.setText("");
                binding. state.setImageResource(R.drawable.ic_dealing);
                binding. state.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange_300)));
                // While the record is still processing, a loading dialog is shown and closing it
                // finishes this screen.
                DialogAlert.show_loading_c(context, "正在拼命转写中...\n音频文件越大时间越长，请1-5分钟后查看结果", dialog -> {
                    finish();
                });

                break;
        }
    }
}
