/*
 * Plain holder for one purchase entry, where only type and time have setters, so subject, way and
 * num keep their defaults (null, 0, null) unless filled from outside this class.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * One purchase of the VIP history.
 */
public class VipRecord {

    private String subject;
    private int type;
    private int way;
    private String num;
    private String time;

    public String getSubject() {
        return subject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWay() {
        return way;
    }

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
