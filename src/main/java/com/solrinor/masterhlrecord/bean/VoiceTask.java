/*
 * Mutable holder for one task's uid, name, duration, time, state code and result text, with a
 * getter and a setter for every field and no other logic.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * A transcription task; start 0 = done, 1 = failed, 2 = in progress.
 */
public class VoiceTask {

    private String uid;
    private String name;
    private long duration;
    private String time;
    /**
     * An int defaults to 0, so a task whose start was never set reads as the first code in the
     * class comment even if no result exists yet.
     */
    private int start;
    private String result;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
