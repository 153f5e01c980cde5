/*
 * Shows the user's audio noise-reduction and gain tasks and lets them add, preview and bulk-delete
 * them. getData loads tasks through RequestDnoise and puts NoUiTask.pendingDnoise at the top. Each
 * of three file pickers adds a placeholder row and passes the file to NoUiTask.httpDenoise in mode
 * 0, 1 or 2. startListenuid then polls the task's status until it is done. A finished task's
 * original and result files are downloaded, and their local paths are cached in SharedPreferences
 * keyed by their URLs. goPreView then opens the matching preview screen. The click handlers, the
 * adapter and isselect all share list, mCheckStates and edit_state.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.Dnoise;
import com.solrinor.masterhlrecord.databinding.ActivityAudioDnoiseBinding;
import com.solrinor.masterhlrecord.executor.jz.DeleteJzList;
import com.solrinor.masterhlrecord.executor.jz.GetDnoiseUid;
import com.solrinor.masterhlrecord.executor.jz.RequestDnoise;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.NoUiTask;
import com.solrinor.masterhlrecord.util.ScanFile;
import com.solrinor.masterhlrecord.util.TimeUtil;
import com.solrinor.masterhlrecord.util.Tool;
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

public class AudioDnoiseActivity extends BaseActivity<ActivityAudioDnoiseBinding> {
    /**
     * Handed to the adapter by reference, so it is only changed in place (cleared, filled, added
     * to) and never reassigned. Each change is followed by notifyDataSetChanged.
     */
    private List<Dnoise> list = new ArrayList<>();
    /**
     * The adapter reads this on every bind to show or hide each row's check icon. The close button
     * and back both use it to leave edit mode instead of finishing.
     */
    private boolean edit_state = false;//当前是否是编辑模式
    /**
     * Keys are positions in list, not uids, so they only point at the right rows while list keeps
     * its order. Every reload or new row clears them.
     */
    SparseBooleanArray mCheckStates=new SparseBooleanArray();
    private CommonRecyclerAdapter<Dnoise> adapter;
    /**
     * Holds only the latest polling timer; each startListenuid call overwrites it with a new one.
     */
    private CountDownTimer count;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
        BarUtils.transparentNavBar(mActivity);
    }

    @Override
    public void initClick() {
        // In edit mode the close button only leaves edit mode, the same as onBackPressed. Outside
        // edit mode it closes the screen.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(edit_state){
                    cancelSelect();
                }else{
                    finish();
                }
            }
        });
        // The three picker buttons differ only in request code, and onActivityResult turns that
        // code into a mode: 100 to mode 0, 101 to 1, 102 to 2. Without a logged-in user a confirm
        // dialog offers the login screen, and no picker opens.
        binding.selectfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                Intent intent=new Intent(context, FileSelectActivity.class);
                startActivityForResult(intent,100);
            }
        });
        binding.nsselectfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                Intent intent=new Intent(context, FileSelectActivity.class);
                startActivityForResult(intent,101);
            }
        });
        binding.agcselectfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferencesUtil.getUser()==null){
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                Intent intent=new Intent(context, FileSelectActivity.class);
                startActivityForResult(intent,102);
            }
        });
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag only takes effect through the full redraw that follows, which makes
                // every row show its check icon. The bottom bar stays hidden until isselect finds
                // a checked row.
                edit_state = true;
                adapter.notifyDataSetChanged();
                binding.allpanel.setVisibility(View.VISIBLE);
                binding.edit.setVisibility(View.GONE);
                binding.close.setImageResource(R.drawable.ic_close);
            }
        });
        // A tap on the box sets every current position to its new state, then resyncs the bottom
        // bar. Only taps: isselect sets the box in code without this running.
        binding.selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 4 rows, checking the box writes keys 0 to 3 as true; unchecking writes them
                // all as false.
                if(binding.selectall.isChecked()){
                    for(int i=0;i<list.size();i++){
                        mCheckStates.put(i,true);
                    }
                }else{
                    for(int i=0;i<list.size();i++){
                        mCheckStates.put(i,false);
                    }
                }
                adapter.notifyDataSetChanged();
                isselect();
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked positions are turned into uids by the current list order. With checks at
                // 0 and 2, the uids of rows 0 and 2 are sent.
                List<String> uids = new ArrayList<>();
                for(int i=0;i<list.size();i++){
                    boolean isChecked=mCheckStates.get(i, false);
                    if(isChecked){
                        uids.add(list.get(i).getUid());
                    }
                }
                // With nothing checked, only an alert shows and no request is made.
                if(uids.isEmpty()){
                    DialogAlert.show_alert(context,"请选择后删除！");
                    return;
                }
                DialogAlert.show_delete(context, "您确定删除这些记录吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DeleteJzList(uids){
                            @Override
                            public void onSucceed(String msg) {
                                DialogAlert.showToastTopSuccess("删除成功!");
                                // cancelSelect first leaves edit mode and drops the checks, and
                                // then getData reloads so the deleted rows disappear.
                                cancelSelect();
                                getData();
                            }
                            @Override
                            public void onFails(String msg) {
                                // On failure the edit mode and the checks stay as they are, so the
                                // user can try the delete again.
                                DialogAlert.show_alert(context,"删除失败!");
                            }
                        }.execute();

                    }
                });
            }
        });
    }

    @Override
    public void initAction() {


        // Binds each Dnoise to a row. Tapping the row does different things depending on the
        // task's state code.
        adapter=new CommonRecyclerAdapter<Dnoise>(context,R.layout.item_separation_file,list) {
            @Override
            public void convert(RecyclerHolder holder, Dnoise item, final int position) {
                holder.setText(R.id.name, item.getName());
                // An empty duration shows nothing; otherwise the stored number gets an "s" suffix,
                // so "12" shows as "12s".
                if(StringUtils.isEmpty(item.getDuration())){
                    holder.setText(R.id.duration, "");
                }else{
                    holder.setText(R.id.duration, item.getDuration() + "s");
                }
                holder.setText(R.id.size, item.getSize());
                holder.setText(R.id.suffix, item.getSuffix());
                String dateTimes="";
                // A result of "error" from getTimeAgo leaves the time text blank.
                if(!TimeUtil.getTimeAgo(item.getTime()).equals("error")){
                    dateTimes=TimeUtil.getTimeAgo(item.getTime());
                }
                holder.setText(R.id.time,dateTimes);
                TextView state=holder.getView(R.id.state);
                // State 0 is a finished task, state 1 a failed one (its cause is shown if there is
                // one), and state 2 one still being processed. Any other value leaves the state
                // view unchanged.
                if(item.getState()==0){
                    state.setTextColor(getResources().getColor(R.color.colorTextOne));
                    state.setText("成功");
                }else if(item.getState()==1){
                    state.setTextColor(getResources().getColor(R.color.red_200));
                    if(StringUtils.isEmpty(item.getCause())){
                        state.setText("失败");
                    }else{
                        state.setText(item.getCause());
                    }
                }else if(item.getState()==2){
                    state.setTextColor(getResources().getColor(R.color.red_200));
                    state.setText("正在处理");
                }
                // A long press opens the task's own sheet (delete this one task).
                holder.getView(R.id.parent).setOnLongClickListener(v -> {
                    DialogAlert.show_jz_more(AudioDnoiseActivity.this, item);
                    return true;
                });
                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A failed task whose cause is the cloud-space message opens
                        // CloudSpaceActivity with showTip set. Any other failure only shows an
                        // alert.
                        if(item.getState()==1){
                            if("云空间不足".equals(item.getCause())){
                                Intent intent=new Intent(context, CloudSpaceActivity.class);
                                intent.putExtra("showTip",true);
                                startActivity(intent);
                            }else{
                                DialogAlert.show_alert(context,"任务已失败，请重试!");
                            }
                            return;
                        }
                        if(item.getState()==2){
                            DialogAlert.show_alert(context,"任务已正在处理中,请稍候!");
                            return;
                        }
                        if(item.getState()==0){
                            // SharedPreferences maps each remote file URL to the local path of its
                            // download. When both the original and the result are cached, the
                            // preview opens at once. Otherwise a download dialog runs startPreview
                            // and passes it the dialog to dismiss.
                            if(!SharedPreferencesUtil.getString(item.getOriginalFile(),"").equals("")&&!SharedPreferencesUtil.getString(item.getResultUrl(),"").equals("")){
                                goPreView(AudioDnoiseActivity.this,item,SharedPreferencesUtil.getString(item.getOriginalFile(),""),SharedPreferencesUtil.getString(item.getResultUrl(),""));
                            }else{
                                DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                    @Override
                                    public void load(Dialog dialog) {
                                        startPreview(AudioDnoiseActivity.this,item,dialog);
                                    }
                                });
                            }
                        }
                    }
                });
                // Visibility follows edit_state on every bind, which is why toggling edit mode
                // needs a full notifyDataSetChanged.
                if(edit_state){
                    holder.getView(R.id.s_icon).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.s_icon).setVisibility(View.GONE);
                }
                ImageView s_icon=holder.getView(R.id.s_icon);
                if(mCheckStates.get(position, false)){
                    s_icon.setImageResource(R.mipmap.select);
                }else{
                    s_icon.setImageResource(R.mipmap.unselect);
                }

                // Flips this position's check and swaps the icon directly, without rebinding the
                // row. isselect then updates the bottom bar and the select-all box.
                holder.getView(R.id.select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mCheckStates.get(position, false)){
                            s_icon.setImageResource(R.mipmap.unselect);
                            mCheckStates.put(position, false);
                        }else{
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
        binding.refresh.setRefreshHeader(new MaterialHeader(this).setProgressBackgroundColorSchemeColor(
                getResources().getColor(R.color.colorSecond)));
        // A pull reloads the list. getData ends the refresh indicator whether the request succeeds
        // or fails.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Posted so the first load starts from the message queue after setup, once the adapter is
        // attached.
        binding.toolbar.post(new Runnable() {
            @Override
            public void run() {
               getData();
            }
        });
    }



    /**
     * Polls one task by uid until it finishes, fails, a request fails, or the timer runs out. When
     * it finishes, both files are downloaded and cached first so that a later row tap can preview
     * without downloading.
     */
    public void startListenuid(Dnoise item){
        // Runs for 180000 ms (3 minutes) with a tick every 5000 ms, which is about 36 status
        // requests at most.
        count = new CountDownTimer(1000 * 60 * 3, 1000*5) {
            @Override
            public void onTick(long millisUntilFinished) {
                new GetDnoiseUid(item.getUid()) {
                    @Override
                    public void onSucceed(Dnoise data) {
                        // Each cancel() below stops this task's own timer. A closed screen polls
                        // no more.
                        if(isDestroyed()){
                            cancel();
                            return;
                        }
                        // State 0 means done: the original file is downloaded first and the result
                        // only after it, each path stored under its URL key, and then the list is
                        // reloaded.
                        if(data.getState()==0){
                            // Done: later ticks must not fetch the same files again.
                            cancel();
                            // The file name is the URL from its last "/" on, slash included: for
                            // ".../out/a.wav" it is "/a.wav".
                            HttpClient.downloadFile(data.getOriginalFile(), FileUtil.getCacheDir(AudioDnoiseActivity.this), data.getOriginalFile().substring(data.getOriginalFile().lastIndexOf("/")), new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    // A failed download still reloads the list and stops polling,
                                    // so the row shows the server's state, but its files stay
                                    // uncached.
                                    getData();
                                    cancel();
                                }

                                @Override
                                public void onSuccess(File originalFile) {
                                    SharedPreferencesUtil.putString(data.getOriginalFile(), originalFile.getAbsolutePath());
                                    HttpClient.downloadFile(data.getResultUrl(), FileUtil.getCacheDir(AudioDnoiseActivity.this), data.getResultUrl().substring(data.getResultUrl().lastIndexOf("/")), new HttpCallback<File>() {
                                        @Override
                                        public void onFail(Exception e) {
                                            getData();
                                            cancel();
                                        }
                                        @Override
                                        public void onSuccess(File resultFile) {
                                            SharedPreferencesUtil.putString(data.getResultUrl(),resultFile.getAbsolutePath());
                                            getData();
                                            cancel();
                                        }
                                    });
                                }
                            });
                        }else if(data.getState()==1){
                            // A failed task stops the polling and alerts the user. Any other
                            // state, such as 2, keeps polling on the next tick.
                            cancel();
                            DialogAlert.show_alert(context,"任务已失败,请重试!");
                        }
                    }
                    @Override
                    public void onFails(String err) {
                        // A single failed status request ends the polling for this task.
                        cancel();
                    }
                }.execute();
            }
            @Override
            public void onFinish() {

            }
        };
        count.start();
    }




    /**
     * Replaces the whole list from the server and drops every check, because those checks are
     * keyed by position.
     */
    private void getData(){
        new RequestDnoise(){
            // The parameter hides the field of the same name, so the field is reached through
            // AudioDnoiseActivity.this.
            @Override
            public void onSucceed(List<Dnoise> list) {
                AudioDnoiseActivity.this.list.clear();
                mCheckStates.clear();
                // The locally pending task goes first, so a just-submitted row stays at the top
                // even before the server lists it.
                if (NoUiTask.pendingDnoise!=null){
                    AudioDnoiseActivity.this.list.add(NoUiTask.pendingDnoise);
                }
                // The empty view shows only when the server list is empty and no task is pending;
                // a pending task with an empty server list still shows one row.
                if(list.isEmpty()&&AudioDnoiseActivity.this.list.isEmpty()){
                    binding.nscroller.setVisibility(View.GONE);
                    binding.emptyGroup.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    // Ends the pull-to-refresh indicator after a 1000 ms delay.
                    binding.refresh.finishRefresh(1000);
                }else{
                    binding.nscroller.setVisibility(View.VISIBLE);
                    binding.emptyGroup.setVisibility(View.GONE);
                    AudioDnoiseActivity.this.list.addAll(list);
                    adapter.notifyDataSetChanged();
                    binding.refresh.finishRefresh(1000);
                }
                isselect();
            }
            @Override
            public void onFails(String msg) {
                DialogAlert.show_alert(context, msg);
                // Marks the refresh as failed. The list and checks were not touched, so the old
                // rows stay on screen.
                binding.refresh.finishRefresh(false);
            }
        }.execute();
    }


    /**
     * Leaves edit mode and drops every check. It is called by the close button, by back, and after
     * a successful delete.
     */
    public void cancelSelect(){
        //取消选择  恢复默认
        mCheckStates=new SparseBooleanArray();
        edit_state = false;
        adapter.notifyDataSetChanged();
        binding.allpanel.setVisibility(View.GONE);
        binding.edit.setVisibility(View.VISIBLE);
        binding.close.setImageResource(R.mipmap.arrow_back);
        binding.selectall.setChecked(false);
        isselect();
    }

    /**
     * Counts checked positions. The bottom bar slides in if any is checked and slides out by its
     * own height if none is. setChecked here runs no select-all listener, which acts on taps only.
     */
    public void isselect(){
        // The number of checked positions, compared with list.size() below to set the select-all
        // box.
        int checked=0;
        boolean no_all=true;
        for(int j=0;j<list.size();j++){
            if(mCheckStates.get(j, false)){
                binding.bottom.animate().translationY(0).setDuration(300).start();
                checked++;
                no_all=false;
            }
        }
        if(no_all){
            binding.bottom.animate().translationY(binding.bottom.getHeight()).setDuration(300).start();
            binding.selectall.setChecked(false);
        }
        // This decides the final state of the select-all box: 3 of 3 checked leaves it checked,
        // and 2 of 3 leaves it unchecked.
        if(checked==list.size()){
            binding.selectall.setChecked(true);
        }else{
            binding.selectall.setChecked(false);
        }
    }

    /**
     * Takes a picked file, checks it against the user's cloud quota, adds a placeholder row for
     * the chosen mode, and starts the server task. Its callback reloads the list and starts
     * polling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data intent nothing changes, and the current checks are kept.
        if(data==null){
            return;
        }
        // The picked file's local path, as returned by FileSelectActivity under "path".
        String localPath=data.getStringExtra("path");
        File file=new File(localPath);
        // The space already used plus the file's length must not exceed the limit. For example,
        // 900 used plus a 200 file against a limit of 1000 gives 1100, which shows the purchase
        // dialog and starts nothing.
        if(SharedPreferencesUtil.getUser().getUseSpace()+file.length()>SharedPreferencesUtil.getUser().getSpaceLimit()){
            DialogAlert.show_cloud_buy(context);
            return;
        }
        // Request 100 becomes mode 0. The placeholder name is a mode prefix, the current millis
        // and ".wav".
        if(requestCode==100&&resultCode== Activity.RESULT_OK){
            String ename=file.getName();
            String fileID =System.currentTimeMillis()+"";
            String SystemTime =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            Dnoise model=new Dnoise();
            model.setName("降噪增益"+fileID+".wav");
            // State 2 makes the row show as in progress, and a tap only shows a wait message.
            model.setState(2);
            // The value from Tool.getAudioFileVoiceTime is divided by 1000 and kept as text; the
            // row then shows it with an "s" suffix.
            model.setDuration(Tool.getAudioFileVoiceTime(localPath)/1000+"");
            // The size shows "-" until a reload brings the server's row.
            model.setSize("-");
            model.setSuffix("wav");
            model.setTime(SystemTime);
            // Stored in NoUiTask.pendingDnoise as well as the list so that getData keeps showing it.
            NoUiTask.pendingDnoise=model;
            list.add(0,model);
            adapter.notifyDataSetChanged();

            binding.nscroller.setVisibility(View.VISIBLE);
            binding.emptyGroup.setVisibility(View.GONE);
            // The callback receives the created task as the view's tag. It reloads the list and
            // then polls that task's uid, but only while this screen is alive.
            NoUiTask.get().httpDenoise(AudioDnoiseActivity.this,0, ename, file, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isDestroyed()){
                        Dnoise item=(Dnoise)v.getTag();
                        getData();
                        startListenuid(item);
                    }
                }
            });
        }
        // Request 101 becomes mode 1, with the same placeholder, submission and polling steps as
        // above.
        if(requestCode==101&&resultCode== Activity.RESULT_OK){
            String ename=file.getName();
            String fileID =System.currentTimeMillis()+"";
            String SystemTime =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            Dnoise model=new Dnoise();
            model.setName("降噪"+fileID+".wav");
            model.setState(2);
            model.setDuration(Tool.getAudioFileVoiceTime(localPath)/1000+"");
            model.setSize("-");
            model.setSuffix("wav");
            model.setTime(SystemTime);
            NoUiTask.pendingDnoise=model;
            list.add(0,model);
            adapter.notifyDataSetChanged();

            binding.nscroller.setVisibility(View.VISIBLE);
            binding.emptyGroup.setVisibility(View.GONE);
            NoUiTask.get().httpDenoise(AudioDnoiseActivity.this,1, ename, file, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isDestroyed()){
                        return;
                    }
                    Dnoise item=(Dnoise)v.getTag();
                    getData();
                    startListenuid(item);
                }
            });
        }
        // Request 102 becomes mode 2, with the same placeholder, submission and polling steps as
        // above.
        if(requestCode==102&&resultCode== Activity.RESULT_OK){
            String ename=file.getName();
            String fileID =System.currentTimeMillis()+"";
            String SystemTime =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            Dnoise model=new Dnoise();
            model.setName("增益"+fileID+".wav");
            model.setState(2);
            model.setDuration(Tool.getAudioFileVoiceTime(localPath)/1000+"");
            model.setSize("-");
            model.setSuffix("wav");
            model.setTime(SystemTime);
            NoUiTask.pendingDnoise=model;
            list.add(0,model);
            adapter.notifyDataSetChanged();

            binding.nscroller.setVisibility(View.VISIBLE);
            binding.emptyGroup.setVisibility(View.GONE);
            NoUiTask.get().httpDenoise(AudioDnoiseActivity.this,2, ename, file, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isDestroyed()){
                        return;
                    }
                    Dnoise item=(Dnoise)v.getTag();
                    getData();
                    startListenuid(item);
                }
            });

        }
        // The new row shifts every position, so the checks start over.
        mCheckStates.clear();
        isselect();
    }

    /**
     * Downloads whichever of the two files is not yet cached, original first, and stores each
     * local path under its URL. It then opens the preview through goPreView, which dismisses the
     * dialog.
     */
    public static void startPreview(Activity activity, Dnoise model, Dialog dialog){
        // Four paths follow from which of the two cached paths exist. A cached file is never
        // downloaded again, and a missing one is fetched into the cache directory.
        if(SharedPreferencesUtil.getString(model.getOriginalFile(),"").equals("")){
            HttpClient.downloadFile(model.getOriginalFile(), FileUtil.getCacheDir(activity), model.getOriginalFile().substring(model.getOriginalFile().lastIndexOf("/")), new HttpCallback<File>() {
                @Override
                public void onFail(Exception e) {
                    // Any download failure dismisses the dialog and shows the exception message,
                    // but only while the activity still exists.
                    dialog.dismiss();
                    if(!activity.isDestroyed()){
                        DialogAlert.show_alert(activity, e.getMessage());
                    }
                }
                @Override
                public void onSuccess(File originalFile) {
                    SharedPreferencesUtil.putString(model.getOriginalFile(),originalFile.getAbsolutePath());
                    if(SharedPreferencesUtil.getString(model.getResultUrl(),"").equals("")){
                        HttpClient.downloadFile(model.getResultUrl(), FileUtil.getCacheDir(activity), model.getResultUrl().substring(model.getResultUrl().lastIndexOf("/")), new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                                dialog.dismiss();
                                if(!activity.isDestroyed()){
                                    DialogAlert.show_alert(activity, e.getMessage());
                                }
                            }
                            @Override
                            public void onSuccess(File resultFile) {
                                SharedPreferencesUtil.putString(model.getResultUrl(),resultFile.getAbsolutePath());
                                // Both files are now local, so their absolute paths go to the
                                // preview as before and after.
                                goPreView(activity,dialog,model,originalFile.getAbsolutePath(),resultFile.getAbsolutePath());
                            }
                        });
                    }else{
                        goPreView(activity,dialog,model,originalFile.getAbsolutePath(),SharedPreferencesUtil.getString(model.getResultUrl(),""));
                    }
                }
            });
        }else{
            if(SharedPreferencesUtil.getString(model.getResultUrl(),"").equals("")){
                HttpClient.downloadFile(model.getResultUrl(), FileUtil.getCacheDir(activity), model.getResultUrl().substring(model.getResultUrl().lastIndexOf("/")), new HttpCallback<File>() {
                    @Override
                    public void onFail(Exception e) {
                        dialog.dismiss();
                        if(!activity.isDestroyed()){
                            DialogAlert.show_alert(activity, e.getMessage());
                        }
                    }
                    @Override
                    public void onSuccess(File resultFile) {
                        SharedPreferencesUtil.putString(model.getResultUrl(),resultFile.getAbsolutePath());
                        // The original was already cached, so its stored path is used and only the
                        // result is downloaded.
                        goPreView(activity,dialog,model,SharedPreferencesUtil.getString(model.getOriginalFile(),""),resultFile.getAbsolutePath());
                    }
                });
            }else{
                goPreView(activity, dialog, model, SharedPreferencesUtil.getString(model.getOriginalFile(), ""), SharedPreferencesUtil.getString(model.getResultUrl(), ""));
            }
        }
    }

    /**
     * Opens the preview once both local paths are known, and dismisses the download dialog first.
     * On a destroyed activity it returns at once.
     */
    public static void goPreView(Activity activity, Dialog dialog, Dnoise model, String before,String after){
        if (activity.isDestroyed()){
            return;
        }
        dialog.dismiss();
        // The result file's path is passed to ScanFile before the preview opens.
        ScanFile.scanFIle(activity,after);
        // Type 0 opens AudioDenoiseAndGainPreviewActivity, type 1 AudioDenoisePreviewActivity, and
        // type 2 AudioGainPreviewActivity, each with uid, before and after extras. Any other type
        // opens nothing, although the dialog was already dismissed.
        if(model.getType()==0){
            Intent intent=new Intent(activity, AudioDenoiseAndGainPreviewActivity.class);
            intent.putExtra("uid",model.getUid());
            intent.putExtra("before",before);
            intent.putExtra("after",after);
            activity.startActivity(intent);
        }else if(model.getType()==1){
            Intent intent=new Intent(activity, AudioDenoisePreviewActivity.class);
            intent.putExtra("uid",model.getUid());
            intent.putExtra("before",before);
            intent.putExtra("after",after);
            activity.startActivity(intent);
        }else if(model.getType()==2){
            Intent intent=new Intent(activity, AudioGainPreviewActivity.class);
            intent.putExtra("uid",model.getUid());
            intent.putExtra("before",before);
            intent.putExtra("after",after);
            activity.startActivity(intent);
        }
    }

    /**
     * Same as the overload above, but with no dialog. The row tap uses this one when both files
     * are already cached.
     */
    public static void goPreView(Activity activity, Dnoise model, String before, String after){
        if (activity.isDestroyed()){
            return;
        }
        ScanFile.scanFIle(activity,after);
        if(model.getType()==0){
            Intent intent=new Intent(activity, AudioDenoiseAndGainPreviewActivity.class);
            intent.putExtra("uid",model.getUid());
            intent.putExtra("before",before);
            intent.putExtra("after",after);
            activity.startActivity(intent);
        }else if(model.getType()==1){
            Intent intent=new Intent(activity, AudioDenoisePreviewActivity.class);
            intent.putExtra("uid",model.getUid());
            intent.putExtra("before",before);
            intent.putExtra("after",after);
            activity.startActivity(intent);
        }else if(model.getType()==2){
            Intent intent=new Intent(activity, AudioGainPreviewActivity.class);
            intent.putExtra("uid",model.getUid());
            intent.putExtra("before",before);
            intent.putExtra("after",after);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back in edit mode only leaves edit mode, just as the close button does.
        if(edit_state){
            cancelSelect();
        }else{
            super.onBackPressed();
        }
    }

}
