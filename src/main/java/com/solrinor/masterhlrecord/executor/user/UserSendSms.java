/*
 * Asks the server to send an SMS for the given phone number and reports only whether the request
 * was accepted. A zero result code passes the whole Response to onSucceed, and any other code or a
 * transport exception passes a message to onFails. No local state is read or written.
 */
package com.solrinor.masterhlrecord.executor.user;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class UserSendSms implements IExecutor<Response> {

    private String phone;

    public UserSendSms(String phone) {
        this.phone = phone;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        Map<String, String> params = new HashMap<>();
        // The phone number is the only parameter, and it goes into the query string through
        // Tool.getParamsStr.
        params.put("phone", phone);

        HttpClient.HttpGet("https://service.recorder.example/user/sendSms" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response bean) {
                // Only a code of zero counts as success, and the reply's data is not inspected.
                if (bean.getCode() != 0) {
                    onFails(bean.getMsg());
                    return;
                }

                onSucceed(bean);
            }
        });
    }

    @Override
    public void onSucceed(Response t) {

    }

    @Override
    public void onFails(String msg) {

    }
}
