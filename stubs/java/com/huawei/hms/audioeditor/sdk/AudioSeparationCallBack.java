// Stand-in for the HMS Audio Editor SDK (not served by any registry): result callback of a source separation.
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.util.List;

public interface AudioSeparationCallBack {
    void onResult(SeparationBean separationBean);

    void onFinish(List<SeparationBean> separationBeans);

    void onCancel();

    void onFail(int errorCode);
}
