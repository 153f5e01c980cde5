/*
 * Uploads the file through OkHttpUtils as form field "file", with the stored username and token as
 * headers, then binds the reply to a Transformat. The constructor only stores the name and file,
 * and execute() sends them. A failed call or a non-zero code goes to onFails with its message,
 * including the server text named above. Code 0 goes to onSucceed.
 */
package com.solrinor.masterhlrecord.executor.transformat;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.Transformat;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Uploads a converted audio file and delivers the created Transformat, whose result is the URL of
 * the stored file. "size fail" means the cloud space is full.
 */
public class PostAudioTransformat implements IExecutor<Transformat> {

    /**
     * Sent as the upload's file name, independent of the name of file on disk.
     */
    private String filename;
    private File file;

    public PostAudioTransformat(String filename, File file) {
        this.filename = filename;
        this.file = file;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // The connect, read and write timeouts are each 3000000 ms, which is 50 minutes.
        OkHttpUtils.post()
                .url("https://api.recorder.example/audio/addTransformat")
                .addFile("file", filename, file)
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .build()
                .connTimeOut(3000000)
                .readTimeOut(3000000)
                .writeTimeOut(3000000)
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onResponse(Response data, int id) {
                        if (data.getCode() != 0) {
                            onFails(data.getMsg());
                            return;
                        }
                        // Round-trips the data through JSON to bind it to Transformat; null data
                        // gives onSucceed null.
                        Transformat transformat = new Gson().fromJson(new Gson().toJson(data.getData()), Transformat.class);
                        onSucceed(transformat);
                    }
                });
    }

    @Override
    public void onSucceed(Transformat transformat) {

    }

    @Override
    public void onFails(String msg) {

    }
}
