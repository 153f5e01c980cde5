/*
 * Sends one form POST carrying the two constructor values, with the stored username and token as
 * headers, and reports through onSucceed or onFails. A transport error hands over the exception
 * message and a nonzero result code hands over the server message. Code 0 also hands over the
 * server message, and no data is read. Each execute call sends a new request with the same values.
 */
package com.solrinor.masterhlrecord.executor.user;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Posts a feedback (its type and text) to feedback/add; success passes on the server message.
 */
public class PostFeedBack implements IExecutor<String> {

    private String type;
    private String content;

    public PostFeedBack(String type, String content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // The username and token are read when the request is built, not when the object is made,
        // so they follow whatever is stored at execute time.
        OkHttpUtils.post()
                .url("https://api.recorder.example/feedback/add")
                .addParams("type", type)
                .addParams("content", content)
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .build()
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response, int i) {
                        if (response.getCode() != 0) {
                            onFails(response.getMsg());
                            return;
                        }
                        onSucceed(response.getMsg());
                    }
                });
    }

    @Override
    public void onSucceed(String msg) {

    }

    @Override
    public void onFails(String msg) {

    }
}
