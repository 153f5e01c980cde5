// Stand-in for the mediapicker library (com.mingyuechunqiu, not served by any registry): a picked media file.
package com.mingyuechunqiu.mediapicker.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable {
    private final String filePath;
    private final long size;

    public MediaInfo(String filePath, long size) {
        this.filePath = filePath;
        this.size = size;
    }

    public String getFilePath() {
        return filePath;
    }

    /** In bytes. */
    public long getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeLong(size);
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in.readString(), in.readLong());
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
