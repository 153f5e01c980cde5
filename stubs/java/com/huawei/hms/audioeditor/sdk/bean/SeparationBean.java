// Stand-in for the HMS Audio Editor SDK (not served by any registry): one separated stem file.
package com.huawei.hms.audioeditor.sdk.bean;

public class SeparationBean {
    private final String outAudioPath;

    public SeparationBean(String outAudioPath) {
        this.outAudioPath = outAudioPath;
    }

    public String getOutAudioPath() {
        return outAudioPath;
    }
}
