/*
 * Builds the POST with OkHttpUtils and turns the reply into a MainRecord. The stored username and
 * token go as headers, and they are empty strings when none are saved. Nothing is sent until
 * execute(). A failed call or a reply code other than 0 ends in onFails with the exception or
 * server message, and only code 0 reaches onSucceed.
 */
package com.solrinor.masterhlrecord.executor.mainrecord;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.net.URLEncoder;

import okhttp3.Call;

/**
 * Uploads a file under the given filename together with the recognised text as a multipart POST,
 * and hands the MainRecord built from the reply to onSucceed.
 */
public class PostAddNTransfer implements IExecutor<MainRecord> {

    private String filename;
    private File file;
    private String result;

    public PostAddNTransfer(String filename, File file, String result) {
        this.filename = filename;
        this.file = file;
        this.result = result;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // The text is URL-encoded before sending, so spaces arrive as '+' and other special
        // characters as %XX escapes. The connect, read and write timeouts are each 3000000 ms,
        // i.e. 50 minutes.
        OkHttpUtils.post()
                .url("https://api.recorder.example/main/addNTransfer")
                .addFile("file", filename, file)
                .addParams("result", URLEncoder.encode(result))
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
                        // Round-trips the data through JSON to bind it to MainRecord; null data
                        // arrives at onSucceed as null.
                        MainRecord main = new Gson().fromJson(new Gson().toJson(data.getData()), MainRecord.class);
                        onSucceed(main);
                    }
                });
    }

    @Override
    public void onSucceed(MainRecord main) {

    }

    @Override
    public void onFails(String msg) {

    }
}
