/*
 * Holds a binding's number, owner uid and call id; only uid has a setter.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * A relay-call binding.
 */
public class BindHistory {

    private String secertNo;
    private String uid;
    /**
     * Read-only from outside the class.
     */
    private String callid;

    public String getSecertNo() {
        return secertNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCallid() {
        return callid;
    }
}
