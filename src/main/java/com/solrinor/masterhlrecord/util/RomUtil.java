package com.solrinor.masterhlrecord.util;

import android.os.Build;

/**
 * Which maker's ROM the app runs on.
 */
public class RomUtil {

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) || "samsung".equalsIgnoreCase(Build.BRAND);
    }
}
