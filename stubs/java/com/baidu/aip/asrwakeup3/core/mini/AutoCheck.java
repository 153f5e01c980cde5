// Stand-in for the Baidu speech SDK's self-check helper (not served by any registry): checks the
// start parameters of a recognition (credentials, output folder, microphone permission) and posts
// what=100, obj=this to the handler; obtainErrorMessage then lists the problems found.
package com.baidu.aip.asrwakeup3.core.mini;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.Map;

public class AutoCheck {
    private final Context context;
    private final Handler handler;
    private String message = "";

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
    }

    public void checkAsr(Map<String, Object> params) {
        StringBuilder problems = new StringBuilder();
        for (String key : new String[]{"appid", "key", "secret", "pid"}) {
            Object value = params.get(key);
            if (value == null || value.toString().isEmpty()) {
                problems.append("missing ").append(key).append("; ");
            }
        }
        Object outfile = params.get("outfile");
        if (outfile != null) {
            File dir = new File(outfile.toString()).getAbsoluteFile().getParentFile();
            if (dir == null || !dir.isDirectory() || !dir.canWrite()) {
                problems.append("outfile folder not writable: ").append(dir).append("; ");
            }
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            problems.append("RECORD_AUDIO permission not granted; ");
        }
        synchronized (this) {
            message = problems.length() == 0 ? "no problem found" : problems.toString();
        }
        handler.sendMessage(Message.obtain(handler, 100, this));
    }

    public synchronized String obtainErrorMessage() {
        return message;
    }
}
