/*
 * Exercises tool screens against the stub backend: adding background music, buying transcription
 * time, text to speech, help banners, the banner stopping with its screen, and deleting tasks.
 * Screens are built with Robolectric either directly or from the intent a tap queued, and results
 * are checked in the backend's item lists, saved preferences, dialogs and toasts. Several flows
 * map a cloud result URL to a local file through a preferences key, and deleting a task must clear
 * the backend item, the file and that key. clickCurrentPage and deleteByLongPress are helpers for
 * the banner and task-list tests.
 */
package com.solrinor.masterhlrecord.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.service.AudioPlayer;
import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.AudioGet;
import com.solrinor.masterhlrecord.bean.Dnoise;
import com.solrinor.masterhlrecord.executor.audioget.PostAudioGetLocal;
import com.solrinor.masterhlrecord.executor.audioget.RequestAudioGet;
import com.solrinor.masterhlrecord.executor.jz.PostAudioDnoise;
import com.solrinor.masterhlrecord.executor.jz.RequestDnoise;
import com.solrinor.masterhlrecord.executor.transfer.PostAudioTransfer;
import com.solrinor.masterhlrecord.ui.activity.AudioDnoiseActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioGetActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioHcEPreviewActivity;
import com.solrinor.masterhlrecord.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.solrinor.masterhlrecord.ui.activity.AudioPlayerActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransferActivity;
import com.solrinor.masterhlrecord.ui.activity.AudiohcActivity;
import com.solrinor.masterhlrecord.ui.activity.HelpInportActivity;
import com.solrinor.masterhlrecord.ui.activity.MainActivity;
import com.solrinor.masterhlrecord.ui.fragment.MrecordFragment;
import com.solrinor.masterhlrecord.ui.fragment.Mfloder_RecordFragment;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.ui.activity.BackGroundGuideActivity;
import com.solrinor.masterhlrecord.ui.activity.VipActivity;
import com.solrinor.masterhlrecord.ui.activity.VoiceTimeActivity;
import com.solrinor.masterhlrecord.ui.activity.BackgroundSelectActivity;
import com.solrinor.masterhlrecord.ui.fragment.MtoolFragment;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Background music, buying transcription time, text to speech, help, task sheets. */
@RunWith(RobolectricTestRunner.class)
public class MoreToolsTest extends ToolsTestBase {

    @Test
    public void addBackgroundMusicToARecording() {
        MtoolFragment tools = discover();
        // The user is listening to a recording meanwhile.
        File recording = wav("旁白.wav", 2000);
        // Registers a two-second length for the recording so the shadow player can prepare and
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Audio audio = new Audio();
        audio.setUrl(recording.getAbsolutePath());
        audio.setName(recording.getName());
        // A recording is already playing, so the test can check that opening the music picker
        // stops it.
        AudioPlayer.get().addAndPlay(audio);
        idleUntil(AudioPlayer.get()::isPlaying);

        tools.binding.toolAddbackground.performClick();
        BackGroundGuideActivity guide = follow(tools.requireActivity(), BackGroundGuideActivity.class);
        guide.binding.selectAudio.performClick();
        pick(guide, recording);
        assertEquals("旁白.wav", text(guide.binding.audioName));

        guide.binding.selectBackground.performClick();
        Intent asked = shadowOf(guide).getNextStartedActivity();
        // Built from the queued intent so the picker's result can later be handed back to the
        // guide by hand.
        BackgroundSelectActivity music = Robolectric.buildActivity(BackgroundSelectActivity.class, asked).setup().get();
        assertFalse(AudioPlayer.get().isPlaying());
        RecyclerView songs = music.binding.recyclerView;
        music.binding.floderHappy.performClick();
        // The category's list loads asynchronously; the first row must show the title, the 01:05
        // duration and the download label.
        idleUntil(() -> rows(songs).get(0).contains("欢快背景音"));
        assertTrue(rows(songs).toString(), rows(songs).get(0).containsAll(List.of("欢快背景音", "01:05", "下载")));
        inRow(songs, 0, R.id.download).performClick();
        idleUntil(() -> dialogTexts().contains("音乐已成功下载到本地!"));
        // use finishes the picker with a result; Robolectric does not deliver it, so receiveResult
        // passes the picker's code and intent to the guide.
        inRow(songs, 0, R.id.use).performClick();
        assertTrue(music.isFinishing());
        shadowOf(guide).receiveResult(asked, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        String background = shadowOf(music).getResultIntent().getStringExtra("path");
        assertTrue(rows(guide.binding.recyclerView).get(0).contains("happy.mp3"));

        // ok opens the export screen after placing both files on the audio editor's timeline; the
        // lanes are read in order, the recording first and the background second.
        guide.binding.ok.performClick();
        assertEquals(AudioExportActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        List<String> tracks = new ArrayList<>();
        for (HAEAudioLane lane : HuaweiAudioEditor.getInstance().getTimeLine().getAllAudioLane()) {
            tracks.add(lane.getAssets().get(0).getPath());
        }
        assertEquals(List.of(recording.getAbsolutePath(), background), tracks);
        assertEquals(32044, new File(background).length());
    }

    @Test
    public void outOfTranscriptionTimeMembersBuyMoreAndStayUnpaid() {
        MtoolFragment tools = discover();
        // The backend limit is set low so that picking the file raises the shortage dialog.
        backend.user(PHONE).voiceLimit = 2000;
        tools.binding.toolTransfertext.performClick();
        AudioTransferActivity tasks = follow(tools.requireActivity(), AudioTransferActivity.class);
        File file = wav("长会议.wav", 3000);

        // Not a member: the way to more time leads to membership first.
        tasks.binding.vocalselectfile.performClick();
        pick(tasks, file);
        idleUntil(() -> dialogTexts().contains("转写时长不足"));
        clickInDialog(R.id.ok);
        // For a non-member the dialog's ok leads to VipActivity rather than to the time shop.
        assertEquals(VipActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());

        becomeVip();
        tasks.binding.vocalselectfile.performClick();
        pick(tasks, file);
        idleUntil(() -> dialogTexts().contains("转写时长不足"));
        clickInDialog(R.id.ok);
        // As a member the same ok opens the time shop, which shows the limit of 2000 as 00:00:02;
        // no voice task was created by the refused pick.
        VoiceTimeActivity buy = follow(tasks, VoiceTimeActivity.class);
        assertEquals("00:00:02", text(buy.binding.totalVoice));
        assertTrue(backend.items("voice", PHONE).isEmpty());

        buy.binding.month.performClick();
        buy.binding.alipaypanel.performClick();
        buy.binding.done.performClick();
        // The Alipay payment fails: the order is stored unpaid and the saved user's voice limit
        // stays 2000.
        idleUntil(() -> dialogTexts().contains("支付失败了奥!"));
        Map<String, Object> order = backend.items("order", PHONE).get(1).f;
        assertEquals("转写时长套餐2", order.get("subject"));
        assertEquals(false, order.get("paid"));
        assertEquals(2000, SharedPreferencesUtil.getUser().getVoiceLimit());

        // WeChat: the order goes to WeChat, whose answer comes back through the pay entry screen.
        buy.binding.wxpaypanel.performClick();
        // WeChat creates a third order with way 1; its answer is fed to WXPayEntryActivity.onResp
        // as a user cancel, which must show the failure dialog and keep the yh view visible and
        // the limit unchanged.
        buy.binding.done.performClick();
        idleUntil(() -> backend.items("order", PHONE).size() == 3);
        assertEquals(1, backend.items("order", PHONE).get(2).f.get("way"));
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        idleUntil(() -> dialogTexts().contains("充值失败！"));
        assertEquals(View.VISIBLE, buy.binding.yh.getVisibility());
        assertEquals(2000, SharedPreferencesUtil.getUser().getVoiceLimit());
    }

    @Test
    public void readATextAloudAndFindItInTheFilesTab() {
        MtoolFragment tools = discover();
        tools.binding.toolTexttoaudio.performClick();
        AudiohcActivity tts = follow(tools.requireActivity(), AudiohcActivity.class);
        tts.binding.text.setText("欢迎收听今天的节目");
        tts.binding.done.performClick();
        idleUntil(() -> dialogTexts().contains("任务完成"));
        // The speech task is stored with the voice chosen by default, since the test never picks
        // one.
        Map<String, Object> speech = backend.items("hc", PHONE).get(0).f;
        assertEquals("女声", speech.get("spearName"));
        clickInDialog(R.id.ok);
        Intent played = shadowOf(tts).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), played.getComponent().getClassName());
        String local = new Gson().fromJson(played.getStringExtra("audio"), Audio.class).getUrl();
        // The task's url is a preferences key whose value is the local file the player got; longer
        // than 44 bytes means it holds more than a header.
        assertEquals(local, SharedPreferencesUtil.getString((String) speech.get("url"), ""));
        assertTrue(new File(local).length() > 44);
        idleUntil(() -> tts.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(rows(tts.binding.recyclerView).get(0).contains("成功"));

        // A new home screen reads the Files tab, where the speech task is the only row; its two
        // button opens the preview with the text and a two-second duration.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        main.binding.navCliFloder.performClick();
        Mfloder_RecordFragment files = fragment(main.getSupportFragmentManager(), Mfloder_RecordFragment.class);
        idleUntil(() -> files.binding.recyclerView.getAdapter().getItemCount() == 1);
        inRow(files.binding.recyclerView, 0, R.id.two).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        AudioHcEPreviewActivity preview = follow(main, AudioHcEPreviewActivity.class);
        assertEquals("欢迎收听今天的节目", text(preview.binding.text));
        assertEquals("时长:2s", text(preview.binding.des));
    }

    @Test
    public void helpOnImportingOpensFromTheBanners() {
        MtoolFragment tools = discover();
        // Jumps without smooth scrolling so the page is in place after a short idle;
        // clickCurrentPage clicks the page on screen, not a child by index.
        tools.binding.pager.setCurrentItem(1, false);
        idle(100);
        clickCurrentPage(tools.binding.pager);
        HelpInportActivity help = follow(tools.requireActivity(), HelpInportActivity.class);
        assertTrue(texts(root(help)).contains("如何导入音频"));

        // The Record tab's fragment is found through the same fragment manager; its banner page 2
        // must open help as well.
        MrecordFragment record = fragment(tools.getParentFragmentManager(), MrecordFragment.class);
        record.binding.pager.setCurrentItem(2, false);
        idle(100);
        clickCurrentPage(record.binding.pager);
        assertEquals(HelpInportActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBannerStopsWithItsScreen() {
        // After the screen is destroyed, six seconds of looper time must leave the pager on page
        // 0, where an auto-advance would have moved it.
        consentGiven();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        idle(200);
        MtoolFragment tools = fragment(app.get().getSupportFragmentManager(), MtoolFragment.class);
        app.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, tools.binding.pager.getCurrentItem());
    }

    /** Clicks the slide the banner shows. */
    private static void clickCurrentPage(ViewPager pager) {
        // The page on screen is the child whose left edge equals the pager's scroll offset; e.g.
        // with 1080-pixel pages and no margin, item 2 sits at left 2160 when scrollX is 2160.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.findViewById(R.id.content).performClick();
                return;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void taskSheetsDeleteTheTaskAndItsLocalResult() {
        consentGiven();
        signIn(PHONE);
        File file = wav("任务.wav", 1000);
        // One task of each kind is uploaded; the wait counts across the three backend lists, so it
        // needs all three to land.
        new PostAudioDnoise(1, file.getName(), file) {
        }.execute();
        new PostAudioGetLocal(file.getName(), file) {
        }.execute();
        new PostAudioTransfer(file.getName(), file) {
        }.execute();
        idleUntil(() -> backend.items("voice", PHONE).size() + backend.items("dnoise", PHONE).size() + backend.items("audioget", PHONE).size() == 3);
        // Each task's result already fetched to this device, as the task lists do.
        List<Dnoise> dnoise = new ArrayList<>();
        List<AudioGet> audioGet = new ArrayList<>();
        // Fetches the denoise and extraction lists to learn each task's result URL.
        new RequestDnoise() {
            @Override
            public void onSucceed(List<Dnoise> list) {
                dnoise.addAll(list);
            }
        }.execute();
        new RequestAudioGet() {
            @Override
            public void onSucceed(List<AudioGet> list) {
                audioGet.addAll(list);
            }
        }.execute();
        idleUntil(() -> dnoise.size() == 1 && audioGet.size() == 1);
        File denoised = wav("降噪结果.wav", 100), extracted = wav("提取结果.wav", 100);
        // Saves a local result file under each result URL key, the mapping that deleting must
        // undo.
        SharedPreferencesUtil.putString(dnoise.get(0).getResultUrl(), denoised.getAbsolutePath());
        SharedPreferencesUtil.putString(audioGet.get(0).getResultUrl(), extracted.getAbsolutePath());
        // A long press on a task's row opens its sheet; deleting there removes that one task.
        deleteByLongPress(Robolectric.buildActivity(AudioDnoiseActivity.class).setup().get().binding.recyclerView);
        // Each task screen deletes its single task through the row's long-press sheet.
        deleteByLongPress(Robolectric.buildActivity(AudioGetActivity.class).setup().get().binding.recyclerView);
        deleteByLongPress(Robolectric.buildActivity(AudioTransferActivity.class).setup().get().binding.recyclerView);
        assertTrue(backend.items("dnoise", PHONE).isEmpty() && backend.items("audioget", PHONE).isEmpty() && backend.items("voice", PHONE).isEmpty());
        assertFalse(denoised.exists() || extracted.exists());
        // The default "x" would show if a key were missing, so an empty concatenation means both
        // keys now hold empty strings.
        assertEquals("", SharedPreferencesUtil.getString(dnoise.get(0).getResultUrl(), "x") + SharedPreferencesUtil.getString(audioGet.get(0).getResultUrl(), "x"));
    }

    /**
     * Waits for exactly one row, long-presses it to open the task sheet, picks delete and
     * confirms; ShadowToast.reset clears the success toast so the next call waits for its own.
     */
    private static void deleteByLongPress(RecyclerView list) {
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        inRow(list, 0, R.id.parent).performLongClick();
        clickInDialog(R.id.delete);
        clickInDialog(R.id.tv_sure);
        idleUntil(() -> toast().contains("删除成功!"));
        ShadowToast.reset();
    }
}
