/*
 * Hosts a ViewPager with a single Mfloder_RecordFragment page and a player control that is given
 * the parent fragment manager and android.R.id.content as its container. A local broadcast with
 * action "startToAudioPage" switches the player control to the activity's fragment manager and
 * calls startToPlayPage. The tips banner opens VipActivity when tapped; it is hidden for user type
 * "1" at setup and updated on each AvatorEvent, which arrives through EventBus after the
 * registration in onCreateView.
 */
package com.solrinor.masterhlrecord.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.databinding.FragmentMfloderBinding;
import com.solrinor.masterhlrecord.event.AvatorEvent;
import com.solrinor.masterhlrecord.ui.activity.VipActivity;
import com.solrinor.masterhlrecord.ui.base.BaseFragment;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.widget.Playcontrol.PlaycontrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 录音文件夹
 */
public class MfloderFragment extends BaseFragment<FragmentMfloderBinding> {

    private Mfloder_RecordFragment mfloder_recordFragment;
    private BroadcastReceiver pageReceiver;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initClick() {
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 makes the player control visible; any other position leaves it as it is.
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 设置播放组件fm
        binding.playerControl.setfm(getParentFragmentManager());
        binding.playerControl.setfragmentvid(android.R.id.content);
        binding.playerControl.addExpandClickListener(new PlaycontrollView.Playcontrol() {
            @Override
            public void onExpandClickListener() {
                // Expanding the player hides the soft keyboard first.
                Tool.hideSoftKeyboard(getActivity());
            }
        });

        binding.closeTip.setOnClickListener(v -> binding.tips.setVisibility(View.GONE));
        binding.tips.setOnClickListener(v -> startActivity(VipActivity.class));
    }

    @Override
    public void initAction() {
        // The page fragment must exist before it is added to the adapter below, which uses the
        // child fragment manager because its pages are nested inside this fragment.
        initFragment();

        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        //数组里面加入需要展示的Fragment
        mSectionsPagerAdapter.addFragment(mfloder_recordFragment, "");
        binding.viewpager.setAdapter(mSectionsPagerAdapter);
        //设置缓存数量
        binding.viewpager.setOffscreenPageLimit(1);
        //默认选中第0页
        binding.viewpager.setCurrentItem(0);

        IntentFilter filter = new IntentFilter();
        filter.addAction("startToAudioPage");
        // The receiver is kept in pageReceiver so onDestroyView can unregister the same object.
        LocalBroadcastManager.getInstance(context).registerReceiver(pageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Does nothing when the fragment has no activity.
                if (getActivity() != null) {
                    binding.playerControl.setfm(getActivity().getSupportFragmentManager());
                    binding.playerControl.startToPlayPage();
                }
            }
        }, filter);
        // Only type "1" hides the banner here; any other type or a null user leaves it at the
        // layout's visibility.
        if (SharedPreferencesUtil.getUser() != null) {
            if (SharedPreferencesUtil.getUser().getUserType().equals("1")) {
                // 会员屏蔽提示
                binding.tips.setVisibility(View.GONE);
            }
        }
    }

    private void initFragment() {
        mfloder_recordFragment = new Mfloder_RecordFragment();
    }


    /**
     * Returns null while binding is null, so callers must check before use.
     */
    public PlaycontrollView getPlayControl() {
        if (binding == null) {
            return null;
        }
        return binding.playerControl;
    }

    public void setCurrentItem(int position) {
        if (position == 0) {
            binding.playerControl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fragments and titles sit in two parallel lists that addFragment extends together, so one
     * index gives a page and its title.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance itself, so each page is the object passed to
            // addFragment.
            return mFragmentList.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is registered with each view in initAction.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(pageReceiver);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(AvatorEvent event) {
        if (SharedPreferencesUtil.getUser() != null) {
            if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                binding.tips.setVisibility(View.VISIBLE);
            } else {
                // 会员屏蔽提示
                binding.tips.setVisibility(View.GONE);
            }
        }
    }
}
