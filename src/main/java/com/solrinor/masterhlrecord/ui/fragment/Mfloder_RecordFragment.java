/*
 * Shows the signed-in user's cloud records in a searchable list, and lets each row play, edit,
 * transcribe or preview its audio depending on the record's type. getData fills the static list
 * and a full copy in tempData. Search text rebuilds list from tempData, while the AudioPlayer
 * listener added in initClick and the row tap handler move the selected flag to follow the playing
 * or tapped record. SharedPreferencesUtil maps each record URL to the path of a downloaded local
 * copy: getWav, startPreviewHc, startPreviewSeparation and the type 1 edit button write that map,
 * and startEdit and the preview methods read it. A RecordEvent with reload set triggers getData
 * again.
 */
package com.solrinor.masterhlrecord.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.databinding.FragmentMfloderRecordBinding;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.mainrecord.RequestMainRecord;
import com.solrinor.masterhlrecord.service.AudioPlayer;
import com.solrinor.masterhlrecord.service.OnPlayerEventListener;
import com.solrinor.masterhlrecord.ui.activity.AudioHcEPreviewActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTextResultActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransferEPrewActivity;
import com.solrinor.masterhlrecord.ui.activity.SeparationEPreViewActivity;
import com.solrinor.masterhlrecord.ui.base.BaseFragment;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.HAudioEdit;
import com.solrinor.masterhlrecord.util.NoUiTask;
import com.solrinor.masterhlrecord.util.ScanFile;
import com.solrinor.masterhlrecord.util.TimeUtil;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.ZipUtil;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云空间
 */
public class Mfloder_RecordFragment extends BaseFragment<FragmentMfloderRecordBinding> {

    /**
     * Created in initAction. The player listener, the search watcher and getData all call
     * notifyDataSetChanged on it, so they rely on initAction having run first.
     */
    private CommonRecyclerAdapter<MainRecord> adapter;
    /**
     * The rows on screen. The adapter is built on this same list instance, so clearing and
     * refilling it and then notifying the adapter updates the view. Being static, it is shared by
     * every instance of this fragment class and outlives a single view.
     */
    public static List<MainRecord> list = new ArrayList<>();//录音列表
    /**
     * The record last picked by a tap or by the player's onChange. getData matches its uid to
     * restore the selection after a reload.
     */
    private MainRecord selectRecord;
    /**
     * Holds the listener added in initClick, so that onDestroyView can remove that exact instance
     * from the shared player.
     */
    private OnPlayerEventListener playerListener;

    /**
     * Runs the search as the user types. The clear button shows only while there is text.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String s = charSequence.toString();
            // The clear button is hidden for empty text and shown for anything else.
            binding.clearText.setVisibility(s.equals("") ? View.GONE : View.VISIBLE);
            // Filters on every change, including the change to "" made by the clear button. That
            // change restores the full list.
            searchResetData(s);

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Only logs the text; the filtering happens in onTextChanged.
            Log.i("beforeTextChanged", charSequence.toString());

        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Registers before any RecordEvent can arrive, so onGetMessage can reload the list.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initClick() {

        // Assigns playerListener in the same expression that registers it, so onDestroyView can
        // remove this listener. Each call to initClick adds one more listener.
        AudioPlayer.get().addOnPlayEventListener(playerListener = new OnPlayerEventListener() {
            @Override
            public void onChange(Audio music) {
                // Moves the selection to the row whose URL and uid both match the new audio. Rows
                // with the same URL but another uid keep their flag. For example, audio with url
                // a.mp3 and uid 7 selects the row with a.mp3 and 7, and clears the rows for b.mp3.
                for (MainRecord record : list) {
                    // Rows with no URL are skipped and keep their current flag.
                    if (record.getUrl() != null) {
                        if (music.getUrl().equals(record.getUrl())) {
                            if (music.getUid().equals(record.getUid())) {
                                list.get(list.indexOf(record)).setSelect(true);
                                selectRecord = record;
                            }
                        } else {
                            list.get(list.indexOf(record)).setSelect(false);
                        }
                    }
                }
                // Redraws every row, so the edit panel and the play and state icons follow the new
                // selection.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayerPause() {
                // A redraw lets convert read isPausing again and swap the state icon back to the
                // play icon.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPublish(int progress) {

            }

            @Override
            public void onBufferingUpdate(int percent) {

            }

            @Override
            public void onPlayerStart() {

            }

            @Override
            public void OnListUpdate() {
            }

            @Override
            public void prepareComplete() {

            }
        });
        // From here on, each edit of the search box reruns searchResetData.
        binding.search.addTextChangedListener(watcher);
        binding.clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting "" goes through the watcher, which hides this button and restores the
                // full list.
                binding.search.setText("");
            }
        });
    }

    /**
     * Rebuilds list from tempData. Empty text keeps every record. Otherwise a record is kept when
     * String.contains finds the text in its name, a case-sensitive match: "mee" keeps
     * "meeting.mp3" but not "Meeting.mp3". Records stay the same objects, so their selected flags
     * carry over.
     */
    public void searchResetData(String value) {
        // list is the adapter's data, so it is emptied before it is refilled.
        list.clear();
        if (value.equals("")) {
            list.addAll(tempData);
        } else {
            for (int i = 0; i < tempData.size(); i++) {
                if (tempData.get(i).getName().contains(value)) {
                    list.add(tempData.get(i));
                }
            }
        }
        // The row count may have changed, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initAction() {//录音列表

        // Each bind fills the item_record_file row from a MainRecord and attaches fresh click
        // handlers. The handlers capture that item, its Audio and its position.
        adapter = new CommonRecyclerAdapter<MainRecord>(context, R.layout.item_record_file, list) {
            @Override
            public void convert(RecyclerHolder holder, MainRecord item, final int position) {
                // The Audio passed to the player and to the more dialogs is built from the same
                // fields that getData uses, so isPlayingthis can compare it with the player's
                // current track.
                Audio audio = new Audio();
                audio.setName(item.getName());
                audio.setDuration(item.getDuration());
                audio.setUrl(item.getUrl());
                audio.setId(item.getSort());
                audio.setUid(item.getUid());

                File file = new File(item.getUrl());
                holder.setText(R.id.name, item.getName());
                // Shows the raw duration followed by "s". Types 5 and 8 later overwrite this with
                // the duration divided by 1000.
                holder.setText(R.id.duration, item.getDuration() + "s");
                holder.setText(R.id.size, item.getSize());
                holder.setText(R.id.time, TimeUtil.getTimeAgo(item.getTime()));
                // The suffix is whatever follows the last dot of the URL. "x/a.b.mp3" gives "mp3".
                // A URL with no dot gives the whole URL, because lastIndexOf returns -1 and
                // substring then starts at 0.
                holder.setText(R.id.suffix, item.getUrl().substring(item.getUrl().lastIndexOf(".") + 1));

                ImageView icon_one = holder.getView(R.id.one_icon);
                TextView text_one = holder.getView(R.id.one_text);
                ImageView icon_two = holder.getView(R.id.two_icon);
                TextView text_two = holder.getView(R.id.two_text);

                // The record's type decides the label and icon of button two and the handlers of
                // buttons one, two and three. A type outside 0 to 11 sets none of them.
                switch (item.getType()) {
                    case 0:
                        // A start value of 3 gets the text-colour icon and the label that starts a
                        // transcription. Any other value gets the play icon and the label for
                        // viewing text.
                        icon_two.setImageResource(item.getStart() == 3 ? R.drawable.ic_text_color : R.drawable.icon_play);
                        text_two.setText(item.getStart() == 3 ? "转文字" : "查看文字");
                        // The txt marker is shown only while start is below 3.
                        if (item.getStart() < 3) {
                            holder.getView(R.id.txt).setVisibility(View.VISIBLE);
                        }

                        // Button one makes sure a local copy exists through getWav and opens the
                        // editor only if that succeeded. The dialog closes either way.
                        holder.getView(R.id.one).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                    @Override
                                    public void load(Dialog dialog) {
                                        getWav(getActivity(), item, new onState() {
                                            @Override
                                            public void onDone(boolean success) {
                                                dialog.dismiss();
                                                if (success) {
                                                    startEdit(item);
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });

                        holder.getView(R.id.two).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // When start is 3, the record is uploaded for transcription.
                                // Otherwise, the transfer preview screen opens.
                                if (item.getStart() == 3) {
                                    transfer(item);
                                } else {
                                    startTransferPreview(item);
                                }
                            }
                        });

                        holder.getView(R.id.three).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Playback is paused before the more dialog appears.
                                if (AudioPlayer.get().isPlaying()) {
                                    AudioPlayer.get().pausePlayer();
                                }
                                DialogAlert.show_floder_cloud_more(getActivity(), audio);
                            }
                        });


                        break;
                    //分离
                    case 1:
                        // Type 1 keeps the play icon, and button two opens the separation preview
                        // instead of a text view.
                        icon_two.setImageResource(R.drawable.icon_play);
                        text_two.setText("查看");
                        // Button one downloads the archive if needed and hands its local path to
                        // separation_cut.
                        holder.getView(R.id.one).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                    @Override
                                    public void load(Dialog dialog) {
                                        // This download is cached under the URL like the other
                                        // types, but it is saved under a random UUID name in
                                        // FileUtil.getCache(). A later tap reuses the stored
                                        // path while its file is there.
                                        if (!new File(SharedPreferencesUtil.getString(item.getUrl(), "")).exists()) {
                                            // This name keeps the UUID's dashes, and
                                            // startPreviewSeparation strips them. Both store the
                                            // path under the same URL key, so whichever download
                                            // runs first supplies the file to the other.
                                            HttpClient.downloadFile(item.getUrl(), FileUtil.getCache(), UUID.randomUUID().toString(), new HttpCallback<File>() {
                                                @Override
                                                public void onSuccess(File file) {
                                                    // The dialog is closed before separation_cut is
                                                    // called, yet it is still passed in.
                                                    dialog.dismiss();
                                                    // Remembers the download, so later taps take the
                                                    // cached branch below.
                                                    SharedPreferencesUtil.putString(item.getUrl(), file.getAbsolutePath());
                                                    DialogAlert.separation_cut(getActivity(), dialog, item, file.getAbsolutePath());
                                                }

                                                @Override
                                                public void onFail(Exception e) {
                                                    dialog.dismiss();
                                                    DialogAlert.show_alert(context, e.getMessage());
                                                }
                                            });
                                        } else {
                                            // Cached path: the dialog closes and separation_cut
                                            // gets the stored path directly.
                                            dialog.dismiss();
                                            DialogAlert.separation_cut(getActivity(), dialog, item, SharedPreferencesUtil.getString(item.getUrl(), ""));
                                        }
                                    }
                                });
                            }
                        });
                        holder.getView(R.id.two).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // startPreviewSeparation closes this loading dialog itself, on
                                // success or failure.
                                DialogAlert.show_loading(context, "加载中~", new DialogAlert.onDownLoadLoading() {
                                    @Override
                                    public void load(Dialog dialog) {
                                        startPreviewSeparation(item, dialog);
                                    }
                                });
                            }
                        });
                        holder.getView(R.id.three).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (AudioPlayer.get().isPlaying()) {
                                    AudioPlayer.get().pausePlayer();
                                }
                                // Type 1 rows get the separation-specific more dialog; all other
                                // types use the cloud one.
                                DialogAlert.show_floder_separation_more(getActivity(), audio);
                            }
                        });
                        break;
                    // Types 3 and 10 always show the txt marker and the view-text label, whatever
                    // start is.
                    case 3:
                    case 10:
                        icon_two.setImageResource(R.drawable.icon_play);
                        text_two.setText("查看文字");
                        holder.getView(R.id.txt).setVisibility(View.VISIBLE);
                        holder.getView(R.id.one).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                    @Override
                                    public void load(Dialog dialog) {
                                        getWav(getActivity(), item, new onState() {
                                            @Override
                                            public void onDone(boolean success) {
                                                dialog.dismiss();
                                                if (success) {
                                                    startEdit(item);
                                                }
                                            }
                                        });
                                    }
                                });

                            }
                        });
                        holder.getView(R.id.two).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A start value of 3 uploads for transcription. Otherwise, the
                                // text result screen opens, which may first download through
                                // startResultPreview.
                                if (item.getStart() == 3) {
                                    transfer(item);
                                } else {
                                    startResultPreview(item);
                                }
                            }
                        });
                        holder.getView(R.id.three).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (AudioPlayer.get().isPlaying()) {
                                    AudioPlayer.get().pausePlayer();
                                }
                                DialogAlert.show_floder_cloud_more(getActivity(), audio);
                            }
                        });
                        break;
                    // Type 5 divides the duration by 1000 for display and opens its preview
                    // through startPreviewHc.
                    case 5:
                        icon_two.setImageResource(R.drawable.icon_play);
                        text_two.setText("查看");
                        // Replaces the text set above, so 45000 shows as "45s".
                        holder.setText(R.id.duration, item.getDuration() / 1000 + "s");
                        holder.getView(R.id.one).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                    @Override
                                    public void load(Dialog dialog) {
                                        getWav(getActivity(), item, new onState() {
                                            @Override
                                            public void onDone(boolean success) {
                                                dialog.dismiss();
                                                if (success) {
                                                    startEdit(item);
                                                }
                                            }
                                        });
                                    }
                                });

                            }
                        });
                        holder.getView(R.id.two).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // startPreviewHc closes this dialog once the file is ready or the
                                // download fails.
                                DialogAlert.show_loading(context, "正在缓存...", new DialogAlert.onDownLoadLoading() {
                                    @Override
                                    public void load(Dialog dialog) {
                                        startPreviewHc(item, dialog);
                                    }
                                });
                            }
                        });
                        holder.getView(R.id.three).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (AudioPlayer.get().isPlaying()) {
                                    AudioPlayer.get().pausePlayer();
                                }
                                DialogAlert.show_floder_cloud_more(getActivity(), audio);
                            }
                        });
                        break;
                    // Type 8 divides the duration like type 5, but button two always opens the
                    // transfer preview, whatever start is.
                    case 8:
                        icon_two.setImageResource(R.drawable.icon_play);
                        text_two.setText("查看");
                        holder.setText(R.id.duration, item.getDuration() / 1000 + "s");

                        holder.getView(R.id.one).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                    @Override
                                    public void load(Dialog dialog) {
                                        getWav(getActivity(), item, new onState() {
                                            @Override
                                            public void onDone(boolean success) {
                                                dialog.dismiss();
                                                if (success) {
                                                    startEdit(item);
                                                }
                                            }
                                        });
                                    }
                                });

                            }
                        });
                        // Unlike types 0, 2 and 4, no start check here: no upload is offered.
                        holder.getView(R.id.two).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startTransferPreview(item);
                            }
                        });

                        holder.getView(R.id.three).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (AudioPlayer.get().isPlaying()) {
                                    AudioPlayer.get().pausePlayer();
                                }
                                DialogAlert.show_floder_cloud_more(getActivity(), audio);
                            }
                        });
                        break;
                    // These types behave the same as type 0.
                    case 2:
                    case 4:
                    case 6:
                    case 7:
                    case 9:
                    case 11:
                        icon_two.setImageResource(item.getStart() == 3 ? R.drawable.ic_text_color : R.drawable.icon_play);
                        text_two.setText(item.getStart() == 3 ? "转文字" : "查看文字");
                        if (item.getStart() < 3) {
                            holder.getView(R.id.txt).setVisibility(View.VISIBLE);
                        }

                        holder.getView(R.id.one).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                    @Override
                                    public void load(Dialog dialog) {
                                        getWav(getActivity(), item, new onState() {
                                            @Override
                                            public void onDone(boolean success) {
                                                dialog.dismiss();
                                                if (success) {
                                                    startEdit(item);
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });

                        holder.getView(R.id.two).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (item.getStart() == 3) {
                                    transfer(item);
                                } else {
                                    startTransferPreview(item);
                                }
                            }
                        });

                        holder.getView(R.id.three).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (AudioPlayer.get().isPlaying()) {
                                    AudioPlayer.get().pausePlayer();
                                }
                                DialogAlert.show_floder_cloud_more(getActivity(), audio);
                            }
                        });

                        break;
                }
                // Only the selected row shows the edit panel. It shows the state icon instead of
                // the play icon only while the player holds this row's audio and is not paused. In
                // every other case the play icon shows.
                if (item.isSelect()) {
                    holder.getView(R.id.edit_panel).setVisibility(View.VISIBLE);
                    if (AudioPlayer.get().isPlayingthis(audio)) {
                        if (AudioPlayer.get().isPausing()) {
                            holder.getView(R.id.state).setVisibility(View.GONE);
                            holder.getView(R.id.play).setVisibility(View.VISIBLE);

                        } else {
                            holder.getView(R.id.state).setVisibility(View.VISIBLE);
                            holder.getView(R.id.play).setVisibility(View.GONE);
                        }
                    } else {
                        holder.getView(R.id.state).setVisibility(View.GONE);
                        holder.getView(R.id.play).setVisibility(View.VISIBLE);
                    }
                } else {
                    // Unselected rows always hide the panel and show the play icon.
                    holder.getView(R.id.edit_panel).setVisibility(View.GONE);
                    holder.getView(R.id.state).setVisibility(View.GONE);
                    holder.getView(R.id.play).setVisibility(View.VISIBLE);
                }
                // A first tap selects the row and starts or toggles playback. A tap on the row
                // that is already selected starts playback or a preview when nothing is playing,
                // and otherwise opens a page.
                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every flag is cleared before the tapped position is set, so this tap
                        // leaves one row selected.
                        if (!item.isSelect()) {//选中新的一项
                            for (MainRecord record : list) {
                                list.get(list.indexOf(record)).setSelect(false);
                            }
                            list.get(position).setSelect(true);
                            selectRecord = list.get(position);
                            adapter.notifyDataSetChanged();
                            // Anything else that is playing is paused, so only this row's audio
                            // can continue.
                            if (!AudioPlayer.get().isPlayingthis(audio))
                                AudioPlayer.get().pausePlayer();
                            // Type 1 is missing here, so a first tap on a separation row only
                            // selects it.
                            switch (item.getType()) {
                                case 0:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                    // If the player already holds this audio, the tap toggles play
                                    // and pause. Otherwise, the file is fetched through getWav and
                                    // then queued and played.
                                    if (AudioPlayer.get().isPlayingthis(audio)) {
                                        AudioPlayer.get().playPause();
                                    } else {
                                        DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                            @Override
                                            public void load(Dialog dialog) {
                                                getWav(getActivity(), item, new onState() {
                                                    @Override
                                                    public void onDone(boolean success) {
                                                        dialog.dismiss();
                                                        AudioPlayer.get().addAndPlay(audio);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                    break;
                            }

                        } else {//点击已选中项
                            // Nothing is playing: audio types download and play, while types 1 and
                            // 5 open their previews instead.
                            if (!AudioPlayer.get().isPlaying()) {
                                //准备播放
                                switch (item.getType()) {
                                    // Type 5 is left out of this list, unlike the first-tap list,
                                    // so a second tap on it opens the preview rather than playing.
                                    case 0:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                        DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                                            @Override
                                            public void load(Dialog dialog) {
                                                getWav(getActivity(), item, new onState() {
                                                    @Override
                                                    public void onDone(boolean success) {
                                                        dialog.dismiss();
                                                        AudioPlayer.get().addAndPlay(audio);
                                                    }
                                                });
                                            }
                                        });
                                        break;
                                    case 1:
                                        DialogAlert.show_loading(context, "加载中~", new DialogAlert.onDownLoadLoading() {
                                            @Override
                                            public void load(Dialog dialog) {
                                                startPreviewSeparation(item, dialog);
                                            }
                                        });
                                        break;
                                    case 5:
                                        DialogAlert.show_loading(context, "加载中~", new DialogAlert.onDownLoadLoading() {
                                            @Override
                                            public void load(Dialog dialog) {
                                                startPreviewHc(item, dialog);
                                            }
                                        });
                                        break;

                                }
                            } else {//正在播放
                                // Something is playing: most types send a local broadcast, type 8
                                // opens the transfer preview, and types 1 and 5 open their
                                // previews.
                                switch (item.getType()) {
                                    case 0:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 6:
                                    case 7:
                                    case 9:
                                    case 10:
                                    case 11:
                                        Intent intent = new Intent();
                                        // A receiver elsewhere must register for exactly this
                                        // action string for the broadcast to have any effect.
                                        intent.setAction("startToAudioPage");
                                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                        break;
                                    case 8:
                                        startTransferPreview(item);
                                        break;
                                    case 1:
                                        DialogAlert.show_loading(context, "加载中~", new DialogAlert.onDownLoadLoading() {
                                            @Override
                                            public void load(Dialog dialog) {
                                                startPreviewSeparation(item, dialog);
                                            }
                                        });
                                        break;
                                    case 5:
                                        DialogAlert.show_loading(context, "加载中~", new DialogAlert.onDownLoadLoading() {
                                            @Override
                                            public void load(Dialog dialog) {
                                                startPreviewHc(item, dialog);
                                            }
                                        });
                                        break;

                                }

                            }

                        }


                    }
                });


            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // The list does not take part in nested scrolling with a parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Loads after the adapter is attached, so the callback's notifyDataSetChanged reaches the
        // view.
        getData();
        // The overscroll decorator is added only below Android 12, where the platform has no
        // stretch effect of its own.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }

    /**
     * Opens the type 5 preview, downloading first when no cached file is there for the URL. The
     * file name comes from the last slash on, e.g. "/a.wav".
     */
    private void startPreviewHc(MainRecord item, Dialog dialog) {
        // The download is skipped when the stored path names an existing file.
        if (!new File(SharedPreferencesUtil.getString(item.getUrl(), "")).exists()) {
            // Saved in FileUtil.getCacheDir(context), under the URL's tail from the last slash on.
            HttpClient.downloadFile(item.getUrl(), FileUtil.getCacheDir(context), item.getUrl().substring(item.getUrl().lastIndexOf("/")), new HttpCallback<File>() {
                @Override
                public void onSuccess(File file) {
                    // Storing the path lets later previews, playback and editing reuse this file.
                    SharedPreferencesUtil.putString(item.getUrl(), file.getAbsolutePath());
                    goPreViewHc(dialog, item, file.getAbsolutePath());
                }

                @Override
                public void onFail(Exception e) {
                    dialog.dismiss();
                    DialogAlert.show_alert(context, e.getMessage());
                }
            });
        } else {
            goPreViewHc(dialog, item, SharedPreferencesUtil.getString(item.getUrl(), ""));
        }
    }

    /**
     * Closes the loading dialog, passes the file path to ScanFile.scanFIle, then opens the preview
     * screen.
     */
    private void goPreViewHc(Dialog dialog, MainRecord item, String absolutePath) {
        dialog.dismiss();
        ScanFile.scanFIle(context, absolutePath);
        Intent intent = new Intent(context, AudioHcEPreviewActivity.class);
        // The record goes as JSON under "record". Other screens here receive it under
        // "MainRecord".
        intent.putExtra("record", new Gson().toJson(item));
        startActivity(intent);
    }

    /**
     * Uploads a record for transcription. This requires a signed-in user and a supported suffix,
     * and the list is reloaded when the upload task reports back.
     */
    private void transfer(MainRecord item) {
        // With no user, a confirm dialog offers the login screen and nothing is uploaded.
        if (SharedPreferencesUtil.getUser() == null) {
            DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tool.gologin(context);
                }
            });
            return;
        }
        // The suffix passes if it contains mp3, wav, pcm or m4a. "wav" passes and "flac" is
        // rejected. This check uses getSuffix, not the suffix shown in the row.
        if (!item.getSuffix().contains("mp3") && !item.getSuffix().contains("wav") && !item.getSuffix().contains("pcm") && !item.getSuffix().contains("m4a")) {
            DialogAlert.showToastTopFail("该文件不支持转写，请转换格式重试!");
            return;
        }
        // The loading dialog hands itself to httpRecordTransfer. The click listener given to it
        // closes the dialog and refetches, so the row's new state appears.
        DialogAlert.show_loading(context, "正在上传中~", new DialogAlert.onDownLoadLoading() {
            @Override
            public void load(Dialog dialog) {
                NoUiTask.get().httpRecordTransfer(getActivity(), dialog, item.getUid(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        getData();
                    }
                });
            }
        });


    }


    /**
     * The full result of the last fetch, which searchResetData filters from. Unlike list, it
     * belongs to each instance.
     */
    public List<MainRecord> tempData=new ArrayList<>();

    /**
     * Fetches the record list and replaces list and tempData with the result. It then restores the
     * selection and tells the player which record is selected.
     */
    private void getData() {
        // Signed out: the list is hidden, the empty view shows, and no request is sent.
        if (SharedPreferencesUtil.getUser() == null) {//未登录
            binding.nscroller.setVisibility(View.GONE);
            binding.emptyGroup.setVisibility(View.VISIBLE);
            return;
        }
        new RequestMainRecord() {
            @Override
            public void onSucceed(List<MainRecord> mainRecordList) {
                // A non-empty result replaces both lists with the same records, so search starts
                // from the fresh data.
                if (!mainRecordList.isEmpty()) {
                    binding.nscroller.setVisibility(View.VISIBLE);
                    binding.emptyGroup.setVisibility(View.GONE);
                    list.clear();
                    tempData.clear();
                    list.addAll(mainRecordList);
                    tempData.addAll(mainRecordList);
                    // Index of the record reported to the player; it stays 0 unless a match is
                    // found below.
                    int selectIndex = 0;
                    // With no earlier selection, the first record is selected.
                    if (selectRecord == null) {
                        list.get(0).setSelect(true);
                    } else {
                        // Every row's flag is rewritten, and only the row whose uid matches
                        // selectRecord is set. If no uid matches, no row is selected, yet the
                        // player is still told about the first record.
                        for (MainRecord record : list) {//加载上次选中项
                            int i = list.indexOf(record);
                            boolean isSelect = false;
                            if (record.getUid().equals(selectRecord.getUid())) {
                                isSelect = true;
                                selectIndex = i;
                            }
                            list.get(i).setSelect(isSelect);
                        }
                    }

                    // The Audio built here mirrors the one convert builds, so the player can match
                    // it to a row.
                    MainRecord record = list.get(selectIndex);
                    Audio audio = new Audio();
                    audio.setName(record.getName());
                    audio.setDuration(record.getDuration());
                    audio.setUrl(record.getUrl());
                    audio.setId(record.getSort());
                    audio.setUid(record.getUid());
                    //通知播放器更新当前页面选中项
                    AudioPlayer.get().refreshIndex(audio);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty result shows the empty view. list and tempData keep their earlier
                    // contents.
                    binding.nscroller.setVisibility(View.GONE);
                    binding.emptyGroup.setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    @Override
    public void onDestroyView() {
        // The player outlives this view; its next view adds a listener of its own.
        AudioPlayer.get().removeOnPlayEventListener(playerListener);
        // The listener is removed before the parent tears the view down, since its callbacks touch
        // the adapter.
        super.onDestroyView();
    }

    /**
     * Reloads the list on a RecordEvent whose reload flag is true. It runs on the main thread because
     * getData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RecordEvent event) {
        // Events with reload false are ignored.
        if (event.reload) {
            getData();
        }
    }

    /**
     * Pauses playback, then opens the transfer preview with the record as JSON under "MainRecord".
     */
    public void startTransferPreview(MainRecord item) {
        AudioPlayer.get().pausePlayer();
        Intent intent = new Intent(context, AudioTransferEPrewActivity.class);
        intent.putExtra("MainRecord", new Gson().toJson(item));
        startActivity(intent);
    }


    /**
     * Opens the text result screen. With no cached local file, it runs getWav first and opens the
     * screen when getWav reports back, whether or not the download succeeded.
     */
    public void startResultPreview(MainRecord item) {
        // A stored path pointing at an existing file skips the download dialog.
        if (!new File(SharedPreferencesUtil.getString(item.getUrl(), "")).exists()) {
            DialogAlert.show_download_loading(context, new DialogAlert.onDownLoadLoading() {
                @Override
                public void load(Dialog dialog) {
                    getWav(getActivity(), item, new onState() {
                        @Override
                        public void onDone(boolean success) {
                            dialog.dismiss();
                            AudioPlayer.get().pausePlayer();
                            Intent intent = new Intent(context, AudioTextResultActivity.class);
                            intent.putExtra("MainRecord", new Gson().toJson(item));
                            startActivity(intent);
                        }
                    });
                }
            });
        } else {
            AudioPlayer.get().pausePlayer();
            Intent intent = new Intent(context, AudioTextResultActivity.class);
            intent.putExtra("MainRecord", new Gson().toJson(item));
            startActivity(intent);
        }
    }

    /**
     * Opens the audio editor on the local copy of a record. It does nothing when only the remote
     * URL is known.
     */
    public void startEdit(MainRecord item) {
        String mPathName = "";
        // With no stored path, the record URL itself is used as the path.
        if (SharedPreferencesUtil.getString(item.getUrl(), "").equals("")) {
            mPathName = item.getUrl();
        } else {
            mPathName = SharedPreferencesUtil.getString(item.getUrl(), "");
        }
        // A path that still starts with "http" means no local copy exists, so the editor is not
        // opened.
        if (mPathName.startsWith("http")) {
            return;
        }
        // Playback stops before the editor takes over.
        AudioPlayer.get().pausePlayer();
        ArrayList<AudioInfo> audioInfos = new ArrayList<>();
        // The editor gets a single AudioInfo, named after the record.
        AudioInfo audioInfo = new AudioInfo(mPathName);
        audioInfo.setAudioName(item.getName());
        audioInfos.add(audioInfo);
        HAudioEdit.start(audioInfos, getActivity());
    }

    /**
     * Callback for getWav. success is true when a local copy is available.
     */
    public interface onState {
        void onDone(boolean success);
    }

    /**
     * Makes sure a local copy of the record exists and reports through complete. A cached path
     * reports true at once, in the caller's thread. Otherwise, the file is downloaded and the
     * result reported when the download ends. Being static, it uses only the given activity.
     */
    public static void getWav(Activity activity, MainRecord item, onState complete) {
        // A stored path whose file has been deleted is reset to "", so the download below runs
        // again.
        if (!SharedPreferencesUtil.getString(item.getUrl(), "").equals("")) {
            if (!new File(SharedPreferencesUtil.getString(item.getUrl(), "")).exists()) {
                SharedPreferencesUtil.putString(item.getUrl(), "");
            }
        }
        if (SharedPreferencesUtil.getString(item.getUrl(), "").equals("")) {
            // The file is named after the URL's last slash onward, in the same directory and under
            // the same name that startPreviewHc uses.
            HttpClient.downloadFile(item.getUrl(), FileUtil.getCacheDir(activity), item.getUrl().substring(item.getUrl().lastIndexOf("/")), new HttpCallback<File>() {
                @Override
                public void onSuccess(File file) {
                    SharedPreferencesUtil.putString(item.getUrl(), file.getAbsolutePath());
                    // The stored path is written before the callback, so the callback can read it,
                    // as startEdit does.
                    complete.onDone(true);
                }

                @Override
                public void onFail(Exception e) {
                    // The callback runs first, so the caller can close its dialog. The alert shows
                    // only while the activity is still alive.
                    complete.onDone(false);
                    if (!activity.isDestroyed()) {
                        DialogAlert.show_alert(activity, e.getMessage());
                    }
                }
            });
        } else {
            // A cached copy is reported without any download.
            complete.onDone(true);
        }
    }


    /**
     * Fetches the separation archive when no cached file is there, naming it with a UUID with its
     * dashes removed, then unpacks and previews it. On failure, the dialog closes and an alert shows
     * unless the fragment has left its activity or the activity is destroyed.
     */
    private void startPreviewSeparation(MainRecord item, Dialog dialog) {
        if (!new File(SharedPreferencesUtil.getString(item.getUrl(), "")).exists()) {
            HttpClient.downloadFile(item.getUrl(), FileUtil.getCache(), UUID.randomUUID().toString().replace("-", ""), new HttpCallback<File>() {
                @Override
                public void onSuccess(File file) {
                    SharedPreferencesUtil.putString(item.getUrl(), file.getAbsolutePath());
                    // Unpacks and previews using the record's uid, instrument, namelist and name.
                    goPreViewSeparation(dialog, item.getUid(), file.getAbsolutePath(), item.getInstrument(), item.getNamelist(), item.getName());
                }

                @Override
                public void onFail(Exception e) {
                    dialog.dismiss();
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        DialogAlert.show_alert(context, e.getMessage());
                    }
                }
            });
        } else {
            goPreViewSeparation(dialog, item.getUid(), SharedPreferencesUtil.getString(item.getUrl(), ""), item.getInstrument(), item.getNamelist(), item.getName());
        }

    }

    /**
     * Unpacks the archive at url into the cache directory once, then opens the separation preview
     * on the unpacked folder. It closes dialog on every path.
     */
    public void goPreViewSeparation(Dialog dialog, String uid, String url, String instrument, String namelist, String name) {
        // The folder name is the record name up to its first dot. "song.v2.zip" gives "song", and
        // a name with no dot is used whole.
        String[] nameParts = name.split("\\.");
        // The expected folder is the cache directory string followed directly by that name.
        String dPath = FileUtil.getCacheDir(context) + nameParts[0];
        // An existing folder is reused, so an archive is unpacked only the first time.
        if (!new File(dPath).exists()) {
            try {
                // A failed unpack closes the dialog and says so; no preview opens.
                ZipUtil.decompress(url, FileUtil.getCacheDir(context));
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                DialogAlert.show_alert(context, "解压失败!");
                return;
            }
        }
        // Closed only after a successful unpack, or when the folder was already there.
        dialog.dismiss();
        Intent intent = new Intent(context, SeparationEPreViewActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("instrument", instrument);
        // The preview screen receives the folder path, not the archive path.
        intent.putExtra("decompressPath", dPath);
        intent.putExtra("namelist", namelist);
        startActivity(intent);
    }
}
