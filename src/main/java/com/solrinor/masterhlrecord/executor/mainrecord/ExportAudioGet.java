/*
 * Sends the uid as the only query parameter of a GET and parses the response data into a
 * MainRecord. execute() hands off to requestdata(). Its callback passes transport exceptions and
 * nonzero codes to onFails and the parsed record to onSucceed.
 */
package com.solrinor.masterhlrecord.executor.mainrecord;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

/**
 * Exports the audio extracted from a video into the main records and delivers the new MainRecord.
 */
public class ExportAudioGet implements IExecutor<MainRecord> {

    private String uid;

    public ExportAudioGet(String uid) {
        this.uid = uid;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/audio/exportAudioGet" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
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
                // Gson re-reads the serialized data as a MainRecord and skips keys that match no
                // field. Null data yields a null record that is still passed to onSucceed.
                MainRecord main = new Gson().fromJson(new Gson().toJson(result.getData()), MainRecord.class);
                onSucceed(main);
            }
        });
    }

    @Override
    public void onSucceed(MainRecord main) {

    }

    @Override
    public void onFails(String msg) {

    }
}
