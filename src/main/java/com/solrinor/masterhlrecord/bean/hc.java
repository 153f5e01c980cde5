package com.solrinor.masterhlrecord.bean;

/**
 * A text-to-speech result.
 */
public class hc {

    private String uid;
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
