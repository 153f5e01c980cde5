/*
 * Hosts a two-page ViewPager of local and cloud pickers under a tab header whose text colours and
 * sliding indicator follow the current page. Tab clicks only move the pager; the page-change
 * listener then calls setCurrentItem, so clicks and swipes take the same path. The activity also
 * receives the storage-permission result for the local page, restarts AudioSearcher and posts a
 * FileBackEvent.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.databinding.ActivityFileSelectBinding;
import com.solrinor.masterhlrecord.event.FileBackEvent;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.ui.fragment.SelectCloudFragment;
import com.solrinor.masterhlrecord.ui.fragment.SelectLocalFragment;
import com.solrinor.masterhlrecord.util.AudioSearcher;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.DialogAlert;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择音频文件: page 0 the local files (SelectLocalFragment), page 1 the cloud records
 * (SelectCloudFragment). The pages set the result ("path", or "audio_path_list" with code 200 when
 * started with the editor's choose-audio action) and finish.
 */
public class FileSelectActivity extends BaseActivity<ActivityFileSelectBinding> {

    /**
     * Created once in initAction and kept here, so the adapter always returns the same two
     * instances.
     */
    private SelectLocalFragment selectLocalFragment;
    private SelectCloudFragment selectCloudFragment;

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
        binding.local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving the pager fires onPageSelected, which restyles the tabs; the click does
                // not restyle them itself.
                binding.viewPager.setCurrentItem(0);
            }
        });
        binding.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both reach the tab styling through this call.
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initAction() {
        // The layout gives the button no job.
        binding.open.setVisibility(View.GONE);
        selectLocalFragment = new SelectLocalFragment();
        selectCloudFragment = new SelectCloudFragment();
        // Pages are numbered in the order they are added: 0 is local and 1 is cloud, matching the
        // pos == 0 test in setCurrentItem.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(selectLocalFragment, "本地音频");
        mSectionsPagerAdapter.addFragment(selectCloudFragment, "云端录音");
        binding.viewPager.setAdapter(mSectionsPagerAdapter);
        // With two pages, a limit of 1 keeps both fragments alive while the other is shown.
        binding.viewPager.setOffscreenPageLimit(1);
        // The tab's left edge is known only after layout.
        binding.topbar.post(new Runnable() {
            @Override
            public void run() {
                setCurrentItem(binding.viewPager.getCurrentItem());
            }
        });
    }

    /**
     * Colours the tab of the page and slides the indicator under it.
     */
    public void setCurrentItem(int pos) {
        binding.tvLocal.setTextColor(getResources().getColor(R.color.colorTextOne));
        binding.tvRecord.setTextColor(getResources().getColor(R.color.colorTextOne));
        // Any position other than 0 is treated as the record tab.
        View tab = pos == 0 ? binding.local : binding.record;
        if (pos == 0) {
            binding.tvLocal.setTextColor(getResources().getColor(R.color.colorTextTitle));
        } else {
            binding.tvRecord.setTextColor(getResources().getColor(R.color.colorTextTitle));
        }
        // The indicator is centred under the tab: with left 300, width 200 and indicator width 40,
        // x = 300 + (200 - 40) / 2 = 380.
        float x = tab.getLeft() + (tab.getWidth() - binding.indicator.getWidth()) / 2f;
        binding.indicator.animate().translationX(x).setDuration(100).setInterpolator(new LinearInterpolator()).start();
    }

    /**
     * SelectLocalFragment asks for the storage permissions on this activity (1002); once granted
     * the audio files are searched again and the local page rescans on the FileBackEvent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1002) {
            // Only the first entry decides; with an empty array the code goes on to the search.
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogAlert.show_write_permission(context);
                return;
            }
            AudioSearcher.get().init(this);
            EventBus.getDefault().post(FileBackEvent.getInstance(true));
        }
    }

    /**
     * Titles are kept at the same index as their fragments, so addFragment must add to both lists
     * together.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position beyond the pages added throws IndexOutOfBoundsException from the list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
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
}
