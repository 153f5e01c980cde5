/*
 * Runs a live speech-to-text screen. A tap on the record button first syncs the user's quota from
 * the server, then opens a server session with PostRealTimeStart, then starts the speech SDK's
 * recognizer, whose partial and final results are spliced into the EditText at the caret. While
 * recording, a background loop ticks every 200 ms, shows the remaining quota and asks for stop()
 * once 10 seconds or less would remain. stop() closes the server session before it stops
 * recognition. Each recognizer exit adds its PCM output to pcmlists, and save merges those files,
 * adds a WAV header and uploads the audio with the text. The field result holds the committed text
 * that every recognition result redraws over, so each edit path refreshes it.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.SharedPreferencesUtil;
import com.baidu.aip.asrwakeup3.core.mini.AutoCheck;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.databinding.ActivityRealTimeSpeechBinding;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.mainrecord.PostAddNTransfer;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.executor.voicetask.PostRealTimeStart;
import com.solrinor.masterhlrecord.executor.voicetask.PostRealTimeStop;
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

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RealTimeSpeechActivity extends BaseActivity<ActivityRealTimeSpeechBinding> {
    /**
     * The three values of mRecord_State: RECORD_NO before any session, RECORD_ING while one runs,
     * RECORD_ED after it ends. The code only ever tests for RECORD_ING, so the other two act the
     * same.
     */
    private static final int RECORD_NO = 0;
    private static final int RECORD_ING = 1;
    private static final int RECORD_ED = 2;
    private static final int MAX_TIME = 3 * 60 * 60; //最大录音时长
    private static final int MIN_TIME = 1 * 60; //最短录音时长，单位秒

    private int mRecord_State = RECORD_NO;        //录音的状态
    /**
     * Seconds recorded in the current session. The quota loop resets it to 0 when it starts and
     * adds 0.2 after each 200 ms sleep. The quota checks multiply it by 1000 to compare it with
     * the user's millisecond counters.
     */
    private float mRecord_Time;                    //录音的时长
    /**
     * Session returned by PostRealTimeStart. Its uid names the session to PostRealTimeStop in
     * stop() and onPause(). It is null until the first successful start, which onPause() uses to
     * know no session was opened.
     */
    private VoiceTask task;


    /**
     * Shared handler for the punctuation keys. It maps the tapped id to one symbol and puts it at
     * the caret. Ids not listed leave symbols empty, so nothing is inserted. result is refreshed
     * afterwards, so a recognition result arriving mid-utterance, which redraws the field from
     * result, keeps the symbol.
     */
    public View.OnClickListener fhclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String symbols = "";
            switch (view.getId()){
                case R.id.fh1:symbols= "，";
                    break;
                case R.id.fh2:symbols = "。";
                    break;
                case R.id.fh3:symbols = "？";
                    break;
                case R.id.fh4:symbols= "！";
                    break;
                case R.id.fh5:symbols= "、";
                    break;
                case R.id.fh6:symbols= ".";
                    break;
                case R.id.fh7:symbols= ";";
                    break;
                case R.id.fh9:symbols= "|";
                    break;
                case R.id.fh10:symbols= "：";
                    break;
                case R.id.fh11:symbols= " @";
                    break;
                case R.id.fh12:symbols= "“";
                    break;
                case R.id.fh13:symbols= "”";
                    break;
                case R.id.fh14:symbols= "*";
                    break;
                case R.id.fh15:symbols= "/";
                    break;
                case R.id.fh16:symbols= "《";
                    break;
                case R.id.fh17:symbols= "》";
                    break;
                case R.id.fh18:symbols= "（";
                    break;
                case R.id.fh19:symbols= "）";
                    break;
                case R.id.fh20:symbols= "【";
                    break;
                case R.id.fh21:symbols= "】";
                    break;
                case R.id.fh22:symbols= "^";
                    break;
                case R.id.fh23:symbols= "%";
                    break;
                case R.id.fh24:symbols= "～";
                    break;
            }
            int index = binding.text.getSelectionStart();
            Editable editable = binding.text.getEditableText();
            // A negative index (no selection) or a caret at the very end both append; a caret at
            // the end gives the same text either way.
            if (index < 0 || index >= editable.length()) {
                editable.append(symbols);
            } else {
                editable.insert(index, symbols);
            }
            result = binding.text.getText().toString();
        }
    };

    /**
     * PCM files written by the recognizer, added on each exit with a repeated path skipped. The
     * save button merges them in list order into one upload.
     */
    private List<File> pcmlists = new ArrayList<>();
    /**
     * Receives the quota loop's messages. What 0 (quota nearly used up) calls stop(); what 1, sent
     * on every tick while recording, does nothing here. Because the loop keeps sending 0 until the
     * state changes, stop() guards against repeat requests itself.
     */
    Handler mRecordHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stop();
                    }
                });
            }
        }
    };
    /**
     * Asks the bottom bar to lay out again each time the soft keyboard opens or closes.
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            binding.bottombar.requestLayout();
        }

        @Override
        public void onSoftKeyboardClosed() {
            binding.bottombar.requestLayout();
        }
    };
    /**
     * Committed text: the field's content minus the utterance in progress. Each recognition result
     * resets the field to this before inserting its words, so successive partial results replace
     * each other instead of piling up.
     */
    private String result = "";
    /**
     * -1 means no utterance in progress. The first partial or final result of an utterance sets it
     * from the caret, and the final result puts it back to -1.
     */
    private int indexstart = -1;//用于记录开始插入的位置

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImageBottom();
    }

    /**
     * Static, so the choice stays across new instances of this screen. fetchParams reads it at
     * each start, and a value outside 0–3 adds no pid.
     */
    private static int MSELECT = 0;//引擎选择，0为普通话，1为英语，2为粤语，3为四川话

    /**
     * Maps recognizer events onto this screen. Only the partial-result, final-result and exit
     * callbacks do anything; the rest are left empty.
     */
    RealTimeEventListener recogListener = new RealTimeEventListener(new IRecogListener() {
        @Override
        public void onAsrBegin() {

        }

        @Override
        public void onAsrEnd() {

        }

        // Trace: the field holds "abcd" with the caret at 2, and the first partial is "x".
        // indexstart becomes 2 and result becomes "abcd", giving "abxcd" with the caret at 3. The
        // next partial, "xy", resets the field to "abcd" and gives "abxycd" with the caret at 4.
        @Override
        public void onAsrPartialResult(String[] results, RecogResult recogResult) {
            if (indexstart == -1) {
                indexstart = binding.text.getSelectionStart();
                // A new utterance: keyboard typing since the last one is committed as well.
                result = binding.text.getText().toString();
            }
            binding.text.setText(result);
            // Puts the caret back at the insertion point when that point lies strictly inside the
            // text. insert() below takes its position from indexstart, not from the caret.
            if (indexstart > 0 && indexstart < binding.text.getEditableText().length()) {
                binding.text.setSelection(indexstart);
            }
            insert(indexstart, results[0]);
            binding.text.setSelection(indexstart + results[0].length());
        }

        @Override
        public void onAsrFinalResult(String[] results, RecogResult recogResult) {
            if (indexstart == -1) {
                indexstart = binding.text.getSelectionStart();
                // A new utterance: keyboard typing since the last one is committed as well.
                result = binding.text.getText().toString();
            }
            binding.text.setText(result);
            insert(indexstart, results[0]);
            result = binding.text.getText().toString();
            binding.text.setSelection(indexstart + results[0].length());
            indexstart = -1;
        }

        @Override
        public void onAsrFinish(RecogResult recogResult) {
        }

        @Override
        public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
            // 识别过程中的错误回调：err 错误码，subErr错误的子码，lastRes 上次请求返回结果
        }

        @Override
        public void onAsrLongFinish() {
            // 长语音模式下语音上传完成回调

        }

        @Override
        public void onAsrVolume(int volumePercent, int volume) {
            // 录音音量的回调，percent 0~100，dB音量，单位为分贝

        }

        @Override
        public void onAsrAudio(byte[] data, int offset, int length) {
            // 读取到的录音音频数据回调

        }

        // Clears the waveform view, then records nowFile for saving, but only if the recognizer
        // actually wrote it. nowFile is the outfile fetchParams chose for this session. The path
        // comparison keeps repeat exits for one file from adding it twice.
        @Override
        public void onAsrExit() {
            binding.dataView.clear();
            if (nowFile.exists()) {
                boolean issame = false;
                for (File file : pcmlists) {
                    if (file.getAbsolutePath().equals(nowFile.getAbsolutePath())) {
                        issame = true;
                    }
                }
                if (!issame) {
                    pcmlists.add(nowFile);
                }
            }
        }

        @Override
        public void onAsrOnlineNluResult(String result) {
            // 在线语义结果回调
        }

        @Override
        public void onOfflineLoaded() {
            // 离线命令词或离线长语音加载成功，可开始识别
        }

        @Override
        public void onOfflineUnLoaded() {
            // 离线命令词或离线长语音卸载成功，不可开始识别
        }

        @Override
        public void onAsrReady() {

        }
    });

    /**
     * Asks the server for a session first. Only on success does the state become RECORD_ING,
     * recognition start and the quota loop run. On failure the button gets the idle look back and
     * its tag returns to null, so the next tap takes the first branch of speech().
     */
    public void start() {
        // A second start while a session runs is ignored.
        if (mRecord_State == RECORD_ING) {
            return;
        }
        binding.recordWaiting.setVisibility(View.VISIBLE);
        new PostRealTimeStart() {
            @Override
            public void onFails(String e) {
                binding.state.setText("点击开始语音识别");
                binding.dataView.setVisibility(View.GONE);
                binding.record.setImageResource(R.drawable.ic_start_record);
                binding.recordWaiting.setVisibility(View.GONE);
                binding.record.setTag(null);
                DialogAlert.showToastTopFail(e);
            }

            @Override
            public void onSucceed(VoiceTask s) {
                RealTimeSpeechActivity.this.task = s;
                mRecord_State = RECORD_ING;
                binding.dataView.setVisibility(View.VISIBLE);
                binding.state.setText("语音识别中...");
                binding.record.setImageResource(R.drawable.ic_wave);
                binding.recordWaiting.setVisibility(View.GONE);
                // After 200 ms the record button is animated back to full scale.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.record.animate().scaleY(1.0f).scaleX(1.0f).setDuration(150).start();
                    }
                }, 200);

                startAsr();
                // Quota loop on its own thread, running while mRecord_State stays RECORD_ING. Each
                // pass adds the stored usage, this session's time and a 10 000 ms margin, and
                // compares the sum with the limit. Example: limit 600 000, used 500 000, 90 s
                // recorded: 500 000 + 90 000 + 10 000 = 600 000 ≥ limit, so message 0 asks for
                // stop(). It is asked again on every tick until the stop succeeds.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mRecord_Time = 0;
                        while (mRecord_State == RECORD_ING) {
                            if (mRecord_Time * 1000 + SharedPreferencesUtil.getUser().getUseVoice() + 10000 >= SharedPreferencesUtil.getUser().getVoiceLimit()) {
                                mRecordHandler.sendEmptyMessage(0);
                            } else {
                                // Remaining seconds, rounded. Example: limit 3 600 000, used 1 000
                                // 000, 60 s recorded: (3 600 000 − 1 060 000) / 1000 = 2540, shown
                                // as 00:42:20.
                                int miao = Math.round((SharedPreferencesUtil.getUser().getVoiceLimit() - (SharedPreferencesUtil.getUser().getUseVoice() + mRecord_Time * 1000)) / 1000);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.rest.setText("当前可用时长剩余 " + String.format("%02d:%02d:%02d", miao / 60 / 60, miao / 60 % 60, miao % 60));
                                    }
                                });
                            }

                            try {
                                // Session time advances by 0.2 s only after each 200 ms sleep.
                                Thread.sleep(200);
                                mRecord_Time += 0.2;
                                // After each tick the loop sends message 1, but only while still
                                // recording.
                                if (mRecord_State == RECORD_ING) { //如果当前状态为录音中再发消息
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

    /**
     * Closes the server session with the current text. On success it shows the idle look, sets
     * RECORD_ED, stops the recognizer and re-syncs the user's quota. On failure it restores the
     * recording look and tag true, because recognition was not stopped and the state is still
     * RECORD_ING.
     */
    public void stop() {
        // While a stop waits for the server (recordWaiting showing), the quota timer's later
        // requests send no second one.
        if (mRecord_State == RECORD_ING && binding.recordWaiting.getVisibility() != View.VISIBLE) {
            binding.recordWaiting.setVisibility(View.VISIBLE);
            // start() sets task before mRecord_State becomes RECORD_ING, so task is non-null
            // whenever this branch runs.
            new PostRealTimeStop(task.getUid(), binding.text.getText().toString()) {
                @Override
                public void onSucceed(VoiceTask task) {
                    binding.state.setText("点击开始语音识别");
                    binding.dataView.setVisibility(View.GONE);
                    binding.recordWaiting.setVisibility(View.GONE);
                    binding.record.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                    binding.record.setImageResource(R.drawable.ic_start_record);
                    mRecord_State = RECORD_ED;
                    // Also after the quota's automatic stop, the next tap starts again.
                    binding.record.setTag(false);
                    stopAsr();
                    // Re-syncs the user so the next quota check includes this session's usage.
                    new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();
                }

                @Override
                public void onFails(String message) {
                    binding.dataView.setVisibility(View.VISIBLE);
                    binding.state.setText("语音识别中...");
                    binding.record.setImageResource(R.drawable.ic_wave);
                    binding.recordWaiting.setVisibility(View.GONE);
                    binding.record.setTag(true);
                    DialogAlert.showToastTopFail(message);
                }
            }.execute();
        }
    }

    /**
     * Every tap first syncs the user from the server, so the quota checks use fresh numbers. The
     * button's tag picks the action: null or false starts a session, true stops one. A start is
     * refused with the purchase dialog when 10 000 ms or less of quota would remain. Example:
     * limit 60 000 and used 50 000 give 60 000 ≥ 60 000, so it is refused.
     */
    public void speech(View v) {
        new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")) {
            @Override
            public void onSucceed(Response response) {
                if (v.getTag() == null) {
                    if (SharedPreferencesUtil.getUser().getUseVoice() + 10000 >= SharedPreferencesUtil.getUser().getVoiceLimit()) {
                        DialogAlert.show_transfer_buy(RealTimeSpeechActivity.this.context);
                        return;
                    }
                    // The tag becomes true before start() hears from the server; start()'s failure
                    // path sets it back to null.
                    v.setTag(true);
                    RealTimeSpeechActivity.this.start();
                } else if (!(boolean) v.getTag()) {
                    if (SharedPreferencesUtil.getUser().getUseVoice() + 10000 >= SharedPreferencesUtil.getUser().getVoiceLimit()) {
                        DialogAlert.show_transfer_buy(RealTimeSpeechActivity.this.context);
                        return;
                    }
                    v.setTag(true);
                    RealTimeSpeechActivity.this.start();
                } else {
                    RealTimeSpeechActivity.this.stop();
                    // The tag becomes false right after stop() is called, before the server
                    // replies; stop()'s failure path sets it back to true.
                    v.setTag(false);
                }
            }

            @Override
            public void onFails(String message) {
                // Any failure of the user sync blocks both starting and stopping and shows the
                // maintenance alert.
                DialogAlert.show_alert(RealTimeSpeechActivity.this.context,"服务器维护中!");
            }
        }.execute();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens VipActivity for user type "0" and VoiceTimeActivity for every other type.
        binding.getmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These screens cannot open mid-recording.
                if (mRecord_State == RECORD_ING) {
                    DialogAlert.show_alert(context, "当前正在录音中，请先停止录音!");
                    return;
                }
                if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                    Intent intent = new Intent(context, VipActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, VoiceTimeActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        // Checks access before calling speech(). A missing microphone permission is requested with
        // code 1001. On Android 11 and later, missing all-files access sends the user to settings
        // with code 2002. In both cases the tap itself is dropped and must be repeated once access
        // is granted.
        binding.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(RealTimeSpeechActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1001);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            startActivityForResult(intent, 2002);
                            return;
                        }
                    }
                    speech(v);
                }
            }
        });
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
        // Removes the character before the caret; a caret at 0 does nothing. result is refreshed
        // so the deletion survives the next recognition redraw.
        binding.fh8.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View view) {
                int index = binding.text.getSelectionStart();
                Editable editable = binding.text.getEditableText();
                if (index == 0) {
                    return;
                }
                editable.delete(index - 1, index);
                result = binding.text.getText().toString();
            }
        });
        // Space key: goes through insert() at the caret, then refreshes result like the symbol
        // keys.
        binding.fh25.setOnClickListener(new View.OnClickListener() {//空格
            @Override
            public void onClick(View v) {
                insert(binding.text.getSelectionStart(), " ");
                result = binding.text.getText().toString();
            }
        });
        // Newline key: inserts "\n" the same way as the space key.
        binding.fh26.setOnClickListener(new View.OnClickListener() {//换行
            @Override
            public void onClick(View v) {
                insert(binding.text.getSelectionStart(), "\n");
                result = binding.text.getText().toString();
            }
        });
        // Hides the system keyboard whenever the field gains focus. selectBoard() for the keyboard
        // tab calls showInputMethod after requestFocus, so its explicit show comes after this
        // hide.
        binding.text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    InputMethodManager imm = (InputMethodManager) binding.text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(binding.text.getWindowToken(), 0);
                    }
                }
            }
        });
        // Keyboard tab: SELECT_BOARD 0 shows the system keyboard.
        binding.keybo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECT_BOARD = 0;
                selectBoard();
            }
        });

        // Voice tab: SELECT_BOARD 1 shows the built-in voice and punctuation panel.
        binding.voicebo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECT_BOARD = 1;
                selectBoard();
            }
        });
        // Language picker, refused while recording because fetchParams reads MSELECT only when a
        // session starts. It switches to the voice panel if the keyboard tab is active. After 200
        // ms it opens the dialog, sized from the bottom bar's height. The pick updates MSELECT and
        // the label.
        binding.selectWhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecord_State == RECORD_ING) {
                    DialogAlert.show_alert(context, "正在转写中,请停止后再切换!");
                    return;
                }
                if (SELECT_BOARD == 0) {
                    SELECT_BOARD = 1;
                    selectBoard();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogAlert.show_realtime_where(RealTimeSpeechActivity.this, binding.bottombar.getHeight(), MSELECT, new DialogAlert.onSelect() {
                            @Override
                            public void onSelect(int select) {
                                MSELECT = select;
                                switch (select) {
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
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }, 200);
            }
        });
        // Save flow: refuse while recording or when no PCM file exists, merge all files into one
        // cache file, check cloud space, write a WAV header (16 000 Hz, mono, 16-bit) and upload
        // it with the text. If the merged file would exceed the space limit, pcmlists is replaced
        // by that merged file alone, so a later save merges only it.
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecord_State == RECORD_ING) {
                    DialogAlert.show_alert(context, "请先停止录音!");
                    return;
                }
                if (pcmlists.isEmpty()) {
                    DialogAlert.show_alert(context, "暂未识别呢!");
                    return;
                }
                File mergedFile;
                // Samsung devices use FileUtil.getCache(), others the context's cache dir. The
                // millisecond timestamp keeps names apart.
                if (RomUtil.isSamsung()) {
                    mergedFile = new File(FileUtil.getCache() + System.currentTimeMillis() + "merg.wav");
                } else {
                    mergedFile = new File(FileUtil.getCacheDir(context) + System.currentTimeMillis() + "merg.wav");
                }
                if (!PcmUtil.mergePcmFiles(mergedFile, pcmlists) || !mergedFile.exists()) {
                    DialogAlert.show_alert_confirm(context, "文件存储失败，请检查权限!", null);
                    return;
                }
                if (SharedPreferencesUtil.getUser().getUseSpace() + mergedFile.length() > SharedPreferencesUtil.getUser().getSpaceLimit()) {
                    pcmlists.clear();
                    pcmlists.add(mergedFile);
                    DialogAlert.show_cloud_buy(context);
                    return;
                }

                // The header is written only after the size check, with the merged file's length
                // as the data size. For example, 10 s of this format is 16 000 × 2 × 10 = 320 000
                // bytes.
                WavUtils.writeHeader(mergedFile, WavUtils.generateWavFileHeader((int) mergedFile.length(), 16000, 1, 16));

                DialogAlert.show_loading(context, "正在上传~", new DialogAlert.onDownLoadLoading() {
                    @Override
                    public void load(Dialog dialog) {

                        new PostAddNTransfer(mergedFile.getName(), mergedFile,binding.text.getText().toString()) {
                            @Override
                            public void onSucceed(MainRecord mainRecord) {
                                // The upload can finish after the screen is gone; the callback
                                // then does nothing.
                                if (RealTimeSpeechActivity.this.isDestroyed()) {
                                    return;
                                }
                                dialog.dismiss();
                                EventBus.getDefault().post(RecordEvent.getInstance(true));
                                DialogAlert.show_export(RealTimeSpeechActivity.this.context, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onFails(String message) {
                                if (RealTimeSpeechActivity.this.isDestroyed()) {
                                    return;
                                }
                                dialog.dismiss();
                                // The message "size fail" leads to VipActivity for user type "0"
                                // and to CloudSpaceActivity with its tip for other types. Any
                                // other message is shown as a toast.
                                if (message.equals("size fail")) {
                                    if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                                        Intent intent = new Intent(RealTimeSpeechActivity.this.context, VipActivity.class);
                                        RealTimeSpeechActivity.this.startActivity(intent);
                                    } else {
                                        if (RealTimeSpeechActivity.this.isDestroyed()) {
                                            DialogAlert.showToastTopFail("您的云空间不足,请充值后继续!");
                                            return;
                                        }
                                        Intent intent = new Intent(RealTimeSpeechActivity.this.context, CloudSpaceActivity.class);
                                        intent.putExtra("showTip", true);
                                        RealTimeSpeechActivity.this.startActivity(intent);
                                    }
                                } else {
                                    DialogAlert.showToastTopFail("导出失败:" + message);
                                }
                            }
                        }.execute();
                    }
                });
            }
        });
    }

    /**
     * Recognizer created by initAsr() in initAction(). startAsr(), stopAsr() and onDestroy() all
     * use it.
     */
    EventManager asr;


    /**
     * Builds the parameters, which also picks a new nowFile. It then logs them without the
     * credentials and runs AutoCheck, whose message 100 only logs its findings. Last, it sends
     * asr.start with the parameters as JSON.
     */
    private void startAsr() {
        Map<String, Object> params = fetchParams();
        // 日志中不输出鉴权信息
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("key");
        logParams.remove("secret");
        Log.i("TAG", "设置的start输入参数：" + logParams);
        AutoCheck autoCheck = new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        Log.w("AutoCheckMessage", message);
                    }
                }
            }

        }, false);
        autoCheck.checkAsr(params);
        String json = new Gson().toJson(params);
        asr.send("asr.start", json, null, 0, 0);

    }

    /**
     * PCM output of the current session. fetchParams replaces it at each start, and onAsrExit
     * reads it.
     */
    private File nowFile;

    /**
     * outfile sends the recognizer's audio to nowFile, which onAsrExit later collects. pid follows
     * MSELECT, and a value outside 0–3 sends no pid.
     */
    private Map<String, Object> fetchParams() {
        if (RomUtil.isSamsung()) {
            nowFile = new File(FileUtil.getCache() + System.currentTimeMillis() + ".pcm");
        } else {
            nowFile = new File(FileUtil.getCacheDir(context) + System.currentTimeMillis() + ".pcm");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("accept-audio-data", true);
        params.put("outfile", nowFile.getAbsolutePath());
        params.put("enable.long.speech", true);
        params.put("accept-audio-volume", "false");
        switch (MSELECT) {
            case 0:
                params.put("pid", "15373");
                //V1普通话识别(输入法模型
                break;
            case 1:
                params.put("pid", "17372");
                //英文识别
                break;
            case 2:
                params.put("pid", "16372");
                //广东话识别
                break;
            case 3:
                params.put("pid", "1837");
                //四川话识别
                break;
            default:
                break;
        }
        params.put("appid", BaiduAuthUtil.getAppId());
        params.put("key", BaiduAuthUtil.getAk());
        params.put("secret", BaiduAuthUtil.getSk());
        return params;
    }

    /**
     * Sends asr.stop. It is called from stop() only after the server session has closed, and from
     * onPause().
     */
    protected void stopAsr() {
        asr.send("asr.stop", null, null, 0, 0);
    }

    /**
     * Active input panel: 0 is the system keyboard, 1 the built-in voice and punctuation panel. It
     * starts at 1.
     */
    private int SELECT_BOARD = 1;

    @Override
    public void initAction() {
        initAsr();
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(binding.root);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        binding.text.setCursorVisible(true);
        // Posted to fh24 so its measured height is available. The newline key spans three key
        // heights plus 10 dp; at density 3 with 40 px keys that is 120 + 30 = 150 px. Space and
        // delete get one key height. Then focus is dropped and the starting panel is applied.
        binding.fh24.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams newlineParams = binding.fh26.getLayoutParams();
                newlineParams.height = (binding.fh24.getHeight() * 3) + Tool.dpToPx(context, 10);
                binding.fh26.setLayoutParams(newlineParams);
                ViewGroup.LayoutParams spaceParams = binding.fh25.getLayoutParams();
                spaceParams.height = binding.fh24.getHeight();
                binding.fh25.setLayoutParams(spaceParams);
                ViewGroup.LayoutParams deleteParams = binding.fh8.getLayoutParams();
                deleteParams.height = binding.fh24.getHeight();
                binding.fh8.setLayoutParams(deleteParams);
                binding.text.clearFocus();
                selectBoard();
            }
        });
        // setShowSoftInputOnFocus(false) is called by reflection, so focusing the field does not
        // open the keyboard by itself.
        try {
            Method m = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            m.setAccessible(true);
            m.invoke(binding.text, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getsc();
    }

    /**
     * Shows the remaining quota from the stored user as hh:mm:ss. Example: limit 7 200 000 and
     * used 3 000 000 give 4200 s, shown as 01:10:00.
     */
    public void getsc() {
        int miao = Math.round((SharedPreferencesUtil.getUser().getVoiceLimit() - SharedPreferencesUtil.getUser().getUseVoice()) / 1000);
        binding.rest.setText("当前可用时长剩余 " + String.format("%02d:%02d:%02d",miao / 60 / 60, miao / 60 % 60, miao % 60));
        binding.tipsPanel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored user each time the screen returns to the front.
        getsc();
    }

    /**
     * The indicator slides under the chosen tab, to the tab's left edge plus half of (tab width −
     * 30 dp), which centres a 30 dp width under it.
     */
    private void selectBoard() {
        switch (SELECT_BOARD) {
            case 0:
                binding.voicekeybo.setVisibility(View.GONE);
                binding.text.requestFocus();
                Tool.showInputMethod(this, binding.text);
                binding.indicator.animate().translationX(binding.keybo.getLeft() + (binding.keybo.getWidth() - Tool.dpToPx(context, 30)) / 2).setDuration(300).setInterpolator(new AnticipateInterpolator()).start();
                break;
            case 1:
                binding.voicekeybo.setVisibility(View.VISIBLE);
                Tool.hideSoftKeyboard(this);
                binding.indicator.animate().translationX(binding.voicebo.getLeft() + (binding.voicebo.getWidth() - Tool.dpToPx(context, 30)) / 2).setDuration(300).setInterpolator(new AnticipateInterpolator()).start();
                break;
            default:
                break;
        }
    }


    /**
     * An index outside [0, length) appends. It returns the full text after the change; callers
     * refresh result themselves.
     */
    public String insert(int index, String word) {
        Editable editable = binding.text.getEditableText();
        if (index < 0 || index >= editable.length()) {
            editable.append(word);
        } else {
            editable.insert(index, word);
        }
        return binding.text.getText().toString();
    }

    /**
     * Removes the character before the caret and leaves result unchanged; a caret at 0 does
     * nothing.
     */
    public void delete(int index) {
        int i = binding.text.getSelectionStart();
        Editable editable = binding.text.getEditableText();
        if (i == 0) {
            return;
        }
        editable.delete(i - 1, i);
    }

    /**
     * Creates the recognizer and attaches recogListener; onDestroy() detaches it.
     */
    private void initAsr() {
        // register event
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
        // With no session running there is nothing to stop. Otherwise recognition stops locally
        // right away and the state is set to RECORD_ED without waiting for the server reply.
        if (task == null || mRecord_State != RECORD_ING) {
            super.onPause();
            return;
        }
        binding.state.setText("点击开始语音识别");
        binding.dataView.setVisibility(View.GONE);
        binding.recordWaiting.setVisibility(View.GONE);
        binding.record.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
        binding.record.setImageResource(R.drawable.ic_start_record);
        // Resets the button tint as part of the idle look.
        binding.record.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#8981F7")));
        mRecord_State = RECORD_ED;
        binding.record.setTag(false);
        stopAsr();
        // Stops locally first, then closes the server session. On success only the user's quota is
        // re-synced.
        new PostRealTimeStop(task.getUid(), binding.text.getText().toString()) {
            @Override
            public void onSucceed(VoiceTask task) {
                new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();
            }
        }.execute();
        super.onPause();
    }

    /**
     * A denied microphone permission shows an explanation dialog. Empty grant results show
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1001) {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogAlert.show_audio_permission(context);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the all-files settings page without that access shows a dialog.
        if (requestCode == 2002) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    DialogAlert.show_manage_permission(this);
                }
            }
        }
    }

}
