/*
 * Mutable holder for one conversion task, with a getter and setter for each of its eight fields.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * A format conversion task.
 */
public class Transformat {

    private String uid;
    private String name;
    /**
     * duration is a long while size and time are strings, so only duration is ready for
     * arithmetic.
     */
    private long duration;
    private String size;
    private String suffix;
    private String time;
    /**
     * An int code with no constants declared here.
     */
    private int state;
    /**
     * A settable plain string.
     */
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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
