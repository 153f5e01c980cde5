/*
 * Lets the user name, format-pick and rate-pick an export of the shared HuaweiAudioEditor
 * timeline, write it to a file, and then upload that file. Before the first successful export the
 * preview plays the live timeline through the SDK. After the export the preview plays the written
 * file through a MediaPlayer, so whether mediaPlayer is null decides which path every play, seek
 * and lifecycle handler takes. The export runs on a background thread, and its callbacks come back
 * into this activity, which moves UI work onto the main thread. onCreate must build the default
 * name and outputPath before the views and listeners are bound, because binding fills the name
 * field and reads the timeline.
 */
package com.huawei.hms.audioeditor.ui.editor.export;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.mainrecord.ExportCut;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;
import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.common.BaseActivity;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.common.utils.h;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.ConfirmDialog;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.ProgressDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * audio export page
 */
public class AudioExportActivity extends BaseActivity
    implements HuaweiAudioEditor.ExportAudioCallback, MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "AudioExportActivity";

    private String initialName;

    private int initialNameLength;

    /**
     * Stays null until onCompileFinished first creates it, and goes back to null through
     * releasePlayer. A null value means the preview drives the timeline; a non-null value means it
     * plays the exported file.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Holds the SDK's timeline, cached by initTimeLine and fetched again when preview starts from
     * the beginning. It can be null, and the label and bar code falls back to 0 or 100 in that
     * case.
     */
    private HAETimeLine timeLine;

    /**
     * Default name: the first asset's file name, cut to 100 characters, followed by '_' and the
     * current time.
     */
    private String baseName;

    /**
     * Built as exportDir + '/' + name + extension. Format changes, the save click and
     * startExportProgress rebuild it, and onResume checks whether the file it names still exists.
     */
    private String outputPath;

    /**
     * Changed together with encodeFormat in onCheckedChanged, so the file suffix and the encoder
     * value always match the chosen button.
     */
    private String extension;

    /**
     * Passed to HAEAudioProperty as given. It starts at the value the .mp3 button sets, and a
     * value of 0 blocks the save click.
     */
    private int encodeFormat = 86017;

    /**
     * Set only from the rate buttons, to either 44100 or 48000.
     */
    private int sampleRate = 44100;

    /**
     * Always passed as 2; nothing shown here changes it.
     */
    private int channels = 2;

    /**
     * True once timeline preview has begun, by play, seek or drag. It is cleared when the timeline
     * finishes, fails or an export completes.
     */
    private boolean timelineStarted = false;

    /**
     * Meaningful only while timelineStarted is true. It tells the play button to resume from the
     * current time instead of starting over.
     */
    private boolean timelinePaused = false;

    /**
     * Set only by onPause when it stopped something that was playing, so onResume restarts exactly
     * that and nothing the user had paused.
     */
    private boolean resumeNeeded = false;

    /**
     * Set in onPrepared and cleared in onCompileFinished. While it is false, a play tap prepares
     * the file instead of toggling playback.
     */
    private boolean playerPrepared = false;

    /**
     * Created in bindListeners. Its cancel action interrupts the running export; the dialog is
     * shown by startExportProgress and dismissed when the compile finishes or fails.
     */
    public ProgressDialogFragment progressDialog;

    /**
     * Holds the name as it was before an edit while at most 127 characters, for the length cap in
     * the text watcher.
     */
    private String previousName = "";

    private final String s_SD_ROOT_PATH = FileUtil.S_SD_ROOT_PATH;

    private ImageView backButton;

    private SeekBar seekBar;
    private TextView startTimeText;
    private TextView endTimeText;
    private ImageView playStatusView;

    private EditText audioNameInput;

    private RadioGroup formatGroup;

    private RadioButton rate44100Button;

    private RadioButton rate48000Button;

    private RadioGroup rateGroup;

    private TextView saveButton;
    /**
     * Moves the timeline back to 0 if an earlier preview left it further along, then sets the
     * labels and the bar range from the timeline duration. Example: a duration of 65000 gives a
     * bar max of 65000 and an end label formatted from 65000. Without a timeline the end label
     * shows 0 and the max is 100.
     */
    private void initTimeLine() {
        timeLine = HuaweiAudioEditor.getInstance().getTimeLine();

        if (timeLine != null && timeLine.getCurrentTime() > 0) {
            HuaweiAudioEditor.getInstance().pauseTimeLine();
            HuaweiAudioEditor.getInstance().seekTimeLine(0);
        }

        startTimeText.setText(DateTimeUtil.formatLocalTimeShort(0));
        endTimeText.setText(DateTimeUtil.formatLocalTimeShort((timeLine != null) ? timeLine.getDuration() : 0));
        seekBar.setMax((timeLine != null) ? (int) timeLine.getDuration() : 100);
    }
    /**
     * createNewFile returns false when the path already exists, so the save click deletes an
     * existing file before calling here. Any playing preview is stopped first. Releasing the
     * player means a later successful export creates a fresh one. The callback is registered again
     * because onCompileFailed clears it. The progress dialog is shown before the thread starts, so
     * the SDK's progress callbacks have a dialog to update.
     */
    private void startExport() {
        File file = new File(outputPath);
        boolean created;
        try {
            created = file.createNewFile();
        } catch (IOException e) {
            created = false;
            Log.e(TAG, "no StoragePermission!");
        }
        if (!created) {
            h.a(AudioExportActivity.this,
                            getResources().getString(R.string.export_audio_fail), Toast.LENGTH_SHORT)
                    .a();
        } else {
            if (mediaPlayer == null) {
                if (timelineStarted && !timelinePaused) {
                    HuaweiAudioEditor.getInstance().pauseTimeLine();
                    timelinePaused = true;
                }
            } else {
                releasePlayer();
            }
            playStatusView.setSelected(false);
            HuaweiAudioEditor.getInstance().setExportAudioCallback(this);
            Log.d(TAG, "initEvent: 开始保存 musicPath = " + outputPath);
            HAEAudioProperty property = new HAEAudioProperty();
            property.setEncodeFormat(encodeFormat);
            property.setSampleRate(sampleRate);
            property.setChannels(channels);
            startExportProgress(outputPath);
            // The export blocks, so it runs off the main thread. Its callbacks can therefore
            // arrive on this worker thread, which is why they go through runOnUiThread.
            new Thread(() -> HuaweiAudioEditor.getInstance().exportAudio(property, outputPath)).start();
        }
    }

    /**
     * Detaches the listeners before stopping, so stop/reset cannot call back into the activity.
     * Setting the field to null switches every handler back to timeline mode.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnInfoListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Does nothing for an empty path or when no player exists. Otherwise it resets and prepares
     * asynchronously, and playback starts later in onPrepared. A failure is only logged and leaves
     * playerPrepared false, so the next tap tries again.
     */
    private void preparePlayer(String musicPath) {
        if (TextUtils.isEmpty(musicPath)) {
            return;
        }
        playPosition = 0;
        try {
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(AudioExportActivity.this, Uri.parse(musicPath));
            mediaPlayer.prepareAsync();
        } catch (RuntimeException ex) {
            Log.e(TAG, "prepare fail RuntimeException");
        } catch (Exception ex) {
            Log.e(TAG, "prepare fail Exception");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Uses the directory from the launch option when one is given, creating it if missing.
        // Otherwise it uses the directory returned by the common utils a.a for this activity.
        AudioEditorLaunchOption launchOption = com.huawei.hms.audioeditor.ui.common.a.b().a();
        if (launchOption == null || TextUtils.isEmpty(launchOption.b())) {
            exportDir = com.huawei.hms.audioeditor.ui.common.utils.a.a(AudioExportActivity.this);
        } else {
            exportDir = launchOption.b();
            File file = new File(exportDir);
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                Log.d(TAG, "make dir :" + mkdirs);
            }
        }
        // Scans the lanes in order and keeps the first asset with a non-empty path. The inner
        // break leaves the asset loop and the outer check leaves the lane loop. Any exception,
        // such as a missing timeline, is logged and leaves base empty.
        String base = "";
        try {
            List<HAEAudioLane> laneList = HuaweiAudioEditor.getInstance().getTimeLine().getAllAudioLane();
            for (HAEAudioLane lane : laneList) {
                List<HAEAsset> assets = lane.getAssets();
                if (assets != null) {
                    for (HAEAsset asset : assets) {
                        // Obtains the path of the audio to be exported.
                        base = asset.getPath();
                        if (!TextUtils.isEmpty(base)) {
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(base)) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
        base = FileUtil.getFileName(base);
        // Cuts the name to 100 characters before the '_' and timestamp are added. The default
        // therefore stays well under the 127-character cap in the name watcher.
        if (base.length() > 100) {
            base = base.substring(0, 100);
        }
        base = base + '_' + DateTimeUtil.getTimeNow2();
        baseName = base;
        initialName = baseName;
        initialNameLength = initialName.length();
        extension = ".mp3";
        // Example: exportDir "/x" and base "song_T" give "/x/song_T.mp3". This matches the default
        // .mp3 choice and encodeFormat.
        outputPath = exportDir + '/' + baseName + extension;
        // bindViews must run first, because the next two calls write to and attach listeners on
        // the views it looks up.
        bindViews();
        bindListeners();
        bindPlayerListeners();
    }

    protected void bindViews() {
        backButton = findViewById(R.id.back_audio_export);
        seekBar = findViewById(R.id.seek_bar_audio_export);
        startTimeText = findViewById(R.id.start_time_play_audio_export);
        endTimeText = findViewById(R.id.end_time_play_audio_export);
        playStatusView = findViewById(R.id.image_status_play_audio_export);
        audioNameInput = findViewById(R.id.audio_name_detail_audio_export_fragment);

        formatGroup = findViewById(R.id.audio_format_radio_group_audio_export_fragment);

        rate44100Button = findViewById(R.id.audio_rate_radio_button_44100);
        rate44100Button.setText(String.format(Locale.getDefault(),
                getResources().getString(R.string.text_hz_44100), 44100));
        rate48000Button = findViewById(R.id.audio_rate_radio_button_48000);
        rate48000Button.setText(String.format(Locale.getDefault(),
                getResources().getString(R.string.text_hz_48000), 48000));
        rateGroup = findViewById(R.id.audio_rate_radio_group);

        saveButton = findViewById(R.id.save_audio_export_fragment);
        // Shows the save label upper-cased with the root locale, so the result does not depend on
        // the device language.
        String name = saveButton.getText().toString().toUpperCase(Locale.ROOT);
        saveButton.setText(name);
    }

    protected void bindListeners() {
        audioNameInput.setText(baseName);
        initTimeLine();
        HuaweiAudioEditor.getInstance().setExportAudioCallback(AudioExportActivity.this);
        progressDialog = new ProgressDialogFragment(()->{
            Log.d(TAG, "editor : HuaweiAudioEditor");
            HuaweiAudioEditor editor = HuaweiAudioEditor.getInstance();
            Log.d(TAG, "editor : " + editor);
            if (null != editor) {
                Log.d(TAG, "on click cancel");
                editor.interruptAudioExport();
            }
        });
        // OnClickRepeatedListener wraps the handler. Export needs a stored user whose type is not
        // "0". Otherwise an alert is shown (a login prompt or the member alert) and the click
        // ends.
        saveButton.setOnClickListener(new OnClickRepeatedListener(v -> {
            
            if(SharedPreferencesUtil.getUser() == null){
                DialogAlert.show_alert_confirm(this,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(AudioExportActivity.this);
                    }
                });
                return;
            }
            if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                DialogAlert.show_alert_vip(AudioExportActivity.this);
                return;
            }
            // The trimmed name is checked in order: empty, then invalid file-name characters, then
            // an unset format. The first failing check reports and stops.
            String audioName = audioNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(audioName)) {
                h.a(AudioExportActivity.this,
                                getString(R.string.audio_export_name_empty), Toast.LENGTH_SHORT)
                        .a();
            } else if (!FileUtil.isValidFileName(audioName)) {
                h.a(AudioExportActivity.this,
                                getString(R.string.file_name_not_avable_chars), Toast.LENGTH_SHORT)
                        .a();
            } else if (encodeFormat == 0) {
                h.a(AudioExportActivity.this,
                                getString(R.string.audio_export_format_text_empty), Toast.LENGTH_SHORT)
                        .a();
                
            } else {
                // The path is rebuilt from the trimmed name. This replaces the untrimmed path that
                // onCheckedChanged may have built, so surrounding spaces never reach the file
                // name.
                outputPath = exportDir + '/' + audioName + extension;
                File file = new File(outputPath);
                // An existing file goes through the overwrite dialog first, since createNewFile in
                // startExport would fail on an existing path: confirming deletes it, then exports.
                if (file.exists()) {
                    new ConfirmDialog(getResources().getString(R.string.export_over_write_msg), choice -> {
                        if (choice) {
                            if (!file.delete()) {
                                Log.e(TAG, "delete fail!");
                            }
                            startExport();
                        }
                    }).show(getSupportFragmentManager(), "confirmDialog");
                } else {
                    startExport();
                }
            }
            
        }));
        // The rate group and the format group (bound in bindPlayerListeners) share
        // onCheckedChanged, which tells them apart by button id.
        rateGroup.setOnCheckedChangeListener(AudioExportActivity.this);
    }

    protected void bindPlayerListeners() {
        formatGroup.setOnCheckedChangeListener(AudioExportActivity.this);
        backButton.setOnClickListener(new OnClickRepeatedListener(v -> {
            onBackPressed();
        }));
        // Caps the name at 127 characters. The text is saved before each edit while at most 127
        // and restored when it grows past that. The restored text is at most 127 long, so re-entering this watcher from
        // setText stops there.
        audioNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() <= 127) {
                    previousName = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 127) {
                    audioNameInput.setText(previousName);
                    audioNameInput.setSelection(previousName.length());
                    DialogAlert.show_alert(AudioExportActivity.this, "您输入的长度太长了!");
                }
            }
        });

        // Three cases. A prepared player toggles play and pause and starts or stops the bar
        // updater. An unprepared player is prepared and starts in onPrepared. With no player, the
        // timeline is paused, resumed from its current time, or started from its start.
        playStatusView.setOnClickListener(v -> {
            if (mediaPlayer != null) {
                if (playerPrepared) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        playStatusView.setSelected(false);
                        if (null != uiHandler) {
                            uiHandler.removeMessages(1000);
                        }
                    } else {
                        mediaPlayer.start();
                        playStatusView.setSelected(true);
                        if (null != uiHandler) {
                            uiHandler.removeMessages(1000);
                            uiHandler.sendEmptyMessage(1000);
                        }
                    }
                } else {
                    preparePlayer(outputPath);
                    playStatusView.setSelected(true);
                }
            } else {
                Log.d(TAG, "initEvent: 开启预览");
                if (timelineStarted && !timelinePaused) {
                    HuaweiAudioEditor.getInstance().pauseTimeLine();
                    playStatusView.setSelected(false);
                    timelinePaused = true;
                } else {
                    if (timelineStarted && timelinePaused) {
                        HuaweiAudioEditor.getInstance().playTimeLine(timeLine.getCurrentTime(), timeLine.getEndTime());
                        playStatusView.setSelected(true);
                        timelinePaused = false;
                    } else {
                        // The timeline is fetched again here, and this is the only branch that
                        // sets timelineStarted from the play button.
                        timeLine = HuaweiAudioEditor.getInstance().getTimeLine();
                        HuaweiAudioEditor.getInstance().playTimeLine(timeLine.getStartTime(), timeLine.getEndTime());
                        playStatusView.setSelected(true);
                        timelineStarted = true;
                        timelinePaused = false;
                    }
                }
            }
        });

        // Bar positions share the unit of the timeline times and of the player's milliseconds, so
        // progress goes to seekTo or seekTimeLine unchanged.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // An unprepared player ignores the drag, but the start label still follows the
                    // thumb. onPrepared later seeks to the bar position when it is above 0.
                    if (mediaPlayer != null) {
                        if (playerPrepared) {
                            mediaPlayer.seekTo(progress);
                        }
                    } else {
                        timelineStarted = true;
                        timelinePaused = false;
                        HuaweiAudioEditor.getInstance().seekTimeLine(progress);
                    }
                    startTimeText.setText(DateTimeUtil.formatLocalTimeShort(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the bar pauses whatever is playing, so the updater or SDK progress
                // cannot move the thumb during the drag. onStopTrackingTouch restarts it.
                if (mediaPlayer != null) {
                    if (playerPrepared) {
                        mediaPlayer.pause();
                    }
                    if (null != uiHandler) {
                        uiHandler.removeMessages(1000);
                    }
                } else {
                    timelineStarted = true;
                    timelinePaused = true;
                    HuaweiAudioEditor.getInstance().pauseTimeLine();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    if (playerPrepared) {
                        mediaPlayer.start();
                        if (null != uiHandler) {
                            uiHandler.removeMessages(1000);
                            uiHandler.sendEmptyMessage(1000);
                        }
                    }
                } else {
                    timelineStarted = true;
                    timelinePaused = false;
                    // Timeline preview restarts from wherever the thumb was released and runs to
                    // the timeline end.
                    HuaweiAudioEditor.getInstance()
                            .playTimeLine(seekBar.getProgress(), timeLine.getEndTime());
                }
            }
        });

        // The SDK can report on its own thread, so each callback moves its UI work onto the main
        // thread.
        HuaweiAudioEditor.getInstance()
                .setPlayCallback(new HuaweiAudioEditor.PlayCallback() {
                    @Override
                    public void onPlayProgress(long time) {
                        runOnUiThread(() -> {
                            startTimeText.setText(DateTimeUtil.formatLocalTimeShort(time));
                            seekBar.setProgress((int) time);
                        });
                    }

                    @Override
                    public void onPlayStopped() {
                        runOnUiThread(() -> {
                            // Only the file player is paused and rewound here. Timeline state is
                            // left as it is.
                            if (mediaPlayer != null) {
                                mediaPlayer.pause();
                                seekBar.setProgress(0);
                            }
                        });
                    }

                    @Override
                    public void onPlayFinished() {
                        runOnUiThread(() -> {
                            timelineStarted = false;
                            timelinePaused = false;
                            // Rewinds whichever source is active, and clears the timeline flags so
                            // the next tap starts over.
                            if (mediaPlayer == null) {
                                HuaweiAudioEditor.getInstance().pauseTimeLine();
                                HuaweiAudioEditor.getInstance().seekTimeLine(0);
                            } else {
                                mediaPlayer.seekTo(0);
                            }
                            startTimeText.setText(DateTimeUtil.formatLocalTimeShort(0));
                            seekBar.setProgress(0);
                        });
                    }

                    @Override
                    public void onPlayFailed() {
                        runOnUiThread(() -> {
                            timelineStarted = false;
                            timelinePaused = false;
                            startTimeText.setText(DateTimeUtil.formatLocalTimeShort(0));
                            seekBar.setProgress(0);
                        });
                    }
                });
    }

    @Override
    public void onCompileProgress(long progress, long duration) {
        // Guards the division below against a zero duration. Example: progress 1500 of duration
        // 3000 gives (1500*100)/3000 = 50. Values above 100 are capped before the result goes to
        // the dialog's a.
        if(duration == 0){
            return;
        }
        int result = (int)((progress * 100) / duration);
        if(result>100){
            result = 100;
        }
        int finalResult = result;
        runOnUiThread(()->{
            progressDialog.a(finalResult);
        });
    }

    @Override
    public void onCompileFinished() {
        // The player is created once and kept across later exports; startExport releases it first,
        // so a new export gets a new one. Clearing playerPrepared makes the first play tap prepare
        // the new file, and clearing the timeline flags ends timeline mode.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnCompletionListener(this);
        }
        timelineStarted = false;
        timelinePaused = false;
        resumeNeeded = false;
        playerPrepared = false;
        runOnUiThread(() -> {
            // Labels and bar are reset to the timeline duration. onPrepared later replaces them
            // with the file's own duration.
            FileUtil.notifyMedia(AudioExportActivity.this, outputPath);
            startTimeText.setText(DateTimeUtil.formatLocalTimeShort(0));
            endTimeText.setText(DateTimeUtil.formatLocalTimeShort((timeLine != null) ? timeLine.getDuration() : 0));
            seekBar.setMax((timeLine != null) ? (int) timeLine.getDuration() : 100);
            seekBar.setProgress(0);
            if (null != mediaPlayer) {
                mediaPlayer.seekTo(0);
            }
            progressDialog.dismiss();

            AudioInfo info = new AudioInfo(outputPath);
            // When a.b().c() returns non-null, it receives onAudioExportSuccess with an AudioInfo
            // for the written path.
            if(com.huawei.hms.audioeditor.ui.common.a.b().c() != null){
                com.huawei.hms.audioeditor.ui.common.a.b().c().onAudioExportSuccess(info);
            }

            final File file = new File(outputPath);

            // No upload when the stored used space plus the new file's size is over the limit.
            // Example: 900 used plus 200 against a limit of 1000 shows the purchase dialog and
            // stops.
            if(SharedPreferencesUtil.getUser().getUseSpace() + file.length()  > SharedPreferencesUtil.getUser().getSpaceLimit()){
                DialogAlert.show_cloud_buy(AudioExportActivity.this);
                return;
            }

            // The upload runs through ExportCut with the file's name and the file. Each result
            // first checks isDestroyed, so nothing touches dialogs of a finished activity.
            DialogAlert.show_loading(this, "上传中~", new DialogAlert.onDownLoadLoading() {
                @Override
                public void load(Dialog dialog) {
                    new ExportCut(file.getName(),file) {
                        @Override
                        public void onSucceed(MainRecord mainRecord) {
                            if (AudioExportActivity.this.isDestroyed()) return;
                            dialog.dismiss();
                            // On success a RecordEvent is posted on the default EventBus before
                            // the export dialog appears. Its click closes this activity.
                            EventBus.getDefault().post(RecordEvent.getInstance(true));
                            DialogAlert.show_export(AudioExportActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AudioExportActivity.this.finish();
                                }
                            }, true);
                        }

                        @Override
                        public void onFails(String error) {
                            if (AudioExportActivity.this.isDestroyed()) return;
                            dialog.dismiss();
                            // The error text "size fail" leads to the purchase dialog. Any other
                            // error is shown with the failure prefix.
                            if(error.equals("size fail")){
                                DialogAlert.show_cloud_buy(AudioExportActivity.this);
                                return;
                            }
                            DialogAlert.showToastTopFail("导出失败:" + error);
                        }
                    }.execute();
                }
            });

        });
    }

    @Override
    public void onCompileFailed(int err, String msg) {
        // Clears the export callback so the SDK reports nothing further here. startExport
        // registers it again before the next export, and the error code goes to the a.b().c()
        // listener when there is one.
        if (HuaweiAudioEditor.getInstance() != null) {
            HuaweiAudioEditor.getInstance().setExportAudioCallback(null);
        }
        runOnUiThread(() -> {
            h.a(AudioExportActivity.this,
                            getResources().getString(R.string.export_audio_fail), Toast.LENGTH_SHORT)
                    .a();
            progressDialog.dismiss();
            if(com.huawei.hms.audioeditor.ui.common.a.b().c() != null){
                com.huawei.hms.audioeditor.ui.common.a.b().c().onAudioExportFailed(err);
                Log.e(TAG, "export failed " + msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the exported file disappeared while the activity was hidden, the player is dropped
        // and preview goes back to the timeline, rewound by initTimeLine.
        if (null != mediaPlayer && !new File(outputPath).exists()) {
            releasePlayer();
            timelineStarted = false;
            timelinePaused = false;
            resumeNeeded = false;
            playerPrepared = false;
            playStatusView.setSelected(false);
            initTimeLine();
        }
        // Restarts only what onPause stopped (resumeNeeded). The timeline resumes from its current
        // time and the player from where it paused, with the bar updater started again.
        if (mediaPlayer == null) {
            if (timelineStarted && timelinePaused && resumeNeeded) {
                HuaweiAudioEditor.getInstance().playTimeLine(timeLine.getCurrentTime(), timeLine.getEndTime());
                playStatusView.setSelected(true);
                timelinePaused = false;
                resumeNeeded = false;
            }
        } else {
            if (resumeNeeded && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                playStatusView.setSelected(true);
                timelinePaused = false;
                resumeNeeded = false;
                if (null != uiHandler) {
                    uiHandler.sendEmptyMessage(1000);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the active source only if it is playing, and records that with resumeNeeded. The
        // updater messages are removed in every case, so the bar does not move while hidden.
        if (mediaPlayer == null) {
            if (timelineStarted && !timelinePaused) {
                HuaweiAudioEditor.getInstance().pauseTimeLine();
                playStatusView.setSelected(false);
                timelinePaused = true;
                resumeNeeded = true;
            }
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playStatusView.setSelected(false);
                timelinePaused = true;
                resumeNeeded = true;
            }
        }

        if (null != uiHandler) {
            uiHandler.removeMessages(1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, drops all pending handler messages and nulls the handler, which the
        // handler checks elsewhere respect.
        if (mediaPlayer == null) {
            if (timelineStarted && !timelinePaused) {
                HuaweiAudioEditor.getInstance().pauseTimeLine();
                playStatusView.setSelected(false);
            }
        }
        releasePlayer();
        if (null != uiHandler) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        HuaweiAudioEditor editor = HuaweiAudioEditor.getInstance();
        if (null != editor) {
            // Interrupts any export still running and drops the play callback, so no further work
            // is done for this destroyed activity.
            editor.interruptAudioExport();
            editor.setPlayCallback(null);
        }
    }

    /**
     * Public entry that sets outputPath to the given path and shows the progress dialog under a
     * fixed tag.
     */
    public void startExportProgress(String musicPath) {
        outputPath = musicPath;
        progressDialog.show(getSupportFragmentManager(), "ProgressDialogFragment");
    }

    /**
     * Delay between bar updates in milliseconds. onPrepared picks 40 for files under 10 seconds
     * and 250 otherwise.
     */
    private int updateIntervalMs = 250;
    /**
     * Built with the no-argument Handler, so it runs on the looper of the creating thread, the
     * main thread for an activity. Its repeat loop ends as soon as the player stops playing or
     * goes null.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1000 moves the bar and label to the playing file's position, then comes again.
            if (msg.what == 1000 && mediaPlayer != null && mediaPlayer.isPlaying()) {
                int position = mediaPlayer.getCurrentPosition();
                seekBar.setProgress(position);
                startTimeText.setText(DateTimeUtil.formatLocalTimeShort(position));
                sendEmptyMessageDelayed(1000, updateIntervalMs);
            }
        }
    };
    private int playPosition = 0;

    /**
     * Filled in onCreate before any path is built from it.
     */
    private String exportDir = "";

    /**
     * Format ids set the suffix, the encoder value and the path from the current untrimmed name.
     * Example: name "take1" with the second format gives exportDir + "/take1.wav". Rate ids act
     * only when the matching button reports itself checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        if (checkId == R.id.audio_format_radio_button_1_audio_export_fragment) {
            extension = ".mp3";
            outputPath = exportDir + '/' + audioNameInput.getText().toString() + extension;
            encodeFormat = 86017;
            Log.d(TAG, "onCheckedChanged: R.id.audio_format_radio_button_1_audio_export_fragment");
        } else if (checkId == R.id.audio_format_radio_button_2_audio_export_fragment) {
            extension = ".wav";
            outputPath = exportDir + '/' + audioNameInput.getText().toString() + extension;
            encodeFormat = 65536;
            Log.d(TAG, "onCheckedChanged: R.id.audio_format_radio_button_2_audio_export_fragment");
        } else if (checkId == R.id.audio_format_radio_button_3_audio_export_fragment) {
            extension = ".flac";
            outputPath = exportDir + '/' + audioNameInput.getText().toString() + extension;
            encodeFormat = 86028;
            Log.d(TAG, "onCheckedChanged: R.id.audio_format_radio_button_3_audio_export_fragment");
        } else if (checkId == R.id.audio_rate_radio_button_44100) {
            if (rate44100Button.isChecked()) {
                sampleRate = 44100;
            }
        } else if (checkId == R.id.audio_rate_radio_button_48000) {
            if (rate48000Button.isChecked()) {
                sampleRate = 48000;
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playPosition = 0;
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.setLooping(false);
        playPosition = 0;
        seekBar.setProgress(0);
        startTimeText.setText(DateTimeUtil.formatLocalTimeShort(0));
        playStatusView.setSelected(false);
        if (null != uiHandler) {
            uiHandler.removeMessages(1000);
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        playPosition = 0;
        if(player != null){
            endTimeText.setText(DateTimeUtil.formatLocalTimeShort(player.getDuration()));
            seekBar.setMax(player.getDuration());
        }
        if (mediaPlayer != null) {
            playerPrepared = true;
            if (mediaPlayer.getDuration() < 10 * 1000) {
                updateIntervalMs = 40;
            } else {
                updateIntervalMs = 250;
            }
            if(seekBar != null){
                int seekPosition = seekBar.getProgress();
                if(seekPosition > 0){
                    mediaPlayer.seekTo(seekPosition);
                }
            }
            mediaPlayer.start();
            uiHandler.sendEmptyMessageDelayed(1000, updateIntervalMs);
            playPosition += updateIntervalMs;
        }
    }

    /**
     * Uses the app's own export layout, so every view id looked up in bindViews must exist in it.
     */
    protected int getLayoutId() {
        return com.solrinor.masterhlrecord.R.layout.activity_audio_export;
    }
}
