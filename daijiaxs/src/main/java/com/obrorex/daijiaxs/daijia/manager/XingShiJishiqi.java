package com.obrorex.daijiaxs.daijia.manager;

import android.os.Handler;
import android.os.Message;

import com.obrorex.daijiaxs.config.UserCache;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 行驶计时: counts the driving seconds of an order. While xs is true (driving, not waiting) each
 * second adds one to UserCache's xingshi time of the order; the listener gets "mm:ss" each second.
 */
public class XingShiJishiqi {

    /**
     * Eager singleton; one Timer at a time, ticking every 1000 ms from the start.
     */
    private static XingShiJishiqi instance = new XingShiJishiqi();
    Timer mTimer;
    OnWaitTimeUpdateListener onWaitTimeUpdateListener;
    public boolean xs = false;
    public Integer waitDuration = 0;
    public String orderKey = "";

    private XingShiJishiqi() {
    }

    public static XingShiJishiqi getInstance() {
        return instance;
    }

    /**
     * Counts for order key from seconds, which is stored at once: 0 when the service starts, the
     * stored count when an order screen is reopened.
     */
    public void startOrder(String key, Integer seconds) {
        this.orderKey = key;
        waitDuration = seconds;
        UserCache.getInstance().setXingshiTime(orderKey, waitDuration);
        if (mTimer == null) {
            mTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    waitDuration = UserCache.getInstance().getXingshiTime(orderKey);
                    if (xs) {
                        waitDuration++;
                        UserCache.getInstance().setXingshiTime(orderKey, waitDuration);
                    }
                    handler.sendEmptyMessage(waitDuration);
                }
            };
            mTimer.schedule(timerTask, 0, 1000);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (onWaitTimeUpdateListener != null) {
                // 75 gives "01:15"; minutes are not capped.
                String time = String.format("%02d:%02d", waitDuration / 60, waitDuration % 60);
                onWaitTimeUpdateListener.onUpdate(time);
            }
        }
    };

    public void clearTimer() {
        if (mTimer != null)
            mTimer.cancel();
        mTimer = null;
    }

    /**
     * Stops counting; the stored time stays, since the finished order reports it.
     */
    public void finishCurrentOrder() {
        clearTimer();
        xs = false;
    }

    public void setOnWaitTimeUpdateListener(OnWaitTimeUpdateListener onWaitTimeUpdateListener) {
        this.onWaitTimeUpdateListener = onWaitTimeUpdateListener;
    }

    public interface OnWaitTimeUpdateListener {
        void onUpdate(String data);
    }
}
