/*
 * Requests the cloud file list with a GET through HttpClient.HttpGetWithHeader and hands the
 * parsed List<OSSFile> to onSucceed. execute() starts the request. The callback sends a transport
 * exception's message, or the server message when the response code is nonzero, to onFails.
 */
package com.solrinor.masterhlrecord.executor.cloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.OSSFile;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.List;

/**
 * Fetches the signed-in user's cloud-space files.
 */
public class RequestCloudFile implements IExecutor<List<OSSFile>> {

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader("https://api.recorder.example/cloud/list", Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response bean) {
                if (bean.getCode() != 0) {
                    onFails(bean.getMsg());
                    return;
                }
                // Writing getData() back to JSON and parsing it with a TypeToken turns it into a
                // typed List<OSSFile>; a null data field yields null.
                String json = new Gson().toJson(bean.getData());
                onSucceed(new Gson().fromJson(json, new TypeToken<List<OSSFile>>() {
                }.getType()));
            }
        });
    }

    @Override
    public void onSucceed(List<OSSFile> t) {

    }

    @Override
    public void onFails(String msg) {

    }
}
