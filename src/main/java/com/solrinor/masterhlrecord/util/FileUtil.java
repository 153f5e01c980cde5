package com.solrinor.masterhlrecord.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The app's folders. Each getter creates its folder and returns its path ending with "/", so
 * callers append file names directly. Shared files live under HlRecord/ on external storage.
 */
public class FileUtil {

    private static String dir(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    private static String root(String name) {
        return dir(new File(Environment.getExternalStorageDirectory(), "HlRecord/" + name));
    }

    /**
     * The app's private cache folder.
     */
    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir(dir != null ? dir : context.getCacheDir());
    }

    /**
     * Work files on shared storage (pcm pieces, converted and downloaded audio).
     */
    public static String getCache() {
        return root("cache");
    }

    /**
     * Saved audio files.
     */
    public static String getWav() {
        return root("wav");
    }

    public static String getDownload() {
        return root("download");
    }

    /**
     * Background music.
     */
    public static String getBack() {
        return root("background");
    }

    /**
     * A byte count as text: "512B", "1.50KB", "2.25MB", "1.00GB".
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
