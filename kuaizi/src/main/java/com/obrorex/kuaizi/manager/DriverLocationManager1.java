/*
 * A second singleton WebSocket client whose link sends one payload per connection. start(data)
 * stores the payload, builds a new manager for a URL with the cached city and uid, and attaches
 * wsStatusListener. On open, the listener sends the payload and closes the socket. Frames that
 * arrive before that are parsed into RealTimeOrderBean, queued with the same front-or-append rule
 * as addOrderToList, and posted on EventBus. Cancel markers add a sound and an event.
 */
package com.obrorex.kuaizi.manager;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.event.LocationEvent;
import com.obrorex.kuaizi.event.RealTimeOrderEvent;
import com.obrorex.kuaizi.factory.WsFactory;
import com.obrorex.kuaizi.response.RealTimeOrderBean;
import com.obrorex.kuaizi.utils.AppManager;
import com.obrorex.kuaizi.utils.SoundPlayUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DriverLocationManager1 {

    /**
     * Created when the class loads. The constructor registers it on the default EventBus.
     */
    private static DriverLocationManager1 orderLocationManager = new DriverLocationManager1();
    Context context;
    public String workTime;
    /**
     * Pending orders. The head is the current order.
     */
    private volatile List<RealTimeOrderBean> realTimeOrderList = new ArrayList<RealTimeOrderBean>();

    private String data;

    WsManager wsManager;

    public boolean countDown = false;
    public int state = 1;

    private DriverLocationManager1() {

        data = "";
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onLocationChange(LocationEvent locationEvent) {
        if (wsManager != null && wsManager.isWsConnected()) {
            getUserState();
        }
    }


    void getUserState() {
    }


    public RealTimeOrderBean getCurrentRealTimerOrder() {
        if (!realTimeOrderList.isEmpty()) {
            return realTimeOrderList.get(0);
        }
        return null;
    }


    /**
     * addOrderToList checks it to skip orders already handled.
     */
    final List<RealTimeOrderBean> historyList = new ArrayList<>();

    /**
     * Unlike the other manager's version, exceptions from parsing or from getId() propagate to
     * onMessage's catch.
     */
    private void addOrderToList(String order) {
        RealTimeOrderBean orderBean = JSONObject.parseObject(order, RealTimeOrderBean.class);
        if (!realTimeOrderList.contains(orderBean) && !historyList.contains(orderBean)) {

            if (!realTimeOrderList.isEmpty() && !realTimeOrderList.get(0).getId().equals(orderBean.getId())) {
                realTimeOrderList.add(0, orderBean);
            } else {
                realTimeOrderList.add(orderBean);
            }
            Log.e("realTimeOrderList", realTimeOrderList.toString());
        }
    }

    public static DriverLocationManager1 getInstance() {
        return orderLocationManager;
    }

    public void init(Context context) {
        this.context = context;
    }



    // 连接建立后发送一次数据即关闭
    public void sendMessage() {
        // Needs wsManager, which start(String) sets before connecting.
        boolean su = wsManager.sendMessage(data);
        System.out.println("发送结果：" + su);

        close();
    }

    /**
     * Sends without closing. It needs a prior start(String).
     */
    public void sendMessage(String data) {
        boolean su = wsManager.sendMessage(data);
        System.out.println("发送结果：" + su);

    }

    public void close() {

        if (wsManager != null) {

            wsManager.stopConnect();
        }

    }


    WsStatusListener wsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);

            sendMessage();
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);

            Log.e("@@@@@Ws开始接收---->", text);
            if (text != null) {
                String localClassName = AppManager.getAppManager().currentActivity().getLocalClassName();
                try {
                    addOrderToList(text);
                    orderStr = text;
                    if (text.contains("wxmi")) {
                        EventBus.getDefault().post(new RealTimeOrderEvent("微信", text));
                        return;
                    }
                    EventBus.getDefault().post(new RealTimeOrderEvent("", text));
                    Log.e("@@@@@Ws接收---->放入实时订单池", text);
                } catch (Exception e) {
                    // A failed parse shows a toast with the error and the raw push text, then
                    // execution still reaches the cancel check below.
                    ToastUtils.toast("订单转换异常" + e.getMessage()+"；推送内容" + text);
                    Log.e("WS", "" + e.getLocalizedMessage());

                    Log.e("@@@@@Ws接收---->订单转换异常", e.getLocalizedMessage() + "\n" + e
                            .getMessage());
                }
                // This check runs whether or not parsing succeeded. A cancel frame that parses is
                // therefore queued and posted twice: once with the empty tag and once with the
                // cancel tag.
                if (text.contains("订单已取消") || text.contains("订单取消")) {
                    SoundPlayUtils.play(7);
                    EventBus.getDefault().post(new RealTimeOrderEvent("订单已取消", text));

                    Log.e("@@@@@Ws接收---->订单已取消", text);
                }

            }
            Log.e("@@@@@Ws接收---->最后", text);

        }

        @Override
        public void onMessage(ByteString b) {
            super.onMessage(b);

        }

        @Override
        public void onReconnect() {
            super.onReconnect();
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);

        }
    };


    /**
     * Each call replaces wsManager. The payload goes out from onOpen, and the connection is closed
     * right after.
     */
    public void start(String data) {
        this.data = data;
        String url = "wss://ws.example:?city=" + UserCache.getInstance().getCity() + "&uid=" + UserCache.getInstance().getUid() + "&state=1";
        wsManager = WsFactory.getWsManger(AppManager.getAppManager().mContext, url);
        wsManager.setWsStatusListener(wsStatusListener);
        wsManager.startConnect();
        boolean connect = wsManager.isWsConnected();

    }
    /**
     * Holds the latest frame that addOrderToList accepted without throwing.
     */
    private String orderStr;
}
