/*
 * Requests one HbDto from the dispatch endpoint, chosen by the type given at construction. The
 * type goes into a query parameter map that is appended to the URL. The reply is checked for code
 * 0 before its payload is converted to an HbDto and passed to onSucceed. Any other outcome goes to
 * onFails with a message.
 */
package com.solrinor.masterhlrecord.executor.product;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.HbDto;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;

public class HbGet implements IExecutor< HbDto > {

    /**
     * Sent as the "type" query parameter, so for example 2 becomes the string "2".
     */
    private int type;

    public HbGet( int type) {
        this.type = type;
    }

    public void execute() {
        requestdata();
    }

    private void requestdata( ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(this.type));
        HttpClient.HttpGetWithHeader("https://api.recorder.example/hb/dispatchHb" + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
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
                // Serializing then parsing turns whatever structure getData holds into an HbDto. A
                // null payload yields a null dto, which is still passed on.
                String json = new Gson().toJson(result.getData());
                HbDto dto = new Gson( ).fromJson(json,HbDto.class);
                onSucceed(dto);
            }
        });
    }

    @Override
    public void onSucceed( HbDto dto){

    }

    @Override
    public void onFails(String msg){

    }

}
