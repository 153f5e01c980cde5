/*
 * Reads a number, checks that it is a mobile number and makes sure CALL_PHONE is granted. It then
 * starts TransitionCallActivity for result 100, and a RESULT_OK answer reloads the call list. Edit
 * mode lives in the static CallRecordFragment.edit_state, which this screen sets and clears. The
 * edit button, close button and back key all leave edit mode through cancelSelect before any of
 * them can close the screen. The flag is reset both on creation and on destroy.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.databinding.ActivityPhoneRecordBinding;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.ui.fragment.CallRecordFragment;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

/**
 * Call recording: a number to call through the relay (TransitionCallActivity, with the user's
 * own phone as "rely" and the typed number as "target") above the list of recorded calls
 * (CallRecordFragment). "编辑" switches the list into its multi-select delete mode.
 */
public class PhoneRecordActivity extends BaseActivity<ActivityPhoneRecordBinding> {
    private CallRecordFragment callRecordFragment;
    /**
     * The number is kept in a field because call() may run later, from onRequestPermissionsResult
     * after the permission dialog.
     */
    private String target;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
        // edit_state is static, so a screen opened anew starts out of edit mode.
        CallRecordFragment.edit_state = false;
        callRecordFragment = new CallRecordFragment();
        // callRecordFragment points at this instance, but its binding stays null until the
        // fragment's view is made, hence the check in onActivityResult.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, callRecordFragment).commit();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While editing, the close button (showing a cross) leaves edit mode instead of
                // closing the screen.
                if (CallRecordFragment.edit_state) {
                    cancelSelect();
                } else finish();
            }
        });
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button toggles: pressed while it reads "完成", it ends edit mode.
                if (CallRecordFragment.edit_state) {
                    cancelSelect();
                    return;
                }
                CallRecordFragment.edit_state = true;
                // Rebinds every row after the flag changes, so the list redraws in edit mode.
                callRecordFragment.adapter.notifyDataSetChanged();
                binding.edit.setText("完成");
                binding.close.setImageResource(R.drawable.ic_close);
            }
        });
        binding.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed so that surrounding spaces don't fail the mobile-number check.
                target = binding.phone.getText().toString().trim();
                if (!Tool.isMobiles(target)) {
                    DialogAlert.show_alert(context, "请输入正确的手机号码!");
                    return;
                }
                // The relay dials with ACTION_CALL, which needs the phone permission.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Returns at once, and the call resumes in onRequestPermissionsResult under
                    // code 1003 if the user grants the permission.
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 1003);
                    return;
                }
                call();
            }
        });
    }

    @Override
    public void initAction() {
    }

    private void call() {
        Intent intent = new Intent(context, TransitionCallActivity.class);
        intent.putExtra("rely", SharedPreferencesUtil.getUser().getPhone());
        intent.putExtra("target", target);
        // TransitionCallActivity answers RESULT_OK once the call has ended.
        startActivityForResult(intent, 100);
    }

    /**
     * Leaves edit mode: drops the checks and slides the fragment's delete bar away.
     */
    private void cancelSelect() {
        CallRecordFragment.edit_state = false;
        // Replacing the array drops every check in one step; the adapter refresh that follows
        // redraws the rows unchecked.
        callRecordFragment.mCheckStates = new SparseBooleanArray();
        callRecordFragment.adapter.notifyDataSetChanged();
        callRecordFragment.isselect();
        binding.edit.setText("编辑");
        binding.close.setImageResource(R.mipmap.arrow_back);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the CALL_PHONE request from the call button is handled. A grant goes on with the
        // same call, using the stored target.
        if (requestCode == 1003) {
            // An empty result array, as from an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                call();
            } else {
                DialogAlert.show_alert(context, "拨打电话需要电话权限,请在设置中开启!");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only after a completed relay call (code 100 with RESULT_OK), and only
        // once the fragment's view exists.
        if (requestCode == 100 && resultCode == RESULT_OK && callRecordFragment.binding != null) {
            callRecordFragment.binding.refresh.autoRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Back acts like the close button: the first press leaves edit mode and the next press
        // leaves the screen.
        if (CallRecordFragment.edit_state) {
            cancelSelect();
        } else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this reset the static flag would outlive this screen.
        CallRecordFragment.edit_state = false;
    }
}
