/*
 * Sends a GET through HttpGetWithHeader with the uid as query parameter and binds the reply data
 * to one VoiceTask. Nothing is sent until execute(). There are three outcomes: a transport error
 * or a non-zero code goes to onFails with its message, null data goes to onFails with a fixed
 * text, and otherwise onSucceed gets the task.
 */
package com.solrinor.masterhlrecord.executor.transfer;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

/**
 * Fetches one transcription task by uid (its state and, when done, its text) and delivers it.
 */
public class RequestAudioTransferStateItem implements IExecutor<VoiceTask> {

    private String uid;

    public RequestAudioTransferStateItem(String uid) {
        this.uid = uid;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/voice/getAudioTransferStateItem" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response result) {
                if (result.getCode() != 0) {
                    onFails(result.getMsg());
                    return;
                }
                // The data is re-serialised to JSON and parsed as VoiceTask. For null data the
                // JSON is "null", which Gson turns into a null task that is caught just below.
                VoiceTask task = new Gson().fromJson(new Gson().toJson(result.getData()), VoiceTask.class);
                // Null data is reported as a failure, so onSucceed never gets null.
                if (task == null) {
                    onFails("获取失败!");
                    return;
                }
                onSucceed(task);
            }
        });
    }

    /**
     * Empty here; override it to take the task.
     */
    @Override
    public void onSucceed(VoiceTask task) {

    }

    @Override
    public void onFails(String msg) {

    }
}
