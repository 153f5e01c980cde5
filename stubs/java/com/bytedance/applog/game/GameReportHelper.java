// Stand-in for the ByteDance AppLog SDK (not served by any registry): analytics events, which record
// nothing here but a log line.
package com.bytedance.applog.game;

import android.util.Log;

public class GameReportHelper {
    private static final String TAG = "AppLog";

    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i(TAG, "register " + method + " " + isSuccess);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.i(TAG, "purchase " + contentType + " " + contentName + " " + contentId + " x" + contentNumber + " "
                + paymentChannel + " " + currency + currencyAmount + " " + isSuccess);
    }
}
