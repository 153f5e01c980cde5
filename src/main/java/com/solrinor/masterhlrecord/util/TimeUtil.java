package com.solrinor.masterhlrecord.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * How long ago a "yyyy-MM-dd HH:mm:ss" time was, as "刚刚", "5分钟前", "3小时前", "2天前",
     * "4个月前" or "1年前"; "error" when the text can't be read.
     */
    public static String getTimeAgo(String time) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return "error";
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        } else if (minutes < 60 * 24 * 365) {
            return minutes / (60 * 24 * 30) + "个月前";
        }
        return minutes / (60 * 24 * 365) + "年前";
    }
}
