/*
 * Sends one GET. On a zero code it converts the data to a list of AudioGet through a Gson round
 * trip. Errors and nonzero codes go to onFails with the exception's or the server's message. The
 * hooks are empty, so only overriding code gets the list.
 */
package com.solrinor.masterhlrecord.executor.audioget;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.AudioGet;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the audio extraction tasks and passes them on as a list that is never null.
 */
public class RequestAudioGet implements IExecutor<List<AudioGet>> {

    public RequestAudioGet() {
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader("https://api.recorder.example/audio/getAudioGet", Response.class, new HttpCallback<Response>() {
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
                // The TypeToken keeps the element type, which erasure would otherwise lose. For
                // example, null data serializes to the text null and parses back as a null list,
                // which the check below replaces.
                List<AudioGet> list = new Gson().fromJson(new Gson().toJson(result.getData()), new TypeToken<List<AudioGet>>() {
                }.getType());
                // Null data is passed on as an empty list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                onSucceed(list);
            }
        });
    }

    @Override
    public void onSucceed(List<AudioGet> list) {

    }

    @Override
    public void onFails(String msg) {

    }
}
