package com.solrinor.masterhlrecord.recorderlib.utils;

import android.util.Log;

/**
 * Log helper of the recorder package.
 */
public class Logger {

    public static void e(Throwable t, String tag, String msg) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
