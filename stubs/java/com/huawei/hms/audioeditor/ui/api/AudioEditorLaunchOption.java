// Stand-in for the HMS Audio Editor UI kit (not served by any registry): what the editor is opened on
// (the tracks) and where it exports to.
package com.huawei.hms.audioeditor.ui.api;

import java.util.ArrayList;
import java.util.List;

public class AudioEditorLaunchOption {
    private final List<AudioInfo> audioList;
    private final String exportPath;

    private AudioEditorLaunchOption(List<AudioInfo> audioList, String exportPath) {
        this.audioList = audioList;
        this.exportPath = exportPath;
    }

    /** The tracks, one timeline lane each. */
    public List<AudioInfo> getAudioList() {
        return audioList;
    }

    /** The export folder ("" or null: the kit's default). */
    public String b() {
        return exportPath;
    }

    public static class Builder {
        private List<AudioInfo> audioList = new ArrayList<>();
        private String exportPath;

        public Builder setAudioList(List<AudioInfo> audioList) {
            this.audioList = new ArrayList<>(audioList);
            return this;
        }

        public Builder setExportPath(String exportPath) {
            this.exportPath = exportPath;
            return this;
        }

        public AudioEditorLaunchOption build() {
            return new AudioEditorLaunchOption(audioList, exportPath);
        }
    }
}
