package com.solrinor.masterhlrecord.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.databinding.ActivityAudioHcPreviewBinding;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.ScanFile;
import com.solrinor.masterhlrecord.util.Tool;

import java.io.File;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Plays a text-to-speech record of the Files tab (MainRecord type 5) and shows its text. The record
 * arrives as JSON in the "record" extra; the caller has already stored its local copy under the
 * record's URL in the preferences. Export saves that copy into the download folder.
 */
public class AudioHcEPreviewActivity extends BaseActivity<ActivityAudioHcPreviewBinding> {
    private MainRecord mainRecord;
    private String path;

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
            public void onClick(View view) {
                File file = new File(path);
                if (!file.exists()) {
                    DialogAlert.showToastTopFail("文件不存在!");
                    return;
                }
                File out = new File(FileUtil.getDownload(), file.getName());
                Tool.copyfile(file, out);
                ScanFile.scanFIle(context, out.getAbsolutePath());
                DialogAlert.show_done(context, "音频已成功导出到本地!", null);
            }
        });
    }

    @Override
    public void initAction() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroller);
        }
        mainRecord = new Gson().fromJson(getIntent().getStringExtra("record"), MainRecord.class);
        path = SharedPreferencesUtil.getString(mainRecord.getUrl(), "");
        binding.type.setText(mainRecord.getName());
        // Type 5 durations are in ms, as the Files tab shows them.
        binding.des.setText("时长:" + mainRecord.getDuration() / 1000 + "s");
        binding.time.setText(mainRecord.getTime());
        binding.text.setText(mainRecord.getResult());
        binding.preview.setPath(path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.preview.stopPlayer();
    }
}
