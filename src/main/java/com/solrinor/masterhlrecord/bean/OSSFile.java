package com.solrinor.masterhlrecord.bean;

/**
 * A file kept in cloud space.
 */
public class OSSFile {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
