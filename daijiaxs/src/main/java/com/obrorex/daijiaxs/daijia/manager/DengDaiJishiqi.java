/*
 * Keeps one shared wait timer for the current order. A start method creates an OrderInfo if none
 * exists, reloads the waiting flag and the saved count from UserCache, and schedules a Timer task
 * that runs every second. On each tick while isWaitting is true, the task reads the count stored
 * under "time" + orderId, adds one and writes it back, then saves the flag under "hc" +
 * orderInfo.orderId. A Handler formats the stored count as mm:ss for the OnWaitTimeUpdateListener.
 * startMyOrder also posts GaodeEvents based on TrackTools' running flags, and finishCurrentOrder
 * stops the timer and drops the order.
 */
package com.obrorex.daijiaxs.daijia.manager;

import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.GaodeEvent;
import com.obrorex.daijiaxs.hao.service.TrackTools;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 计时管理类
 */
public class DengDaiJishiqi {

    /**
     * Created eagerly during class initialization, which also builds the handler field, so that
     * handler is bound to the Looper of whichever thread first loads this class.
     */
    private static DengDaiJishiqi instance = new DengDaiJishiqi();
    /**
     * Forms the key "time" + orderId for the stored count; each start call overwrites it, even
     * when an existing orderInfo is kept.
     */
    public Integer orderId = 0;
    Timer mTimer;
    OnWaitTimeUpdateListener onWaitTimeUpdateListener;
    OrderCallback orderCallback;
    /**
     * Null until a start method or setOrderInfo supplies one; finishCurrentOrder sets it back to
     * null.
     */
    private OrderInfo orderInfo;
    LatLng startLatlng;
    private AlertDialog mFilterDialog;
    LBSTraceClient lbsTraceClient;

    private DengDaiJishiqi() {
    }

    public static DengDaiJishiqi getInstance() {
        return instance;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Needs orderInfo set first; the flag is mirrored to UserCache under "hc" + orderInfo.orderId.
     */
    public void pauseWait() {
        orderInfo.isWaitting = false;
        UserCache.getInstance().setWait("hc" + orderInfo.orderId, orderInfo.isWaitting);
    }

    public void startWait() {
        orderInfo.isWaitting = true;
        UserCache.getInstance().setWait("hc" + orderInfo.orderId, orderInfo.isWaitting);
    }

    /**
     * An existing orderInfo is kept, so id only changes orderId, not orderInfo.orderId; startLatlng is set only
     * when orderInfo is created.
     */
    public void startOrder00000(Integer id, Integer aLong) {
        orderId = id;
        if (orderInfo == null) {
            orderInfo = new OrderInfo(id);
            startLatlng = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
        }
        // Restores the flag and count saved by earlier ticks, so restarting the timer resumes from
        // the saved values instead of from zero.
        orderInfo.isWaitting = UserCache.getInstance().getWait("hc" + orderInfo.orderId);
        orderInfo.waitDuration = UserCache.getInstance().getDengTime("time" + orderId);
        // Only one task is ever scheduled. While mTimer exists, later start calls only reload
        // state, and the task already scheduled keeps running whichever start method created it.
        if (mTimer == null) {
            mTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Reads the field once, so finishCurrentOrder nulling it from another thread
                    // during a tick cannot make the later uses throw.
                    final OrderInfo info = orderInfo;
                    if (info == null) return;
                    if (info.isWaitting) {
                        // The count is reread from UserCache on each tick rather than taken from
                        // info.waitDuration. A stored -1 is first set to 0, so after one waiting
                        // second the count is 1.
                        if (UserCache.getInstance().getDengTime("time" + orderId) == -1)
                            UserCache.getInstance().setDengTime("time" + orderId, 0);
                        info.waitDuration = UserCache.getInstance().getDengTime("time" + orderId);
                        info.waitDuration++;
                        UserCache.getInstance().setDengTime("time" + orderId, info.waitDuration);
                    }
                    UserCache.getInstance().setWait("hc" + info.orderId, info.isWaitting);
                    // handleMessage ignores the message's what value and reads the count from
                    // UserCache itself.
                    handler.sendEmptyMessage(UserCache.getInstance().getDengTime("time" + orderId));
                }
            };
            // Runs on the Timer's background thread, first at once and then every 1000 ms, which
            // is why updates reach the listener through the handler.
            mTimer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Formats only when a listener is set and UserCache reports a login. 125 stored seconds become
     * "02:05"; minutes are not wrapped into hours, so 3600 gives "60:00".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (onWaitTimeUpdateListener != null) {
                if (UserCache.getInstance().isLogin()) {
                    String time = String.format("%02d:%02d", UserCache.getInstance().getDengTime("time" + orderId) / 60, UserCache.getInstance().getDengTime("time" + orderId) % 60);
                    onWaitTimeUpdateListener.onUpdate(time, UserCache.getInstance().getDengTime("time" + orderId));
                }
            }
        }
    };

    public void startMyOrder(Integer id) {
        orderId = id;
        if (orderInfo == null) {
            orderInfo = new OrderInfo(id);
        }
        // Unlike startOrder00000, this refreshes the start point from UserCache's latitude and
        // longitude on every call.
        startLatlng = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
        // Before scheduling, posts GaodeEvent type 3 if TrackTools.isServiceRunning is false and
        // type 1 if isGatherRunning is false, each with trid 0.
        if (!TrackTools.isServiceRunning) {
            EventBus.getDefault().post(new GaodeEvent(3, 0));
        }
        if (!TrackTools.isGatherRunning) {
            EventBus.getDefault().post(new GaodeEvent(1, 0));
        }
        orderInfo.isWaitting = UserCache.getInstance().getWait("hc" + orderInfo.orderId);
        orderInfo.waitDuration = UserCache.getInstance().getDengTime("time" + orderId);
        if (mTimer == null) {
            mTimer = new Timer();

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    final OrderInfo info = orderInfo;
                    if (info == null) return;
                    if (info.isWaitting) {
                        // While waiting, with Shuju.fuwu set and usenodengdailicheng unset, type 2
                        // is posted on every tick for as long as TrackTools reports gathering.
                        // When not waiting under fuwu, type 1 is posted on each tick until
                        // gathering reports running.
                        if (Shuju.fuwu && !Shuju.usenodengdailicheng) {
                            if (TrackTools.isGatherRunning) {
                                EventBus.getDefault().post(new GaodeEvent(2, 0));
                            }
                        }
                        if (UserCache.getInstance().getDengTime("time" + orderId) == -1)
                            UserCache.getInstance().setDengTime("time" + orderId, 0);
                        info.waitDuration = UserCache.getInstance().getDengTime("time" + orderId);
                        info.waitDuration++;
                        UserCache.getInstance().setDengTime("time" + orderId, info.waitDuration);
                    } else {
                        if (Shuju.fuwu) {
                            if (!TrackTools.isGatherRunning) {
                                EventBus.getDefault().post(new GaodeEvent(1, 0));
                            }
                        }
                    }
                    // The flag is keyed by info.orderId but the count by orderId; the two keys
                    // differ when orderInfo was kept from an earlier id.
                    UserCache.getInstance().setWait("hc" + info.orderId, info.isWaitting);
                    handler.sendEmptyMessage(UserCache.getInstance().getDengTime("time" + orderId));
                }
            };
            mTimer.schedule(timerTask, 0, 1000);
        }
    }

    private void addLocation(double longitude, double latitude) {
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so mTimer is nulled to let the next start
     * create a new one.
     */
    public void clearTimer() {
        if (mTimer != null)
            mTimer.cancel();
        mTimer = null;
    }

    /**
     * Stops ticking and drops orderInfo but leaves the count and flag in UserCache, so starting
     * the same id again resumes from the stored seconds.
     */
    public void finishCurrentOrder() {
        clearTimer();
        lbsTraceClient = null;
        orderInfo = null;
    }

    public OnWaitTimeUpdateListener getOnWaitTimeUpdateListener() {
        return onWaitTimeUpdateListener;
    }

    /**
     * The listener is called from handleMessage on the handler's thread, not on the Timer thread.
     */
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
        void onUpdate(String data, int orderDuration);
    }

    public interface OrderCallback {


    }

    public interface StartCallback {
        void onOk(String msg);

        void onFalse(String msg);
    }

}
