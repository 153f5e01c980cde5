/*
 * Shows the user's membership payment history as a list. initClick wires the close button and
 * starts the VipRecordHistory request. On success the returned records are stored and bound to a
 * RecyclerView through an adapter that fills one row per record. initAction does nothing.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.adapter.CommonRecyclerAdapter;
import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.masterhlrecord.bean.VipRecord;
import com.solrinor.masterhlrecord.databinding.ActivityVipHistoryBinding;
import com.solrinor.masterhlrecord.executor.user.VipRecordHistory;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VipHistoryActivity extends BaseActivity<ActivityVipHistoryBinding> {

    /**
     * Starts empty and is replaced by the list the server returns.
     */
    private List<VipRecord> vipRecordList = new ArrayList<>();

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImageBottom();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(view -> finish());
        getVipRecords();
    }

    @Override
    public void initAction() {
    }
    private void getVipRecords(){
        new VipRecordHistory(){
            @Override
            public void onSucceed(List<VipRecord> vipRecordList) {
                VipHistoryActivity.this.vipRecordList = vipRecordList;
                // The adapter and layout manager are set only when the request succeeds; on
                // failure the RecyclerView gets neither.
                CommonRecyclerAdapter<VipRecord> adapter = new CommonRecyclerAdapter<VipRecord>(VipHistoryActivity.this, R.layout.item_vip_history, vipRecordList) {
                    @Override
                    public void convert(RecyclerHolder holder, VipRecord item, int position) {
                        holder.setText(R.id.subject, item.getSubject());
                        // Type 0 is a single payment whose label depends on way 0, 1 or 2, each
                        // naming a channel plus the amount. For example, way 1 with num 30 yields
                        // that channel's label followed by "30" and the currency suffix. Any other
                        // way leaves payway unset, and any nonzero type gets the automatic
                        // deduction label.
                        if (item.getType()==0){
                            if (item.getWay() == 0) {
                                holder.setText(R.id.payway, "支付宝支付" + item.getNum() + "元");
                            } else if (item.getWay() == 1) {
                                holder.setText(R.id.payway, "微信支付" + item.getNum() + "元");
                            } else if (item.getWay() == 2) {
                                holder.setText(R.id.payway, "苹果支付" + item.getNum() + "元");
                            }
                        }else{
                            holder.setText(R.id.payway,"支付宝自动代扣" + item.getNum() + "元");
                        }

                        holder.setText(R.id.time, item.getTime());
                        // The amount is also shown on its own, without a label.
                        holder.setText(R.id.numstr, String.valueOf(item.getNum()));
                    }
                };
                binding.vipHistory.setAdapter(adapter);
                binding.vipHistory.setLayoutManager(new LinearLayoutManager(VipHistoryActivity.this));
            }

            @Override
            public void onFails(String msg) {
                // Failure handling is left to VipRecordHistory's own onFails.
                super.onFails(msg);
            }
        }.execute();
    }
}
