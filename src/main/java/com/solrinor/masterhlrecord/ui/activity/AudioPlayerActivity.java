/*
 * Plays one audio item passed in as JSON and offers editing, sharing, deleting, downloading,
 * uploading and background mixing around it. Playback is driven by a state field (idle, preparing,
 * playing, paused) that the player methods check before touching the MediaPlayer, so calls run
 * reset, async prepare, start, then pause or stop. While playing, a runnable on the main looper
 * refreshes the time labels and seek bar every 20 ms, and a rotating cover animation runs
 * alongside it; pausing removes the runnable and pauses the animation. Many buttons require a
 * logged-in user and a loaded audio, pause playback first, then hand the file path to editing,
 * sharing or upload helpers. Online items are downloaded only when no local path is cached in
 * shared preferences under the remote URL.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.databinding.ActivityAudioPlayerBinding;
import com.solrinor.masterhlrecord.event.FileBackEvent;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.service.AudioFocusManager;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.AudioSearcher;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.HAudioEdit;
import com.solrinor.masterhlrecord.util.NoUiTask;
import com.solrinor.masterhlrecord.util.ScanFile;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.mingyuechunqiu.mediapicker.util.MediaUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one MediaPlayer for the whole screen: it is created in initAction, reset between plays by
 * start and stopPlayer, and released in onDestroy.
 */
public class AudioPlayerActivity extends BaseActivity<ActivityAudioPlayerBinding> {
    /**
     * Values for the state field. IDLE means reset or never prepared, PREPARING means prepareAsync
     * is pending, and PLAYING and PAUSE follow the start and pause calls made on the player.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    private MediaPlayer player;
    /**
     * Item parsed from the intent's JSON extra; its URL is used as a local file path by the local
     * actions and must start with http for the online ones.
     */
    private Audio audio;
    private Handler handler;
    private AudioFocusManager audioFocusManager;
    /**
     * Spins the cover a full turn every 30 seconds while audio plays; startPlayer and the refresh
     * loop start it, and pausePlayer() pauses it.
     */
    private ObjectAnimator coverAnimator;

    /**
     * Tracks the player lifecycle; it is changed only by start, startPlayer, pausePlayer(boolean)
     * and stopPlayer, and the play, pause, seek and stop methods branch on it.
     */
    private int state = STATE_IDLE;

    /**
     * Delay between refresh ticks in milliseconds, so the labels and seek bar update about 50
     * times a second while playing.
     */
    private static final long TIME_UPDATE = 20L;

    /**
     * Only the image is set here; parsing the audio and building the player happen in initAction.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {
        // Finishing the activity leads to onDestroy, which stops and releases the player.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Delete needs a parsed audio item; without one only an alert is shown.
                if (audio == null) {
                    DialogAlert.show_alert(context, "当前未发现音频!");
                    return;
                }
                // Playback is paused, and audio focus given up, before the confirm dialog appears.
                pausePlayer();
                DialogAlert.show_audio_delete(context, audio, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The URL is used as a local path here; a missing file and a failed delete
                        // both end with the same alert and leave the screen open.
                        File f = new File(audio.getUrl());
                        if (!f.exists()) {

                            DialogAlert.show_alert(context, "删除失败!");
                            return;
                        }

                        if (!f.delete()) {
                            DialogAlert.show_alert(context, "删除失败!");
                            return;
                        }
                        // Once the file is gone, its media library entry is removed and the shared
                        // AudioSearcher list is emptied and then rebuilt by init.
                        MediaUtils.updateMediaLibraryDelete(context, audio.getUrl());
                        AudioSearcher.get().list.clear();
                        AudioSearcher.get().init(context);

                        // FileBackEvent listeners get the true flag and the calling screen gets
                        // RESULT_OK before this one closes, so both learn of the deletion.
                        EventBus.getDefault().post(FileBackEvent.getInstance(true));

                        setResult(Activity.RESULT_OK);

                        finish();

                    }
                });
            }
        });

        // Progress units are milliseconds, because max is set to the player's duration once it is
        // prepared and started.
        binding.progress.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only drags by the user seek; the refresh loop's own setProgress calls
                        // also reach this callback, with fromUser false, and must not feed back
                        // into seekTo.
                        if (fromUser) {
                            seekTo(progress);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

        binding.playPause.setOnClickListener(v -> {

            // While the name field is enabled a rename is under way, so play and pause are refused
            // with an alert.
            if (binding.name.isEnabled()) {

                DialogAlert.show_alert(context, "当前正在重命名中!");

                return;
            }

            playPause();
        });

        binding.toolCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing needs a logged-in user; the dialog's button goes to the login screen and
                // this tap does nothing more.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });

                    return;
                }

                if (audio == null) {
                    DialogAlert.show_alert(context, "当前未发现音频!");
                    return;
                }

                pausePlayer();

                // The editor receives a one-item list holding the local path and the display name
                // of this audio.
                AudioInfo audioInfo = new AudioInfo(audio.getUrl());
                audioInfo.setAudioName(audio.getName());
                ArrayList<AudioInfo> audioInfos = new ArrayList<>();
                audioInfos.add(audioInfo);
                HAudioEdit.start(audioInfos, AudioPlayerActivity.this);
            }
        });

        binding.toolShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });

                    return;
                }

                // A user type of "0" gets show_alert_vip instead of sharing; only other types
                // reach Tool.shareAudio with the file path.
                if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                    DialogAlert.show_alert_vip(context);
                    return;
                }

                if (audio == null) {
                    DialogAlert.show_alert(context, "当前未发现音频!");
                    return;
                }
                Tool.shareAudio(context, audio.getUrl());
            }
        });

        binding.downloadonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is demanded here only when the isCloud extra is true; other online items
                // can be downloaded without it.
                if (getIntent().getBooleanExtra("isCloud", false)) {

                    if (SharedPreferencesUtil.getUser() == null) {
                        DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tool.gologin(context);
                            }
                        });

                        return;
                    }
                }

                if (audio == null) {
                    DialogAlert.show_alert(context, "当前未发现音频!");
                    return;
                }

                // The prefix test lets through http and https URLs only, so a local item gets an
                // alert instead of a download.
                if (!audio.getUrl().startsWith("http")) {
                    DialogAlert.show_alert(context, "无法下载,请重试!");
                    return;
                }

                pausePlayer();

                // The cache maps the remote URL to the downloaded file's absolute path. An empty
                // value means no download yet; any stored value skips the download and just shows
                // the done dialog.
                if (SharedPreferencesUtil.getString(audio.getUrl(), "").equals("")) {

                    DialogAlert.show_loading(context, "正在下载~", new DialogAlert.onDownLoadLoading() {
                        @Override
                        public void load(Dialog dialog) {
                            /*开始下载*/

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on a new thread, so the redirect lookup and download
                                    // begin off the main thread. The default name keeps the
                                    // leading slash: for a URL ending in /media/song.mp3,
                                    // lastIndexOf finds the last '/', and substring gives
                                    // "/song.mp3", saved under FileUtil.getDownload().
                                    String url = audio.getUrl();
                                    String filepath = FileUtil.getDownload();
                                    String filename = audio.getUrl().substring(audio.getUrl().lastIndexOf("/"));
                                    // URLs containing this substring are first resolved through
                                    // Tool.getRedirectUrl and saved under FileUtil.getBack(),
                                    // named from the item's name plus .mp3 rather than from the
                                    // URL.
                                    if (audio.getUrl().contains("music.163")) {
                                        url = Tool.getRedirectUrl(audio.getUrl());
                                        filepath = FileUtil.getBack();
                                        filename = audio.getName() + ".mp3";
                                    }
                                    HttpClient.downloadFile(url, filepath, filename, new HttpCallback<File>() {
                                        @Override
                                        public void onFail(Exception e) {
                                            // Failure dismisses the loading dialog, logs the
                                            // message and alerts; nothing is cached, so a later
                                            // tap tries the download again.
                                            dialog.dismiss();
                                            Log.e("TAG", "onFail: " + e.getMessage());

                                            DialogAlert.show_alert(context, "下载失败,请检查网络!");
                                        }

                                        @Override
                                        public void onSuccess(File data) {


                                            // Success turns the download icon green, records the
                                            // local path under the URL so later taps skip the
                                            // download, asks the media scanner to index the file,
                                            // then closes the loading dialog.
                                            binding.downloadonline.setImageResource(R.drawable.ic_cloud_download_ok);
                                            binding.downloadonline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_400)));
                                            SharedPreferencesUtil.putString(audio.getUrl(), data.getAbsolutePath());
                                            ScanFile.scanFIle(context, data.getAbsolutePath());
                                            dialog.dismiss();

                                            DialogAlert.show_done(context, "音乐已成功下载到本地!", null);
                                        }
                                    });
                                }
                            }).start();
                        }
                    });
                } else {
                    DialogAlert.show_done(context, "音乐已成功下载到本地!", null);
                }
            }
        });

        binding.cutonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same login rule, checks and download as the download button, but it ends by
                // opening the editor on the local copy.
                if (getIntent().getBooleanExtra("isCloud", false)) {

                    if (SharedPreferencesUtil.getUser() == null) {
                        DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tool.gologin(context);
                            }
                        });

                        return;
                    }
                }

                if (audio == null) {
                    DialogAlert.show_alert(context, "当前未发现音频!");
                    return;
                }

                if (!audio.getUrl().startsWith("http")) {
                    DialogAlert.show_alert(context, "无法下载,请重试!");
                    return;
                }

                pausePlayer();

                if (SharedPreferencesUtil.getString(audio.getUrl(), "").equals("")) {

                    DialogAlert.show_loading(context, "正在下载~", new DialogAlert.onDownLoadLoading() {
                        @Override
                        public void load(Dialog dialog) {
                            /*开始下载*/

                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    String url = audio.getUrl();
                                    String filepath = FileUtil.getDownload();
                                    String filename = audio.getUrl().substring(audio.getUrl().lastIndexOf("/"));
                                    if (audio.getUrl().contains("music.163")) {
                                        url = Tool.getRedirectUrl(audio.getUrl());
                                        filepath = FileUtil.getBack();
                                        filename = audio.getName() + ".mp3";
                                    }

                                    HttpClient.downloadFile(url, filepath, filename, new HttpCallback<File>() {
                                        @Override
                                        public void onFail(Exception e) {
                                            dialog.dismiss();
                                            Log.e("TAG", "onFail: " + e.getMessage());

                                            DialogAlert.show_alert(context, "音乐下载失败,请检查网络!");
                                        }

                                        @Override
                                        public void onSuccess(File data) {


                                            binding.downloadonline.setImageResource(R.drawable.ic_cloud_download_ok);
                                            binding.downloadonline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_400)));
                                            SharedPreferencesUtil.putString(audio.getUrl(), data.getAbsolutePath());
                                            ScanFile.scanFIle(context, data.getAbsolutePath());
                                            dialog.dismiss();

                                            // The editor path is read back from the cache entry
                                            // written just above, which holds the downloaded
                                            // file's absolute path.
                                            AudioInfo audioInfo = new AudioInfo(SharedPreferencesUtil.getString(audio.getUrl(), ""));
                                            audioInfo.setAudioName(audio.getName());
                                            ArrayList<AudioInfo> audioInfos = new ArrayList<>();
                                            audioInfos.add(audioInfo);
                                            HAudioEdit.start(audioInfos, AudioPlayerActivity.this);

                                        }
                                    });
                                }
                            }).start();
                        }
                    });
                } else {

                    // With a cached copy the editor opens at once on the stored path, with no
                    // download and no loading dialog.
                    AudioInfo audioInfo = new AudioInfo(SharedPreferencesUtil.getString(audio.getUrl(), ""));
                    audioInfo.setAudioName(audio.getName());
                    ArrayList<AudioInfo> audioInfos = new ArrayList<>();
                    audioInfos.add(audioInfo);
                    HAudioEdit.start(audioInfos, AudioPlayerActivity.this);
                }
            }
        });

        binding.shareonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing an online item needs login and a user type other than "0", as the local
                // share button does, and shares the downloaded file rather than the URL.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });

                    return;
                }

                if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                    DialogAlert.show_alert_vip(context);
                    return;
                }

                if (audio == null) {
                    DialogAlert.show_alert(context, "当前未发现音频!");
                    return;
                }

                if (!audio.getUrl().startsWith("http")) {
                    DialogAlert.show_alert(context, "无法下载,请重试!");
                    return;
                }

                pausePlayer();

                if (SharedPreferencesUtil.getString(audio.getUrl(), "").equals("")) {

                    DialogAlert.show_loading(context, "正在下载~", new DialogAlert.onDownLoadLoading() {
                        @Override
                        public void load(Dialog dialog) {
                            /*开始下载*/

                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    String url = audio.getUrl();
                                    String filepath = FileUtil.getDownload();
                                    String filename = audio.getUrl().substring(audio.getUrl().lastIndexOf("/"));
                                    if (audio.getUrl().contains("music.163")) {
                                        url = Tool.getRedirectUrl(audio.getUrl());
                                        filepath = FileUtil.getBack();
                                        filename = audio.getName() + ".mp3";
                                    }

                                    HttpClient.downloadFile(url, filepath, filename, new HttpCallback<File>() {
                                        @Override
                                        public void onFail(Exception e) {
                                            dialog.dismiss();
                                            Log.e("TAG", "onFail: " + e.getMessage());

                                            DialogAlert.show_alert(context, "音乐下载失败,请检查网络!");
                                        }

                                        @Override
                                        public void onSuccess(File data) {


                                            binding.downloadonline.setImageResource(R.drawable.ic_cloud_download_ok);
                                            binding.downloadonline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_400)));
                                            SharedPreferencesUtil.putString(audio.getUrl(), data.getAbsolutePath());
                                            ScanFile.scanFIle(context, data.getAbsolutePath());
                                            dialog.dismiss();

                                            // The freshly downloaded file is shared after the
                                            // loading dialog is closed.
                                            Tool.shareFile(context, data.getAbsolutePath());
                                        }
                                    });
                                }
                            }).start();
                        }
                    });
                } else {

                    // With a cached copy the stored path is shared straight away.
                    Tool.shareFile(context, SharedPreferencesUtil.getString(audio.getUrl(), ""));
                }
            }
        });

        binding.toolBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a background needs login and a loaded audio; playback is paused before
                // the picker opens.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });

                    return;
                }

                if (audio == null) {
                    DialogAlert.show_alert(context, "当前未发现音频!");
                    return;
                }

                pausePlayer();

                Intent intent = new Intent(context, BackgroundSelectActivity.class);
                // Request code 100 is matched in onActivityResult, where the chosen background is
                // passed to the editor together with this audio.
                startActivityForResult(intent, 100);
            }
        });

        binding.toolNtransfertexts.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Upload for transfer needs login and a loaded audio, and pauses playback
                        // before anything is sent.
                        if (SharedPreferencesUtil.getUser() == null) {
                            DialogAlert.show_alert_confirm(
                                    context,
                                    "您还未登录呢,请登录后继续!",
                                    "去登录",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Tool.gologin(context);
                                        }
                                    });

                            return;
                        }

                        if (audio == null) {
                            DialogAlert.show_alert(context, "当前未发现音频!");

                            return;
                        }

                        pausePlayer();

                        // Only an existing local file is uploaded; when the path does not exist
                        // the tap ends after pausing, with no dialog.
                        File file = new File(audio.getUrl());
                        if (file.exists()) {
                            String filename = file.getName();
                            DialogAlert.show_loading(
                                    context,
                                    "正在上传中~",
                                    new DialogAlert.onDownLoadLoading() {
                                        @Override
                                        public void load(Dialog dialog) {
                                            // httpTransfer gets the file, its own name and the
                                            // loading dialog; the listener below is handed a view
                                            // whose tag is read as a VoiceTask.
                                            NoUiTask.get()
                                                    .httpTransfer(
                                                            AudioPlayerActivity.this,
                                                            dialog,
                                                            filename,
                                                            file,
                                                            new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    dialog.dismiss();
                                                                    VoiceTask task =
                                                                            (VoiceTask) view.getTag();

                                                                    // A null tag ends the flow with only the loading
                                                                    // dialog dismissed.
                                                                    if (task == null) {
                                                                        return;
                                                                    }
                                                                    // With a task, SyncUser runs with the username and
                                                                    // token stored in preferences, then
                                                                    // AudioTransferActivity opens.
                                                                    new SyncUser(
                                                                                    SharedPreferencesUtil
                                                                                            .getString(
                                                                                                    "username",
                                                                                                    ""),
                                                                                    SharedPreferencesUtil
                                                                                            .getString(
                                                                                                    "token",
                                                                                                    ""))
                                                                            .execute();
                                                                    startActivity(
                                                                            AudioTransferActivity
                                                                                    .class);
                                                                }
                                                            });
                                        }
                                    });
                        }
                    }
                });

        binding.jz.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same login, audio and pause checks as the transfer button before the
                        // file is handed on.
                        if (SharedPreferencesUtil.getUser() == null) {
                            DialogAlert.show_alert_confirm(
                                    context,
                                    "您还未登录呢,请登录后继续!",
                                    "去登录",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Tool.gologin(context);
                                        }
                                    });

                            return;
                        }

                        if (audio == null) {
                            DialogAlert.show_alert(context, "当前未发现音频!");

                            return;
                        }

                        pausePlayer();

                        File file = new File(audio.getUrl());
                        DialogAlert.show_loading(
                                context,
                                "正在上传~",
                                new DialogAlert.onDownLoadLoading() {
                                    @Override
                                    public void load(Dialog dialog) {
                                        // httpDenoise gets the loading dialog, the value 1, the
                                        // file name and the file; its listener only opens
                                        // AudioDnoiseActivity.
                                        NoUiTask.get()
                                                .httpDenoise(
                                                        AudioPlayerActivity.this,
                                                        dialog,
                                                        1,
                                                        file.getName(),
                                                        file,
                                                        new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                startActivity(
                                                                        AudioDnoiseActivity.class);
                                                            }
                                                        });
                                    }
                                });
                    }
                });
    }

    @Override
    public void initAction() {

        // The audio item arrives as JSON in the "audio" extra; a missing extra makes Gson return
        // null.
        audio = new Gson().fromJson(getIntent().getStringExtra("audio"), Audio.class);
        if (audio == null) {
            // The alert's button finishes the activity, and the return below skips all player and
            // animator setup.
            DialogAlert.show_alert(
                    context,
                    "无法加载音频",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            return;
        }

        // Online items swap the bottom bars: delete and the local bar are hidden, and the online
        // bar scales in over 300 ms after a 300 ms delay. A cached local copy shows the green done
        // icon and disables the download button.
        if (getIntent().getBooleanExtra("isOnline", false) && audio != null) {
            if (SharedPreferencesUtil.getString(audio.getUrl(), "").equals("")) {
                binding.downloadonline.setImageResource(R.drawable.ic_cloud_download);
            } else {
                binding.downloadonline.setImageResource(R.drawable.ic_cloud_download_ok);
                binding.downloadonline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_400)));
                binding.downloadonline.setEnabled(false);
            }

            binding.delete.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
            binding.bottomonline.animate().scaleX(1.0f).setStartDelay(300).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        } else {
            // Local items keep the normal bottom bar and hide the online one.
            binding.bottomonline.setVisibility(View.GONE);
        }

        if (getIntent().getBooleanExtra("isOnline", false) && audio != null) {
            // Applies the green tint again whenever a local copy of an online item is cached.
            if (!SharedPreferencesUtil.getString(audio.getUrl(), "").equals("")) {
                binding.downloadonline.setImageResource(R.drawable.ic_cloud_download_ok);
                binding.downloadonline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_400)));
            }
        }

        audioFocusManager = new AudioFocusManager(context);

        player = new MediaPlayer();
        // Reaching the end stops and resets the player back to IDLE, so the next play tap goes
        // through start() and prepares the file again.
        player.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopPlayer();
                    }
                });

        binding.name.setText(this.audio.getName());

        // The prepareAsync call made in start() ends here; startPlayer begins playback, and the
        // seek bar max is then set from the prepared duration.
        player.setOnPreparedListener(mediaPlayer -> {
            startPlayer();
            binding.progress.setMax(mediaPlayer.getDuration());
        });
        // A main looper handler lets the refresh runnable update views directly.
        handler = new Handler(Looper.getMainLooper());

        // One full turn per 30 s with a linear interpolator, repeating from 0 forever, gives 12
        // degrees per second.
        coverAnimator = ObjectAnimator.ofFloat(binding.cover, "rotation", 0.0f, 360.0f);
        coverAnimator.setDuration(30L * 1000L);
        coverAnimator.setInterpolator(new LinearInterpolator());
        coverAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        coverAnimator.setRepeatMode(ObjectAnimator.RESTART);

        // The local bottom bar scales in after a 300 ms delay over 300 ms.
        binding.bottomBar.animate().scaleX(1.0f).setStartDelay(300).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).start();

        // Preparing starts at once, so playback begins without a tap as long as audio focus is
        // granted.
        start();
    }

    /**
     * Seeking is allowed only in PLAYING or PAUSE, when the player is prepared; in IDLE or
     * PREPARING a drag is ignored by the player.
     */
    public void seekTo(int progress) {
        if (isPlaying() || isPausing()) {
            player.seekTo(progress);
        }
    }

    /**
     * Refresh loop: each run reads the player's position and duration, updates both labels and the
     * seek bar, and posts itself again 20 ms later until pausePlayer removes it.
     */
    private Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {

            // Restarts the cover spin on a tick if it is not running while playback continues.
            if (!coverAnimator.isRunning()) {
                coverAnimator.start();
            }

            // Positions are in milliseconds and are shown as mm:ss. For example, 125000 ms gives
            // seconds = 125, which prints as "02:05".
            int seconds = Math.round(player.getCurrentPosition() / 1000);
            // The division drops the fraction before Math.round sees it, so 59999 ms gives 59
            // seconds and shows 00:59.
            String timeStr = String.format("%02d:%02d", seconds / 60, seconds % 60);
            binding.currentStr.setText(timeStr);
            // The duration label is recomputed on every tick with the same formula: 200000 ms
            // gives 200 seconds, shown as 03:20.
            seconds = Math.round(player.getDuration() / 1000);
            timeStr = String.format("%02d:%02d", seconds / 60, seconds % 60);
            binding.endStr.setText(timeStr);
            binding.progress.setProgress(player.getCurrentPosition());

            handler.postDelayed(this, TIME_UPDATE);
        }
    };

    /**
     * Playback starts only if audio focus is granted; otherwise nothing changes and the state
     * stays as it was, PREPARING after a prepare, so the next play tap calls start() and prepares
     * again.
     */
    public void startPlayer() {
        if (audioFocusManager.requestAudioFocus()) {
            player.start();
            binding.progress.setMax(player.getDuration());
            state = STATE_PLAYING;
            // The first refresh runs right away; the runnable is posted only on entering PLAYING,
            // after any earlier copy was removed by pausePlayer.
            handler.post(mPublishRunnable);
            binding.playPause.setImageResource(R.mipmap.cut_pause);

            // Either branch ends with a fresh start(); cancel() comes first only when the animator
            // is already running.
            if (!coverAnimator.isRunning()) {
                coverAnimator.start();
            } else {
                coverAnimator.cancel();
                coverAnimator.start();
            }
        }
    }

    /**
     * Dispatches on state: PLAYING pauses, PAUSE resumes without preparing again, and IDLE or
     * PREPARING both go through start(), which resets and prepares from scratch.
     */
    public void playPause() {
        if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else {
            start();
        }
    }

    /**
     * Starting over always resets first, so setDataSource is legal from any player state. An
     * IOException is told to the user and leaves the state IDLE. A later tap on play/pause then
     * lands in the else branch and calls start() again, which resets and retries.
     */
    public void start() {
        player.reset();
        try {
            player.setDataSource(audio.getUrl());
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            state = STATE_IDLE;
            DialogAlert.show_alert(context, "当前播放文件不存在!");
            return;
        }
        // PREPARING is set only after prepareAsync returned; onPrepared then moves the state to
        // PLAYING through startPlayer.
        state = STATE_PREPARING;
    }

    /**
     * Works from any state but IDLE: pausePlayer() pauses the animator and, if playing, pauses the
     * player, removes the refresh loop and gives up focus; stop and reset then return the player
     * to idle and the bar to 0.
     */
    public void stopPlayer() {
        if (isIdle()) return;
        pausePlayer();
        player.stop();
        player.reset();
        state = STATE_IDLE;
        binding.progress.setProgress(0);
    }

    /**
     * Pause used by the buttons: the cover animation is paused whatever the state, then the player
     * is paused with audio focus given up.
     */
    public void pausePlayer() {

        if (coverAnimator.isRunning()) {
            coverAnimator.pause();
        }

        pausePlayer(true);
    }

    /**
     * Returns at once unless PLAYING, so a second call does nothing. Passing false pauses the
     * player and the refresh loop but keeps audio focus held.
     */
    public void pausePlayer(boolean abandonFocus) {
        if (!isPlaying()) return;
        player.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(mPublishRunnable);
        if (abandonFocus) {
            audioFocusManager.abandonAudioFocus();
        }
        binding.playPause.setImageResource(R.mipmap.cut_play);
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    @Override
    protected void onDestroy() {
        // Stopping here ends the refresh loop and resets the player, which is then released,
        // before the activity goes away.
        stopPlayer();
        player.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the background picker's result with request code 100 and RESULT_OK is handled; data
        // then carries the chosen file in the "path" extra.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("path");
            String musicpath = audio.getUrl();

            // The current audio must exist as a local file; an online URL fails this check as
            // well.
            if (!new File(musicpath).exists()) {
                DialogAlert.show_alert(context, "当前播放文件不存在!");
                return;
            }

            // The editor gets two entries in order, this audio then the background, each named by
            // the text after the last '/': /x/y/a.mp3 gives a.mp3.
            ArrayList<AudioInfo> audioInfos = new ArrayList<>();
            AudioInfo audioInfo = new AudioInfo(musicpath);
            audioInfo.setAudioName(musicpath.substring(musicpath.lastIndexOf("/") + 1));
            audioInfos.add(audioInfo);

            audioInfo = new AudioInfo(path);
            audioInfo.setAudioName(path.substring(path.lastIndexOf("/") + 1));
            audioInfos.add(audioInfo);

            HAudioEdit.start(audioInfos, this);
        }

        // super runs for every request code, handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
