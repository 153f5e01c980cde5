/*
 * Opens a session with a POST that has no form parameters, only the stored username and token
 * headers, read at execute time. A transport error or a nonzero result code reaches onFails with a
 * message. Code 0 has its data decoded into a VoiceTask, which is handed to onSucceed. The
 * returned task is what the two stop requests in this package are built from.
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
 * Starts a real-time speech session and delivers its VoiceTask (the uid to stop it with).
 * "duration" means the transcription time is used up.
 */
public class PostRealTimeStart implements IExecutor<VoiceTask> {

    public PostRealTimeStart() {
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        OkHttpUtils.post()
                .url("https://api.recorder.example/voice/realTimeStart")
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .build()
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onResponse(Response data, int id) {
                        // Only code 0 counts as success. Any other code goes to onFails carrying
                        // the server's own message text.
                        if (data.getCode() != 0) {
                            onFails(data.getMsg());
                            return;
                        }
                        // The data is written to JSON and parsed as VoiceTask. When the response
                        // has no data, Gson reads the text null back as null, so onSucceed can
                        // receive null here.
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
