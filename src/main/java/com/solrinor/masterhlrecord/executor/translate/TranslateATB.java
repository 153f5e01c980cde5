/*
 * Posts the text and both language codes as form fields, with the stored username and token as
 * headers, and hands on the reply itself. Nothing is sent until execute(). A failed call or a
 * non-zero code goes to onFails. The Response given to onSucceed therefore always has code 0, and
 * the caller must check its data.
 */
package com.solrinor.masterhlrecord.executor.translate;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Translates a text from one language code to another and passes on the whole Response; its data
 * is the translation, or null when the languages cannot be used.
 */
public class TranslateATB implements IExecutor<Response> {

    private String text;
    private String from;
    private String to;

    public TranslateATB(String text, String from, String to) {
        this.text = text;
        this.from = from;
        this.to = to;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        OkHttpUtils.post()
                .url("https://api.recorder.example/transfer/atb")
                .addParams("text", text)
                .addParams("from", from)
                .addParams("to", to)
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .build()
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Passes the exception's message only; it can be null.
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onResponse(Response data, int id) {
                        if (data.getCode() != 0) {
                            onFails(data.getMsg());
                            return;
                        }
                        // The whole Response is passed unchanged, so getData() may be null even on
                        // success.
                        onSucceed(data);
                    }
                });
    }

    /**
     * Empty here; override it to read the translation.
     */
    @Override
    public void onSucceed(Response response) {

    }

    @Override
    public void onFails(String msg) {

    }
}
