/*
 * Wraps a PreviewPlayer in a view with one play/pause button and a seek bar. The player's listener
 * swaps the button icon on each state change and sets the bar's max and progress in milliseconds
 * from each progress report. Lifting the finger from the bar seeks to that millisecond position.
 * setPath loads a file and resets the bar, and stopPlayer is the only place here that releases the
 * player.
 */
package com.solrinor.masterhlrecord.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.databinding.ViewApreviewBinding;

/**
 * A small player for one local file: a play/pause button and a seek bar that follows and moves
 * the playback position.
 */
public class Apreview extends FrameLayout {
    private final ViewApreviewBinding binding;
    private final PreviewPlayer player;

    public Apreview(Context context) {
        this(context, null);
    }

    public Apreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewApreviewBinding.inflate(LayoutInflater.from(context), this, true);
        player = new PreviewPlayer(context, new PreviewPlayer.Listener() {
            @Override
            public void onStateChanged(boolean playing) {
                binding.play.setImageResource(playing ? R.mipmap.cut_pause : R.mipmap.cut_play);
            }

            @Override
            public void onProgress(int positionMs, int durationMs) {
                binding.seekSpeed.setMax(durationMs);
                binding.seekSpeed.setProgress(positionMs);
            }
        });
        // Passes 0 as the start argument, the same place where AudioPreview passes a fraction of
        // the waveform width.
        binding.play.setOnClickListener(v -> player.playPause(0));
        binding.seekSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking waits for the finger to lift, so dragging does not seek at every step.
                player.seekTo(seekBar.getProgress());
            }
        });
    }

    public Apreview setPath(String path) {
        player.setPath(path);
        binding.seekSpeed.setProgress(0);
        return this;
    }

    public void stopPlayer() {
        player.release();
    }
}
