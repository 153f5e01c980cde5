/*
 * Asks the user sync endpoint to refresh the account for the held username and token, and tags the
 * request with a label chosen by two Activate checks. When the result code is zero, it rebuilds
 * the cached user profile: the reply's data becomes a LoginReturn, is copied into a new User, is
 * stored through SharedPreferencesUtil and is posted on the default EventBus as an AvatorEvent,
 * and only then does onSucceed run. Transport exceptions and non-zero codes both end in onFails
 * with a message string. Both callbacks are empty here, so callers override them to react.
 */
package com.solrinor.masterhlrecord.executor.user;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.LoginReturn;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.User;
import com.solrinor.masterhlrecord.event.AvatorEvent;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Activate;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SyncUser implements IExecutor<Response> {

    private String username;
    private String token;

    public SyncUser(String username, String token) {
        this.username = username;
        this.token = token;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        Activate activate = new Activate();
        String source = null;
        // The two checks run in order and the second assignment overwrites the first, so when both
        // pass the second label is sent, and when neither passes source stays null.
        if (activate.baiduAva()) {
            //baidu
            source = "百度";
        }
        if (activate.dyAva()) {
            //douyin
            source = "抖音";
        }

        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("token", token);
        params.put("source", source);

        HttpClient.HttpGet("https://service.recorder.example/user/syncUser" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response bean) {
                // Any non-zero code counts as failure: the server message goes to onFails and no
                // cache or event is touched.
                if (bean.getCode() != 0) {
                    onFails(bean.getMsg());
                    return;
                }
                // getData is untyped, so it is serialised back to JSON and parsed as LoginReturn
                // to get typed getters.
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
                // The three cache writes happen before the event is posted and before onSucceed,
                // so both come after the stored update in call order.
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
