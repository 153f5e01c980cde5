/*
 * Hosts the app's four-tab pager (record, files, tool, mine) and runs startup: it builds the
 * pages, shows a privacy prompt when no consent flag is stored, slides the splash away, and only
 * then checks for updates, scans local audio and handles the launch intent. An incoming VIEW or
 * SEND intent takes one of two paths. If it carries a token, it is a shared record, which is
 * fetched, downloaded, previewed and then imported. Otherwise it is a local file or content
 * stream, which is resolved to a filesystem path (copied into the external cache when needed) and
 * imported. The pager holds the tab state; setCurrentItem only repaints the bottom bar and pauses
 * playback, and it is reached through the page-change listener. Permission results lead back to
 * starting a recording or to the file scan, depending on the request code, and preferences hold
 * consent, download paths keyed by URL and two one-time remote lookups.
 */
package com.solrinor.masterhlrecord.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.SharedPreferencesUtil;
import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.HlRecordApplication;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.App;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.bean.Response;
import com.solrinor.masterhlrecord.bean.Share;
import com.solrinor.masterhlrecord.databinding.ActivityMainBinding;
import com.solrinor.masterhlrecord.databinding.DialogUpdateAlertBinding;
import com.solrinor.masterhlrecord.event.FileBackEvent;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.appVersion;
import com.solrinor.masterhlrecord.executor.mainrecord.AddImport;
import com.solrinor.masterhlrecord.executor.share.GetShare;
import com.solrinor.masterhlrecord.service.AudioPlayer;
import com.solrinor.masterhlrecord.ui.base.BaseActivity;
import com.solrinor.masterhlrecord.ui.fragment.MfloderFragment;
import com.solrinor.masterhlrecord.ui.fragment.Mfloder_RecordFragment;
import com.solrinor.masterhlrecord.ui.fragment.MmineFragment;
import com.solrinor.masterhlrecord.ui.fragment.MrecordFragment;
import com.solrinor.masterhlrecord.ui.fragment.MtoolFragment;
import com.solrinor.masterhlrecord.util.Activate;
import com.solrinor.masterhlrecord.util.AudioSearcher;
import com.solrinor.masterhlrecord.util.DialogAlert;
import com.solrinor.masterhlrecord.util.FileUtil;
import com.solrinor.masterhlrecord.util.IPAddress;
import com.solrinor.masterhlrecord.util.Tool;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;
import com.solrinor.masterhlrecord.widget.Playcontrol.PlaycontrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Pages and the bottom bar share one index order, 0 record, 1 files, 2 tool, 3 mine, and the nav
 * clicks, initAction and setCurrentItem all rely on it.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private MrecordFragment mrecordFragment;
    /**
     * Kept as a field because imports reach into its inner pager and back handling asks it for the
     * play control.
     */
    private MfloderFragment mfloderFragment;
    /**
     * Holds the MtoolFragment placed at page 2 of the pager.
     */
    private MtoolFragment mdiscoverFragment;
    private MmineFragment mmineFragment;

    public MainActivity() {
    }

    /**
     * Starts the audio scan early only when write storage permission is already held; otherwise it
     * returns, and the scan waits for initFloder or a permission result.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImageBottom();
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        AudioSearcher.get().init(this);
    }

    @Override
    public void initClick() {
        // Every page change, whether from a swipe or from the nav cells below moving the pager,
        // arrives at onPageSelected, which keeps the bottom bar highlight in step with the visible
        // page.
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Each nav cell only moves the pager to its index; the highlight is left to the listener
        // above.
        binding.navCliRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(0);
            }
        });
        binding.navCliFloder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(1);
            }
        });
        binding.navCliTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(2);
            }
        });
        binding.navCliMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(3);
            }
        });
    }

    /**
     * Asks the server for the latest version and, when the necessary flag is set and the remote
     * version code is higher than the installed one, shows a dialog whose button opens the
     * download address in a viewer.
     */
    public void checkUpdate() {
        new appVersion() {
            @Override
            public void onSucceed(Response result) {
                // Round-trips the untyped data through JSON so Gson can map it onto the App
                // fields.
                App appVersion = new Gson().fromJson(new Gson().toJson(result.getData()), App.class);
                // A missing or "0" necessary flag means no prompt at all, whatever the remote
                // version is.
                if (appVersion.getNecessary() == null) {
                    return;
                }
                if (appVersion.getNecessary().equals("0")) {
                    return;
                }
                int code = Tool.getPackageVersionCode(context, "com.solrinor.masterhlrecord");
                // A -1 result ends the check without any comparison.
                if (code == -1) {
                    return;
                }
                // The remote code is parsed and compared as an int: remote "12" against installed
                // 11 shows the dialog, while against installed 12 it does not.
                if (Integer.parseInt(appVersion.getVersionCode()) > code) {
                    //弹出窗口
                    Dialog dialog = new Dialog(context);
                    DialogUpdateAlertBinding binding = DialogUpdateAlertBinding.inflate(LayoutInflater.from(context));
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(binding.getRoot());
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
                    //设置高度
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // The width is the screen width less 90dp converted to pixels, leaving a
                    // margin on both sides.
                    params.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
                    binding.getRoot().setLayoutParams(params);
                    // Touches outside do not close the dialog, and the update button below leaves
                    // it open as well.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    binding.tv1.setText("检测到最新版本:" + appVersion.getAppVersion());
                    // The server text marks line breaks with a literal %n, which is turned into
                    // real newlines here.
                    binding.msg.setText(appVersion.getAppLog().replaceAll("%n", "\n"));
                    binding.update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri uri = Uri.parse(appVersion.getAppHttpUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFails(String message) {
                // A failed update check is only logged, and the user sees nothing.
                Log.e("TAG", "onFails: " + message);
            }
        }.execute();

    }


    /**
     * Initializes the verification SDK in debug mode, then pre-fetches a login token with a 5000
     * ms timeout. The pre-login runs once init reports back, whatever its code, and both results
     * are only logged.
     */
    public void initJVerification() {
        JVerificationInterface.setDebugMode(true);
        JVerificationInterface.init(context, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                Log.e("MyApp", "[init] code = " + code + " result = " + result);
                JVerificationInterface.preLogin(context, 5000, new PreLoginListener() {
                    @Override
                    public void onResult(int code, String token) {
                        Log.d("TAG", "[" + code + "]message=" + token);
                    }
                });
            }
        });
    }

    /**
     * Runs the local audio scan and posts FileBackEvent to subscribers. Without write storage
     * permission it does nothing, and the same two steps are repeated later on a permission
     * result.
     */
    public void initFloder() {
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        AudioSearcher.get().init(this);
        EventBus.getDefault().post(FileBackEvent.getInstance(true));
    }

    @Override
    public void initAction() {
        // The fragments must exist before they are added. Their insertion order fixes the page
        // indices used by the nav clicks and setCurrentItem.
        initFragment();
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(mrecordFragment, "录音");
        mSectionsPagerAdapter.addFragment(mfloderFragment, "文件");
        mSectionsPagerAdapter.addFragment(mdiscoverFragment, "发现");
        mSectionsPagerAdapter.addFragment(mmineFragment, "我的");
        binding.viewpager.setAdapter(mSectionsPagerAdapter);
        // A limit of 3 with four pages keeps every page alive, so mfloderFragment.binding can be
        // reached whichever tab is showing.
        binding.viewpager.setOffscreenPageLimit(3);
        // Paints the bottom bar for page 0 at startup.
        setCurrentItem(0);
        // Posted to the root so it runs after the current setup returns, when the splash has a
        // measured width to slide off by.
        binding.root.post(new Runnable() {
            @Override
            public void run() {
                // While the privacy flag is false (its default), the SDK and tracing setup is held
                // back until the dialog's click callback runs.
                if (!SharedPreferencesUtil.getBoolean("privacy", false)) {
                    //显示隐私政策
                    DialogAlert.show_privacy(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Consent path: verification, tracing and AppLog start only inside the
                            // click callback, before the splash slides away.
                            initJVerification();
                            HlRecordApplication.get().startTrace();
                            AppLog.init(HlRecordApplication.get(), HlRecordApplication.get().initDouyin(), MainActivity.this);
                            //1.5秒后执行 800毫秒完成的 启动页动画
                            binding.splash.animate().translationX(-binding.splash.getWidth()).setStartDelay(1500).setDuration(800).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The update check, the scan and intent handling all wait for
                                    // the animation to end, so their dialogs open after the splash
                                    // has finished.
                                    checkUpdate();
                                    initFloder();
                                    // GONE takes the off-screen splash out of layout and touch
                                    // handling.
                                    binding.splash.setVisibility(View.GONE);
                                    if (getIntent() != null) {
                                        // Only the launch intent is handled here; later intents
                                        // arrive in onNewIntent, which reads only the currentItem
                                        // extra.
                                        handleIntent(getIntent());
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).setInterpolator(new OvershootInterpolator()).start();
                        }
                    });
                } else {
                    // Consent already stored: only the verification SDK starts here, and the same
                    // slide and post-splash steps follow.
                    initJVerification();
                    binding.splash.animate().translationX(-binding.splash.getWidth()).setStartDelay(1500).setDuration(800).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            checkUpdate();
                            initFloder();
                            binding.splash.setVisibility(View.GONE);
                            if (getIntent() != null) {
                                handleIntent(getIntent());
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).setInterpolator(new OvershootInterpolator()).start();
                }
            }
        });
        // Runs off the main thread. The lookup is one-shot per stored value: an empty value
        // triggers it, any server reply stores something non-empty, and only a request failure
        // leaves it empty, so it is retried on the next launch.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (SharedPreferencesUtil.getString("Baidu", "").equals("")) {
                    HashMap<String, Object> maps = new HashMap<>();
                    maps.put("ip", IPAddress.GetNetIp(1));
                    // Build.MODEL is URL-encoded because it may contain spaces; for example, "AB
                    // 12" becomes "AB+12".
                    maps.put("model", URLEncoder.encode(Build.MODEL));
                    HttpClient.HttpGet("https://api.recorder-service.example/baidu/getByip" + Tool.getParamsStr(maps), Response.class, new HttpCallback<Response>() {
                        @Override
                        public void onFail(Exception e) {
                            Log.e("TAG", "onFail: Baidu " + e.getMessage());
                        }

                        @Override
                        public void onSuccess(Response response) {
                            Log.e("TAG", "onSuccess: " + new Gson().toJson(response));
                            // A non-zero code stores a placeholder so the request is not repeated.
                            // Success stores the data as JSON and runs activation once.
                            if (response.getCode() != 0) {
                                SharedPreferencesUtil.putString("Baidu", "aaa");
                            } else {
                                SharedPreferencesUtil.putString("Baidu", new Gson().toJson(response.getData()));
                                new Activate().activate();
                            }
                        }
                    });
                } else {
                    Log.e("TAG", "onCreate: Baidu " + SharedPreferencesUtil.getString("Baidu", ""));
                }
            }
        }).start();
        // Same one-shot pattern as the thread above, under its own key, except that success stores
        // the data through toString and then calls dyActivate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (SharedPreferencesUtil.getString("DouYin", "").equals("")) {
                    HashMap<String, Object> maps = new HashMap<>();
                    maps.put("ip", IPAddress.GetNetIp(1));
                    maps.put("model", URLEncoder.encode(Build.MODEL));
                    HttpClient.HttpGet("https://api.recorder-service.example/dy/getByIp" + Tool.getParamsStr(maps), Response.class, new HttpCallback<Response>() {
                        @Override
                        public void onFail(Exception e) {
                            Log.e("TAG", "onFail: DouYin DY_GET_BY_IP " + e.getMessage());
                        }

                        @Override
                        public void onSuccess(Response response) {
                            Log.e("TAG", "onSuccess: DouYin DY_GET_BY_IP " + new Gson().toJson(response));
                            if (response.getCode() != 0) {
                                SharedPreferencesUtil.putString("DouYin", "aaa");
                            } else {
                                SharedPreferencesUtil.putString("DouYin", response.getData().toString());
                                new Activate().dyActivate();
                            }
                        }
                    });
                } else {
                    Log.e("TAG", "onCreate: " + SharedPreferencesUtil.getString("DouYin", ""));
                }
            }
        }).start();
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();

        // Only VIEW and SEND are acted on; any other action returns without doing anything.
        if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND.equals(action)) {
            Uri uri = intent.getData();
            // A SEND share carries the file in EXTRA_STREAM, not in the data.
            if (uri == null && Intent.ACTION_SEND.equals(action)) {
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
            if (uri == null) {
                return;
            }
            // A non-empty token query parameter marks a shared record from the server. That branch
            // returns at its end, so it never falls through to the local-file import.
            String token = uri.getQueryParameter("token");
            if (token != null && !token.equals("")) {
                DialogAlert.show_loading(context, "加载分享中...", new DialogAlert.onDownLoadLoading() {
                    @Override
                    public void load(com.solrinor.masterhlrecord.util.Dialog dialog) {
                        new GetShare(token) {
                            @Override
                            public void onFails(String message) {
                                dialog.dismiss();
                                DialogAlert.show_alert(context, "加载失败,请重试!");
                            }

                            @Override
                            public void onSucceed(Share result) {
                                // getWav downloads the file once and caches its local path under
                                // the share URL, so the preview and the import below read that
                                // path back from preferences.
                                getWav(MainActivity.this, result.getShare_url(), new Mfloder_RecordFragment.onState() {
                                    @Override
                                    public void onDone(boolean success) {
                                        dialog.dismiss();
                                        if (!success) {
                                            DialogAlert.show_alert(context, "加载失败,请重试!");
                                            return;
                                        }
                                        // The preview's click callback starts the import of the
                                        // downloaded copy; closing the preview without that click
                                        // imports nothing.
                                        DialogAlert.show_share_preview(MainActivity.this, SharedPreferencesUtil.getString(result.getShare_url(), ""), result.getUsername(), result.getFile_name(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogAlert.show_loading(MainActivity.this, "上传中...", new DialogAlert.onDownLoadLoading() {
                                                    @Override
                                                    public void load(com.solrinor.masterhlrecord.util.Dialog dialogLoading) {
                                                        File file = new File(SharedPreferencesUtil.getString(result.getShare_url(), ""));
                                                        // Imports the cached download under its own file
                                                        // name. On success the files tab and its first inner
                                                        // page are shown, so the new record is visible.
                                                        new AddImport(file.getName(), file) {
                                                            @Override
                                                            public void onSucceed(MainRecord mainRecord) {
                                                                // Each loading dialog is dismissed in both
                                                                // callbacks; a path that skipped this would leave
                                                                // the spinner on screen.
                                                                dialogLoading.dismiss();
                                                                EventBus.getDefault().post(RecordEvent.getInstance(true));
                                                                binding.viewpager.setCurrentItem(1);
                                                                mfloderFragment.binding.viewpager.setCurrentItem(0);
                                                            }

                                                            @Override
                                                            public void onFails(String msg) {
                                                                dialogLoading.dismiss();
                                                                DialogAlert.show_alert(MainActivity.this, "导入失败");
                                                            }
                                                        }.execute();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        }.execute();
                    }
                });
                return;
            }
            // Content URIs may be copied into the cache here, so this call can do file IO before
            // any dialog appears.
            String filePath = getFileFromUri(context, uri);
            // No path: the shared stream could not be read or copied.
            if (TextUtils.isEmpty(filePath)) {
                DialogAlert.show_alert(context, "导入失败!");
                return;
            }
            File file = new File(filePath);
            // A path taken from a file URI or from the DATA column may name a file that no longer
            // exists, so this is checked before the import starts.
            if (!file.exists()) {
                DialogAlert.show_alert_confirm(context, "导入失败!", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                return;
            }
            DialogAlert.show_loading(context, "导入中...", new DialogAlert.onDownLoadLoading() {
                @Override
                public void load(com.solrinor.masterhlrecord.util.Dialog dialog) {
                    // Same import and tab switch as the shared-record path, but here the file
                    // comes straight from the resolved path.
                    new AddImport(file.getName(), file) {
                        @Override
                        public void onSucceed(MainRecord mainRecord) {
                            dialog.dismiss();
                            EventBus.getDefault().post(RecordEvent.getInstance(true));
                            binding.viewpager.setCurrentItem(1);
                            mfloderFragment.binding.viewpager.setCurrentItem(0);
                        }

                        @Override
                        public void onFails(String msg) {
                            dialog.dismiss();
                            DialogAlert.show_alert_confirm(context, "导入失败", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    }.execute();
                }
            });
        }
    }

    /**
     * Resolves a remote file to a local copy and reports the outcome through mState. The local
     * path is cached in preferences with the URL itself as the key, so repeat calls skip the
     * download.
     */
    public static void getWav(Activity activity, String url, Mfloder_RecordFragment.onState mState) {
        // A cached path whose file has since been removed is cleared first, so the check below
        // downloads the file again.
        if (!SharedPreferencesUtil.getString(url, "").equals("")) {
            if (!new File(SharedPreferencesUtil.getString(url, "")).exists()) {
                SharedPreferencesUtil.putString(url, "");
            }
        }
        if (SharedPreferencesUtil.getString(url, "").equals("")) {
            // The name passed is url.substring(lastIndexOf("/")), which keeps the slash; for
            // example, ".../rec/a1.wav" gives "/a1.wav" inside the cache dir.
            HttpClient.downloadFile(url, FileUtil.getCacheDir(activity), url.substring(url.lastIndexOf("/")), new HttpCallback<File>() {

                @Override
                public void onFail(Exception e) {
                    // Failure is reported first. The alert is skipped once the activity is
                    // destroyed, since a dialog cannot be shown on it then.
                    mState.onDone(false);
                    if (!activity.isDestroyed()) {
                        DialogAlert.show_alert(activity, e.getMessage());
                    }
                }

                @Override
                public void onSuccess(File object) {
                    // The path is stored before onDone, so callers can read it back from
                    // preferences inside their callback.
                    SharedPreferencesUtil.putString(url, object.getAbsolutePath());
                    mState.onDone(true);
                }
            });
        } else {
            mState.onDone(true);
        }
    }

    /**
     * Turns a URI into a readable path. File and unknown schemes use the URI's path directly,
     * content URIs go through the resolver, and null means no path was found.
     */
    public static String getFileFromUri(Context context, Uri uri) {
        //如果是content类型的文件，需要将文件重新copy到缓存当中去
        if (uri == null) {
            return null;
        }
        String filePath;
        switch (uri.getScheme()) {
            case "file":
                filePath = new File(uri.getPath()).getAbsolutePath();
                break;
            case "content":
                filePath = getFilePathFromContentUri(context, uri);
                break;
            default:
                filePath = new File(uri.getPath()).getAbsolutePath();
        }

        return filePath;
    }

    private static String getFilePathFromContentUri(Context context, Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        String filePath = null;
        // DATA gives a direct path when the provider exposes one; DISPLAY_NAME supplies the name
        // for a cache copy otherwise.
        String[] filePathColumn = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};

        Cursor cursor = context.getContentResolver().query(contentUri, filePathColumn, null, null, null);
        if (cursor != null) {
            // An empty cursor leaves filePath null, and the cursor is still closed below.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // Providers that lack a DATA column have their stream copied into the external
                // cache under the display name.
                if (columnIndex > -1) {
                    filePath = cursor.getString(columnIndex);
                } else {
                    String fileName = cursor.getString(cursor.getColumnIndex(filePathColumn[1]));
                    filePath = getPathFromInputStreamUri(context, contentUri, fileName);
                }
            }
            cursor.close();
        }

        return filePath;
    }

    /**
     * Copies the stream behind the URI into a cache file and returns its path. A URI without an
     * authority, or any exception during the copy, gives null.
     */
    private static String getPathFromInputStreamUri(Context context, Uri uri, String fileName) {
        final String authority = uri.getAuthority();
        InputStream inputStream = null;
        String filePath = null;
        if (authority != null) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                File file = createTemporalFileFrom(context, inputStream, fileName);
                filePath = file.getPath();
            } catch (Exception e) {

            } finally {
                // The input stream is closed here whatever happened; the output stream is closed
                // inside createTemporalFileFrom.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                }
            }
        }

        return filePath;
    }

    /**
     * Writes the stream into the external cache dir in 8 KB chunks; a null stream returns null
     * without touching the disk.
     */
    private static File createTemporalFileFrom(Context context, InputStream inputStream, String fileName) throws IOException {
        File targetFile = null;
        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];
            //自己定义拷贝文件路径
            String name = new File(fileName).getName();
            if (name.isEmpty() || name.equals(".") || name.equals("..")) {
                throw new IOException("Invalid file name: " + fileName);
            }
            targetFile = new File(context.getExternalCacheDir(), name);
            // An older copy with the same name is removed first, so the newest stream replaces it.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            OutputStream outputStream = new FileOutputStream(targetFile);
            // read returns -1 at the end of the stream, and each chunk writes exactly the count of
            // bytes just read.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        return targetFile;
    }

    /**
     * Creates fresh fragment instances on each call; initAction calls it once, before building the
     * adapter.
     */
    private void initFragment() {
        mrecordFragment = new MrecordFragment();
        mfloderFragment = new MfloderFragment();
        mdiscoverFragment = new MtoolFragment();
        mmineFragment = new MmineFragment();
    }

    /**
     * Resets all four tabs to the idle colour and icon, then highlights pos; a pos outside 0..3
     * leaves none highlighted. Any playing audio is paused on every tab change.
     */
    public void setCurrentItem(int pos) {
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().pausePlayer();//暂停播放器
        }
        binding.tvRecord.setTextColor(getResources().getColor(R.color.colorTextOne));
        binding.tvFloder.setTextColor(getResources().getColor(R.color.colorTextOne));
        binding.tvTool.setTextColor(getResources().getColor(R.color.colorTextOne));
        binding.tvMine.setTextColor(getResources().getColor(R.color.colorTextOne));
        binding.navRecord.setImageResource(R.mipmap.nav_record);
        binding.navFloder.setImageResource(R.mipmap.nav_floder);
        binding.navTool.setImageResource(R.mipmap.nav_tool);
        binding.navMine.setImageResource(R.mipmap.nav_mine);
        switch (pos) {
            case 0:
                binding.tvRecord.setTextColor(getResources().getColor(android.R.color.white));
                binding.navRecord.setImageResource(R.mipmap.nav_record_cli);
                break;
            case 1:
                binding.tvFloder.setTextColor(getResources().getColor(android.R.color.white));
                binding.navFloder.setImageResource(R.mipmap.nav_floder_cli);
                break;
            case 2:
                binding.tvTool.setTextColor(getResources().getColor(android.R.color.white));
                binding.navTool.setImageResource(R.mipmap.nav_tool_cli);
                break;
            case 3:
                binding.tvMine.setTextColor(getResources().getColor(android.R.color.white));
                binding.navMine.setImageResource(R.mipmap.nav_mine_cli);
                break;


        }
    }

    /**
     * Starts the recorder with extras chosen by MrecordFragment.selectPosition. Presets 0 to 3 use
     * fixed values, and preset 4 reads the custom preference flags.
     */
    public void startRecord() {
        Intent intent = new Intent(context, AudioRecordActivity.class);
        switch (MrecordFragment.selectPosition) {
            case 0:
                intent.putExtra("type", "标准录音");
                intent.putExtra("des", "单声道最高音质录音,高质量声音效果!");
                intent.putExtra("channel", "单声道");
                intent.putExtra("hz", "44100HZ");
                intent.putExtra("bit", "16BIT");
                break;
            case 1:
                intent.putExtra("type", "音乐录音");
                intent.putExtra("des", "为音乐创作者准备,录下你的idea!");
                intent.putExtra("channel", "双声道");
                intent.putExtra("hz", "44100HZ");
                intent.putExtra("bit", "16BIT");
                break;
            case 2:
                intent.putExtra("type", "会议录音");
                intent.putExtra("des", "上课开会必备!远距离录音。");
                intent.putExtra("channel", "单声道");
                intent.putExtra("hz", "44100HZ");
                intent.putExtra("bit", "16BIT");
                break;
            case 3:
                intent.putExtra("type", "取证录音");
                intent.putExtra("des", "调查取证录音,全方位收听录音。");
                intent.putExtra("channel", "双声道");
                intent.putExtra("hz", "44100HZ");
                intent.putExtra("bit", "16BIT");
                break;
            case 4:
                intent.putExtra("type", "自定录音");
                intent.putExtra("des", "您可主动配置您的录音需求。");
                // Flags are checked in order and later ones win: with both ebit and sbit set, bit
                // ends as "16BIT". When no flag in a group is set, that extra is absent.
                if (SharedPreferencesUtil.getBoolean("ebit", false)) {
                    intent.putExtra("bit", "8BIT");
                }
                if (SharedPreferencesUtil.getBoolean("sbit", false)) {
                    intent.putExtra("bit", "16BIT");
                }
                if (SharedPreferencesUtil.getBoolean("single", false)) {
                    intent.putExtra("channel", "单声道");
                }
                if (SharedPreferencesUtil.getBoolean("double", false)) {
                    intent.putExtra("channel", "双声道");
                }
                if (SharedPreferencesUtil.getBoolean("three", false)) {
                    intent.putExtra("hz", "32000HZ");
                }
                if (SharedPreferencesUtil.getBoolean("forone", false)) {
                    intent.putExtra("hz", "44100HZ");
                }
                if (SharedPreferencesUtil.getBoolean("foreight", false)) {
                    intent.putExtra("hz", "48000HZ");
                }
                break;
        }
        // A selectPosition outside 0..4 still starts the recorder, only with no extras.
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request codes are separate ifs with distinct values, so at most one branch runs. For
        // 1001, a denied first result shows the audio permission dialog, while an empty result
        // array counts as not denied.
        if (requestCode == 1001) {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogAlert.show_audio_permission(context);
                return;
            }
            // Recording also needs write storage. If that is missing it is requested under 1008,
            // and the result for 1008 starts the recording.
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1008);
                return;
            }
            startRecord();
        }
        // A 1002 result, when not denied, scans the audio, notifies subscribers and shows the
        // files tab.
        if (requestCode == 1002) {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogAlert.show_write_permission(context);
                return;
            }
            AudioSearcher.get().init(this);
            EventBus.getDefault().post(FileBackEvent.getInstance(true));
            binding.viewpager.setCurrentItem(1);
        }
        if (requestCode == 2001) {
            // 2001 only reacts when writing system settings is still not allowed; nothing follows
            // when it is allowed.
            if (!Settings.System.canWrite(context)) {
                DialogAlert.show_write_systing(context);
                return;
            }
        }
        if (requestCode == 2002) {
            // 2002 acts only on Android 11 and later, where all-files access is checked; on older
            // versions nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    DialogAlert.show_manage_permission(this);
                    return;
                }
                AudioSearcher.get().init(this);
                EventBus.getDefault().post(FileBackEvent.getInstance(true));
                binding.viewpager.setCurrentItem(1);
            }
        }
        if (requestCode == 1008) {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogAlert.show_write_permission(context);
                return;
            }
            startRecord();
        }
        if (requestCode == 2008) {
            // 2008 starts recording directly below Android 11; on 11 and later, all-files access
            // must be granted first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    DialogAlert.show_manage_permission(this);
                    return;
                }
            }
            startRecord();
        }
    }

    /**
     * Two parallel lists indexed by position. addFragment keeps them the same length so that
     * getItem and getPageTitle agree, and all adding happens before setAdapter in initAction.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initFragment rather than creating a new one.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Playback is paused whenever the activity leaves the foreground, before the superclass
        // call.
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().pausePlayer();//暂停播放器
        }
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the currentItem extra is used, and it is one more than the page index: 2 opens page
        // 1, the files tab, while 0 or a missing key leaves the page unchanged.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        int pos = bundle.getInt("currentItem");
        if (pos == 0) return;
        binding.viewpager.setCurrentItem(--pos);
    }

    @Override
    public void onBackPressed() {
        // An open expanded play panel in the files fragment is collapsed first. Otherwise the task
        // is moved to the background rather than finishing the activity.
        if (mfloderFragment != null) {
            PlaycontrollView playControl = mfloderFragment.getPlayControl();
            if (playControl != null) {
                if (!playControl.isexpendpanelhidden()) {
                    playControl.hideexpendpanel();
                    return;
                }
            }
        }
        moveTaskToBack(true);

    }
}
