/*
 * Posts the video URL as a form parameter, along with the stored username and token headers. A
 * zero-code reply is turned into an AudioGet for onSucceed; transport errors and nonzero codes go
 * to onFails. Unlike the file upload, it sets no timeouts of its own. The hooks are empty here.
 */
package com.solrinor.masterhlrecord.executor.audioget;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.AudioGet;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Asks the server to extract the audio behind a video URL and delivers the created AudioGet.
 */
public class PostAudioGetUrl implements IExecutor<AudioGet> {

    private String url;

    public PostAudioGetUrl(String url) {
        this.url = url;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // Stored values default to empty strings, so a signed-out user still sends the request,
        // with blank headers.
        OkHttpUtils.post()
                .url("https://api.recorder.example/audio/getVideoWavFromUrl")
                .addParams("url", url)
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .build()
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
                        // Writing the data back to JSON and parsing it as AudioGet maps its keys
                        // onto the bean's fields; null data yields a null AudioGet.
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
