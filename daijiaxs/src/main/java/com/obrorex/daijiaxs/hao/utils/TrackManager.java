/*
 * Wraps one AMap track client as an app-wide singleton that finds or creates a tracking terminal
 * named "user" plus the cached uid, starts tracking on it, and reads recorded points or mileage
 * back. A lookup (queryTerminal, then addTerminal when the service returns no id above zero)
 * stores the id in the static terminalId. The history and distance methods that read that id
 * return without calling back when it is null, several of them after first starting a lookup or
 * creation. Mileage comes either from the service's distance query or, with Config.usegaode on,
 * from paged history points that filterPos thins out before the gaps between neighbours are
 * summed. Replies arrive through asynchronous OnTrackListener callbacks that write shared instance
 * state (point lists, page counters, window flags and the filter's anchors), so overlapping
 * requests of one kind see each other's data.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnCustomAttributeListener;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.SSEvent;
import com.obrorex.daijiaxs.daijia.event.UpEvent;
import com.obrorex.daijiaxs.daijia.event.YichangEvent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Callers reach the one instance only through getInstance, because the constructor is private; the
 * terminal ids and terminal name are static, while the client, point lists, page counters, window
 * flags and filter state live on that instance.
 */
public class TrackManager {
    /**
     * Built eagerly when the class loads, so the constructor and with it the AMapTrackClient run
     * on the first touch of TrackManager; AppManager's context is read at that moment and handed
     * to the client, so it has to be set before any code uses this class.
     */
    private static TrackManager trackManager = new TrackManager();

    /**
     * Created once in initTrackManager and never replaced; every terminal lookup, terminal
     * creation, history query, distance query and start or stop call in this class is sent through
     * it, with replies coming back on the listener passed to each call.
     */
    AMapTrackClient aMapTrackClient;
    /**
     * Computed from the cached uid when the class loads, then recomputed in the constructor and on
     * every getInstance call, so a uid change reaches lookups and creations only after the next
     * getInstance; e.g. uid 42 gives the name "user42".
     */
    static String terminalName = "user" + UserCache.getInstance().getUid();
    /**
     * Null until a terminal lookup or creation succeeds; used as the tid in every history,
     * distance and track request, and nothing in this class sets it back to null, so once known it
     * survives close and later calls.
     */
    static Long terminalId;
    static Long shebeiid;
    /**
     * Read by kaiqi, which passes it to startTrack only when Config.xinjiupian is on, and by the
     * xinjiupian branch of queryHistoryTrack, which sends it in the QueryTrackRequest; nothing in
     * this class assigns it.
     */
    static Long trackid;
    /**
     * Suffix for the UserCache keys read by the custom-attribute listener ("time" plus this id for
     * waitTimes, the bare id for driveInfo); only the startRecordTrack overloads change it, and
     * only with a non-empty argument, so startRecordTrack("") keeps the previous order's id.
     */
    String orderid = "";
    private TraceLocation posTraceLocation;

    /**
     * Passed to startTrack in kaiqi and to stopTrack in close; bind results are only logged and
     * the stop and gather callbacks are empty, so the start result is the one reply here that
     * changes anything.
     */
    OnTrackLifecycleListener onTrackLifecycleListener = new OnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.e("AMapTrack", "轨迹信息---->" + msg);
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // startGather is called from here only for these three start-result codes; for any
            // other status this callback starts nothing, and nothing else in this class calls
            // startGather.
            if (status == 2005 || status == 2006 || status == 2007) {
                    aMapTrackClient.startGather(this);
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
        }

    };

    /**
     * Runs once, from the static field initializer; the client is configured before terminalName
     * is refreshed, and the attribute listener set up there reads orderid and caches, not the
     * name.
     */
    private TrackManager() {
        initTrackManager();
        terminalName = "user" + UserCache.getInstance().getUid();
    }

    /**
     * Sets the location and packing intervals and the upload cache size on the new client, then,
     * only when Config.iszidingyi is on, registers the listener that supplies custom track
     * attributes; with the flag off this class adds no createTimes attribute, yet the sort
     * comparators and filterPos parse createTimes from every point's props.
     */
    private void initTrackManager() {
        aMapTrackClient = new AMapTrackClient(AppManager.getAppManager().mContext);


        // 设置定位和打包周期(单位:秒)
        aMapTrackClient.setInterval(2, 10);


        // 设置最大上传缓存条数:
        aMapTrackClient.setCacheSize(50);

        aMapTrackClient.setLocationMode(1);

        // The createTimes value written here uses the same key and the same yyyy-MM-dd HH:mm:ss
        // pattern that the point comparators and filterPos parse, so a change on either side must
        // be made on both or points stop sorting and filtering by time.
        if (Config.iszidingyi){
            OnCustomAttributeListener onCustomAttributeListener = new OnCustomAttributeListener() {
                @Override
                public Map<String, String> onTrackAttributeCallback() {
                    Map<String, String> stringStringMap = new HashMap<>();
                    // 增加自定义追踪参数
                    stringStringMap.put("createTimes", DateUtils.format2Str(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
                    // Read once for the test against "-1"; the text below calls getPower again, so
                    // the two reads can differ if the level changes in between.
                    String power = NetWorkUtil.getPower();
                    stringStringMap.put("locName", "" + UserCache.getInstance().getAddress());
                    stringStringMap.put("locStatus", NetWorkUtil.getProvider() + "-" + (power.equals("-1") ? "" : NetWorkUtil.getPower() + "%") + "-" + IntenetUtil.getIntent() + "-" + (Shuju.inFence == null ? "K" : Shuju.inFence ? "I" : "O"));
                    // Integer division by 60 on whatever getDengTime stores for "time" plus
                    // orderid, so a stored 150 becomes "2" and 59 becomes "0".
                    stringStringMap.put("waitTimes", String.format("%d", UserCache.getInstance().getDengTime("time" + orderid) / 60));
                    // Prefixed with the literal "@@@," and keyed by orderid without the "time"
                    // prefix used for waitTimes; e.g. a stored 300 gives "@@@,300".
                    stringStringMap.put("driveInfo", "@@@,"+String.format("%d",UserCache.getInstance().getXingshiTime(""+orderid)));
                    return stringStringMap;
                }
            };
            aMapTrackClient.setOnCustomAttributeListener(onCustomAttributeListener);
        }

    }

    /**
     *
     * @param endTime  结束时间   时间戳  毫秒为单位
     * @param startTime 开始时间  时间戳  毫秒为单位
     * @param callback  回调方法
     */
    public void queryHistoryTrack1(final long endTime, final long startTime, final TrackCallback callback) {
        // Splits the span into windows of 4,000,000 ms and sends one history request per window at
        // once; e.g. a 10,000,000 ms span gives ceil(2.5) = 3 windows, [s, s+4,000,000],
        // [s+4,000,000, s+8,000,000] and [s+8,000,000, endTime]. A span of zero or less gives no
        // windows, no requests and no callback.
        double time = endTime - startTime;

        int totalPage = (int) Math.ceil(time / (1000.0 * 4000.0));
        // page counts replies, not windows, and points collects them; both are instance fields
        // shared with queryHistoryTrackbf, queryHistoryTrackok and queryHistoryTrack2, so starting
        // one of these while another is in flight resets and mixes their replies.
        page = 0;
        points.clear();
        // Returns with no callback and no lookup when the id is unknown; queryHistory1 is the path
        // that looks the terminal up first and then calls here.
        if (terminalId == null){

            return;
        }
        for (int i = 0; i < totalPage; i++) {
            long gq = startTime + 4000*1000*i;
            long hs;
            // Only the last window ends at endTime; every earlier one is exactly 4,000,000 ms
            // long.
            if (i < totalPage - 1) {
                hs = gq + 4000*1000;
            } else {
                hs = endTime;
            }
            // Each window is requested once, as page 1; no further pages are asked for, so a
            // window yields at most what that one reply holds.
            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, gq ,hs,1,1 ,5000,0,1,800,"");
            final int finalTotalPage = totalPage;
            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new OnTrackListener() {
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                    // Replies are counted in arrival order: each of the first totalPage - 1
                    // replies adds its points and bumps page, and whichever reply arrives last
                    // delivers the whole list, whatever window it belongs to. With 3 windows, page
                    // goes 0, 1, 2 and the third reply to arrive calls back.
                    if (page < finalTotalPage) {
                        if (historyTrackResponse.isSuccess()) {
                            if (historyTrackResponse.getHistoryTrack().getPoints() != null) {
                                points.addAll(historyTrackResponse.getHistoryTrack().getPoints());
                            }
                        }
                        if (page == finalTotalPage - 1) {
                            // Only the last reply's success decides the outcome: if it failed, an
                            // empty list is delivered even when earlier windows added points; on
                            // success the list goes out in arrival order, unsorted.
                            if (historyTrackResponse.isSuccess()) {
                                historyTrackResponse.getHistoryTrack();
                                try {
                                    callback.onDistanceChange(points);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<Point>());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            page++;
                        }

                    }
                }
                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                    // A parameter error is only logged and does not advance page, so when any
                    // window ends here the count never reaches the last reply and the callback is
                    // not called.
                    Log.i("error", paramErrorResponse.toString());
                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {}
            });
        }
    }

    /**
     * Looks the terminal up by name before the windowed history query so terminalId is set; the
     * caller's callback can run only on the path where an id greater than zero comes back.
     */
    public void queryHistory1(final long endTime,final long startTime, final TrackCallback callback) {
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, terminalName),new OnTrackListener(){
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess()) {
                    if (queryTerminalResponse.getTid() <= 0) {
                        // No terminal yet: one is created and tracking started, but the history
                        // query is not issued, so the caller hears nothing for this request.
                        createTerminal();
                    } else {
                        terminalId = queryTerminalResponse.getTid();
                        queryHistoryTrack1(endTime, startTime, callback);
                    }
                } else {
                    // The toast is skipped for an empty message and for the network-not-connected
                    // text, so a plain loss of network fails silently; the caller's callback is
                    // not called on this path either.
                    if (!TextUtils.isEmpty(queryTerminalResponse.getErrorMsg())&&!queryTerminalResponse.getErrorMsg().equals("网络未连接")){
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {}

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {}
        });
    }

    /**
     * Refreshes terminalName on every call before returning the same instance, and with
     * Config.xinjiupian on also runs getshebeiid each time; fetching the instance after the user
     * is known makes later lookups use the right name.
     */
    public static TrackManager getInstance() {
        terminalName = "user" + UserCache.getInstance().getUid();
        if (Config.xinjiupian){
            getshebeiid(0);}
        return trackManager;
    }

    /**
     * Finds the terminal by name and starts tracking on it, creating the terminal first when the
     * service returns no id greater than zero; everything after the request happens in the
     * listener, so the method returns before tracking starts.
     */
    public void startRecordTrack(String order_id) {
        if (!TextUtils.isEmpty(order_id)) {
            // An empty or null order id keeps the previous orderid, so the distance methods that
            // call startRecordTrack("") do not disturb the custom attributes' keys.
            orderid = order_id;
        }
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, terminalName),new OnTrackListener(){
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess()) {
                    if (queryTerminalResponse.getTid() <= 0) {
                        // createTerminal stores the new id, caches it and calls kaiqi itself, so
                        // both branches end by requesting the start of tracking.
                        createTerminal();
                    } else {
                        terminalId = queryTerminalResponse.getTid();
                        // The id is also cached as text in UserCache; createTid and getTid store
                        // terminalId without this step.
                        UserCache.getInstance().setTID(""+terminalId);
                        AddTrackRequest addTrackRequest = new AddTrackRequest(Config.serviceId, terminalId);
                        kaiqi();
                    }
                } else {
                    if (!TextUtils.isEmpty(queryTerminalResponse.getErrorMsg())&&!queryTerminalResponse.getErrorMsg().equals("网络未连接")){
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                    Log.e("@@@@@@", queryTerminalResponse.getErrorCode()+"");
                }
            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {}

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {}
        });
    }
    /**
     * Same lookup-then-start flow as startRecordTrack(String), but reports the outcome: onOk once
     * the id is known and the start has been requested, onFalse with the error text when the
     * lookup or the creation fails.
     */
    public void startRecordTrack(String order_id,StartCallback callback) {
        if (!TextUtils.isEmpty(order_id)) {
            orderid = order_id;
        }
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, terminalName),new OnTrackListener(){
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess()) {
                    if (queryTerminalResponse.getTid() <= 0) {
                        // The callback is handed on, so on this path onOk or onFalse comes from
                        // the creation reply instead of from here.
                        createTerminal(callback);
                    } else {
                        terminalId = queryTerminalResponse.getTid();
                        UserCache.getInstance().setTID(""+terminalId);
                        AddTrackRequest addTrackRequest = new AddTrackRequest(Config.serviceId, terminalId);
                        kaiqi();
                        // onOk follows kaiqi directly; kaiqi at most sends the start request,
                        // whose result arrives later in onTrackLifecycleListener, so ok means the
                        // terminal id is known, not that tracking or gathering has begun.
                        callback.onOk("ok");
                    }
                } else {
                    if (!TextUtils.isEmpty(queryTerminalResponse.getErrorMsg())&&!queryTerminalResponse.getErrorMsg().equals("网络未连接")){
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                    Log.e("@@@@@@", queryTerminalResponse.getErrorCode()+"");
                    // The failure text is the error code, two spaces and the message; e.g. code
                    // 1001 and message x give "1001  x".
                    callback.onFalse(queryTerminalResponse.getErrorCode()+"  "+queryTerminalResponse.getErrorMsg());
                }
            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {}

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {}
        });
    }
    /**
     * Result hooks for startRecordTrack(String, StartCallback); at most one of them runs per call,
     * and none runs when the lookup or creation ends in a parameter error, whose callback is
     * empty.
     */
    public interface  StartCallback{
        void onOk(String msg);
        void onFalse(String msg);
    }

    /**
     * Creates the terminal under terminalName and, on success, stores and caches the id and
     * requests tracking through kaiqi; the lookups use it when the service reports no terminal for
     * the name.
     */
    private void createTerminal() {
        aMapTrackClient.addTerminal(new AddTerminalRequest(terminalName, Config.serviceId),new OnTrackListener(){
            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                if (addTerminalResponse.isSuccess()) {
                    terminalId = addTerminalResponse.getTid();
                    UserCache.getInstance().setTID(""+terminalId);
                    AddTrackRequest addTrackRequest = new AddTrackRequest(Config.serviceId, terminalId);
                    kaiqi();
                }else {
                    // Error code 20009, an empty message and the network-not-connected text all
                    // skip the toast; every failure is still logged.
                    if (addTerminalResponse.getErrorCode() != 20009&&!TextUtils.isEmpty(addTerminalResponse.getErrorMsg())&&!addTerminalResponse.getErrorMsg().equals("网络未连接")){
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                    Log.e("@@@@@@@@轨迹初始化", addTerminalResponse.getErrorMsg());
                    Hao.e("@@@@@@@@轨迹初始化^", addTerminalResponse.getErrorMsg());
                }
            }
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse addTerminalResponse) {}

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {}

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {}
        });
    }

    /**
     * Callback form of createTerminal: the same create, store, cache and kaiqi sequence, with onOk
     * after kaiqi and onFalse carrying the error message.
     */
    private void createTerminal(StartCallback callback) {
        aMapTrackClient.addTerminal(new AddTerminalRequest(terminalName, Config.serviceId),new OnTrackListener(){
            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                if (addTerminalResponse.isSuccess()) {
                    terminalId = addTerminalResponse.getTid();
                    UserCache.getInstance().setTID(""+terminalId);
                    AddTrackRequest addTrackRequest = new AddTrackRequest(Config.serviceId, terminalId);
                    kaiqi();
                    callback.onOk("ok");
                }else {
                    if (addTerminalResponse.getErrorCode() != 20009&&!TextUtils.isEmpty(addTerminalResponse.getErrorMsg())&&!addTerminalResponse.getErrorMsg().equals("网络未连接")){
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // passing null to onFalse.
                    callback.onFalse(""+addTerminalResponse.getErrorMsg());
                    Log.e("@@@@@@@@轨迹初始化", addTerminalResponse.getErrorMsg());
                    Hao.e("@@@@@@@@轨迹初始化^", addTerminalResponse.getErrorMsg());
                }
            }
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse addTerminalResponse) {}

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }
        });
    }

    /**
     * Creates the terminal only when no id is known yet and requests tracking on success; it does
     * not look up an existing terminal first and does not cache the id in UserCache.
     */
    public void createTid() {
        if (terminalId != null){
            return;
        }
        aMapTrackClient.addTerminal(new AddTerminalRequest(terminalName, Config.serviceId),new OnTrackListener(){
            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                if (addTerminalResponse.isSuccess()) {
                    terminalId = addTerminalResponse.getTid();
                    kaiqi();
                    Log.e("@@@@@@@@轨迹初始化","Tid创建成功   "+terminalId);
                }else {
                    if (addTerminalResponse.getErrorCode() != 20009&&!TextUtils.isEmpty(addTerminalResponse.getErrorMsg())&&!addTerminalResponse.getErrorMsg().equals("网络未连接")){
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                    Log.e("@@@@@@@@轨迹初始化",addTerminalResponse.getErrorCode()+"   "+addTerminalResponse.getErrorMsg());
                    Hao.e("@@@@@@@@轨迹初始化^",addTerminalResponse.getErrorCode()+"   "+addTerminalResponse.getErrorMsg());
                }
            }
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse addTerminalResponse) {}

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }
        });
    }
    public String distance = "0.0";
    /**
     * Last distance in meters reported by the service's distance query; set only by the
     * server-side branches, never by the point-based calculation.
     */
    public double mi = 0.0;
    /**
     * Set by the window clamping in the distance methods: true when the window was cut to one day
     * or when the end lay more than 3,000 ms before the start. Read later, inside reply callbacks,
     * to decide whether to post a YichangEvent.
     */
    boolean chaoshi = false;
    /**
     * Set together with chaoshi; true only when the end lay more than 3,000 ms before the start,
     * and passed as the last YichangEvent argument.
     */
    boolean shao = false;
    /**
     * Send time of the last point-based distance query from getDistance or getDistanceDengdai; it
     * starts at construction time, so on that branch calls within 10,000 ms of building the
     * instance are skipped too.
     */
    long currentMillis1 = System.currentTimeMillis();

    /**
     * Distance between two given times: with Config.usegaode on it is computed here from filtered
     * history points, otherwise it is asked from the service. Unlike getDistance, this method has
     * no 10-second throttle and never posts a YichangEvent.
     */
    public void getDistanceWai(Long startTime, Long endTime, DistanceCallback callback) {
        if (Config.usegaode){
            // With no id, a terminal creation is started and the call returns without calling
            // back; the caller has to ask again once getTid's reply has stored the id.
            if (terminalId == null){
                getTid();
                return;
            }
            // A null start time returns silently; endTime is unboxed just below, so it must not be
            // null either.
            if (startTime == null){
                return;
            }
            Log.e("鹰眼信息",terminalId+" "+terminalName );
            Hao.v("鹰眼信息",terminalId+" "+terminalName );
            Long endtime = endTime;

            // tog and togEnd are made from the requested times before any clamping; in this method
            // they are only built, not posted.
            String tog = "开始时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
            String togEnd = " 查询时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endtime));
            // Clamps the window and sets the flags: a span of a day or more is cut to start +
            // 86,400,000 with chaoshi true; an end at most 3,000 ms before the start moves to
            // start + 2,000 when the gap is exactly 1,000 ms and to start + 3,000 otherwise (start
            // 10,000, end 8,000 gives 13,000), both flags false; a larger gap moves it to start +
            // 1,000 with both flags true; any other window is kept with both flags false.
            if (endtime - startTime>=24*60*60*1000L){
                endtime =  startTime + 24 * 60 * 60 * 1000L;
                chaoshi = true;
                shao = false;
            }else if (endtime < startTime ){
                if ((startTime - endtime) <= 3000L){
                    if (startTime - endtime == 1000L){
                        endtime = startTime + 2000L;
                    }else {
                        endtime = startTime + 3000L;
                    }
                    shao = false;
                    chaoshi = false;
                }else {
                    endtime = startTime + 1000L;
                    chaoshi = true;
                    shao = true;
                }
            }else {
                chaoshi = false;
                shao = false;
            }

            // Fetches the window's points page by page starting at page 0; queryHistoryTrackjuli
            // clamps again with its own one-day-less-a-minute rule, so a window cut here to start
            // + 86,400,000 is sent as start + 86,340,000.
            queryHistoryTrackjuli(0, endtime, startTime,new TrackCallback(){
                @Override
                public void onDistanceChange(ArrayList<Point> mtLatLngs) throws JSONException {
                    // No points, or the empty list that follows a failed query or a parameter
                    // error, reports "0.00"; the callback is called without a null check on this
                    // branch, so callers must pass one.
                    if (mtLatLngs == null || mtLatLngs.size() ==0){
                        callback.onDistanceChange("0.00");
                        return;
                    }
                    // Resets the filter state before the run, because filterPos keeps its anchors
                    // and pending lists in instance fields that survive from the previous
                    // calculation.
                    mListPoint = new ArrayList<>();
                    isFirst = true;
                    weight1 = new Point();
                    weight2 = null;
                    w1TempList = new ArrayList<>();
                    w2TempList = new ArrayList<>();
                    w1Count = 0;
                    double maxSpeed = 0.0;
                    double minSpeed = 0.0;
                    // The speeds are seeded from the first point only when there are at least two
                    // points; with one point the start values stay 0.0, so maxSpeed picks up that
                    // point's speed only when it is above zero.
                    if (mtLatLngs.size() > 1) {
                        maxSpeed = mtLatLngs.get(0).getSpeed();
                        minSpeed = mtLatLngs.get(0).getSpeed();
                    }
                    for (int i = 0; i < mtLatLngs.size(); i++) {
                        if (minSpeed > mtLatLngs.get(i).getSpeed()) {
                            minSpeed = mtLatLngs.get(i).getSpeed();
                        }

                        if (maxSpeed < mtLatLngs.get(i).getSpeed()) {
                            maxSpeed = mtLatLngs.get(i).getSpeed();
                        }
                    }

                    // Net effect of the four assignments: CAR_MAX_SPEED is 33 every time and
                    // CAR_SPEED becomes the ceiling of the top speed, e.g. a top speed of 12.3
                    // gives CAR_SPEED 13; filterPos's first-anchor bound uses CAR_MAX_SPEED.
                    if (maxSpeed != 0.0) {
                        CAR_MAX_SPEED = (int) (maxSpeed + 1);
                        CAR_SPEED = CAR_MAX_SPEED;
                        CAR_MAX_SPEED = 33;
                        CAR_SPEED = (int) Math.ceil(maxSpeed);
                    }

                    // Orders points by their createTimes property parsed as yyyy-MM-dd HH:mm:ss;
                    // values that fail to parse compare as equal, so such points get no defined
                    // place. Every point needs a createTimes property in that pattern for the
                    // order to hold.
                    Collections.sort(mtLatLngs, new Comparator<Point>() {
                        @Override
                        public int compare(Point o1, Point o2) {
                            try {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = format.parse(o1.getProps().get("createTimes"));
                                Date date1 = format.parse(o2.getProps().get("createTimes"));
                                if (date.getTime() - date1.getTime() < 0) {
                                    return -1;
                                } else if (date.getTime() - date1.getTime() > 0) {
                                    return 1;
                                }else {
                                    return 0;
                                }
                            } catch (ParseException e) {
                                Log.e("@@@@@",e.getMessage());
                                return 0;
                            }
                        }
                    });

                    // filterPos sees every point except the first, in time order; it appends
                    // accepted points to mListPoint in groups, and its first call seeds the anchor
                    // from the second point.
                    mListPoint.clear();
                    for (int i = 0; i < mtLatLngs.size(); i++) {
                        if (i != 0) {
                            filterPos(mtLatLngs.get(i));
                        }
                    }
                    // The earliest point is then put at the front unfiltered, so before the
                    // decimal check the route always starts at the first recorded position, even
                    // if filterPos kept nothing.
                    if (mtLatLngs.size() > 0){
                        mListPoint.add(0,mtLatLngs.get(0));
                    }

                    //去除超过小数点6位的坐标
                    for (int i = 0; i < mListPoint.size(); i++) {
                        // Drops points whose latitude prints with more than six digits after the
                        // point, counted on Double.toString text: "30.1234567" has length 10 and
                        // the dot at index 2, so 10 - 2 - 1 = 7 and it goes, while "30.123456"
                        // gives 6 and stays. Decrementing i re-checks the element that moves into
                        // the removed slot.
                        if (("" + mListPoint.get(i).getLat()).length() - ("" + mListPoint.get(i).getLat()).indexOf(".") - 1 > 6) {
                            mListPoint.remove(i);
                            i--;
                        }
                    }


                    // Sorted again by createTimes with the same rule, so the sum below runs in
                    // time order whatever order the filter appended in.
                    Collections.sort(mListPoint, new Comparator<Point>() {
                        @Override
                        public int compare(Point o1, Point o2) {
                            try {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = format.parse(o1.getProps().get("createTimes"));
                                Date date1 = format.parse(o2.getProps().get("createTimes"));
                                if (date.getTime() - date1.getTime() < 0) {
                                    return -1;
                                } else if (date.getTime() - date1.getTime() > 0) {
                                    return 1;
                                }else {
                                    return 0;
                                }
                            } catch (ParseException e) {
                                Log.e("@@@@@",e.getMessage());
                                return 0;
                            }
                        }
                    });

                    double totalDistance = 0;
                    if (mListPoint.size() > 1){
                        for (int i = 0; i < mListPoint.size() - 1; i++){
                            // Sums MapHelper.distance over each consecutive pair, passing
                            // longitude before latitude; fewer than two points leave the total at
                            // 0, and the unit is whatever MapHelper.distance returns.
                            totalDistance = totalDistance + MapHelper.distance(mListPoint.get(i + 1).getLng(), mListPoint.get(i + 1).getLat(), mListPoint.get(i).getLng(), mListPoint.get(i).getLat());
                        }
                    }
                    // Truncates, not rounds, to two decimals: 3.4567 gives 345.67, floored to 345,
                    // then 3.45. String.valueOf prints a whole value with one decimal, e.g. 2.0 as
                    // "2.0", and that text is what the callback receives.
                    double hundredths = totalDistance * 100;
                    Log.e("NNNNNNNN", totalDistance + "\n" + Math.floor(hundredths) / 100 + "\n");
                    String distanceText = String.valueOf((Math.floor(hundredths) / 100));
                    callback.onDistanceChange(distanceText);
                    // State is reset again after delivery so a later filterPos call starts from a
                    // clean anchor.
                    isFirst = true;
                    weight1 = new Point();
                    weight2 = null;
                    w1TempList = new ArrayList<>();
                    w2TempList = new ArrayList<>();
                    w1Count = 0;



                }


            });

        }else {
            // The server branch also creates the terminal and returns when the id is unknown,
            // without calling back.
            if (terminalId == null){
                getTid();
                return;
            }
            if (startTime == null){
                return;
            }
            Log.e("鹰眼信息",terminalId+" "+terminalName );
            Hao.v("鹰眼信息",terminalId+" "+terminalName );
            Long endtime = endTime;

            String tog = "开始时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
            String togEnd = " 查询时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endtime));
            if (endtime - startTime>=24*60*60*1000L){
                endtime =  startTime + 24 * 60 * 60 * 1000L;
                chaoshi = true;
                shao = false;
            }else if (endtime < startTime ){
                if ((startTime - endtime) <= 3000L){
                    if (startTime - endtime == 1000L){
                        endtime = startTime + 2000L;
                    }else {
                        endtime = startTime + 3000L;
                    }
                    shao = false;
                    chaoshi = false;
                }else {
                    endtime = startTime + 1000L;
                    chaoshi = true;
                    shao = true;
                }
            }else {
                chaoshi = false;
                shao = false;

            }
            // The service is asked for the distance from the original startTime to the clamped
            // end; every distance request in this class passes -1 as the last argument.
            DistanceRequest distanceRequest = new DistanceRequest(Config.serviceId,terminalId,startTime,endtime,-1);
            aMapTrackClient.queryDistance(distanceRequest, new OnTrackListener() {
                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {
                    if (distanceResponse.isSuccess()) {
                        double distance = distanceResponse.getDistance();
                        // mi keeps the raw meters while the callback receives kilometers as text.
                        mi = distanceResponse.getDistance();
                        Log.e("@@@@@@@@@@路径","时间："+String.valueOf(startTime)+";行驶距离："+distance+"m");

                        // Meters are divided by 1000 and formatted with two decimals, e.g. 1500 m
                        // gives "1.50"; a null callback is skipped on this branch.
                        if (callback != null)
                            callback.onDistanceChange(""+String.format("%.2f", 1.0*distance/ 1000));

                        Hao.e("外里程服务^","此阶段行使距离："+distance+"m");
                    } else {
                        // A failed reply reports "0", unlike the point-based branch's "0.00", so
                        // callers comparing text must accept both.
                        if (callback != null) {
                            callback.onDistanceChange("0");
                        }
                    }
                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                }

                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                }
            });
        }


    }

    /**
     * Distance from startTime to now. With Config.usegaode on it is computed from filtered history
     * points at most once per 10 seconds; otherwise the service's distance query runs on every
     * call and a YichangEvent is posted when the window needed clamping.
     */
    public void getDistance(Long startTime, DistanceCallback callback) {
        if (Config.usegaode){
            // Calls within 10,000 ms of the last sent query return silently: with the last send at
            // 100,000, a call at 110,000 is skipped and one at 110,001 goes ahead.
            long currentMillis2 = System.currentTimeMillis();
            long cha = currentMillis2-currentMillis1;
            if (cha<=10000){
                return;
            }

            // The point-based branch creates the terminal without starting tracking, while the
            // server branch below uses startRecordTrack, which also starts it.
            if (terminalId == null){
                getTid();
                return;
            }
            if (startTime == null){
                return;
            }
            Log.e("鹰眼信息",terminalId+" "+terminalName );
            Hao.v("鹰眼信息",terminalId+" "+terminalName );
            // The window always ends at the current time; the same clamping as getDistanceWai
            // follows.
            Long endtime = System.currentTimeMillis();

            // Captured before clamping, so togEnd holds the current time even when the window is
            // cut; both strings are what a YichangEvent carries.
            String tog = "开始时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
            String togEnd = " 查询时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endtime));
            if (endtime - startTime>=24*60*60*1000L){
                endtime =  startTime + 24 * 60 * 60 * 1000L;
                chaoshi = true;
                shao = false;
            }else if (endtime < startTime ){
                if ((startTime - endtime) <= 3000L){
                    if (startTime - endtime == 1000L){
                        endtime = startTime + 2000L;
                    }else {
                        endtime = startTime + 3000L;
                    }
                    shao = false;
                    chaoshi = false;
                }else {
                    endtime = startTime + 1000L;
                    chaoshi = true;
                    shao = true;
                }
            }else {
                chaoshi = false;
                shao = false;
            }

            // Same point pipeline as getDistanceWai: page-0 fetch through queryHistoryTrackjuli,
            // speed bound update, sort, filterPos, six-decimal check, resort, pair sum and
            // two-decimal truncation.
            queryHistoryTrackjuli(0, endtime, startTime,new TrackCallback(){
                @Override
                public void onDistanceChange(ArrayList<Point> mtLatLngs) throws JSONException {
                    if (mtLatLngs == null || mtLatLngs.size() ==0){
                        callback.onDistanceChange("0.00");
                        return;
                    }
                    mListPoint = new ArrayList<>();
                    isFirst = true;
                    weight1 = new Point();
                    weight2 = null;
                    w1TempList = new ArrayList<>();
                    w2TempList = new ArrayList<>();
                    w1Count = 0;
                    double maxSpeed = 0.0;
                    double minSpeed = 0.0;
                    if (mtLatLngs.size() > 1) {
                        maxSpeed = mtLatLngs.get(0).getSpeed();
                        minSpeed = mtLatLngs.get(0).getSpeed();
                    }
                    for (int i = 0; i < mtLatLngs.size(); i++) {
                        if (minSpeed > mtLatLngs.get(i).getSpeed()) {
                            minSpeed = mtLatLngs.get(i).getSpeed();
                        }

                        if (maxSpeed < mtLatLngs.get(i).getSpeed()) {
                            maxSpeed = mtLatLngs.get(i).getSpeed();
                        }
                    }

                    if (maxSpeed != 0.0) {
                        CAR_MAX_SPEED = (int) (maxSpeed + 1);
                        CAR_SPEED = CAR_MAX_SPEED;
                        CAR_MAX_SPEED = 33;
                        CAR_SPEED = (int) Math.ceil(maxSpeed);
                    }

                    Collections.sort(mtLatLngs, new Comparator<Point>() {
                        @Override
                        public int compare(Point o1, Point o2) {
                            try {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = format.parse(o1.getProps().get("createTimes"));
                                Date date1 = format.parse(o2.getProps().get("createTimes"));
                                if (date.getTime() - date1.getTime() < 0) {
                                    return -1;
                                } else if (date.getTime() - date1.getTime() > 0) {
                                    return 1;
                                }else {
                                    return 0;
                                }
                            } catch (ParseException e) {
                                Log.e("@@@@@",e.getMessage());
                                return 0;
                            }
                        }
                    });

                    mListPoint.clear();
                    for (int i = 0; i < mtLatLngs.size(); i++) {
                        if (i != 0) {
                            filterPos(mtLatLngs.get(i));
                        }
                    }
                    if (mtLatLngs.size() > 0){
                        mListPoint.add(0,mtLatLngs.get(0));
                    }

                    //去除超过小数点6位的坐标
                    for (int i = 0; i < mListPoint.size(); i++) {
                        if (("" + mListPoint.get(i).getLat()).length() - ("" + mListPoint.get(i).getLat()).indexOf(".") - 1 > 6) {
                            mListPoint.remove(i);
                            i--;
                        }
                    }


                    Collections.sort(mListPoint, new Comparator<Point>() {
                        @Override
                        public int compare(Point o1, Point o2) {
                            try {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = format.parse(o1.getProps().get("createTimes"));
                                Date date1 = format.parse(o2.getProps().get("createTimes"));
                                if (date.getTime() - date1.getTime() < 0) {
                                    return -1;
                                } else if (date.getTime() - date1.getTime() > 0) {
                                    return 1;
                                }else {
                                    return 0;
                                }
                            } catch (ParseException e) {
                                Log.e("@@@@@",e.getMessage());
                                return 0;
                            }
                        }
                    });

                    double totalDistance = 0;
                    if (mListPoint.size() > 1){
                        for (int i = 0; i < mListPoint.size() - 1; i++){
                            totalDistance = totalDistance + MapHelper.distance(mListPoint.get(i + 1).getLng(), mListPoint.get(i + 1).getLat(), mListPoint.get(i).getLng(), mListPoint.get(i).getLat());
                        }
                    }
                    double hundredths = totalDistance * 100;
                    Log.e("NNNNNNNN", totalDistance + "\n" + Math.floor(hundredths) / 100 + "\n");
                    String distanceText = String.valueOf((Math.floor(hundredths) / 100));
                    callback.onDistanceChange(distanceText);
                    isFirst = true;
                    weight1 = new Point();
                    weight2 = null;
                    w1TempList = new ArrayList<>();
                    w2TempList = new ArrayList<>();
                    w1Count = 0;



                }


            });
            // The throttle clock moves only after a query has been sent; the early returns above
            // leave it as it was, so a call that stopped on a missing id or start time does not
            // delay the next one.
            currentMillis1 = currentMillis2;
        }else {
            // startRecordTrack("") looks up or creates the terminal and requests tracking, keeping
            // the current orderid; this call still returns without a distance.
            if (terminalId == null){
                startRecordTrack("");
                return;
            }
            if (startTime == null){
                return;
            }
            Log.e("鹰眼信息",terminalId+" "+terminalName );
            Hao.v("鹰眼信息",terminalId+" "+terminalName );
            Long endtime = System.currentTimeMillis();

            String tog = "开始时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
            String togEnd = " 查询时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endtime));
            if (endtime - startTime>=24*60*60*1000L){
                endtime =  startTime + 24 * 60 * 60 * 1000L;
                chaoshi = true;
                shao = false;
            }else if (endtime < startTime ){
                if ((startTime - endtime) <= 3000L){
                    if (startTime - endtime == 1000L){
                        endtime = startTime + 2000L;
                    }else {
                        endtime = startTime + 3000L;
                    }
                    shao = false;
                    chaoshi = false;
                }else {
                    endtime = startTime + 1000L;
                    chaoshi = true;
                    shao = true;
                }
            }else {
                chaoshi = false;
                shao = false;

            }
            // The window start is the unclamped startTime; only the end has been moved.
            DistanceRequest distanceRequest = new DistanceRequest(Config.serviceId,terminalId,startTime,endtime,-1);
            aMapTrackClient.queryDistance(distanceRequest, new OnTrackListener() {
                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {
                    if (distanceResponse.isSuccess()) {
                        double distance = distanceResponse.getDistance();
                        mi = distanceResponse.getDistance();
                        Log.e("@@@@@@@@@@路径","时间："+String.valueOf(startTime)+";行驶距离："+distance+"m");

                        if (callback != null)
                            callback.onDistanceChange(""+String.format("%.2f", 1.0*distance/ 1000));

                        // chaoshi is the field, read when the reply arrives, so a later distance
                        // call's clamping can change it before this runs; tog and togEnd are this
                        // call's own copies.
                        if (chaoshi){
                            EventBus.getDefault().post(new YichangEvent("服务时间超时异常，请检查时间设置或者结束服务",tog,togEnd,shao));

                        }
                        Hao.e("外里程服务^","此阶段行使距离："+distance+"m");
                    } else {
                        if (callback != null) {
                            callback.onDistanceChange("0");
                        }
                    }
                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                }

                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                }
            });
        }

    }

    /**
     * getDistance with an extra SSEvent for true_id; its two branches follow getDistance,
     * including the throttle on the point-based branch and the YichangEvent on the server branch.
     */
    public void getDistanceDengdai(Long startTime,String true_id, DistanceCallback callback) {
        if (Config.usegaode){
            // Posted before the throttle check, so the event goes out on every call, including
            // calls that then return without a distance.
            EventBus.getDefault().post(new SSEvent(true_id));
            long currentMillis2 = System.currentTimeMillis();
            long cha = currentMillis2-currentMillis1;
            if (cha<=10000){
                return;
            }
            if (terminalId == null){
                getTid();
                return;
            }
            if (startTime == null){
                return;
            }
            Log.e("鹰眼信息",terminalId+" "+terminalName );
            Hao.v("鹰眼信息",terminalId+" "+terminalName );
            Long endtime = System.currentTimeMillis();

            String tog = "开始时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
            String togEnd = " 查询时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endtime));
            if (endtime - startTime>=24*60*60*1000L){
                endtime =  startTime + 24 * 60 * 60 * 1000L;
                chaoshi = true;
                shao = false;
            }else if (endtime < startTime ){
                if ((startTime - endtime) <= 3000L){
                    if (startTime - endtime == 1000L){
                        endtime = startTime + 2000L;
                    }else {
                        endtime = startTime + 3000L;
                    }
                    shao = false;
                    chaoshi = false;
                }else {
                    endtime = startTime + 1000L;
                    chaoshi = true;
                    shao = true;
                }
            }else {
                chaoshi = false;
                shao = false;

            }
            queryHistoryTrackjuli(0, endtime, startTime,new TrackCallback(){
                @Override
                public void onDistanceChange(ArrayList<Point> mtLatLngs) throws JSONException {
                    if (mtLatLngs == null || mtLatLngs.size() ==0){
                        callback.onDistanceChange("0.00");
                        return;
                    }
                    mListPoint = new ArrayList<>();
                    isFirst = true;
                    weight1 = new Point();
                    weight2 = null;
                    w1TempList = new ArrayList<>();
                    w2TempList = new ArrayList<>();
                    w1Count = 0;
                    double maxSpeed = 0.0;
                    double minSpeed = 0.0;
                    if (mtLatLngs.size() > 1) {
                        maxSpeed = mtLatLngs.get(0).getSpeed();
                        minSpeed = mtLatLngs.get(0).getSpeed();
                    }
                    for (int i = 0; i < mtLatLngs.size(); i++) {
                        if (minSpeed > mtLatLngs.get(i).getSpeed()) {
                            minSpeed = mtLatLngs.get(i).getSpeed();
                        }

                        if (maxSpeed < mtLatLngs.get(i).getSpeed()) {
                            maxSpeed = mtLatLngs.get(i).getSpeed();
                        }
                    }

                    if (maxSpeed != 0.0) {
                        CAR_MAX_SPEED = (int) (maxSpeed + 1);
                        CAR_SPEED = CAR_MAX_SPEED;
                        CAR_MAX_SPEED = 33;
                        CAR_SPEED = (int) Math.ceil(maxSpeed);
                    }

                    Collections.sort(mtLatLngs, new Comparator<Point>() {
                        @Override
                        public int compare(Point o1, Point o2) {
                            try {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = format.parse(o1.getProps().get("createTimes"));
                                Date date1 = format.parse(o2.getProps().get("createTimes"));
                                if (date.getTime() - date1.getTime() < 0) {
                                    return -1;
                                } else if (date.getTime() - date1.getTime() > 0) {
                                    return 1;
                                }else {
                                    return 0;
                                }
                            } catch (ParseException e) {
                                Log.e("@@@@@",e.getMessage());
                                return 0;
                            }
                        }
                    });

                    mListPoint.clear();
                    for (int i = 0; i < mtLatLngs.size(); i++) {
                        if (i != 0) {
                            filterPos(mtLatLngs.get(i));
                        }
                    }
                    if (mtLatLngs.size() > 0){
                        mListPoint.add(0,mtLatLngs.get(0));
                    }

                    //去除超过小数点6位的坐标
                    for (int i = 0; i < mListPoint.size(); i++) {
                        if (("" + mListPoint.get(i).getLat()).length() - ("" + mListPoint.get(i).getLat()).indexOf(".") - 1 > 6) {
                            mListPoint.remove(i);
                            i--;
                        }
                    }


                    Collections.sort(mListPoint, new Comparator<Point>() {
                        @Override
                        public int compare(Point o1, Point o2) {
                            try {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = format.parse(o1.getProps().get("createTimes"));
                                Date date1 = format.parse(o2.getProps().get("createTimes"));
                                if (date.getTime() - date1.getTime() < 0) {
                                    return -1;
                                } else if (date.getTime() - date1.getTime() > 0) {
                                    return 1;
                                }else {
                                    return 0;
                                }
                            } catch (ParseException e) {
                                Log.e("@@@@@",e.getMessage());
                                return 0;
                            }
                        }
                    });

                    double totalDistance = 0;
                    if (mListPoint.size() > 1){
                        for (int i = 0; i < mListPoint.size() - 1; i++){
                            totalDistance = totalDistance + MapHelper.distance(mListPoint.get(i + 1).getLng(), mListPoint.get(i + 1).getLat(), mListPoint.get(i).getLng(), mListPoint.get(i).getLat());
                        }
                    }
                    double hundredths = totalDistance * 100;
                    Log.e("NNNNNNNN", totalDistance + "\n" + Math.floor(hundredths) / 100 + "\n");
                    String distanceText = String.valueOf((Math.floor(hundredths) / 100));
                    callback.onDistanceChange(distanceText);
                    isFirst = true;
                    weight1 = new Point();
                    weight2 = null;
                    w1TempList = new ArrayList<>();
                    w2TempList = new ArrayList<>();
                    w1Count = 0;



                }


            });
            // Advanced only when the query was sent, as in getDistance.
            currentMillis1 = currentMillis2;
        }else {
            long currentMillis2 = System.currentTimeMillis();


            // The server branch has no throttle; it asks the service on every call.
            if (terminalId == null){
                startRecordTrack("");
                return;
            }
            if (startTime == null){
                return;
            }
            Log.e("鹰眼信息",terminalId+" "+terminalName );
            Hao.v("鹰眼信息",terminalId+" "+terminalName );
            Long endtime = System.currentTimeMillis();

            String tog = "开始时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
            String togEnd = " 查询时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endtime));
            if (endtime - startTime>=24*60*60*1000L){
                endtime =  startTime + 24 * 60 * 60 * 1000L;
                chaoshi = true;
                shao = false;
            }else if (endtime < startTime ){
                if ((startTime - endtime) <= 3000L){
                    if (startTime - endtime == 1000L){
                        endtime = startTime + 2000L;
                    }else {
                        endtime = startTime + 3000L;
                    }
                    shao = false;
                    chaoshi = false;
                }else {
                    endtime = startTime + 1000L;
                    chaoshi = true;
                    shao = true;
                }
            }else {
                chaoshi = false;
                shao = false;

            }
            DistanceRequest distanceRequest = new DistanceRequest(Config.serviceId,terminalId,startTime,endtime,-1);
            aMapTrackClient.queryDistance(distanceRequest, new OnTrackListener() {
                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {
                    if (distanceResponse.isSuccess()) {
                        double distance = distanceResponse.getDistance();
                        mi = distanceResponse.getDistance();
                        Log.e("@@@@@@@@@@路径","时间："+String.valueOf(startTime)+";行驶距离："+distance+"m");

                        if (callback != null) {
                            callback.onDistanceChange(""+String.format("%.2f", 1.0*distance/ 1000));
                        }

                        // Posts the same event as getDistance when the window was cut to a day or
                        // the end lay more than 3,000 ms before the start.
                        if (chaoshi){
                            EventBus.getDefault().post(new YichangEvent("服务时间超时异常，请检查时间设置或者结束服务",tog,togEnd,shao));

                        }
                        Hao.e("外里程服务^","此阶段行使距离："+distance+"m");
                    } else {
                        if (callback != null) {
                            callback.onDistanceChange("0");
                        }
                    }
                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                }

                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                }
            });
        }


    }

    /**
     * Requests tracking on terminalId. With Config.xinjiupian off it starts with a plain
     * TrackParam; with it on, startTrack runs only when trackid is set, and then with that track
     * id. Whatever starts, the result comes back to onTrackLifecycleListener, which begins
     * gathering for the three codes it checks.
     */
    private void kaiqi() {
        TrackParam trackParam = new TrackParam(Config.serviceId, terminalId);
        if (Config.xinjiupian) {
            if (trackid == null){
                if (shebeiid == null) {
                     Map<String, Object> createTerminalParams = new HashMap<>();
                    createTerminalParams.put("key", Config.webgd);
                    createTerminalParams.put("sid", Config.serviceId);
                    createTerminalParams.put("trname", terminalName);
                }else {
                    Map<String, Object> createTerminalParams = new HashMap<>();
                    createTerminalParams.put("key", Config.webgd);
                    createTerminalParams.put("sid", Config.serviceId);
                    createTerminalParams.put("tid", shebeiid);

                }
            }else {
                trackParam.setTrackId(trackid);
                aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
            }
        }else {
            aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
        }

    }

    /**
     * Reached from getInstance when Config.xinjiupian is on; which parameter map it fills depends
     * on whether trackid and shebeiid are set, the same split kaiqi makes.
     */
    static void getshebeiid(int g) {
        if (trackid == null){
            if (shebeiid == null) {
                Map<String, Object> createTerminalParams = new HashMap<>();
                createTerminalParams.put("key", Config.webgd);
                createTerminalParams.put("sid", Config.serviceId);
                createTerminalParams.put("name", terminalName);
            }
        }else {
            Map<String, Object> createTerminalParams = new HashMap<>();
            createTerminalParams.put("key", Config.webgd);
            createTerminalParams.put("sid", Config.serviceId);
            createTerminalParams.put("tid", shebeiid);

        }
    }

    /**
     * Server-only distance from startTime to now: no Config.usegaode check and no throttle,
     * otherwise the same as getDistance's server branch, including the YichangEvent when chaoshi
     * is set.
     */
    public void getDistancebf(Long startTime, DistanceCallback callback) {
        if (terminalId == null){
            // An unknown id triggers the lookup-and-start path and the call returns without a
            // distance.
            startRecordTrack("");
            return;
        }
        if (startTime == null){
            return;
        }
        Log.e("鹰眼信息",terminalId+" "+terminalName );
        Hao.v("鹰眼信息",terminalId+" "+terminalName );
        Long endtime = System.currentTimeMillis();
        String tog = "开始时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
        String togEnd = " 查询时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endtime));
        // Same clamping rules and flag settings as getDistanceWai; e.g. an end 5,000 ms before the
        // start becomes start + 1,000 with both flags true, so a successful reply posts a
        // YichangEvent.
        if (endtime - startTime>=24*60*60*1000L){
            endtime =  startTime + 24 * 60 * 60 * 1000L;
            chaoshi = true;
            shao = false;
        }else if (endtime < startTime ){
            if ((startTime - endtime) <= 3000L){
                if (startTime - endtime == 1000L){
                    endtime = startTime + 2000L;
                }else {
                    endtime = startTime + 3000L;
                }
                shao = false;
                chaoshi = false;
            }else {
                endtime = startTime + 1000L;
                chaoshi = true;
                shao = true;
            }
        }else {
            chaoshi = false;
            shao = false;

        }
        DistanceRequest distanceRequest = new DistanceRequest(Config.serviceId,terminalId,startTime,endtime,-1);
        aMapTrackClient.queryDistance(distanceRequest, new OnTrackListener() {
            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {
                if (distanceResponse.isSuccess()) {
                    double distance = distanceResponse.getDistance();
                    mi = distanceResponse.getDistance();
                    Log.e("@@@@@@@@@@路径","时间："+String.valueOf(startTime)+";行驶距离："+distance+"m");

                    if (callback != null)
                        callback.onDistanceChange(""+String.format("%.2f", 1.0*distance/ 1000));

                    if (chaoshi){
                        EventBus.getDefault().post(new YichangEvent("服务时间超时异常，请检查时间设置或者结束服务",tog,togEnd,shao));

                    }
                    Hao.e("外里程服务^","此阶段行使距离："+distance+"m");
                } else {
                    // On failure the callback gets "0" and no event is posted even if chaoshi was
                    // set.
                    if (callback != null)
                    callback.onDistanceChange("0");
                }
            }
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {}
        });
    }


    /**
     * Looks the terminal up, then runs the paged queryHistoryTrack from page 0; when no terminal
     * exists one is created and the history is not queried, and on lookup failure the callback is
     * not called.
     */
    public void queryHistory(final long endTime,final long startTime, final TrackCallback callback) {
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, terminalName),new OnTrackListener(){
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess()) {
                    if (queryTerminalResponse.getTid() <= 0) {
                        createTerminal();
                    } else {
                        terminalId = queryTerminalResponse.getTid();
                        // Starting at page 0 means the points list is not cleared first, since
                        // queryHistoryTrack clears only for page 1; it relies on the list having
                        // been emptied after the previous delivery.
                        queryHistoryTrack(0,endTime, startTime, callback);

                    }
                } else {
                    if (!TextUtils.isEmpty(queryTerminalResponse.getErrorMsg())&&!queryTerminalResponse.getErrorMsg().equals("网络未连接")){
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {}

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {}
        });


    }
    /**
     * Creates the terminal and stores the id, nothing more: no UserCache write and no kaiqi, so
     * this path does not start tracking.
     */
    private void getTid(){
        aMapTrackClient.addTerminal(new AddTerminalRequest(terminalName, Config.serviceId),new OnTrackListener(){
            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                if (addTerminalResponse.isSuccess()) {
                    terminalId = addTerminalResponse.getTid();
                }else {
                    // Only error code 20009 skips the toast here; unlike the other creation paths,
                    // an empty message or the network-not-connected text still shows one.
                    if (addTerminalResponse.getErrorCode() != 20009){
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                    Log.e("@@@@@@@@轨迹初始化", addTerminalResponse.getErrorMsg());
                }
            }

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {}

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {}
        });
    }


    /**
     *
     * @param pages  页数
     * @param endTime  结束时间   时间戳  毫秒为单位
     * @param startTime 开始时间  时间戳  毫秒为单位
     * @param callback  回调方法
     */
    public void queryHistoryTrackup(int pages, final long endTime, final long startTime, final TrackCallback callback) {
        // Paged history fetch: each reply adds its points to the shared points list, and a full
        // page of 900 points triggers the next page, up to page 10. Keeping pages on the instance
        // lets the reply callback read and advance it; queryHistoryTrack shares the same field and
        // list.
        this.pages = pages;
        Long endtime = endTime;

        // A span of a day or more, or an end before the start, is replaced by start + 86,340,000
        // (one day less 60,000 ms); e.g. start 5,000 with end 4,000 becomes 86,345,000, so a
        // reversed window turns into almost a whole day.
        if (endtime - startTime>=24*60*60*1000L){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;
        }else if (endtime < startTime ){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;

        }
        // Only page 1 clears the list; later pages append to what earlier replies gathered.
        if (pages == 1){
            points.clear();
        }
        // With no id, a terminal creation is started, an UpEvent with "t" is posted, and the
        // callback is not called.
        if (terminalId == null){
            getTid();
            EventBus.getDefault().post(new UpEvent("t"));
            return;
        }
        // Asks for page this.pages with the same 900 that the reply check below treats as a full
        // page.
        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, startTime ,endtime,0,0 ,5000,0,this.pages,900,"");
        aMapTrackClient.queryHistoryTrack(historyTrackRequest, new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                Log.e("鹰眼信息",terminalId+" "+terminalName );
                if (historyTrackResponse.isSuccess()) {
                    if (historyTrackResponse.getHistoryTrack().getPoints() != null) {
                        points.addAll(historyTrackResponse.getHistoryTrack().getPoints());
                        Log.e("鹰眼信息鹰眼信息",""+historyTrackResponse.getHistoryTrack().getPoints().size());
                        Log.e("鹰眼信息鹰眼信息jl",""+historyTrackResponse.getHistoryTrack().getDistance());
                        // Fewer than 900 points means this was the last page: the accumulated list
                        // is delivered and then cleared. The callback gets the shared list itself,
                        // which is emptied right after it returns, so it must copy anything it
                        // keeps.
                        if (historyTrackResponse.getHistoryTrack().getPoints().size() < 900){
                            if (historyTrackResponse.isSuccess()) {
                                try {
                                    callback.onDistanceChange(points);
                                    points.clear();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<Point>());
                                    points.clear();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            // The tenth page is the cap: what has been collected is delivered even
                            // if more points exist.
                            if (TrackManager.this.pages == 10){
                                if (historyTrackResponse.isSuccess()) {
                                    try {
                                        callback.onDistanceChange(points);
                                        points.clear();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        callback.onDistanceChange(new ArrayList<Point>());
                                        points.clear();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                            }
                            // The next page is fetched through queryHistoryTrack, not this method,
                            // so later pages follow that method's rules, including its
                            // Config.xinjiupian branch and its parameter-error handlers, which do
                            // not call back.
                            TrackManager.this.pages++;
                            queryHistoryTrack(TrackManager.this.pages, endTime, startTime, callback);
                        }
                    }else{
                        // A successful reply with no point list delivers an empty list, dropping
                        // anything earlier pages collected.
                        try {
                            callback.onDistanceChange(new ArrayList<Point>());
                            points.clear();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    try {
                        callback.onDistanceChange(new ArrayList<Point>());
                        points.clear();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                // A parameter error clears the list and delivers an empty one, so the caller hears
                // back on this path too.
                Log.i("error", paramErrorResponse.toString());
                try {
                    points.clear();
                    callback.onDistanceChange(new ArrayList<Point>());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}
            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {}
        });
    }

    /**
     *
     * @param endTime  结束时间   时间戳  毫秒为单位
     * @param startTime 开始时间  时间戳  毫秒为单位
     * @param callback  回调方法
     */
    public void queryHistoryTrackbf(final long endTime, final long startTime, final TrackCallback callback) {
        // Windowed history query like queryHistoryTrack1, but the span is first clamped to at most
        // one day less 60,000 ms, and reversed times turn into that same almost full-day window.
        Long endtime = endTime;

        if (endtime - startTime>=24*60*60*1000L){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;
        }else if (endtime < startTime ){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;

        }
        double time = endtime - startTime;

        // Windows of 4,000,000 ms: a clamped full day of 86,340,000 ms needs ceil(21.585) = 22
        // requests, all sent at once.
        int totalPage = (int) Math.ceil(time / (1000.0 * 4000.0));
        page = 0;
        points.clear();
        if (terminalId == null){

            return;
        }
        for (int i = 0; i < totalPage; i++) {
            long gq = startTime + 4000*1000*i;
            // Each window ends 4,000,000 ms after its start, except the last, which ends at the
            // clamped end.
            long hs = gq + 4000*1000;
            if (i < totalPage - 1) {
                hs = gq + 4000*1000;
            } else {
                gq = startTime + 4000*1000*i;
                hs = endtime;
            }
            // Unlike queryHistoryTrack1, the two values after the times are 0 instead of 1; each
            // window is still a single page-1 request.
            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, gq ,hs,0,0 ,5000,0,1,800,"");
            final int finalTotalPage = totalPage;
            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new OnTrackListener() {
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                    Log.e("鹰眼信息",terminalId+" "+terminalName );
                    Hao.v("鹰眼信息",terminalId+" "+terminalName );
                    // Same arrival counting as queryHistoryTrack1: the totalPage-th reply to
                    // arrive delivers, and only its success decides between the collected points
                    // and an empty list.
                    if (page < finalTotalPage) {
                        if (historyTrackResponse.isSuccess()) {
                            if (historyTrackResponse.getHistoryTrack().getPoints() != null) {
                                points.addAll(historyTrackResponse.getHistoryTrack().getPoints());
                            }
                        }
                        if (page == finalTotalPage - 1) {
                            if (historyTrackResponse.isSuccess()) {
                                historyTrackResponse.getHistoryTrack();
                                try {
                                    callback.onDistanceChange(points);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<Point>());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            page++;
                        }

                    }


                }
                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                    // Logged only; the reply is not counted, so the callback does not run when a
                    // window fails this way.
                    Log.i("error", paramErrorResponse.toString());
                }

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}
                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {}
            });
        }



    }

    /**
     *
     * @param endTime  结束时间   时间戳  毫秒为单位
     * @param startTime 开始时间  时间戳  毫秒为单位
     * @param callback  回调方法
     */
    public void queryHistoryTrackok(final long endTime, final long startTime, final TrackCallback callback) {
        // Windowed history query with 1,799,000 ms windows and 900 in place of 800, after the same
        // one-day clamp as queryHistoryTrackbf.
        Long endtime = endTime;

        if (endtime - startTime>=24*60*60*1000L){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;
        }else if (endtime < startTime ){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;

        }
        double time = endtime - startTime;

        // A 3,600,000 ms span gives ceil(2.0011) = 3 windows: 1,799,000, 1,799,000 and the
        // remaining 2,000 ms.
        int totalPage = (int) Math.ceil(time / (1000.0 * 1799.0));
        page = 0;
        points.clear();
        if (terminalId == null){

            return;
        }
        for (int i = 0; i < totalPage; i++) {
            long gq = startTime + 1799*1000*i;
            long hs = gq + 1799*1000;
            if (i < totalPage - 1) {
                hs = gq + 1799*1000;
            } else {
                gq = startTime + 1799*1000*i;
                hs = endtime;
            }
            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, gq ,hs,0,0 ,5000,0,1,900,"");
            final int finalTotalPage = totalPage;
            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new OnTrackListener() {
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                    Log.e("鹰眼信息",terminalId+" "+terminalName );
                    Hao.v("鹰眼信息",terminalId+" "+terminalName );
                    // Delivery follows the arrival count, as in queryHistoryTrack1.
                    if (page < finalTotalPage) {
                        if (historyTrackResponse.isSuccess()) {
                            if (historyTrackResponse.getHistoryTrack().getPoints() != null) {
                                points.addAll(historyTrackResponse.getHistoryTrack().getPoints());
                            }
                        }
                        if (page == finalTotalPage - 1) {
                            if (historyTrackResponse.isSuccess()) {
                                historyTrackResponse.getHistoryTrack();
                                try {
                                    callback.onDistanceChange(points);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<Point>());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            page++;
                        }

                    }


                }
                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                    Log.i("error", paramErrorResponse.toString());
                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {}
            });
        }



    }

    /**
     *
     * @param endTime  结束时间   时间戳  毫秒为单位
     * @param startTime 开始时间  时间戳  毫秒为单位
     * @param callback  回调方法
     */
    public void queryHistoryTrack2(int pages,final long endTime, final long startTime, final TrackCallback callback) {
        // Windowed history query with 7,200,000 ms windows, after the same one-day clamp as
        // queryHistoryTrackbf.
        Long endtime = endTime;

        if (endtime - startTime>=24*60*60*1000L){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;
        }else if (endtime < startTime ){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;

        }
        double time = endtime - startTime;

        // A clamped day of 86,340,000 ms gives ceil(11.99) = 12 windows; a 3,600,000 ms span gives
        // a single window ending at the clamped end.
        int totalPage = (int) Math.ceil(time / (1000.0 * 7200.0));
        page = 0;
        points.clear();
        if (terminalId == null){

            return;
        }
        for (int i = 0; i < totalPage; i++) {
            long gq = startTime + 7200*1000*i;
            long hs = gq + 7200*1000;
            if (i < totalPage - 1) {
                hs = gq + 7200*1000;
            } else {
                gq = startTime + 7200*1000*i;
                hs = endtime;
            }
            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, gq ,hs,0,0 ,5000,0,1,800,"");
            final int finalTotalPage = totalPage;
            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new OnTrackListener() {
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                    Log.e("鹰眼信息",terminalId+" "+terminalName );
                    Hao.v("鹰眼信息",terminalId+" "+terminalName );
                    // Same arrival counting and last-reply rule as queryHistoryTrack1.
                    if (page < finalTotalPage) {
                        if (historyTrackResponse.isSuccess()) {
                            if (historyTrackResponse.getHistoryTrack().getPoints() != null) {
                                points.addAll(historyTrackResponse.getHistoryTrack().getPoints());
                            }
                        }
                        if (page == finalTotalPage - 1) {
                            if (historyTrackResponse.isSuccess()) {
                                historyTrackResponse.getHistoryTrack();
                                try {
                                    callback.onDistanceChange(points);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<Point>());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            page++;
                        }

                    }


                }
                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                    Log.i("error", paramErrorResponse.toString());
                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {}
            });
        }



    }


    /**
     * Current page of the paged fetch shared by queryHistoryTrack and queryHistoryTrackup; the
     * reply callbacks read it to decide on the cap and to ask for the next page.
     */
    private int pages = 1;
    /**
     * Page counter for queryHistoryTracktime alone, paired with pointstime, so that fetch can run
     * beside the others without sharing a counter.
     */
    private int pagestime = 1;
    /**
     * Page counter for queryHistoryTrackjuli, paired with pointsjuli; the point-based distance
     * methods go through it.
     */
    private int pagesjuli = 1;
    /**
     *
     * @param endTime  结束时间   时间戳  毫秒为单位
     * @param startTime 开始时间  时间戳  毫秒为单位
     * @param callback  回调方法
     */
    public void queryHistoryTrack(int pages, final long endTime, final long startTime, final TrackCallback callback) {
        // Paged history fetch for terminalId. With Config.xinjiupian on it makes one track query
        // and delivers every returned track's points; otherwise it works like queryHistoryTrackup,
        // fetching 900-point pages until a short page or page 10.
        this.pages = pages;
        Long endtime = endTime;

        if (endtime - startTime>=24*60*60*1000L){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;
        }else if (endtime < startTime ){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;

        }
        if (pages == 1){
            points.clear();
        }
        // Unlike queryHistoryTrackup, an unknown id just returns: no creation, no event and no
        // callback.
        if (terminalId == null){

            return;
        }
        if (Config.xinjiupian) {
            long queryStart = startTime;
            // Times with fewer than 13 digits are taken as seconds and scaled to milliseconds,
            // e.g. 1234567890 becomes 1234567890000; 13-digit values pass unchanged.
            if (String.valueOf(startTime).length() < 13) {
                queryStart = startTime * 1000L;
            }
            long queryEnd = endtime;
            if (String.valueOf(endtime).length() < 13) {
                queryEnd = endtime * 1000L;
            }
            // Sends the static trackid and this.pages along with the scaled times; the reply
            // handler never asks for a further page.
            QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, terminalId, trackid, queryStart, queryEnd, 0, 1, 0, 0, 1, 5000, 1, this.pages, 100);
            aMapTrackClient.queryTerminalTrack(queryTrackRequest, new OnTrackListener() {
                @Override
                public void onQueryTrackCallback(QueryTrackResponse response) {
                    // Only a successful reply reaches the caller; a failed reply or a parameter
                    // error ends with no callback.
                    if (response.isSuccess()) {
                        List<Track> tracks = response.getTracks();
                        Log.e("@@@guiji", tracks.toString());
                        // Points of all returned tracks are concatenated into the shared list in
                        // the order the tracks come back, delivered, then cleared after the
                        // callback returns.
                        for (int i = 0; i < tracks.size(); i++) {
                            points.addAll(tracks.get(i).getPoints());
                        }
                        try {
                            callback.onDistanceChange(points);
                            points.clear();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }


                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                }

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                }


                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                }

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {

                }

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                }

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                }
            });
        }else {

            // Same request shape as queryHistoryTrackup: this.pages as the page and the 900 that
            // the reply check treats as a full page.
            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, startTime,endtime, 0, 0, 5000, 0, this.pages, 900, "");
            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new OnTrackListener() {
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                    Log.e("鹰眼信息", terminalId + " " + terminalName);
                    Hao.e("鹰眼信息^", terminalId + " " + terminalName);

                    // Guards only the distance logging; any exception there is swallowed so it
                    // cannot stop the point handling below.
                    try {
                        if (historyTrackResponse.isSuccess()) {
                            if (historyTrackResponse.getHistoryTrack() != null) {
                                Log.e("鹰眼信息", "行驶距离： " + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                                Hao.e("鹰眼信息^", "行驶距离： " + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            }
                        }
                    } catch (Exception e) {
                    }
                    if (historyTrackResponse.isSuccess()) {
                        if (historyTrackResponse.getHistoryTrack().getPoints() != null) {
                            points.addAll(historyTrackResponse.getHistoryTrack().getPoints());
                            Log.e("鹰眼信息鹰眼信息", "" + historyTrackResponse.getHistoryTrack().getPoints().size());

                            // A page shorter than 900 is the last one: the gathered list is
                            // delivered and then cleared.
                            if (historyTrackResponse.getHistoryTrack().getPoints().size() < 900) {
                                if (historyTrackResponse.isSuccess()) {
                                    try {
                                        callback.onDistanceChange(points);
                                        points.clear();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        callback.onDistanceChange(new ArrayList<Point>());
                                        points.clear();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Page 10 is the cap; the collected points are delivered and the
                                // recursion stops.
                                if (TrackManager.this.pages == 10) {
                                    if (historyTrackResponse.isSuccess()) {
                                        try {
                                            callback.onDistanceChange(points);
                                            points.clear();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            callback.onDistanceChange(new ArrayList<Point>());
                                            points.clear();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    return;
                                }
                                // The recursive call passes the original endTime, so the clamping
                                // is redone on each page with the same result.
                                TrackManager.this.pages++;
                                queryHistoryTrack(TrackManager.this.pages, endTime, startTime, callback);
                            }
                        } else {
                            try {
                                callback.onDistanceChange(new ArrayList<Point>());
                                points.clear();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        try {
                            callback.onDistanceChange(new ArrayList<Point>());
                            points.clear();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                    // Parameter errors clear the list but do not call back, unlike
                    // queryHistoryTrackup and the time and juli variants, which deliver an empty
                    // list.
                    Log.i("error", paramErrorResponse.toString());
                    points.clear();
                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {}
            });
        }

    }

    /**
     * Stops tracking for terminalId. With no id, no stop is sent; getTid runs instead, which only
     * creates and stores the id.
     */
    public void close() {
        if (terminalId != null) {
            // stopTrack's result goes to onTrackLifecycleListener, whose stop callback is empty;
            // terminalId is not cleared, so later requests keep using the same id.
            aMapTrackClient.stopTrack(new TrackParam(Config.serviceId, terminalId), onTrackLifecycleListener);
        }else {
            getTid();
        }

    }
    /**
     * Same paged fetch as queryHistoryTrackup but on pagestime and pointstime, so it does not
     * disturb a points-based fetch running at the same time; the next page recurses into this
     * method, and an unknown id only starts getTid, with no event and no callback.
     */
    public void queryHistoryTracktime(int pagestime ,final long endTime, final long startTime, final TrackCallback callback) {
        this.pagestime = pagestime;

        Long endtime = endTime;
        if (endtime - startTime>=24*60*60*1000L){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;
        }else if (endtime < startTime ){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;

        }
        // Only page 1 clears; a caller starting from page 0 or 2 appends to whatever the list
        // still holds.
        if (pagestime == 1){
            pointstime.clear();
        }
        if (terminalId == null){
            getTid();
            return;
        }
        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, startTime ,endtime,0,0 ,5000,0,this.pagestime,900,"");
        aMapTrackClient.queryHistoryTrack(historyTrackRequest, new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                Log.e("鹰眼信息",terminalId+" "+terminalName );
                if (historyTrackResponse.isSuccess()) {
                    if (historyTrackResponse.getHistoryTrack().getPoints() != null) {
                        pointstime.addAll(historyTrackResponse.getHistoryTrack().getPoints());
                        Log.e("鹰眼信息鹰眼信息",""+historyTrackResponse.getHistoryTrack().getPoints().size());
                        Log.e("鹰眼信息鹰眼信息jl",""+historyTrackResponse.getHistoryTrack().getDistance());
                        // A short page ends the fetch; the callback receives pointstime itself,
                        // which is emptied right after it returns.
                        if (historyTrackResponse.getHistoryTrack().getPoints().size() < 900){
                            if (historyTrackResponse.isSuccess()) {
                                try {
                                    callback.onDistanceChange(pointstime);
                                    pointstime.clear();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<Point>());
                                    pointstime.clear();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            // The tenth page is the last one requested, whatever it holds.
                            if (TrackManager.this.pagestime == 10){
                                if (historyTrackResponse.isSuccess()) {
                                    try {
                                        callback.onDistanceChange(pointstime);
                                        pointstime.clear();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        callback.onDistanceChange(new ArrayList<Point>());
                                        pointstime.clear();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                            }
                            // Advances the counter and asks for the next page with the original
                            // times; each call re-clamps them.
                            TrackManager.this.pagestime++;
                            queryHistoryTracktime(TrackManager.this.pagestime, endTime, startTime, callback);
                        }
                    }else {
                        try {
                            callback.onDistanceChange(new ArrayList<Point>());
                            pointstime.clear();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    try {
                        callback.onDistanceChange(new ArrayList<Point>());
                        pointstime.clear();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                Log.i("error", paramErrorResponse.toString());
                // A parameter error clears the list and then delivers an empty one.
                pointstime.clear();
                try {
                    callback.onDistanceChange(new ArrayList<Point>());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {}
        });
    }

    /**
     * Paged fetch used by the point-based distance calculation, with its own counter and list. The
     * distance methods start it at page 0, so the recursion covers pages 0 through 10 before the
     * cap, and pointsjuli, cleared only for page 1, must already be empty from the previous
     * delivery.
     */
    public void queryHistoryTrackjuli(int pagesjuli , final long endTime, final long startTime, final TrackCallback callback) {
        this.pagesjuli = pagesjuli;
        Long endtime = endTime;

        if (endtime - startTime>=24*60*60*1000L){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;
        }else if (endtime < startTime ){
            endtime =  startTime + 24 * 60 * 60 * 1000L-1000*60;

        }
        if (pagesjuli == 1){
            pointsjuli.clear();
        }
        if (terminalId == null){

            // Unknown id: a terminal creation starts and nothing is delivered, so the distance
            // caller gets no reply for this call.
            getTid();
            return;
        }
        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, startTime ,endtime,0,0 ,5000,0,this.pagesjuli,900,"");
        aMapTrackClient.queryHistoryTrack(historyTrackRequest, new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                Log.e("鹰眼信息",terminalId+" "+terminalName );
                if (historyTrackResponse.isSuccess()) {
                    if (historyTrackResponse.getHistoryTrack().getPoints() != null) {
                        pointsjuli.addAll(historyTrackResponse.getHistoryTrack().getPoints());
                        Log.e("鹰眼信息鹰眼信息",""+historyTrackResponse.getHistoryTrack().getPoints().size());
                        Log.e("鹰眼信息鹰眼信息jl",""+historyTrackResponse.getHistoryTrack().getDistance());
                        // A page shorter than 900 ends the fetch; the distance callback sorts and
                        // reads pointsjuli in place before it is cleared here.
                        if (historyTrackResponse.getHistoryTrack().getPoints().size() < 900){
                            if (historyTrackResponse.isSuccess()) {
                                try {
                                    callback.onDistanceChange(pointsjuli);
                                    pointsjuli.clear();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<Point>());
                                    pointsjuli.clear();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            // At page 10 the collected points are delivered even if the page was
                            // full, so one distance run reads at most pages 0 to 10.
                            if (TrackManager.this.pagesjuli == 10){
                                if (historyTrackResponse.isSuccess()) {
                                    try {
                                        callback.onDistanceChange(pointsjuli);
                                        pointsjuli.clear();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        callback.onDistanceChange(new ArrayList<Point>());
                                        pointsjuli.clear();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                            }
                            // Next page with the original times; the clamp is reapplied each time.
                            TrackManager.this.pagesjuli++;
                            queryHistoryTrackjuli(TrackManager.this.pagesjuli, endTime, startTime, callback);
                        }
                    }else {
                        try {
                            callback.onDistanceChange(new ArrayList<Point>());
                            pointsjuli.clear();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    try {
                        callback.onDistanceChange(new ArrayList<Point>());
                        pointsjuli.clear();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                Log.i("error", paramErrorResponse.toString());
                // Clears and delivers an empty list, which the distance callback turns into
                // "0.00".
                pointsjuli.clear();
                try {
                    callback.onDistanceChange(new ArrayList<Point>());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {}

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {}
        });
    }


    /**
     * Receives accumulated history points. The paged fetches hand over their shared list and clear
     * it right after the call returns, and the windowed ones hand over points, which later calls
     * clear, so implementations must copy what they keep. Every caller in this class catches and
     * prints a JSONException thrown here.
     */
    public interface TrackCallback {
        void onDistanceChange(ArrayList<Point> points) throws JSONException;
    }

    /**
     * Receives distance text: two-decimal kilometers or "0" from the service branches, a truncated
     * sum in MapHelper's unit or "0.00" from the point-based branches.
     */
    public interface DistanceCallback {
        void onDistanceChange(String distance);
    }





    /**
     * Parses a time string with the given pattern into epoch milliseconds; a ParseException is
     * printed and turned into 0, so filterPos treats an unparseable createTimes as time 0.
     */
    public static long stringToLong(String strTime, String formatType) {
        Date date = null;
        try {
            date = stringToDate(strTime, formatType);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date);
        }
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Builds a new SimpleDateFormat per call with the default locale; only ParseException is
     * caught by stringToLong, so a null strTime is not turned into 0.
     */
    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        DateFormat d = new SimpleDateFormat(formatType);
        return d.parse(strTime);
    }
    /**
     * Speed bound, per second of elapsed time, for accepting a point near the first anchor in
     * filterPos; 33 allows 330 m over 10 s, as AMapUtils.calculateLineDistance returns meters. The
     * distance methods set it back to 33 on every run that sees a non-zero speed.
     */
    int CAR_MAX_SPEED = 33;
    int CAR_SPEED = 22;
    /**
     * First anchor of filterPos: the last accepted position in the current stable run. Seeded by
     * the first filtered point and replaced by weight2 when a second run takes over.
     */
    private Point weight1 = new Point();
    /**
     * Second anchor, null while points stay within reach of weight1; set by the first point that
     * is too far, and set back to null when it becomes weight1.
     */
    private Point weight2;
    /**
     * Points accepted near weight1 that wait to be written; flushed to mListPoint once four have
     * gathered, or at a takeover when w1Count is above four.
     */
    private List<Point> w1TempList = new ArrayList<>();
    /**
     * Points near weight2, starting with the weight2 object itself; a far jump clears it and five
     * entries make weight2 the new weight1. Its points are never copied to mListPoint.
     */
    private List<Point> w2TempList = new ArrayList<>();
    /**
     * Count of points seeded or accepted near weight1 since the last reset, not the size of
     * w1TempList; it decides whether w1TempList is kept at a takeover.
     */
    private int w1Count = 0;
    /**
     * Output of the filter: the accepted points, to which the distance code then adds the first
     * point and over which it sums pair distances.
     */
    private ArrayList<Point> mListPoint = new ArrayList<>();
    private String filterString;
    private int posCount = 0;
    private int beginPos = 0;
    /**
     * True until filterPos has seeded weight1; the distance methods set it back before and after
     * each run.
     */
    private Boolean isFirst = true;
    /**
     * Shared by the windowed queries and by queryHistoryTrackup and queryHistoryTrack; the
     * windowed ones clear it when they start, so running one of them during a paged fetch empties
     * that fetch's collected points.
     */
    private ArrayList<Point> points = new ArrayList<>();
    /**
     * Used only by queryHistoryTracktime.
     */
    private ArrayList<Point> pointstime = new ArrayList<>();
    /**
     * Used only by queryHistoryTrackjuli, and through it by the point-based distance calculation.
     */
    private ArrayList<Point> pointsjuli = new ArrayList<>();
    /**
     * Reply counter of the windowed queries, reset to 0 at each start and compared with the window
     * count to find the last reply.
     */
    private int page;
    /**
     * Blend weights for moving an anchor: new = old × a1 + current × a2. With 0.0 and 1.0 the
     * anchor simply jumps to the current point, e.g. old latitude 30.0 and current 30.1 give 30.1.
     */
    double a1 = 0.0;
    double a2 = 1.0;


    //过滤点
    private Boolean filterPos(Point curPos) {
        // Two-anchor outlier filter over time-ordered points. Points close enough to weight1,
        // given the elapsed seconds, are collected and written to mListPoint in fours; a point too
        // far away starts weight2, and five points that stay close to weight2 make it the new
        // weight1. Callers ignore the Boolean result; only what lands in mListPoint matters, and
        // points still waiting in the pending lists when the run ends are not written.
        Boolean fil = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        filterString = curPos.getProps().get("createTimes") + "开始虑点\r\n";
        // The first call only seeds weight1 from this point and counts it; the point is written
        // later with its group, and it is not checked for speed.
        if (isFirst) {
            isFirst = false;

            weight1.setLat(curPos.getLat());
            weight1.setLng(curPos.getLng());
            weight1.setTime(stringToLong(curPos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
            weight1.setSpeed(curPos.getSpeed());
            weight1.setProps(curPos.getProps());
            filterString += "第一次定位\r\n";
            w1TempList.add(curPos);
            w1Count++;
            return true;

        } else {
            filterString += "非第一次定位\r\n";
        }

        // Points slower than 0.5 are dropped with no state change, so they neither move an anchor
        // nor count toward a group.
        if (curPos.getSpeed() < 0.5) {
            //速度过低，不计入
            fil = false;
            return fil;

        }

        if (weight2 == null) {
            filterString += "weight2 == null\r\n";
            //weight1     第一个权重点
            //maxDistance 理论移动的最大距离
            long maxDistance;
            //distance    实际移动的距离
            float distance;

            // Whole elapsed seconds since weight1 times CAR_MAX_SPEED: 10,000 ms at 33 gives 330.
            // Under one second the bound is 0, so any movement counts as too far while a repeat of
            // the same position (distance 0) still passes; an unparseable time (0) gives a
            // negative bound, so that point always counts as too far.
            maxDistance = ((stringToLong(curPos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss") - weight1.getTime()) / 1000) * CAR_MAX_SPEED;
            distance = AMapUtils.calculateLineDistance(new LatLng(weight1.getLat(), weight1.getLng()), new LatLng(curPos.getLat(), curPos.getLng()));
            filterString += "distance = " + distance + ",MaxDistance =" + maxDistance + "\r\n";
            // Too far from weight1: this point becomes weight2 and the first entry of w2TempList,
            // and is not accepted.
            if (distance > maxDistance) {
                //将当前点设为权重点2
                filterString += "distance > MaxDistance\r\n";

                weight2 = new Point();
                weight2.setLat(curPos.getLat());
                weight2.setLng(curPos.getLng());
                weight2.setTime(stringToLong(curPos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                weight2.setSpeed(curPos.getSpeed());
                weight2.setProps(curPos.getProps());
                w2TempList.add(weight2);
                fil = false;
                return fil;
            } else {
                filterString += "distance < MaxDistance\r\n";
                // Close enough: added to the pending group, and weight1 moves to it (see a1, a2)
                // and takes its time, so the next bound is measured from here.
                w1TempList.add(curPos);
                w1Count++;
                weight1.setLat(weight1.getLat() * a1 + curPos.getLat() * a2);
                weight1.setLng(weight1.getLng() * a1 + curPos.getLng() * a2);
                weight1.setTime(stringToLong(curPos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                weight1.setSpeed(curPos.getSpeed());
                weight1.setProps(curPos.getProps());
                // Four pending points (size above 3) are written together and the group restarts;
                // with fewer, the point waits.
                if (w1TempList.size() > 3) {
                    filterString += "d1TempList.size() > 3\r\n";
                    //将前面4个点的坐标添加到优化后的集合中
                    mListPoint.addAll(w1TempList);
                    w1TempList.clear();
                    fil = true;
                    return fil;
                } else {
                    filterString += "d1TempList.size() < 3\r\n";
                    fil = false;
                    return fil;
                }

            }


        } else {
            //weight2 != null
            filterString += "weight2 != null\r\n";
            //weight2        第二个权重点
            //maxDistance    理论移动的最大距离
            long maxDistance;
            //distance       实际移动的直线距离
            float distance;

            // The bound for weight2 uses a fixed 16 per second instead of CAR_MAX_SPEED: 5,000 ms
            // after weight2 allows 80 m.
            maxDistance = (stringToLong(curPos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss") - weight2.getTime()) / 1000 * 16;

            distance = AMapUtils.calculateLineDistance(new LatLng(weight2.getLat(), weight2.getLng()), new LatLng(curPos.getLat(), curPos.getLng()));

            filterString += "distance= " + distance + ",MaxDistance = " + maxDistance + "\r\n";
            // Too far from weight2 as well: the second run restarts at this point and its previous
            // entries are thrown away.
            if (distance > maxDistance) {
                filterString += "distance > MaxDistance\r\n";
                w2TempList.clear();

                weight2 = new Point();
                weight2.setLat(curPos.getLat());
                weight2.setLng(curPos.getLng());
                weight2.setTime(stringToLong(curPos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                weight2.setSpeed(curPos.getSpeed());
                weight2.setProps(curPos.getProps());
                w2TempList.add(weight2);

                fil = false;
                return fil;
            } else {
                filterString += "distance < MaxDistance\r\n";
                // Close to weight2: joins its group and weight2 moves to it.
                w2TempList.add(curPos);
                weight2.setLat(weight2.getLat() * a1 + curPos.getLat() * a2);
                weight2.setLng(weight2.getLng() * a1 + curPos.getLng() * a2);
                weight2.setTime(stringToLong(curPos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                weight2.setSpeed(curPos.getSpeed());
                weight2.setProps(curPos.getProps());
                // Five entries near weight2 (its seed plus four) mean the position has settled
                // there: weight1's pending points are written only if w1Count is above four,
                // otherwise they are dropped, and weight2's own entries are discarded either way.
                if (w2TempList.size() > 4) {

                    filterString += "w2TempList.size()> 4\r\n";
                    if (w1Count > 4) {
                        filterString += "w1Count > 4\r\n";
                        mListPoint.addAll(w1TempList);
                        w1TempList.clear();
                    } else {
                        filterString += "w1Count < 4\r\n";
                        w1TempList.clear();
                    }

                    w2TempList.clear();
                    // The weight2 object becomes weight1 and weight2 returns to null, so later
                    // points are measured against CAR_MAX_SPEED from the new position.
                    weight1 = weight2;
                    weight2 = null;
                    fil = true;
                    return fil;
                } else {
                    filterString += "w2TempList.size() > 4\r\n";
                    fil = false;
                    return fil;
                }
            }
        }
    }

}
