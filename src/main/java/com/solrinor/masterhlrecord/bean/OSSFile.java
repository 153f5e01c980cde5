package com.solrinor.masterhlrecord.bean;

/**
 * A file kept in cloud space; url may be null.
 */
public class OSSFile {

    private String uid;
    private String name;
    private String url;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
