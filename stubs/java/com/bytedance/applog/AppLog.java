// Stand-in for the ByteDance AppLog SDK (not served by any registry): analytics, which records nothing
// here but a log line.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppLog {
    public static void init(Context context, InitConfig config, Activity activity) {
        Log.i("AppLog", "init " + config);
    }
}
