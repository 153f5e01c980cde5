package com.solrinor.masterhlrecord.recorderlib.recorder;

import android.media.AudioFormat;

import com.solrinor.masterhlrecord.util.FileUtil;

/**
 * Format of a recording: sample rate, channel count (1 or 2), bits per sample (8 or 16), and the
 * folder the WAV files go to.
 */
public class RecordConfig {
    private int sampleRate = 44100;
    private int channels = 1;
    private int bits = 16;
    private String recordDir = FileUtil.getWav();

    public RecordConfig() {
    }

    public RecordConfig(int sampleRate, int channels, int bits, String recordDir) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bits = bits;
        this.recordDir = recordDir;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getBits() {
        return bits;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public int getChannelConfig() {
        return channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
    }

    public int getEncodingConfig() {
        return bits == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
    }

    /**
     * Bytes of PCM per second of sound.
     */
    public int getByteRate() {
        return sampleRate * channels * bits / 8;
    }
}
