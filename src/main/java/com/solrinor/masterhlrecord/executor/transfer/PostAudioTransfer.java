/*
 * Uploads the file with OkHttpUtils under the form field "file", sending the stored username and
 * token as headers, and binds the reply to a VoiceTask. Nothing is sent until execute(). A failed
 * call or a non-zero code goes to onFails, so the server messages named above reach the caller
 * there. Code 0 reaches onSucceed.
 */
package com.solrinor.masterhlrecord.executor.transfer;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Uploads an audio file for transcription and delivers the created VoiceTask. "size fail" means
 * the cloud space is full, "duration" that the transcription time is used up.
 */
public class PostAudioTransfer implements IExecutor<VoiceTask> {

    /**
     * The name the upload carries as its file name; it need not match the name of file on disk.
     */
    private String filename;
    private File file;

    public PostAudioTransfer(String filename, File file) {
        this.filename = filename;
        this.file = file;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // Each timeout is 3000000 ms, i.e. 50 minutes, for connecting, reading and writing alike.
        OkHttpUtils.post()
                .url("https://api.recorder.example/voice/audioTransfer")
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
                        // Round-trips the data through JSON to bind it to VoiceTask; null data
                        // yields a null task.
                        VoiceTask task = new Gson().fromJson(new Gson().toJson(data.getData()), VoiceTask.class);
                        onSucceed(task);
                    }
                });
    }

    @Override
    public void onSucceed(VoiceTask task) {

    }

    @Override
    public void onFails(String msg) {

    }
}
