/*
 * Fetches the VIP record history through the header-carrying GET and hands the entries to
 * onSucceed as a List of VipRecord. There is no constructor state and no query parameters. A zero
 * result code leads to a Gson round trip with a TypeToken, and any other code or a transport error
 * leads to onFails.
 */
package com.solrinor.masterhlrecord.executor.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.VipRecord;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.List;

public class VipRecordHistory implements IExecutor<List<VipRecord>> {



    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        HttpClient.HttpGetWithHeader("https://service.recorder.example/vip/history", Response.class, new HttpCallback<Response>() {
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
                // The data is first written back to a JSON string so that it can be read again
                // with the full generic list type.
                String json = new Gson().toJson(bean.getData());
                // A TypeToken keeps VipRecord as the element type at runtime, so each entry is
                // built as a VipRecord rather than as a generic map.
                onSucceed(new Gson().fromJson(json, new TypeToken<List<VipRecord>>() {
                }.getType()));

            }
        });
    }

    @Override
    public void onSucceed(List<VipRecord> t) {

    }

    @Override
    public void onFails(String msg) {

    }
}
