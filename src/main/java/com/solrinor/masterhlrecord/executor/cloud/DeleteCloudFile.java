/*
 * Sends the uid as a GET parameter. A zero code passes the data as text to onSucceed; a transport
 * error or a nonzero code goes to onFails with the exception's or the server's message. Both hooks
 * are empty, so only overriding code sees the outcome.
 */
package com.solrinor.masterhlrecord.executor.cloud;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

/**
 * Deletes one cloud-space file by uid and reports the response data as text.
 */
public class DeleteCloudFile implements IExecutor<String> {

    /**
     * Sent unchanged as the uid parameter each time execute runs.
     */
    private String uid;

    public DeleteCloudFile(String uid) {
        this.uid = uid;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/cloud/deleteFile" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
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
                // Null data becomes the text null.
                onSucceed("" + result.getData());
            }
        });
    }

    @Override
    public void onSucceed(String msg) {

    }

    @Override
    public void onFails(String msg) {

    }
}
