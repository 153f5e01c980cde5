/*
 * Shows the user's audio separation tasks from the server, starts new separations from a picked
 * file, polls a started task's status, and downloads, extracts and opens a finished result for
 * preview. The rows in list and the position-keyed checks in mCheckStates are shared by the
 * adapter, the edit, select-all and delete handlers and isselect, so any change in row order goes
 * with clearing the checks. A new task runs from onActivityResult through a space check, an
 * instrument choice and a placeholder row to NoUiTask, whose upload callback refreshes the list
 * and starts startListenuid. Tapping a finished row runs startPreview, which reuses a stored
 * download path or downloads first, then goPreView extracts when needed and opens
 * SeparationPreViewActivity.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.Separate;
import com.solrinor.masterhlrecord.databinding.ActivitySeparationBinding;
import com.solrinor.masterhlrecord.executor.separate.DeleteSeparationList;
import com.solrinor.masterhlrecord.executor.separate.GetSeparationUid;
import com.solrinor.masterhlrecord.executor.separate.RequestSeparation;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.NoUiTask;
import com.solrinor.masterhlrecord.util.TimeUtil;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.ZipUtil;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;
import com.huawei.hms.audioeditor.common.utils.StringUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 音系分离
 */
public class SeparationActivity extends BaseActivity<ActivitySeparationBinding> {

    /**
     * Built in initAction over list; the click handlers call notifyDataSetChanged on it to rebind
     * every row after list or selection changes.
     */
    private CommonRecyclerAdapter<Separate> adapter;
    /**
     * Rows in display order; the code changes it in place with clear, add and addAll and then
     * notifies the adapter.
     */
    private List<Separate> list = new ArrayList<>();
    /**
     * True from the edit tap until cancelSelect; it decides whether rows show the check icon and
     * whether close or back leaves edit mode or leaves the page.
     */
    private boolean edit_state = false;
    /**
     * Keys are list positions, not uids, and a missing key reads as false, so checks go stale
     * whenever rows shift; getData and the new-task insert clear it for that reason.
     */
    SparseBooleanArray mCheckStates = new SparseBooleanArray();//存储checkbox状态
    /**
     * Holds the most recently started polling timer; each startListenuid call overwrites it, and
     * earlier timers run on.
     */
    private CountDownTimer count;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
        BarUtils.transparentNavBar(mActivity);
    }

    @Override
    public void initClick() {
        // In edit mode the close button only leaves edit mode, the same as back in onBackPressed.
        binding.close.setOnClickListener(view -> {
            if (edit_state) {
                cancelSelect();
            } else {
                finish();
            }
        });

        //添加文件
        binding.vocalselectfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a stored user the picker is not opened; the dialog button sends the user
                // to login instead.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Tool.gologin(context);
                        }
                    });
                } else {
                    Intent intent = new Intent(context, FileSelectActivity.class);
                    // Request code 100 is the one onActivityResult matches to start a separation.
                    startActivityForResult(intent, 100); //可以接收结果
                }
            }
        });

        //点击编辑
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the flag before notifying makes convert show the check icon on every
                // rebound row.
                edit_state = true;
                adapter.notifyDataSetChanged();
                binding.allpanel.setVisibility(View.VISIBLE);
                binding.edit.setVisibility(View.GONE);
                binding.close.setImageResource(R.drawable.ic_close);
            }
        });

        //点击 全选按钮
        binding.selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on a tap only, not when isselect or cancelSelect set the box in code.
                boolean checked = binding.selectall.isChecked();
                // Writes true or false for every position from 0 to size-1, e.g. three rows give
                // keys 0, 1 and 2; isselect then moves the bottom panel.
                if (checked) {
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

        //点击删除
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gathers the uids of checked positions in list order; an unchecked or missing key
                // is skipped.
                List<String> uids = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (mCheckStates.get(i, false)) {
                        uids.add(list.get(i).getUid());
                    }
                }
                // With nothing checked only an alert appears and no delete request is sent.
                if (uids.isEmpty()) {
                    DialogAlert.show_alert(context, "请选择后删除！");
                } else {
                    DialogAlert.show_delete(context, "您确定删除这些记录吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new DeleteSeparationList(uids) {
                                @Override
                                public void onSucceed(String data) {
                                    DialogAlert.showToastTopSuccess("删除成功!");
                                    // Leaving edit mode before reloading hides the panel at once;
                                    // getData then clears the checks again for the new rows.
                                    cancelSelect();
                                    getData();
                                }

                                @Override
                                public void onFails(String msg) {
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

        adapter = new CommonRecyclerAdapter<Separate>(context, R.layout.item_separation_file, list) {
            @Override
            public void convert(RecyclerHolder holder, final Separate item, int p) {
                holder.setText(R.id.name, item.getName());
                // An empty duration shows blank text instead of a lone "s".
                if (StringUtils.isEmpty(item.getDuration())) {
                    holder.setText(R.id.duration, "");
                } else {
                    holder.setText(R.id.duration, item.getDuration() + "s");
                }
                holder.setText(R.id.size, item.getSize());
                holder.setText(R.id.suffix, item.getSuffix());
                holder.setText(R.id.time, TimeUtil.getTimeAgo(item.getTime()));
                if (edit_state) {
                    holder.getView(R.id.s_icon).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.s_icon).setVisibility(View.GONE);
                }
                TextView tv = holder.getView(R.id.state);
                // State codes: 0 is done, 1 failed (shows the server cause when it has one), 2 is
                // still processing.
                if (item.getState() == 0) {
                    tv.setTextColor(getResources().getColor(R.color.colorTextOne));
                    tv.setText("成功");
                } else if (item.getState() == 1) {
                    tv.setTextColor(getResources().getColor(R.color.red_200));
                    if (StringUtils.isEmpty(item.getCause()))
                        tv.setText("失败");
                    else
                        tv.setText(item.getCause());
                } else if (item.getState() == 2) {
                    tv.setTextColor(getResources().getColor(R.color.red_200));
                    tv.setText("正在处理");
                }

                // A row tap acts by state: a failed row with that space cause opens the cloud
                // purchase dialog, other failures and processing rows show an alert, and a done
                // row starts the preview.
                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getState() == 1) {
                            if ("云空间不足".equals(item.getCause())) {
                                DialogAlert.show_cloud_buy(context);
                            } else {
                                DialogAlert.show_alert(context, "任务已失败，请重试!");
                            }
                        } else if (item.getState() == 2) {
                            DialogAlert.show_alert(context, "任务已正在处理中,请稍候!");
                        } else if (item.getState() == 0) {
                            // The loading dialog is handed to startPreview so the download or
                            // extraction step can dismiss it.
                            DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                @Override
                                public void load(Dialog dialog) {
                                    startPreview(item, dialog);
                                }
                            });
                        }
                    }
                });
                ImageView s_icon = holder.getView(R.id.s_icon);
                // The icon is set from the stored check at this bind position so recycled rows
                // don't keep an old icon.
                if (mCheckStates.get(p, false)) {
                    s_icon.setImageResource(R.mipmap.select);
                } else {
                    s_icon.setImageResource(R.mipmap.unselect);
                }
                //选择图标被点击
                holder.getView(R.id.select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the entry for the position captured at bind time and swaps only
                        // this icon, with no rebind, then isselect updates the panel and
                        // select-all box.
                        if (mCheckStates.get(p, false)) {
                            s_icon.setImageResource(R.mipmap.unselect);
                            mCheckStates.put(p, false);
                        } else {
                            s_icon.setImageResource(R.mipmap.select);
                            mCheckStates.put(p, true);
                        }
                        isselect();
                    }
                });
            }
        };
        // Rows are laid out in a vertical list.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        //刷新
        binding.refresh.setDragRate(1.5f);
        binding.refresh.setRefreshHeader(new MaterialHeader(this).setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorSecond)));
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads the whole list, which also drops any checks.
                getData();
            }
        });

        // The first load is queued on the toolbar's message queue instead of running inside
        // initAction.
        binding.toolbar.post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Fetches the server task list; the callbacks replace list content and update the empty
        // view and refresh indicator.
        new RequestSeparation() {
            @Override
            public void onSucceed(List<Separate> data) {
                // Both are cleared together because rebuilt rows get new positions and old checks
                // would point at the wrong tasks.
                list.clear();
                mCheckStates.clear();

                //判断是否有刚上传成功的分离任务 有的话插入
                if (NoUiTask.pendingSeparate != null) {
                    // The placeholder stays first on every reload for as long as pendingSeparate
                    // is non-null, since nothing here clears it.
                    list.add(NoUiTask.pendingSeparate);
                }
                // The empty view appears only when the server sent nothing and there is no
                // placeholder.
                if (data.isEmpty() && list.isEmpty()) {//总的都为空
                    binding.nscroller.setVisibility(View.GONE);
                    binding.emptyGroup.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    // Ends the refresh animation after a 1000 ms delay.
                    binding.refresh.finishRefresh(1000);
                } else {
                    binding.nscroller.setVisibility(View.VISIBLE);
                    binding.emptyGroup.setVisibility(View.GONE);
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                    binding.refresh.finishRefresh(1000);
                }
                // After a reload no positions are checked, so the bottom panel slides away; with
                // zero rows, checked 0 equals size 0 and the box ends checked.
                isselect();
            }

            @Override
            public void onFails(String msg) {
                // A failed load only stops the refresh animation as failed; the current rows stay.
                binding.refresh.finishRefresh(false);
            }
        }.execute();
    }

    /**
     * Replaces the map with a new one; the adapter's listeners read the field each time, so they
     * see the empty map after the rebind.
     */
    public void cancelSelect() {
        mCheckStates = new SparseBooleanArray();
        edit_state = false;
        adapter.notifyDataSetChanged();
        binding.allpanel.setVisibility(View.GONE);
        binding.edit.setVisibility(View.VISIBLE);
        // Restores the back arrow that the edit tap swapped for a close icon.
        binding.close.setImageResource(R.mipmap.arrow_back);
        binding.selectall.setChecked(false);
        isselect();
    }

    /**
     * Counts checked positions from 0 to size-1; any check slides the bottom panel up, none slides
     * it down by its own height. For example 2 of 3 checked shows the panel with select-all
     * unchecked, and 3 of 3 checks it.
     */
    public void isselect() {
        boolean noselect = true;
        int checked = 0;
        for (int j = 0; j < list.size(); j++) {
            if (mCheckStates.get(j, false)) {
                noselect = false;
                // Runs once per checked position with the same target, so the panel ends at
                // translation 0 either way.
                binding.bottom.animate().translationY(0).setDuration(300).start();
                checked++;
            }
        }
        if (noselect) {
            binding.bottom.animate().translationY(binding.bottom.getHeight()).setDuration(300).start();
            binding.selectall.setChecked(false);
        }
        // The select-all box is checked only when every position is checked. setChecked runs no
        // select-all listener, which acts on taps only.
        if (checked == list.size()) {
            binding.selectall.setChecked(true);
        } else {
            binding.selectall.setChecked(false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // The picker returns the chosen file path in the "path" extra.
                String path = data.getStringExtra("path");
                File file = new File(path);
                // Refuses the task when the file would pass the quota, e.g. 90 MB used plus a 20
                // MB file against a 100 MB limit gives 110, above 100, so the purchase dialog
                // opens. The picker opened only after getUser() was non-null, and this reads it
                // again.
                if ((file.length() + SharedPreferencesUtil.getUser().getUseSpace()) > SharedPreferencesUtil.getUser().getSpaceLimit()) {
                    DialogAlert.show_cloud_buy(context);//云空间不足
                    return;
                }
                DialogAlert.show_separation_which(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clicked view's tag carries the chosen instruments, which go to the
                        // separation request.
                        List instruments = (List) view.getTag();
                        // The current time in milliseconds names the placeholder zip, the output
                        // folder and the task.
                        String name = System.currentTimeMillis() + "";
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String time = simpleDateFormat.format(new Date());

                        // The placeholder has state 2 so it reads as processing, size "-", and a
                        // duration of whole seconds from integer division, e.g. 65432 ms gives
                        // "65".
                        Separate placeholder = new Separate();
                        placeholder.setName("分离" + name + ".zip");
                        placeholder.setState(2);
                        placeholder.setDuration(Tool.getAudioFileVoiceTime(path) / 1000 + "");
                        placeholder.setSize("-");
                        placeholder.setSuffix("zip");
                        placeholder.setTime(time);
                        // Stored in NoUiTask.pendingSeparate so getData puts this row back at the
                        // top on each reload.
                        NoUiTask.pendingSeparate = placeholder;
                        list.add(0, placeholder); //插入到列表第一位
                        adapter.notifyDataSetChanged();
                        // Checks are keyed by position, and the new row shifts every position.
                        mCheckStates.clear();
                        isselect();
                        // Shows the list even if the page was showing the empty view before the
                        // insert.
                        binding.nscroller.setVisibility(View.VISIBLE);
                        binding.emptyGroup.setVisibility(View.GONE);

                        String cacheDir = FileUtil.getCacheDir(context);//cache目录
                        // The output folder is the cache directory plus the time name and a slash,
                        // e.g. cacheDir + "1700000000000/".
                        String outputpath = cacheDir + name + "/";//输出压缩文件存放地址

                        NoUiTask.get().Separation(SeparationActivity.this, name, file.getAbsolutePath(), outputpath, name, instruments, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {//上传成功进行回调 代表任务在后台处理了
                                if (isDestroyed()) { //当页面销毁时候 不走
                                    return;
                                }
                                // The tag carries the uploaded task, whose uid the polling below
                                // queries.
                                Separate tag = (Separate) view.getTag();
                                // Reloads the list, then starts polling this task's status.
                                getData();
                                startListenuid(tag);
                            }
                        });

                    }
                });
            }
        }
    }

    /**
     * 开启计时器监听
     */
    public void startListenuid(Separate separate) {
        // Polls every 5 s for at most 180 s, so about 36 status requests. onFinish is empty, so
        // after three minutes the list simply stops updating on its own. Each tick starts a new
        // request without waiting for the previous one. Each cancel() below stops this task's own
        // timer, so a later task's timer keeps polling.
        count = new CountDownTimer(180000, 5000) {//时间
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick asks the server for this uid's current state.
                new GetSeparationUid(separate.getUid()) {
                    @Override
                    public void onSucceed(Separate data) {
                        // A closed page polls no more.
                        if (isDestroyed()) {
                            cancel();
                            return;
                        }
                        // State 0 means the server finished, so the result is downloaded now, once:
                        // the timer stops before the download. State 2 falls through and the next
                        // tick asks again.
                        if (data.getState() == 0) {
                            cancel();
                            // The saved file name is the URL text from its last slash on, slash
                            // included, e.g. ".../r/b.zip" gives "/b.zip".
                            HttpClient.downloadFile(data.getResultUrl(), FileUtil.getCacheDir(context), data.getResultUrl().substring(data.getResultUrl().lastIndexOf("/")), new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception err) {
                                    // A failed download still reloads the list so the row shows
                                    // its server state.
                                    getData();
                                    cancel();
                                }

                                @Override
                                public void onSuccess(File res) {
                                    //下载完成后将本地路径保存到SharedPreferences
                                    SharedPreferencesUtil.putString(data.getResultUrl(), res.getAbsolutePath());
                                    // Reloads the list so the row shows the finished state from
                                    // the server.
                                    getData();
                                    cancel();
                                }
                            });
                        } else if (data.getState() == 1) {
                            // A failed task stops this timer and shows a toast; the list is not
                            // reloaded here.
                            cancel();
                            DialogAlert.showToastTopFail("任务已失败,请重试!");
                        }
                    }

                    @Override
                    public void onFails(String msg) {
                        // One failed status request stops this task's polling for good.
                        cancel();
                        DialogAlert.showToastTopFail("无法获取状态,请稍后重试!");
                    }
                }.execute();
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }


    /**
     * 点击了预览
     */
    private void startPreview(Separate separate, Dialog dialog) {
        // The result URL is the key of the stored local path; an empty value means it was never
        // downloaded, so the download runs first.
        if (SharedPreferencesUtil.getString(separate.getResultUrl(), "").equals("")) {
            // The file name is cut from the URL the same way the poller's download does, starting
            // at the last slash.
            HttpClient.downloadFile(separate.getResultUrl(), FileUtil.getCacheDir(context), separate.getResultUrl().substring(separate.getResultUrl().lastIndexOf("/")), new HttpCallback<File>() {
                @Override
                public void onFail(Exception err) {
                    if (isDestroyed()) { //当页面销毁时候 不走
                        return;
                    }
                    // The loading dialog closes before the error message is shown.
                    dialog.dismiss();
                    if (!isDestroyed()) {
                        DialogAlert.show_alert(context, err.getMessage());
                    }
                }

                @Override
                public void onSuccess(File res) {
                    if (isDestroyed()) { //当页面销毁时候 不走
                        return;
                    }
                    //下载完成后将本地路径保存到SharedPreferences
                    SharedPreferencesUtil.putString(separate.getResultUrl(), res.getAbsolutePath());
                    // The stored path lets later taps skip the download and go straight to
                    // goPreView.
                    goPreView(dialog, separate.getUid(), res.getAbsolutePath(), separate.getInstrument(), separate.getCompressnamelist(), separate.getName());
                }
            });
        } else {
            // The stored path goes straight to extraction or preview with no new download.
            goPreView(dialog, separate.getUid(), SharedPreferencesUtil.getString(separate.getResultUrl(), ""), separate.getInstrument(), separate.getCompressnamelist(), separate.getName());
        }
    }

    /**
     * Extracts the archive when its folder is not there yet, then opens the preview with the uid,
     * instrument, folder path and name list.
     */
    public void goPreView(Dialog dialog, String uid, String localpath, String instrument, String compressnamelist, String name) {
        if (isDestroyed()) { //当页面销毁时候 不走
            return;
        }
        // Keeps the text before the first dot. For example, "1700000000000.zip" gives
        // "1700000000000", the folder the archive holds. The archive is extracted into the cache
        // directory itself.
        String folderName = name.split("\\.")[0]; //获取解压的包名
        // The folder path is the cache directory followed by the name up to its first dot.
        String decompressPath = FileUtil.getCacheDir(context) + folderName;//分离文件解压后所在的目录
        File dir = new File(decompressPath);
        //先检测本的有没有解压目录存在，如果存在 则直接使用  如果不存在 先解压
        if (!dir.exists()) {
            try {
                ZipUtil.decompress(localpath, FileUtil.getCacheDir(context));//解压到的目录
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                // On an extraction error the preview is not opened; the alert is the only result.
                DialogAlert.show_alert(context, "解压失败!");
                return;
            }
        }
        // The loading dialog is closed here once the folder is there; a failed extraction closed it
        // above.
        dialog.dismiss();
        // The preview gets the task uid, instrument, extracted folder path and the server's name
        // list as extras.
        Intent intent = new Intent(context, SeparationPreViewActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("instrument", instrument);
        intent.putExtra("decompressPath", decompressPath);
        intent.putExtra("namelist", compressnamelist);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In edit mode back only leaves edit mode, as the close button does; otherwise the page
        // closes as usual.
        if (edit_state) {
            cancelSelect();
        } else {
            super.onBackPressed();
        }
    }
}
