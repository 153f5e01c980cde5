/*
 * Requests VIP information for a username and hands the unparsed Response to onSucceed when the
 * result code is zero. It calls the header-carrying GET variant, unlike the login and SMS
 * requests, which use plain HttpGet. Transport errors and non-zero codes are turned into a message
 * for onFails, and nothing is cached.
 */
package com.solrinor.masterhlrecord.executor.user;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class UserVipInfo implements IExecutor<Response> {
    private String username;

    public UserVipInfo(String username) {
        this.username = username;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        Map<String, String> params = new HashMap<>();
        params.put("username", username);


        // HttpGetWithHeader is chosen here, and the VIP history request uses it as well.
        HttpClient.HttpGetWithHeader("https://service.recorder.example/user/getVipInfo" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response bean) {
                if (bean.getCode() != 0) {
                    onFails(bean.getMsg());
                    return;
                }

                // The data is not parsed into a bean, so callers must read bean.getData
                // themselves.
                onSucceed(bean);
            }
        });
    }

    @Override
    public void onSucceed(Response bean) {

    }

    @Override
    public void onFails(String msg) {

    }
}
