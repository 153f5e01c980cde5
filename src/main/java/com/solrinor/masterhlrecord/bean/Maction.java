/*
 * Mutable holder for one preset: an int res, a title, a description and three recording settings
 * (channel, hz and bit), each with a getter and setter.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * A recording preset shown on the Home tab.
 */
public class Maction {

    private int res;
    private String title;
    private String des;
    private String channel;
    /**
     * These settings are kept as text, so any numeric use needs parsing first.
     */
    private String hz;
    private String bit;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getHz() {
        return hz;
    }

    public void setHz(String hz) {
        this.hz = hz;
    }

    public String getBit() {
        return bit;
    }

    public void setBit(String bit) {
        this.bit = bit;
    }
}
