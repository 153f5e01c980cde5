/*
 * Pairs a waveform view with a PreviewPlayer. The player's progress reports become the played
 * fraction of the waveform, and its play/pause changes go to every listener added with
 * addOnPlayPauseListener. setPath must come before startPreView, which hides the waveform under a
 * mask until loading the stored path completes. onPlay converts a touch x position into a start
 * fraction, and onDestroy releases the player and drops the listeners.
 */
package com.solrinor.masterhlrecord.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solrinor.masterhlrecord.databinding.ViewAudioPreviewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a file's waveform (masked until it is read) and plays it, colouring the played part.
 * Listeners hear each change between playing and paused.
 */
public class AudioPreview extends FrameLayout {

    public interface onPlayPauseListener {
        void isPlaying(boolean isplaying);
    }

    private final ViewAudioPreviewBinding binding;
    private final PreviewPlayer player;
    /**
     * Kept in the order they were added; a listener added twice is called twice.
     */
    private final List<onPlayPauseListener> listeners = new ArrayList<>();
    private String path;

    public AudioPreview(Context context) {
        this(context, null);
    }

    public AudioPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewAudioPreviewBinding.inflate(LayoutInflater.from(context), this, true);
        player = new PreviewPlayer(context, new PreviewPlayer.Listener() {
            @Override
            public void onStateChanged(boolean playing) {
                for (onPlayPauseListener l : listeners) {
                    l.isPlaying(playing);
                }
            }

            @Override
            public void onProgress(int positionMs, int durationMs) {
                // A zero duration shows nothing played rather than dividing by zero.
                binding.wave.setPlayed(durationMs > 0 ? (float) positionMs / durationMs : 0);
            }
        });
    }

    public AudioPreview setPath(String path) {
        this.path = path;
        player.setPath(path);
        return this;
    }

    public AudioPreview setDensity(float density) {
        binding.wave.setDensity(density);
        return this;
    }

    public void startPreView() {
        binding.mask.setVisibility(View.VISIBLE);
        binding.wave.load(path, () -> binding.mask.setVisibility(View.GONE));
    }

    public void initZoomLevel() {
        binding.wave.fitToWidth();
    }

    /**
     * Pauses or resumes; when nothing has played yet, starts at the time under the waveform's
     * x position startPosition (in pixels).
     */
    public void onPlay(int startPosition) {
        int width = binding.wave.getWidth();
        // Example: with a 1000 px wide wave, startPosition 250 gives 0.25, 1500 is capped to 1.0,
        // and a wave not yet laid out (width 0) gives 0.
        player.playPause(width > 0 ? Math.min(1f, (float) startPosition / width) : 0);
    }

    public void addOnPlayPauseListener(onPlayPauseListener listener) {
        listeners.add(listener);
    }

    public void onDestroy() {
        player.release();
        listeners.clear();
    }
}
