// Stand-in for the HMS Audio Editor UI kit (not served by any registry): the kit's state, holding the
// option the editor was launched with and the export callback. The short names are the kit's API as
// the export screen calls it.
package com.huawei.hms.audioeditor.ui.common;

import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioExportCallBack;

public class a {
    private static final a INSTANCE = new a();

    private volatile AudioEditorLaunchOption option;
    private volatile AudioExportCallBack exportCallBack;

    public static a b() {
        return INSTANCE;
    }

    public AudioEditorLaunchOption a() {
        return option;
    }

    public AudioExportCallBack c() {
        return exportCallBack;
    }

    public void setOption(AudioEditorLaunchOption option) {
        this.option = option;
    }

    public void setExportCallBack(AudioExportCallBack exportCallBack) {
        this.exportCallBack = exportCallBack;
    }
}
