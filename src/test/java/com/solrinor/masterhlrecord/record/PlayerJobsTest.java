/*
 * Exercises the My recordings list and the player opened from it, with the player's tools running
 * on a downloaded copy of the cloud recording. openList goes from main's record button to the
 * recorder and then to its list. play taps a row, waits until the list has started an activity,
 * and starts the player with that intent. Editor launches are checked by the next activity's name
 * against EXPORT and by the editor's timeline. VIP-only sharing is tried as a plain user before
 * VIP sign-in.
 */
package com.solrinor.masterhlrecord.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.ui.activity.AudioDnoiseActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioPlayerActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioRecordActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioRecordListActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransferActivity;
import com.solrinor.masterhlrecord.ui.activity.BackgroundSelectActivity;
import com.solrinor.masterhlrecord.ui.activity.MainActivity;
import com.solrinor.masterhlrecord.ui.fragment.MrecordFragment;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** My recordings (play, multi-select delete) and the player with its tools. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest extends RecordTestBase {

    /**
     * The editor's export activity is only compared by name, through nextName.
     */
    private static final String EXPORT = "com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity";

    private AudioRecordListActivity openList() {
        MainActivity main = main();
        // selectPosition is static, so it is set before the record button is tapped to avoid a
        // value left by an earlier test.
        MrecordFragment.selectPosition = 0;
        fragment(main, MrecordFragment.class).binding.record.performClick();
        AudioRecordActivity rec = next(main, AudioRecordActivity.class);
        rec.binding.list.performClick();
        return next(rec, AudioRecordListActivity.class);
    }

    /** Taps a row of the list: the recording is downloaded and the player opens on it. */
    private AudioPlayerActivity play(AudioRecordListActivity list, int position) {
        row(list.binding.recyclerView, position).findViewById(R.id.parent).performClick();
        // The row's download is asynchronous, so the intent is read only after the list has
        // started something.
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        Audio audio = new Gson().fromJson(intent.getStringExtra("audio"), Audio.class);
        return start(AudioPlayerActivity.class, intent);
    }

    @Test
    public void myRecordingsPlayAndDeleteSelected() throws Exception {
        signIn(PHONE);
        uploaded("a.wav");
        uploaded("b.wav");
        AudioRecordListActivity list = openList();
        await(() -> list.binding.recyclerView.getAdapter().getItemCount() == 2);
        // b.wav, uploaded second, is listed in row 0, so row 1 is a.wav.
        assertTrue(texts(row(list.binding.recyclerView, 0)).contains("b.wav"));

        // The player gets the downloaded copy, so its local tools work: delete removes it.
        AudioPlayerActivity player = play(list, 1);
        idle(100);
        assertTrue(player.isPlaying());
        String path = new Gson().fromJson(player.getIntent().getStringExtra("audio"), Audio.class).getUrl();
        assertTrue(new File(path).isFile());
        // Delete on the player removes the local copy, then finishes with RESULT_OK.
        player.binding.delete.performClick();
        tap(R.id.tv_sure);
        assertFalse(new File(path).exists());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertTrue(player.isFinishing());

        list.binding.edit.performClick();
        row(list.binding.recyclerView, 0).findViewById(R.id.select).performClick();
        // All checked, then one row unchecked: the other stays checked.
        list.binding.selectall.performClick();
        // Select all checks both rows, and unchecking row 1 leaves only row 0, b.wav, checked. So
        // the delete keeps a.wav.
        row(list.binding.recyclerView, 1).findViewById(R.id.select).performClick();
        list.binding.delete.performClick();
        tap(R.id.tv_sure);
        await(() -> backend.items("record", PHONE).size() == 1);
        assertEquals("a.wav", backend.items("record", PHONE).get(0).f.get("name"));
        await(() -> list.binding.recyclerView.getAdapter().getItemCount() == 1);

        // a.wav again, its copy deleted above: the player says so; closed, it releases its player.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
        // The copy's path was deleted earlier. Making the media player throw FileNotFoundException
        // for it leads the player to its missing-file message.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new FileNotFoundException(path));
        row(list.binding.recyclerView, 0).findViewById(R.id.parent).performClick();
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        // A controller is built so that the player can be torn down and its media player checked
        // afterwards.
        ActivityController<AudioPlayerActivity> again = Robolectric.buildActivity(AudioPlayerActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        assertTrue(dialogTexts().contains("当前播放文件不存在!"));
        again.pause().stop().destroy();
        // The first media player created after the listener was set must be in END, which shows it
        // was released on destroy.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void playerToolsWorkOnTheRecording() throws Exception {
        signIn(PHONE);
        uploaded("a.wav");
        AudioRecordListActivity list = openList();
        await(() -> list.binding.recyclerView.getAdapter().getItemCount() == 1);
        AudioPlayerActivity player = play(list, 0);
        String path = new Gson().fromJson(player.getIntent().getStringExtra("audio"), Audio.class).getUrl();

        player.binding.toolCut.performClick();
        assertEquals(EXPORT, nextName(player));
        // The cut tool opens the editor on the same local path the player was given.
        assertEquals(path, HuaweiAudioEditor.getInstance().getTimeLine().getAllAudioLane().get(0).getAssets().get(0).getPath());

        // Sharing the file is for VIPs.
        player.binding.toolShare.performClick();
        assertTrue(dialogTexts().contains("开通会员"));
        tap(R.id.no);

        // Background music: the picked track goes into the editor under the recording.
        player.binding.toolBackground.performClick();
        Intent pick = shadowOf(player).getNextStartedActivity();
        assertEquals(BackgroundSelectActivity.class.getName(), pick.getComponent().getClassName());
        File music = wav(new File(FileUtil.getBack(), "m.wav"), 500);
        // The picked track comes back as a path extra, and the editor then has two lanes: the
        // recording and the music.
        shadowOf(player).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", music.getAbsolutePath()));
        assertEquals(EXPORT, nextName(player));
        assertEquals(2, HuaweiAudioEditor.getInstance().getTimeLine().getAllAudioLane().size());

        player.binding.toolNtransfertexts.performClick();
        await(() -> shadowOf(player).peekNextStartedActivity() != null);
        assertEquals(AudioTransferActivity.class.getName(), nextName(player));
        // Transcription creates a voice item named after the stored file, a.wav.
        assertEquals("a.wav", backend.items("voice", PHONE).get(0).f.get("name"));

        player.binding.jz.performClick();
        await(() -> shadowOf(player).peekNextStartedActivity() != null);
        assertEquals(AudioDnoiseActivity.class.getName(), nextName(player));
        assertEquals(1, backend.items("dnoise", PHONE).size());

        signInVip();
        player.binding.toolShare.performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A VIP's share starts a chooser wrapping an ACTION_SEND whose stream ends with the copy's
        // file name.
        assertTrue(String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith(new File(path).getName()));
    }
}
