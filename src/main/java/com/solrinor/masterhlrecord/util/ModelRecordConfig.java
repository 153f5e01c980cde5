package com.solrinor.masterhlrecord.util;

import android.content.Context;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.recorderlib.recorder.RecordConfig;

/**
 * The recording format of each preset on the home page. 音乐录音 and 取证录音 record in stereo,
 * the others in mono, all at 44100 Hz and 16 bit; 自定录音 takes the settings of
 * DialogAlert.show_setparam (ebit/sbit, single/double, three/forone/foreight).
 */
public class ModelRecordConfig {

    public static RecordConfig getConfig(Context context, String type) {
        int sampleRate = 44100;
        int channels = 1;
        int bits = 16;
        if ("音乐录音".equals(type) || "取证录音".equals(type)) {
            channels = 2;
        } else if ("自定录音".equals(type)) {
            // Same order as MrecordFragment.startRecord, so the recording matches the labels.
            if (SharedPreferencesUtil.getBoolean("ebit", false)) {
                bits = 8;
            }
            if (SharedPreferencesUtil.getBoolean("sbit", false)) {
                bits = 16;
            }
            if (SharedPreferencesUtil.getBoolean("single", false)) {
                channels = 1;
            }
            if (SharedPreferencesUtil.getBoolean("double", false)) {
                channels = 2;
            }
            if (SharedPreferencesUtil.getBoolean("three", false)) {
                sampleRate = 32000;
            }
            if (SharedPreferencesUtil.getBoolean("forone", false)) {
                sampleRate = 44100;
            }
            if (SharedPreferencesUtil.getBoolean("foreight", false)) {
                sampleRate = 48000;
            }
        }
        return new RecordConfig(sampleRate, channels, bits, FileUtil.getWav());
    }
}
