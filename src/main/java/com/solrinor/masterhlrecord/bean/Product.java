/*
 * Describes one VIP product. Only id, discount, tag and selected can be set from outside; the rest
 * are read-only.
 */
package com.solrinor.masterhlrecord.bean;

import java.math.BigDecimal;

/**
 * A VIP product; selected is client-side only.
 */
public class Product {

    /**
     * Integer, not int, so it may be null.
     */
    private Integer id;
    private String title;
    /**
     * Prices and the discount are BigDecimal, which keeps decimal amounts exact; dPrice is text
     * instead.
     */
    private BigDecimal price;
    private BigDecimal oPrice;
    private BigDecimal subscribePrice;
    private BigDecimal discount;
    private String dPrice;
    private String tag;
    private String subTag;
    private String subscribeUnit;
    /**
     * subscribe is a read-only flag alongside subscribePrice and subscribeUnit.
     */
    private boolean subscribe;
    /**
     * Starts false on each instance; setSelected marks the chosen product.
     */
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getoPrice() {
        return oPrice;
    }

    public BigDecimal getSubscribePrice() {
        return subscribePrice;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public String getdPrice() {
        return dPrice;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSubTag() {
        return subTag;
    }

    public String getSubscribeUnit() {
        return subscribeUnit;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
