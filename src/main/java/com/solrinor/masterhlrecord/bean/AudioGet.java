/*
 * Mutable holder for one extraction task. Every field has a setter except resultUrl, which code
 * outside the class can only read.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * An audio extraction task.
 */
public class AudioGet {

    private String uid;
    private String name;
    /**
     * Duration and size are text, not numbers, so any arithmetic on them needs parsing first.
     */
    private String duration;
    private String size;
    private String suffix;
    private String time;
    /**
     * State and type are plain int codes; no constants for their values are declared here.
     */
    private int state;
    /**
     * Has no setter, so this link can be read but not assigned from outside.
     */
    private String resultUrl;
    private int type;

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

    public String getResultUrl() {
        return resultUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
