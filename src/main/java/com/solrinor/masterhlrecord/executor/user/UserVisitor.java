/*
 * Signs in a visitor account by username and, on a zero result code, caches the server's profile
 * the same way a login does. The username is URL-encoded before it is added to the query. The
 * reply's data is turned into a LoginReturn, copied into a User, and stored with the returned
 * username and token, and then an AvatorEvent is posted and onSucceed runs. Failures go to
 * onFails, and both callbacks are empty.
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

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserVisitor implements IExecutor<Response> {


    private String username;

    public UserVisitor(String username) {
        this.username = username;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        Map<String, String> params = new HashMap<>();
        // Only this request URL-encodes the username itself before Tool.getParamsStr builds the
        // query; the one-argument URLEncoder.encode uses the platform default charset.
        params.put("username", URLEncoder.encode(username));

        HttpClient.HttpGet("https://service.recorder.example/user/visitor" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response bean) {
                // A non-zero code ends the call with the server message and leaves the cached user
                // unchanged.
                if (bean.getCode() != 0) {
                    onFails(bean.getMsg());
                    return;
                }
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
                SharedPreferencesUtil.putString("user", new Gson().toJson(user));
                // The stored username is taken from the reply, not from the encoded value sent in
                // the request.
                SharedPreferencesUtil.putString("username", lr.getUsername());
                SharedPreferencesUtil.putString("token", lr.getToken());
                // The event is posted after the cache writes, so it carries the same User that was
                // just saved.
                EventBus.getDefault().post(AvatorEvent.getInstance(user));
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
