// Part of the Baidu speech SDK stand-in (not served by any registry): the "asr" engine. Between
// "asr.start" and "asr.stop" it records the microphone (16 kHz, mono, 16-bit little-endian PCM) into
// the start parameters' "outfile". No speech recognition is at hand: it recognises nothing, so the
// results it reports are empty texts. Events reach the listeners on the main thread: asr.ready,
// asr.begin and asr.partial (a partial_result) once recording runs; after the stop asr.partial (a
// final_result), asr.end, asr.finish, asr.long-speech.finish and, once the file is closed, asr.exit.
// A recorder that can't be opened ends with asr.finish carrying error 3 and asr.exit.
package com.baidu.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class AsrEngine implements EventManager {
    private static final int RATE = 16000;
    private static final String NO_RESULT = "{\"results_recognition\":[\"\"],\"best_result\":\"\",\"result_type\":\"%s\",\"error\":0}";

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Thread session;

    @Override
    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name) && session == null) {
            String outfile = null;
            try {
                outfile = params == null ? null : new JSONObject(params).optString("outfile", null);
            } catch (JSONException e) {
                post("asr.finish", "{\"error\":2,\"sub_error\":0,\"desc\":\"start parameters are no JSON\"}");
                post("asr.exit", "{}");
                return;
            }
            String out = outfile;
            session = new Thread(() -> record(out), "asr");
            session.start();
        } else if ("asr.stop".equals(name) || "asr.cancel".equals(name)) {
            // harmless while idle
            Thread s = session;
            session = null;
            if (s != null) {
                s.interrupt();
            }
        }
    }

    private void record(String outfile) {
        Thread self = Thread.currentThread();
        AudioRecord recorder = null;
        try (OutputStream out = outfile == null || outfile.isEmpty() ? null : new FileOutputStream(outfile)) {
            int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), RATE / 5);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IOException("the recorder could not be opened");
            }
            recorder.startRecording();
            post("asr.ready", "{}");
            post("asr.begin", "{}");
            post("asr.partial", String.format(NO_RESULT, "partial_result"));
            byte[] buf = new byte[RATE / 5];
            long started = System.nanoTime();
            long written = 0;
            while (session == self) {
                int n = recorder.read(buf, 0, buf.length);
                if (n < 0) {
                    throw new IOException("recorder read failed: " + n);
                }
                if (out != null) {
                    out.write(buf, 0, n);
                }
                written += n;
                // A real microphone blocks in read; this keeps an instant source at real time too.
                long ahead = written * 1000 / (RATE * 2) - (System.nanoTime() - started) / 1000000;
                if (ahead > 0) {
                    try {
                        Thread.sleep(ahead);
                    } catch (InterruptedException e) {
                        // stop asked
                    }
                }
            }
            recorder.stop();
            post("asr.partial", String.format(NO_RESULT, "final_result"));
            post("asr.end", "{}");
            post("asr.finish", "{\"error\":0,\"sub_error\":0,\"desc\":\"no speech recognised\"}");
            post("asr.long-speech.finish", "{\"error\":0,\"sub_error\":0,\"desc\":\"no speech recognised\"}");
        } catch (IOException | RuntimeException e) {
            if (outfile != null && !outfile.isEmpty()) {
                new File(outfile).delete();
            }
            post("asr.finish", "{\"error\":3,\"sub_error\":0,\"desc\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}");
        } finally {
            if (recorder != null) {
                recorder.release();
            }
            synchronized (this) {
                if (session == self) {
                    session = null;
                }
            }
        }
        post("asr.exit", "{}");
    }

    private void post(String name, String params) {
        main.post(() -> {
            for (EventListener listener : listeners) {
                listener.onEvent(name, params, null, 0, 0);
            }
        });
    }
}
