/*
 * Keeps one app-wide record of the order in progress and counts its waiting time in seconds.
 * startOrder or startTime creates the OrderInfo and a single one-second Timer. On each tick, while
 * the wait flag is set, the task adds one to the total cached in UserCache under "time"+orderId,
 * and it saves the flag under "hc"+orderId. The tick then posts to a Handler, which passes the
 * total to the registered listener as mm:ss and as raw seconds. pauseWait and startWait toggle the
 * flag. finishCurrentOrder stops the timer and drops the order, so the next start builds a fresh
 * one.
 */
package com.obrorex.kuaizi.manager;

import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.service.LocationService;
import com.obrorex.kuaizi.utils.TrackManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 当前处理中的订单信息
 */
public class CurrentOrderManger {
    /**
     * Created eagerly when the class loads, so the Handler field below is built on that same
     * thread.
     */
    private static CurrentOrderManger instance = new CurrentOrderManger();
    private OrderInfo orderInfo;
    Timer mTimer;//定时器,计时的核心处理


    LBSTraceClient lbsTraceClient;
    /**
     * Suffix of the cache key for the wait total; it stays 0 until a start call sets it.
     */
    public Integer orderId=0;
    LatLng startLatlng;
    OnWaitTimeUpdateListener onWaitTimeUpdateListener;//等待时间变化


    private CurrentOrderManger(){


    }

    public interface OnWaitTimeUpdateListener {

        void onUpdate(String waitTimeString, int waitTimeSecond);
    }




    /**
     * Timer ticks run on the Timer's own thread. Posting here moves the listener call onto the
     * looper of the thread that constructed this object.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);



            if (onWaitTimeUpdateListener != null){

                // The message value is ignored; the total is re-read from the cache under
                // "time"+orderId. For example, 125 stored seconds shows as "02:05".
                String waitTimeString=String.format("%02d:%02d",UserCache.getInstance().getDengTime("time"+orderId)/60,
                        UserCache.getInstance().getDengTime("time"+orderId)%60
                );
                onWaitTimeUpdateListener.onUpdate(waitTimeString,UserCache.getInstance().getDengTime("time"+orderId));
            }

        }
    };


    public static CurrentOrderManger getInstance() {
        return instance;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Needs an active order, since orderInfo is used without a null check. The flag is also cached
     * so that the next startOrder or startTime reloads it.
     */
    public void pauseWait() {
        orderInfo.isWaitting = false;
        UserCache.getInstance().setWait("hc"+orderInfo.orderId,orderInfo.isWaitting);

    }

    public void startWait() {
        orderInfo.isWaitting = true;
        UserCache.getInstance().setWait("hc"+orderInfo.orderId,orderInfo.isWaitting);
    }


    /**
     * Sets orderId even when orderInfo already exists. The OrderInfo, start point and first track
     * recording are created only once, until finishCurrentOrder clears them. The wait flag and
     * duration are reloaded from the cache on every call.
     */
    public void startOrder(Integer orderid,Integer ownerid) {
        orderId = orderid;
        if (orderInfo == null) {
            orderInfo = new OrderInfo(orderid);



             startLatlng  = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
            if(LocationService.fuwu)TrackManager.getInstance().startRecordTrack(orderId+"");

        }
        // Reloaded even when orderInfo already existed, so a repeated call picks up flag and total
        // values written to the cache in between.
        orderInfo.isWaitting = UserCache.getInstance().getWait("hc"+orderInfo.orderId);
        orderInfo.waitDuration = UserCache.getInstance().getDengTime("time"+orderId);


        // Only one timer ever exists. Later start calls reuse it, and its task reads orderId and
        // orderInfo on every tick, so it follows the order that was set most recently.
        if (mTimer == null) {
            mTimer = new Timer();
            TimerTask task = new TimerTask() {

                public void run() {
                    // Reading the field on each tick means that once finishCurrentOrder clears it,
                    // any tick still running returns without doing anything.
                    final OrderInfo orderInfo = CurrentOrderManger.this.orderInfo;
                    if (orderInfo == null) return;

                    if (orderInfo.isWaitting ) {

                        // When fuwu is set, track recording is closed while waiting and started
                        // again on every tick that is not waiting.
                        if(LocationService.fuwu)TrackManager.getInstance().close();

                        // A cached -1 is reset to 0 before counting, so the first waiting tick
                        // stores 1 instead of 0.
                        if (UserCache.getInstance().getDengTime("time"+orderId)==-1){
                            UserCache.getInstance().setDengTime("time"+orderId,0);
                        }
                        // The total is re-read from the cache before it is incremented, so
                        // counting continues from any value stored under the key, for example 59
                        // becomes 60 and is shown as "01:00".
                        orderInfo.waitDuration = UserCache.getInstance().getDengTime("time"+orderId);
                        orderInfo.waitDuration=orderInfo.waitDuration + 1;
                        UserCache.getInstance().setDengTime("time"+orderId,orderInfo.waitDuration);

                    }else {
                        if(LocationService.fuwu)TrackManager.getInstance().startRecordTrack(orderId+"");
                    }
                    UserCache.getInstance().setWait("hc"+orderInfo.orderId,orderInfo.isWaitting);

                    // The message value is the cached total, but handleMessage does not use it.
                    handler.sendEmptyMessage(UserCache.getInstance().getDengTime("time"+orderId));
                }
            };
            // No initial delay, then a tick every 1000 ms, so the first tick runs right away.
            mTimer.schedule(task, 0, 1000);
        }

    }

    /**
     * Same counting as startOrder, but it never touches track recording. The key uses the orderid
     * passed here, which also becomes orderId, the key the handler shows.
     */
    public void startTime(Integer orderid,Integer ownerid) {
        orderId = orderid;
        if (orderInfo == null) {
            orderInfo = new OrderInfo(orderid);

        }
        // Unlike startOrder, waitDuration is not reloaded here. It is only refreshed from the
        // cache on the first tick that is waiting.
        orderInfo.isWaitting = UserCache.getInstance().getWait("hc"+orderInfo.orderId);
        if (mTimer == null) {
            mTimer = new Timer();
            TimerTask task = new TimerTask() {

                public void run() {
                    final OrderInfo orderInfo = CurrentOrderManger.this.orderInfo;
                    if (orderInfo == null) return;
                    if (orderInfo.isWaitting   ) {



                        // This uses the orderid captured by the call that created the timer, not
                        // the orderId field, so later calls with another id leave this key
                        // unchanged.
                        if (UserCache.getInstance().getDengTime("time"+orderid)==-1){
                            UserCache.getInstance().setDengTime("time"+orderid,0);
                        }
                        orderInfo.waitDuration = UserCache.getInstance().getDengTime("time"+orderid);
                        orderInfo.waitDuration=orderInfo.waitDuration + 1;
                        UserCache.getInstance().setDengTime("time"+orderid,orderInfo.waitDuration);

                    }
                    UserCache.getInstance().setWait("hc"+orderInfo.orderId,orderInfo.isWaitting);

                    // Sends the in-memory count, which is only refreshed on waiting ticks.
                    handler.sendEmptyMessage(orderInfo.waitDuration);
                }
            };
            mTimer.schedule(task, 0, 1000);
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the field is set to null, which lets the
     * next start call create a new timer.
     */
    public void clearTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
    }



    /**
     * Closes tracking even when fuwu is unset. The cached total and flag for the order are left in
     * place, so a later start with the same id carries on from them.
     */
    public void finishCurrentOrder() {
        clearTimer();

        TrackManager.getInstance().close();
        lbsTraceClient = null;
        orderInfo = null;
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
