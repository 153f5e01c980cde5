package com.solrinor.masterhlrecord.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.service.AudioPlayer;
import com.solrinor.masterhlrecord.ui.activity.BackGroundGuideActivity;
import com.solrinor.masterhlrecord.ui.activity.BackgroundSelectActivity;
import com.solrinor.masterhlrecord.ui.fragment.MtoolFragment;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** T6, T7, T8, T11, T12: background music, buying transcription time, text to speech, help, task sheets. */
@RunWith(RobolectricTestRunner.class)
public class MoreToolsTest extends ToolsTestBase {

    @Test
    public void addBackgroundMusicToARecording() {
        MtoolFragment tools = discover();
        // The user is listening to a recording meanwhile.
        File recording = wav("旁白.wav", 2000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Audio audio = new Audio();
        audio.setUrl(recording.getAbsolutePath());
        audio.setName(recording.getName());
        AudioPlayer.get().addAndPlay(audio);
        idleUntil(AudioPlayer.get()::isPlaying);

        tools.binding.toolAddbackground.performClick();
        BackGroundGuideActivity guide = follow(tools.requireActivity(), BackGroundGuideActivity.class);
        guide.binding.selectAudio.performClick();
        pick(guide, recording);
        assertEquals("旁白.wav", text(guide.binding.audioName));

        guide.binding.selectBackground.performClick();
        Intent asked = shadowOf(guide).getNextStartedActivity();
        BackgroundSelectActivity music = Robolectric.buildActivity(BackgroundSelectActivity.class, asked).setup().get();
        assertFalse(AudioPlayer.get().isPlaying());
        RecyclerView songs = music.binding.recyclerView;
        music.binding.floderHappy.performClick();
        idle(400);
        assertTrue(rows(songs).toString(), rows(songs).get(0).containsAll(List.of("欢快背景音", "01:05", "下载")));
        inRow(songs, 0, R.id.download).performClick();
        idleUntil(() -> dialogTexts().contains("音乐已成功下载到本地!"));
        inRow(songs, 0, R.id.use).performClick();
        assertTrue(music.isFinishing());
        shadowOf(guide).receiveResult(asked, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        String background = shadowOf(music).getResultIntent().getStringExtra("path");
        assertTrue(rows(guide.binding.recyclerView).get(0).contains("happy.mp3"));

        guide.binding.ok.performClick();
        assertEquals(AudioExportActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        List<String> tracks = new ArrayList<>();
        for (HAEAudioLane lane : HuaweiAudioEditor.getInstance().getTimeLine().getAllAudioLane()) {
            tracks.add(lane.getAssets().get(0).getPath());
        }
        assertEquals(List.of(recording.getAbsolutePath(), background), tracks);
        assertEquals(32044, new File(background).length());
    }
}
