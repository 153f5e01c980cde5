/*
 * Provides the app's stock dialogs, bottom sheets and custom toasts as static methods. Most
 * dialogs follow one recipe: inflate a view binding, drop the title bar, make the window
 * background transparent, size the root to the screen width minus a margin, then wire buttons that
 * dismiss and call a listener or callback supplied by the caller. Many actions first check for a
 * logged-in user from SharedPreferencesUtil, and send accounts of user type "0" to VipActivity.
 * SharedPreferences also serves as a map from a remote URL, or a server result string, to the
 * local path of a downloaded or converted file; the share, open, cut and delete flows read that
 * map. Server work runs through executor subclasses under show_loading, whose dialog the callback
 * must close, and results reach other screens through EventBus events and activity intents.
 */
package com.solrinor.masterhlrecord.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.bean.AudioGet;
import com.solrinor.masterhlrecord.bean.Dnoise;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.bean.OSSFile;
import com.solrinor.masterhlrecord.bean.Transformat;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.bean.hc;
import com.solrinor.masterhlrecord.databinding.DialogAlertBinding;
import com.solrinor.masterhlrecord.databinding.DialogAlertConfirmBinding;
import com.solrinor.masterhlrecord.databinding.DialogAlertVipBinding;
import com.solrinor.masterhlrecord.databinding.DialogAudioDeleteBinding;
import com.solrinor.masterhlrecord.databinding.DialogAudioGetUrlBinding;
import com.solrinor.masterhlrecord.databinding.DialogAudioPermissionBinding;
import com.solrinor.masterhlrecord.databinding.DialogAudioRenameBinding;
import com.solrinor.masterhlrecord.databinding.DialogAudioTaskBinding;
import com.solrinor.masterhlrecord.databinding.DialogCallBuyBinding;
import com.solrinor.masterhlrecord.databinding.DialogCancelAudioBinding;
import com.solrinor.masterhlrecord.databinding.DialogCloudBuyBinding;
import com.solrinor.masterhlrecord.databinding.DialogCloudCreateFloderBinding;
import com.solrinor.masterhlrecord.databinding.DialogCloudMoreBinding;
import com.solrinor.masterhlrecord.databinding.DialogContactRequestBinding;
import com.solrinor.masterhlrecord.databinding.DialogDeleteBinding;
import com.solrinor.masterhlrecord.databinding.DialogDoneBinding;
import com.solrinor.masterhlrecord.databinding.DialogDownloadLoadingBinding;
import com.solrinor.masterhlrecord.databinding.DialogExportBinding;
import com.solrinor.masterhlrecord.databinding.DialogFloderMoreBinding;
import com.solrinor.masterhlrecord.databinding.DialogFloderSeparationMoreBinding;
import com.solrinor.masterhlrecord.databinding.DialogHcErrorBinding;
import com.solrinor.masterhlrecord.databinding.DialogLoadingConfirmBinding;
import com.solrinor.masterhlrecord.databinding.DialogLoadingMiniBinding;
import com.solrinor.masterhlrecord.databinding.DialogManagePermissionBinding;
import com.solrinor.masterhlrecord.databinding.DialogPayCancelBinding;
import com.solrinor.masterhlrecord.databinding.DialogPayHbCommonBinding;
import com.solrinor.masterhlrecord.databinding.DialogPrivacyBinding;
import com.solrinor.masterhlrecord.databinding.DialogReadPrivacyBinding;
import com.solrinor.masterhlrecord.databinding.DialogRealtimeWhereBinding;
import com.solrinor.masterhlrecord.databinding.DialogRecordPreviewBinding;
import com.solrinor.masterhlrecord.databinding.DialogRecordStopBinding;
import com.solrinor.masterhlrecord.databinding.DialogRenameCloudBinding;
import com.solrinor.masterhlrecord.databinding.DialogRingBinding;
import com.solrinor.masterhlrecord.databinding.DialogSeparationWhichBinding;
import com.solrinor.masterhlrecord.databinding.DialogSetParamBinding;
import com.solrinor.masterhlrecord.databinding.DialogShareAppBinding;
import com.solrinor.masterhlrecord.databinding.DialogShareBinding;
import com.solrinor.masterhlrecord.databinding.DialogShareEwmBinding;
import com.solrinor.masterhlrecord.databinding.DialogSharePreviewBinding;
import com.solrinor.masterhlrecord.databinding.DialogSpeechMoreBinding;
import com.solrinor.masterhlrecord.databinding.DialogTaskDoneBinding;
import com.solrinor.masterhlrecord.databinding.DialogTransferAudioBinding;
import com.solrinor.masterhlrecord.databinding.DialogTransferBuyBinding;
import com.solrinor.masterhlrecord.databinding.DialogTransformatWhichBinding;
import com.solrinor.masterhlrecord.databinding.DialogUploadBinding;
import com.solrinor.masterhlrecord.databinding.DialogVipPrivacyBinding;
import com.solrinor.masterhlrecord.databinding.DialogWritePermissionBinding;
import com.solrinor.masterhlrecord.databinding.DialogWriteSystingBinding;
import com.solrinor.masterhlrecord.databinding.ToastCenterBinding;
import com.solrinor.masterhlrecord.databinding.ToastTopInfoBinding;
import com.solrinor.masterhlrecord.databinding.ToastTopSuccessBinding;
import com.solrinor.masterhlrecord.event.FileBackEvent;
import com.solrinor.masterhlrecord.event.RecordEvent;
import com.solrinor.masterhlrecord.executor.audioget.DeleteAudioGet;
import com.solrinor.masterhlrecord.executor.cloud.PostFile;
import com.solrinor.masterhlrecord.executor.jz.Deletejz;
import com.solrinor.masterhlrecord.executor.mainrecord.DeleteMainRecord;
import com.solrinor.masterhlrecord.executor.mainrecord.MainRecordRename;
import com.solrinor.masterhlrecord.executor.share.PostShare;
import com.solrinor.masterhlrecord.executor.transfer.DeleteTransfer;
import com.solrinor.masterhlrecord.executor.transformat.PostAudioTransformat;
import com.solrinor.masterhlrecord.service.AudioPlayer;
import com.solrinor.masterhlrecord.ui.activity.AppVipPrivacyActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioDnoiseActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioPlayerActivity;
import com.solrinor.masterhlrecord.ui.activity.AudioTransformatActivity;
import com.solrinor.masterhlrecord.ui.activity.CloudSpaceActivity;
import com.solrinor.masterhlrecord.ui.activity.MainActivity;
import com.solrinor.masterhlrecord.ui.activity.PhoneBillActivity;
import com.solrinor.masterhlrecord.ui.activity.VipActivity;
import com.solrinor.masterhlrecord.ui.activity.VoiceTimeActivity;
import com.solrinor.masterhlrecord.ui.activity.appprivacyActivity;
import com.solrinor.masterhlrecord.ui.activity.userprivacyActivity;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;
import com.solrinor.masterhlrecord.widget.AudioPreview;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.mingyuechunqiu.mediapicker.util.MediaUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state of its own: every member is static, and each call keeps its binding and dialog in
 * locals captured by its click lambdas, so two open dialogs never share widgets.
 */
public class DialogAlert {

    /**
     * Callback for the bottom-sheet pickers. The int is a code set by each picker: formats use 0
     * mp3, 1 wav, 2 flac; languages use 0 to 3.
     */
    public interface onSelect{
        void onSelect(int position);
    }

    /**
     * Builds a toast with a custom view, using Tool.getCurrentActivity() both as the toast context
     * and for the inflater. Despite the name, it is centred with Gravity.CENTER;
     * showToastTopSuccessActivity is the variant pinned to the top.
     */
    public static void showToastTopSuccess(String msg){
        Toast toast = new Toast(Tool.getCurrentActivity());
        toast.setDuration(Toast.LENGTH_SHORT);
        // The zero x and y offsets keep it exactly at the gravity point.
        toast.setGravity(Gravity.CENTER,0,0);
        ToastTopSuccessBinding binding = ToastTopSuccessBinding.inflate(LayoutInflater.from(Tool.getCurrentActivity()));
        binding.msg.setText(msg);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /**
     * Same success toast, but with the caller's activity instead of Tool's current one, and placed
     * at the top edge.
     */
    public static void showToastTopSuccessActivity(Activity activity,String msg){
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP,0,0);

        ToastTopSuccessBinding binding = ToastTopSuccessBinding.inflate(LayoutInflater.from(activity));
        binding.msg.setText(msg);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /**
     * Failures do not use a toast. They open the modal show_alert dialog, which stays until OK or
     * an outside tap.
     */
    public static void showToastTopFail(String msg){
        show_alert(Tool.getCurrentActivity(),msg);
    }

    /**
     * Same routing to show_alert, with a caller-supplied context instead of the current activity.
     */
    public static void showToastTopFail(Context context,String msg){
        show_alert(context,msg);
    }

    /**
     * Info toast at the top, inflated from the current activity in the same way as
     * showToastTopSuccess.
     */
    public static void showToastTopInfo(String msg){
        Toast toast = new Toast(Tool.getCurrentActivity());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP,0,0);

        ToastTopInfoBinding binding = ToastTopInfoBinding.inflate(LayoutInflater.from(Tool.getCurrentActivity()));
        binding.msg.setText(msg);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /**
     * Single-button message dialog. Its construction steps are the template that most dialogs
     * below repeat, differing only in the layout and the side margin.
     */
    public static void show_alert(Context context,String msg){
        Dialog dialog = new Dialog(context);
        DialogAlertBinding binding = DialogAlertBinding.inflate(LayoutInflater.from(context));
        // The window feature has to be requested before setContentView; requesting it after
        // content is added is rejected by the framework.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // A transparent window background lets the layout's own card shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The root's params are read after setContentView. A root inflated without a parent has
        // none before it is attached, so reading them earlier would give null.
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is the screen width minus a 50dp margin. For example, if the screen is 1080 pixels
        // wide and dpToPx(context, 50) returns 150, the card is 930 pixels wide. Other dialogs
        // here use 20, 60 or 90 dp.
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        // An outside tap closes the dialog without any callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.msg.setText(msg);
        binding.ok.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Upsell dialog. OK closes it and routes by the stored account type: "0" goes to VipActivity,
     * anything else to VoiceTimeActivity. A stored user is expected, since getUserType() is called
     * on getUser() directly.
     */
    public static void show_transfer_buy(Context context){
        Dialog dialog = new Dialog(context);
        DialogTransferBuyBinding binding = DialogTransferBuyBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.ok.setOnClickListener(view -> {
            dialog.dismiss();
            // String comparison with equals, so a type of "0" and a type of 0 stored as another
            // string form would not match the same way; the value is read fresh at tap time.
            if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                Intent intent = new Intent(context, VipActivity.class);
                context.startActivity(intent);
            }else{
                Intent intent = new Intent(context, VoiceTimeActivity.class);
                context.startActivity(intent);
            }
        });
    }
    /**
     * Like show_transfer_buy, except non-"0" accounts go to PhoneBillActivity. The caller's
     * listener runs on both buttons: for "no" before the dismiss, for "ok" after the activity is
     * started.
     */
    public static void show_call_buy(Context context,View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogCallBuyBinding binding = DialogCallBuyBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.no.setOnClickListener(view -> {
            listener.onClick(view);
            dialog.dismiss();
        });
        binding.ok.setOnClickListener(view -> {
            dialog.dismiss();
            if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                Intent intent = new Intent(context, VipActivity.class);
                context.startActivity(intent);
                listener.onClick(view);
            }else{
                Intent intent = new Intent(context, PhoneBillActivity.class);
                context.startActivity(intent);
                listener.onClick(view);
            }
        });
    }
    /**
     * Same routing, with CloudSpaceActivity for non-"0" accounts. show_audio_transfer opens this
     * dialog when the upload fails with "size fail".
     */
    public static void show_cloud_buy(Context context){
        Dialog dialog = new Dialog(context);
        DialogCloudBuyBinding binding = DialogCloudBuyBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.ok.setOnClickListener(view -> {
            dialog.dismiss();
            if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                Intent intent = new Intent(context, VipActivity.class);
                context.startActivity(intent);
            }else{
                Intent intent = new Intent(context, CloudSpaceActivity.class);
                context.startActivity(intent);
            }
        });
    }
    /**
     * OK sends the user to the app's permission settings through Tool.toPermissionSetting, then
     * closes. Nothing reports back, so a caller learns the outcome only by checking the permission
     * again later.
     */
    public static void show_audio_permission(Context context){
        Dialog dialog = new Dialog(context);
        DialogAudioPermissionBinding binding = DialogAudioPermissionBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.ok.setOnClickListener(view -> {
            Tool.toPermissionSetting(context);
            dialog.dismiss();
        });
        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Same flow as show_audio_permission, with the write-permission layout.
     */
    public static void show_write_permission(Context context){
        Dialog dialog = new Dialog(context);
        DialogWritePermissionBinding binding = DialogWritePermissionBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.ok.setOnClickListener(view -> {
            Tool.toPermissionSetting(context);
            dialog.dismiss();
        });
        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Opens the all-files-access settings page with startActivityForResult, so the outcome arrives
     * in this activity's onActivityResult under request code 2002. show_floder_cloud_more calls
     * this on Android 11 and later when Environment.isExternalStorageManager() is false.
     */
    public static void show_manage_permission(Activity context){
        Dialog dialog = new Dialog(context);
        DialogManagePermissionBinding binding = DialogManagePermissionBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.ok.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            // The "package:" data URI points the settings screen at this app's own entry instead
            // of the list of all apps.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivityForResult(intent,2002);
            dialog.dismiss();
        });
        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }


    /**
     * Leads to the system page where the app can be allowed to modify system settings, the
     * permission that Settings.System.canWrite checks before the ringtone actions.
     */
    public static void show_write_systing(Context context){
        Dialog dialog = new Dialog(context);
        DialogWriteSystingBinding binding = DialogWriteSystingBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.ok.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dialog.dismiss();
        });
        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Consent gate that is made non-cancelable, so back and outside taps do nothing and the user
     * has to choose. The two links open the policy screens on top of the dialog without closing
     * it.
     */
    public static void show_privacy(Context context,View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogPrivacyBinding binding = DialogPrivacyBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.appprivacy.setOnClickListener(v -> {
            context.startActivity(new Intent(context,appprivacyActivity.class));
        });
        binding.userprivacy.setOnClickListener(v -> {
            context.startActivity(new Intent(context,userprivacyActivity.class));
        });
        binding.ok.setOnClickListener(view -> {
            // The flag is stored before the listener runs, so code started by the listener already
            // sees "privacy" as true.
            SharedPreferencesUtil.putBoolean("privacy",true);
            listener.onClick(view);
            dialog.dismiss();
        });
        binding.no.setOnClickListener(view -> {
            // Declining ends the whole process with System.exit(0), not just the dialog.
            System.exit(0);
            dialog.dismiss();
        });
    }
    /**
     * On OK the listener runs first, then the dialog closes. When check is true, MainActivity is
     * also brought back with CLEAR_TOP | SINGLE_TOP, which removes activities above an existing
     * instance and reuses it, and currentItem = 2 is passed for it to read.
     */
    public static void show_export(Context context, View.OnClickListener listener, boolean check){
        Dialog dialog = new Dialog(context);
        DialogExportBinding binding = DialogExportBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.ok.setOnClickListener(view -> {
            listener.onClick(view);
            dialog.dismiss();
            // With check false, the export ends after the listener and no navigation happens.
            if(!check)return;
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);intent.putExtra("currentItem",2);
            context.startActivity(intent);
        });
        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Two-argument form with check set to false, so OK only runs the listener.
     */
    public static void show_export(Context context, View.OnClickListener listener){
        show_export(context,listener,false);
    }

    /**
     * The listener runs for the OK button only and after the dismiss. An outside tap closes the
     * dialog without calling it.
     */
    public static void show_alert(Context context,String msg,View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogAlertBinding binding = DialogAlertBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.msg.setText(msg);
        binding.ok.setOnClickListener(view -> {
            dialog.dismiss();
            listener.onClick(view);
        });
    }

    /**
     * The VIP prompt used throughout this class when an account of type "0" reaches a paid action.
     * OK opens VipActivity.
     */
    public static void show_alert_vip(Context context){
        Dialog dialog = new Dialog(context);
        DialogAlertVipBinding binding = DialogAlertVipBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.ok.setOnClickListener(view -> {
            dialog.dismiss();
            context.startActivity(new Intent(context,VipActivity.class));
        });
    }

    /**
     * Same as show_alert_vip, with the caller's message in place of the layout text.
     */
    public static void show_alert_vip_msg(Context context,String msg){
        Dialog dialog = new Dialog(context);
        DialogAlertVipBinding binding = DialogAlertVipBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 50);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.msg.setText(msg);
        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.ok.setOnClickListener(view -> {
            dialog.dismiss();
            context.startActivity(new Intent(context,VipActivity.class));
        });
    }

    /**
     * Two-button confirmation with a 60dp margin. The listener gets the confirm view after the
     * dialog is dismissed; cancel and outside taps run nothing.
     */
    public static void show_alert_confirm(Context context,String msg,View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogAlertConfirmBinding binding = DialogAlertConfirmBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.msg.setText(msg);
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            dialog.dismiss();
            listener.onClick(view);
        });
    }

    /**
     * Overload that also relabels the confirm button. The log-in prompts in this class use it with
     * the log-in label and Tool.gologin as the listener.
     */
    public static void show_alert_confirm(Context context,String msg,String confirmText,View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogAlertConfirmBinding binding = DialogAlertConfirmBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.msg.setText(msg);
        binding.tvSure.setText(confirmText);
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            dialog.dismiss();
            listener.onClick(view);
        });
    }

    /**
     * Built on android.app.Dialog explicitly and made non-cancelable. The listener may be null, in
     * which case agreeing only closes the dialog. The privacy link opens AppVipPrivacyActivity
     * while the dialog stays.
     */
    public static void show_vip_privacy(Context context,View.OnClickListener listener){
        android.app.Dialog dialog = new android.app.Dialog(context);
        DialogVipPrivacyBinding binding = DialogVipPrivacyBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.vipprivacy.setOnClickListener(v -> {
            context.startActivity(new Intent(context,AppVipPrivacyActivity.class));
        });
        binding.yes.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        });
        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }
    /**
     * Non-cancelable confirmation, so the caller hears back through onDialogWaiting.no() or yes(),
     * each called after the dialog is gone.
     */
    public static void show_cancel_audio(Context context,String msg,onDialogWaiting onDialogWaiting){
        Dialog dialog = new Dialog(context);
        DialogCancelAudioBinding binding = DialogCancelAudioBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        binding.msg.setText(msg);
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
            onDialogWaiting.no();
        });
        binding.tvSure.setOnClickListener(view -> {
            dialog.dismiss();
            onDialogWaiting.yes();
        });
    }

    /**
     * Only asks for confirmation; the actual deletion is done by the listener. The text shows
     * audio.getName().
     */
    public static void show_audio_delete(Context context, Audio audio, View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogAudioDeleteBinding binding = DialogAudioDeleteBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        binding.path.setText(audio.getName());
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            dialog.dismiss();
            listener.onClick(view);
        });
    }

    /**
     * Informational dialog whose single button closes it. It reports nothing back.
     */
    public static void show_hc_error(Context context){
        Dialog dialog = new Dialog(context);
        DialogHcErrorBinding binding = DialogHcErrorBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        binding.ok.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Full-screen bottom sheet showing a code image passed in by the caller, the audio name, and
     * the time the sheet opened. show_share passes a bitmap from Tool.createQRCodeBitmap. The
     * save, wx and qq buttons each capture binding.card as a bitmap, so what leaves the app
     * matches what is on screen.
     */
    public static void show_share_ewm(Context context,Audio audio,Bitmap bitmap){
        // The BottomDialog style, together with bottom gravity and the BottomDialog_Animation set
        // below, makes this a sheet that slides up from the bottom.
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogShareEwmBinding binding = DialogShareEwmBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // Both dimensions are set to the display size in pixels, so the sheet covers the whole
        // screen rather than wrapping its content.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = context.getResources().getDisplayMetrics().heightPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        Tool.imgBitmap(context, bitmap, binding.ewm);
        binding.name.setText(audio.getName());
        // The timestamp is local time in yyyy-MM-dd HH:mm:ss format, for example 14:05:09 for five
        // past two in the afternoon. It records when the sheet opened, not when the recording was
        // made.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String time = simpleDateFormat.format(date);
        binding.time.setText(time);
        binding.close.setOnClickListener(b -> {
            bottomDialog.dismiss();
        });

        binding.save.setOnClickListener(b->{
            Bitmap screenshot = Tool.activityScreenShotView(binding.card);
            // A random UUID with its four hyphens removed gives a 32-character name. For example,
            // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.png,
            // so repeated saves get distinct files.
            String filename = UUID.randomUUID().toString().replaceAll("-","") + ".png";
            // The path is FileUtil.getCacheDir(context) followed directly by the file name; no
            // separator is added here.
            Tool.saveGally(screenshot, FileUtil.getCacheDir(context) + filename, context);
            show_done(context,"保存成功!",null);
        });
        binding.wx.setOnClickListener(b->{
            Bitmap screenshot = Tool.activityScreenShotView(binding.card);
            String filename = UUID.randomUUID().toString().replaceAll("-","") + ".png";
            // sharePic takes a file path, so the screenshot is first written to the cache
            // directory under the same name that is then passed on.
            Tool.saveImage(screenshot,FileUtil.getCacheDir(context),filename);
            // The image goes to the chat-session scene, with the app name as title.
            WeChatShareUtils.getInstance(context).sharePic(FileUtil.getCacheDir(context) + filename, context.getResources().getString(R.string.app_name), "分享你一份录音，快来查看吧>", SendMessageToWX.Req.WXSceneSession);
        });
        binding.qq.setOnClickListener(b->{
            Bitmap screenshot = Tool.activityScreenShotView(binding.card);
            ShareUtil shareUtil = new ShareUtil(context);
            // shareQQFriend receives the bitmap itself rather than a path. The third argument is 1
            // here, while the link shares in show_share pass 0.
            shareUtil.shareQQFriend(context.getResources().getString(R.string.app_name), "分享你一份录音，快来查看吧>", 1,screenshot);
        });
    }

    /**
     * Recording-parameter sheet backed directly by SharedPreferences booleans in three groups:
     * "ebit"/"sbit", "single"/"double", and "three"/"forone"/"foreight". Each tap writes true to
     * one key of its group and false to the others, then redraws that group's check marks from
     * storage. Choices are saved the moment they are tapped; done closes and notifies the
     * listener, and close leaves the saved values as they are.
     */
    public static void show_setparam(Context context,View.OnClickListener listener){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogSetParamBinding binding = DialogSetParamBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = context.getResources().getDisplayMetrics().heightPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        // Missing keys read as false, so on first use no option shows a check mark until the user
        // picks one.
        binding.ebitDone.setVisibility(SharedPreferencesUtil.getBoolean("ebit",false)?View.VISIBLE:View.GONE);
        binding.sbitDone.setVisibility(SharedPreferencesUtil.getBoolean("sbit",false)?View.VISIBLE:View.GONE);
        binding.singleDone.setVisibility(SharedPreferencesUtil.getBoolean("single",false)?View.VISIBLE:View.GONE);
        binding.doubDone.setVisibility(SharedPreferencesUtil.getBoolean("double",false)?View.VISIBLE:View.GONE);
        binding.thrDone.setVisibility(SharedPreferencesUtil.getBoolean("three",false)?View.VISIBLE:View.GONE);
        binding.foroDone.setVisibility(SharedPreferencesUtil.getBoolean("forone",false)?View.VISIBLE:View.GONE);
        binding.foreDone.setVisibility(SharedPreferencesUtil.getBoolean("foreight",false)?View.VISIBLE:View.GONE);
        binding.ebit.setOnClickListener(v->{
            // The writes come before the redraw, so the visibilities below read back the values
            // just stored.
            SharedPreferencesUtil.putBoolean("ebit",true);
            SharedPreferencesUtil.putBoolean("sbit",false);
            binding.ebitDone.setVisibility(SharedPreferencesUtil.getBoolean("ebit",false)?View.VISIBLE:View.GONE);
            binding.sbitDone.setVisibility(SharedPreferencesUtil.getBoolean("sbit",false)?View.VISIBLE:View.GONE);
        });
        binding.sbit.setOnClickListener(v->{
            SharedPreferencesUtil.putBoolean("ebit",false);
            SharedPreferencesUtil.putBoolean("sbit",true);
            binding.ebitDone.setVisibility(SharedPreferencesUtil.getBoolean("ebit",false)?View.VISIBLE:View.GONE);
            binding.sbitDone.setVisibility(SharedPreferencesUtil.getBoolean("sbit",false)?View.VISIBLE:View.GONE);
        });
        binding.single.setOnClickListener(v->{
            SharedPreferencesUtil.putBoolean("single",true);
            SharedPreferencesUtil.putBoolean("double",false);
            binding.singleDone.setVisibility(SharedPreferencesUtil.getBoolean("single",false)?View.VISIBLE:View.GONE);
            binding.doubDone.setVisibility(SharedPreferencesUtil.getBoolean("double",false)?View.VISIBLE:View.GONE);
        });
        binding.doub.setOnClickListener(v->{
            SharedPreferencesUtil.putBoolean("single",false);
            SharedPreferencesUtil.putBoolean("double",true);
            binding.singleDone.setVisibility(SharedPreferencesUtil.getBoolean("single",false)?View.VISIBLE:View.GONE);
            binding.doubDone.setVisibility(SharedPreferencesUtil.getBoolean("double",false)?View.VISIBLE:View.GONE);
        });
        binding.thr.setOnClickListener(v->{
            // Selecting one of the three clears the other two, so at most one of the trio is true
            // after any tap.
            SharedPreferencesUtil.putBoolean("three",true);
            SharedPreferencesUtil.putBoolean("forone",false);
            SharedPreferencesUtil.putBoolean("foreight",false);
            binding.thrDone.setVisibility(SharedPreferencesUtil.getBoolean("three",false)?View.VISIBLE:View.GONE);
            binding.foroDone.setVisibility(SharedPreferencesUtil.getBoolean("forone",false)?View.VISIBLE:View.GONE);
            binding.foreDone.setVisibility(SharedPreferencesUtil.getBoolean("foreight",false)?View.VISIBLE:View.GONE);
        });
        binding.foro.setOnClickListener(v->{
            SharedPreferencesUtil.putBoolean("three",false);
            SharedPreferencesUtil.putBoolean("forone",true);
            SharedPreferencesUtil.putBoolean("foreight",false);
            binding.thrDone.setVisibility(SharedPreferencesUtil.getBoolean("three",false)?View.VISIBLE:View.GONE);
            binding.foroDone.setVisibility(SharedPreferencesUtil.getBoolean("forone",false)?View.VISIBLE:View.GONE);
            binding.foreDone.setVisibility(SharedPreferencesUtil.getBoolean("foreight",false)?View.VISIBLE:View.GONE);
        });
        binding.fore.setOnClickListener(v->{
            SharedPreferencesUtil.putBoolean("three",false);
            SharedPreferencesUtil.putBoolean("forone",false);
            SharedPreferencesUtil.putBoolean("foreight",true);
            binding.thrDone.setVisibility(SharedPreferencesUtil.getBoolean("three",false)?View.VISIBLE:View.GONE);
            binding.foroDone.setVisibility(SharedPreferencesUtil.getBoolean("forone",false)?View.VISIBLE:View.GONE);
            binding.foreDone.setVisibility(SharedPreferencesUtil.getBoolean("foreight",false)?View.VISIBLE:View.GONE);
        });
        // The listener receives new View(context) with no id or tag. The chosen values have to be
        // read back from SharedPreferences.
        binding.done.setOnClickListener(v->{
            bottomDialog.dismiss();
            listener.onClick(new View(context));
        });
        binding.close.setOnClickListener(v->bottomDialog.dismiss());
    }

    /**
     * Generic confirmation used by the "more" sheets. path is only displayed as text, and the
     * listener runs after the dialog closes.
     */
    public static void show_delete(Context context, String path, View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogDeleteBinding binding = DialogDeleteBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        binding.path.setText(path);
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            dialog.dismiss();
            listener.onClick(view);
        });
    }

    /**
     * Renames a local recording in place and keeps its extension. The name is split at its last
     * dot: for example, "memo.v2.wav" gives the editable "memo.v2" and the fixed suffix ".wav", so
     * the name is expected to contain a dot. On success the media store is updated for both paths,
     * and both this dialog and the parent sheet close.
     */
    public static void show_audio_rename(Context context, Audio audio, Dialog parentDialog){
        Dialog dialog = new Dialog(context);
        DialogAudioRenameBinding binding = DialogAudioRenameBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        // Outside taps are ignored, so typed text is not lost by a stray touch.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.name.setText(audio.getName().substring(0,audio.getName().lastIndexOf(".")));
        binding.suffix.setText(audio.getName().substring(audio.getName().lastIndexOf(".")));
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            String before = audio.getName().substring(0,audio.getName().lastIndexOf("."));
            // Empty input opens an alert and leaves the rename dialog open for another try.
            if(binding.name.getText().toString().equals("")){
                show_alert(context,"文件名不能为空!");
                return;
            }
            // An unchanged base name just closes the dialog and does no file work.
            if(before.equals(binding.name.getText().toString())){
                dialog.dismiss();
                return;
            }
            // audio.getUrl() is used as a filesystem path here, since it is wrapped in a File and
            // renamed.
            File file = new File(audio.getUrl());
            // The new file stays in the same directory, joining the typed base name and the stored
            // suffix, for example "memo" + ".wav".
            File renamed = new File(file.getParent(),binding.name.getText().toString() + binding.suffix.getText().toString());
            // renameTo would replace another file of the new name, so an existing name fails too
            // (on case-insensitive storage a change of case alone finds the file itself).
            if ((renamed.exists() && !renamed.getName().equalsIgnoreCase(file.getName())) || !file.renameTo(renamed)) {
                // On failure only a message is shown; the dialog stays open so the user can pick
                // another name.
                showToastTopFail("修改失败!");
                return;
            }
            // The old path is removed from the media library and the new path is scanned, so other
            // apps list the new name.
            MediaUtils.updateMediaLibraryDelete(context,audio.getUrl());
            ScanFile.scanFIle(context,renamed.getAbsolutePath());
            showToastTopSuccess("修改成功!");
            dialog.dismiss();
            parentDialog.dismiss();

        });
    }

    /**
     * Renames a record on the server. The whole name, extension included, is edited and compared
     * here. A record without a uid closes the dialog without sending a request.
     */
    public static void show_audio_rename_cloud(Context context, Audio audio, Dialog parentDialog){
        Dialog dialog = new Dialog(context);
        DialogRenameCloudBinding binding = DialogRenameCloudBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.name.setText(audio.getName());
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            String now = audio.getName();
            if(binding.name.getText().toString().equals("")){
                show_alert(context,"文件名不能为空!");
                return;
            }
            if(now.equals(binding.name.getText().toString())){
                dialog.dismiss();
                return;
            }

            if(audio.getUid() == null){
                dialog.dismiss();
                return;
            }

            // The anonymous subclass supplies the result hooks of MainRecordRename; execute()
            // starts the request, and the hooks run when it finishes.
            new MainRecordRename(audio.getUid(),binding.name.getText().toString()){
                @Override
                public void onSucceed(String tag) {
                    // RecordEvent(true) is posted on EventBus so list screens can reload. Then
                    // both this dialog and the parent sheet close; on failure only this dialog
                    // closes.
                    EventBus.getDefault().post(RecordEvent.getInstance(true));
                    showToastTopSuccess("重命名成功!");
                    dialog.dismiss();
                    parentDialog.dismiss();
                }

                @Override
                public void onFails(String msg) {
                    dialog.dismiss();
                    showToastTopFail("命名失败!");
                }
            }.execute();
        });
    }

    /**
     * Both answers set "isrequestcontact" to true, so the flag records that the question was
     * asked, not that it was accepted. Only OK calls the listener.
     */
    public static void show_contact_request(Context context,View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogContactRequestBinding binding = DialogContactRequestBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.app.setOnClickListener(v->{
            context.startActivity(new Intent(context,appprivacyActivity.class));
        });
        binding.user.setOnClickListener(v->{
            context.startActivity(new Intent(context,userprivacyActivity.class));
        });
        binding.ok.setOnClickListener(v->{
            dialog.dismiss();
            SharedPreferencesUtil.putBoolean("isrequestcontact",true);
            listener.onClick(v);
        });
        binding.no.setOnClickListener(v->{
            dialog.dismiss();
            SharedPreferencesUtil.putBoolean("isrequestcontact",true);
        });
    }

    /**
     * Checks a new folder name and hands it to the listener as the tag of the confirm view. On
     * invalid input the dialog stays open.
     */
    public static void show_cloud_create_floder(Context context,View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogCloudCreateFloderBinding binding = DialogCloudCreateFloderBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            String name = binding.name.getText().toString();
            if(name.equals("")){
                show_alert(context,"文件名不能为空!");
                return;
            }
            // Rejects a name containing a dot, a forward or back slash, a full-width period, a
            // curly double or single quote, an ASCII or full-width exclamation mark, a backtick,
            // or a full-width comma. For example, "a.b" and "x/y" fail while "memo 2" passes.
            if(name.contains(".")||name.contains("/")||name.contains("\\")||name.contains("。")||name.contains("”")||name.contains("‘")||name.contains("!")||name.contains("！")||name.contains("`")||name.contains("，")){
                show_alert(context,"文件夹名不能包含特殊符号!");
                return;
            }

            // The caller reads the name back with getTag() on the view it receives.
            view.setTag(binding.name.getText().toString());
            listener.onClick(view);
            dialog.dismiss();
        });
    }

    /**
     * Converts a local file to WAV, MP3 or FLAC with HAudioEdit.audioTransfer, writing into the
     * cache directory, then uploads the result with PostAudioTransformat. The output name is the
     * base-name text plus the suffix of the selected format.
     */
    public static void show_audio_transfer(Activity context, Audio audio, Dialog parentDialog){
        Dialog dialog = new Dialog(context);
        DialogTransferAudioBinding binding = DialogTransferAudioBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // This dialog uses a narrower 20dp margin than the 50 or 60dp of most others.
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 20);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        File file = new File(audio.getUrl());
        // The base name drops only the last extension, for example "take.1.mp3" gives "take.1";
        // the file name is expected to contain a dot.
        String baseName = file.getName().substring(0,file.getName().lastIndexOf("."));
        Log.e("TAG", "show_audio_transfer: " + file.getParent());
        // WAV is the preselected button. The suffix label keeps whatever the layout provides until
        // a format is tapped.
        binding.formatWav.setSelected(true);
        binding.path.setText(baseName);

        // One listener serves all three format buttons. It clears every selection and then selects
        // the tapped button and sets its suffix, so exactly one stays selected.
        View.OnClickListener listener = v->{
            binding.formatWav.setSelected(false);
            binding.formatMp3.setSelected(false);
            binding.formatFlac.setSelected(false);

            switch (v.getId()){
                case R.id.format_flac:
                    binding.formatFlac.setSelected(true);
                    binding.suffix.setText(".flac");
                    break;
                case R.id.format_mp3:
                    binding.formatMp3.setSelected(true);
                    binding.suffix.setText(".mp3");
                    break;
                case R.id.format_wav:
                    binding.formatWav.setSelected(true);
                    binding.suffix.setText(".wav");
                    break;
            }
        };

        binding.formatWav.setOnClickListener(listener);
        binding.formatMp3.setOnClickListener(listener);
        binding.formatFlac.setOnClickListener(listener);

        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        binding.tvSure.setOnClickListener(view -> {
            dialog.dismiss();
            // The output path joins the cache directory directly with the typed name and the
            // suffix, for example the cache directory + "take.1" + ".flac".
            String path = FileUtil.getCacheDir(context) + binding.path.getText().toString() + binding.suffix.getText().toString();
            File outFile = new File(path);
            // Any old output with the same name is deleted first, so the conversion writes a fresh
            // file.
            if (outFile.exists()){
                outFile.delete();
            }

            HAudioEdit.audioTransfer(context, file.getAbsolutePath(), path, new OnTransformCallBack() {
                @Override
                public void onFail(int errorCode) {
                    // The editor SDK's numeric errorCode is appended to the failure text as is.
                    DialogAlert.showToastTopFail("转换任务已失败!" + errorCode);
                }

                @Override
                public void onProgress(int progress) {
                }
                @Override
                public void onSuccess(String oPath) {
                    File file = new File(path);
                    // The converted file is uploaded under its own name once conversion succeeds;
                    // the upload result decides what the user sees next.
                    new PostAudioTransformat(file.getName(),file){
                        @Override
                        public void onSucceed(Transformat transformat) {
                            // The server's result string becomes a SharedPreferences key whose
                            // value is the local output path, part of the same lookup map the
                            // other dialogs read.
                            if(transformat != null){
                                SharedPreferencesUtil.putString(transformat.getResult(),path);
                            }
                            // The activity may be gone by the time conversion and upload finish.
                            // In that case a toast replaces starting AudioTransformatActivity from
                            // it.
                            if (!context.isDestroyed()){
                                context.startActivity(new Intent(context, AudioTransformatActivity.class));
                            }else{
                                DialogAlert.showToastTopSuccess("转换任务已成功,可前往查看!");
                            }
                        }

                        @Override
                        public void onFails(String msg) {
                            // The failure message "size fail" is singled out: it opens
                            // show_cloud_buy instead of the error toast.
                            if(msg.equals("size fail")){
                                DialogAlert.show_cloud_buy(context);
                                return;
                            }
                        DialogAlert.showToastTopFail("转换任务已失败:" + msg);
                        }
                    }.execute();
                }
                @Override
                public void onCancel() {
                }
            });
        });
    }

    /**
     * Confirming runs the listener before dismissing the dialog, the reverse of most confirmations
     * here.
     */
    public static void show_stop_audio(Context context, View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogRecordStopBinding binding = DialogRecordStopBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            listener.onClick(view);
            dialog.dismiss();
        });
    }

    /**
     * Privacy reminder that, unlike show_privacy, can be closed by back or an outside tap. Only OK
     * calls the listener.
     */
    public static void show_read_privacy(Context context, View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogReadPrivacyBinding binding = DialogReadPrivacyBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        binding.userprivacy.setOnClickListener(v->{
            context.startActivity(new Intent(context,userprivacyActivity.class));
        });
        binding.appprivacy.setOnClickListener(v->{
            context.startActivity(new Intent(context,appprivacyActivity.class));
        });
        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });
        binding.ok.setOnClickListener(view -> {
            dialog.dismiss();
            listener.onClick(view);
        });
    }


    /**
     * Same as show_cancel_audio but cancelable. Closing it by back or an outside tap calls neither
     * no() nor yes().
     */
    public static void show_cancel_audio_canexit(Context context,String msg,onDialogWaiting onDialogWaiting){
        Dialog dialog = new Dialog(context);
        DialogCancelAudioBinding binding = DialogCancelAudioBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        binding.msg.setText(msg);
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
            onDialogWaiting.no();
        });
        binding.tvSure.setOnClickListener(view -> {
            dialog.dismiss();
            onDialogWaiting.yes();
        });
    }

    /**
     * Collects a URL and passes it to the listener as the tag of the done view. The keyboard is
     * hidden on close, on done, and in the dismiss listener, which also covers back presses and
     * outside taps.
     */
    public static void show_select_video_url(Activity context,View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogAudioGetUrlBinding binding = DialogAudioGetUrlBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        binding.close.setOnClickListener(v -> {
            hideSoftKeyBoard(dialog,context);
            dialog.dismiss();
        });
        binding.done.setOnClickListener(v -> {
            // Only emptiness is checked; the text is not validated as a URL here.
            if(binding.url.getText().toString().equals("")){
                DialogAlert.showToastTopFail("请输入Url网址!");
                return;
            }
            // The field is disabled before the dialog closes, so no further typing can change the
            // text that is read for the tag.
            binding.url.setEnabled(false);
            hideSoftKeyBoard(dialog,context);
            dialog.dismiss();
            v.setTag(binding.url.getText().toString());
            listener.onClick(v);
        });
        dialog.setOnDismissListener(d -> {
            hideSoftKeyBoard(dialog,context);
        });
    }

    /**
     * Format picker sheet. type names the source format (0 mp3, 1 wav, 2 flac) and hides that row
     * so a file is not offered its own format; -1 or any other value hides none. OK rejects the
     * sheet while no row has been tapped.
     */
    public static void show_transformat_where(Activity context, int type, onSelect onSelect){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogTransformatWhichBinding binding = DialogTransformatWhichBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // The selected code is kept in a one-element array because lambdas can only capture
        // effectively final locals but need to change it; -1 means nothing chosen.
        int[] select = {-1};

        switch (type){
            case 0:
                binding.mp3.setVisibility(View.GONE);
                break;
            case 1:
                binding.wav.setVisibility(View.GONE);
                break;
            case 2:
                binding.flac.setVisibility(View.GONE);
                break;
        }

        // Codes match the numbering of type and of the suffix switches in the callers: mp3 0, wav
        // 1, flac 2. Each tap first hides all three check marks, so only the last tapped row is
        // marked.
        View.OnClickListener listener = v->{
            binding.mp3Done.setVisibility(View.GONE);
            binding.wavDone.setVisibility(View.GONE);
            binding.flacDone.setVisibility(View.GONE);
            switch (v.getId()){
                case R.id.flac:
                    binding.flacDone.setVisibility(View.VISIBLE);
                    select[0] = 2;
                    break;
                case R.id.mp3:
                    binding.mp3Done.setVisibility(View.VISIBLE);
                    select[0] = 0;
                    break;
                case R.id.wav:
                    binding.wavDone.setVisibility(View.VISIBLE);
                    select[0] = 1;
                    break;
            }
        };

        binding.mp3.setOnClickListener(listener);
        binding.wav.setOnClickListener(listener);
        binding.flac.setOnClickListener(listener);

        binding.no.setOnClickListener(v->{
            bottomDialog.dismiss();
        });
        binding.ok.setOnClickListener(v->{
            // With nothing chosen an alert opens and the sheet stays.
            if(select[0] == -1){
                show_alert(context,"请选择目标格式!");
                return;
            }
            // The callback runs before the dismiss, so the caller can start its own dialogs while
            // this sheet is still showing.
            onSelect.onSelect(select[0]);
            bottomDialog.dismiss();
        });

        // The width stored in layoutParams at the top takes effect here, when the params are set
        // back on the root.
        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Language picker sheet with a height given by the caller. type preselects the current row (0
     * normal, 1 english, 2 yue, 3 sichuan). A tap resets all four rows, highlights the tapped one,
     * reports its code and closes the sheet at once, with no OK step.
     */
    public static void show_realtime_where(Activity context,int height,int type,onSelect onSelect){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogRealtimeWhereBinding binding = DialogRealtimeWhereBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = height;

        View.OnClickListener listener = v->{
            binding.normalDone.setVisibility(View.GONE);
            // Unselected rows use the ARGB grey #ffabafd1; the selected row uses #EC5E65.
            binding.normal.setTextColor(Color.parseColor("#ffabafd1"));
            binding.englishDone.setVisibility(View.GONE);
            binding.english.setTextColor(Color.parseColor("#ffabafd1"));
            binding.yueDone.setVisibility(View.GONE);
            binding.yue.setTextColor(Color.parseColor("#ffabafd1"));
            binding.sichuanDone.setVisibility(View.GONE);
            binding.sichuan.setTextColor(Color.parseColor("#ffabafd1"));
            // Click ids (nm, el, yy, sc) are the containers, while the coloured views are the text
            // rows inside them; codes are nm 0, el 1, yy 2, sc 3.
            switch (v.getId()){
                case R.id.el:
                    binding.english.setTextColor(Color.parseColor("#EC5E65"));
                    binding.englishDone.setVisibility(View.VISIBLE);
                    onSelect.onSelect(1);
                    break;
                case R.id.nm:
                    binding.normal.setTextColor(Color.parseColor("#EC5E65"));
                    binding.normalDone.setVisibility(View.VISIBLE);
                    onSelect.onSelect(0);
                    break;
                case R.id.sc:
                    binding.sichuan.setTextColor(Color.parseColor("#EC5E65"));
                    binding.sichuanDone.setVisibility(View.VISIBLE);
                    onSelect.onSelect(3);
                    break;
                case R.id.yy:
                    binding.yue.setTextColor(Color.parseColor("#EC5E65"));
                    binding.yueDone.setVisibility(View.VISIBLE);
                    onSelect.onSelect(2);
                    break;
            }
            // The sheet closes after the callback, even if the tapped row was already selected.
            bottomDialog.dismiss();
        };

        // Any type outside 0 to 3 leaves every row unhighlighted.
        switch (type){
            case 0:
                binding.normal.setTextColor(Color.parseColor("#EC5E65"));
                binding.normalDone.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.english.setTextColor(Color.parseColor("#EC5E65"));
                binding.englishDone.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.yue.setTextColor(Color.parseColor("#EC5E65"));
                binding.yueDone.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.sichuan.setTextColor(Color.parseColor("#EC5E65"));
                binding.sichuanDone.setVisibility(View.VISIBLE);
                break;
        }

        binding.nm.setOnClickListener(listener);
        binding.el.setOnClickListener(listener);
        binding.yy.setOnClickListener(listener);
        binding.sc.setOnClickListener(listener);



        binding.close.setOnClickListener(v->{
            bottomDialog.dismiss();
        });

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }


    /**
     * Hides the input method using the window token of the dialog's focused view; if nothing in
     * the dialog has focus it does nothing. HIDE_NOT_ALWAYS leaves the keyboard up if the user
     * opened it explicitly.
     */
    public static void hideSoftKeyBoard(Dialog dialog,Context context) {
        View view = dialog.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Same logic for DialogInput, which also offers getCurrentFocus().
     */
    public static void hideSoftKeyBoard(DialogInput dialog,Context context) {
        View view = dialog.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Share sheet for a recording. The wx, qq, url and ewm buttons first get a share link from the
     * server with PostShare under a loading dialog, then pass it to WeChatShareUtils, ShareUtil,
     * the clipboard or show_share_ewm. The audio and phone buttons use a local copy found in
     * SharedPreferences under the audio URL.
     */
    public static void show_share(Activity context, Audio audio){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogShareBinding binding = DialogShareBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // Held in a one-element array so the lambdas can capture it; the instance is fetched once,
        // when the sheet opens.
        final WeChatShareUtils[] weChatShareUtils = {WeChatShareUtils.getInstance(context)};
        binding.close.setOnClickListener(b-> bottomDialog.dismiss());
        binding.wx.setOnClickListener(v->{
            DialogAlert.show_loading(context, "正在生成...", new onDownLoadLoading() {
                @Override
                public void load(Dialog loadingDialog) {
                    // The duration is sent as its decimal string, for example 42 becomes "42".
                    // onSucceed receives the link in tag.
                    new PostShare(audio.getUrl(),audio.getDuration()+"",audio.getName()){
                        @Override
                        public void onSucceed(String tag) {
                            loadingDialog.dismiss();
                            // The link is shared with the app name as title, the launcher icon as
                            // thumbnail, and the chat-session scene.
                            weChatShareUtils[0].shareUrl(tag,context.getResources().getString(R.string.app_name),BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher), "这里有一份录音文件分享给你，点击查看>",SendMessageToWX.Req.WXSceneSession);
                        }

                        @Override
                        public void onFails(String msg) {
                            loadingDialog.dismiss();
                            DialogAlert.show_alert(context,"生成失败!");
                        }
                    }.execute();
                }
            });

        });
        binding.qq.setOnClickListener(v->{
            DialogAlert.show_loading(context, "正在生成...", new onDownLoadLoading() {
                @Override
                public void load(Dialog loadingDialog) {
                    new PostShare(audio.getUrl(),audio.getDuration()+"",audio.getName()){
                        @Override
                        public void onSucceed(String tag) {
                            loadingDialog.dismiss();
                            ShareUtil shareUtil = new ShareUtil(context);
                            // The app name and invitation text form the title, and the same text
                            // plus a newline and the link form the body; the 0 and null arguments
                            // mean no bitmap is attached.
                            shareUtil.shareQQFriend(context.getResources().getString(R.string.app_name) + "这里有一份录音文件分享给你，点击查看>", context.getResources().getString(R.string.app_name) + "这里有一份录音文件分享给你，点击查看>\n" + tag, 0,null);
                        }

                        @Override
                        public void onFails(String msg) {
                            loadingDialog.dismiss();
                            DialogAlert.show_alert(context,"生成失败!");
                        }
                    }.execute();
                }
            });
        });
        binding.url.setOnClickListener(v->{
            DialogAlert.show_loading(context, "正在生成...", new onDownLoadLoading() {
                @Override
                public void load(Dialog loadingDialog) {
                    new PostShare(audio.getUrl(),audio.getDuration()+"",audio.getName()){
                        @Override
                        public void onSucceed(String tag) {
                            loadingDialog.dismiss();
                            // The clipboard text is the app name, the invitation line, a newline
                            // and the link.
                            String copy = context.getResources().getString(R.string.app_name) + "这里有一份录音文件分享给你，点击查看>\n" + tag;
                            Tool.CopyToClipBoard(context,copy);
                            DialogAlert.show_done(context, "成功复制到粘帖板!", null);
                        }

                        @Override
                        public void onFails(String msg) {
                            loadingDialog.dismiss();
                            DialogAlert.show_alert(context, "生成失败!");
                        }
                    }.execute();
                }
            });
        });
        binding.ewm.setOnClickListener(v->{
            DialogAlert.show_loading(context, "正在生成...", new onDownLoadLoading() {
                @Override
                public void load(Dialog loadingDialog) {
                    new PostShare(audio.getUrl(),audio.getDuration()+"",audio.getName()){
                        @Override
                        public void onSucceed(String tag) {
                            // Tool.createQRCodeBitmap is given a 500 by 500 size and
                            // black-on-white colours, with the other arguments passed as written.
                            // Here the loading dialog closes after the next sheet opens, the
                            // reverse of the other three buttons.
                            DialogAlert.show_share_ewm(context,audio,Tool.createQRCodeBitmap(tag,500,500,"UTF-8","H","5", Color.parseColor("#000000"), Color.parseColor("#ffffff")));
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onFails(String msg) {
                            loadingDialog.dismiss();
                            DialogAlert.show_alert(context,"生成失败!");
                        }
                    }.execute();
                }
            });
        });
        binding.audio.setOnClickListener(v->{
            // Sharing the file itself needs a logged-in account of a type other than "0". A
            // missing user gets the log-in prompt; type "0" gets the VIP dialog.
            if(SharedPreferencesUtil.getUser() == null){
               show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Tool.gologin(context);
                   }
               });
               return;
            }
            if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                DialogAlert.show_alert_vip(context);
                return;
            }

            // The audio URL doubles as the SharedPreferences key for the downloaded local copy; an
            // empty value means there is no download yet.
            String path = SharedPreferencesUtil.getString(audio.getUrl(), "");
            if(path.equals("")){
                DialogAlert.showToastTopFail("文件不存在!");
                return;
            }

            File file = new File(path);
            if(file.exists()){
                // A path with no dot anywhere is shared as a copy with ".zip" appended, for
                // example /x/y/abc is shared as /x/y/abc.zip. The test looks at the whole absolute
                // path, so a dot in any directory name also skips the copy.
                if (!file.getAbsolutePath().contains(".")){
                    File zipCopy = new File(file.getAbsolutePath() + ".zip");
                    Tool.copyfile(file,zipCopy);
                    path = file.getAbsolutePath() + ".zip";
                }
                Tool.shareFile(context,path);
            }else{
                DialogAlert.showToastTopFail("文件不存在!");
            }
        });
        binding.phone.setOnClickListener(v->{
            // Without a cached copy the file is downloaded into FileUtil.getWav() under the last
            // URL segment, for example .../rec/a1.wav is saved as a1.wav. With one, the cached
            // file is copied there instead and no network call is made.
            if(SharedPreferencesUtil.getString(audio.getUrl(),"").equals("")){
                DialogAlert.show_loading(context, "下载中...", new onDownLoadLoading() {
                    @Override
                    public void load(Dialog loadingDialog) {
                        HttpClient.downloadFile(audio.getUrl(), FileUtil.getWav(),audio.getUrl().substring(audio.getUrl().lastIndexOf("/") + 1), new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                                loadingDialog.dismiss();
                                show_alert(context,e.getMessage());
                            }

                            @Override
                            public void onSuccess(File file) {
                                loadingDialog.dismiss();
                                // The saved file is handed to the media scanner so it appears in
                                // other apps.
                                ScanFile.scanFIle(context,FileUtil.getWav() + audio.getUrl().substring(audio.getUrl().lastIndexOf("/")+1));
                                show_done(context, "已保存在:" + file.getAbsolutePath(), null);
                            }
                        });
                    }
                });
            }else{
                String url = FileUtil.getWav() + audio.getUrl().substring(audio.getUrl().lastIndexOf("/") + 1);
                File file = new File(SharedPreferencesUtil.getString(audio.getUrl(),""));
                Tool.copyfile(file,new File(url));
                ScanFile.scanFIle(context,url);
                show_done(context, "已保存在:" + url, null);
            }
        });
    }

    public interface DialogSelectListener {
        void onDone();
    }

    /**
     * Asks before uploading a local recording. The listener runs first (show_floder_more uses it
     * to close its sheet), then a loading dialog runs PostFile into the folder named by its first
     * argument. Success is reported with show_done, failure with the failure dialog.
     */
    public static void show_upload(Activity context, Audio audio, View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogUploadBinding binding = DialogUploadBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        binding.tvSure.setOnClickListener(v->{
            listener.onClick(v);
            dialog.dismiss();
            DialogAlert.show_loading(context, "上传中...", new onDownLoadLoading() {
                @Override
                public void load(Dialog loadingDialog) {
                    // The local path in audio.getUrl() is uploaded under the file's own name.
                    File file = new File(audio.getUrl());
                    new PostFile("云端备份",file.getName(),file){
                        @Override
                        public void onSucceed(String tag) {
                            loadingDialog.dismiss();
                            show_done(context,"成功上传至备份!",null);
                        }

                        @Override
                        public void onFails(String msg) {
                            loadingDialog.dismiss();
                            DialogAlert.showToastTopFail("上传失败!");
                        }
                    }.execute();

                }
            });
        });

        binding.tvCancel.setOnClickListener(v->dialog.dismiss());
    }

    /**
     * Action sheet for a local recording. The cut, jz, transfer and share actions check for a
     * logged-in user first, and setring checks the write-settings permission. Each action opens
     * another dialog from this class or starts an activity, and closes this sheet where its work
     * finishes.
     */
    public static void show_floder_more(Activity context,Audio audio){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogFloderMoreBinding binding = DialogFloderMoreBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // Upload passes a listener that closes this sheet as soon as the upload is confirmed.
        binding.cloud.setOnClickListener(v->{
            show_upload(context, audio, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                }
            });
        });
        binding.cut.setOnClickListener(v->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }
            // The editor is opened with a one-element AudioInfo list named after the file.
            File file = new File(audio.getUrl());
            ArrayList<AudioInfo> audioList = new ArrayList<>();
            AudioInfo audioInfo = new AudioInfo(file.getAbsolutePath());
            audioInfo.setAudioName(file.getName());
            audioList.add(audioInfo);
            HAudioEdit.start(audioList,context);
        });
        binding.setring.setOnClickListener(v->{
            // Setting a ringtone needs Settings.System.canWrite; without it show_write_systing
            // explains and offers the settings page.
            if(!Settings.System.canWrite(context)){
                show_write_systing(context);
                return;
            }
            show_ring(context, audio);
        });
        binding.jz.setOnClickListener(v->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }
            File file = new File(audio.getUrl());
            show_loading(context, "正在上传~", new onDownLoadLoading() {
                @Override
                public void load(Dialog loadingDialog) {
                    // The loading dialog is handed on to httpDenoise rather than closed here; the
                    // listener opens AudioDnoiseActivity.
                    NoUiTask.get().httpDenoise(context,loadingDialog, 1, file.getName(), file, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, AudioDnoiseActivity.class));
                        }
                    });
                }
            });
        });
        binding.transfer.setOnClickListener(v->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }

            File file = new File(audio.getUrl());
            // The type comes from the file ending, for example "a.mp3" gives 0, "a.wav" 1,
            // "a.flac" 2, and anything else -1, which show_transformat_where uses to hide the
            // current format.
            int type = -1;
            if(file.getName().endsWith("mp3")){
                type = 0;
            }else if(file.getName().endsWith("wav")){
                type = 1;
            }else if(file.getName().endsWith("flac")){
                type = 2;
            }
            show_transformat_where(context, type, new onSelect() {
                @Override
                public void onSelect(int position) {
                    bottomDialog.dismiss();
                    // The name is everything before the first dot, for example "take.1.mp3" gives
                    // "take", unlike the last-dot split in show_audio_rename.
                    String name = file.getName().split("\\.")[0];
                    String suffix = "";
                    switch (position){
                        case 0:
                            suffix = "mp3";
                            break;
                        case 1:
                            suffix = "wav";
                            break;
                        case 2:
                            suffix = "flac";
                            break;
                    }

                    // Output goes into the cache directory with a "/" inserted, for example the
                    // cache directory + "/take.flac".
                    String path = FileUtil.getCacheDir(context) + "/" + name  + "." + suffix;

                    show_loading(context, "正在转换中~", new onDownLoadLoading() {
                        @Override
                        public void load(Dialog loadingDialog) {
                            // Conversion runs under the loading dialog; the four hooks below close
                            // it in the fail, cancel and upload-result paths.
                            HAudioEdit.audioTransfer(context,file.getAbsolutePath(),path,new OnTransformCallBack(){
                                @Override
                                public void onFail(int i) {
                                    loadingDialog.dismiss();
                                    showToastTopFail("转换任务已失败!" );
                                }

                                @Override
                                public void onProgress(int i) {

                                }

                                @Override
                                public void onSuccess(String s) {
                                    File file = new File(path);
                                    // The converted file is uploaded before
                                    // AudioTransformatActivity opens, so that screen can list the
                                    // new task.
                                    new PostAudioTransformat(file.getName(),file){
                                        @Override
                                        public void onSucceed(Transformat transformat) {
                                            loadingDialog.dismiss();
                                            Intent intent = new Intent(context, AudioTransformatActivity.class);
                                            context.startActivity(intent);
                                        }

                                        @Override
                                        public void onFails(String msg) {
                                            loadingDialog.dismiss();
                                            // "size fail" opens CloudSpaceActivity with showTip
                                            // set to true, instead of showing the error message.
                                            if(msg.equals("size fail")){
                                                Intent intent = new Intent(context, CloudSpaceActivity.class);
                                                intent.putExtra("showTip",true);
                                                context.startActivity(intent);
                                                return;
                                            }

                                            showToastTopFail("转换任务已失败:" + msg);
                                        }
                                    }.execute();
                                }

                                @Override
                                public void onCancel() {
                                    // A cancelled conversion closes the loading dialog and reports
                                    // the cancellation.
                                    loadingDialog.dismiss();
                                    showToastTopFail("转换任务已取消!" );
                                }
                            });
                        }
                    });


                }
            });
        });
        // This sheet is passed as the parent, so a successful rename closes both dialogs.
        binding.rename.setOnClickListener(v->{
            show_audio_rename(context, audio, bottomDialog);
        });
        binding.share.setOnClickListener(v->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }
            bottomDialog.dismiss();
            // Shares the local file path directly; no server link is created.
            Tool.shareFile(context,audio.getUrl());
        });
        binding.delete.setOnClickListener(v->{
            show_audio_delete(context, audio, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Local delete: if the file exists it is removed, its media library entry
                    // dropped, AudioSearcher rebuilt from scratch (clear, then init) and
                    // FileBackEvent(true) posted so lists refresh. A missing file shows the
                    // failure alert and keeps the sheet open.
                    File file = new File(audio.getUrl());
                    if (file.exists()){
                        file.delete();
                        MediaUtils.updateMediaLibraryDelete(context,audio.getUrl());
                        AudioSearcher.get().list.clear();
                        AudioSearcher.get().init(context);
                        EventBus.getDefault().post(FileBackEvent.getInstance(true));
                        bottomDialog.dismiss();
                    }else{
                        show_alert(context,"删除失败!");
                    }
                }
            });
        });
        binding.close.setOnClickListener(v->bottomDialog.dismiss());
    }


    /**
     * Action sheet for a server-side record, reusing the local layout with the upload and cc rows
     * hidden. The file behind the record is looked up in SharedPreferences under its URL, falling
     * back to the URL itself when there is no local copy.
     */
    public static void show_floder_cloud_more(Activity context,Audio audio){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogFloderMoreBinding binding = DialogFloderMoreBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        binding.cloud.setVisibility(View.GONE);
        binding.cc.setVisibility(View.GONE);
        binding.cut.setOnClickListener(v->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }
            // getString(url, url) returns the cached path if one was stored, otherwise the URL
            // string, which then becomes a File path.
            File file = new File(SharedPreferencesUtil.getString(audio.getUrl(),audio.getUrl()));
            ArrayList<AudioInfo> audioList = new ArrayList<>();
            AudioInfo audioInfo = new AudioInfo(file.getAbsolutePath());
            audioInfo.setAudioName(file.getName());
            audioList.add(audioInfo);
            HAudioEdit.start(audioList,context);
        });
        binding.setring.setOnClickListener(v->{
            if(!Settings.System.canWrite(context)){
                show_write_systing(context);
                return;
            }
            show_ring(context, audio);
        });
        binding.jz.setOnClickListener(v->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }
            File file = new File(SharedPreferencesUtil.getString(audio.getUrl(),audio.getUrl()));
            show_loading(context, "正在上传~", new onDownLoadLoading() {
                @Override
                public void load(Dialog loadingDialog) {
                    NoUiTask.get().httpDenoise(context,loadingDialog, 1, file.getName(), file, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, AudioDnoiseActivity.class));
                        }
                    });
                }
            });
        });
        binding.transfer.setOnClickListener(v->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }

            // On Android 11 (R) and later this action needs all-files access. Without it,
            // show_manage_permission opens the settings page and the action stops.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                if (!Environment.isExternalStorageManager()) {
                    show_manage_permission(context);
                    return;
                }
            }

            File file = new File(SharedPreferencesUtil.getString(audio.getUrl(),audio.getUrl()));
            int type = -1;
            if(file.getName().endsWith("mp3")){
                type = 0;
            }else if(file.getName().endsWith("wav")){
                type = 1;
            }else if(file.getName().endsWith("flac")){
                type = 2;
            }
            // The same extension-to-type mapping as in show_floder_more decides which format row
            // is hidden.
            show_transformat_where(context, type, new onSelect() {
                @Override
                public void onSelect(int position) {
                    bottomDialog.dismiss();
                    String name = file.getName().split("\\.")[0];
                    String suffix = "";
                    switch (position){
                        case 0:
                            suffix = "mp3";
                            break;
                        case 1:
                            suffix = "wav";
                            break;
                        case 2:
                            suffix = "flac";
                            break;
                    }

                    // Here the output path lives under FileUtil.getCache(), and conversion is left
                    // to AudioTransformatActivity, which receives the source as "fap" and the
                    // target as "fop". Any leftover target is deleted first.
                    String path = FileUtil.getCache() + "/" + name  + "." + suffix;

                    if(new File(path).exists())
                        new File(path).delete();

                    Intent intent = new Intent(context, AudioTransformatActivity.class);
                    intent.putExtra("fap",file.getAbsolutePath());
                    intent.putExtra("fop",path);
                    context.startActivity(intent);
                }
            });
        });
        binding.rename.setOnClickListener(v->{
            show_audio_rename_cloud(context,audio,bottomDialog);
        });
        binding.share.setOnClickListener(v->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }
            bottomDialog.dismiss();
            show_share(context,audio);
        });
        binding.delete.setOnClickListener(v->{
            show_audio_delete(context, audio, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The local copy, if any, is removed and the media library updated before the
                    // server call, so it is gone whether or not DeleteMainRecord succeeds.
                    File file = new File(SharedPreferencesUtil.getString(audio.getUrl(),audio.getUrl()));
                    if (file.exists())
                        file.delete();
                    MediaUtils.updateMediaLibraryDelete(context,file.getAbsolutePath());

                    show_loading(context, "删除中~", new onDownLoadLoading() {
                        @Override
                        public void load(Dialog loadingDialog) {
                            // The server record is deleted by uid under a loading dialog.
                            new DeleteMainRecord(audio.getUid()){
                                @Override
                                public void onSucceed(String tag) {
                                    loadingDialog.dismiss();
                                    bottomDialog.dismiss();
                                    // RecordEvent(true) is posted only on success; both outcomes
                                    // close the loading dialog and the sheet.
                                    EventBus.getDefault().post(RecordEvent.getInstance(true));
                                    showToastTopSuccess("删除成功!");
                                }

                                @Override
                                public void onFails(String msg) {
                                    loadingDialog.dismiss();
                                    bottomDialog.dismiss();
                                    showToastTopFail("删除失败:" + msg);
                                }
                            }.execute();
                        }
                    });
                }
            });
        });
        binding.close.setOnClickListener(v->bottomDialog.dismiss());
    }

    /**
     * Reduced sheet for a server-side record: rename, share and delete behave as in
     * show_floder_cloud_more.
     */
    public static void show_floder_separation_more(Activity context,Audio audio){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogFloderSeparationMoreBinding binding = DialogFloderSeparationMoreBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        binding.rename.setOnClickListener(v->{
            show_audio_rename_cloud(context,audio,bottomDialog);
        });
        binding.share.setOnClickListener(v->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }
            bottomDialog.dismiss();
            show_share(context,audio);
        });
        binding.delete.setOnClickListener(v->{
            show_audio_delete(context, audio, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(SharedPreferencesUtil.getString(audio.getUrl(),audio.getUrl()));
                    if (file.exists())
                        file.delete();
                    MediaUtils.updateMediaLibraryDelete(context,file.getAbsolutePath());

                    show_loading(context, "删除中~", new onDownLoadLoading() {
                        @Override
                        public void load(Dialog loadingDialog) {
                            new DeleteMainRecord(audio.getUid()){
                                @Override
                                public void onSucceed(String tag) {
                                    loadingDialog.dismiss();
                                    bottomDialog.dismiss();
                                    EventBus.getDefault().post(RecordEvent.getInstance(true));
                                    showToastTopSuccess("删除成功!");
                                }

                                @Override
                                public void onFails(String msg) {
                                    loadingDialog.dismiss();
                                    bottomDialog.dismiss();
                                    showToastTopFail("删除失败:" + msg);
                                }
                            }.execute();
                        }
                    });
                }
            });
        });
        binding.close.setOnClickListener(v->bottomDialog.dismiss());
    }


    /**
     * Shares a fixed address for the app. wx sends it through WeChatShareUtils.shareUrl with the
     * launcher icon as thumbnail; qq sends it through ShareUtil as title and body text. Each
     * button closes the sheet after sharing.
     */
    public static void show_share_app(Activity context){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogShareAppBinding binding = DialogShareAppBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        final WeChatShareUtils[] weChatShareUtils = {WeChatShareUtils.getInstance(context)};
        binding.wx.setOnClickListener(v->{
            weChatShareUtils[0].shareUrl("http://www.recorder-app.example",context.getResources().getString(R.string.app_name),BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher), "这里有一份超级好用的录音App分享给你，点击查看>",SendMessageToWX.Req.WXSceneSession);
            bottomDialog.dismiss();
        });
        binding.qq.setOnClickListener(v->{
            ShareUtil shareUtil = new ShareUtil(context);
            shareUtil.shareQQFriend("这里有一份超级好用的录音App分享给你，点击查看>", "这里有一份超级好用的录音App分享给你，点击查看>\nhttp://www.recorder-app.example", 0,null);
            bottomDialog.dismiss();
        });
        binding.close.setOnClickListener(v->bottomDialog.dismiss());
    }

    /**
     * Ringtone sheet with a preview button driven by the shared AudioPlayer singleton and two set
     * buttons. Both set buttons need a logged-in user of a type other than "0" and the
     * write-settings permission before Tool sets the tone.
     */
    public static void show_ring(Activity context,Audio audio){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogRingBinding binding = DialogRingBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // A null name shows the placeholder "Msong".
        binding.songName.setText(audio.getName()==null?"Msong":audio.getName());
        // Four cases: playing this audio pauses it; playing another switches to this one; paused
        // on this audio resumes it; otherwise this audio is queued and started. The icon becomes
        // cut_play after a pause and cut_pause in the other three cases.
        binding.play.setOnClickListener(v->{
            if(AudioPlayer.get().isPlaying()){
                if(AudioPlayer.get().isPlayingthis(audio)){
                    AudioPlayer.get().pausePlayer();
                    binding.play.setImageResource(R.mipmap.cut_play);
                }else{
                    AudioPlayer.get().addAndPlay(audio);
                    binding.play.setImageResource(R.mipmap.cut_pause);
                }
            }else{
                if(AudioPlayer.get().isPlayingthis(audio)){
                    AudioPlayer.get().playPause();
                    binding.play.setImageResource(R.mipmap.cut_pause);
                }else{
                    AudioPlayer.get().addAndPlay(audio);
                    binding.play.setImageResource(R.mipmap.cut_pause);
                }
            }
        });

        binding.call.setOnClickListener(v->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }

            if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                DialogAlert.show_alert_vip(context);
                return;
            }

            if(!Settings.System.canWrite(context)){
                // Without the permission a toast explains, and the settings page opens through
                // startActivityForResult, so the result comes back to this activity's
                // onActivityResult under request code 200.
                Toast.makeText(context,"为设置铃声,请允许我们获得相关权限后重试!",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivityForResult(intent,200);
                return;
            }

            // Only reached when logged in, not type "0", and allowed to write settings.
            Tool.setMyRingtone(context,audio);
        });
        binding.nl.setOnClickListener(v->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }

            if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                DialogAlert.show_alert_vip(context);
                return;
            }

            if(!Settings.System.canWrite(context)){
                Toast.makeText(context,"为设置铃声,请允许我们获得相关权限后重试!",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivityForResult(intent,200);
                return;
            }

            // Same checks as the call button above, then Tool.setMyRingNl sets the other tone
            // kind.
            Tool.setMyRingNl(context,audio);
        });
        binding.close.setOnClickListener(v->bottomDialog.dismiss());
    }


    /**
     * Sheet with only delete and close. Delete confirms with the item's name through show_delete,
     * then closes the sheet and calls the listener if one was given.
     */
    public static void show_speech_more(Activity context, hc speechItem,View.OnClickListener listener){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogSpeechMoreBinding binding = DialogSpeechMoreBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        binding.delete.setOnClickListener(view -> {
            show_delete(context, speechItem.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    if (listener != null)
                        listener.onClick(v);
                }
            });
        });

        binding.close.setOnClickListener(v->bottomDialog.dismiss());
    }

    /**
     * Opens the separated tracks of a record in the editor. getNamelist() holds a JSON array of
     * file names. The folder is the part of the first name before its first "-", for example
     * ["song-vocals.wav", "song-bass.wav"] gives the cache directory + "song". The zip at path is
     * unpacked into the cache directory only if that folder is missing.
     */
    public static void separation_cut(Activity context,Dialog loadingDialog,MainRecord mainRecord,String path){
        // namelist is expected to hold at least one name, since get(0) is read right after
        // parsing.
        List<String> audioNames = new Gson().fromJson(mainRecord.getNamelist(),new TypeToken<List<String>>(){}.getType());
        String filePath = FileUtil.getCacheDir(context) + audioNames.get(0).split("-")[0];
        boolean exists = new File(filePath).exists();
        if(!exists){
            try {
                ZipUtil.decompress(path,FileUtil.getCacheDir(context));
            } catch (Exception e) {
                // A failed unpack is only logged; the per-file existence check below then catches
                // the missing tracks.
                e.printStackTrace();
            }
        }
        ArrayList<AudioInfo> audioList = new ArrayList<>();
        for (String name: audioNames){
            Log.e("TAG", "goPreView: " + filePath + "/" + name);
            // Any missing track deletes the whole folder so the next attempt unpacks again, then
            // closes the loading dialog and shows the retry alert.
            if(!new File(filePath + "/" + name).exists()){
                Tool.deleteDirWihtFile(new File(filePath));
                loadingDialog.dismiss();
                show_alert(context,"打开失败，请尝试重试!");
                return;
            }
            // Each track is scanned into the media library before it is added to the editor list.
            ScanFile.scanFIle(context,filePath + "/" + name);
            AudioInfo audioInfo = new AudioInfo(filePath + "/" + name);
            audioInfo.setAudioName(name);
            audioList.add(audioInfo);
        }
        loadingDialog.dismiss();
        // The player is paused before the editor opens, so the editor starts without the player
        // running.
        if(AudioPlayer.get().isPlaying()){
            AudioPlayer.get().pausePlayer();
        }
        HAudioEdit.start(audioList,context);
    }

    /**
     * Sheet for a Dnoise item. On confirm the sheet closes, and any local result file stored under
     * getResultUrl() is deleted with its SharedPreferences entry reset to "". Then Deletejz
     * removes the item by uid on the server.
     */
    public static void show_jz_more(Activity context, Dnoise dnoise){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogSpeechMoreBinding binding = DialogSpeechMoreBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        binding.delete.setOnClickListener(view -> {
            show_delete(context, dnoise.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    String path = SharedPreferencesUtil.getString(dnoise.getResultUrl(),"");
                    // The entry is reset only when the file was actually found and deleted; a
                    // stale path to a missing file stays stored.
                    if(!path.equals("")){
                        File file = new File(path);
                        if(file.exists()){
                            file.delete();
                            MediaUtils.updateMediaLibraryDelete(context,file.getAbsolutePath());
                            SharedPreferencesUtil.putString(dnoise.getResultUrl(),"");
                        }
                    }

                    show_loading(context, "正在加载中~", new onDownLoadLoading() {
                        @Override
                        public void load(Dialog loadingDialog) {
                            new Deletejz(dnoise.getUid()){
                                @Override
                                public void onSucceed(String tag) {
                                    loadingDialog.dismiss();
                                    showToastTopSuccess("删除成功!");
                                }

                                @Override
                                public void onFails(String msg) {
                                    loadingDialog.dismiss();
                                    showToastTopFail("删除失败:" + msg);
                                }
                            }.execute();
                        }
                    });
                }
            });
        });

        binding.close.setOnClickListener(v->bottomDialog.dismiss());
    }

    /**
     * Same delete flow for a VoiceTask with no local file to remove; DeleteTransfer is called with
     * the task uid.
     */
    public static void show_transfer_more(Activity context, VoiceTask task){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogSpeechMoreBinding binding = DialogSpeechMoreBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        binding.delete.setOnClickListener(view -> {
            show_delete(context, task.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();

                    show_loading(context, "正在加载中~", new onDownLoadLoading() {
                        @Override
                        public void load(Dialog loadingDialog) {
                            new DeleteTransfer(task.getUid()){
                                @Override
                                public void onSucceed(String tag) {
                                    loadingDialog.dismiss();
                                    showToastTopSuccess("删除成功!");
                                }

                                @Override
                                public void onFails(String msg) {
                                    loadingDialog.dismiss();
                                    showToastTopFail("删除失败:" + msg);
                                }
                            }.execute();
                        }
                    });
                }
            });
        });

        binding.close.setOnClickListener(v->bottomDialog.dismiss());
    }



    /**
     * Sheet for an OSSFile in cloud storage. A file without a URL loses its download and open
     * rows. Download and delete need a logged-in user of a type other than "0", and the deletion
     * itself is done by the caller's listener after confirmation.
     */
    public static void show_cloud_more(Activity context, OSSFile ossFile, View.OnClickListener listener){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogCloudMoreBinding binding = DialogCloudMoreBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        if(ossFile.getUrl() == null){
            binding.download.setVisibility(View.GONE);
            binding.open.setVisibility(View.GONE);
        }

        binding.download.setOnClickListener(b->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }

            if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                DialogAlert.show_alert_vip(context);
                return;
            }
            // An empty entry under the file URL means no local copy yet, so the file is
            // downloaded.
            if(SharedPreferencesUtil.getString(ossFile.getUrl(),"").equals("")){
                // The name passed keeps the leading slash, for example ".../x/a.wav" gives
                // "/a.wav", unlike show_share, which drops it. On success the URL-to-path entry is
                // stored, so a second tap reports the file as already downloaded.
                HttpClient.downloadFile(ossFile.getUrl(), FileUtil.getDownload(), ossFile.getUrl().substring(ossFile.getUrl().lastIndexOf("/")), new HttpCallback<File>() {
                    @Override
                    public void onFail(Exception e) {
                        bottomDialog.dismiss();
                        DialogAlert.showToastTopFail("下载失败:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(File file) {
                        bottomDialog.dismiss();
                        DialogAlert.showToastTopSuccess("下载成功!");
                        SharedPreferencesUtil.putString(ossFile.getUrl(),file.getAbsolutePath());
                    }
                });
            }else{
                bottomDialog.dismiss();
                DialogAlert.showToastTopSuccess("已经下载成啦!");
            }
        });
        binding.open.setOnClickListener(b->{
            // Preview is allowed for names ending in wav, mp3, flac or m4a. The check has no dot,
            // so it compares only the final characters.
            if(!ossFile.getName().endsWith("wav") && !ossFile.getName().endsWith("mp3") && !ossFile.getName().endsWith("flac") && !ossFile.getName().endsWith("m4a")){
                show_alert(context,"文件无法在线预览!");
                return;
            }
            // A new Audio is built for the player with duration 1. Its URL is the local copy when
            // one is cached, otherwise the remote URL, and it travels as JSON in the "audio" extra
            // with isOnline set to true.
            Audio audio = new Audio();
            audio.setName(ossFile.getName());
            audio.setDuration(1);
            audio.setUrl(SharedPreferencesUtil.getString(ossFile.getUrl(),"").equals("")?ossFile.getUrl():SharedPreferencesUtil.getString(ossFile.getUrl(),""));
            Intent intent = new Intent(context,AudioPlayerActivity.class);
            intent.putExtra("audio",new Gson().toJson(audio));
            intent.putExtra("isOnline",true);
            context.startActivity(intent);
        });
        binding.delete.setOnClickListener(b->{
            if(SharedPreferencesUtil.getUser() == null){
                show_alert_confirm(context,"您还未登录呢,请登录后继续!", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.gologin(context);
                    }
                });
                return;
            }
            if(SharedPreferencesUtil.getUser().getUserType().equals("0")){
                DialogAlert.show_alert_vip(context);
                return;
            }

            // The listener runs before the sheet closes, so it can still read state tied to this
            // sheet.
            show_delete(context, ossFile.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    bottomDialog.dismiss();
                }
            });
        });
        binding.close.setOnClickListener(v->bottomDialog.dismiss());
    }

    /**
     * Delete flow for an AudioGet item: the same local-result cleanup keyed by getResultUrl() as
     * show_jz_more, then DeleteAudioGet by uid.
     */
    public static void show_audioget_more(Activity context, AudioGet audioGet){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogSpeechMoreBinding binding = DialogSpeechMoreBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        binding.delete.setOnClickListener(view -> {
            show_delete(context, audioGet.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    String path = SharedPreferencesUtil.getString(audioGet.getResultUrl(),"");
                    if(!path.equals("")){
                        File file = new File(path);
                        if(file.exists()){
                            file.delete();
                            MediaUtils.updateMediaLibraryDelete(context,file.getAbsolutePath());
                            SharedPreferencesUtil.putString(audioGet.getResultUrl(),"");
                        }
                    }

                    show_loading(context, "正在加载中~", new onDownLoadLoading() {
                        @Override
                        public void load(Dialog loadingDialog) {
                            new DeleteAudioGet(audioGet.getUid()){
                                @Override
                                public void onSucceed(String tag) {
                                    loadingDialog.dismiss();
                                    showToastTopSuccess("删除成功!");
                                }

                                @Override
                                public void onFails(String msg) {
                                    loadingDialog.dismiss();
                                    showToastTopFail("删除失败:" + msg);
                                }
                            }.execute();
                        }
                    });
                }
            });
        });

        binding.close.setOnClickListener(v->bottomDialog.dismiss());
    }

    /**
     * Preview dialog with a waveform widget. path is expected to contain "HlRecord": the label is
     * "/scard/HlRecord" plus the text between the first occurrence and any second one. For
     * example, /storage/emulated/0/HlRecord/a.wav shows as /scard/HlRecord/a.wav.
     */
    public static void show_record_preview(Activity activity,String path,View.OnClickListener listener){
        Dialog dialog = new Dialog(activity);
        DialogRecordPreviewBinding binding = DialogRecordPreviewBinding.inflate(LayoutInflater.from(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(activity) - Tool.dpToPx(activity, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        binding.path.setText("/scard/HlRecord" + path.split("HlRecord")[1]);
        // full hands the click to the caller first and then closes the preview.
        binding.full.setOnClickListener(v->{
            listener.onClick(v);
            dialog.dismiss();
        });
        // The preview takes the screen density from the display metrics above. onPlay(1) is called
        // from the play button, and the isPlaying callback swaps the icon between cut_pause and
        // cut_play.
        binding.preview.setPath(path).setDensity(dm.density).startPreView();
        binding.playPause.setOnClickListener(v->{
            binding.preview.onPlay(1);
        });

        binding.preview.addOnPlayPauseListener(new AudioPreview.onPlayPauseListener() {
            @Override
            public void isPlaying(boolean isplaying) {
                if(isplaying){
                    binding.playPause.setImageResource(R.mipmap.cut_pause);
                }else{
                    binding.playPause.setImageResource(R.mipmap.cut_play);
                }
            }
        });
        // onDestroy on the preview runs for every way the dialog closes, including the full button
        // and outside taps.
        dialog.setOnDismissListener(d->{
            binding.preview.onDestroy();
        });
    }

    /**
     * Preview of a received recording, labelled with the sender line built from who and with name.
     * The mport button closes the dialog and then calls the listener; the preview is released on
     * dismiss as in show_record_preview.
     */
    public static void show_share_preview(Activity activity,String path,String who,String name,View.OnClickListener listener){
        Dialog dialog = new Dialog(activity);
        DialogSharePreviewBinding binding = DialogSharePreviewBinding.inflate(LayoutInflater.from(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(activity) - Tool.dpToPx(activity, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        binding.who.setText("来自" + who + "的分享");
        binding.name.setText(name);
        binding.preview.setPath(path).setDensity(dm.density).startPreView();
        binding.playPause.setOnClickListener(v->{
            binding.preview.onPlay(1);
        });

        binding.preview.addOnPlayPauseListener(new AudioPreview.onPlayPauseListener() {
            @Override
            public void isPlaying(boolean isplaying) {
                if(isplaying){
                    binding.playPause.setImageResource(R.mipmap.cut_pause);
                }else{
                    binding.playPause.setImageResource(R.mipmap.cut_play);
                }
            }
        });

        binding.mport.setOnClickListener(v->{
            dialog.dismiss();
            listener.onClick(v);
        });

        dialog.setOnDismissListener(d->{
            binding.preview.onDestroy();
        });
    }

    /**
     * Notice with one button that only closes it.
     */
    public static void show_audio_task(Context context){
        Dialog dialog = new Dialog(context);
        DialogAudioTaskBinding binding = DialogAudioTaskBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        binding.ok.setOnClickListener(v->{
            dialog.dismiss();
        });
    }

    /**
     * The ok button carries msg as its label. On tap, data is attached as the view's tag, so the
     * listener can read it back with getTag().
     */
    public static void show_task_done(Context context,String msg,Object data,View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogTaskDoneBinding binding = DialogTaskDoneBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        binding.ok.setText(msg);
        binding.ok.setOnClickListener(v->{
            dialog.dismiss();
            v.setTag(data);
            listener.onClick(v);
        });
        binding.no.setOnClickListener(v->{
            dialog.dismiss();
        });
    }

    /**
     * Success dialog that outside taps do not close. listener may be null, in which case OK only
     * dismisses.
     */
    public static void show_done(Context context,String msg,View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogDoneBinding binding = DialogDoneBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.msg.setText(msg);
        binding.ok.setOnClickListener(v->{
            dialog.dismiss();
            if (listener != null){
                listener.onClick(v);
            }
        });
    }

    /**
     * Shows the loading layout without a message and immediately calls load with the dialog. load
     * must not be null, and nothing here dismisses the dialog, so that falls to load.
     */
    public static void show_download_loading(Context context,onDownLoadLoading load){
        Dialog dialog = new Dialog(context);
        DialogDownloadLoadingBinding binding = DialogDownloadLoadingBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // load runs right after show(), on the calling thread, before this method returns.
        load.load(dialog);
    }

    /**
     * Receives the open loading dialog. Callers in this class close it in their result callbacks
     * or hand it on.
     */
    public interface onDownLoadLoading {
        void load(Dialog loadingDialog);
    }
    /**
     * no() is for the cancel button and yes() for confirm, each called after the dialog closes.
     */
    public interface onDialogWaiting{
        void no();
        void yes();
    }


    /**
     * Same as show_download_loading with a message line. load may be null here, and the message is
     * set before show().
     */
    public static void show_loading(Context context,String msg,onDownLoadLoading load){
        Dialog dialog = new Dialog(context);
        DialogDownloadLoadingBinding binding = DialogDownloadLoadingBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        binding.msg.setText(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        if(load != null)
            load.load(dialog);
    }

    /**
     * Shows text centred with a confirm button. load runs on each confirm tap and receives the
     * dialog; nothing here dismisses it.
     */
    public static void show_loading_c(Context context,String text,onDownLoadLoading load){
        Dialog dialog = new Dialog(context);
        DialogLoadingConfirmBinding binding = DialogLoadingConfirmBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layoutParams);
        binding.msg.setText(text);
        binding.msg.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.confirm.setOnClickListener(v->{
            if(load != null)
                load.load(dialog);
        });
    }

    /**
     * Multi-select of the sources to separate. Each checkbox carries the identifier string the
     * listener will receive, for example guitar gives "eguitar" and woodguitar gives "aguitar". On
     * OK the checked tags are collected in list order and set as the OK view's tag; with none
     * checked the failure dialog opens and this one stays.
     */
    public static void show_separation_which(Context context,View.OnClickListener listener){
        Dialog dialog = new Dialog(context);
        DialogSeparationWhichBinding binding = DialogSeparationWhichBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 20);
        binding.getRoot().setLayoutParams(layoutParams);
        // Over-scroll bounce is added only below Android 12 (S).
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroller);
        }

        binding.no.setOnClickListener(view -> {
            dialog.dismiss();
        });


        binding.vocal.setTag("vocals");
        binding.accomp.setTag("accomp");
        binding.leadbackacc.setTag("leadbackacc");
        binding.lead.setTag("leadvocals");
        binding.string.setTag("string");
        binding.piano.setTag("piano");
        binding.guitar.setTag("eguitar");
        binding.brass.setTag("brassstring");
        binding.drums.setTag("drums");
        binding.woodguitar.setTag("aguitar");
        binding.bass.setTag("bass");

        List<AppCompatCheckBox> checkBoxes = new ArrayList<>();
        checkBoxes.add(binding.vocal);
        checkBoxes.add(binding.accomp);
        checkBoxes.add(binding.leadbackacc);
        checkBoxes.add(binding.lead);
        checkBoxes.add(binding.string);
        checkBoxes.add(binding.piano);
        checkBoxes.add(binding.guitar);
        checkBoxes.add(binding.brass);
        checkBoxes.add(binding.drums);
        checkBoxes.add(binding.woodguitar);
        checkBoxes.add(binding.bass);

        List<String> checks = new ArrayList<>();

        binding.ok.setOnClickListener(view -> {
            // checks is created once per dialog and cleared at each OK tap, so the list given to
            // the listener is that same instance.
            checks.clear();
            boolean checked = false;
            for(AppCompatCheckBox appCompatCheckBox:checkBoxes){
                if(appCompatCheckBox.isChecked()){
                    checked = true;
                    // The tag is read back as a String, matching the strings set above.
                    checks.add((String) appCompatCheckBox.getTag());
                }
            }
            if(!checked){
                showToastTopFail("请选择您要分离的音源!");
                return;
            }
            view.setTag(checks);
            listener.onClick(view);
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Back can close this dialog but outside taps cannot; either way the listener is not
        // called.
        dialog.show();
    }



    /**
     * Like onDownLoadLoading, but typed to android.app.Dialog to match show_loading_mini.
     */
    public interface onLoadingListener{
        void onLoading(android.app.Dialog dialog);
    }

    /**
     * Framework android.app.Dialog that cannot be cancelled. Its layout params are set back
     * unchanged, so the layout's own size is kept. Confirm closes it and calls the listener; close
     * only dismisses.
     */
    public static void show_pay_hb_common(Context context, View.OnClickListener listener){
        android.app.Dialog dialog = new android.app.Dialog(context);
        DialogPayHbCommonBinding binding = DialogPayHbCommonBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.confirm.setOnClickListener(v->{
            dialog.dismiss();
            listener.onClick(v);
        });

        binding.close.setOnClickListener(v->{
            dialog.dismiss();
        });
    }

    /**
     * Full-screen transparent dialog that cannot be cancelled. onLoadingListener receives it right
     * after show() and is left to dismiss it.
     */
    public static void show_loading_mini(Context context, onLoadingListener onLoadingListener){
        android.app.Dialog dialog = new android.app.Dialog(context);
        DialogLoadingMiniBinding binding = DialogLoadingMiniBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        onLoadingListener.onLoading(dialog);
    }

    /**
     * The toast uses the passed context, but its view is inflated from Tool.getCurrentActivity().
     */
    public static void showToastCenter(Context context,String msg){
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        ToastCenterBinding binding = ToastCenterBinding.inflate(LayoutInflater.from(Tool.getCurrentActivity()));
        binding.msg.setText(msg);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /**
     * Two-button framework dialog that cannot be cancelled, so closing it runs ok or cancel, each
     * after the dismiss.
     */
    public static void show_pay_cancel(Context context, View.OnClickListener ok,View.OnClickListener cancel){
        android.app.Dialog dialog = new android.app.Dialog(context);
        DialogPayCancelBinding binding = DialogPayCancelBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.confirm.setOnClickListener(v->{
            dialog.dismiss();
            ok.onClick(v);
        });

        binding.cancel.setOnClickListener(v->{
            dialog.dismiss();
            cancel.onClick(v);
        });
    }
}
