/*
 * Five string fields with getters only, so code outside the class can read the reported version
 * data but never change it.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * Latest app version as the backend reports it.
 */
public class App {

    private String necessary;
    /**
     * Held as text, like every other field here.
     */
    private String versionCode;
    private String appVersion;
    private String appLog;
    private String appHttpUrl;

    public String getNecessary() {
        return necessary;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppLog() {
        return appLog;
    }

    public String getAppHttpUrl() {
        return appHttpUrl;
    }
}
