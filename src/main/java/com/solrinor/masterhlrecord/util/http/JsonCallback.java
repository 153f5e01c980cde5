/*
 * An OkHttpUtils Callback whose parse step uses Gson to turn the response body into an instance of
 * the class given to the constructor.
 */
package com.solrinor.masterhlrecord.util.http;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * An OkHttpUtils callback that parses the JSON body into the given class.
 */
public abstract class JsonCallback<T> extends Callback<T> {

    private final Class<T> cls;

    public JsonCallback(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        T t = new Gson().fromJson(response.body().string(), cls);
        // Gson returns null for an empty body; throwing here keeps a null from being handed on as
        // the result.
        if (t == null) {
            throw new IOException("empty response");
        }
        return t;
    }
}
