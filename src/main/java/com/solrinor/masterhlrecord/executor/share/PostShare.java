/*
 * Posts url, duration and name as form fields, with the stored username and token as headers, and
 * passes the reply data on as a string. The fields are fixed at construction, and nothing is sent
 * until execute(). A failed call or a non-zero code goes to onFails, and code 0 goes to onSucceed.
 */
package com.solrinor.masterhlrecord.executor.share;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Creates a share link for a recording (its file URL, duration and name) and reports the link as
 * text.
 */
public class PostShare implements IExecutor<String> {

    private String url;
    /**
     * Sent as text exactly as given; no format is checked here.
     */
    private String duration;
    private String name;

    public PostShare(String url, String duration, String name) {
        this.url = url;
        this.duration = duration;
        this.name = name;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        OkHttpUtils.post()
                .url("https://api.recorder.example/share/addShare")
                .addParams("url", url)
                .addParams("duration", duration)
                .addParams("name", name)
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .build()
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors pass only the exception message, which can be null.
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onResponse(Response data, int id) {
                        if (data.getCode() != 0) {
                            onFails(data.getMsg());
                            return;
                        }
                        // String concatenation turns the data into text whatever its type. Null
                        // data becomes the four letters "null", not an empty string.
                        onSucceed("" + data.getData());
                    }
                });
    }

    @Override
    public void onSucceed(String text) {

    }

    @Override
    public void onFails(String msg) {

    }
}
