/*
 * Shows the signed-in user's audio-extraction tasks in a pull-to-refresh list and starts new ones,
 * either from a picked local video (upload via PostAudioGetLocal) or from a URL (PostAudioGetUrl).
 * getData reloads list from the server, and keeps a pending local upload row
 * (NoUiTask.pendingAudioGet) at the top. Tapping a finished row downloads its result file, or
 * reuses the path cached in SharedPreferences under its result URL, then opens
 * AudioGetPreviewActivity. In edit mode, checks are kept in mCheckStates by list position;
 * isselect syncs the bottom bar and select-all box, and delete sends the checked uids.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.AudioGet;
import com.solrinor.masterhlrecord.databinding.ActivityAudioGetBinding;
import com.solrinor.masterhlrecord.executor.audioget.DeleteAudioGetList;
import com.solrinor.masterhlrecord.executor.audioget.PostAudioGetLocal;
import com.solrinor.masterhlrecord.executor.audioget.PostAudioGetUrl;
import com.solrinor.masterhlrecord.executor.audioget.RequestAudioGet;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.NoUiTask;
import com.solrinor.masterhlrecord.util.ScanFile;
import com.solrinor.masterhlrecord.util.TimeUtil;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;
import com.mingyuechunqiu.mediapicker.data.bean.MediaInfo;
import com.mingyuechunqiu.mediapicker.data.config.MediaPickerConfig;
import com.mingyuechunqiu.mediapicker.data.config.MediaPickerFilter;
import com.mingyuechunqiu.mediapicker.data.config.MediaPickerThemeConfig;
import com.mingyuechunqiu.mediapicker.data.constants.MediaPickerType;
import com.mingyuechunqiu.mediapicker.feature.picker.MediaPicker;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AudioGetActivity extends BaseActivity<ActivityAudioGetBinding> {
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged for the rows to match; its positions are the keys of mCheckStates.
     */
    private List<AudioGet> list = new ArrayList<>();

    private CommonRecyclerAdapter<AudioGet> adapter;

    /**
     * True while the selection mode is on. convert shows each row's s_icon only then, and both the
     * close button and the back key call cancelSelect instead of leaving while it holds.
     */
    private boolean edit_state = false;

    /**
     * Selection is keyed by adapter position, not by uid. Any insert or reload shifts which record
     * a position means, so each of them resets the selection.
     */
    SparseBooleanArray mCheckStates = new SparseBooleanArray();

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    /**
     * Opens the picker for a single video. The picked file comes back in onActivityResult, which
     * reads the first entry of the "EXTRA_picked_media_list" extra.
     */
    public void toPick() {
        MediaPicker.init(this)
                .setMediaPickerConfig(new MediaPickerConfig.Builder()
                        .setThemeConfig(new MediaPickerThemeConfig.Builder().buildDarkTheme())//设置深色主题样式
                        .setMediaPickerType(MediaPickerType.TYPE_VIDEO)//选择视频
                        .setMaxSelectMediaCount(1)//最大选择数
                        .setStartPreviewByThird(false)//是否由第三方客户端启动预览
                        .setColumnCount(1)//每列显示数量
                        .setMediaPickerFilter(new MediaPickerFilter() {//设置过滤器
                            @Override
                            public boolean filter(MediaInfo mediaInfo) {//设置过滤规则
                                // Returning true filters a file out. The limit is 50 * 1024 * 1024
                                // = 52,428,800 bytes, so a 60 MB video is hidden (hideFiltered
                                // returns true) and a 40 MB one is shown.
                                return mediaInfo.getSize() > 50 * 1024 * 1024;//过滤掉大于50M的视频文件
                            }

                            @Override
                            public boolean hideFiltered() {//是否对于已过滤掉的选项直接隐藏
                                return true;
                            }

                            @Override
                            public String getFilteredHint() {
                                return "";
                            }
                        })
                        .setFilterLimitSuffixType(false)
                        .setFilterLimitMedia(true)
                        .build())
                .pick();
    }

    @Override
    public void initClick() {
        // Same rule as onBackPressed: in edit mode the first press only leaves selection, a second
        // press finishes.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_state) {
                    cancelSelect();
                } else {
                    finish();
                }
            }
        });

        binding.localselectfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the write permission is checked, but both storage permissions are
                // requested. The answer arrives in onRequestPermissionsResult under code 1001,
                // which opens the picker from there, so this click returns without picking.
                int r = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (r != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AudioGetActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                    return;
                }

                // The login check runs only once the permission is already granted; a logged-out
                // user is sent to login instead of the picker.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }

                toPick();
            }
        });


        binding.urlselectfile.setOnClickListener(new View.OnClickListener() {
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

                // Only the current usage is compared with the limit, since no file size is known
                // yet; a size rejection from the server arrives later in onFails as the error text
                // "size fail".
                if (SharedPreferencesUtil.getUser().getUseSpace() > SharedPreferencesUtil.getUser().getSpaceLimit()) {
                    DialogAlert.show_cloud_buy(context);
                    return;
                }

                DialogAlert.show_select_video_url(mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL dialog hands the entered address over as the tag of the clicked
                        // view.
                        String url = (String) view.getTag();
                        DialogAlert.show_loading(context, "正在提取中~", new DialogAlert.onDownLoadLoading() {
                            @Override
                            public void load(Dialog dialog) {

                                // Both callbacks dismiss the loading dialog first, so it closes on
                                // success and on failure alike.
                                new PostAudioGetUrl(url) {
                                    @Override
                                    public void onFails(String error) {
                                        dialog.dismiss();
                                        if (error.equals("size fail")) {
                                            DialogAlert.show_cloud_buy(context);
                                            return;
                                        }
                                        DialogAlert.show_alert(context, "提取任务已失败:" + error);
                                    }

                                    @Override
                                    public void onSucceed(AudioGet audioGet) {
                                        dialog.dismiss();
                                        // autoRefresh fires the OnRefreshListener set in
                                        // initAction, which calls getData, so the new task shows
                                        // up while its result is downloaded for preview.
                                        binding.refresh.autoRefresh();
                                        DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                            @Override
                                            public void load(Dialog dialog) {
                                                startPreview(audioGet, dialog);
                                            }
                                        });
                                    }
                                }.execute();
                            }
                        });
                    }
                });
            }
        });


        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_state = true;
                // Rebinding every row is what makes convert show the s_icon of each row now that
                // edit_state is true.
                adapter.notifyDataSetChanged();
                binding.allpanel.setVisibility(View.VISIBLE);
                binding.edit.setVisibility(View.GONE);
                binding.close.setImageResource(R.drawable.ic_close);
            }
        });

        // Runs on a tap only, not when isselect() or cancelSelect() set the box in code. Unticking
        // it resets every row's check state.
        binding.selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.selectall.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        mCheckStates.put(i, true);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        mCheckStates.put(i, false);
                    }
                }
                adapter.notifyDataSetChanged();
                isselect();
            }
        });

        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked positions are mapped to uids against the current list; this holds only
                // while no insert or reload has shifted positions since the checks were made.
                final List<String> uids = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (mCheckStates.get(i, false)) {
                        uids.add(list.get(i).getUid());
                    }
                }

                if (uids.isEmpty()) {
                    DialogAlert.show_alert(context, "请选择后删除！");
                    return;
                }

                DialogAlert.show_delete(context, "您确定删除这些记录吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new DeleteAudioGetList(uids) {
                            @Override
                            public void onSucceed(String s) {
                                DialogAlert.showToastTopSuccess("删除成功!");
                                // cancelSelect leaves edit mode first, then getData reloads the
                                // list and clears the checks again.
                                cancelSelect();
                                getData();
                            }

                            @Override
                            public void onFails(String error) {
                                DialogAlert.show_alert(context, "删除失败!");
                            }
                        }.execute();
                    }
                });
            }
        });
    }

    @Override
    public void initAction() {
        adapter = new CommonRecyclerAdapter<AudioGet>(context, R.layout.item_separation_file, list) {
            @Override
            public void convert(RecyclerHolder holder, AudioGet item, int position) {
                holder.setText(R.id.name, item.getName());
                // Duration is kept as a string of seconds, so only the unit is appended here.
                holder.setText(R.id.duration, item.getDuration() + "s");
                holder.setText(R.id.size, item.getSize());
                holder.setText(R.id.suffix, item.getSuffix());
                holder.setText(R.id.time, TimeUtil.getTimeAgo(item.getTime()));

                // state 0: done, 1: still processing
                TextView state = holder.getView(R.id.state);
                if (item.getState() == 0) {
                    state.setTextColor(getResources().getColor(R.color.colorTextOne));
                    state.setText("成功");
                } else if (item.getState() == 1) {
                    state.setTextColor(getResources().getColor(R.color.red_200));
                    state.setText("正在处理");
                }

                // A long press opens the task's own sheet (delete this one task).
                holder.getView(R.id.parent).setOnLongClickListener(v -> {
                    DialogAlert.show_audioget_more(AudioGetActivity.this, item);
                    return true;
                });
                // Rows in state 1, the local placeholder included, only show a message; others
                // open the download dialog, whose load callback passes the dialog on to
                // startPreview so it can be dismissed when done.
                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (item.getState() == 1) {
                            DialogAlert.show_alert(context, "正在处理中...");
                        } else {
                            DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                @Override
                                public void load(Dialog dialog) {
                                    startPreview(item, dialog);
                                }
                            });
                        }
                    }
                });

                if (edit_state) {
                    holder.getView(R.id.s_icon).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.s_icon).setVisibility(View.GONE);
                }

                ImageView s_icon = holder.getView(R.id.s_icon);

                // The icon is drawn from mCheckStates for this position, so after a select-all or
                // a cleared array the rebind shows the new state.
                if (mCheckStates.get(position, false)) {
                    s_icon.setImageResource(R.mipmap.select);
                } else {
                    s_icon.setImageResource(R.mipmap.unselect);
                }

                // The tap updates the icon directly and writes the new state without notifying the
                // adapter; isselect then updates the bottom bar and the select-all box from the
                // array.
                holder.getView(R.id.select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCheckStates.get(position, false)) {
                            s_icon.setImageResource(R.mipmap.unselect);
                            mCheckStates.put(position, false);
                        } else {
                            s_icon.setImageResource(R.mipmap.select);
                            mCheckStates.put(position, true);
                        }
                        isselect();
                    }
                });
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        binding.refresh.setRefreshHeader(new MaterialHeader(this).setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorSecond)));
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // Posting to the toolbar queues the first load on the UI thread, so it runs after
        // initAction has set up the adapter and refresh layout.
        binding.toolbar.post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }


    /**
     * Loads the task list asynchronously. On success it replaces the contents of list rather than
     * the instance, so the adapter keeps seeing the same list, and clears all checks because
     * positions may now mean other records.
     */
    private void getData() {
        new RequestAudioGet() {
            @Override
            public void onSucceed(List<AudioGet> updata_list) {
                list.clear();
                mCheckStates.clear();

                // keep the local extraction still in progress at the top
                if (NoUiTask.pendingAudioGet != null) {
                    list.add(NoUiTask.pendingAudioGet);
                }

                // The empty view appears only when the server returned nothing and no local upload
                // is pending; a pending placeholder alone keeps the list visible.
                if (updata_list.isEmpty() && list.isEmpty()) {
                    binding.nscroller.setVisibility(View.GONE);
                    binding.emptyGroup.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    // finishRefresh takes a delay in milliseconds, so the spinner closes one
                    // second later in both branches.
                    binding.refresh.finishRefresh(1000);
                } else {
                    binding.nscroller.setVisibility(View.VISIBLE);
                    binding.emptyGroup.setVisibility(View.GONE);
                    list.addAll(updata_list);
                    adapter.notifyDataSetChanged();
                    binding.refresh.finishRefresh(1000);
                }
                // With every check cleared, this slides the bottom bar away.
                isselect();
            }

            @Override
            public void onFails(String error) {
                DialogAlert.show_alert(context, error);
                // On failure the old rows stay as they were and the refresh header is closed as
                // failed.
                binding.refresh.finishRefresh(false);
            }
        }.execute();
    }

    /**
     * Leaves edit mode. A fresh SparseBooleanArray drops all checks; setChecked(false) below runs
     * in code, so the select-all click listener does not fire.
     */
    public void cancelSelect() {
        mCheckStates = new SparseBooleanArray();
        edit_state = false;
        adapter.notifyDataSetChanged();
        binding.allpanel.setVisibility(View.GONE);
        binding.edit.setVisibility(View.VISIBLE);
        binding.close.setImageResource(R.mipmap.arrow_back);
        binding.selectall.setChecked(false);

        isselect();
    }

    /**
     * Counts checked positions from 0 to list.size() - 1. Any check slides the bottom bar to
     * translationY 0; none slides it down by its own height. Select-all ends checked exactly when
     * the count equals the row count: with 3 rows and 2 checked it is 2 ≠ 3, unchecked; all 3 give
     * checked. With an empty list the count 0 equals the size 0, so the box ends checked.
     */
    public void isselect() {
        boolean nonestate = true;
        int currentcount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (mCheckStates.get(i, false)) {
                nonestate = false;
                currentcount += 1;
                binding.bottom.animate().translationY(0).setDuration(300).start();
            }
        }
        if (nonestate) {
            binding.bottom.animate().translationY(binding.bottom.getHeight()).setDuration(300).start();
            binding.selectall.setChecked(false);
        }

        if (currentcount == list.size()) {
            binding.selectall.setChecked(true);
        } else {
            binding.selectall.setChecked(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent, as on a cancelled pick, leaves the screen unchanged.
        if (data != null) {
            if (requestCode == 1 && resultCode == RESULT_OK) {

                // Only the first entry is read, matching the picker's limit of one file.
                ArrayList<MediaInfo> selectList = data.getParcelableArrayListExtra("EXTRA_picked_media_list");
                final File videoFile = new File(selectList.get(0).getFilePath());

                // Usage plus the file length must stay within the limit, in the same units: with
                // usage 90, a file of 15 and limit 100, the sum 105 is over, so the purchase
                // dialog shows and nothing is uploaded.
                if (SharedPreferencesUtil.getUser().getUseSpace() + videoFile.length() > SharedPreferencesUtil.getUser().getSpaceLimit()) {
                    DialogAlert.show_cloud_buy(context);
                    return;
                }

                // This local time string is what convert passes to TimeUtil.getTimeAgo for the
                // placeholder row.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = df.format(new Date());


                //本地提取
                AudioGet placeholder = new AudioGet();
                placeholder.setName("正在获取...");
                placeholder.setState(1);
                // The voice time of the file is divided by 1000 and stored as a string; convert
                // appends "s" when showing it.
                placeholder.setDuration((Tool.getAudioFileVoiceTime(videoFile.getAbsolutePath()) / 1000) + "");
                placeholder.setSize("-");
                placeholder.setSuffix("mp3");
                placeholder.setTime(time);
                // The placeholder is kept in NoUiTask.pendingAudioGet so that getData() puts it back at the top
                // of the list on every refresh while the upload runs. Otherwise a pull-to-refresh
                // during the upload would drop the row.
                NoUiTask.pendingAudioGet = placeholder;
                // Inserting at 0 moves every existing row down by one position, so the checks of the
                // old positions are dropped.
                list.add(0, NoUiTask.pendingAudioGet);
                adapter.notifyDataSetChanged();
                mCheckStates.clear();
                isselect();

                // Needed when the list was empty before: the placeholder must be visible rather
                // than the empty view.
                binding.nscroller.setVisibility(View.VISIBLE);
                binding.emptyGroup.setVisibility(View.GONE);

                // Both callbacks clear pendingAudioGet before calling getData, so the reload drops
                // the placeholder and shows the server's records instead.
                new PostAudioGetLocal(videoFile.getName(), videoFile) {
                    @Override
                    public void onFails(String s) {
                        NoUiTask.pendingAudioGet = null;
                        getData();

                        if (s.equals("size fail")) {
                            DialogAlert.show_cloud_buy(context);
                            return;
                        }

                        DialogAlert.show_alert(context, "提取任务已失败:" + s);
                    }

                    @Override
                    public void onSucceed(AudioGet audioGet) {
                        NoUiTask.pendingAudioGet = null;
                        getData();
                        // Prefetches the result into the cache directory and stores its path under
                        // the result URL, so a later startPreview skips the download. The name
                        // keeps the leading slash: ".../res/a1.mp3" gives "/a1.mp3". A failed
                        // prefetch stores nothing, so startPreview downloads again.
                        HttpClient.downloadFile(audioGet.getResultUrl(), FileUtil.getCacheDir(context), audioGet.getResultUrl().substring(audioGet.getResultUrl().lastIndexOf("/")), new HttpCallback<File>() {
                            @Override
                            public void onSuccess(File file) {
                                SharedPreferencesUtil.putString(audioGet.getResultUrl(), file.getAbsolutePath());
                            }

                            @Override
                            public void onFail(Exception e) {

                            }
                        });
                    }
                }.execute();
            }
        }
    }

    /**
     * An empty stored string means no cached file, so the result is downloaded and its path
     * stored; otherwise the stored path goes straight to goPreView. Every branch ends with the
     * dialog dismissed or the activity destroyed.
     */
    private void startPreview(final AudioGet audioGet, final Dialog dialog) {
        // the downloaded file path is cached under the result url
        if (SharedPreferencesUtil.getString(audioGet.getResultUrl(), "").equals("")) {
            HttpClient.downloadFile(audioGet.getResultUrl(), FileUtil.getCacheDir(context), audioGet.getResultUrl().substring(audioGet.getResultUrl().lastIndexOf("/")), new HttpCallback<File>() {
                @Override
                public void onFail(Exception e) {
                    // Callbacks can arrive after the screen is gone; nothing touches the dialog or
                    // context then.
                    if (isDestroyed()) {
                        return;
                    }
                    dialog.dismiss();

                    if (isDestroyed()) {
                        return;
                    }
                    DialogAlert.show_alert(context, e.getMessage());
                }

                @Override
                public void onSuccess(File file) {
                    if (isDestroyed()) {
                        return;
                    }
                    SharedPreferencesUtil.putString(audioGet.getResultUrl(), file.getAbsolutePath());
                    // goPreView dismisses the dialog, so this path needs no dismiss of its own.
                    goPreView(dialog, audioGet, file.getAbsolutePath());
                }
            });
        } else {
            goPreView(dialog, audioGet, SharedPreferencesUtil.getString(audioGet.getResultUrl(), ""));
        }
    }

    /**
     * Returns at once if the activity is destroyed. Type 0 and type 1 both open
     * AudioGetPreviewActivity with the uid and the local file path under the "AudioGet" extra; any
     * other type only dismisses the dialog and scans the file.
     */
    private void goPreView(Dialog dialog, AudioGet audioGet, String path) {
        if (isDestroyed()) {
            return;
        }
        dialog.dismiss();
        ScanFile.scanFIle(context, path);

        if (audioGet.getType() == 0) {
            Intent intent = new Intent(context, AudioGetPreviewActivity.class);
            intent.putExtra("uid", audioGet.getUid());
            intent.putExtra("AudioGet", path);
            startActivity(intent);
        } else if (audioGet.getType() == 1) {
            Intent intent = new Intent(context, AudioGetPreviewActivity.class);
            intent.putExtra("uid", audioGet.getUid());
            intent.putExtra("AudioGet", path);
            startActivity(intent);
        }
    }


    @Override
    public void onBackPressed() {

        if (edit_state) {
            cancelSelect();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only when every requested permission was granted and the user is
        // logged in, as the click checks; the first denial shows the permission dialog instead. An
        // empty grantResults still counts as granted, because the loop never runs.
        if (requestCode == 1001) {
            boolean state = true;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    DialogAlert.show_write_permission(context);
                    state = false;
                    break;
                }
            }

            // The login check repeats the one in the click handler, because this path calls toPick
            // directly.
            if (state && SharedPreferencesUtil.getUser() != null) {
                toPick();
            }
        }
    }

}
