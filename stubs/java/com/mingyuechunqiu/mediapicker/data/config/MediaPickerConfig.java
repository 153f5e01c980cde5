// Stand-in for the mediapicker library (com.mingyuechunqiu, not served by any registry): what to pick.
// The system picker the stand-in opens picks one item in its own layout, so the count, columns, preview
// and theme settings are only carried along.
package com.mingyuechunqiu.mediapicker.data.config;

import com.mingyuechunqiu.mediapicker.data.constants.MediaPickerType;

public class MediaPickerConfig {
    public final MediaPickerType type;
    public final MediaPickerFilter filter;

    private MediaPickerConfig(MediaPickerType type, MediaPickerFilter filter) {
        this.type = type;
        this.filter = filter;
    }

    public static class Builder {
        private MediaPickerType type = MediaPickerType.TYPE_VIDEO;
        private MediaPickerFilter filter;

        public Builder setThemeConfig(MediaPickerThemeConfig themeConfig) {
            return this;
        }

        public Builder setMediaPickerType(MediaPickerType type) {
            this.type = type;
            return this;
        }

        public Builder setMaxSelectMediaCount(int count) {
            return this;
        }

        public Builder setStartPreviewByThird(boolean byThird) {
            return this;
        }

        public Builder setColumnCount(int count) {
            return this;
        }

        public Builder setMediaPickerFilter(MediaPickerFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setFilterLimitSuffixType(boolean limit) {
            return this;
        }

        public Builder setFilterLimitMedia(boolean limit) {
            return this;
        }

        public MediaPickerConfig build() {
            return new MediaPickerConfig(type, filter);
        }
    }
}
