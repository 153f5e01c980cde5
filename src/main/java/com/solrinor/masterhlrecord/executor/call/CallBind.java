/*
 * Sends the phone and target as GET parameters. On a zero code it converts the data to a
 * BindHistory with a Gson round trip and passes it to onSucceed. A transport error or a nonzero
 * code goes to onFails with the exception's or the server's message. Both hooks are empty here, so
 * only overriding code sees the result.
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
 * Binds the user's phone to the target number; the reply carries the secret number to dial and the
 * uid to poll. "call bill" means no call time is left.
 */
public class CallBind implements IExecutor<BindHistory> {

    private String phone;
    private String target;

    public CallBind(String phone, String target) {
        this.phone = phone;
        this.target = target;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("target", target);
        // Both values go into one params map, which Tool.getParamsStr turns into text appended to
        // the URL.
        HttpClient.HttpGetWithHeader("https://api.recorder.example/phone/call" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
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
                // Null data yields a null BindHistory, so onSucceed may receive null.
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
