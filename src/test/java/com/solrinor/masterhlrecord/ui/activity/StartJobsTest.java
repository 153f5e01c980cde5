/*
 * Tests what MainActivity does at start against the backend from AccountJobsBase: update offers
 * driven by backend.appVersion, the stored attribution values, and links or files handed to the
 * app while it runs. The inherited helpers startMain, clickStarts, open, mine and openWhileRunning
 * launch screens and follow the intents they start. The local helpers findInDialog, filesTab and
 * wav read the latest dialog, list the Files tab's texts and write test audio.
 */
package com.solrinor.masterhlrecord.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.executor.mainrecord.AddImport;
import com.solrinor.masterhlrecord.executor.share.PostShare;
import com.solrinor.masterhlrecord.recorderlib.recorder.wav.WavUtils;
import com.solrinor.masterhlrecord.ui.fragment.MfloderFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app does at its start, before the user touches anything. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AccountJobsBase {

    @Test
    public void newerVersionIsOfferedAfterSplashAndOnVersionScreen() {
        // A versionCode above 29, which updateRules treats as the installed build, counts as
        // newer, so start-up offers 3.0.
        backend.appVersion.put("versionCode", "30");
        backend.appVersion.put("appVersion", "3.0");
        MainActivity main = startMain();
        idleUntil(() -> dialogTexts().contains("检测到最新版本:3.0"));
        assertTrue(dialogTexts().contains("1.修复已知问题\n2.优化体验"));
        // The update button starts an intent whose data is the download URL, matched against the
        // backend's appHttpUrl.
        Intent download = clickStarts(main, findInDialog(R.id.update));
        assertEquals(backend.appVersion.get("appHttpUrl"), download.getDataString());

        // The version screen is reached from the Mine tab, and its own check shows hasUpdate once
        // it sees the newer build.
        AppVersionActivity version = open(clickStarts(main, mine(main).binding.version));
        idleUntil(() -> version.binding.hasUpdate.getVisibility() == View.VISIBLE);
        version.binding.update.performClick();
        idleUntil(() -> dialogTexts().contains("检测到最新版本:3.0"));
    }

    @Test
    public void updateRules() {
        // A newer build that is not necessary is not pushed at the start...
        backend.appVersion.put("versionCode", "30");
        // With necessary at 0, no dialog follows at start even though 30 is newer, unlike in the
        // first test.
        backend.appVersion.put("necessary", "0");
        MainActivity main = startMain();
        idle(300);
        assertFalse(dialogTexts().contains("检测到最新版本:2.9"));
        // ...and the installed one is the latest.
        backend.appVersion.put("versionCode", "29");
        AppVersionActivity version = open(clickStarts(main, mine(main).binding.version));
        version.binding.update.performClick();
        idleUntil(() -> dialogTexts().contains("当前已是最新版本"));
        assertEquals(View.GONE, version.binding.hasUpdate.getVisibility());
    }

    @Test
    public void installAttributionAsksBothChannels() {
        startMain();
        // Polls on both keys, so the two answers may arrive in any order.
        idleUntil(() -> "aaa".equals(SharedPreferencesUtil.getString("Baidu", ""))
                && "aaa".equals(SharedPreferencesUtil.getString("DouYin", "")));
    }

    @Test
    public void sharedLinkOpenedWhileTheAppRunsIsPreviewedAndImportedUnderItsName() throws Exception {
        signIn("13900000001");
        File src = wav("周会录音.wav");
        // Run directly as an anonymous subclass; the test sees that it has finished through the
        // backend's item count, not through a callback.
        new AddImport(src.getName(), src) {
        }.execute();
        idleUntil(() -> backend.items("main", "13900000001").size() == 1);
        // A one-element array lets the anonymous callback store a value that the lambda below can
        // read, since captured locals must be effectively final.
        String[] link = {null};
        new PostShare((String) backend.items("main", "13900000001").get(0).f.get("url"), "1", "周会录音.wav") {
            @Override
            public void onSucceed(String result) {
                link[0] = result;
            }
        }.execute();
        idleUntil(() -> link[0] != null);

        // Signing in as a second account makes the import land on a list that starts empty, so a
        // size of 1 counts only the import.
        signIn("13900000002");
        // The link goes to a MainActivity that has already started, not to one launched with it.
        MainActivity main = openWhileRunning(startMain(), new Intent(Intent.ACTION_VIEW, Uri.parse(link[0])));
        idleUntil(() -> dialogTexts().contains("来自13900000001的分享"));
        assertTrue(dialogTexts().contains("周会录音.wav"));
        findInDialog(R.id.mport).performClick();
        idleUntil(() -> backend.items("main", "13900000002").size() == 1);
        assertEquals("周会录音.wav", backend.items("main", "13900000002").get(0).f.get("name"));
        // Page 1 is the Files tab, and its list must show the imported name.
        idleUntil(() -> main.binding.viewpager.getCurrentItem() == 1 && filesTab(main).contains("周会录音.wav"));
    }

    @Test
    public void audioSentToTheRunningAppIsImported() throws Exception {
        signIn("13900000003");
        File file = wav("interview.wav");
        // ACTION_SEND with an audio type and a file Uri in EXTRA_STREAM has the form of a share
        // from another app.
        Intent send = new Intent(Intent.ACTION_SEND).setType("audio/wav")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        MainActivity main = openWhileRunning(startMain(), send);
        idleUntil(() -> backend.items("main", "13900000003").size() == 1);
        assertEquals("interview.wav", backend.items("main", "13900000003").get(0).f.get("name"));
        idleUntil(() -> filesTab(main).contains("interview.wav"));
    }

    @Test
    public void importFailsWithoutSignIn() throws IOException {
        File file = wav("memo.wav");
        // With no sign-in, a file given in the launch intent ends in the 导入失败 dialog.
        startMain(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
        idleUntil(() -> dialogTexts().contains("导入失败"));
    }

    private static View findInDialog(int id) {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The texts of the Files tab's record list. */
    private static List<String> filesTab(MainActivity main) {
        // The Files tab hosts child fragments; the first one that has a view is taken as the
        // record list.
        for (Fragment f : tab(main, MfloderFragment.class).getChildFragmentManager().getFragments()) {
            if (f.getView() != null) {
                return texts(f.getView());
            }
        }
        throw new AssertionError("no Files page");
    }

    /** A one-second silent WAV in the app's cache. */
    private static File wav(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // 16000 zero bytes are 8000 16-bit mono samples, which is one second at the 8000 Hz rate
        // given to the header.
        byte[] pcm = new byte[16000];
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(WavUtils.generateWavFileHeader(pcm.length, 8000, 1, 16));
            out.write(pcm);
        }
        return file;
    }
}
