package com.solrinor.masterhlrecord.record;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.AppTestBase;
import com.solrinor.masterhlrecord.bean.Product;
import com.solrinor.masterhlrecord.bean.Record;
import com.solrinor.masterhlrecord.executor.pay.AliVipPay;
import com.solrinor.masterhlrecord.executor.record.PostAudioRecord;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.recorderlib.RecordManager;
import com.solrinor.masterhlrecord.recorderlib.recorder.wav.WavUtils;
import com.solrinor.masterhlrecord.service.AudioPlayer;
import com.solrinor.masterhlrecord.ui.activity.MainActivity;
import com.solrinor.masterhlrecord.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.Backend;

/**
 * What the recording, files and player job tests share: storage and microphone granted, screens
 * started through the intents their callers sent and destroyed afterwards (so no old screen hears
 * the next test's events), a VIP user made from a paid order, a small WAV, dialog buttons.
 */
public abstract class RecordTestBase extends AppTestBase {

    protected static final String PHONE = "13900139000";
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void grant() {
        consentGiven();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // All-files access (asked for from API 30 on) needs a storage volume to ask about.
        String ext = Environment.getExternalStorageDirectory().getAbsolutePath();
        ShadowEnvironment.addExternalDir(ext);
        allFilesAccess(true);
        // Every source plays for an hour (an endless animation, like the player's turning cover,
        // moves Robolectric's clock a minute on when it starts).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // FileProvider keeps the folders of the first app run in a static cache; each test's app
        // has folders of its own.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A call in a wrong state reports an error, as on a device, instead of failing the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));

    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the screen itself
            }
        }
        // The app's recorder and player outlive screens, as in a process: end what a test left.
        RecordManager.getInstance().recovery();
        AudioPlayer.get().stopPlayer();
    }

    /** Grants or takes away all-files access (asked for from API 30 on). */
    protected static void allFilesAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        T activity = c.setup().get();
        idle(50);
        return activity;
    }

    protected MainActivity main() {
        MainActivity main = start(MainActivity.class, null);
        idle(300);
        return main;
    }

    /** Starts the screen the given activity asked for last, with that very intent. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return start(cls, intent);
    }

    protected static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (F) f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return (F) c;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** As idleUntil, with room for a slow first request of a test class on a busy machine (30 s). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the looper");
            }
            idle(10);
        }
    }

    /** Clicks the view with this id in the latest dialog. */
    protected static void tap(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog.findViewById(id);
        assertNotNull("no view in the dialog", v);
        v.performClick();
        idle(50);
    }

    /** Signs in if needed, then makes the user VIP as a purchase does: a VIP order, paid, and a sync. */
    protected void signInVip() {
        if (SharedPreferencesUtil.getUser() == null) {
            signIn(PHONE);
        }
        Product p = new Product();
        p.setId(2);
        new AliVipPay(p) {
        }.execute();
        await(() -> !backend.items("order", PHONE).isEmpty());
        backend.items("order", PHONE).get(0).f.put("paid", true);
        new SyncUser(PHONE, SharedPreferencesUtil.getString("token", "")) {
        }.execute();
        await(() -> "1".equals(SharedPreferencesUtil.getUser().getUserType()));
    }

    protected Backend.User user() {
        return backend.user(PHONE);
    }

    /** Uploads a WAV as a recording, the way the recorder does (it lands in the Files tab too). */
    protected void uploaded(String name) throws IOException {
        File f = wav(new File(FileUtil.getCache(), name), 1500);
        new PostAudioRecord(name, f, 0) {
            @Override
            public void onSucceed(Record r) {
            }
        }.execute();
        int n = backend.items("record", PHONE).size();
        await(() -> backend.items("record", PHONE).size() > n);
    }

    /** The row view at a position of a list, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A mono 16-bit 8 kHz WAV of the given length. */
    protected static File wav(File file, int ms) throws IOException {
        file.getParentFile().mkdirs();
        int len = 8000 * 2 * ms / 1000;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(WavUtils.generateWavFileHeader(len, 8000, 1, 16));
            out.write(new byte[len]);
        }
        return file;
    }
}
