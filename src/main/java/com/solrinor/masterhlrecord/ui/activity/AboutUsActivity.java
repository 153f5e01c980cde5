/*
 * A screen of links to the user privacy page, the app privacy page and the feedback form, plus a
 * button that copies a contact address to the clipboard. All of its behavior lives in the click
 * listeners set up in initClick. The binding, mActivity and context fields it uses come from
 * BaseActivity.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.masterhlrecord.databinding.ActivityAboutUsBinding;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding>{


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
        // The navigation bar is made transparent only after setImage has run.
        BarUtils.transparentNavBar(mActivity);
    }


    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(userprivacyActivity.class);
            }
        });

        binding.app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(appprivacyActivity.class);
            }
        });

        binding.feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FeedBackActivity.class);
            }
        });


        // The confirmation toast is shown right after the copy call, whatever that call does.
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.CopyToClipBoard(context,"feedback@contact.example");
                DialogAlert.showToastTopSuccess("成功复制到粘帖板!");

            }
        });
    }

    /**
     * Left empty because this screen has no data to fetch.
     */
    @Override
    public void initAction() {


    }


}
