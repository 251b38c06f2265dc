/*
 * Keeps one app-wide WebSocket link for the driver and turns its pushes into sounds, EventBus
 * events and a queue of pending orders. start() builds the URL from the cached city and uid and
 * attaches wsStatusListener. Outgoing text goes through the shared data field: start(String,int)
 * rewrites the uid in it, sendMessage(String) sends it or, when the driver is on duty, reconnects,
 * and the no-argument sendMessage flushes it when the socket opens. Each non-empty incoming frame
 * is answered with a uid reply. Then either a marker phrase fires a sound and event, or the frame
 * is parsed as a RealTimeOrderBean and queued in realTimeOrderList. Orders passed by nextOrder
 * move to historyList so they are not queued again.
 */
package com.obrorex.kuaizi.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.kuaizi.CoreApp;
import com.obrorex.kuaizi.base.IntentBuilder;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.event.LocationEvent;
import com.obrorex.kuaizi.event.RealTimeOrderEvent;
import com.obrorex.kuaizi.factory.WsFactory;
import com.obrorex.kuaizi.net.ApiUtils;
import com.obrorex.kuaizi.response.RealTimeOrderBean;
import com.obrorex.kuaizi.service.LocationService;
import com.obrorex.kuaizi.utils.AppManager;
import com.obrorex.kuaizi.utils.Hao;
import com.obrorex.kuaizi.utils.NetUtil;
import com.obrorex.kuaizi.utils.SoundPlayUtils;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class DriverLocationManager {

    /**
     * Created when the class loads. Because the constructor registers it on the default EventBus,
     * it receives LocationEvent from then on.
     */
    private static DriverLocationManager orderLocationManager = new DriverLocationManager();
    Context context;
    private String orderStr;
    public String workTime;
    /**
     * Queue of pending orders. Index 0 is the current order that getCurrentRealTimerOrder returns.
     */
    private volatile List<RealTimeOrderBean> realTimeOrderList = new ArrayList<RealTimeOrderBean>();

    /**
     * Payload waiting to be sent. It is reset to empty after a send attempt, by close() and by
     * start().
     */
    private String data;

    WsManager wsManager;

    /**
     * Raw JSON of the last order that addOrderToList accepted. removeOrderToList0 parses it again.
     */
    private String ordertext = "";

    public boolean countDown = false;
    public int state = 1;

    private DriverLocationManager() {

        data = "";
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onLocationChange(LocationEvent locationEvent) {
        // getUserState runs only while the socket reports itself connected.
        if (wsManager != null && wsManager.isWsConnected()) {
            getUserState();
        }
    }


    void getUserState() {
    }

    /**
     * Empties the whole queue, then parses ordertext and removes that order if it is still
     * present. Any parse failure is swallowed.
     */
    public void removeOrderToList0() {
        if (realTimeOrderList != null) {
            realTimeOrderList.clear();
        }

        try {
            RealTimeOrderBean orderBean = JSONObject.parseObject(ordertext,
                    RealTimeOrderBean.class);
            if (realTimeOrderList.contains(orderBean)) {
                realTimeOrderList.remove(orderBean);
            }
        }catch (Exception e){
        }
    }


    public RealTimeOrderBean getCurrentRealTimerOrder() {
        if (!realTimeOrderList.isEmpty()) {
            return realTimeOrderList.get(0);
        }
        return null;
    }

    /**
     * Moves the head of the queue into historyList and returns the new head, or null. Example:
     * with queue [A, B], A goes to history and B is returned; with an empty queue, null is
     * returned and history is unchanged.
     */
    public RealTimeOrderBean nextOrder() {
        RealTimeOrderBean realTimeOrderBean;
        if (!realTimeOrderList.isEmpty()) {
            realTimeOrderBean = realTimeOrderList.remove(0);
            realTimeOrderList.remove(realTimeOrderBean);
            historyList.add(realTimeOrderBean);
        }
        return getCurrentRealTimerOrder();
    }

    /**
     * Orders already handled. addOrderToList ignores any order this list contains, so a repeated
     * push of an order already passed is not queued again.
     */
    final List<RealTimeOrderBean> historyList = new ArrayList<>();

    /**
     * A parse exception from parseObject is not caught here. It reaches onMessage's catch, which
     * then tries the grab-pool and cancel markers.
     */
    private void addOrderToList(String order) {
        RealTimeOrderBean orderBean = JSONObject.parseObject(order, RealTimeOrderBean.class);
        if (!realTimeOrderList.contains(orderBean) && !historyList.contains(orderBean)) {
            try {
                // If the queue is non-empty and its head has a different id, the new order goes to
                // the front; otherwise it is appended. Example: [A] plus B gives [B, A]; an empty
                // queue plus B gives [B]. If the head's getId() throws, the exception is swallowed
                // and neither the list nor ordertext changes.
                if (!realTimeOrderList.isEmpty() && !realTimeOrderList.get(0).getId().equals(orderBean.getId())) {
                    realTimeOrderList.add(0, orderBean);
                } else {
                    realTimeOrderList.add(orderBean);
                }
                ordertext=order;
            }catch (Exception e){
            }
            Log.e("realTimeOrderList", realTimeOrderList.toString());
        }
    }

    public void removeOrderToList(String order) {
        try {
            RealTimeOrderBean orderBean = JSONObject.parseObject(order, RealTimeOrderBean.class);
            // Removes the order only when it is in both the queue and historyList.
            if (realTimeOrderList.contains(orderBean) && historyList.contains(orderBean)) {
                realTimeOrderList.remove(orderBean);
            }
        }catch (Exception e){
        }
    }

    public static DriverLocationManager getInstance() {
        return orderLocationManager;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void sendMessage(String data) {


        // Returns before the final reset, so without a network the pending data field keeps its
        // value.
        if (!NetUtil.isNetworkAvailable(CoreApp.getCC())) {
            Hao.e("心跳包发送^", "当前无网络连接");
            return;
        }
        if (wsManager != null && wsManager.isWsConnected()) {
            boolean su = wsManager.sendMessage(data);
            System.out.println("发送结果：" + su);
            Hao.e("心跳包发送^", su + "");
        } else {
            System.out.println("发送结果：心跳包连接失败");
            Hao.e("心跳包发送^", "心跳包连接失败");
            // 上班状态下断线则重连
            if (UserCache.getInstance().getWorkState() != null && UserCache.getInstance().getWorkState() == 1) {
                getInstance().close();
                getInstance().start();
            }

        }
        this.data = "";
    }

    /**
     * Runs from onOpen. A pending payload gets one retry if the first send returns false, and the
     * field is emptied either way.
     */
    public void sendMessage() {


        if (!TextUtils.isEmpty(data)) {
            boolean su = wsManager.sendMessage(data);
            Log.e("发送结果data：", su + "\n" + data);
            if(!su){
                wsManager.sendMessage(data);
            }
            this.data = "";
        } else {
            this.data = "";
        }


    }

    /**
     * Resets pending data and the ie counter only when a manager exists, then stops the
     * connection.
     */
    public void close() {
        if (wsManager != null) {
            data = "";
            ie=0;
            wsManager.stopConnect();
        }

    }


    /**
     * Listener attached by start(). Only onOpen, onMessage(String) and onFailure add behaviour
     * beyond the superclass.
     */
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
            Hao.e("长链接接收^", ApiUtils.decode(text));


            // 收到非空消息时回复服务端
            if (!TextUtils.isEmpty(text)) {


                // The reply carries the cached uid as a string and a fixed "mes" text. One retry
                // is made if the send fails.
                JSONObject obj=new JSONObject();
                obj.put("uid",""+UserCache.getInstance().getUid());
                obj.put("mes","我在呢");
                String datastr=obj.toJSONString();
                Log.e("长链接回应信息",datastr);
                boolean su = wsManager.sendMessage(datastr);
                Hao.e("给长链接回应^", ApiUtils.decode(datastr) );

                if (!su) {
                    wsManager.sendMessage(datastr);
                }
            }


            if (text != null) {

                // 同时匹配原文与 \\u 转义形式
                if ((text.contains("当前司机有新订单")||text.contains("\\u5f53\\u524d\\u53f8\\u673a\\u6709\\u65b0\\u8ba2\\u5355"))&&AppConstant.ishuanshouye) {
                    SoundPlayUtils.play(11);
                    EventBus.getDefault().post(new RealTimeOrderEvent("司机", text));
                    Log.e("@@@@@Ws接收---->当前司机有新订单", text);
                    return;
                }
                // Marker frames (paid, grab-pool, cancel) return early, so they never reach
                // addOrderToList.
                if (text.contains("乘客已支付") || text.contains("\\u4e58\\u5ba2\\u5df2\\u652f\\u4ed8")) {
                    SoundPlayUtils.play(10);
                    Log.e("@@@@@Ws接收---->daiqiang", text);
                    return;
                }
                if (text.contains("待抢订单有新订单") || text.contains("\\u5f85\\u62a2\\u8ba2\\u5355\\u6709\\u65b0\\u8ba2\\u5355")) {
                    SoundPlayUtils.play(9);
                    Log.e("@@@@@Ws接收---->daiqiang", text);
                    return;
                }

                // On a cancellation, outKm is reset, the current order id is set to -1, both
                // current-order managers are finished and the queue is emptied. Each try block
                // swallows its own failure, so the later steps still run.
                if (text.contains("订单已取消") || text.contains("订单取消") ||
                        text.contains("\\u8ba2\\u5355\\u5df2\\u53d6\\u6d88") || text.contains("\\u8ba2\\u5355\\u53d6\\u6d88")) {
                    SoundPlayUtils.play(7);
                    EventBus.getDefault().post(new RealTimeOrderEvent("订单已取消", text));
                    LocationService.outKm = 0;
                    UserCache.getInstance().setDangqianId(-1);
                    try {
                        CurrentOrderManger1.getInstance().finishCurrentOrder();
                        CurrentOrderManger.getInstance().finishCurrentOrder();
                    } catch (Exception e) {

                    }
                    try {
                        DriverLocationManager.getInstance().removeOrderToList0();
                    } catch (Exception e) {

                    }
                    Log.e("@@@@@Ws接收---->订单已取消", text);
                    return;
                }
                String localClassName = AppManager.getAppManager().currentActivity().getLocalClassName();
                try {


                    // Any other frame is treated as order JSON. It is posted with the "微信" tag if
                    // it contains "wxmi", otherwise with an empty tag.
                    orderStr = text;
                    addOrderToList(text);
                    if (text.contains("wxmi")) {
                        EventBus.getDefault().post(new RealTimeOrderEvent("微信", text));
                        Log.e("@@@@@Ws接收---->微信", text);
                        return;
                    }
                    Log.e("@@@@@Ws接收---->订单", text);
                    EventBus.getDefault().post(new RealTimeOrderEvent("", text));
                    Log.e("@@@@@Ws接收---->放入实时订单池", text);
                } catch (Exception e) {
                    Log.e("WS", "" + e.getLocalizedMessage());

                    Log.e("@@@@@Ws接收---->订单转换异常", e.getLocalizedMessage() + "\n" + e.getMessage());
                    if (text.contains("待抢订单有新订单") || text.contains("\\u5f85\\u62a2\\u8ba2\\u5355\\u6709\\u65b0\\u8ba2\\u5355")) {
                        SoundPlayUtils.play(9);
                        Log.e("@@@@@Ws接收---->daiqiang", text);
                        return;
                    }

                    // This cancel path runs only after a parse failure. It plays the sound and
                    // posts the event but does not reset order state the way the earlier branch
                    // does.
                    if (text.contains("订单已取消") || text.contains("订单取消") ||
                            text.contains("\\u8ba2\\u5355\\u5df2\\u53d6\\u6d88") || text.contains("\\u8ba2\\u5355\\u53d6\\u6d88")) {
                        SoundPlayUtils.play(7);
                        EventBus.getDefault().post(new RealTimeOrderEvent("订单已取消", text));

                        Log.e("@@@@@Ws接收---->订单已取消", text);
                        return;
                    }
                }


            }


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
            Hao.e("长链接^", "失败" + t.getMessage());

        }
    };


    /**
     * Type 0 replaces uid with the cached uid, and type 9 sets both uid and dpid to it. Other
     * types are sent unchanged, and so is invalid JSON, after its stack trace is printed. Example:
     * {"uid":"0"} with cached uid 42 and type 0 becomes {"uid":"42"}.
     */
    public void start(String data, int type) {
        this.data = data;

        if (type == 0) {

            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(this.data);
                try {
                    jsonObject.remove("uid");
                } catch (Exception e) {

                }
                jsonObject.putOpt("uid", "" + UserCache.getInstance().getUid());
                this.data = jsonObject.toString();

                Log.e("$$$$$$$$$$",this.data);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        if (type == 9) {
            try {

                org.json.JSONObject jsonObject = new org.json.JSONObject(this.data);
                jsonObject.putOpt("uid", "" + UserCache.getInstance().getUid());
                jsonObject.putOpt("dpid", "" + UserCache.getInstance().getUid());
                this.data = jsonObject.toString();
                Log.e("@@@@@@@",this.data);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        sendMessage(this.data);


    }

    protected IntentBuilder intent(Class toActivityClass) {
        Intent intent = new Intent();
        // The current activity is both the Intent source and the IntentBuilder context.
        intent.setClass(AppManager.getAppManager().currentActivity(), toActivityClass);
        return new IntentBuilder(AppManager.getAppManager().currentActivity(), intent);
    }

    /**
     * Counts start() calls since the last close(), which resets it to 0.
     */
    int ie=0;
    /**
     * The port comes from WS_PORT, or from the cached duankou when AppConstant.isdongtai is set.
     * If startConnect throws, the user cache is cleared and the connection is closed.
     */
    public void start() {
        ie++;
        data = "";
        String url = AppConstant.WS_HOST + AppConstant.WS_PORT + "?city=" + UserCache.getInstance().getCity() + "&uid=" + UserCache.getInstance().getUid() + "&state=1";
        if(AppConstant.isdongtai){
            url = AppConstant.WS_HOST+UserCache.getInstance().getDuankou()+"?city=" + UserCache.getInstance().getCity() + "&uid=" + UserCache.getInstance().getUid() + "&state=1";
        }
        wsManager = WsFactory.getWsManger(AppManager.getAppManager().mContext, url);
        wsManager.setWsStatusListener(wsStatusListener);
        try {
            wsManager.startConnect();
        } catch (Exception e) {
            UserCache.getInstance().clear();
            getInstance().close();
        }
        boolean connect = wsManager.isWsConnected();

        Hao.e("长链接^", "开始连接");

    }

}
