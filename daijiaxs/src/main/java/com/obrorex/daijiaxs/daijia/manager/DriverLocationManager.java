/*
 * Keeps one app-wide WebSocket connection for the driver and routes its traffic. start() builds a
 * server URL from Config and UserCache values, creates a WsManager with a 5-second ping and
 * attaches the shared wsStatusListener. Incoming text is matched against fixed phrases and turned
 * into sounds, EventBus posts, state reports and cleanup of the current order; other text is
 * parsed as an order and queued in realTimeOrderList. Outgoing text goes through sendMessage,
 * sendMessageState and sendUp, and the first two restart the connection when it is down. The
 * single instance registers itself with EventBus when it is constructed and is reached through
 * getInstance().
 */
package com.obrorex.daijiaxs.daijia.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.Time;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.base.IntentBuilder;
import com.obrorex.daijiaxs.daijia.bean.RealTimeOrderBean;
import com.obrorex.daijiaxs.daijia.event.ChangEvent;
import com.obrorex.daijiaxs.daijia.event.LjEvent;
import com.obrorex.daijiaxs.daijia.event.LocationEvent;
import com.obrorex.daijiaxs.daijia.event.RealTimeOrderEvent;
import com.obrorex.daijiaxs.hao.event.TxEvent;
import com.obrorex.daijiaxs.hao.gj;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.obrorex.daijiaxs.hao.utils.Danzi;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.hjq.http.EasyLog;
import com.hjq.toast.ToastUtils;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverLocationManager {
    public String workTime;
    WsManager wsManager;
    /**
     * Created when the class loads, so getInstance() normally returns this instance without taking
     * the lock.
     */
    private static DriverLocationManager orderLocationManager = new DriverLocationManager();
    /**
     * Queue of live orders, with index 0 as the current order. volatile applies to the field
     * reference only; the ArrayList operations themselves are not synchronized.
     */
    private volatile List<RealTimeOrderBean> realTimeOrderList = new ArrayList<>();
    private String orderStr;//订单字符串
    /**
     * Raw JSON of the last order that addOrderToList accepted; removeOrderToList0 parses it again.
     */
    private String ordertext = "";//订单字符串
    public boolean countDown = false;
    public List<String> weifasong = new ArrayList<>();
    public int state = 1;
    /**
     * Stays true until the first text arrives after a connect. onClosed and onFailure set it back,
     * so the first message after a reconnect posts ChangEvent("ok") again.
     */
    boolean firstMessage = true;
    /**
     * Shared by every WsManager that start() creates, so state such as firstMessage carries across
     * reconnects.
     */
    WsStatusListener wsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
            Log.d("长链接", "链接ok");
            EventBus.getDefault().post(new ChangEvent("ok"));
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            Log.d("长链接接收---->", text);
            if (firstMessage) {
                EventBus.getDefault().post(new ChangEvent("ok"));
                firstMessage = false;
            }
            // Writes the decoded message, prefixed with Time.xiangdanTime, through
            // Hao.updateContent so that escaped text shows as characters.
            Hao.updateContent("dan", 1, Hao.biaotiwz("响 " + Time.xiangdanTime + " ms " + DriverLocationManager.decode(text)), true);

            // Sticky post, so a subscriber that registers later still receives the "connect"
            // string.
            if (Config.usexinwss) EventBus.getDefault().postSticky("connect");

            if (text == null) {
                return;
            }

            if (!text.contains("当前司机有新的腾讯订单") && !text.contains("\\u5f53\\u524d\\u53f8\\u673a\\u6709\\u65b0\\u7684\\u817e\\u8baf\\u8ba2\\u5355")) {
                // Offline-order notice: plays sound 18, reports state 3 and posts the raw text as
                // a RealTimeOrderEvent tagged "司机". The text is not added to realTimeOrderList
                // here.
                if (text.contains("当前司机有新的腾讯线下订单") || text.contains("\\u5f53\\u524d\\u53f8\\u673a\\u6709\\u65b0\\u7684\\u817e\\u8baf\\u7ebf\\u4e0b\\u8ba2\\u5355")) {
                    SoundPlayUtils.play(18);
                    getInstance().sendStateNetWork(3);
                    EventBus.getDefault().post(new RealTimeOrderEvent("司机", text));//添加新的实时订单
                    Log.d("@@@@@Ws接收---->当前司机有新订单", text);
                } else if ((text.contains("当前司机有新订单") || text.contains("\\u5f53\\u524d\\u53f8\\u673a\\u6709\\u65b0\\u8ba2\\u5355")) && Config.ishuanshouye) {
                    SoundPlayUtils.play(11);
                    getInstance().sendStateNetWork(3);
                    EventBus.getDefault().post(new RealTimeOrderEvent("司机", text));//添加新的实时订单
                    Log.d("@@@@@Ws接收---->当前司机有新订单", text);
                } else if (text.contains("乘客已支付") || text.contains("\\u4e58\\u5ba2\\u5df2\\u652f\\u4ed8")) {
                    SoundPlayUtils.play(10);
                    try {
                        JSONObject jsonObject = new JSONObject(text);
                        String orderid = jsonObject.getString("order_id");
                        EventBus.getDefault().post(orderid + "@@FINISH_ORDER_ACTIVITY1");
                    } catch (Exception e) {
                    }
                    Log.d("@@@@@Ws接收---->daiqiang", text);
                } else if (text.contains("待抢订单有新订单") || text.contains("\\u5f85\\u62a2\\u8ba2\\u5355\\u6709\\u65b0\\u8ba2\\u5355")) {
                    SoundPlayUtils.play(9);
                    Log.d("@@@@@Ws接收---->daiqiang", text);
                } else if (text.contains("订单已取消") || text.contains("订单取消") || text.contains("\\u8ba2\\u5355\\u5df2\\u53d6\\u6d88") || text.contains("\\u8ba2\\u5355\\u53d6\\u6d88")) {
                    Log.e("TOPACTIVITYS_qx", AppManager.getAppManager().currentActivity().getLocalClassName() + "");
                    Shuju.jiedan = false;
                    SoundPlayUtils.play(7);
                    EventBus.getDefault().post("candispop");
                    EventBus.getDefault().post(new RealTimeOrderEvent("订单已取消", text));
                    getInstance().sendStateNetWork(1);
                    Shuju.outKm = 0;
                    UserCache.getInstance().setDangqianId(-1);
                    // Each cleanup step has its own try, so a failure in one does not skip the
                    // steps after it.
                    try {
                        XingShiJishiqi.getInstance().finishCurrentOrder();
                        DengDaiJishiqi.getInstance().finishCurrentOrder();
                    } catch (Exception e) {
                    }

                    try {
                        DriverLocationManager.getInstance().removeOrderToList0();
                    } catch (Exception e) {
                    }

                    try {
                        Danzi.clearBeanFromSp(CoreApp.getCoreApp(), "danzi", "danziBean");
                        Danzi.setShuju("");
                    } catch (Exception e) {
                    }

                    Dingshi.cancle();
                    Log.d("@@@@@Ws接收---->订单已取消", text);
                } else if (text.contains("订单已转单") || text.contains("\\u8ba2\\u5355\\u5df2\\u8f6c\\u5355")) {
                    Shuju.jiedan = false;
                    EventBus.getDefault().post("candispop");
                    EventBus.getDefault().post(new RealTimeOrderEvent("订单已转单", text));
                    getInstance().sendStateNetWork(1);
                    Shuju.outKm = 0;
                    UserCache.getInstance().setDangqianId(-1);
                    try {
                        XingShiJishiqi.getInstance().finishCurrentOrder();
                        DengDaiJishiqi.getInstance().finishCurrentOrder();
                    } catch (Exception e) {
                    }

                    try {
                        DriverLocationManager.getInstance().removeOrderToList0();
                    } catch (Exception e) {
                    }

                    Log.d("@@@@@Ws接收---->订单已转单", text);
                } else {
                    try {
                        // Any other text is treated as order JSON. orderStr keeps the raw text
                        // even when parsing then fails.
                        orderStr = text;
                        addOrderToList(text);
                        // Orders whose text contains "wxmi" get sound 11, state 3 and a "微信"
                        // event. All others report state 2 and post a "neworder" event.
                        if (text.contains("wxmi")) {
                            SoundPlayUtils.play(11);
                            getInstance().sendStateNetWork(3);
                            EventBus.getDefault().post(new RealTimeOrderEvent("微信", text));//添加新的实时订单
                            Log.d("@@@@@Ws接收---->微信", text);
                        } else {
                            Log.d("@@@@@Ws接收---->订单", text);
                            getInstance().sendStateNetWork(2);
                            EventBus.getDefault().post(new RealTimeOrderEvent("neworder", text));//添加新的实时订单
                            Log.d("@@@@@Ws接收---->放入实时订单池", text);
                        }
                    } catch (Exception e) {
                        // Parse failure: the grab-order and cancel phrases are checked again. The
                        // cancel path here only clears the saved bean and cancels Dingshi; it does
                        // not do the queue and timer reset from the branch above.
                        Log.d("WS", e.getLocalizedMessage() + "");
                        Log.d("@@@@@Ws接收---->订单转换异常", e.getLocalizedMessage() + "\n" + e.getMessage());
                        if (text.contains("待抢订单有新订单") || text.contains("\\u5f85\\u62a2\\u8ba2\\u5355\\u6709\\u65b0\\u8ba2\\u5355")) {
                            SoundPlayUtils.play(9);
                            Log.d("@@@@@Ws接收---->daiqiang", text);
                        } else if (text.contains("订单已取消") || text.contains("订单取消") || text.contains("\\u8ba2\\u5355\\u5df2\\u53d6\\u6d88") || text.contains("\\u8ba2\\u5355\\u53d6\\u6d88")) {
                            SoundPlayUtils.play(7);
                            EventBus.getDefault().post(new RealTimeOrderEvent("订单已取消", text));
                            try {
                                Danzi.clearBeanFromSp(CoreApp.getCoreApp(), "danzi", "danziBean");
                                Danzi.setShuju("");
                            } catch (Exception e1) {
                            }
                            EventBus.getDefault().post("candispop");

                            Dingshi.cancle();
                            Log.d("@@@@@Ws接收---->订单已取消", text);
                        }

                    }
                }
            } else {
                // Branch for the phrase tested first: reads the string field "id", binds it as an
                // int through bindTxNew and posts a TxEvent. A missing id or a non-numeric value
                // shows the exception message as a toast instead.
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    String id = jsonObject.getString("id");
                    UserCache.getInstance().bindTxNew(Integer.parseInt(id), true);
                    EventBus.getDefault().post(new TxEvent("tengxundan",id));
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                }
                Log.d("@@@@@Ws接收---->当前司机有新订单", text);
            }

        }

        @Override
        public void onMessage(ByteString bytes) {
            super.onMessage(bytes);
        }

        @Override
        public void onReconnect() {
            super.onReconnect();
            Log.d("长链接", "zd重连onReconnect");
            // LjEvent is posted only when the gj comparison with the fixed hex string holds; in
            // every other case the reconnect is only logged.
            if (gj.md5(gj.getMyPhone()).equals("1c8148b010b2d6162040632c902aa940")) {
                EventBus.getDefault().post(new LjEvent("重连"));
            }
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
            // On a server close handshake the same manager is stopped and started again, so the
            // connection reopens without building a new URL.
            if (wsManager != null) {
                wsManager.stopConnect();
                wsManager.startConnect();
            }
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
            firstMessage = true;
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
            Hao.e("长链接^", "失败" + t.getMessage());
            if (gj.md5(gj.getMyPhone()).equals("1c8148b010b2d6162040632c902aa940")) {
                EventBus.getDefault().post(new LjEvent("Wss:" + t.getMessage()));
                try {
                    // The toast uses the Context passed to init() and appears only in work state
                    // 1. Any exception from it is ignored.
                    if ((UserCache.getInstance().getWorkState() != null) && UserCache.getInstance().getWorkState() == 1) {
                        Toast.makeText(context, "Wss:" + t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }

            firstMessage = true;
            EventBus.getDefault().post(new ChangEvent("断线重连中..."));
        }

    };

    /**
     * Bound to the Looper of the thread that constructs the singleton; reconnect() posts
     * mReconnectTask to it.
     */
    private Handler mHandler = new Handler();
    private int reconnectCount = 0;//重连次数
    private long minInterval = 3000;//重连最小时间间隔
    private long maxInterval = 60000;//重连最大时间间隔

    /**
     * Full restart: close() stops the current manager, then start() builds a new URL and manager,
     * so changed UserCache or Config values take effect.
     */
    private Runnable mReconnectTask = new Runnable() {
        public void run() {
            try {
                close();
                start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Subscribe
    public void onLocationChange(LocationEvent event) {
        if (wsManager != null && wsManager.isWsConnected()) {
            getUserState();
        }
    }

    void getUserState() {
    }


    /**
     * True only when a manager exists and reports itself connected, so it is false before the
     * first start().
     */
    public boolean lianjie() {
        if (wsManager != null && wsManager.isWsConnected()) {
            return true;
        }
        return false;
    }

    private DriverLocationManager() {
        // Registration makes EventBus hold this singleton and deliver LocationEvent to
        // onLocationChange.
        EventBus.getDefault().register(this);//调用EventBus实例
    }

    /*将\\uXXXX形式的转义还原为字符*/
    public static String decode(String str) {
        // Returns null for null input. Every character outside a valid escape is copied unchanged.
        if (str == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) == '\\') {
                if ((i < len - 5) && ((str.charAt(i + 1) == 'u') || (str.charAt(i + 1) == 'U'))) {
                    try {
                        sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                    } catch (NumberFormatException e) {
                        sb.append(str.charAt(i));
                        continue;
                    }
                    i += 5;
                } else {
                    // A backslash that is not followed by u or U, or that sits too close to the
                    // end, is copied as is.
                    sb.append(str.charAt(i));
                }
            } else {
                sb.append(str.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Schedules one delayed full restart. With no network the counter resets, so the next attempt
     * waits only the minimum. Nothing is scheduled when there is no manager, when it is connected,
     * or when getCurrentStatus() returns 0.
     */
    public void reconnect() {
        if (!NetUtil.isNetworkAvailable(CoreApp.getCoreApp())) {
            reconnectCount = 0;
            Hao.e("长链接^", "重连当前无网络连接");
            return;
        }
        if (wsManager != null) {
            if (!wsManager.isWsConnected()) {
                if (wsManager.getCurrentStatus() != 0) {
                    //reconnectCount先加1在进行判断，若大于3次时
                    long reconnectTime = minInterval;
                    // Attempts 1 to 3 wait 3000 ms. Attempt 4 waits 3000 * 2 = 6000 ms and attempt
                    // 5 waits 9000 ms. From attempt 22 on (3000 * 20 = 60000) the delay stays at
                    // maxInterval.
                    if (++reconnectCount > 3) {
                        reconnectTime = minInterval * (reconnectCount - 2);
                        //取最大间隔range
                        if (reconnectTime > maxInterval) {
                            reconnectTime = maxInterval;
                        }
                    }
                    Log.d("长链接", "准备开始第%d次重连,重连间隔%d -- url:%s" + reconnectCount + "  " + reconnectTime);
                    mHandler.postDelayed(mReconnectTask, reconnectTime);
                }
            }
        }
    }

    /**
     * Resets the back-off so the next reconnect() waits minInterval again, and drops any restart
     * still waiting in mHandler.
     */
    private void cancelReconnect() {
        //重置reconnectCount
        reconnectCount = 0;
        mHandler.removeCallbacks(mReconnectTask);
    }

    /*将当前订单从列表中删除*/
    public void removeOrderToList0() {
        if (realTimeOrderList != null) {
            realTimeOrderList.clear();
        }
        try {
            RealTimeOrderBean realTimeOrderBean = com.alibaba.fastjson.JSONObject.parseObject(ordertext, RealTimeOrderBean.class);
            if (realTimeOrderList.contains(realTimeOrderBean)) {
                realTimeOrderList.remove(realTimeOrderBean);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Orders that nextOrder has moved off the queue. addOrderToList rejects any bean equal to one
     * here, so a resent order is not queued again.
     */
    final List<RealTimeOrderBean> historyList = new ArrayList<>();

    /**
     * The head of the queue is the current order; returns null when the queue is empty.
     */
    public RealTimeOrderBean getCurrentRealTimerOrder() {
        if (!realTimeOrderList.isEmpty()) {
            return realTimeOrderList.get(0);
        }
        return null;
    }

    /**
     * Moves the head to historyList and returns the new head, or null when nothing is left. On an
     * empty queue it only returns null.
     */
    public RealTimeOrderBean nextOrder() {

        if (!realTimeOrderList.isEmpty()) {
            final RealTimeOrderBean first = realTimeOrderList.remove(0);
            realTimeOrderList.remove(first);
            historyList.add(first);
        }
        return getCurrentRealTimerOrder();

    }

    /**
     * Duplicates are judged by RealTimeOrderBean.equals against both the queue and historyList. A
     * bean whose id matches the current head is appended at the end; any other goes to index 0 and
     * becomes current. For example, [A(id 5)] plus B(id 5) gives [A, B], and then C(id 7) gives
     * [C, A, B].
     */
    private void addOrderToList(String text) {
        // Parse exceptions are not caught here; onMessage relies on them to tell text that is not
        // an order apart.
        RealTimeOrderBean realTimeOrderBean = com.alibaba.fastjson.JSONObject.parseObject(text, RealTimeOrderBean.class);
        if (!realTimeOrderList.contains(realTimeOrderBean) && !historyList.contains(realTimeOrderBean)) {
            try {
                if (realTimeOrderList.isEmpty()) {
                    realTimeOrderList.add(realTimeOrderBean);
                } else {
                    if (realTimeOrderList.get(0).getId().equals(realTimeOrderBean.getId())) {
                        realTimeOrderList.add(realTimeOrderBean);
                    } else {
                        realTimeOrderList.add(0, realTimeOrderBean);
                    }
                }
                // ordertext is updated only when the bean was actually added.
                ordertext = text;
            } catch (Exception e) {
            }
            Log.d("realTimeOrderList", realTimeOrderList.toString());
        }
    }

    int sendAttempts = 0;

    /**
     * Parsing failures are swallowed, so bad text leaves the queue unchanged. historyList is not
     * touched.
     */
    public void removeOrderToList(String text) {
        try {
            RealTimeOrderBean realTimeOrderBean = com.alibaba.fastjson.JSONObject.parseObject(text, RealTimeOrderBean.class);
            // An order is removed only when it is in the current list.
            if (realTimeOrderList.contains(realTimeOrderBean)) {
                realTimeOrderList.remove(realTimeOrderBean);
            }
        } catch (Exception e) {
        }

    }

    /**
     * The locked block would run only if orderLocationManager were null, because the field is
     * filled when the class loads.
     */
    public static DriverLocationManager getInstance() {
        if (orderLocationManager == null) {
            // 只在不存在时执行初始操作，提高性能
            synchronized (DriverLocationManager.class) {
                // 只允许一个线程创建新的单例
                if (orderLocationManager == null) {
                    orderLocationManager = new DriverLocationManager();
                }
            }
        }
        return orderLocationManager;
    }

    Context context;

    /**
     * Stores the Context used for the failure toast in onFailure; the network checks and other
     * toasts use CoreApp instead.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Sends a raw frame when connected. Otherwise, and only in work state 1, it restarts: close()
     * and start() when a manager exists with a status other than 0, or start() alone when none
     * exists yet. The failed text is not kept, and data is cleared on every path after the network
     * check.
     */
    public void sendMessage(String text) {
        if (!NetUtil.isNetworkAvailable(CoreApp.getCoreApp())) {
            Hao.e("心跳包发送^", "当前无网络连接");
            return;
        }
        if (wsManager != null && wsManager.isWsConnected()) {
            boolean isSucc = wsManager.sendMessage(text);
            Hao.e("心跳包发送^", "" + isSucc);
            if (showReconnectToasts) {
                sendCount++;
            }
        } else {
            System.out.println("发送结果：心跳包连接失败");
            Hao.e("心跳包发送^", "心跳包连接失败");
            if (UserCache.getInstance().getWorkState() != null && (UserCache.getInstance().getWorkState() == 1) && wsManager != null && !wsManager.isWsConnected() && wsManager.getCurrentStatus() != 0) {
                if (showReconnectToasts) {
                    toastCount++;
                    ToastUtils.show("重连" + toastCount + "次");
                }
                close();
                start();
            } else if (UserCache.getInstance().getWorkState() != null && (UserCache.getInstance().getWorkState() == 1) && wsManager == null) {
                if (showReconnectToasts) {
                    toastCount++;
                    ToastUtils.show("空连");
                }
                start();
            }
        }
        data = "";
    }

    /**
     * Debug switch: when true, the counters below advance and their values appear in toasts. The
     * sending logic does not depend on them.
     */
    boolean showReconnectToasts = false;
    int sendCount = 0;
    int toastCount = 0;

    public List<String> weifasongChang = new ArrayList<>();

    public List<String> weifasongstate = new ArrayList<>();
    /**
     * Last state frame that could not be sent. It is set on failure in sendMessageState and
     * cleared only when sendMessageState succeeds, so sendMessage() keeps resending it until then.
     */
    String zhuangtai = "";

    /**
     * Like sendMessage(String) but without the network or work-state checks. On failure it saves
     * text in zhuangtai and restarts the connection, calling close() first only when a manager
     * already exists.
     */
    public void sendMessageState(String text) {
        if (wsManager != null && wsManager.isWsConnected()) {
            boolean isSucc = wsManager.sendMessage(text);
            Hao.e("状态发送^", "" + isSucc);
            zhuangtai = "";
            if (showReconnectToasts) {
                sendCount++;
            }
        } else {
            System.out.println("发送结果：状态发送失败");
            Hao.e("状态发送^", "状态发送失败");
            if (wsManager != null && !wsManager.isWsConnected()) {
                if (showReconnectToasts) {
                    toastCount++;
                    ToastUtils.show("重连" + toastCount + "次");
                }
                zhuangtai = text;
                close();
                start();
            } else if (wsManager == null) {
                if (showReconnectToasts) {
                    toastCount++;
                    ToastUtils.show("空连");
                }
                zhuangtai = text;
                start();
            }
        }
        data = "";
    }

    /**
     * Returns false only when there is no network. It returns true otherwise, even when
     * Shuju.useNewState is off and nothing is sent. Every field is a string; e.g. state 3 gives
     * uid, city, change "3" and state "6".
     */
    public boolean sendStateNetWork(int state) {
        if (!NetUtil.isNetworkAvailable(CoreApp.getCoreApp())) {
            return false;
        }

        if (Shuju.useNewState) {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("uid", "" + UserCache.getInstance().getUid());
            jsonObject.put("city", "" + UserCache.getInstance().getCity());
            jsonObject.put("change", "" + state);
            jsonObject.put("state", "6");
            sendMessageState(jsonObject.toString());
        }
        return true;
    }

    /**
     * Fire-and-forget send: there is no restart and no retry when the socket is down.
     */
    public void sendUp(String text) {
        if (!NetUtil.isNetworkAvailable(CoreApp.getCoreApp())) {
            Hao.e("up发送^", "当前无网络连接");
            return;
        }
        if (wsManager != null && wsManager.isWsConnected()) {

            boolean isSucc = wsManager.sendMessage(text);
            System.out.println("up发送：" + isSucc);
            Hao.e("up发送^", "" + isSucc);
        }
    }


    /**
     * Resends the saved zhuangtai through sendMessage(String), which triggers a restart on failure
     * only in work state 1. It does nothing when zhuangtai is null or empty.
     */
    public void sendMessage() {
        if (!TextUtils.isEmpty(zhuangtai)) {
            if (showReconnectToasts) {
                sendAttempts++;
                ToastUtils.show("发送" + sendAttempts + "次" + zhuangtai);
            }
            sendMessage(zhuangtai);
        }
    }

    /**
     * Stops the manager but keeps the object, so lianjie() can still read its state and start()
     * later replaces it.
     */
    public void close() {
        if (wsManager != null) {
            data = "";
            if (showReconnectToasts) {
                sendCount = 0;
                closeCount++;
            }
            wsManager.stopConnect();
        }
    }

    /**
     * Same as close(), except that the debug counters change even when no manager exists.
     */
    public void disconnect() {
        if (wsManager != null) {
            data = "";
        }
        if (showReconnectToasts) {
            sendCount = 0;
            closeCount++;
        }
        if (wsManager != null) {
            wsManager.stopConnect();
        }
    }

    int connectAttempts = 0;
    int closeCount = 0;
    /**
     * Payload of the last outgoing frame built by start(String, int). It is cleared by the sends,
     * close, disconnect and start.
     */
    private String data = "";

    /**
     * Each call builds a new OkHttpClient and WsManager and replaces the field without stopping
     * the previous manager, which is why the restart paths call close() first.
     */
    public void start() {
        String url;
        data = "";
        if (showReconnectToasts) {
            connectAttempts++;
            ToastUtils.show("连接" + connectAttempts + "次");
        }
        url = Config.WS_URL + Config.WS_URL_PORT + "?city=" + UserCache.getInstance().getCity() + "&uid=" + UserCache.getInstance().getUid() + "&state=1";

        // Config.isfuzai selects the cached getWss() address in both outer branches. With useShifu
        // set, the other case uses getWSSUrl() and getDES(). Without it, Config.WS_URL is combined
        // with either the cached port (isdongtai) or Config.WS_URL_PORT, and Config.dancityid
        // replaces the city when isdanchengshi is set.
        if (Config.useShifu) {
            if (Config.isfuzai) {
                url = UserCache.getInstance().getWss() + "?city=" + UserCache.getInstance().getCity() + "&uid=" + UserCache.getInstance().getUid() + "&state=1" + "&designation=" + Config.designation + "&gonghao=" + UserCache.getInstance().getGonghao();
            } else {
                url = UserCache.getInstance().getWSSUrl() + "?city=" + UserCache.getInstance().getCity() + "&uid=" + UserCache.getInstance().getUid() + "&state=1" + "&designation=" + UserCache.getInstance().getDES() + "&gonghao=" + UserCache.getInstance().getGonghao();
            }
        } else {
            if (Config.isfuzai) {
                url = UserCache.getInstance().getWss() + "?city=" + UserCache.getInstance().getCity() + "&uid=" + UserCache.getInstance().getUid() + "&state=1" + "&designation=" + Config.designation + "&gonghao=" + UserCache.getInstance().getGonghao();
            } else {
                if (Config.isdongtai) {
                    url = Config.WS_URL + UserCache.getInstance().getDuankou() + "?city=" + UserCache.getInstance().getCity() + "&uid=" + UserCache.getInstance().getUid() + "&state=1" + "&designation=" + Config.designation + "&gonghao=" + UserCache.getInstance().getGonghao();
                } else {
                    url = Config.WS_URL + Config.WS_URL_PORT + "?city=" + (Config.isdanchengshi ? Config.dancityid : UserCache.getInstance().getCity()) + "&uid=" + UserCache.getInstance().getUid() + "&state=1" + "&designation=" + Config.designation + "&gonghao=" + UserCache.getInstance().getGonghao();
                }

            }
        }
        EasyLog.print(url);
        // Ping frames every 5 seconds keep the socket checked, and retryOnConnectionFailure lets
        // OkHttp retry the connect.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .pingInterval(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        wsManager = new WsManager.Builder(CoreApp.getCoreApp())
                .client(okHttpClient)
                .needReconnect(true)
                .wsUrl(url)
                .build();
        wsManager.setWsStatusListener(wsStatusListener);
        try {
            wsManager.startConnect();//开始连接
        } catch (Exception e) {
            UserCache.getInstance().clear();
            DriverLocationManager.getInstance().close();//关闭连接
        }
        wsManager.isWsConnected();
        Hao.e("长链接^", "开始连接");
    }

    /**
     * Builds an IntentBuilder whose source is the current activity taken from AppManager.
     */
    protected IntentBuilder intent(Class activity) {
        Intent intent = new Intent();
        intent.setClass(AppManager.getAppManager().currentActivity(), activity);
        return new IntentBuilder(AppManager.getAppManager().currentActivity(), intent);
    }

    /**
     * Type 0 replaces any uid in the JSON text with the cached one. Type 9 adds uid and dpid with
     * the same cached value. Other types send text as given, and text that is not JSON is sent
     * unchanged. For example, type 0 with {"uid":"1","a":2} and cached uid 42 sends uid "42".
     */
    public void start(String text, int type) {
        data = text;
        if (type == 0) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(text);
                try {
                    jsonObject.remove("uid");
                } catch (Exception e) {
                }
                jsonObject.putOpt("uid", "" + UserCache.getInstance().getUid());
                text = jsonObject.toString();
                Log.d("$$$$$$$$$$", text);
                data = text;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 9) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(text);
                jsonObject.putOpt("uid", "" + UserCache.getInstance().getUid());
                jsonObject.putOpt("dpid", "" + UserCache.getInstance().getUid());
                text = jsonObject.toString();
                Log.d("@@@@@@@", text);
                data = text;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Goes through sendMessage(String), so when the socket is down the frame is dropped and
        // only a restart is triggered.
        sendMessage(data);
    }
}
