/*
 * Runs a countdown of Time.xiangdanTime milliseconds in one-second ticks and keeps the remaining
 * time in m. ds stores a command text and a notification id, then starts a fresh timer. When that
 * timer expires, it cancels the notification, calls DriverLocationManager, and posts "DJJJ" + id
 * and "candispop" on EventBus. cancle and cancle1 stop the timer and reset m; cancle1 also returns
 * the time that was left.
 */
package com.obrorex.daijiaxs.daijia.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.config.Time;

import org.greenrobot.eventbus.EventBus;

public class Dingshi {
    /**
     * The notification id cancelled on expiry or cancellation; it stays -1 until ds sets it.
     */
    static int id = -1;
    static String text = "";
    /**
     * Milliseconds left, updated on each tick and reset to Time.xiangdanTime on start, expiry and
     * cancellation; getShengyu returns it.
     */
    public static long m = Time.xiangdanTime;
    static Handler handler = new Handler();
    public static CountDownTimer countDownTimer = new CountDownTimer(
            Time.xiangdanTime, 1000) {
        @Override
        public void onTick(long l) {
            m = l;
        }

        @Override
        public void onFinish() {
            NotificationManager notificationManager = (NotificationManager) CoreApp.getCoreApp().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(id);
            DriverLocationManager.getInstance().start(text, 0);
        }
    };

    /**
     * Each call builds a new timer; any previous one is cancelled first.
     */
    public static void ds(String cmd, int ids) {
        text = cmd;
        id = ids;
        m = Time.xiangdanTime;
        // The old timer is cancelled before it is replaced, so the replaced countdown does not
        // reach its onFinish.
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(
                Time.xiangdanTime, 1000) {
            @Override
            public void onTick(long l) {
                m = l;
            }

            @Override
            public void onFinish() {
                try {
                    // Clearing the field on expiry sends a later cancle1 down its second branch,
                    // which returns the full Time.xiangdanTime.
                    if (countDownTimer != null)
                        countDownTimer = null;
                } catch (Exception e) {
                }
                m = Time.xiangdanTime;
                NotificationManager notificationManager = (NotificationManager) CoreApp.getCoreApp().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(id);
                DriverLocationManager.getInstance().sendStateNetWork(1);
                DriverLocationManager.getInstance().start(text, 0);
                EventBus.getDefault().post("DJJJ" + id);
                EventBus.getDefault().post("candispop");
            }
        };
        countDownTimer.start();
    }

    /**
     * Posts "canctz" and cancels the notification whether or not a timer exists; any exception
     * there is swallowed.
     */
    public static void cancle() {
        m = Time.xiangdanTime;
        if (countDownTimer != null)
            countDownTimer.cancel();
        try {
            EventBus.getDefault().post("canctz");
            NotificationManager notificationManager = (NotificationManager) CoreApp.getCoreApp().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(id);
        } catch (Exception e) {
        }
    }

    public static long cancle1() {
        // Captures the remaining time before the reset: with 12000 ms left it returns 12000 and
        // leaves m at the full duration. Only when no timer is held does it post "canctz", cancel
        // the notification and return the full duration.
        long lo = m;
        m = Time.xiangdanTime;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            return lo;
        }
        try {
            EventBus.getDefault().post("canctz");
            NotificationManager notificationManager = (NotificationManager) CoreApp.getCoreApp().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(id);
        } catch (Exception e) {
        }
        return Time.xiangdanTime;
    }

    public static long getShengyu() {
        return m;
    }
}
