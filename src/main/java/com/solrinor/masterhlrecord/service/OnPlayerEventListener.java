package com.solrinor.masterhlrecord.service;

import com.solrinor.masterhlrecord.bean.Audio;

/**
 * Events of AudioPlayer, on the main thread.
 */
public interface OnPlayerEventListener {

    /**
     * Another audio became the current one.
     */
    void onChange(Audio music);

    void onPlayerStart();

    void onPlayerPause();

    /**
     * Playback position in ms, a few times a second while playing.
     */
    void onPublish(int progress);

    /**
     * Buffered percentage of a streamed audio.
     */
    void onBufferingUpdate(int percent);

    void OnListUpdate();

    /**
     * The current audio is prepared and starts playing.
     */
    void prepareComplete();
}
