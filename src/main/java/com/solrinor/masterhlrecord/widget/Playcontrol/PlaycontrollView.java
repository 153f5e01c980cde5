/*
 * Keeps a compact player bar in step with the shared AudioPlayer singleton. While attached it is
 * registered as a player event listener, and most events redraw the name, play/pause icon and
 * progress through show(); onPublish only moves the progress bar. The host must call setfm and
 * setfragmentvid before a tap can open the play page, and isexpendpanelhidden and hideexpendpanel
 * find that page again by its tag.
 */
package com.solrinor.masterhlrecord.widget.Playcontrol;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.service.AudioPlayer;
import com.solrinor.masterhlrecord.service.OnPlayerEventListener;

/**
 * The player bar of the files tab: the current audio of AudioPlayer with a play/pause button and
 * its progress. A tap opens the play page (PlayPageFragment) in the container set by
 * setfragmentvid, through the fragment manager set by setfm.
 */
public class PlaycontrollView extends LinearLayout implements OnPlayerEventListener {
    /**
     * Tag under which the play page fragment is added; isexpendpanelhidden and hideexpendpanel
     * look the page up by this same tag.
     */
    private static final String PAGE_TAG = "play_page";

    /**
     * Told when the play page opens.
     */
    public interface Playcontrol {
        /**
         * Called just before the play page is added, and only when startToPlayPage has passed all
         * its checks.
         */
        void onExpandClickListener();
    }

    private FragmentManager fm;
    /**
     * Container view id for the play page; 0 means unset and makes startToPlayPage do nothing.
     */
    private int fragmentvid;
    private Playcontrol expandListener;
    private final TextView name;
    private final ImageView playPause;
    private final ProgressBar progress;

    public PlaycontrollView(Context context) {
        this(context, null);
    }

    public PlaycontrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        int pad = dp(8);

        // A 3 dp horizontal bar across the full width, above the row.
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progress, new LayoutParams(LayoutParams.MATCH_PARENT, dp(3)));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The left padding is twice the others: at density 1 that is 16 px on the left and 8 px
        // elsewhere.
        row.setPadding(pad * 2, pad, pad, pad);
        name = new TextView(context);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setTextColor(getResources().getColor(R.color.colorTextTitle));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 gives the name all the room left of the 40 dp button,
        // ellipsized at the end.
        row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        playPause = new ImageView(context);
        playPause.setImageResource(R.mipmap.cut_play);
        row.addView(playPause, new LayoutParams(dp(40), dp(40)));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The button only toggles playback; the icon changes later, when AudioPlayer reports start
        // or pause through the listener callbacks.
        playPause.setOnClickListener(v -> AudioPlayer.get().playPause());
        row.setOnClickListener(v -> startToPlayPage());
        // Fills the bar once at construction, so it shows the player's state even before it is
        // attached.
        show();
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates: 3 dp at density 2.625 gives 7 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setfm(FragmentManager fm) {
        this.fm = fm;
    }

    public void setfragmentvid(int fragmentvid) {
        this.fragmentvid = fragmentvid;
    }

    public void addExpandClickListener(Playcontrol listener) {
        this.expandListener = listener;
    }

    /**
     * Opens the play page over the container, unless it is open or nothing has been played.
     */
    public void startToPlayPage() {
        // A missing manager or container, no current audio, or a page that is already open makes
        // the tap do nothing, so repeated taps never stack pages.
        if (fm == null || fragmentvid == 0 || AudioPlayer.get().getPlayMusic() == null || !isexpendpanelhidden()) {
            return;
        }
        if (expandListener != null) {
            expandListener.onExpandClickListener();
        }
        // commitAllowingStateLoss lets the add run even after the activity's state was saved,
        // though the add can then be lost if that state is restored.
        fm.beginTransaction().add(fragmentvid, new PlayPageFragment(), PAGE_TAG).commitAllowingStateLoss();
    }

    public boolean isexpendpanelhidden() {
        // With no fragment manager, the page counts as hidden.
        return fm == null || fm.findFragmentByTag(PAGE_TAG) == null;
    }

    public void hideexpendpanel() {
        // Without a fragment manager or an open page this does nothing.
        Fragment page = fm == null ? null : fm.findFragmentByTag(PAGE_TAG);
        if (page != null) {
            fm.beginTransaction().remove(page).commitAllowingStateLoss();
        }
    }

    private void show() {
        Audio audio = AudioPlayer.get().getPlayMusic();
        // When nothing is loaded, the name shows a fixed message instead of a file name.
        name.setText(audio == null ? "暂无播放的音频" : audio.getName());
        playPause.setImageResource(AudioPlayer.get().isPlaying() ? R.mipmap.cut_pause : R.mipmap.cut_play);
        int duration = AudioPlayer.get().getDuration();
        // A duration of 0 or less keeps the max at 100, so the bar always has a nonzero range.
        progress.setMax(duration > 0 ? duration : 100);
        progress.setProgress(AudioPlayer.get().getAudioPosition());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached and is undone on detach, so the player does not
        // keep calling a view that has left the window.
        AudioPlayer.get().addOnPlayEventListener(this);
        // Refreshes on attach because events may have been missed while the view was detached.
        show();
    }

    @Override
    protected void onDetachedFromWindow() {
        AudioPlayer.get().removeOnPlayEventListener(this);
        super.onDetachedFromWindow();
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
        // Only the bar moves here; the max from show() stays, so positions are read in the same
        // unit as getDuration().
        progress.setProgress(position);
    }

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
