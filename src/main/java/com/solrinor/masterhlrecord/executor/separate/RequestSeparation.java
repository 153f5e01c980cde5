/*
 * Loads the list of Separate entries with a GET through HttpGetWithHeader and hands them to
 * onSucceed as a typed list. The response goes to onFails on a transport error or a nonzero code.
 * Otherwise its payload is converted through JSON, and a missing list is replaced by an empty one.
 */
package com.solrinor.masterhlrecord.executor.separate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.Separate;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class RequestSeparation implements IExecutor< List<Separate> > {


    public RequestSeparation( ) {

    }

    public void execute() {
        requestdata();
    }

    private void requestdata() {

        HttpClient.HttpGetWithHeader("https://api.recorder.example/audio/getSeparation", Response.class, new HttpCallback<Response>() {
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
                // The TypeToken keeps the element type Separate, so elements become Separate
                // objects and not generic maps.
                String json = new Gson().toJson(result.getData());
                List<Separate> list = new Gson().fromJson(json, new TypeToken<List<Separate>>() {
                }.getType());
                // Gson parses "null" to null, so this check makes onSucceed receive a non-null
                // list that may be empty.
                if( list == null ){
                    list = new ArrayList<>( );
                }
                onSucceed(list);
            }
        });
    }

    @Override
    public void onSucceed(List<Separate> list) {

    }

    @Override
    public void onFails(String msg) {

    }

}
