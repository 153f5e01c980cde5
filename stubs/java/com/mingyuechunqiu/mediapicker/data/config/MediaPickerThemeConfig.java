// Stand-in for the mediapicker library (com.mingyuechunqiu, not served by any registry): the picker's
// look. The stand-in opens the system's picker, which has its own, so this is only carried along.
package com.mingyuechunqiu.mediapicker.data.config;

public class MediaPickerThemeConfig {
    public static class Builder {
        public MediaPickerThemeConfig buildDarkTheme() {
            return new MediaPickerThemeConfig();
        }
    }
}
