package com.solrinor.masterhlrecord.util;

import android.content.Context;

/**
 * The app's dialog: a plain android.app.Dialog, centred (default theme) or with a given style
 * such as R.style.BottomDialog.
 */
public class Dialog extends android.app.Dialog {

    public Dialog(Context context) {
        super(context);
    }

    public Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
