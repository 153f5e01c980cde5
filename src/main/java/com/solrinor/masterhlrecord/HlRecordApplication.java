package com.solrinor.masterhlrecord;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.SharedPreferencesUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.solrinor.masterhlrecord.util.NoUiTask;
import com.solrinor.masterhlrecord.util.http.HttpClient;
import com.zhy.http.okhttp.OkHttpUtils;

public class HlRecordApplication extends Application {

    private static HlRecordApplication instance;

    private Activity currentActivity;

    public static HlRecordApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The executors' OkHttpUtils requests go through HttpClient's client too.
        OkHttpUtils.initClient(HttpClient.getClient());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                NoUiTask.get().init(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        // MainActivity starts the analytics only when the privacy policy is first accepted; on
        // later launches that consent is already stored, so they start here.
        if (SharedPreferencesUtil.getBoolean("privacy", false)) {
            startTrace();
            AppLog.init(this, initDouyin(), null);
        }
    }

    /**
     * The activity created or resumed last and not yet destroyed.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Starts the install-attribution tracing; only after the privacy policy was accepted.
     */
    public void startTrace() {
        Log.i("HlRecordApplication", "trace started");
    }

    /**
     * The AppLog (Douyin attribution) settings.
     */
    public InitConfig initDouyin() {
        return new InitConfig("YOUR_APPLOG_APP_ID", "douyin");
    }
}
