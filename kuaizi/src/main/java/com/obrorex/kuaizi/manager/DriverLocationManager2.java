/*
 * Keeps one WebSocket connection for real-time order pushes and turns each text message into a
 * RealTimeOrderBean, held in an in-memory list, and an EventBus RealTimeOrderEvent. start must be
 * called first. It rewrites the payload's uid, builds the connection URL from UserCache and
 * connects, and the listener's onOpen then sends that payload. The singleton is built when the
 * class loads, and its constructor registers it with EventBus. LocationEvent posts therefore reach
 * onLocationChange, which acts only while the socket is connected.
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
import org.json.JSONException;

public class DriverLocationManager2 {
    /**
     * A new order whose id differs from the current head is put at index 0, so
     * getCurrentRealTimerOrder always returns the most recently inserted distinct order.
     */
    private volatile List<RealTimeOrderBean> realTimeOrderList = new ArrayList<>();
    private String orderStr;
    private static DriverLocationManager2 orderLocationManager = new DriverLocationManager2();
    Context context;
    public String workTime;
    public boolean countDown = false;


    WsManager wsManager;
    /**
     * Holds the JSON that sendMessage sends; start replaces it before connecting.
     */
    private String data = "";
    public int state = 1;


    @Subscribe
    public void onLocationChange(LocationEvent locationEvent) {
        if (wsManager != null && wsManager.isWsConnected()) {
            getUserState();
        }
    }

    public RealTimeOrderBean getCurrentRealTimerOrder() {
        if (!realTimeOrderList.isEmpty()) {
            return realTimeOrderList.get(0);
        }
        return null;
    }

    /**
     * Text that is not a JSON object makes parseObject throw, and the catch in onMessage handles
     * it.
     */
    private void addOrderToList(String order) {
        RealTimeOrderBean realTimeOrderBean = JSONObject.parseObject(order, RealTimeOrderBean.class);

        // Duplicates are found with RealTimeOrderBean.equals against both lists, so an order
        // already seen in either one is dropped.
        if (!realTimeOrderList.contains(realTimeOrderBean) && !historyList.contains(realTimeOrderBean)) {
            // Example: if the head has id 5, another bean with id 5 is appended behind it, while a
            // bean with id 7 goes in front and becomes current.
            if (realTimeOrderList.isEmpty() || realTimeOrderList.get(0).getId().equals(realTimeOrderBean.getId())) {
                realTimeOrderList.add(realTimeOrderBean);
            } else {
                realTimeOrderList.add(0, realTimeOrderBean);
            }
            Log.e("realTimeOrderList", realTimeOrderList.toString());
        }
    }

    public static DriverLocationManager2 getInstance() {
        return orderLocationManager;
    }

    private DriverLocationManager2() {
        EventBus.getDefault().register(this);
    }


    public void init(Context context) {
        this.context = context;
    }

    public void sendMessage() {
        boolean result = wsManager.sendMessage(data);
        System.out.println("发送结果：" + result);
    }

    public void close() {
        if (wsManager != null)
            wsManager.stopConnect();
    }

    public void start(final String params) {

        // The raw params are stored first, so if they fail to parse as JSON they are still sent
        // unchanged.
        this.data = params;

        org.json.JSONObject jsonObject;
        try {
            jsonObject = new org.json.JSONObject(params);
            try {
                jsonObject.remove("uid");
            } catch (Exception e) {

            }
            // replace the uid in the payload with the cached user's uid
            jsonObject.putOpt("uid", "" + UserCache.getInstance().getUid());
            data = jsonObject.toString();
            Log.e("$$$$$$$$$$", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The query carries the cached city and uid, with state fixed at 1.
        String url = "wss://ws.example:?city=" + UserCache.getInstance().getCity() + "&uid=" + UserCache.getInstance().getUid() + "&state=1";
        wsManager = WsFactory.getWsManger(AppManager.getAppManager().mContext, url);
        // The listener is set before startConnect so that onOpen is seen and the payload is sent
        // on open.
        wsManager.setWsStatusListener(wsStatusListener);
        wsManager.startConnect();
        wsManager.isWsConnected();
    }

    WsStatusListener wsStatusListener = new WsStatusListener() {

        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
            // Sends the payload prepared by start as soon as the connection opens.
            sendMessage();
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);

            Log.e("@@@@@Ws开始接收---->", text);

            if (text != null) {

                AppManager.getAppManager().currentActivity().getLocalClassName();
                // Parse errors from addOrderToList are caught below and shown as a toast that
                // includes the pushed text.
                try {
                    addOrderToList(text);
                    orderStr = text;
                    // Messages containing this marker get their own event tag and return early, so
                    // they skip the cancellation check and the final log.
                    if (text.contains("wxmi")) {
                        EventBus.getDefault().post(new RealTimeOrderEvent("微信", text));
                        return;
                    } else {
                        EventBus.getDefault().post(new RealTimeOrderEvent("", text));
                        Log.e("@@@@@Ws接收---->放入实时订单池", text);
                    }

                } catch (Exception ex) {
                    ToastUtils.toast("订单转换异常" + ex.getMessage() + "；推送内容" + text);
                    Log.e("WS", ex.getLocalizedMessage() + "");
                    Log.e("@@@@@Ws接收---->订单转换异常", ex.getLocalizedMessage() + "\n" + ex.getMessage());
                }


                // This runs even when parsing failed, so a cancellation notice that is not an
                // order still plays sound 7 and posts an event tagged with the cancellation
                // phrase.
                if (text.contains("订单已取消")) {
                    SoundPlayUtils.play(7);
                    EventBus.getDefault().post(new RealTimeOrderEvent("订单已取消", text));

                    Log.e("@@@@@Ws接收---->订单已取消", text);
                }
            }
            Log.e("@@@@@Ws接收---->最后", text);
        }

        @Override
        public void onMessage(ByteString bytes) {
            super.onMessage(bytes);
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


    void getUserState() {
    }

    final List<RealTimeOrderBean> historyList = new ArrayList<>();

}
