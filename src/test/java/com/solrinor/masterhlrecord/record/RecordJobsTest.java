/*
 * Drives the Record tab end to end under Robolectric. Each test opens the home screen, taps the
 * record button or a tool, and starts whichever screen the tap asked for with that same intent. It
 * then checks the recorder's state, the WAV file written and what lands on the stub backend. A
 * recording passes through openRecorder, then stopAndUpload, which confirms the stop dialog and
 * returns the player intent, and audio and header read the saved file back from that intent.
 * Header checks use the standard WAV offsets: channels at 22, sample rate at 24, bits per sample
 * at 34, data length at 40, after a 44-byte header.
 */
package com.solrinor.masterhlrecord.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.recorderlib.RecordManager;
import com.solrinor.masterhlrecord.recorderlib.recorder.RecordHelper;
import com.solrinor.masterhlrecord.ui.activity.AudioDnoiseActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioGetActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioPlayerActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransferActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransformatActivity;
import com.solrinor.masterhlrecord.ui.activity.AudiohcActivity;
import com.solrinor.masterhlrecord.ui.activity.FileSelectActivity;
import com.solrinor.masterhlrecord.ui.activity.HelpInportActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioRecordActivity;
import com.solrinor.masterhlrecord.ui.activity.MainActivity;
import com.solrinor.masterhlrecord.ui.activity.PhoneRecordActivity;
import com.solrinor.masterhlrecord.ui.activity.RealTimeSpeechActivity;
import com.solrinor.masterhlrecord.ui.activity.RealTimeTranslateActivity;
import com.solrinor.masterhlrecord.ui.activity.SeparationActivity;
import com.solrinor.masterhlrecord.ui.activity.VipActivity;
import com.solrinor.masterhlrecord.ui.activity.VoiceTimeActivity;
import com.solrinor.masterhlrecord.ui.fragment.MrecordFragment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Backend;

/**
 * Recording from the Record tab with a preset, the custom preset's settings, the quota;
 * the tab's tool shortcuts, promote badge and banner.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest extends RecordTestBase {

    /**
     * selectPosition is static, so a preset chosen in one test would otherwise carry into the next
     * test's home screen.
     */
    @Before
    public void firstPreset() {
        // A fresh start shows the first preset.
        MrecordFragment.selectPosition = 0;
    }

    /**
     * Taps the record button and starts the recorder with the exact intent the fragment sent; next
     * fails if any other screen was asked for.
     */
    private AudioRecordActivity openRecorder(MainActivity main) {
        fragment(main, MrecordFragment.class).binding.record.performClick();
        return next(main, AudioRecordActivity.class);
    }

    /** Stops the recording through the stop dialog and waits for the upload to open the player. */
    private Intent stopAndUpload(AudioRecordActivity rec) {
        // Stop opens a confirmation dialog and tv_sure in the latest dialog confirms it; the
        // recorder finishing is the signal that it has queued the player intent read next.
        rec.binding.stop.performClick();
        tap(R.id.tv_sure);
        await(rec::isFinishing);
        Intent intent = shadowOf(rec).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The player intent carries the recording as Gson-serialised JSON in its "audio" extra; getUrl
     * is the local file path.
     */
    private static Audio audio(Intent intent) {
        return new Gson().fromJson(intent.getStringExtra("audio"), Audio.class);
    }

    /**
     * WAV header fields are little-endian, so the order must be set before getInt and getShort
     * read offsets such as 24.
     */
    private static ByteBuffer header(String path) throws Exception {
        return ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath())).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    public void standardRecordingPausedResumedStoppedIsUploadedAndPlayed() throws Exception {
        signIn(PHONE);
        AudioRecordActivity rec = openRecorder(main());
        assertEquals("标准录音", rec.binding.model.getText().toString());
        assertEquals("44100HZ", rec.binding.hz.getText().toString());
        // Gives the recorder time to start capturing before its state is checked.
        idle(300);
        assertEquals(RecordHelper.RecordState.RECORDING, RecordManager.getInstance().getState());
        // The same button toggles: the first tap pauses and shows the paused label, the second
        // resumes.
        rec.binding.playPause.performClick();
        assertEquals(RecordHelper.RecordState.PAUSE, RecordManager.getInstance().getState());
        assertEquals("暂停中", rec.binding.tvRecordState.getText().toString());
        idle(200);
        rec.binding.playPause.performClick();
        assertEquals(RecordHelper.RecordState.RECORDING, RecordManager.getInstance().getState());
        idle(300);

        Intent toPlayer = stopAndUpload(rec);
        Audio audio = audio(toPlayer);
        ByteBuffer wav = header(audio.getUrl());
        // Bytes 0 to 3 spell RIFF; 44100 at offset 24 and 1 at offset 22 mean the first preset
        // records mono at 44.1 kHz.
        assertEquals("RIFF", new String(wav.array(), 0, 4, "US-ASCII"));
        assertEquals(44100, wav.getInt(24));
        assertEquals(1, wav.getShort(22));
        // The data length must be non-zero and equal the file size minus the 44-byte header, e.g.
        // a 100,044-byte file needs 100,000 at offset 40.
        assertTrue(wav.getInt(40) > 0 && wav.getInt(40) == wav.capacity() - 44);

        // The backend record keeps the file's name, and its "result" field is a preferences key
        // whose value is the local path.
        Backend.Item record = backend.items("record", PHONE).get(0);
        assertEquals(new File(audio.getUrl()).getName(), record.f.get("name"));
        assertEquals(audio.getUrl(), SharedPreferencesUtil.getString((String) record.f.get("result"), ""));
        // The recording is in the Files tab's list too (type 0, not transcribed).
        assertEquals(0, backend.items("main", PHONE).get(0).f.get("type"));

        // Starting the player with the very intent the recorder sent checks that it shows the
        // recording's name and plays at once.
        AudioPlayerActivity player = start(AudioPlayerActivity.class, toPlayer);
        idle(100);
        assertEquals(audio.getName(), player.binding.name.getText().toString());
        assertTrue(player.isPlaying());
    }

    @Test
    public void musicMeetingAndEvidencePresetsRecordInTheirChannels() throws Exception {
        signIn(PHONE);
        MainActivity main = main();
        MrecordFragment home = fragment(main, MrecordFragment.class);
        String[] presets = {"音乐录音", "会议录音", "取证录音"};
        // Pages 1 to 3 are picked with setCurrentItem(i + 1), so i = 1 selects page 2 and expects
        // 1 channel.
        int[] channels = {2, 1, 2};
        for (int i = 0; i < presets.length; i++) {
            home.binding.recyclerView.setCurrentItem(i + 1);
            home.binding.record.performClick();
            AudioRecordActivity rec = next(main, AudioRecordActivity.class);
            assertEquals(presets[i], rec.binding.model.getText().toString());
            idle(100);
            ByteBuffer wav = header(audio(stopAndUpload(rec)).getUrl());
            // The preset label is the assertion message, so a failure names the preset whose
            // channel count was wrong.
            assertEquals(presets[i], channels[i], wav.getShort(22));
            assertEquals(44100, wav.getInt(24));
        }
        // One backend record per pass of the loop, three in all.
        assertEquals(3, backend.items("record", PHONE).size());

        // A new home screen shows the first preset again and records in it.
        MainActivity again = main();
        fragment(again, MrecordFragment.class).binding.record.performClick();
        // The preset reaches the recorder as the "type" extra; a fresh home screen must send the
        // first preset's label even though the last one ended on page 3.
        assertEquals("标准录音", shadowOf(again).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void firstRecordingAsksForTheMicrophoneThenRecords() {
        signIn(PHONE);
        // With the microphone denied, the record tap must request it with code 1001 instead of
        // starting the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = main();
        fragment(main, MrecordFragment.class).binding.record.performClick();
        assertNull(nextName(main));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(1001, asked.requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer the request itself, so the test grants the permission and
        // delivers the result by hand; only then is the recorder intent queued.
        main.onRequestPermissionsResult(1001, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AudioRecordActivity rec = next(main, AudioRecordActivity.class);
        // The labels of the preset the recorder records in.
        assertEquals("单声道", rec.binding.channel.getText().toString());
        assertEquals("44100HZ", rec.binding.hz.getText().toString());
        idle(100);
        assertEquals(RecordHelper.RecordState.RECORDING, RecordManager.getInstance().getState());
    }

    @Test
    public void savingWithoutStorageAccessAsksForItFirst() {
        signIn(PHONE);
        AudioRecordActivity rec = openRecorder(main());
        idle(200);
        // Storage access was taken away while recording.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both the runtime storage permission and the all-files app-op are revoked, so saving has
        // to ask for each in turn.
        allFilesAccess(false);
        rec.binding.stop.performClick();
        tap(R.id.tv_sure);
        // Confirming the stop requests storage with code 1001 instead of uploading.
        ShadowActivity.PermissionsRequest asked = shadowOf(rec).getLastRequestedPermission();
        assertEquals(1001, asked.requestCode);
        // Drains whatever start was queued so far, so the next read sees only what the permission
        // result starts.
        shadowOf(rec).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rec.onRequestPermissionsResult(1001, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Then the all-files access screen; back from it, the recording is saved.
        Intent settings = shadowOf(rec).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Nothing may be uploaded while all-files access is still missing.
        assertTrue(backend.items("record", PHONE).isEmpty());
        allFilesAccess(true);
        // Even a cancelled result leads to the upload once access is granted, so the recorder goes
        // by the access check, not by the result code.
        shadowOf(rec).receiveResult(settings, Activity.RESULT_CANCELED, null);
        await(() -> !backend.items("record", PHONE).isEmpty());
    }

    @Test
    public void discardThrowsTheRecordingAway() {
        signIn(PHONE);
        AudioRecordActivity rec = openRecorder(main());
        idle(200);
        // The recovery button pauses the recorder while its confirm dialog shows; confirming
        // discards: the state returns to IDLE, the file name to its prompt text, and the backend
        // stays empty.
        rec.binding.recovery.performClick();
        assertEquals(RecordHelper.RecordState.PAUSE, RecordManager.getInstance().getState());
        tap(R.id.tv_sure);
        idle(200);
        assertEquals(RecordHelper.RecordState.IDLE, RecordManager.getInstance().getState());
        assertEquals("点击按钮开始录音", rec.binding.filename.getText().toString());
        assertTrue(backend.items("record", PHONE).isEmpty());
    }

    @Test
    public void customPresetSettingsReachTheRecorder() throws Exception {
        signIn(PHONE);
        MainActivity main = main();
        MrecordFragment home = fragment(main, MrecordFragment.class);
        // Page 4 is the custom preset; page looks its view up by title rather than by child index.
        home.binding.recyclerView.setCurrentItem(4);
        View page = page(home.binding.recyclerView, "自定录音");
        // Tapping the title opens the settings dialog; doub, thr and ebit pick two channels, 32000
        // Hz and 8 bit, as the labels checked next confirm.
        page.findViewById(R.id.title).performClick();
        tap(R.id.doub);
        tap(R.id.thr);
        tap(R.id.ebit);
        tap(R.id.done);
        assertEquals("双声道", ((TextView) page.findViewById(R.id.channel)).getText().toString());
        assertEquals("32000HZ", ((TextView) page.findViewById(R.id.hz)).getText().toString());
        assertEquals("8BIT", ((TextView) page.findViewById(R.id.bit)).getText().toString());

        // The chosen values must reach the file: 2 channels at offset 22, 32000 at 24 and 8 bits
        // per sample at 34.
        home.binding.record.performClick();
        AudioRecordActivity rec = next(main, AudioRecordActivity.class);
        assertEquals("32000HZ", rec.binding.hz.getText().toString());
        idle(300);
        ByteBuffer wav = header(audio(stopAndUpload(rec)).getUrl());
        assertEquals(2, wav.getShort(22));
        assertEquals(32000, wav.getInt(24));
        assertEquals(8, wav.getShort(34));
    }

    /**
     * Returns the first child whose title view's text equals title; contentEquals compares the
     * CharSequence as it is, children without a title view are skipped, and no match fails the
     * test.
     */
    private static View page(ViewGroup pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView t = pager.getChildAt(i).findViewById(R.id.title);
            if (t != null && title.contentEquals(t.getText())) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + title);
    }

    @Test
    public void recordingNeedsLoginAndRoomInTheCloud() {
        // Signed out, the record button shows the login prompt and starts nothing.
        MainActivity main = main();
        fragment(main, MrecordFragment.class).binding.record.performClick();
        assertTrue(dialogTexts().contains("您还未登录呢,请登录后继续!"));
        assertEquals(null, nextName(main));

        // The server has no room left: its "size fail" gives the buy dialog.
        signIn(PHONE);
        // The limit is cut after signing in, so only the server knows it; its refusal shows the
        // buy dialog and the recorder stays open.
        user().spaceLimit = 10;
        AudioRecordActivity rec = openRecorder(main());
        idle(200);
        rec.binding.stop.performClick();
        tap(R.id.tv_sure);
        await(() -> dialogTexts().contains("去扩容"));
        assertFalse(rec.isFinishing());

        // The synced user has no room left: the app's own check stops the upload.
        tap(R.id.no);
        // Syncing copies the limit of 10 into the saved user; the server's limit is then raised to
        // 100 << 20 = 104,857,600 bytes, so any refusal after this comes from the app's own check.
        new SyncUser(PHONE, SharedPreferencesUtil.getString("token", "")) {
        }.execute();
        await(() -> SharedPreferencesUtil.getUser().getSpaceLimit() == 10);
        user().spaceLimit = 100 << 20;
        // Resuming and stopping again must hit that local check: the buy dialog returns, the
        // recorder stays open and the backend has no record.
        rec.binding.playPause.performClick();
        idle(200);
        rec.binding.stop.performClick();
        tap(R.id.tv_sure);
        await(() -> dialogTexts().contains("去扩容"));
        idle(300);
        assertFalse(rec.isFinishing());
        assertTrue(backend.items("record", PHONE).isEmpty());
    }

    @Test
    public void homeShortcutsBadgeAndBannerOpenTheirScreens() {
        MainActivity main = main();
        MrecordFragment home = fragment(main, MrecordFragment.class);
        // Signed out, the cut tool asks for login while the text-speech tool opens without it.
        home.binding.maintoolCut.performClick();
        assertTrue(dialogTexts().contains("您还未登录呢,请登录后继续!"));
        assertNull(nextName(main));
        home.binding.maintoolTextspeech.performClick();
        assertEquals(AudiohcActivity.class.getName(), nextName(main));

        signIn(PHONE);
        main = main();
        home = fragment(main, MrecordFragment.class);
        // Each pair is a tool button and the screen it must open for a signed-in user; nextName
        // pops one started intent per click, so a click that starts nothing, or an extra screen,
        // shows up as a mismatch.
        Object[][] tools = {{home.binding.maintoolDiliver, SeparationActivity.class}, {home.binding.maintoolCut, FileSelectActivity.class},
                {home.binding.maintoolTransformat, AudioTransformatActivity.class}, {home.binding.maintoolNtransfertext, RealTimeSpeechActivity.class},
                {home.binding.maintoolCallrecord, PhoneRecordActivity.class}, {home.binding.maintoolJz, AudioDnoiseActivity.class},
                {home.binding.maintoolGetaudio, AudioGetActivity.class}, {home.binding.maintoolTranslate, RealTimeTranslateActivity.class},
                {home.binding.maintoolTransfertext, AudioTransferActivity.class}};
        for (Object[] tool : tools) {
            ((View) tool[0]).performClick();
            assertEquals(((Class<?>) tool[1]).getName(), nextName(main));
        }

        // The banner: its first pages sell VIP, the third explains importing.
        home.binding.pager.getChildAt(0).findViewById(R.id.content).performClick();
        assertEquals(VipActivity.class.getName(), nextName(main));
        home.binding.pager.setCurrentItem(2);
        home.binding.pager.getChildAt(0).findViewById(R.id.content).performClick();
        assertEquals(HelpInportActivity.class.getName(), nextName(main));

        // The badge slides in after five seconds; a non-VIP user is offered VIP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds of looper time pass the badge's five-second delay; a translationX near 0
        // means it has slid fully into place.
        assertEquals(0f, home.binding.promote.getTranslationX(), 0.1f);
        home.binding.promote.performClick();
        assertEquals(VipActivity.class.getName(), nextName(main));

        // A VIP is offered transcription time.
        signInVip();
        // signInVip pays a VIP order and syncs, and a new home screen then reads the VIP user, so
        // its badge offers transcription time instead.
        main = main();
        fragment(main, MrecordFragment.class).binding.promote.performClick();
        assertEquals(VoiceTimeActivity.class.getName(), nextName(main));
    }
}
