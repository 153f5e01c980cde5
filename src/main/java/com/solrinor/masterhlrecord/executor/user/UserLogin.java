/*
 * Logs in with a username and an SMS code and, on a zero result code, caches the returned profile
 * and credentials. The reply's data becomes a LoginReturn, its quota and identity fields are
 * copied into a new User, and that User is stored as JSON under "user" with the username and token
 * stored beside it. An AvatorEvent carrying the same User is then posted, and onSucceed gets the
 * raw Response. Errors and non-zero codes go to onFails, and the empty callbacks are meant to be
 * overridden.
 */
package com.solrinor.masterhlrecord.executor.user;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.LoginReturn;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.User;
import com.solrinor.masterhlrecord.event.AvatorEvent;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserLogin implements IExecutor<Response> {


    private String username;
    private String sms;

    public UserLogin(String username, String sms) {
        this.username = username;
        this.sms = sms;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        // The sms value is passed as given, and the code from a UserSendSms request is checked by
        // the server, not here.
        params.put("sms", sms);


        HttpClient.HttpGet("https://service.recorder.example/user/login" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response bean) {
                // When the code is rejected the message goes to onFails before any parsing, so
                // nothing is cached for a failed login.
                if (bean.getCode() != 0) {
                    onFails(bean.getMsg());
                    return;
                }
                // The data field has no static type, so a Gson write-then-read maps it into
                // LoginReturn.
                String json = new Gson().toJson(bean.getData());
                LoginReturn lr = new Gson().fromJson(json, LoginReturn.class);
                User user = new User();
                user.setPhone(lr.getPhone());
                user.setUsername(lr.getUsername());
                user.setUserType(lr.getUserType());
                user.setUserVipUni(lr.getUserVipUni());
                user.setSpaceLimit(lr.getSpaceLimit());
                user.setUseSpace(lr.getUseSpace());
                user.setVoiceLimit(lr.getVoiceLimit());
                user.setUseVoice(lr.getUseVoice());
                user.setCallLimit(lr.getCallLimit());
                user.setUseCall(lr.getUseCall());
                // The token and username written here are what later requests such as UserAuth and
                // SyncUser are built from, when their callers read them back.
                SharedPreferencesUtil.putString("user", new Gson().toJson(user));
                SharedPreferencesUtil.putString("username", lr.getUsername());
                SharedPreferencesUtil.putString("token", lr.getToken());
                EventBus.getDefault().post(AvatorEvent.getInstance(user));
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
