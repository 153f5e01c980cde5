// Stand-in for the Baidu speech SDK (not served by any registry): makes the "asr" engine.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        if (!"asr".equals(name)) {
            throw new IllegalArgumentException("only the asr engine is available: " + name);
        }
        return new AsrEngine();
    }
}
