/*
 * Places a call through a bound relay number and follows it until it ends. initAction asks the
 * server to bind the user's phone to the target number, dials the returned secret number, then
 * polls the bind every 3 s for up to 20 s until a call id appears. recording then polls the call
 * every 2.5 s for up to an hour until it reports state 2. Meanwhile a Timer animates dots after
 * the status text, clear() is the shared failure path, and onDestroy cancels all three timers.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.BindHistory;
import com.solrinor.masterhlrecord.bean.CallTask;
import com.solrinor.masterhlrecord.databinding.ActivityTransitionCallBinding;
import com.solrinor.masterhlrecord.executor.call.CallBind;
import com.solrinor.masterhlrecord.executor.call.CallClearBind;
import com.solrinor.masterhlrecord.executor.call.CallGetBind;
import com.solrinor.masterhlrecord.executor.call.CallGetCall;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.DialogAlert;

import java.util.Timer;
import java.util.TimerTask;

public class TransitionCallActivity extends BaseActivity<ActivityTransitionCallBinding> {

    /**
     * Runs the dot animation on its own thread; cancelled once a call id arrives, on failure, or
     * when the screen closes.
     */
    private Timer timer;
    /**
     * Polls the call once a call id is known; stays null until recording runs, hence the null
     * check in onDestroy.
     */
    private CountDownTimer callTimmer;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {

    }
    /**
     * Polls the bind for a call id after dialling; stays null until the bind succeeds, so every
     * cancel checks for null first.
     */
    private CountDownTimer countDownTimer;
    @Override
    public void initAction() {
        // Both numbers come from intent extras; the relay label is later overwritten with the
        // secret number the server returns.
        final String relyNumber = getIntent().getStringExtra("rely");
        String targetNumber = getIntent().getStringExtra("target");
        binding.rely.setText(relyNumber);
        binding.target.setText(targetNumber);
        // Binds the logged-in user's phone to the target; the answer carries the secret number to
        // dial and the uid used by the bind poll.
        new CallBind(SharedPreferencesUtil.getUser().getPhone(), targetNumber) {

            @Override
            public void onSucceed(final BindHistory response) {
                // A bind that answers after the user left starts no call.
                if (isDestroyed()) return;
                binding.progress.setVisibility(View.GONE);
                binding.rely.setVisibility(View.VISIBLE);
                binding.rely.setText(response.getSecertNo());
                try {
                    // ACTION_CALL dials at once; without the call permission startActivity throws
                    // SecurityException, which the catch turns into clear().
                    Intent mIntent = new Intent(Intent.ACTION_CALL);
                    mIntent.setData(Uri.parse("tel:" + response.getSecertNo()));
                    startActivity(mIntent);

                    // CountDownTimer ticks right after start and then about every 3000 ms until
                    // 20000 ms pass, so roughly seven polls run before onFinish makes a last
                    // check.
                    countDownTimer = new CountDownTimer(20000, 3000) {
                        @Override
                        public void onTick(long l) {
                            new CallGetBind(response.getUid()) {
                                @Override
                                public void onFails(String msg) {
                                    // Any failed poll in this window abandons the attempt, even if
                                    // earlier ticks succeeded.
                                    clear();
                                }

                                @Override
                                public void onSucceed(BindHistory bind_result) {
                                    // A non-empty call id means the transfer was answered:
                                    // recording takes over and the bind poll stops. A null or
                                    // empty id just waits for the next tick.
                                    if (bind_result.getCallid() != null && !bind_result.getCallid().equals("")) {
                                        recording(bind_result);
                                        countDownTimer.cancel();
                                    }
                                }
                            }.execute();
                        }

                        @Override
                        public void onFinish() {
                            // After 20 s this is the final check; a null or empty call id here
                            // fails the attempt instead of waiting.
                            new CallGetBind(response.getUid()) {
                                @Override
                                public void onFails(String msg) {
                                    clear();
                                }

                                @Override
                                public void onSucceed(BindHistory bind_result) {
                                    if (bind_result.getCallid() == null) {
                                        clear();
                                    } else {
                                        if (bind_result.getCallid().equals("")) {
                                            clear();
                                        } else {
                                            recording(bind_result);
                                        }
                                    }
                                }
                            }.execute();
                        }
                    };
                    countDownTimer.start();
                } catch (SecurityException e) {
                    e.printStackTrace();
                    clear();
                }
            }


            @Override
            public void onFails(String msg) {
                // A "call bill" failure stops the dots and any bind poll and offers a purchase
                // dialog whose button closes the screen. Every other message goes through clear,
                // which also drops the bind.
                if (msg.equals("call bill")){
                    timer.cancel();
                    if (countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                    DialogAlert.show_call_buy(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }else {
                    clear();
                }
            }
        }.execute();


        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs off the main thread, so the view is only touched inside
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String text = binding.msg.getText().toString();
                        // Each known status text moves to the next one with one more dot, and
                        // three dots wrap back to none. Any other text, such as the in-call status
                        // set by recording, matches no case and stays unchanged.
                        switch (text) {
                            case "正在转接":
                                binding.msg.setText("正在转接·");
                                break;
                            case "正在转接·":
                                binding.msg.setText("正在转接··");
                                break;
                            case "正在转接··":
                                binding.msg.setText("正在转接···");
                                break;
                            case "正在转接···":
                                binding.msg.setText("正在转接");
                                break;
                        }
                    }
                });
            }
        };
        // First step after 900 ms, then every 900 ms, so a full cycle of four states takes 3.6 s.
        timer.scheduleAtFixedRate(timerTask, 900, 900);

    }

    /**
     * Shared failure path: stops the dots and the bind poll, shows a retry toast, asks the server
     * to drop the bind and closes the screen.
     */
    private void clear() {
        timer.cancel();
        if (countDownTimer!=null) {
            countDownTimer.cancel();
        }
        Toast.makeText(context, "呼叫失败,请重新发起!", Toast.LENGTH_SHORT).show();
        new CallClearBind() {

        }.execute();
        finish();
    }

    /**
     * Switches the screen to the in-call state and polls the call by its call id until it reports
     * that the call ended.
     */
    public void recording(BindHistory mResult){
        // The bind poll can answer after the screen is gone; no views are touched then.
        if (isDestroyed()) return;
        timer.cancel();
        binding.msg.setText("通话中···");
        binding.tips.setText("通话结束后，录音文件\n将在3分钟内生成并自动保存到文件夹记录，请耐心等待。");
        binding.tips.setTextColor(getResources().getColor(R.color.colorTextTitle));
        binding.parent.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_500)));
        // Polls for up to 3600000 ms (one hour) every 2500 ms. Call state 2 is treated as ended,
        // and a duration of 0 as never connected.
        callTimmer = new CountDownTimer(3600000, 2500) {
            @Override
            public void onTick(long l) {
                new CallGetCall(mResult.getCallid()) {
                    @Override
                    public void onFails(String msg) {
                        Log.e("TAG", "onFails: " + msg);
                        // On "call bill", users of type "0" are sent to VipActivity and all others
                        // to PhoneBillActivity, once: the polling stops.
                        if (msg.equals("call bill")){
                            callTimmer.cancel();
                            // User type "0" is the only value compared here; any other type,
                            // including a different string, goes to the bill screen with its tip
                            // shown.
                            if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                                Intent intent = new Intent(TransitionCallActivity.this.context, VipActivity.class);
                                TransitionCallActivity.this.startActivity(intent);
                            }else{
                                Intent intent = new Intent(TransitionCallActivity.this.context, PhoneBillActivity.class);
                                intent.putExtra("showTip",true);
                                startActivity(intent);
                            }
                        }else {
                            DialogAlert.showToastTopFail(msg);
                        }
                    }

                    @Override
                    public void onSucceed(CallTask call_result) {
                        if (isDestroyed()) return;
                        Log.e("TAG", "onSucceed: " + new Gson().toJson(call_result));
                        // Ended with duration 0: a not-connected toast, RESULT_OK and an immediate
                        // finish. Ended with a longer call: polling stops and a dialog about the
                        // recording file is shown, and its button finishes the screen.
                        if (call_result.getCall_state() == 2) {
                            if (call_result.getDuration() == 0){
                                Toast.makeText(TransitionCallActivity.this, "通话未接通", Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                                callTimmer.cancel();
                                finish();
                                return;
                            }
                            setResult(RESULT_OK);
                            callTimmer.cancel();
                            DialogAlert.show_alert(context, "录音文件将在3分钟\n内生成并自动保存到文件夹记录", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });
                        }
                    }
                }.execute();
            }

            @Override
            public void onFinish() {
                // Last check after the hour. Failures are ignored here, so the screen stays open
                // unless this check reports state 2.
                new CallGetCall(mResult.getCallid()) {

                    @Override
                    public void onFails(String msg) {

                    }

                    @Override
                    public void onSucceed(CallTask call_result) {
                        if (call_result.getCall_state() == 2) {
                            if (call_result.getDuration() == 0){
                                Toast.makeText(TransitionCallActivity.this, "通话未接通", Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                                finish();
                                return;
                            }
                            setResult(RESULT_OK);
                            callTimmer.cancel();
                            // Unlike onTick, this path confirms a finished recording with a toast
                            // instead of a dialog and closes at once.
                            Toast.makeText(TransitionCallActivity.this, "已完成录音", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }.execute();
            }
        };
        callTimmer.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen stops the dots, the bind poll and the call poll.
        timer.cancel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (callTimmer != null) {
            callTimmer.cancel();
        }
        super.onDestroy();
    }
}
