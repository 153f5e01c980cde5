/*
 * Sends a GET to the alivoice endpoint with the stored username and a caller-given type. A
 * response with code 0 is handed whole to onSucceed, without parsing its data. A nonzero code
 * sends the server message to onFails, and a failed request sends the exception message there.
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

public class VoiceAli implements IExecutor<Response> {

    /**
     * Copied as is into the "type" request parameter.
     */
    private String type;

    public VoiceAli(String type) {
        this.type = type;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        Map<String, String> param = new HashMap<>();
        // The username is taken from SharedPreferencesUtil's stored user at request time, so it
        // tracks whoever is stored when execute is called.
        param.put("username", SharedPreferencesUtil.getUser().getUsername());
        param.put("type", type);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/pay/alivoice" + Tool.getParamsStr(param), Response.class,
                new HttpCallback<Response>() {

                    @Override
                    public void onFail(Exception e) {
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Response response) {
                        // Success means code 0 only; the full Response goes to onSucceed, and any
                        // other code sends msg to onFails.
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
