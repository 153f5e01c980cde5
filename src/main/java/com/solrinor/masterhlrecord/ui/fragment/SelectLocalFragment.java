/*
 * Lets the user pick a local audio file from four tabs, each tied to its own cache key. Choosing a
 * tab shows the cached list at once. A SearchTask then scans that tab's source off the main
 * thread, rewrites the cache and replaces the list. A FileBackEvent restarts the scan for the
 * current tab. Typing in the search box filters the shown list from the unfiltered copy in
 * tempData. Tapping a row returns the file path to the calling activity, but on Android 11 and
 * later only once all-files access is granted.
 */
package com.solrinor.masterhlrecord.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.databinding.FragmentSelectLocalBinding;
import com.solrinor.masterhlrecord.event.FileBackEvent;
import com.solrinor.masterhlrecord.ui.activity.AudioPlayerActivity;
import com.solrinor.masterhlrecord.ui.base.BaseFragment;
import com.solrinor.masterhlrecord.util.AudioSearcher;
import com.solrinor.masterhlrecord.util.Audiomanager;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.Tool;
import com.huawei.hms.audioeditor.common.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for picking a local audio file from one of four sources chosen by tabs. selectedTab (0
 * to 3) selects the tab, the cache key and the scan to run, and these must stay in step across the
 * click listener, the delayed initial load, getSelctView and SearchTask.
 */
public class SelectLocalFragment extends BaseFragment<FragmentSelectLocalBinding> {

    /**
     * Built in initAction around list, so any change to list needs notifyDataSetChanged before the
     * rows update.
     */
    private CommonRecyclerAdapter<Audio> adapter;
    /**
     * Holds the rows on screen, which may be a filtered subset; tempData keeps the full set for
     * the current tab so searches can rebuild this list.
     */
    private List<Audio> list=new ArrayList<>();
    /**
     * Tab index 0 to 3, kept across clicks so the delayed first load, the event handler and
     * SearchTask all act on the tab last chosen.
     */
    private int selectedTab=0;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Registers for EventBus so onGetMessage receives FileBackEvent and triggers a rescan.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initClick() {
        // All four tabs share one listener, which decides the tab from the clicked view's id.
        binding.floderAll.setOnClickListener(selectFloderlistener);
        binding.floderBackground.setOnClickListener(selectFloderlistener);
        binding.floderWx.setOnClickListener(selectFloderlistener);
        binding.floderQq.setOnClickListener(selectFloderlistener);
        binding.search.addTextChangedListener(watcher);
        binding.clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires the watcher, which already restores the full list;
                // the explicit searchResetData below does the same reset again.
                binding.search.setText("");
                binding.clearText.setVisibility(View.GONE);
                Tool.hideSoftKeyboard(getActivity());
                searchResetData("");
            }
        });

    }

    /**
     * The only scan kept a reference to; each new scan cancels the previous one first.
     */
    private SearchTask task;
    public View.OnClickListener selectFloderlistener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears the old search so the new tab's list is not filtered by text typed on another
            // tab.
            binding.search.setText("");
            binding.clearText.setVisibility(View.GONE);
            Tool.hideSoftKeyboard(getActivity());
            // A task cancelled this way gets onCancelled instead of onPostExecute, so a slower
            // scan for the previous tab cannot overwrite the new tab's rows.
            if(task!=null){
                task.cancel(true);
            }
            String floderName="";
            switch (v.getId()){
                case R.id.floder_all://1.扫描所有文件；2.展示所有的文件列表
                    selectedTab=0;
                    floderName="floder_scard";
                    break;
                case R.id.floder_background://1.扫描音乐文件；2.展示音乐文件的列表
                    selectedTab=1;
                    floderName="floder_background";
                    break;
                case R.id.floder_wx://1.扫描微信目录下的音频；2.展示微信目录下的音频文件列表
                    selectedTab=2;
                    floderName="floder_wx";
                    break;
                case R.id.floder_qq://1.扫描QQ目录下的音频；2.展示QQ目录下的音频文件列表
                    selectedTab=3;
                    floderName="floder_qq";
                    break;
            }
            // Moves the indicator, shows the cached list immediately, then starts a fresh scan
            // whose result replaces that list when it finishes.
            selectFloder(v);
            loadLocal(floderName);
            task=new SearchTask();
            task.execute(selectedTab);

        }
    };


    private TextWatcher watcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged",s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content=s.toString();
            // The clear button is shown only while the box holds text.
            binding.clearText.setVisibility(content.equals("")?View.GONE:View.VISIBLE);
            searchResetData(content);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Rebuilds list from tempData using a case-sensitive substring match on getName. For example,
     * "rec" matches "record.mp3" but not "Rec.mp3". Empty text copies every entry back.
     */
    public void searchResetData(String text){
        list.clear();
        if(text.equals("")){
            list.addAll(tempData);
        }else {
            for (int i = 0; i < tempData.size(); i++) {
                if (tempData.get(i).getName().contains(text)) {
                    list.add(tempData.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();

    }
    /**
     * Unfiltered rows for the current tab, filled alongside list by loadLocal and onPostExecute.
     */
    public List<Audio> tempData=new ArrayList<>();

    @Override
    public void initAction() {
        // Overscroll bounce is added only below Android 12.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.S)
            OverScrollDecoratorHelper.setUpOverScroll(binding.selectScroller);
        // Chooses the shown name from the Audio fields. With no title, the full file name is used.
        // If the title equals the name up to its first dot, the title is shown. Otherwise the file
        // name up to its first dot is shown, so "a.b.mp3" shows "a".
        adapter=new CommonRecyclerAdapter<Audio>(context,R.layout.item_local_file,list) {
            @Override
            public void convert(RecyclerHolder holder, Audio item, int position) {
                File file=new File(item.getUrl());
                if(StringUtils.isEmpty(item.getTitle())){
                    holder.setText(R.id.name,file.getName());
                }else {
                    if(item.getTitle().equals(item.getName().split("\\.")[0])){
                        holder.setText(R.id.name,item.getTitle());
                    }else {
                        holder.setText(R.id.name,file.getName().split("\\.")[0]);
                    }

                }
                // Integer division drops the fraction: 65432 gives "65s".
                holder.setText(R.id.duration,item.getDuration()/1000 +"s");
                holder.setText(R.id.size, FileUtil.FormetFileSize(item.getSize()));
                // Extension is the text after the last dot in the path; a path with no dot gives
                // lastIndexOf -1, so the whole path is shown.
                holder.setText(R.id.suffix,item.getUrl().substring(item.getUrl().lastIndexOf(".")+1));
                holder.getView(R.id.more).setVisibility(View.GONE);
                holder.getView(R.id.play).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player receives the whole item serialized as JSON under the "audio"
                        // extra.
                        Intent intent=new Intent(context, AudioPlayerActivity.class);
                        intent.putExtra("audio",new Gson().toJson(item));
                        startActivity(intent);
                    }
                });

                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On Android 11 and later, without all-files access, a dialog is shown and
                        // no result is returned.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                DialogAlert.show_manage_permission(getActivity());
                                return;
                            }
                        }



                        // Two result contracts exist. When launched with the chooser action, the
                        // result is code 200 with a one-element list under "audio_path_list".
                        // Otherwise it is RESULT_OK with the path under "path".
                        if(getActivity().getIntent().getAction()!=null&&getActivity().getIntent().getAction().
                                equals("com.huawei.hms.audioeditor.chooseaudio")){
                            ArrayList<String> pathList=new ArrayList();
                            pathList.add(item.getUrl());
                            Intent intent=new Intent();
                            intent.putExtra("audio_path_list",pathList);
                            getActivity().setResult(200,intent);
                            getActivity().finish();

                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("path", item.getUrl());
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    }
                });
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.S)
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // selectFloder reads the tab's measured width and left edge, which stay 0 before layout,
        // so this runs after 500 ms. It shows only the cached list; no scan is started here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectFloder(getSelctView(selectedTab));
                switch (selectedTab){
                    case 0:
                        loadLocal("floder_scard");
                        break;
                    case 1:
                        loadLocal("floder_background");
                        break;
                    case 2:
                        loadLocal("floder_wx");
                        break;
                    case 3:
                        loadLocal("floder_qq");
                        break;
                }




            }
        },500);

        // If write permission is missing, both storage permissions are requested with code 1002.
        // Otherwise, on Android 11 and later without all-files access, the settings screen opens
        // with request code 2002.
        if(context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},1002);
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + context.getPackageName());// 注意就是"package",不用改成自己的包名
                    intent.setData(uri);
                    startActivityForResult(intent, 2002);
                }
            }

        }
    }

    /**
     * An empty or missing cache entry clears both lists. Otherwise the stored JSON is parsed
     * twice, so list and tempData get separate Audio objects, and filtering one leaves the other
     * intact.
     */
    private void loadLocal(String floder_name){
        if(SharedPreferencesUtil.getString(floder_name,"").equals("")){
            list.clear();
            tempData.clear();

        }else {
            list.clear();
            tempData.clear();
            list.addAll(new Gson().fromJson(SharedPreferencesUtil.getString(floder_name,""),new TypeToken<List<Audio>>(){}.getType()));
            tempData.addAll(new Gson().fromJson(SharedPreferencesUtil.getString(floder_name,""),new TypeToken<List<Audio>>(){}.getType()));
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Sizes the indicator to the tab's width and slides it to the tab's left edge over 100 ms.
     */
    private void selectFloder(View view){
        int width=view.getMeasuredWidth();
        setScrollerWidth(width);
        int left=view.getLeft();
        binding.scroller.animate().translationX(left).setDuration(100).setInterpolator(new LinearInterpolator()).start();

    }
    /**
     * Maps a tab index to its view; any value outside 0 to 3 returns null.
     */
    public View getSelctView(int position){
        View view=null;
        switch (position){
            case 0:
                view=binding.floderAll;
                break;
            case 1:
                view=binding.floderBackground;
                break;
            case 2:
                view=binding.floderWx;
                break;
            case 3:
                view=binding.floderQq;
                break;
        }
        return view;
    }
    public void setScrollerWidth(int width){
        ViewGroup.LayoutParams params=binding.scroller.getLayoutParams();
        params.width=width;
        binding.scroller.setLayoutParams(params);
    }

    /**
     * 文件搜索完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(FileBackEvent fileBackEvent){
        // EventBus delivers this on the main thread; any running scan is cancelled and a new one
        // starts for the tab currently selected.
        if(task!=null){
            task.cancel(true);
        }
        task=new SearchTask();
        task.execute(selectedTab);

    }

    /**
     * Raw AsyncTask: the single parameter is the tab index, and the result is a List of Audio
     * passed to onPostExecute.
     */
    public class SearchTask extends AsyncTask{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected List<Audio> doInBackground(Object[] objects) {
            List<Audio> datas=new ArrayList<>();
            // execute boxed the int as an Integer, which this cast unboxes.
            int tab=(int)objects[0];
            switch (tab){
                case 0:
                    // Tabs 0 and 1 take lists from the AudioSearcher instance, treating null as
                    // empty. Each tab writes its result as JSON under the same key loadLocal
                    // reads, so the next visit shows it at once.
                    List<Audio> allFiles= AudioSearcher.get().getList();
                    datas.addAll(allFiles==null?new ArrayList<>():allFiles);
                    SharedPreferencesUtil.putString("floder_scard",new Gson().toJson(datas));
                    break;
                case 1:
                    List<Audio> backgroundFiles=AudioSearcher.get().getBackgroundlist();
                    datas.addAll(backgroundFiles==null?new ArrayList<>():backgroundFiles);
                    SharedPreferencesUtil.putString("floder_background",new Gson().toJson(datas));
                    break;
                case 2:
                    // Tabs 2 and 3 scan fixed directories under external storage, again treating
                    // null as empty.
                    List<Audio> wxFiles=new Audiomanager().getPlayList(Environment.getExternalStorageDirectory()
                            + "/Android/data/com.tencent.mm/MicroMsg");
                    datas.addAll(wxFiles==null?new ArrayList<>():wxFiles);
                    SharedPreferencesUtil.putString("floder_wx",new Gson().toJson(datas));
                    break;
                case 3:
                    List<Audio> qqFiles=new Audiomanager().getPlayList(Environment.getExternalStorageDirectory()
                            + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
                    datas.addAll(qqFiles==null?new ArrayList<>():qqFiles);
                    SharedPreferencesUtil.putString("floder_qq",new Gson().toJson(datas));
                    break;
            }
            return datas;
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs on the main thread and replaces both the shown list and tempData with the scan
            // result.
            List<Audio> list=(List<Audio>)o;
            SelectLocalFragment.this.list.clear();
            tempData.clear();
            SelectLocalFragment.this.list.addAll(list);
            tempData.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }






}
