/*
 * Wraps one MediaPlayer that open() creates lazily for the current path and release() drops;
 * setPath calls release(), so a new path always starts with a fresh player. A main-thread Handler
 * reposts the tick runnable every 200 ms while playing, and the Listener hears play-state changes
 * and positions.
 */
package com.solrinor.masterhlrecord.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.IOException;

/**
 * Plays one local audio file for the preview widgets: play, pause, resume and seek, with a
 * position report every 200 ms while playing. The file is opened on the first play or seek.
 */
final class PreviewPlayer {

    interface Listener {
        void onStateChanged(boolean playing);

        void onProgress(int positionMs, int durationMs);
    }

    private final Context context;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String path;

    /**
     * Reposts only while isPlaying() holds, so the ticks end by themselves once playback pauses or
     * stops.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                listener.onProgress(player.getCurrentPosition(), player.getDuration());
                handler.postDelayed(this, 200);
            }
        }
    };

    PreviewPlayer(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    void setPath(String path) {
        release();
        this.path = path;
    }

    boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Pauses a playing file, resumes a paused one, or opens the file and starts it at the given
     * fraction (0 to 1) of its length.
     */
    void playPause(float from) {
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(tick);
            listener.onStateChanged(false);
            return;
        }
        if (player == null) {
            if (!open()) {
                return;
            }
            // The start fraction applies only when the file is freshly opened, and a resumed
            // player continues where it paused. Example: from 0.25 on a 60000 ms file seeks to
            // 15000 ms.
            if (from > 0) {
                player.seekTo((int) (from * player.getDuration()));
            }
        }
        player.start();
        listener.onStateChanged(true);
        handler.post(tick);
    }

    void seekTo(int ms) {
        // Opens the file if needed but does not start it.
        if (player == null && !open()) {
            return;
        }
        player.seekTo(ms);
        listener.onProgress(ms, player.getDuration());
    }

    void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
            // A state change is reported only when a player existed, so a second release() stays
            // silent.
            listener.onStateChanged(false);
        }
    }

    private boolean open() {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
        } catch (IOException | RuntimeException e) {
            mp.release();
            Toast.makeText(context, "无法播放该音频", Toast.LENGTH_SHORT).show();
            return false;
        }
        // At the end the ticks stop and the listener sees position 0 and not playing; the player
        // is kept, so the next playPause calls start() on it without reopening the file.
        mp.setOnCompletionListener(m -> {
            handler.removeCallbacks(tick);
            listener.onProgress(0, m.getDuration());
            listener.onStateChanged(false);
        });
        player = mp;
        listener.onProgress(0, mp.getDuration());
        return true;
    }
}
