// Stand-in for the HMS Audio Editor UI kit (not served by any registry): a click listener that drops
// taps following the last handled one within 500 ms.
package com.huawei.hms.audioeditor.ui.common.listener;

import android.os.SystemClock;
import android.view.View;

public class OnClickRepeatedListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 500;

    private final View.OnClickListener listener;
    private long lastClick;
    private boolean clicked;

    public OnClickRepeatedListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClick < INTERVAL_MS) {
            return;
        }
        clicked = true;
        lastClick = now;
        listener.onClick(v);
    }
}
