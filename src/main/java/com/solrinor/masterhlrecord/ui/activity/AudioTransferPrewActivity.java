/*
 * Fetches one transcription task afresh by its uid, then fills the screen from whichever task it
 * ends up holding, the fresh one on success or the passed-in one on failure. It also shows the
 * member's remaining transcription allowance. initAction parses the extra before calling load, so
 * voiceTask still holds the old state when the fetched task arrives and the two states can be
 * compared. setstate reads nothing but voiceTask, and it picks the text, icon and tint from the
 * task's state.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.databinding.ActivityAudioTransferPreviewBinding;
import com.solrinor.masterhlrecord.executor.transfer.RequestAudioTransferStateItem;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the text of one transcription task and the user's remaining transcription time. The task
 * arrives as JSON in the "VoiceTask" extra; AudioTransferActivity starts this screen for result
 * and reloads its list on RESULT_OK, which is set when the task's state has changed meanwhile.
 */
public class AudioTransferPrewActivity extends BaseActivity<ActivityAudioTransferPreviewBinding> {
    /**
     * Starts as the task from the extra and is replaced by the fetched task in onSucceed; setstate
     * reads only this field.
     */
    private VoiceTask voiceTask;

    @Override
    public void onCreateView(Bundle bundle) {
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
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = binding.txtResult.getText().toString();
                Tool.CopyToClipBoard(context, content);
                DialogAlert.show_done(context, "成功复制到粘帖板!", null);
            }
        });
        binding.getmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(VoiceTimeActivity.class);
            }
        });
    }

    @Override
    public void initAction() {
        // Must come before load(), which reads this task's uid for the request and its state for
        // the comparison.
        voiceTask = new Gson().fromJson(getIntent().getStringExtra("VoiceTask"), VoiceTask.class);
        load();
        // Remaining time is (limit - used) / 1000 in whole seconds, shown as hh:mm:ss.
        long time = (SharedPreferencesUtil.getUser().getVoiceLimit() - SharedPreferencesUtil.getUser().getUseVoice()) / 1000;
        // time is already whole seconds, because the long division truncates, so the rounding
        // keeps it as it is; e.g. a limit of 3,725,500 ms with none used gives 3725 s, which is 1
        // h, 125 % 60 → 2 min and 5 s, shown as 01:02:05.
        int totalSeconds = Math.round((float) time);
        int hour = totalSeconds / (60 * 60);
        int minute = totalSeconds % (60 * 60) / 60;
        int seconds = totalSeconds % 60;
        binding.rest.setText("当前可用时长剩余 " + String.format("%02d:%02d:%02d", hour, minute, seconds));
    }

    /**
     * Fetches the task afresh; on failure the task passed in is shown as it is.
     */
    private void load() {
        binding.loading.setVisibility(View.VISIBLE);
        new RequestAudioTransferStateItem(voiceTask.getUid()) {
            @Override
            public void onSucceed(VoiceTask task) {
                // The reply can arrive after the screen has closed; then neither the views nor the
                // result are touched.
                if (isDestroyed()) {
                    return;
                }
                binding.loading.setVisibility(View.GONE);
                // A changed state makes the caller reload its list.
                if (task.getStart() != voiceTask.getStart()) {
                    setResult(RESULT_OK);
                }
                // Replaced only after the comparison above, which needs the old state.
                voiceTask = task;
                setstate();
            }

            @Override
            public void onFails(String msg) {
                if (isDestroyed()) {
                    return;
                }
                binding.loading.setVisibility(View.GONE);
                DialogAlert.showToastTopFail(msg);
                // Still called, so the passed-in task is shown.
                setstate();
            }
        }.execute();
    }

    private void setstate() {
        binding.taskName.setText(voiceTask.getName());
        // VoiceTask durations are in ms.
        binding.duration.setText("转写时长:" + voiceTask.getDuration() / 1000 + "s");
        binding.start.setText("开始时间:" + voiceTask.getTime());
        // 0 done, 1 failed, 2 in progress.
        switch (voiceTask.getStart()) {
            case 0:
                // The text is a JSON array of lines.
                List<String> lines = new Gson().fromJson(voiceTask.getResult(), new TypeToken<List<String>>() {
                }.getType());
                // Gson yields null for an empty or "null" result, which then shows as empty text.
                if (lines == null) {
                    lines = new ArrayList<>();
                }
                String str = "";
                // Each line is followed by a newline, so ["a","b"] becomes "a\nb\n".
                for (String line : lines) {
                    str = str + line + "\n";
                }
                binding.txtResult.setText(str);
                binding.state.setImageResource(R.drawable.ic_success);
                binding.state.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_300)));
                break;
            case 1:
                binding.txtResult.setText("转写任务失败,请尝试重新转写!");
                binding.state.setImageResource(R.drawable.ic_fail);
                binding.state.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.red_300)));
                break;
            // Any state other than 0, 1 or 2 leaves the text and icon as they were.
            case 2:
                binding.txtResult.setText("");
                binding.state.setImageResource(R.drawable.ic_dealing);
                binding.state.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange_300)));
                // The dialog's callback finishes this screen.
                DialogAlert.show_loading_c(context, "正在拼命转写中...\n音频文件越大时间越长，请1-5分钟后查看结果", dialog -> {
                    finish();
                });
                break;
        }
    }
}
