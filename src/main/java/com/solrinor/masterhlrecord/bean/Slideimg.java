/*
 * Pairs an int id with an int resid, both settable.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * A banner image (drawable resource).
 */
public class Slideimg {

    private int id;
    /**
     * resid is the drawable resource, separate from the item id.
     */
    private int resid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }
}
