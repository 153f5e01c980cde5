/*
 * Sends a plain GET through HttpGet, not the header variant the other calls use, with the token as
 * query parameter, and binds the reply to a Share. The constructor only stores the token, and
 * execute() sends it. Failures and non-zero codes go to onFails, and code 0 goes to onSucceed.
 */
package com.solrinor.masterhlrecord.executor.share;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.Share;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

/**
 * Fetches a shared recording by its link token and delivers it as a Share; no sign-in needed.
 */
public class GetShare implements IExecutor<Share> {

    private String token;

    public GetShare(String token) {
        this.token = token;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        HttpClient.HttpGet("https://api.recorder.example/share/getData" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // A transport error reports only its message, which may be null.
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response result) {
                if (result.getCode() != 0) {
                    onFails(result.getMsg());
                    return;
                }
                // The data is re-serialised and parsed as Share, so null data gives a null Share.
                Share share = new Gson().fromJson(new Gson().toJson(result.getData()), Share.class);
                onSucceed(share);
            }
        });
    }

    /**
     * Empty here; override it to take the share.
     */
    @Override
    public void onSucceed(Share share) {

    }

    @Override
    public void onFails(String msg) {

    }
}
