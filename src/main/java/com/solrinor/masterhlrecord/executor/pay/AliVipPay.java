/*
 * Asks the aliVipPay endpoint for an order for a product, sending the product id and the value m
 * as request parameters, and parses the reply into an Order. A zero response code leads to
 * onSucceed with the order. A nonzero code leads to onFails with the server message, and a
 * transport error leads to onFails with the exception message.
 */
package com.solrinor.masterhlrecord.executor.pay;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Order;
import com.solrinor.masterhlrecord.bean.Product;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class AliVipPay implements IExecutor<Order> {

    private Product p;
    /**
     * Sent as parameter "m"; it stays 1 unless the three-argument constructor sets it.
     */
    private int m = 1;

    /**
     * p stays null here while requestdata calls p.getId(), so execute needs a product given
     * through one of the other constructors.
     */
    public AliVipPay() {
    }

    public AliVipPay(Product p) {
        this.p = p;
    }

    public AliVipPay(Product p, int m) {
        this.m = m;
        this.p = p;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        Map<String, String> data = new HashMap<>();
        // Both values are stored as strings, and Tool.getParamsStr turns the map into the text
        // appended to the URL.
        data.put("id", p.getId().toString());
        data.put("m", String.valueOf(m));
        HttpClient.HttpGetWithHeader("https://api.recorder.example/pay/aliVipPay" + Tool.getParamsStr(data), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                if (response.getCode() != 0) {
                    onFails(response.getMsg());
                    return;
                }
                // Serializing data back to JSON and parsing it as Order converts the generic
                // payload into the typed bean.
                Order order = new Gson().fromJson(new Gson().toJson(response.getData()), Order.class);
                onSucceed(order);
            }
        });
    }

    @Override
    public void onFails(String msg) {
    }

    @Override
    public void onSucceed(Order object) {
    }
}
