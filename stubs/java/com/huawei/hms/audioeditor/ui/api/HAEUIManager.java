// Stand-in for the HMS Audio Editor UI kit (not served by any registry): opens the editor. The
// stand-in has no editing screen of its own (the editor is a renderer): it puts the tracks on the
// editor's timeline, one lane each, and opens the app's export screen on them.
package com.huawei.hms.audioeditor.ui.api;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.common.a;

public class HAEUIManager {
    private static final String EXPORT_ACTIVITY = "com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity";
    private static final HAEUIManager INSTANCE = new HAEUIManager();

    public static HAEUIManager getInstance() {
        return INSTANCE;
    }

    public void launchEditorActivity(Activity activity, AudioEditorLaunchOption option) {
        HAETimeLine timeLine = HuaweiAudioEditor.getInstance().newTimeLine();
        for (AudioInfo info : option.getAudioList()) {
            timeLine.appendAudioLane().appendAudioAsset(info.getAudioPath());
        }
        a.b().setOption(option);
        activity.startActivity(new Intent().setClassName(activity, EXPORT_ACTIVITY));
    }

    /** Told of every export's outcome (null: nobody). */
    public void setOnExportCallBack(AudioExportCallBack callBack) {
        a.b().setExportCallBack(callBack);
    }
}
