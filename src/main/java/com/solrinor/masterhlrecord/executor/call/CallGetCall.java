/*
 * Sends the id as the callid GET parameter and, on a zero code, maps the data onto a CallTask
 * through a Gson round trip for onSucceed. Transport errors and nonzero codes go to onFails. The
 * hooks are empty, so only overriding code sees the task.
 */
package com.solrinor.masterhlrecord.executor.call;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.CallTask;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

/**
 * Fetches a call by its call id (or its binding uid); call_state 2 means the call ended.
 */
public class CallGetCall implements IExecutor<CallTask> {

    /**
     * Sent unchanged as the callid parameter each time execute runs.
     */
    private String callid;

    public CallGetCall(String callid) {
        this.callid = callid;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("callid", callid);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/call/getCall" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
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
                // Null data parses to null, so onSucceed may receive a null CallTask.
                CallTask task = new Gson().fromJson(new Gson().toJson(result.getData()), CallTask.class);
                onSucceed(task);
            }
        });
    }

    @Override
    public void onSucceed(CallTask task) {

    }

    @Override
    public void onFails(String msg) {

    }
}
