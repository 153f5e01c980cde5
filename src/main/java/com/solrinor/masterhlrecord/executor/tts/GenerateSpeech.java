/*
 * Works in two steps. First it posts the text and voice settings with the stored username and
 * token as headers. Then, on code 0, it downloads the returned URL to outPath through HttpClient.
 * onSucceed is called only when both steps work. A failed POST, a non-zero code or a failed
 * download each go to onFails with the exception or server message.
 */
package com.solrinor.masterhlrecord.executor.tts;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.hc;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Has the server read a text aloud (speaker, speed, volume, pitch), saves the speech to outPath
 * and delivers the hc record. "size fail" means the cloud space is full.
 */
public class GenerateSpeech implements IExecutor<hc> {

    private String text;
    /**
     * Sent as form field "spearName". Like speed, volume and pitch, it is passed as a string with
     * no check here.
     */
    private String spearName;
    private String speed;
    private String volume;
    private String pitch;
    /**
     * The full target path. The download writes into its parent directory under its last name
     * part, e.g. "/data/tts/a.mp3" gives directory "/data/tts" and file "a.mp3".
     */
    private String outPath;

    public GenerateSpeech(String text, String spearName, String speed, String volume, String pitch, String outPath) {
        this.text = text;
        this.spearName = spearName;
        this.speed = speed;
        this.volume = volume;
        this.pitch = pitch;
        this.outPath = outPath;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        OkHttpUtils.post()
                .url("https://api.recorder.example/text/speech")
                .addParams("text", text)
                .addParams("spearName", spearName)
                .addParams("speed", speed)
                .addParams("volume", volume)
                .addParams("pitch", pitch)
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
                        // Binds the data to hc by a JSON round-trip; getUrl() on the result gives
                        // the address downloaded below.
                        hc speech = new Gson().fromJson(new Gson().toJson(data.getData()), hc.class);
                        // The speech is saved to outPath before onSucceed, so the caller finds it there.
                        File out = new File(outPath);
                        HttpClient.downloadFile(speech.getUrl(), out.getParent(), out.getName(), new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                                // A failed download also ends in onFails, even though the server
                                // already answered the request with code 0.
                                onFails(e.getMessage());
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The record parsed before the download is passed on; the
                                // downloaded File itself is not.
                                onSucceed(speech);
                            }
                        });
                    }
                });
    }

    @Override
    public void onSucceed(hc speech) {

    }

    @Override
    public void onFails(String msg) {

    }
}
