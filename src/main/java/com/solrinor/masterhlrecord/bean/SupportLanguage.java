package com.solrinor.masterhlrecord.bean;

/**
 * A translation language: label and API code.
 */
public class SupportLanguage {

    private String what;
    private String value;

    public String getWhat() {
        return what;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
