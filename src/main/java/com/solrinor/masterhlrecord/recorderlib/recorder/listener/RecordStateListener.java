package com.solrinor.masterhlrecord.recorderlib.recorder.listener;

import com.solrinor.masterhlrecord.recorderlib.recorder.RecordHelper;

/**
 * Told when a recording ends: FINISH (the file is done) or IDLE (thrown away). Main thread.
 */
public interface RecordStateListener {
    void onStateChange(RecordHelper.RecordState state);
}
