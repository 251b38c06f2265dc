/*
 * Turns each start command into a high-priority notification that opens RealTimeOrderActivity when
 * tapped. onCreate gets the NotificationManager, and onStartCommand reads the title, content,
 * badge count, order id and "shuju" payload from the intent extras. It passes them to
 * startForgroundNotification, which builds a PendingIntent and posts the notification, both keyed
 * by the order id. On API 26 and later a channel is created first and the builder is bound to it;
 * on older versions sound, vibration and priority come from builder defaults instead.
 */
package com.obrorex.kuaizi.module.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.module.home.RealTimeOrderActivity;

import java.util.HashMap;

public class NewMessageService extends Service {
    private int NOTIFY_ID = 101;
    private int CHAT_NOTIFY_ID;
    private NotificationManager notificationManager;
    public static HashMap<String, Integer> notifyIds;
    private static final String NOTIFY_CHANNEL_ID = "notify_message";  //用于通知栏消息的 channelId
    private static final CharSequence CHANNEL_NAME = "front_service_channel";  //用于通知栏消息的 channelName
    /**
     * Counts start commands handled by this service instance, so the log shows 1, 2, 3 and so on
     * until the service is recreated.
     */
    int time = 0;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notifyIds = new HashMap<>();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int badgeNum = intent.getIntExtra("badgeNum", 0);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String shuju = intent.getStringExtra("shuju");
        // When no "orderId" extra is sent, 101 is used, so all such messages share one
        // notification slot and one PendingIntent and replace each other.
        int orderID = intent.getIntExtra("orderId", 101);
        startForgroundNotification(title, content,badgeNum,orderID,shuju);
        Log.i("startTime",String.valueOf(++time));
        // If the process is killed, the system does not recreate the service to redeliver the
        // command, so a message that was not posted is lost.
        return START_NOT_STICKY;
    }

    /**
     * Synchronized on the service instance so two starts cannot interleave channel creation and
     * posting.
     */
    private synchronized void startForgroundNotification(String title, String content, int number, int orderID,String shuju) {
        Intent intent = new Intent(this, RealTimeOrderActivity.class);
        // CLEAR_TOP reuses an existing RealTimeOrderActivity in the task and finishes anything
        // above it; NEW_TASK lets the activity start from outside an activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("notification", true);
        intent.putExtra("shuju",shuju);
        long when =  System.currentTimeMillis();
        // Intents that differ only in extras count as the same PendingIntent, so the order id as
        // request code keeps orders apart; FLAG_UPDATE_CURRENT makes a repeat for the same order
        // carry the newest "shuju".
        PendingIntent contentIntent = PendingIntent.getActivity(this, orderID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel whose id already exists does not reset it, so user changes to
            // this channel survive later calls.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFY_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            //设置在锁屏界面上显示通知
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300});
            notificationChannel.setShowBadge(true);
            // The channel is silent; the alert relies on vibration, lights and high importance.
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);

            // setOnlyAlertOnce makes a repost under the same order id update the shown
            // notification without vibrating again.
            Notification notification = new NotificationCompat.Builder(this, NOTIFY_CHANNEL_ID)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                    .setNumber(number)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(contentIntent)
                    .setTicker("您收到一条新消息")
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setWhen(System.currentTimeMillis())
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Posting with the order id replaces any notification already shown for that order
            // instead of adding a second one.
            notificationManager.notify(orderID, notification);
        } else {
            // Before API 26 there are no channels, so DEFAULT_ALL supplies sound, vibration and
            // lights, and PRIORITY_HIGH requests heads-up display.
            Notification notification = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                    .setContentTitle(title)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setTicker("您收到一条新消息")
                    .setContentText(content)
                    .setContentIntent(contentIntent)
                    .setNumber(number)
                    .setShowWhen(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(orderID, notification);
        }
    }

    private static synchronized void setXiaomiBadge(int count, Notification notification) {
        try {
            Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(miuiNotification, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
