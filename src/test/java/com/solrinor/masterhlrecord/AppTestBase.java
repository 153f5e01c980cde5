package com.solrinor.masterhlrecord;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.executor.user.UserLogin;
import com.solrinor.masterhlrecord.executor.user.UserSendSms;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend;

/**
 * What the job tests share: the stand-in backend on a free port with the app pointed at it, the
 * main looper run until a condition holds, sign-in through the app's own executors, and the texts
 * a screen or dialog shows.
 */
public abstract class AppTestBase {

    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        System.setProperty("hlrecord.backend", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty("hlrecord.backend");
        backend.stop();
    }

    /** Runs the main looper (and posted work) until the condition holds; fails after 10 s. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the looper");
            }
            idle(10);
        }
    }

    /** Runs the main looper for the given time, letting background work arrive. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Signs in with an SMS code, as LoginActivity does: the user, username and token land in prefs. */
    protected void signIn(String phone) {
        new UserSendSms(phone) {
        }.execute();
        idleUntil(() -> backend.smsCode(phone) != null);
        new UserLogin(phone, backend.smsCode(phone)) {
        }.execute();
        idleUntil(() -> SharedPreferencesUtil.getUser() != null);
    }

    /** Marks the first-launch privacy consent as given, so screens start without that dialog. */
    protected static void consentGiven() {
        SharedPreferencesUtil.putBoolean("privacy", true);
    }

    /** The texts of the visible TextViews (buttons included) under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts of the latest dialog still showing, or an empty list. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return new ArrayList<>();
        }
        return texts(dialog.getWindow().getDecorView());
    }
}
