/*
 * Shows the user header and the menu rows. It registers on EventBus when its view is made, and
 * BaseFragment unregisters it when the view goes. initAction draws the header once from the stored
 * user. After that, each AvatorEvent redraws it on the main thread from the user the event
 * carries. The menu rows open their screens or the share dialog, while the header reacts to taps
 * only when no user is stored.
 */
package com.solrinor.masterhlrecord.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.User;
import com.solrinor.masterhlrecord.databinding.FragmentMmineBinding;
import com.solrinor.masterhlrecord.event.AvatorEvent;
import com.solrinor.masterhlrecord.ui.activity.AboutUsActivity;
import com.solrinor.masterhlrecord.ui.activity.AppVersionActivity;
import com.solrinor.masterhlrecord.ui.activity.NotifysettingActivity;
import com.solrinor.masterhlrecord.ui.activity.VipActivity;
import com.solrinor.masterhlrecord.ui.base.BaseFragment;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: the signed-in user and VIP state (or the way to sign in), and the rows to the VIP, notification
 * setting, app version and about screens and to sharing the app.
 */
public class MmineFragment extends BaseFragment<FragmentMmineBinding> {

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // AvatorEvent follows every sign-in and user sync.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initClick() {
        binding.user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a stored user the header does nothing; a tap leads to sign-in only when
                // none is stored.
                if (SharedPreferencesUtil.getUser() == null) {
                    Tool.gologin(context);
                }
            }
        });
        binding.vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VipActivity.class);
            }
        });
        binding.notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NotifysettingActivity.class);
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogAlert.show_share_app(getActivity());
            }
        });
        binding.version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppVersionActivity.class);
            }
        });
        binding.about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutUsActivity.class);
            }
        });
    }

    @Override
    public void initAction() {
        // Draws the header once from the stored user; later changes arrive through onGetMessage.
        initUser(SharedPreferencesUtil.getUser());
    }

    /**
     * No user: the sign-in prompt. Otherwise the name, and the VIP badge for userType "1".
     */
    private void initUser(User user) {
        // A user without a name counts as signed out, so a null or an empty username both bring up
        // the sign-in prompt.
        if (user == null || user.getUsername() == null || user.getUsername().equals("")) {
            binding.username.setText("点击登录");
            binding.usertype.setText("登录后同步您的录音");
            binding.vipTag.setImageResource(R.mipmap.mine_novip);
            return;
        }
        binding.username.setText(user.getUsername());
        // The caption and the badge are chosen separately. userType "0" gets the plain caption and
        // any other value the VIP caption, but only "1" gets the VIP badge; for example, "2" shows
        // the VIP caption with the non-VIP badge.
        binding.usertype.setText(user.getUserType().equals("0") ? "尊敬的用户~" : "尊敬的VIP用户~");
        if (user.getUserType().equals("1")) {
            binding.vipTag.setImageResource(R.mipmap.mine_vip);
        } else {
            binding.vipTag.setImageResource(R.mipmap.mine_novip);
        }
    }

    /**
     * MAIN thread mode is used because initUser touches views. A null user in the event resets the
     * header to the sign-in prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(AvatorEvent event) {
        initUser(event.user);
    }
}
