package com.obrorex.daijiaxs.daijia.manager;

import android.os.Handler;
import android.os.Message;

import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 围栏外计时: the twin of NeiJishiqi for the seconds driven outside the service fence. Counts
 * UserCache's wai time of the current order only while xs, Shuju.fuwu and Shuju.weilan are true
 * and Shuju.inFence is false.
 */
public class WaiJishiqi {

    private static WaiJishiqi instance = new WaiJishiqi();
    Timer mTimer;
    OnWaitTimeUpdateListener onWaitTimeUpdateListener;
    public boolean xs = false;
    public Integer waitDuration = 0;
    public String orderKey = "";

    private WaiJishiqi() {
    }

    public static WaiJishiqi getInstance() {
        return instance;
    }

    /**
     * key only feeds finishCurrentOrder; counting is keyed by UserCache.getDangqianId() at each
     * tick. NeiJishiqi asks for the fence state while it is unknown, so this one does not.
     */
    public void startOrder(String key) {
        this.orderKey = key;
        waitDuration = UserCache.getInstance().getWaiTime("" + UserCache.getInstance().getDangqianId());
        if (mTimer == null) {
            mTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    String id = "" + UserCache.getInstance().getDangqianId();
                    waitDuration = UserCache.getInstance().getWaiTime(id);
                    if (xs && Shuju.fuwu && Shuju.weilan && Shuju.inFence != null && !Shuju.inFence) {
                        waitDuration++;
                        UserCache.getInstance().setWaiTime(id, waitDuration);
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
     * Zeroes the count stored under orderKey, the key passed to startOrder.
     */
    public void finishCurrentOrder() {
        clearTimer();
        UserCache.getInstance().setWaiTime(orderKey, 0);
    }

    public void setOnWaitTimeUpdateListener(OnWaitTimeUpdateListener onWaitTimeUpdateListener) {
        this.onWaitTimeUpdateListener = onWaitTimeUpdateListener;
    }

    public interface OnWaitTimeUpdateListener {
        void onUpdate(String data);
    }
}
