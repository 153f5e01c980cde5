/*
 * Shows a read-only preview of separated audio tracks. The launching Intent supplies a uid, a JSON
 * list of instrument keys, a JSON list of file names and a directory path, and initAction reveals
 * one of eleven fixed layout slots per file name. initViewList groups each slot's views into a
 * ViewPreview holder and must run before the loop that indexes viewlist. Each shown slot's player
 * is pointed at directory/name, and its label comes from the instrument key at the same index, so
 * the two JSON lists are read in parallel. Every slot's player is stopped when the activity is
 * destroyed.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.databinding.ActivitySeparationEPreviewBinding;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.widget.ApreviewSeparation;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SeparationEPreViewActivity extends BaseActivity<ActivitySeparationEPreviewBinding> {

    /**
     * Directory that holds the separated files; each slot's path is this value, then "/", then the
     * file name.
     */
    private String decompressPath;
    private String uid;
    /**
     * Eleven holders in slot order, filled by initViewList; the holder at index i serves entry i
     * of namelist.
     */
    private List<ViewPreview> viewlist = new ArrayList<>();
    /**
     * Instrument keys decoded from the "instrument" extra, parallel to namelist by index.
     */
    private List<String> instruments = new ArrayList<>();
    private List<String> namelist = new ArrayList<>();

    /**
     * Groups the three views of one slot so the setup loop can reach a slot by index instead of by
     * binding field name.
     */
    public class ViewPreview {
        private LinearLayout panel;
        private TextView item;

        private ApreviewSeparation preview;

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

        public ApreviewSeparation getPreview() {
            return preview;
        }

        public void setPreview(ApreviewSeparation preview) {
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
    }

    @Override
    public void initAction() {
        initViewList();
        uid = getIntent().getStringExtra("uid");
        // Gson decodes the JSON array text into a List<String>; the anonymous TypeToken subclass
        // keeps the generic element type, which a plain List.class would lose.
        instruments = new Gson().fromJson(getIntent().getStringExtra("instrument"), new TypeToken<List<String>>() {
        }.getType());
        namelist = new Gson().fromJson(getIntent().getStringExtra("namelist"), new TypeToken<List<String>>() {
        }.getType());
        decompressPath = getIntent().getStringExtra("decompressPath");
        // The over-scroll bounce is attached to the scroller only on releases before Android 12
        // (API 31).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroller);
        }

        // One pass per file name: with three names, slots 0 to 2 are made visible and slots 3 to
        // 10 keep their layout visibility. namelist may hold at most eleven entries and
        // instruments at least as many, because index i also reads viewlist and instruments.
        for (int i = 0; i < namelist.size(); i++) {
            // For example, decompressPath "/x/out" and name "a.wav" give "/x/out/a.wav".
            String url = decompressPath + "/" + namelist.get(i);
            ViewPreview viewPreview = viewlist.get(i);
            viewPreview.getPanel().setVisibility(View.VISIBLE);
            // setName is called on the object that setPath returns, so the file name is set in the
            // same chained statement as the path.
            viewPreview.getPreview().setPath(url).setName(namelist.get(i));
            viewPreview.getItem().setText(instrument(instruments.get(i)));
        }

    }

    /**
     * Maps a separation key to its display label with an exact, case-sensitive string switch. Any
     * other key returns an empty string, and a null key throws NullPointerException because a
     * String switch calls hashCode.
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
     * Wraps the numbered binding fields into holders; the order they are added in sets their
     * index, so holder k wraps panel k, preview k and item k, and the first holder uses the
     * unnumbered fields.
     */
    private void initViewList() {
        ViewPreview viewPreview1 = new ViewPreview();
        viewPreview1.setPanel(binding.panel);
        viewPreview1.setPreview(binding.preview);
        viewPreview1.setItem(binding.item);

        ViewPreview viewPreview2 = new ViewPreview();
        viewPreview2.setPanel(binding.panel2);
        viewPreview2.setPreview(binding.preview2);
        viewPreview2.setItem(binding.item2);

        ViewPreview viewPreview3 = new ViewPreview();
        viewPreview3.setPanel(binding.panel3);
        viewPreview3.setPreview(binding.preview3);
        viewPreview3.setItem(binding.item3);

        ViewPreview viewPreview4 = new ViewPreview();
        viewPreview4.setPanel(binding.panel4);
        viewPreview4.setPreview(binding.preview4);
        viewPreview4.setItem(binding.item4);

        ViewPreview viewPreview5 = new ViewPreview();
        viewPreview5.setPanel(binding.panel5);
        viewPreview5.setPreview(binding.preview5);
        viewPreview5.setItem(binding.item5);

        ViewPreview viewPreview6 = new ViewPreview();
        viewPreview6.setPanel(binding.panel6);
        viewPreview6.setPreview(binding.preview6);
        viewPreview6.setItem(binding.item6);

        ViewPreview viewPreview7 = new ViewPreview();
        viewPreview7.setPanel(binding.panel7);
        viewPreview7.setPreview(binding.preview7);
        viewPreview7.setItem(binding.item7);

        ViewPreview viewPreview8 = new ViewPreview();
        viewPreview8.setPanel(binding.panel8);
        viewPreview8.setPreview(binding.preview8);
        viewPreview8.setItem(binding.item8);

        ViewPreview viewPreview9 = new ViewPreview();
        viewPreview9.setPanel(binding.panel9);
        viewPreview9.setPreview(binding.preview9);
        viewPreview9.setItem(binding.item9);

        ViewPreview viewPreview10 = new ViewPreview();
        viewPreview10.setPanel(binding.panel10);
        viewPreview10.setPreview(binding.preview10);
        viewPreview10.setItem(binding.item10);

        ViewPreview viewPreview11 = new ViewPreview();
        viewPreview11.setPanel(binding.panel11);
        viewPreview11.setPreview(binding.preview11);
        viewPreview11.setItem(binding.item11);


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
