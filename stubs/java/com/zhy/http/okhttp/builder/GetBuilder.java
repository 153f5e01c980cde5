// Stand-in for okhttputils (com.zhy, not served by any registry): builds a GET request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Headers;
import okhttp3.Request;

public class GetBuilder {
    private String url;
    private final Headers.Builder headers = new Headers.Builder();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).headers(headers.build()).get().build());
    }
}
