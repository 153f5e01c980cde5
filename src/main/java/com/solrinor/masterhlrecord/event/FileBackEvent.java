package com.solrinor.masterhlrecord.event;

/**
 * Posted after the local audio files changed, so local file lists scan again.
 */
public class FileBackEvent {

    public boolean is;

    private FileBackEvent(boolean is) {
        this.is = is;
    }

    public static FileBackEvent getInstance(boolean is) {
        return new FileBackEvent(is);
    }
}
