/*
 * A single shared instance, handed out by the synchronized get, holds the device's audio list.
 * init queries the media store for path, title, duration and size, newest added first. It keeps
 * only rows whose file still exists and then refills the shared list in place. getBackgroundlist
 * instead scans the background folder through Audiomanager on each call.
 */
package com.solrinor.masterhlrecord.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.solrinor.masterhlrecord.bean.Audio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The audio files on the device, from the media store. init does the whole scan before it returns.
 */
public class AudioSearcher {
    private static AudioSearcher instance;
    /**
     * getList returns this same list object, so every caller sees the contents that init last put
     * in.
     */
    public List<Audio> list = new ArrayList<>();

    public static synchronized AudioSearcher get() {
        if (instance == null) {
            instance = new AudioSearcher();
        }
        return instance;
    }

    public void init(Context context) {
        // Results gather here first, so a query that throws leaves the old contents of the shared
        // list untouched.
        List<Audio> found = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            // A null cursor ends in an empty scan, which still clears the shared list below.
            while (cursor != null && cursor.moveToNext()) {
                // Column indices follow the projection: 0 is the path, 1 the title, 2 the duration
                // and 3 the size.
                String path = cursor.getString(0);
                // Rows that point at files no longer on disk are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                Audio audio = new Audio();
                audio.setUrl(path);
                audio.setName(new File(path).getName());
                audio.setTitle(cursor.getString(1));
                audio.setDuration(cursor.getLong(2));
                audio.setSize(cursor.getLong(3));
                found.add(audio);
            }
        }
        list.clear();
        list.addAll(found);
    }

    public List<Audio> getList() {
        return list;
    }

    /**
     * The downloaded background music (FileUtil.getBack()).
     */
    public List<Audio> getBackgroundlist() {
        return new Audiomanager().getPlayList(FileUtil.getBack());
    }
}
