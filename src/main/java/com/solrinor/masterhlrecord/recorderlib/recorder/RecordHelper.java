package com.solrinor.masterhlrecord.recorderlib.recorder;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.solrinor.masterhlrecord.recorderlib.recorder.listener.RecordDataListener;
import com.solrinor.masterhlrecord.recorderlib.recorder.listener.RecordResultListener;
import com.solrinor.masterhlrecord.recorderlib.recorder.listener.RecordStateListener;
import com.solrinor.masterhlrecord.recorderlib.recorder.wav.WavUtils;
import com.solrinor.masterhlrecord.recorderlib.utils.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records the microphone with AudioRecord into a WAV file. One thread per recording reads the PCM
 * into the file; pause stops reading, stop puts the WAV header in front and hands the file to the
 * result listener on the main thread, recovery throws the recording away.
 */
public class RecordHelper {

    public enum RecordState {
        /** Nothing recorded, or the last recording was thrown away. */
        IDLE,
        RECORDING,
        PAUSE,
        /** Stopped; the file is being finished. */
        STOP,
        /** The file is finished and was handed to the result listener. */
        FINISH
    }

    private volatile RecordState state = RecordState.IDLE;
    /** Counts recordings, so a thread that was thrown away can tell it is no longer current. */
    private volatile int session;
    private RecordDataListener dataListener;
    private RecordResultListener resultListener;
    private RecordStateListener stateListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RecordState getState() {
        return state;
    }

    public void setRecordDataListener(RecordDataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void setRecordResultListener(RecordResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setRecordStateListener(RecordStateListener stateListener) {
        this.stateListener = stateListener;
    }

    private void notifyState() {
        RecordStateListener listener = stateListener;
        if (listener != null) {
            listener.onStateChange(state);
        }
    }

    /**
     * Starts recording into the given file; false when the file cannot be created.
     */
    public synchronized boolean start(File file, RecordConfig config) {
        if (state != RecordState.IDLE && state != RecordState.FINISH) {
            return false;
        }
        OutputStream out;
        try {
            file.getParentFile().mkdirs();
            out = new BufferedOutputStream(new FileOutputStream(file));
        } catch (IOException e) {
            Logger.e(e, "RecordHelper", "cannot create " + file);
            return false;
        }
        state = RecordState.RECORDING;
        new RecordThread(++session, file, out, config).start();
        return true;
    }

    public void pause() {
        if (state == RecordState.RECORDING) {
            state = RecordState.PAUSE;
        }
    }

    public void resume() {
        if (state == RecordState.PAUSE) {
            state = RecordState.RECORDING;
        }
    }

    public void stop() {
        if (state == RecordState.RECORDING || state == RecordState.PAUSE) {
            state = RecordState.STOP;
        }
    }

    /**
     * Throws the current recording away.
     */
    public synchronized void recovery() {
        session++;
        state = RecordState.IDLE;
        notifyState();
    }

    private class RecordThread extends Thread {
        private final int id;
        private final File file;
        private final OutputStream out;
        private final RecordConfig config;

        RecordThread(int id, File file, OutputStream out, RecordConfig config) {
            this.id = id;
            this.file = file;
            this.out = out;
            this.config = config;
        }

        private boolean current() {
            return id == session;
        }

        @Override
        public void run() {
            int byteRate = config.getByteRate();
            int minSize = AudioRecord.getMinBufferSize(config.getSampleRate(), config.getChannelConfig(), config.getEncodingConfig());
            // About 40 ms of sound per read.
            int size = Math.max(minSize, byteRate / 25);
            byte[] buffer = new byte[size];
            AudioRecord audioRecord = null;
            long written = 0;
            // Recording time in ms up to the last pause, and when the current stretch began.
            long recordedMs = 0;
            long since = 0;
            boolean reading = false;
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(), config.getChannelConfig(), config.getEncodingConfig(), size * 2);
                while (current() && (state == RecordState.RECORDING || state == RecordState.PAUSE)) {
                    if (state == RecordState.PAUSE) {
                        if (reading) {
                            audioRecord.stop();
                            recordedMs += SystemClock.elapsedRealtime() - since;
                            reading = false;
                        }
                        Thread.sleep(20);
                        continue;
                    }
                    if (!reading) {
                        audioRecord.startRecording();
                        since = SystemClock.elapsedRealtime();
                        reading = true;
                    }
                    int n = audioRecord.read(buffer, 0, buffer.length);
                    if (n <= 0) {
                        Thread.sleep(10);
                        continue;
                    }
                    out.write(buffer, 0, n);
                    written += n;
                    RecordDataListener listener = dataListener;
                    if (listener != null) {
                        byte[] data = new byte[n];
                        System.arraycopy(buffer, 0, data, 0, n);
                        listener.onData(data);
                    }
                    // read() blocks until the sound is there; where it answers at once, keep to the
                    // pace of real time.
                    long ahead = written * 1000 / byteRate - (recordedMs + SystemClock.elapsedRealtime() - since);
                    if (ahead > 0) {
                        Thread.sleep(ahead);
                    }
                }
            } catch (Exception e) {
                Logger.e(e, "RecordHelper", "recording failed");
            } finally {
                if (audioRecord != null) {
                    if (reading) {
                        audioRecord.stop();
                    }
                    audioRecord.release();
                }
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.e(e, "RecordHelper", "close failed");
                }
            }
            // After a failure the recording stays open until it is stopped or thrown away.
            while (current() && (state == RecordState.RECORDING || state == RecordState.PAUSE)) {
                SystemClock.sleep(20);
            }
            finish(written);
        }

        private void finish(long written) {
            if (!current() || state != RecordState.STOP) {
                file.delete();
                return;
            }
            WavUtils.writeHeader(file, WavUtils.generateWavFileHeader((int) written, config.getSampleRate(), config.getChannels(), config.getBits()));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!current()) {
                        return;
                    }
                    state = RecordState.FINISH;
                    notifyState();
                    RecordResultListener listener = resultListener;
                    if (listener != null) {
                        listener.onResult(file);
                    }
                }
            });
        }
    }
}
