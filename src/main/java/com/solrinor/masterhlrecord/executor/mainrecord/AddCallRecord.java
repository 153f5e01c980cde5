/*
 * Uploads a recorded call as a multipart POST and parses the response data into a MainRecord. The
 * call id goes as a form field, and the stored username and token go as headers. execute() starts
 * the request and returns. The JsonCallback later delivers either the record to onSucceed or an
 * error text to onFails.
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

import okhttp3.Call;

/**
 * Uploads a call recording into the main records (the manual save of a call whose automatic save
 * failed) and delivers the created MainRecord. "size fail" means the cloud space is full.
 */
public class AddCallRecord implements IExecutor<MainRecord> {

    private String callid;
    private String filename;
    /**
     * Uploaded under the part name "file"; filename is the name sent with that part, which can
     * differ from the file's name on disk.
     */
    private File file;

    public AddCallRecord(String callid, String filename, File file) {
        this.callid = callid;
        this.filename = filename;
        this.file = file;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // Each timeout is 3000000 ms, which is 50 minutes. The credentials come from
        // SharedPreferencesUtil when the request is built, with blank defaults.
        OkHttpUtils.post()
                .url("https://api.recorder.example/main/addCallRecord")
                .addFile("file", filename, file)
                .addParams("callid", callid)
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
                        // A null data field parses to null and is handed to onSucceed as is.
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
