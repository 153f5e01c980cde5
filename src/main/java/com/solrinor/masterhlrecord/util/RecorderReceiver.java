package com.solrinor.masterhlrecord.util;

import com.solrinor.masterhlrecord.recorder.recording.Recorder;

/**
 * Holds the recorder that the recording notification stands for (set by NotificationUtils).
 */
public class RecorderReceiver {
    public static Recorder recorder;
}
