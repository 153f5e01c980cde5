package com.solrinor.masterhlrecord.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class ScanFile {

    /**
     * Tells the media scanner about a new or changed file, so gallery and music apps see it.
     */
    public static void scanFIle(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
