// Stand-in for the HMS Audio Editor UI kit (not served by any registry): time texts of the editor screens.
package com.huawei.hms.audioeditor.ui.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    /** "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatLocalTimeShort(long ms) {
        long s = Math.max(ms, 0) / 1000;
        if (s >= 3600) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    /** The current time as "yyyyMMddHHmmss", safe in a file name. */
    public static String getTimeNow2() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date());
    }
}
