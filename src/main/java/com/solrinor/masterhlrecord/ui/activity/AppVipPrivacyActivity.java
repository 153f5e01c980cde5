/*
 * Shows a remotely hosted membership privacy page in a WebView, with a close button that finishes
 * the activity.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.solrinor.masterhlrecord.databinding.ActivityAppVipPrivacyBinding;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.http.HttpClient;

public class AppVipPrivacyActivity extends BaseActivity<ActivityAppVipPrivacyBinding> {


    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initAction() {
        WebSettings webSettings = binding.web.getSettings();
        // Overview mode together with a wide viewport scales the page to fit the screen width. The
        // app cache is turned off.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        // A transparent background lets the activity's layout show behind the WebView wherever the
        // page draws nothing.
        binding.web.setBackgroundColor(Color.TRANSPARENT);
        // The page address goes through HttpClient.backendUrl before it is loaded.
        binding.web.loadUrl(HttpClient.backendUrl("https://www.recorder-app.example/app/vipprivacy.html"));

    }


}
