/*
 * Lists records taken from Mfloder_RecordFragment.list, leaving out type 1, and lets the user
 * either play one or hand its local file path back to the calling activity. Both actions first
 * look up the record URL in SharedPreferences, where a cached local path is stored. If that file
 * is missing, a loading dialog runs getWav, which downloads into the cache directory, saves the
 * path under the URL key and then reports back. The static list is handed to the adapter by
 * reference, so getData refills it in place and notifies the adapter, 300 ms after initAction has
 * built the view.
 */
package com.solrinor.masterhlrecord.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.databinding.FragmentSelectCloudBinding;
import com.solrinor.masterhlrecord.ui.activity.AudioPlayerActivity;
import com.solrinor.masterhlrecord.ui.base.BaseFragment;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.TimeUtil;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SelectCloudFragment extends BaseFragment<FragmentSelectCloudBinding> {
    /**
     * Static and given to the adapter by reference: getData clears and refills this same instance
     * so the adapter sees the new rows. Assigning a new list here would leave the adapter holding
     * the old one.
     */
    public static List<MainRecord> list = new ArrayList<>();
    private CommonRecyclerAdapter<MainRecord> adapter;

    @Override
    public void onCreateView(Bundle savedInstanceState) {}

    @Override
    public void initAction() {
        adapter = new CommonRecyclerAdapter<MainRecord>(context, R.layout.item_record_file, list) {
            @Override
            public void convert(RecyclerHolder holder, MainRecord item, int position) {
                holder.setText(R.id.name, item.getName());
                // For types 5 and 8 the stored duration is divided by 1000 before "s" is added, so
                // 12000 shows as "12s". Every other type is shown exactly as stored.
                holder.setText(R.id.duration, (item.getType() == 5 || item.getType() == 8 ? item.getDuration() / 1000 : item.getDuration()) + "s");
                holder.setText(R.id.size, item.getSize());
                holder.setText(R.id.time, TimeUtil.getTimeAgo(item.getTime()));
                holder.setText(R.id.suffix, item.getSuffix());
                // The row layout is shared, but this screen only offers play and select, so the
                // edit panel and state view are hidden on every bind.
                holder.getView(R.id.edit_panel).setVisibility(View.GONE);
                holder.getView(R.id.state).setVisibility(View.GONE);
                holder.getView(R.id.play).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored value for the record URL is the local cached path (empty
                        // before the first download). With no file there, getWav downloads it.
                        if (!new File(SharedPreferencesUtil.getString(item.getUrl(), "")).exists()) {
                            // The dialog is passed into load, and each result branch dismisses it
                            // before either showing the failure toast or starting the player.
                            DialogAlert.show_loading(context, "正在下载中...", new DialogAlert.onDownLoadLoading() {
                                @Override
                                public void load(Dialog dialog) {
                                    getWav(getActivity(), item, new Mfloder_RecordFragment.onState() {
                                        @Override
                                        public void onDone(boolean success) {
                                            if (!success) {
                                                dialog.dismiss();
                                                DialogAlert.showToastTopFail("下载失败，请重试!");
                                            } else {
                                                dialog.dismiss();
                                                Audio audio = new Audio();
                                                audio.setName(item.getName());
                                                // On success getWav has stored the downloaded file's
                                                // absolute path under the URL key, so it is read
                                                // back from there.
                                                audio.setUrl(SharedPreferencesUtil.getString(item.getUrl(), ""));
                                                Intent intent = new Intent(context, AudioPlayerActivity.class);
                                                intent.putExtra("audio", new Gson().toJson(audio));
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            // The file is already cached, so the player opens at once. It gets the
                            // name and cached path as JSON in the "audio" extra.
                            Audio audio = new Audio();
                            audio.setName(item.getName());
                            audio.setUrl(SharedPreferencesUtil.getString(item.getUrl(), ""));
                            Intent intent = new Intent(context, AudioPlayerActivity.class);
                            intent.putExtra("audio", new Gson().toJson(audio));
                            startActivity(intent);
                        }

                    }
                });
                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On Android 11 (API R) and later, selecting a record needs all-files
                        // access. Without it a permission dialog is shown and no result is
                        // returned. The play button above does not make this check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            boolean isPermission = Environment.isExternalStorageManager();
                            if (!isPermission) {
                                DialogAlert.show_manage_permission(getActivity());
                                return;
                            }
                        }
                        if (!new File(SharedPreferencesUtil.getString(item.getUrl(), "")).exists()) {
                            DialogAlert.show_loading(context, "正在下载中...", new DialogAlert.onDownLoadLoading() {
                                @Override
                                public void load(Dialog dialog) {
                                    getWav(getActivity(), item, new Mfloder_RecordFragment.onState() {
                                        @Override
                                        public void onDone(boolean success) {
                                            if (!success) {
                                                dialog.dismiss();
                                                DialogAlert.showToastTopFail("下载失败，请重试!");
                                            } else {
                                                dialog.dismiss();
                                                // When the launching intent has the chooseaudio
                                                // action, the result code is 200 and
                                                // "audio_path_list" holds a one-element list.
                                                // Otherwise the result is RESULT_OK with a single
                                                // "path" extra. The null check comes first because
                                                // an intent may have no action.
                                                if (getActivity().getIntent().getAction() != null && getActivity().getIntent().getAction().equals("com.huawei.hms.audioeditor.chooseaudio")) {
                                                    ArrayList<String> pathList = new ArrayList<>();
                                                    pathList.add(SharedPreferencesUtil.getString(item.getUrl(), ""));
                                                    Intent intent = new Intent();
                                                    intent.putExtra("audio_path_list", pathList);
                                                    getActivity().setResult(200, intent);
                                                    getActivity().finish();
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("path", SharedPreferencesUtil.getString(item.getUrl(), ""));
                                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                                    getActivity().finish();
                                                }

                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            // The same two result shapes as in the download branch, used here when
                            // the cached file already exists.
                            if (getActivity().getIntent().getAction() != null && getActivity().getIntent().getAction().equals("com.huawei.hms.audioeditor.chooseaudio")) {
                                ArrayList<String> pathList = new ArrayList<>();
                                pathList.add(SharedPreferencesUtil.getString(item.getUrl(), ""));
                                Intent intent = new Intent();
                                intent.putExtra("audio_path_list", pathList);
                                getActivity().setResult(200, intent);
                                getActivity().finish();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("path", SharedPreferencesUtil.getString(item.getUrl(), ""));
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        }
                    }
                });
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        // The Handler is bound to the calling thread's Looper, so getData runs on that thread 300
        // ms later, after the adapter has been attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 300);

        // The overscroll bounce is only added below Android 12 (API S).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }

    }

    @Override
    public void initClick() {

    }

    /**
     * Reports through listener.onDone: true once the URL key maps to an existing cached file, and
     * false when the download fails. The record URL doubles as the SharedPreferences key and as
     * the source of the file name.
     */
    public static void getWav(Activity activity, MainRecord record, Mfloder_RecordFragment.onState listener) {
        // A stored path whose file has since been deleted is reset to empty, so the check below
        // starts a new download instead of returning a dead path.
        if (!SharedPreferencesUtil.getString(record.getUrl(), "").equals("")) {
            if (!new File(SharedPreferencesUtil.getString(record.getUrl(), "")).exists()) {
                SharedPreferencesUtil.putString(record.getUrl(), "");
            }
        }
        if (SharedPreferencesUtil.getString(record.getUrl(), "").equals("")) {
            HttpClient.downloadFile(record.getUrl(), FileUtil.getCacheDir(activity), record.getUrl().substring(record.getUrl().lastIndexOf("/")), new HttpCallback<File>() {

                @Override
                public void onFail(Exception e) {
                    // The listener is told first so the caller can dismiss its loading dialog. The
                    // alert is skipped when the activity is already destroyed, since a dialog
                    // cannot be shown on it.
                    listener.onDone(false);
                    if (!activity.isDestroyed()) {
                        DialogAlert.show_alert(activity, e.getMessage());
                    }
                }

                @Override
                public void onSuccess(File file) {
                    // This stored path is what the click handlers read back to play or return the
                    // file.
                    SharedPreferencesUtil.putString(record.getUrl(), file.getAbsolutePath());
                    listener.onDone(true);
                }
            });
        } else {
            // A valid cached path is already stored, so success is reported without any network
            // call.
            listener.onDone(true);
        }
    }

    /**
     * Copies the other fragment's records into the shared list and switches between the list and
     * the empty view. When the source is empty, only the visibility changes and the shared list is
     * left as it was.
     */
    private void getData() {
        List<MainRecord> mainRecords = Mfloder_RecordFragment.list;
        if (mainRecords.isEmpty()) {
            binding.nscroller.setVisibility(View.GONE);
            binding.emptyGroup.setVisibility(View.VISIBLE);
        } else {
            binding.nscroller.setVisibility(View.VISIBLE);
            binding.emptyGroup.setVisibility(View.GONE);
            list.clear();
            list.addAll(mainRecords);
            // Type 1 records are dropped only from this copy. Mfloder_RecordFragment.list itself
            // is unchanged.
            list.removeIf(record -> record.getType() == 1);
            adapter.notifyDataSetChanged();
        }

    }

}
