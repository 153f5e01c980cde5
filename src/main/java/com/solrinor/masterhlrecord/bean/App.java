package com.solrinor.masterhlrecord.bean;

/**
 * Latest app version as the backend reports it.
 */
public class App {

    private String necessary;
    private String versionCode;
    private String appVersion;
    private String appLog;
    private String appHttpUrl;

    public String getNecessary() {
        return necessary;
    }

    public void setNecessary(String necessary) {
        this.necessary = necessary;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppLog() {
        return appLog;
    }

    public void setAppLog(String appLog) {
        this.appLog = appLog;
    }

    public String getAppHttpUrl() {
        return appHttpUrl;
    }

    public void setAppHttpUrl(String appHttpUrl) {
        this.appHttpUrl = appHttpUrl;
    }
}
