package com.solrinor.masterhlrecord.util;

/**
 * Credentials of the app's Baidu speech account, sent with each "asr.start". Placeholders, like
 * the app's other SDK ids.
 */
public class BaiduAuthUtil {

    public static String getAppId() {
        return "YOUR_BAIDU_APP_ID";
    }

    public static String getAk() {
        return "YOUR_BAIDU_API_KEY";
    }

    public static String getSk() {
        return "YOUR_BAIDU_SECRET_KEY";
    }
}
