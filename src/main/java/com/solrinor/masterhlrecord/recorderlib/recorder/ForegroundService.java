package com.solrinor.masterhlrecord.recorderlib.recorder;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.recorderlib.RecordManager;
import com.solrinor.masterhlrecord.util.NotificationUtils;

/**
 * Keeps the process in the foreground while a recording runs, with the recorder notification.
 * It ends when the recording is finished or thrown away.
 */
public class ForegroundService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RecordManager.getInstance().setRecordStateListener(state -> {
            RecordManager.getInstance().setRecordStateListener(null);
            stopForeground(true);
            stopSelf();
        });
        NotificationUtils notificationUtils = NotificationUtils.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationUtils.createNotificationChannel(this);
        }
        Notification notification = new NotificationCompat.Builder(this, NotificationUtils.id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("录音中")
                .build();
        startForeground(1, notification);
        // Same id 1: replaces the notification above with the recorder's own view, unless the
        // notification setting (NotifysettingActivity) is off.
        if (!SharedPreferencesUtil.getBoolean("switchernotify", false)) {
            notificationUtils.sendNotification(this, RecordManager.getInstance());
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
