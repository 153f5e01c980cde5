package com.solrinor.masterhlrecord.util.baidu.listener;

import com.solrinor.masterhlrecord.util.baidu.RecogResult;

/**
 * The Baidu ASR events, as RealTimeEventListener hands them on (on the main thread).
 */
public interface IRecogListener {

    /** The engine is ready: speech may begin. */
    void onAsrReady();

    /** Speech began. */
    void onAsrBegin();

    /** Speech ended. */
    void onAsrEnd();

    /** Text recognised so far in the current sentence; results[0] is the best. */
    void onAsrPartialResult(String[] results, RecogResult recogResult);

    void onAsrOnlineNluResult(String nluResult);

    /** The recognised sentence; results[0] is the best. */
    void onAsrFinalResult(String[] results, RecogResult recogResult);

    void onAsrFinish(RecogResult recogResult);

    void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult);

    /** End of a long-speech session. */
    void onAsrLongFinish();

    void onAsrVolume(int volumePercent, int volume);

    void onAsrAudio(byte[] data, int offset, int length);

    /** The engine stopped and is idle; its audio file is complete. */
    void onAsrExit();

    void onOfflineLoaded();

    void onOfflineUnLoaded();
}
