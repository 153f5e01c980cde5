/*
 * Shows the app's version screen and compares a remote version record with the installed package's
 * versionCode. initAction runs that check quietly and only reveals a badge. The update button runs
 * the same request and then either opens a dialog with the new version's changelog and download
 * link or says the app is current. The rate button opens this package's store listing through a
 * market: URI.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solrinor.masterhlrecord.bean.App;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.databinding.ActivityAppVersionBinding;
import com.solrinor.masterhlrecord.databinding.DialogUpdateAlertBinding;
import com.solrinor.masterhlrecord.executor.appVersion;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.util.BarUtils;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.Tool;

public class AppVersionActivity extends BaseActivity<ActivityAppVersionBinding> {
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
        BarUtils.transparentNavBar(mActivity);
    }


    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });

        binding.rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // A market: URI opens only if some store app handles it. When none does,
                    // startActivity throws ActivityNotFoundException, and the catch turns that
                    // into an alert.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Opens the store in its own task rather than on top of this activity's stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    DialogAlert.show_alert(context, "您的手机没有安装Android应用市场");
                }
            }
        });



    }

    @Override
    public void initAction() {
        binding.version.setText("2.9");
        // A background check: on success it only toggles the update badge, and a failure is only
        // logged.
        new appVersion(){

            @Override
            public void onSucceed(Response resp) {
                // resp.getData() is untyped, so it is turned back into JSON and parsed again with
                // Gson to get a typed App object.
                App appVersion=new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(resp.getData()), App.class);
                int installedVersionCode=Tool.getPackageVersionCode(context,"com.solrinor.masterhlrecord");
                // A value of -1 means the installed versionCode couldn't be read, so nothing is
                // shown.
                if(installedVersionCode==-1)return;
                // The server sends versionCode as a string. parseInt throws NumberFormatException
                // if it isn't numeric. For example, a server value of 30 against an installed 29
                // shows the badge, while 29 against 29 does not.
                if(Integer.parseInt(appVersion.getVersionCode())>installedVersionCode){
                    binding.hasUpdate.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFails(String msg) {
                Log.e("TAG", "onFails: "+msg );

            }
        }.execute();
    }



    /**
     * Sends the same request as initAction, but since the user asked for it, both results are
     * shown: an update dialog when a newer version exists, and an alert otherwise. A failed
     * request is only logged.
     */
    private void checkUpdate() {
        new appVersion(){

            @Override
            public void onSucceed(Response resp) {
                App appVersion=new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(resp.getData()), App.class);
                int installedVersionCode=Tool.getPackageVersionCode(context,"com.solrinor.masterhlrecord");
                if(installedVersionCode==-1)return;
                if(Integer.parseInt(appVersion.getVersionCode())>installedVersionCode){
                    Dialog  dialog=new Dialog(context);
                    DialogUpdateAlertBinding updateBinding= DialogUpdateAlertBinding.inflate(LayoutInflater.from(context));
                    // requestWindowFeature has to come before setContentView, or Android throws.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(updateBinding.getRoot());
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The root has layout params only after setContentView has attached it. The
                    // width is the screen width minus 90dp, so 1080px at 3x density gives 1080 −
                    // 270 = 810px.
                    ViewGroup.LayoutParams params=updateBinding.getRoot().getLayoutParams();
                    params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width=Tool.getScreenWidth(context)- Tool.dpToPx(context,90);
                    updateBinding.getRoot().setLayoutParams(params);
                    // Tapping outside the dialog does not close it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    updateBinding.tv1.setText("检测到最新版本:"+appVersion.getAppVersion());
                    // The changelog marks line breaks with a literal %n, which is replaced with
                    // real newlines for display.
                    updateBinding.msg.setText(appVersion.getAppLog().replaceAll("%n","\n"));
                    updateBinding.update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the download URL sent by the server with ACTION_VIEW in
                            // whatever app handles it.
                            Uri uri = Uri.parse(appVersion.getAppHttpUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);

                        }
                    });
                }else{
                    DialogAlert.show_alert(context,"当前已是最新版本");
                }





            }

            @Override
            public void onFails(String msg) {
                Log.e("TAG", "onFails: "+msg );

            }
        }.execute();
    }

}
