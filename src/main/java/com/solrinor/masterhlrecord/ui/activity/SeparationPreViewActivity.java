/*
 * Previews separated audio tracks and lets a signed-in user export them, either all at once by uid
 * through ExportSeparation or one file at a time through ExportSeparationone. initAction reads the
 * uid, two JSON lists and a directory from the Intent, then fills one of eleven fixed slots per
 * file name; initViewList must run first so viewlist holds those slots. Both export paths pass the
 * same gate: with no stored user a login prompt appears, user type "0" brings the VIP alert, and
 * otherwise a loading dialog runs the task. On success a RecordEvent is posted and a dialog
 * appears whose button closes this screen.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.databinding.ActivitySeparationPreviewBinding;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.mainrecord.ExportSeparation;
import com.solrinor.masterhlrecord.executor.mainrecord.ExportSeparationone;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Dialog;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.widget.Apreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

public class SeparationPreViewActivity extends BaseActivity<ActivitySeparationPreviewBinding> {

    /**
     * Directory that holds the separated files; each slot's path and upload file are built from
     * it.
     */
    private String decompressPath;
    private String uid;
    /**
     * Eleven holders in slot order from initViewList; the entry at index i serves file name i.
     */
    private List<ViewPreview> viewlist = new ArrayList<>();
    /**
     * Instrument keys decoded from the "instrument" extra, parallel to namelist by index.
     */
    private List<String> instruments = new ArrayList<>();
    private List<String> namelist = new ArrayList<>();

    /**
     * Bundles one slot's four views, including its own export button, so the setup loop can reach
     * them by index.
     */
    public class ViewPreview {
        private Button export;
        private LinearLayout panel;
        private TextView item;
        private Apreview preview;

        public Button getExport() {
            return export;
        }

        public void setExport(Button export) {
            this.export = export;
        }

        public LinearLayout getPanel() {
            return panel;
        }

        public void setPanel(LinearLayout panel) {
            this.panel = panel;
        }

        public TextView getItem() {
            return item;
        }

        public void setItem(TextView item) {
            this.item = item;
        }

        public Apreview getPreview() {
            return preview;
        }

        public void setPreview(Apreview preview) {
            this.preview = preview;
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Export-all button: the login and user-type checks come before the loading dialog, so no
        // export task starts for a guest or for a user of type "0".
        binding.export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check must come first because the else-if calls getUser() again and
                // reads its type.
                if (SharedPreferencesUtil.getUser() == null) {
                    DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.gologin(context);
                        }
                    });
                    return;
                } else if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                    DialogAlert.show_alert_vip(context);
                    return;
                }

                // The loading dialog is passed into load, so each callback below can dismiss that
                // same dialog when the task ends.
                DialogAlert.show_loading(context, "导出中~", new DialogAlert.onDownLoadLoading() {
                    @Override
                    public void load(Dialog dialog) {
                        // Exports by the uid from the Intent rather than by any single file path;
                        // execute starts the task, and the result arrives in onSucceed or onFails.
                        new ExportSeparation(uid) {
                            @Override
                            public void onSucceed(MainRecord msg) {
                                dialog.dismiss();
                                // Posts RecordEvent.getInstance(true) so that EventBus subscribers
                                // for this event can react to the finished export.
                                EventBus.getDefault().post(RecordEvent.getInstance(true));
                                DialogAlert.show_export(context, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closes the preview screen itself, not only the dialog.
                                        SeparationPreViewActivity.this.finish();
                                    }
                                });

                            }

                            @Override
                            public void onFails(String msg) {
                                dialog.dismiss();
                                // The task's failure text is appended after the fixed prefix, so
                                // the user sees the task's own reason.
                                DialogAlert.showToastTopFail("导出失败:" + msg);

                            }
                        }.execute();
                    }
                });

            }
        });
    }

    @Override
    public void initAction() {
        initViewList();
        uid = getIntent().getStringExtra("uid");
        // Gson decodes the JSON array text into a List<String>; the anonymous TypeToken subclass
        // keeps the generic element type.
        instruments = new Gson().fromJson(getIntent().getStringExtra("instrument"), new TypeToken<List<String>>() {
        }.getType());
        namelist = new Gson().fromJson(getIntent().getStringExtra("namelist"), new TypeToken<List<String>>() {
        }.getType());
        decompressPath = getIntent().getStringExtra("decompressPath");
        // Over-scroll bounce is added only below Android 12 (API 31).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroller);
        }

        // One pass per file name; slots past namelist.size() keep their layout visibility.
        // namelist may hold at most eleven entries and instruments at least as many, because index
        // i also reads viewlist and instruments.
        for (int i = 0; i < namelist.size(); i++) {
            // url is effectively final, so each export listener below captures its own slot's
            // path; for example, "/x/out" and "b.wav" give "/x/out/b.wav".
            String url = decompressPath + "/" + namelist.get(i);
            ViewPreview viewPreview = viewlist.get(i);
            viewPreview.getPanel().setVisibility(View.VISIBLE);
            viewPreview.getPreview().setPath(url);
            viewPreview.getItem().setText(instrument(instruments.get(i)));
            // Each visible slot gets its own export listener, bound to the url captured in this
            // iteration.
            viewPreview.getExport().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file is checked when the button is clicked, not during setup, because it
                    // may have been removed since the screen opened; a missing file stops the
                    // export before the login gate runs.
                    File f = new File(url);
                    if (!f.exists()) {
                        DialogAlert.show_alert(context, "文件已不存在,请重试!");
                        return;
                    }

                    // Same gate as the export-all button: the null check must come first because
                    // the else-if reads the user type.
                    if (SharedPreferencesUtil.getUser() == null) {
                        DialogAlert.show_alert_confirm(context, "您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tool.gologin(context);
                            }
                        });
                        return;
                    } else if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                        DialogAlert.show_alert_vip(context);
                        return;
                    }

                    DialogAlert.show_loading(context, "上传中~", new DialogAlert.onDownLoadLoading() {
                        @Override
                        public void load(Dialog dialog) {
                            // Uploads this one file under its own name, which is the last path
                            // segment, for example "b.wav".
                            new ExportSeparationone(f.getName(), f) {
                                @Override
                                public void onSucceed(MainRecord msg) {
                                    // The upload can finish after the user has left, so returning
                                    // on a destroyed activity keeps the callback from dismissing a
                                    // dialog or opening new ones on a finished screen.
                                    if (isDestroyed()) return;
                                    dialog.dismiss();
                                    EventBus.getDefault().post(RecordEvent.getInstance(true));
                                    DialogAlert.show_export(context, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SeparationPreViewActivity.this.finish();
                                        }
                                    });

                                }

                                @Override
                                public void onFails(String msg) {
                                    // The same destroyed-activity guard applies on failure, before
                                    // the dialog is dismissed.
                                    if (isDestroyed()) return;
                                    dialog.dismiss();
                                    // Only the exact message "size fail" opens show_cloud_buy; any
                                    // other message goes into the generic failure toast after the
                                    // prefix.
                                    if (msg.equals("size fail")) {
                                        DialogAlert.show_cloud_buy(context);
                                    } else {
                                        DialogAlert.showToastTopFail("导出失败:" + msg);
                                    }
                                }
                            }.execute();
                        }
                    });


                }
            });
        }
    }

    /**
     * Maps a separation key to its display label with an exact, case-sensitive string switch.
     * Unknown keys return an empty string, and a null key throws NullPointerException.
     */
    private String instrument(String name) {
        String label = "";
        switch (name) {
            case "vocals":
                label = "人声";
                break;
            case "accomp":
                label = "伴奏";
                break;
            case "leadbackacc":
                label = "带伴唱伴奏";
                break;
            case "leadvocals":
                label = "主唱人声";
                break;
            case "string":
                label = "弦音乐";
                break;
            case "piano":
                label = "钢琴";
                break;
            case "eguitar":
                label = "电吉他";
                break;
            case "brassstring":
                label = "管弦乐";
                break;
            case "drums":
                label = "鼓";
                break;
            case "aguitar":
                label = "木吉他";
                break;
            case "bass":
                label = "贝斯";
                break;

        }
        return label;
    }

    /**
     * Wraps the binding fields into holders in slot order. The first holder uses the unnumbered
     * panel, preview and item but export1, and holder k then uses panel k, preview k, item k and
     * export k.
     */
    private void initViewList() {
        ViewPreview viewPreview1 = new ViewPreview();
        viewPreview1.setPanel(binding.panel);
        viewPreview1.setPreview(binding.preview);
        viewPreview1.setItem(binding.item);
        viewPreview1.setExport(binding.export1);

        ViewPreview viewPreview2 = new ViewPreview();
        viewPreview2.setPanel(binding.panel2);
        viewPreview2.setPreview(binding.preview2);
        viewPreview2.setItem(binding.item2);
        viewPreview2.setExport(binding.export2);

        ViewPreview viewPreview3 = new ViewPreview();
        viewPreview3.setPanel(binding.panel3);
        viewPreview3.setPreview(binding.preview3);
        viewPreview3.setItem(binding.item3);
        viewPreview3.setExport(binding.export3);

        ViewPreview viewPreview4 = new ViewPreview();
        viewPreview4.setPanel(binding.panel4);
        viewPreview4.setPreview(binding.preview4);
        viewPreview4.setItem(binding.item4);
        viewPreview4.setExport(binding.export4);

        ViewPreview viewPreview5 = new ViewPreview();
        viewPreview5.setPanel(binding.panel5);
        viewPreview5.setPreview(binding.preview5);
        viewPreview5.setItem(binding.item5);
        viewPreview5.setExport(binding.export5);

        ViewPreview viewPreview6 = new ViewPreview();
        viewPreview6.setPanel(binding.panel6);
        viewPreview6.setPreview(binding.preview6);
        viewPreview6.setItem(binding.item6);
        viewPreview6.setExport(binding.export6);

        ViewPreview viewPreview7 = new ViewPreview();
        viewPreview7.setPanel(binding.panel7);
        viewPreview7.setPreview(binding.preview7);
        viewPreview7.setItem(binding.item7);
        viewPreview7.setExport(binding.export7);

        ViewPreview viewPreview8 = new ViewPreview();
        viewPreview8.setPanel(binding.panel8);
        viewPreview8.setPreview(binding.preview8);
        viewPreview8.setItem(binding.item8);
        viewPreview8.setExport(binding.export8);

        ViewPreview viewPreview9 = new ViewPreview();
        viewPreview9.setPanel(binding.panel9);
        viewPreview9.setPreview(binding.preview9);
        viewPreview9.setItem(binding.item9);
        viewPreview9.setExport(binding.export9);

        ViewPreview viewPreview10 = new ViewPreview();
        viewPreview10.setPanel(binding.panel10);
        viewPreview10.setPreview(binding.preview10);
        viewPreview10.setItem(binding.item10);
        viewPreview10.setExport(binding.export10);

        ViewPreview viewPreview11 = new ViewPreview();
        viewPreview11.setPanel(binding.panel11);
        viewPreview11.setPreview(binding.preview11);
        viewPreview11.setItem(binding.item11);
        viewPreview11.setExport(binding.export11);


        viewlist.add(viewPreview1);
        viewlist.add(viewPreview2);
        viewlist.add(viewPreview3);
        viewlist.add(viewPreview4);
        viewlist.add(viewPreview5);
        viewlist.add(viewPreview6);
        viewlist.add(viewPreview7);
        viewlist.add(viewPreview8);
        viewlist.add(viewPreview9);
        viewlist.add(viewPreview10);
        viewlist.add(viewPreview11);

    }

    @Override
    protected void onDestroy() {
        // Calls stopPlayer on all eleven preview widgets, including hidden slots that never got a
        // path, after the base class's own teardown.
        super.onDestroy();
        binding.preview.stopPlayer();
        binding.preview2.stopPlayer();
        binding.preview3.stopPlayer();
        binding.preview4.stopPlayer();
        binding.preview5.stopPlayer();
        binding.preview6.stopPlayer();
        binding.preview7.stopPlayer();
        binding.preview8.stopPlayer();
        binding.preview9.stopPlayer();
        binding.preview10.stopPlayer();
        binding.preview11.stopPlayer();

    }
}
