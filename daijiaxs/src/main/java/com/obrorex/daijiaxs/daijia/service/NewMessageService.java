/*
 * Posts a high-importance notification for an incoming order, using the order id as the
 * notification id and opening RealTimeOrderActivity with the "shuju" extra when tapped. Each start
 * command copies the intent's title, content, badge count, order id and "shuju" into fields, then
 * posts the notification once with Time.xiangdanTime. When usezidingyi is true, a CountDownTimer
 * from ds() reposts the notification every second with a custom view showing the remaining
 * seconds. An EventBus "canctz" string stops that timer, and the notification is removed when the
 * timer finishes or the service is destroyed. The fields always hold the values from the latest
 * intent, and the timer callbacks and onDestroy read them from there.
 */
package com.obrorex.daijiaxs.daijia.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Time;
import com.obrorex.daijiaxs.daijia.manager.Dingshi;
import com.obrorex.daijiaxs.ui.home.RealTimeOrderActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 接单倒计时通知
 */
public class NewMessageService extends Service {
    //是否更新时间
    boolean usezidingyi = false;
    /**
     * Fallback order id when the intent has no "orderId" extra, so all such starts share
     * notification id 101.
     */
    private int NOTIFY_ID = 101;
    /**
     * Counts start commands, only for the log line in onStartCommand.
     */
    int time = 0;
    private static final String NOTIFY_CHANNEL_ID = "notify_message";
    private static final CharSequence CHANNEL_NAME = "订单通知"; // 用户可见的通道名称
    private int CHAT_NOTIFY_ID;
    private NotificationManager notificationManager;
    /**
     * Static, so it is shared across instances, and replaced with a fresh empty map in every
     * onCreate.
     */
    public static HashMap<String, Integer> notifyIds;
    /**
     * Null whenever no countdown is running; the cancel handler, onFinish and onDestroy reset it
     * to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Used both as the notification id and as the PendingIntent request code; cancelling uses this
     * field, so only the latest order's notification is removed.
     */
    int orderId = 6;
    int badgeNum = 0;
    String title = "";
    String content = "";
    String shuju = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here rather than at field declaration because system services are only available
        // once the service has a context.
        notifyIds = new HashMap<>();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stored in fields rather than passed along because the timer's onTick reads them again on
        // every second.
        badgeNum = intent.getIntExtra("badgeNum", 0);
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        shuju = intent.getStringExtra("shuju");
        // For example, an intent without "orderId" yields 101 here, not 0.
        orderId = intent.getIntExtra("orderId", NOTIFY_ID);
        // The first post happens whether or not the countdown is enabled; diffTime only appears in
        // the custom view.
        startForgroundNotification(Time.xiangdanTime, title, content, badgeNum, orderId, shuju);
        Log.i("startTime", String.valueOf(++time));
        if (usezidingyi) {
            ds();
            // EventBus throws if the same subscriber registers twice, and onStartCommand can run
            // many times for one instance.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // 2 is Service.START_NOT_STICKY, so the system does not recreate the service on its own
        // after killing it.
        return 2;
    }

    /**
     * 取消倒计时
     *
     * @param cancletz
     */
    @Subscribe
    public void cancletongzhi(String cancletz) {
        // Any String posted on EventBus reaches this subscriber; only exactly "canctz" stops the
        // countdown, and the notification itself is left showing.
        if (!TextUtils.isEmpty(cancletz)) {
            if (cancletz.equals("canctz")) {
                try {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup mirrors onStartCommand: the timer and EventBus registration only exist when
        // usezidingyi is true.
        if (usezidingyi) {
            try {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Uses the application's manager so that cancelling does not depend on this
                // service's context.
                NotificationManager nm = (NotificationManager) CoreApp.getCoreApp().getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(orderId);
            } catch (Exception e) {
            }

            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }


    public void ds() {
        // Ticks every 1000 ms until Dingshi.getShengyu() milliseconds have passed, each tick
        // reposting under the same orderId so the notification updates in place.
        countDownTimer = new CountDownTimer(Dingshi.getShengyu(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                startForgroundNotification(millisUntilFinished, title, content, badgeNum, orderId, shuju);
            }

            @Override
            public void onFinish() {
                try {
                    if (countDownTimer != null) {
                        // The reference is cleared before the notification is removed, so a
                        // finished timer is not later cancelled again.
                        countDownTimer = null;
                    }
                } catch (Exception e) {
                }
                NotificationManager nm = (NotificationManager) CoreApp.getCoreApp().getSystemService(Context.NOTIFICATION_SERVICE);
                // Removes the notification instead of leaving a countdown stuck at zero.
                nm.cancel(orderId);
            }
        };
        countDownTimer.start();
    }

    /**
     * 显示（或更新）订单通知
     *
     * @param content
     * @param badgeNum
     * @param orderId
     */
    private synchronized void startForgroundNotification(long diffTime, String title, String content, int badgeNum, int orderId, String shuju) {
        Notification notification = null;
        Intent intent = new Intent(this, RealTimeOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notification", true);
        intent.putExtra("shuju", shuju);
        // The orderId request code keeps separate PendingIntents per order; FLAG_UPDATE_CURRENT
        // replaces the "shuju" extra when the same order is posted again.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, orderId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= 26) {
            //IMPORTANCE_DEFAULT （3 默认）、IMPORTANCE_HIGH（4 较高）
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Called on every post, but creating an existing channel id does not reset importance
            // or vibration settings already stored by the system.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFY_CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.enableLights(true);//频道开启指示灯
            notificationChannel.enableVibration(true);//频道开启震动
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300});//震动频率
            notificationChannel.setShowBadge(true);//角标
            notificationChannel.setSound(null, null);//声音禁用
            notificationManager.createNotificationChannel(notificationChannel);
            // This branch differs only by the custom countdown view; setOnlyAlertOnce keeps the
            // per-second reposts from vibrating each time.
            if (usezidingyi) {
                notification = new NotificationCompat.Builder(this, NOTIFY_CHANNEL_ID)
                        .setOnlyAlertOnce(true)//后续更新不再有声音、震动
                        .setSmallIcon(R.mipmap.ic_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))//设置大图标
                        .setNumber(badgeNum)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setContentIntent(pendingIntent)
                        .setTicker("您收到一条新消息")
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)//是否自动消失(false：表示不会自动消失，只能滑动或删除，true：表示点击后进行删除)
                        .setShowWhen(true)//是否显示通知消息达到的时间
                        .setWhen(System.currentTimeMillis())//设置通知时间
                        .setContent(getRemoteViews(pendingIntent, diffTime))
                        .build();
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;// 点击后自动清除
                // Notifying with an id that is already showing replaces that notification, which
                // is how each tick updates the visible countdown.
                notificationManager.notify(orderId, notification);
            } else {
                notification = new NotificationCompat.Builder(this, NOTIFY_CHANNEL_ID)
                        .setOnlyAlertOnce(true)//后续更新不再有声音、震动
                        .setSmallIcon(R.mipmap.ic_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))//设置大图标
                        .setNumber(badgeNum)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setContentIntent(pendingIntent)
                        .setTicker("您收到一条新消息")
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)//是否自动消失(false：表示不会自动消失，只能滑动或删除，true：表示点击后进行删除)
                        .setShowWhen(true)//是否显示通知消息达到的时间
                        .setWhen(System.currentTimeMillis())//设置通知时间
                        .build();
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;// 点击后自动清除
                notificationManager.notify(orderId, notification);
            }
        } else {
            // Before API 26 there is no channel, so DEFAULT_ALL and PRIORITY_HIGH supply alerting;
            // this path never adds the countdown view.
            notification = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))//设置大图标
                    .setContentTitle(title)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setTicker("您收到一条新消息")
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setNumber(badgeNum)
                    .setShowWhen(true)//是否显示通知消息达到的时间
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis())//设置通知时间
                    .setAutoCancel(true)//是否自动消失(false：表示不会自动消失，只能滑动或删除，true：表示点击后进行删除)
                    .build();
            // OR, as in the branches above, keeps every other flag the
            // builder set.
            notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;// 点击后自动清除
            notificationManager.notify(orderId, notification);
        }
    }

    /**
     * 返回带接单倒计时的 RemoteViews
     *
     * @param pendingIntent 必选的点击事件
     * @return
     */
    private RemoteViews getRemoteViews(PendingIntent pendingIntent, long diffTime) {
        // Built fresh on each tick so that only the current remaining time is shown.
        RemoteViews rv = new RemoteViews(getPackageName(), R.layout.headupview);
        rv.setTextViewText(R.id.luyin, "您有一个新订单，快来接单吧");
        // Integer division truncates and negatives clamp to 0: for example, 9999 ms shows 9秒 and
        // -500 ms shows 0秒.
        rv.setTextViewText(R.id.time, "接单倒计时" + (diffTime / 1000 > 0 ? diffTime / 1000 : 0) + "秒");
        // Tapping mBack fires the same PendingIntent as tapping the notification body.
        rv.setOnClickPendingIntent(R.id.mBack, pendingIntent);
        return rv;
    }


    /**
     * 设置小米角标
     *
     * @param num          角标数
     * @param notification
     */
    private static synchronized void setXiaomiBadge(int num, Notification notification) {
        try {
            // Reflection looks for an "extraNotification" field on the runtime Notification class;
            // any failure, such as that field not existing on the running system, is only printed,
            // so no badge is set.
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
