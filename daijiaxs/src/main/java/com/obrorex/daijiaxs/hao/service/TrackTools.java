/*
 * Controls the AMap track service for the logged-in user and reads recorded data back out of it
 * and out of a web track API. Starting goes through startTrackFuwu and startTrack, which find or
 * create the terminal named by setTname. Results then arrive in onTrackListener, which sets the
 * static running flags, posts TrackEvent and CaijiEvent codes on EventBus, and begins gathering
 * once the service reports a start. Each multi-page query fetches one page, appends it to a static
 * list owned by its query family, and calls itself with the next page until a short or empty page
 * arrives; it then passes the whole list to the caller's callback and clears it. initTrack must
 * run before the client is used, because several methods read aMapTrackClient without a null
 * check.
 */
package com.obrorex.daijiaxs.hao.service;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnCustomAttributeListener;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.SanEvent;
import com.obrorex.daijiaxs.hao.SimpleOnTrackLifecycleListener;
import com.obrorex.daijiaxs.hao.SimpleOnTrackListener;
import com.obrorex.daijiaxs.hao.event.CaijiEvent;
import com.obrorex.daijiaxs.hao.event.TrackEvent;
import com.obrorex.daijiaxs.hao.http.api.webguiji;
import com.obrorex.daijiaxs.hao.utils.DateUtils;
import com.obrorex.daijiaxs.hao.utils.IntenetUtil;
import com.obrorex.daijiaxs.hao.utils.NetWorkUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import android.widget.Toast;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.QueryTrackRequest;
import java.util.List;
import com.obrorex.daijiaxs.hao.event.JieshuEvent;
import com.hjq.http.EasyLog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import com.amap.api.track.query.model.AddTrackRequest;
import com.obrorex.daijiaxs.R;

/**
 * 高德鹰眼操作类
 *
 * Static helpers that page through track points from the AMap track service and hand the full
 * result to a GuijidianCallback.
 *
 * Paging state lives in static fields shared by every call, so only one getGuijidianJs query
 * should run at a time; a second one would add its pages to the same lists and move the same
 * counters.
 *
 * Paged track queries keep their page counters and accumulated points in static fields, so all
 * callers share them. Only one paged query at a time keeps the counters and point lists
 * consistent.
 *
 * Helper for paged queries against the AMap track service. Paging state and collected points live
 * in static fields shared by every call, so only one history query and one track query should run
 * at a time.
 *
 * Queries the AMap track service for one terminal's recorded points or tracks and hands them to a
 * callback, paging through results by calling itself again from inside the async responses.
 *
 * Pages track points out of the AMap track service and collects them in static lists until the
 * last page arrives.
 *
 * 轨迹统计单例工具类。
 * 功能：
 * 1、实时轨迹跟踪，
 * 2、实时点位上传到高德轨迹云，
 * 3、接口获取完整轨迹的坐标点
 * 4、接口获取指定时间、指定轨迹ID的轨迹坐标点
 */
public class TrackTools {
    /**
     * Result of getDistance. onOk receives kilometres: the service's metre figure divided by
     * 1000.0 with no rounding, so 2500 m arrives as 2.5. onShibai receives a fixed Chinese text
     * followed, for a failed distance query, by the service's error code.
     */
    public interface DistanceCallback {
        void onOk(double distance);
        void onShibai(String msg);
    }
    /**
     * Channel id for the foreground notification. createNotification writes the same text as a
     * literal instead of reading this constant, so changing only the constant does not change the
     * channel the notification uses.
     */
    public static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    //=================================================实时跟踪=======================================================================================
    private static final String TAG = "TrackTools";
    //鹰眼应用接口
    //高德轨迹实例
    //轨迹服务
    /**
     * These fields are static and shared by every TrackTools instance. Two queries running at once
     * through different instances write into the same buffers, and the Js set gives webGuijiJs a
     * second, separate set.
     *
     * These fields are static and shared by every instance, so all instances see one paging state.
     * Two queries running at once would mix their points.
     */
    public static AMapTrackClient aMapTrackClient;
    /**
     * The one shared instance, created when the class loads. getInstance hands it out, and
     * onTrackListener and the three web page counters belong to it.
     */
    private static TrackTools trackManager = new TrackTools();

    //是否将轨迹上传到高德,true=轨迹上传到高德,false=不上传高德轨迹
    public static boolean uploadToTrack = false;


    public static boolean start=false;
    /**
     * Set true by onStartGatherCallback on status 2010 or 2009, and false by onStopGatherCallback
     * on 2013 or 2012. A failed gather start leaves it as it was.
     */
    public static boolean caiji=false;
    /**
     * Written by onTrackListener. It becomes true after a start status of 2005, 2006 or 2007. It
     * becomes false after a failed bind, a failed start, or status 2014 on stop.
     */
    public static boolean isServiceRunning = false; //服务是否启动
    /**
     * True only after a gather start reports 2010 or 2009. The failure branches of bind, service
     * start and gather start set it false, and so do a 2014 service stop and a 2013 gather stop.
     */
    public static boolean isGatherRunning = false; //采集是否启动

    //一页打点数
    //每页数量
    //分页数量
    /**
     * Used both as the page size sent with each request and as the threshold that decides whether
     * another page is fetched.
     *
     * Points requested per page, for both query kinds. It is also the threshold that decides
     * whether another page is fetched.
     *
     * Page size for both query paths. A page that returns fewer points than this is taken as the
     * last one. Exactly 900 points asks for one more page.
     *
     * Page size for both query kinds. A page with fewer points than this is taken as the last one;
     * a full page triggers a request for the next page.
     *
     * Also used as the end-of-data test. A page with fewer points than this is treated as the
     * last, so changing it changes both the request size and when paging stops.
     *
     * Page size for both query kinds. A page holding exactly this many points is taken to mean
     * more may follow, so another page is requested.
     *
     * Page size for both request types. A page holding fewer points than this is taken as the last
     * one. A full page always triggers a request for the next page, even if nothing follows it.
     *
     * Page size for both queries; any page with fewer points than this ends the paging.
     *
     * Page size for both the history and the track query. A page with fewer points than this is
     * taken as the last one. A full page triggers a request for the next page.
     */
    public static int pagenumber=900;
    /**
     * Current page of getGuijidian's point query (trid 0 or -1). It is set from the caller's page
     * and raised by one for each full page. The response handler reads it back to tell an empty
     * first page from an empty later page.
     */
    public static int pagesandian=1;
    /**
     * Page counter for the point queries of getGuijidianJs and getGuijidianJsDebug. Their
     * finishing and failing branches put it back to 1, so a fresh query normally starts from page
     * 1 again.
     */
    public static int jspagesandian=1;
    /**
     * Page counter for getGuijidianDebug's point query. It is stored from the page argument and
     * advanced per full page; that method does not reset it when the query ends.
     */
    public static int dbpagesandian=1;
    /**
     * Page counter for getGuijidianLoWai's point query. It is set from the page argument and
     * advanced by one for each page that comes back full.
     */
    public static int lowaipagesandian=1;
    //外部分页 判断当前从第几页开始请求，如果长度够请求下一页，如果结果同一页不够，拼接 传过来的点集合回调结果
    public static int waipagesandian=1;
    /**
     * Page counter for getGuijidianWai1's point query. It plays the same role there as
     * waipagesandian plays for getGuijidianWai.
     */
    public static int waipagesandian1=1;
    //实时行驶查询历史轨迹变量
    public static int xswaipagesandian=1;
    /**
     * Page counter for getGuijidianFirstWeilan's point query. That method's parameter has the same
     * name, so the static field is written through TrackTools.
     */
    public static int fweilanpagesandian=1;

    /**
     * Page counter for getGuijidian's track query (trid -2 or a real id). It is advanced per full
     * track page and passed again when the query restarts after a terminal is created.
     */
    public static int pagetrack=1;
    /**
     * Track-query page counter used by getGuijidianJs and getGuijidianJsDebug. Both set it from
     * their page argument before sending the request.
     */
    public static int jspagetrack=1;
    /**
     * Track-query page counter for getGuijidianDebug. It is set from the page argument and
     * advanced for each full page.
     */
    public static int dbpagetrack=1;
    /**
     * Track-query page counter for getGuijidianLoWai. It is advanced for each full page before the
     * method calls itself again.
     */
    public static int lowaipagetrack=1;
    //同上
    public static int waipagetrack=1;
    /**
     * Track-query page counter for getGuijidianWai1. The point query of the same method uses
     * waipagesandian1.
     */
    public static int waipagetrack1=1;
    /**
     * Track-query page counter for getGuijidianXsWai. It is set from pageindex and advanced for
     * each full page.
     */
    public static int xswaipagetrack=1;
    /**
     * Track-query page counter for getGuijidianFirstWeilan. It is set from the method's page
     * parameter whenever the track branch runs.
     */
    public static int fweilanpagetrack=1;

    /**
     * Points that getGuijidian's point query gathers across pages. The list is cleared on page 1
     * and again right after it is handed to the callback, so a receiver that wants to keep the
     * points must copy them before onOk returns.
     */
    public static ArrayList<Point> sandianpoints= new ArrayList<Point>();
    /**
     * Point accumulator for getGuijidianJs and getGuijidianJsDebug. Both use it with the same
     * clear-after-callback rule, so they should not run at the same time.
     */
    public static ArrayList<Point> jssandianpoints= new ArrayList<Point>();
    /**
     * Point accumulator for getGuijidianDebug. It is cleared on page 1 and after a successful
     * callback.
     */
    public static ArrayList<Point> dbsandianpoints= new ArrayList<Point>();
    /**
     * Point accumulator for getGuijidianLoWai. It is cleared on page 1, after each callback and on
     * a failed page.
     */
    public static ArrayList<Point> lowaisandianpoints= new ArrayList<Point>();
    /**
     * Point accumulator for getGuijidianWai. It is emptied on page 1 and once its contents reach
     * the caller.
     */
    public static ArrayList<Point> waisandianpoints= new ArrayList<Point>();
    /**
     * Point accumulator for getGuijidianWai1. It is emptied on page 1 and once its contents reach
     * the caller.
     */
    public static ArrayList<Point> waisandianpoints1= new ArrayList<Point>();
    /**
     * Point accumulator for getGuijidianXsWai. Callbacks receive this very list, which is cleared
     * right after they return.
     */
    public static ArrayList<Point> xswaisandianpoints= new ArrayList<Point>();
    /**
     * Point accumulator for getGuijidianFirstWeilan. It is cleared on page 1 and after each
     * callback.
     */
    public static ArrayList<Point> fweilansandianpoints= new ArrayList<Point>();

    /**
     * Points that getGuijidian's track query gathers across pages. It is emptied right after onOk
     * has received it, so receivers that keep the points must copy them first.
     */
    public static ArrayList<Point> trackpoints= new ArrayList<Point>();
    /**
     * Track-point accumulator shared by getGuijidianJs and getGuijidianJsDebug.
     */
    public static ArrayList<Point> jstrackpoints= new ArrayList<Point>();
    /**
     * Track-point accumulator for getGuijidianDebug.
     */
    public static ArrayList<Point> dbtrackpoints= new ArrayList<Point>();
    /**
     * Track-point accumulator for getGuijidianLoWai.
     */
    public static ArrayList<Point> lowaitrackpoints= new ArrayList<Point>();
    /**
     * Track-point accumulator for getGuijidianWai.
     */
    public static ArrayList<Point> waitrackpoints= new ArrayList<Point>();
    /**
     * Track-point accumulator for getGuijidianWai1.
     */
    public static ArrayList<Point> waitrackpoints1= new ArrayList<Point>();
    /**
     * Track-point accumulator for getGuijidianXsWai.
     */
    public static ArrayList<Point> xswaitrackpoints= new ArrayList<Point>();
    /**
     * Track-point accumulator for getGuijidianFirstWeilan.
     */
    public static ArrayList<Point> fweilantrackpoints= new ArrayList<Point>();


    //里程距离
    public static double k=0;
    //时间
    public static int t=0;
    //里程距离
    public static double kJs=0;
    //时间
    public static int tJs=0;


    /**
     * Distance taken from the latest page of webGuijiUp. It is passed to TrackWebCallbackup and
     * set back to 0 after the final callback and on page 1.
     */
    public static double kup=0;
    /**
     * Time value from the latest page of webGuijiUp. It follows the same reset rules as kup.
     */
    public static int tup=0;

    //网络路书
    public static ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpoints= new ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean>();
    //网络路书
    public static ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsJs= new ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean>();
    /**
     * Points that webGuijiUp gathers across pages. It is cleared on page 1 and right after the
     * final callback, like webpoints is for webGuiji.
     */
    public static ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsup= new ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean>();

    Context context;
    /**
     * Current page of webGuiji. It lives on the instance while the point list is static. It is set
     * from the page argument and raised by one for each page whose matching track has 900 or more
     * points.
     */
    int webpage = 1;
    /**
     * Current page of webGuijiUp. It is written on every call and incremented before each
     * follow-up request.
     */
    int webpageup = 1;
    /**
     * Current page of webGuijiJs. It is written on every call and incremented before each
     * follow-up request.
     */
    int webpageJs = 1;
    /**
     * Returns the shared instance. trackManager is already built when the class loads, so the
     * locked block creates one only if the field has become null.
     */
    public static TrackTools getInstance() {
        if (trackManager == null) {
            synchronized (TrackTools.class) {
                if (trackManager == null) {
                    trackManager = new TrackTools();
                }
            }
        }
        return trackManager;
    }
    /**
     * 初始化
     */
    public void init(Context context) {
        // Stores the context, then builds a fresh client through initTrack. Calling init a second
        // time replaces the client built by the first call.
        this.context = context;
        initTrack();
    }

    /**
     * Suffix appended to the terminal name. When Shuju.useJianrong is false it is empty. Otherwise
     * it is UserCache's DES value when Config.useShifu is true, and Config.designation when it is
     * false.
     */
    static String getDesNN(){
        return Shuju.useJianrong?(Config.useShifu?UserCache.getInstance().getDES():Config.designation):"";
    }

    /**
     * Rebuilds Shuju.terminalName from the logged-in user. A uid of 42 with an empty suffix gives
     * "user42". A null or -1 uid clears the name and posts SanEvent(300). When nobody is logged
     * in, the old name stays. Most entry points call this first, because terminal lookup and
     * creation go by this name.
     */
    public static void setTname() {
        if (UserCache.getInstance().isLogin()) {
            if(UserCache.getInstance().getUid() == null || UserCache.getInstance().getUid() == -1) {
                Shuju.terminalName = null;
                EventBus.getDefault().post(new SanEvent(300));
            }else {
                Shuju.terminalName=("user"+UserCache.getInstance().getUid()+getDesNN());
            }
        }
        // Logs the cached track id whether or not a user is logged in.
        Log.d("轨迹id", UserCache.getInstance().getTrID() + "");
    }
    /**
     * One listener receives every service and gather lifecycle result for this instance. Each
     * handler maps the status to the static running flags and an EventBus event code. Status 2003
     * on a start calls startTrackFuwu again, and 2016 takes the failure path without a toast.
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        /**
         * 绑定服务 的回调
         */
        @Override
        public void onBindServiceCallback(int status, String msg) {
            // Any bind status other than 2001 clears both running flags and shows the message with
            // its status. This handler posts no event and makes no further call.
            if(status != 2001) {
                isServiceRunning = false;
                isGatherRunning = false;
                ToastUtils.show(msg+"--"+status+"-正在重试");
            }
        }

        /**
         * 启动服务 的回调
         */
        @Override
        public void onStartTrackCallback(int status, String msg) {
            // 2005 and 2006 both count as a fresh start, as the log line says. Gathering is
            // started at once, so collection follows the service without another call from
            // outside.
            if (status == 2005 || status == 2006) {
                Log.d(TAG, "启动服务成功");
                isServiceRunning = true;
                EventBus.getDefault().post(new TrackEvent(100));
                startTrackCaiji();
            } else if(status == 2007) {
                Log.d(TAG, "服务已经启动");
                isServiceRunning = true;
                EventBus.getDefault().post(new TrackEvent(101));
                startTrackCaiji();
            } else {
                // Any other status is a failure: both flags drop. Whatever the code,
                // TrackEvent(102) and CaijiEvent(202) are posted after the inner branch.
                isServiceRunning = false;
                isGatherRunning = false;
                // 2016 fails silently. 2003 starts the whole sequence again through
                // startTrackFuwu, which refreshes the name and calls startTrack, so each further
                // 2003 triggers another attempt. Every other code is logged and shown in a toast.
                if(status != 2016) {
                    if(status == 2003) {
                        Log.w(TAG, "@error onStartTrackCallback, status: " + status + ", msg: " + msg);
                        startTrackFuwu();
                    } else {
                        Log.w(TAG, "error onStartTrackCallback, status: " + status + ", msg: " + msg);
                        ToastUtils.show("error onStartTrackCallback, status: " + status + ", msg: " + msg);
                    }
                }
                EventBus.getDefault().post(new TrackEvent(102));
                EventBus.getDefault().post(new CaijiEvent(202));
            }
        }

        /**
         * 停止服务 的回调
         */
        @Override
        public void onStopTrackCallback(int status, String msg) {
            // Only 2014 counts as a stopped service. It clears both flags and posts 300; other
            // statuses leave the flags as they are.
            if (status == 2014) {
                Log.d(TAG, "停止服务成功");
                isServiceRunning = false;
                isGatherRunning = false;
                EventBus.getDefault().post(new TrackEvent(300));
            } else {
                // 2003 returns before any event is posted. 2016 posts 301 without a toast. The
                // remaining codes are logged, shown in a toast, and also post 301.
                switch (status) {
                    case 2003:
                        return;
                    case 2016:
                        break;
                    default:
                        Log.w(TAG, "error onStopTrackCallback, status: " + status + ", msg: " + msg);
                        ToastUtils.show("error onStopTrackCallback, status: " + status + ", msg: " + msg);
                        break;
                }
                EventBus.getDefault().post(new TrackEvent(301));
            }
        }

        /**
         * 开启采集 的回调
         */
        @Override
        public void onStartGatherCallback(int status, String msg) {
            // 2010 (started) and 2009 (already on) both mark gathering as running and post
            // CaijiEvent(200). Only 2009 also sets Shuju.yijingcaiji, and each posts its own
            // TrackEvent code.
            if (status == 2010) {
                Log.d(TAG, "定位采集开启成功");
                caiji = true;
                isGatherRunning = true;
                EventBus.getDefault().post(new CaijiEvent(200));
                EventBus.getDefault().post(new TrackEvent(200));
            } else if (status == 2009) {
                Log.d(TAG, "定位采集已经开启");
                caiji = true;
                Shuju.yijingcaiji=true;
                isGatherRunning = true;
                EventBus.getDefault().post(new CaijiEvent(200));
                EventBus.getDefault().post(new TrackEvent(201));
            } else {
                // A failed gather start clears isGatherRunning but leaves caiji untouched.
                // TrackEvent(203) is posted for every status that reaches this branch.
                isGatherRunning = false;
                if(status != 2016) {
                    Log.w(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + msg);
                    // 1002 and 1012 only show a hint toast, and 2003 restarts the service through
                    // startTrackFuwu. Any other code except 2016 posts CaijiEvent(201) and shows
                    // the status in a toast.
                    if(status == 1002) {
                        ToastUtils.show("当前基站无法定位，请到信号宽阔区域");
                    }else if(status == 1012) {
                        ToastUtils.show("定位服务未开启,位置信息可能发生偏移,建议开启定位服务");
                    }else if(status == 2003) {
                        startTrackFuwu();
                    } else {
                        EventBus.getDefault().post(new CaijiEvent(201));
                        ToastUtils.show("error onStartGatherCallback, status: " + status + ", msg: " + msg);
                    }
                }
                EventBus.getDefault().post(new TrackEvent(203));
            }
        }

        /**
         * 停止采集 的回调
         */
        @Override
        public void onStopGatherCallback(int status, String msg) {
            // 2013 is the only status that marks gathering stopped and posts 400.
            if (status == 2013) {
                Log.d(TAG, "定位采集停止成功");
                isGatherRunning = false;
                caiji = false;
                EventBus.getDefault().post(new TrackEvent(400));
            } else {
                // 2003 returns with no event. 2012 clears caiji but leaves isGatherRunning, and
                // posts nothing. 2016 posts 401 quietly; the remaining codes log, show a toast and
                // post 401.
                switch (status) {
                    case 2003:
                        return;
                    case 2012:
                        caiji = false;
                        return;
                    case 2016:
                        break;
                    default:
                        Log.w(TAG, "error onStopGatherCallback, status: " + status + ", msg: " + msg);
                        ToastUtils.show("error onStopGatherCallback, status: " + status + ", msg: " + msg);
                        break;

                }
                EventBus.getDefault().post(new TrackEvent(401));
            }
        }
    };

    //初始化 高德定位
    public static void initTrack(){
        // Copies the cached track id into Shuju.trackId and refreshes the terminal name before the
        // client exists, so startTrack and startTrackCaiji find both ready.
        Shuju.trackId= UserCache.getInstance().getTrID();
        setTname();
        // Built on the application context from CoreApp. Each call makes a new client, so settings
        // and listeners attached to an older client do not carry over.
        aMapTrackClient = new AMapTrackClient(CoreApp.getCoreApp());
        // Interval, cache size and location mode are set once per client. They apply to every
        // gather started on it, so changing them needs a new initTrack call.
        aMapTrackClient.setInterval(3, 15);
        aMapTrackClient.setCacheSize(50);
        aMapTrackClient.setLocationMode(1);
        // Custom attributes are attached only when Config.iszidingyi is on. The map below is
        // rebuilt on each invocation, so every value is read at that moment.
        if(Config.iszidingyi){
            OnCustomAttributeListener customListener = new OnCustomAttributeListener() {
                @Override
                public Map<String, String> onTrackAttributeCallback() {
                    Map<String, String> map = new HashMap<>();
                    // createTimes carries the current local time formatted as yyyy-MM-dd HH:mm:ss.
                    map.put("createTimes", DateUtils.format2Str(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
                    // The wait flag is looked up under "hc" plus the current order id; order 123
                    // reads key "hc123".
                    String str = "hc"+UserCache.getInstance().getDangqianId();
                    boolean wait=UserCache.getInstance().getWait(str);
                    // Read once for the test below; the value in the string is fetched again by a
                    // second getPower call.
                    String power= NetWorkUtil.getPower();

                    // locName is the cached address, with a trailing dot unless Shuju.lingping is
                    // set.
                    map.put("locName", UserCache.getInstance().getAddress()+(Shuju.lingping?"":"."));
                    map.put("locStatus",String.format("%s-%s-%s%s-%s%s-%s",NetWorkUtil.getProvider(),getAppInfo(),(UserCache.getInstance().getHMoni()?"Y":""),(UserCache.getInstance().getNum()==0?"":UserCache.getInstance().getNum()+""),Shuju.weilan?"Y":"N",(Shuju.inFence==null?"K":(Shuju.inFence?"I":"O")),(power.equals("-1")?"":NetWorkUtil.getPower()+"%")+"-"+UserCache.getInstance().getPhoneState()+"-"+IntenetUtil.getIntent()));
                    // waitTimes is Y or N followed by the stored wait value divided by 60 with
                    // integer division, so a stored 330 gives "Y-5". %d requires an integral value
                    // here.
                    map.put("waitTimes",String.format("%s-%d",wait?"Y":"N",UserCache.getInstance().getDengTime("time"+UserCache.getInstance().getDangqianId())/60));
                    // driveInfo is "@@@," followed by the stored driving value for the current
                    // order id, for example "@@@,45".
                    map.put("driveInfo","@@@,"+String.format("%d", UserCache.getInstance().getXingshiTime(UserCache.getInstance().getDangqianId()+"")));
                    return map;
                }
            };
            // Registered on the client just built, so a later initTrack call must register it
            // again. It does so whenever the flag is still on.
            aMapTrackClient.setOnCustomAttributeListener(customListener);
        }
    }
    /**
     * Builds "model-A<android release>-V<app versionName>", for example "MODEL-A13-V2.0.5". It is
     * used as the second part of locStatus.
     */
    public static String getAppInfo() {
        PackageManager pm = CoreApp.getCoreApp().getPackageManager();
        PackageInfo pi = null;
        // 获取包管理器
        //获取包信息
        try {
            // Looks up this app's own package to read its versionName. A NameNotFoundException
            // only prints a stack trace.
            pi = pm.getPackageInfo(CoreApp.getCoreApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //获取手机型号
        String model = Build.MODEL;
        // 获取系统版本
        String version = Build.VERSION.RELEASE;
        // The "" prefix turns a null versionName into the text "null" instead of failing.
        String version1 = "" + pi.versionName;
        return model+"-A"+version+"-V"+version1;
    }
    public void startTrackFuwu() {
        // Entry point for starting: builds the client if needed, refreshes the terminal name and
        // hands over to startTrack. That method finds or creates the terminal before starting;
        // onStartTrackCallback then begins gathering.
        if(aMapTrackClient == null) {
            initTrack();
        }
        setTname();
        startTrack();
    }
    public void stopTrackFuwu() {
        // Nothing is stopped until a terminal id is known. With one, gathering is stopped first
        // and then the service, and both results arrive in onTrackListener.
        if(Shuju.terminalId != null) {
            stopTrackCaiji();
            aMapTrackClient.stopTrack(new TrackParam(Config.serviceId, Shuju.terminalId), onTrackListener);
        }
        setTname();
    }

    //开启定位采集
    public void startTrackCaiji() {
        // Starts location gathering on a service that is already running. The outcome arrives in
        // onStartGatherCallback, which sets caiji and isGatherRunning. With uploadToTrack on,
        // Shuju.trackId is set on the client first, so the gather is tied to that track id.
        setTname();
        if(uploadToTrack)
            aMapTrackClient.setTrackId(Shuju.trackId);
        aMapTrackClient.startGather(onTrackListener);
    }
    /**
     * 开启轨迹
     * @param trID
     */
    public void startTrackCaiji(long trID) {
        // Same as startTrackCaiji(), but the given id, not Shuju.trackId, is set when
        // uploadToTrack is on. The id is not stored in Shuju or UserCache.
        setTname();
        if(uploadToTrack)
            aMapTrackClient.setTrackId(trID);
        aMapTrackClient.startGather(onTrackListener);
    }

    public void stopTrackCaiji() {
        // Stops gathering only; the service keeps running. The result arrives in
        // onStopGatherCallback, where 2013 clears the flags.
        setTname();
        aMapTrackClient.stopGather(onTrackListener);
    }


    /**
     * Fills Shuju.terminalId in the background for a logged-in user who has none yet. Nothing is
     * reported to the caller and a failed lookup leaves the id unset, so callers that need the id
     * at once cannot rely on this having finished.
     */
    public static void getTerid(){
        setTname();
        if (UserCache.getInstance().isLogin() && (Shuju.terminalId == null || Shuju.terminalId <= 0)) {
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        Shuju.terminalId = queryTerminalResponse.getTid();
                    }
                }
            });
        }
    }
    /**
     * Asks the service for the distance between two times on one terminal and reports kilometres
     * to callback. Without a known terminal id, the terminal is looked up by name first; unlike
     * the point queries, this method does not create a missing terminal.
     */
    public static void getDistance(long startTime, long endTime,long trackId,DistanceCallback callback){
        setTname();
        // A trackId of 0 is sent as -1, the same substitution the point queries use.
        if(trackId==0){
            trackId=-1;
        }
        // Creates the client on demand, so this method works before init has been called.
        if(TrackTools.aMapTrackClient==null){
            TrackTools.initTrack();
        }
        if (Shuju.terminalId != null && Shuju.terminalId > 0) {
            DistanceRequest request = new DistanceRequest(Config.serviceId, Shuju.terminalId, startTime, endTime, trackId);
            TrackTools.aMapTrackClient.queryDistance(request, new SimpleOnTrackListener() {
                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {
                    if (distanceResponse.isSuccess()) {
                        // Metres to kilometres without rounding: 12345 m becomes 12.345, unlike
                        // the two-decimal floor used by the history point queries.
                        callback.onOk(distanceResponse.getDistance()/1000.0);
                        Log.e("行驶里程查询成功，共行驶: ", distanceResponse.getDistance() + "m");

                    } else {
                        // The failure message carries the error code; the error text goes only to
                        // the log.
                        callback.onShibai("行驶里程查询失败" + distanceResponse.getErrorCode());
                        Log.e("行驶里程查询失败，", distanceResponse.getErrorMsg());
                    }
                }
            });
        } else {
            // trackId was reassigned above, so it is copied into a local the anonymous listener
            // can capture, because captured locals must be effectively final.
            long finalTrsid = trackId;
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        // The looked-up id is stored globally before it is checked, so later calls
                        // take the direct branch without a lookup.
                        Shuju.terminalId = queryTerminalResponse.getTid();
                        // A tid of 0 or less is treated as a missing terminal and reported as
                        // "终端不存在".
                        if (Shuju.terminalId > 0) {
                            DistanceRequest request = new DistanceRequest(Config.serviceId, Shuju.terminalId, startTime, endTime, finalTrsid);
                            aMapTrackClient.queryDistance(request, new SimpleOnTrackListener() {
                                @Override
                                public void onDistanceCallback(DistanceResponse distanceResponse) {
                                    if (distanceResponse.isSuccess()) {
                                        callback.onOk(distanceResponse.getDistance()/1000.0);
                                        Log.e("行驶里程查询成功，共行驶: ", distanceResponse.getDistance() + "m");

                                    } else {
                                        callback.onShibai("行驶里程查询失败" + distanceResponse.getErrorCode());
                                        Log.e("行驶里程查询失败，", distanceResponse.getErrorMsg());
                                    }
                                }
                            });
                        }else{
                            callback.onShibai("终端不存在");
                        }
                    } else {
                        // A failed terminal query is reported without its code, unlike a failed
                        // distance query.
                        callback.onShibai("终端查询失败,请重试");
                    }
                }
            });

        }
    }

    /**
     * Result of webGuiji: the gathered points, the distance value of the last page's matching
     * track, and that track's time value, both taken from the web response as they are.
     */
    public interface  TrackWebCallback{
        public void onDistanceChange(ArrayList< webguiji.Bean.DataBean.TracksBean.PointsBean> Points, double distance, int mileageCount);
        public void onFail(String msg);
    }
    /**
     * Same shape as TrackWebCallback, filled by webGuijiJs from its own static state.
     */
    public interface  TrackWebCallbackJs{
        public void onDistanceChange(ArrayList< webguiji.Bean.DataBean.TracksBean.PointsBean> Points, double distance, int mileageCount);
        public void onFail(String msg);
    }
    /**
     * Pages the web track API for one track and returns all of its points. Page 1 resets the
     * static list and k and t. Each response whose matching track has 900 or more points appends
     * them and calls webGuiji again with the next page; the first shorter page ends the query. The
     * track id is debugtid when given, otherwise the cached track id.
     */
    public void webGuiji(int page,long end_time,long st_time,String debugtid,TrackWebCallback callback) {
        //查询持续时间大于24小时或者截止时间小于开始时间，则截止时间设为开始时间加1天，减去一分钟
        if (end_time-st_time>=(24*60*60*1000)||end_time<st_time){
            // With st_time 0 and end_time 90,000,000, the end becomes 86,340,000, one minute short
            // of a full day. An end before the start gets the same value.
            end_time=st_time+(24*60*60*1000)-(1*60*1000);
        }
        // Copy of the clamped end for the anonymous callbacks, which can only capture effectively
        // final locals.
        final long finalEndTime = end_time;
        if (page==1){
            // Only page 1 starts fresh; later pages keep adding to the same static list.
            webpoints.clear();
            k = 0; //清空距离

            t = 0; //清空时间
        }
        setTname();
        // Stores the page on the instance. The success handler increments this field, not the
        // parameter, before asking for the next page.
        webpage=page;
        // With a known terminal id, the web request goes out directly. It carries page, track id,
        // both times and terminal id, and uses the tag "gj" like the other two web queries.
        if (Shuju.terminalId != null && Shuju.terminalId > 0) {
            //如果有则直接用这个ID 查询 路书
            ((GetRequest) EasyHttp.get(new ApplicationLifecycle()).tag("gj").api(new webguiji(webpage+"",(TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"",st_time,finalEndTime,Shuju.terminalId+"")))
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                        @Override
                        public void onSucceed(Object result) {

                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    }) {
                        @Override
                        public void onSucceed(webguiji.Bean bean) {
                            // Success needs both errcode 10000 and errmsg "OK". Any other
                            // combination goes to onFail with the response's message.
                            if (bean.getErrcode()==10000&&bean.getErrmsg().equals("OK")){
                                // No tracks in the response: the caller gets whatever earlier
                                // pages gathered, which on page 1 is an empty list with distance
                                // and time 0.
                                if (bean.getData()!=null&&bean.getData().getTracks()!=null&&bean.getData().getTracks().size()>0){
                                    for (int i = 0; i <bean.getData().getTracks().size() ; i++) {
                                        //只处理对应轨迹 id 的轨迹
                                        if ((bean.getData().getTracks().get(i).getTrid()+"").equals((TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"")){
                                            // The threshold here is the literal 900, not
                                            // pagenumber, so changing pagenumber does not change
                                            // web paging. A page of exactly 900 asks for one more
                                            // page.
                                            if (bean.getData().getTracks().get(i).getPoints().size()>=900){//如果达到每页返回数据上限900，则需要分页，否则就不要
                                                webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                                webpage++;
                                                // t and k are replaced with each page's values, not
                                                // summed, so the final callback sees the figures of
                                                // the last page.
                                                t=bean.getData().getTracks().get(i).getTime();
                                                k=bean.getData().getTracks().get(i).getDistance();
                                                // The next page is requested from inside this
                                                // response handler with the clamped end time. The
                                                // chain stops only in one of the callback branches.
                                                webGuiji(webpage,finalEndTime,st_time,debugtid,callback);
                                            }else {
                                                t = bean.getData().getTracks().get(i).getTime();
                                                k = bean.getData().getTracks().get(i).getDistance();
                                                webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                                // callback receives the static list itself, and it
                                                // is cleared right after, so a receiver that keeps
                                                // the points must copy them inside onDistanceChange.
                                                callback.onDistanceChange(webpoints,k,t);
                                                webpoints.clear();
                                                k = 0; //清空距离
                                                t = 0; //清空时间
                                            }

                                        }
                                    }

                                }else {
                                    // The same call as for page 1, reached when the response has
                                    // no tracks at all.
                                    callback.onDistanceChange(webpoints,k,t);
                                }

                            }else {
                                // errmsg is concatenated with "" so a null message arrives as the
                                // text "null".
                                callback.onFail(bean.getErrmsg()+"");
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Network or parse failures arrive here; the text is "null" when the
                            // exception carries no message.
                            callback.onFail(e.getMessage()+"");
                        }
                    });
            // Returns so the terminal lookup below runs only when no terminal id is known.
            return;
        } else {
            //否则先查询终端
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new OnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        // An existing terminal sets Shuju.terminalId and the same web request is
                        // sent. Later pages then take the direct branch above.
                        if (queryTerminalResponse.isTerminalExist()) {
                            //查询到终端 设置终端 id
                            Shuju.terminalId = queryTerminalResponse.getTid();



                            ((GetRequest) EasyHttp.get(new ApplicationLifecycle()).tag("gj").api(new webguiji(webpage+"",(TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"",st_time,finalEndTime,Shuju.terminalId+"")))
                                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                                        @Override
                                        public void onSucceed(Object result) {

                                        }

                                        @Override
                                        public void onFail(Exception e) {

                                        }
                                    }) {
                                        @Override
                                        public void onSucceed(webguiji.Bean bean) {
                                            if (bean.getErrcode()==10000&&bean.getErrmsg().equals("OK")){
                                                if (bean.getData()!=null&&bean.getData().getTracks()!=null&&bean.getData().getTracks().size()>0){
                                                    for (int i = 0; i <bean.getData().getTracks().size() ; i++) {
                                                        if ((bean.getData().getTracks().get(i).getTrid()+"").equals((TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"")){
                                                            // Same 900-point rule as the direct branch; the next
                                                            // page recurses and, with the id now set, skips this
                                                            // lookup.
                                                            if (bean.getData().getTracks().get(i).getPoints().size()>=900){//如果达到每页返回数据上限900，则需要分页，否则就不要
                                                                webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                                                webpage++;
                                                                t=bean.getData().getTracks().get(i).getTime();
                                                                k=bean.getData().getTracks().get(i).getDistance();
                                                                webGuiji(webpage,finalEndTime,st_time,debugtid,callback);
                                                            }else {
                                                                t = bean.getData().getTracks().get(i).getTime();
                                                                k = bean.getData().getTracks().get(i).getDistance();
                                                                webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                                                // Final result for a lookup-first query: the static
                                                                // list, then clearing, as in the direct branch.
                                                                callback.onDistanceChange(webpoints,k,t);
                                                                webpoints.clear();
                                                                k = 0; //清空距离
                                                                t = 0; //清空时间
                                                              }

                                                        }
                                                    }

                                                }else {
                                                    callback.onDistanceChange(webpoints,k,t);
                                                }

                                            }else {
                                                callback.onFail(bean.getErrmsg()+"");
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            callback.onFail(e.getMessage()+"");
                                        }
                                    });
                        } else {
                            // No such terminal: the caller gets the current list and totals, empty
                            // and zero on page 1. No terminal is created here, unlike in the AMap
                            // point queries.
                            callback.onDistanceChange(webpoints,k,t);
                        }
                    } else {
                        // A failed lookup both calls onFail and shows a toast on AppManager's
                        // context.
                        callback.onFail("请求失败."+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg()+"");
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败." + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                // Only onQueryTerminalCallback does work. This listener implements OnTrackListener
                // directly, so the other callbacks are written out with empty bodies.
                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

                }

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

                }

                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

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
            });
        }

    }
    /**
     * Same paging as webGuiji against the web track API, but it uses webpointsJs, kJs, tJs and
     * webpageJs, so its pages never land in webGuiji's list. Unlike webGuiji, it does not call
     * setTname, so a missing terminal is looked up under the name already in Shuju.terminalName.
     */
    public void webGuijiJs(int page,long end_time,long st_time,String debugtid,TrackWebCallbackJs callback) {
        //查询持续时间大于24小时或者截止时间小于开始时间，则截止时间设为开始时间加1天，减去一分钟
        if (end_time-st_time>=(24*60*60*1000)||end_time<st_time){
            // Clamped exactly like webGuiji: a backward window of start 10,000 and end 5,000 ends
            // at 86,350,000.
            end_time=st_time+(24*60*60*1000)-(1*60*1000);
        }
        final long finalEndTime = end_time;
        if (page==1){
            // Page 1 clears this method's own list and totals; webGuiji's are untouched.
            webpointsJs.clear();
            kJs = 0; //清空距离

            tJs = 0; //清空时间
        }
        // The page is stored on the instance and incremented by the handler before each follow-up
        // request.
        webpageJs=page;
        if (Shuju.terminalId != null && Shuju.terminalId > 0) {
            //如果有则直接用这个ID 查询 路书
            ((GetRequest) EasyHttp.get(new ApplicationLifecycle()).tag("gj").api(new webguiji(webpageJs+"",(TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"",st_time,finalEndTime,Shuju.terminalId+"")))
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                        @Override
                        public void onSucceed(Object result) {

                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    }) {
                        @Override
                        public void onSucceed(webguiji.Bean bean) {
                            // Success needs errcode 10000 and errmsg "OK"; anything else reports
                            // the response's message.
                            if (bean.getErrcode()==10000&&bean.getErrmsg().equals("OK")){
                                // A response without tracks returns whatever earlier pages
                                // gathered.
                                if (bean.getData()!=null&&bean.getData().getTracks()!=null&&bean.getData().getTracks().size()>0){
                                    for (int i = 0; i <bean.getData().getTracks().size() ; i++) {
                                        //只处理对应轨迹 id 的轨迹
                                        if ((bean.getData().getTracks().get(i).getTrid()+"").equals((TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"")){
                                            // A page of 900 or more points means more may follow.
                                            // The threshold is the literal 900, not pagenumber.
                                            if (bean.getData().getTracks().get(i).getPoints().size()>=900){//如果达到每页返回数据上限900，则需要分页，否则就不要
                                                webpointsJs.addAll(bean.getData().getTracks().get(i).getPoints());
                                                webpageJs++;
                                                // The time and distance of the latest page replace
                                                // earlier values.
                                                tJs=bean.getData().getTracks().get(i).getTime();
                                                kJs=bean.getData().getTracks().get(i).getDistance();
                                                webGuijiJs(webpageJs,finalEndTime,st_time,debugtid,callback);
                                            }else {
                                                tJs = bean.getData().getTracks().get(i).getTime();
                                                kJs = bean.getData().getTracks().get(i).getDistance();
                                                webpointsJs.addAll(bean.getData().getTracks().get(i).getPoints());
                                                // The static list goes to the caller and is emptied
                                                // right after, so the receiver copies it if needed.
                                                callback.onDistanceChange(webpointsJs,kJs,tJs);
                                                webpointsJs.clear();
                                                kJs = 0; //清空距离
                                                tJs = 0; //清空时间
                                            }

                                        }
                                    }

                                }else {
                                    // Empty track list: current list, distance and time are
                                    // returned as they stand.
                                    callback.onDistanceChange(webpointsJs,kJs,tJs);
                                }

                            }else {
                                // The server's error text, or "null" when it has none.
                                callback.onFail(bean.getErrmsg()+"");
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Exceptions from the request are passed on by message.
                            callback.onFail(e.getMessage()+"");
                        }
                    });
            return;
        } else {
            //否则先查询终端
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new OnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    // Success with an existing terminal stores the id, so the next call goes
                    // straight to the web request.
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                            //查询到终端 设置终端 id
                            Shuju.terminalId = queryTerminalResponse.getTid();



                            ((GetRequest) EasyHttp.get(new ApplicationLifecycle()).tag("gj").api(new webguiji(webpageJs+"",(TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"",st_time,finalEndTime,Shuju.terminalId+"")))
                                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                                        @Override
                                        public void onSucceed(Object result) {

                                        }

                                        @Override
                                        public void onFail(Exception e) {

                                        }
                                    }) {
                                        @Override
                                        public void onSucceed(webguiji.Bean bean) {
                                            if (bean.getErrcode()==10000&&bean.getErrmsg().equals("OK")){
                                                if (bean.getData()!=null&&bean.getData().getTracks()!=null&&bean.getData().getTracks().size()>0){
                                                    for (int i = 0; i <bean.getData().getTracks().size() ; i++) {
                                                        if ((bean.getData().getTracks().get(i).getTrid()+"").equals((TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"")){
                                                            if (bean.getData().getTracks().get(i).getPoints().size()>=900){//如果达到每页返回数据上限900，则需要分页，否则就不要
                                                                webpointsJs.addAll(bean.getData().getTracks().get(i).getPoints());
                                                                webpageJs++;
                                                                tJs=bean.getData().getTracks().get(i).getTime();
                                                                kJs=bean.getData().getTracks().get(i).getDistance();
                                                                webGuijiJs(webpageJs,finalEndTime,st_time,debugtid,callback);
                                                            }else {
                                                                tJs = bean.getData().getTracks().get(i).getTime();
                                                                kJs = bean.getData().getTracks().get(i).getDistance();
                                                                webpointsJs.addAll(bean.getData().getTracks().get(i).getPoints());
                                                                callback.onDistanceChange(webpointsJs,kJs,tJs);
                                                                webpointsJs.clear();
                                                                kJs = 0; //清空距离
                                                                tJs = 0; //清空时间
                                                            }

                                                        }
                                                    }

                                                }else {
                                                    callback.onDistanceChange(webpointsJs,kJs,tJs);
                                                }

                                            }else {
                                                callback.onFail(bean.getErrmsg()+"");
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            callback.onFail(e.getMessage()+"");
                                        }
                                    });
                        } else {
                            // The terminal does not exist: the current (on page 1, empty) result
                            // is returned, and no terminal is created.
                            callback.onDistanceChange(webpointsJs,kJs,tJs);
                        }
                    } else {
                        // The failure is reported to the callback and also shown as a toast.
                        callback.onFail("请求失败，"+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg()+"");
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

                }

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

                }

                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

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
            });
        }

    }
    //获取轨迹点
    public void webGuijiUp(int page, long endTime, long startTime, final String debugtid,final TrackWebCallbackup callbackup){
        //查询时间跨度不超过一天
        if (endTime - startTime >= 24 * 60 * 60 * 1000 || endTime < startTime) {
            // A backward window such as startTime 10,000 and endTime 5,000 gives endTime
            // 86,350,000.
            endTime = (startTime + 24 * 60 * 60 * 1000) - 60 * 1000;
        }
        // Third copy of the web paging, with webpointsup, kup, tup, webpageup and the
        // TrackWebCallbackup callback. Page 1 resets all four.
        if (page == 1){
            webpointsup.clear();
            kup = 0;
            tup = 0;
        }
        // Stores the page so the handler can increment it before requesting the next one.
        webpageup = page;
        // Direct branch: the terminal id is known, so the web request is built and sent at once.
        if (Shuju.terminalId != null&&Shuju.terminalId > 0){
            // The track id is debugtid when it is not empty, otherwise the cached id, both turned
            // into text.
            webguiji aip = new webguiji(webpageup + "",TextUtils.isEmpty(debugtid) ? UserCache.getInstance().getTrID() + "" : debugtid + "",//输入轨迹id
                    startTime, endTime,Shuju.terminalId + "");
            // Copy of the clamped end that the handler passes to the next page.
            long finalEndTime = endTime;
            EasyHttp.get(new ApplicationLifecycle())
                    .tag("gj")
                    .api(aip)
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                        @Override
                        public void onFail(Exception e) {
                        }

                        @Override
                        public void onSucceed(Object o) {
                        }
                    }) {
                        @Override
                        public void onSucceed(webguiji.Bean gjd) {
                            // Only errcode 10000 together with errmsg "OK" is processed;
                            // everything else ends in onFail.
                            if (gjd.getErrcode() == 10000 && gjd.getErrmsg().equals("OK")) {
                                // Without tracks, the current accumulation is handed back at once.
                                if (gjd.getData() != null && gjd.getData().getTracks() != null && gjd.getData().getTracks().size() > 0) {
                                    for (int ij = 0; ij < gjd.getData().getTracks().size(); ij++) {
                                        // Picks the track whose id matches the requested one,
                                        // compared as text.
                                        if ((gjd.getData().getTracks().get(ij).getTrid() + "").equals(TextUtils.isEmpty(debugtid) ? UserCache.getInstance().getTrID() + "" : debugtid + "")) {
                                            // 900 or more points continue the loop, the same
                                            // literal threshold as in webGuiji.
                                            if (gjd.getData().getTracks().get(ij).getPoints().size() >= 900) {
                                                //循环查询
                                                webpointsup.addAll(gjd.getData().getTracks().get(ij).getPoints());
                                                webpageup++;
                                                // Latest time and distance replace the earlier ones.
                                                tup = gjd.getData().getTracks().get(ij).getTime();
                                                kup = gjd.getData().getTracks().get(ij).getDistance();
                                                // Recursion with the incremented instance page; the
                                                // start time and clamped end stay fixed.
                                                webGuijiUp(webpageup, finalEndTime, startTime, debugtid, callbackup);
                                            }else{
                                                tup = gjd.getData().getTracks().get(ij).getTime();
                                                kup = gjd.getData().getTracks().get(ij).getDistance();
                                                webpointsup.addAll(gjd.getData().getTracks().get(ij).getPoints());
                                                // Final delivery of the static list, then clearing
                                                // and zeroing for the next query.
                                                callbackup.onDistanceChange(webpointsup, kup, tup);
                                                webpointsup.clear();
                                                kup = 0;
                                                tup = 0;
                                            }
                                        }
                                    }
                                }else{
                                    // No track array: the caller gets the gathered state as it is.
                                    callbackup.onDistanceChange(webpointsup, kup, tup);
                                }
                            }else{
                                //查询轨迹出错
                                callbackup.onFail(gjd.getErrmsg() + "");
                            }
                        }
                        @Override
                        public void onFail(Exception e) {
                            // Request failures are reported by the exception's message.
                            callbackup.onFail(e.getMessage() + "");
                        }
                    });
        }else{
            // Copy of the clamped end for the lookup listener.
            long finalEndTime = endTime;
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new OnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()){//查询成功时返回
                        if (queryTerminalResponse.isTerminalExist()){//查询成功并找到与请求终端名称对应的Terminal
                            // Stores the looked-up id globally before the web request goes out.
                            Shuju.terminalId = queryTerminalResponse.getTid();
                            //查询轨迹点
                            webguiji aip = new webguiji(webpageup + "",TextUtils.isEmpty(debugtid) ? UserCache.getInstance().getTrID() + "" : debugtid + "",//输入轨迹id
                                    startTime, finalEndTime,Shuju.terminalId + "");
                            EasyHttp.get(new ApplicationLifecycle())
                                    .tag("gj")
                                    .api(aip)
                                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                                        @Override
                                        public void onFail(Exception e) {
                                        }

                                        @Override
                                        public void onSucceed(Object o) {
                                        }
                                    }) {
                                        @Override
                                        public void onSucceed(webguiji.Bean gjd) {
                                            if (gjd.getErrcode() == 10000 && gjd.getErrmsg().equals("OK")) {
                                                if (gjd.getData() != null && gjd.getData().getTracks() != null && gjd.getData().getTracks().size() > 0) {
                                                    for (int ij = 0; ij < gjd.getData().getTracks().size(); ij++) {
                                                        if ((gjd.getData().getTracks().get(ij).getTrid() + "").equals(TextUtils.isEmpty(debugtid) ? UserCache.getInstance().getTrID() + "" : debugtid + "")) {
                                                            if (gjd.getData().getTracks().get(ij).getPoints().size() >= 900) {
                                                                //循环查询
                                                                webpointsup.addAll(gjd.getData().getTracks().get(ij).getPoints());
                                                                webpageup++;
                                                                tup = gjd.getData().getTracks().get(ij).getTime();
                                                                kup = gjd.getData().getTracks().get(ij).getDistance();
                                                                webGuijiUp(webpageup, finalEndTime, startTime, debugtid, callbackup);
                                                            }else{
                                                                tup = gjd.getData().getTracks().get(ij).getTime();
                                                                kup = gjd.getData().getTracks().get(ij).getDistance();
                                                                webpointsup.addAll(gjd.getData().getTracks().get(ij).getPoints());
                                                                callbackup.onDistanceChange(webpointsup, kup, tup);
                                                                webpointsup.clear();
                                                                kup = 0;
                                                                tup = 0;
                                                            }
                                                        }
                                                    }
                                                }else{
                                                    callbackup.onDistanceChange(webpointsup, kup, tup);
                                                }
                                            }else{
                                                //查询轨迹出错
                                                callbackup.onFail(gjd.getErrmsg() + "");
                                            }
                                        }
                                        @Override
                                        public void onFail(Exception e) {
                                            callbackup.onFail(e.getMessage() + "");
                                        }
                                    });
                        }else{//查询成功,未找到与请求终端名称对应的Terminal
                            // No terminal under this name: the current result is returned; nothing
                            // is created.
                            callbackup.onDistanceChange(webpointsup, kup, tup);
                        }
                    }else{//返回失败
                        // A failed lookup is reported to the callback and also shown as a toast.
                        callbackup.onFail("请求失败，"+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg());
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，"+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                }
                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                }
                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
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
            });
        }
    }
    /**
     * Result of webGuijiUp, with the same shape as TrackWebCallback.
     */
    public interface TrackWebCallbackup{
        void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> latLngs, double distance, int time);
        void onFail(String  errorMessage);
    }
    /**
     * Result of getGuijidian. onOk gets the static point list and a distance in kilometres. It
     * gets 0 with an empty list when page 1 is empty, -5 when the scan limit was hit, and -1 when
     * a track query ends on an empty later page.
     */
    public interface GuijidianCallback {
        void onOk(ArrayList<com.amap.api.track.query.entity.Point> pts, double howLong);
        void onShibai(String msg);
    }
    /**
     * serviceId   terminalId
     * @param starttime  起始时间
     * @param endtime   结束时间
     * @param trid  轨迹id
     */
    public static void getGuijidian(int page, long starttime, long endtime, long trid, long tidd, GuijidianCallback guijidianCallback) {
        // Refreshes the terminal name first, because the lookup and creation below go by
        // Shuju.terminalName.
        setTname();
        // Builds the client on first use, so this method can run before init.
        if (aMapTrackClient == null) {
            initTrack();
        }


        //时间跨度不能超过一天，超过或结束早于开始时，截为一天减一分钟
        long cha = 24*60*60*1000L - 60*1000L;
        if(endtime - starttime >= 24*60*60*1000L || endtime < starttime){
            endtime = starttime + cha;
        }


        //trid为0按-1处理，-1时查询历史轨迹点，否则查询终端轨迹
        if(trid == 0){
            trid = -1;
        }
        // -1 selects the history point query. -2 and real track ids take the track query in the
        // else branch.
        if(trid == -1){
            // The page is kept in a static field because the response handler reads it back to
            // tell first-page results from later ones.
            pagesandian = page;
            if(page == 1){
                // Only page 1 starts a fresh list; later pages keep what earlier pages added.
                sandianpoints.clear();
            }
            // Without a terminal id, the name is looked up first and the history request runs
            // inside that lookup's callback.
            if(Shuju.terminalId == null || Shuju.terminalId <= 0) {
                QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                // Copies for the anonymous listener, since trid and endtime were reassigned above.
                long finalTrid = trid;
                long finalEndtime = endtime;
                aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        //有这个终端，直接查历史轨迹。
                        if (queryTerminalResponse.isTerminalExist()) {
                            long tid = queryTerminalResponse.getTid();
                            // Stored globally, so the next page takes the direct branch and skips
                            // this lookup.
                            Shuju.terminalId = tid;

                            // These locals only name the fixed request arguments. The page comes
                            // from pagesandian and the page size from pagenumber.
                            int simplereceive = 0;
                            int direction = 0;
                            int pagesize = 100;
                            int correction = 0;
                            int hisst = simplereceive;
                            int history = direction;
                            int page = pagesandian;
                            int recordsnum = pagenumber;
                            String terminal = "";
                            // A tidd of 0 means use the terminal just looked up; any other tidd
                            // overrides it.
                            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, (tidd==0 ? tid:tidd), starttime, finalEndtime, hisst, correction, pagesize, history, page, recordsnum, terminal);

                            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                    if (historyTrackResponse.isSuccess()) {

                                        // HistoryTrack 轨迹里包含行驶距离
                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                        // floor to two decimals: 12,345 m gives 12.345 × 100 =
                                        // 1234.5, floored to 1234, so 12.34.
                                        double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;    //米换算为公里，保留两位小数
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                                        // An empty page ends the query. On page 1 the caller gets
                                        // a new empty list and 0; on a later page it gets the
                                        // points gathered so far with this page's distance.
                                        if (historyTrack == null || historyTrack.getCount() == 0){
                                            if (pagesandian ==1) {
                                                guijidianCallback.onOk(new ArrayList<>(), 0);
                                            }else{
                                                guijidianCallback.onOk(sandianpoints, distance);
                                                sandianpoints.clear();
                                            }

                                        }else {

                                            // A short page is the last one. With 900 per page,
                                            // pages of 900 then 350 points give one callback with
                                            // 1,250 points.
                                            if (historyTrack.getPoints().size() < pagenumber) {
                                                sandianpoints.addAll(historyTrack.getPoints());
                                                guijidianCallback.onOk(sandianpoints, distance);
                                                sandianpoints.clear();
                                            } else {
                                                // A full page appends its points and asks for the
                                                // next page. Later pages pass Shuju.terminalId as
                                                // tidd, so a tidd given by the first caller is not
                                                // carried forward.
                                                sandianpoints.addAll(historyTrack.getPoints());
                                                pagesandian++;
                                                getGuijidian(pagesandian,starttime, finalEndtime, finalTrid, Shuju.terminalId, guijidianCallback);
                                            }
                                        }

                                    } else if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")){
                                        guijidianCallback.onOk(sandianpoints, -5);
                                        sandianpoints.clear();
                                        // The toast appears only when Shuju.kaifa is set.
                                        if (Shuju.kaifa) {
                                            ToastUtils.show( "当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                        }
                                    } else {
                                        // Other errors drop the gathered points before reporting
                                        // the code.
                                        sandianpoints.clear();
                                        guijidianCallback.onShibai( ".查询历史轨迹点失败-请重试." + historyTrackResponse.getErrorCode());
                                        Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        // Code 10002 also posts the plain string "rsapp" on
                                        // EventBus for whatever subscriber handles it.
                                        if(historyTrackResponse.getErrorCode() == 10002){
                                            EventBus.getDefault().post("rsapp");
                                        }
                                        // Shuju.cha and Shuju.cha1 are cleared on every failure
                                        // path of this point query.
                                        Shuju.cha = false;
                                        Shuju.cha1 = false;
                                    }
                                }
                            });
                        } else {
                            //没有这个终端，就创建后再查询。
                            aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    // Once the terminal exists, the same page is requested again.
                                    // With Shuju.terminalId now set, that call goes straight to
                                    // the history query.
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();

                                        // 查询历史轨迹
                                        getGuijidian(pagesandian,starttime, finalEndtime, finalTrid, Shuju.terminalId, guijidianCallback);

                                    } else {
                                        Shuju.cha = false;
                                        Shuju.cha1 = false;
                                        // Creation failures report the service's code and message.
                                        guijidianCallback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                    }
                                }
                            });
                        }
                    } else {
                        Shuju.cha = false;
                        Shuju.cha1 = false;
                        // Lookup failures report message then code, and also clear the two Shuju
                        // flags.
                        guijidianCallback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                    }

                    }
                });


            }else {

                // Terminal id already known: the history query is sent at once with the same fixed
                // options as above.
                HistoryTrackRequest historyTrackRequest;
                long finalEndtime2 = endtime;
                long finalTrid2 = trid;

                    int simplereceive = 0;
                    int direction = 0;
                    int pagesize = 100;
                    int correction = 0;
                    int hisst = simplereceive;
                    int history = direction;
                    // This local pagetrack shadows the static field of the same name inside this
                    // block and holds pagesandian.
                    int pagetrack = pagesandian;
                    int pagenumbertrack = pagenumber;
                    String terminal = "";
                    // With tidd 0, Shuju.terminalId is unboxed, which the branch test has just
                    // checked for null.
                    historyTrackRequest = new HistoryTrackRequest(Config.serviceId, (tidd==0 ? Shuju.terminalId:tidd), starttime, endtime, hisst, correction, pagesize, history, pagetrack,
                            pagenumbertrack, terminal);
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {

                            // HistoryTrack 轨迹里包含行驶距离
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            // Same two-decimal floor: 9,999 m becomes 9.99.
                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;    //米换算为公里，保留两位小数
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                            // Empty page: page 1 gets a new empty list, later pages get the
                            // gathered list.
                            if (historyTrack == null || historyTrack.getCount() == 0){
                                if (pagesandian ==1) {
                                    guijidianCallback.onOk(new ArrayList<>(), 0);
                                }else{
                                    guijidianCallback.onOk(sandianpoints, distance);
                                    sandianpoints.clear();
                                }

                            }else {


                                // Fewer than pagenumber points ends the query with everything
                                // gathered.
                                if (historyTrack.getPoints().size() < pagenumber) {
                                    sandianpoints.addAll(historyTrack.getPoints());
                                    guijidianCallback.onOk(sandianpoints, distance);
                                    sandianpoints.clear();
                                } else {
                                    // A full page recurses with Shuju.terminalId as tidd, and the
                                    // recursion takes this same direct branch.
                                    sandianpoints.addAll(historyTrack.getPoints());
                                    pagesandian++;
                                    getGuijidian(pagesandian,starttime, finalEndtime2, finalTrid2, Shuju.terminalId, guijidianCallback);
                                }
                            }

                        } else if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")){
                            guijidianCallback.onOk(sandianpoints, -5);
                            sandianpoints.clear();
                            if (Shuju.kaifa) {
                                ToastUtils.show( "当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                            }
                        } else {
                            // Clears gathered points before reporting a failure, so a retry from
                            // page 1 starts empty.
                            sandianpoints.clear();
                            guijidianCallback.onShibai(".查询历史轨迹点失败-请重试."+historyTrackResponse.getErrorCode());
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());

                            // Same "rsapp" event for code 10002 as in the lookup branch.
                            if(historyTrackResponse.getErrorCode() == 10002){
                                EventBus.getDefault().post("rsapp");

                            }

                            // The failure paths of this point query clear both Shuju flags.
                            Shuju.cha = false;
                            Shuju.cha1 = false;

                        }
                    }
                });
            }
        }else {

            // Copies so the anonymous listeners can use the clamped times.
            long startTime = starttime;
            long endTime = endtime;

            //trid为-2时按-1处理
            if (trid == -2){
                // Because the -1 test has already been made, -2 reaches the track query as trid
                // -1, which 0 and -1 never do.
                trid = -1;
            }
            // Track-query page counter; the handler increments it for each full page.
            pagetrack = page;

            // Missing terminal id: look it up by name, create it if absent, then query.
            if(Shuju.terminalId == null || Shuju.terminalId <= 0) {
                QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                // Copy of trid after the -2 conversion, captured by the listeners and the
                // recursive call.
                long finalTrid1 = trid;
                aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        //有这个终端，直接查历史轨迹。
                        if (queryTerminalResponse.isTerminalExist()) {
                            long tid = queryTerminalResponse.getTid();
                            // Stored globally so the next page skips the lookup.
                            Shuju.terminalId = tid;

                            // The last two arguments are the page and the page size. The other
                            // numbers are fixed query options passed to the service unchanged.
                            QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrid1, startTime, endTime,
                                    0, 0, 1,
                                    0, 0, 500,
                                    1, pagetrack, pagenumber);

                            aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                    if (queryTrackResponse.isSuccess()) {
                                        List<Track> tracks = queryTrackResponse.getTracks();
                                        boolean allEmpty = true;
                                        // Each track with points is handled in turn. Its points
                                        // join trackpoints; a short track ends the query with that
                                        // track's distance in km, and a full one requests the next
                                        // page.
                                        if (tracks != null && !tracks.isEmpty()) {
                                            for (Track track : tracks) {
                                                List<com.amap.api.track.query.entity.Point> points = track.getPoints();
                                                if (points != null && points.size() > 0) {
                                                    allEmpty = false;
                                                    trackpoints.addAll(points);
                                                    if(points.size() < pagenumber) {
                                                        // The track's own distance divided by 1000 with no
                                                        // rounding, so 12,345 m gives 12.345, unlike the
                                                        // point query's two decimals.
                                                        guijidianCallback.onOk(trackpoints, track.getDistance()/1000d);
                                                        trackpoints.clear();
                                                    }else {
                                                        // Advances the static counter and asks for the next
                                                        // page with the current terminal id.
                                                        pagetrack++;
                                                        getGuijidian(pagetrack, startTime, endTime, finalTrid1, Shuju.terminalId, guijidianCallback);
                                                    }
                                                }

                                            }

                                            // allEmpty stays true only when no track had points;
                                            // that case only writes a log line.
                                            if (allEmpty) {
                                                Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                            }else {
                                                // Summary log of every track's distance and id;
                                                // deleteCharAt drops the final newline.
                                                StringBuilder builder = new StringBuilder();
                                                builder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                for (Track track : tracks) {
                                                    builder.append(track.getDistance()).append("m,");
                                                    builder.append("  id:" + track.getTrid() + "   \n");
                                                }
                                                builder.deleteCharAt(builder.length() - 1);
                                                Log.e("轨迹info", builder.toString());
                                            }
                                        } else{
                                            // Empty track list: page 1 reports an empty list with
                                            // 0. A later page returns what was gathered with the
                                            // marker -1, since no distance comes back.
                                            if (pagetrack ==1) {
                                                guijidianCallback.onOk(new ArrayList<>(), 0);
                                            }else{
                                                guijidianCallback.onOk(trackpoints, -1);
                                                trackpoints.clear();
                                            }

                                        }
                                    } else {
                                        // Failure message with the code and message; the gathered
                                        // track points are left as they are.
                                        guijidianCallback.onShibai("查询历史轨迹点失败,请重试" + queryTrackResponse.getErrorCode() + queryTrackResponse.getErrorMsg() +"..");
                                    }
                                }
                            });
                        } else {
                            //没有这个终端，就创建后再查询。
                            aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        // The new terminal id is stored before the query restarts
                                        // at the current track page.
                                        Shuju.terminalId = addTerminalResponse.getTid();

                                        // 查询历史轨迹
                                        getGuijidian(pagetrack,starttime, endTime, finalTrid1, Shuju.terminalId, guijidianCallback);

                                    } else {
                                        guijidianCallback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                    }
                                }
                            });
                        }
                    } else {
                        guijidianCallback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                    }

                    }
                });


            }else {

                // Direct branch: the terminal id is known, so the track query goes out at once.
                QueryTrackRequest queryTrackRequest;
                // Captured by the listener for the recursive next-page call.
                long finalTrid5 = trid;



                // Same fixed options as the lookup branch; only page and page size come from the
                // static fields.
                queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrid5,
                        startTime, endTime,
                        0, 0, 1,
                        0, 0, 500,
                        1, pagetrack, pagenumber);

                // The response is handled exactly as in the lookup branch above.
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            boolean allEmpty = true;
                            if (tracks != null && !tracks.isEmpty()) {
                                // Each track contributes only when it has points; empty ones are
                                // skipped.
                                for (Track track : tracks) {
                                    List<com.amap.api.track.query.entity.Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        allEmpty = false;
                                        trackpoints.addAll(points);
                                        // A track shorter than pagenumber closes the query with
                                        // its distance in km.
                                        if(points.size() < pagenumber) {
                                            guijidianCallback.onOk(trackpoints, track.getDistance()/1000d);
                                            trackpoints.clear();
                                        }else {
                                            // A full track page raises pagetrack and requests the
                                            // next page through getGuijidian.
                                            pagetrack++;
                                            getGuijidian(pagetrack, startTime, endTime, finalTrid5, Shuju.terminalId, guijidianCallback);
                                        }
                                    }

                                }
                                // Logged only when none of the tracks carried points.
                                if (allEmpty) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                }else {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        builder.append(track.getDistance()).append("m,");
                                        builder.append("  id:" + track.getTrid() + "   \n");
                                    }
                                    builder.deleteCharAt(builder.length() - 1);
                                    Log.e("轨迹info", builder.toString());
                                }
                            } else{
                                // Page 1 without tracks yields an empty list and 0; later pages
                                // yield the gathered points and -1.
                                if (pagetrack ==1) {
                                    guijidianCallback.onOk(new ArrayList<>(), 0);
                                }else{
                                    guijidianCallback.onOk(trackpoints, -1);
                                    trackpoints.clear();
                                }

                            }
                        } else {
                            // The failure message carries code and message; nothing else is reset
                            // here.
                            guijidianCallback.onShibai( "查询历史轨迹点失败,请重试-"+queryTrackResponse.getErrorCode() + queryTrackResponse.getErrorMsg());
                        }
                    }
                });
            }
        }
    }

    /**
     * Results come through this interface. Distance is in kilometres, except for marker values: 0
     * with an empty list when page 1 is empty, -1 when the track path returns gathered points
     * after an empty page, and -5 when the scan limit was hit.
     *
     * Callback for both query kinds. distance is in kilometres, or one of the markers 0 (nothing
     * found), -5 (scan limit hit) or -1 (track query ended on an empty later page).
     */
    public interface GuijidianCallbackJs {

        void onOk(ArrayList<Point> points, double distance);

        void onShibai(String cuowu);

    }

    /**
     * 获取轨迹点
     * start和end 时间跨度应小于86400000 毫秒  不能大于一天
     * @param start 开始时间
     * @param end   结束时间
     * @param trid  传0或-1分页查询打点，传-2或具体的trid查询轨迹。
     * @param tidd  传0，或传具体的tid
     */
    public static void getGuijidianJs(final int jspagesandian, final long start, long end, final long trid, final long tidd, final GuijidianCallbackJs callback) {

        // Name refresh first, because a missing terminal is looked up and created under
        // Shuju.terminalName.
        setTname();
        // Creates the client lazily, like the other query entry points.
        if (aMapTrackClient == null) {
            initTrack();
        }

        // 86,400,000 ms is one day: start 0 with end 100,000,000 gives end 86,340,000.
        if (end - start >= 86400000 || end < start) {//超过一天则截到开始后一天减一分钟
            end = start + 86400000 - 60000;
        }

        // Works on a copy of trid, so the parameter stays final for the listeners.
        long trid_ = trid;
        if (trid_ == 0) {
            trid_ = -1;
        }
        if (trid_ == -1) {//对应打点查询
            // The parameter shares its name with the static field, so the static is written as
            // TrackTools.jspagesandian. In this method, a bare jspagesandian means the argument.
            TrackTools.jspagesandian = jspagesandian;
            if (jspagesandian == 1){
                // Only page 1 clears the shared point list; follow-up pages keep adding to it.
                jssandianpoints.clear();
            }
            // Terminal id known: send the history query directly.
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {

                // The page is the argument and the page size is pagenumber. A tidd of 0 falls back
                // to Shuju.terminalId.
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd == 0 ? Shuju.terminalId : tidd, start, end, 0, 0, 100, 0, jspagesandian, pagenumber, "");
                // Copies captured by the listener for the next-page call.
                long finalTrid = trid_;
                long finalEnd = end;
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse response) {

                        if (response.isSuccess()) {

                            // Posts a JieshuEvent describing the query: times, service, terminal
                            // id and name, cached track id, page and order id, ending in "-ok".
                            EventBus.getDefault().post(new JieshuEvent("结束查询","start:"+start+"\tend:"+finalEnd+"\tsid:"+Config.serviceId+"\ttid:"+Shuju.terminalId+"\ttname:"+Shuju.terminalName+"\t*trid:"+ UserCache.getInstance().getTrID()+"\tpage:"+ TrackTools.jspagesandian+"\torder_id:"+ UserCache.getInstance().getDangqianId()+"-ok"));

                            //打点
                            HistoryTrack historyTrack = response.getHistoryTrack();
                            // Kilometres cut to two decimals: 8,765 m gives 8.76.
                            double guiji = Math.floor(response.getHistoryTrack().getDistance() / 1000.0 * 100.0) / 100.0;
                            Log.i(Config.TAG, "行驶距离：" + response.getHistoryTrack().getDistance() + "m");
                            // An empty response ends the query. Both branches put the counter back
                            // to 1, so the next query starts from page 1.
                            if (null == historyTrack || historyTrack.getCount() == 0){

                                if (TrackTools.jspagesandian == 1){
                                    // Nothing was found on the first page: an empty list and 0.
                                    callback.onOk(new ArrayList<>(),0);
                                    TrackTools.jspagesandian = 1;
                                }else{
                                    // An empty later page returns the gathered points with this
                                    // page's distance, then clears them.
                                    callback.onOk(TrackTools.jssandianpoints,guiji);
                                    TrackTools.jssandianpoints.clear();
                                    TrackTools.jspagesandian = 1;
                                }
                                // Stops here so the size check below never reads an empty track.
                                return;
                            }

                            // A page shorter than pagenumber is the last one: the gathered points
                            // go out and the counter returns to 1.
                            if (historyTrack.getPoints().size()<pagenumber){
                                TrackTools.jssandianpoints.addAll(historyTrack.getPoints());
                                callback.onOk(TrackTools.jssandianpoints,guiji);
                                TrackTools.jssandianpoints.clear();
                                TrackTools.jspagesandian = 1;
                            }else{
                                TrackTools.jssandianpoints.addAll(historyTrack.getPoints());
                                // A full page raises the static counter and requests the next
                                // page.
                                TrackTools.jspagesandian++;
                                // The next page reuses the clamped end and passes Shuju.terminalId
                                // as tidd.
                                getGuijidianJs(TrackTools.jspagesandian,start,finalEnd,finalTrid,Shuju.terminalId,callback);
                            }
                        } else {
                            // Also posts a JieshuEvent on failure, ending in "-shibai-" with the
                            // code and message.
                            EventBus.getDefault().post(new JieshuEvent("结束查询","start:"+start+"\tend:"+finalEnd+"\tsid:"+Config.serviceId+"\ttid:"+Shuju.terminalId+"\ttname:"+Shuju.terminalName+"\t*trid:"+ UserCache.getInstance().getTrID()+"\tpage:"+ TrackTools.jspagesandian+"\torder_id:"+ UserCache.getInstance().getDangqianId()+"-shibai-"+response.getErrorCode()+"-"+response.getErrorMsg()));

                            // Scan-limit error: the partial list goes out with -5. The counter is
                            // not reset on this path.
                            if (response.getErrorCode() == 20200 && response.getErrorMsg()!= null && response.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")){
                                callback.onOk(TrackTools.jssandianpoints, -5);
                                TrackTools.jssandianpoints.clear();
                                if (Shuju.kaifa){
                                    ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                }
                            }else {
                                // Other errors drop the gathered points, report the code and
                                // message, and reset the counter.
                                TrackTools.jssandianpoints.clear();

                                // Code 10002 also posts "rsapp" on EventBus.
                                if (response.getErrorCode() == 10002) {
                                    EventBus.getDefault().post("rsapp");
                                }

                                callback.onShibai("查询历史轨迹点失败,请重试." + response.getErrorCode() + response.getErrorMsg() + "-..");
                                TrackTools.jspagesandian = 1;
                                Log.e("查询历史轨迹点失败，", response.getErrorMsg() + response.getErrorCode());
                            }
                        }
                    }
                });

            } else {
                // 先查询有没有终端
                long finalTrid = trid_;
                // Copy of the clamped end for the lookup listener and its nested calls.
                long finalEnd1 = end;
                // No terminal id yet: look it up by name; the history query runs inside the lookup
                // callback.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse response) {

                        if (response.isSuccess()) {

                            if (response.isTerminalExist()) {

                                // Saved globally, so the next page takes the direct branch.
                                Shuju.terminalId = response.getTid();

                                // The page is read from TrackTools.jspagesandian, which holds the
                                // same value as the argument set above.
                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd == 0 ? Shuju.terminalId : tidd, start, finalEnd1, 0, 0, 100, 0, TrackTools.jspagesandian, pagenumber, "");
                                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse response) {


                                        if (response.isSuccess()) {
                                            // The same "-ok" JieshuEvent as in the direct branch,
                                            // with the lookup-branch end time.
                                            EventBus.getDefault().post(new JieshuEvent("结束查询","start:"+start+"\tend:"+finalEnd1+"\tsid:"+Config.serviceId+"\ttid:"+Shuju.terminalId+"\ttname:"+Shuju.terminalName+"\t*trid:"+ UserCache.getInstance().getTrID()+"\tpage:"+ TrackTools.jspagesandian+"\torder_id:"+ UserCache.getInstance().getDangqianId()+"-ok"));
                                            //打点
                                            HistoryTrack historyTrack = response.getHistoryTrack();
                                            double guiji = Math.floor(response.getHistoryTrack().getDistance() / 1000.0 * 100.0) / 100.0;
                                            Log.i(Config.TAG, "行驶距离：" + response.getHistoryTrack().getDistance() + "m");
                                            // Same end-of-data handling as the direct branch, with
                                            // the counter reset to 1.
                                            if (null == historyTrack || historyTrack.getCount() == 0){

                                                if (TrackTools.jspagesandian == 1){
                                                    callback.onOk(new ArrayList<>(),0);
                                                    TrackTools.jspagesandian = 1;
                                                }else{
                                                    callback.onOk(TrackTools.jssandianpoints,guiji);
                                                    TrackTools.jssandianpoints.clear();
                                                    TrackTools.jspagesandian = 1;
                                                }
                                                return;
                                            }

                                            // Short page: deliver, clear, reset.
                                            if (historyTrack.getPoints().size()<pagenumber){
                                                TrackTools.jssandianpoints.addAll(historyTrack.getPoints());
                                                callback.onOk(TrackTools.jssandianpoints,guiji);
                                                TrackTools.jssandianpoints.clear();
                                                TrackTools.jspagesandian = 1;
                                            }else{
                                                TrackTools.jssandianpoints.addAll(historyTrack.getPoints());
                                                TrackTools.jspagesandian++;
                                                // The follow-up page goes through the direct branch
                                                // now that the id is stored.
                                                getGuijidianJs(TrackTools.jspagesandian,start,finalEnd1,finalTrid,Shuju.terminalId,callback);
                                            }

                                        } else {
                                            EventBus.getDefault().post(new JieshuEvent("结束查询","start:"+start+"\tend:"+finalEnd1+"\tsid:"+Config.serviceId+"\ttid:"+Shuju.terminalId+"\ttname:"+Shuju.terminalName+"\t*trid:"+ UserCache.getInstance().getTrID()+"\tpage:"+ TrackTools.jspagesandian+"\torder_id:"+ UserCache.getInstance().getDangqianId()+"-shibai-"+response.getErrorCode()+"-"+response.getErrorMsg()));

                                            // Scan-limit handling as above: partial result with
                                            // -5.
                                            if (response.getErrorCode() == 20200 && response.getErrorMsg()!= null && response.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")){
                                                callback.onOk(TrackTools.jssandianpoints, -5);
                                                TrackTools.jssandianpoints.clear();
                                                if (Shuju.kaifa){
                                                    ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                                }
                                            }else {
                                                // Failure: clear, optional "rsapp", report, reset
                                                // the counter.
                                                TrackTools.jssandianpoints.clear();

                                                if (response.getErrorCode() == 10002) {
                                                    EventBus.getDefault().post("rsapp");
                                                }

                                                callback.onShibai("查询历史轨迹点失败,请重试-" + response.getErrorCode() + "-" + response.getErrorMsg());
                                                TrackTools.jspagesandian = 1;
                                                Log.e("查询历史轨迹点失败，", response.getErrorMsg() + response.getErrorCode());
                                            }
                                        }
                                    }
                                });

                            } else {

                                // A missing terminal is created and the same page is retried; the
                                // retry finds the id and skips the lookup.
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianJs(TrackTools.jspagesandian, start, finalEnd1, finalTrid, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                            // A creation failure also resets the page counter.
                                            TrackTools.jspagesandian = 1;
                                        }
                                    }
                                });
                            }
                        } else {
                            // A lookup failure posts "rsapp" on code 10002 before reporting.
                            if (response.getErrorCode() == 10002) {
                                EventBus.getDefault().post("rsapp");
                            }
                            callback.onShibai(response.getErrorMsg() + response.getErrorCode());
                            // The lookup failure resets the point-page counter as well.
                            TrackTools.jspagesandian = 1;
                        }
                    }
                });
            }
        } else {//查询轨迹

            // -2 becomes -1 here, after the point branch has been ruled out.
            if (trid_ == -2) {
                trid_ = -1;
            }

            // Track page counter taken from the same jspagesandian argument.
            TrackTools.jspagetrack = jspagesandian;

            // Terminal id known: send the track query directly.
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                // Page and page size come last; the rest are fixed options passed unchanged.
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, trid_, start, end, 0, 0, 1, 0, 0, 500, 1, TrackTools.jspagetrack, pagenumber);
                // Copies for the listener and the next-page call.
                long finalTrid = trid_;
                long finalEnd = end;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse response) {

                        if (response.isSuccess()) {
                            List<Track> tracks = response.getTracks();
                            // A non-empty track list is scanned track by track.
                            if (tracks != null && !tracks.isEmpty()) {
                                boolean allEmpty = true;
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();
                                    // 没有轨迹点的轨迹跳过
                                    if (points == null || points.size() <= 0) {
                                        // Tracks without points are skipped and do not change
                                        // allEmpty.
                                        continue;
                                    } else {
                                        allEmpty = false;
                                        jstrackpoints.addAll(points);
                                        // A short track ends the query with its own distance in
                                        // km, not rounded.
                                        if (points.size() < pagenumber) {
                                            callback.onOk(jstrackpoints, track.getDistance() / 1000.0);
                                            jstrackpoints.clear();
                                        } else {
                                            // A full track page raises jspagetrack and requests
                                            // the next one.
                                            jspagetrack++;
                                            getGuijidianJs(jspagetrack, start, finalEnd, finalTrid, Shuju.terminalId, callback);
                                        }
                                    }
                                }
                                // Logged only when no track carried any points.
                                if (allEmpty) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    // Builds a one-line summary per track; the last newline is
                                    // removed below.
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("共查询到" + tracks.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        sb.append(track.getDistance()).append("m,");
                                        sb.append("  id:" + track.getTrid() + "   \n");
                                    }
                                    sb.deleteCharAt(sb.length() - 1);
                                    Log.e("轨迹info", sb.toString());
                                }
                            } else {
                                // Page 1 without tracks yields an empty list and 0; later pages
                                // yield the gathered points and -1.
                                if (TrackTools.jspagetrack == 1) {
                                    callback.onOk(new ArrayList<>(), 0);
                                } else {
                                    callback.onOk(jstrackpoints, -1);
                                    jstrackpoints.clear();
                                }
                            }

                        } else {
                            // Track-query failures report code and message; the counter is left as
                            // it is.
                            callback.onShibai("查询历史轨迹点失败,请重试." + response.getErrorCode() + "." + response.getErrorMsg() + ".");
                        }
                    }
                });
            } else {
                // 先查询有没有终端
                long finalTrid1 = trid_;
                // Copies for the lookup listener.
                long finalEnd1 = end;
                // No terminal id yet: look it up, create it if missing, then query.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse response) {

                        if (response.isSuccess()) {

                            if (response.isTerminalExist()) {

                                // Stores the id so later pages skip the lookup.
                                Shuju.terminalId = response.getTid();

                                // The page comes from the static jspagetrack set above.
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrid1, start, finalEnd1, 0, 0, 1, 0, 0, 500, 1, jspagetrack, pagenumber);
                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse response) {


                                        if (response.isSuccess()) {
                                            List<Track> tracks = response.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                boolean allEmpty = true;
                                                for (Track track : tracks) {
                                                    List<Point> points = track.getPoints();
                                                    // 没有轨迹点的轨迹跳过
                                                    if (points == null || points.size() <= 0) {
                                                        continue;
                                                    } else {
                                                        allEmpty = false;
                                                        jstrackpoints.addAll(points);
                                                        if (points.size() < pagenumber) {
                                                            // Same km conversion without rounding as the direct
                                                            // branch.
                                                            callback.onOk(jstrackpoints, track.getDistance() / 1000.0);
                                                            jstrackpoints.clear();
                                                        } else {
                                                            jspagetrack++;
                                                            getGuijidianJs(jspagetrack, start, finalEnd1, finalTrid1, Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }
                                                if (allEmpty) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("共查询到" + tracks.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        sb.append(track.getDistance()).append("m,");
                                                        sb.append("  id:" + track.getTrid() + "   \n");
                                                    }
                                                    sb.deleteCharAt(sb.length() - 1);
                                                    Log.e("轨迹info", sb.toString());
                                                }
                                            } else {
                                                if (TrackTools.jspagetrack == 1) {
                                                    callback.onOk(new ArrayList<>(), 0);
                                                } else {
                                                    callback.onOk(jstrackpoints, -1);
                                                    jstrackpoints.clear();
                                                }
                                            }

                                        } else {
                                            callback.onShibai("查询历史轨迹点失败,请重试." + response.getErrorCode() + "." + response.getErrorMsg());
                                        }
                                    }
                                });

                            } else {
                                // A missing terminal is created, then the same track page is
                                // retried.
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianJs(TrackTools.jspagetrack, start, finalEnd1, finalTrid1, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            // A lookup failure is reported as message then code.
                            callback.onShibai(response.getErrorMsg() + response.getErrorCode());
                        }
                    }
                });
            }
        }
    }

    /**
     * 分页查询轨迹点，结果通过 callback 返回。
     *
     * @param jspagesandian 当前页数
     * @param start         开始时间
     * @param end           结束时间，与开始时间相差不超过一天
     * @param trackId       轨迹编号。0 或 -1 时按终端名查询历史轨迹点，否则按轨迹查询（-2 按 -1 处理）
     * @param terminalId    终端id，为 0 时使用查询到的终端id
     * @param terminalName  终端名称
     * @param callback      结果回调
     */
    public static void getGuijidianJsDebug(final int jspagesandian, final long start, final long end, long trackId, final long terminalId, final String terminalName, final GuijidianCallbackJs callback) {

        // Unlike getGuijidianJs, this method neither calls setTname nor uses Shuju.terminalId for
        // the point query. The terminal is looked up by the given terminalName on every page, and
        // the id found overwrites Shuju.terminalId.
        if (aMapTrackClient == null) {
            initTrack();
        }

        // 限制查询时段不超过一天
        long endTime = end;
        // A backward or day-long window ends one minute short of a day: start 0 and end 86,400,000
        // give end 86,340,000.
        if (end - start >= 86400000L || (end < start)) {
            endTime = start + 86400000L - 60000L;
        }
        // Final copy used by all listeners below.
        final long finalEndTime = endTime;

        // 0 is treated as -1, selecting the point query.
        if (trackId == 0) {
            trackId = -1;
        }
        if (trackId == -1) {
            // Same static counter as getGuijidianJs, so the two must not page at the same time.
            TrackTools.jspagesandian = jspagesandian;
            // 第一页时清空已存的点
            if (jspagesandian == 1) {
                jssandianpoints.clear();
            }
            // 查询历史轨迹点步骤: 1.查询终端 2.查询历史轨迹 3.查询完成
            final long finalTrackId = trackId;
            // The lookup runs on every page, so each page costs two service calls.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, terminalName), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) { // 查询结果success之后
                        if (queryTerminalResponse.isTerminalExist()) { // 判断查询到了终端
                            // The found tid replaces the global id even when a different
                            // terminalId was passed in.
                            long tid = queryTerminalResponse.getTid();
                            // 设置终端ID
                            Shuju.terminalId = tid;
                            // A non-zero terminalId argument overrides the looked-up id for the
                            // history request.
                            HistoryTrackRequest hist = new HistoryTrackRequest(
                                    Config.serviceId, // 服务id
                                    terminalId == 0 ? tid : terminalId, // 终端id
                                    start,
                                    finalEndTime,
                                    0,
                                    0,
                                    100,
                                    0,
                                    TrackTools.jspagesandian, // 当前页数
                                    pagenumber,
                                    "");
                            aMapTrackClient.queryHistoryTrack(hist, new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                    if (historyTrackResponse.isSuccess()) { // 查询结果success之后
                                        // Logs the query parameters through EasyLog on each
                                        // successful page.
                                        EasyLog.print("start:" + start + "\n"
                                                + "end:" + finalEndTime + "\n"
                                                + "sid:" + Config.serviceId + "\n"
                                                + "Shuju.terminalId:" + Shuju.terminalId + "\n"
                                                + "Shuju.terminalName:" + terminalName + "\n"
                                                + "page:" + TrackTools.jspagesandian + "\t* "
                                                + "Shuju.trackId:" + UserCache.getInstance().getTrID());

                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();

                                        // Converted to km and then floored to two decimals: 12,349
                                        // m gives 12.349, then 12.34.
                                        double distanceKm = historyTrackResponse.getHistoryTrack().getDistance() / 1000d;
                                        distanceKm = Math.floor(distanceKm*100)/100;
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                        // 判断有数据
                                        if (historyTrack == null || historyTrack.getCount() == 0) {
                                            // Empty first page gives an empty list and 0; an empty
                                            // later page returns what was gathered.
                                            if (TrackTools.jspagesandian == 1) {
                                                callback.onOk(new ArrayList<Point>(), 0d);
                                                TrackTools.jspagesandian = 1; // 页数重置
                                            } else {
                                                callback.onOk(TrackTools.jssandianpoints, distanceKm);
                                                TrackTools.jssandianpoints.clear();
                                                TrackTools.jspagesandian = 1; // 页数重置
                                            }
                                            return;
                                        }
                                        // 判断数据量
                                        if (historyTrack.getPoints().size() < pagenumber) {
                                            // A short page closes the query and resets the
                                            // counter.
                                            TrackTools.jssandianpoints.addAll(historyTrack.getPoints());
                                            callback.onOk(TrackTools.jssandianpoints, distanceKm);
                                            TrackTools.jssandianpoints.clear();
                                            TrackTools.jspagesandian = 1; // 页数重置
                                        } else {
                                            // 存储点，继续查询下一页
                                            jssandianpoints.addAll(historyTrack.getPoints());
                                            // A full page raises the counter before the next call.
                                            TrackTools.jspagesandian++;
                                            // The next page keeps the caller's terminalName but
                                            // passes Shuju.terminalId, which the handler above has
                                            // just set.
                                            TrackTools.getGuijidianJsDebug(TrackTools.jspagesandian, start, finalEndTime, finalTrackId, Shuju.terminalId, terminalName, callback);
                                        }

                                    } else { // 查询结果failed之后
                                        // 点数量超过限制时返回已有的点
                                        if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT"))
                                        {
                                            // Scan-limit error: the partial points go out with -5.
                                            // The counter is not reset on this path.
                                            callback.onOk(TrackTools.jssandianpoints, -5);
                                            TrackTools.jssandianpoints.clear();
                                            if (Shuju.kaifa) {
                                                ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                            }
                                        } else
                                        {
                                            // Other failures clear the points, report code and
                                            // message, and reset the counter.
                                            TrackTools.jssandianpoints.clear();
                                            callback.onShibai("查询历史轨迹点失败,请重试-" + historyTrackResponse.getErrorCode() + "-" + historyTrackResponse.getErrorMsg());
                                            TrackTools.jspagesandian = 1; // 页数重置
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        }
                                    }
                                }
                            });
                        } else { // 未查询到终端  进行创建终端逻辑
                            // 新建 终端
                            AddTerminalRequest atr = new AddTerminalRequest(terminalName, Config.serviceId);
                            // The terminal is created under the caller's terminalName, not
                            // Shuju.terminalName.
                            aMapTrackClient.addTerminal(atr, new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();

                                        // Retries the same page now that the terminal exists.
                                        TrackTools.getGuijidianJsDebug(TrackTools.jspagesandian, start, finalEndTime, finalTrackId, Shuju.terminalId, terminalName, callback);

                                    } else {
                                        callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        TrackTools.jspagesandian = 1; // 页数重置
                                    }
                                }
                            });
                        }
                    } else { //查询失败
                        // A lookup failure reports message then code and resets the counter.
                        callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        TrackTools.jspagesandian = 1; // 页数重置
                    }
                }
            });
        } else {
            // -2 maps to -1 only after the point branch was ruled out.
            if (trackId == -2) {
                trackId = -1;
            }
            // Track page counter comes from the page argument.
            jspagetrack = jspagesandian;
            // 已有终端id时直接查询轨迹，否则先查询终端
            if (Shuju.terminalId != null && Shuju.terminalId > 0L) {
                // Track queries read Shuju.terminalId here, not the terminalId argument.
                QueryTrackRequest quertt = new QueryTrackRequest(Config.serviceId, Shuju.terminalId.longValue() // 终端ID
                        , trackId //轨迹id
                        , start
                        , finalEndTime
                        , 0
                        , 0
                        , 1
                        , 0
                        , 0
                        , 500
                        , 1
                        , jspagetrack   // 返回的页码
                        , pagenumber);
                // Copy of the converted track id for the listener.
                final long finalTrackId1 = trackId;
                aMapTrackClient.queryTerminalTrack(quertt, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) { // 查询结果success之后
                            List<Track> tracks = historyTrackResponse.getTracks();
                            // No tracks: page 1 gives an empty list and 0; later pages give the
                            // gathered points and -1.
                            if (tracks == null || tracks.isEmpty()) {
                                if (jspagetrack == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0d);
                                } else {
                                    callback.onOk(TrackTools.jstrackpoints, -1d);
                                    TrackTools.jstrackpoints.clear();
                                }
                            } else {
                                // isNoTrackPoints stays true only if every track came back without
                                // points.
                                boolean isNoTrackPoints = true;
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        isNoTrackPoints = false;
                                        TrackTools.jstrackpoints.addAll(points);
                                        if (points.size() < pagenumber) {
                                            // Track distance in km without rounding.
                                            callback.onOk(TrackTools.jstrackpoints, track.getDistance() / 1000d);
                                            TrackTools.jstrackpoints.clear();
                                        } else {
                                            // 存储点，继续查询下一页
                                            TrackTools.jspagetrack++;
                                            TrackTools.getGuijidianJs(jspagetrack, start, finalEndTime, finalTrackId1, Shuju.terminalId, callback);
                                        }
                                    }
                                }

                                // When every track was empty, only a log line is written.
                                if (isNoTrackPoints) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        sb.append(track.getDistance()).append("m,");
                                        sb.append("  id:" + track.getTrid() + "   \n");
                                    }
                                    sb.deleteCharAt(sb.length() - 1); // 删除末尾的换行
                                    Log.e("轨迹info", sb.toString());
                                }
                            }
                        } else {
                            // 轨迹点查询失败
                            callback.onShibai("查询历史轨迹点失败,请重试." + historyTrackResponse.getErrorCode() + "." + historyTrackResponse.getErrorMsg() + ".");
                        }

                    }
                });
            } else {
                // Copy for the listener.
                final long finalTrackId1 = trackId;
                // With a missing terminal id, the track branch looks up Shuju.terminalName, not
                // the terminalName argument.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) { // 查询结果success之后
                            if (queryTerminalResponse.isTerminalExist()) {
                                long tid = queryTerminalResponse.getTid();
                                // Saves the id before sending the track query.
                                Shuju.terminalId = tid;
                                // The request uses the looked-up tid and the static track page.
                                QueryTrackRequest quertt = new QueryTrackRequest(
                                        Config.serviceId,
                                        tid, // 终端ID
                                        finalTrackId1, //轨迹id
                                        start,
                                        finalEndTime,
                                        0,
                                        0,
                                        1,
                                        0,
                                        0,
                                        500,
                                        1,
                                        TrackTools.jspagetrack,   // 返回的页码
                                        TrackTools.pagenumber
                                );
                                aMapTrackClient.queryTerminalTrack(quertt, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse historyTrackResponse) {
                                        if (historyTrackResponse.isSuccess()) { // 查询结果success之后
                                            List<Track> tracks = historyTrackResponse.getTracks();
                                            // End-of-data handling as in the direct branch.
                                            if (tracks == null || tracks.isEmpty()) {
                                                if (jspagetrack == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0d);
                                                } else {
                                                    callback.onOk(TrackTools.jstrackpoints, -1d);
                                                    TrackTools.jstrackpoints.clear();
                                                }
                                            } else {
                                                // Scans the returned tracks, appending points from
                                                // each one that has any.
                                                boolean isNoTrackPoints = true;
                                                for (Track track : tracks) {
                                                    List<Point> points = track.getPoints();
                                                    if (points != null && points.size() > 0) {
                                                        isNoTrackPoints = false;
                                                        TrackTools.jstrackpoints.addAll(points);
                                                        if (points.size() < pagenumber) {
                                                            // A short track ends the query with its distance in
                                                            // km.
                                                            callback.onOk(TrackTools.jstrackpoints, track.getDistance() / 1000d);
                                                            TrackTools.jstrackpoints.clear();
                                                        } else {
                                                            // 存储点，继续查询下一页
                                                            TrackTools.jspagetrack++;
                                                            TrackTools.getGuijidianJs(jspagetrack, start, finalEndTime, finalTrackId1, Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }

                                                if (isNoTrackPoints) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        sb.append(track.getDistance()).append("m,");
                                                        sb.append("  id:" + track.getTrid() + "   \n");
                                                    }
                                                    sb.deleteCharAt(sb.length() - 1); // 删除末尾的换行
                                                    Log.e("轨迹info", sb.toString());
                                                }
                                            }
                                        } else {
                                            // 轨迹点查询失败
                                            callback.onShibai("查询历史轨迹点失败,请重试." + historyTrackResponse.getErrorCode() + "." + historyTrackResponse.getErrorMsg());
                                        }

                                    }
                                });
                            } else {
                                // The terminal is created under Shuju.terminalName in this branch.
                                AddTerminalRequest atr = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(atr, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {

                                            Shuju.terminalId = addTerminalResponse.getTid();

                                            TrackTools.getGuijidianJs(jspagetrack, start, finalEndTime, finalTrackId1, Shuju.terminalId, callback);

                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else { //查询失败
                            // A lookup failure is reported as message then code.
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });

            }

        }
    }
    public interface GuijidianCallbackLoWai {
        void onOk(ArrayList<Point> zuobiaopoints, double distance);
        void onShibai(String message);
    }
    /**
     * Paged point or track query using the lowai counters and lists. Once a terminal id is known,
     * it sends the AMap request directly and returns. Otherwise it looks up the terminal by name,
     * creates it when missing, and retries through itself.
     */
    public static void getGuijidianLoWai(final int page,
                                         final long start,
                                         long end,
                                         long trid,//-1(或0)查询历史轨迹点，其他值查询该轨迹
                                         final long tidd,//终端id，为0时使用当前终端
                                         final GuijidianCallbackLoWai callback){
        // Name refresh first, because the lookup below uses Shuju.terminalName.
        setTname();
        // Creates the client when it does not exist yet.
        if(aMapTrackClient ==null){
        TrackTools.initTrack();
        }
        //查询时间跨度不能超过一天
        if(end -start>= 24*60*60*1000 || end <start){
            // Start 0 with end 90,000,000 is too long and becomes 86,340,000.
            end = start + 24*60*60*1000-1*60*1000;
        }
        // Clamped end captured by every listener below.
        final long finalEnd = end;

        if (trid==0){
            // 0 becomes -1, the point query.
            trid = -1;
        }
        if(trid == -1){//普通的点
        // Stores the page in the static counter that the handler reads and advances.
        TrackTools.lowaipagesandian = page;
            if(page == 1){
                // Page 1 starts with an empty accumulator.
                TrackTools.lowaisandianpoints.clear();
            }
            // Copy for the listeners' recursive calls.
            final long finalTrid = trid;
            // Known terminal id: direct history query.
            if(Shuju.terminalId != null && Shuju.terminalId>0){
                // tidd 0 falls back to Shuju.terminalId; the page comes from the static counter
                // set above.
                final HistoryTrackRequest historyTrackReq = new HistoryTrackRequest(Config.serviceId,
                        tidd == 0?Shuju.terminalId:tidd,
                        start, finalEnd, 0, 0, 100, 0, lowaipagesandian, pagenumber, "");
                aMapTrackClient.queryHistoryTrack(historyTrackReq, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            // Two-decimal floor of the km value, for example 5,678 m gives 5.67.
                            double distance =Math.floor(historyTrackResponse.getHistoryTrack().getDistance()/1000.0*100)/100.0;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            // Empty response: an empty result on page 1, otherwise the gathered
                            // points with this page's distance.
                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                if(TrackTools.lowaipagesandian == 1){
                                    callback.onOk(new ArrayList<com.amap.api.track.query.entity.Point>(), 0);
                                }else{
                                    callback.onOk(TrackTools.lowaisandianpoints, distance);
                                    TrackTools.lowaisandianpoints.clear();
                                }
                                // This return keeps the size check below from running on an empty
                                // or missing track.
                                return;
                            }
                            // Short page: everything gathered goes out and the list is cleared.
                            if(historyTrack.getPoints().size()<pagenumber){

                                TrackTools.lowaisandianpoints.addAll(historyTrack.getPoints());
                                callback.onOk(TrackTools.lowaisandianpoints,distance);
                                TrackTools.lowaisandianpoints.clear();
                            }else{
                                TrackTools.lowaisandianpoints.addAll(historyTrack.getPoints());
                                // Full page: advance the counter and fetch the next page.
                                TrackTools.lowaipagesandian = TrackTools.lowaipagesandian + 1;
                                // The next page passes Shuju.terminalId as tidd.
                                TrackTools.getGuijidianLoWai(TrackTools.lowaipagesandian,start,finalEnd,finalTrid,Shuju.terminalId,callback);
                            }
                        } else {
                            // Scan-limit error: deliver what was gathered with -5, then stop.
                            if (historyTrackResponse.getErrorCode() == 20200&& historyTrackResponse.getErrorMsg()!=null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                callback.onOk(TrackTools.lowaisandianpoints, -5.0);
                                TrackTools.lowaisandianpoints.clear();
                                if(Shuju.kaifa){
                                    ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                }
                                // Returns so the generic failure handling below does not also run.
                                return;
                            }
                            // Other errors clear the list before reporting.
                            TrackTools.lowaisandianpoints.clear();
                            callback.onShibai("查询历史轨迹点失败-请重试" + historyTrackResponse.getErrorCode() + "." + historyTrackResponse.getErrorMsg());
                            Log.e("查询历史轨迹点失败，", "" + historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }
                    }
                });
                // Done; the lookup below is only for calls made without a terminal id.
                return;
            }
            //在没有终端id的时候，先查询获取
            final long finalEnd1 = finalEnd;
            // Looks up the terminal by name; the history request is nested inside.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new
                    SimpleOnTrackListener(){
                        @Override
                        public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                            if (queryTerminalResponse.isSuccess()) {
                                if (queryTerminalResponse.isTerminalExist()) {
                                    long tid = queryTerminalResponse.getTid();
                                    // Stores the id so the next page uses the direct branch.
                                    Shuju.terminalId = tid;

                                    // A tidd of 0 uses the tid just returned.
                                    final HistoryTrackRequest historyTrackReq = new HistoryTrackRequest(Config.serviceId,
                                            tidd == 0?tid:tidd,
                                            start, finalEnd1, 0, 0, 100, 0, lowaipagesandian, pagenumber, "");
                                    aMapTrackClient.queryHistoryTrack(historyTrackReq, new SimpleOnTrackListener() {
                                        @Override
                                        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                            if (historyTrackResponse.isSuccess()) {
                                                HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                                // Same two-decimal floor as the direct branch.
                                                double distance =Math.floor(historyTrackResponse.getHistoryTrack().getDistance()/1000.0*100)/100.0;
                                                Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                                if (historyTrack == null || historyTrack.getCount() == 0) {
                                                    if(TrackTools.lowaipagesandian == 1){
                                                        callback.onOk(new ArrayList<com.amap.api.track.query.entity.Point>(), 0);
                                                    }else{
                                                        callback.onOk(TrackTools.lowaisandianpoints, distance);
                                                        TrackTools.lowaisandianpoints.clear();
                                                    }
                                                    return;
                                                }
                                                if(historyTrack.getPoints().size()<pagenumber){

                                                    TrackTools.lowaisandianpoints.addAll(historyTrack.getPoints());
                                                    callback.onOk(TrackTools.lowaisandianpoints,distance);
                                                    TrackTools.lowaisandianpoints.clear();
                                                }else{
                                                    TrackTools.lowaisandianpoints.addAll(historyTrack.getPoints());
                                                    TrackTools.lowaipagesandian = TrackTools.lowaipagesandian + 1;
                                                    // The next page now goes through the direct branch.
                                                    TrackTools.getGuijidianLoWai(TrackTools.lowaipagesandian,start,finalEnd1,finalTrid,Shuju.terminalId,callback);
                                                }
                                            } else {
                                                // Same scan-limit handling, with an early return.
                                                if (historyTrackResponse.getErrorCode() == 20200&& historyTrackResponse.getErrorMsg()!=null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                                    callback.onOk(TrackTools.lowaisandianpoints, -5.0);
                                                    TrackTools.lowaisandianpoints.clear();
                                                    if(Shuju.kaifa){
                                                        ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                                    }
                                                    return;
                                                }
                                                // A non-limit failure clears the points and reports
                                                // code and message.
                                                TrackTools.lowaisandianpoints.clear();
                                                callback.onShibai("查询历史轨迹点失败-请重试" + historyTrackResponse.getErrorCode() + historyTrackResponse.getErrorMsg());
                                                Log.e("查询历史轨迹点失败，", "" + historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                            }
                                        }
                                    });

                                } else {
                                    // A missing terminal is created and the current page is
                                    // retried.
                                    aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                        @Override
                                        public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                            if (addTerminalResponse.isSuccess()) {
                                                Shuju.terminalId = addTerminalResponse.getTid();
                                                TrackTools.getGuijidianLoWai(TrackTools.lowaipagesandian,start,finalEnd1,finalTrid,Shuju.terminalId,callback);
                                            } else {
                                                callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                            }
                                        }
                                    });
                                }
                            } else {//查询终端失败的时候
                                // A lookup failure reports message then code.
                                callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                            }
                        }
                    }
            );
        }else{
            //查询轨迹点
            if(trid == -2){
                // -2 maps to -1 for the track query.
                trid = -1;
            }
            // Stores the track page for the handler to advance.
            TrackTools.lowaipagetrack = page;
            // trid1 is the id after the -2 conversion, kept final for the listeners and the
            // recursive call.
            final long trid1 = trid;
            // Known terminal id: direct track query.
            if(Shuju.terminalId != null && Shuju.terminalId>0){
                // The last two arguments are the page and page size; the rest are fixed options.
                QueryTrackRequest request = new QueryTrackRequest(Config.serviceId,
                        Shuju.terminalId, trid, start, finalEnd,
                        0,0, 1, 0, 0, 500,
                        1, lowaipagetrack, pagenumber);
                aMapTrackClient.queryTerminalTrack(request, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            // havatrack starts true and turns false at the first track with
                            // points. True at the end selects the log line below.
                            boolean havatrack = true;
                            if (tracks != null && !tracks.isEmpty()) {
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        havatrack = false;
                                        TrackTools.lowaitrackpoints.addAll(points);
                                        // A short track ends the query with its distance in km,
                                        // not rounded.
                                        if(points.size()<pagenumber){
                                            callback.onOk(TrackTools.lowaitrackpoints,track.getDistance()/1000.0);
                                            TrackTools.lowaitrackpoints.clear();
                                        }else{
                                            // A full track page advances the counter and recurses.
                                            TrackTools.lowaipagetrack = TrackTools.lowaipagetrack + 1;
                                            TrackTools.getGuijidianLoWai(TrackTools.lowaipagetrack,start, finalEnd, trid1,Shuju.terminalId,callback);
                                        }
                                    }
                                }
                                if(havatrack){
                                    Log.e("轨迹","所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                }else{
                                    StringBuilder sb1 = new StringBuilder();
                                    sb1.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        sb1.append(track.getDistance()).append("m,").append("  id:"+track.getTrid()+"   ");
                                        sb1.append("\n");
                                    }
                                    // Removes the trailing newline before logging.
                                    sb1.deleteCharAt(sb1.length()-1);
                                    Log.e("轨迹info", sb1.toString());
                                }
                            } else {
                                // No tracks: page 1 gives an empty list and 0; later pages give
                                // the gathered points and -1.
                                if(TrackTools.lowaipagetrack == 1){
                                    callback.onOk(new ArrayList<Point>(),0);
                                }else{
                                    callback.onOk(TrackTools.lowaitrackpoints,-1);
                                    TrackTools.lowaitrackpoints.clear();
                                }
                            }
                        } else {
                            // This failure message carries only the code, while the lookup branch
                            // below also appends the message.
                            callback.onShibai("查询历史轨迹点失败-请重试"+queryTrackResponse.getErrorCode() + ".");
                        }
                    }
                });
                // Done; the lookup below is only for calls made without a terminal id.
                return;
            }
            //在没有终端id的时候，先查询获取
            final long finalEnd2 = finalEnd;
            // Looks up the terminal, then sends the track query from inside the callback.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new
                    SimpleOnTrackListener() {
                        @Override
                        public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                            if (queryTerminalResponse.isSuccess()) {
                                if (queryTerminalResponse.isTerminalExist()) {
                                    long tid = queryTerminalResponse.getTid();
                                    Shuju.terminalId = tid;
                                    // Uses the tid just found and the static track page.
                                    QueryTrackRequest request = new QueryTrackRequest(Config.serviceId,
                                            tid, trid1, start, finalEnd2,
                                            0,0, 1, 0, 0, 500,
                                            1, lowaipagetrack, pagenumber);
                                    aMapTrackClient.queryTerminalTrack(request, new SimpleOnTrackListener() {
                                        @Override
                                        public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                            if (queryTrackResponse.isSuccess()) {
                                                List<Track> tracks = queryTrackResponse.getTracks();
                                                boolean havatrack = true;
                                                if (tracks != null && !tracks.isEmpty()) {
                                                    for (Track track : tracks) {
                                                        List<Point> points = track.getPoints();
                                                        if (points != null && points.size() > 0) {
                                                            havatrack = false;
                                                            TrackTools.lowaitrackpoints.addAll(points);
                                                            if(points.size()<pagenumber){
                                                                callback.onOk(TrackTools.lowaitrackpoints,track.getDistance()/1000.0);
                                                                TrackTools.lowaitrackpoints.clear();
                                                            }else{
                                                                TrackTools.lowaipagetrack = TrackTools.lowaipagetrack + 1;
                                                                TrackTools.getGuijidianLoWai(TrackTools.lowaipagetrack,start, finalEnd2, trid1,Shuju.terminalId,callback);
                                                            }
                                                        }
                                                    }
                                                    if(havatrack){
                                                        Log.e("轨迹","所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                    }else{
                                                        StringBuilder sb1 = new StringBuilder();
                                                        sb1.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                        for (Track track : tracks) {
                                                            sb1.append(track.getDistance()).append("m,").append("  id:"+track.getTrid()+"   ");
                                                            sb1.append("\n");
                                                        }
                                                        sb1.deleteCharAt(sb1.length()-1);
                                                        Log.e("轨迹info", sb1.toString());
                                                    }
                                                } else {
                                                    if(TrackTools.lowaipagetrack == 1){
                                                        callback.onOk(new ArrayList<Point>(),0);
                                                    }else{
                                                        callback.onOk(TrackTools.lowaitrackpoints,-1);
                                                        TrackTools.lowaitrackpoints.clear();
                                                    }
                                                }
                                            } else {
                                                // Failure with code and message.
                                                callback.onShibai("查询历史轨迹点失败-请重试"+queryTrackResponse.getErrorCode() + "."+queryTrackResponse.getErrorMsg()+ ".");
                                            }
                                        }
                                    });
                                } else {
                                    // Creates the missing terminal, then retries the current track
                                    // page.
                                    aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                        @Override
                                        public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                            if (addTerminalResponse.isSuccess()) {
                                                Shuju.terminalId = addTerminalResponse.getTid();
                                                TrackTools.getGuijidianLoWai(TrackTools.lowaipagetrack,start,finalEnd2,trid1,Shuju.terminalId,callback);
                                            } else {
                                                callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                            }
                                        }
                                    });
                                }
                            } else {//查询终端失败的时候
                                // A lookup failure reports message then code.
                                callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                            }
                        }
                    }

            );

        }

    }

    public interface GuijidianCallbackWai {
        void onOk(ArrayList<Point> pintList, double distance);
        void onShibai(String msg);
    }
    /**
     * Paged point or track query for the wai family. Its structure matches getGuijidianLoWai, but
     * it uses waipagesandian, waipagetrack, waisandianpoints and waitrackpoints.
     */
    public static void getGuijidianWai(int page, long startTime, long endTime, long tid, long terminalId, GuijidianCallbackWai lcallback) {
        //高德鹰眼设置
        setTname();
        // The client is created on first use.
        if (aMapTrackClient == null) {
            initTrack();}

        // Start 10,000 with end 5,000 is backward, so the end becomes 86,350,000.
        if (endTime - startTime >= 24 * 60 * 60 * 1000||endTime < startTime) {
            endTime = startTime + 24 * 60 * 60 * 1000 - 1*60 * 1000;}

        // 0 selects the point query as -1.
        if (tid == 0) {tid = -1;}

        if (tid == -1) {
            // Stores the page for the handler to read and advance.
            waipagesandian = page;
            // Only page 1 empties the accumulator.
            if (page == 1) {waisandianpoints.clear();}


            // Missing terminal id: look it up by name first.
            if (Shuju.terminalId == null || Shuju.terminalId <= 0) {
                //获取高德terminalId
                 QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                // Copies for the lookup listener and the recursive calls.
                long finalTerminalEndTime = endTime;
                long finalTerminalTid = tid;
                aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                // 当前终端已经创建过，直接使用查询到的terminal id
                                long terminalid =  queryTerminalResponse.getTid();
                                // Saved globally so later pages go direct.
                                Shuju.terminalId = terminalid;

                                //根据tid获取轨迹点
                                    HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(
                                            Config.serviceId,
                                            terminalId==0?terminalid:terminalId,
                                            startTime,
                                            finalTerminalEndTime,
                                            0,
                                            0,
                                            100,
                                            0,
                                            waipagesandian,
                                            pagenumber,"");
                                    // The history query runs inside the lookup callback.
                                    aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                        @Override
                                        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                            if (historyTrackResponse.isSuccess()) {
                                                HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                                //计算里程数保留两位（米→公里）
                                                double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance()  / 1000.0 * 100) / 100;
                                                // Logs the raw metre figure before rounding.
                                                Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                                                // Empty response: page 1 gets an empty list and 0,
                                                // later pages get the gathered points.
                                                if (historyTrack == null||historyTrack.getCount() == 0) {
                                                    if (waipagesandian==1){
                                                        lcallback.onOk(new ArrayList<>(),0);
                                                    }else {
                                                        lcallback.onOk(waisandianpoints, distance);
                                                        waisandianpoints.clear();
                                                    }

                                                    // Stops before the size checks below.
                                                    return;
                                                } else if (historyTrack.getPoints().size() < pagenumber) {
                                                    //返回的轨迹点数量小于每页
                                                    waisandianpoints.addAll(historyTrack.getPoints());
                                                    // The static list goes to the callback and is
                                                    // cleared right after.
                                                    lcallback.onOk(waisandianpoints, distance);
                                                    waisandianpoints.clear();
                                                } else {
                                                    // A full page appends and requests the next page.
                                                    waisandianpoints.addAll(historyTrack.getPoints());
                                                    waipagesandian++;
                                                    // The next page passes Shuju.terminalId as
                                                    // terminalId.
                                                    getGuijidianWai(waipagesandian, startTime, finalTerminalEndTime, finalTerminalTid, Shuju.terminalId, lcallback);
                                                }

                                            } else {
                                                // The scan-limit error delivers the partial list
                                                // with -5.
                                                if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                                    //当前订单打点数量超过最大限制,超出部分无法查询无法记录
                                                    lcallback.onOk(waisandianpoints, -5);
                                                    waisandianpoints.clear();
                                                    if (Shuju.kaifa) {
                                                        ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                                    }
                                                } else {
                                                    // Other errors clear the list and report the code
                                                    // only.
                                                    waisandianpoints.clear();
                                                    lcallback.onShibai("查询历史轨迹点失败-请重试" + historyTrackResponse.getErrorCode() + ",");
                                                    Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                                }
                                            }
                                        }
                                    });


                            } else {
                                //当前终端未创建，则创建一个
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                // Creates the terminal under Shuju.terminalName when the lookup
                                // found none.
                                aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            //初次创建terminal，直接获取terminal id，在查询轨迹就无需再查询一次terminal id了
                                            Shuju.terminalId  = addTerminalResponse.getTid();
                                            getGuijidianWai(waipagesandian, startTime, finalTerminalEndTime, finalTerminalTid, Shuju.terminalId, lcallback);
                                        } else {
                                            lcallback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            // A lookup failure reports message then code.
                            lcallback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            } else {

                //根据tid查询轨迹点
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(
                        Config.serviceId,
                        terminalId==0?Shuju.terminalId:terminalId,
                        startTime,
                        endTime,
                        0,
                        0,
                        100,
                        0,
                        waipagesandian,
                        pagenumber,"");
                // Copies for the direct branch's recursive call.
                long finalEndTime = endTime;
                long finalTid = tid;
                // The history query for a known terminal id.
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            //计算里程数保留两位（米→公里）
                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance()  / 1000.0 * 100) / 100;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            // Empty page handling as in the lookup branch.
                            if (historyTrack == null ||historyTrack.getCount() == 0) {
                                if (waipagesandian==1){
                                    lcallback.onOk(new ArrayList<>(),0);
                                }else {
                                    lcallback.onOk(waisandianpoints, distance);
                                    waisandianpoints.clear();
                                }


                                // Ends this response before the size checks.
                                return;
                            } else if (historyTrack.getPoints().size() < pagenumber) {
                                //返回的轨迹点数量小于每页
                                waisandianpoints.addAll(historyTrack.getPoints());
                                // Short page: deliver and clear.
                                lcallback.onOk(waisandianpoints, distance);
                                waisandianpoints.clear();
                            } else {
                                // Full page: accumulate, advance, recurse.
                                waisandianpoints.addAll(historyTrack.getPoints());
                                waipagesandian++;
                                getGuijidianWai(waipagesandian, startTime, finalEndTime, finalTid, Shuju.terminalId, lcallback);
                            }

                        } else {
                            // Scan limit gives the partial result with -5.
                            if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                //当前订单打点数量超过最大限制,超出部分无法查询无法记录
                                lcallback.onOk(waisandianpoints, -5);
                                waisandianpoints.clear();
                                if (Shuju.kaifa) {
                                    ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                }
                            } else {
                                // Other failures clear and report the code.
                                waisandianpoints.clear();
                                lcallback.onShibai("查询历史轨迹点失败-请重试-" + historyTrackResponse.getErrorCode());
                                Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                            }
                        }
                    }
                });
            }
        } else {
            //查询轨迹-----------------------------------------------------------------------------------------------------
            if (tid == -2) {
                // -2 maps to -1 for the track query.
                tid = -1;
            }

            // The track page counter comes from the page argument.
            waipagetrack = page;
            // Missing terminal id: look it up first.
            if (Shuju.terminalId  == null || Shuju.terminalId  <= 0) {
                //获取高德terminalId
                final QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                // Copies for the lookup listener.
                long finalEndTime1 = endTime;
                long finalTid1 = tid;
                aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                // 当前终端已经创建过，直接使用查询到的terminal id
                                long terminalid =  queryTerminalResponse.getTid();
                                // Stores the found id globally.
                                Shuju.terminalId = terminalid;
                                        //查询轨迹----------

                                        QueryTrackRequest queryTrackRequest = new QueryTrackRequest(
                                                Config.serviceId,
                                                terminalid,
                                                finalTid1,
                                                startTime,
                                                finalEndTime1,
                                                0,
                                                0,
                                                1,
                                                0,
                                                0,
                                                500,
                                                1,
                                                waipagetrack,
                                                pagenumber);
                                        // Track query built from the found id and the static track
                                        // page.
                                        aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                            @Override
                                            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                                                if (queryTrackResponse.isSuccess()) {
                                                    List<com.amap.api.track.query.entity.Track> tracks = queryTrackResponse.getTracks();
                                                    // No tracks: page 1 gives an empty list and 0, later
                                                    // pages give the gathered points and -1.
                                                    if (tracks == null || tracks.isEmpty()) {

                                                        if (waipagetrack==1){
                                                            lcallback.onOk(new ArrayList<>(),0);
                                                        }else {
                                                            lcallback.onOk(waitrackpoints, -1);
                                                            waitrackpoints.clear();
                                                        }

                                                    } else {
                                                                // guangbiao stays true only if no track had points.
                                                                boolean guangbiao = true;
                                                                for (com.amap.api.track.query.entity.Track track : tracks) {

                                                                    List< Point > point =track.getPoints();
                                                                    // Tracks with points are appended to waitrackpoints.
                                                                    if (point != null&&point.size()>0) {
                                                                        guangbiao = false;

                                                                        waitrackpoints.addAll(point);

                                                                        // A short track ends the query with its distance in
                                                                        // km.
                                                                        if (point.size() < pagenumber) {
                                                                            lcallback.onOk(waitrackpoints, track.getDistance()/1000.0);
                                                                            waitrackpoints.clear();
                                                                        } else {
                                                                            // A full track page advances the counter and
                                                                            // recurses.
                                                                            waipagetrack++;
                                                                            getGuijidianWai(waipagetrack, startTime, finalEndTime1, finalTid1, Shuju.terminalId, lcallback);
                                                                        }

                                                                    }
                                                                }

                                                                // Every track was empty: only a log line.
                                                                if (guangbiao) {
                                                                    //专用于调试
                                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");

                                                                } else {
                                                                    StringBuilder sb = new StringBuilder();
                                                                    sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");

                                                                    //专用于调试
                                                                    for (com.amap.api.track.query.entity.Track track : tracks) {
                                                                        sb.append(track.getDistance()).append("m,");
                                                                        sb.append("  id:" + track.getTrid() + "   \n");
                                                                    }

                                                                    // Drops the trailing newline of the summary.
                                                                    sb.deleteCharAt(sb.length() - 1);
                                                                    Log.e("轨迹info", sb.toString());

                                                                }
                                                        }

                                                } else {
                                                    // A track-query failure reports the code only.
                                                    lcallback.onShibai("查询历史轨迹点失败-请重试-" + queryTrackResponse.getErrorCode() + ".");
                                                }
                                            }
                                        });

                            } else {

                                //当前终端未创建，则创建一个
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                // Creates the missing terminal and retries the current track page.
                                aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            //初次创建terminal，直接获取terminal id，在查询轨迹就无需再查询一次terminal id了
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianWai(waipagetrack, startTime, finalEndTime1, finalTid1, Shuju.terminalId, lcallback);
                                        } else {
                                            lcallback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            // A lookup failure reports message then code.
                            lcallback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            } else {

                // terminalId已有，直接使用
                //查询轨迹----------
                long finalEndTime2 = endTime;
                // Copy of the converted track id for the recursive call.
                long finalTid2 = tid;
                // Direct track query for a known terminal id.
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(
                        Config.serviceId,
                        Shuju.terminalId,
                        tid,
                        startTime,
                        endTime,
                        0,
                        0,
                        1,
                        0,
                        0,
                        500,
                        1,
                        waipagetrack,
                        pagenumber
                );
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<com.amap.api.track.query.entity.Track> tracks = queryTrackResponse.getTracks();
                            // End-of-data handling as in the lookup branch.
                            if (tracks == null || tracks.isEmpty()) {

                                if (waipagetrack==1){
                                    lcallback.onOk(new ArrayList<>(),0);
                                }else {
                                    lcallback.onOk(waitrackpoints, -1);
                                    waitrackpoints.clear();
                                }
                            } else {
                                        // Marks whether any track carried points.
                                        boolean guangbiao = true;
                                        for (com.amap.api.track.query.entity.Track track : tracks) {

                                            List<Point> point = track.getPoints();

                                            if (point != null&&point.size()>0) {
                                                guangbiao = false;

                                                waitrackpoints.addAll(point);

                                                // A short track ends the query.
                                                if (point.size() < pagenumber) {
                                                    lcallback.onOk(waitrackpoints, track.getDistance()/1000.0);
                                                    waitrackpoints.clear();
                                                } else {
                                                    // A full track page recurses with the next page.
                                                    waipagetrack++;
                                                    getGuijidianWai(waipagetrack, startTime, finalEndTime2, finalTid2, Shuju.terminalId, lcallback);
                                                }

                                            }

                                        }


                                        // Logged when no track had points.
                                        if (guangbiao) {
                                            //专用于调试
                                            Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");

                                        } else {
                                            StringBuilder sb = new StringBuilder();
                                            sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");

                                            //专用于调试
                                            for (com.amap.api.track.query.entity.Track track : tracks) {
                                                sb.append(track.getDistance()).append("m,");
                                                sb.append("  id:" + track.getTrid() + "   \n");
                                            }

                                            sb.deleteCharAt(sb.length() - 1);
                                            Log.e("轨迹info", sb.toString());
                                        }
                            }
                        } else {
                            // Failure message with the code only.
                            lcallback.onShibai("查询历史轨迹点失败-请重试." + queryTrackResponse.getErrorCode());
                        }
                    }
                });
            }
        }
    }

    public interface GuijidianCallbackWai1 {
        /**
         * 成功获取轨迹点
         *
         * @param guijidians 轨迹点
         * @param distance   行驶距离
         */
        void onOk(ArrayList<Point> guijidians, double distance);

        /**
         * 获取失败执行
         *
         * @param msg 错误信息
         */
        void onShibai(String msg);
    }

    /**
     * pagesandian is the 1-based page to fetch. trackid 0 or -1 selects the point query, -2
     * selects the track query with trackid -1, and any other value queries that track. terminalId 0
     * means use Shuju.terminalId, and only the point query reads it.
     */
    public static void getGuijidianWai1(int pagesandian, long start, long end, long trackid, long terminalId,
                                        GuijidianCallbackWai1 callback) {

        // Name refresh first, because lookups and creation below use it.
        setTname();

        // Creates the client lazily.
        if (aMapTrackClient == null) {
            initTrack();
        }
        // The empty if keeps a valid window as it is. Everything else is clamped: start 0 and end
        // -5 give end 86,340,000.
        if ((end - start) < 24 * 60 * 60 * 1000 && end >= start) {
        } else {
            end = start + 24 * 60 * 60 * 1000 - 60 * 1000;
        }
        // 0 is sent down the point branch as -1.
        if (trackid == 0) {
            trackid = -1;
        }

        //----------------------------------------------------------------------------------------------查轨迹点
        if (trackid == -1) {
            // Stores the page for the handler.
            waipagesandian1 = pagesandian;
            if (pagesandian == 1) {
                // A fresh list on page 1 only.
                waisandianpoints1.clear();
            }
            //如果terminal存在则直接查询轨迹点
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                // terminalId 0 falls back to Shuju.terminalId; the page comes from the static
                // counter.
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, (terminalId == 0 ? Shuju.terminalId : terminalId), start, end, 0, 0, 100, 0, waipagesandian1, pagenumber, "");
                // Copies for the recursive next-page call.
                long finalEnd = end;
                long finalTrackid = trackid;
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            // km floored to two decimals: 3,210 m gives 3.21.
                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000.0 * 100) / 100;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            // The empty-page handling below sends 0f, which widens to the double
                            // 0.0.
                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                if (waipagesandian1 == 1) {
                                    //情况1:第一页就没有
                                    callback.onOk(new ArrayList<>(), 0f);
                                } else {
                                    callback.onOk(waisandianpoints1, distance);//情况2:之前有轨迹点并查询到,这次没有点
                                    waisandianpoints1.clear();
                                }
                                return;
                            }
                            //成功查询到
                            if (historyTrack.getPoints().size() < pagenumber) {
                                //情况3:该页点不够一页.
                                waisandianpoints1.addAll(historyTrack.getPoints());

                                // The static list reaches the caller and is emptied right after.
                                callback.onOk(waisandianpoints1, distance);
                                waisandianpoints1.clear();
                            } else {
                                //情况4:查到一页数据
                                waisandianpoints1.addAll(historyTrack.getPoints());
                                // Raises the static page before the next call.
                                waipagesandian1++;
                                // Later pages pass Shuju.terminalId as terminalId, not the terminalId this
                                // call was given.
                                getGuijidianWai1(waipagesandian1, start, finalEnd, finalTrackid, Shuju.terminalId, callback);
                            }
                        } else if (historyTrackResponse.getErrorCode() == 20200 && (historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT"))) {
                            //超出打点限制,获取之前已获取到的打点信息,并且提示
                            callback.onOk(waisandianpoints1, -5);
                            // The partial list went out with -5 and is cleared now.
                            waisandianpoints1.clear();
                            if (Shuju.kaifa) {
                                ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                            }

                        } else {
                            // Non-limit errors clear the points and report the code.
                            waisandianpoints1.clear();
                            callback.onShibai("查询历史轨迹点失败." + "请重试." + historyTrackResponse.getErrorCode() + ".");
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }

                    }

                });

            } else {
                //没查询到终端
                long finalTrackid1 = trackid;
                long finalEnd1 = end;
                // No terminal id: look up by name, then run the same history query inside the
                // callback.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                //已经创建了该设备，查询该终端轨迹点
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                // Built with the id just found, unless a non-zero terminalId was
                                // given.
                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, (terminalId == 0 ? Shuju.terminalId : terminalId), start, finalEnd1, 0, 0, 100, 0, waipagesandian1, pagenumber, "");

                                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                                        if (historyTrackResponse.isSuccess()) {
                                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000.0 * 100) / 100;
                                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                                if (waipagesandian1 == 1) {
                                                    //情况1:第一页就没有
                                                    callback.onOk(new ArrayList<>(), 0f);
                                                } else {
                                                    callback.onOk(waisandianpoints1, distance);//情况2:之前有轨迹点并查询到,这次没有点
                                                    waisandianpoints1.clear();
                                                }
                                                return;
                                            }
                                            //成功查询到
                                            if (historyTrack.getPoints().size() < pagenumber) {
                                                //情况3:该页点不够一页
                                                waisandianpoints1.addAll(historyTrack.getPoints());

                                                callback.onOk(waisandianpoints1, distance);
                                                waisandianpoints1.clear();
                                            } else {
                                                //情况4:查到一页数据
                                                waisandianpoints1.addAll(historyTrack.getPoints());
                                                waipagesandian1++;
                                                // The next page now takes the direct branch.
                                                getGuijidianWai1(waipagesandian1, start, finalEnd1, finalTrackid1, Shuju.terminalId, callback);
                                            }
                                        } else if (historyTrackResponse.getErrorCode() == 20200 && (historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT"))) {
                                            //超出打点限制,获取之前已获取到的打点信息,并且提示
                                            callback.onOk(waisandianpoints1, -5);
                                            waisandianpoints1.clear();
                                            if (Shuju.kaifa) {
                                                ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                            }
                                        } else {
                                            waisandianpoints1.clear();
                                            callback.onShibai("查询历史轨迹点失败-" + "请重试." + historyTrackResponse.getErrorCode() + ".");
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        }

                                    }

                                });
                            } else {
                                //如果没有该终端，则创建
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                // Creates the terminal when the lookup found none.
                                aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            //成功创建终端
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // Retries the current page once the terminal exists.
                                            getGuijidianWai1(waipagesandian1, start, finalEnd1, finalTrackid1, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal" + "高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }

                                    }
                                });
                            }

                        } else {
                            // A lookup failure reports message then code.
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }

                });
            }


        }
        //----------------------------------------------------------------------------------------------查轨迹

        else {
            //查轨迹
            if (trackid == -2) {
                // -2 maps to -1 for the track query.
                trackid = -1;
            }
            // Track page counter from the page argument.
            waipagetrack1 = pagesandian;
            // The track query always uses Shuju.terminalId. terminalId does not affect it.
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                // Page and page size are the last two arguments; the rest are fixed options.
                QueryTrackRequest queryGuijidianRequest = new QueryTrackRequest(
                        Config.serviceId, Shuju.terminalId, trackid, start, end,
                        0, 0, 1,
                        0, 0,
                        500, 1, waipagetrack1, pagenumber
                );
                // Copies for the listener's recursive call.
                long finalTrackid2 = trackid;
                long finalEnd2 = end;

                aMapTrackClient.queryTerminalTrack(queryGuijidianRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            // Tracks are scanned one by one, and the ones without points are
                            // passed over.
                            if (tracks != null && !tracks.isEmpty()) {
                                //成功获取到轨迹
                                boolean waiguiguijidian = true;//判断所有的轨迹是无轨迹点,则不成功,打印日志
                                for (Track track : tracks) {
                                    List<Point> caiyangbin = track.getPoints();
                                    if (caiyangbin != null && caiyangbin.size() > 0) {
                                        waiguiguijidian = false;
                                        waitrackpoints1.addAll(caiyangbin);
                                        // A short track ends the query with its distance in km,
                                        // not rounded.
                                        if (caiyangbin.size() < pagenumber) {
                                            callback.onOk(waitrackpoints1, track.getDistance() / 1000.0);
                                            waitrackpoints1.clear();//清空集合
                                        } else {
                                            // A full track page advances the counter and recurses.
                                            waipagetrack1++;
                                            getGuijidianWai1(waipagetrack1, start, finalEnd2, finalTrackid2, Shuju.terminalId, callback);
                                        }
                                    }
                                }
                                // True only when every track lacked points; only a log line
                                // follows.
                                if (waiguiguijidian) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("共查询到");
                                    stringBuilder.append(tracks.size());
                                    stringBuilder.append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        stringBuilder.append(track.getDistance());
                                        stringBuilder.append("m,");
                                        stringBuilder.append("  id:" + track.getTrid() + "   " + "\n");
                                    }
                                    // Removes the final newline before logging.
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    Log.e("轨迹info", stringBuilder.toString());
                                }
                            } else {
                                // Page 1 without tracks gets an empty list and 0f; later pages get
                                // the gathered points and -1.
                                if (waipagetrack1 == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0f);

                                } else {
                                    callback.onOk(waitrackpoints1, -1);
                                    waitrackpoints1.clear();
                                }

                            }

                        } else {
                            // A track failure reports the code only.
                            callback.onShibai("查询历史轨迹失败,请重试" + queryTrackResponse.getErrorCode() + ".");
                        }

                    }

                });

            } else {
                //如果无终端,则查询或创建终端
                long finalTrackid3 = trackid;
                long finalEnd3 = end;
                // Missing terminal id: look it up, create it if absent, then query tracks.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                //已经创建了该设备，查询轨迹
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                // Uses the id just stored and the static track page.
                                QueryTrackRequest queryGuijidianRequest = new QueryTrackRequest(
                                        Config.serviceId, Shuju.terminalId, finalTrackid3, start, finalEnd3,
                                        0, 0, 1,
                                        0, 0,
                                        500, 1, waipagetrack1, pagenumber
                                );
                                aMapTrackClient.queryTerminalTrack(queryGuijidianRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                //成功获取到轨迹
                                                boolean waiguiguijidian = true;//判断所有的轨迹是无轨迹点,则不成功,打印日志
                                                for (Track track : tracks) {
                                                    List<Point> caiyangbin = track.getPoints();
                                                    if (caiyangbin != null && caiyangbin.size() > 0) {
                                                        waiguiguijidian = false;
                                                        waitrackpoints1.addAll(caiyangbin);
                                                        if (caiyangbin.size() < pagenumber) {
                                                            callback.onOk(waitrackpoints1, track.getDistance() / 1000.0);
                                                            waitrackpoints1.clear();//清空集合
                                                        } else {
                                                            waipagetrack1++;
                                                            getGuijidianWai1(waipagetrack1, start, finalEnd3, finalTrackid3, Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }
                                                if (waiguiguijidian) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    stringBuilder.append("共查询到");
                                                    stringBuilder.append(tracks.size());
                                                    stringBuilder.append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        stringBuilder.append(track.getDistance());
                                                        stringBuilder.append("m,");
                                                        stringBuilder.append("  id:" + track.getTrid() + "   " + "\n");
                                                    }
                                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                                    Log.e("轨迹info", stringBuilder.toString());
                                                }
                                            } else {
                                                if (waipagetrack1 == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0f);

                                                } else {
                                                    callback.onOk(waitrackpoints1, -1);
                                                    waitrackpoints1.clear();
                                                }

                                            }

                                        } else {
                                            callback.onShibai("查询历史轨迹点失败." + "请重试." + queryTrackResponse.getErrorCode() + ",");

                                        }

                                    }
                                });
                            } else {
                                // Creates the terminal under Shuju.terminalName.
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            //成功创建终端
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // Retries the current track page after creation.
                                            getGuijidianWai1(waipagetrack1, start, finalEnd3, finalTrackid3, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal" + "高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            // A lookup failure reports message then code.
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            }

        }
    }

    public interface GuijidianCallbackXsWai{
        void onOk(ArrayList<Point> points,double 行驶路程);
        void onShibai(String message);
    }
    /*** 实时行驶过程中查询历史轨迹点或轨迹 ***/
    public static void getGuijidianXsWai(int pageindex, long 起始时间ms, long 结束时间ms, long 类型, long terminalId, GuijidianCallbackXsWai callbackXsWai){
        setTname();//设置轨迹名称
        if (TrackTools.aMapTrackClient==null) TrackTools.initTrack();//初始化轨迹客户端
        if(结束时间ms-起始时间ms>=24*60*60*1000 || 结束时间ms<起始时间ms) 结束时间ms=起始时间ms+24*60*60*1000-1*60*1000;//限制最大24小时,判断时间是否有误
        if (类型 == 0) 类型=-1;//为0时将其设为-1(保证轨迹请求到数据)
        if (类型 == -1) {//服务类型为-1,查历史轨迹点
            // Stores pageindex in the static counter that the handler reads and advances.
            xswaipagesandian =pageindex;
            // Page 1 empties the accumulator first.
            if(pageindex==1) xswaisandianpoints.clear();
            // Copies for the listeners and the next-page calls.
            long finalEnd = 结束时间ms;
            long finalTrid = 类型;
            if (Shuju.terminalId == null || Shuju.terminalId<=0) {//如果terminal为空进行获取
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                            @Override
                            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                                if (queryTerminalResponse.isSuccess()) {
                                    if (queryTerminalResponse.isTerminalExist()) {
                                        long tid = queryTerminalResponse.getTid();
                                        Shuju.terminalId = tid;
                                        // A terminalId of 0 uses the tid just found.
                                        HistoryTrackRequest request = new HistoryTrackRequest(Config.serviceId, terminalId == 0 ? tid : terminalId, 起始时间ms, finalEnd, 0, 0, 100, 0, xswaipagesandian, pagenumber, "");
                                        aMapTrackClient.queryHistoryTrack(request, new SimpleOnTrackListener() {
                                            @Override
                                            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                                if (historyTrackResponse.isSuccess()) {
                                                    HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                                    double distance=0;
                                                    // Two-decimal floor: 4,444 m gives 4.44.
                                                    distance=(Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000.0 * 100) / 100.0);
                                                    Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                                    // Empty response: a new empty list on page 1,
                                                    // otherwise the gathered points with this page's
                                                    // distance.
                                                    if (historyTrack == null || historyTrack.getCount() == 0) {//轨迹点为空
                                                        if(xswaipagesandian==1){//首页未回来为空
                                                            ArrayList<Point> points=new ArrayList<>();
                                                            callbackXsWai.onOk(points,0);
                                                        }else{
                                                            // points is the static list itself, not a copy, so
                                                            // clearing it after onOk empties what the receiver
                                                            // was given.
                                                            ArrayList<Point> points=xswaisandianpoints;
                                                            callbackXsWai.onOk(points,distance);
                                                            xswaisandianpoints.clear();
                                                        }
                                                    } else if (historyTrack.getPoints().size()<pagenumber) {
                                                        // The short page is the last one: append, deliver,
                                                        // clear.
                                                        xswaisandianpoints.addAll(historyTrack.getPoints());
                                                        ArrayList<Point> points=xswaisandianpoints;
                                                        callbackXsWai.onOk(points,distance);
                                                        xswaisandianpoints.clear();
                                                    } else {//继续查分页
                                                        //更新页号
                                                        xswaisandianpoints.addAll(historyTrack.getPoints());
                                                        // A full page raises the counter before the
                                                        // recursive call.
                                                        xswaipagesandian++;
                                                        // The next page passes Shuju.terminalId, so it takes
                                                        // the direct branch.
                                                        getGuijidianXsWai(xswaipagesandian, 起始时间ms, finalEnd, finalTrid, Shuju.terminalId, callbackXsWai);
                                                    }
                                                } else if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                                    // The scan-limit error delivers what was gathered,
                                                    // with -5.
                                                    ArrayList<Point> points=xswaisandianpoints;
                                                    callbackXsWai.onOk(points,-5);//打点数量超限时，需要特殊处理一下
                                                    xswaisandianpoints.clear();
                                                    if (Shuju.kaifa) ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                                } else {//轨迹点查询失败
                                                    // Other errors clear the points and report the code.
                                                    xswaisandianpoints.clear();
                                                    callbackXsWai.onShibai("查询历史轨迹失败.请重试."+historyTrackResponse.getErrorCode());
                                                    Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                                }
                                            }

                                        });

                                    } else {
                                        // Creates the terminal when none exists under the current
                                        // name.
                                        aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName,
                                                Config.serviceId), new SimpleOnTrackListener() {
                                            @Override
                                            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                                if (addTerminalResponse.isSuccess()) {
                                                    Shuju.terminalId = addTerminalResponse.getTid();
                                                    // Retries the same page after creation.
                                                    getGuijidianXsWai(xswaipagesandian, 起始时间ms, finalEnd, finalTrid, Shuju.terminalId,callbackXsWai);
                                                } else {
                                                    callbackXsWai.onShibai("Terminal高德服务提示:"+addTerminalResponse.getErrorCode()+addTerminalResponse.getErrorMsg());
                                                }
                                            }

                                        });
                                    }
                                } else {
                                    // A lookup failure reports message then code.
                                    callbackXsWai.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                                }
                            }

                        });
                    } else {//如果terminal已获取查询历史轨迹点
                        // Known terminal id: query directly, with terminalId 0 falling back to
                        // Shuju.terminalId.
                        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId == 0 ? Shuju.terminalId : terminalId, 起始时间ms, finalEnd, 0, 0, 100, 0, xswaipagesandian, pagenumber, "");
                        aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                            @Override
                            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                if (historyTrackResponse.isSuccess()) {
                                    HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                    double distance=0;
                                    // Same two-decimal km figure as the lookup branch.
                                    distance=(Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000.0 * 100) / 100.0);
                                    Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                    if (historyTrack == null || historyTrack.getCount() == 0) {//轨迹点为空
                                        if(xswaipagesandian==1){//首页未回来为空
                                            ArrayList<Point> points=new ArrayList<>();
                                            callbackXsWai.onOk(points,0);
                                        }else{
                                            ArrayList<Point> points=xswaisandianpoints;
                                            callbackXsWai.onOk(points,distance);
                                            xswaisandianpoints.clear();//当后面页为空，前面已经有页，需要回调成功
                                        }
                                    } else if (historyTrack.getPoints().size()<pagenumber) {
                                        xswaisandianpoints.addAll(historyTrack.getPoints());
                                        ArrayList<Point> points=xswaisandianpoints;
                                        callbackXsWai.onOk(points,distance);
                                        xswaisandianpoints.clear();
                                    } else {//继续查分页
                                        //更新页号
                                        xswaisandianpoints.addAll(historyTrack.getPoints());
                                        xswaipagesandian++;
                                        // Requests the next page with the clamped end.
                                        getGuijidianXsWai(xswaipagesandian, 起始时间ms, finalEnd, finalTrid, Shuju.terminalId, callbackXsWai);
                                    }
                                } else if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                    ArrayList<Point> points=xswaisandianpoints;
                                    callbackXsWai.onOk(points,-5);//打点数量超限时，需要特殊处理一下
                                    xswaisandianpoints.clear();
                                    // Toast only when Shuju.kaifa is set.
                                    if (Shuju.kaifa) ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                } else {//轨迹点查询失败
                                    xswaisandianpoints.clear();
                                    callbackXsWai.onShibai("查询历史轨迹失败,请重试."+historyTrackResponse.getErrorCode());
                                    Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                }
                            }

                        });
                    }
            //查询轨迹(分页)
        } else {
            if (类型 == -2) 类型=-1;//为-2时将其设为-1(保证轨迹请求到数据)
            // Track page counter from pageindex.
            xswaipagetrack=pageindex;
            // Copies of the clamped end and converted id for the listeners.
            long finalEnd1 = 结束时间ms;
            long finalTrid1 = 类型;
            if (Shuju.terminalId == null || Shuju.terminalId<=0) {//如果terminal为空进行获取
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                long tid = queryTerminalResponse.getTid();
                                Shuju.terminalId = tid;
                                // Track query with the found tid and the static page.
                                QueryTrackRequest request = new QueryTrackRequest(Config.serviceId, tid, finalTrid1, 起始时间ms, finalEnd1, 0, 0, 1, 0, 0, 500, 1, xswaipagetrack, pagenumber);
                                aMapTrackClient.queryTerminalTrack(request, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            // No tracks: an empty list and 0 on page 1, otherwise
                                            // the gathered points and -1.
                                            if (null == tracks || tracks.isEmpty()) {//轨迹点为空
                                                if (xswaipagetrack==1) {
                                                    ArrayList<Point> points = new ArrayList<>();
                                                    callbackXsWai.onOk(points,0);//未查询到轨迹点
                                                }else{
                                                    ArrayList<Point> points=xswaitrackpoints;
                                                    callbackXsWai.onOk(points,-1);//距离传-1
                                                    xswaitrackpoints.clear();
                                                }
                                            } else {
                                                // isShibai turns false at the first track with
                                                // points.
                                                boolean isShibai = true;
                                                for (Track track : tracks) {//可能有多条轨迹
                                                    List<Point> trackPoints = track.getPoints();
                                                    // A track without points is skipped; the next track
                                                    // is checked.
                                                    if (null == trackPoints || trackPoints.size() <= 0)
                                                        continue;//没有轨迹点也当做失败
                                                    isShibai = false;
                                                    xswaitrackpoints.addAll(trackPoints);
                                                    // A short track ends the query with its distance in
                                                    // km.
                                                    if (trackPoints.size() < pagenumber) {
                                                        callbackXsWai.onOk(xswaitrackpoints, track.getDistance() / 1000.0);//距离单位是m,换算成km
                                                        xswaitrackpoints.clear();
                                                    }else{
                                                        // A full track page advances the counter and
                                                        // recurses.
                                                        xswaipagetrack ++;
                                                        getGuijidianXsWai(xswaipagetrack, 起始时间ms, finalEnd1, finalTrid1, Shuju.terminalId, callbackXsWai);//查下页轨迹点
                                                    }
                                                }
                                                // Every track was empty: only a log line follows.
                                                if (isShibai) {//没有轨迹点算作为失败处理
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    stringBuilder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        stringBuilder.append(track.getDistance()).append("m,");
                                                        stringBuilder.append("  id:" + track.getTrid() + "   \n");
                                                    }
                                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                                    Log.e("轨迹info", stringBuilder.toString());
                                                }
                                            }
                                        } else {
                                            // A track failure reports the code only.
                                            callbackXsWai.onShibai("查询历史轨迹失败,请重试-" + queryTrackResponse.getErrorCode());
                                        }
                                    }
                                });
                            } else {
                                // Creates the missing terminal, then retries the current track
                                // page.
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName,
                                        Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianXsWai(xswaipagetrack, 起始时间ms, finalEnd1, finalTrid1,Shuju.terminalId, callbackXsWai);
                                        } else {
                                            callbackXsWai.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode()+addTerminalResponse.getErrorMsg());
                                        }
                                    }

                                });
                            }
                        } else {
                            // A lookup failure reports message then code.
                            callbackXsWai.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }

                });
            } else {//如果terminal已获取查询轨迹
                // Direct track query for a known terminal id.
                QueryTrackRequest request = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrid1, 起始时间ms, finalEnd1, 0, 0, 1, 0, 0, 500, 1, xswaipagetrack, pagenumber);
                aMapTrackClient.queryTerminalTrack(request, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (null == tracks || tracks.isEmpty()) {//轨迹点为空
                                // Page 1 without tracks gives an empty list and 0.
                                if (xswaipagetrack==1) {
                                    ArrayList<Point> points = new ArrayList<>();
                                    callbackXsWai.onOk(points,0);//未查询到轨迹点
                                }else{
                                    ArrayList<Point> points=xswaitrackpoints;
                                    callbackXsWai.onOk(points,-1);//距离传-1
                                    xswaitrackpoints.clear();
                                }
                            } else {
                                boolean isShibai = true;
                                for (Track track : tracks) {//可能有多条轨迹
                                    List<Point> trackPoints = track.getPoints();
                                    if (null == trackPoints || trackPoints.size() <= 0)
                                        continue;//没有轨迹点也当做失败
                                    isShibai = false;
                                    xswaitrackpoints.addAll(trackPoints);
                                    // A short track closes the query.
                                    if (trackPoints.size() < pagenumber) {
                                        callbackXsWai.onOk(xswaitrackpoints, track.getDistance() / 1000.0);//距离单位是m,换算成km
                                        xswaitrackpoints.clear();
                                    }else{
                                        // A full track page asks for the next one.
                                        xswaipagetrack ++;
                                        getGuijidianXsWai(xswaipagetrack, 起始时间ms, finalEnd1, finalTrid1, Shuju.terminalId, callbackXsWai);//查下页轨迹点
                                    }
                                }
                                if (isShibai) {//没有轨迹点算作为失败处理
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        stringBuilder.append(track.getDistance()).append("m,");
                                        stringBuilder.append("  id:" + track.getTrid() + "   \n");
                                    }
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    Log.e("轨迹info", stringBuilder.toString());
                                }
                            }
                        } else {
                            // Failure message with the code.
                            callbackXsWai.onShibai("查询历史轨迹失败-请重试" + queryTrackResponse.getErrorCode() + ".");
                        }
                    }
                });
            }
        }
    }



    public interface GuijidianCallbackFirstWeilan {
        void onOk(ArrayList<Point> xswaiguijidian, double milion);

        void onShibai(String shibai);
    }

    /**
     * Paged point or track query for the fweilan family. It follows the same lookup, create and
     * recurse pattern as the other getGuijidian variants, using fweilanpagesandian,
     * fweilanpagetrack and their lists.
     */
    public static void getGuijidianFirstWeilan(final int fweilanpagesandian, final long starttimestamps, final long endtimestamps, final long fweilansandiandong, final long termianlid, final GuijidianCallbackFirstWeilan callback) {
        // Name refresh first, because the lookup uses Shuju.terminalName.
        setTname();
        // Creates the client on first use.
        if (aMapTrackClient == null) initTrack();
        final long startTime = starttimestamps;
        long endTime = endtimestamps;
        // These two tests together give the usual clamp: a day or more, or a backward window, ends
        // one minute short of a day after the start.
        if (endTime - startTime >= 24 * 60 * 60 * 1000) endTime = startTime + (24 * 60 * 60 * 1000 - 1 * 60 * 1000);
        if (endTime < startTime) endTime = startTime + (24 * 60 * 60 * 1000 - 1 * 60 * 1000);
        final long trackid = fweilansandiandong == 0 ? -1 : fweilansandiandong;//筛选分单轨迹时，轨迹id
        if (trackid == -1) {//查询分时段的历史轨迹点，不区分分单，直接和行驶里程拿
            // The parameter shadows the static field, so the static is written through TrackTools.
            TrackTools.fweilanpagesandian = fweilanpagesandian;
            // Page 1 empties the accumulator.
            if (fweilanpagesandian == 1) fweilansandianpoints.clear();
            // Missing terminal id: look it up first.
            if (Shuju.terminalId == null || Shuju.terminalId <= 0) {
                // Copies for the lookup listener.
                final long finalEndTime = endTime;
                final long finalTrackid = trackid;
                TrackTools.aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                // termianlid 0 uses the id just looked up; the page comes from the
                                // static counter.
                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, termianlid == 0 ? Shuju.terminalId : termianlid, starttimestamps, finalEndTime, 0, 0, 100, 0, TrackTools.fweilanpagesandian, pagenumber, "");
                                TrackTools.aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                        if (historyTrackResponse.isSuccess()) {
                                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                            // km floored to two decimals: 7,891 m gives 7.89.
                                            double millionliche = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;
                                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                            // Empty response: page 1 gets an empty list and 0,
                                            // later pages get the gathered points.
                                            if (null == historyTrack || historyTrack.getCount() == 0) {
                                                if (TrackTools.fweilanpagesandian == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0);
                                                } else {
                                                    callback.onOk(fweilansandianpoints, millionliche);
                                                    fweilansandianpoints.clear();
                                                }
                                                return;
                                            }
                                            // A short page delivers and clears.
                                            if (historyTrack.getPoints().size() < pagenumber) {
                                                fweilansandianpoints.addAll(historyTrack.getPoints());
                                                callback.onOk(fweilansandianpoints, millionliche);
                                                fweilansandianpoints.clear();
                                            } else {
                                                // A full page appends its points and advances the
                                                // counter.
                                                fweilansandianpoints.addAll(historyTrack.getPoints());
                                                TrackTools.fweilanpagesandian++;
                                                // The next page takes the direct branch with
                                                // Shuju.terminalId.
                                                getGuijidianFirstWeilan(TrackTools.fweilanpagesandian, starttimestamps, finalEndTime, finalTrackid, Shuju.terminalId, callback);
                                            }
                                        } else if (20200 == historyTrackResponse.getErrorCode() && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                            callback.onOk(fweilansandianpoints, -5);
                                            fweilansandianpoints.clear();
                                            if (Shuju.kaifa)
                                                ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                        } else {
                                            // Other failures clear the points and report the code.
                                            fweilansandianpoints.clear();
                                            callback.onShibai(".查询历史轨迹点失败,请重试" + historyTrackResponse.getErrorCode());
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        }
                                    }
                                });
                            } else {
                                // Creates the terminal when none exists.
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                TrackTools.aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianFirstWeilan(xswaipagesandian, starttimestamps, finalEndTime, finalTrackid, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                    }
                });
            } else {
                // The direct branch uses the parameter fweilanpagesandian, which equals the static
                // value just set.
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, termianlid == 0 ? Shuju.terminalId : termianlid, starttimestamps, endTime, 0, 0, 100, 0, fweilanpagesandian, pagenumber, "");
                // Copies for the next-page call.
                final long finalEndTime1 = endTime;
                final long finalTrackid1 = trackid;
                TrackTools.aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            // Same two-decimal km floor as the lookup branch.
                            double millionliche = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            // An empty response ends the query.
                            if (null == historyTrack || historyTrack.getCount() == 0) {
                                if (TrackTools.fweilanpagesandian == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0);
                                } else {
                                    callback.onOk(fweilansandianpoints, millionliche);
                                    fweilansandianpoints.clear();
                                }
                                return;
                            }
                            // Short page: deliver and clear.
                            if (historyTrack.getPoints().size() < pagenumber) {
                                fweilansandianpoints.addAll(historyTrack.getPoints());
                                callback.onOk(fweilansandianpoints, millionliche);
                                fweilansandianpoints.clear();
                            } else {
                                fweilansandianpoints.addAll(historyTrack.getPoints());
                                TrackTools.fweilanpagesandian++;
                                // Full page: recurse with the advanced static counter.
                                getGuijidianFirstWeilan(TrackTools.fweilanpagesandian, starttimestamps, finalEndTime1, finalTrackid1, Shuju.terminalId, callback);
                            }
                        } else if (20200 == historyTrackResponse.getErrorCode() && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                            callback.onOk(fweilansandianpoints, -5);
                            fweilansandianpoints.clear();
                            // Toast only with Shuju.kaifa set.
                            if (Shuju.kaifa) ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                        } else {
                            fweilansandianpoints.clear();
                            callback.onShibai(".查询历史轨迹点失败.请重试" + historyTrackResponse.getErrorCode());
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }
                    }
                });
            }
        } else {//分轨迹查询
            // -2 turns into -1 here, so the track request goes out with -1.
            final long finalTrackid2 = trackid == -2 ? -1 : trackid;
            // Track page counter from the page argument.
            fweilanpagetrack = fweilanpagesandian;
            // Missing terminal id: look it up first.
            if (Shuju.terminalId == null || Shuju.terminalId <= 0) {
                final long finalTrackid = finalTrackid2;
                final long finalEndTime = endTime;
                TrackTools.aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                // Track query with the found id; page and page size come last.
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrackid, starttimestamps, finalEndTime, 0, 0, 1, 0, 0, 500, 1, fweilanpagetrack, pagenumber);
                                TrackTools.aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> trackList = queryTrackResponse.getTracks();
                                            // A non-empty list is scanned track by track.
                                            if (trackList != null && !trackList.isEmpty()) {
                                                // isFirstPoints stays true only if no track had
                                                // points.
                                                boolean isFirstPoints = true;
                                                for (Track track : trackList) {
                                                    List<Point> points = track.getPoints();
                                                    if (points != null && points.size() > 0) {
                                                        isFirstPoints = false;
                                                        fweilantrackpoints.addAll(points);
                                                        // A short track ends the query with its distance in
                                                        // km.
                                                        if (points.size() < pagenumber) {
                                                            callback.onOk(fweilantrackpoints, (track.getDistance() / 1000.0));
                                                            fweilantrackpoints.clear();
                                                        } else {
                                                            // A full track page advances the counter and
                                                            // recurses.
                                                            fweilanpagetrack++;
                                                            getGuijidianFirstWeilan(fweilanpagetrack, starttimestamps, finalEndTime, finalTrackid, Shuju.terminalId, callback);
                                                        }
                                                    }

                                                }
                                                // Logged when every track was empty.
                                                if (isFirstPoints) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder message = new StringBuilder("共查询到" + trackList.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : trackList) {
                                                        message.append(track.getDistance()).append("m,");
                                                        message.append("  id:" + track.getTrid() + "   \n");
                                                    }
                                                    message.deleteCharAt(message.length() - 1);
                                                    Log.e("轨迹info", message.toString());
                                                }
                                            } else {
                                                // No tracks: page 1 gives an empty list and 0, later
                                                // pages give the gathered points and -1.
                                                if (TrackTools.fweilanpagetrack == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0);
                                                } else {
                                                    callback.onOk(fweilantrackpoints, -1);
                                                    fweilantrackpoints.clear();
                                                }
                                            }
                                        } else {
                                            // A track failure reports the code.
                                            callback.onShibai(".查询历史轨迹点失败.请重试." + queryTrackResponse.getErrorCode());
                                        }
                                    }
                                });
                            } else {
                                // Creates the missing terminal.
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                TrackTools.aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // Retries the current track page after creation.
                                            getGuijidianFirstWeilan(fweilanpagetrack, starttimestamps, finalEndTime, finalTrackid, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                    }
                });
            } else {
                // Copies for the direct branch's listener.
                final long finalTrackid1 = finalTrackid2;
                final long finalEndTime1 = endTime;
                // Direct track query for a known terminal id.
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrackid1, starttimestamps, finalEndTime1, 0, 0, 1, 0, 0, 500, 1, fweilanpagetrack, pagenumber);
                TrackTools.aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> trackList = queryTrackResponse.getTracks();
                            if (trackList != null && !trackList.isEmpty()) {
                                boolean isFirstPoints = true;
                                for (Track track : trackList) {
                                    List<Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        isFirstPoints = false;
                                        fweilantrackpoints.addAll(points);
                                        if (points.size() < pagenumber) {
                                            callback.onOk(fweilantrackpoints, (track.getDistance() / 1000.0));
                                            fweilantrackpoints.clear();
                                        } else {
                                            fweilanpagetrack++;
                                            getGuijidianFirstWeilan(fweilanpagetrack, starttimestamps, finalEndTime1, finalTrackid1, Shuju.terminalId, callback);
                                        }
                                    }

                                }
                                if (isFirstPoints) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder message = new StringBuilder("共查询到" + trackList.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : trackList) {
                                        message.append(track.getDistance()).append("m,");
                                        message.append("  id:" + track.getTrid() + "   \n");
                                    }
                                    message.deleteCharAt(message.length() - 1);
                                    Log.e("轨迹info", message.toString());
                                }
                            } else {
                                // End-of-data handling as in the lookup branch.
                                if (TrackTools.fweilanpagetrack == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0);
                                } else {
                                    callback.onOk(fweilantrackpoints, -1);
                                    fweilantrackpoints.clear();
                                }
                            }
                        } else {
                            // Failure message with the code.
                            callback.onShibai(".查询历史轨迹点失败.请重试." + queryTrackResponse.getErrorCode() + ".");
                        }
                    }
                });
            }
        }
    }
    /**
     * Result of getGuijidianDebug. It uses the same kilometre value and the same 0, -5 and -1
     * markers as the other getGuijidian callbacks.
     */
    public interface GuijidianCallbackDebug {
        void onOk(ArrayList<Point> pointList, double distance);

        void onShibai(String msg);
    }


    /**
     * Paged point or track query for a named terminal using the db counters and lists. Each page
     * looks up the terminal by name, creating it when absent, and the id found overwrites
     * Shuju.terminalId.
     */
    public static void getGuijidianDebug(int page, final long starttime_fromlat, long endtime_tolat, long trackId, final long terminalId, final String terminalName,
                                         final TrackTools.GuijidianCallbackDebug guijidianCallback) {

        // An empty terminalName falls back to the name that setTname builds.
        String terminalNameuse = terminalName;
        if (TextUtils.isEmpty(terminalName)) {
            setTname();
            terminalNameuse = Shuju.terminalName;

        }

        // Creates the client lazily.
        if (aMapTrackClient == null) {
            initTrack();
        }
        // 查询时间跨度限制在24小时内
        if (endtime_tolat - starttime_fromlat >= 24 * 60 * 60 * 1000 || endtime_tolat < starttime_fromlat) {
            // Start 0 with end 90,000,000 becomes end 86,340,000.
            endtime_tolat = starttime_fromlat + 24 * 60 * 60 * 1000 - 1 * 60 * 1000;
        }
        // 0 selects the point query.
        if (trackId == 0) {
            trackId = -1;
        }

        if (trackId == -1) {
            // 未指定轨迹id：按页查询终端的历史轨迹点并累积
            dbpagesandian = page;
            // Page 1 empties the accumulator.
            if (page == 1) {
                dbsandianpoints.clear();
            }

            // Copies for the listeners and the recursive calls.
            final long finalEndtime_tolat = endtime_tolat;
            final String finalTname = terminalNameuse;
            final long finalTrack_id = trackId;
            // Looks the terminal up by name on every page.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, terminalNameuse), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {

                            // 当前终端已经创建过，直接使用查询到的terminal id
                            long terminalId1 = queryTerminalResponse.getTid();
                            // The found id replaces the global id.
                            Shuju.terminalId = terminalId1;
                            long terminalIduse = terminalId;
                            // A terminalId argument of 0 means use the id just looked up.
                            if (terminalIduse == 0) {
                                terminalIduse = terminalId1;

                            }
                            // History query for the chosen terminal and the static page.
                            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalIduse, starttime_fromlat, finalEndtime_tolat, 0, 0, 100, 0, dbpagesandian, pagenumber,
                                    "");

                            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                                    // Logs the query parameters on every response, success or
                                    // failure.
                                    EasyLog.print("start:" + starttime_fromlat + "\n" + "end:" + finalEndtime_tolat + "\n"
                                            + "sid:" + Config.serviceId + "\n" + "Shuju.terminalId:" + Shuju.terminalId + "\n" + "Shuju.terminalName:" + finalTname + "\n" + "page:" + dbpagesandian + "\t* Shuju.trackId:" + UserCache.getInstance().getTrID()
                                    );

                                    if (historyTrackResponse.isSuccess()) {
                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();

                                        //行驶距离
                                        double distance = historyTrackResponse.getHistoryTrack().getDistance();
                                        double v = distance / 1000;
                                        // 2,499 m gives 2.499 km, floored to 2.49.
                                        double fromlatudistance = Math.floor(v * 100) / 100;
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                        // Empty response: an empty list on page 1, otherwise the
                                        // gathered points.
                                        if (historyTrack == null || historyTrack.getCount() == 0) {
                                            if (dbpagesandian == 1) {
                                                guijidianCallback.onOk(new ArrayList<>(), 0);
                                            } else {

                                                guijidianCallback.onOk(dbsandianpoints, fromlatudistance);
                                                dbsandianpoints.clear();
                                            }

                                        } else {

                                            // Short page: deliver, then clear.
                                            if (historyTrack.getPoints().size() < pagenumber) {
                                                dbsandianpoints.addAll(historyTrack.getPoints());
                                                guijidianCallback.onOk(dbsandianpoints, fromlatudistance);
                                                dbsandianpoints.clear();
                                            } else {
                                                // A full page appends and advances the counter.
                                                dbsandianpoints.addAll(historyTrack.getPoints());
                                                dbpagesandian++;
                                                // The next page keeps the caller's name and passes
                                                // Shuju.terminalId.
                                                getGuijidianDebug(dbpagesandian, starttime_fromlat, finalEndtime_tolat, finalTrack_id, Shuju.terminalId, finalTname, guijidianCallback);

                                            }

                                        }
                                    } else {
                                        //queryHistoryTrackFailed
                                        if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {

                                            // The scan-limit error delivers the partial points
                                            // with -5.
                                            guijidianCallback.onOk(dbsandianpoints, -5);
                                            dbsandianpoints.clear();
                                            if (Shuju.kaifa) {
                                                ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                            }
                                        } else {
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                            guijidianCallback.onShibai(".查询历史轨迹点失败-请重试." + historyTrackResponse.getErrorCode());
                                        }
                                    }
                                }
                            });
                        } else {

                            // 当前终端并没有创建过，去创建一个
                            aMapTrackClient.addTerminal(new AddTerminalRequest(finalTname, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    // Creation stores the new id before retrying.
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();

                                        // Retries the current page with the same name.
                                        getGuijidianDebug(dbpagesandian, starttime_fromlat, finalEndtime_tolat, finalTrack_id, Shuju.terminalId, finalTname, guijidianCallback);
                                    } else {
                                        // 请求失败

                                        guijidianCallback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                    }


                                }

                            });


                        }
                    } else {
                        // A lookup failure reports message then code.
                        guijidianCallback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());

                    }
                }
            });

        } else {
            // -2：按轨迹查询，但不限定轨迹id
            if (trackId == -2) {
                trackId = -1;
            }
            // Track page counter from the page argument.
            dbpagetrack = page;
            final long finalTrackId = trackId;
            final long finalEndtime_tolat1 = endtime_tolat;
            final long finalEndtime_tolat = endtime_tolat;
            final String finalTname = terminalNameuse;
            // The track branch also looks up the terminal first on every page.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, terminalNameuse), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                            // 当前终端已经创建过，直接使用查询到的terminal id
                            long terminalId = queryTerminalResponse.getTid();
                            // The local terminalId shadows the parameter of the same name inside
                            // this callback; the track request below uses the looked-up id.
                            Shuju.terminalId = terminalId;

                            // Page and page size come last; the rest are fixed options.
                            QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, terminalId, finalTrackId, starttime_fromlat, finalEndtime_tolat, 0, 0, 1,
                                    0, 0, 500, 1, dbpagetrack, pagenumber);

                            aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                    if (queryTrackResponse.isSuccess()) {

                                        List<Track> tracks = queryTrackResponse.getTracks();
                                        // Each track with points is appended and checked for a
                                        // short page.
                                        if (tracks != null && !tracks.isEmpty()) {
                                            boolean noTrackPoints = true;
                                            for (Track track : tracks) {
                                                List<Point> points = track.getPoints();
                                                if (points != null && points.size() > 0) {
                                                    noTrackPoints = false;

                                                    dbtrackpoints.addAll(points);

                                                    // A short track ends the query with its distance in
                                                    // km.
                                                    if (points.size() < pagenumber) {
                                                        guijidianCallback.onOk(dbtrackpoints, track.getDistance() / 1000D);
                                                        dbtrackpoints.clear();
                                                    } else {
                                                        // A full track page advances the counter and
                                                        // recurses.
                                                        dbpagetrack++;
                                                        getGuijidianDebug(dbpagetrack, starttime_fromlat, finalEndtime_tolat, finalTrackId, Shuju.terminalId, finalTname, guijidianCallback);
                                                    }

                                                }
                                            }

                                            // Logged when every track lacked points.
                                            if (noTrackPoints) {
                                                Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                            } else {
                                                StringBuilder subTitle = new StringBuilder();
                                                subTitle.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                for (Track track : tracks) {
                                                    double distance = track.getDistance();
                                                    subTitle.append(distance).append("m,");

                                                    long tid = track.getTrid();

                                                    subTitle.append("  id:" + tid + "   \n");
                                                }

                                                // Drops the trailing newline of the summary.
                                                subTitle.deleteCharAt(subTitle.length() - 1);
                                                Log.e("轨迹info", subTitle.toString());

                                            }
                                        } else {

                                            // No tracks: page 1 gives an empty list and 0, later
                                            // pages give the gathered points and -1.
                                            if (dbpagetrack == 1) {
                                                guijidianCallback.onOk(new ArrayList<>(), 0);

                                            } else {

                                                guijidianCallback.onOk(dbtrackpoints, -1);
                                                dbtrackpoints.clear();

                                            }

                                        }


                                    } else {

                                        // A track failure reports the code.
                                        guijidianCallback.onShibai(".查询历史轨迹点失败-请重试-" + queryTrackResponse.getErrorCode() + ".");

                                    }

                                }

                            });

                        } else {
                            // 当前终端并没有创建过，去创建一个
                            aMapTrackClient.addTerminal(new AddTerminalRequest(finalTname, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    // Stores the new id and retries the current track page under
                                    // the same name.
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();
                                        getGuijidianDebug(dbpagetrack, starttime_fromlat, finalEndtime_tolat1, finalTrackId, Shuju.terminalId, finalTname, guijidianCallback);

                                    } else {
                                        // 请求失败

                                        guijidianCallback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                    }
                                }

                            });

                        }

                    } else {

                        // A lookup failure reports message then code.
                        guijidianCallback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());

                    }

                }

            });

        }

    }

    /**
     * Starts the track service for the current terminal, finding or creating the terminal when its
     * id is missing. With uploadToTrack on, the cached track id is used, and a new track is
     * created and saved to UserCache when that id is 0. Each successful path ends in
     * aMapTrackClient.startTrack with onTrackListener, whose start callback then begins gathering.
     */
    private void startTrack() {
        // Name refresh so any lookup below uses the current user.
        setTname();
        // The client must exist before the calls below.
        if (aMapTrackClient == null) {
            initTrack();
        }
        // Terminal id known: start directly.
        if (Shuju.terminalId != null && Shuju.terminalId > 0L) {
            if (uploadToTrack) {
                // Re-reads the cached track id each time, so a cleared cache leads to a new track.
                Shuju.trackId = UserCache.getInstance().getTrID();
                if (Shuju.trackId == 0L) {
                    // 还没有轨迹id，先创建一条轨迹
                    aMapTrackClient.addTrack(new AddTrackRequest(Config.serviceId, Shuju.terminalId), new SimpleOnTrackListener() {
                        @Override
                        public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                            if (addTrackResponse.isSuccess()) {
                                // The new id goes both to Shuju and to UserCache, so initTrack and
                                // later starts reuse it.
                                Shuju.trackId = addTrackResponse.getTrid();
                                UserCache.getInstance().setTrID(Shuju.trackId);
                                TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                // On Android O and later the service is given a notification,
                                // since a foreground service there must show one.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // TrackTools.this reaches the outer instance from inside the
                                    // anonymous listener.
                                    trackParam.setNotification(TrackTools.this.createNotification());
                                }
                                // The track id is set on the parameters so the service records
                                // into that track.
                                trackParam.setTrackId(Shuju.trackId);
                                aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                            } else {
                                // An addTrack failure only shows a toast; the service is not
                                // started.
                                ToastUtils.show("高德服务提示:" + addTrackResponse.getErrorCode() + addTrackResponse.getErrorMsg() + ".");
                            }
                        }
                    });
                } else {
                    // A cached track id exists: start with it, no creation needed.
                    TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        trackParam.setNotification(createNotification());
                    }
                    trackParam.setTrackId(Shuju.trackId);
                    aMapTrackClient.startTrack(trackParam, onTrackListener);
                }
            } else {
                // Without uploadToTrack no track id is set on the parameters.
                TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    trackParam.setNotification(createNotification());
                }
                aMapTrackClient.startTrack(trackParam, onTrackListener);
            }
        } else {
            // 还没有终端id，先查询终端
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    // A lookup failure goes to the else branch at the end.
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                            // 当前终端已经创建过，直接使用查询到的terminal id
                            Shuju.terminalId = queryTerminalResponse.getTid();
                            // Same three-way choice as the branch above, now with the id just
                            // found.
                            if (uploadToTrack) {
                                Shuju.trackId = UserCache.getInstance().getTrID();
                                if (Shuju.trackId == 0L) {
                                    aMapTrackClient.addTrack(new AddTrackRequest(Config.serviceId, Shuju.terminalId), new SimpleOnTrackListener() {
                                        @Override
                                        public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                                            if (addTrackResponse.isSuccess()) {
                                                Shuju.trackId = addTrackResponse.getTrid();
                                                UserCache.getInstance().setTrID(Shuju.trackId);
                                                TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    trackParam.setNotification(TrackTools.this.createNotification());
                                                }
                                                trackParam.setTrackId(Shuju.trackId);
                                                aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                                            } else {
                                                ToastUtils.show("高德服务提示:" + addTrackResponse.getErrorCode() + addTrackResponse.getErrorMsg() + ".");
                                            }
                                        }
                                    });
                                } else {
                                    TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        trackParam.setNotification(TrackTools.this.createNotification());
                                    }
                                    trackParam.setTrackId(Shuju.trackId);
                                    aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                                }
                            } else {
                                TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    trackParam.setNotification(TrackTools.this.createNotification());
                                }
                                aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                            }
                        } else {
                            // 当前终端并没有创建过，去创建一个
                            aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    // Stores the new terminal's id, then makes the same three-way
                                    // choice.
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();
                                        if (uploadToTrack) {
                                            Shuju.trackId = UserCache.getInstance().getTrID();
                                            if (Shuju.trackId == 0L) {
                                                aMapTrackClient.addTrack(new AddTrackRequest(Config.serviceId, Shuju.terminalId), new SimpleOnTrackListener() {
                                                    @Override
                                                    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                                                        if (addTrackResponse.isSuccess()) {
                                                            Shuju.trackId = addTrackResponse.getTrid();
                                                            UserCache.getInstance().setTrID(Shuju.trackId);
                                                            TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                                trackParam.setNotification(TrackTools.this.createNotification());
                                                            }
                                                            trackParam.setTrackId(Shuju.trackId);
                                                            aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                                                        } else {
                                                            // An addTrack failure after creating the terminal
                                                            // only shows a toast.
                                                            ToastUtils.show("高德服务提示:" + addTrackResponse.getErrorCode() + addTrackResponse.getErrorMsg() + "..");
                                                        }
                                                    }
                                                });
                                            } else {
                                                TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    trackParam.setNotification(TrackTools.this.createNotification());
                                                }
                                                trackParam.setTrackId(Shuju.trackId);
                                                aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                                            }
                                        } else {
                                            TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                trackParam.setNotification(TrackTools.this.createNotification());
                                            }
                                            aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                                        }
                                    } else {
                                        // 请求失败
                                        ToastUtils.show("高德服务提示:" + addTerminalResponse.getErrorCode() + "--" + addTerminalResponse.getErrorMsg());
                                    }
                                }
                            });
                        }
                    } else {
                        // Code 10002 also posts "rsapp" on EventBus.
                        if (queryTerminalResponse.getErrorCode() == 10002) {
                            EventBus.getDefault().post("rsapp");
                        }
                        // Any lookup failure ends with a toast; the service is not started.
                        ToastUtils.show("高德服务提示:" + queryTerminalResponse.getErrorCode() + "-" + queryTerminalResponse.getErrorMsg());
                    }
                }
            });
        }
    }

    // 轨迹服务的前台通知
    private Notification createNotification() {
        // The same NotificationManager is used both to create the channel and to post the
        // notification.
        NotificationManager notificationManager = (NotificationManager) CoreApp.getCoreApp().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same values changes nothing, so this
            // can run on every call.
            notificationManager.createNotificationChannel(new NotificationChannel("CHANNEL_ID_SERVICE_RUNNING", "app service", NotificationManager.IMPORTANCE_LOW));
            // Builds the notification on the channel above with a fixed title, the app name in the
            // text and the app icon.
            builder = new Notification.Builder(CoreApp.getCoreApp(), "CHANNEL_ID_SERVICE_RUNNING")
                    .setContentTitle("正在后台定位")
                    .setContentText(CoreApp.getCoreApp().getResources().getString(R.string.app_name) + "定位服务正在运行")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setChannelId("CHANNEL_ID_SERVICE_RUNNING");
        } else {
            // Before Android O there are no channels, so the builder takes only the context.
            builder = new Notification.Builder(CoreApp.getCoreApp())
                    .setContentTitle("正在后台定位")
                    .setContentText(CoreApp.getCoreApp().getResources().getString(R.string.app_name) + "定位服务正在运行")
                    .setSmallIcon(R.mipmap.ic_logo);
        }
        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's Clear all.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // Besides being returned for TrackParam, the notification is also posted here under id 2.
        notificationManager.notify(2, notification);
        return notification;
    }

}
