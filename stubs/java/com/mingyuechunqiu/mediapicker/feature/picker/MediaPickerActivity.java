// Stand-in for the mediapicker library (com.mingyuechunqiu, not served by any registry): the picker
// screen, which hands the choice to the system's picker and turns its answer into MediaInfo (a content
// the media store has no readable path for is copied into the app's cache first). A media the config's
// filter rejects is not returned; its hint is shown instead.
package com.mingyuechunqiu.mediapicker.feature.picker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.mingyuechunqiu.mediapicker.data.bean.MediaInfo;
import com.mingyuechunqiu.mediapicker.data.config.MediaPickerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MediaPickerActivity extends Activity {
    public static final String EXTRA_PICKED_MEDIA_LIST = "EXTRA_picked_media_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        MediaPickerConfig config = MediaPicker.current;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(config == null ? "*/*" : config.type.mimeType);
        try {
            startActivityForResult(pick, MediaPicker.REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的文件选择器", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? path(data.getData()) : null;
        if (path == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        MediaInfo info = new MediaInfo(path, new File(path).length());
        MediaPickerConfig config = MediaPicker.current;
        // This stub never consults hideFiltered(): a filtered media is rejected only after it was
        // picked, while the library's own grid can hide such items beforehand.
        if (config != null && config.filter != null && config.filter.filter(info)) {
            if (!TextUtils.isEmpty(config.filter.getFilteredHint())) {
                Toast.makeText(this, config.filter.getFilteredHint(), Toast.LENGTH_SHORT).show();
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // This stub always returns a single item, whatever maximum count the config was built
        // with, while the library's own picker can return several.
        ArrayList<MediaInfo> picked = new ArrayList<>();
        picked.add(info);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_PICKED_MEDIA_LIST, picked));
        finish();
    }

    /** A readable file path for uri, or null. */
    private String path(Uri uri) {
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            try (Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    path = c.getString(0);
                }
            } catch (RuntimeException e) {
                // a document provider without that column: copied below
            }
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File copy = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + (ext == null ? "" : "." + ext));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            copy.delete();
            return null;
        }
    }
}
