/*
 * Sends either a title and summary, or a bitmap, directly to QQ with an ACTION_SEND intent pinned
 * to its package. An image is first written as a PNG to the cache directory and handed over as a
 * FileProvider content URI with read permission. When nothing in QQ accepts the intent, a toast
 * replaces the launch.
 */
package com.solrinor.masterhlrecord.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.UUID;

/**
 * Shares to a QQ friend through QQ's own share screen (the system share intent aimed at QQ).
 */
public class ShareUtil {

    private static final String QQ = "com.tencent.mobileqq";

    private final Context context;

    public ShareUtil(Context context) {
        this.context = context;
    }

    /**
     * @param type 0 shares title and summary as text, 1 shares the image bitmap
     */
    public void shareQQFriend(String title, String summary, int type, Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(QQ);
        if (type == 1) {
            // A random name gives each shared image its own cache file, so an earlier share still
            // being read is not overwritten.
            String name = UUID.randomUUID() + ".png";
            Tool.saveImage(bitmap, FileUtil.getCacheDir(context), name);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(FileUtil.getCacheDir(context), name));
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, summary);
        }
        // Checking first avoids the ActivityNotFoundException that startActivity throws when QQ is
        // not installed.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }
}
