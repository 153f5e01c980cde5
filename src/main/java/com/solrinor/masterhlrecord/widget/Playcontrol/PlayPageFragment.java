/*
 * Builds the play page in code as a vertical column (close text, title, seek bar, elapsed and
 * total times, play/pause icon) and mirrors the AudioPlayer singleton on it. It registers as a
 * player event listener in onViewCreated and unregisters in onDestroyView. Track change, start,
 * pause, list and prepare events all redraw the whole page through show; onPublish updates only
 * the seek bar and the elapsed time. The bar's range is the duration in milliseconds, and user
 * drags on it seek the player.
 */
package com.solrinor.masterhlrecord.widget.Playcontrol;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.service.AudioPlayer;
import com.solrinor.masterhlrecord.service.OnPlayerEventListener;

/**
 * The play page that PlaycontrollView opens: the current audio of AudioPlayer with play/pause, a
 * seek bar and its times. "收起" (or back, through MainActivity) closes it.
 */
public class PlayPageFragment extends Fragment implements OnPlayerEventListener {
    /**
     * Created in onCreateView and written by show and onPublish; they belong to the current view
     * lifecycle only.
     */
    private TextView name, currentStr, endStr;
    private ImageView playPause;
    private SeekBar progress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(getResources().getColor(R.color.white));
        // Keeps taps from reaching the screen below.
        root.setClickable(true);

        TextView close = new TextView(getContext());
        close.setText("收起");
        close.setTextColor(getResources().getColor(R.color.colorPrimary));
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        close.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.START;
        root.addView(close, closeParams);

        name = new TextView(getContext());
        name.setTextColor(getResources().getColor(R.color.colorTextTitle));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setGravity(Gravity.CENTER);
        name.setPadding(0, pad * 4, 0, pad * 2);
        root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        progress = new SeekBar(getContext());
        root.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout times = new LinearLayout(getContext());
        currentStr = new TextView(getContext());
        endStr = new TextView(getContext());
        endStr.setGravity(Gravity.END);
        times.addView(currentStr, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        times.addView(endStr, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(times, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        playPause = new ImageView(getContext());
        int size = (int) (64 * density);
        LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(size, size);
        playParams.topMargin = pad * 2;
        root.addView(playPause, playParams);

        // Removes this fragment through its parent manager; allowing state loss lets the tap work
        // even after the activity state has been saved.
        close.setOnClickListener(v -> getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss());
        // The icon is not changed here; only show sets it, from AudioPlayer's isPlaying.
        playPause.setOnClickListener(v -> AudioPlayer.get().playPause());
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // setProgress in onPublish also triggers this callback, with fromUser false;
                // without the check each position report would seek the player onto its own
                // position.
                if (fromUser) {
                    AudioPlayer.get().seekTo(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only after the views exist; show then draws the current state at once instead
        // of waiting for the next event.
        AudioPlayer.get().addOnPlayEventListener(this);
        show();
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onViewCreated, so the listener lives exactly as long as
        // the views it writes to.
        AudioPlayer.get().removeOnPlayEventListener(this);
        super.onDestroyView();
    }

    private void show() {
        Audio audio = AudioPlayer.get().getPlayMusic();
        name.setText(audio == null ? "" : audio.getName());
        playPause.setImageResource(AudioPlayer.get().isPlaying() ? R.mipmap.cut_pause : R.mipmap.cut_play);
        int duration = AudioPlayer.get().getDuration();
        // Max and progress are both milliseconds, so the thumb sits at position over duration.
        progress.setMax(duration);
        endStr.setText(format(duration));
        // Reuses onPublish to set the bar and the elapsed text from the current position.
        onPublish(AudioPlayer.get().getAudioPosition());
    }

    private static String format(int ms) {
        // Integer division drops the milliseconds, and minutes are not wrapped into hours: 125400
        // ms gives "02:05", and 3725000 ms gives "62:05".
        int s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void onChange(Audio music) {
        show();
    }

    @Override
    public void onPlayerStart() {
        show();
    }

    @Override
    public void onPlayerPause() {
        show();
    }

    @Override
    public void onPublish(int position) {
        // Position in milliseconds, the same unit as the bar's max.
        progress.setProgress(position);
        currentStr.setText(format(position));
    }

    /**
     * Buffering progress is not shown.
     */
    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void OnListUpdate() {
        show();
    }

    @Override
    public void prepareComplete() {
        show();
    }
}
