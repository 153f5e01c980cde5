/*
 * Robolectric tests that run the app's real activities and fragments against a stub backend and
 * check the rules the audio tools share. The rules are: a signed-out user is sent to login,
 * record-tab shortcuts open the matching tools, and cloud space is enforced by the locally synced
 * user and by the server. They also check that failed conversions drop their rows, that edit mode
 * deletes only the rows left ticked, and that a closed denoise screen fetches nothing. Each test
 * clicks bound views, then advances the main looper with idle or idleUntil until the backend's
 * item lists, shared preferences or the UI reach the expected state. Changes made on the backend
 * reach the app only through a sync or a refresh.
 */
package com.solrinor.masterhlrecord.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.executor.audioget.PostAudioGetLocal;
import com.solrinor.masterhlrecord.executor.jz.PostAudioDnoise;
import com.solrinor.masterhlrecord.executor.separate.PostSeparation;
import com.solrinor.masterhlrecord.executor.transfer.PostAudioTransfer;
import com.solrinor.masterhlrecord.executor.transformat.PostAudioTransformat;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.ui.activity.AudioDnoiseActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioGetActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransferActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransformatActivity;
import com.solrinor.masterhlrecord.ui.activity.AudiohcActivity;
import com.solrinor.masterhlrecord.ui.activity.LoginAuthActivity;
import com.solrinor.masterhlrecord.ui.activity.MainActivity;
import com.solrinor.masterhlrecord.ui.activity.SeparationActivity;
import com.solrinor.masterhlrecord.ui.fragment.MrecordFragment;
import com.solrinor.masterhlrecord.ui.fragment.MtoolFragment;
import com.mingyuechunqiu.mediapicker.data.bean.MediaInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The rules the audio tools rest on: login, cloud space (on the device and on the server), failures. */
@RunWith(RobolectricTestRunner.class)
public class ToolRulesTest extends ToolsTestBase {

    @Test
    public void toolsAskASignedOutUserToLogIn() {
        // No signIn call is made in this test, so every tool below meets a signed-out user.
        consentGiven();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        // Switching to the tool tab attaches MtoolFragment, which fragment() then finds in the
        // activity's fragment manager.
        main.binding.navCliTool.performClick();
        MtoolFragment tools = fragment(main.getSupportFragmentManager(), MtoolFragment.class);
        // These five tools refuse at once; text to speech is checked apart because its screen
        // opens first and asks for login only when used.
        for (View tool : new View[]{tools.binding.toolDelivier, tools.binding.toolAddbackground, tools.binding.toolTransfertext,
                tools.binding.toolGetaudio, tools.binding.toolAudiojz}) {
            tool.performClick();
            assertTrue(dialogTexts().contains("您还未登录呢,请登录后继续!"));
            clickInDialog(R.id.tv_sure);
            // getNextStartedActivity consumes the recorded intent, so each loop pass sees only the
            // LoginAuthActivity started by its own dialog.
            assertEquals(LoginAuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Text to speech opens, but reading aloud needs a login too.
        tools.binding.toolTexttoaudio.performClick();
        // Unlike the five tools above, this click starts a screen; the login prompt appears only
        // once done is pressed with some text entered.
        AudiohcActivity tts = follow(main, AudiohcActivity.class);
        tts.binding.text.setText("你好");
        tts.binding.done.performClick();
        assertTrue(dialogTexts().contains("您还未登录呢,请登录后继续!"));
    }

    @Test
    public void recordTabShortcutsOpenTheTools() {
        MrecordFragment record = recordTab();
        View[] shortcuts = {record.binding.maintoolDiliver, record.binding.maintoolTransfertext, record.binding.maintoolJz,
                record.binding.maintoolGetaudio, record.binding.maintoolTextspeech};
        // The two arrays are parallel: shortcut i must start tools[i], so reordering one without
        // the other breaks the test.
        Class<?>[] tools = {SeparationActivity.class, AudioTransferActivity.class, AudioDnoiseActivity.class,
                AudioGetActivity.class, AudiohcActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            shortcuts[i].performClick();
            assertEquals(tools[i].getName(), shadowOf(record.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cloudSpaceIsCheckedBeforeAndOnUpload() {
        MtoolFragment tools = discover();
        // The same 2000 ms wav is used in both halves, and the test expects it to be larger than
        // the 1000 byte limit set below.
        File file = wav("大文件.wav", 2000);
        // Full as the device knows it: nothing is asked of the server.
        spaceLimit(1000);
        tools.binding.toolDelivier.performClick();
        SeparationActivity separation = follow(tools.requireActivity(), SeparationActivity.class);
        separation.binding.vocalselectfile.performClick();
        pick(separation, file);
        assertTrue(dialogTexts().contains("云空间不足"));
        assertTrue(backend.items("separate", PHONE).isEmpty());

        // Full as only the server knows: its "size fail" leads to the same offer, and the pending
        // row goes.
        spaceLimit(100 << 20);
        backend.user(PHONE).spaceLimit = 1000;
        tools.binding.toolGetaudio.performClick();
        AudioGetActivity extraction = follow(tools.requireActivity(), AudioGetActivity.class);
        ArrayList<MediaInfo> picked = new ArrayList<>(List.of(new MediaInfo(file.getAbsolutePath(), file.length())));
        // The permission is granted before the click so the screen goes on to its picker intent,
        // which receiveResult answers next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        extraction.binding.localselectfile.performClick();
        // The picker's answer is built by hand under the extra key the screen reads, holding a
        // single MediaInfo for the file.
        shadowOf(extraction).receiveResult(shadowOf(extraction).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("EXTRA_picked_media_list", picked));
        idleUntil(() -> dialogTexts().contains("云空间不足"));
        // Besides the dialog, the row added while the upload was pending must leave the list once
        // the server refuses.
        idleUntil(() -> extraction.binding.recyclerView.getAdapter().getItemCount() == 0);
    }

    /** Sets the user's cloud space on the backend and lets the app sync the user. */
    private void spaceLimit(long bytes) {
        backend.user(PHONE).spaceLimit = bytes;
        // The token saved in shared preferences at sign-in is sent; the wait below then blocks
        // until the stored user reports exactly the new limit, so later steps see the synced
        // value.
        new SyncUser(PHONE, SharedPreferencesUtil.getString("token", "")).execute();
        idleUntil(() -> SharedPreferencesUtil.getUser().getSpaceLimit() == bytes);
    }

    @Test
    public void aFileTheConverterCannotReadFailsTheConversion() throws IOException {
        MtoolFragment tools = discover();
        MainActivity main = (MainActivity) tools.requireActivity();
        // The generated wav only supplies a folder; the .m4a file beside it holds 2048 zero bytes,
        // which the converter cannot read.
        File notWav = new File(wav("x.wav", 10).getParent(), "语音.m4a");
        try (FileOutputStream out = new FileOutputStream(notWav)) {
            out.write(new byte[2048]);
        }
        main.binding.navCliRecord.performClick();
        fragment(main.getSupportFragmentManager(), MrecordFragment.class).binding.maintoolTransformat.performClick();
        AudioTransformatActivity tasks = follow(main, AudioTransformatActivity.class);
        tasks.binding.selectfile.performClick();
        pick(tasks, notWav);
        clickInDialog(R.id.wav);
        clickInDialog(R.id.ok);
        // The failure happens on the device: the dialog shows, the row is dropped and no
        // transformat item ever reaches the backend.
        idleUntil(() -> dialogTexts().contains("转换任务已失败!"));
        idleUntil(() -> tasks.binding.recyclerView.getAdapter().getItemCount() == 0);
        assertTrue(backend.items("transformat", PHONE).isEmpty());

        // The emptied list takes the next file; a conversion the server then fails shows so.
        RecyclerView list = tasks.binding.recyclerView;
        tasks.binding.selectfile.performClick();
        pick(tasks, wav("访谈.wav", 1000));
        clickInDialog(R.id.mp3);
        clickInDialog(R.id.ok);
        // The second task first succeeds; then its backend state is set to 2 and a refresh must
        // turn the same row to failed, so the list rereads task state from the server.
        idleUntil(() -> rows(list).get(0).contains("成功"));
        backend.items("transformat", PHONE).get(0).f.put("state", 2);
        tasks.binding.refresh.autoRefresh();
        idleUntil(() -> rows(list).get(0).contains("失败"));
    }

    @Test
    public void editModeDeletesTheRowsLeftChecked() {
        consentGiven();
        signIn(PHONE);
        File file = wav("任务.wav", 1000);
        // Each runnable posts one task of its kind straight to the backend through an anonymous
        // subclass of its executor, with no screen open; index i lines up with kinds and screens.
        Runnable[] posts = {
                () -> new PostAudioDnoise(1, file.getName(), file) {
                }.execute(),
                () -> new PostAudioGetLocal(file.getName(), file) {
                }.execute(),
                () -> new PostAudioTransfer(file.getName(), file) {
                }.execute(),
                () -> new PostAudioTransformat(file.getName(), file) {
                }.execute(),
                () -> new PostSeparation(0, file.getName(), file) {
                }.execute()};
        String[] kinds = {"dnoise", "audioget", "voice", "transformat", "separate"};
        List<Class<? extends Activity>> screens = List.of(AudioDnoiseActivity.class, AudioGetActivity.class, AudioTransferActivity.class,
                AudioTransformatActivity.class, SeparationActivity.class);
        for (int i = 0; i < kinds.length; i++) {
            String kind = kinds[i];
            // Tasks are posted one at a time and each is awaited, so backend order is known; n is
            // copied to size because the lambda needs an effectively final value.
            for (int n = 1; n <= 2; n++) {
                posts[i].run();
                int size = n;
                idleUntil(() -> backend.items(kind, PHONE).size() == size);
            }
            // The second task's uid is kept because it shows in row 0, and the assertions below
            // expect it to survive.
            Object newest = backend.items(kind, PHONE).get(1).f.get("uid");
            Activity screen = Robolectric.buildActivity(screens.get(i)).setup().get();
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            idleUntil(() -> list.getAdapter().getItemCount() == 2);
            // All ticked, then the newest row unticked: the other one is deleted.
            screen.findViewById(R.id.edit).performClick();
            // Select all ticks both rows, and unticking row 0 leaves only the older task ticked.
            screen.findViewById(R.id.selectall).performClick();
            inRow(list, 0, R.id.select).performClick();
            screen.findViewById(R.id.delete).performClick();
            clickInDialog(R.id.tv_sure);
            idleUntil(() -> toast().contains("删除成功!"));
            // Toasts are reset so the next kind's wait does not pass on this kind's message.
            ShadowToast.reset();
            assertEquals(newest, backend.items(kind, PHONE).get(0).f.get("uid"));
            assertEquals(1, backend.items(kind, PHONE).size());

            // A row ticked before a reload that brings a new task on top ticks no other task.
            idleUntil(() -> list.getAdapter().getItemCount() == 1);
            // Row 0, the surviving task, is ticked; the new task posted next becomes row 0 after
            // the reload and pushes the ticked one down.
            screen.findViewById(R.id.edit).performClick();
            inRow(list, 0, R.id.select).performClick();
            posts[i].run();
            idleUntil(() -> backend.items(kind, PHONE).size() == 2);
            // A moment later the user pulls the list down.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((SmartRefreshLayout) screen.findViewById(R.id.refresh)).autoRefresh();
            idleUntil(() -> list.getAdapter().getItemCount() == 2);
            // Delete must ask for a choice first and leave both backend items, showing the tick
            // was cleared by the reload, not carried to whatever row now sits at index 0.
            screen.findViewById(R.id.delete).performClick();
            assertTrue(dialogTexts().contains("请选择后删除！"));
            assertEquals(2, backend.items(kind, PHONE).size());
        }
    }

    @Test
    public void aDenoiseScreenClosedDuringItsUploadFetchesNothing() {
        consentGiven();
        signIn(PHONE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<AudioDnoiseActivity> screen = Robolectric.buildActivity(AudioDnoiseActivity.class).setup();
        // Main is paused and stopped as it would be beneath the denoise screen.
        main.pause().stop();
        screen.get().binding.nsselectfile.performClick();
        pick(screen.get(), wav("嘈杂.wav", 1000));
        // Back before the upload answers.
        screen.pause();
        main.restart().resume();
        // The whole back navigation, including destroy, runs before the looper lets the upload
        // answer.
        screen.stop().destroy();
        idleUntil(() -> backend.items("dnoise", PHONE).size() == 1);
        // After the upload lands, one more second of looper time gives any poll a chance to run;
        // the task's originalFile key must still have no stored path, so nothing was fetched for
        // the destroyed screen.
        idle(1000);
        Map<String, Object> task = backend.items("dnoise", PHONE).get(0).f;
        assertEquals("", SharedPreferencesUtil.getString(String.valueOf(task.get("originalFile")), ""));
    }
}
