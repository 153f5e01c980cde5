// Stand-in for the HMS Audio Editor SDK (not served by any registry): the format asked of an export
// (the encode format is kept, but the stand-in writes WAV data whatever it asks).
package com.huawei.hms.audioeditor.sdk.bean;

public class HAEAudioProperty {
    private int encodeFormat;
    private int sampleRate = 44100;
    private int channels = 2;

    public void setEncodeFormat(int encodeFormat) {
        this.encodeFormat = encodeFormat;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }
}
