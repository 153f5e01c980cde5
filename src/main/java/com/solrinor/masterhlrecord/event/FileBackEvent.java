package com.solrinor.masterhlrecord.event;

/**
 * Posted after the local audio files changed, so local file lists scan again.
 */
public class FileBackEvent {

    public boolean rescan;

    private FileBackEvent(boolean rescan) {
        this.rescan = rescan;
    }

    public static FileBackEvent getInstance(boolean rescan) {
        return new FileBackEvent(rescan);
    }
}
