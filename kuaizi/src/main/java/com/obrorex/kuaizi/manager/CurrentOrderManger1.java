/*
 * Runs a second one-second count in seconds for a string order key, separate from the wait count.
 * startOrder stores the key and a starting value, and creates the timer only once. Each tick does
 * nothing unless the public xs flag is true. When it is true, the tick adds one to the total
 * cached by getXingshiTime under orderKey and posts to a Handler, which formats the in-memory
 * waitDuration as mm:ss for the listener. finishCurrentOrder stops the timer, closes track
 * recording, resets the cached total for the key to 0, and sets LocationService.outKm to 0.
 */
package com.obrorex.kuaizi.manager;

import android.os.Handler;
import android.os.Message;

import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.service.LocationService;
import com.obrorex.kuaizi.utils.TrackManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 当前处理中的订单信息
 */
public class CurrentOrderManger1 {
    private static CurrentOrderManger1 instance = new CurrentOrderManger1();

    Timer mTimer;//定时器,计时的核心处理
    /**
     * Checked on each tick. Counting happens only while this is true, but the timer keeps firing
     * either way.
     */
    public  boolean xs = false;


    /**
     * Written on the Timer thread and read on the Handler's thread; this is the value that gets
     * displayed.
     */
    public Integer waitDuration =0;
    public  String orderKey="";
    OnWaitTimeUpdateListener onWaitTimeUpdateListener;//等待时间变化


    private CurrentOrderManger1(){

    }

    public interface OnWaitTimeUpdateListener {

        void onUpdate(String waitTimeString);
    }





    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);



            if (onWaitTimeUpdateListener != null){

                // Minutes do not wrap into hours, so 3725 seconds is shown as "62:05".
                String waitTimeString=String.format("%02d:%02d",waitDuration/60,
                        waitDuration%60
                );
                onWaitTimeUpdateListener.onUpdate(waitTimeString);
            }

        }
    };


    public static CurrentOrderManger1 getInstance() {
        return instance;
    }







    /**
     * The given duration is shown only until the first counting tick, which reloads it from the
     * cache under orderKey. After the first call, later calls just replace orderKey and waitDuration, since
     * the timer is kept.
     */
    public void startOrder(String orderid,Integer waitDuration) {
        this.orderKey = orderid;
        this.waitDuration=waitDuration;
        if (mTimer == null) {
            mTimer = new Timer();
            TimerTask task = new TimerTask() {

                public void run() {
                    if (xs ) {

                        // Reloaded from the cache on every counting tick, so this replaces the
                        // value that was passed to startOrder.
                        CurrentOrderManger1.this.waitDuration = UserCache.getInstance().getXingshiTime(orderKey+"");
                        CurrentOrderManger1.this.waitDuration=CurrentOrderManger1.this.waitDuration + 1;
                        UserCache.getInstance().setXingshiTime(orderKey,CurrentOrderManger1.this.waitDuration);
                        handler.sendEmptyMessage(CurrentOrderManger1.this.waitDuration);
                    }
                }
            };
            mTimer.schedule(task, 0, 1000);
        }

    }


    /**
     * The field is set to null because a cancelled Timer cannot be scheduled again, and this lets
     * startOrder build a new one.
     */
    public void clearTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
    }



    public void finishCurrentOrder() {
        clearTimer();
        TrackManager.getInstance().close();
        // Resets whatever key was stored last, which is the empty string if startOrder was never
        // called.
        UserCache.getInstance().setXingshiTime(orderKey,0);
        LocationService.outKm=0.0;

    }

    public OnWaitTimeUpdateListener getOnWaitTimeUpdateListener() {
        return onWaitTimeUpdateListener;
    }

    public void setOnWaitTimeUpdateListener(OnWaitTimeUpdateListener onWaitTimeUpdateListener) {
        this.onWaitTimeUpdateListener = onWaitTimeUpdateListener;
    }

    public interface OrderCallback {
    }

    OrderCallback orderCallback;

    public OrderCallback getOrderCallback() {
        return orderCallback;
    }

    public void setOrderCallback(OrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    private void addLocation(final double lat, final double lon) {

    }


}
