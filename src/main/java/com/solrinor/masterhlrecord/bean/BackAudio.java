package com.solrinor.masterhlrecord.bean;

import java.util.List;

/**
 * The background music catalogue, one list per category.
 */
public class BackAudio {

    private List<Song> comfort;
    private List<Song> happy;
    private List<Song> laugh;
    private List<Song> momentum;
    private List<Song> smooth;
    private List<Song> explain;
    private List<Song> gudian;
    private List<Song> kp;
    private List<Song> travel;
    private List<Song> vlogcut;

    public List<Song> getComfort() {
        return comfort;
    }

    public void setComfort(List<Song> comfort) {
        this.comfort = comfort;
    }

    public List<Song> getHappy() {
        return happy;
    }

    public void setHappy(List<Song> happy) {
        this.happy = happy;
    }

    public List<Song> getLaugh() {
        return laugh;
    }

    public void setLaugh(List<Song> laugh) {
        this.laugh = laugh;
    }

    public List<Song> getMomentum() {
        return momentum;
    }

    public void setMomentum(List<Song> momentum) {
        this.momentum = momentum;
    }

    public List<Song> getSmooth() {
        return smooth;
    }

    public void setSmooth(List<Song> smooth) {
        this.smooth = smooth;
    }

    public List<Song> getExplain() {
        return explain;
    }

    public void setExplain(List<Song> explain) {
        this.explain = explain;
    }

    public List<Song> getGudian() {
        return gudian;
    }

    public void setGudian(List<Song> gudian) {
        this.gudian = gudian;
    }

    public List<Song> getKp() {
        return kp;
    }

    public void setKp(List<Song> kp) {
        this.kp = kp;
    }

    public List<Song> getTravel() {
        return travel;
    }

    public void setTravel(List<Song> travel) {
        this.travel = travel;
    }

    public List<Song> getVlogcut() {
        return vlogcut;
    }

    public void setVlogcut(List<Song> vlogcut) {
        this.vlogcut = vlogcut;
    }
}
