/*
 * Runs the app's main recording screen. A pager of recording presets feeds startRecord, and a grid
 * of tool buttons opens feature screens, each first checking that a user is logged in. Under these
 * sit a promotion badge and a self-advancing banner slider. Four pieces of state are shared
 * between callbacks: the static selectPosition links the preset pager's listener to startRecord;
 * promoteType is set by a posted task in initAction and read by the badge's click handler;
 * runnable and handler drive the slider until onDestroy; request code 100 links the trim button to
 * onActivityResult, which hands the chosen file to the audio editor.
 */
package com.solrinor.masterhlrecord.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.ZoomOutPageTransformer;
import com.solrinor.masterhlrecord.bean.Maction;
import com.solrinor.masterhlrecord.bean.Slideimg;
import com.solrinor.masterhlrecord.databinding.FragmentMrecordBinding;
import com.solrinor.masterhlrecord.ui.activity.AudioDnoiseActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioGetActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioRecordActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransferActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransformatActivity;
import com.solrinor.masterhlrecord.ui.activity.AudiohcActivity;
import com.solrinor.masterhlrecord.ui.activity.FileSelectActivity;
import com.solrinor.masterhlrecord.ui.activity.HelpInportActivity;
import com.solrinor.masterhlrecord.ui.activity.PhoneRecordActivity;
import com.solrinor.masterhlrecord.ui.activity.RealTimeSpeechActivity;
import com.solrinor.masterhlrecord.ui.activity.RealTimeTranslateActivity;
import com.solrinor.masterhlrecord.ui.activity.SeparationActivity;
import com.solrinor.masterhlrecord.ui.activity.VipActivity;
import com.solrinor.masterhlrecord.ui.activity.VoiceTimeActivity;
import com.solrinor.masterhlrecord.ui.base.BaseFragment;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.HAudioEdit;
import com.solrinor.masterhlrecord.util.Tool;
import com.huawei.hms.audioeditor.ui.api.AudioExportCallBack;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.api.HAEUIManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the audio editor's export callback so that initAction can register this fragment as
 * the receiver of export results.
 */
public class MrecordFragment extends BaseFragment<FragmentMrecordBinding>implements AudioExportCallBack {



    //标题列表内容
    private List<Maction> selectAction = new ArrayList<>();
    //标题内容管理器
    private AdapterMAction adapterMAction;
    //轮播图管理器
    private AdapterImageSlider adapterImageSlider;

    /**
     * Static, so it is shared by every instance of this fragment. It is reset to 0 with the preset
     * pager in initAction, then written by the pager's page listener, and read by startRecord, so a
     * recording always uses the preset page last selected (0 until the user swipes).
     */
    public static int selectPosition=0;

    /**
     * Builds the intent for the recording screen from the selected preset, passing five string
     * extras: type, des, channel, hz and bit. Presets 0 to 3 use fixed values that differ only in
     * channel, while preset 4 takes its values from stored flags.
     */
    public void startRecord(){
        Intent intent=new Intent(context, AudioRecordActivity.class);
        // Any position outside 0 to 4 matches no case, so the intent is started with no extras.
        switch (selectPosition){
            case 0:

                intent.putExtra("type","标准录音");
                intent.putExtra("des","单声道最高音质录音,高质量声音效果!");
                intent.putExtra("channel","单声道");
                intent.putExtra("hz","44100HZ");
                intent.putExtra("bit","16BIT");
                break;
            case 1:
                intent.putExtra("type","音乐录音");
                intent.putExtra("des","为音乐创作者准备,录下你的idea!");
                intent.putExtra("channel","双声道");
                intent.putExtra("hz","44100HZ");
                intent.putExtra("bit","16BIT");
                break;
            case 2:
                intent.putExtra("type","会议录音");
                intent.putExtra("des","上课开会必备!远距离录音。");
                intent.putExtra("channel","单声道");
                intent.putExtra("hz","44100HZ");
                intent.putExtra("bit","16BIT");
                break;
            case 3:
                intent.putExtra("type","取证录音");
                intent.putExtra("des","调查取证录音,全方位收听录音。");
                intent.putExtra("channel","双声道");
                intent.putExtra("hz","44100HZ");
                intent.putExtra("bit","16BIT");
                break;
            // For the custom preset, later checks overwrite earlier ones. If both "ebit" and
            // "sbit" are stored as true, bit ends up as "16BIT". If "three", "forone" and
            // "foreight" are all true, hz ends up as "48000HZ". A flag group with no true value
            // adds no extra for that setting.
            case 4:
                intent.putExtra("type","自定录音");
                intent.putExtra("des","您可主动配置您的录音需求。");
                if(SharedPreferencesUtil.getBoolean("ebit",false)){
                    intent.putExtra("bit","8BIT");
                }
                if (SharedPreferencesUtil.getBoolean("sbit",false)){
                    intent.putExtra("bit","16BIT");
                }
                if(SharedPreferencesUtil.getBoolean("single",false)){
                    intent.putExtra("channel","单声道");
                }
                if (SharedPreferencesUtil.getBoolean("double",false)){
                    intent.putExtra("channel","双声道");
                }
                if (SharedPreferencesUtil.getBoolean("three",false)){
                    intent.putExtra("hz","32000HZ");
                }
                if (SharedPreferencesUtil.getBoolean("forone",false)){
                    intent.putExtra("hz","44100HZ");
                }
                if (SharedPreferencesUtil.getBoolean("foreight",false)){
                    intent.putExtra("hz","48000HZ");
                }
                break;
            default:
        }
        // Reached for every preset, so the recording screen opens even when the custom preset has
        // no stored flags set.
        startActivity(intent);

    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }
    @Override
    public void initClick() {

        // Most tool buttons below share one pattern: if no user is stored, a confirm dialog offers
        // the login screen and the click ends; otherwise the feature screen opens.
        binding.maintoolDiliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                startActivity(SeparationActivity.class);
            }
        });


        binding.maintoolCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                Intent intent=new Intent(context, FileSelectActivity.class);
                // Request code 100 is the one onActivityResult checks before passing the selected
                // file to the editor.
                startActivityForResult(intent,100);
            }
        });

        binding.maintoolTransformat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                startActivity(AudioTransformatActivity.class);
            }
        });

        binding.maintoolNtransfertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                startActivity(RealTimeSpeechActivity.class);
            }
        });

        binding.maintoolCallrecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                startActivity(PhoneRecordActivity.class);
            }
        });

        binding.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }

                // Permissions are checked one at a time. A missing one is requested and the click
                // returns without recording, so the user must tap again once it is granted.
                // onRequestPermissionsResult only calls super and does not resume the recording.
                if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
                            1001);
                    return;
                }
                // Checked only after the audio permission is held. The request codes 1001 and 1008
                // are passed as given and are not handled in this class.
                if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1008);
                    return;
                }
                // Reached only when a user is logged in and both permissions are held.
                startRecord();
            }
        });

        binding.maintoolJz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                startActivity(AudioDnoiseActivity.class);
            }
        });

        binding.maintoolGetaudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                startActivity(AudioGetActivity.class);
            }
        });

        binding.maintoolTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                startActivity(RealTimeTranslateActivity.class);
            }
        });

        binding.maintoolTransfertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                startActivity(AudioTransferActivity.class);
            }
        });

        binding.maintoolTextspeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other tool buttons, this one opens its screen with no login check.
                startActivity(AudiohcActivity.class);
            }
        });


        binding.recyclerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps startRecord in step with the preset the user swiped to.
                selectPosition=position;
                // Redraws the indicator dots so that the dot at the new position is highlighted.
                addBottomDots(binding.layoutDots,selectAction.size(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        binding.promoteClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Slides the badge 80 dp along the x axis with an overshoot over 300 ms.
                // initAction slides it back to 0.
                binding.promote.animate().translationX(Tool.dpToPx(context,80)).setInterpolator(new OvershootInterpolator()).setStartDelay(0).setDuration(300).start();

            }
        });
        binding.promote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // promoteType is set in initAction from the user type at that moment; it stays 0
                // for a logged-out user or a type other than "0" or "1", so such a tap goes to the
                // VIP screen after login.
                if(promoteType==0){
                    if(SharedPreferencesUtil.getUser()==null){
                        DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tool.gologin(context);
                            }
                        });
                        return;
                    }
                    MrecordFragment.this.startActivity(new Intent(context, VipActivity.class));

                }else if(promoteType==1){

                    if(SharedPreferencesUtil.getUser()==null){
                        DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tool.gologin(context);
                            }
                        });
                        return;
                    }

                    // A user of type "0" gets the VIP dialog instead of the voice time screen. Any
                    // other type reaches VoiceTimeActivity.
                    if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                        DialogAlert.show_alert_vip(context);
                    }else{
                        MrecordFragment.this.startActivity(VoiceTimeActivity.class);
                    }
                    
                }

            }
        });

    }

    /**
     * Written by the task posted in initAction: 0 for user type "0", 1 for type "1", and left
     * unchanged otherwise. The badge click handler branches on it.
     */
    int promoteType=0;
    @Override
    public void initAction() {

        // Registers this fragment so that the editor started from onActivityResult reports its
        // export outcome to onAudioExportSuccess or onAudioExportFailed.
        HAEUIManager.getInstance().setOnExportCallBack(this);
        // Must run before the adapter is built, because the adapter keeps a reference to this same
        // list object and reads its size through getCount.
        initMaction();
        adapterMAction = new AdapterMAction(getActivity(), selectAction);
        // The true argument makes the pager draw pages in reverse order while the transformer
        // scales them.
        binding.recyclerView.setPageTransformer(true,new ZoomOutPageTransformer());
        binding.recyclerView.setAdapter(adapterMAction);
        // Runs after the pager's current layout pass. The user type is read at that moment, so a
        // login that happens later does not change promoteType or the badge until initAction runs
        // again.
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // With no stored user, the badge stays where it is and promoteType keeps its
                // value. Only the dots are drawn.
                if(SharedPreferencesUtil.getUser()==null){

                }else{
                    if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                        promoteType=0;
                        binding.promote.animate().translationX(0).setStartDelay(5000).setDuration(300).setInterpolator(new OvershootInterpolator()).start();
                    }else  if(SharedPreferencesUtil.getUser().getUserType().equals("1")){
                        promoteType=1;
                        // Only users of type "1" get this animation file on the lottie view. Type
                        // "0" keeps whatever animation the layout set.
                        binding.lottie.setAnimation("vip_sale.json");
                        binding.promote.animate().translationX(0).setStartDelay(5000).setDuration(300).setInterpolator(new OvershootInterpolator()).start();
                    }
                }

                // The preset dots start on position 0, matching setCurrentItem(0) below.
                addBottomDots(binding.layoutDots,selectAction.size(), 0);
            }
        });

        // Keeps up to four pages on each side alive. This means a custom preset page whose text
        // was updated by its settings dialog is not rebuilt from the Maction data while the user
        // swipes nearby pages.
        binding.recyclerView.setOffscreenPageLimit(4);
        // Reset together with the pager position, because the static value may still hold a page
        // chosen in an earlier instance.
        selectPosition=0;
        binding.recyclerView.setCurrentItem(0);



        // Starts with an empty list. setItems below swaps in the three banners and notifies the
        // pager before it is attached.
        adapterImageSlider = new AdapterImageSlider(getActivity(), new ArrayList<>());
        adapterImageSlider.setOnItemClickListener(new AdapterImageSlider.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Slideimg slide) {

                // The target comes from the pager's current page, not from slide: pages 0 and 1 both
                // open VIP, page 2 opens the help screen.
                int position=binding.pager.getCurrentItem();
                switch (position){
                    case 0:
                        startActivity(VipActivity.class);
                        break;
                    case 1:
                        startActivity(VipActivity.class);
                        break;
                    case 2:
                        startActivity(HelpInportActivity.class);
                        break;
                    default:
                }

            }
        });

        // Each banner gets an id equal to its index: 0, 1 or 2. The click handler above branches
        // on the pager's current item, not on this id.
        List<Slideimg> items=new ArrayList<>();
        Slideimg s=new Slideimg();
        s.setResid(R.mipmap.maintool_slide);
        s.setId(0);
        items.add(s);
        Slideimg s1=new Slideimg();
        s1.setResid(R.mipmap.main_banner);
        s1.setId(1);
        items.add(s1);
        Slideimg s2=new Slideimg();
        s2.setResid(R.mipmap.main_banner2);
        s2.setId(2);
        items.add(s2);

        adapterImageSlider.setItems(items);
        binding.pager.setAdapter(adapterImageSlider);
        binding.pager.setCurrentItem(0);
        // Uses the adapter's count, which is now three, so one dot is drawn for each banner.
        addBottomDots(binding.slideDots,adapterImageSlider.getCount(), 0);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                addBottomDots(binding.slideDots,adapterImageSlider.getCount(), position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Passes the count once. The auto slider keeps wrapping at this value even if the
        // adapter's items change later.
        startAutoSlider(adapterImageSlider.getCount());

    }

    /**
     * Refills the list in place instead of replacing it, so the preset adapter, which holds this
     * list object, sees the new contents.
     */
    private void initMaction() {
        selectAction.clear();
        selectAction.addAll(Tool.getMaction());
    }


    /**
     * Holds the current auto slider task so that onDestroy can remove it from the handler.
     */
    private Runnable runnable = null;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();

    /**
     * Rebuilds an indicator row of count dots, all outlined except the one at position, which gets
     * the filled shape. The position must be below count when count is positive, because it
     * indexes the array directly.
     */
    private void addBottomDots(LinearLayout layout, int count, int position) {
        ImageView[] dots = new ImageView[count];
        // Clears the old dots first, so repeated calls on every page change do not stack rows.
        layout.removeAllViews();
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(context);
            // Each dot is 10 by 3 dp, with a margin of 10 on each side, given in raw pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(Tool.dpToPx(context, 10), Tool.dpToPx(context, 3)));
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_recent_outline);
            layout.addView(dots[i]);
        }

        // With a count of 0, the row is left empty and no dot is highlighted.
        if (dots.length > 0) {
            dots[position].setImageResource( R.drawable.shape_recent);
        }


    }

    //轮播图片
    private void startAutoSlider(final int count) {
        // Advances the banner pager by one page, then reposts itself, so it runs every 5000 ms
        // until removed.
        runnable = new Runnable() {
            @Override
            public void run() {
                int pos = binding.pager.getCurrentItem();
                pos = pos + 1;
                // Wraps around at the end. With a count of 3, page 2 becomes 3, which is then
                // reset to 0.
                if (pos >= count) pos = 0;
                binding.pager.setCurrentItem(pos);
                handler.postDelayed(runnable, 5000);
            }
        };
        handler.postDelayed(runnable, 5000);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes the pending slider task. Without this, it would keep reposting itself and
        // touching binding after the fragment is gone.
        if (runnable != null) handler.removeCallbacks(runnable);
        super.onDestroy();
    }


    /**
     * Pager adapter for the recording presets. Each page shows a Maction's image, title,
     * description, channel, sample rate and bit depth.
     */
    private class AdapterMAction extends PagerAdapter {

        /**
         * Stored by setOnItemClickListener but not read anywhere in this adapter.
         */
        private AdapterImageSlider.OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(AdapterImageSlider.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        private Activity act;
        private List<Maction> items = new ArrayList<>();

        /**
         * Keeps the caller's list object itself, which is why initMaction refills it in place.
         */
        private AdapterMAction(Activity activity, List<Maction> items) {
            act = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public Maction getItem(int pos) {
            return items.get(pos);
        }

        public void setItems(List<Maction> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated root view as the page key, so matching is by
            // identity. The cast assumes the root of each item layout is a RelativeLayout.
            return view == ((RelativeLayout) object);
        }

        /**
         * Inflates one preset page without attaching it, fills it from the Maction at this
         * position, and adds it to the container itself, as PagerAdapter requires.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final Maction action = items.get(position);
            LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_record_action, container, false);

            ImageView preview=v.findViewById(R.id.preview);
            // Loads the preset's image resource into the preview view through the app's Tool
            // helper.
            Tool.imgResrcous(act,action.getRes(),preview);

            TextView title=v.findViewById(R.id.title);
            TextView des=v.findViewById(R.id.des);
            final TextView channel=v.findViewById(R.id.channel);
            final TextView hz=v.findViewById(R.id.hz);
            final TextView bit=v.findViewById(R.id.bit);

            title.setText(action.getTitle());
            des.setText(action.getDes());
            channel.setText(action.getChannel());
            hz.setText(action.getHz());
            bit.setText(action.getBit());

            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the page at index 4, the custom preset also handled in startRecord,
                    // opens the settings dialog when its title is tapped.
                    if(position==4){
                        DialogAlert.show_setparam(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Re-reads the same flags in the same order as startRecord's case
                                // 4, so the page shows the values a recording will receive. Later
                                // true flags override earlier ones, and a group with no true flag
                                // leaves that text as it was.
                                if(SharedPreferencesUtil.getBoolean("ebit",false)){
                                    bit.setText("8BIT");
                                }
                                if (SharedPreferencesUtil.getBoolean("sbit",false)){
                                    bit.setText("16BIT");
                                }
                                if(SharedPreferencesUtil.getBoolean("single",false)){
                                    channel.setText("单声道");
                                }
                                if (SharedPreferencesUtil.getBoolean("double",false)){
                                    channel.setText("双声道");
                                }
                                if (SharedPreferencesUtil.getBoolean("three",false)){
                                    hz.setText("32000HZ");
                                }
                                if (SharedPreferencesUtil.getBoolean("forone",false)){
                                    hz.setText("44100HZ");
                                }
                                if (SharedPreferencesUtil.getBoolean("foreight",false)){
                                    hz.setText("48000HZ");
                                }

                            }
                        });
                    }
                }
            });

            // The view is added here and removed in destroyItem. It also serves as the key that
            // isViewFromObject compares against.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Maction action);
    }

    /**
     * Static pager adapter for the banner slider. It gets its activity from the constructor, since
     * a static class has no access to the fragment, and reports taps through its own listener
     * interface.
     */
    private static class AdapterImageSlider extends PagerAdapter {

        private OnItemClickListener onItemClickListener;

        private interface OnItemClickListener {
            void onItemClick(View view, Slideimg slide);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        private Activity act;
        private List<Slideimg> items = new ArrayList<>();

        /**
         * Keeps the caller's list. setItems replaces it and notifies the pager.
         */
        private AdapterImageSlider(Activity activity, List<Slideimg> items) {
            act = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public Slideimg getItem(int pos) {
            return items.get(pos);
        }

        public void setItems(List<Slideimg> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Compares by identity with the root returned from instantiateItem, which this cast
            // requires to be a RelativeLayout.
            return view == ((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final Slideimg slide = items.get(position);
            LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_slider_image, container, false);

            ImageView image = v.findViewById(R.id.image);
            RelativeLayout content = v.findViewById(R.id.content);

            // Loads the banner's image resource through the app's Tool helper.
            Tool.imgResrcous(act, slide.getResid(), image);

            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a banner do nothing until a listener is set. initAction sets one
                    // before attaching the adapter.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, slide);
                    }
                }
            });

            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful return from the file selector started with code 100. Other
        // codes and cancelled results fall through to super alone.
        if(requestCode==100 && resultCode==Activity.RESULT_OK){

            if(data==null ){
                return;
            }

            // Expects the selector to return the file path in the "path" extra.
            String audiopath=data.getStringExtra("path");
            File file=new File(audiopath);
            // The editor receives the absolute path, and the display name is set to the file's own
            // name.
            AudioInfo info = new AudioInfo(file.getAbsolutePath());
            info.setAudioName(file.getName());
            ArrayList<AudioInfo> files=new ArrayList<>();
            files.add(info);
            // Starts the editor with a one-item list built from the selected file. Its export
            // outcome arrives through the callbacks registered in initAction.
            HAudioEdit.start(files,getActivity());
        }
    }


    @Override
    public void onAudioExportSuccess(AudioInfo audioInfo) {

    }

    @Override
    public void onAudioExportFailed(int i) {

    }

}
