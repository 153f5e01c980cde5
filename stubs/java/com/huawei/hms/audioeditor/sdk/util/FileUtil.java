// Stand-in for the HMS Audio Editor SDK (not served by any registry): file helpers of the editor.
package com.huawei.hms.audioeditor.sdk.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    public static final String S_SD_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    /** The file name without folder and extension: "/a/rec.wav" gives "rec", "" gives "". */
    public static String getFileName(String path) {
        String name = new File(path == null ? "" : path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** False for a name holding a path separator, a control character or one of \ / : * ? " < > |. */
    public static boolean isValidFileName(String name) {
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            return false;
        }
        for (char c : name.toCharArray()) {
            if (c < 0x20 || "\\/:*?\"<>|".indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    /** Has the media scanner pick up the file at path. */
    public static void notifyMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
