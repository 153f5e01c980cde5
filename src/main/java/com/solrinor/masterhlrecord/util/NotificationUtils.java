/*
 * Shows a single recording notification built from a custom RemoteViews layout, and checks whether
 * notifications are allowed and whether the app is in the foreground. sendNotification stores the
 * recorder in RecorderReceiver's static field and builds a PendingIntent to the record screen. It
 * posts under id 1, so each call replaces the last one. On Android O and later the channel is
 * created first, because the builder names its id. The NotificationManager is fetched once and
 * cached for all later calls.
 */
package com.solrinor.masterhlrecord.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.recorder.recording.Recorder;
import com.solrinor.masterhlrecord.ui.activity.AudioRecordActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Notification的工具类
 */
public class NotificationUtils {
    //Notification.Builder创建对象的时候，传入的第一个参数id需要和NotificationChannel的id保持一致
    public static final String id = "channel_1";
    private static NotificationUtils instance = null;
    public static final String name = "channel_name_1";
    private NotificationManager manager;

    /**
     * Lazy singleton; the second null check inside the lock stops two threads from both creating
     * an instance.
     */
    public static NotificationUtils getInstance() {
        if (instance == null) {
            synchronized (NotificationUtils.class) {
                if (instance == null) {
                    instance = new NotificationUtils();
                }
            }
        }
        return instance;
    }

    //这个id是整个应用的channelId
    public void createNotificationChannel(Context context) {
        //向notification manager 提交channel
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
        // Uses NotificationChannel, which needs API 26; sendNotification calls this only on O and
        // later.
        getManager(context).createNotificationChannel(channel);
    }

    /**
     * Cached from the first context passed; later contexts are ignored once manager is set.
     */
    private NotificationManager getManager(Context context) {
        if (manager == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager = context.getSystemService(NotificationManager.class);
            } else {
                manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
        }
        return manager;
    }

    /**
     * 取消所有通知
     */
    public void cancel(Context context) {
        // Removes every notification this app has posted, not only id 1.
        getManager(context).cancelAll();

    }


    public void sendNotification(Context context, Recorder recorder) {
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.notification);
        // The recorder is handed to RecorderReceiver through its static field before the
        // notification appears.
        RecorderReceiver.recorder = recorder;

        Intent activityIntent = new Intent(context, AudioRecordActivity.class);
        // Request code 0 and the same intent each time, so repeated calls get back a matching
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //NotificationChannel，需先于Notification创建
            createNotificationChannel(context);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContent(remoteView)
                    .setOngoing(false)
                    .setShowWhen(false)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX);

            // When the app is not in the foreground the tap action is removed, so tapping the
            // notification opens nothing.
            if (!isAppForeground(context)) {
                builder.setContentIntent(null);
            }

            Notification notification = builder.build();

            // Fixed id 1, so a new call updates the notification in place.
            getManager(context).notify(1, notification);
        } else {
            // The builder without a channel id is used only below O, where channels do not exist.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setCustomContentView(remoteView)
                    .setCustomBigContentView(remoteView)
                    .setOngoing(false)
                    .setShowWhen(false)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX);



            if (!isAppForeground(context)) {
                builder.setContentIntent(null);
            }

            Notification notification = builder.build();
            // Below O everything is cleared before the new notification is posted.
            getManager(context).cancelAll();
            getManager(context).notify(1, notification);
        }
    }

    /**
     * Calls the hidden AppOpsManager.checkOpNoThrow through reflection with the
     * OP_POST_NOTIFICATION value; any exception, such as a missing method or field, makes it
     * return false.
     */
    public boolean isNotificationEnabled(Context context) {

        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // OP_POST_NOTIFICATION is static, so the argument to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when a running process named like the package has IMPORTANCE_FOREGROUND; a null
     * process list counts as background.
     */
    private static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null) {
            Log.d("isAppForeground", "runningAppProcessInfoList is null!");
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfoList) {
            if (appProcessInfo.processName.equals(context.getPackageName())
                    && appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
