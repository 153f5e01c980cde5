/*
 * Lists the user's audio transcription tasks, uploads a newly picked audio file for transcription,
 * and deletes several tasks at once. getData and getDataState each fetch a task list, refill the
 * shared list in place with NoUiTask.pendingVoiceTask first, clear the checks and call isselect.
 * mCheckStates is keyed by adapter position, so any rebuild or reorder of the list has to clear
 * it. A picked file (request 100) passes a quota check, shows a placeholder row at the top and is
 * posted for transcription. A preview closed with RESULT_OK (request 101) triggers a reload.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.databinding.ActivityAudioTransferBinding;
import com.solrinor.masterhlrecord.executor.transfer.DeleteAudioTransferList;
import com.solrinor.masterhlrecord.executor.transfer.PostAudioTransfer;
import com.solrinor.masterhlrecord.executor.transfer.RequestAudioTransfer;
import com.solrinor.masterhlrecord.executor.transfer.RequestAudioTransferState;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.NoUiTask;
import com.solrinor.masterhlrecord.util.TimeUtil;
import com.solrinor.masterhlrecord.util.Tool;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AudioTransferActivity extends BaseActivity<ActivityAudioTransferBinding> {

    /**
     * The adapter is built with this list object. Reloads clear and refill it in place, with the
     * pending local task NoUiTask.pendingVoiceTask always first.
     */
    private List<VoiceTask> list = new ArrayList<>();
    /**
     * Created in initAction. The fetch callbacks call notifyDataSetChanged on it, so it must exist
     * before the first load, which initAction posts only after building it.
     */
    private CommonRecyclerAdapter<VoiceTask> adapter;
    /**
     * While true, rows show their s_icon checkbox, and both the close button and Back leave
     * selection mode instead of finishing the screen.
     */
    private boolean edit_state = false;
    //record selected items
    SparseBooleanArray mCheckStates = new SparseBooleanArray();

    @Override
    public void onCreateView(Bundle bundle) {
        setImage();
        BarUtils.transparentNavBar(mActivity);
    }

    @Override
    public void initClick() {
        // In selection mode the close button works like Back and drops the selection rather than
        // closing the screen.
        binding.close.setOnClickListener(view -> {
            if (edit_state) {
                cancelSelect();
            } else finish();
        });
        binding.vocalselectfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a stored user, a confirm dialog offers the login screen and the picker
                // is not opened. onActivityResult reads getUser() for the quota check with no null
                // check of its own.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                Intent intent = new Intent(context, FileSelectActivity.class);
                // Request code 100 is matched in onActivityResult, which reads the chosen file's
                // "path" extra.
                startActivityForResult(intent, 100);
            }
        });
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged re-runs convert so every row shows its checkbox.
                // cancelSelect undoes each of the view changes made here.
                edit_state = true;

                adapter.notifyDataSetChanged();
                binding.allpanel.setVisibility(View.VISIBLE);
                binding.edit.setVisibility(View.GONE);
                binding.close.setImageResource(R.drawable.ic_close);
            }
        });
        // A tap rewrites every position's check. isselect and cancelSelect set the box in code
        // without running this.
        binding.selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks positions 0 to size-1, which includes the pending placeholder row when
                // there is one.
                if (binding.selectall.isChecked()) {//select all clicked
                    for (int i = 0; i < list.size(); i++) {
                        mCheckStates.put(i, true);
                    }
                } else {//deselect all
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
                // Position i is read as list.get(i). This match holds only because every rebuild
                // of the list also clears mCheckStates.
                ArrayList<String> uids = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    boolean res = mCheckStates.get(i, false);
                    if (res) {
                        uids.add(list.get(i).getUid());
                    }
                }
                // With nothing checked, only an alert is shown and no request is made.
                if (uids.isEmpty()) {
                    DialogAlert.show_alert(context, "请选择后删除！");
                    return;
                }
                DialogAlert.show_delete(context, "您确定删除这些记录吗?",new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request runs only after the confirm dialog. On success the
                        // selection is dropped and the list is reloaded. On failure the checks
                        // stay, so the user can try again.
                        new DeleteAudioTransferList(uids) {
                            @Override
                            public void onSucceed(String s) {
                                DialogAlert.showToastTopSuccess("删除成功!");
                                cancelSelect();
                                getData();
                            }

                            @Override
                            public void onFails(String s) {
                                DialogAlert.showToastTopFail("删除失败!");
                            }
                        }.execute();

                    }
                }
                );


            }
        });
    }

    @Override
    public void initAction() {
        // Built over the list field itself, so the in-place clear and addAll calls followed by
        // notifyDataSetChanged are enough to update the rows.
        adapter = new CommonRecyclerAdapter<VoiceTask>(context, R.layout.item_separation_file, list) {
            @Override
            public void convert(RecyclerHolder holder, VoiceTask item, int position) {
                holder.setText(R.id.name, item.getName());
                // Duration is held in milliseconds and shown in seconds, for example 65400 becomes
                // 65s.
                holder.setText(R.id.duration, item.getDuration() / 1000 + "s");
                // The placeholder created in onActivityResult sets this time in the "yyyy-MM-dd
                // HH:mm:ss" pattern.
                holder.setText(R.id.time, TimeUtil.getTimeAgo(item.getTime()));

                // The shared item layout also has size and suffix fields, which this list hides.
                holder.getView(R.id.size).setVisibility(View.GONE);
                holder.getView(R.id.suffix).setVisibility(View.GONE);


                TextView state = holder.getView(R.id.state);
//                    0=不存在或成功,1=失败,2=处理中
                switch (item.getStart()) {
                    case 0:
                        state.setText("成功");
                        state.setTextColor(getResources().getColor(R.color.colorTextOne));
                        break;
                    case 1:
                        state.setText("无法识别,文件损坏");
                        state.setTextColor(getResources().getColor(R.color.red_200));
                        break;
                    case 2:
                        state.setText("正在处理");
                        state.setTextColor(getResources().getColor(R.color.red_200));
                        break;
                }
                // A long press opens the task's own sheet (delete this one task).
                holder.getView(R.id.parent).setOnLongClickListener(v -> {
                    DialogAlert.show_transfer_more(AudioTransferActivity.this, item);
                    return true;
                });
                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only state 0 opens the preview. A failed or still-processing task shows
                        // a toast instead.
                        if (item.getStart() == 1) {
                            DialogAlert.showToastTopFail("转写失败!");
                            return;
                        } else if (item.getStart() == 2) {

                            DialogAlert.showToastTopFail("任务正在加速处理中，请您稍后查看！");
                            return;
                        } else {
                            startPreview(item);
                        }

                    }
                });
                // The checkbox appears only in selection mode. Its image comes from mCheckStates
                // for this position, so a rebind after a clear shows every row as unchecked.
                if (edit_state) {
                    holder.getView(R.id.s_icon).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.s_icon).setVisibility(View.GONE);
                }
                ImageView s_icon = holder.getView(R.id.s_icon);
                if (mCheckStates.get(position, false)) {
                    s_icon.setImageResource(R.mipmap.select);
                } else {
                    s_icon.setImageResource(R.mipmap.unselect);
                }
                // A tap flips this position's flag and its icon directly, with no rebind. isselect
                // then updates the bottom panel and the select-all box.
                holder.getView(R.id.select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mCheckStates.get(position, false)) {//not selected
                            s_icon.setImageResource(R.mipmap.select);
                            mCheckStates.put(position, true);
                        } else {//selected
                            s_icon.setImageResource(R.mipmap.unselect);
                            mCheckStates.put(position, false);
                        }
                        isselect();
                    }
                });
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.refresh.setDragRate(1.5f);
        binding.refresh.setRefreshHeader(new MaterialHeader(this).setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorSecond)));
        // A pull runs both fetches. Only getDataState's callback ends the refresh animation, so
        // the spinner waits for that request. Both callbacks rebuild the list, so whichever
        // answers last decides what is shown.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
                getDataState();
            }
        });


        // Posting defers the first load until the UI thread's current work, including view setup,
        // is done.
        binding.toolbar.post(new Runnable() {
            @Override
            public void run() {
                getData();
                getDataState();

            }
        });
    }

    /**
     * When the server list is empty and no upload is pending, the empty view is shown. For
     * example, a pending placeholder plus 3 server tasks gives 4 rows with the placeholder at
     * index 0. This fetch never ends the pull-to-refresh animation.
     */
    private void getData() {
        new RequestAudioTransfer() {

            @Override
            public void onSucceed(List<VoiceTask> voiceTaskList) {
                // Checks are cleared because positions are about to change.
                list.clear();
                mCheckStates.clear();
                if (NoUiTask.pendingVoiceTask != null) {
                    list.add(NoUiTask.pendingVoiceTask);
                }
                if (voiceTaskList.isEmpty() && list.isEmpty()) {
                    binding.nscroller.setVisibility(View.GONE);
                    binding.emptyGroup.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    binding.nscroller.setVisibility(View.VISIBLE);
                    binding.emptyGroup.setVisibility(View.GONE);
                    list.addAll(voiceTaskList);
                    adapter.notifyDataSetChanged();
                }
                isselect();

            }

            @Override
            public void onFails(String s) {
                DialogAlert.showToastTopFail(s);
            }
        }.execute();
    }

    /**
     * Does the same rebuild from a different request and also ends the refresh animation. On
     * success the header closes after a 1000 ms delay, and on failure it closes as failed.
     */
    private void getDataState() {
        new RequestAudioTransferState() {

            @Override
            public void onSucceed(List<VoiceTask> voiceTaskList) {
                list.clear();
                mCheckStates.clear();
                if (NoUiTask.pendingVoiceTask != null) {
                    list.add(NoUiTask.pendingVoiceTask);
                }
                if (voiceTaskList.isEmpty() && list.isEmpty()) {
                    binding.nscroller.setVisibility(View.GONE);
                    binding.emptyGroup.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    binding.refresh.finishRefresh(1000);
                } else {
                    binding.nscroller.setVisibility(View.VISIBLE);
                    binding.emptyGroup.setVisibility(View.GONE);
                    list.addAll(voiceTaskList);
                    adapter.notifyDataSetChanged();
                    binding.refresh.finishRefresh(1000);
                }
                isselect();

            }

            @Override
            public void onFails(String s) {
                DialogAlert.showToastTopFail(s);
                binding. refresh.finishRefresh(false);
            }
        }.execute();
    }

    /**
     * Leaves selection mode: hides the checkboxes and the all-panel, brings back the edit button
     * and back arrow, unticks select-all, and lets isselect slide the bottom bar away.
     */
    public void cancelSelect() {
        // A fresh array drops every check at once.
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
     * Counts checked positions within the list size. Any check slides the bottom bar to
     * translationY 0, and no checks slide it down by its own height. Select-all ends checked only
     * when the count equals the size. For example, 2 of 3 checked leaves it unchecked. With an
     * empty list, count 0 equals size 0.
     */
    public void isselect() {
        boolean noneChecked = true;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            boolean res = mCheckStates.get(i, false);
            if (res) {
                binding. bottom.animate().translationY(0).setDuration(300).start();
                noneChecked = false;
                count++;
            }
        }
        if (noneChecked) {
            binding. bottom.animate().translationY(binding. bottom.getHeight()).setDuration(300).start();
            binding.selectall.setChecked(false);
        }
        if (count == list.size()) {
            binding.selectall.setChecked(true);
        } else {
            binding.selectall.setChecked(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the file picker, which returns the chosen file's path in the "path"
        // extra.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("path");
            File file = new File(path);
            // Used space plus the file's length in bytes must not exceed the limit. For example,
            // used 900 plus a 150-byte file gives 1050, which is over a limit of 1000, so the
            // purchase dialog opens and nothing is uploaded.
            if (SharedPreferencesUtil.getUser().getUseSpace() + file.length() > SharedPreferencesUtil.getUser().getSpaceLimit()) {
                DialogAlert.show_cloud_buy(context);
                return;
            }
            String name = file.getName();
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            String time = formatter.format(curDate);
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            curDate = new Date(System.currentTimeMillis());
            String time2 = formatter.format(curDate);
            // The placeholder has state 2, so a tap on it only shows the "processing" toast. Its
            // duration is read from the audio file itself.
            VoiceTask placeholder = new VoiceTask();
            placeholder.setName("正在获取...");
            placeholder.setStart(2);
            placeholder.setDuration(Tool.getAudioFileVoiceTime(path));
            placeholder.setTime(time2);
            // Holding the placeholder in NoUiTask.pendingVoiceTask makes every reload re-insert it at the top
            // until the upload ends.
            NoUiTask.pendingVoiceTask = placeholder;
            // Inserting at index 0 shifts every position, and mCheckStates is keyed by position, so
            // the checks start over.
            this.list.add(0, placeholder);
            adapter.notifyDataSetChanged();
            mCheckStates.clear();
            isselect();
            binding.nscroller.setVisibility(View.VISIBLE);
            binding.emptyGroup.setVisibility(View.GONE);

            // On failure the pending placeholder is dropped and the list reloaded, so the row
            // disappears. "size fail" opens the storage purchase dialog, "duration" opens the
            // transcription-time purchase dialog, and any other message is shown in a toast. On
            // success the pending slot is cleared without a reload, so the placeholder row stays
            // until the next fetch.
            new PostAudioTransfer(name, file) {

                @Override
                public void onFails(String s) {
                    NoUiTask.pendingVoiceTask = null;
                    getData();
                    if (s.equals("size fail")) {
                        DialogAlert.show_cloud_buy(context);
                    } else if (s.equals("duration")) {
                        DialogAlert.show_transfer_buy(context);
                    } else {
                        DialogAlert.showToastTopFail("转写失败!" + s);
                    }

                }

                @Override
                public void onSucceed(VoiceTask voiceTask) {
                    DialogAlert.showToastTopSuccess("转写任务已提交,请稍候查看!");
                    NoUiTask.pendingVoiceTask = null;
                    // Re-syncs the stored user with the saved username and token.
                    new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();

                }
            }.execute();
        } else if (101 == requestCode & RESULT_OK == resultCode) {
            getData();
        }
    }


    /**
     * Passes the task to the preview as Gson JSON under the "VoiceTask" key, with request code 101
     * so a RESULT_OK reload follows.
     */
    private void startPreview(VoiceTask voiceTask) {
        Intent intent = new Intent(context, AudioTransferPrewActivity.class);

        intent.putExtra("VoiceTask", new Gson().toJson(voiceTask));

        startActivityForResult(intent, 101);
    }

    @Override
    public void onBackPressed() {
        if (edit_state) {
            cancelSelect();
        } else super.onBackPressed();
    }
}
