/*
 * Uploads an audio file as a multipart POST and returns the server's Record. The body carries the
 * file under the field name "file" plus the numeric type. The headers carry the stored username
 * and token, read when the request is built. JsonCallback parses the body into a Response. A zero
 * code then yields a typed Record for onSucceed, and anything else goes to onFails.
 */
package com.solrinor.masterhlrecord.executor.record;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Record;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

public class PostAudioRecord implements IExecutor<Record> {

    private String filename;
    private File file;
    private int type;

    public PostAudioRecord(String filename, File file, int type) {
        super();
        this.filename = filename;
        this.file = file;
        this.type = type;
    }

    public void execute() {
        requestdata();
    }

    private void requestdata() {
        OkHttpUtils.post().url("https://api.recorder.example/record/add").addFile("file", filename ,file)
                .addParams("type", type+"")
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .build().execute(new JsonCallback<Response>(Response.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFails(e.getMessage());
            }

            @Override
            public void onResponse(Response data, int id) {
                int code = data.getCode();
                if (code != 0) {
                    onFails(data.getMsg());
                    return;
                }
                Record record = new Gson( ).fromJson(new Gson( ).toJson(data.getData()), Record.class);
                onSucceed(record);
            }
        });
    }

    @Override
    public void onSucceed(Record record) {

    }

    @Override
    public void onFails(String msg) {

    }

}
