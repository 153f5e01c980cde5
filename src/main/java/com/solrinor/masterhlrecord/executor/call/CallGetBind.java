/*
 * Sends the uid as a GET parameter and, on a zero code, maps the data onto a BindHistory through a
 * Gson round trip for onSucceed. Transport errors and nonzero codes go to onFails. Both hooks are
 * empty here, so polling callers must override them to read the result.
 */
package com.solrinor.masterhlrecord.executor.call;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.BindHistory;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

/**
 * Fetches a binding by uid; its callid stays empty until the call is registered.
 */
public class CallGetBind implements IExecutor<BindHistory> {

    /**
     * Sent unchanged as the uid parameter each time execute runs.
     */
    private String uid;

    public CallGetBind(String uid) {
        this.uid = uid;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/phone/getBind" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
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
                // Null data parses to null, so onSucceed may receive a null BindHistory.
                BindHistory bind = new Gson().fromJson(new Gson().toJson(result.getData()), BindHistory.class);
                onSucceed(bind);
            }
        });
    }

    @Override
    public void onSucceed(BindHistory bind) {

    }

    @Override
    public void onFails(String msg) {

    }
}
