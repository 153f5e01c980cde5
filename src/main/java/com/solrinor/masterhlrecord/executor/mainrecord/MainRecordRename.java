/*
 * Renames a main record by sending its uid and the new name as query parameters of a GET. It
 * reports the response data as text to onSucceed, or the exception or server message to onFails.
 */
package com.solrinor.masterhlrecord.executor.mainrecord;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

/**
 * Renames one main record and reports the response data as text.
 */
public class MainRecordRename implements IExecutor<String> {

    private String uid;
    private String name;

    public MainRecordRename(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // Both values go into one map, which Tool.getParamsStr turns into the text appended to the
        // URL.
        params.put("name", name);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/main/rename" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response result) {
                // Only code 0 counts as success.
                if (result.getCode() != 0) {
                    onFails(result.getMsg());
                    return;
                }
                // Concatenation turns the data into text; null data becomes "null".
                onSucceed("" + result.getData());
            }
        });
    }

    @Override
    public void onSucceed(String text) {

    }

    @Override
    public void onFails(String msg) {

    }
}
