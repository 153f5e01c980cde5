/*
 * Offers one-tap sign-in through the JVerification SDK, with a way over to the SMS screen. The
 * login button needs the privacy checkbox, or a dialog that ticks it, before start shows the
 * spinner and calls JVerificationInterface.loginAuth. The content string it returns is kept as
 * token and sent through UserAuth; the screen closes on success and shows an alert on failure. The
 * sms button finishes this screen before opening LoginActivity.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.databinding.ActivityLoginAuthBinding;
import com.solrinor.masterhlrecord.executor.user.UserAuth;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.DialogAlert;

public class LoginAuthActivity extends BaseActivity<ActivityLoginAuthBinding> {

    private boolean AUTH_STATE = false;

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
        binding.sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing first takes this screen off the back stack, so pressing back in
                // LoginActivity does not come back here.
                finish();
                startActivity(LoginActivity.class);
            }
        });
        binding.privacyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state of the checkbox is the flag that the login button checks
                // before it calls start.
                if (!binding.checkbox.isSelected()){
                    binding.checkbox.setSelected(true);
                }else {
                    binding.checkbox.setSelected(false);
                }
            }
        });
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!binding.checkbox.isSelected()){
                    DialogAlert.show_read_privacy(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            binding.checkbox.setSelected(true);
                            start();
                        }
                    });
                }else {
                    start();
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

    private void start() {
        // The spinner is hidden again only in UserAuth's onSucceed and onFails callbacks.
        binding.loading.setVisibility(View.VISIBLE);
        // The operator's one-click token is checked by the server (UserAuth), which stores the user.
        JVerificationInterface.loginAuth(context, new VerifyListener() {
            @Override
            public void onResult(int code, String content) {
                // Whatever content the SDK returns is stored in token and forwarded. The code
                // argument is not examined in this callback.
                token = content;
                new UserAuth(token) {
                    @Override
                    public void onSucceed(Response bean) {
                        binding.loading.setVisibility(View.GONE);
                        DialogAlert.showToastTopSuccess("登陆成功");
                        finish();
                    }

                    @Override
                    public void onFails(String msg) {
                        binding.loading.setVisibility(View.GONE);
                        // Only "user ban" is turned into a local message. Any other text from the
                        // server is shown as it arrives.
                        DialogAlert.show_alert(context, msg.equals("user ban") ? "您已在黑名单!" : msg);
                    }
                }.execute();
            }
        });
    }

    /**
     * Holds the content from the latest loginAuth result, which is the value handed to UserAuth.
     */
    private String token;

    @Override
    public void initAction() {

    }
}
