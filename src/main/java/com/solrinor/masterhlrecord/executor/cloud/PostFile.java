/*
 * Builds a multipart POST with the file under the form field "file", the folder as a form
 * parameter, and the stored username and token as headers. A zero code passes the data to
 * onSucceed as text; any other outcome goes to onFails. Both hooks are empty, so only an
 * overriding caller sees the result.
 */
package com.solrinor.masterhlrecord.executor.cloud;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Uploads a file into a cloud folder as a multipart POST and reports the response data (the stored
 * file's URL) as text. "size fail" means the cloud space is full.
 */
public class PostFile implements IExecutor<String> {

    /**
     * Sent as the folder form parameter next to the file part.
     */
    private String folder;
    /**
     * The name sent for the upload part, given separately from the File, so it need not match the
     * name on disk.
     */
    private String filename;
    private File file;

    public PostFile(String folder, String filename, File file) {
        this.folder = folder;
        this.filename = filename;
        this.file = file;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // Missing preferences send empty headers rather than failing locally. The connect, read
        // and write timeouts are each 3000000 ms, which is 50 minutes.
        OkHttpUtils.post()
                .url("https://api.recorder.example/cloud/upload")
                .addFile("file", filename, file)
                .addParams("folder", folder)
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
                        // Null data becomes the text null instead of a URL.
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
