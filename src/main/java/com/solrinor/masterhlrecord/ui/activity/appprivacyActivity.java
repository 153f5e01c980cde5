/*
 * Shows the app privacy page in a WebView with a transparent navigation bar, and a close button
 * that finishes the activity.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.solrinor.masterhlrecord.databinding.ActivityAppprivacyBinding;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.http.HttpClient;

public class appprivacyActivity extends BaseActivity<ActivityAppprivacyBinding> {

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
        // A transparent WebView background lets the layout behind it show through.
        binding.web.setBackgroundColor(Color.TRANSPARENT);
        // The page address is passed through HttpClient.backendUrl before loading.
        binding.web.loadUrl(HttpClient.backendUrl("https://www.recorder-app.example/app/appprivacy.html"));
    }
}
