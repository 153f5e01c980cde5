package com.solrinor.masterhlrecord.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the audio tools rest on: login, cloud space (on the device and on the server), failures. */
@RunWith(RobolectricTestRunner.class)
public class ToolRulesTest extends ToolsTestBase {

    @Test
    public void toolsAskASignedOutUserToLogIn() {
        consentGiven();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        main.binding.navCliTool.performClick();
        MtoolFragment tools = fragment(main.getSupportFragmentManager(), MtoolFragment.class);
        for (View tool : new View[]{tools.binding.toolDelivier, tools.binding.toolAddbackground, tools.binding.toolTransfertext,
                tools.binding.toolGetaudio, tools.binding.toolAudiojz}) {
            tool.performClick();
            assertTrue(dialogTexts().contains("您还未登录呢,请登录后继续!"));
            clickInDialog(R.id.tv_sure);
            assertEquals(LoginAuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Text to speech opens, but reading aloud needs a login too.
        tools.binding.toolTexttoaudio.performClick();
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        extraction.binding.localselectfile.performClick();
        shadowOf(extraction).receiveResult(shadowOf(extraction).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("EXTRA_picked_media_list", picked));
        idleUntil(() -> dialogTexts().contains("云空间不足"));
        idleUntil(() -> extraction.binding.recyclerView.getAdapter().getItemCount() == 0);
    }

    /** Sets the user's cloud space on the backend and lets the app sync the user. */
    private void spaceLimit(long bytes) {
        backend.user(PHONE).spaceLimit = bytes;
        new SyncUser(PHONE, SharedPreferencesUtil.getString("token", "")).execute();
        idleUntil(() -> SharedPreferencesUtil.getUser().getSpaceLimit() == bytes);
    }

    @Test
    public void aFileTheConverterCannotReadFailsTheConversion() throws IOException {
        MtoolFragment tools = discover();
        MainActivity main = (MainActivity) tools.requireActivity();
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
        idleUntil(() -> dialogTexts().contains("转换任务已失败!"));
        idleUntil(() -> tasks.binding.recyclerView.getAdapter().getItemCount() == 0);
        assertTrue(backend.items("transformat", PHONE).isEmpty());
    }
}
