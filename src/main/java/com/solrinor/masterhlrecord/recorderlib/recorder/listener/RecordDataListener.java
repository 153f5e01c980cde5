package com.solrinor.masterhlrecord.recorderlib.recorder.listener;

/**
 * Receives each buffer of PCM read from the microphone, on the recording thread.
 */
public interface RecordDataListener {
    void onData(byte[] data);
}
