/*
 * Shows the tools screen: a set of tool buttons that each open an activity, plus an auto-advancing
 * two-image banner with position dots. initClick wires the buttons, and most of them check
 * SharedPreferencesUtil.getUser() first, showing a login prompt when it returns null. initAction
 * builds the banner: the pager adapter inflates one page per Slideimg, page changes redraw the
 * dots, and a handler runnable advances the page every five seconds until onDestroyView removes
 * it. The audio-cut button starts a file picker for a result, and onActivityResult hands the
 * chosen path to HAudioEdit as a one-item list.
 */
package com.solrinor.masterhlrecord.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Slideimg;
import com.solrinor.masterhlrecord.databinding.FragmentMtoolBinding;
import com.solrinor.masterhlrecord.ui.activity.AudioDnoiseActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioGetActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransferActivity;
import com.solrinor.masterhlrecord.ui.activity.AudiohcActivity;
import com.solrinor.masterhlrecord.ui.activity.BackGroundGuideActivity;
import com.solrinor.masterhlrecord.ui.activity.FileSelectActivity;
import com.solrinor.masterhlrecord.ui.activity.HelpInportActivity;
import com.solrinor.masterhlrecord.ui.activity.PhoneRecordActivity;
import com.solrinor.masterhlrecord.ui.activity.RealTimeSpeechActivity;
import com.solrinor.masterhlrecord.ui.activity.RealTimeTranslateActivity;
import com.solrinor.masterhlrecord.ui.activity.SeparationActivity;
import com.solrinor.masterhlrecord.ui.activity.VipActivity;
import com.solrinor.masterhlrecord.ui.base.BaseFragment;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.HAudioEdit;
import com.solrinor.masterhlrecord.util.Tool;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * initClick and initAction override BaseFragment hooks, and the binding and context used
 * throughout are inherited from BaseFragment.
 */
public class MtoolFragment extends BaseFragment<FragmentMtoolBinding> {
    /**
     * Kept as a field so the page listener, the dot drawing and the auto-slider can all read the
     * same page count.
     */
    private AdapterImageSlider adapterImageSlider;
    /**
     * The current auto-slide task; it stays null until startAutoSlider runs, which is why
     * onDestroyView checks it before removing callbacks.
     */
    private Runnable runnable=null;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler=new Handler();

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        // Login-gated pattern repeated for most buttons below: a null user shows a confirm alert
        // whose button calls Tool.gologin, otherwise the tool's activity opens directly; nothing
        // is opened automatically after logging in from here.
        binding.toolDelivier.setOnClickListener(v->{
            if (SharedPreferencesUtil.getUser()==null){
                DialogAlert.show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
            }else {
                startActivity(SeparationActivity.class);
            }

        });
        binding.toolAddbackground.setOnClickListener(v->{
            if (SharedPreferencesUtil.getUser()==null){
                DialogAlert.show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });

            }else {
                startActivity(BackGroundGuideActivity.class);
            }

        });
        binding.toolTransfertext.setOnClickListener(v->{
            if (SharedPreferencesUtil.getUser()==null){
                DialogAlert.show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
            }else {
                startActivity(AudioTransferActivity.class);
            }

        });
        binding.toolNtransfertext.setOnClickListener(v->{
            if (SharedPreferencesUtil.getUser()==null){
                DialogAlert.show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
            }else {
                startActivity(RealTimeSpeechActivity.class);
            }

        });
        // The only button that opens its activity without the login check.
        binding.toolTexttoaudio.setOnClickListener(v->{
                startActivity(AudiohcActivity.class);

        });
        binding.toolGetaudio.setOnClickListener(v->{
            if (SharedPreferencesUtil.getUser()==null){
                DialogAlert.show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
            }else {
                startActivity(AudioGetActivity.class);
            }
        });

        binding.toolAudiojz.setOnClickListener(v->{
            if (SharedPreferencesUtil.getUser()==null){
                DialogAlert.show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
            }else {
                startActivity(AudioDnoiseActivity.class);
            }
        });
        binding.toolCallrecord.setOnClickListener(v->{
            if (SharedPreferencesUtil.getUser()==null){
                DialogAlert.show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
            }else {
                startActivity(PhoneRecordActivity.class);
            }
        });

        binding.toolAudiocut.setOnClickListener(v->{
            if (SharedPreferencesUtil.getUser()==null){
                DialogAlert.show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
            }else {
                // Starts the picker for a result with request code 100; the chosen file comes back
                // through onActivityResult.
                Intent intent=new Intent(context,FileSelectActivity.class);
                startActivityForResult(intent,100);
            }
        });
        binding.toolTranslate.setOnClickListener(v->{
            if (SharedPreferencesUtil.getUser()==null){
                DialogAlert.show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
            }else {
                startActivity(RealTimeTranslateActivity.class);
            }
        });
    }


    @Override
    public void initAction() {
        // Overscroll decoration is applied only below API 31 (Android 12); from S upward the
        // scroller is left as it is.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.S){
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroller);
        }
        //轮播
        adapterImageSlider = new AdapterImageSlider(getActivity(), new ArrayList<>());
        // Two pages in this order: index 0 shows tool_gg and index 1 shows banner2; the click
        // switch further down depends on this order.
        List<Slideimg> slideimgs=new ArrayList<>();
        Slideimg slideimg=new Slideimg();
        slideimg.setResid(R.mipmap.tool_gg);
        slideimgs.add(slideimg);
        Slideimg slideimg2=new Slideimg();
        slideimg2.setResid(R.mipmap.banner2);
        slideimgs.add(slideimg2);
        adapterImageSlider.setItems(slideimgs);
        binding.pager.setAdapter(adapterImageSlider);
        binding.pager.setCurrentItem(0);
        // Draws the initial dots with the first one filled, matching setCurrentItem(0).
        addBottomDots(binding.slideDots, adapterImageSlider.getCount(), 0);
        //轮播图事件
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Rebuilds the whole dot row on each selection so only the selected page's dot is
                // filled; selecting page 1 of 2 gives outline, filled.
                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), i);
            }

            @Override

            public void onPageScrollStateChanged(int i) {

            }
        });
        // The auto-slider captures the count at this moment (2), so later setItems calls would not
        // move its wrap point.
        startAutoSlider(adapterImageSlider.getCount());
        adapterImageSlider.setOnItemClickListener(new AdapterImageSlider.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Slideimg slideimg) {
                // The target is chosen by the pager's current index rather than by the clicked
                // Slideimg, so page 0 opens VipActivity, page 1 opens HelpInportActivity, and any
                // other index does nothing.
                int cIndex = binding.pager.getCurrentItem();
                switch (cIndex){
                    case 0:
                        startActivity(VipActivity.class);
                        break;
                    case 1:
                        startActivity(HelpInportActivity.class);
                        break;
                }

            }
        });
    }




    /**
     * Static, so it keeps no reference to the fragment; the activity it holds is used for
     * inflating pages and loading images.
     */
    private static class AdapterImageSlider extends PagerAdapter {

        /**
         * Declared private, yet the enclosing fragment can still implement it because nested
         * members share access within the top-level class.
         */
        private interface OnItemClickListener {
            void onItemClick(View view, Slideimg slideimg);
        }

        /**
         * Set after setItems and setAdapter in initAction, so pages can exist before a listener
         * does; the click handler checks for null.
         */
        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        private Activity activity;
        private List<Slideimg> items;

        private AdapterImageSlider(Activity activity, List<Slideimg> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }


        public Slideimg getItem(int pos) {
            return items.get(pos);
        }

        /**
         * Replaces the list reference rather than copying it, then notifies the pager so it
         * recomputes getCount.
         */
        public void setItems(List<Slideimg> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the root view returned by instantiateItem, so reference equality is
            // enough; the cast requires the item_slider_image root to be a RelativeLayout.
            return view == ((RelativeLayout) object);
        }

        /**
         * Inflates without attaching, then adds the view to the container itself, as PagerAdapter
         * expects, and returns the view as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Slideimg slideimg = items.get(position);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_slider_image, container, false);
            ImageView image = v.findViewById(R.id.image);
            RelativeLayout content = v.findViewById(R.id.content);
            // Loads the page image from the Slideimg resource id through Tool.imgResrcous.
            Tool.imgResrcous(activity,slideimg.getResid(),image);
            // The click target is the content layout, and each page captures its own final
            // slideimg, so every page reports its own item.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, slideimg);
                    }
                }
            });
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added; the object here is that returned
            // root view.
            container.removeView((RelativeLayout) object);

        }
    }
    /**
     * Every 5000 ms, moves one page forward and wraps to 0 at count. With count 2 this gives 0 → 1
     * → 0 → … The runnable re-posts itself, so the first post starts a cycle that runs until
     * onDestroyView removes it.
     */
    private void startAutoSlider(final int count) {
        runnable = new Runnable() {
            @Override
            public void run() {
                int pos = binding.pager.getCurrentItem();
                pos = pos + 1;
                if (pos >= count) pos = 0;
                binding.pager.setCurrentItem(pos);
                handler.postDelayed(runnable, 5000);
            }
        };
        handler.postDelayed(runnable, 5000);
    }

    @Override
    public void onDestroyView() {
        // Stops the self-reposting slide runnable, which moves this view's pager; a new view
        // starts it again in initAction.
        if (runnable != null) handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * Clears the row and creates size dots, each 10 dp wide and 3 dp tall with 10 px side margins
     * (setMargins takes pixels), all outlined, then fills the one at current. With size 2 and
     * current 1 the row reads outline, filled; current must be below size.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current) {
        ImageView[] dots = new ImageView[size];
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(Tool.dpToPx(context, 10), Tool.dpToPx(context, 3)));
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_recent_outline);
            layout_dots.addView(dots[i]);
        }
        // Keeps an empty page list from indexing dots[0]; the row is then left empty.
        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_recent);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a null Intent is filtered out; requestCode and resultCode are not examined, so any
        // returned data is read as a picked file.
        if(data==null){
            return;
        }
        // Reads the picked file's location from the "path" extra.
        String path=data.getStringExtra("path");
        File file=new File(path);
        // Builds an AudioInfo from the absolute path and names it after the file, so /x/y/song.mp3
        // gets the name song.mp3.
        AudioInfo audioInfo=new AudioInfo(file.getAbsolutePath());
        audioInfo.setAudioName(file.getName());
        // HAudioEdit.start takes a list; here it holds only the single picked file.
        ArrayList<AudioInfo> audioInfoList=new ArrayList<>();
        audioInfoList.add(audioInfo);
        HAudioEdit.start(audioInfoList,getActivity());

    }
}
