/*
 * Opens the real-time speech and translation screens from MainActivity tabs after the @Before
 * sign-in. open() follows the intent that MainActivity started, builds that screen and keeps its
 * controller in screen, so a test can later pause and resume it. recordAWhile toggles recording by
 * watching the state label. Assertions read the backend's stored items by kind ("realtime",
 * "main") for PHONE. Quota tests set the user's useVoice relative to voiceLimit before they start.
 * oneStopWhileTheServerIsSlow counts pending stop calls in OkHttp's dispatcher while it holds the
 * backend's lock.
 */
package com.solrinor.masterhlrecord.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrinor.masterhlrecord.AppTestBase;
import com.solrinor.masterhlrecord.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import okhttp3.Call;
import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.Backend.Item;
import stubserver.Backend.User;

/**
 * Real-time speech to text and real-time translation, opened from the Discover and Record
 * tabs: the Baidu stand-in records (silence, nothing recognised), the typed text is kept, the
 * session is stopped on the server, the PCM is saved as a WAV and uploaded; and their quota checks.
 */
@RunWith(RobolectricTestRunner.class)
public class RealTimeJobsTest extends AppTestBase {

    /**
     * The account every test signs in with and whose backend items are read back.
     */
    private static final String PHONE = "13800000021";
    private MainActivity main;
    /**
     * Controller of the screen last built by open(), kept so a test can drive its lifecycle, as
     * screen.pause().resume() does.
     */
    private ActivityController<? extends Activity> screen;

    @Before
    public void signedIn() {
        // Consent and sign-in are set before MainActivity is built, so its setup already sees
        // them.
        consentGiven();
        signIn(PHONE);
        // Granted on the application's shadow before any activity starts, so every screen opened
        // later finds both permissions held.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The device's shared storage, on which all-files access is asked for.
        ShadowEnvironment.addExternalDir("sdcard");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
    }

    /**
     * Clicks the tab and then the entry on the main screen, checks that the started intent targets
     * the expected class, and builds that class from the same intent so it receives whatever
     * extras MainActivity put in.
     */
    private <T extends Activity> T open(int tab, int entry, Class<T> screen) {
        main.findViewById(tab).performClick();
        main.findViewById(entry).performClick();
        // getNextStartedActivity takes the recorded start off the queue, so a later open() reads
        // the next start and not this one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        this.screen = controller;
        idle(300);
        return controller.get();
    }

    /**
     * Taps record, lets the engine record for a while, runs the step (an edit), taps record again,
     * and waits for the engine to close its PCM file.
     */
    private static void recordAWhile(View record, TextView state, Runnable step) {
        record.performClick();
        // Waits until the label shows that recognition runs, so the 1.5 s of recording below
        // starts from a running engine.
        idleUntil(() -> "语音识别中...".equals(state.getText().toString()));
        idle(1500);
        step.run();
        record.performClick();
        // Waiting for the idle label and then another 500 ms lets the stop finish before the test
        // reads the backend.
        idleUntil(() -> "点击开始语音识别".equals(state.getText().toString()));
        idle(500);
    }

    /** Stop requests sent and not yet answered. */
    private static int stopsWaiting() {
        // Running and queued calls are both counted because a stop may still be waiting for a
        // thread or may already be in flight; OkHttp drops a call from both lists once it
        // completes.
        Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
        List<Call> calls = new ArrayList<>(d.runningCalls());
        calls.addAll(d.queuedCalls());
        return (int) calls.stream().filter(c -> c.request().url().encodedPath().endsWith("Stop")).count();
    }

    /** Waits with the backend held, as a slow server would answer: one stop is sent meanwhile. */
    private void oneStopWhileTheServerIsSlow() {
        // While this block holds the lock on backend, any backend work that synchronizes on the
        // same object waits, so the stop sent during the 2 s stays unanswered and can still be
        // counted.
        synchronized (backend) {
            idle(2000);
            assertEquals(1, stopsWaiting());
        }
    }

    private Item only(String kind) {
        List<Item> items = backend.items(kind, PHONE);
        // The kind is the assertion message, so a failure names which list had the wrong size.
        assertEquals(kind, 1, items.size());
        return items.get(0);
    }

    @Test
    public void speechToTextIsStoppedSavedAsWavAndUploaded() throws Exception {
        RealTimeSpeechActivity speech = open(R.id.nav_cli_tool, R.id.tool_ntransfertext, RealTimeSpeechActivity.class);
        // The step clicks fh2 while recording; with nothing recognised from silence, the session's
        // stored result asserted below is "。".
        recordAWhile(speech.binding.record, speech.binding.state, () -> speech.binding.fh2.performClick());
        Item session = only("realtime");
        assertEquals(0, session.f.get("start"));
        assertEquals("。", session.f.get("result"));

        speech.binding.save.performClick();
        idleUntil(() -> dialogTexts().contains("完成"));
        Item record = only("main");
        assertEquals(3, record.f.get("type"));
        assertEquals("。", record.f.get("result"));
        // The upload is a whole WAV: 16 kHz mono 16-bit, its header sized to the recorded PCM.
        byte[] wav;
        // The record's url is fetched as any client would fetch it, so the checks cover the bytes
        // that were actually uploaded.
        try (InputStream in = new URL((String) record.f.get("url")).openStream()) {
            wav = in.readAllBytes();
        }
        try (AudioInputStream audio = AudioSystem.getAudioInputStream(new ByteArrayInputStream(wav))) {
            AudioFormat format = audio.getFormat();
            assertEquals(16000f, format.getSampleRate(), 0);
            assertEquals(1, format.getChannels());
            assertEquals(16, format.getSampleSizeInBits());
            // A 16-bit mono frame is 2 bytes, so frames times 2 must equal the file size less the
            // 44-byte header; for example, 2 s is 32000 frames, 64000 PCM bytes and a 64044-byte
            // file.
            assertEquals(wav.length - 44, audio.getFrameLength() * 2);
            // More than 16000 frames is over one second at 16 kHz, which fits the 1.5 s recorded
            // in recordAWhile.
            assertTrue(audio.getFrameLength() > 16000);
        }
        // The Files tab reloaded on the RecordEvent.
        assertTrue(texts(main.getWindow().getDecorView()).contains(record.f.get("name")));
    }

    @Test
    public void translationOfTypedTextWithPickedLanguageIsUploaded() {
        RealTimeTranslateActivity translate = open(R.id.nav_cli_tool, R.id.tool_translate, RealTimeTranslateActivity.class);
        // Inserting at the cursor position mimics typing into the field rather than replacing its
        // content.
        translate.binding.text.getText().insert(translate.binding.text.getSelectionStart(), "你好");
        // No language picked yet: the screen asks for one.
        idleUntil(() -> "重新选择".equals(translate.binding.texttrans.getText().toString()));

        translate.binding.to.performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View picker = popup.getContentView().findViewById(R.id.address);
        // A tap one row below the middle picks the language after 英文: 日语.
        float y = picker.getHeight() / 2f + 44 * picker.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // Raw down and up events at one point and time make a tap that carries a position, which
        // performClick cannot give the picker.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        popup.getContentView().findViewById(R.id.img_guanbi).performClick();
        // The label is checked right after the close click with no idle, so the pick must already
        // show on the to view.
        assertEquals("日语", translate.binding.to.getText().toString());
        // Only the prefix is checked, so any text after the marked source still passes.
        idleUntil(() -> translate.binding.texttrans.getText().toString().startsWith("[jp] 你好"));

        // An empty step records with no edits, so the typed text is the only content when
        // recording stops.
        recordAWhile(translate.binding.record, translate.binding.state, () -> { });
        // The typed text outlived the recognition callbacks.
        assertEquals("你好", translate.binding.text.getText().toString());
        assertEquals(0, only("realtime").f.get("start"));

        translate.binding.save.performClick();
        idleUntil(() -> dialogTexts().contains("完成"));
        Item record = only("main");
        assertEquals(10, record.f.get("type"));
        assertTrue(((String) record.f.get("result")).startsWith("[jp] 你好"));
    }

    @Test
    public void speechNeedsTimeToStartAndCloudSpaceToUpload() {
        User user = backend.user(PHONE);
        // Leaving 5000 under the limit makes the start fail at the quota check, and no realtime
        // session reaches the server.
        user.useVoice = user.voiceLimit - 5000;
        RealTimeSpeechActivity speech = open(R.id.nav_cli_record, R.id.maintool_ntransfertext, RealTimeSpeechActivity.class);
        speech.binding.record.performClick();
        idleUntil(() -> dialogTexts().contains("转写时长不足"));
        assertTrue(backend.items("realtime", PHONE).isEmpty());

        user.useVoice = 0;
        // Space is limited only after the voice quota is restored, so recording goes through and
        // only the upload meets the space check.
        user.spaceLimit = 1000;
        recordAWhile(speech.binding.record, speech.binding.state, () -> { });
        speech.binding.save.performClick();
        idleUntil(() -> dialogTexts().contains("云空间不足"));
        assertTrue(backend.items("main", PHONE).isEmpty());
    }

    @Test
    public void speechStopsOnceAtTheQuota() {
        User user = backend.user(PHONE);
        // Leaves enough of the quota to start, while the stop still comes within the wait held in
        // oneStopWhileTheServerIsSlow.
        user.useVoice = user.voiceLimit - 11000;
        RealTimeSpeechActivity speech = open(R.id.nav_cli_tool, R.id.tool_ntransfertext, RealTimeSpeechActivity.class);
        speech.binding.record.performClick();
        idleUntil(() -> "语音识别中...".equals(speech.binding.state.getText().toString()));
        oneStopWhileTheServerIsSlow();
        idleUntil(() -> "点击开始语音识别".equals(speech.binding.state.getText().toString()));
        assertEquals(0, only("realtime").f.get("start"));
    }

    @Test
    public void translationStopsAtTheQuotaOrAPauseAndStartsAgain() {
        User user = backend.user(PHONE);
        user.useVoice = user.voiceLimit - 11000;
        RealTimeTranslateActivity translate = open(R.id.nav_cli_tool, R.id.tool_translate, RealTimeTranslateActivity.class);
        translate.binding.record.performClick();
        idleUntil(() -> "语音识别中...".equals(translate.binding.state.getText().toString()));
        oneStopWhileTheServerIsSlow();
        idleUntil(() -> "点击开始语音识别".equals(translate.binding.state.getText().toString()));
        assertEquals(0, only("realtime").f.get("start"));
        // The next tap starts anew, where the quota check now offers more time.
        translate.binding.record.performClick();
        idleUntil(() -> dialogTexts().contains("转写时长不足"));

        user.useVoice = 0;
        translate.binding.record.performClick();
        // A second realtime item shows that the restored quota let the server open a new session.
        idleUntil(() -> backend.items("realtime", PHONE).size() == 2);
        idle(500);
        // The pause and resume go through the controller kept by open(), so they reach the live
        // translate screen.
        screen.pause().resume();
        idle(500);
        assertEquals(0, backend.items("realtime", PHONE).get(1).f.get("start"));
        // Leaving the screen stopped the session; the next tap starts another one.
        translate.binding.record.performClick();
        // A third item proves that the tap after resuming opened a new session instead of
        // continuing the stopped one.
        idleUntil(() -> backend.items("realtime", PHONE).size() == 3);
    }
}
