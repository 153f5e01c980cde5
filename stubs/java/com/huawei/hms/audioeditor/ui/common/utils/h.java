// Stand-in for the HMS Audio Editor UI kit (not served by any registry): the kit's toast, named as the export screen calls it.
package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;
import android.widget.Toast;

public class h {
    private final Toast toast;

    private h(Toast toast) {
        this.toast = toast;
    }

    /** duration: 0 short, 1 long (Toast's values). */
    public static h a(Context context, String msg, int duration) {
        return new h(Toast.makeText(context.getApplicationContext(), msg, duration));
    }

    /** Shows it. */
    public void a() {
        toast.show();
    }
}
