/*
 * Drives the cut tool's file picker, the editor's export screen, the picker's cloud page and the
 * cloud space screen through Robolectric, checking both the screens and the items the test backend
 * holds for each table and phone. The helpers wechatVoice, pickLocal and rowNamed are shared:
 * wechatVoice writes a wav into WeChat's voice folder, pickLocal picks that file on the picker's
 * local page, and rowNamed finds a row by its text. Each picker result is handed back to the
 * caller by hand with receiveResult. Actions kept for VIPs are tried signed in as a plain user
 * first, where they must show the membership prompt and leave the backend unchanged.
 */
package com.solrinor.masterhlrecord.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.executor.cloud.PostFile;
import com.solrinor.masterhlrecord.executor.transfer.PostAudioTransfer;
import com.solrinor.masterhlrecord.ui.activity.AudioPlayerActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioRecordActivity;
import com.solrinor.masterhlrecord.ui.activity.CloudSpaceActivity;
import com.solrinor.masterhlrecord.ui.activity.FileSelectActivity;
import com.solrinor.masterhlrecord.ui.activity.MainActivity;
import com.solrinor.masterhlrecord.ui.fragment.MrecordFragment;
import com.solrinor.masterhlrecord.ui.fragment.SelectCloudFragment;
import com.solrinor.masterhlrecord.ui.fragment.SelectLocalFragment;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cloud space (backup, its file sheet), the file picker (local and cloud pages, the
 * editor's choose action) and cutting in the editor with its export, for VIPs only.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPickerExportJobsTest extends RecordTestBase {

    /** A voice message in WeChat's folder, which the picker's WeChat tab lists. */
    private static File wechatVoice() throws Exception {
        // The file goes under external storage at the path the WeChat tab lists, so a test that
        // calls this first has exactly one file for that tab to show.
        return wav(new File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/MicroMsg/voice.wav"), 1000);
    }

    /** Picks the WeChat voice on the picker's local page. */
    private static void pickLocal(FileSelectActivity picker) {
        SelectLocalFragment local = fragment(picker, SelectLocalFragment.class);
        local.binding.floderWx.performClick();
        // The test goes on only once the list holds exactly one row. Row 0 is then the voice file,
        // so a stray file in the folder would make this wait fail rather than pick the wrong file.
        await(() -> local.binding.recyclerView.getAdapter().getItemCount() == 1);
        row(local.binding.recyclerView, 0).findViewById(R.id.parent).performClick();
        // A pick ends the picker, so a caller can read its result code and intent straight after
        // this returns.
        assertTrue(picker.isFinishing());
    }

    /**
     * Searches the adapter's rows in order and returns the first whose texts contain the name. If
     * no row matches, it throws an AssertionError naming the missing row instead of returning
     * null.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(name)) return row(list, i);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void cutToolPicksALocalFileAndOnlyAVipExportsTheCut() throws Exception {
        File voice = wechatVoice();
        signIn(PHONE);
        MainActivity main = main();
        fragment(main, MrecordFragment.class).binding.maintoolCut.performClick();
        FileSelectActivity picker = next(main, FileSelectActivity.class);
        pickLocal(picker);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(voice.getAbsolutePath(), picked.getStringExtra("path"));

        // Robolectric does not hand a started activity's result back to its caller, so the test
        // gives main the picker's result itself; main then opens the editor's export screen.
        shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_OK, picked);
        AudioExportActivity export = next(main, AudioExportActivity.class);
        export.findViewById(R.id.save_audio_export_fragment).performClick();
        // A plain user's save brings up the membership prompt. Declining it must upload nothing,
        // which the empty main table confirms.
        assertTrue(dialogTexts().contains("开通会员"));
        tap(R.id.no);
        assertTrue(backend.items("main", PHONE).isEmpty());

        signInVip();
        idle(600);
        export.findViewById(R.id.save_audio_export_fragment).performClick();
        await(() -> !backend.items("main", PHONE).isEmpty());
        // The exported cut is stored as a main item whose type field is 6 and whose name begins
        // with the base name of the picked file, voice.
        assertEquals(6, backend.items("main", PHONE).get(0).f.get("type"));
        assertTrue(((String) backend.items("main", PHONE).get(0).f.get("name")).startsWith("voice"));
    }

    @Test
    public void exportScreenOverwritesAConfirmedNameAndPlaysAndSeeksTheExport() throws Exception {
        wechatVoice();
        signInVip();
        MainActivity main = main();
        fragment(main, MrecordFragment.class).binding.maintoolCut.performClick();
        FileSelectActivity picker = next(main, FileSelectActivity.class);
        pickLocal(picker);
        shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AudioExportActivity export = next(main, AudioExportActivity.class);
        export.findViewById(R.id.save_audio_export_fragment).performClick();
        await(() -> backend.items("main", PHONE).size() == 1);
        // Saving again under the same name asks first; confirming exports (and uploads) anew.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        export.findViewById(R.id.save_audio_export_fragment).performClick();
        idle(100);
        // The overwrite question is a DialogFragment tagged confirmDialog in the export screen's
        // own fragment manager, so it is looked up there rather than through the latest dialog.
        DialogFragment confirm = (DialogFragment) export.getSupportFragmentManager().findFragmentByTag("confirmDialog");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two main items show that the confirmed save exported and uploaded a second time instead
        // of being dropped as a duplicate.
        await(() -> backend.items("main", PHONE).size() == 2);

        // The exported file plays: the bar follows it, and dragging it moves the playback.
        SeekBar bar = export.findViewById(R.id.seek_bar_audio_export);
        export.findViewById(R.id.image_status_play_audio_export).performClick();
        await(() -> bar.getProgress() > 0);
        // No touch events reach the bar here, so the test calls its listener directly in the order
        // a drag would: start, change from the user, stop.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        drag.onProgressChanged(bar, 600_000, true);
        drag.onStopTrackingTouch(bar);
        // Waiting for the progress to reach at least the dragged value shows that the playback
        // moved there, not only the thumb.
        await(() -> bar.getProgress() >= 600_000);
    }

    @Test
    public void pickerAnswersWithCloudRecordsAndTheEditorsChooseAction() throws Exception {
        File voice = wechatVoice();
        signIn(PHONE);
        uploaded("a.wav");
        // A transcription (its length is kept in ms) lands in the Files tab as well.
        new PostAudioTransfer("t.wav", wav(new File(FileUtil.getCache(), "t.wav"), 3000)) {
            @Override
            public void onSucceed(VoiceTask task) {
            }
        }.execute();
        await(() -> !backend.items("voice", PHONE).isEmpty());
        MainActivity main = main();
        fragment(main, MrecordFragment.class).binding.maintoolCut.performClick();
        FileSelectActivity picker = next(main, FileSelectActivity.class);
        // The record tab moves the picker to its cloud page, which lists the uploaded a.wav and
        // the transcription. That is why the wait below is for two rows.
        picker.binding.record.performClick();
        SelectCloudFragment cloud = fragment(picker, SelectCloudFragment.class);
        await(() -> cloud.binding.recyclerView.getAdapter().getItemCount() == 2);
        // The transcription was written with a length of 3000, kept in ms, so its row shows 3s.
        assertTrue(texts(rowNamed(cloud.binding.recyclerView, "t.wav")).contains("3s"));
        // Play fetches a copy behind a loading dialog that then closes; a copy since deleted is
        // fetched again, by play as by the pick below.
        for (int i = 0; i < 2; i++) {
            rowNamed(cloud.binding.recyclerView, "a.wav").findViewById(R.id.play).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            await(() -> shadowOf(picker).peekNextStartedActivity() != null);
            assertFalse(loading.isShowing());
            // The player's audio extra is JSON for an Audio whose url is the local copy's path,
            // and that copy is the file deleted here.
            File copy = new File(new Gson().fromJson(shadowOf(picker).getNextStartedActivity().getStringExtra("audio"), Audio.class).getUrl());
            assertTrue(copy.delete());
        }
        // Picking a.wav after its copy was deleted must fetch it once more, because the result
        // path has to be an existing file.
        rowNamed(cloud.binding.recyclerView, "a.wav").findViewById(R.id.parent).performClick();
        await(picker::isFinishing);
        String path = shadowOf(picker).getResultIntent().getStringExtra("path");
        assertEquals("a.wav", new File(path).getName());
        assertTrue(new File(path).isFile());

        // The editor asks with its own action and gets a list of paths back, code 200.
        FileSelectActivity chooser = start(FileSelectActivity.class,
                new Intent("com.huawei.hms.audioeditor.chooseaudio").setClass(main, FileSelectActivity.class));
        pickLocal(chooser);
        // For the editor's action, the picker answers with code 200 and a list of paths instead of
        // RESULT_OK and a single path.
        assertEquals(200, shadowOf(chooser).getResultCode());
        ArrayList<String> paths = shadowOf(chooser).getResultIntent().getStringArrayListExtra("audio_path_list");
        assertEquals(voice.getAbsolutePath(), paths.get(0));
    }

    @Test
    public void cloudSpaceBacksUpAFileAndItsSheetDownloadsOpensAndDeletes() throws Exception {
        wechatVoice();
        signInVip();
        // Two backups are posted before the screen opens, so the cloud space list starts with two
        // rows and the file backed up later is the third item.
        for (String name : new String[]{"b.wav", "c.wav"}) {
            new PostFile("云端备份", name, wav(new File(FileUtil.getCache(), name), 500)) {
            }.execute();
        }
        await(() -> backend.items("cloud", PHONE).size() == 2);

        // A VIP out of room is offered more space.
        user().spaceLimit = 10;
        MainActivity main = main();
        // selectPosition is static, so a value left by an earlier test would carry over; it is set
        // before the record button is tapped.
        MrecordFragment.selectPosition = 0;
        fragment(main, MrecordFragment.class).binding.record.performClick();
        AudioRecordActivity rec = next(main, AudioRecordActivity.class);
        idle(200);
        rec.binding.stop.performClick();
        tap(R.id.tv_sure);
        await(() -> dialogTexts().contains("去扩容"));
        tap(R.id.ok);
        CloudSpaceActivity space = next(rec, CloudSpaceActivity.class);
        // 100 << 20 is 104857600, large enough again for the space screen to load and for the
        // backup below to go through.
        user().spaceLimit = 100 << 20;
        await(() -> space.binding.recyclerView.getAdapter().getItemCount() == 2);
        assertTrue(space.binding.space.getText().toString().startsWith("已用"));

        // Back up a local file.
        space.binding.upload.performClick();
        FileSelectActivity picker = next(space, FileSelectActivity.class);
        pickLocal(picker);
        shadowOf(space).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        tap(R.id.tv_sure);
        await(() -> dialogTexts().contains("成功上传至备份!"));
        // Index 2 is the third cloud item, after b.wav and c.wav. Its url is kept so the player's
        // extra and the stored download can be matched against it.
        assertEquals("voice.wav", backend.items("cloud", PHONE).get(2).f.get("name"));
        String url = (String) backend.items("cloud", PHONE).get(2).f.get("url");
        tap(R.id.ok);
        // The test calls the focus callback itself after the success dialog closes; only then does
        // the list show three rows.
        space.onWindowFocusChanged(true);
        await(() -> space.binding.recyclerView.getAdapter().getItemCount() == 3);

        // Open plays it online; the player's download keeps a copy.
        rowNamed(space.binding.recyclerView, "voice.wav").findViewById(R.id.parent).performClick();
        tap(R.id.open);
        Intent open = shadowOf(space).getNextStartedActivity();
        // The sheet's open action starts the player with isOnline set and the backend url, not a
        // local path.
        assertTrue(open.getBooleanExtra("isOnline", false));
        assertEquals(url, new Gson().fromJson(open.getStringExtra("audio"), Audio.class).getUrl());
        AudioPlayerActivity player = start(AudioPlayerActivity.class, open);
        assertEquals(R.drawable.ic_cloud_download, shadowOf(player.binding.downloadonline.getDrawable()).getCreatedFromResId());
        player.binding.downloadonline.performClick();
        await(() -> dialogTexts().contains("音乐已成功下载到本地!"));
        // A finished download leaves a preference that maps the url to a local path, and that path
        // must be a file.
        assertTrue(new File(SharedPreferencesUtil.getString(url, "")).isFile());
        tap(R.id.ok);

        // The sheet's download keeps a copy too.
        String bUrl = (String) backend.items("cloud", PHONE).stream().filter(i -> "b.wav".equals(i.f.get("name"))).findFirst().get().f.get("url");
        rowNamed(space.binding.recyclerView, "b.wav").findViewById(R.id.parent).performClick();
        tap(R.id.download);
        // The sheet's download is checked by the same url-to-path preference becoming non-empty
        // for b.wav's url.
        await(() -> !SharedPreferencesUtil.getString(bUrl, "").isEmpty());

        rowNamed(space.binding.recyclerView, "b.wav").findViewById(R.id.parent).performClick();
        tap(R.id.delete);
        tap(R.id.tv_sure);
        // Deleting b.wav must remove it from the backend and from the list. Both waits return to
        // two, which leaves a.wav, c.wav and voice.wav minus the deleted one.
        await(() -> backend.items("cloud", PHONE).size() == 2);
        await(() -> space.binding.recyclerView.getAdapter().getItemCount() == 2);

        // A download that fails says so.
        rowNamed(space.binding.recyclerView, "c.wav").findViewById(R.id.parent).performClick();
        // The sheet is taken before the backend stops, so the download tapped on it runs against a
        // stopped backend and must fail.
        Dialog sheet = ShadowDialog.getLatestDialog();
        backend.stop();
        sheet.findViewById(R.id.download).performClick();
        await(() -> dialogTexts().stream().anyMatch(t -> t.startsWith("下载失败")));
        // After the failure message, the sheet must be closed as well.
        assertFalse(sheet.isShowing());
    }
}
