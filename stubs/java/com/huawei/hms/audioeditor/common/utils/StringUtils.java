// Stand-in for the HMS Audio Editor SDK (not served by any registry): string helper.
package com.huawei.hms.audioeditor.common.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
