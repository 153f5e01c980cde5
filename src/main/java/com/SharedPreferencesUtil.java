package com;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.HlRecordApplication;
import com.solrinor.masterhlrecord.bean.User;

/**
 * The app's preferences, in one file, read and written through the application's context.
 */
public class SharedPreferencesUtil {

    private static final String NAME = "hlrecord";

    private static SharedPreferences sp() {
        return HlRecordApplication.get().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * The signed-in user (pref "user", Gson JSON written at login and sync), or null when none is
     * stored.
     */
    public static User getUser() {
        String json = sp().getString("user", "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, User.class);
    }
}
