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

    public String getValue() {
        return value;
    }
}
