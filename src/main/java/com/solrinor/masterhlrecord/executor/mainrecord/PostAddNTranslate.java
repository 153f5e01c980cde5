/*
 * Uploads a file together with a text result as a multipart POST and turns the JSON reply into a
 * MainRecord. The username and token headers are read from SharedPreferencesUtil. execute starts
 * the request, and the JsonCallback routes the outcome. A transport error or a nonzero response
 * code goes to onFails, and a zero code goes to onSucceed with the parsed record.
 */
package com.solrinor.masterhlrecord.executor.mainrecord;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.executor.IExecutor;
import com.solrinor.masterhlrecord.util.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.net.URLEncoder;

import okhttp3.Call;

public class PostAddNTranslate implements IExecutor<MainRecord> {

    /**
     * Used as the filename of the multipart part whose content is file, sent under the form field
     * "file".
     */
    private String filename;
    private File file;
    /**
     * Sent as the "result" form field after URL-encoding.
     */
    private String result;

    public PostAddNTranslate(String filename, File file, String result) {
        this.filename = filename;
        this.file = file;
        this.result = result;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        // Each timeout is 3,000,000 ms, that is 50 minutes, so a slow upload may run that long
        // before onError fires.
        OkHttpUtils.post()
                .url("https://api.recorder.example/main/addNTranslate")
                .addFile("file", filename, file)
                .addParams("result", URLEncoder.encode(result))
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .build()
                .connTimeOut(3000000)
                .readTimeOut(3000000L)
                .writeTimeOut(3000000L)
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        onFails(e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response, int i) {
                        // Only code 0 counts as success; any other code hands the server's msg to
                        // onFails and nothing is parsed.
                        if (response.getCode() != 0) {
                            onFails(response.getMsg());
                            return;
                        }
                        // The data payload is written back to JSON and read again as MainRecord,
                        // converting the generic structure held by Response into the typed bean.
                        String json = new Gson().toJson(response.getData());
                        MainRecord main = new Gson().fromJson(json, MainRecord.class);
                        onSucceed(main);
                    }
                });

    }

    @Override
    public void onFails(String msg) {

    }

    @Override
    public void onSucceed(MainRecord object) {
    }
}
