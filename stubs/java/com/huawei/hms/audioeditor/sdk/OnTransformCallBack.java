// Stand-in for the HMS Audio Editor SDK (not served by any registry): result callback of a format transform.
package com.huawei.hms.audioeditor.sdk;

public interface OnTransformCallBack {
    void onProgress(int progress);

    void onFail(int errorCode);

    void onSuccess(String outPath);

    void onCancel();
}
