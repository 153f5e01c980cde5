package com.solrinor.masterhlrecord.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solrinor.masterhlrecord.AppTestBase;
import com.solrinor.masterhlrecord.ui.fragment.MmineFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the shell and account job tests share: the app's start, its tabs, and following a click. */
public abstract class AccountJobsBase extends AppTestBase {

    /** Starts the app as its launcher does (consent given) and waits for the splash to end. */
    protected static MainActivity startMain(Intent intent) {
        consentGiven();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idleUntil(() -> main.binding.splash.getVisibility() == View.GONE);
        return main;
    }

    protected static MainActivity startMain() {
        return startMain(new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Hands another app's intent to the running app as the system does for MainActivity's launch
     * mode in the manifest: a single-task or single-top activity gets it in onNewIntent, a standard
     * one is started anew with it.
     */
    protected static MainActivity openWhileRunning(MainActivity running, Intent intent) throws Exception {
        ActivityInfo info = running.getPackageManager().getActivityInfo(running.getComponentName(), 0);
        if (info.launchMode == ActivityInfo.LAUNCH_MULTIPLE) {
            return startMain(intent);
        }
        running.onNewIntent(intent);
        return running;
    }

    protected static <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    protected static MmineFragment mine(MainActivity main) {
        main.binding.navCliMine.performClick();
        return tab(main, MmineFragment.class);
    }

    /** Clicks the view and answers the activity that the click started (null if none). */
    protected static Intent clickStarts(Activity from, View view) {
        view.performClick();
        idle(20);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the very intent a caller sent, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A open(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view with the given id in the latest dialog. */
    protected static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }
}
