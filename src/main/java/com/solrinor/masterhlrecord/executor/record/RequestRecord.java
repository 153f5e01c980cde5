/*
 * Fetches records with a GET sent through HttpGetWithHeader and delivers them as a List<Record>.
 * Nonzero codes and transport errors go to onFails with a message. On success the payload is
 * converted through JSON into typed records.
 */
package com.solrinor.masterhlrecord.executor.record;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.Record;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class RequestRecord implements IExecutor< List<Record> > {


    public RequestRecord( ) {

    }

    public void execute() {
        requestdata();
    }

    private void requestdata() {

        HttpClient.HttpGetWithHeader("https://api.recorder.example/record/getRecord", Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response result) {
                int code = result.getCode();
                if (code != 0) {
                    onFails(result.getMsg());
                    return;
                }
                // Serializing the untyped payload again and parsing it with a TypeToken yields
                // Record elements rather than generic maps.
                String json = new Gson().toJson(result.getData());
                List<Record> list = new Gson().fromJson(json, new TypeToken<List<Record>>() {
                }.getType());
                // A null payload parses to null. Replacing it with an empty list means onSucceed
                // never receives null from this path.
                if( list == null ){
                    list = new ArrayList<>( );
                }
                onSucceed(list);
            }
        });
    }

    @Override
    public void onSucceed(List<Record> list) {

    }

    @Override
    public void onFails(String msg) {

    }

}
