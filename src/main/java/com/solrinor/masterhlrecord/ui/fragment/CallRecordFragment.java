/*
 * Loads call records through CallGetRecord into the list field, and the adapter built in
 * initAction binds each record into a row with its time, duration and a status chosen by
 * record_state. Row selection is tracked in mCheckStates by position, and every toggle calls
 * isselect, which slides the bottom bar in while any row is checked and out when none is. The
 * delete button collects the call ids of checked rows, asks for confirmation, runs DeleteCallList
 * and on success clears the checks and reloads. Tapping a row opens a loading dialog, then
 * startPreview hands a local file path to goPreView, which closes that dialog and starts
 * CallRecordPreviewActivity.
 */
package com.solrinor.masterhlrecord.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.CallTask;
import com.solrinor.masterhlrecord.databinding.FragmentCallRecordBinding;
import com.solrinor.masterhlrecord.executor.call.CallGetRecord;
import com.solrinor.masterhlrecord.executor.call.DeleteCallList;
import com.solrinor.masterhlrecord.ui.activity.CallRecordPreviewActivity;
import com.solrinor.masterhlrecord.ui.base.BaseFragment;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.ScanFile;
import com.solrinor.masterhlrecord.util.TimeUtil;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists the call records with multi-select delete and opens a recording for preview, downloading
 * it once and reusing the cached local path afterwards while that file is there.
 */
public class CallRecordFragment extends BaseFragment<FragmentCallRecordBinding> {

    /**
     * Rows shown by the adapter; getData refills this same object in place instead of assigning a
     * new list.
     */
    public List<CallTask> list = new ArrayList<>();
    public CommonRecyclerAdapter<CallTask> adapter;
    /**
     * Checked state keyed by adapter position, not by call id; a missing key reads as unchecked.
     */
    public SparseBooleanArray mCheckStates = new SparseBooleanArray();

    /**
     * Static, so one value is shared by every instance; when true each bound row shows its
     * selection icon.
     */
    public static boolean edit_state = false;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public void initClick() {
        binding.delete.setOnClickListener(v -> {
            // Call ids of the checked positions, gathered in list order.
            List uids = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (mCheckStates.get(i, false)) {
                    uids.add(list.get(i).getCall_id());
                }
            }
            // With nothing checked only an alert is shown and no request is made.
            if (uids.isEmpty()) {
                DialogAlert.show_alert(context, "\u8bf7\u9009\u62e9\u540e\u5220\u9664\uff01");
                return;
            }
            // The delete request runs only from the confirm callback of this dialog.
            DialogAlert.show_delete(context, "\u60a8\u786e\u5b9a\u5220\u9664\u8fd9\u4e9b\u8bb0\u5f55\u5417?",
                    v1 -> new DeleteCallList(uids) {
                        @Override
                        public void onSucceed(String code) {
                            DialogAlert.showToastTopSuccess("\u5220\u9664\u6210\u529f!");
                            // Checks are reset before the reload because they are keyed by
                            // position and would otherwise apply to different rows of the new
                            // list; isselect then finds none checked and slides the bottom bar
                            // away.
                            mCheckStates = new SparseBooleanArray();
                            adapter.notifyDataSetChanged();
                            isselect();
                            getData();
                        }

                        @Override
                        public void onFails(String errorCode) {
                            // On failure the checks and rows are left as they were.
                            DialogAlert.showToastTopFail("\u5220\u9664\u5931\u8d25!");
                        }
                    }.execute());
        });
    }

    @Override
    public void initAction() {
        adapter = new CommonRecyclerAdapter<CallTask>(context, R.layout.item_separation_file, list) {
            @Override
            public void convert(RecyclerHolder holder, CallTask item, final int position) {
                holder.setText(R.id.name, TimeUtil.getTimeAgo(item.getCall_time()) + "\u4e0e" + item.getCalled());
                // Integer division truncates, so a duration of 65400 shows as "65s" and anything
                // under 1000 shows as "0s".
                holder.setText(R.id.duration, (item.getDuration() / 1000L) + "s");
                holder.getView(R.id.size).setVisibility(View.GONE);
                holder.setText(R.id.suffix, "mp3");
                holder.setText(R.id.time, item.getCall_time());
                TextView state = holder.getView(R.id.state);

                // Each record_state from 0 to 3 gets its own text; only 1 uses colorTextOne, the
                // others use red_200.
                if (item.getRecord_state() == 0) {
                    state.setTextColor(getResources().getColor(R.color.red_200));
                    state.setText("\u6b63\u5728\u751f\u6210");
                } else if (item.getRecord_state() == 1) {
                    state.setTextColor(getResources().getColor(R.color.colorTextOne));
                    state.setText("\u6210\u529f");
                } else if (item.getRecord_state() == 2) {
                    state.setTextColor(getResources().getColor(R.color.red_200));
                    state.setText("\u8bf7\u5c1d\u8bd5\u624b\u52a8\u4fdd\u5b58");
                } else if (item.getRecord_state() == 3) {
                    state.setTextColor(getResources().getColor(R.color.red_200));
                    state.setText("\u7a7a\u95f4\u4e0d\u8db3,\u5bfc\u51fa\u5931\u8d25");
                }

                // The loading dialog's load callback decides by record_state: 0 and 3 close the
                // dialog and show an alert or the show_cloud_buy dialog, 1 goes straight to
                // startPreview, and 2 first shows an alert whose action calls startPreview.
                holder.getView(R.id.parent).setOnClickListener(v -> DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                    @Override
                    public void load(Dialog dialog) {
                        if (item.getRecord_state() == 0) {
                            dialog.dismiss();
                            DialogAlert.show_alert(context, "\u6b63\u5728\u751f\u6210\u4e2d,\u8bf7\u7a0d\u5019\u67e5\u770b");
                        } else if (item.getRecord_state() == 1) {
                            startPreview(context, item, dialog);
                        } else if (item.getRecord_state() == 2) {
                            // The loading dialog stays open behind this alert and is closed later
                            // by goPreView or by the download failure handler.
                            DialogAlert.show_alert(context, "\u81ea\u52a8\u4fdd\u5b58\u5931\u8d25,\u8bf7\u5c1d\u8bd5\u624b\u52a8\u5bfc\u51fa!", v -> startPreview(context, item, dialog));
                        } else if (item.getRecord_state() == 3) {
                            dialog.dismiss();
                            DialogAlert.show_cloud_buy(context);
                        }
                    }
                }));

                // Visibility is set in both branches on every bind, because a recycled holder
                // keeps whatever the previous row set.
                if (edit_state) {
                    holder.getView(R.id.s_icon).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.s_icon).setVisibility(View.GONE);
                }
                ImageView select = holder.getView(R.id.s_icon);
                // The icon is set on every bind for the same recycling reason.
                if (mCheckStates.get(position, false)) {
                    select.setImageResource(R.mipmap.select);
                } else {
                    select.setImageResource(R.mipmap.unselect);
                }

                // The lambda captures this bind's position, so it reads and writes the check of
                // this row and updates the icon directly without rebinding.
                holder.getView(R.id.select).setOnClickListener(v -> {
                    if (mCheckStates.get(position, false)) {
                        select.setImageResource(R.mipmap.unselect);
                        mCheckStates.put(position, false);
                    } else {
                        select.setImageResource(R.mipmap.select);
                        mCheckStates.put(position, true);
                    }
                    isselect();
                });
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.refresh.setDragRate(1.5f);

        binding.refresh.setRefreshHeader(new MaterialHeader(context).setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorSecond)));
        // Pull-to-refresh and the direct call below both run getData, whose callbacks end the
        // refresh animation.
        binding.refresh.setOnRefreshListener(refreshlayout -> getData());
        getData();
    }

    /**
     * Fetches records asynchronously: a non-empty result replaces the rows and redraws, an empty
     * one shows the empty group without touching list, and a failure only ends the refresh marked
     * as failed.
     */
    private void getData() {
        new CallGetRecord() {
            @Override
            public void onSucceed(List<CallTask> list) {
                if (list.isEmpty()) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.emptyGroup.setVisibility(View.VISIBLE);
                    binding.refresh.finishRefresh();
                } else {
                    binding.floatTip.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyGroup.setVisibility(View.GONE);
                    // The callback parameter shadows the field, hence the qualified name; clearing
                    // and adding keeps the object that was given to the adapter.
                    CallRecordFragment.this.list.clear();
                    CallRecordFragment.this.list.addAll(list);
                    adapter.notifyDataSetChanged();
                    // On this branch the refresh header closes after a 1000 ms delay, while the
                    // empty branch closes it at once.
                    binding.refresh.finishRefresh(1000);
                }
            }

            @Override
            public void onFails(String errorCode) {
                binding.refresh.finishRefresh(false);
            }
        }.execute();
    }

    /**
     * Slides the bottom bar to translationY 0 if any position within list is checked, else down by
     * its own height. With five rows and only position 2 checked, the first branch runs once and
     * all ends false; with no checks all stays true and the bar slides away. Checks at positions
     * past the end of list are ignored.
     */
    public void isselect() {
        boolean all = true;
        for (int i = 0; i < list.size(); i++) {
            if (mCheckStates.get(i, false)) {
                // This animation is started once per checked row, each time toward the same
                // target.
                binding.bottom.animate().translationY(0).setDuration(300).start();
                all = false;
            }
        }
        if (all) {
            binding.bottom.animate().translationY(binding.bottom.getHeight()).setDuration(300).start();
        }
    }

    /**
     * Static and given its own Context, so it needs no fragment instance; the dialog passed in is
     * dismissed either by onFail or by goPreView.
     */
    public static void startPreview(Context context, CallTask task, Dialog dialog) {
        // SharedPreferences maps each record URL to a downloaded file path. With no file at the
        // stored path (or none stored) the file is downloaded, otherwise the cached path is reused.
        if (!new File(SharedPreferencesUtil.getString(task.getRecord_url(), "")).exists()) {
            // Downloads into FileUtil.getCacheDir under a name made of the current millisecond
            // time plus ".wav", so each download gets a new name.
            HttpClient.downloadFile(task.getRecord_url(), FileUtil.getCacheDir(context), System.currentTimeMillis() + ".wav", new HttpCallback<File>() {
                @Override
                public void onFail(Exception e) {
                    dialog.dismiss();
                    // The status is detected by searching the exception message for "404" or
                    // "403". A failure with no message reaches the last branch.
                    if (Objects.toString(e.getMessage(), "").contains("404")) {
                        DialogAlert.show_alert(context, "\u5f55\u97f3\u6587\u4ef6\u6b63\u5728\u751f\u6210\u4e2d,\u8bf7\u7a0d\u540e\u67e5\u770b!");
                    } else if (Objects.toString(e.getMessage(), "").contains("403")) {
                        DialogAlert.show_alert(context, "\u5f53\u524d\u8d44\u6e90\u5df2\u8fc7\u671f!");
                    } else {
                        DialogAlert.showToastTopFail(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(File file) {
                    // The path is stored under the record URL before the preview, so the next call
                    // for this URL finds the file and skips the download.
                    SharedPreferencesUtil.putString(task.getRecord_url(), file.getAbsolutePath());
                    goPreView(context, dialog, task, file.getAbsolutePath());
                }
            });
        } else {
            // The cached path is read again from SharedPreferences under the record URL.
            goPreView(context, dialog, task, SharedPreferencesUtil.getString(task.getRecord_url(), ""));
        }
    }

    /**
     * Returns before touching the dialog when context is null; otherwise closes the dialog, passes
     * the path to ScanFile.scanFIle, and starts the preview with the call id under "callid", the
     * record URL under "url" and the local path under "CallRecord".
     */
    public static void goPreView(Context context, Dialog dialog, CallTask task, String filepath) {
        if (context == null) {
            return;
        }
        dialog.dismiss();
        ScanFile.scanFIle(context, filepath);
        Intent intent = new Intent(context, CallRecordPreviewActivity.class);
        intent.putExtra("callid", task.getCall_id());
        intent.putExtra("url", task.getRecord_url());
        intent.putExtra("CallRecord", filepath);
        context.startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // autoRefresh fires the refresh listener set in initAction, so the list reloads
            // through getData each time this page becomes visible.
            binding.refresh.autoRefresh();
        }
    }
}
