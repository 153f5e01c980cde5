/*
 * Mutable holder for one uploaded recording: six string fields, each with a getter and setter.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * A recording uploaded from the recorder; result is its file URL.
 */
public class Record {

    private String uid;
    private String name;
    /**
     * Duration and size are strings, not numbers.
     */
    private String duration;
    private String size;
    private String time;
    /**
     * Holds the file URL as plain text; nothing here checks its form.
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
