// Stand-in for the HMS Audio Editor SDK (not served by any registry): the editor engine behind the UI
// kit. It holds the timeline, "plays" it as a clock that reports progress (a renderer is not rebuilt:
// no sound is made), and exports it for real: the lanes' WAV audio, converted to the asked sample rate
// and channel count and mixed sample-wise, written as WAV data at the given path (no MP3/FLAC encoder
// is at hand). A lone non-WAV asset is copied when the output has its extension.
package com.huawei.hms.audioeditor.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class HuaweiAudioEditor {
    public static final int ERROR_NO_AUDIO = 2001;
    public static final int ERROR_UNSUPPORTED_FORMAT = 2002;
    public static final int ERROR_READ_WRITE = 2003;
    public static final int ERROR_INTERRUPTED = 2004;

    /** Called on the exporting thread. */
    public interface ExportAudioCallback {
        void onCompileProgress(long progress, long duration);

        void onCompileFinished();

        void onCompileFailed(int err, String msg);
    }

    /** Called on the main thread. */
    public interface PlayCallback {
        void onPlayProgress(long time);

        void onPlayStopped();

        void onPlayFinished();

        void onPlayFailed();
    }

    private static HuaweiAudioEditor instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private HAETimeLine timeLine = new HAETimeLine();
    private volatile ExportAudioCallback exportCallback;
    private volatile boolean interrupted;
    private PlayCallback playCallback;
    private long playEnd;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            timeLine.currentTime = Math.min(playEnd, timeLine.currentTime + now - lastTick);
            lastTick = now;
            if (playCallback != null) {
                playCallback.onPlayProgress(timeLine.currentTime);
            }
            if (timeLine.currentTime >= playEnd) {
                if (playCallback != null) {
                    playCallback.onPlayFinished();
                }
            } else {
                main.postDelayed(this, 100);
            }
        }
    };

    public static synchronized HuaweiAudioEditor getInstance() {
        if (instance == null) {
            instance = new HuaweiAudioEditor();
        }
        return instance;
    }

    public HAETimeLine getTimeLine() {
        return timeLine;
    }

    /** Replaces the timeline by an empty one and returns it. */
    public HAETimeLine newTimeLine() {
        pauseTimeLine();
        timeLine = new HAETimeLine();
        return timeLine;
    }

    public void setExportAudioCallback(ExportAudioCallback callback) {
        exportCallback = callback;
    }

    public void setPlayCallback(PlayCallback callback) {
        playCallback = callback;
    }

    public void playTimeLine(long start, long end) {
        pauseTimeLine();
        if (end <= start || timeLine.getAllAudioLane().isEmpty()) {
            if (playCallback != null) {
                playCallback.onPlayFailed();
            }
            return;
        }
        timeLine.currentTime = start;
        playEnd = end;
        lastTick = SystemClock.uptimeMillis();
        main.postDelayed(tick, 100);
    }

    public void pauseTimeLine() {
        main.removeCallbacks(tick);
    }

    public void seekTimeLine(long time) {
        timeLine.currentTime = Math.max(0, time);
        lastTick = SystemClock.uptimeMillis();
    }

    public void interruptAudioExport() {
        interrupted = true;
    }

    /** Runs on the caller's thread until the file is written, failed or interrupted. */
    public void exportAudio(HAEAudioProperty property, String outPath) {
        interrupted = false;
        File out = new File(outPath);
        List<File> files = new ArrayList<>();
        List<List<File>> lanes = new ArrayList<>();
        for (HAEAudioLane lane : timeLine.getAllAudioLane()) {
            List<File> laneFiles = new ArrayList<>();
            for (HAEAsset asset : lane.getAssets()) {
                laneFiles.add(new File(asset.getPath()));
            }
            files.addAll(laneFiles);
            lanes.add(laneFiles);
        }
        if (files.isEmpty()) {
            failed(ERROR_NO_AUDIO, "the timeline holds no audio");
            return;
        }
        try {
            boolean done;
            if (files.size() == 1 && !Wav.isWav(files.get(0))) {
                if (!extension(files.get(0)).equalsIgnoreCase(extension(out))) {
                    failed(ERROR_UNSUPPORTED_FORMAT, "no encoder for " + files.get(0).getName());
                    return;
                }
                done = copy(files.get(0), out);
            } else {
                Wav mix = mix(lanes, property.getSampleRate(), property.getChannels());
                if (mix == null) {
                    failed(ERROR_UNSUPPORTED_FORMAT, "only 16-bit PCM WAV audio can be mixed");
                    return;
                }
                long frames = mix.samples.length / mix.channels;
                long totalMs = frames * 1000 / mix.sampleRate;
                done = !interrupted && mix.write(out, (samples, total) -> {
                    progress(samples * totalMs / Math.max(total, 1), totalMs);
                    return !interrupted;
                });
            }
            if (!done) {
                out.delete();
                failed(ERROR_INTERRUPTED, "export interrupted");
                return;
            }
        } catch (IOException e) {
            out.delete();
            failed(ERROR_READ_WRITE, String.valueOf(e.getMessage()));
            return;
        }
        ExportAudioCallback callback = exportCallback;
        if (callback != null) {
            callback.onCompileFinished();
        }
    }

    /** Each lane's assets one after another, the lanes summed and clipped; null when an asset is no 16-bit WAV. */
    private static Wav mix(List<List<File>> lanes, int rate, int channels) throws IOException {
        short[] mix = new short[0];
        for (List<File> lane : lanes) {
            List<short[]> parts = new ArrayList<>();
            int length = 0;
            for (File file : lane) {
                Wav wav = Wav.read(file);
                if (wav == null) {
                    return null;
                }
                short[] part = wav.convert(rate, channels).samples;
                parts.add(part);
                length += part.length;
            }
            if (length > mix.length) {
                short[] longer = new short[length];
                System.arraycopy(mix, 0, longer, 0, mix.length);
                mix = longer;
            }
            int at = 0;
            for (short[] part : parts) {
                for (short s : part) {
                    mix[at] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, mix[at] + s));
                    at++;
                }
            }
        }
        return new Wav(rate, channels, mix);
    }

    private boolean copy(File from, File to) throws IOException {
        long total = Math.max(from.length(), 1);
        long ms = HAETimeLine.durationMs(from.getPath());
        long done = 0;
        try (InputStream in = new FileInputStream(from); OutputStream o = new FileOutputStream(to)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                if (interrupted) {
                    return false;
                }
                o.write(buf, 0, n);
                done += n;
                progress(done * ms / total, ms);
            }
        }
        return true;
    }

    private void progress(long progress, long duration) {
        ExportAudioCallback callback = exportCallback;
        if (callback != null) {
            callback.onCompileProgress(progress, duration);
        }
    }

    private void failed(int err, String msg) {
        ExportAudioCallback callback = exportCallback;
        if (callback != null) {
            callback.onCompileFailed(err, msg);
        }
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
