// Stand-in for the HMS Audio Editor SDK (not served by any registry): the editor's timeline of audio
// lanes. Times are in ms; the current time moves while HuaweiAudioEditor plays it.
package com.huawei.hms.audioeditor.sdk;

import android.media.MediaMetadataRetriever;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HAETimeLine {
    private final List<HAEAudioLane> lanes = new ArrayList<>();

    volatile long currentTime;

    public List<HAEAudioLane> getAllAudioLane() {
        return lanes;
    }

    public HAEAudioLane appendAudioLane() {
        HAEAudioLane lane = new HAEAudioLane();
        lanes.add(lane);
        return lane;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getStartTime() {
        return 0;
    }

    public long getEndTime() {
        return getDuration();
    }

    /** The longest lane's length: the sum of its assets' lengths. */
    public long getDuration() {
        long max = 0;
        for (HAEAudioLane lane : lanes) {
            long sum = 0;
            for (HAEAsset asset : lane.getAssets()) {
                sum += durationMs(asset.getPath());
            }
            max = Math.max(max, sum);
        }
        return max;
    }

    /** From the WAV header, else from the platform's retriever; 0 when unknown. */
    static long durationMs(String path) {
        long ms = Wav.durationMs(new File(path));
        if (ms >= 0) {
            return ms;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
