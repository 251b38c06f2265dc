/*
 * Wraps one AMapTrackClient for the current user's track terminal, which is named from the cached
 * user id. It finds or creates that terminal, starts recording and gathering, measures distance
 * over a time window, and fetches stored track points. Results of the client's calls come back
 * through OnTrackListener callbacks and are passed on through TrackCallback (point lists) or
 * DistanceCallback (a kilometer string). terminalId links the steps: it stays null until a
 * terminal lookup or creation succeeds, and getDistance, the direct history queries and close
 * check it before use. The history queries also share page, pages and points, so their results
 * assume one query runs at a time.
 */
package com.obrorex.kuaizi.utils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnCustomAttributeListener;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.entity.Point;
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
import com.amap.api.track.query.model.QueryTrackResponse;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.event.YichangEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class TrackManager {

    /**
     * Created eagerly when the class loads, so the constructor runs then and captures whatever
     * context AppManager holds at that moment; getInstance returns this one object.
     */
    private static TrackManager trackManager = new TrackManager();
    AMapTrackClient aMapTrackClient;
    /**
     * Null until a terminal query or creation succeeds; boxed so that null can mean not yet known.
     */
    Long terminalId;
    /**
     * Read by the custom attribute listener to build its cache keys; startRecordTrack overwrites
     * it only with a non-empty id, so passing an empty id keeps the previous order.
     */
    String orderid = "";

    /**
     * Evaluated once, when the singleton is built, from the uid cached at that time; every
     * terminal lookup and creation here uses this same name, so uid 42 gives user42.
     */
    final String terminalName = "user" + UserCache.getInstance().getUid();

    /**
     * Track 监听器，监听 track 停止、track 开启等初始化事件。
     */
    OnTrackLifecycleListener onTrackLifecycleListener = new OnTrackLifecycleListener() {
      @Override
      public void onBindServiceCallback(int i, String s) {
        Log.e("AMapTrack", "轨迹信息---->" + s);
      }

      @Override
      public void onStartGatherCallback(int status, String message) {

      }

      @Override
      public void onStartTrackCallback(int status, String message) {
        // Gathering starts only after a start-track result with one of these three status codes;
        // the listener passes itself, so the gather result lands in onStartGatherCallback, which
        // ignores it.
        if (status == 2005 || status == 2006 || status == 2007) {
          aMapTrackClient.startGather(this);
        }
      }

      @Override
      public void onStopGatherCallback(int i, String s) {

      }

      @Override
      public void onStopTrackCallback(int i, String s) {

      }
    };
    /**
     * Result of the last successful distance query, in kilometers with two decimals, formatted in
     * the default locale; it keeps its previous value when a query fails.
     */
    public String distance = "0.0";
    /**
     * Raw meters from the last successful distance query.
     */
    public double mi =0;

    /**
     * Both flags are set together by getDistance for each query, from the way it clamps the time
     * window.
     */
    boolean chaoshi = false;
    boolean shao = false;
    private TrackManager() {
        initTrackManager();

    }


    private void initTrackManager() {
        // The client is built once here; every later call in this class goes through it.
        aMapTrackClient = new AMapTrackClient(AppManager.getAppManager().mContext);
        //(收集周期, 打包周期)
        aMapTrackClient.setInterval(2, 10);
        //设置缓存轨迹
        aMapTrackClient.setCacheSize(50);
        aMapTrackClient.setLocationMode(1);
        // The custom attribute listener is registered only if this flag is set when the singleton
        // is built; a later change of the flag does not affect this instance.
        if (AppConstant.iszidingyi) {
            OnCustomAttributeListener onCustomAttributeListener = new OnCustomAttributeListener() {
                @Override
                public Map<String, String> onTrackAttributeCallback() {
                    // A new map is built on every call, so each attribute request carries the
                    // current time, order id and device status.
                    Map<String, String> params = new HashMap<>();
                    params.put("createTimes", DateUtils.format2Str(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
                    String power = NetWorkUtil.getPower();
                    //获取服务订单地址
                    params.put("locName", "" + UserCache.getInstance().getAddress());
                    // Joins provider, power and network type with dashes; a power of -1 leaves the
                    // middle empty, so provider A, power 85 and network WIFI give A-85%-WIFI,
                    // while power -1 gives A--WIFI.
                    params.put("locStatus", NetWorkUtil.getProvider() + "-" + (power.equals("-1") ? "" : NetWorkUtil.getPower() + "%") + "-" + NetWorkUtil.getCurrentNetworkType());
                    //等待时长
                    params.put("waitTimes", String.format("%d",
                            UserCache.getInstance().getDengTime("time" + orderid).intValue() / 60));
                    //行驶时长
                    params.put("driveInfo", "@@@," + String.format("%d", UserCache.getInstance().getXingshiTime(orderid + "")));
                    // At this point waitTimes holds the cached value under key time plus the order
                    // id, divided by 60 with integer division so that 125 gives 2. driveInfo holds
                    // @@@, followed by the integer cached for the order id, such as @@@,42.
                    return params;
                }
            };
            aMapTrackClient.setOnCustomAttributeListener(onCustomAttributeListener);
        }
    }

    /**
     * page counts responses in the segmented queries, points collects their points, and pages
     * holds the current page number of queryHistoryTrack. The history queries share these fields,
     * and the segmented ones reset page and points when they start.
     */
    private int page = 0;
    private ArrayList<Point> points = new ArrayList<>();
    private int pages = 1;

    /**
     * Splits the window from startTime to endTime into 4000-second segments and sends one request
     * per segment at once. A 10,000,000 ms window gives ceil(2.5) = 3 segments: start to
     * start+4,000,000, then start+4,000,000 to start+8,000,000, then start+8,000,000 to endTime.
     * When endTime equals startTime, no request is sent and the callback is not called.
     */
    public void queryHistoryTrack1(long endTime, long startTime, TrackCallback callback) {

        int pageStartTime = 4000;
        double totalTime = Double.valueOf(endTime - startTime);
        int totalPage = (int) Math.ceil(totalTime / (double) ((pageStartTime * 1000)));

        // State is reset before the terminal check, so a call without a terminal clears the
        // previous points and returns without calling the callback.
        page = 0;
        points.clear();
        if (terminalId == null) {
            return;
        }
        // One slot per segment, filled by that segment's own callback through the captured index;
        // slots of failed or empty segments stay null.
        final ArrayList<Point>[] parts = new ArrayList[totalPage];
        for (int i = 0; i < totalPage; i++) {
            final int index = i;
            long startMFTime = startTime + i * (pageStartTime * 1000);
            long endMFTime = i < totalPage - 1 ? startMFTime + 4000 * 1000 : endTime;

            // The ninth argument is the page number, fixed at 1, so each segment asks only for its
            // first page; the fifth and sixth arguments are 1 here, where the other segmented
            // queries pass 0.
            HistoryTrackRequest request = new HistoryTrackRequest(228157, terminalId, startMFTime, endMFTime, 1, 1,
                    5000, 0, 1, 800, "");
            aMapTrackClient.queryHistoryTrack(request, new OnTrackListener() {
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse response) {
                    // page counts responses, not segment indexes. Each segment's points are kept
                    // by segment index and joined in time order when the last response arrives;
                    // an empty list is delivered only when no segment returned points.
                    if (page < totalPage) {
                        // A failed response leaves its slot null but still counts toward page, so
                        // the final join skips it.
                        if (response.isSuccess() && response.getHistoryTrack().getPoints() != null) {
                            parts[index] = new ArrayList<>(response.getHistoryTrack().getPoints());
                        }
                        if (page != totalPage - 1) {
                            page++;
                        } else {
                            for (ArrayList<Point> part : parts) {
                                if (part != null) {
                                    points.addAll(part);
                                }
                            }
                            if (response.isSuccess() || !points.isEmpty()) {
                                response.getHistoryTrack();
                                try {
                                    // The list handed over is the shared points field, so the next
                                    // history query that starts clears the same object the
                                    // callback received.
                                    callback.onDistanceChange(points);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<>());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

                }

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

                }

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                }

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {

                }

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                }

                // A segment reported here never reaches onHistoryTrackCallback and does not
                // advance page, so the joined result is delivered only if every segment answers
                // through onHistoryTrackCallback.
                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                    Log.i("error", paramErrorResponse.toString());
                }
            });
        }
    }

    /**
     * This is the same as queryHistory, but it uses the 4000-second segmented query. When no
     * terminal exists yet, the callback receives an empty list.
     */
    public void queryHistory1(long endTime, long startTime, TrackCallback callback) {
        // The terminal is looked up by name on every call rather than reusing terminalId; on a
        // failed lookup the callback is not called, and at most a toast shows.
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(228157l, terminalName), new OnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess()) {
                    // A successful lookup with no tid above zero means no terminal exists, so an
                    // empty list is returned without querying any points.
                    if (queryTerminalResponse.getTid() <= 0) {
                        try {
                            callback.onDistanceChange(new ArrayList<>());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        terminalId = queryTerminalResponse.getTid();
                        queryHistoryTrack1(endTime, startTime, callback);
                    }
                } else {
                    // An empty error message or the network-not-connected message passes silently;
                    // any other message is shown as a toast.
                    if (TextUtils.isEmpty(queryTerminalResponse.getErrorMsg())
                            || queryTerminalResponse.getErrorMsg().equals("网络未连接")) {
                    } else {
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }
        });
    }

    /**
     * Returns the eagerly built instance; no lazy creation or locking is involved.
     */
    public static TrackManager getInstance() {
        return trackManager;
    }

    /**
     * Looks up the terminal by name, then either creates it or starts the track on the found tid,
     * after which the lifecycle listener starts gathering. Each call queries again even when
     * terminalId is already set.
     */
    public void startRecordTrack(String orderid) {
        if (!TextUtils.isEmpty(orderid)) {
            this.orderid = orderid;
        }
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(228157l, terminalName), new OnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess()) {
                    // With no terminal yet, createTerminal sets terminalId and starts the track
                    // once the server confirms the creation.
                    if (queryTerminalResponse.getTid() <= 0) {
                        createTerminal();
                    } else {
                        terminalId = queryTerminalResponse.getTid();
                        AddTrackRequest addTrackRequest = new AddTrackRequest(228157, terminalId);
                        // The result arrives in onStartTrackCallback of the shared listener, which
                        // starts gathering only for the status codes it checks.
                        aMapTrackClient.startTrack(new TrackParam(228157, terminalId), onTrackLifecycleListener);
                    }
                } else {
                    // Same silent cases as in queryHistory1; a failed lookup leaves terminalId
                    // unchanged and starts no track.
                    if (TextUtils.isEmpty(queryTerminalResponse.getErrorMsg())
                            || queryTerminalResponse.getErrorMsg().equals("网络未连接")) {
                    } else {
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }
        });
    }

    /**
     * This creates the terminal under terminalName and starts its track on success. That makes it
     * the path for the first start.
     */
    private void createTerminal() {
        //创建终端信息实例
        AddTerminalRequest addTerminalRequest = new AddTerminalRequest(terminalName, 228157l);
        // The addTerminal result arrives only in onCreateTerminalCallback; the other callbacks
        // here do nothing.
        aMapTrackClient.addTerminal(addTerminalRequest, new OnTrackListener() {
            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                if (addTerminalResponse.isSuccess()) {
                    // terminalId is set before startTrack, so getDistance and the history queries
                    // can use it before the start result comes back.
                    terminalId = addTerminalResponse.getTid();
                    AddTrackRequest addTrackRequest = new AddTrackRequest(228157, terminalId);
                    aMapTrackClient.startTrack(new TrackParam(228157, terminalId), onTrackLifecycleListener);
                } else {
                    // Error code 20009 only skips the toast; the two log calls below still run for
                    // it.
                    if (addTerminalResponse.getErrorCode() == 20009) {
                    } else {
                        if (TextUtils.isEmpty(addTerminalResponse.getErrorMsg())
                                || addTerminalResponse.getErrorMsg().equals("网络未连接")) {
                        } else {
                            Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + addTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    Log.e("@@@@@@@@轨迹初始化", addTerminalResponse.getErrorMsg());
                    Hao.e("@@@@@@@@轨迹初始化^", addTerminalResponse.getErrorMsg());
                }
            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }
        });
    }

    /**
     * Receives the distance in kilometers as text with two decimals, or 0 when the query fails.
     */
    public interface DistanceCallback {
        void onDistanceChange(String distance);
    }

    /**
     * Measures the distance from starttime to now after clamping the window. Without a terminal it
     * starts recording, keeping the current order id, and returns without a callback; a null
     * starttime also returns without one, so a single call may never report back.
     */
    public void getDistance(final Long starttime, final DistanceCallback callback) {
        if (terminalId == null) {
            startRecordTrack("");
            return;
        }
        if (starttime == null) {
            return;
        }
        Log.e("鹰眼信息", terminalId + " " + terminalName);
        Hao.v("鹰眼信息", terminalId + " " + terminalName);
       // endtime starts as the device clock, which may be behind starttime; the branches below
       // handle that case.
       long endtime  = System.currentTimeMillis();

        // Both texts are formatted before any clamping, so the event shows the real start time and
        // the unclamped query time.
        String start =   "开始时间" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(starttime));
        String end =   " 查询时间" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endtime));
        // A window of 24 hours or more is cut to exactly 24 hours: a start 30 hours ago queries
        // start to start+86,400,000, with chaoshi set and shao cleared.
        if (endtime-starttime >= 24 * 60 * 60 * 1000) {//超24小时，为异常。
            endtime = starttime + 24 * 60 * 60 * 1000;
            // chaoshi and shao are fields; each query copies them before its asynchronous
            // response is read.
            chaoshi = true;
            shao= false;
        } else {
            // When the clock is behind starttime, up to 3000 ms is widened into a short forward
            // window without flags: exactly 1000 ms behind gives start+2000, and 2500 ms behind
            // gives start+3000. More than 3000 ms behind gives start+1000 with both flags set.
            if(endtime<starttime){
                if(starttime-endtime<=3000){
                    if(starttime-endtime ==1000){
                        endtime = starttime + 2000;
                    }else {
                        endtime = starttime + 3000;
                    }
                    chaoshi = false;
                    shao= false;
                }else {
                    endtime = starttime + 1000;
                    chaoshi = true;
                    shao= true;
                }
            }else {
                chaoshi = false;
                shao= false;
            }
        }

        final boolean isChaoshi = chaoshi;
        final boolean isShao = shao;
        // After the clamping the window never ends before it starts.
        DistanceRequest distanceRequest = new DistanceRequest
                (228157l, terminalId,starttime, endtime,-1);
        aMapTrackClient.queryDistance(distanceRequest, new OnTrackListener() {
            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {
                if (distanceResponse.isSuccess()) {//距离单位：米
                    double distance = distanceResponse.getDistance();
                    mi = distanceResponse.getDistance();

                    // Meters become kilometers with two decimals in the default locale, so 12345 m
                    // gives 12.35.
                    TrackManager.this.distance = String.format("%.2f", (1.0 * distance / 1000));
                    Log.e("@@@@@@@@@@路径", "时间："+String.valueOf(starttime) + ";行驶距离：" +distance+ "m");
                    if (null != callback) {
                        callback.onDistanceChange("" + TrackManager.this.distance);
                    }
                    // The event is posted only on a successful response, after the callback. It
                    // carries the unclamped start and query times and the copied second flag.
                    if(isChaoshi){
                        EventBus.getDefault().post(new YichangEvent("服务时间超时异常，请检查时间设置或者结束服务",start,end,isShao));
                    }

                    Hao.e("外里程服务^","此阶段行使距离："+distance+"m");
                } else {
                    // On failure the callback gets 0, while distance and mi keep their last
                    // values.
                    if (null != callback) {
                        callback.onDistanceChange("0");
                    }
                }
            }

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }
        });
    }


    /**
     * This resolves the terminal and then starts the paged query with page number 0. When no
     * terminal exists yet, the callback receives an empty list.
     */
    public void queryHistory(long endTime, long startTime, TrackCallback callback) {
        // Mirrors queryHistory1 but hands off to the paged query instead of the segmented one.
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(228157l, terminalName), new OnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess()) {
                    if (queryTerminalResponse.getTid() <= 0) {
                        try {
                            callback.onDistanceChange(new ArrayList<>());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        terminalId = queryTerminalResponse.getTid();
                        // Page 0 does not match the pages == 1 test in queryHistoryTrack, so
                        // points is not cleared before this first request.
                        queryHistoryTrack(0, endTime, startTime, callback);
                    }
                } else {
                    if (TextUtils.isEmpty(queryTerminalResponse.getErrorMsg())
                            || queryTerminalResponse.getErrorMsg().equals("网络未连接")) {
                    } else {
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }
        });
    }

    /**
     * Here endtime is the earlier bound and starttime the later one. A window of 24 hours or more,
     * or a reversed one, becomes endtime plus 23 hours 59 minutes (86,340,000 ms), which splits
     * into ceil(21.585) = 22 segments of 4000 seconds; the last segment is 2,340,000 ms long.
     */
    public void queryHistoryTrackbf(long starttime, long endtime, TrackCallback callback) {
        int pageStartTime = 4000;
        if (starttime - endtime >= 24 * 60 * 60 * 1000 || starttime < endtime) {
            starttime = endtime + 24 * 60 * 60 * 1000 - 1 * 60 * 1000;
        }
        double totalTime = Double.valueOf(starttime - endtime);
        int totalPage = (int) Math.ceil(totalTime / (double) (pageStartTime * 1000));

        page = 0;
        points.clear();
        if (terminalId == null) {
            return;
        }
        // All segment requests go out at once. Unlike queryHistoryTrack1, points are appended in
        // arrival order, so their order across segments follows the order of the responses.
        for (int i = 0; i < totalPage; i++) {
            long startMFTime = endtime + i * pageStartTime * 1000;
            long endMFTime = i < totalPage - 1 ? startMFTime + 4000 * 1000 : starttime;

            HistoryTrackRequest request = new HistoryTrackRequest(228157, terminalId,
                    startMFTime, endMFTime,
                    0, 0,
                    5000, 0, 1, 800, "");
            aMapTrackClient.queryHistoryTrack(request, new OnTrackListener() {
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse response) {
                    Log.e("鹰眼信息", terminalId + " " + terminalName);
                    Hao.v("鹰眼信息", terminalId + " " + terminalName);
                    if (page < totalPage) {
                        if (response.isSuccess() && response.getHistoryTrack().getPoints() != null) {
                            points.addAll(response.getHistoryTrack().getPoints());
                        }
                        if (page != totalPage - 1) {
                            page++;
                        } else {
                            // Only the response that arrives last decides: if it failed, an empty
                            // list is sent even when earlier segments added points.
                            if (response.isSuccess()) {
                                response.getHistoryTrack();
                                try {
                                    callback.onDistanceChange(points);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<>());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

                }

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

                }

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                }

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {

                }

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                }

                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                    Log.i("error", paramErrorResponse.toString());
                }
            });
        }
    }

    /**
     * Same flow as queryHistoryTrackbf, with 1799-second segments and 900 as the tenth request
     * argument. The capped 86,340,000 ms window gives ceil(47.99) = 48 segments, and the last one
     * is 1,787,000 ms long.
     */
    public void queryHistoryTrackok(long starttime, long endtime, TrackCallback callback) {
        int pageStartTime = 1799;
        if (starttime - endtime >= 24 * 60 * 60 * 1000 || starttime < endtime) {
            starttime = endtime + 24 * 60 * 60 * 1000 - 1 * 60 * 1000;
        }
        double totalTime = Double.valueOf(starttime - endtime);
        int totalPage = (int) Math.ceil(totalTime / (double) (pageStartTime * 1000));

        page = 0;
        points.clear();
        if (terminalId == null) {
            return;
        }
        for (int i = 0; i < totalPage; i++) {
            long startMFTime = endtime + i * pageStartTime * 1000;
            long endMFTime = i < totalPage - 1 ? startMFTime + pageStartTime * 1000 : starttime;

            HistoryTrackRequest request = new HistoryTrackRequest(228157, terminalId,
                    startMFTime, endMFTime,
                    0, 0,
                    5000, 0, 1, 900, "");
            aMapTrackClient.queryHistoryTrack(request, new OnTrackListener() {
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse response) {
                    Log.e("鹰眼信息", terminalId + " " + terminalName);
                    Hao.v("鹰眼信息", terminalId + " " + terminalName);
                    // Same delivery rule as queryHistoryTrackbf: the shared points go out when the
                    // last response arrives, and only if that response succeeded.
                    if (page < totalPage) {
                        if (response.isSuccess() && response.getHistoryTrack().getPoints() != null) {
                            points.addAll(response.getHistoryTrack().getPoints());
                        }
                        if (page != totalPage - 1) {
                            page++;
                        } else {
                            if (response.isSuccess()) {
                                response.getHistoryTrack();
                                try {
                                    callback.onDistanceChange(points);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<>());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

                }

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

                }

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                }

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {

                }

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                }

                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                    Log.i("error", paramErrorResponse.toString());
                }
            });
        }
    }

    /**
     * 分段轨迹查询
     */
    public void queryHistoryTrack2(int j, long starttime, long endtime, TrackCallback callback) {
        // 7200-second segments: the capped 86,340,000 ms window gives ceil(11.99) = 12 segments,
        // and the last one is 7,140,000 ms long.
        int pageStartTime = 7200;
        if (starttime - endtime >= 24 * 60 * 60 * 1000 || starttime < endtime) {
            starttime = endtime + 24 * 60 * 60 * 1000 - 1 * 60 * 1000;
        }
        double totalTime = Double.valueOf(starttime - endtime);
        int totalPage = (int) Math.ceil(totalTime / (double) (pageStartTime * 1000));
        page = 0;
        points.clear();
        if (terminalId == null) {
            return;
        }
        for (int i = 0; i < totalPage; i++) {

            // The offset is computed in int arithmetic; with at most 12 segments, the largest
            // offset of 79,200,000 ms fits in an int.
            long startMFTime = endtime + i * pageStartTime * 1000;
            long endMFTime = i < totalPage - 1 ? startMFTime + pageStartTime * 1000 : starttime;

            HistoryTrackRequest request = new HistoryTrackRequest(228157, terminalId,
                    startMFTime, endMFTime,
                    0, 0,
                    5000, 0, 1, 800, "");
            aMapTrackClient.queryHistoryTrack(request, new OnTrackListener() {
                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

                }

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

                }

                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

                }

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                }

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {

                }

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                }

                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse response) {
                    Log.e("鹰眼信息", terminalId + " " + terminalName);
                    Hao.v("鹰眼信息", terminalId + " " + terminalName);
                    // Same counting as in the other segmented queries: page counts responses, and
                    // the one that arrives last decides between the collected points and an empty
                    // list.
                    if (page < totalPage) {
                        if (response.isSuccess() && response.getHistoryTrack().getPoints() != null) {
                            points.addAll(response.getHistoryTrack().getPoints());
                        }
                        if (page != totalPage - 1) {
                            page++;
                        } else {
                            if (response.isSuccess()) {
                                response.getHistoryTrack();
                                try {
                                    callback.onDistanceChange(points);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<>());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                    Log.i("error", paramErrorResponse.toString());
                }
            });
        }
    }

    /**
     * 按页轨迹查询，每页不足 800 点或到第 10 页时回调结果
     */
    public void queryHistoryTrack(int pages, long end, long startTime, TrackCallback callback) {
        // Stored in the field because the listener advances it and passes it into the recursive
        // call for the next page.
        this.pages = pages;
        long endtime = end;
        // Here startTime is the earlier bound. The recursive call passes the original end, so
        // every page recomputes the same capped window of at most 23 hours 59 minutes.
        if (end - startTime >= 24 * 60 * 60 * 1000 || end < startTime) {
            endtime = startTime + 24 * 60 * 60 * 1000 - 1 * 60 * 1000;
        }
        // Only a call with pages 1 clears points; the recursive calls for pages 2 to 10 keep what
        // earlier pages added.
        if (this.pages == 1) {
            points.clear();
        }
        if (terminalId == null) {
            return;
        }

        // The ninth argument carries the current page number and the tenth is 900.
        HistoryTrackRequest request = new HistoryTrackRequest(228157, terminalId,
                startTime, endtime,
                0, 0,
                5000, 0, this.pages, 900, "");
        aMapTrackClient.queryHistoryTrack(request, new OnTrackListener() {
            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {

                Log.e("鹰眼信息", terminalId + " " + terminalName);
                Hao.e("鹰眼信息^", terminalId + " " + terminalName);
                // Only logs the reported distance; any exception from reading it is swallowed, so
                // the point handling below still runs.
                try {
                    if (response.isSuccess() && response.getHistoryTrack() != null) {
                        Log.e("鹰眼信息", "行驶距离： " + response.getHistoryTrack().getDistance() + "m");
                        Hao.e("鹰眼信息^", "行驶距离： " + response.getHistoryTrack().getDistance() + "m");
                    }
                } catch (Exception e) {

                }
                if (response.isSuccess() && response.getHistoryTrack().getPoints() != null) {
                    points.addAll(response.getHistoryTrack().getPoints());
                    Log.e("鹰眼信息鹰眼信息", "" + response.getHistoryTrack().getPoints().size());
                    // A page with fewer than 800 points is taken as the last one. The requested
                    // size is 900, so a page of 800 to 899 points still leads to a request for the
                    // next page. For example, 900 points on page 1 and 350 on page 2 deliver 1250
                    // points.
                    if (response.getHistoryTrack().getPoints().size() < 800) {
                        if (response.isSuccess()) {
                            try {
                                callback.onDistanceChange(points);
                                // points is cleared as soon as the callback returns, so a callback
                                // that keeps the list must copy it.
                                points.clear();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                callback.onDistanceChange(new ArrayList<>());
                                points.clear();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // At page 10 the collected points are delivered even if more remain, which
                        // caps the result at ten pages.
                        if (TrackManager.this.pages == 10) {
                            if (response.isSuccess()) {
                                try {
                                    callback.onDistanceChange(points);
                                    points.clear();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callback.onDistanceChange(new ArrayList<>());
                                    points.clear();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            TrackManager.this.pages++;
                            // Recurses with the next page number, so each page waits for the
                            // previous response; the segmented queries instead send all their
                            // requests at once.
                            TrackManager.this.queryHistoryTrack(TrackManager.this.pages, end, startTime, callback);
                        }
                    }
                } else {
                    // A failed page, or one with no points list, drops everything collected so far
                    // and delivers an empty list.
                    try {
                        callback.onDistanceChange(new ArrayList<>());
                        points.clear();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                Log.i("error", paramErrorResponse.toString());
                // A parameter error clears points without calling the callback.
                points.clear();
            }
        });
    }



    /**
     * Receives the collected track points; the throws clause makes each caller here catch
     * JSONException and print it.
     */
    public interface TrackCallback {
        public void onDistanceChange(ArrayList<Point> points) throws JSONException;
    }

    /**
     * With no terminal id yet, no track was started here, so there is nothing to stop.
     */
    public void close() {
        //结束轨迹，terminalID 由开始记录时调用接口设置后返回。
        if (terminalId != null) {
            // The stop result goes to onStopTrackCallback of the shared listener, which ignores
            // it. terminalId is not reset, and a later startRecordTrack looks the terminal up by
            // name again anyway.
            aMapTrackClient.stopTrack(new TrackParam(228157, terminalId), onTrackLifecycleListener);
        }
    }
}
