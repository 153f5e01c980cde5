/*
 * Shows a notification toggle backed by the "switchernotify" preference, which is stored inverted:
 * the switch is on when the preference is false. initAction sets the switch from the stored value,
 * and the listener stores the opposite of the new switch state only when the user touches it.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.databinding.ActivityNotifySettingBinding;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;

public class NotifysettingActivity extends BaseActivity<ActivityNotifySettingBinding> {

    @Override
    public void onCreateView(Bundle savedInstanceState) {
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
        binding.switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The isPressed guard means only touch-driven changes are saved. The setChecked
                // call in initAction also fires this listener, and this check skips it.
                if (compoundButton.isPressed()) {
                    if (binding.switcher.isChecked()){
                        SharedPreferencesUtil.putBoolean("switchernotify", false);
                    }else {
                        SharedPreferencesUtil.putBoolean("switchernotify", true);
                    }
                }
            }
        });
    }

    @Override
    public void initAction() {
        // With the default of false, the switch shows as on when nothing has been saved yet.
        binding.switcher.setChecked(!SharedPreferencesUtil.getBoolean("switchernotify", false));
    }
}
