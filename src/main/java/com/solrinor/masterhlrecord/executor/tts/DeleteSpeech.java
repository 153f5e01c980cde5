/*
 * Sends a GET through HttpGetWithHeader with the uid as query parameter and passes the reply data
 * on as a string. The uid is fixed at construction, and nothing is sent until execute(). A
 * transport error or a non-zero code goes to onFails with its message, and code 0 goes to
 * onSucceed.
 */
package com.solrinor.masterhlrecord.executor.tts;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

/**
 * Deletes one text-to-speech record by uid and delivers the server's data as text.
 */
public class DeleteSpeech implements IExecutor<String> {

    private String uid;

    public DeleteSpeech(String uid) {
        this.uid = uid;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/text/deleteSpeech" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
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
                // Joining with "" makes text of any data; null data becomes "null".
                onSucceed("" + result.getData());
            }
        });
    }

    /**
     * Empty here; override it to react to the deletion.
     */
    @Override
    public void onSucceed(String text) {

    }

    @Override
    public void onFails(String msg) {

    }
}
