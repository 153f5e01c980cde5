package com.solrinor.masterhlrecord.bean;

/**
 * A text-to-speech result: name, audio url, duration in ms, time, state (0 done).
 */
public class hc {
    private String uid;
    private String name;
    private String url;
    private long duration;
    private String time;
    private int state;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }

    public String getTime() {
        return time;
    }

    public int getState() {
        return state;
    }
}
