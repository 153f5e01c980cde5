/*
 * Fetches one Separate by uid with a GET through HttpGetWithHeader. The uid from the constructor
 * goes into the query string. After a zero code the payload is converted into a Separate. A
 * missing result is treated as a failure, so onSucceed only ever receives a non-null object.
 */
package com.solrinor.masterhlrecord.executor.separate;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.Separate;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

public class GetSeparationUid implements IExecutor<Separate> {

    private String uid;

    public GetSeparationUid(String uid) {
        this.uid = uid;
    }

    public void execute( ) {
        requestdata();
    }

    private void requestdata( ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/audio/getSeparationUid" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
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
                // The JSON round trip converts the untyped payload into a Separate. A null payload
                // serializes to "null" and parses back to null.
                Separate sep = new Gson( ).fromJson(new Gson ( ).toJson(result.getData()), Separate.class);
                if( sep == null ){
                    // A null result with code 0 is reported through onFails with a fixed message
                    // instead of passing null on.
                    onFails("获取失败!");
                    return;
                }
                onSucceed(sep);
            }
        });
    }

    @Override
    public void onSucceed(Separate sep) {

    }

    @Override
    public void onFails(String msg) {

    }

}
