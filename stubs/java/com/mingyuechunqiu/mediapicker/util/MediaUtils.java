// Stand-in for the mediapicker library (com.mingyuechunqiu, not served by any registry): media-library
// updates, done through the platform's MediaStore.
package com.mingyuechunqiu.mediapicker.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

public class MediaUtils {
    /** Removes the media store's row for the file at path (deleted from disk by the caller). */
    public static void updateMediaLibraryDelete(Context context, String path) {
        try {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (SecurityException e) {
            // a row the app may not delete: the scanner drops the rows of missing files
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }
}
