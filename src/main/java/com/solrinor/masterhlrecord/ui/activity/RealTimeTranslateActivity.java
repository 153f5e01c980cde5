/*
 * Runs a live speech-recognition screen that puts the recognised text into an edit box, translates
 * that text and can upload the recording. A record tap first syncs the user from the server and
 * checks the voice quota. It then opens a server voice task and starts the speech engine, which
 * writes each session's raw PCM to its own cache file and feeds partial and final text into
 * binding.text. Every text edit starts a translation request whose result fills binding.texttrans.
 * While a session runs, a timer thread shows the remaining quota and stops the session near the
 * limit. Save merges the collected PCM files into one WAV and uploads it with the translation.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.SharedPreferencesUtil;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.SupportLanguage;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.databinding.ActivityRealTimeTranslateBinding;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.IExecutors;
import com.solrinor.masterhlrecord.executor.mainrecord.PostAddNTranslate;
import com.solrinor.masterhlrecord.executor.translate.TranslateATB;
import com.solrinor.masterhlrecord.executor.translate.TranslateLanguageSupportList;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.executor.voicetask.PostRealTimeStart;
import com.solrinor.masterhlrecord.executor.voicetask.PostRealTimeTransferStop;
import com.solrinor.masterhlrecord.recorderlib.recorder.wav.WavUtils;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BaiduAuthUtil;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.PcmUtil;
import com.solrinor.masterhlrecord.util.RomUtil;
import com.solrinor.masterhlrecord.util.SoftKeyBroadManager;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.baidu.RecogResult;
import com.solrinor.masterhlrecord.util.baidu.listener.IRecogListener;
import com.solrinor.masterhlrecord.util.baidu.listener.RealTimeEventListener;
import com.solrinor.masterhlrecord.widget.CommonPopWindow;
import com.solrinor.masterhlrecord.widget.PickerScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class RealTimeTranslateActivity extends BaseActivity<ActivityRealTimeTranslateBinding> {
    /**
     * The PCM file the current engine session writes to; fetchParams replaces it on each start,
     * and onAsrExit collects it into pcmlists.
     */
    private File nowFile;
    /**
     * Seconds recorded in the current session, reset to 0 and raised by 0.2 each 200 ms tick by
     * the timer thread; it is multiplied by 1000 wherever it is compared with the millisecond
     * quota values.
     */
    private float mRecord_Time;
    private static final int MAX_TIME = 60;
    private static final int MIN_TIME = 2;
    /**
     * Session states; the code only ever tests for RECORD_ING, so RECORD_NO and RECORD_ED act
     * alike.
     */
    private static final int RECORD_NO = 0;
    private static final int RECORD_ING = 1;
    private static final int RECORD_ED = 2;
    private int mRecord_State = RECORD_NO;
    /**
     * Language pickers are cached here only when their close button is pressed, and later opens
     * reuse them.
     */
    private PopupWindow mPopupWindowsfrom;
    private PopupWindow mPopupWindowsto;
    /**
     * Filled on the first tap of from or to; while it is empty, the language lookups fall back to
     * index 0 and the code "auto".
     */
    private List<SupportLanguage> supportLanguagelist = new ArrayList<>();
    private PickerScrollView addressSelectorfrom;
    private PickerScrollView addressSelectorto;
    /**
     * Server voice task from the last successful start; its uid names the session when stopping.
     * It is null until a start succeeds, which onPause checks.
     */
    private VoiceTask task;
    @Override
    protected void onResume() {
        // Reads the stored user's limits again each time the screen comes back, for example after
        // getmore opened VipActivity or VoiceTimeActivity.
        super.onResume();
        getsc();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImageBottom();
    }



    //开始录音
    public void start(){
        if (mRecord_State!=RECORD_ING){
            binding.recordWaiting.setVisibility(View.VISIBLE);
            new PostRealTimeStart(){
                @Override
                public void onFails(String msg) {
                    // A failed start puts the button back to its idle look and clears its tag to
                    // null, so the next tap is handled like a first one.
                    binding.state.setText("点击开始语音识别");
                    binding.dataView.setVisibility(View.GONE);
                    binding.record.setImageResource(R.drawable.ic_start_record);
                    binding.recordWaiting.setVisibility(View.GONE);
                    binding.record.setTag(null);
                    DialogAlert.showToastTopFail(msg);
                }

                @Override
                public void onSucceed(VoiceTask  voiceTask) {
                    task=voiceTask;
                    // The state must be RECORD_ING before the timer thread starts, otherwise its
                    // while loop would end at once.
                    mRecord_State = RECORD_ING;
                    binding.dataView.setVisibility(View.VISIBLE);
                    binding.state.setText("语音识别中...");
                    binding.record.setImageResource(R.drawable.ic_wave);
                    binding.recordWaiting.setVisibility(View.GONE);
                    //延迟切换一次录制按钮
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 200 ms the button turns into the red stop button, showing that
                            // the next tap stops the session.
                            binding.record.animate().scaleY(1).scaleX(1).setDuration(150).start();
                            binding.record.setImageResource(R.drawable.ic_stop);
                            binding.record.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.red_400)));

                        }
                    },200);
                    //开始语音识别
                    startAsr();


                    //计时并刷新剩余时长
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mRecord_Time=0;
                            while (mRecord_State==RECORD_ING){//正在录音
                                // The session stops 10 s before the quota runs out. Example: limit
                                // 3,600,000 ms, used 3,500,000 ms, 90 s recorded: 90,000 +
                                // 3,500,000 + 10,000 = 3,600,000, which is at least the limit, so
                                // message 0 goes to the handler and it calls stop().
                                if (((mRecord_Time*1000) + SharedPreferencesUtil.getUser().getUseVoice() + 10000)>=SharedPreferencesUtil.getUser().getVoiceLimit()){
                                    mRecordHandler.sendEmptyMessage(0);
                                }else{
                                    // Remaining time is the limit minus the used time minus this
                                    // session's milliseconds, rounded to whole seconds and split
                                    // into hours, minutes and seconds; 3,725,000 ms left gives
                                    // 3725 s, shown as 01:02:05.
                                    String limit= String.format("当前可用时长剩余 %02d:%02d:%02d",
                                            Math.round((SharedPreferencesUtil.getUser().getVoiceLimit()-(SharedPreferencesUtil.getUser().getUseVoice()+(mRecord_Time*1000)))/1000)/ 60 / 60 ,
                                            Math.round((SharedPreferencesUtil.getUser().getVoiceLimit()-(SharedPreferencesUtil.getUser().getUseVoice()+(mRecord_Time*1000)))/1000) / 60 % 60,
                                            Math.round((SharedPreferencesUtil.getUser().getVoiceLimit()-(SharedPreferencesUtil.getUser().getUseVoice()+(mRecord_Time*1000)))/1000) % 60);
                                    // The label is a view, so it is set on the UI thread, not on
                                    // this timer thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.rest.setText(limit);
                                        }
                                    });
                                }
                                // Both branches wait: at the quota's end, stop() is asked once
                                // per 200 ms.
                                try {
                                    Thread.sleep(200);
                                    mRecord_Time += 0.2;
                                    // Once stop() succeeds or onPause runs, the state leaves
                                    // RECORD_ING and the loop ends at its next check.
                                    if (mRecord_State==RECORD_ING){
                                        mRecordHandler.sendEmptyMessage(1);
                                    }

                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }).start();

                }
            }.execute();
        }
    }

    public void stop(){
        // The state stays RECORD_ING until the server confirms the stop. If the stop fails,
        // recording continues and the UI shows that again.
        // While a stop waits for the server (recordWaiting showing), the quota timer's later
        // requests send no second one.
        if (mRecord_State==RECORD_ING && binding.recordWaiting.getVisibility()!=View.VISIBLE){
            binding.recordWaiting.setVisibility(View.VISIBLE);
            // The server gets the task uid together with the translation text as it stands at the
            // moment of stopping.
            new PostRealTimeTransferStop(task.getUid(),binding.texttrans.getText().toString()){
                @Override
                public void onFails(String msg) {

                    binding.dataView.setVisibility(View.VISIBLE);
                    binding.state.setText("语音识别中...");
                    binding.record.setImageResource(R.drawable.ic_wave);
                    binding.recordWaiting.setVisibility(View.GONE);
                    // The record click set the tag to false just before calling stop(); putting it
                    // back to true makes the next tap try stop() again.
                    binding.record.setTag(true);
                    DialogAlert.showToastTopFail(msg);
                }

                @Override
                public void onSucceed(VoiceTask  voiceTask) {
                    binding.state.setText("点击开始语音识别");
                    binding.dataView.setVisibility(View.GONE);
                    binding.recordWaiting.setVisibility(View.GONE);
                    binding.record.animate().scaleX(1).scaleY(1).setDuration(300).start();
                    binding.record.setImageResource(R.drawable.ic_start_record);
                    binding.record.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#8981F7")));
                    // Leaving RECORD_ING ends the timer thread's loop.
                    mRecord_State=RECORD_ED;
                    // Also after the quota's automatic stop, the next tap starts again.
                    binding.record.setTag(false);
                    // The engine stops only after the server has confirmed; onAsrExit then adds
                    // this session's PCM file to pcmlists.
                    stopAsr();


                    //同步用户信息
                    new SyncUser(SharedPreferencesUtil.getString("username", ""),
                            SharedPreferencesUtil.getString("token", "")).execute();
                }
            }.execute();
        }
    }


    @Override
    public void initClick(){
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.getmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the purchase screens is blocked while a session runs.
                if (mRecord_State==RECORD_ING){
                    DialogAlert.show_alert(context,"当前正在录音中，请先停止录音!");
                    return;
                }
                // A user type of "0" is sent to VipActivity; every other type is sent to
                // VoiceTimeActivity.
                if (SharedPreferencesUtil.getUser().getUserType().equals("0")){
                    Intent intent=new Intent(context, VipActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent=new Intent(context, VoiceTimeActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        binding.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Microphone permission is asked first; request code 1001 is the one
                // onRequestPermissionsResult checks, and this tap does nothing more.
                if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(RealTimeTranslateActivity.this
                            , new String[]{Manifest.permission.RECORD_AUDIO},
                            1001);
                    return;
                }
                // From Android R on, all-files access is also needed; code 2002 is matched in
                // onActivityResult, and the user has to tap record again afterwards.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:"+context.getPackageName()));
                        startActivityForResult(intent, 2002);
                        return;
                    }
                }
                // The quota test below needs fresh limits, so the user is synced on every tap
                // before anything starts or stops.
                new SyncUser(SharedPreferencesUtil.getString("username", ""),
                        SharedPreferencesUtil.getString("token", "")){
                    @Override
                    public void onSucceed(Response response) {

                        // The button tag holds the state: null means never started or the last
                        // start failed, true means running or starting, and false means stopped.
                        if (view.getTag()==null){
                            // With less than 10 s of quota left, the purchase dialog opens
                            // instead. Example: used 3,595,000 ms plus 10,000 ms is 3,605,000, at
                            // least a 3,600,000 ms limit, so there is no start.
                            if ((SharedPreferencesUtil.getUser().getUseVoice() + 10000) >= SharedPreferencesUtil.getUser().getVoiceLimit()) {
                                DialogAlert.show_transfer_buy(context);
                            }else{
                                view.setTag(true);
                                start();
                            }

                        }else if ((Boolean)view.getTag()){
                            stop();
                            view.setTag(false);
                        }else{
                            if ((SharedPreferencesUtil.getUser().getUseVoice()+10000)>=SharedPreferencesUtil.getUser().getVoiceLimit()) {
                                DialogAlert.show_transfer_buy(context);
                            }else{
                                view.setTag(true);
                                start();
                            }
                        }
                    }
                    @Override
                    public void onFails(String msg) {
                        // Any failure of the sync shows the maintenance alert, and nothing starts
                        // or stops.
                        DialogAlert.show_alert(context,
                                "服务器维护中!");
                    }
                }.execute();

            }
        });

        binding.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language list is fetched once. The response data is turned into a string and
                // parsed by Gson into SupportLanguage items, and the picker opens only from
                // onSucceed.
                if (supportLanguagelist.isEmpty()){
                    new TranslateLanguageSupportList(){
                        @Override
                        public void onSucceed(Response response) {
                            super.onSucceed(response);
                            supportLanguagelist=new Gson().fromJson(""+response.getData(),new TypeToken<List<SupportLanguage>>(){}.getType());
                            setLanguageSelectorPopupto(v);
                        }
                    }.execute();
                }else{
                    setLanguageSelectorPopupto(v);
                }

            }
        });

        binding.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lazy load as for the target language; both pickers share one list.
                if (supportLanguagelist.isEmpty()){
                    new TranslateLanguageSupportList(){
                        @Override
                        public void onSucceed(Response response) {
                            super.onSucceed(response);
                            supportLanguagelist=new Gson().fromJson(""+response.getData(),new TypeToken<List<SupportLanguage>>(){}.getType());
                            setLanguageSelectorPopupfrom(v);
                        }
                    }.execute();
                }else{
                    setLanguageSelectorPopupfrom(v);
                }

            }
        });

        binding.text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the source text clears the translation without sending a request.
                if (binding.text.getText().toString().equals("")){
                    binding.texttrans.setText("");
                }else{
                    // Each text change starts its own translation request off the main thread.
                    // Results are applied on the UI thread, unless the text has changed since.
                    String text = binding.text.getText().toString();
                    IExecutors.asyncExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // The chosen display names are turned into service codes; a name not
                            // in the list becomes "auto".
                            new TranslateATB(text,
                                    whatinvaluetList(myselectfrom),
                                    whatinvaluetList(myselectto)){
                                @Override
                                public void onFails(String msg) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            stopprocess();
                                        }
                                    });
                                }

                                @Override
                                public void onSucceed(Response result) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            stopprocess();
                                            if (!text.equals(binding.text.getText().toString())){
                                                return;
                                            }
                                            // A null result means the service could not translate
                                            // with this pair, and the placeholder asks the user to
                                            // choose again.
                                            if(result.getData()==null){
                                                binding.texttrans.setText("重新选择");
                                            }else{
                                                binding.texttrans.setText(result.getData()+"");
                                            }

                                        }
                                    });

                                }
                            }.execute();
                        }
                    });

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Every symbol key shares fhclick; fh8, fh25 and fh26 get their own handlers below.
        binding.fh1.setOnClickListener(fhclick);
        binding.fh2.setOnClickListener(fhclick);
        binding.fh3.setOnClickListener(fhclick);
        binding.fh4.setOnClickListener(fhclick);
        binding.fh5.setOnClickListener(fhclick);
        binding.fh6.setOnClickListener(fhclick);
        binding.fh7.setOnClickListener(fhclick);
        binding.fh9.setOnClickListener(fhclick);
        binding.fh10.setOnClickListener(fhclick);
        binding.fh11.setOnClickListener(fhclick);
        binding.fh12.setOnClickListener(fhclick);
        binding.fh13.setOnClickListener(fhclick);
        binding.fh14.setOnClickListener(fhclick);
        binding.fh15.setOnClickListener(fhclick);
        binding.fh16.setOnClickListener(fhclick);
        binding.fh17.setOnClickListener(fhclick);
        binding.fh18.setOnClickListener(fhclick);
        binding.fh19.setOnClickListener(fhclick);
        binding.fh20.setOnClickListener(fhclick);
        binding.fh21.setOnClickListener(fhclick);
        binding.fh22.setOnClickListener(fhclick);
        binding.fh23.setOnClickListener(fhclick);
        binding.fh24.setOnClickListener(fhclick);


        binding.fh8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Deletes the character before the cursor and does nothing at position 0.
                int index=binding.text.getSelectionStart();
                Editable edit=binding.text.getEditableText();
                if (index==0) {
                    return;
                }
                edit.delete(index-1, index);
                // result is the committed text that recognition callbacks reset the box to;
                // updating it keeps the next partial result from bringing back what was just
                // deleted.
                result=binding.text.getText().toString();
            }
        });

        binding.fh25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inserts a space at the cursor, or appends it at the end, and commits it to
                // result for the same reason as delete.
                insert(binding.text.getSelectionStart()," ");
                result=binding.text.getText().toString();
            }
        });

        binding.fh26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inserts a line break the same way.
                insert(binding.text.getSelectionStart(),"\n");
                result=binding.text.getText().toString();
            }
        });


        binding.text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the soft keyboard; gaining focus switches the bottom bar to
                // keyboard mode.
                if (!hasFocus){
                    InputMethodManager imm = (InputMethodManager) binding.text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(binding.text.getWindowToken(), 0);
                    }
                }else{
                    SELECT_BOARD=1;
                    selectBoard();
                }
            }
        });

        binding.texttrans.setOnClickListener(v -> {
            String translation=binding.texttrans.getText().toString();
            // An empty translation copies nothing.
            if (StringUtils.isEmpty(translation))return;
            Tool.CopyToClipBoard(binding.texttrans.getContext(),translation);
            DialogAlert.showToastTopSuccess("已为您复制到剪切板");
        });

        binding.keybo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SELECT_BOARD 1 is the soft keyboard and 0 is the voice and symbol panel;
                // selectBoard applies the value.
                SELECT_BOARD=1;
                selectBoard();
            }
        });


        binding.voicebo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECT_BOARD=0;
                selectBoard();

            }
        });

        binding.selectWhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialect is read only when a session starts, in fetchParams, so changing it
                // during a session is refused.
                if (mRecord_State==RECORD_ING){
                    DialogAlert.show_alert(context,"正在转写中,请停止后再切换!");
                    return;
                }
                if (SELECT_BOARD==1){
                    SELECT_BOARD=0;
                    selectBoard();
                }
                // show_realtime_where is given bottombar's height, read 200 ms after the switch
                // back to the voice panel.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogAlert.show_realtime_where(RealTimeTranslateActivity.this, binding.bottombar.getHeight(), MSELECT, new DialogAlert.onSelect() {
                            @Override
                            public void onSelect(int select) {
                                // Indexes 0 to 3 match both this label switch and the pid switch
                                // in fetchParams; keep the two in step. MSELECT is static, so the
                                // choice carries over to later instances in the same process.
                                MSELECT=select;
                                switch (select){
                                    case 0:
                                        binding.language.setText("普通话");
                                        break;
                                    case 1:
                                        binding.language.setText("英语");
                                        break;
                                    case 2:
                                        binding.language.setText("粤语");
                                        break;
                                    case 3:
                                        binding.language.setText("四川话");
                                        break;
                                }

                            }
                        });
                    }
                },200);
            }
        });


        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecord_State==RECORD_ING){
                    DialogAlert.show_alert(context,"请先停止录音!");
                    return;
                }
                // The list is empty until at least one session has ended and its PCM file existed.
                if (pcmlists.isEmpty()){
                    DialogAlert.show_alert(context,"暂未识别呢!");
                    return;
                }
                File file;
                // On Samsung devices the file goes under FileUtil.getCache(), elsewhere under the
                // context cache directory; a millisecond timestamp keeps the names unique.
                if (RomUtil.isSamsung()){
                    file=new File(FileUtil.getCache()+System.currentTimeMillis()+"merg.wav");
                }else{
                    file=new File(FileUtil.getCacheDir(context)+System.currentTimeMillis()+"merg.wav");
                }

                // Both a false result from the merge and a missing file stop the save.
                if (!PcmUtil.mergePcmFiles(file,pcmlists) || !file.exists()){
                    DialogAlert.showToastTopFail("文件存储失败，请检查权限!");
                    return;
                }
                // When the cloud space would be exceeded, pcmlists is replaced by the merged file.
                // The WAV header is only written after this check, so that file is still raw PCM
                // and a later save merges it again as a single entry.
                if ((SharedPreferencesUtil.getUser().getUseSpace()+file.length())>SharedPreferencesUtil.getUser().getSpaceLimit()){
                    pcmlists.clear();
                    pcmlists.add(file);
                    DialogAlert.show_cloud_buy(context);
                    return;
                }
                // The header is built from the merged data length and the recording format and
                // then written into the file, so the upload is a playable WAV.
                WavUtils.writeHeader(file,WavUtils.generateWavFileHeader((int) file.length(),16000,1,16));
                DialogAlert.show_loading(context, "正在上传~", new DialogAlert.onDownLoadLoading() {
                    @Override
                    public void load(Dialog dialog) {
                        new PostAddNTranslate(file.getName(),file, binding.texttrans.getText().toString()){
                            @Override
                            public void onSucceed(MainRecord response) {
                                // The upload can finish after the activity is gone; then the
                                // dialog and alerts are skipped.
                                if (isDestroyed())return;
                                dialog.dismiss();
                                // Tells EventBus subscribers of RecordEvent that a record was
                                // added; the export dialog's button closes this screen.
                                EventBus.getDefault().post(RecordEvent.getInstance(true));
                                DialogAlert.show_export(context, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onFails(String msg) {
                                if (isDestroyed())return;
                                dialog.dismiss();
                                // The server's "size fail" message means the cloud space is full
                                // and leads to the purchase dialog; any other failure is shown as
                                // a toast.
                                if (msg.equals("size fail")){
                                    DialogAlert.show_cloud_buy(context);
                                }else{
                                    DialogAlert.showToastTopFail("导出失败:"+msg);
                                }

                            }
                        }.execute();
                    }
                });
            }
        });

    }

    private void startAsr(){
        // The full parameters, key and secret included, go to the engine; only a copy without
        // those two entries is logged.
        Map<String, Object> params = fetchParams();
        //日志中不输出鉴权信息
        Map<String, Object> logParams = new HashMap<String, Object>(params);
        logParams.remove("key");
        logParams.remove("secret");
        Log.i("TAG", "设置的start输入参数：" + logParams);
        String json = new Gson().toJson(params);
        // asr is created in initAsr during initAction; this call needs that to have happened.
        asr.send("asr.start",json, null, 0, 0);
    }
    private Map<String, Object> fetchParams(){
        // Each session gets a new timestamped PCM file, so each start and stop pair leaves one
        // file in pcmlists, in session order.
        if (RomUtil.isSamsung()){
            nowFile=new File(FileUtil.getCache()+System.currentTimeMillis()+".pcm");
        }else{
            nowFile=new File(FileUtil.getCacheDir(context)+System.currentTimeMillis()+".pcm");
        }
        Map<String, Object> params=new HashMap<>();
        params.put("accept-audio-data", true);

        // outfile names the file the engine is asked to save audio to, the same file onAsrExit
        // later looks for.
        params.put("outfile", nowFile.getAbsolutePath());
        params.put("enable.long.speech", true);//长语音
        params.put("accept-audio-volume", "false");//音量
        // If MSELECT were outside 0 to 3, no pid would be put at all.
        switch (MSELECT){
            case 0:
                params.put("pid", "15373");//通用普通话
                break;
            case 1:
                params.put("pid", "17372");//英文
                break;
            case 2:
                params.put("pid", "16372");//粤语
                break;
            case 3:
                params.put("pid", "1837");//四川话
                break;
        }

        params.put("appid",BaiduAuthUtil.getAppId());
        params.put("key",BaiduAuthUtil.getAk());
        params.put("secret",BaiduAuthUtil.getSk());
        return params;
    }
    EventManager asr;
    /**
     * Only the partial, final and exit callbacks do any work; all the others are empty.
     */
    RealTimeEventListener recogListener = new RealTimeEventListener(new IRecogListener() {
        @Override
        public void onAsrReady() {//引擎准备就绪，可以开始说话
        }
        @Override
        public void onAsrBegin() {//检测到用户的已经开始说话
        }
        @Override
        public void onAsrEnd() {//检测到用户的已经停止说话
        }

        @Override
        public void onAsrOnlineNluResult(String nluResult) {//原始语义的结果
        }

        @Override
        public void onAsrFinalResult(String[] results, RecogResult recogResult) {//最终识别结果
            // indexstart is -1 between utterances. The first callback of a new utterance takes the
            // cursor position as its insertion point and commits the current text, typing
            // included, to result.
            if (indexstart==-1){
                indexstart=binding.text.getSelectionStart();
                // A new utterance: keyboard typing since the last one is committed as well.
                result=binding.text.getText().toString();
            }
            // Resetting to result and inserting again replaces the last partial text with the
            // final one. Example: result "abc" with the cursor at 3, final "hello", gives
            // "abchello", which becomes the new result.
            binding.text.setText(result);
            insert(indexstart,results[0]);
            result=binding.text.getText().toString();
            // The cursor goes after the inserted text, and indexstart goes back to -1 so the next
            // utterance starts at the new cursor.
            binding.text.setSelection(indexstart+results[0].length());
            indexstart=-1;
        }

        @Override
        public void onAsrPartialResult(String[] results, RecogResult recogResult) {//临时识别结果，长语音模式需要打开
            if (indexstart==-1){
                indexstart=binding.text.getSelectionStart();
                // A new utterance: keyboard typing since the last one is committed as well.
                result=binding.text.getText().toString();
            }
            // Each partial result first removes the previous partial by restoring result. Example:
            // "abc" plus "hel" shows "abchel"; the next partial "hello" restores "abc" and shows
            // "abchello". result is not updated, so partial text stays uncommitted.
            binding.text.setText(result);
            // The cursor is moved only when indexstart is strictly inside the text; at the end,
            // insert appends instead.
            if (indexstart>0&&indexstart<binding.text.getEditableText().length())binding.text.setSelection(indexstart);
            insert(indexstart,results[0]);
            binding.text.setSelection(indexstart+results[0].length());

        }
        @Override
        public void onAsrFinish(RecogResult recogResult) {//识别结束
        }

        @Override
        public void onAsrLongFinish(){//长语音模式下，一段话结束；长语音模式不会有onAsrFinish调用
        }

        @Override
        public void onAsrVolume(int volumePercent, int volume) { //音量反馈
        }

        @Override
        public void onAsrAudio(byte[] data, int offset, int length) {//PCM录音数据回调
        }

        @Override
        public void onAsrExit() {//识别引擎结束并空闲中

            // Runs when the engine has gone idle after a stop.
            binding.dataView.clear();
            // The file is added only if the engine created it; the path check stops a second exit
            // callback for the same session from adding it twice.
            if (nowFile.exists()){
                boolean inhas=false;
                for (File file:pcmlists){
                    if (file.getAbsolutePath().equals(nowFile.getAbsolutePath()))inhas=true;
                }
                if (!inhas){
                    pcmlists.add(nowFile);
                }
            }
        }

        @Override
        public void onOfflineLoaded() {

        }
        @Override
        public void onOfflineUnLoaded() {

        }

        @Override
        public void onAsrFinishError(int errorCode, int subErrorCode, String desc, RecogResult recogResult) {//识别结束，但有错误
        }

    });

    /**
     * Session PCM files in the order they were recorded, merged in that order by save.
     */
    private List<File> pcmlists=new ArrayList<>();

    /**
     * Built while the activity is constructed on the main thread, so messages are handled there.
     * Only message 0, sent by the timer at the quota limit, does anything: it calls stop().
     */
    Handler mRecordHandler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stop();
                    }
                });
            }
        }
    };


    protected void stopAsr() {
        // Only asks the engine to stop; onAsrExit is where the session's file gets collected.
        asr.send("asr.stop", null, null, 0, 0);

    }


    @Override
    public void initAction() {
        // The engine is created before any click can reach startAsr.
        initAsr();
        new SoftKeyBroadManager(binding.root).addSoftKeyboardStateListener(softKeyboardStateListener);
        binding.text.setCursorVisible(true);

        // Posting to fh24 waits until layout, so its measured height can be used. The newline key
        // spans three rows plus 10 dp; for example, 120 px rows and 30 px of margin give 390 px.
        // The space and delete keys take one row's height.
        binding.fh24.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams newlineParams = binding.fh26.getLayoutParams();
                newlineParams.height = (binding.fh24.getHeight()*3)+Tool.dpToPx(context,10);
                binding.fh26.setLayoutParams(newlineParams);


                ViewGroup.LayoutParams spaceParams = binding.fh25.getLayoutParams();
                spaceParams.height = binding.fh24.getHeight();
                binding.fh25.setLayoutParams(spaceParams);


                ViewGroup.LayoutParams deleteParams = binding.fh8.getLayoutParams();
                deleteParams.height = binding.fh24.getHeight();
                binding.fh8.setLayoutParams(deleteParams);
                // selectBoard runs here as well, so the indicator is placed with the measured tab
                // positions.
                selectBoard();
            }
        });
        getsc();
    }

    public void getsc(){
        // Remaining quota in whole seconds; 3,725,000 ms left gives 3725 s, shown as 01:02:05.
        int vtime=Math.round((SharedPreferencesUtil.getUser().getVoiceLimit()-SharedPreferencesUtil.getUser().getUseVoice())/1000);
        String time= String.format("%02d:%02d:%02d",vtime / 60 / 60 , vtime / 60 % 60, vtime % 60);
        binding.rest.setText("当前可用时长剩余 "+time);
        binding.tipsPanel.setVisibility(View.VISIBLE);
    }

    private void selectBoard(){
        // Exactly one of the voice panel and the soft keyboard is shown. The indicator moves to
        // centre a 30 dp span under the chosen tab: left 200 px, width 300 px and 30 dp as 90 px
        // give 200 + 105 = 305 px.
        switch (SELECT_BOARD){
            case 0:


                binding.voicekeybo.setVisibility(View.VISIBLE);
                Tool.hideSoftKeyboard(RealTimeTranslateActivity.this);
                binding.indicator.animate()
                        .translationX(binding.voicebo.getLeft()+(binding.voicebo.getWidth()-Tool.dpToPx(context,30))/2)
                        .setDuration(300)
                        .setInterpolator(new AnticipateInterpolator()).start();
                break;
            case 1:


                binding.voicekeybo.setVisibility(View.GONE);
                binding.text.requestFocus();
                Tool.showInputMethod(this,binding.text);
                binding.indicator.animate()
                        .translationX(binding.keybo.getLeft()+(binding.keybo.getWidth()-Tool.dpToPx(context,30))/2)
                        .setDuration(300)
                        .setInterpolator(new AnticipateInterpolator()).start();
                break;
        }
    }

    /**
     * Both keyboard open and keyboard close lay out bottombar again, so it follows the change in
     * window size.
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener=new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeight) {
            binding.bottombar.requestLayout();
        }

        @Override
        public void onSoftKeyboardClosed() {

            binding.bottombar.requestLayout();
        }
    };

    /**
     * Committed text of the source box: the text that recognition callbacks restore before
     * inserting their words. Every manual edit handler writes it back.
     */
    private String result="";
    /**
     * Insertion point of the utterance being recognised, or -1 when none is in progress.
     */
    private int indexstart=-1;
    private static int MSELECT =0;
    private int SELECT_BOARD=0;
    public View.OnClickListener fhclick =new View.OnClickListener() {
        @Override
        public void onClick(View view) {


            // An id that no case matches inserts an empty string.
            String symbol="";
            switch (view.getId()){
                case R.id.fh1:
                    symbol="，";
                    break;
                case R.id.fh2:
                    symbol="。";
                    break;
                case R.id.fh3:
                    symbol="？";
                    break;
                case R.id.fh4:
                    symbol="！";
                    break;
                case R.id.fh5:
                    symbol="、";
                    break;
                case R.id.fh6:
                    symbol=".";
                    break;
                case R.id.fh7:
                    symbol=";";
                    break;
                case R.id.fh9:
                    symbol="|";
                    break;
                case R.id.fh10:
                    symbol="：";
                    break;
                case R.id.fh11:
                    symbol=" @";
                    break;
                case R.id.fh12:
                    symbol="“";
                    break;
                case R.id.fh13:
                    symbol="”";
                    break;
                case R.id.fh14:
                    symbol="*";
                    break;
                case R.id.fh15:
                    symbol="/";
                    break;
                case R.id.fh16:
                    symbol="《";
                    break;
                case R.id.fh17:
                    symbol="》";
                    break;
                case R.id.fh18:
                    symbol="（";
                    break;
                case R.id.fh19:
                    symbol="）";
                    break;
                case R.id.fh20:
                    symbol="【";
                    break;
                case R.id.fh21:
                    symbol="】";
                    break;
                case R.id.fh22:
                    symbol="^";
                    break;
                case R.id.fh23:
                    symbol="%";
                    break;
                case R.id.fh24:
                    symbol="～";
                    break;
            }

            int indexall=binding.text.getSelectionStart();
            Editable edit=binding.text.getEditableText();
            // Inserts at the cursor; with no cursor (-1) or the cursor at the end, the symbol is
            // appended.
            if(indexall>=0&&indexall<edit.length()){
                edit.insert(indexall, symbol);
            }else{
                edit.append(symbol);
            }
            result=binding.text.getText().toString();
        }
    };


    /**
     * Inserts msg at indexall and returns the new text. An index below 0 or at or past the end
     * appends: for "ab", index 1 and "x" give "axb", while index 2 gives "abx".
     */
    public String insert(int indexall,String msg){
        Editable edit=binding.text.getEditableText();
        if(indexall>=0&&indexall<edit.length()){
            edit.insert(indexall, msg);
        }else{
            edit.append(msg);
        }
        return  binding.text.getText().toString();
    }

    public void delete(int indexall){
        // The character before the current cursor is removed; at position 0 nothing changes.
        indexall=binding.text.getSelectionStart();
        Editable edit=binding.text.getEditableText();
        if (indexall == 0) {
            return;
        }
        edit.delete(indexall - 1, indexall);
    }





    public void startprocess() {
        // Shows the progress view in place of the transition view while a language switch is being
        // translated; stopprocess swaps them back.
        binding.transition.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
    }

    public void stopprocess() {
        binding.transition.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
    }





    private void initAsr(){
        // Registers recogListener so engine events reach the text-merging callbacks; onDestroy
        // removes it.
        asr = EventManagerFactory.create(this, "asr");
        asr.registerListener(recogListener);
    }

    @Override
    protected void onDestroy() {
        asr.unregisterListener(recogListener);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // With no session running, pausing does nothing extra.
        if (task==null || mRecord_State!=RECORD_ING){
            super.onPause();
            return;
        }
        binding.state.setText("点击开始语音识别");
        binding.dataView.setVisibility(View.GONE);
        binding.recordWaiting.setVisibility(View.GONE);
        binding.record.animate().scaleX(1).scaleY(1).setDuration(300).start();
        binding.record.setImageResource(R.drawable.ic_start_record);
        binding.record.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#8981F7")));
        // Unlike stop(), the local state, the button and the engine are reset at once without
        // waiting for the server, and the tag goes to false so the next tap starts a new session.
        mRecord_State=RECORD_ED;
        binding.record.setTag(false);
        stopAsr();
        // Only success is handled: it syncs the user so the used time catches up.
        new PostRealTimeTransferStop(task.getUid(),binding.texttrans.getText().toString()){
            @Override
            public void onSucceed(VoiceTask  voiceTask) {
                //同步用户信息
                new SyncUser(SharedPreferencesUtil.getString("username", ""),
                        SharedPreferencesUtil.getString("token", "")).execute();
            }
        }.execute();
        super.onPause();
    }

    private void setLanguageSelectorPopupfrom(View v) {

        // The cached window exists only after the close button has been pressed once. Reuse dims
        // the window to 0.7 and restores the picker to the current choice, so an uncommitted
        // scroll is undone.
        if (mPopupWindowsfrom != null) {
            if (v.getVisibility()== View.GONE){
                mPopupWindowsfrom.showAtLocation(v, Gravity.NO_GRAVITY,0, 0);
            }else{
                if (mPopupWindowsfrom!=null){
                    mPopupWindowsfrom.showAtLocation(v, Gravity.BOTTOM,0, 0);
                }
            }
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha=0.7f;
            window.setAttributes(lp);
            addressSelectorfrom.setSelected(indexWhatList(myselectfrom));
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;

        // The first open builds a new popup 30 % of the screen high (2400 px gives 720 px), and
        // fromlistener wires up its views.
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setAnimationStyle(R.style.BottomDialog_Animation)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeight*0.3f)) // 设置弹出窗口的宽高
                .setViewOnClickListener(fromlistener)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(v);

    }

    private void setLanguageSelectorPopupto(View v) {

        // Same reuse rules as for the source picker, with the target choice.
        if (mPopupWindowsto != null) {
            if (v.getVisibility()== View.GONE){
                mPopupWindowsto.showAtLocation(v, Gravity.NO_GRAVITY,0, 0);
            }else{
                if (mPopupWindowsto!=null){
                    mPopupWindowsto.showAtLocation(v, Gravity.BOTTOM,0, 0);
                }
            }
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha=0.7f;
            window.setAttributes(lp);
            addressSelectorto.setSelected(indexWhatList(myselectto));
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;

        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setAnimationStyle(R.style.BottomDialog_Animation)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeight*0.3f)) // 设置弹出窗口的宽高
                .setViewOnClickListener(tolistener)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(v);
    }

    /**
     * Default display names; translation requests use them only through whatinvaluetList, which
     * needs the loaded list to find their codes.
     */
    private String myselectfrom ="自动检测";
    private String myselectto ="英文";
    public CommonPopWindow.ViewClickListener fromlistener = new CommonPopWindow.ViewClickListener() {
        @Override
        public void getChildView(PopupWindow mPopupWindow, View contentView, int layoutResId) {
            if (layoutResId == R.layout.pop_picker_selector_bottom) {
                TextView img_guanbi = contentView.findViewById(R.id.img_guanbi);
                addressSelectorfrom = contentView.findViewById(R.id.address);
                // The picker shows the whole language list and starts at the current choice, or at
                // index 0 when that name is not in the list.
                addressSelectorfrom.setData(supportLanguagelist);
                addressSelectorfrom.setSelected(indexWhatList(myselectfrom));
                addressSelectorfrom.setOnSelectListener(new PickerScrollView.onSelectListener() {
                    @Override
                    public void onSelect(SupportLanguage what) {
                        // Scrolling changes the choice at once, but the label and the translation
                        // only follow when the close button is pressed.
                        myselectfrom=what.getWhat();
                    }
                });
                img_guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pressing close caches the window, sets the label and translates again
                        // with the new pair.
                        mPopupWindowsfrom =mPopupWindow;
                        mPopupWindow.dismiss();
                        binding.from.setText(myselectfrom);
                        switchTransfer();
                    }
                });
            }
        }
    };
    public CommonPopWindow.ViewClickListener tolistener = new CommonPopWindow.ViewClickListener() {
        @Override
        public void getChildView(PopupWindow mPopupWindow, View contentView, int layoutResId) {
            if (layoutResId == R.layout.pop_picker_selector_bottom) {
                TextView img_guanbi = contentView.findViewById(R.id.img_guanbi);
                // Same wiring as fromlistener, for the target language.
                addressSelectorto = contentView.findViewById(R.id.address);
                addressSelectorto.setData(supportLanguagelist);
                addressSelectorto.setSelected(indexWhatList(myselectto));
                addressSelectorto.setOnSelectListener(new PickerScrollView.onSelectListener() {
                    @Override
                    public void onSelect(SupportLanguage what) {
                        myselectto =what.getWhat();
                    }
                });
                img_guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindowsto=mPopupWindow;
                        mPopupWindow.dismiss();
                        binding.to.setText(myselectto);
                        switchTransfer();
                    }
                });
            }
        }
    };

    /**
     * Translates the whole source text again with the current pair, showing progress meanwhile.
     * Unlike the text watcher, a result is applied even if the text changed during the request,
     * and two line breaks are added after it.
     */
    public void switchTransfer(){
        startprocess();
        String text = binding.text.getText().toString();
        IExecutors.asyncExecutor().execute(new Runnable() {
            @Override
            public void run() {
                new TranslateATB(text,
                        whatinvaluetList(myselectfrom),
                        whatinvaluetList(myselectto)){
                    @Override
                    public void onFails(String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprocess();
                            }
                        });
                    }

                    @Override
                    public void onSucceed(Response result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprocess();
                                if(result.getData()==null){
                                    DialogAlert.showToastTopFail("无法识别文本语言，请检查目标所选语言!");
                                    binding.texttrans.setText("重新选择");
                                }else{
                                    binding.texttrans.setText(result.getData()+"\n\n");
                                }

                            }
                        });
                    }
                }.execute();
            }
        });
    }



    /**
     * Position of the first language whose display name matches, or 0, the list's first entry,
     * when there is none or the list is empty.
     */
    public int indexWhatList(String what){
        for (SupportLanguage language:supportLanguagelist){
            if(language.getWhat().equals(what)){
                return supportLanguagelist.indexOf(language);
            }
        }
        return 0;
    }

    /**
     * Turns a display name into the code sent to the translator, with "auto" when the name is
     * unknown or the list is not yet loaded.
     */
    public String whatinvaluetList(String what){
        for (SupportLanguage language:supportLanguagelist){
            if(language.getWhat().equals(what)){
                return language.getValue();
            }
        }
        return "auto";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the microphone request is handled; an empty result array, as when the request is
        // cancelled, is ignored.
        if (requestCode==1001&&grantResults.length!=0){
            if (grantResults[0]!=PackageManager.PERMISSION_GRANTED){
                DialogAlert.show_audio_permission(context);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the all-files access settings: if access is still missing, an explanation
        // dialog opens.
        if (requestCode==2002){
            // 安卓R及以上，判断是否获取权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                if(!Environment.isExternalStorageManager()){
                    DialogAlert.show_manage_permission(this);
                }
            }

        }
    }
}
