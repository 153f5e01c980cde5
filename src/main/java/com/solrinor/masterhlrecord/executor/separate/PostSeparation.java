/*
 * Uploads an audio file for separation as a multipart POST and returns the resulting Separate. The
 * file travels under "file" and the int type as a text parameter. The username and token headers
 * are read from shared preferences when the request is built. Long timeouts keep a slow upload or
 * long server processing from failing the call. Code 0 yields a typed Separate for onSucceed, and
 * errors and other codes go to onFails.
 */
package com.solrinor.masterhlrecord.executor.separate;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.Separate;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

public class PostSeparation implements IExecutor<Separate> {

    private String filename;
    private File file;
    private int type;

    public PostSeparation(int type, String filename, File file) {
        super();
        this.type = type;
        this.filename = filename;
        this.file = file;
    }

    public void execute() {
        requestdata();
    }

    private void requestdata() {
        OkHttpUtils.post().url("https://api.recorder.example/audio/Separation").addFile("file", filename ,file)
                .addParams("type", type+"")
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .build().connTimeOut(3000000)
                .readTimeOut(3000000)
                .writeTimeOut(3000000).execute(new JsonCallback<Response>(Response.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                onFails(e.getMessage());
            }

            @Override
            public void onResponse(Response data, int id) {
                int code = data.getCode();
                if (code != 0) {
                    onFails(data.getMsg());
                    return;
                }
                // A null payload converts to a null Separate, which still reaches onSucceed.
                Separate sep = new Gson( ).fromJson(new Gson( ).toJson(data.getData()),Separate.class);
                onSucceed(sep);
            }
        });
    }

    @Override
    public void onSucceed(Separate sep) {

    }

    @Override
    public void onFails(String msg) {

    }

}
