/*
 * Uploads an audio file together with several descriptive fields as a multipart POST and returns
 * the server's Separate result. Every field is fixed at construction and sent as a text parameter
 * alongside the file. The username and token headers come from shared preferences when the request
 * is built. Timeouts are raised far above normal so a long transfer or slow server processing does
 * not cut the call off. A zero code yields a typed Separate for onSucceed, and anything else goes
 * to onFails.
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

public class AddSeparation implements IExecutor<Separate> {

    private String filename;
    private File file;
    private String type;
    /**
     * Sent under the parameter name "id", not "sid".
     */
    private String sid;
    private String namelist;
    private String duration;
    private String size;

    public AddSeparation(String sid,String filename, File file, String type,String namelist,String duration,String size) {
        super();
        this.sid = sid;
        this.filename = filename;
        this.file = file;
        this.type = type;
        this.namelist = namelist ;
        this.duration = duration ;
        this.size = size ;
    }

    public void execute() {
        requestdata();
    }

    private void requestdata() {
        OkHttpUtils.post().url("https://api.recorder.example/audio/addSeparation")
                .addFile("file",filename,file)
                .addParams("type", type)
                .addParams("id",sid)
                .addParams("namelist",namelist)
                .addParams("duration",duration)
                .addParams("size",size)
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .build().connTimeOut(3000000)
                .readTimeOut(3000000)
                .writeTimeOut(3000000)
                .execute(new JsonCallback<Response>(Response.class) {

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
                // The payload is serialized and parsed again into a Separate. A null payload gives
                // a null Separate, which is still passed to onSucceed.
                Separate sep = new Gson( ).fromJson(new Gson( ).toJson(data.getData()), Separate.class);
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
