/*
 * Builds a multipart POST with the file under the form field "file" and the stored username and
 * token as headers. A zero-code reply is mapped onto an AudioGet for onSucceed; any other outcome
 * goes to onFails. Both hooks are empty, so only an overriding caller sees the result.
 */
package com.solrinor.masterhlrecord.executor.audioget;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.AudioGet;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Uploads a video file to extract its audio and delivers the created AudioGet, whose resultUrl is
 * the extracted audio. "size fail" means the cloud space is full.
 */
public class PostAudioGetLocal implements IExecutor<AudioGet> {

    /**
     * The name sent for the upload part, given separately from the File, so it need not match the
     * name on disk.
     */
    private String filename;
    private File file;

    public PostAudioGetLocal(String filename, File file) {
        this.filename = filename;
        this.file = file;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // Missing preferences send empty username and token headers rather than failing locally.
        // The connect, read and write timeouts are each 3000000 ms, which is 50 minutes.
        OkHttpUtils.post()
                .url("https://api.recorder.example/audio/getVideoWav")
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
                        // e.getMessage() can be null, so onFails may receive null.
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onResponse(Response data, int id) {
                        if (data.getCode() != 0) {
                            onFails(data.getMsg());
                            return;
                        }
                        // The data is written back to JSON and parsed as AudioGet. Null data
                        // becomes the JSON text null and parses to null, so onSucceed can receive
                        // null.
                        AudioGet audioGet = new Gson().fromJson(new Gson().toJson(data.getData()), AudioGet.class);
                        onSucceed(audioGet);
                    }
                });
    }

    @Override
    public void onSucceed(AudioGet audioGet) {

    }

    @Override
    public void onFails(String msg) {

    }
}
