/*
 * Lists recorded audio items fetched by RequestRecord, lets them be marked and deleted in an edit
 * mode, and opens a tapped item in AudioPlayerActivity. The list, the edit_state flag and
 * mCheckStates, whose keys are adapter positions, are shared by the click handlers, the adapter's
 * convert and isselect. Each change to the marks is followed by isselect, so the bottom bar and
 * the select-all box match them. Deleting sends the marked uids to DeleteRecordList and, on
 * success, clears the marks before reloading. Tapping a row runs startPreview, which downloads the
 * file once, stores its local path in SharedPreferences under the remote address, and then hands
 * off to goPreView.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.bean.Record;
import com.solrinor.masterhlrecord.databinding.ActivityAudioRecordListBinding;
import com.solrinor.masterhlrecord.executor.record.DeleteRecordList;
import com.solrinor.masterhlrecord.executor.record.RequestRecord;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.ScanFile;
import com.solrinor.masterhlrecord.util.TimeUtil;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class AudioRecordListActivity extends BaseActivity<ActivityAudioRecordListBinding> {
    private CommonRecyclerAdapter<Record> adapter;
    /**
     * Refilled in place by getData, so it stays the same object that was passed to the adapter;
     * its indexes are the keys of mCheckStates.
     */
    private List<Record> list = new ArrayList<>();

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
        BarUtils.transparentNavBar(mActivity);
    }

    @Override
    public void initClick() {
        // In edit mode the close button leaves edit mode instead of closing the screen;
        // onBackPressed behaves the same way.
        binding.close.setOnClickListener(v -> {
            if (edit_state) {
                cancelSelect();
            } else {
                finish();
            }
        });
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering edit mode rebinds every row so convert shows each s_icon; existing
                // marks are left as they are.
                edit_state = true;
                adapter.notifyDataSetChanged();
                binding.allpanel.setVisibility(View.VISIBLE);
                binding.edit.setVisibility(View.GONE);
                binding.close.setImageResource(R.drawable.ic_close);
            }
        });
        // A tap only, as in the tool lists: isselect() sets the box in code without running this,
        // so unchecking one row keeps the others checked.
        binding.selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's new state is copied to every index of the current list, then the rows
                // are rebound to show the icons and isselect moves the bottom bar.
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
            public void onClick(View view) {
                // Collects the uid of each marked position; marks at or past list.size() are not
                // read.
                List<String> uids = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (mCheckStates.get(i, false)) {
                        uids.add(list.get(i).getUid());
                    }
                }
                if (uids.isEmpty()) {
                    DialogAlert.show_alert(context, "请选择后删除！");
                } else {
                    DialogAlert.show_alert_confirm(context, "您确定删除这些记录吗?", "删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new DeleteRecordList(uids) {
                                @Override
                                public void onSucceed(String result) {
                                    DialogAlert.showToastTopSuccess("删除成功!");
                                    // cancelSelect runs before getData because the marks are keyed
                                    // by position and would otherwise point at rows of the
                                    // reloaded list.
                                    cancelSelect();
                                    getData();
                                }

                                @Override
                                public void onFails(String result) {
                                    // On failure the marks and edit mode stay, so the same
                                    // selection can be deleted again.
                                    DialogAlert.showToastTopFail("删除失败!");
                                }
                            }.execute();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initAction() {
        adapter = new CommonRecyclerAdapter<Record>(context, R.layout.item_separation_file, list) {
            @Override
            public void convert(RecyclerHolder holder, Record item, int position) {
                holder.setText(R.id.name, item.getName());
                holder.setText(R.id.duration, item.getDuration());
                holder.setText(R.id.size, item.getSize());
                // The suffix shown is always wav, whatever the record holds, and the state view is
                // hidden in this list.
                holder.setText(R.id.suffix, "wav");
                holder.setText(R.id.time, TimeUtil.getTimeAgo(item.getTime()));
                holder.getView(R.id.state).setVisibility(View.GONE);

                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A loading dialog is shown first and handed to startPreview, which
                        // dismisses it once the file is ready or the download fails.
                        DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                            @Override
                            public void load(Dialog dialog) {
                                startPreview(AudioRecordListActivity.this, item, dialog);
                            }
                        });
                    }
                });

                if (edit_state) {
                    holder.getView(R.id.s_icon).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.s_icon).setVisibility(View.GONE);
                }
                final ImageView s_icon = holder.getView(R.id.s_icon);
                // The icon is set from the mark on every bind, since a recycled view still carries
                // the previous row's image.
                if (mCheckStates.get(position, false)) {
                    s_icon.setImageResource(R.mipmap.select);
                } else {
                    s_icon.setImageResource(R.mipmap.unselect);
                }
                holder.getView(R.id.select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggling updates only this row's icon and mark, without rebinding the
                        // list, then isselect recomputes the bar and the select-all box; the
                        // position is the one captured at this bind.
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
        binding.recyclerView.setNestedScrollingEnabled(false);
        getData();
        // Over-scroll bounce is added only on versions before Android 12 (S).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }

    private void getData() {
        new RequestRecord() {
            @Override
            public void onSucceed(List<Record> result) {
                // An empty result swaps in the empty view and empties the list.
                if (result.isEmpty()) {
                    binding.nscroller.setVisibility(View.GONE);
                    binding.emptyGroup.setVisibility(View.VISIBLE);
                    list.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    binding.nscroller.setVisibility(View.VISIBLE);
                    binding.emptyGroup.setVisibility(View.GONE);
                    list.clear();
                    // Copied into the existing list rather than assigned, so the object held since
                    // the adapter was built sees the new rows.
                    list.addAll(result);
                    adapter.notifyDataSetChanged();
                }
            }
        }.execute();
    }

    /**
     * True while the checkboxes and delete panel are shown; read by convert on each bind, by the
     * close button and by onBackPressed.
     */
    private boolean edit_state = false;

    /**
     * Leaves edit mode: drops every mark by replacing the array, rebinds the rows to hide the
     * icons, restores the toolbar and unchecks select-all, then lets isselect slide the bottom bar
     * away.
     */
    public void cancelSelect() {
        //清除所有选中标记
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
     * One mark per adapter position; a missing key counts as unmarked because every read passes
     * false as the default.
     */
    SparseBooleanArray mCheckStates = new SparseBooleanArray();

    /**
     * Counts the marked positions below list.size(): any mark slides the bottom bar to
     * translationY 0, none slides it down by its own height. The select-all box ends checked only
     * when the count equals the list size, so 3 of 3 marked checks it and 2 of 3 clears it.
     */
    public void isselect() {
        boolean noneSelected = true;
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (mCheckStates.get(i, false)) {
                noneSelected = false;
                binding.bottom.animate().translationY(0f).setDuration(300).start();
                num++;
            }
        }
        if (noneSelected) {
            binding.bottom.animate().translationY(binding.bottom.getHeight()).setDuration(300).start();
            binding.selectall.setChecked(false);
        }
        if (num == list.size()) {
            binding.selectall.setChecked(true);
        } else {
            binding.selectall.setChecked(false);
        }
    }

    public static void startPreview(Activity activity, Record item, Dialog dialog) {
        // The remote address from getResult() is the key; an empty stored path means no download
        // yet, otherwise the stored path goes straight to goPreView.
        if (SharedPreferencesUtil.getString(item.getResult(), "").equals("")) {
            // The file is saved under FileUtil.getWav() with the name taken from the last '/'
            // onward, so "x/y/a.wav" gives "/a.wav".
            HttpClient.downloadFile(item.getResult(), FileUtil.getWav(), item.getResult().substring(item.getResult().lastIndexOf("/")), new HttpCallback<File>() {
                @Override
                public void onSuccess(File file) {
                    // Callbacks can arrive after the screen is gone; then nothing is stored or
                    // shown.
                    if (activity.isDestroyed()) {
                        return;
                    }
                    SharedPreferencesUtil.putString(item.getResult(), file.getAbsolutePath());
                    goPreView(activity, dialog, item, file.getAbsolutePath());
                }

                @Override
                public void onFail(Exception e) {
                    if (activity.isDestroyed()) {
                        return;
                    }
                    // The loading dialog is dismissed before the error message is shown.
                    dialog.dismiss();
                    if (!activity.isDestroyed()) {
                        DialogAlert.show_alert(activity, e.getMessage());
                    }
                }
            });
        } else {
            goPreView(activity, dialog, item, SharedPreferencesUtil.getString(item.getResult(), ""));
        }
    }

    public static void goPreView(Activity activity, Dialog dialog, Record item, String path) {
        // When the screen is already destroyed it returns without dismissing the dialog or
        // starting the player.
        if (activity.isDestroyed()) {
            return;
        }
        dialog.dismiss();
        ScanFile.scanFIle(activity, path);
        Audio audio = new Audio();
        audio.setUid(item.getUid());
        audio.setName(item.getName());
        // Duration text must be whole seconds plus 's' characters, such as "12s", which becomes 12
        // and then 12000 ms; any other character makes Long.parseLong throw NumberFormatException.
        audio.setDuration(Long.parseLong(item.getDuration().replaceAll("s", "")) * 1000);
        audio.setUrl(path);
        Intent intent = new Intent(activity, AudioPlayerActivity.class);
        // The player receives the Audio as Gson JSON under the "audio" extra, with the local path
        // as its url.
        intent.putExtra("audio", new Gson().toJson(audio));
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (edit_state) {
            cancelSelect();
        } else {
            super.onBackPressed();
        }
    }

}
