// Stand-in for the mediapicker library (com.mingyuechunqiu, not served by any registry): the kind of media to pick.
package com.mingyuechunqiu.mediapicker.data.constants;

public enum MediaPickerType {
    TYPE_VIDEO("video/*");

    public final String mimeType;

    MediaPickerType(String mimeType) {
        this.mimeType = mimeType;
    }
}
