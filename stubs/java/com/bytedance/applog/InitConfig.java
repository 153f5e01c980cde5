// Stand-in for the ByteDance AppLog SDK (not served by any registry): analytics settings.
package com.bytedance.applog;

public class InitConfig {
    private final String appId;
    private final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "appId=" + appId + ", channel=" + channel;
    }
}
