// Stand-in for the HMS Audio Editor SDK (not served by any registry): a timeline lane; its assets play one after another.
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;

import java.util.ArrayList;
import java.util.List;

public class HAEAudioLane {
    private final List<HAEAsset> assets = new ArrayList<>();

    public List<HAEAsset> getAssets() {
        return assets;
    }

    public HAEAsset appendAudioAsset(String path) {
        HAEAsset asset = new HAEAsset(path);
        assets.add(asset);
        return asset;
    }
}
