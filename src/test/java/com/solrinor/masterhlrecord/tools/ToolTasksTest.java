/*
 * Robolectric tests that run each task-based tool from start to finish against the stub backend. A
 * file or link is picked and a task is posted. The screen polls until the backend reports the task
 * done and fetches the result, and the task row shows name, duration, format and success before
 * its preview opens. Export is first tried without membership, which must offer the members-only
 * dialog and write nothing; after becomeVip it adds a main record whose type is checked. Progress
 * is awaited by advancing the main looper until the backend lists, shared-preferences entries or
 * list rows reach the expected state.
 */
package com.solrinor.masterhlrecord.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.ui.activity.AudioDenoiseAndGainPreviewActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioDenoisePreviewActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioDnoiseActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioGainPreviewActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioGetActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioGetPreviewActivity;
import com.mingyuechunqiu.mediapicker.feature.picker.MediaPickerActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransformatActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransformatPreviewActivity;
import com.solrinor.masterhlrecord.ui.activity.MainActivity;
import com.solrinor.masterhlrecord.ui.activity.SeparationActivity;
import com.solrinor.masterhlrecord.ui.activity.SeparationEPreViewActivity;
import com.solrinor.masterhlrecord.ui.activity.SeparationPreViewActivity;
import com.solrinor.masterhlrecord.ui.fragment.Mfloder_RecordFragment;
import com.solrinor.masterhlrecord.ui.fragment.MrecordFragment;
import com.solrinor.masterhlrecord.ui.fragment.MtoolFragment;
import com.google.gson.Gson;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend.Item;

/** The tools that run as tasks (conversion, separation, denoise, extraction). */
@RunWith(RobolectricTestRunner.class)
public class ToolTasksTest extends ToolsTestBase {

    @Test
    public void convertAFileFromTheRecordTabAndExportIt() {
        MrecordFragment record = recordTab();
        record.binding.maintoolTransformat.performClick();
        AudioTransformatActivity tasks = follow(record.requireActivity(), AudioTransformatActivity.class);

        File file = wav("采访.wav", 2000);
        tasks.binding.selectfile.performClick();
        pick(tasks, file);
        clickInDialog(R.id.mp3);
        clickInDialog(R.id.ok);
        RecyclerView list = tasks.binding.recyclerView;
        // Right after ok and before the looper runs, row 0 already shows the pending placeholder,
        // the target extension and the processing state.
        assertTrue(rows(list).get(0).toString(), rows(list).get(0).containsAll(List.of("正在获取...", ".mp3", "正在处理")));
        idleUntil(() -> rows(list).get(0).contains("成功"));
        // The 2000 ms wav shows as 2s, and its name takes the chosen mp3 extension.
        assertTrue(rows(list).get(0).toString(), rows(list).get(0).containsAll(List.of("采访.mp3", "2s", "mp3", "成功")));
        Item task = backend.items("transformat", PHONE).get(0);
        // The task's result value is the shared-preferences key under which the local path of the
        // fetched file is kept; that file must have the source's length.
        String local = SharedPreferencesUtil.getString((String) task.f.get("result"), "");
        assertEquals(file.length(), new File(local).length());

        inRow(list, 0, R.id.parent).performClick();
        AudioTransformatPreviewActivity preview = follow(tasks, AudioTransformatPreviewActivity.class);
        // The preview receives that same local path under the transformat extra.
        assertEquals(local, preview.getIntent().getStringExtra("transformat"));
        preview.binding.export.performClick();
        // Without membership, export shows the members-only dialog, and the empty main list below
        // proves nothing was saved.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("会员专享"));
        assertTrue(backend.items("main", PHONE).isEmpty());

        becomeVip();
        preview.binding.export.performClick();
        idleUntil(() -> dialogTexts().contains("导出成功"));
        Map<String, Object> exported = backend.items("main", PHONE).get(0).f;
        assertEquals("采访.mp3", exported.get("name"));
        // The exported conversion keeps the converted name and is saved with type 11.
        assertEquals(11, exported.get("type"));
    }

    @Test
    public void separateTracksExportThemAndOpenThemInTheEditor() {
        MtoolFragment tools = discover();
        tools.binding.toolDelivier.performClick();
        SeparationActivity tasks = follow(tools.requireActivity(), SeparationActivity.class);

        // A 12000 ms song, which the row must show as 12s.
        File file = wav("歌曲.wav", 12000);
        tasks.binding.vocalselectfile.performClick();
        pick(tasks, file);
        // Both vocal and accompaniment are chosen, so the preview fills two slots and keeps panel3
        // hidden.
        clickInDialog(R.id.vocal);
        clickInDialog(R.id.accomp);
        clickInDialog(R.id.ok);
        RecyclerView list = tasks.binding.recyclerView;
        idleUntil(() -> backend.items("separate", PHONE).size() == 1);
        Map<String, Object> task = backend.items("separate", PHONE).get(0).f;
        // The task is done from the next request on; the screen polls it and fetches the tracks.
        idleUntil(() -> !SharedPreferencesUtil.getString(String.valueOf(task.get("resultUrl")), "").isEmpty());
        idleUntil(() -> rows(list).get(0).contains("成功"));
        // The separation result is listed with the zip format.
        assertTrue(rows(list).get(0).toString(), rows(list).get(0).containsAll(List.of(task.get("name"), "12s", "zip", "成功")));

        inRow(list, 0, R.id.parent).performClick();
        SeparationPreViewActivity preview = follow(tasks, SeparationPreViewActivity.class);
        assertEquals(List.of("人声", "伴奏"), List.of(text(preview.binding.item), text(preview.binding.item2)));
        assertEquals(View.GONE, preview.binding.panel3.getVisibility());
        // Each slot plays the track of its label.
        String folder = preview.getIntent().getStringExtra("decompressPath"), ms = new File(folder).getName();
        List<String> names = List.of(ms + "-vocals.wav", ms + "-accomp.wav");
        assertEquals(names, new Gson().fromJson(preview.getIntent().getStringExtra("namelist"), List.class));
        for (String name : names) {
            // Each unpacked track must have the source file's length.
            assertEquals(file.length(), new File(folder, name).length());
        }
        becomeVip();
        preview.binding.export.performClick();
        idleUntil(() -> dialogTexts().contains("导出成功"));
        Map<String, Object> record = backend.items("main", PHONE).get(0).f;
        // The separation export is saved with type 1, and its namelist is reused below.
        assertEquals(1, record.get("type"));

        // The exported record, from the Files tab: its tracks open in the editor and in the preview.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        main.binding.navCliFloder.performClick();
        Mfloder_RecordFragment files = fragment(main.getSupportFragmentManager(), Mfloder_RecordFragment.class);
        idleUntil(() -> files.binding.recyclerView.getAdapter().getItemCount() == 1);
        // The one button opens the editor, whose audio lanes must hold the exported tracks in
        // namelist order, compared by each lane's first asset file name.
        inRow(files.binding.recyclerView, 0, R.id.one).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AudioExportActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        List<String> tracks = new ArrayList<>();
        for (HAEAudioLane lane : HuaweiAudioEditor.getInstance().getTimeLine().getAllAudioLane()) {
            tracks.add(new File(lane.getAssets().get(0).getPath()).getName());
        }
        assertEquals(new Gson().fromJson((String) record.get("namelist"), List.class), tracks);

        // The two button opens the cloud preview, which must have unpacked the second track into
        // its folder; editing slot two puts that track on the editor's first lane.
        inRow(files.binding.recyclerView, 0, R.id.two).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        SeparationEPreViewActivity cloud = follow(main, SeparationEPreViewActivity.class);
        assertEquals(List.of("人声", "伴奏"), List.of(text(cloud.binding.item), text(cloud.binding.item2)));
        assertTrue(new File(cloud.getIntent().getStringExtra("decompressPath"), tracks.get(1)).isFile());
        cloud.binding.preview2.findViewById(R.id.edit).performClick();
        assertEquals(AudioExportActivity.class.getName(), shadowOf(cloud).getNextStartedActivity().getComponent().getClassName());
        HAEAudioLane only = HuaweiAudioEditor.getInstance().getTimeLine().getAllAudioLane().get(0);
        assertEquals(tracks.get(1), new File(only.getAssets().get(0).getPath()).getName());
    }

    @Test
    public void denoiseAndGainFilesAndExportOne() {
        MtoolFragment tools = discover();
        tools.binding.toolAudiojz.performClick();
        AudioDnoiseActivity tasks = follow(tools.requireActivity(), AudioDnoiseActivity.class);
        RecyclerView list = tasks.binding.recyclerView;
        // Each button asks for a denoise type, and each type has its own preview.
        View[] buttons = {tasks.binding.agcselectfile, tasks.binding.nsselectfile, tasks.binding.selectfile};
        Class<?>[] previews = {AudioGainPreviewActivity.class, AudioDenoisePreviewActivity.class, AudioDenoiseAndGainPreviewActivity.class};
        File file = wav("嘈杂.wav", 2000);
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            pick(tasks, file);
            int n = i + 1;
            // Each pass adds one dnoise item, so after pass i there are i + 1; the newest is at
            // backend index i but in list row 0.
            idleUntil(() -> backend.items("dnoise", PHONE).size() == n);
            Map<String, Object> task = backend.items("dnoise", PHONE).get(i).f;
            // The screen polls the task and fetches the original and the result.
            idleUntil(() -> !SharedPreferencesUtil.getString(String.valueOf(task.get("resultUrl")), "").isEmpty());
            idleUntil(() -> rows(list).get(0).contains("成功"));
            assertTrue(rows(list).get(0).toString(), rows(list).get(0).containsAll(List.of("嘈杂.wav", "2s", "wav", "成功")));
            inRow(list, 0, R.id.parent).performClick();
            Intent opened = shadowOf(tasks).getNextStartedActivity();
            assertEquals(previews[i].getName(), opened.getComponent().getClassName());
            // The before and after extras must both point at fetched files of the source length.
            assertEquals(file.length(), new File(opened.getStringExtra("before")).length());
            assertEquals(file.length(), new File(opened.getStringExtra("after")).length());
            // Export is tried only for the last denoise type; a member's export of it is saved
            // with type 7.
            if (i == 2) {
                AudioDenoiseAndGainPreviewActivity preview = Robolectric.buildActivity(AudioDenoiseAndGainPreviewActivity.class, opened).setup().get();
                preview.binding.export.performClick();
                assertTrue(dialogTexts().contains("会员专享"));
                becomeVip();
                preview.binding.export.performClick();
                idleUntil(() -> dialogTexts().contains("导出成功"));
                assertEquals(7, backend.items("main", PHONE).get(0).f.get("type"));
            }
        }
    }

    @Test
    public void extractTheAudioOfAVideoAndOfALink() {
        MtoolFragment tools = discover();
        tools.binding.toolGetaudio.performClick();
        AudioGetActivity tasks = follow(tools.requireActivity(), AudioGetActivity.class);
        RecyclerView list = tasks.binding.recyclerView;

        // A local video, through the media picker and the system's document picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The video is a generated wav saved under an mp4 name.
        File video = wav("旅行.mp4", 2000);
        tasks.binding.localselectfile.performClick();
        Intent asked = shadowOf(tasks).getNextStartedActivity();
        // The picker is built from the very intent the screen sent; its own request is answered
        // with the file's uri, and the picker's result is handed back to the screen.
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, asked).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        shadowOf(tasks).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(rows(list).get(0).toString(), rows(list).get(0).containsAll(List.of("正在获取...", "正在处理")));
        idleUntil(() -> backend.items("audioget", PHONE).size() == 1);
        Map<String, Object> task = backend.items("audioget", PHONE).get(0).f;
        idleUntil(() -> !SharedPreferencesUtil.getString(String.valueOf(task.get("resultUrl")), "").isEmpty());
        idleUntil(() -> rows(list).get(0).contains("成功"));
        assertTrue(rows(list).get(0).toString(), rows(list).get(0).containsAll(List.of("旅行.mp4", "2s", "成功")));
        inRow(list, 0, R.id.parent).performClick();
        AudioGetPreviewActivity preview = follow(tasks, AudioGetPreviewActivity.class);
        // The preview gets the fetched audio path under the AudioGet extra, and that file must
        // have the video's length.
        assertEquals(video.length(), new File(preview.getIntent().getStringExtra("AudioGet")).length());
        becomeVip();
        preview.binding.export.performClick();
        idleUntil(() -> dialogTexts().contains("导出成功"));
        // Extracted audio is exported with type 11, the same type as a conversion.
        assertEquals(11, backend.items("main", PHONE).get(0).f.get("type"));

        // A video link: its audio opens at once.
        tasks.binding.urlselectfile.performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.url)).setText((String) task.get("resultUrl"));
        // The link typed in is the first task's resultUrl; done posts a second audioget task, and
        // its preview opens without any list polling.
        clickInDialog(R.id.done);
        idleUntil(() -> shadowOf(tasks).peekNextStartedActivity() != null);
        AudioGetPreviewActivity linked = follow(tasks, AudioGetPreviewActivity.class);
        assertEquals(2, backend.items("audioget", PHONE).size());
        // The preview carries the uid of the second backend item, the task made from the link.
        assertEquals(backend.items("audioget", PHONE).get(1).f.get("uid"), linked.getIntent().getStringExtra("uid"));
    }
}
