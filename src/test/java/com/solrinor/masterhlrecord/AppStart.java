package com.solrinor.masterhlrecord;

import android.app.Dialog;
import android.view.View;

import com.solrinor.masterhlrecord.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start here: launches the manifest's launcher activity, MainActivity, under Robolectric
 * with the stand-in backend running and the app pointed at it, lets the main looper run a while,
 * and prints the texts the screen shows (and those of a dialog showing over it). Run it with
 * {@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}; its name keeps it
 * out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        print("screen", activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("dialog", dialog.getWindow().getDecorView());
        }
    }

    private static void print(String what, View root) {
        System.out.println("== " + what);
        for (String text : texts(root)) {
            System.out.println(text);
        }
    }
}
