/*
 * Ends a session by posting its uid and recognised text as form parameters, with the stored
 * username and token as headers read at execute time. A transport error or a nonzero code goes to
 * onFails. Code 0 decodes the data into a VoiceTask for onSucceed. The uid and text are fixed at
 * construction, so calling execute again resends exactly the same pair.
 */
package com.solrinor.masterhlrecord.executor.voicetask;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Stops a real-time transcription session with its recognised text and delivers the VoiceTask.
 */
public class PostRealTimeStop implements IExecutor<VoiceTask> {

    private String uid;
    private String text;

    public PostRealTimeStop(String uid, String text) {
        this.uid = uid;
        this.text = text;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        OkHttpUtils.post()
                .url("https://api.recorder.example/voice/realTimeStop")
                .addParams("uid", uid)
                .addParams("text", text)
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .build()
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getMessage can be null for an exception built without a message, so
                        // onFails may receive null.
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onResponse(Response data, int id) {
                        if (data.getCode() != 0) {
                            onFails(data.getMsg());
                            return;
                        }
                        // Same round trip as in PostRealTimeStart: written to JSON, then parsed as
                        // VoiceTask. A response without data yields a null task rather than a
                        // failure.
                        VoiceTask task = new Gson().fromJson(new Gson().toJson(data.getData()), VoiceTask.class);
                        onSucceed(task);
                    }
                });
    }

    @Override
    public void onSucceed(VoiceTask task) {

    }

    @Override
    public void onFails(String msg) {

    }
}
