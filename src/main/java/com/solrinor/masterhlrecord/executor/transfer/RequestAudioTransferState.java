/*
 * Sends a parameterless GET through HttpGetWithHeader and reads the reply data as a list of
 * VoiceTask with their states. Because it holds no fields, an instance may run execute() again for
 * a newer list. A transport error or a non-zero code goes to onFails, and code 0 always ends in
 * onSucceed.
 */
package com.solrinor.masterhlrecord.executor.transfer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the transcription tasks with their current state and passes them on as a list that is
 * never null.
 */
public class RequestAudioTransferState implements IExecutor<List<VoiceTask>> {

    public RequestAudioTransferState() {
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader("https://api.recorder.example/voice/getAudioTransferState", Response.class, new HttpCallback<Response>() {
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
                // Writing the data back to JSON and parsing it with a TypeToken gives real
                // VoiceTask elements. A plain List.class would leave each element a map.
                List<VoiceTask> list = new Gson().fromJson(new Gson().toJson(result.getData()), new TypeToken<List<VoiceTask>>() {
                }.getType());
                // Null data is passed on as an empty list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                onSucceed(list);
            }
        });
    }

    /**
     * Empty here; override it to read the states.
     */
    @Override
    public void onSucceed(List<VoiceTask> list) {

    }

    @Override
    public void onFails(String msg) {

    }
}
