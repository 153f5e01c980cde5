/*
 * Sends a GET to the wxbill endpoint carrying the stored username and the given type. It reports
 * the raw Response to onSucceed when the code is 0. A nonzero code routes the server's msg to
 * onFails, and a transport error routes the exception's message there; no part of the payload is
 * parsed here.
 */
package com.solrinor.masterhlrecord.executor.pay;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class BillWx implements IExecutor<Response> {

    /**
     * Forwarded as is in the "type" request parameter.
     */
    private String type;

    public BillWx(String type) {
        this.type = type;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        Map<String, String> param = new HashMap<>();
        // Username comes from SharedPreferencesUtil at request time, so it reflects whichever user
        // is stored when execute runs.
        param.put("username",SharedPreferencesUtil.getUser().getUsername());
        param.put("type",type);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/pay/wxbill" + Tool.getParamsStr(param), Response.class,
                new HttpCallback<Response>() {

                    @Override
                    public void onFail(Exception e) {
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Response response) {
                        // Any code other than 0 ends the call in onFails; only a zero code reaches
                        // onSucceed.
                        if (response.getCode() != 0) {
                            onFails(response.getMsg());
                            return;
                        }
                        onSucceed(response);
                    }
                });

    }

    @Override
    public void onFails(String msg) {
    }

    @Override
    public void onSucceed(Response object) {
    }
}
