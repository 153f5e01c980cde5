// Stand-in for the HMS Audio Editor UI kit (not served by any registry): told when the export screen has written a file or failed.
package com.huawei.hms.audioeditor.ui.api;

public interface AudioExportCallBack {
    void onAudioExportSuccess(AudioInfo audioInfo);

    void onAudioExportFailed(int errorCode);
}
