/*
 * Sends a parameterless GET. A zero code passes the data to onSucceed as text; errors and nonzero
 * codes go to onFails. The hooks are empty, so only overriding code sees the outcome.
 */
package com.solrinor.masterhlrecord.executor.call;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

/**
 * Clears the user's number bindings and reports the response data as text.
 */
public class CallClearBind implements IExecutor<String> {

    public CallClearBind() {
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader("https://api.recorder.example/phone/clearBind", Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // e.getMessage() can be null, so onFails may receive null.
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
    public void onSucceed(String text) {

    }

    @Override
    public void onFails(String msg) {

    }
}
