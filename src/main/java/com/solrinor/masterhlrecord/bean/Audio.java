/*
 * Mutable holder for one audio file, with a getter and setter for each of its seven fields.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * An audio file, local (url = path) or cloud (url = remote URL).
 */
public class Audio {

    /**
     * Numeric id, kept apart from the string uid.
     */
    private int id;
    private String uid;
    private String name;
    private String title;
    /**
     * Nothing in the type marks which of the two kinds of location it holds.
     */
    private String url;
    /**
     * Duration and size are longs here, while the task beans keep them as strings.
     */
    private long duration;
    private long size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
