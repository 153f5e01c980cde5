/*
 * Describes one track. name, duration and url have setters, while artist and cover can only be
 * read from outside.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * A background music track.
 */
public class Song {

    private String name;
    private String artist;
    private String cover;
    /**
     * Duration is text, not a number.
     */
    private String duration;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public String getCover() {
        return cover;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
