/*
 * Sends a GET to the wxvip endpoint carrying the stored username and the given type. When the
 * response code is 0 the full Response goes to onSucceed, with the data payload unparsed. A
 * nonzero code passes the server's msg to onFails, and a transport error passes the exception's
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

public class VipWx implements IExecutor<Response> {

    /**
     * Forwarded unchanged as request parameter "type".
     */
    private String type;

    public VipWx(String type) {
        this.type = type;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        Map<String,String> param =new HashMap<>();
        // The username is read from the stored user each time the request is built, not when the
        // object is created.
        param.put("username", SharedPreferencesUtil.getUser().getUsername());
        param.put("type",type);
        HttpClient.HttpGetWithHeader("https://api.recorder.example/pay/wxvip" + Tool.getParamsStr(param), Response.class,
                new HttpCallback<Response>() {

                    @Override
                    public void onFail(Exception e) {
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Response response) {
                        // Only a zero code reaches onSucceed; every other code stops here with the
                        // server's msg sent to onFails.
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
