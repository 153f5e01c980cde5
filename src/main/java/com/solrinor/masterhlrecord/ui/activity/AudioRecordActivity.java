/*
 * Runs one recording session on screen: the intent supplies the mode and format labels, the mode's
 * config is applied to the shared RecordManager singleton, and a result listener is registered
 * before the first start is posted. startTime is a three-way toggle driven by record_state (0 not
 * started, 1 recording, 2 paused) that starts, pauses or resumes RecordManager together with the
 * chronometer and panels. Saving goes stopTime, then a confirm dialog, then storage permission
 * (and all-files access on Android 11+), then stop(). The finished file is handled in the result
 * listener, which checks cloud quota, uploads it and opens the player. recovery() discards the
 * take, and the handlers consult both record_state and RecordManager.getState().
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.bean.Record;
import com.solrinor.masterhlrecord.databinding.ActivityAudioRecordBinding;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.record.PostAudioRecord;
import com.solrinor.masterhlrecord.recorder.recording.Recorder;
import com.solrinor.masterhlrecord.recorderlib.RecordManager;
import com.solrinor.masterhlrecord.recorderlib.recorder.ForegroundService;
import com.solrinor.masterhlrecord.recorderlib.recorder.RecordHelper;
import com.solrinor.masterhlrecord.recorderlib.recorder.listener.RecordDataListener;
import com.solrinor.masterhlrecord.recorderlib.recorder.listener.RecordResultListener;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.ModelRecordConfig;
import com.solrinor.masterhlrecord.util.ScanFile;
import com.solrinor.masterhlrecord.util.Tool;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AudioRecordActivity extends BaseActivity<ActivityAudioRecordBinding> {
    public String type;
    /**
     * Only startTime branches on this; stop() and recovery() reset it to 0, and stopTime forces it
     * to 1.
     */
    private int record_state = 0; // 录音的状态
    /**
     * Milliseconds recorded before the last pause, taken in startTime's pause branch and used to
     * rebase the chronometer on resume. Being static, it is shared by every instance of this
     * screen, so stop() and recovery() zero it.
     */
    private static long elaspedTime;// 记录重启时已录制时间
    /**
     * audioPath is filled in stop() from the filename label's text, not from a file path. The
     * preview click compares it against the cannot-store message. audioName is assigned only when
     * that message was showing.
     */
    private String audioName, audioPath;
    private String saveAudioName;
    /**
     * Set from the path RecordManager.start returns, then replaced by the uploaded file's absolute
     * path. The preview panel opens the player on this path.
     */
    private String localPath;

    private Recorder recorder;


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button starts, pauses and resumes; startTime picks the action from
                // record_state.
                startTime(type);
            }
        });

        binding.stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopTime();
            }
        });

        binding.recovery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discarding is offered only while recording or paused; in any other manager state
                // the tap does nothing.
                if (RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING || RecordManager.getInstance().getState() == RecordHelper.RecordState.PAUSE) {
                    if (RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING) {
                        // While recording, startTime first pauses (record_state 1 to 2), so the
                        // dialog sits over a paused take. Answering no calls startTime again,
                        // which resumes (2 to 1).
                        startTime(type);
                        DialogAlert.show_cancel_audio(context, "您确定要取消本次录音吗?", new DialogAlert.onDialogWaiting() {
                            @Override
                            public void yes() {
                                recovery();

                            }

                            @Override
                            public void no() {
                                startTime(type);
                            }
                        });
                    } else if (RecordManager.getInstance().getState() == RecordHelper.RecordState.PAUSE) {
                        // Already paused, so no toggle is needed and answering no leaves the take
                        // paused.
                        DialogAlert.show_cancel_audio(context, "您确定要取消本次录音吗?", new DialogAlert.onDialogWaiting() {
                            @Override
                            public void yes() {
                                recovery();
                            }

                            @Override
                            public void no() {
                            }
                        });
                    }
                }

            }
        });
        binding.previewPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview is blocked when stop() captured the cannot-store message instead of the
                // in-progress text.
                if (audioPath.equals("无法存储录音文件!")) {
                    DialogAlert.show_alert(context, "无法存储录音文件!");
                    return;
                }
                // The player receives the file as a JSON-serialized Audio under the "audio" extra;
                // the upload success path below builds the same payload.
                Audio audio=new Audio();
                audio.setUrl(localPath);
                audio.setName(new File(localPath).getName());
                Intent intent = new Intent(context, AudioPlayerActivity.class);
                intent.putExtra("audio", new Gson().toJson(audio));
                startActivity(intent);
            }
        });

        binding.list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recording list needs a logged-in user; without one, a dialog offers the
                // login screen instead.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                startActivity(AudioRecordListActivity.class);
            }
        });
        RecordManager.getInstance().setRecordDataListener(new RecordDataListener() {
            @Override
            public void onData(byte[] data) {
                // Each buffer the recorder delivers is serialized to JSON and logged.
                Log.e("TAG", "onData: " + new Gson().toJson(data));
            }
        });

    }

    @Override
    public void initAction() {
        // type is used three ways: to pick the RecordManager config, as the name handed to
        // RecordManager.start, and for the numeric mode code sent with the upload.
        type = getIntent().getStringExtra("type");
        binding.model.setText(type);
        binding.des.setText(getIntent().getStringExtra("des"));
        binding.channel.setText(getIntent().getStringExtra("channel"));
        binding.hz.setText(getIntent().getStringExtra("hz"));
        binding.bit.setText(getIntent().getStringExtra("bit"));
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A 100 ms vibration marks entry to the screen.
        vibrator.vibrate(100);
        // The config has to be in place before the first start, which is posted at the end of this
        // method.
        RecordManager.getInstance().changeRecordConfig(ModelRecordConfig.getConfig(context, type));
        // The upload flow starts here, when RecordManager hands back the finished file, not from
        // stop() itself.
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {

            @Override
            public void onResult(File result) {
                // Local quota check: used space plus the new file's length must not exceed the
                // limit. With 900 used, a limit of 1000 and a 150 file, 1050 > 1000 shows the
                // purchase dialog and nothing is uploaded.
                if (SharedPreferencesUtil.getUser().getUseSpace() + result.length() > SharedPreferencesUtil.getUser().getSpaceLimit()) {
                    DialogAlert.show_cloud_buy(context);
                    return;
                }
                // The loading dialog passes itself into load so the upload callbacks can dismiss
                // it.
                DialogAlert.show_loading(context, "正在上传保存中~", new DialogAlert.onDownLoadLoading() {
                    @Override
                    public void load(Dialog dialog) {
                        // The mode label maps to codes 0–4; a label matching no case keeps 0, the
                        // same code as standard recording.
                        int record_type = 0;
                        switch (type) {
                            case "标准录音":
                                record_type = 0;
                                break;
                            case "音乐录音":
                                record_type = 1;
                                break;
                            case "会议录音":
                                record_type = 2;
                                break;
                            case "取证录音":
                                record_type = 3;
                                break;
                            case "自定录音":
                                record_type = 4;
                                break;
                        }
                        new PostAudioRecord(result.getName(), result, record_type) {
                            @Override
                            public void onSucceed(Record result_save) {
                                // The upload may finish after this activity is destroyed; the
                                // guard skips the dialog and navigation work then.
                                if (isDestroyed()) return;
                                dialog.dismiss();
                                // The server's result string becomes the preferences key for the
                                // local file path, tying the uploaded record to its copy on the
                                // device.
                                SharedPreferencesUtil.putString(result_save.getResult(), result.getAbsolutePath());
                                ScanFile.scanFIle(context, result.getAbsolutePath());

                                localPath = result.getAbsolutePath();
                                // Posting RecordEvent(true) lets EventBus subscribers react to the
                                // new saved record.
                                EventBus.getDefault().post(RecordEvent.getInstance(true));

                                Audio audio=new Audio();
                                audio.setUrl(localPath);
                                audio.setName(new File(localPath).getName());
                                DialogAlert.showToastTopSuccess("保存成功!");
                                Intent intent = new Intent(context, AudioPlayerActivity.class);
                                intent.putExtra("audio", new Gson().toJson(audio));
                                startActivity(intent);
                                // Finishing after launching the player keeps back from the player
                                // from returning to a spent recording screen.
                                finish();
                            }

                            @Override
                            public void onFails(String msg) {
                                if (isDestroyed()) return;
                                dialog.dismiss();
                                // A server reply of "size fail" is treated as a quota overrun and
                                // shows the same purchase dialog as the local check.
                                if (msg.equals("size fail")) {
                                    DialogAlert.show_cloud_buy(context);
                                } else {
                                    DialogAlert.showToastTopFail(msg);
                                }
                            }
                        }.execute();
                    }
                });
            }
        });

        // Posting to the toolbar delays the first start until the views are attached. startTime
        // reads playPause.getWidth() for the button offsets, and that width would still be 0
        // before layout.
        binding.toolbar.post(new Runnable() {
            @Override
            public void run() {
                startTime(type);
            }
        });
    }

    //录音开始暂停
    public void startTime(String fileName) {
        //如果当前的状态为开始的状态
        if (record_state == 0) {
            // A new file is begun only when the manager is idle or finished; in any other state
            // only record_state and the UI move to recording.
            if (RecordManager.getInstance().getState() == RecordHelper.RecordState.IDLE || RecordManager.getInstance().getState() == RecordHelper.RecordState.FINISH) {
                String res = RecordManager.getInstance().start(fileName);
                // A null return means no file could be created; the message written to the label
                // is what stop() later copies into audioPath.
                if (res == null) {
                    binding.filename.setText("无法存储录音文件!");
                } else {
                    localPath = res;
                    binding.filename.setText("录音中...");
                }
                binding.savePanel.animate().scaleX(1).setDuration(300).start();
            }
            record_state = 1;//状态设为录制中
            // Every pass through this branch starts ForegroundService to keep recording alive
            // while the app is in the background.
            startService(new Intent(this, ForegroundService.class));//开启保活
            // The base was just set to now, so the hour computed on the next line is 0 and the
            // format prefix becomes "00:". The hour is only computed when the format is set, not
            // as the timer runs.
            binding.timer.setBase(SystemClock.elapsedRealtime());////使用计时器时候的总共录音时间
            int hour = (int) ((SystemClock.elapsedRealtime() - binding.timer.getBase()) / 1000 / 3600);//获取录音时间
            binding.timer.setFormat("0" + String.valueOf(hour) + ":%s");
            binding.timer.start();//启动计时器
            binding.previewPanel.animate().scaleY(0).setDuration(300).start();
            binding.previewPanel.setVisibility(View.GONE);
            binding.savePanel.setVisibility(View.VISIBLE);
            binding.savePanel.animate().scaleY(1).setDuration(300).setStartDelay(150).start();
            binding.recordState.setCardBackgroundColor(getResources().getColor(R.color.red_500));
            binding.tvRecordState.setText("录音中");
            binding.state.animate().translationY(0.0f).setDuration(300).start();
            binding.recorderWaveView.recovery();
            // The stop and discard buttons slide out to either side by 1.5 times the play button's
            // width; stop() and recovery() slide them back to 0.
            binding.stop.animate().translationX(1.5f * binding.playPause.getWidth()).setDuration(300).start();
            binding.recovery.animate().translationX(-1.5f * binding.playPause.getWidth()).setDuration(300).start();
            binding.playPause.setImageResource(R.mipmap.record_start);
        } else if (record_state == 1) {
            binding.timer.stop();
            // Elapsed time is kept for resume: with the base at 10,000 ms and now at 75,000 ms,
            // elaspedTime becomes 65,000.
            elaspedTime = SystemClock.elapsedRealtime() - binding.timer.getBase();
            record_state = 2;
            binding.recordState.setCardBackgroundColor(getResources().getColor(R.color.yellow_500));
            binding.tvRecordState.setText("暂停中");
            RecordManager.getInstance().pause();
            binding.recorderWaveView.pause();
            binding.playPause.setImageResource(R.mipmap.record_pause);
        } else {
            // Resume backdates the base by the saved time, so the chronometer continues from 65 s
            // instead of restarting at 0.
            binding.timer.setBase(SystemClock.elapsedRealtime() - elaspedTime);
            int hour = (int) ((SystemClock.elapsedRealtime() - binding.timer.getBase()) / 1000 / 3600);
            binding.timer.setFormat("0" + String.valueOf(hour) + ":%s");
            binding.timer.start();
            record_state = 1;
            binding.recordState.setCardBackgroundColor(getResources().getColor(R.color.red_500));
            binding.tvRecordState.setText("录音中");
            RecordManager.getInstance().resume();
            binding.recorderWaveView.recovery();
            binding.playPause.setImageResource(R.mipmap.record_start);
        }
    }

    //停止
    public void stopTime() {
        // Forcing state 1 makes the next startTime take the pause branch whatever the current
        // state, so the take and the timer are paused while the save dialog is up.
        record_state = 1;
        startTime(type);
        DialogAlert.show_stop_audio(context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检测存储权限
                if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AudioRecordActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                } else {
                    stop();
                }
            }
        });

    }


    public void stop() {
        // Only the recorder is told to stop here; the upload starts when the result listener set
        // in initAction receives the file.
        RecordManager.getInstance().stop();
        binding.playPause.setImageResource(R.mipmap.cut_play);
        binding.recorderWaveView.pause();
        // Zeroing both values makes the next startTime begin a fresh take from a 00:00:00 timer.
        elaspedTime = 0;
        record_state = 0;
        binding.timer.setBase(SystemClock.elapsedRealtime());
        binding.timer.setFormat("00:00:%s");
        binding.timer.stop();
        binding.stop.animate().translationX(0).setDuration(300).start();
        binding.recovery.animate().translationX(0).setDuration(300).start();
        // The label holds either the in-progress text or the cannot-store message from startTime,
        // and this copy is what the preview click checks.
        audioPath = binding.filename.getText().toString();
        if (audioPath.equals("无法存储录音文件!")) {
            audioName = audioPath;
        }
        binding.savePanel.animate().scaleY(0).setDuration(300).start();
        binding.savePanel.setVisibility(View.GONE);
        binding.previewPanel.setVisibility(View.VISIBLE);
        binding.previewPanel.animate().scaleY(1).setStartDelay(150).setDuration(300).start();
        binding.state.animate().translationY(-binding.appbar.getHeight()).setDuration(300).start();
        saveAudioName = audioName;
    }

    public void recovery() {
        // Same reset as stop() except the manager discards the take, the label goes back to the
        // start prompt, and the save panel stays in place of preview.
        RecordManager.getInstance().recovery();
        binding.playPause.setImageResource(R.mipmap.cut_play);
        binding.recorderWaveView.pause();
        elaspedTime = 0;
        record_state = 0;
        binding.timer.setBase(SystemClock.elapsedRealtime());
        binding.timer.setFormat("00:00:%s");
        binding.timer.stop();
        binding.stop.animate().translationX(0).setDuration(300).start();
        binding.recovery.animate().translationX(0).setDuration(300).start();
        binding.filename.setText("点击按钮开始录音");
        binding.savePanel.animate().scaleY(1).setDuration(300).start();
        binding.savePanel.setVisibility(View.VISIBLE);
        binding.previewPanel.setVisibility(View.GONE);
        binding.previewPanel.animate().scaleY(0).setStartDelay(150).setDuration(300).start();
        binding.state.animate().translationY(-binding.appbar.getHeight()).setDuration(300).start();
    }


    @Override
    public void onBackPressed() {
        // The STOP state counts as a save still in progress, so back is refused with a please-wait
        // message.
        if (RecordManager.getInstance().getState() == RecordHelper.RecordState.STOP) {
            DialogAlert.show_alert(context, "保存录音中,请稍后!");
        } else {
            if (RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING || RecordManager.getInstance().getState() == RecordHelper.RecordState.PAUSE) {
                // Same pause-then-ask pattern as the discard button. Answering yes saves through
                // stopTime; answering no discards through RecordManager.recovery and closes the
                // screen.
                if (RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING) {
                    startTime(type);
                    DialogAlert.show_cancel_audio_canexit(context, "录音中,是否保存并退出?", new DialogAlert.onDialogWaiting() {
                        @Override
                        public void yes() {
                            stopTime();
                        }

                        @Override
                        public void no() {
                            RecordManager.getInstance().recovery();
                            finish();
                        }
                    });
                } else if (RecordManager.getInstance().getState() == RecordHelper.RecordState.PAUSE) {
                    DialogAlert.show_cancel_audio_canexit(context, "录音中,是否保存并退出?", new DialogAlert.onDialogWaiting() {
                        @Override
                        public void yes() {
                            stopTime();
                        }

                        @Override
                        public void no() {
                            RecordManager.getInstance().recovery();
                            finish();
                        }
                    });
                }
            } else {
                // With nothing recording or paused, back behaves normally.
                super.onBackPressed();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1001 comes from the stop dialog's permission request. An explicit denial shows the
        // write-permission dialog, while an empty result array falls through to the else branch
        // and carries on.
        if (requestCode == 1001) {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogAlert.show_write_permission(context);
            } else {
                // On Android 11 and later, write permission alone is not enough here. Without
                // all-files access, this package's settings page is opened under code 2002 and
                // stop() waits for onActivityResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + context.getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent, 2002);
                } else {
                    stop();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the all-files access screen opened above.
        if (requestCode == 2002) {
            // Returning from settings without all-files access shows the manage-permission dialog
            // and leaves the take paused and not stopped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                DialogAlert.show_manage_permission(this);
            } else {
                stop();
            }
        }

        // A result with code 100 and RESULT_OK resets the label and panels to the start layout
        // used by recovery(), without touching RecordManager or the timer.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                binding.filename.setText("点击按钮开始录音");
                binding.savePanel.animate().scaleY(1).setDuration(300).start();
                binding.savePanel.setVisibility(View.VISIBLE);
                binding.previewPanel.setVisibility(View.GONE);
                binding.previewPanel.animate().scaleY(0).setStartDelay(150).setDuration(300).start();
            }
        }
    }
}
