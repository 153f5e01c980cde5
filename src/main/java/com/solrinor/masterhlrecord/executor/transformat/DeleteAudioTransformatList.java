/*
 * Sends one GET through HttpGetWithHeader with every uid packed into one query parameter, and
 * passes the reply data on as a string. The uid list is kept by reference and serialised only
 * inside execute(), so it is sent as it stands at that moment. Transport errors and non-zero codes
 * go to onFails, and code 0 goes to onSucceed.
 */
package com.solrinor.masterhlrecord.executor.transformat;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;
import java.util.List;

/**
 * Deletes several conversion tasks in one request and reports the response data as text.
 */
public class DeleteAudioTransformatList implements IExecutor<String> {

    private List<String> uids;

    public DeleteAudioTransformatList(List<String> uids) {
        this.uids = uids;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // A null list becomes null and an empty one [], so the request is sent either way.
        HashMap<String, String> params = new HashMap<>();
        // The uids go as one JSON array string, e.g. ["a1","b2"].
        params.put("uidstr", new Gson().toJson(uids));
        HttpClient.HttpGetWithHeader("https://api.recorder.example/audio/deleteTransformatList" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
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
                // Null data reaches onSucceed as the text "null".
                onSucceed("" + result.getData());
            }
        });
    }

    @Override
    public void onSucceed(String text) {

    }

    @Override
    public void onFails(String msg) {

    }
}
