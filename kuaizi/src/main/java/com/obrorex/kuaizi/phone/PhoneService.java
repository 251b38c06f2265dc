package com.obrorex.kuaizi.phone;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obrorex.kuaizi.R;

/**
 * Keeps the app in the foreground while the order being served is recorded (AppConstant.isluyin):
 * the order screen records through RecordManager, and this service's notification says so.
 */
public class PhoneService extends Service {

    /** Whether the order is being served (and recorded). */
    public static boolean fw;
    /** The order being recorded. */
    public static String oid = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager nm = getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel("phone", "录音", NotificationManager.IMPORTANCE_LOW));
        Notification n = new Notification.Builder(this, "phone")
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("订单" + oid + "服务中，正在录音")
                .build();
        startForeground(2, n);
        fw = true;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        fw = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
