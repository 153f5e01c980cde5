package com.solrinor.masterhlrecord.bean;

/**
 * A placed call-time or voice-time order; data.payData is the payment string (Alipay) or the
 * WeChat prepay JSON.
 */
public class TakeOrder {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String payData;

        public String getPayData() {
            return payData;
        }
    }
}
