/*
 * Plays one separated track through a PreviewPlayer the same way Apreview does, with the icon and
 * the millisecond seek bar driven by the player's listener. It adds two actions on the stored path
 * and name. Edit stops playback and opens the file as a single track in HAudioEdit, and share
 * offers the file to other apps through a FileProvider content URI. Both actions read path and
 * name, so setPath and setName must come first.
 */
package com.solrinor.masterhlrecord.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.databinding.ViewApreviewSeparationBinding;
import com.solrinor.masterhlrecord.util.HAudioEdit;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * The player of one separated track: play/pause, a seek bar, an edit button that opens the track
 * in the audio editor, and a share button that sends the file under its track name.
 */
public class ApreviewSeparation extends FrameLayout {
    private final ViewApreviewSeparationBinding binding;
    private final PreviewPlayer player;
    /**
     * The file last given to setPath; the player, the editor and the share intent all use it.
     */
    private String path;
    /**
     * Set by setName; it becomes the editor's audio name, the share subject and the chooser title.
     */
    private String name;

    public ApreviewSeparation(Context context) {
        this(context, null);
    }

    public ApreviewSeparation(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewApreviewSeparationBinding.inflate(LayoutInflater.from(context), this, true);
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
                player.seekTo(seekBar.getProgress());
            }
        });
        binding.share.setOnClickListener(v -> share());
        binding.edit.setOnClickListener(v -> edit());
    }

    public ApreviewSeparation setPath(String path) {
        this.path = path;
        player.setPath(path);
        binding.seekSpeed.setProgress(0);
        return this;
    }

    public ApreviewSeparation setName(String name) {
        this.name = name;
        return this;
    }

    public void stopPlayer() {
        player.release();
    }

    private void edit() {
        // Released first so the track stops playing while the editor has it.
        player.release();
        AudioInfo info = new AudioInfo(path);
        info.setAudioName(name);
        ArrayList<AudioInfo> tracks = new ArrayList<>();
        tracks.add(info);
        // The cast needs a view created with an Activity context; any other context throws
        // ClassCastException here.
        HAudioEdit.start(tracks, (Activity) getContext());
    }

    private void share() {
        Context context = getContext();
        try {
            // The authority is the package name plus ".fileprovider" and must match a provider the
            // app declares; a path outside that provider's shared paths makes getUriForFile throw
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
            // The read-permission flag lets the receiving app open the content URI.
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("audio/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .putExtra(Intent.EXTRA_SUBJECT, name)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, name));
        } catch (RuntimeException e) {
            Toast.makeText(context, "文件不存在!", Toast.LENGTH_SHORT).show();
        }
    }
}
