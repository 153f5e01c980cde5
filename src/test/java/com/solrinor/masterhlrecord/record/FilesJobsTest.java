/*
 * Checks the Files tab's cloud records: playing them in the player bar, the per-row record sheet
 * and its tools, a failed separation download after its screen is gone, and the sharing options.
 * filesTab sets the main and files fields and must run before sheet() or any row lookup. The
 * separation test sets files itself from its own activity controller so that it can destroy the
 * screen.
 */
package com.solrinor.masterhlrecord.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.service.AudioPlayer;
import com.solrinor.masterhlrecord.ui.activity.AudioDnoiseActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransformatActivity;
import com.solrinor.masterhlrecord.ui.activity.MainActivity;
import com.solrinor.masterhlrecord.ui.fragment.MfloderFragment;
import com.solrinor.masterhlrecord.ui.fragment.Mfloder_RecordFragment;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Files tab's cloud records (play, the record sheet) and sharing a cloud recording. */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest extends RecordTestBase {

    /**
     * Set by filesTab. The separation test does not use it because it needs a controller it can
     * destroy.
     */
    private MainActivity main;
    /**
     * Every row lookup goes through this field, so sheet() and row() fail until filesTab or the
     * separation test has assigned it.
     */
    private Mfloder_RecordFragment files;

    /** Signs in with one uploaded recording and opens the Files tab on it. */
    private void filesTab() throws Exception {
        signIn(PHONE);
        uploaded("a.wav");
        main = main();
        main.binding.navCliFloder.performClick();
        files = fragment(main, Mfloder_RecordFragment.class);
        // The tab is ready only once its one row, the uploaded a.wav, is listed.
        await(() -> files.binding.recyclerView.getAdapter().getItemCount() == 1);
    }

    /** Opens the record sheet of the first row. */
    private Dialog sheet() {
        // The sheet is taken as the latest dialog, so a caller must use it before another dialog
        // opens.
        row(files.binding.recyclerView, 0).findViewById(R.id.three).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cloudRecordPlaysInThePlayerBar() throws Exception {
        filesTab();
        assertTrue(texts(row(files.binding.recyclerView, 0)).contains("a.wav"));
        // The first row is selected; a tap on it fetches a copy and plays it.
        row(files.binding.recyclerView, 0).findViewById(R.id.parent).performClick();
        // Playback goes through the shared AudioPlayer, so the test checks that instead of any
        // view in the row.
        await(() -> AudioPlayer.get().isPlaying());
        assertTrue(texts(fragment(main, MfloderFragment.class).getPlayControl()).contains("a.wav"));
        // Another tap while it plays opens the play page.
        row(files.binding.recyclerView, 0).findViewById(R.id.parent).performClick();
        idle(100);
        // The second tap is told apart from the first by playback already running; it opens a
        // fragment tagged play_page on main.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("play_page"));
    }

    @Test
    public void separationFailingAfterTheScreenIsLeftOnlyClosesItsDialog() throws Exception {
        signIn(PHONE);
        uploaded("a.wav");
        // A separation result (type 1): opening it fetches its archive.
        backend.items("main", PHONE).get(0).f.put("type", 1);
        // The screen is built with its own controller instead of main() so that the test can
        // pause, stop and destroy it while the download is pending.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle(300);
        screen.get().binding.navCliFloder.performClick();
        files = fragment(screen.get(), Mfloder_RecordFragment.class);
        await(() -> files.binding.recyclerView.getAdapter().getItemCount() == 1);
        // The backend stops before the row's separation button is tapped, so the archive fetch is
        // certain to fail.
        backend.stop();
        row(files.binding.recyclerView, 0).findViewById(R.id.two).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The user leaves before the failed download answers.
        screen.pause().stop().destroy();
        // Even though the screen was destroyed before the failure came back, the loading dialog
        // must still close.
        await(() -> !loading.isShowing());
    }

    @Test
    public void recordSheetRenamesConvertsDenoisesCutsSetsRingtoneAndDeletes() throws Exception {
        filesTab();
        // Cut: the row's edit button opens the editor on a downloaded copy.
        row(files.binding.recyclerView, 0).findViewById(R.id.one).performClick();
        await(() -> "com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity".equals(nextName(main)));
        // The editor's first lane's first asset is the downloaded copy. Its path is checked again
        // as the converter's source and as the file that delete removes.
        String copy = HuaweiAudioEditor.getInstance().getTimeLine().getAllAudioLane().get(0).getAssets().get(0).getPath();
        assertTrue(new File(copy).isFile());

        Dialog sheet = sheet();
        sheet.findViewById(R.id.rename).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name)).setText("周一会议");
        tap(R.id.tv_sure);
        // The rename is checked in the backend first, then in the reloaded list.
        await(() -> "周一会议".equals(backend.items("main", PHONE).get(0).f.get("name")));
        // The list reloads with the new name.
        await(() -> texts(row(files.binding.recyclerView, 0)).contains("周一会议"));

        sheet = sheet();
        sheet.findViewById(R.id.transfer).performClick();
        tap(R.id.mp3);
        tap(R.id.ok);
        android.content.Intent convert = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioTransformatActivity.class.getName(), convert.getComponent().getClassName());
        assertEquals(copy, convert.getStringExtra("fap"));
        // The output name still comes from the stored file a.wav, not from the new display name,
        // so it ends in a.mp3.
        assertTrue(convert.getStringExtra("fop").endsWith("a.mp3"));

        sheet = sheet();
        sheet.findViewById(R.id.jz).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AudioDnoiseActivity.class.getName(), nextName(main));
        // Denoising adds a dnoise item named after the stored file, a.wav, even though the
        // record's display name was changed above.
        assertEquals("a.wav", backend.items("dnoise", PHONE).get(0).f.get("name"));

        // The ringtone, once the app may write system settings, is for VIPs.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_SETTINGS);
        sheet = sheet();
        sheet.findViewById(R.id.setring).performClick();
        // The ringtone dialog is kept, so after the membership prompt is declined and VIP sign-in
        // completes, the same dialog's call button is tapped again.
        Dialog ring = ShadowDialog.getLatestDialog();
        tap(R.id.call);
        assertTrue(dialogTexts().contains("开通会员"));
        tap(R.id.no);
        signInVip();
        ring.findViewById(R.id.call).performClick();
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        ring.findViewById(R.id.close).performClick();

        sheet().findViewById(R.id.delete).performClick();
        tap(R.id.tv_sure);
        await(() -> backend.items("main", PHONE).isEmpty());
        // Deleting the record also removes the local copy the editor was opened on, and the tab
        // then shows its empty view.
        assertTrue(!new File(copy).exists());
        await(() -> files.binding.emptyGroup.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void cloudRecordingIsSharedByLinkQrCardWeChatAndQq() throws Exception {
        filesTab();
        sheet().findViewById(R.id.share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();

        share.findViewById(R.id.url).performClick();
        await(() -> dialogTexts().contains("成功复制到粘帖板!"));
        String clip = ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        String link = (String) backend.items("share", PHONE).get(0).f.get("token");
        // The copied link ends with the share path and the token stored in the backend's share
        // item, so the two are compared directly.
        assertTrue(clip, clip.endsWith("/share?token=" + link));
        tap(R.id.ok);

        share.findViewById(R.id.ewm).performClick();
        await(() -> dialogTexts().contains("a.wav"));
        // The QR dialog shows the file name and a QR image. Its QQ button, with QQ not installed,
        // only shows a toast.
        assertNotNull(((android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.ewm)).getDrawable());
        tap(R.id.qq);
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
        tap(R.id.close);

        // WeChat and QQ each get a link of their own.
        share.findViewById(R.id.wx).performClick();
        // The link and the QR code made the first two share items, so WeChat's link brings the
        // count to three and QQ's to four.
        await(() -> backend.items("share", PHONE).size() == 3);
        share.findViewById(R.id.qq).performClick();
        await(() -> backend.items("share", PHONE).size() == 4);
        // QQ's link still ends in the not-installed toast, the second one after the QR dialog's.
        await(() -> "您还没有安装QQ".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 2);
    }
}
