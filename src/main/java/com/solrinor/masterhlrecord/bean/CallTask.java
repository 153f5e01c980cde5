/*
 * Describes one call and its recording by id, time, callee, duration and two int states. Only
 * duration can be set from outside.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * A relay call and its recording.
 */
public class CallTask {

    private String call_id;
    private String call_time;
    private String called;
    /**
     * A long, while the call time is text.
     */
    private long duration;
    /**
     * record_state and call_state are separate int codes, one for the recording and one for the
     * call.
     */
    private int record_state;
    private String record_url;
    private int call_state;

    public String getCall_id() {
        return call_id;
    }

    public String getCall_time() {
        return call_time;
    }

    public String getCalled() {
        return called;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getRecord_state() {
        return record_state;
    }

    public String getRecord_url() {
        return record_url;
    }

    public int getCall_state() {
        return call_state;
    }

}
