// Stand-in for the mediapicker library (com.mingyuechunqiu, not served by any registry): a plain picker
// that opens the system's picker through MediaPickerActivity and answers the calling activity's
// onActivityResult with request code 1 and the picked MediaInfo list in "EXTRA_picked_media_list".
package com.mingyuechunqiu.mediapicker.feature.picker;

import android.app.Activity;
import android.content.Intent;

import com.mingyuechunqiu.mediapicker.data.config.MediaPickerConfig;

public class MediaPicker {
    public static final int REQUEST_CODE = 1;

    /** The config of the pick under way, read by MediaPickerActivity. */
    static volatile MediaPickerConfig current;

    private final Activity activity;
    private MediaPickerConfig config = new MediaPickerConfig.Builder().build();

    private MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public static MediaPicker init(Activity activity) {
        return new MediaPicker(activity);
    }

    public MediaPicker setMediaPickerConfig(MediaPickerConfig config) {
        this.config = config;
        return this;
    }

    public void pick() {
        current = config;
        activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class), REQUEST_CODE);
    }
}
