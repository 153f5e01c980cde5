package com.solrinor.masterhlrecord.executor;

/**
 * One request to the backend: execute() sends it, and the reply arrives in onSucceed or onFails
 * (on the main thread when the request goes through HttpClient or OkHttpUtils).
 */
public interface IExecutor<T> {

    void execute();

    void onSucceed(T t);

    void onFails(String msg);
}
