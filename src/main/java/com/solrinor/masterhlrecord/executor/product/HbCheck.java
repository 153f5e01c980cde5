/*
 * Fetches a list of HbDto records with a GET sent through HttpGetWithHeader. execute issues the
 * call. The response callback sends nonzero codes and transport errors to onFails, and otherwise
 * converts the payload into a typed list for onSucceed.
 */
package com.solrinor.masterhlrecord.executor.product;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.HbDto;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.List;

public class HbCheck implements IExecutor<List<HbDto>> {

    public HbCheck( ){
    }

    public void execute( ){
        requestdata( );
    }

    private void requestdata( ){
        HttpClient.HttpGetWithHeader("https://api.recorder.example/hb/checkHb",Response.class, new HttpCallback<Response>( ){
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
                // The untyped payload is serialized again and parsed with a TypeToken so the
                // generic element type survives erasure. A null payload becomes the JSON text
                // "null", parses to a null list, and reaches onSucceed unchanged.
                String json = new Gson( ).toJson(result.getData( ));
                List<HbDto> list = new Gson( ).fromJson(json,new TypeToken<List<HbDto>>( ){ }.getType( ));
                onSucceed(list);
            }
        });
    }

    @Override
    public void onSucceed( List<HbDto> list){

    }

    @Override
    public void onFails(String msg){

    }

}
