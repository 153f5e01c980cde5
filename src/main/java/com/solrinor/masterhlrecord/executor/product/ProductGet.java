/*
 * Loads the product list with HttpGet rather than the HttpGetWithHeader call the other GET
 * executors here use. On code 0 the payload is converted to List<Product> and given to onSucceed.
 * Exceptions and nonzero codes go to onFails.
 */
package com.solrinor.masterhlrecord.executor.product;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.Product;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.List;

public class ProductGet implements IExecutor< List<Product> > {


    public ProductGet( ) {

    }

    public void execute() {
        requestdata();
    }

    private void requestdata( ) {

        HttpClient.HttpGet("https://api.recorder.example/product/getList", Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // Only the exception message is forwarded, and getMessage can return null for some
                // exceptions.
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response result) {
                int code = result.getCode();
                if (code != 0) {
                    onFails(result.getMsg());
                    return;
                }
                // The anonymous TypeToken subclass captures List<Product>, so Gson builds Product
                // elements instead of generic maps. There is no null check here as in
                // RequestRecord, so an absent payload reaches onSucceed as null.
                String json = new Gson().toJson(result.getData());
                List<Product> list = new Gson().fromJson(json, new TypeToken<List<Product>>() {
                }.getType());
                onSucceed(list);
            }
        });
    }

    @Override
    public void onSucceed(List<Product> list) {

    }

    @Override
    public void onFails(String msg) {

    }

}
