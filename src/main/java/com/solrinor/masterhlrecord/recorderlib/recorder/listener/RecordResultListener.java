package com.solrinor.masterhlrecord.recorderlib.recorder.listener;

import java.io.File;

/**
 * Receives the finished WAV file after stop, on the main thread.
 */
public interface RecordResultListener {
    void onResult(File result);
}
