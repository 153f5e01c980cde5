/*
 * Collects one recording path and any number of background paths, shows each with a preview
 * player, and hands them to the audio editor. Paths arrive in onActivityResult, routed by request
 * codes 100 and 101. The shared state is audioPath and the backs list, which the click handlers,
 * the row adapter and the ok button all read. Every preview is stopped before the editor opens and
 * again when the activity is destroyed.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.databinding.ActivityBackGroundGuideBinding;
import com.solrinor.masterhlrecord.databinding.ItemBackAudioBinding;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.HAudioEdit;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds background music to a recording: the recording comes from FileSelectActivity, each
 * background from BackgroundSelectActivity (both answer RESULT_OK with "path"), and "ok" opens the
 * audio editor with the recording as the first track and the backgrounds after it, as the
 * player's background tool does.
 */
public class BackGroundGuideActivity extends BaseActivity<ActivityBackGroundGuideBinding> {
    /**
     * Null means no recording is chosen: ok refuses to continue while it is null, and delAudio
     * sets it back to null.
     */
    private String audioPath;
    /**
     * The adapter renders this list directly, so every add or remove must be followed by
     * notifyDataSetChanged; nothing stops the same path from being added twice.
     */
    private List<String> backs = new ArrayList<>();
    /**
     * Assigned in initAction; onActivityResult uses it for code 101, so results are expected only
     * after initAction has run.
     */
    private CommonRecyclerAdapter<String> adapter;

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
        binding.selectAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 sends the picked path to the recording branch of
                // onActivityResult.
                startActivityForResult(new Intent(context, FileSelectActivity.class), 100);
            }
        });
        binding.delAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the choice, stops its preview and swaps the picker button back in, the
                // reverse of the code 100 branch.
                audioPath = null;
                binding.preview.stopPlayer();
                binding.audio.setVisibility(View.GONE);
                binding.selectAudio.setVisibility(View.VISIBLE);
            }
        });
        binding.selectBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 101 appends the picked path to backs instead of replacing anything.
                startActivityForResult(new Intent(context, BackgroundSelectActivity.class), 101);
            }
        });
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioPath == null) {
                    DialogAlert.show_alert(context, "请先选择录音!");
                    return;
                }
                if (backs.isEmpty()) {
                    DialogAlert.show_alert(context, "请选择背景音乐!");
                    return;
                }
                // Stops the recording preview and the visible background previews so none keep
                // playing behind the editor.
                stopPlayers();
                // The track name is the text after the last "/".
                ArrayList<AudioInfo> audioInfos = new ArrayList<>();
                // The recording is added first, and the backgrounds follow in list order, so list
                // order is track order.
                AudioInfo audioInfo = new AudioInfo(audioPath);
                audioInfo.setAudioName(audioPath.substring(audioPath.lastIndexOf("/") + 1));
                audioInfos.add(audioInfo);
                for (String path : backs) {
                    audioInfo = new AudioInfo(path);
                    audioInfo.setAudioName(path.substring(path.lastIndexOf("/") + 1));
                    audioInfos.add(audioInfo);
                }
                HAudioEdit.start(audioInfos, mActivity);
            }
        });
    }

    @Override
    public void initAction() {
        adapter = new CommonRecyclerAdapter<String>(context, R.layout.item_back_audio, backs) {
            @Override
            public void convert(RecyclerHolder holder, String path, int position) {
                // Binds the recycled row view; the delete listener captures this row's path, not
                // its position.
                ItemBackAudioBinding item = ItemBackAudioBinding.bind(holder.itemView);
                item.audioName.setText(path.substring(path.lastIndexOf("/") + 1));
                item.preview.setPath(path);
                item.delAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.preview.stopPlayer();
                        // remove(Object) drops the first equal string, so with a path added twice
                        // each click removes one copy.
                        backs.remove(path);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The name is the text after the last "/": "/sdcard/rec/a.mp3" gives "a.mp3", and a path
        // with no "/" gives -1 + 1 = 0, the whole string.
        String path = data.getStringExtra("path");
        if (requestCode == 100) {
            audioPath = path;
            binding.audioName.setText(path.substring(path.lastIndexOf("/") + 1));
            binding.preview.setPath(path);
            binding.audio.setVisibility(View.VISIBLE);
            binding.selectAudio.setVisibility(View.GONE);
        } else if (requestCode == 101) {
            backs.add(path);
            adapter.notifyDataSetChanged();
        }
    }

    private void stopPlayers() {
        binding.preview.stopPlayer();
        // Only the row views currently attached to the RecyclerView are visited and stopped.
        for (int i = 0; i < binding.recyclerView.getChildCount(); i++) {
            ItemBackAudioBinding.bind(binding.recyclerView.getChildAt(i)).preview.stopPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the players after the base teardown so no preview outlives the screen.
        stopPlayers();
    }
}
