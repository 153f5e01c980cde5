/*
 * Lets the user pick one of three feedback types, write a text and send both through PostFeedBack;
 * the type is sent as the checked box's label. Text that is empty after trimming is rejected
 * before any request is made. A success closes the screen, and a failure keeps it open with the
 * message.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.solrinor.masterhlrecord.databinding.ActivityFeedBackBinding;
import com.solrinor.masterhlrecord.executor.user.PostFeedBack;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

/**
 * 意见反馈: one of three types and a text, posted to the server.
 */
public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding> {

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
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
        // One type at a time: checking a box unchecks the other two.
        CompoundButton.OnCheckedChangeListener typeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecks are ignored. Because of that, tapping the checked box can leave none
                // checked, and getType covers that case.
                if (isChecked) {
                    // Each setChecked(false) fires this listener with false, which does nothing,
                    // and the tapped box is already checked, so there is no recursion.
                    binding.type.setChecked(compoundButton == binding.type);
                    binding.type1.setChecked(compoundButton == binding.type1);
                    binding.type2.setChecked(compoundButton == binding.type2);
                }
            }
        };
        binding.type.setOnCheckedChangeListener(typeListener);
        binding.type1.setOnCheckedChangeListener(typeListener);
        binding.type2.setOnCheckedChangeListener(typeListener);

        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes text that is only whitespace count as empty.
                String content = binding.des.getText().toString().trim();
                if (content.equals("")) {
                    DialogAlert.showToastTopFail("请填写反馈内容!");
                    return;
                }
                // The keyboard is hidden before the blocking progress appears.
                Tool.hideSoftKeyboard(FeedBackActivity.this);
                showProgress("提交中···", false);
                new PostFeedBack(getType(), content) {
                    @Override
                    public void onSucceed(String msg) {
                        hideProgress();
                        DialogAlert.showToastTopSuccess("感谢您的反馈!");
                        finish();
                    }

                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        DialogAlert.showToastTopFail("提交失败:" + msg);
                    }
                }.execute();
            }
        });
    }

    @Override
    public void initAction() {
        // The first type is the default; checking it runs the listener and unchecks the other two.
        binding.type.setChecked(true);
    }

    /**
     * type1 is checked first, then type2, and the first type's label is the fallback, which is
     * also what is sent when no box is checked.
     */
    private String getType() {
        if (binding.type1.isChecked()) {
            return binding.type1.getText().toString();
        }
        if (binding.type2.isChecked()) {
            return binding.type2.getText().toString();
        }
        return binding.type.getText().toString();
    }
}
