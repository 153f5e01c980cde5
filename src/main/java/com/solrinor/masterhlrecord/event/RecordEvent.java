package com.solrinor.masterhlrecord.event;

/**
 * Posted after the cloud records changed; with reload == true the record list reloads.
 */
public class RecordEvent {

    public boolean reload;

    private RecordEvent(boolean reload) {
        this.reload = reload;
    }

    public static RecordEvent getInstance(boolean reload) {
        return new RecordEvent(reload);
    }
}
