/*
 * Requests the getAll endpoint with a GET and delivers the reply as a list of MainRecord. The
 * HttpCallback sends a transport error or a nonzero response code to onFails, and a zero code to
 * onSucceed with the parsed list.
 */
package com.solrinor.masterhlrecord.executor.mainrecord;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class RequestMainRecord implements IExecutor<List<MainRecord>> {

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        HttpClient.HttpGetWithHeader("https://api.recorder.example/main/getAll", Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                // A nonzero code means failure, and the server's msg is passed on instead of any
                // data.
                if (response.getCode() != 0) {
                    onFails(response.getMsg());
                    return;
                }
                String json = new Gson().toJson(response.getData());
                // The TypeToken keeps the generic element type, so Gson builds MainRecord objects
                // rather than untyped maps.
                List<MainRecord> mainlist = new Gson().fromJson(json, new TypeToken<List<MainRecord>>() {}.getType());
                // When data is absent, toJson yields "null" and fromJson returns null; this turns
                // that into an empty list so onSucceed never receives null.
                if (mainlist == null) mainlist = new ArrayList<>();
                onSucceed(mainlist);
            }
        });

    }

    @Override
    public void onFails(String msg) {

    }

    @Override
    public void onSucceed(List<MainRecord> object) {
    }
}
