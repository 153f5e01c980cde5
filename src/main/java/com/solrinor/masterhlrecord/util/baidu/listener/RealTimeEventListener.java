/*
 * Relays events from the Baidu speech engine's EventListener to one IRecogListener, always on the
 * main looper. onEvent runs dispatch at once when already on the main thread; otherwise it posts
 * dispatch to a main-thread Handler, so calls reach the listener in the order the engine raised
 * them. dispatch maps each event name to one callback. It parses params with RecogResult for
 * result and finish events and with JSONObject for volume, and it drops unknown names.
 */
package com.solrinor.masterhlrecord.util.baidu.listener;

import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.EventListener;
import com.solrinor.masterhlrecord.util.baidu.RecogResult;

import org.json.JSONObject;

/**
 * Turns the Baidu ASR engine's events into IRecogListener calls on the main thread.
 */
public class RealTimeEventListener implements EventListener {
    private final IRecogListener listener;
    /**
     * Bound to the main looper, so posted dispatches run on the UI thread whatever thread the
     * engine calls from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RealTimeEventListener(IRecogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Running inline on the main thread skips a needless hop; events from other threads are
        // queued and keep their order among themselves.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(name, params, data, offset, length);
        } else {
            handler.post(() -> dispatch(name, params, data, offset, length));
        }
    }

    private void dispatch(String name, String params, byte[] data, int offset, int length) {
        switch (name) {
            case "asr.ready":
                listener.onAsrReady();
                break;
            case "asr.begin":
                listener.onAsrBegin();
                break;
            case "asr.end":
                listener.onAsrEnd();
                break;
            case "asr.partial": {
                RecogResult result = RecogResult.parseJson(params);
                String[] results = result.getResultsRecognition();
                // A final result is checked first, so a result flagged both final and partial goes
                // only to onAsrFinalResult; a null or empty results array falls through to the NLU
                // branch.
                if (result.isFinalResult() && results != null && results.length > 0) {
                    listener.onAsrFinalResult(results, result);
                } else if (result.isPartialResult() && results != null && results.length > 0) {
                    listener.onAsrPartialResult(results, result);
                } else if (result.isNluResult() && data != null) {
                    // The NLU payload comes in the data bytes, not in params, and is decoded with
                    // the platform default charset.
                    listener.onAsrOnlineNluResult(new String(data, offset, length));
                }
                break;
            }
            case "asr.finish": {
                RecogResult result = RecogResult.parseJson(params);
                if (result.hasError()) {
                    listener.onAsrFinishError(result.getError(), result.getSubError(), result.getDesc(), result);
                } else {
                    listener.onAsrFinish(result);
                }
                break;
            }
            case "asr.long-speech.finish":
                listener.onAsrLongFinish();
                break;
            case "asr.exit":
                listener.onAsrExit();
                break;
            case "asr.volume":
                try {
                    JSONObject json = new JSONObject(params);
                    // The volume is truncated toward zero, so 37.8 becomes 37; a missing key gives
                    // 0.
                    listener.onAsrVolume(json.optInt("volume-percent"), (int) json.optDouble("volume", 0));
                } catch (Exception e) {
                    // Params that fail to parse still produce a volume callback, with both values
                    // 0.
                    listener.onAsrVolume(0, 0);
                }
                break;
            case "asr.audio":
                listener.onAsrAudio(data, offset, length);
                break;
            case "asr.loaded":
                listener.onOfflineLoaded();
                break;
            case "asr.unloaded":
                listener.onOfflineUnLoaded();
                break;
            default:
                break;
        }
    }
}
