/*
 * A static help screen that styles the system bars when it is created and closes itself when its
 * close button is tapped. initAction has nothing to do here.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.masterhlrecord.databinding.ActivityHelpInportBinding;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;

/**
 * Static help page: how to import an audio file into the app.
 */
public class HelpInportActivity extends BaseActivity<ActivityHelpInportBinding> {

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
        // This runs after setImage because setImage replaces all system UI flags. Run the other
        // way round, it would wipe out the layout flags that transparentNavBar adds on top.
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
    }

    @Override
    public void initAction() {

    }
}
