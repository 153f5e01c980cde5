/*
 * Lets the user pick a background audio track from one of ten preset categories and hands the
 * chosen local file path back to the calling screen. initAction loads the category data through
 * Assert.getBack, builds the list adapter and shows the first category; tab clicks move an
 * indicator bar and refill the shared list after a short delay. Each row can be previewed,
 * downloaded or used. Downloads run on a new thread, and the SharedPreferences entry keyed by the
 * remote URL records the local path. That entry decides whether a row offers download or use, and
 * any path that is chosen ends in setResult with a "path" extra followed by finish.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.bean.BackAudio;
import com.solrinor.masterhlrecord.bean.Song;
import com.solrinor.masterhlrecord.databinding.ActivityBackgroundSelectBinding;
import com.solrinor.masterhlrecord.service.AudioPlayer;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Assert;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.ScanFile;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackgroundSelectActivity extends BaseActivity<ActivityBackgroundSelectBinding> {
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, because the adapter was built around this same instance.
     */
    private List<Song> list = new ArrayList<>();
    private CommonRecyclerAdapter<Song> adapter;
    /**
     * Category data loaded once in initAction. changeData and initData both read from it, so
     * neither may run before initAction has set it.
     */
    private BackAudio backAudio;
    /**
     * Index of the current tab, from 0 to 9. It is static, so every instance of this activity
     * shares it, and the click listener overwrites it before the delayed reload reads it.
     */
    private static int selectedCategory = 0;

    @Override
    public void onCreateView(Bundle bundle) {
        setImage();
    }

    /**
     * Refills the list from the category at the given index. An index outside 0 to 9 matches no
     * case, so the list stays empty, and the adapter is still notified so an empty list is shown.
     */
    private void changeData(int category) {
        list.clear();
        switch (category){
            case 0:
                list.addAll(backAudio.getComfort());
                break;
            case 1:
                list.addAll(backAudio.getHappy());
                break;
            case 2:
                list.addAll(backAudio.getLaugh());
                break;
            case 3:
                list.addAll(backAudio.getMomentum());
                break;
            case 4:
                list.addAll(backAudio.getSmooth());
                break;
            case 5:
                list.addAll(backAudio.getExplain());
                break;
            case 6:
                list.addAll(backAudio.getGudian());
                break;
            case 7:
                list.addAll(backAudio.getKp());
                break;
            case 8:
                list.addAll(backAudio.getTravel());
                break;
            case 9:
                list.addAll(backAudio.getVlogcut());
                break;
        }
        // The adapter must be told after the in-place change, or the RecyclerView keeps showing
        // the old rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * One listener shared by all ten category tabs. It resets the search box, maps the clicked
     * view id to a category index and moves the indicator. It then reloads the list after 300 ms,
     * so the 200 ms indicator animation runs before the rows change.
     */
    public View.OnClickListener selectFloderlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Typing filters nothing here, but the box is cleared so stale search text is not left
            // beside a freshly loaded category.
            binding.search.setText("");
            binding.clearText.setVisibility(View.GONE);
            Tool.hideSoftKeyboard(BackgroundSelectActivity.this);
            // An id that matches none of the cases leaves selectedCategory at its previous value,
            // so the delayed reload shows the last category again.
            switch (v.getId()) {
                case R.id.floder_comfort:
                    selectedCategory = 0;
                    break;
                case R.id.floder_happy:
                    selectedCategory = 1;
                    break;
                case R.id.floder_laugh:
                    selectedCategory = 2;
                    break;
                case R.id.floder_momentum:
                    selectedCategory = 3;
                    break;
                case R.id.floder_smooth:
                    selectedCategory = 4;
                    break;
                case R.id.floder_explain:
                    selectedCategory = 5;
                    break;
                case R.id.floder_gudian:
                    selectedCategory = 6;
                    break;
                case R.id.floder_kp:
                    selectedCategory = 7;
                    break;
                case R.id.floder_travel:
                    selectedCategory = 8;
                    break;
                case R.id.floder_vlog:
                    selectedCategory = 9;
                    break;
            }
            selectFloder(v);
            // The Runnable reads the static field when it runs, not when it is posted. With two
            // quick clicks, both reloads therefore show whichever category was clicked last.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeData(selectedCategory);
                }
            },300);
        }
    };


    /**
     * Resizes the indicator to the tab's measured width, then slides it horizontally to the tab's
     * left edge. For a tab at left 240 px and 120 px wide, the bar becomes 120 px wide and
     * animates to translationX 240 over 200 ms.
     */
    private void selectFloder(View view) {
        setScrollerWidth(view.getMeasuredWidth());
        int x = view.getLeft();
        binding.scroller.animate().translationX(x).setDuration(200).start();
    }

    /**
     * Only the width of the existing layout params is changed. Calling setLayoutParams again is
     * what makes the view lay itself out with the new width.
     */
    public void setScrollerWidth(int width) {
        ViewGroup.LayoutParams layoutParams = binding.scroller.getLayoutParams();
        layoutParams.width = width;
        binding.scroller.setLayoutParams(layoutParams);
    }

    /**
     * Wires the close button, the ten category tabs and the custom-file button. The custom button
     * starts FileSelectActivity with request code 100, which onActivityResult then handles.
     */
    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.floderComfort.setOnClickListener(selectFloderlistener);
        binding.floderHappy.setOnClickListener(selectFloderlistener);
        binding.floderLaugh.setOnClickListener(selectFloderlistener);
        binding.floderMomentum.setOnClickListener(selectFloderlistener);
        binding.floderSmooth.setOnClickListener(selectFloderlistener);
        binding.floderExplain.setOnClickListener(selectFloderlistener);
        binding.floderGudian.setOnClickListener(selectFloderlistener);
        binding.floderKp.setOnClickListener(selectFloderlistener);
        binding.floderTravel.setOnClickListener(selectFloderlistener);
        binding.floderVlog.setOnClickListener(selectFloderlistener);

        binding.custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FileSelectActivity.class);
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Sizes the indicator to the first tab. When this runs before layout, the measured width can
     * still be 0, and the posted selectFloder call in initAction sets width and position again
     * later.
     */
    private void initScrollerBar() {
        setScrollerWidth(binding.floderComfort.getMeasuredWidth());
        Log.e("TAG", "initScrollerBar: " + binding.floderComfort.getMeasuredWidth());
    }


    /**
     * Builds everything the screen needs in order. The category data comes first, because the
     * adapter and initData read it, and the adapter is created before initData notifies it.
     */
    @Override
    public void initAction() {
        initScrollerBar();
        backAudio = Assert.getBack(context);
        // Posting to the scroller defers this until the view's message queue runs it, so the tab's
        // getLeft and measured width are taken after the current setup finishes.
        binding.scroller.post(new Runnable() {
            @Override
            public void run() {
                selectFloder(binding.floderComfort);
            }
        });
        // Binds each Song row and gives it three click paths. The row body previews the track, the
        // download button only saves it, and the use button returns its path. All three require a
        // logged-in user.
        adapter = new CommonRecyclerAdapter<Song>(context, R.layout.item_music, list) {

            @Override
            public void convert(RecyclerHolder holder, Song item, int positon) {
                holder.setText(R.id.song_name, item.getName());
                holder.setText(R.id.artist, item.getArtist());
                holder.setImageByUrl(R.id.cover, item.getCover());

                // The duration is text with an "s" suffix. Every "s" is removed, the rest is
                // parsed as a float and then rounded. For example, "185.6s" becomes 185.6, which
                // rounds to 186 and is shown as "03:06". Text that is not numeric after removal
                // makes parseFloat throw.
                int duration = Math.round(Float.parseFloat(item.getDuration().replaceAll("s", "")));

                holder.setText(R.id.duration, String.format("%02d:%02d", duration / 60, duration % 60));
                // An empty stored value means this remote URL has no recorded local copy. In that
                // case the row shows download, otherwise it shows use. The two buttons are never
                // visible together.
                if (SharedPreferencesUtil.getString(item.getUrl(), "").equals("")) {
                    holder.getView(R.id.use).setVisibility(View.GONE);
                    holder.getView(R.id.download).setVisibility(View.VISIBLE);

                } else {
                    holder.getView(R.id.use).setVisibility(View.VISIBLE);
                    holder.getView(R.id.download).setVisibility(View.GONE);
                }
                // Previews the track in AudioPlayerActivity. A track without a recorded local copy
                // is downloaded first, and the player opens only after the download succeeds.
                holder.getView(R.id.music_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no stored user, a confirm dialog offers the login screen and the
                        // click goes no further.
                        if (SharedPreferencesUtil.getUser() == null) {
                            DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Tool.gologin(context);
                                }
                            });
                            return;
                        }
                        if (SharedPreferencesUtil.getString(item.getUrl(), "").equals("")) {
                            DialogAlert.show_loading(context, "正在下载~", new DialogAlert.onDownLoadLoading() {
                                @Override
                                public void load(Dialog dialog) {
                                    // The download is started on a new plain thread from inside
                                    // the loading dialog's load callback. The dialog stays up
                                    // until one of the callbacks dismisses it.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This path always resolves the redirect first and
                                            // saves into the background folder as the track name
                                            // plus ".mp3". The download button's path does this
                                            // only for some URLs.
                                            HttpClient.downloadFile(Tool.getRedirectUrl(item.getUrl()), FileUtil.getBack(), item.getName() + ".mp3", new HttpCallback<File>() {
                                                @Override
                                                public void onFail(Exception e) {
                                                    // The activity may have been closed while the
                                                    // download ran, so both callbacks stop before they
                                                    // touch the dialog or start anything.
                                                    if (isDestroyed()) {
                                                        return;
                                                    }
                                                    dialog.dismiss();
                                                    Log.e("TAG", "onFail: " + e.getMessage());
                                                    DialogAlert.showToastTopFail("下载失败,请检查网络!");
                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    if (isDestroyed()) {
                                                        return;
                                                    }
                                                    // Scanning the file makes it visible to other apps
                                                    // through the media index. The saved path is then
                                                    // recorded under the remote URL, so later clicks
                                                    // skip the download.
                                                    ScanFile.scanFIle(context, file.getAbsolutePath());
                                                    dialog.dismiss();
                                                    SharedPreferencesUtil.putString(item.getUrl(), file.getAbsolutePath());
                                                    Audio audioTemp = new Audio();
                                                    audioTemp.setUrl(file.getAbsolutePath());
                                                    audioTemp.setName(new File(file.getAbsolutePath()).getName());
                                                    Intent intent = new Intent(context, AudioPlayerActivity.class);
                                                    // The player receives the track as a Gson-serialized
                                                    // Audio whose name is the file name, for example
                                                    // "Title.mp3".
                                                    intent.putExtra("audio", new Gson().toJson(audioTemp));
                                                    startActivity(intent);
                                                }
                                            });
                                        }
                                    }).start();
                                }
                            });
                        } else {
                            //进入音频播放页
                            Audio audioTemp = new Audio();
                            // The local path is read back from preferences, and its last path
                            // segment becomes the displayed name.
                            audioTemp.setUrl(SharedPreferencesUtil.getString(item.getUrl(), ""));
                            audioTemp.setName(new File(SharedPreferencesUtil.getString(item.getUrl(), "")).getName());
                            Intent intent = new Intent(context, AudioPlayerActivity.class);
                            intent.putExtra("audio", new Gson().toJson(audioTemp));
                            startActivity(intent);
                        }


                    }
                });


                holder.getView(R.id.download).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (SharedPreferencesUtil.getUser() == null) {
                            DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Tool.gologin(context);
                                }
                            });
                            return;
                        }

                        // Any current playback is paused before downloading, so it does not keep
                        // playing over this screen.
                        if (AudioPlayer.get().isPlaying()) {
                            AudioPlayer.get().pausePlayer();
                        }
                        // When a local copy is already recorded, this button does nothing past the
                        // login check and the pause.
                        if (SharedPreferencesUtil.getString(item.getUrl(), "").equals("")) {
                            //下载

                            DialogAlert.show_loading(context, "正在下载~", new DialogAlert.onDownLoadLoading() {

                                @Override
                                public void load(Dialog dialog) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // By default the file is saved to the general download
                                            // folder under the URL's last segment. Because
                                            // substring starts at the last "/", that name keeps
                                            // its leading slash: ".../a/b.mp3" gives "/b.mp3".
                                            String url = item.getUrl();
                                            String path = FileUtil.getDownload();
                                            String name = item.getUrl().substring(item.getUrl().lastIndexOf("/"));
                                            // URLs containing "music.163" are handled like the
                                            // other two paths instead: the redirect is resolved,
                                            // and the file goes to the background folder as the
                                            // name plus ".mp3".
                                            if (item.getUrl().contains("music.163")) {
                                                url = Tool.getRedirectUrl(item.getUrl());
                                                path = FileUtil.getBack();
                                                name = item.getName() + ".mp3";
                                            }
                                            HttpClient.downloadFile(url, path, name, new HttpCallback<File>() {
                                                @Override
                                                public void onFail(Exception e) {
                                                    if (isDestroyed()) {
                                                        return;
                                                    }
                                                    dialog.dismiss();
                                                    Log.e("TAG", "onFail: " + e.getMessage());
                                                    DialogAlert.showToastTopFail("下载失败,请检查网络!");
                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    if (isDestroyed()) {
                                                        return;
                                                    }
                                                    // Here the path is recorded before scanning.
                                                    // Refreshing the whole adapter re-runs convert,
                                                    // which swaps this row's download button for use.
                                                    SharedPreferencesUtil.putString(item.getUrl(), file.getAbsolutePath());
                                                    ScanFile.scanFIle(context, file.getAbsolutePath());
                                                    dialog.dismiss();
                                                    DialogAlert.show_done(context, "音乐已成功下载到本地!", null);
                                                    adapter.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    }).start();
                                }
                            });

                        }


                    }
                });
                // Returns a track's local path to the caller and closes the screen, downloading
                // the file first if no copy is recorded.
                holder.getView(R.id.use).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SharedPreferencesUtil.getUser() == null) {
                            DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Tool.gologin(context);
                                }
                            });
                            return;
                        }
                        if (SharedPreferencesUtil.getString(item.getUrl(), "").equals("")) {
                            DialogAlert.show_loading(context, "正在下载~", new DialogAlert.onDownLoadLoading() {
                                @Override
                                public void load(Dialog dialog) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            HttpClient.downloadFile(Tool.getRedirectUrl(item.getUrl()), FileUtil.getBack(), item.getName() + ".mp3", new HttpCallback<File>() {
                                                @Override
                                                public void onFail(Exception e) {
                                                    if (isDestroyed()) {
                                                        return;
                                                    }
                                                    dialog.dismiss();
                                                    Log.e("TAG", "onFail: " + e.getMessage());
                                                    DialogAlert.showToastTopFail("下载失败,请检查网络!");
                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    if (isDestroyed()) {
                                                        return;
                                                    }
                                                    ScanFile.scanFIle(context, file.getAbsolutePath());
                                                    dialog.dismiss();
                                                    SharedPreferencesUtil.putString(item.getUrl(), file.getAbsolutePath());
                                                    // The result carries only the absolute file path,
                                                    // under the same "path" key used by the other return
                                                    // path and by onActivityResult.
                                                    Intent intent = new Intent();
                                                    intent.putExtra("path", file.getAbsolutePath());
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                }
                                            });
                                        }
                                    }).start();
                                }
                            });
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("path", SharedPreferencesUtil.getString(item.getUrl(), ""));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        };
        // Any playback that was running when this screen opened is paused.
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().pausePlayer();
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off, so the RecyclerView does not pass its scroll events on
        // to a scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        initData();

    }

    /**
     * Shows the first category on entry, to match the indicator that initAction moves to the first
     * tab. It does not reset the static selectedCategory.
     */
    private void initData() {
        list.clear();
        list.addAll(backAudio.getComfort());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the picker returns no Intent, the method returns early, whatever the request or
        // result code.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Request code 100 comes from the custom button. On RESULT_OK the picked "path" is
            // forwarded unchanged to this activity's caller and the activity finishes; any other
            // result code leaves it open.
            case 100:
                if (resultCode == RESULT_OK) {
                    String path = data.getStringExtra("path");
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }


    }
}
