/*
 * Fetches the denoise tasks with a single GET and converts the response data into a List<Dnoise>
 * by round-tripping it through Gson. Transport exceptions and nonzero response codes go to onFails
 * with their message; otherwise onSucceed receives the list.
 */
package com.solrinor.masterhlrecord.executor.jz;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.Dnoise;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the denoise tasks and passes them on as a list that is never null.
 */
public class RequestDnoise implements IExecutor<List<Dnoise>> {

    public RequestDnoise() {
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader("https://api.recorder.example/audio/getDnoise", Response.class, new HttpCallback<Response>() {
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
                // The anonymous TypeToken subclass keeps the element type at runtime, so the
                // elements are parsed as Dnoise objects and not as generic maps.
                List<Dnoise> list = new Gson().fromJson(new Gson().toJson(result.getData()), new TypeToken<List<Dnoise>>() {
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
    public void onSucceed(List<Dnoise> list) {

    }

    @Override
    public void onFails(String msg) {

    }
}
