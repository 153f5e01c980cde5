/*
 * Starts work on one main record by sending its uid as a GET query parameter. It reports the
 * response data as text to onSucceed, or the exception or server message to onFails.
 */
package com.solrinor.masterhlrecord.executor.mainrecord;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

/**
 * Starts the transcription of one main record by uid and reports the response data as text.
 * "duration" means the transcription time is used up.
 */
public class MainRecordTransfer implements IExecutor<String> {

    /**
     * Sent unchanged as the query parameter "uid".
     */
    private String uid;

    public MainRecordTransfer(String uid) {
        this.uid = uid;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/main/transfer" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response result) {
                if (result.getCode() != 0) {
                    // Any code other than 0 ends here, forwarding the server msg.
                    onFails(result.getMsg());
                    return;
                }
                // Concatenation with "" gives text even when data is null, which arrives as
                // "null".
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
