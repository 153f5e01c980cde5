/*
 * Deletes several separation records in one GET through HttpGetWithHeader. The uids are packed
 * into a JSON array string and sent as the uidstr query parameter, the same scheme
 * DeleteRecordList uses for records. Success passes the payload as text to onSucceed, and failures
 * reach onFails.
 */
package com.solrinor.masterhlrecord.executor.separate;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;
import java.util.List;

public class DeleteSeparationList implements IExecutor<String> {

    private List<String> uids;

    public DeleteSeparationList(List<String> uids) {
        this.uids = uids;
    }

    public void execute() {
        requestdata();
    }

    private void requestdata( ) {
        HashMap<String, String> params = new HashMap<>();
        // For example, uids u1 and u2 travel as the single parameter value ["u1","u2"] rather than
        // as repeated uid parameters.
        String uidstr = new Gson().toJson(this.uids);
        params.put("uidstr", uidstr);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/audio/deleteSeparationList" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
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
                // A null payload becomes the text "null".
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
