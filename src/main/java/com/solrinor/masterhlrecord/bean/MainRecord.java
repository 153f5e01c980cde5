/*
 * Mutable holder for one cloud record. Most fields have setters, but instrument, namelist, start
 * and sort can only be read from outside.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * A cloud record of the Files tab; select is client-side only.
 */
public class MainRecord {

    private String uid;
    private String name;
    private String url;
    /**
     * size and time are strings while duration is a long.
     */
    private String size;
    private String time;
    private String suffix;
    private String instrument;
    private String namelist;
    private long duration;
    /**
     * type, start and sort are ints with no constants declared here; only type has a setter.
     */
    private int type;
    private int start;
    private int sort;
    private String result;
    /**
     * Starts false on every new instance, so a list begins with nothing selected until setSelect
     * marks items.
     */
    private boolean select;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getInstrument() {
        return instrument;
    }

    public String getNamelist() {
        return namelist;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStart() {
        return start;
    }

    public int getSort() {
        return sort;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
