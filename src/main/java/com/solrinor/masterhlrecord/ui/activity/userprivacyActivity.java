/*
 * Shows the user privacy page in a WebView with a transparent navigation bar and a close button,
 * and provides a static helper that reads a whole stream into a string.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.solrinor.masterhlrecord.databinding.ActivityUserprivacyBinding;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class userprivacyActivity extends BaseActivity<ActivityUserprivacyBinding> {

    @Override
    public void onCreateView(Bundle saveInstanceState) {
        setImage();
        BarUtils.transparentNavBar(mActivity);
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initAction() {

        // A wide viewport together with overview mode scales the page to fit the screen width; the
        // application cache is turned off.
        WebSettings settings = binding.web.getSettings();

        settings.setLoadWithOverviewMode(true);

        settings.setUseWideViewPort(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(false);
        binding.web.setBackgroundColor(Color.TRANSPARENT);
        // The address goes through HttpClient.backendUrl before loading, over a transparent
        // background.
        binding.web.loadUrl(HttpClient.backendUrl("https://www.recorder-app.example/app/userprivacy.html"));


    }


    /**
     * Reads the whole stream into a string, 1024 chars at a time; a null stream yields an empty
     * string, and read errors propagate as IOException.
     */
    public static String streamToString(InputStream inputStream) throws IOException {
        if (inputStream == null)
            return "";
        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        // Decodes as UTF-8 regardless of the platform default charset.
        Reader reader = new BufferedReader(
                new InputStreamReader(inputStream, "UTF-8"));
        int n;
        // read returns -1 at end of stream; only the n chars just read are written, so a short
        // final read adds no leftover buffer data.
        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }
        return writer.toString();
    }
}
