/*
 * Plain holder for one comment's phone, date, text and head image; every field stays null until
 * set, and phone is the only field this class can set.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * A user comment shown on the VIP screen.
 */
public class UserComment {

    private String phone;
    private String commentDate;
    private String content;
    private String headImage;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImage() {
        return headImage;
    }
}
