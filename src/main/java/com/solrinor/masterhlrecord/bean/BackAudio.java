/*
 * Groups the catalogue's tracks into ten fixed category lists. There are getters only, and no
 * field is initialised, so each getter returns null unless the field was filled without a setter.
 */
package com.solrinor.masterhlrecord.bean;

import java.util.List;

/**
 * The background music catalogue, one list per category.
 */
public class BackAudio {

    /**
     * Null-check a list before iterating it, because a missing category stays null rather than
     * empty.
     */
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

    public List<Song> getHappy() {
        return happy;
    }

    public List<Song> getLaugh() {
        return laugh;
    }

    public List<Song> getMomentum() {
        return momentum;
    }

    public List<Song> getSmooth() {
        return smooth;
    }

    public List<Song> getExplain() {
        return explain;
    }

    public List<Song> getGudian() {
        return gudian;
    }

    public List<Song> getKp() {
        return kp;
    }

    public List<Song> getTravel() {
        return travel;
    }

    public List<Song> getVlogcut() {
        return vlogcut;
    }
}
