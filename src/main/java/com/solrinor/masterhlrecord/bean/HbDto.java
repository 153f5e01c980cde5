package com.solrinor.masterhlrecord.bean;

import java.math.BigDecimal;

/**
 * A red-packet discount: whether one was handed out, seconds until it expires, and the discount.
 */
public class HbDto {

    private boolean dispatched;
    private long expire;
    private BigDecimal discount;

    public boolean isDispatched() {
        return dispatched;
    }

    public long getExpire() {
        return expire;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }
}
