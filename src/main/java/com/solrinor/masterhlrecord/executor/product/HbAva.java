/*
 * Asks the server over a GET sent through HttpGetWithHeader and turns the reply into a boolean.
 * execute starts the request. The callback sends transport errors and nonzero response codes to
 * onFails, and sends the payload to onSucceed when the code is zero.
 */
package com.solrinor.masterhlrecord.executor.product;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

public class HbAva implements IExecutor<Boolean> {

    public HbAva( ) {
    }

    public void execute( ){
        requestdata( );
    }

    private void requestdata( ){
        HttpClient.HttpGetWithHeader("https://api.recorder.example/hb/ava",Response.class, new HttpCallback<Response>( ){
            @Override
            public void onFail(Exception e){
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response result){
                int code = result.getCode( );
                if( code != 0 ){
                    onFails(result.getMsg( ));
                    return;
                }
                // The double cast unboxes the payload. A payload that is not a Boolean throws
                // ClassCastException, and a null payload throws NullPointerException during
                // unboxing, both inside the callback.
                onSucceed((boolean) (Boolean) result.getData( ));
            }
        });
    }

    @Override
    public void onSucceed(Boolean dto){

    }

    @Override
    public void onFails(String msg){

    }

}
