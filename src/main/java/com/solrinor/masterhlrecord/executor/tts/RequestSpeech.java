/*
 * Reads the speech list with one GET through HttpClient, and nothing is sent until execute is
 * called. A transport error or a nonzero result code goes to onFails with a message. A zero code
 * has its data turned into a typed list and passed to onSucceed.
 */
package com.solrinor.masterhlrecord.executor.tts;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.hc;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches text/getSpeech and delivers the user's text-to-speech records as a list of hc.
 */
public class RequestSpeech implements IExecutor<List<hc>> {

    public RequestSpeech() {
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader("https://api.recorder.example/text/getSpeech", Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // getMessage can be null for an exception built without a message, so onFails may
                // receive null.
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response result) {
                if (result.getCode() != 0) {
                    onFails(result.getMsg());
                    return;
                }
                // getData is written back to JSON and parsed again so Gson can build typed
                // elements. The anonymous TypeToken subclass keeps the List<hc> element type,
                // which erasure would otherwise lose at runtime.
                List<hc> list = new Gson().fromJson(new Gson().toJson(result.getData()), new TypeToken<List<hc>>() {
                }.getType());
                // Null data gives an empty list, so onSucceed never receives null.
                if (list == null) {
                    list = new ArrayList<>();
                }
                onSucceed(list);
            }
        });
    }

    @Override
    public void onSucceed(List<hc> list) {

    }

    @Override
    public void onFails(String msg) {

    }
}
