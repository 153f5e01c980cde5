/*
 * Deletes a single separation record identified by the uid given at construction. The uid is sent
 * as a query parameter on a GET through HttpGetWithHeader. On code 0 the payload is handed on as
 * text. Otherwise the server message or exception message goes to onFails.
 */
package com.solrinor.masterhlrecord.executor.separate;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

public class DeleteSeparation implements IExecutor<String> {

    private String uid;

    public DeleteSeparation(String uid) {
        this.uid = uid;
    }

    public void execute( ) {
        requestdata();
    }

    private void requestdata( ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/audio/deleteSeparation" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response result) {
                int code = result.getCode();
                if (code != 0) {
                    onFails(result.getMsg());
                    return;
                }
                // Concatenating with an empty string turns any payload into text, so a null
                // payload arrives as "null".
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
