package com.solrinor.masterhlrecord.util;

import android.content.Context;

/**
 * The app's dialog for text input; DialogAlert.hideSoftKeyBoard hides the keyboard it holds.
 */
public class DialogInput extends Dialog {

    public DialogInput(Context context) {
        super(context);
    }
}
