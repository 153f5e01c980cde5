// Stand-in for the mediapicker library (com.mingyuechunqiu, not served by any registry): decides which media can't be picked.
package com.mingyuechunqiu.mediapicker.data.config;

import com.mingyuechunqiu.mediapicker.data.bean.MediaInfo;

public interface MediaPickerFilter {
    /** True: the media is filtered out. */
    boolean filter(MediaInfo mediaInfo);

    boolean hideFiltered();

    /** Shown when a filtered media is picked (nothing when empty). */
    String getFilteredHint();
}
