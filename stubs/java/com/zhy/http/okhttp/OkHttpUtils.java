// Stand-in for okhttputils (com.zhy, not served by any registry): a small replacement that hands the
// requests to okhttp3 and delivers the answers on the main thread.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpClient client;

    /** Every request goes through this client (and its interceptors) from now on. */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** The client given to initClient, or a plain one. */
    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** A form POST; multipart once a file is added. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
