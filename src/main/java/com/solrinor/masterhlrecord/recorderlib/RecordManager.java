package com.solrinor.masterhlrecord.recorderlib;

import com.solrinor.masterhlrecord.recorder.recording.Recorder;
import com.solrinor.masterhlrecord.recorderlib.recorder.RecordConfig;
import com.solrinor.masterhlrecord.recorderlib.recorder.RecordHelper;
import com.solrinor.masterhlrecord.recorderlib.recorder.listener.RecordDataListener;
import com.solrinor.masterhlrecord.recorderlib.recorder.listener.RecordResultListener;
import com.solrinor.masterhlrecord.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's recorder: one recording at a time, in the format of the last changeRecordConfig.
 */
public class RecordManager implements Recorder {
    private static volatile RecordManager instance;
    private final RecordHelper helper = new RecordHelper();
    private RecordConfig config = new RecordConfig();

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void setRecordDataListener(RecordDataListener listener) {
        helper.setRecordDataListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        helper.setRecordResultListener(listener);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        helper.setRecordStateListener(listener);
    }

    public RecordHelper.RecordState getState() {
        return helper.getState();
    }

    /**
     * Starts a recording named after the given name and the time, e.g. 标准录音_20240501_101500.wav.
     *
     * @return the path of the file, or null when it cannot be created
     */
    public String start(String name) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File file = new File(config.getRecordDir(), name + "_" + time + ".wav");
        return helper.start(file, config) ? file.getAbsolutePath() : null;
    }

    @Override
    public void pause() {
        helper.pause();
    }

    @Override
    public void resume() {
        helper.resume();
    }

    /**
     * Ends the recording; the WAV file reaches the result listener on the main thread.
     */
    @Override
    public void stop() {
        helper.stop();
    }

    /**
     * Throws the current recording away.
     */
    public void recovery() {
        helper.recovery();
    }
}
