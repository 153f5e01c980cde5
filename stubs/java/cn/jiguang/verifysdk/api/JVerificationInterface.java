// Stand-in for the JiGuang JVerification SDK (not served by any registry): one-click sign-in by the
// phone's number. No carrier can be asked here, so this plain stand-in answers every request as done
// (init 8000, preLogin 7000, loginAuth 6000) and hands out a fresh random token for the app's backend
// to check. Answers arrive on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class JVerificationInterface {
    private static final String TAG = "JVerification";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean debug;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        MAIN.post(() -> callback.onResult(8000, "init success"));
    }

    public static void preLogin(Context context, int timeoutMs, PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(7000, "preLogin success"));
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        String token = UUID.randomUUID().toString();
        if (debug) {
            Log.d(TAG, "loginAuth token " + token);
        }
        MAIN.post(() -> listener.onResult(6000, token));
    }
}
