package com.solrinor.masterhlrecord.event;

/**
 * Payment outcome for the purchase screens: stats 0 = paid, anything else = not paid.
 */
public class VipEvent {

    public int stats;

    private VipEvent(int stats) {
        this.stats = stats;
    }

    public static VipEvent getInstance(int stats) {
        return new VipEvent(stats);
    }
}
