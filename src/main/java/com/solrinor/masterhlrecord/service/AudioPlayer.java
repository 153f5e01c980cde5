/*
 * Wraps one MediaPlayer in a small state machine (idle, preparing, playing, paused) and fans every
 * change out to registered listeners. addAndPlay or playPause start an asynchronous prepare, and
 * the prepared callback starts playback. Completion or an error resets to idle. While playing, a
 * main-thread Runnable publishes the position every 300 ms.
 */
package com.solrinor.masterhlrecord.service;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.Audio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide player (files tab, player bar, ringtone sheet). It plays one audio at a time; a
 * remote audio plays from its downloaded copy when there is one (the URL -> local path pref).
 */
public class AudioPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final long TIME_UPDATE = 300L;

    /**
     * Created lazily under the class lock by get, and the constructor is private, so all callers
     * share one MediaPlayer.
     */
    private static AudioPlayer instance;

    private final MediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Listeners are notified over a copy of this list, so a listener may add or remove itself
     * inside a callback without a ConcurrentModificationException.
     */
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    /**
     * Stays set after stop or completion, so playPause can restart the same audio from the
     * beginning.
     */
    private Audio current;
    private int state = STATE_IDLE;

    public static synchronized AudioPlayer get() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    private AudioPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            // Acts only while still PREPARING. A stop or a new play in the meantime changes the
            // state first, so a late callback does not start playback.
            if (isPreparing()) {
                for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                    listener.prepareComplete();
                }
                startPlayer();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> stopPlayer());
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onBufferingUpdate(percent);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. stopPlayer still resets to idle.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e("AudioPlayer", "error " + what + "/" + extra);
            stopPlayer();
            return true;
        });
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Makes the audio the current one and plays it from the start.
     */
    public void addAndPlay(Audio audio) {
        current = audio;
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onChange(audio);
        }
        play();
    }

    /**
     * The list screen reloaded: an idle player takes the audio as its current one (without
     * playing it); the current audio is replaced by its fresh copy.
     */
    public void refreshIndex(Audio audio) {
        // Example: after a reload, an audio with the current URL and uid replaces current even
        // while it plays. A different audio is taken only when the player is idle.
        if (isIdle() || isPlayingthis(audio)) {
            current = audio;
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.OnListUpdate();
            }
        }
    }

    private void play() {
        // Cancels the position loop and resets so the previous source is dropped. The state stays
        // IDLE until prepareAsync returns, so a failing setDataSource leaves the player idle and
        // listeners are told it is not playing.
        handler.removeCallbacks(publishRunnable);
        mediaPlayer.reset();
        state = STATE_IDLE;
        try {
            mediaPlayer.setDataSource(getPath(current));
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
        } catch (Exception e) {
            Log.e("AudioPlayer", "cannot play " + current.getUrl(), e);
            notifyPause();
        }
    }

    private static String getPath(Audio audio) {
        String url = audio.getUrl();
        String local = SharedPreferencesUtil.getString(url, "");
        // Example: a stored path keyed by the URL is used only while that file still exists. If
        // the file was deleted, playback falls back to the URL.
        if (local != null && !local.equals("") && new File(local).exists()) {
            return local;
        }
        return url;
    }

    /**
     * Toggles between playing and paused. From idle, including after completion, it prepares the
     * current audio again. With no current audio it does nothing.
     */
    public void playPause() {
        if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else if (current != null) {
            play();
        }
    }

    private void startPlayer() {
        // Only a prepared or paused player may start. MediaPlayer.start in the idle state would be
        // an illegal state transition.
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mediaPlayer.start();
        state = STATE_PLAYING;
        handler.post(publishRunnable);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStart();
        }
    }

    public void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publishRunnable);
        notifyPause();
    }

    public void stopPlayer() {
        if (isIdle()) {
            return;
        }
        handler.removeCallbacks(publishRunnable);
        mediaPlayer.reset();
        state = STATE_IDLE;
        notifyPause();
    }

    private void notifyPause() {
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerPause();
        }
    }

    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            // Listeners get the target position at once rather than waiting for the next 300 ms
            // tick.
            mediaPlayer.seekTo(msec);
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onPublish(msec);
            }
        }
    }

    private final Runnable publishRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) {
                return;
            }
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onPublish(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, TIME_UPDATE);
        }
    };

    /**
     * True when the audio is the current one (same URL, and same uid where both have one),
     * playing or not.
     */
    public boolean isPlayingthis(Audio audio) {
        if (current == null || audio == null || current.getUrl() == null) {
            return false;
        }
        if (!current.getUrl().equals(audio.getUrl())) {
            return false;
        }
        // A missing uid on either side matches any uid. Example: a current audio with uid null and
        // an audio with the same URL and uid 7 count as the same.
        return current.getUid() == null || audio.getUid() == null || current.getUid().equals(audio.getUid());
    }

    public Audio getPlayMusic() {
        return current;
    }

    public int getAudioPosition() {
        // Position and duration are asked of MediaPlayer only after prepare, so idle and preparing
        // return 0.
        return isPlaying() || isPausing() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isPlaying() || isPausing() ? mediaPlayer.getDuration() : 0;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }
}
