package com.solrinor.masterhlrecord.util;

import android.util.Log;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Install attribution: reports activation, registration and orders to the ad channel (Baidu or
 * Douyin) that the install came from. MainActivity stores the channel's getByip answer in pref
 * "Baidu" / "DouYin" ("aaa" when the channel knows no click for this device, "" before asking).
 */
public class Activate {

    /**
     * The install is attributed to Baidu.
     */
    public boolean baiduAva() {
        return attributed("Baidu");
    }

    /**
     * The install is attributed to Douyin.
     */
    public boolean dyAva() {
        return attributed("DouYin");
    }

    public void activate() {
        if (baiduAva()) report(UrlUtil.BAIDU_ACTIVATE, "Baidu", null);
    }

    public void dyActivate() {
        if (dyAva()) report(UrlUtil.DY_ACTIVATE, "DouYin", null);
    }

    public void register() {
        if (baiduAva()) report(UrlUtil.BAIDU_REGISTER, "Baidu", null);
        if (dyAva()) report(UrlUtil.DY_REGISTER, "DouYin", null);
    }

    /**
     * @param cents the amount paid, in cents
     */
    public void orders(String cents) {
        if (baiduAva()) report(UrlUtil.BAIDU_ORDERS, "Baidu", cents);
        if (dyAva()) report(UrlUtil.DY_ORDERS, "DouYin", cents);
    }

    private static boolean attributed(String pref) {
        String data = SharedPreferencesUtil.getString(pref, "");
        return !data.equals("") && !data.equals("aaa");
    }

    private static void report(String url, String pref, String cents) {
        Map<String, String> params = new HashMap<>();
        params.put("data", SharedPreferencesUtil.getString(pref, ""));
        params.put("amount", cents);
        HttpClient.HttpGetWithHeader(url + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                Log.e("TAG", "Activate " + url + ": " + response.getCode() + " " + response.getMsg());
            }

            @Override
            public void onFail(Exception e) {
                Log.e("TAG", "Activate " + url + ": " + e.getMessage());
            }
        });
    }
}
