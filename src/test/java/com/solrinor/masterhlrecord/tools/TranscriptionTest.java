/*
 * Runs transcription end to end against the stub backend and checks the result on screen. The
 * first test picks a short WAV in the Discover tab's transcription tool and waits for the submit
 * toast. It then reopens the tool until the task shows as done, reads the text and remaining time,
 * and opens the same transcript from the Files tab on a new launch. The second test uploads a
 * real-time transcript without the UI, opens it from the Files tab, and plays its sound. Backend
 * records are read and changed directly between steps, so the order of steps matters.
 */
package com.solrinor.masterhlrecord.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.executor.mainrecord.PostAddNTransfer;
import com.solrinor.masterhlrecord.ui.activity.AudioTextResultActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransferActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransferEPrewActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransferPrewActivity;
import com.solrinor.masterhlrecord.ui.activity.MainActivity;
import com.solrinor.masterhlrecord.ui.fragment.Mfloder_RecordFragment;
import com.solrinor.masterhlrecord.ui.fragment.MtoolFragment;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Transcription tasks, their text, and the transcript record they leave in the Files tab. */
@RunWith(RobolectricTestRunner.class)
public class TranscriptionTest extends ToolsTestBase {

    @Test
    public void transcribeAFileFromTheDiscoverTab() {
        MtoolFragment tools = discover();
        tools.binding.toolTransfertext.performClick();
        AudioTransferActivity tasks = follow(tools.requireActivity(), AudioTransferActivity.class);

        // 3000 ms of 8 kHz mono 16-bit sound is 16 * 3000 = 48000 PCM bytes after the header; the
        // later "3s" and the 3000 charged to useVoice both follow from this length.
        File file = wav("会议.wav", 3000);
        tasks.binding.vocalselectfile.performClick();
        pick(tasks, file);
        RecyclerView list = tasks.binding.recyclerView;
        // Straight after picking, the first row holds the placeholder "正在获取..." until the
        // submission is answered and the toast shows.
        assertEquals("正在获取...", rows(list).get(0).get(0));
        idleUntil(() -> toast().contains("转写任务已提交"));
        assertEquals(3000, backend.user(PHONE).useVoice);

        // Later the user opens the tool again: the task is done.
        tasks.finish();
        // Reopening the tool builds a fresh list from the backend; rows() lays the list out again
        // on each call, so the wait sees the latest state of the first row.
        tools.binding.toolTransfertext.performClick();
        AudioTransferActivity later = follow(tools.requireActivity(), AudioTransferActivity.class);
        RecyclerView done = later.binding.recyclerView;
        idleUntil(() -> rows(done).get(0).contains("成功"));
        assertEquals(1, rows(done).size());
        assertTrue(rows(done).get(0).toString(), rows(done).get(0).containsAll(List.of("会议.wav", "3s")));

        inRow(done, 0, R.id.parent).performClick();
        AudioTransferPrewActivity text = follow(later, AudioTransferPrewActivity.class);
        idleUntil(() -> text.binding.txtResult.getText().length() > 0);
        assertEquals("会议.wav 时长3秒\n", text(text.binding.txtResult));
        // 00:09:57 is ten minutes less the 3 s charged when the task was submitted.
        assertEquals("当前可用时长剩余 00:09:57", text(text.binding.rest));

        // Next launch: the transcript is a record of the Files tab, and its text opens from there,
        // also when the tab listed it while it was still being transcribed.
        Map<String, Object> transcript = backend.items("main", PHONE).get(0).f;
        // Listing the record with "start" at 2 and then setting it back to 0 before the click
        // checks that a row fetched while still being transcribed still opens the finished text.
        transcript.put("start", 2);
        // A new MainActivity stands for the next launch; it loads the Files tab from the backend
        // again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        main.binding.navCliFloder.performClick();
        Mfloder_RecordFragment files = fragment(main.getSupportFragmentManager(), Mfloder_RecordFragment.class);
        idleUntil(() -> rows(files.binding.recyclerView).size() == 1);
        transcript.put("start", 0);
        inRow(files.binding.recyclerView, 0, R.id.two).performClick();
        AudioTransferEPrewActivity record = follow(main, AudioTransferEPrewActivity.class);
        // The text is read only after the loading view goes away, since it arrives asynchronously.
        idleUntil(() -> record.binding.loading.getVisibility() != android.view.View.VISIBLE);
        assertEquals("会议.wav 时长3秒\n", text(record.binding.txtResult));
        assertEquals("转写时长:3s", text(record.binding.duration));
    }

    @Test
    public void realTimeTranscriptOpensFromTheFilesTabWithItsSound() {
        consentGiven();
        signIn(PHONE);
        File file = wav("实时.wav", 2000);
        // Stores the file with its text as a real-time transcript record directly, skipping the
        // recording screens; the wait below ends once the backend holds the item.
        new PostAddNTransfer(file.getName(), file, "今天开会") {
        }.execute();
        idleUntil(() -> backend.items("main", PHONE).size() == 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        main.binding.navCliFloder.performClick();
        Mfloder_RecordFragment files = fragment(main.getSupportFragmentManager(), Mfloder_RecordFragment.class);
        idleUntil(() -> files.binding.recyclerView.getAdapter().getItemCount() == 1);
        inRow(files.binding.recyclerView, 0, R.id.two).performClick();
        // The click starts the result screen only after asynchronous work, so the test waits for
        // the intent before following it.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        AudioTextResultActivity result = follow(main, AudioTextResultActivity.class);
        assertEquals("今天开会", text(result.binding.text));

        // The app maps the record's url to a local path in shared preferences; the equal length
        // shows that the kept copy is the whole uploaded file.
        String local = SharedPreferencesUtil.getString((String) backend.items("main", PHONE).get(0).f.get("url"), "");
        assertEquals(file.length(), new File(local).length());
        // ShadowMediaPlayer only plays sources it has media info for, so the local path is
        // registered with the WAV's 2000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local), new ShadowMediaPlayer.MediaInfo(2000, 0));
        result.binding.play.performClick();
        // The play button showing the pause icon shows that playback started.
        assertEquals(R.mipmap.cut_pause, shadowOf(result.binding.play.getDrawable()).getCreatedFromResId());
    }
}
