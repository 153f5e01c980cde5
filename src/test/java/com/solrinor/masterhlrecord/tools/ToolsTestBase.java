package com.solrinor.masterhlrecord.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.AppTestBase;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.recorderlib.recorder.wav.WavUtils;
import com.solrinor.masterhlrecord.ui.activity.FileSelectActivity;
import com.solrinor.masterhlrecord.ui.activity.MainActivity;
import com.solrinor.masterhlrecord.ui.fragment.MrecordFragment;
import com.solrinor.masterhlrecord.ui.fragment.MtoolFragment;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.NoUiTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.TestState;

/**
 * What the audio tool tests share: the Discover tab of a started app, following the intent a click
 * started, answering the file picker, a small WAV, the rows of a list and the latest toast.
 */
abstract class ToolsTestBase extends AppTestBase {

    protected static final String PHONE = "13800000011";

    /** Each test is a fresh start of the app: no toasts shown, no task pending from before. */
    @Before
    public void freshStart() {
        ShadowToast.reset();
        NoUiTask.pendingVoiceTask = null;
        NoUiTask.pendingTransformat = null;
        NoUiTask.pendingSeparate = null;
        NoUiTask.pendingDnoise = null;
        NoUiTask.pendingAudioGet = null;
    }

    /** Signs in and starts the app on its Discover tab. */
    protected MtoolFragment discover() {
        consentGiven();
        signIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        main.binding.navCliTool.performClick();
        idle(100);
        return fragment(main.getSupportFragmentManager(), MtoolFragment.class);
    }

    /** Signs in and starts the app on its Record tab (the first). */
    protected MrecordFragment recordTab() {
        consentGiven();
        signIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        return fragment(main.getSupportFragmentManager(), MrecordFragment.class);
    }

    /** The fragment of that class under a manager, searching child managers too. */
    protected static <F extends Fragment> F fragment(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Starts, as the system would, the screen that the last click on from started. */
    protected static <A extends Activity> A follow(Activity from, Class<A> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(200);
        return activity;
    }

    /** Answers the file picker that the screen opened for a result with the given file. */
    protected static void pick(Activity screen, File file) {
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no picker opened", asked);
        assertEquals(FileSelectActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
    }

    /** A silent 8 kHz mono WAV of the given length in the app's recordings folder. */
    protected static File wav(String name, int ms) {
        File file = new File(FileUtil.getWav(), name);
        int pcm = 16 * ms;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(WavUtils.generateWavFileHeader(pcm, 8000, 1, 16));
            out.write(new byte[pcm]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Makes the signed-in user a member on the backend and lets the app sync the user. */
    protected void becomeVip() {
        TestState.paidVip(backend, PHONE);
        new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();
        idleUntil(() -> "1".equals(SharedPreferencesUtil.getUser().getUserType()));
    }

    /** The texts of each row a list shows. */
    protected static List<List<String>> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The view of that id in row i of a list (after rows() laid it out). */
    protected static View inRow(RecyclerView list, int i, int id) {
        rows(list);
        return list.getChildAt(i).findViewById(id);
    }

    /** The text of the latest toast, or "". */
    protected static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return "";
        }
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", texts(view));
    }

    /** Clicks the view of that id in the latest dialog. */
    protected static void clickInDialog(int id) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static ViewGroup root(Activity a) {
        return (ViewGroup) a.getWindow().getDecorView();
    }
}
