/*
 * Shows one transcription result: the MainRecord passed as JSON in the intent, its text and time,
 * and a preview of its audio. initAction decodes the record and gives the AudioPreview widget the
 * local path stored in SharedPreferences under the record's url, along with the screen density.
 * The play button only asks the widget to play or pause, and the icon follows the state the widget
 * reports through its listener; copy puts the shown text on the clipboard.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.databinding.ActivityAudioTextResultBinding;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.widget.AudioPreview;

public class AudioTextResultActivity extends BaseActivity<ActivityAudioTextResultBinding> {

    private MainRecord mainRecord;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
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

        // The icon is set here from the state the widget reports, not in the play button's
        // handler, so it always matches what the widget says.
        binding.preview.addOnPlayPauseListener(new AudioPreview.onPlayPauseListener() {
            @Override
            public void isPlaying(boolean play) {
                if (play) {
                    binding.play.setImageResource(R.mipmap.cut_pause);
                } else {
                    binding.play.setImageResource(R.mipmap.cut_play);
                }
            }
        });

        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.preview.onPlay(1);
            }
        });

        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the text currently shown, which initAction filled from getResult().
                Tool.CopyToClipBoard(context, binding.text.getText().toString());
                DialogAlert.show_done(context, "成功复制到粘帖板!", null);
            }
        });
    }

    @Override
    public void initAction() {
        // The extra must hold MainRecord JSON under the "MainRecord" key.
        mainRecord = new Gson().fromJson(getIntent().getStringExtra("MainRecord"), MainRecord.class);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // With no path stored for the url the widget receives an empty path; the density comes
        // from the display metrics read just above.
        binding.preview.setPath(SharedPreferencesUtil.getString(mainRecord.getUrl(), ""))
                .setDensity(dm.density)
                .startPreView();
        binding.preview.initZoomLevel();
        binding.text.setText(mainRecord.getResult());
        binding.time.setText(mainRecord.getTime());
    }


}
