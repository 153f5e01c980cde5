/*
 * Checks a held token against the auth endpoint and, on a zero result code, replaces the cached
 * user with the profile the server returns. The reply's data is turned into a LoginReturn through
 * a Gson round trip and copied field by field into a new User. The User is saved under "user", and
 * the returned username and token are saved next to it. An AvatorEvent is then posted and
 * onSucceed receives the raw Response. Failures reach onFails, and both callbacks are empty hooks
 * for subclasses.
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

public class UserAuth implements IExecutor<Response> {


    private String token;

    public UserAuth(String token) {
        this.token = token;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        Map<String, String> params = new HashMap<>();
        params.put("token", token);

        // Only the token is sent, and the username stored afterwards comes from the reply, not
        // from this request.
        HttpClient.HttpGet("https://service.recorder.example/user/autha" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response bean) {
                // A non-zero code stops here with the server message, and the earlier cached
                // profile stays as it was.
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
                // The token stored here is the one the server returned, which may differ from the
                // token that was sent.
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
