package com.solrinor.masterhlrecord.event;

import com.solrinor.masterhlrecord.bean.User;

/**
 * Posted after the stored user changed (login, sync, auth, visitor).
 */
public class AvatorEvent {

    public User user;

    private AvatorEvent(User user) {
        this.user = user;
    }

    public static AvatorEvent getInstance(User user) {
        return new AvatorEvent(user);
    }
}
