// Stand-in for the HMS Audio Editor SDK (not served by any registry): format transform and source
// separation of local files. No codec or separation model is at hand, so a transform writes WAV data
// (a copy of a WAV input) at the requested path, and each separated stem is a copy of the input.
// Work runs on its own thread; callbacks arrive on the main thread.
package com.huawei.hms.audioeditor.sdk;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class HAEAudioExpansion {
    /** Input missing or unreadable, or output not writable. */
    public static final int ERROR_READ_WRITE = 8017;
    /** The input is no WAV file and its format differs from the output's: nothing here can re-encode it. */
    public static final int ERROR_UNSUPPORTED_FORMAT = 1003;
    /** No stem was requested. */
    public static final int ERROR_NO_INSTRUMENT = 1004;

    private static final HAEAudioExpansion INSTANCE = new HAEAudioExpansion();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static HAEAudioExpansion getInstance() {
        return INSTANCE;
    }

    /**
     * Writes outAudioPath from inAudioPath: a WAV input is copied as is (WAV data whatever the output
     * extension), another input only when the output has its extension.
     */
    public void transformAudio(String inAudioPath, String outAudioPath, OnTransformCallBack callBack) {
        new Thread(() -> {
            File in = new File(inAudioPath);
            if (!in.isFile() || !in.canRead()) {
                main.post(() -> callBack.onFail(ERROR_READ_WRITE));
                return;
            }
            if (!Wav.isWav(in) && !extension(inAudioPath).equalsIgnoreCase(extension(outAudioPath))) {
                main.post(() -> callBack.onFail(ERROR_UNSUPPORTED_FORMAT));
                return;
            }
            try {
                copy(in, new File(outAudioPath), percent -> main.post(() -> callBack.onProgress(percent)));
            } catch (IOException e) {
                new File(outAudioPath).delete();
                main.post(() -> callBack.onFail(ERROR_READ_WRITE));
                return;
            }
            main.post(() -> callBack.onSuccess(outAudioPath));
        }).start();
    }

    /**
     * Writes one file per instrument into outAudioDir, named outAudioName + "-" + instrument + the
     * input's extension, and answers with one SeparationBean each.
     */
    public void separateAudio(String inAudioPath, String outAudioDir, String outAudioName, List<String> instruments,
                              AudioSeparationCallBack callBack) {
        new Thread(() -> {
            File in = new File(inAudioPath);
            File dir = new File(outAudioDir);
            if (instruments == null || instruments.isEmpty()) {
                main.post(() -> callBack.onFail(ERROR_NO_INSTRUMENT));
                return;
            }
            if (!in.isFile() || !in.canRead() || !(dir.isDirectory() || dir.mkdirs())) {
                main.post(() -> callBack.onFail(ERROR_READ_WRITE));
                return;
            }
            List<SeparationBean> beans = new ArrayList<>();
            for (String instrument : instruments) {
                File out = new File(dir, outAudioName + "-" + instrument + extension(inAudioPath));
                try {
                    copy(in, out, null);
                } catch (IOException e) {
                    out.delete();
                    main.post(() -> callBack.onFail(ERROR_READ_WRITE));
                    return;
                }
                SeparationBean bean = new SeparationBean(out.getAbsolutePath());
                beans.add(bean);
                main.post(() -> callBack.onResult(bean));
            }
            main.post(() -> callBack.onFinish(beans));
        }).start();
    }

    /** ".wav" for "/a/b.wav", "" when there is none. */
    private static String extension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    private interface Percent {
        void at(int percent);
    }

    private static void copy(File from, File to, Percent percent) throws IOException {
        if (from.getCanonicalFile().equals(to.getCanonicalFile())) {
            return;
        }
        long total = Math.max(from.length(), 1);
        long done = 0;
        int last = -1;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                int p = (int) (done * 100 / total);
                if (percent != null && p != last) {
                    percent.at(p);
                    last = p;
                }
            }
        }
    }
}
