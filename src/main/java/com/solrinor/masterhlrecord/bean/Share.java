/*
 * Holds a shared recording's link, owner name and file name; only username can be set from
 * outside.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * A shared recording opened from a share link.
 */
public class Share {

    private String share_url;
    private String username;
    private String file_name;

    public String getShare_url() {
        return share_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFile_name() {
        return file_name;
    }
}
