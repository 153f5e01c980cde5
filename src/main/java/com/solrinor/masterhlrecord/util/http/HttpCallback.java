package com.solrinor.masterhlrecord.util.http;

/**
 * The outcome of an HttpClient request, delivered on the main thread.
 */
public interface HttpCallback<T> {

    void onSuccess(T t);

    void onFail(Exception e);
}
