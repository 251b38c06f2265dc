/*
 * Counts seconds for a fence condition on one shared Timer. Each tick checks Shuju.inFence, xs,
 * Shuju.fuwu and Shuju.weilan. The count stored in UserCache under getDangqianId() goes up by one
 * only when inFence is true, xs and fuwu hold, and weilan is set. Otherwise the tick sends the
 * stored count unchanged, or, when inFence is null, posts WeilanEvent(0) if weilan is set. A
 * Handler formats waitDuration as mm:ss for the listener.
 */
package com.obrorex.daijiaxs.daijia.manager;

import android.os.Handler;
import android.os.Message;

import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.WeilanEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 计时管理类
 */
public class NeiJishiqi {

    private static NeiJishiqi instance = new NeiJishiqi();
    Timer mTimer;
    OnWaitTimeUpdateListener onWaitTimeUpdateListener;
    OrderCallback orderCallback;
    /**
     * Must be true, together with Shuju.fuwu, for a tick to count; otherwise the stored value is
     * only sent again.
     */
    public boolean xs = false;
    /**
     * Loaded by startOrder and refreshed only on counting ticks; the handler formats this field,
     * not the message value.
     */
    public Integer waitDuration = 0;
    public String orderKey = "";

    private NeiJishiqi() {
    }

    public static NeiJishiqi getInstance() {
        return instance;
    }

    public void startOrder(String key) {
        this.orderKey = key;
        // The count key comes from getDangqianId(), not from key, so orderKey matters only to
        // finishCurrentOrder.
        waitDuration = UserCache.getInstance().getNeiTime("" + UserCache.getInstance().getDangqianId());
        // While a Timer exists, later calls only update orderKey and waitDuration; clearTimer must
        // run before a new task can be scheduled.
        if (mTimer == null) {
            mTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // With inFence null, nothing reaches the handler on that tick; WeilanEvent(0)
                    // is posted only if Shuju.weilan is set.
                    if (Shuju.inFence == null) {
                        if (Shuju.weilan) {
                            EventBus.getDefault().post(new WeilanEvent(0));
                        }
                    } else if (xs && Shuju.fuwu) {
                        if (Shuju.inFence) {
                            if (Shuju.weilan) {
                                // Reread, incremented and written back on each tick, so a stored
                                // 59 becomes 60 and shows as "01:00".
                                waitDuration =  UserCache.getInstance().getNeiTime("" + UserCache.getInstance().getDangqianId());
                                waitDuration++;
                                UserCache.getInstance().setNeiTime("" + UserCache.getInstance().getDangqianId(),waitDuration);
                                handler.sendEmptyMessage(waitDuration);
                            } else {
                                // These branches send the stored value but leave waitDuration
                                // unchanged, so the listener keeps seeing the last counted figure.
                                handler.sendEmptyMessage( UserCache.getInstance().getNeiTime("" + UserCache.getInstance().getDangqianId()));
                            }
                        } else {
                            handler.sendEmptyMessage( UserCache.getInstance().getNeiTime("" + UserCache.getInstance().getDangqianId()));
                        }
                    } else {
                        handler.sendEmptyMessage( UserCache.getInstance().getNeiTime("" + UserCache.getInstance().getDangqianId()));
                    }

                }
            };
            // Runs on the Timer thread, first at once and then every 1000 ms; updates reach the
            // listener through the handler.
            mTimer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Bound to the Looper of the thread that first loads the class, because the singleton is built
     * in a static initializer. Minutes are not wrapped into hours, so 3600 shows as "60:00".
     */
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

    private void addLocation(double longitude, double latitude) {
    }

    /**
     * A cancelled Timer cannot be reused, so the field is nulled to let startOrder schedule a new
     * one.
     */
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
        UserCache.getInstance().setNeiTime(orderKey,0);
    }

    public OnWaitTimeUpdateListener getOnWaitTimeUpdateListener() {
        return onWaitTimeUpdateListener;
    }

    public void setOnWaitTimeUpdateListener(OnWaitTimeUpdateListener onWaitTimeUpdateListener) {
        this.onWaitTimeUpdateListener = onWaitTimeUpdateListener;
    }

    public OrderCallback getOrderCallback() {
        return orderCallback;
    }

    public void setOrderCallback(OrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    public interface OnWaitTimeUpdateListener {
        void onUpdate(String data);
    }

    public interface OrderCallback {


    }

}
