/*
 * Uploads one audio file as a multipart POST through OkHttpUtils and parses the response data into
 * a Dnoise. The processing type goes as a form field, and the stored username and token go as
 * headers. execute() only starts the upload. The result arrives later in the JsonCallback, which
 * sends exceptions and nonzero codes to onFails.
 */
package com.solrinor.masterhlrecord.executor.jz;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Dnoise;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Uploads an audio file for denoise (type 1), gain (2) or both (0) and delivers the created
 * Dnoise. "size fail" means the cloud space is full.
 */
public class PostAudioDnoise implements IExecutor<Dnoise> {

    /**
     * Sent as the form field "type" in decimal text, e.g. 2 becomes "2".
     */
    private int type;
    private String filename;
    private File file;

    public PostAudioDnoise(int type, String filename, File file) {
        this.type = type;
        this.filename = filename;
        this.file = file;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // Credentials are read from SharedPreferencesUtil when the request is built, with blank
        // defaults when absent. Each timeout is 3000000 ms, i.e. 50 minutes, which keeps long
        // uploads of large files from timing out.
        OkHttpUtils.post()
                .url("https://api.recorder.example/audio/denoise")
                .addFile("file", filename, file)
                .addParams("type", type + "")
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
                        // A null data field parses to null, which is passed on to onSucceed
                        // unchanged.
                        Dnoise dnoise = new Gson().fromJson(new Gson().toJson(data.getData()), Dnoise.class);
                        onSucceed(dnoise);
                    }
                });
    }

    @Override
    public void onSucceed(Dnoise dnoise) {

    }

    @Override
    public void onFails(String msg) {

    }
}
