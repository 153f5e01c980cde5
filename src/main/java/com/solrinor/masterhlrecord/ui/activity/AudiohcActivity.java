/*
 * Lets a logged-in user turn text into speech and lists that user's earlier results. The done
 * button checks login and a non-empty text and builds a cache file name from the time. It then
 * hands the text, the checked voice's label and the three slider values to NoUiTask.httpHc. The
 * callback maps the result's URL to that local path in the preferences, reloads the list and plays
 * the file. Tapping a list item looks up the same mapping in startPreview, downloading and storing
 * the file when it is missing. Every playback goes through play, which opens AudioPlayerActivity.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.bean.hc;
import com.solrinor.masterhlrecord.databinding.ActivityAudiohcBinding;
import com.solrinor.masterhlrecord.executor.tts.DeleteSpeech;
import com.solrinor.masterhlrecord.executor.tts.RequestSpeech;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.NoUiTask;
import com.solrinor.masterhlrecord.util.TimeUtil;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Text to speech: a text, a voice and its speed, volume and pitch go to NoUiTask.httpHc, which
 * saves the speech to a local file and offers to open it when done. Below, the user's earlier
 * results (text/getSpeech), each with a sheet to delete it.
 */
public class AudiohcActivity extends BaseActivity<ActivityAudiohcBinding> {
    /**
     * The adapter's backing list; getData clears and refills it in place, so the adapter keeps the
     * same reference.
     */
    private List<hc> list = new ArrayList<>();
    private CommonRecyclerAdapter<hc> adapter;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen opens without login; the synthesis itself needs it.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                }
                String text = binding.text.getText().toString().trim();
                if (text.isEmpty()) {
                    DialogAlert.show_alert(context, "请输入要合成的文字!");
                    return;
                }
                // The voice sent is the visible label of the checked button, not its id.
                RadioButton speaker = binding.getRoot().findViewById(binding.speaker.getCheckedRadioButtonId());
                String speakerName = speaker.getText().toString();
                // The name carries the current time in ms, so successive syntheses write to
                // different files.
                String outPath = FileUtil.getCache() + "语音合成" + System.currentTimeMillis() + ".wav";
                Tool.hideSoftKeyboard(mActivity);
                // The slider positions go as decimal strings.
                NoUiTask.get().httpHc(mActivity, text, speakerName, binding.speed.getProgress() + "", binding.volume.getProgress() + "",
                        binding.pitch.getProgress() + "", outPath, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The task-done dialog hands over the hc as the tag; its audio is
                                // already at outPath.
                                hc speech = (hc) v.getTag();
                                // Mapping the result's URL to this path lets startPreview play it
                                // later without a download.
                                SharedPreferencesUtil.putString(speech.getUrl(), outPath);
                                getData();
                                play(outPath);
                            }
                        });
            }
        });
    }

    @Override
    public void initAction() {
        adapter = new CommonRecyclerAdapter<hc>(context, R.layout.item_audiotransfer, list) {
            @Override
            public void convert(RecyclerHolder holder, hc item, int position) {
                holder.setText(R.id.name, item.getName());
                // The duration in ms is truncated to whole seconds, e.g. 4500 shows as "4s".
                holder.setText(R.id.duration, item.getDuration() / 1000 + "s");
                holder.setText(R.id.time, TimeUtil.getTimeAgo(item.getTime()));
                TextView status = holder.getView(R.id.status);
                // Only state 0 counts as success; any other value shows as failed, and tapping it
                // shows the error dialog instead of playing.
                if (item.getState() == 0) {
                    status.setTextColor(getResources().getColor(R.color.colorTextOne));
                    status.setText("成功");
                } else {
                    status.setTextColor(getResources().getColor(R.color.red_200));
                    status.setText("失败");
                }
                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState() != 0) {
                            DialogAlert.show_hc_error(context);
                            return;
                        }
                        startPreview(item);
                    }
                });
                holder.getView(R.id.more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet confirms the delete and then leaves the request to us.
                        DialogAlert.show_speech_more(mActivity, item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The list is reloaded only after a successful delete; on failure
                                // it stays as it is.
                                new DeleteSpeech(item.getUid()) {
                                    @Override
                                    public void onSucceed(String s) {
                                        DialogAlert.showToastTopSuccess("删除成功!");
                                        getData();
                                    }

                                    @Override
                                    public void onFails(String msg) {
                                        DialogAlert.showToastTopFail("删除失败:" + msg);
                                    }
                                }.execute();
                            }
                        });
                    }
                });
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Without a user, no list is requested and the empty view shows.
        if (SharedPreferencesUtil.getUser() != null) {
            getData();
        } else {
            binding.emptyGroup.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        new RequestSpeech() {
            @Override
            public void onSucceed(List<hc> data) {
                if (isDestroyed()) {
                    return;
                }
                // A successful reply replaces all items; a failed one keeps the old items and only
                // updates the empty view.
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
                binding.emptyGroup.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFails(String msg) {
                if (isDestroyed()) {
                    return;
                }
                binding.emptyGroup.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }.execute();
    }

    /**
     * Plays a result from its local copy, downloading it first when the preferences hold none.
     */
    private void startPreview(hc item) {
        String path = SharedPreferencesUtil.getString(item.getUrl(), "");
        // A stored path is used only while its file still exists; otherwise the result is
        // downloaded again.
        if (!path.equals("") && new File(path).exists()) {
            play(path);
            return;
        }
        DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
            @Override
            public void load(Dialog dialog) {
                // The file name is the URL's tail from the last "/", slash included, e.g.
                // "a/b.wav" gives "/b.wav".
                HttpClient.downloadFile(item.getUrl(), FileUtil.getCacheDir(context), item.getUrl().substring(item.getUrl().lastIndexOf("/")), new HttpCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        dialog.dismiss();
                        // Storing the path means the next tap plays the file without downloading
                        // it.
                        SharedPreferencesUtil.putString(item.getUrl(), file.getAbsolutePath());
                        play(file.getAbsolutePath());
                    }

                    @Override
                    public void onFail(Exception e) {
                        dialog.dismiss();
                        DialogAlert.show_alert(context, "下载失败,请检查网络!");
                    }
                });
            }
        });
    }

    private void play(String path) {
        // Download and synthesis callbacks can arrive after the screen is gone; then no player is
        // started.
        if (isDestroyed()) {
            return;
        }
        Audio audio = new Audio();
        audio.setUrl(path);
        audio.setName(new File(path).getName());
        Intent intent = new Intent(context, AudioPlayerActivity.class);
        // The player gets the local path as the Audio's url and the file name as its name,
        // serialized to JSON.
        intent.putExtra("audio", new Gson().toJson(audio));
        startActivity(intent);
    }
}
