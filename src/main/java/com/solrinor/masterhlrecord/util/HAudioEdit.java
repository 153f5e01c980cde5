package com.solrinor.masterhlrecord.util;

import android.app.Activity;

import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.api.HAEUIManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's door to the HMS audio editor: the editor screen, format transform and source
 * separation. Callbacks arrive on the main thread.
 */
public class HAudioEdit {

    /**
     * Opens the editor on the tracks; saving goes through AudioExportActivity.
     */
    public static void start(ArrayList<AudioInfo> audios, Activity activity) {
        AudioEditorLaunchOption option = new AudioEditorLaunchOption.Builder()
                .setAudioList(audios)
                .build();
        HAEUIManager.getInstance().launchEditorActivity(activity, option);
    }

    /**
     * Writes inPath to outPath in the format of outPath's extension.
     */
    public static void audioTransfer(Activity activity, String inPath, String outPath, OnTransformCallBack callBack) {
        HAEAudioExpansion.getInstance().transformAudio(inPath, outPath, callBack);
    }

    /**
     * Separates the instruments (stems) of inPath into files in outDir, named after outName.
     */
    public static void separate(String inPath, String outDir, String outName, List<String> instruments, AudioSeparationCallBack callBack) {
        HAEAudioExpansion.getInstance().separateAudio(inPath, outDir, outName, instruments, callBack);
    }
}
