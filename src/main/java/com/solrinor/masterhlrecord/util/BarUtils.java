/*
 * Holds one static helper that makes an activity's navigation bar transparent and lets its layout
 * extend beneath it.
 */
package com.solrinor.masterhlrecord.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * System bar helpers.
 */
public class BarUtils {

    /**
     * Lets the content draw behind a transparent navigation bar.
     */
    public static void transparentNavBar(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The new flags are ORed onto the existing ones, so flags already set, such as a light
        // status bar, are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
