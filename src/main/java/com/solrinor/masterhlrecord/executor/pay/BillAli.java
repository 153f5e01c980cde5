/*
 * Sends a GET to the alibill endpoint with the stored user's username and a caller-supplied type.
 * When the code is 0 it hands the whole Response to onSucceed, leaving the data payload unparsed.
 * A nonzero code passes the server message to onFails, and a transport error passes the exception
 * message there.
 */
package com.solrinor.masterhlrecord.executor.pay;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class BillAli implements IExecutor<Response> {

    /**
     * Passed through unchanged as request parameter "type".
     */
    private String type;

    public BillAli(String type) {
        this.type = type;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        Map<String, String> param = new HashMap<>();
        // The username is read from the stored user each time requestdata runs, not captured at
        // construction.
        param.put("username", SharedPreferencesUtil.getUser().getUsername());
        param.put("type",type);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/pay/alibill" + Tool.getParamsStr(param), Response.class,
                new HttpCallback<Response>() {

                    @Override
                    public void onFail(Exception e) {
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Response response) {
                        // Zero is the only success code; the whole Response, not just its data,
                        // goes to onSucceed.
                        if (response.getCode() != 0) {
                            onFails(response.getMsg());
                            return;
                        }
                        onSucceed(response);
                    }
                });

    }

    @Override
    public void onFails(String msg) {

    }

    @Override
    public void onSucceed(Response object) {
    }
}
