// Stand-in for the HMS Audio Editor SDK (not served by any registry): one audio file on a timeline lane.
package com.huawei.hms.audioeditor.sdk.asset;

public class HAEAsset {
    private final String path;

    public HAEAsset(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
