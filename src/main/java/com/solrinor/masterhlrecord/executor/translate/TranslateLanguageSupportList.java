package com.solrinor.masterhlrecord.executor.translate;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

/**
 * Fetches the supported translation languages and passes on the whole Response; its data is the
 * JSON text of a list of {what, value}. No sign-in needed.
 */
public class TranslateLanguageSupportList implements IExecutor<Response> {

    public TranslateLanguageSupportList() {
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGet("https://api.recorder.example/transfer/getSupportLanguageList", Response.class, new HttpCallback<Response>() {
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
