/*
 * Sends a plain GET for the version record and forwards the whole Response to onSucceed, or the
 * error text to onFails. Both hooks are empty here, so results reach only code that overrides
 * them.
 */
package com.solrinor.masterhlrecord.executor;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

/**
 * Fetches the app version record (necessary, versionCode, appVersion, appLog, appHttpUrl) and
 * passes on the whole Response; no sign-in needed.
 */
public class appVersion implements IExecutor<Response> {

    public appVersion() {
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGet("https://api.recorder.example/app/version?tag=android", Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response result) {
                // A nonzero code is a refusal from the server, so its message goes to onFails
                // instead of the Response.
                if (result.getCode() != 0) {
                    onFails(result.getMsg());
                    return;
                }
                onSucceed(result);
            }
        });
    }

    @Override
    public void onSucceed(Response response) {

    }

    @Override
    public void onFails(String msg) {

    }
}
