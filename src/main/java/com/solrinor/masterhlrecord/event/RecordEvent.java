package com.solrinor.masterhlrecord.event;

/**
 * Posted after the cloud records changed; with is == true the record list reloads.
 */
public class RecordEvent {

    public boolean is;

    private RecordEvent(boolean is) {
        this.is = is;
    }

    public static RecordEvent getInstance(boolean is) {
        return new RecordEvent(is);
    }
}
