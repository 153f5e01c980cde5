/*
 * Fetches the comment list from its endpoint without parameters and hands it to onSucceed as a
 * List of UserComment. The untyped data field is serialised to JSON and parsed back with a
 * TypeToken so that Gson keeps the element type. Failures, including non-zero result codes, go to
 * onFails instead, and nothing is cached.
 */
package com.solrinor.masterhlrecord.executor.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.UserComment;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.List;

public class UserCommentGet implements IExecutor<List<UserComment>> {

    public UserCommentGet() {

    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {


        HttpClient.HttpGet("https://service.recorder.example/user/vipCommentList", Response.class, new HttpCallback<Response>() {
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

                // An anonymous TypeToken subclass captures List<UserComment> at runtime; a raw
                // List.class would make Gson build untyped maps for the elements.
                onSucceed(new Gson().fromJson(new Gson().toJson(bean.getData()), new TypeToken<List<UserComment>>() {
                }.getType()));
            }
        });
    }

    @Override
    public void onSucceed(List<UserComment> t) {

    }

    @Override
    public void onFails(String msg) {

    }
}
