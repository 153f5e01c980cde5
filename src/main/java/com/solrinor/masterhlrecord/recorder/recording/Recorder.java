package com.solrinor.masterhlrecord.recorder.recording;

/**
 * A running recording that can be paused, resumed and stopped (RecordManager).
 */
public interface Recorder {
    void pause();

    void resume();

    void stop();
}
