/*
 * Looks up one denoise task by uid with a GET and converts the response data into a Dnoise.
 * Control runs from execute() through requestdata() into the HTTP callback. That callback routes
 * transport exceptions, nonzero response codes and empty data to onFails, and only a parsed object
 * to onSucceed.
 */
package com.solrinor.masterhlrecord.executor.jz;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Dnoise;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

/**
 * Fetches one denoise task by uid and delivers it as a Dnoise.
 */
public class GetDnoiseUid implements IExecutor<Dnoise> {

    private String uid;

    public GetDnoiseUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/audio/getDnoiseUid" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response result) {
                if (result.getCode() != 0) {
                    onFails(result.getMsg());
                    return;
                }
                // Round-tripping getData() through JSON maps whatever object Response holds onto
                // the Dnoise fields; JSON keys with no matching field are ignored by Gson.
                Dnoise dnoise = new Gson().fromJson(new Gson().toJson(result.getData()), Dnoise.class);
                // Null data parses to null and is reported as a failure, so onSucceed never gets null.
                if (dnoise == null) {
                    // A fixed message replaces the server text here, since the response code was 0
                    // and getMsg() is not consulted.
                    onFails("获取失败!");
                    return;
                }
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
