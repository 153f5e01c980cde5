// Stand-in for the HMS Audio Editor UI kit (not served by any registry): the default export folder.
package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;

import java.io.File;

public class a {
    /** The app's external files folder (its internal one when there is none) + "/AudioEdit/export", made if missing. */
    public static String a(Context context) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "AudioEdit/export");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
