/*
 * Lists the user's audio format conversions, starts new ones and opens finished ones for preview.
 * A conversion starts either from "fap"/"fop" extras at creation or from a file picked in
 * FileSelectActivity plus a target format. addTransFile puts a placeholder row at the top,
 * HAudioEdit converts the file, and PostAudioTransformat uploads the output. Every end of that
 * chain clears the placeholder and calls getData, which reloads the list from RequestTransformat.
 * Edit mode (edit_state, mCheckStates, isselect, cancelSelect) selects rows by position so they
 * can be deleted together with DeleteAudioTransformatList.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.Transformat;
import com.solrinor.masterhlrecord.databinding.ActivityAudioTransformatBinding;
import com.solrinor.masterhlrecord.executor.transformat.DeleteAudioTransformatList;
import com.solrinor.masterhlrecord.executor.transformat.PostAudioTransformat;
import com.solrinor.masterhlrecord.executor.transformat.RequestTransformat;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.HAudioEdit;
import com.solrinor.masterhlrecord.util.NoUiTask;
import com.solrinor.masterhlrecord.util.ScanFile;
import com.solrinor.masterhlrecord.util.TimeUtil;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class AudioTransformatActivity extends BaseActivity<ActivityAudioTransformatBinding> {
    /**
     * Built in initAction over list, so it must exist before any path calls notifyDataSetChanged
     * or notifyItemInserted on it.
     */
    private CommonRecyclerAdapter<Transformat> adapter;
    /**
     * Shared by the adapter, getData, the select-all and delete handlers and isselect; each change
     * to it is followed by an adapter notify call so the rows match.
     */
    private List<Transformat> list = new ArrayList<>();
    /**
     * True while rows show their selection icons and the bottom panel is up; close and back then
     * leave edit mode instead of finishing.
     */
    private boolean edit_state = false;

    /**
     * Maps a row position to whether it is checked; an absent key counts as unchecked. Since keys
     * are positions, it is cleared whenever rows are added, removed or reloaded.
     */
    SparseBooleanArray mCheckStates = new SparseBooleanArray();

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
        BarUtils.transparentNavBar(mActivity);
        //判断是否有传递过来的文件，如果有就进行转换
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // Both extras must be non-empty for a conversion to start at creation; otherwise the
        // screen only loads the list.
        String fap = bundle.getString("fap");
        String fop = bundle.getString("fop");
        if (StringUtils.isNoneEmpty(fap) && StringUtils.isNoneEmpty(fop)) {
            doConvert(fap, fop);
        }
    }

    private void addTransFile(String fap, String fop) {
        // The row's time is when the task began, shown later as time-ago text by
        // TimeUtil.getTimeAgo.
        String current_time = DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
        Transformat mt = new Transformat();
        mt.setName("正在获取...");
        // State 1 is the in-progress state, so tapping the row only shows a wait message until a
        // reload replaces it.
        mt.setState(1);
        // Integer division drops the remainder, so a value of 61500 becomes 61, which the row
        // shows as "61s".
        mt.setDuration(Tool.getAudioFileVoiceTime(fap) / 1000);
        mt.setSize("-");
        // Takes everything from the first "." in fop, so "/cache/song.wav" gives ".wav".
        mt.setSuffix(fop.substring(fop.indexOf(".")));
        mt.setTime(current_time);
        // This is kept in NoUiTask.pendingTransformat so getData can re-add the row on every reload. Every end of
        // a conversion sets it back to null before reloading.
        NoUiTask.pendingTransformat = mt;
        list.add(0, mt);
        // Checks are keyed by position, and the new row shifts every position.
        mCheckStates.clear();
    }

    private void doConvert(String fap, String fop) {
        addTransFile(fap, fop);

        // All four outcomes of the conversion and of the upload that follows it end by clearing
        // the placeholder and reloading, so the row never stays in progress after the task ends.
        HAudioEdit.audioTransfer(this, fap, fop, new OnTransformCallBack() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onFail(int i) {
                NoUiTask.pendingTransformat = null;
                getData();
                DialogAlert.showToastTopFail("转换任务已失败!");
            }

            @Override
            public void onCancel() {
                NoUiTask.pendingTransformat = null;
                getData();
                DialogAlert.showToastTopFail("转换任务已取消!");
            }

            @Override
            public void onSuccess(String output_file) {
                // The file at fop is uploaded, not output_file, so the output is expected at the
                // path that was requested.
                File file_cache = new File(fop);

                PostAudioTransformat postAudioTransformat = new PostAudioTransformat(file_cache.getName(), file_cache) {
                    @Override
                    public void onFails(String message) {
                        NoUiTask.pendingTransformat = null;
                        getData();
                        // The "size fail" message is handled apart from other errors: it opens the
                        // cloud purchase dialog instead of a failure toast.
                        if (message.equals("size fail")) {
                            DialogAlert.show_cloud_buy(AudioTransformatActivity.this.context);
                            return;
                        }
                        DialogAlert.showToastTopFail("转换任务已失败:" + message);
                    }

                    @Override
                    public void onSucceed(Transformat transformat) {
                        NoUiTask.pendingTransformat = null;
                        getData();
                        if (transformat != null) {
                            // Stores the local output path under the record's result key, so
                            // startPreview finds it later and skips the download.
                            SharedPreferencesUtil.putString(transformat.getResult(), fop);
                        }
                    }
                };
                postAudioTransformat.execute();
            }
        });
    }

    @Override
    public void initClick() {
        // Same rule as onBackPressed: in edit mode the button only leaves edit mode.
        binding.close.setOnClickListener(v -> {
            if (edit_state) {
                cancelSelect();
            } else {
                finish();
            }
        });
        binding.selectfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a file needs a signed-in user; onActivityResult later reads that user's
                // space fields.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }

                Intent intent = new Intent(context, FileSelectActivity.class);
                // Request code 100 matches PICK_FILE_REQUEST in onActivityResult.
                startActivityForResult(intent, 100);
            }
        });
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_state = true;
                // A full rebind is needed because every row's icon visibility depends on
                // edit_state.
                adapter.notifyDataSetChanged();
                binding.allpanel.setVisibility(View.VISIBLE);

                binding.edit.setVisibility(View.GONE);
                binding.close.setImageResource(R.drawable.ic_close);
            }
        });
        // A tap only: isselect and cancelSelect set the box in code without running this.
        binding.selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets or clears every position from 0 to list.size() - 1, then rebinds so each
                // icon matches.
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
                // Updates the bottom panel and puts the box back in line with the count of checked
                // rows.
                isselect();
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> uids = new ArrayList<>();
                // Collects the uid of each checked position; the order follows the list.
                for (int i = 0; i < list.size(); i++) {
                    if (mCheckStates.get(i, false)) {
                        uids.add(list.get(i).getUid());
                    }
                }
                // Nothing checked means nothing is sent; the user is asked to select first.
                if (uids.isEmpty()) {
                    DialogAlert.show_alert(context, "请选择后删除！");
                    return;
                }
                DialogAlert.show_delete(context, "您确定删除这些记录吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeleteAudioTransformatList request = new DeleteAudioTransformatList(uids) {
                            @Override
                            public void onSucceed(String message) {
                                DialogAlert.showToastTopSuccess("删除成功!");
                                // Leaving edit mode before reloading drops the old position-keyed
                                // checks, which no longer match the reloaded rows.
                                cancelSelect();
                                getData();
                            }

                            @Override
                            public void onFails(String message) {
                                // On failure the selection and edit mode stay as they were, so the
                                // user can try again.
                                DialogAlert.showToastTopFail("删除失败!");
                            }
                        };
                        request.execute();
                    }
                });
            }
        });
    }

    @Override
    public void initAction() {
        // Binds one Transformat per row from item_separation_file and wires the row's tap and
        // select actions.
        adapter = new CommonRecyclerAdapter<Transformat>(context, R.layout.item_separation_file, list) {
            @Override
            public void convert(RecyclerHolder holder, Transformat item, int position) {
                holder.setText(R.id.name, item.getName());
                holder.setText(R.id.duration, item.getDuration() + "s");
                holder.setText(R.id.size, item.getSize());
                holder.setText(R.id.suffix, item.getSuffix());
                holder.setText(R.id.time, TimeUtil.getTimeAgo(item.getTime()));
                TextView state = holder.getView(R.id.state);
                // State 0 shows as done, 1 as processing and 2 as failed; any other value leaves
                // the text and color the recycled view already had.
                if (item.getState() == 0) {
                    state.setTextColor(getResources().getColor(R.color.colorTextOne));
                    state.setText("成功");
                } else if (item.getState() == 1) {
                    state.setTextColor(getResources().getColor(R.color.red_200));
                    state.setText("正在处理");
                } else if (item.getState() == 2) {
                    state.setTextColor(getResources().getColor(R.color.red_200));
                    state.setText("失败");
                }

                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only rows not in state 1 or 2 open a preview; those show a toast and
                        // stop.
                        if (item.getState() == 1) {
                            DialogAlert.showToastTopSuccess("任务在加速处理中，文件越大转换的时间越长，请稍后查看！");
                            return;
                        } else if (item.getState() == 2) {
                            DialogAlert.showToastTopFail("转换失败!");
                            return;
                        }
                        // The loading dialog is passed on so startPreview or goPreView can dismiss
                        // it once the file is ready or the download fails.
                        DialogAlert.show_download_loading(AudioTransformatActivity.this.context, new DialogAlert.onDownLoadLoading() {
                            @Override
                            public void load(Dialog dialog) {
                                Log.e("TAG", "load: " + new Gson().toJson(item));
                                startPreview(AudioTransformatActivity.this, item, dialog);

                            }
                        });
                    }
                });
                // Icon visibility and image are set on every bind because views are recycled and
                // may carry another row's state.
                if (edit_state) {
                    holder.getView(R.id.s_icon).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.s_icon).setVisibility(View.GONE);
                }
                final ImageView s_icon = holder.getView(R.id.s_icon);
                if (mCheckStates.get(position, false)) {
                    s_icon.setImageResource(R.mipmap.select);
                } else {
                    s_icon.setImageResource(R.mipmap.unselect);
                }
                // The listener keeps the position from bind time, so it stays correct only until
                // rows are added or removed, which is why those paths clear mCheckStates and
                // rebind.
                holder.getView(R.id.select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCheckStates.get(position, false)) {
                            // The icon is changed here directly, without a rebind, so only this
                            // row is redrawn.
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

        binding.refresh.setDragRate(1.5f);
        binding.refresh.setRefreshHeader(new MaterialHeader(this)
                .setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorSecond)));
        // Pull-to-refresh reloads through the same getData path; the refresh indicator is finished
        // in each of its callbacks.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        // The first load is posted to the toolbar so it runs after the layout is set up, with the
        // adapter already in place.
        binding.toolbar.post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }

    private void getData() {
        RequestTransformat request = new RequestTransformat() {
            @Override
            public void onSucceed(List<Transformat> records) {
                // The list is rebuilt from nothing on each load, so server order wins for all rows
                // except the placeholder.
                list.clear();
                mCheckStates.clear();

                // NoUiTask.pendingTransformat is the placeholder row of a conversion still running. Each load
                // rebuilds the list from the server result and puts the placeholder back at the
                // front, so a refresh doesn't drop it.
                if (NoUiTask.pendingTransformat != null) {
                    list.add(NoUiTask.pendingTransformat);
                }

                // The empty view shows only when the server returned nothing and no conversion is
                // running; a running conversion alone keeps the list visible.
                if (records.isEmpty() && list.isEmpty()) {
                    binding.nscroller.setVisibility(View.GONE);
                    binding.emptyGroup.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    isselect();
                    // finishRefresh(1000) ends the pull indicator after a 1000 ms delay; the
                    // failure path passes false instead so the refresh ends as failed.
                    binding.refresh.finishRefresh(1000);
                    return;
                } else {
                    binding.nscroller.setVisibility(View.VISIBLE);
                    binding.emptyGroup.setVisibility(View.GONE);
                }

                list.addAll(records);

                adapter.notifyDataSetChanged();
                isselect();
                binding.refresh.finishRefresh(1000);
            }

            @Override
            public void onFails(String message) {
                DialogAlert.show_alert(AudioTransformatActivity.this.context, message);
                binding.refresh.finishRefresh(false);
            }
        };
        request.execute();
    }

    public void cancelSelect() {
        // A new array replaces the old one instead of clearing it; the row listeners read the
        // field at click time, so they see the new one.
        mCheckStates = new SparseBooleanArray();
        edit_state = false;
        adapter.notifyDataSetChanged();
        binding.allpanel.setVisibility(View.GONE);

        binding.edit.setVisibility(View.VISIBLE);
        binding.close.setImageResource(R.mipmap.arrow_back);
        // Setting the box in code does not run its click listener, so rows are not changed by
        // this.
        binding.selectall.setChecked(false);
        isselect();
    }

    /**
     * Shows the bottom action panel when at least one row is checked and hides it otherwise, and
     * keeps the select-all box in line with the checks.
     */
    public void isselect() {
        boolean noneChecked = true;
        int count = 0;
        // Only positions inside the list are counted, so checks left at old positions past the end
        // have no effect.
        for (int i = 0; i < list.size(); i++) {
            if (mCheckStates.get(i, false)) {
                // translationY(0) slides the panel into its laid-out place; below, translating by
                // its own height moves it out of view.
                binding.bottom.animate().translationY(0).setDuration(300).start();
                noneChecked = false;
                count++;
            }
        }
        if (noneChecked) {
            binding.bottom.animate().translationY(binding.bottom.getHeight()).setDuration(300).start();
            binding.selectall.setChecked(false);
        }
        // The box is checked only when every row is checked, e.g. 3 of 3. With an empty list the
        // count 0 equals the size 0, so the box ends up checked.
        if (count == list.size()) {
            binding.selectall.setChecked(true);
        } else {
            binding.selectall.setChecked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final int PICK_FILE_REQUEST = 100;

        // Request code 2002 is the return from the storage permission screen; on Android 11 (R)
        // and later, all-files access is checked again and the permission dialog shown if it is
        // still missing.
        if (requestCode == 2002) {
            // 直到回到界面，才发现没有获取到存储空间读取权限！
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                DialogAlert.show_manage_permission(this);
            }
        } else if (requestCode == PICK_FILE_REQUEST) {
            // Any result other than RESULT_OK, such as backing out of the picker, starts no
            // conversion.
            if (resultCode == RESULT_OK) {
                String path = data.getStringExtra("path");

                File file = new File(path);

                // The conversion is blocked when used space plus this file's length would pass the
                // limit; with 900 used, a limit of 1000 and a 200 long file, 1100 > 1000 opens the
                // purchase dialog.
                if (SharedPreferencesUtil.getUser().getUseSpace() + file.length() > SharedPreferencesUtil.getUser().getSpaceLimit()) {
                    DialogAlert.show_cloud_buy(context);
                    return;
                }
                // currentFormat is the index of the file's current format (0 mp3, 1 wav, 2 flac),
                // or -1 for any other ending.
                final int currentFormat;
                if (file.getName().endsWith("mp3")) {
                    currentFormat = 0;
                } else if (file.getName().endsWith("wav")) {
                    currentFormat = 1;
                } else if (file.getName().endsWith("flac")) {
                    currentFormat = 2;
                } else {
                    currentFormat = -1;
                }
                DialogAlert.show_transformat_where(this, currentFormat, new DialogAlert.onSelect() {
                    @Override
                    public void onSelect(int index) {
                        // Keeps the name up to its first ".", so "my.song.mp3" gives "my" and the
                        // output is "my.<ext>" in the cache.
                        String file_name = file.getName().split("\\.")[0];
                        String ext = "";
                        // The indexes 0, 1 and 2 map to mp3, wav and flac, the same as
                        // currentFormat above. Any other index leaves ext empty, and fop ends in a
                        // bare ".".
                        switch (index) {
                            case 0:
                                ext = "mp3";
                                break;
                            case 1:
                                ext = "wav";
                                break;
                            case 2:
                                ext = "flac";
                                break;
                        }

                        // The empty view is hidden here because the new placeholder row makes the
                        // list non-empty before any reload.
                        binding.nscroller.setVisibility(View.VISIBLE);
                        binding.emptyGroup.setVisibility(View.GONE);

                        String fop = FileUtil.getCache() + "/" + file_name + "." + ext;

                        addTransFile(path, fop);

                        // addTransFile only inserts at index 0; this tells the adapter, and
                        // isselect then updates the bottom panel and select-all box for the longer
                        // list.
                        adapter.notifyItemInserted(0);
                        isselect();

                        // Any earlier file at the output path is removed before the transfer
                        // writes there.
                        if (new File(fop).exists()) {
                            new File(fop).delete();
                        }

                        HAudioEdit.audioTransfer(AudioTransformatActivity.this, file.getAbsolutePath(), fop, new OnTransformCallBack() {
                            @Override
                            public void onProgress(int i) {

                            }

                            @Override
                            public void onFail(int i) {
                                NoUiTask.pendingTransformat = null;
                                getData();
                                DialogAlert.showToastTopFail("转换任务已失败!");
                            }

                            @Override
                            public void onCancel() {
                                NoUiTask.pendingTransformat = null;
                                getData();
                                DialogAlert.showToastTopFail("转换任务已取消!");
                            }

                            @Override
                            public void onSuccess(String output_file) {
                                // As in doConvert, the file at fop is uploaded and its path is
                                // cached under the result key on success.
                                File file_cache = new File(fop);

                                PostAudioTransformat postAudioTransformat = new PostAudioTransformat(file_cache.getName(), file_cache) {
                                    @Override
                                    public void onFails(String message) {
                                        NoUiTask.pendingTransformat = null;
                                        getData();
                                        if (message.equals("size fail")) {
                                            DialogAlert.show_cloud_buy(AudioTransformatActivity.this.context);
                                            return;
                                        }
                                        DialogAlert.showToastTopFail("转换任务已失败:" + message);
                                    }

                                    @Override
                                    public void onSucceed(Transformat transformat) {
                                        NoUiTask.pendingTransformat = null;
                                        getData();
                                        if (transformat != null) {
                                            SharedPreferencesUtil.putString(transformat.getResult(), fop);
                                        }
                                    }
                                };
                                postAudioTransformat.execute();

                            }
                        });

                    }
                });


            }
        }
    }

    /**
     * Opens a finished conversion by local path: a path cached under the record's result URL is
     * used straight away, otherwise the result is downloaded into the cache directory first.
     */
    public static void startPreview(Activity activity, Transformat transformat, Dialog dialog) {
        String fop = SharedPreferencesUtil.getString(transformat.getResult(), "");

        if (fop.equals("")) {
            // The file name passed is the part of the result from its last "/", slash included;
            // ".../a/b.mp3" gives "/b.mp3".
            HttpClient.downloadFile(transformat.getResult(), FileUtil.getCacheDir(activity), transformat.getResult().substring(transformat.getResult().lastIndexOf("/")), new HttpCallback<File>() {
                @Override
                public void onFail(Exception e) {
                    // The callback may arrive after the activity has closed; it then returns
                    // without touching the dialog or showing an alert.
                    if (activity.isDestroyed()) {
                        return;
                    }
                    dialog.dismiss();
                    if (activity.isDestroyed()) {
                        return;
                    }
                    DialogAlert.show_alert(activity, e.getMessage());
                }

                @Override
                public void onSuccess(File file) {
                    if (activity.isDestroyed()) {
                        return;
                    }
                    // Caching the downloaded path means later taps on this record skip the
                    // download.
                    SharedPreferencesUtil.putString(transformat.getResult(), file.getAbsolutePath());
                    goPreView(activity, dialog, transformat, file.getAbsolutePath());
                }
            });
        } else {
            // Reads the same key as the check above, so it is the same non-empty cached path.
            goPreView(activity, dialog, transformat, SharedPreferencesUtil.getString(transformat.getResult(), ""));
        }
    }

    /**
     * Both preview paths end here: it dismisses the loading dialog, passes the local file to
     * ScanFile and opens AudioTransformatPreviewActivity with the record uid and the path under
     * the key "transformat".
     */
    public static void goPreView(Activity activity, Dialog dialog, Transformat transformat, String fop) {
        // After the activity is destroyed, nothing is dismissed or started.
        if (activity.isDestroyed()) {
            return;
        }
        dialog.dismiss();

        ScanFile.scanFIle(activity, fop);

        Intent intent = new Intent(activity, AudioTransformatPreviewActivity.class);

        intent.putExtra("uid", transformat.getUid());
        intent.putExtra("transformat", fop);

        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In edit mode back only leaves edit mode; a second press leaves the screen.
        if (edit_state) {
            cancelSelect();
            return;
        }
        super.onBackPressed();
    }
}
