package com.solrinor.masterhlrecord.bean;

/**
 * A placed VIP order with the payment string for the pay SDK.
 */
public class Order {

    private String paydata;

    public String getPaydata() {
        return paydata;
    }
}
