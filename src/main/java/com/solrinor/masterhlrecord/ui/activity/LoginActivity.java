/*
 * Runs the phone-number and SMS-code sign-in screen. The send button checks the number, starts a
 * 60-second TimeCount that locks and relabels the button, and requests a code through UserSendSms;
 * if the request fails, the button is reset at once. The login button needs the privacy checkbox
 * ticked, or offers a dialog that ticks it and carries on, before tosmslogin checks the number
 * again and submits the number and code through UserLogin. The timeCount field is built in
 * initAction, and the send handler and onDestroy both rely on it already existing.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import com.bytedance.applog.game.GameReportHelper;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.databinding.ActivityLoginBinding;
import com.solrinor.masterhlrecord.executor.user.UserLogin;
import com.solrinor.masterhlrecord.executor.user.UserSendSms;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.Activate;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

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
        binding.checkPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox's selected state is the agreement flag read by the login button;
                // tapping the privacy row flips it.
                if (!binding.checkbox.isSelected()){
                    binding.checkbox.setSelected(true);
                }else {
                    binding.checkbox.setSelected(false);
                }
            }
        });
        binding.sendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check comes before the format check so that a blank field gets its own
                // prompt rather than the "incorrect number" one.
                if (binding.username.getText().toString().equals("")){
                    DialogAlert.show_alert(context,"请输入您的手机号!");
                    return;
                }
                if (!Tool.isMobiles(binding.username.getText().toString())){
                    DialogAlert.show_alert(context,"请输入正确的手机号!");
                    return;
                }
                // The countdown starts before the request answers, so its first onTick makes
                // sendsms unclickable while the code is in flight.
                timeCount.start();
                binding.loading.setVisibility(View.VISIBLE);
                new UserSendSms(binding.username.getText().toString()) {
                    @Override
                    public void onSucceed(Response result) {
                        binding.loading.setVisibility(View.GONE);
                        DialogAlert.showToastTopSuccess("已发送!");
                    }
                    @Override
                    public void onFails(String err) {
                        binding.loading.setVisibility(View.GONE);
                        DialogAlert.showToastTopFail(err);
                        // Calling onFinish directly restores the label, colour and clickability
                        // right away, and cancel stops the pending ticks, which would otherwise
                        // lock the button again.
                        timeCount.onFinish();
                        timeCount.cancel();
                    }
                }.execute();
            }
        });
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The original login view v is passed through the dialog's listener so that
                // accepting the privacy terms continues the same login attempt.
                if (!binding.checkbox.isSelected()){
                    DialogAlert.show_read_privacy(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            binding.checkbox.setSelected(true);
                            tosmslogin(v);
                        }
                    });
                }else {
                    tosmslogin(v);
                }

            }
        });
        binding.userprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(userprivacyActivity.class);
            }
        });
        binding.appprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(appprivacyActivity.class);
            }
        });
    }

    /**
     * Repeats the number checks because login can be tapped without sending a code first. The code
     * in binding.sms is not checked here and is sent exactly as typed. Login is disabled for the
     * length of the request so it cannot be sent twice. Only onFails enables it again, because
     * success closes the screen.
     */
    private void tosmslogin(View v) {
        if (binding.username.getText().toString().equals("")){
            DialogAlert.show_alert(context,"请输入您的手机号!");
            return;
        }
        if (!Tool.isMobiles(binding.username.getText().toString())){
            DialogAlert.show_alert(context,"请输入正确的手机号!");
            return;
        }
        binding.login.setEnabled(false);
        binding.loading.setVisibility(View.VISIBLE);
        new UserLogin(binding.username.getText().toString(),binding.sms.getText().toString()) {
            @Override
            public void onSucceed(Response result) {
                binding.loading.setVisibility(View.GONE);
                // A successful login also triggers Activate().register and an applog register
                // event, which run before the toast.
                new Activate().register();
                GameReportHelper.onEventRegister("register", true);
                DialogAlert.showToastTopSuccess("登陆成功");
                // Closing waits one second so the success toast stays visible. The isDestroyed
                // check skips finish if the screen was already closed during that wait, for
                // example through the close button.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LoginActivity.this.isDestroyed()) return;
                        LoginActivity.this.finish();
                    }
                }, 1000);
            }
            @Override
            public void onFails(String err) {
                binding.loading.setVisibility(View.GONE);
                binding.login.setEnabled(true);
                // Known server error strings are mapped to local messages. Any other error text is
                // shown as received.
                if (err.equals("authcode error")){
                    DialogAlert.show_alert(context,"验证码错误!");
                    return;
                }
                if (err.equals("user ban")){
                    DialogAlert.show_alert(context,"您已在黑名单!");
                    return;
                }
                if (err.equals("user no exit")){
                    DialogAlert.show_alert(context,"用户不存在!");
                    return;
                }
                DialogAlert.show_alert(context,err);
            }
        }.execute();
    }

    /**
     * Shared between the send handler, its failure callback and onDestroy. It is null until
     * initAction runs.
     */
    private TimeCount timeCount;
    @Override
    public void initAction() {
        // Runs 60,000 ms in 1,000 ms steps. onTick divides by 1000 and drops the remainder, so
        // 42,500 ms left shows as "42s".
        timeCount = new TimeCount(60000, 1000);
    }

    /**
     * Drives the send button's cooldown. Ticks lock the button and show the seconds left. onFinish
     * unlocks it, both when the timer ends and when the send request fails.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.sendsms.setClickable(false);
            binding.sendsms.setText(millisUntilFinished / 1000 + "s");
            binding.sendsms.setTextColor(getResources().getColor(android.R.color.darker_gray));

        }

        @Override
        public void onFinish() {
            binding.sendsms.setClickable(true);
            binding.sendsms.setText("重新获取");
            binding.sendsms.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any ticks that would otherwise keep updating the binding after the
        // screen is gone.
        timeCount.cancel();
        super.onDestroy();
    }
}
