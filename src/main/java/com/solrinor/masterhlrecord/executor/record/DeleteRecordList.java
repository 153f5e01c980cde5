/*
 * Deletes several records in one GET sent through HttpGetWithHeader. The uid list given at
 * construction is encoded as a JSON array string and sent as the uidstr query parameter. A zero
 * response code hands the payload, turned into text, to onSucceed. Errors and other codes go to
 * onFails.
 */
package com.solrinor.masterhlrecord.executor.record;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;
import java.util.List;

public class DeleteRecordList implements IExecutor<String> {

    private List<String> uids;

    public DeleteRecordList(List<String> uids) {
        this.uids = uids;
    }

    public void execute() {
        requestdata();
    }

    private void requestdata( ) {
        HashMap<String, String> params = new HashMap<>();
        // Gson renders the list as a JSON array, for example a and b become ["a","b"]. An empty
        // list gives [] and a null list gives null.
        String uidstr = new Gson().toJson(this.uids);
        params.put("uidstr", uidstr);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/record/deleteRecord" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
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
                // Concatenating with an empty string turns a null payload into the text "null"
                // rather than throwing.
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
