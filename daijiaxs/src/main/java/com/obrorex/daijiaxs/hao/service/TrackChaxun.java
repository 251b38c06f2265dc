/*
 * Queries driving tracks on the AMap track service for the logged-in user's terminal and hands the
 * collected points, with a distance, to a caller's callback. Queries go either through the
 * AMapTrackClient SDK or, for the webGuiji methods, through an EasyHttp web request. Queries run
 * against the static Shuju.terminalId. When that id is unset, a method first looks the terminal up
 * by Shuju.terminalName, which setTname builds, and stores the id it finds; the getGuijidian
 * methods also create the terminal when the lookup finds none. Results arrive in pages: a full
 * page makes the method call itself with the next page number and append to a buffer field, and a
 * short or empty page ends the query by passing that buffer to the callback and then clearing it.
 * Each query method owns its own page counter and buffer, while the client, the terminal id and
 * the terminal name are shared by every method.
 */
package com.obrorex.daijiaxs.hao.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnCustomAttributeListener;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.SanEvent;
import com.obrorex.daijiaxs.hao.SimpleOnTrackListener;
import com.obrorex.daijiaxs.hao.http.api.webguiji;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.obrorex.daijiaxs.hao.utils.DateUtils;
import com.obrorex.daijiaxs.hao.utils.IntenetUtil;
import com.obrorex.daijiaxs.hao.utils.NetWorkUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.QueryTrackRequest;
import java.util.List;
import com.hjq.http.EasyLog;
import com.hjq.toast.ToastUtils;

//鹰眼轨迹查询和里程和轨迹详情功能
/**
 * Pages through the web history-track query and gathers the points of one track. There are two
 * independent sets of state, "up" and "Js", so one query of each kind can run at the same time.
 * Two queries of the same kind share these fields and would mix their points and totals.
 *
 * Runs AMap track queries for one terminal and pages through the results. Page counters and point
 * lists are instance fields shared by every page of a query, so two queries must not overlap on
 * the same instance.
 *
 * Pages through AMap track queries and hands the collected points to a callback. Paging state
 * lives in the public fields, so two overlapping queries of the same kind on one instance share
 * counters and lists.
 *
 * Runs AMapTrackClient track queries and gathers paged results in the shared lists jssandianpoints
 * and jstrackpoints across asynchronous callbacks. Overlapping queries on one instance would mix
 * their points. Callers must set pagenumber and both lists before querying, because the lists are
 * cleared and appended without null checks.
 *
 * 轨迹查询
 *
 * Queries trajectory data from the AMap track service page by page and returns all points through
 * one callback. The paging state is kept in fields, so only one query should run on an instance at
 * a time.
 *
 * Queries the AMap track service page by page, either raw history points or the points of terminal
 * tracks, and reports them through GuijidianCallbackWai1. Points are collected in shared instance
 * lists across recursive calls, so one instance should run one query at a time, or points from two
 * queries end up in the same list.
 *
 * Pages through track points from the track service for the current terminal. Paging state and
 * point buffers live in instance fields, so one instance should run only one query at a time, or
 * pages from overlapping queries would mix.
 *
 * Wraps paged queries to the AMap track service. Page counters and point buffers are instance
 * fields shared by every call and every recursive page request, so one instance should run only
 * one query at a time.
 *
 * Queries AMap track history page by page. The paging state lives in the public fields, so one
 * instance serves one query at a time; a second query started before the first finishes would
 * share the same page counter and point list.
 */
public class TrackChaxun {
    /**
     * At the start of getGuijidian, initTrack is called when this is still null.
     *
     * Left null until the first query, which then calls initTrack().
     */
    public AMapTrackClient aMapTrackClient;
    Context context;
    //是否上传轨迹
    public boolean uploadToTrack=false;
    //是否开启轨迹服务
    public boolean start=false;
    //是否开启采集
    public  boolean caiji=false;
    public final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    public boolean isServiceRunning = false;
    public boolean isGatherRunning =  false;

    //主页 轨迹点和起点
    //轨迹分页，每页轨迹数据长度
    //一次查询点条数
    //每页查多少点
    //轨迹点查询分页时,一页能获取的轨迹点数.
    /**
     * Page size for both query kinds. A page holding fewer points than this ends the paging.
     *
     * Page size sent with every request. A page with fewer points than this is taken as the last
     * page, so it must be above zero.
     *
     * Sent as the page size in both request types. A page with fewer points than this ends the
     * paging.
     *
     * Page size for both query kinds. A page with fewer points than this ends the paging.
     *
     * Page size for both query kinds. A page with fewer points than this is taken as the last
     * page. A full page always triggers a request for the next page.
     *
     * Page size sent with every request. A page with fewer points than this is taken as the last
     * one.
     */
    public int pagenumber=900;//查询点数(分页).

    /**
     * Page counters. Each query method owns its own counters: a …sandian counter pages its
     * history-point queries and a …track counter pages its track queries. A method copies its page
     * argument into its counter, bumps the counter on a full page and passes it to its own
     * recursive call, so the counter holds the page currently being fetched.
     */
    public int pagesandian=1;//页数.起点 终点 下一个起点
    /**
     * Written by both getGuijidianJs and getGuijidianJsDebug. Both set it back to 1 whenever a
     * history query ends or fails, so a fresh call that passes 1 does not depend on what the last
     * query left behind.
     */
    public int jspagesandian=1;//接单的起点
    /**
     * History page counter of getGuijidianDebug. It is written from that method's page argument
     * and advanced only in its history callback.
     */
    public int dbpagesandian=1;//到岗和到岸和接签单的起点
    //历史轨迹点查询的分页
    public int lowaipagesandian=1;//到岗的起点
    //散点查询当前页
    public int waipagesandian=1;//接签单的起点 毋需减
    //点-当前页码
    public int waipagesandian1=1;//接签单的起点 毋需减
    /**
     * History page counter of getGuijidianXsWai. It follows the page argument and is advanced when
     * a page comes back full.
     */
    public int xswaipagesandian=1;//行驶的起点 毋需减
    /**
     * History page counter of getGuijidianFirstWeilan, set from startpage on each call.
     */
    public int fweilanpagesandian=1;//点对点走的的起点
    /**
     * Track page counter of getGuijidian's track branch. That branch copies its pages argument
     * here and reads it back inside the callbacks to tell page 1 from later pages.
     */
    public int pagetrack=1;//页数.轨迹点
    /**
     * Track page counter shared by getGuijidianJs and getGuijidianJsDebug, so a track query in one
     * of them moves the counter of the other.
     */
    public int jspagetrack=1;//页数.接单后到岗前.轨迹点
    /**
     * Track page counter of getGuijidianDebug, copied from its page argument before the lookup by
     * terminal name.
     */
    public int dbpagetrack=1;//页数.到岗和到岸和接签单的轨迹点
    //按轨迹查询的分页
    public int lowaipagetrack=1;//页数.到岗的轨迹点
    //轨迹查询当前页
    //递归使用来存放page
    public int waipagetrack=1;//页数.接签单的轨迹点
    //轨迹-当前页码
    public int waipagetrack1=1;//页数.接签单的轨迹点
    /**
     * Track page counter of getGuijidianXsWai.
     */
    public int xswaipagetrack=1;//页数.行驶的轨迹点
    /**
     * Track page counter of getGuijidianFirstWeilan.
     */
    public int fweilanpagetrack=1;//页数.点对点游走的轨迹点

    /**
     * Point buffers, paired with the counters above. A method clears its history buffer when
     * called with page 1, appends every page, and clears the buffer again right after passing it
     * to onOk. Because the callback receives this very list object, a callback that keeps the
     * points must copy them before it returns.
     */
    public ArrayList<Point> sandianpoints=new ArrayList<>();
    /**
     * Filled by the history branches of both getGuijidianJs and getGuijidianJsDebug, so running
     * the two at once on one instance mixes their points in this one list.
     */
    public ArrayList<Point> jssandianpoints=new ArrayList<>();
    /**
     * History buffer of getGuijidianDebug. On the point scan limit error, whatever it holds is
     * returned with distance -1 and then emptied.
     */
    public ArrayList<Point> dbsandianpoints=new ArrayList<>();
    //历史轨迹点查询的轨迹点集合
    public ArrayList<Point> lowaisandianpoints=new ArrayList<>();
    //分页查询的
    public ArrayList<Point> waisandianpoints=new ArrayList<>();
    /**
     * History buffer of getGuijidianWai1, emptied when that method is called with page 1 and after
     * each delivery.
     */
    public ArrayList<Point> waisandianpoints1=new ArrayList<>();
    /**
     * History buffer of getGuijidianXsWai.
     */
    public ArrayList<Point> xswaisandianpoints=new ArrayList<>();
    /**
     * History buffer of getGuijidianFirstWeilan.
     */
    public ArrayList<Point> fweilansandianpoints=new ArrayList<>();
    /**
     * Track buffer of getGuijidian. It gathers the points of every track page and is cleared after
     * each delivery.
     */
    public ArrayList<Point> trackpoints=new ArrayList<>();
    /**
     * Track buffer shared by getGuijidianJs and getGuijidianJsDebug.
     */
    public ArrayList<Point> jstrackpoints=new ArrayList<>();
    /**
     * Track buffer of getGuijidianDebug.
     */
    public ArrayList<Point> dbtrackpoints=new ArrayList<>();
    //按轨迹查询的轨迹点集合
    public ArrayList<Point> lowaitrackpoints=new ArrayList<>();
    //分页查询的
    /**
     * Must be assigned before a single-track query, because it is appended to and cleared without
     * a null check.
     *
     * Passed to onOk when the per-track query finishes.
     */
    public ArrayList<Point> waitrackpoints=new ArrayList<>();
    /**
     * Track buffer of getGuijidianWai1.
     */
    public ArrayList<Point> waitrackpoints1=new ArrayList<>();
    /**
     * Track buffer of getGuijidianXsWai.
     */
    public ArrayList<Point> xswaitrackpoints=new ArrayList<>();
    /**
     * Track buffer of getGuijidianFirstWeilan.
     */
    public ArrayList<Point> fweilantrackpoints=new ArrayList<>();
    //终点查轨迹 web
    int webpage=1;
    /**
     * Page number of the webGuijiUp query in flight. It is set from pagenum on each call and
     * bumped when the matching track returns 900 or more points.
     */
    int webpageup=1;
    /**
     * Page number of the webGuijiJs query in flight. That method's direct request reads it, so it
     * must be set from pagenum before the request is built.
     */
    int webpageJs=1;
    /**
     * Distance reported by webGuiji. It is overwritten, not added to, by each page of the matching
     * track, so the value delivered comes from the last page fetched. It is reset to 0 on page 1
     * and again after each delivery.
     */
    public  double k=0.0;//返回米
    /**
     * Time reported by webGuiji, handled exactly like k: replaced on each page and reset to 0 on
     * page 1 and after delivery.
     */
    public  int t=0;//秒
    /**
     * Distance for webGuijiJs, replaced by each page rather than summed and reset after each
     * delivery.
     */
    public  double kJs=0.0;//返回米
    public  int tJs=0;//秒
    /**
     * Distance for webGuijiUp, handled the same way as kJs but kept separate so that Up and Js
     * queries can overlap.
     */
    public  double kup=0.0;//返回米
    public  int tup=0;//秒
    /**
     * Buffer of web points that webGuiji gathers across pages. The list is passed to
     * onDistanceChange and cleared right after that call returns, so a callback that keeps the
     * list must copy it.
     */
    public ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpoints=new ArrayList<>();
    /**
     * Buffer of web points for webGuijiJs. Page 1 clears it, and it is cleared again after each
     * delivery.
     */
    public ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsJs=new ArrayList<>();
    /**
     * Buffer of web points for webGuijiUp. Page 1 clears it, and it is cleared again after each
     * delivery.
     */
    public ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsup=new ArrayList<>();

   /**
    * Stores the context and builds a new track client through initTrack. Calling init again
    * replaces aMapTrackClient, together with the attribute listener that initTrack sets on it.
    */
   public void init(Context context){
        this.context=context;
       initTrack();

    }
    /**
     * Returns the suffix appended to the terminal name. It is empty unless Shuju.useJianrong is
     * set; then it is the cached DES value when Config.useShifu is true, and Config.designation
     * otherwise. getGuijidianJs looks for the same value at the end of the name when it builds an
     * error message.
     */
    String getDesNN(){
        if (!Shuju.useJianrong) return "";
        if (Config.useShifu){
            return UserCache.getInstance().getDES() ;
        }else {
            return Config.designation;
        }
    }
    /**
     * Rebuilds Shuju.terminalName from the current login. For example, uid 42 with an empty suffix
     * gives "user42". A null uid or -1 clears the name and posts SanEvent(300) on the default
     * EventBus. When nobody is logged in, the old name stays as it was. Most query methods call
     * this first so that a lookup by name follows the current user.
     */
    public  void setTname(){//判断UID合法性
        if (UserCache.getInstance().isLogin()) {
            if (UserCache.getInstance().getUid() !=null&&UserCache.getInstance().getUid() !=-1) {//id不为空
                Shuju.terminalName = "user" + UserCache.getInstance().getUid()+getDesNN();
            } else {
                Shuju.terminalName = null;
                EventBus.getDefault().post(new SanEvent(300));
            }
        }
    }

    /**
     * Copies the cached track id into Shuju.trackId, refreshes the terminal name and replaces
     * aMapTrackClient with a new client bound to the application context. The query methods call
     * this lazily when the field is still null, so a query can be the first thing that creates the
     * client.
     */
    public  void initTrack() {
        Shuju.trackId= UserCache.getInstance().getTrID();
        setTname();
        aMapTrackClient = new AMapTrackClient(CoreApp.getCoreApp());
        // setInterval takes the gather and pack intervals in seconds; setCacheSize and
        // setLocationMode get their values passed straight through to the SDK.
        aMapTrackClient.setInterval(3, 15);
        aMapTrackClient.setCacheSize(50);
        aMapTrackClient.setLocationMode(1);
        // Custom attributes are attached only when Config.iszidingyi is on. The SDK asks the
        // listener for the map through onTrackAttributeCallback, so every value below is read
        // fresh at each call rather than fixed at setup.
        if (Config.iszidingyi){
            OnCustomAttributeListener attributeListener = new OnCustomAttributeListener() {
                @Override
                public Map<String, String> onTrackAttributeCallback() {
                    Map<String, String> customMap = new HashMap<>();
                    // createTimes is the local time at the moment the SDK asks, formatted as
                    // year-month-day hours:minutes:seconds.
                    customMap.put("createTimes",DateUtils.format2Str(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"));
                    // nb is the cache key of the wait flag for the id from getDangqianId. For
                    // example, id 7 gives the key "hc7".
                    String nb="hc"+UserCache.getInstance().getDangqianId();
                    boolean esb = UserCache.getInstance().getWait(nb);
                    // Power is read once here for the "-1" test. A value of "-1" leaves the
                    // battery part of locStatus empty; any other value is shown with a percent
                    // sign.
                    String getPO = NetWorkUtil.getPower();
                    // locName is the cached address. A trailing dot is appended only when
                    // Shuju.lingping is false.
                    customMap.put("locName", UserCache.getInstance().getAddress()+(Shuju.lingping?"":"."));//位置
                    customMap.put("locStatus",
                            NetWorkUtil.getProvider()
                                    +"-"+getAppInfo()+"-"
                                    +(UserCache.getInstance().getHMoni()?"Y":"")+
                                    (UserCache.getInstance().getNum()==0?"":UserCache.getInstance().getNum())
                                    +"-"+
                                    (Shuju.weilan?"Y":"N")+(Shuju.inFence==null?"K":(Shuju.inFence?"I":"O"))+"-"+//围栏信息
                                    (getPO.equals("-1")?"":(NetWorkUtil.getPower()+"%"))//手机电量
                                    +"-"+IntenetUtil.getIntent());//设备网络

                    // The wait part is N or Y from the wait flag, a dash, and the cached wait time
                    // divided by 60. %d needs an integral value, so this is integer division: 150
                    // becomes 2, and a set flag gives "Y-2".
                    customMap.put("waitTimes", (!esb?"N":"Y")+"-"+String.format("%d", UserCache.getInstance().getDengTime("time"+UserCache.getInstance().getDangqianId())/60));//是否开启等单&&等待时间(分钟)
                    // driveInfo is the fixed marker "@@@," followed by the cached driving time for
                    // the current id.
                    customMap.put("driveInfo","@@@,"+String.format("%d", UserCache.getInstance().getXingshiTime(UserCache.getInstance().getDangqianId()+"")));//开单时间(秒)
                    return customMap;
                }
            };
            aMapTrackClient.setOnCustomAttributeListener(attributeListener);
        }
    }
    //设备型号-安卓版本-应用版本
    public  String getAppInfo() {
        PackageManager pm = CoreApp.getCoreApp().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(CoreApp.getCoreApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String name = android.os.Build.MODEL;
        String versionName = android.os.Build.VERSION.RELEASE;
        String pkgName = "";
        pkgName += pi.versionName;
        return name + "-A" + versionName + "-V" + pkgName;
    }

    //查询终端id
    public void  getTerid(){
        setTname();
    if (UserCache.getInstance().isLogin()&&(Shuju.terminalId==null||Shuju.terminalId<=0)){
        // Stores the tid from any successful response; isTerminalExist is not consulted on this
        // path.
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName),
                new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if(queryTerminalResponse.isSuccess()){
                            Shuju.terminalId=queryTerminalResponse.getTid();//记录终端id
                        }
                    }
                });
    }
        }
    /**
     * Reports to callback.onOk the distance the terminal covered between start and end, in
     * kilometres: 12,345 m becomes 12.345. When the terminal id is not known yet, it is looked up
     * by name first and stored. A missing terminal or a failed lookup goes to onShibai, and no
     * terminal is created here.
     */
    public void getDistance(long start, long end, final long finalTrsid, DistanceCallback callback){
        setTname();
        // A track id of 0 is passed on as -1. Any other value, including -1 itself, goes through
        // unchanged.
        long trsid=(finalTrsid==0?-1:finalTrsid);
        // The client must exist before either request below, so it is built on first use.
        if (aMapTrackClient==null){initTrack();}
        // Shuju.terminalId is a boxed Long, so the null test has to come before the numeric
        // comparison.
        if (Shuju.terminalId != null&&Shuju.terminalId>0) {
            com.amap.api.track.query.model.DistanceRequest mDistanceRequest = new com.amap.api.track.query.model.DistanceRequest(
                    Config.serviceId, //服务id
                    Shuju.terminalId,
                    start, // 轨迹的查询起始时间
                    end, // 轨迹的查询结束时间
                    //如果终端下有多个轨迹,该值为-1,直接查询终端下的所有轨迹
                    trsid
            );
            aMapTrackClient.queryDistance(mDistanceRequest, new SimpleOnTrackListener() {
                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {
                    if (distanceResponse.isSuccess()) {
                        double distance = distanceResponse.getDistance();//单位为米
                        // Divided by 1000.0 so the callback always gets kilometres as a double,
                        // with no rounding.
                        callback.onOk(distance/1000.0);
                        Log.e("行驶里程查询成功，共行驶: ", distance + "m");
                    }else {
                        // The failure text gets the SDK error code appended; the error message is
                        // only logged.
                        callback.onShibai("行驶里程查询失败"+distanceResponse.getErrorCode());
                        Log.e("行驶里程查询失败，",distanceResponse.getErrorMsg() );
                    }
                }
            });
        }else {
//            如果是首次路程查询，id为空的情况下，立刻去查询一次
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName),
                    new SimpleOnTrackListener() {
                        @Override
                        public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                            // On a successful lookup the tid is stored before it is checked. A tid
                            // of 0 or less is therefore kept in Shuju.terminalId and reported
                            // below as a missing terminal.
                            if(queryTerminalResponse.isSuccess()){
                                Shuju.terminalId=queryTerminalResponse.getTid();//记录终端id
                                //id合法的情况下
                                if (Shuju.terminalId>0) {
                                    // The same request as in the direct path, built once the id
                                    // has arrived. start, end and trsid are captured from the
                                    // enclosing call.
                                    DistanceRequest mDistanceRequest = new DistanceRequest(
                                            Config.serviceId, //服务id
                                            Shuju.terminalId,
                                            start, // 轨迹的查询起始时间
                                            end, // 轨迹的查询结束时间
                                            //如果终端下有多个轨迹,该值为-1,直接查询终端下的所有轨迹
                                            trsid
                                    );
                                    aMapTrackClient.queryDistance(mDistanceRequest, new SimpleOnTrackListener() {
                                        @Override
                                        public void onDistanceCallback(DistanceResponse distanceResponse) {
                                            if (distanceResponse.isSuccess()) {
                                                double distance = distanceResponse.getDistance();//单位为米
                                                callback.onOk(distance/1000.0);
                                                Log.e("行驶里程查询成功，共行驶: ", distance + "m");
                                            }else {
                                                callback.onShibai("行驶里程查询失败"+distanceResponse.getErrorCode());
                                                Log.e("行驶里程查询失败，",distanceResponse.getErrorMsg() );
                                            }
                                        }
                                    });
                                }else {
                                    callback.onShibai("终端不存在");
                                }
                            }else {
                                // A failed lookup ends with a fixed retry message; the SDK error
                                // code is not passed on.
                                callback.onShibai("终端查询失败,请重试");
                            }
                        }
                    });
        }

    }

    //web查询轨迹
    public void  webGuiji(final int webpage, long endTime, long startTime,final String debugtid, TrackChaxun.TrackWebCallback callback){
        // Keeps the window under one day. A span of a full day or more, or an end before the
        // start, is replaced by start plus 24 h minus 1 min. For example, start 0 and end
        // 90,000,000 ms become an end of 86,340,000 ms.
        if (endTime-startTime>=(60*60*24*1000)||endTime<startTime) {endTime=startTime+60*60*24*1000-60*1000;}// 结束时间最多仅支持24小时
        // endTime may be reassigned above, so the anonymous callback captures this unchanged copy
        // and passes it to the next page.
        final long finalEndTime=endTime;
        // Only the first page resets the buffer and the totals. Later pages come from the
        // recursive call, pass a higher page, and keep appending.
        if (webpage==1){
            webpoints.clear();
            k=0.0;//返回米
            t=0;//秒
        }
        setTname();
        // The parameter of the same name hides the field, so the field is written through this.
        // The callbacks read it back as TrackChaxun.this.webpage.
        this.webpage=webpage;
        if (Shuju.terminalId != null&&Shuju.terminalId>0) {//查询历史轨迹.
            // The request is tagged "gj" and bound to ApplicationLifecycle rather than to a
            // screen's lifecycle.
            EasyHttp.get(new ApplicationLifecycle())
                    .tag("gj")
                    .api(new webguiji(""+this.webpage,(TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"", startTime, endTime, Shuju.terminalId+""))
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener<webguiji.Bean>() {
                        @Override
                        public void onSucceed(webguiji.Bean bean) {
                            // Only errcode 10000 together with errmsg "OK" counts as data.
                            // Anything else passes errmsg to onFail.
                            if (bean.getErrcode() == 10000 &&bean.getErrmsg().equals("OK")) {
                                // An empty or missing track list ends the query with whatever
                                // earlier pages gathered. On page 1 that is an empty list with 0
                                // and 0.
                                if (bean.getData()!=null&&bean.getData().getTracks()!=null&&bean.getData().getTracks().size()>0){
                                    for (int i = 0; i <bean.getData().getTracks().size() ; i++) {
                                        // Track ids are compared as text, so a numeric trid in the
                                        // response matches the string form of the requested id.
                                        if ((bean.getData().getTracks().get(i).getTrid()+"").equals(
                                                (TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"")) {
                                        // The full-page test uses the literal 900 rather than
                                        // pagenumber. A page of 900 or more points counts as full
                                        // and triggers the next page; the web request itself sends
                                        // no page size.
                                        if(bean.getData().getTracks().get(i).getPoints().size()>=900){//大于一页数据
                                            webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                            TrackChaxun.this.webpage+=1;
                                            t=bean.getData().getTracks().get(i).getTime();
                                            k=bean.getData().getTracks().get(i).getDistance();
                                            // The next page reuses the clamped end, the same start
                                            // and the same track id. The callback object is passed
                                            // along, so the last page reports to the original
                                            // caller.
                                            webGuiji(TrackChaxun.this.webpage,finalEndTime, startTime, debugtid, callback);
                                        }else{//一页
                                            t=bean.getData().getTracks().get(i).getTime();
                                            k=bean.getData().getTracks().get(i).getDistance();
                                            webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                            // The list given to the callback is the field itself
                                            // and is cleared on the next line, so a callback that
                                            // keeps the points must copy them before it returns.
                                            callback.onDistanceChange(webpoints, k, t);
                                            webpoints.clear();
                                            k=0.0;//返回米
                                            t=0;//秒
                                        }
                                    }}
                                }else {
                                    callback.onDistanceChange(webpoints, k, t);
                                }
                            } else {
                                // The server's errmsg is passed on as text, prefixed with "" so
                                // the argument is never null.
                                callback.onFail(""+bean.getErrmsg());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Transport errors reach onFail with the exception message. A null
                            // message arrives as the text "null" because of the string
                            // concatenation.
                            callback.onFail(""+e.getMessage());
                        }
                    })
            );
        } else {
            //如果是首次查询，id为空的情况下，立刻去查询一次
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName),
                    new OnTrackListener() {
                        @Override
                        public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                            // A successful lookup is used only when the terminal exists. Nothing
                            // is created, and a missing terminal ends the query with the current
                            // buffer.
                            if(queryTerminalResponse.isSuccess()){
                                if (queryTerminalResponse.isTerminalExist()){
                                Shuju.terminalId=queryTerminalResponse.getTid();//记录终端id
                                // The page comes from the field set at the top of webGuiji, since
                                // this callback runs after that method has returned.
                                EasyHttp.get(new ApplicationLifecycle())
                                    .tag("gj")
                                    .api(new webguiji(""+TrackChaxun.this.webpage,(TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"", startTime, finalEndTime, Shuju.terminalId+""))
                                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener<webguiji.Bean>() {
                                        @Override
                                        public void onSucceed(webguiji.Bean bean) {
                                            if (bean.getErrcode() == 10000 && bean.getErrmsg().equals("OK")) {
                                                if (bean.getData() != null && bean.getData().getTracks() != null && bean.getData().getTracks().size() > 0) {
                                                    for (int i = 0; i < bean.getData().getTracks().size(); i++) {
                                                        if ((bean.getData().getTracks().get(i).getTrid() + "").equals(
                                                                (TextUtils.isEmpty(debugtid) ? UserCache.getInstance().getTrID() : debugtid) + "")) {
                                                            if (bean.getData().getTracks().get(i).getPoints().size() >= 900) {//大于一页轨迹数
                                                                webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                                                TrackChaxun.this.webpage += 1;//下一页
                                                                t = bean.getData().getTracks().get(i).getTime();
                                                                k = bean.getData().getTracks().get(i).getDistance();
                                                                // By now the terminal id is stored, so the recursive
                                                                // call for the next page takes the direct path
                                                                // instead of another lookup.
                                                                webGuiji(TrackChaxun.this.webpage, finalEndTime, startTime, debugtid, callback);
                                                            } else {//一页
                                                            t=bean.getData().getTracks().get(i).getTime();
                                                                k=bean.getData().getTracks().get(i).getDistance();
                                                                webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                                                callback.onDistanceChange(webpoints, k, t);
                                                                webpoints.clear();
                                                                k=0.0;//返回米
                                                                t=0;//秒
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    callback.onDistanceChange(webpoints, k, t);
                                                }
                                            } else {
                                                callback.onFail(""+bean.getErrmsg());
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            callback.onFail(""+e.getMessage());
                                        }
                                    })
                            );}else {
                                    // A missing terminal reports the current buffer. On page 1
                                    // that is an empty list with zero distance and time.
                                    callback.onDistanceChange(webpoints, k, t);
                                }

                            }else {
                                // A failed lookup is reported twice: to onFail, and as a short
                                // toast with the error code and message, shown through
                                // AppManager's context.
                                callback.onFail("请求失败."+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg());
                                Toast.makeText(AppManager.getAppManager().mContext,"请求失败."+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        // This path uses the full OnTrackListener instead of
                        // SimpleOnTrackListener, so every remaining callback has to be overridden.
                        // They stay empty because only the terminal lookup is requested here.
                        @Override
                        public void onAddTrackCallback(AddTrackResponse addTrackResponse) {}

                        @Override
                        public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {}

                        @Override
                        public void onDistanceCallback(DistanceResponse distanceResponse) {}

                        @Override
                        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {}

                        @Override
                        public void onLatestPointCallback(LatestPointResponse latestPointResponse) {}

                        @Override
                        public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {}

                        @Override
                        public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {}
                    });

        }
            }

    /**
     * Result of webGuiji: the points of the requested track, plus the distance and time taken from
     * the last page, in the units that k and t hold.
     */
    public interface TrackWebCallback {
        void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> pointsBeans, double distance, int time);

        /**
         * Receives the server's errmsg, the exception message, or the lookup failure with its code
         * and message.
         */
        void onFail(String e);
    }

    /**
     * Result of getDistance. onOk gets kilometres as a double.
     */
    public interface DistanceCallback {
        void onOk(double v);

        /**
         * Receives a fixed Chinese text, with the SDK error code appended when the distance
         * request itself failed.
         */
        void onShibai(String e);
    }

    /**
     * Uses the same paging as webGuiji but keeps its own buffer, totals and page field
     * (webpointsup, kup, tup, webpageup). It can therefore overlap with webGuiji or webGuijiJs
     * without sharing a buffer. An empty tid falls back to the cached track id. The terminal is
     * never created here.
     */
    public void webGuijiUp(int pagenum, long end, long star, String tid, TrackWebCallbackup callback) {   //鹰眼历史轨迹查询

        // 查询时间段最长一天
        if (end - star >= 24 * 60 * 60 * 1000 || end < star) {
            // Same clamp as webGuiji. With start 1,000,000 and end 500,000, the end is before the
            // start, so it becomes 87,340,000.
            end = star + 24 * 60 * 60 * 1000 - 1000 * 60;
        }

        if (pagenum == 1) {
            webpointsup.clear();
            kup = 0;
            tup = 0;
        }
        // Recorded so that the recursive call and the lookup path below can read the page that is
        // being fetched.
        webpageup = pagenum;


        if (Shuju.terminalId != null && Shuju.terminalId > 0) {
            // end may have been reassigned above, so the callback captures this effectively final
            // copy.
            long finalEnd = end;
            EasyHttp.get(new ApplicationLifecycle())
                    .tag("gj")
                    //鹰眼轨迹id
                    .api(new webguiji("" + pagenum, TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid, star, end, Shuju.terminalId + ""))
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                        // Empty on purpose: the anonymous HttpCallback subclass below overrides
                        // onSucceed and onFail itself, so those overrides get the result instead
                        // of this listener.
                        @Override
                        public void onSucceed(Object result) {
                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    }) {
                        // Runs when the transport succeeds. The body still has to carry errcode
                        // 10000 and errmsg "OK" before any points are read.
                        @Override
                        public void onSucceed(webguiji.Bean result) {
                            if (result.getErrcode() == 10000 && result.getErrmsg().equals("OK")) {

                                // An empty or missing track list ends the query with the points
                                // gathered so far; on page 1 these are an empty list with 0 and 0.
                                if (result.getData() == null || result.getData().getTracks() == null || result.getData().getTracks().size() <= 0) {
                                    callback.onDistanceChange(webpointsup, kup, tup);
                                } else {
                                    for (int i = 0; i < result.getData().getTracks().size(); i++) {
                                        // Only the track whose id matches, compared as text, is
                                        // used; other tracks in the response are skipped.
                                        if ((result.getData().getTracks().get(i).getTrid() + "").equals(TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid)) {
                                            // 满页时继续查询下一页
                                            if (result.getData().getTracks().get(i).getPoints().size() >= 900) {
                                                // A page of 900 or more points is stored, the page
                                                // is advanced, and the totals are overwritten with
                                                // this page's values rather than added to.
                                                webpointsup.addAll(result.getData().getTracks().get(i).getPoints());
                                                webpageup = webpageup + 1;
                                                tup = result.getData().getTracks().get(i).getTime();
                                                kup = result.getData().getTracks().get(i).getDistance();
                                                // Recurses with the next page. A pagenum of 2 or
                                                // more skips the reset at the top, so the points
                                                // keep accumulating in webpointsup.
                                                webGuijiUp(webpageup, finalEnd, star, tid, callback);
                                            } else {
                                                tup = result.getData().getTracks().get(i).getTime();
                                                kup = result.getData().getTracks().get(i).getDistance();
                                                webpointsup.addAll(result.getData().getTracks().get(i).getPoints());

                                                // Delivered before the clear below, so the callback
                                                // must copy the list if it keeps it. kup and tup
                                                // return to 0, ready for the next page-1 query.
                                                callback.onDistanceChange(webpointsup, kup, tup);
                                                webpointsup.clear();
                                                kup = 0;
                                                tup = 0;

                                            }
                                        }
                                    }

                                }
                            } else {
                                callback.onFail(result.getErrmsg() + "");
                            }

                        }

                        @Override
                        public void onFail(Exception e) {
                            // Transport failures pass the exception message; a null message
                            // arrives as "null".
                            callback.onFail(e.getMessage() + "");
                        }
                    });
        } else {
            long finalEnd = end;
            // Unknown terminal: the terminal is looked up by name, its id is stored, and the same
            // web request is sent. A missing terminal is reported with the current buffer, not
            // created.
            aMapTrackClient.queryTerminal(
                    new com.amap.api.track.query.model.QueryTerminalRequest(Config.serviceId,
                            Shuju.terminalName), new OnTrackListener() {

                                /**
                                 * 查询终端回调消息 code ：0 成功 其他参考 《轨迹错误码表》
                                 */
                                @Override
                                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                                    if (queryTerminalResponse.isSuccess()) {// 查询终端收集成功
                                        if (queryTerminalResponse.isTerminalExist()) {// 终端已经存在
                                            Shuju.terminalId = queryTerminalResponse.getTid();

                                            // webpageup was set from pagenum before the lookup, so
                                            // this request asks for the same page that the caller
                                            // passed.
                                            EasyHttp.get(new ApplicationLifecycle())
                                                    .tag("gj")
                                                    //鹰眼轨迹id
                                                    .api(new webguiji("" + webpageup, TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid, star, finalEnd, Shuju.terminalId + ""))
                                                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                                                        @Override
                                                        public void onSucceed(Object result) {
                                                        }

                                                        @Override
                                                        public void onFail(Exception e) {

                                                        }
                                                    }) {
                                                        @Override
                                                        public void onSucceed(webguiji.Bean result) {
                                                            if (result.getErrcode() == 10000 && result.getErrmsg().equals("OK")) {

                                                                if (result.getData() == null || result.getData().getTracks() == null || result.getData().getTracks().size() <= 0) {
                                                                    callback.onDistanceChange(webpointsup, kup, tup);
                                                                } else {
                                                                    for (int i = 0; i < result.getData().getTracks().size(); i++) {
                                                                        if ((result.getData().getTracks().get(i).getTrid() + "").equals(TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid)) {
                                                                            if (result.getData().getTracks().get(i).getPoints().size() >= 900) {
                                                                                webpointsup.addAll(result.getData().getTracks().get(i).getPoints());
                                                                                webpageup = webpageup + 1;
                                                                                tup = result.getData().getTracks().get(i).getTime();
                                                                                kup = result.getData().getTracks().get(i).getDistance();

                                                                                // Shuju.terminalId is set now, so the next page goes
                                                                                // down the direct path at the top instead of looking
                                                                                // the terminal up again.
                                                                                webGuijiUp(webpageup, finalEnd, star, tid, callback);
                                                                            } else {
                                                                                tup = result.getData().getTracks().get(i).getTime();
                                                                                kup = result.getData().getTracks().get(i).getDistance();
                                                                                webpointsup.addAll(result.getData().getTracks().get(i).getPoints());

                                                                                callback.onDistanceChange(webpointsup, kup, tup);
                                                                                webpointsup.clear();
                                                                                kup = 0;
                                                                                tup = 0;


                                                                            }
                                                                        }

                                                                    }

                                                                }
                                                            } else {
                                                                callback.onFail(result.getErrmsg() + "");
                                                            }
                                                        }

                                                        @Override
                                                        public void onFail(Exception e) {
                                                            callback.onFail(e.getMessage() + "");
                                                        }
                                                    });
                                        } else {
                                            //终端不存在


                                            callback.onDistanceChange(webpointsup, kup, tup);

                                        }
                                    } else {
                                        // A failed lookup goes to onFail and is also shown as a
                                        // short toast.
                                        callback.onFail("请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg());
                                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                // Only onQueryTerminalCallback is needed here. These remaining
                                // methods are required by OnTrackListener and left empty.
                                @Override
                                public void onCreateTerminalCallback(com.amap.api.track.query.model.AddTerminalResponse addTerminalResponse) {


                                }

                                @Override
                                public void onAddTrackCallback(com.amap.api.track.query.model.AddTrackResponse addTrackResponse) {
                                }

                                @Override
                                public void onParamErrorCallback(com.amap.api.track.query.model.ParamErrorResponse paramErrorResponse) {

                                }

                                @Override
                                public void onLatestPointCallback(com.amap.api.track.query.model.LatestPointResponse latestPointResponse) {

                                }

                                @Override
                                public void onHistoryTrackCallback(com.amap.api.track.query.model.HistoryTrackResponse historyTrackResponse) {

                                }

                                @Override
                                public void onDistanceCallback(com.amap.api.track.query.model.DistanceResponse distanceResponse) {

                                }

                                @Override
                                public void onQueryTrackCallback(com.amap.api.track.query.model.QueryTrackResponse queryTrackResponse) {

                                }


                            }
            );
        }

    }

    /**
     * Mirrors webGuijiUp on the Js fields (webpointsJs, kJs, tJs, webpageJs) and reports through a
     * TrackWebCallbackJs, so one Js query and one Up query can run at the same time without mixing
     * points. Two Js queries at once would still share these fields.
     */
    public void webGuijiJs(int pagenum, long end, long star, String tid, TrackWebCallbackJs callback) {   //鹰眼历史轨迹查询

        // 查询时间段最长一天
        if (end - star >= 24 * 60 * 60 * 1000 || end < star) {
            // One-day clamp. With start 1,000,000 and an end before it, the end becomes 1,000,000
            // + 86,400,000 − 60,000 = 87,340,000.
            end = star + 24 * 60 * 60 * 1000 - 1000 * 60;
        }

        if (pagenum == 1) {
            webpointsJs.clear();
            kJs = 0;
            tJs = 0;
        }
        // The direct request below reads this field rather than pagenum; the two are equal at this
        // point.
        webpageJs = pagenum;
        //查询历史轨迹

        if (Shuju.terminalId != null && Shuju.terminalId > 0) {
            // Effectively final copy of the possibly clamped end, for the callback.
            long finalEnd = end;
            EasyHttp.get(new ApplicationLifecycle())
                    .tag("gj")
                    //鹰眼轨迹id
                    .api(new webguiji("" + webpageJs, TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid, star, end, Shuju.terminalId + ""))
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                        // Placeholder listener. The overrides of the enclosing HttpCallback
                        // subclass receive the result.
                        @Override
                        public void onSucceed(Object result) {
                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    }) {
                        @Override
                        public void onSucceed(webguiji.Bean result) {
                            // Success needs both errcode 10000 and errmsg "OK"; otherwise errmsg
                            // goes to onFail.
                            if (result.getErrcode() == 10000 && result.getErrmsg().equals("OK")) {

                                if (result.getData() == null || result.getData().getTracks() == null || result.getData().getTracks().size() <= 0) {
                                    callback.onDistanceChange(webpointsJs, kJs, tJs);
                                } else {
                                    for (int i = 0; i < result.getData().getTracks().size(); i++) {
                                        // Track ids are compared as text. An empty tid means the
                                        // cached track id.
                                        if ((result.getData().getTracks().get(i).getTrid() + "").equals(TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid)) {
                                            // 满页时继续查询下一页
                                            if (result.getData().getTracks().get(i).getPoints().size() >= 900) {
                                                // A page of 900 or more points is stored and
                                                // followed by the next page. kJs and tJs are
                                                // overwritten by each page, not summed.
                                                webpointsJs.addAll(result.getData().getTracks().get(i).getPoints());
                                                webpageJs = webpageJs + 1;
                                                tJs = result.getData().getTracks().get(i).getTime();
                                                kJs = result.getData().getTracks().get(i).getDistance();
                                                // The recursive call carries the clamped end, so
                                                // every page asks for the same window.
                                                webGuijiJs(webpageJs, finalEnd, star, tid, callback);
                                            } else {
                                                tJs = result.getData().getTracks().get(i).getTime();
                                                kJs = result.getData().getTracks().get(i).getDistance();
                                                webpointsJs.addAll(result.getData().getTracks().get(i).getPoints());
                                                // The whole gathered list is delivered and then
                                                // cleared, and kJs and tJs are reset, which leaves
                                                // the Js state ready for a new page-1 query.
                                                callback.onDistanceChange(webpointsJs, kJs, tJs);
                                                webpointsJs.clear();
                                                kJs = 0;
                                                tJs = 0;


                                            }
                                        }

                                    }

                                }
                            } else {
                                callback.onFail(result.getErrmsg() + "");
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            callback.onFail(e.getMessage() + "");
                        }
                    });
        } else {
            long finalEnd = end;
            // Terminal id unset: the terminal is looked up by name. A terminal that is found is
            // stored in Shuju.terminalId for every later query; a missing one ends the query with
            // the current buffer.
            aMapTrackClient.queryTerminal(
                    new com.amap.api.track.query.model.QueryTerminalRequest(Config.serviceId,
                            Shuju.terminalName), new OnTrackListener() {

                                /**
                                 * 查询终端回调消息 code ：0 成功 其他参考 《轨迹错误码表》
                                 */
                                @Override
                                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                                    if (queryTerminalResponse.isSuccess()) {// 查询终端收集成功
                                        if (queryTerminalResponse.isTerminalExist()) {// 终端已经存在
                                            Shuju.terminalId = queryTerminalResponse.getTid();


                                            // The same request and handling as the direct path,
                                            // now using the looked-up id.
                                            EasyHttp.get(new ApplicationLifecycle())
                                                    .tag("gj")
                                                    //鹰眼轨迹id
                                                    .api(new webguiji("" + webpageJs, TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid, star, finalEnd, Shuju.terminalId + ""))
                                                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                                                        @Override
                                                        public void onSucceed(Object result) {
                                                        }

                                                        @Override
                                                        public void onFail(Exception e) {

                                                        }
                                                    }) {
                                                        @Override
                                                        public void onSucceed(webguiji.Bean result) {
                                                            if (result.getErrcode() == 10000 && result.getErrmsg().equals("OK")) {

                                                                if (result.getData() == null || result.getData().getTracks() == null || result.getData().getTracks().size() <= 0) {
                                                                    callback.onDistanceChange(webpointsJs, kJs, tJs);
                                                                } else {
                                                                    for (int i = 0; i < result.getData().getTracks().size(); i++) {
                                                                        if ((result.getData().getTracks().get(i).getTrid() + "").equals(TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid)) {
                                                                            if (result.getData().getTracks().get(i).getPoints().size() >= 900) {
                                                                                webpointsJs.addAll(result.getData().getTracks().get(i).getPoints());
                                                                                webpageJs = webpageJs + 1;
                                                                                tJs = result.getData().getTracks().get(i).getTime();
                                                                                kJs = result.getData().getTracks().get(i).getDistance();
                                                                                // With the id stored, this recursive call takes the
                                                                                // direct path.
                                                                                webGuijiJs(webpageJs, finalEnd, star, tid, callback);
                                                                            } else {
                                                                                tJs = result.getData().getTracks().get(i).getTime();
                                                                                kJs = result.getData().getTracks().get(i).getDistance();
                                                                                webpointsJs.addAll(result.getData().getTracks().get(i).getPoints());
                                                                                callback.onDistanceChange(webpointsJs, kJs, tJs);
                                                                                webpointsJs.clear();
                                                                                kJs = 0;
                                                                                tJs = 0;


                                                                            }
                                                                        }

                                                                    }

                                                                }
                                                            } else {
                                                                callback.onFail(result.getErrmsg() + "");
                                                            }
                                                        }

                                                        @Override
                                                        public void onFail(Exception e) {
                                                            callback.onFail(e.getMessage() + "");
                                                        }
                                                    });
                                        } else {
                                            //终端不存在

                                            callback.onDistanceChange(webpointsJs, kJs, tJs);

                                        }
                                    } else {
                                        // A lookup failure goes to onFail and also shows a toast.
                                        callback.onFail("请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg());
                                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                // Callbacks that the raw OnTrackListener interface requires;
                                // nothing is requested that would use them.
                                @Override
                                public void onCreateTerminalCallback(com.amap.api.track.query.model.AddTerminalResponse addTerminalResponse) {


                                }

                                @Override
                                public void onAddTrackCallback(com.amap.api.track.query.model.AddTrackResponse addTrackResponse) {
                                }

                                @Override
                                public void onParamErrorCallback(com.amap.api.track.query.model.ParamErrorResponse paramErrorResponse) {

                                }

                                @Override
                                public void onLatestPointCallback(com.amap.api.track.query.model.LatestPointResponse latestPointResponse) {

                                }

                                @Override
                                public void onHistoryTrackCallback(com.amap.api.track.query.model.HistoryTrackResponse historyTrackResponse) {

                                }

                                @Override
                                public void onDistanceCallback(com.amap.api.track.query.model.DistanceResponse distanceResponse) {

                                }

                                @Override
                                public void onQueryTrackCallback(com.amap.api.track.query.model.QueryTrackResponse queryTrackResponse) {

                                }


                            }
            );
        }


    }


    /**
     * Callback for webGuijiUp. The list argument carries the points, s the distance from kup, and
     * time the value from tup.
     */
    public interface TrackWebCallbackup {
        public void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> distance, double s, int time);

        void onFail(String msg);
    }


    /**
     * Callback for webGuijiJs, with the same argument order as TrackWebCallbackup but fed from the
     * Js fields.
     */
    public interface TrackWebCallbackJs {
        public void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> distance, double s, int time);

        void onFail(String msg);
    }

    /**
     * Result of getGuijidian. onOk gets the gathered points with a distance in kilometres; the
     * distance is 0 with an empty list when the first page is empty, and -1 when a later track
     * page comes back with no tracks. onShibai gets a readable message with the SDK error code.
     */
    public interface GuijidianCallback {
        void onOk(ArrayList<Point> pointLis, double dis);

        void onShibai(String msg);

    }


    /**
     * Gathers all points for one time window of at most a day. A track id of 0 or -1 pages through
     * the terminal's history points; any other id pages through QueryTrackRequest tracks, with -2
     * sent as -1. A terminalId of 0 means the stored Shuju.terminalId for history points, and the
     * track branch does not read that argument. A full page of pagenumber points makes the method
     * call itself with the next page.
     */
    public void getGuijidian(int pages, final long start_time, long last_time, long trid, long terminalId, GuijidianCallback callback){

       // Refreshes the terminal name first, since the lookup below searches by name.
       setTname();
       // The client is built on first use, before any request is made.
       if (aMapTrackClient==null) {
           initTrack();
        }
        // keep the query window shorter than one day
        if (last_time-start_time>=1000*60*60*24||last_time<start_time){
            // With start 0 and an end 25 hours later, the end becomes 86,340,000 ms, one minute
            // short of a full day.
            last_time = start_time+1000*60*60*24-60000;
        }
        // 0 is folded into -1, so callers can use either value to ask for history points.
        if (trid == 0){
            trid = -1;
        }
        // History-point branch. The else branch at the bottom handles track queries.
        if (trid==-1){


        // The counter follows the page argument. A recursive call with page 2 therefore both sets
        // the counter and skips the clear below.
        this.pagesandian = pages;
        // Only a new query, page 1, empties the buffer; later pages add to it.
        if (pages==1){
            sandianpoints.clear();
        }
        // The callbacks run after this method has returned. last_time and trid may be reassigned
        // above, so the callbacks capture these copies.
        final long finalEnd = last_time;
        final long finalTrid = trid;
        // Known terminal: query directly. Otherwise the terminal is looked up first, and created
        // if missing.
        if (Shuju.terminalId!=null&&Shuju.terminalId>0){
            // terminalId 0 selects the stored id. The request asks for page pagesandian, with
            // pagenumber points per page.
            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId,terminalId==0?Shuju.terminalId.longValue():terminalId, start_time,
                    last_time, 0, 0, 100, 0, pagesandian, pagenumber, "");

            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                    if (historyTrackResponse.isSuccess()) {
                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                        // Kilometres floored to two decimals: 12,345.6 m gives floor(1234.56) /
                        // 100 = 12.34.
                        double dis = Math.floor(historyTrackResponse.getHistoryTrack().getDistance()/1000*100)/100;
                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                            // An empty page ends the query. Page 1 returns a new empty list with
                            // 0; a later page returns what the earlier pages gathered, with this
                            // response's distance.
                            if (historyTrack==null||historyTrack.getCount()==0){
                                if (pagesandian==1) {
                                    ArrayList<Point> originPoints = new ArrayList<>();
                                    callback.onOk(originPoints, 0);
                                }else {
                                    callback.onOk(sandianpoints, dis);
                                    sandianpoints.clear();
                                }

                            }else if (historyTrack.getPoints().size()<pagenumber) {
                                // A short page is the last one, so it is added and the whole list
                                // is delivered. With pagenumber 900 and 2,000 points, pages of
                                // 900, 900 and 200 are fetched and the third delivers all 2,000.
                                // With exactly 1,800 points the third page is empty, and the
                                // branch above delivers instead.
                                sandianpoints.addAll(historyTrack.getPoints());
                                callback.onOk(sandianpoints, dis);
                                // Cleared right after onOk returns. The callback receives this
                                // same list object, so it must copy the points to keep them.
                                sandianpoints.clear();

                            } else {
                                sandianpoints.addAll(historyTrack.getPoints());
                                // A full page means more points may follow, so the counter moves
                                // on and the method calls itself. The recursive call passes
                                // Shuju.terminalId as terminalId for the next page.
                                pagesandian++;
                                getGuijidian(pagesandian,start_time,finalEnd,finalTrid,Shuju.terminalId,callback);
                            }

                    } else {
                        // Error 10002 also posts the string "rsapp" on the default EventBus for
                        // any subscriber.
                        if (historyTrackResponse.getErrorCode()==10002){
                                EventBus.getDefault().post("rsapp");
                        }
                        // Shuju.cha and Shuju.cha1 are both set to false on every failure in this
                        // history branch, including failed lookups and failed terminal creation.
                        Shuju.cha1=Shuju.cha = false;
                        callback.onShibai("查询历史轨迹点失败,请重试"+historyTrackResponse.getErrorCode()+"-"+historyTrackResponse.getErrorMsg());
                        Log.e("查询历史轨迹点失败，!!!", historyTrackResponse.getErrorMsg()+historyTrackResponse.getErrorCode());
                    }
                }
            });

        } else {

            // Terminal id unknown: the terminal is looked up by name. A terminal that is found has
            // its id stored and used for the query; a missing one is created, and the method
            // starts over.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId,Shuju.terminalName), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                             long tid = queryTerminalResponse.getTid();
                             Shuju.terminalId = tid;

                            // terminalId 0 takes the id just found. The page is the counter set at
                            // the top of this call.
                            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId,terminalId==0?tid:terminalId, start_time,
                                    finalEnd, 0, 0, 100, 0, pagesandian, pagenumber, "");

                            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                    if (historyTrackResponse.isSuccess()) {
                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                        double dis = Math.floor(historyTrackResponse.getHistoryTrack().getDistance()/1000*100)/100;
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                                        if (historyTrack==null||historyTrack.getCount()==0){
                                            if (pagesandian==1) {
                                                ArrayList<Point> originPoints = new ArrayList<>();
                                                callback.onOk(originPoints, 0);
                                            }else {
                                                callback.onOk(sandianpoints, dis);
                                                sandianpoints.clear();
                                            }
                                        }else if (historyTrack.getPoints().size()<pagenumber) {
                                            sandianpoints.addAll(historyTrack.getPoints());
                                            callback.onOk(sandianpoints, dis);
                                            sandianpoints.clear();

                                        } else {
                                            sandianpoints.addAll(historyTrack.getPoints());
                                            pagesandian++;
                                            getGuijidian(pagesandian,start_time,finalEnd,finalTrid,Shuju.terminalId,callback);
                                        }
                                    } else {
                                        if (historyTrackResponse.getErrorCode()==10002){
                                            EventBus.getDefault().post("rsapp");
                                        }
                                        Shuju.cha1=Shuju.cha = false;
                                        callback.onShibai("查询历史轨迹点失败,请重试"+historyTrackResponse.getErrorCode()+historyTrackResponse.getErrorCode()+".");
                                        Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg()+historyTrackResponse.getErrorCode());
                                    }
                                }
                            });

                        } else {
                            // No terminal with this name yet: it is created, its id stored, and
                            // getGuijidian called again. With the id set, that call takes the
                            // direct path and asks for the same page.
                            aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {

                                        Shuju.terminalId = addTerminalResponse.getTid();
                                        getGuijidian(pagesandian,start_time,finalEnd,finalTrid,Shuju.terminalId,callback);

                                    } else {

                                            Shuju.cha1=Shuju.cha = false;
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode()+addTerminalResponse.getErrorMsg());

                                    }
                                }
                            });
                        }
                    } else {
                        // A failed lookup gets the SDK message and code, and the same flag reset
                        // as the other history failures.
                        Shuju.cha1=Shuju.cha = false;
                        callback.onShibai(queryTerminalResponse.getErrorMsg()+queryTerminalResponse.getErrorCode());
                    }
                }
            });
        }
    }else {

            // Track branch. 0 was already turned into -1 and took the history branch, so only -2
            // is rewritten here, and it reaches the request as -1.
            if (trid==-2){
                trid = -1;
            }
            // The track branch pages with pagetrack. It queries Shuju.terminalId or the looked-up
            // id, never the terminalId argument.
            pagetrack = pages;
            final long finalEnd = last_time;
            final long finalTrid = trid;
            if (Shuju.terminalId!=null&&Shuju.terminalId>0) {
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId.longValue(), trid, start_time, last_time, 0, 0, 1, 0, 0, 500, 1,
                        pagetrack,pagenumber);
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            // No tracks ends the query: page 1 gives an empty list with 0, and
                            // later pages give the gathered points with -1 in place of a distance.
                            if (tracks==null||tracks.isEmpty()) {
                                if (pagetrack==1) {
                                    ArrayList<Point> originPoints = new ArrayList<>();
                                    callback.onOk(originPoints, 0);
                                }else {
                                    callback.onOk(trackpoints, -1
                                    );
                                    trackpoints.clear();
                                }
                            } else {

                                // Tracks without points are skipped. The flag only decides which
                                // log line is written after the loop.
                                boolean hasPoints = false;
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();

                                    if (points != null && points.size() > 0) {
                                        hasPoints = true;
                                        trackpoints.addAll(points);
                                        // Each track is judged by its own point count. Fewer than
                                        // pagenumber points delivers the gathered list; a full
                                        // track page advances pagetrack and fetches the next page.
                                        if (points.size() < pagenumber) {
                                            callback.onOk(trackpoints, track.getDistance() / 1000);
                                            trackpoints.clear();
                                        } else {
                                            pagetrack++;
                                            getGuijidian(pagetrack, start_time, finalEnd,finalTrid, Shuju.terminalId, callback);
                                        }
                                    }
                                }
                                // Logging only: a hint when no track had points, otherwise one
                                // line per track with its distance and id.
                                if (!hasPoints) {
                                        Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    int size = tracks.size();
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("共查询到").append(size).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        sb.append(track.getDistance()).append("m,");
                                        sb.append("  id:"+track.getTrid()+"   \n");
                                    }
                                    // Drops the last character, the newline after the final
                                    // track's id.
                                    sb.deleteCharAt(sb.length() - 1);

                                    Log.e("轨迹info", sb.toString());
                                }
                            }

                        } else {
                            // Track query failures do not touch Shuju.cha or cha1 and post no
                            // event, unlike the history branch.
                            callback.onShibai("查询历史轨迹点失败,请重试-" +queryTrackResponse.getErrorCode()+ queryTrackResponse.getErrorMsg());
                        }
                    }
                });
            }else {
                // Same lookup-then-query pattern as the history branch, paging with pagetrack.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId,Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                long tid;
                                // Stores the id for later calls and keeps a local copy for this
                                // request.
                                Shuju.terminalId=tid=queryTerminalResponse.getTid();
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, tid, finalTrid, start_time, finalEnd, 0, 0, 1, 0, 0, 500, 1,
                                        pagetrack,pagenumber);
                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks==null||tracks.isEmpty()) {
                                                if (pagetrack==1) {
                                                    ArrayList<Point> originPoints = new ArrayList<>();
                                                    callback.onOk(originPoints, 0);
                                                }else {
                                                    callback.onOk(trackpoints, -1
                                                    );
                                                    trackpoints.clear();
                                                }
                                            } else {

                                                boolean hasPoints = false;
                                                for (Track track : tracks) {
                                                    List<Point> points = track.getPoints();

                                                    if (points != null && points.size() > 0) {
                                                        hasPoints = true;
                                                        trackpoints.addAll(points);
                                                        if (points.size() < pagenumber) {
                                                            callback.onOk(trackpoints, track.getDistance() / 1000);
                                                            trackpoints.clear();
                                                        } else {
                                                            pagetrack++;
                                                            getGuijidian(pagetrack, start_time, finalEnd,finalTrid, Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }
                                                if (!hasPoints) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    int size = tracks.size();
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("共查询到").append(size).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        sb.append(track.getDistance()).append("m,");
                                                        sb.append("  id:"+track.getTrid()+"   \n");
                                                    }
                                                    sb.deleteCharAt(sb.length() - 1);

                                                    Log.e("轨迹info", sb.toString());
                                                }
                                            }

                                        } else {
                                            callback.onShibai("查询历史轨迹点失败,请重试" +queryTrackResponse.getErrorCode()+ queryTrackResponse.getErrorMsg()+ "..");
                                        }
                                    }
                                });
                            } else {
                                // Creates the missing terminal and restarts with pagetrack. The
                                // stored id sends the new call down the direct path.
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {

                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidian(pagetrack, start_time, finalEnd,finalTrid, Shuju.terminalId, callback);

                                        } else {

                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode()+addTerminalResponse.getErrorMsg());

                                        }
                                    }
                                });
                            }
                        } else {
                            callback.onShibai(queryTerminalResponse.getErrorMsg()+queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            }

        }

    }

    /**
     * Uses the same two-branch paging as getGuijidian, on the js counters and buffers, with these
     * differences. tidd picks the terminal for history points, with 0 meaning the stored id. The
     * history counter is set back to 1 whenever a history query ends or fails. A history failure
     * message carries the terminal id and a shortened terminal name.
     */
    public void getGuijidianJs(final int pages, final long start, final long end, final long trid, final long tidd,final GuijidianCallbackJs callback) {
        setTname();
        if (aMapTrackClient == null) {
            initTrack();
        }
        // start and end are final parameters, so the clamp works on copies. mystart is never
        // reassigned and can be captured as it is.
        long mystart = start;
        long myend = end;
        // a query covers at most one day
        if (myend - mystart >= 86400000 || myend < mystart) {
            myend = mystart + 86400000 - 60000;
        }
        long mytid = trid;
        // 0 and -1 both select history points.
        if (mytid == 0) {
            mytid = -1;
        }
        if (mytid == -1) {
            //sandian point
            jspagesandian = pages;
            // Tests the field that was just set from pages. Page 1 starts with an empty buffer.
            if (jspagesandian == 1) {
                jssandianpoints.clear();
            }
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                // tidd 0 means the stored terminal id; otherwise the caller's terminal is queried.
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd==0?Shuju.terminalId: tidd, mystart, myend,
                        0, 0, 100, 0, jspagesandian, pagenumber, "");
                // myend and mytid may be reassigned above, so the callback captures these copies.
                final long finalMyend = myend;
                final long finalMytid = mytid;
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {
                            // Debug print of the query window, service id, terminal id and name,
                            // and cached track id, written through EasyLog.
                            EasyLog.print("start:" + start + "\nend:" + finalMyend + "\nsid:" + Config.serviceId + "\nkey:" + Config.androidgd + "\nShuju.terminalId:" + Shuju.terminalId + "\nShuju.terminalName:" + Shuju.terminalName + "\n* Shuju.trackId:" + UserCache.getInstance().getTrID());

                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            // Kilometres floored to two decimals: 5,678 m gives floor(567.8) / 100
                            // = 5.67.
                            double dis=(Math.floor((historyTrackResponse.getHistoryTrack().getDistance())/1000.0*100))/100;
                            Log.i(Config.TAG,"行驶距离："+historyTrackResponse.getHistoryTrack().getDistance()+"m");
                            // An empty page ends the query and resets the counter, so the next
                            // call starts from page 1.
                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                if (jspagesandian == 1) {
                                    callback.onOk(new ArrayList<>(), 0);
                                    jspagesandian = 1;
                                } else {
                                    callback.onOk(jssandianpoints,dis);
                                    jssandianpoints.clear();
                                    jspagesandian = 1;
                                }
                            } else if (historyTrack.getPoints().size() < pagenumber) {
                                // Last, short page: it is added, everything is delivered, the
                                // buffer is cleared and the counter reset.
                                jssandianpoints.addAll(historyTrack.getPoints());
                                callback.onOk(jssandianpoints,dis);
                                jssandianpoints.clear();
                                jspagesandian = 1;
                            } else {
                                jssandianpoints.addAll(historyTrack.getPoints());
                                // Full page: the counter moves to the next page and the method
                                // recurses. The recursion passes Shuju.terminalId as tidd for the
                                // next page.
                                jspagesandian++;
                                getGuijidianJs(jspagesandian, mystart, finalMyend, finalMytid, Shuju.terminalId,callback);
                            }
                        } else {
                            EasyLog.print("start:" + start + "\nend:" + finalMyend + "\nsid:" + Config.serviceId + "\nkey:" + Config.androidgd + "\nShuju.terminalId:" + Shuju.terminalId + "\nShuju.terminalName:" + Shuju.terminalName + "\n* Shuju.trackId:" + UserCache.getInstance().getTrID());

                            // Shortens the terminal name for the message. A name ending in the
                            // suffix has that suffix replaced by "@", so "user42X" with suffix "X"
                            // becomes "user42@". String.replace changes every occurrence of the
                            // suffix, not only the one at the end.
                            String str = Shuju.terminalName;
                            if (!TextUtils.isEmpty(str)) {
                                if (str.endsWith(Config.useShifu?UserCache.getInstance().getDES():Config.designation)) str = str.replace(Config.useShifu?UserCache.getInstance().getDES():Config.designation, "@");
                            }
                            // Error 10002 also posts "rsapp" on the EventBus, as getGuijidian
                            // does.
                            if (historyTrackResponse.getErrorCode() == 10002) EventBus.getDefault().post("rsapp");
                            callback.onShibai("查询历史轨迹点失败,请重试." + historyTrackResponse.getErrorCode() + historyTrackResponse.getErrorMsg() + "-" + Shuju.terminalId + "." + str);
                            jspagesandian = 1;
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg()+historyTrackResponse.getErrorCode());
                        }
                    }
                });
            } else {
                // Copies that the lookup callback captures.
                final long finalMyend1 = myend;
                final long finalMytid1 = mytid;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName
                ), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse response) {
                        if (response.isSuccess()) {
                            if (response.isTerminalExist()) {
                                Shuju.terminalId = response.getTid();
                                // After the lookup, the request uses start, the same value as
                                // mystart, and the counter as set at the top of this call.
                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd==0?Shuju.terminalId:tidd, start, finalMyend1,
                                        0, 0, 100, 0, jspagesandian, pagenumber, "");
                                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                        if (historyTrackResponse.isSuccess()) {
                                            EasyLog.print("start:" + start + "\nend:" + finalMyend1 + "\nsid:" + Config.serviceId + "\nkey:" + Config.androidgd + "\nShuju.terminalId:" + Shuju.terminalId + "\nShuju.terminalName:" + Shuju.terminalName + "\n* Shuju.trackId:" + UserCache.getInstance().getTrID());
                                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                            double dis=(Math.floor((historyTrackResponse.getHistoryTrack().getDistance())/1000.0*100))/100;
                                            Log.i(Config.TAG,"行驶距离："+historyTrackResponse.getHistoryTrack().getDistance()+"m");
                                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                                if (jspagesandian == 1) {
                                                    callback.onOk(new ArrayList<>(), 0);
                                                    jspagesandian = 1;
                                                } else {
                                                    callback.onOk(jssandianpoints,dis);
                                                    jssandianpoints.clear();
                                                    jspagesandian = 1;
                                                }
                                            } else if (historyTrack.getPoints().size() < pagenumber) {
                                                jssandianpoints.addAll(historyTrack.getPoints());
                                                callback.onOk(jssandianpoints,dis);
                                                jssandianpoints.clear();
                                                jspagesandian = 1;
                                            } else {
                                                jssandianpoints.addAll(historyTrack.getPoints());
                                                jspagesandian++;
                                                getGuijidianJs(jspagesandian, start, finalMyend1, finalMytid1, Shuju.terminalId,callback);
                                            }
                                        } else {
                                            if (historyTrackResponse.getErrorCode() == 10002) EventBus.getDefault().post("rsapp");
                                            callback.onShibai("查询历史轨迹点失败,请重试-" + historyTrackResponse.getErrorCode() + "-" + historyTrackResponse.getErrorMsg());
                                            jspagesandian = 1;
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg()+historyTrackResponse.getErrorCode());
                                        }
                                    }
                                });
                            } else {
                                // Creates the terminal and retries the same page. The stored id
                                // sends the retry down the direct path.
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianJs(jspagesandian, start, finalMyend1, finalMytid1, Shuju.terminalId,callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());

                                            jspagesandian = 1;
                                        }
                                    }
                                });
                            }
                        } else {
                            // A failed lookup also posts "rsapp" for error 10002 and resets the
                            // counter.
                            if (response.getErrorCode() == 10002) EventBus.getDefault().post("rsapp");
                            callback.onShibai(response.getErrorMsg() + response.getErrorCode());
                            jspagesandian = 1;
                        }
                    }
                });
            }
        } else {
            //shiji guiji
            if (mytid == -2) mytid = -1;
            // Track branch counter. This branch queries the stored or looked-up terminal id and
            // does not read tidd.
            jspagetrack = pages;
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, mytid, mystart, myend,
                        0, 0, 1, 0, 0, 500, 1, jspagetrack, pagenumber);
                // Copies of the possibly rewritten end and track id, for the callback.
                final long finalMyend3 = myend;
                final long finalMytid3 = mytid;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            // No tracks: an empty list with 0 on page 1, otherwise the gathered
                            // points with -1.
                            if (tracks == null || tracks.isEmpty()) {
                                if (jspagetrack == 1) {
                                    callback.onOk(new ArrayList<>(), 0);
                                } else {
                                    callback.onOk(jstrackpoints, -1);
                                    jstrackpoints.clear();
                                }
                            } else {

                                // wu stays true only when no track carried points, and it only
                                // chooses the log line.
                                boolean wu = true;
                                for (Track track : tracks) {
                                    List<Point> poi = track.getPoints();
                                    if (poi != null && poi.size() > 0) {
                                        wu = false;
                                        jstrackpoints.addAll(poi);
                                        // A short track page delivers the collected points with
                                        // that track's distance divided by 1000.0. A full one
                                        // advances jspagetrack and recurses.
                                        if (poi.size() < pagenumber) {
                                            callback.onOk(jstrackpoints,track.getDistance()/1000.0);
                                            jstrackpoints.clear();
                                        } else {
                                            jspagetrack++;
                                            getGuijidianJs(jspagetrack, mystart, finalMyend3, finalMytid3, Shuju.terminalId,callback);
                                        }
                                    }
                                }
                                if (wu) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        sb.append(track.getDistance());
                                        sb.append("m,");
                                        sb.append("  id:"+track.getTrid()+"   \n");
                                    }
                                    // Removes the trailing newline from the log text.
                                    sb.deleteCharAt(sb.length() - 1);
                                    Log.e("轨迹info", sb.toString());
                                }

                            }

                        } else {
                            // Track failures are reported without resetting jspagetrack and
                            // without posting "rsapp".
                            callback.onShibai("查询历史轨迹点失败,请重试." + queryTrackResponse.getErrorCode() + "." + queryTrackResponse.getErrorMsg() + ".");
                        }
                    }
                });
            } else {
                final long finalMytid1 = mytid;
                final long finalMyend1 = myend;
                // Terminal id unknown: the terminal is looked up by name, then the track page is
                // queried, or the terminal is created and the call retried.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse response) {
                        if (response.isSuccess()) {
                            if (response.isTerminalExist()) {
                                Shuju.terminalId = response.getTid();
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalMytid1, start, finalMyend1,
                                        0, 0, 1, 0, 0, 500, 1, jspagetrack, pagenumber);
                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks == null || tracks.isEmpty()) {
                                                if (jspagetrack == 1) {
                                                    callback.onOk(new ArrayList<>(), 0);
                                                } else {
                                                    callback.onOk(jstrackpoints, -1);
                                                    jstrackpoints.clear();
                                                }
                                            } else {

                                                boolean wu = true;
                                                for (Track track : tracks
                                                ) {

                                                    List<Point> poi = track.getPoints();
                                                    if (poi != null && poi.size() > 0) {
                                                        wu = false;
                                                        jstrackpoints.addAll(poi);
                                                        if (poi.size() < pagenumber) {
                                                            callback.onOk(jstrackpoints,track.getDistance()/1000.0);
                                                            jstrackpoints.clear();
                                                        } else {
                                                            jspagetrack++;
                                                            getGuijidianJs(jspagetrack, start, finalMyend1, finalMytid1, Shuju.terminalId,callback);
                                                        }
                                                    }
                                                }
                                                if (wu) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        sb.append(track.getDistance());
                                                        sb.append("m,");
                                                        sb.append("  id:"+track.getTrid()+"   \n");
                                                    }
                                                    sb.deleteCharAt(sb.length() - 1);
                                                    Log.e("轨迹info", sb.toString());
                                                }
                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败,请重试." + queryTrackResponse.getErrorCode() + "." + queryTrackResponse.getErrorMsg());
                                        }
                                    }
                                });
                            } else {
                                // Creates the missing terminal, stores its id and asks for the
                                // same track page again.
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianJs(jspagetrack, start, finalMyend1, finalMytid1, Shuju.terminalId,callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            callback.onShibai(response.getErrorMsg() + response.getErrorCode());
                        }
                    }
                });

            }
        }
    }


    //查询途径的点
    public interface GuijidianCallbackJs {
        /**
         * Receives points gathered by getGuijidianJs or getGuijidianJsDebug with a distance in km:
         * 0 for an empty first page, -1 for an empty later track page.
         */
        void onOk(ArrayList<Point> points, double distanse);

        void onShibai(String msg);
    }


    /**
     * 根据设置的时间段，查询道路途经的gps点
     *
     * @param tmpend        结束时间，超出开始时间1天或早于开始时间时，改为开始时间后1天减1分钟
     * @param trackId       0或-1时按时间段查询历史轨迹点，否则按轨迹ID查询
     */
    public void getGuijidianJsDebug(int jspagesandian, long start, long tmpend, long trackId, long tidd,String tname, GuijidianCallbackJs callback) {
        // tmpend keeps the caller's value; end is the copy that the clamp may change.
        long end=tmpend;
        if (aMapTrackClient == null) {
            initTrack();
        }
        // With start 0 and tmpend 100,000,000, end becomes 86,340,000.
        if ((end - start) >= 86400000 || end < start) {
            end = start + 86400000 - 60 * 1000;
        }
        if (trackId == 0) {
            trackId = -1;
        }
        if (trackId == -1) {
            //按时间段查询历史轨迹点
            this.jspagesandian = jspagesandian;
            // Tests the parameter, which equals the field just set; page 1 empties the shared js
            // buffer.
            if (jspagesandian == 1) {
                jssandianpoints.clear();
            }

            final long finalEnd = end;
            final long finalTrid = trackId;
            // A local name for the same client object; the calls further down use the field
            // directly.
            AMapTrackClient activityaMapTrackClient = aMapTrackClient;
            //查询Terminal是否已经存在
            QueryTerminalRequest request = new QueryTerminalRequest(Config.serviceId, tname);
            // Looks the terminal up by the tname argument rather than by Shuju.terminalName.
            activityaMapTrackClient.queryTerminal(request, new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {

                        if (queryTerminalResponse.isTerminalExist()) {
                            //当前终端已经创建过，直接使用查询到的terminal id
                            Shuju.terminalId=queryTerminalResponse.getTid();
                            // tidd 0 means the id just found. TrackChaxun.this is needed to read
                            // the page field, since the bare name would mean the parameter.
                            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd== 0 ? Shuju.terminalId : tidd, start, finalEnd, 0, 0, 100,
                                    0, TrackChaxun.this.jspagesandian, TrackChaxun.this.pagenumber, "");
                            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                    if (historyTrackResponse.isSuccess()) {
                                        EasyLog.print("start:" + start + "\nend:" + finalEnd + "\nsid:" + Config.serviceId + "\nkey:" + Config.androidgd +
                                                "\nShuju.terminalId:" + Shuju.terminalId + "\nShuju.terminalName:" + tname + "\n* Shuju.trackId:" + UserCache.getInstance().getTrID());
                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                        double tmpdistance= historyTrackResponse.getHistoryTrack().getDistance();
                                        // Kilometres floored to two decimals: 9,999 m gives
                                        // floor(999.9) / 100 = 9.99.
                                        double s=Math.floor((tmpdistance / 1000) * 100) / 100;
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                        // An empty page ends the query and resets the counter. The
                                        // return keeps the code below from reading the points of
                                        // an empty result.
                                        if (historyTrack == null || historyTrack.getCount() == 0) {
                                            if (TrackChaxun.this.jspagesandian == 1) {
                                                callback.onOk(new ArrayList<Point>(),  0);
                                                TrackChaxun.this.jspagesandian = 1;
                                            } else {
                                                callback.onOk(jssandianpoints, s);
                                                jssandianpoints.clear();
                                                TrackChaxun.this.jspagesandian = 1;
                                            }
                                            return;
                                        }
                                        // A short page is the last one: it is added, everything is
                                        // delivered, the buffer cleared and the counter reset.
                                        if (historyTrack.getPoints().size() < TrackChaxun.this.pagenumber) {
                                            jssandianpoints.addAll(historyTrack.getPoints());
                                            callback.onOk(jssandianpoints, s);
                                            jssandianpoints.clear();
                                            TrackChaxun.this.jspagesandian = 1;
                                        } else {
                                            jssandianpoints.addAll(historyTrack.getPoints());
                                            TrackChaxun.this.jspagesandian++;
                                            // Recurses into this debug method with the next page
                                            // and the same tname, so the next page is looked up by
                                            // name again.
                                            getGuijidianJsDebug(TrackChaxun.this.jspagesandian, start, finalEnd, finalTrid, Shuju.terminalId,tname, callback);
                                        }
                                    } else {
                                        // History failures report the code and message and reset
                                        // the counter; no event is posted here.
                                        callback.onShibai("查询历史轨迹点失败,请重试-" + historyTrackResponse.getErrorCode() + "-" + historyTrackResponse.getErrorMsg());
                                        TrackChaxun.this.jspagesandian = 1;
                                        Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                    }
                                }
                            });
                        } else {
                            //当前终端还从未创建过，需要创建一个
                            AddTerminalRequest addTerminalRequest = new AddTerminalRequest(tname, Config.serviceId);
                            // Creates the terminal under tname, stores its id and retries the same
                            // page through this debug method.
                            aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId=addTerminalResponse.getTid();
                                        getGuijidianJsDebug(TrackChaxun.this.jspagesandian, start, finalEnd, finalTrid, Shuju.terminalId, tname,callback);
                                    } else {
                                        callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        TrackChaxun.this.jspagesandian = 1;
                                    }
                                }
                            });
                        }
                    } else {
                        //查询Terminal失败
                        callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        TrackChaxun.this.jspagesandian = 1;
                    }
                }
            });


        } else {
            //根据轨迹ID --trackId  查询单条轨迹
            if (trackId == -2) {
                trackId = -1;
            }
            // The page argument is stored as the track page here. Unlike the history branch, this
            // one uses Shuju.terminalId when it is set and looks up Shuju.terminalName otherwise.
            this.jspagetrack = jspagesandian;
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, trackId,
                        start, end, 0, 0, 1, 0, 0, 500, 1,
                        this.jspagetrack, this.pagenumber);
                final long finalEnd = end;
                final long finalTrackId = trackId;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            // Tracks present: each track with points is added to the js track
                            // buffer. A short one delivers it; a full one asks for the next page.
                            if (tracks != null && !tracks.isEmpty()) {
                                boolean isMockTrack = true;
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        isMockTrack = false;
                                        jstrackpoints.addAll(points);
                                        if(points.size()<TrackChaxun.this.pagenumber){
                                            callback.onOk(jstrackpoints,track.getDistance()/1000.0);
                                            jstrackpoints.clear();
                                        }else{
                                            TrackChaxun.this.jspagetrack++;
                                            getGuijidianJs(TrackChaxun.this.jspagetrack, start, finalEnd, finalTrackId, Shuju.terminalId, callback);
                                        }

                                    }
                                }
                                // The flag only picks the log line: a hint when every track lacked
                                // points, or a per-track summary.
                                if (isMockTrack) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        stringBuilder.append(track.getDistance()).append("m,").append("  id:" + track.getTrid() + "   \n");
                                    }
                                    // Removes the trailing newline from the summary.
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    Log.e("轨迹info", stringBuilder.toString());
                                }
                            } else {
                                // No tracks: an empty list with 0 on the first page, otherwise the
                                // gathered points with -1.
                                if( TrackChaxun.this.jspagetrack==1){
                                    callback.onOk(new ArrayList<Point>(),0);
                                }else{
                                    callback.onOk(jstrackpoints,-1);
                                    jstrackpoints.clear();
                                }
                            }
                        } else {
                            callback.onShibai("查询历史轨迹点失败,请重试."+queryTrackResponse.getErrorCode()+"."+queryTrackResponse.getErrorMsg()+".");
                        }
                    }
                });
            } else {

                final long finalEnd = end;
                final long finalTrackId = trackId;

                // Terminal id unset: the terminal is looked up by Shuju.terminalName, not by
                // tname.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                Shuju.terminalId=queryTerminalResponse.getTid();
                                final QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrackId,
                                        start, finalEnd, 0, 0, 1, 0, 0, 500, 1,
                                        TrackChaxun.this.jspagetrack, TrackChaxun.this.pagenumber);
                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                boolean isMockTrack = true;
                                                for (Track track : tracks) {
                                                    List<Point> points = track.getPoints();
                                                    if (points != null && points.size() > 0) {
                                                        isMockTrack = false;
                                                        jstrackpoints.addAll(points);
                                                        if(points.size()<TrackChaxun.this.pagenumber){
                                                            callback.onOk(jstrackpoints,track.getDistance()/1000.0);
                                                            jstrackpoints.clear();
                                                        }else{
                                                            TrackChaxun.this.jspagetrack++;
                                                            getGuijidianJs(TrackChaxun.this.jspagetrack, start, finalEnd, finalTrackId, Shuju.terminalId, callback);
                                                        }

                                                    }
                                                }
                                                if (isMockTrack) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    stringBuilder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        stringBuilder.append(track.getDistance()).append("m,").append("  id:" + track.getTrid() + "   \n");
                                                    }
                                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                                    Log.e("轨迹info", stringBuilder.toString());
                                                }
                                            } else {
                                                if( TrackChaxun.this.jspagetrack==1){
                                                    callback.onOk(new ArrayList<Point>(),0);
                                                }else{
                                                    callback.onOk(jstrackpoints,-1);
                                                    jstrackpoints.clear();
                                                }
                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败,请重试."+queryTrackResponse.getErrorCode()+"."+queryTrackResponse.getErrorMsg());
                                        }
                                    }
                                });
                            } else {
                                //当前终端还从未创建过，需要创建一个
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId=addTerminalResponse.getTid();
                                            getGuijidianJs(TrackChaxun.this.jspagetrack, start, finalEnd, finalTrackId, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            //查询Terminal失败
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            }
        }

    }

    /**
     * Result of getGuijidianLoWai: the points with kilometres, using the same 0 and -1 conventions
     * as the other point callbacks.
     */
    public interface GuijidianCallbackLoWai {
        void onOk(ArrayList<Point> polyInfoList, double distance);

        void onShibai(String errerInfo);
    }

    /**
     * 分页查询轨迹点，全部页取完后通过回调返回
     *
     * @param pagesandian  查询页码
     * @param starttime    开始时间
     * @param endtime      结束时间
     * @param trackid      轨迹ID：0或-1按时间段查询历史轨迹点；-2按轨迹查询全部轨迹；其它按该轨迹ID查询
     * @param lowaisandian 终端ID，0表示使用当前终端
     */
    public void getGuijidianLoWai(final int pagesandian, final long starttime, final long endtime, final long trackid,
                                  final long lowaisandian, final TrackChaxun.GuijidianCallbackLoWai callback) {
        // The parameter pagesandian hides the field of that name, but it is only used to set
        // lowaipagesandian and lowaipagetrack. Refreshing the terminal name first keeps the later
        // lookup on the current user.
        setTname();
        if (aMapTrackClient == null) {
            initTrack();
        }
        // endtime is final, so the clamp writes to endtimetime, and the callbacks later capture a
        // final copy of it.
        long endtimetime = endtime;
        if (endtime - starttime >= 24 * 60 * 60 * 1000 || endtime < starttime) {//查询时间不能超过24小时,不能结束时间小于开始时间！
            endtimetime = starttime + 24 * 60 * 60 * 1000 - 1 * 60 * 1000;//超出时限定为开始后24小时减1分钟
        }
        // Declared final and assigned in both arms so the callbacks can capture it.
        final long trackidttemp;
        if (trackid == 0) {
            trackidttemp = -1;
        } else {
            trackidttemp = trackid;
        }
        if (trackidttemp == -1) {//按时间段查询历史轨迹点
            // This method pages history points with lowaipagesandian and tracks with
            // lowaipagetrack, and buffers them in the lowai lists.
            lowaipagesandian = pagesandian;
            if (pagesandian == 1) {
                lowaisandianpoints.clear();
            }
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {//已有终端ID
                HistoryTrackRequest historyTrackRequestssandian = new HistoryTrackRequest(
                        Config.serviceId,//服务ID。
                        lowaisandian == 0l ? Shuju.terminalId : lowaisandian,//终端ID。
                        starttime,//查询起始时间，单位是毫秒。
                        endtimetime,//查询停止时间，单位是毫秒。
                        0,//是否进行绑路纠偏处理。
                        0,//是否进行距离补偿。
                        100,//距离补偿策略。
                        0,//过滤类型，0不过滤
                        lowaipagesandian,//分页索引。取值范围是[1,  +∞)，默认值为1。
                        pagenumber,//分页大小。
                        "");
                // Copies that the callback captures.
                final long endtiemnode = endtimetime;
                final long trackidtemp = trackidttemp;
                aMapTrackClient.queryHistoryTrack(historyTrackRequestssandian, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            // Kilometres floored to two decimals: 3,217 m gives floor(321.7) / 100
                            // = 3.21.
                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;//行驶距离
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            // A non-empty page is checked first: a short page is the last one, and
                            // a full page fetches the next.
                            if (historyTrack != null && historyTrack.getCount() != 0) {
                                if (historyTrack.getPoints().size() < pagenumber) {//数据到底啦
                                    lowaisandianpoints.addAll(historyTrack.getPoints());
                                    callback.onOk(lowaisandianpoints, distance);
                                    lowaisandianpoints.clear();
                                } else {//数据没到底，再请求一下
                                    lowaisandianpoints.addAll(historyTrack.getPoints());
                                    lowaipagesandian++;
                                    // Next page, with the stored terminal id and the same clamped
                                    // end and track id.
                                    getGuijidianLoWai(lowaipagesandian, starttime, endtiemnode, trackidtemp, Shuju.terminalId, callback);
                                }
                            } else {
                                // An empty page ends the query: a new empty list with 0 on page 1,
                                // else the gathered points with this response's distance.
                                if (lowaipagesandian == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0);
                                } else {
                                    callback.onOk(lowaisandianpoints, distance);
                                    lowaisandianpoints.clear();
                                }
                            }
                        } else {
                            // No Shuju flags or events are touched on a failure here; only the
                            // callback and the log hear of it.
                            callback.onShibai("查询历史轨迹点失败-请重试" + historyTrackResponse.getErrorCode() + "." + historyTrackResponse.getErrorMsg());
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }
                    }
                });
            } else {
                final long endtiemnode = endtimetime;
                final long trackidtemp = trackidttemp;
                // Id unknown: the terminal is looked up by name. If it is missing, it is created
                // and the query starts over on the same page; if found, its id is stored and the
                // query runs.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (!queryTerminalResponse.isTerminalExist()) {
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianLoWai(lowaipagesandian, starttime, endtiemnode, trackidtemp, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            } else {
                                // The found id is stored for all later queries and also used
                                // locally for this request when the terminal argument is 0.
                                long tid = queryTerminalResponse.getTid();
                                Shuju.terminalId = tid;
                                HistoryTrackRequest historyTrackRequestssandian = new HistoryTrackRequest(
                                        Config.serviceId,//服务ID。
                                        lowaisandian == 0l ? tid : lowaisandian,//终端ID。
                                        starttime,//查询起始时间，单位是毫秒。
                                        endtiemnode,//查询停止时间，单位是毫秒。
                                        0,//是否进行绑路纠偏处理。
                                        0,//是否进行距离补偿。
                                        100,//距离补偿策略。
                                        0,//过滤类型，0不过滤
                                        lowaipagesandian,//分页索引。取值范围是[1,  +∞)，默认值为1。
                                        pagenumber,//分页大小。
                                        "");
                                aMapTrackClient.queryHistoryTrack(historyTrackRequestssandian, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(final HistoryTrackResponse historyTrackResponse) {
                                        if (historyTrackResponse.isSuccess()) {
                                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;//行驶距离
                                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                            if (historyTrack != null && historyTrack.getCount() != 0) {
                                                if (historyTrack.getPoints().size() < pagenumber) {//数据到底啦
                                                    lowaisandianpoints.addAll(historyTrack.getPoints());
                                                    callback.onOk(lowaisandianpoints, distance);//第一个为轨迹！第二个为距离，单位为千米
                                                    lowaisandianpoints.clear();
                                                } else {//数据没到底，再请求一下
                                                    lowaisandianpoints.addAll(historyTrack.getPoints());
                                                    lowaipagesandian++;
                                                    getGuijidianLoWai(lowaipagesandian, starttime, endtiemnode, trackidtemp, Shuju.terminalId, callback);
                                                }
                                            } else {
                                                if (lowaipagesandian == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0);
                                                } else {
                                                    callback.onOk(lowaisandianpoints, distance);//第一个为轨迹！第二个为距离，单位为千米
                                                    lowaisandianpoints.clear();

                                                }

                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败-请重试" + historyTrackResponse.getErrorCode() + historyTrackResponse.getErrorMsg());
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        }
                                    }
                                });
                            }
                        } else {
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            }
        } else {//查询按轨迹id查询数据
            // Final and assigned in both arms so the callbacks can capture it; -2 is sent as -1.
            final long trackidtemp;
            if (trackid == -2) {
                trackidtemp = -1;
            } else {
                trackidtemp = trackid;
            }
            // Track page counter. The terminal argument is not read in this branch.
            lowaipagetrack = pagesandian;
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId,// 服务ID
                        Shuju.terminalId,// 终端ID
                        trackidtemp,// 轨迹ID,-1代表所有轨迹
                        starttime,// 查询起始时间,毫秒数表示
                        endtimetime,// 查询结束时间,毫秒数表示
                        0, 0, 1, 0, 0, 500, 1,// 纠偏与补偿等查询选项
                        this.lowaipagetrack,// 分页索引,第一页索引值是1
                        pagenumber// 分页大小
                );
                final long trackidtemp1 = trackidtemp;
                final long endtiemnode = endtimetime;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks != null && !tracks.isEmpty()) {
                                // tuisong stays true only when no track carried points, and it
                                // picks the log line.
                                boolean tuisong = true;
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        tuisong = false;
                                        lowaitrackpoints.addAll(points);
                                        if (points.size() < pagenumber) {
                                            // Divided by 1000d so the distance is a double in
                                            // kilometres.
                                            callback.onOk(lowaitrackpoints, track.getDistance() / 1000d);
                                            lowaitrackpoints.clear();
                                        } else {
                                            // A full track page advances lowaipagetrack and
                                            // recurses with the stored terminal id.
                                            lowaipagetrack += 1;
                                            getGuijidianLoWai(lowaipagetrack, starttime, endtiemnode, trackidtemp1, Shuju.terminalId, callback);
                                        }
                                    }
                                }

                                if (tuisong) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("共查询到");
                                    stringBuilder.append(tracks.size());
                                    stringBuilder.append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        stringBuilder.append(track.getDistance());
                                        stringBuilder.append("m,");


                                        stringBuilder.append("  id:" + track.getTrid() + "   \n");


                                    }
                                    // Removes the trailing newline.
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    Log.e("轨迹info", stringBuilder.toString());
                                }
                            } else {
                                // No tracks: an empty list with 0 on page 1, otherwise the
                                // gathered points with -1.
                                if (lowaipagetrack == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0);
                                } else {
                                    callback.onOk(lowaitrackpoints, -1);
                                    lowaitrackpoints.clear();
                                }
                            }
                        } else {
                            callback.onShibai("查询历史轨迹点失败-请重试" + queryTrackResponse.getErrorCode() + ".");
                        }
                    }
                });

            } else {
                final long trackidtemp1 = trackidtemp;
                final long endtiemnode = endtimetime;
                // Terminal id unknown: the terminal is looked up by name; a missing one is created
                // and the same track page retried.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (!queryTerminalResponse.isTerminalExist()) {
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianLoWai(lowaipagetrack, starttime, endtiemnode, trackidtemp1, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());

                                        }
                                    }
                                });
                            } else {
                                long tid = queryTerminalResponse.getTid();
                                Shuju.terminalId = tid;
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId,// 服务ID
                                        tid,// 终端ID
                                        trackidtemp1,// 轨迹ID,-1代表所有轨迹
                                        starttime,// 查询起始时间,毫秒数表示
                                        endtiemnode,// 查询结束时间,毫秒数表示
                                        0, 0, 1, 0, 0, 500, 1,// 纠偏与补偿等查询选项
                                        lowaipagetrack,// 分页索引,第一页索引值是1
                                        pagenumber// 分页大小
                                );
                                // Copies for the inner callback, which runs after this one has
                                // returned.
                                final long trackidtemp = trackidtemp1;
                                final long endtiemnode1 = endtiemnode;
                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {

                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                boolean tuisong = true;
                                                for (Track track : tracks) {
                                                    List<Point> points = track.getPoints();
                                                    if (points != null && points.size() > 0) {
                                                        tuisong = false;
                                                        lowaitrackpoints.addAll(points);
                                                        if (points.size() < pagenumber) {
                                                            callback.onOk(lowaitrackpoints, track.getDistance() / 1000d);
                                                            lowaitrackpoints.clear();
                                                        } else {
                                                            lowaipagetrack += 1;
                                                            getGuijidianLoWai(lowaipagetrack, starttime, endtiemnode1, trackidtemp, Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }
                                                if (tuisong) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    stringBuilder.append("共查询到");
                                                    stringBuilder.append(tracks.size());
                                                    stringBuilder.append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        stringBuilder.append(track.getDistance());
                                                        stringBuilder.append("m,");

                                                        stringBuilder.append("  id:" + track.getTrid() + "   \n");

                                                    }
                                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                                    Log.e("轨迹info", stringBuilder.toString());
                                                }
                                            } else {
                                                if (lowaipagetrack == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0);
                                                } else {
                                                    callback.onOk(lowaitrackpoints, -1);
                                                    lowaitrackpoints.clear();
                                                }
                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败-请重试" + queryTrackResponse.getErrorCode() + "." + queryTrackResponse.getErrorMsg() + ".");
                                        }
                                    }
                                });
                            }
                        } else {
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            }
        }

    }


    /**
     * Result of getGuijidianWai. The distance is 0.0 for an empty first page and -1.0 for an empty
     * later track page.
     */
    public interface GuijidianCallbackWai {
        void onOk(ArrayList<Point> guijidianList, double distance);

        void onShibai(String error);
    }

    /**
     * 分页获取轨迹点，回调返回轨迹点和里程(km)
     * @param selectTrack 0 或 -1 查询终端在时间段内的历史轨迹点，其他值查询对应轨迹
     */
    public void getGuijidianWai(int pageIndex, long startTime, long endTime, long selectTrack, long queryTerminalId,
                             final GuijidianCallbackWai callback){

        // Same paging as getGuijidian on the wai fields. queryTerminalId 0 means the stored
        // terminal for history points, and the track branch queries the stored or looked-up
        // terminal.
        setTname();

        //监听器
        if (aMapTrackClient ==null){
            initTrack();
        }

        // For example, start 1,000 and end 500 give an end of 1,000 + 86,400,000 − 60,000 =
        // 86,341,000.
        if (endTime - startTime >= 24 * 60 * 60 * 1000 || endTime < startTime) {
            //如果终点时间超过起点时间一天，或者终点时间小于起点时间
            //设置结束时间为开始时间+1天减1分钟
            endTime=startTime+ (24*60*60*1000) - 60*1000;
        }

        //selectTrack==-1 表示不查询轨迹，直接查询整个终端历史轨迹点；
        // 否则查询单个轨迹；
        if (selectTrack == 0) {
            selectTrack = -1;
        }

        if (selectTrack == -1){
            // The history counter follows pageIndex, so a recursive call both advances it and
            // skips the clear.
            this.waipagesandian=pageIndex;
            if (pageIndex==1){
                //第一页时清空已缓存的点
                waisandianpoints.clear();
            }
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                HistoryTrackRequest historyTrackRequest =
                        new HistoryTrackRequest(Config.serviceId, //查询轨迹的service_id
                                (queryTerminalId==0?Shuju.terminalId.longValue():queryTerminalId), //要查哪个终端
                                startTime, endTime, // 查询开始时间 结束时间
                                0, 0
                                , 100, 0
                                , waipagesandian, pagenumber, //当前页 每页个数
                                ""
                        );

                // endTime and selectTrack may be reassigned above, so the callbacks capture these
                // copies.
                final long finalStartTime = startTime;
                final long finalEndTime = endTime;
                final long finalselectTrack = selectTrack;
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();


                            // Kilometres floored to two decimals: 12,345.6 m gives 12.34.
                            double distance = (Math.floor((historyTrackResponse.getHistoryTrack().getDistance()/1000)*100))/100;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                            if (historyTrack==null||historyTrack.getCount() == 0) {//查询不到轨迹
                                //说明终端轨迹点查完
                                if (waipagesandian==1) {
                                    callback.onOk(new ArrayList<Point>(), 0.0d);//没有轨迹
                                }else {
                                    //返回当前已查询点
                                    callback.onOk(waisandianpoints, distance);
                                    waisandianpoints.clear();
                                }
                            }else {
                                if (historyTrack.getPoints().size() < pagenumber) {
                                    //点不足则返回
                                    waisandianpoints.addAll(historyTrack.getPoints());
                                    callback.onOk(waisandianpoints, distance);
                                    waisandianpoints.clear();
                                }else {
                                    waisandianpoints.addAll(historyTrack.getPoints());
                                    // Advances the page and recurses with Shuju.terminalId as the
                                    // terminal for the next page.
                                    waipagesandian++;
                                    getGuijidianWai(waipagesandian, finalStartTime, finalEndTime, finalselectTrack,
                                            Shuju.terminalId, callback);
                                }
                            }
                        } else {
                            // The failure message carries only the SDK error code; the error
                            // message is logged.
                            callback.onShibai("查询历史轨迹点失败-请重试-"+historyTrackResponse.getErrorCode());
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }
                    }
                });
            } else {
                //终端未知,查询终端随后再查询轨迹点
                final long finalStartTime = startTime;
                final long finalEndTime = endTime;
                final long finalselectTrack = selectTrack;
                // The lookup uses the name from setTname; its id is stored before the query, so
                // later pages skip the lookup.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {

                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {//判断是否查询到终端
                            if (queryTerminalResponse.isTerminalExist()) {//先获取终端在查
                                //存在上次创建的
                                final long terminalId = queryTerminalResponse.getTid();
                                Shuju.terminalId = terminalId;//if name exist, terminal is exist
                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(//使用查到的终端id重新执行一次查询
                                        Config.serviceId, queryTerminalId==0?terminalId:queryTerminalId,
                                        finalStartTime, finalEndTime,
                                        0, 0,
                                        100, 0,
                                        waipagesandian, pagenumber,
                                        "");

                                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                        if (historyTrackResponse.isSuccess()) {
                                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                            double distance = (Math.floor((historyTrackResponse.getHistoryTrack().getDistance()/1000)*100))/100;
                                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                            //判断轨迹是否查完

                                            if (historyTrack==null||historyTrack.getCount() == 0) {//查询不到轨迹
                                                //说明终端轨迹点查完
                                                if (waipagesandian==1) {
                                                    callback.onOk(new ArrayList<Point>(), 0.0d);//没有轨迹
                                                }else {
                                                    //返回当前已查询点
                                                    callback.onOk(waisandianpoints, distance);
                                                    waisandianpoints.clear();
                                                }
                                            }else {
                                                if (historyTrack.getPoints().size() < pagenumber) {
                                                    //点不足则返回
                                                    waisandianpoints.addAll(historyTrack.getPoints());
                                                    callback.onOk(waisandianpoints, distance);
                                                    waisandianpoints.clear();
                                                }else {
                                                    waisandianpoints.addAll(historyTrack.getPoints());
                                                    waipagesandian++;
                                                    getGuijidianWai(waipagesandian, finalStartTime, finalEndTime, finalselectTrack,
                                                            Shuju.terminalId, callback);
                                                }
                                            }


                                        } else {
                                            callback.onShibai("查询历史轨迹点失败-请重试"+historyTrackResponse.getErrorCode()+",");
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        }
                                    }
                                });
                            } else {//如果终端不存在，直接创建
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianWai(waipagesandian, finalStartTime, finalEndTime, finalselectTrack,
                                                    Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode()
                            );
                        }
                    }
                });
            }
        }else {
            //查询单条轨迹，-2 按 -1 处理
            if (selectTrack==-2) {
                selectTrack=-1;
            }
            // Track page counter. The queryTerminalId argument plays no part in this branch.
            waipagetrack=pageIndex;
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                QueryTrackRequest queryTrackRequest
                        = new QueryTrackRequest(Config.serviceId,
                        Shuju.terminalId.longValue(),//查询轨迹对应的终端
                        selectTrack,//要查询轨迹的 track_id
                        startTime, endTime,//startTime endTime
                        0,
                        0,
                        1,
                        0,
                        0,
                        500,
                        1,
                        waipagetrack, //当前页
                        pagenumber); //每页个数

                // Copies the callback captures; selectTrack may have been rewritten from -2.
                final long finalSelectTrack = selectTrack;
                final long finalStartTime = startTime;
                final long finalEndTime = endTime;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks != null && !tracks.isEmpty()) {
                                // hasNoTrackPoint only chooses which log line is written.
                                boolean hasNoTrackPoint = true;
                                for (Track track : tracks) {
                                    List<Point> trackPoints = track.getPoints();
                                    if (trackPoints != null && trackPoints.size() > 0) {
                                        hasNoTrackPoint = false;

                                        waitrackpoints.addAll(trackPoints);
                                        if (trackPoints.size()< pagenumber) {//小于限定的点则说明查完了。
                                            // The list delivered is the field and is cleared right
                                            // after, so the callback must copy whatever it keeps.
                                            callback.onOk(waitrackpoints, track.getDistance() / 1000.0);
                                            waitrackpoints.clear();
                                        }else {
                                            waipagetrack++;
                                            getGuijidianWai(waipagetrack, finalStartTime, finalEndTime, finalSelectTrack,
                                                    Shuju.terminalId, callback);
                                        }
                                    }
                                }

                                if (hasNoTrackPoint) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    // The log text lists every track with its distance in metres
                                    // and its id.
                                    StringBuilder info = new StringBuilder("共查询到" + tracks.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track t : tracks) {
                                        info.append(t.getDistance() + "m,");
                                        info.append("  id:" + t.getTrid() + "   \n");
                                    }
                                    // Removes the trailing newline.
                                    info.deleteCharAt(info.length() - 1);
                                    Log.e("轨迹info", info.toString());
                                }
                            }  else {//无轨迹的情况
                                if (waipagetrack==1) {
                                    callback.onOk(new ArrayList<Point>(), 0.0d);//没有轨迹
                                }else {
                                    //返回当前已查询点
                                    callback.onOk(waitrackpoints, -1.0);
                                    waitrackpoints.clear();
                                }

                            }
                        } else {
                            callback.onShibai("查询历史轨迹点失败-请重试."+queryTrackResponse.getErrorCode());
                        }
                    }
                });

            } else {
                //终端未知,查询终端随后再查询轨迹
                final long finalselectTrack = selectTrack;
                final long finalStartTime = startTime;
                final long finalEndTime = endTime;
                // Terminal id unknown: look up by name, store the id, then query the same track
                // page, or create the terminal and retry.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {

                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {//判断是否查询到终端
                            if (queryTerminalResponse.isTerminalExist()) {//先获取终端在查
                                //存在上次创建的
                                final long queryTerminalId = queryTerminalResponse.getTid();
                                Shuju.terminalId = queryTerminalId;//if name exist, terminal is exist
                                QueryTrackRequest queryTrackRequest
                                        = new QueryTrackRequest(Config.serviceId,
                                        queryTerminalId,//查询轨迹对应的终端
                                        finalselectTrack,//要查询轨迹的 track_id
                                        finalStartTime, finalEndTime,//startTime endTime
                                        0,
                                        0,
                                        1,
                                        0,
                                        0,
                                        500,
                                        1,
                                        waipagetrack, //当前页
                                        pagenumber); //每页个数

                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                boolean hasNoTrackPoint = true;
                                                for (Track track : tracks) {
                                                    List<Point> trackPoints = track.getPoints();
                                                    if (trackPoints != null && trackPoints.size() > 0) {
                                                        hasNoTrackPoint = false;

                                                        waitrackpoints.addAll(trackPoints);
                                                        if (trackPoints.size()< pagenumber) {//小于限定的点则说明查完了。
                                                            callback.onOk(waitrackpoints, track.getDistance() / 1000.0);
                                                            waitrackpoints.clear();
                                                        }else {
                                                            waipagetrack++;
                                                            getGuijidianWai(waipagetrack, finalStartTime, finalEndTime, finalselectTrack,
                                                                    Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }

                                                if (hasNoTrackPoint) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder info = new StringBuilder("共查询到" + tracks.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track t : tracks) {
                                                        info.append(t.getDistance() + "m,");
                                                        info.append("  id:" + t.getTrid() + "   \n");
                                                    }
                                                    info.deleteCharAt(info.length() - 1);
                                                    Log.e("轨迹info", info.toString());
                                                }
                                            } else {//无轨迹的情况
                                                if (waipagetrack==1) {
                                                    callback.onOk(new ArrayList<Point>(), 0.0d);//没有轨迹
                                                }else {
                                                    //返回当前已查询点
                                                    callback.onOk(waitrackpoints, -1.0);
                                                    waitrackpoints.clear();
                                                }

                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败-请重试-"+queryTrackResponse.getErrorCode()+".");
                                        }
                                    }
                                });


                            } else {//如果终端不存在，直接创建
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianWai(waipagetrack,finalStartTime,finalEndTime,finalselectTrack,Shuju.terminalId,callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode()
                            );
                        }
                    }
                });

            }
        }

    }

    /**
     * sizeinkm carries kilometres as in the other callbacks: 0.0 with an empty list, -1 for an
     * empty later track page.
     */
    public interface GuijidianCallbackWai1 {
        void onOk(ArrayList<Point> points,double sizeinkm);
        void onShibai(String msg);
    }

    /**
     *外部查询--轨迹和轨迹点
     *@param pagesandian 查询的页码数，第一页是1.
     *@param rt 轨迹id；传0或-1时查询轨迹点，传-2时按-1查询轨迹
     */
    public void getGuijidianWai1(int pagesandian, final long qiepsj, long quezhisj, long rt, long terminalId, final GuijidianCallbackWai1 callback) {
        // Refreshes the terminal name before any lookup by name.
        setTname();
        // The client is built on first use.
        if (aMapTrackClient == null) {
            initTrack();
        }
        // A window of a day or more, or an inverted one, ends 86,340,000 ms after qiepsj.
        if((quezhisj-qiepsj)>=86400000L||quezhisj<qiepsj){
            quezhisj=qiepsj+86400000L-60000L;//最大时间间隔不能超过24小时
        }

        if (rt == 0) {
            rt=-1;
        }

        if (rt == -1) {//查点
            // The history branch pages with waipagesandian1 and buffers in waisandianpoints1.
            this.waipagesandian1 =pagesandian;
            if (pagesandian==1){//当页码=1时，就清除一下点points
                waisandianpoints1.clear();
            }
            // quezhisj and rt may be reassigned above, so the callbacks capture these copies.
            final long jieshusj = quezhisj;
            final long trid = rt;
            if (Shuju.terminalId != null && Shuju.terminalId > 0L) {

                // terminalId 0 selects the stored id.
                HistoryTrackRequest aRequest1 = new HistoryTrackRequest(Config.serviceId,
                        terminalId == 0 ?  Shuju.terminalId.longValue(): terminalId,
                        qiepsj,
                        jieshusj,
                        0,
                        0,
                        100,
                        0,
                        waipagesandian1,// 第page页
                        pagenumber, // 每页点数
                        "");
                aMapTrackClient.queryHistoryTrack(aRequest1, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse response) {
                        if (response.isSuccess()) {
                            HistoryTrack historyTrack = response.getHistoryTrack();
                            // Floors to two decimals in km: 5,678 m gives 5.67.
                            double sizeinkm = Math.floor(response.getHistoryTrack().getDistance()/1000.0*100)/100.0;//保留两位
                            Log.i(Config.TAG, "行驶距离：" + response.getHistoryTrack().getDistance()+"m");
                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                if (waipagesandian1==1) {//第一页就空
                                   callback.onOk(new ArrayList<Point>(),0.0);//传个空的回去
                                }else{ //后面的页，查询不到点了
                                    callback.onOk(waisandianpoints1,sizeinkm);
                                    waisandianpoints1.clear();
                                }
                            } else {
                                if (historyTrack.getPoints().size()<pagenumber){//返回小于一页的，那就已经是最后一页了
                                    waisandianpoints1.addAll(historyTrack.getPoints());
                                    callback.onOk(waisandianpoints1,sizeinkm);
                                    waisandianpoints1.clear();
                                } else {//返回>=一页的点，就继续查下一页
                                    waisandianpoints1.addAll(historyTrack.getPoints());
                                    waipagesandian1 ++;
                                    // The recursion passes the stored terminal id for the next
                                    // page.
                                    getGuijidianWai1(waipagesandian1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);//递归
                                }
                            }
                        } else {
                            // Only the error code reaches the callback; the message is logged.
                            callback.onShibai("查询历史轨迹点失败.请重试." +response.getErrorCode() + ".");
                            Log.e("查询历史轨迹点失败，", response.getErrorMsg() + response.getErrorCode());
                        }
                    }
                });

            } else {//没有terminalId,就去查询,然后没有就在服务端创建
                // Unknown terminal: look it up by name, then query, or create it and retry.
                QueryTerminalRequest queryRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                aMapTrackClient.queryTerminal(queryRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(final QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                Shuju.terminalId = queryTerminalResponse.getTid();

                                HistoryTrackRequest aRequest1 = new HistoryTrackRequest(Config.serviceId,
                                        terminalId == 0 ?  Shuju.terminalId: terminalId,
                                        qiepsj,
                                        jieshusj,
                                        0,
                                        0,
                                        100,
                                        0,
                                        waipagesandian1,// 第page页
                                        pagenumber, // 每页点数
                                        "");
                                aMapTrackClient.queryHistoryTrack(aRequest1, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse response) {
                                        if (response.isSuccess()) {
                                            HistoryTrack historyTrack = response.getHistoryTrack();
                                            double sizeinkm = Math.floor(response.getHistoryTrack().getDistance()/1000.0*100)/100.0;//保留两位
                                            Log.i(Config.TAG, "行驶距离：" + response.getHistoryTrack().getDistance()+"m");
                                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                                if (waipagesandian1 ==1) {//第一页就空
                                                    callback.onOk(new ArrayList<Point>(),0.0);//传个空的回去
                                                }else{ //后面的页，查询不到点了
                                                    callback.onOk(waisandianpoints1,sizeinkm);
                                                    waisandianpoints1.clear();
                                                }
                                            } else {
                                                if (historyTrack.getPoints().size()<pagenumber){//返回小于一页的，那就已经是最后一页了
                                                    waisandianpoints1.addAll(historyTrack.getPoints());
                                                    callback.onOk(waisandianpoints1,sizeinkm);
                                                    waisandianpoints1.clear();
                                                } else {//返回>=一页的点，就继续查下一页
                                                    waisandianpoints1.addAll(historyTrack.getPoints());
                                                    waipagesandian1 ++;
                                                    getGuijidianWai1(waipagesandian1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);//递归
                                                }
                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败-请重试." +response.getErrorCode() + ".");
                                            Log.e("查询历史轨迹点失败，", response.getErrorMsg() + response.getErrorCode());
                                        }
                                    }
                                });
                            } else {
                                AddTerminalRequest addRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(addRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse response) {
                                        if (response.isSuccess()) {
                                            Shuju.terminalId = response.getTid();
                                            // Retry after creation. The id is stored now, so the
                                            // direct path runs.
                                            getGuijidianWai1(waipagesandian1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);
                                        } else {
                                            // Terminal新增请求失败
                                            callback.onShibai("Terminal高德服务提示:" +response.getErrorCode() + response.getErrorMsg());
                                        }
                                    }
                                });
                            }}
                        else {
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            }
        } else { //查轨迹
            if (rt == -2) {
                rt =-1;
            }
            // The track branch uses waipagetrack1 and waitrackpoints1. The terminalId argument is
            // not consulted.
            this.waipagetrack1 =pagesandian;
            final long jieshusj = quezhisj;
            final long trid = rt;
            if (Shuju.terminalId != null && Shuju.terminalId > 0L) {
                QueryTrackRequest mQueryTrackRequest1 = new QueryTrackRequest(
                        Config.serviceId,
                        Shuju.terminalId.longValue(),
                        trid,
                        qiepsj,
                        jieshusj,
                        0,
                        0,
                        1,
                        0,
                        0,
                        500,
                        1,
                        waipagetrack1,// 第page页
                        pagenumber // 每页点数
                );

                aMapTrackClient.queryTerminalTrack(mQueryTrackRequest1, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse response) {
                        if (response.isSuccess()) {
                            List<Track> tracks = response.getTracks();

                            if (tracks != null && !tracks.isEmpty()) {
                                // kongtrack only selects the log line.
                                boolean kongtrack=true;
                                for(Track track:tracks){//遍历轨迹，把点都加入一个arraylist中去
                                    List<Point> points = track.getPoints();
                                    if (points!=null&&points.size()>0){
                                        kongtrack=false;
                                        waitrackpoints1.addAll(points);
                                        // A short track page delivers with that track's distance
                                        // in km; a full page advances waipagetrack1 and recurses.
                                        if (points.size()<pagenumber){
                                            callback.onOk(waitrackpoints1,track.getDistance()/1000.0);
                                            waitrackpoints1.clear();
                                        }else{
                                            waipagetrack1 ++;
                                            getGuijidianWai1(waipagetrack1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);//递归
                                        }
                                    }
                                }
                                if(kongtrack){
                                    Log.e("轨迹","所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                }else{
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("共查询到");
                                    sb.append(tracks.size());
                                    sb.append("条轨迹，每条轨迹行驶距离分别为：");
                                    for(Track track:tracks){
                                        sb.append(track.getDistance());
                                        sb.append("m,");
                                        sb.append("  id:"+track.getTrid()+"   \n");
                                    }
                                    // Removes the trailing newline.
                                    sb.deleteCharAt(sb.length() - 1);
                                    Log.e("轨迹info", sb.toString());
                                }
                            } else {
                                if (waipagetrack1==1) {//第一页就空
                                    callback.onOk(new ArrayList<Point>(),0.0);//传个空的回去
                                }else{ //后面的页，查询不到点了
                                    callback.onOk(waitrackpoints1,-1);
                                    waitrackpoints1.clear();
                                }
                            }
                        } else {
                            callback.onShibai("查询历史轨迹失败,请重试"+ response.getErrorCode() + ".");
                        }
                    }
                });
            } else {
                // Terminal id unknown: looked up by name; a found id is stored and the same track
                // page queried.
                QueryTerminalRequest queryRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                aMapTrackClient.queryTerminal(queryRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(final QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                QueryTrackRequest mQueryTrackRequest1 = new QueryTrackRequest(
                                        Config.serviceId,
                                        Shuju.terminalId,
                                        trid,
                                        qiepsj,
                                        jieshusj,
                                        0,
                                        0,
                                        1,
                                        0,
                                        0,
                                        500,
                                        1,
                                        waipagetrack1,// 第page页
                                        pagenumber // 每页点数
                                );

                                aMapTrackClient.queryTerminalTrack(mQueryTrackRequest1, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse response) {
                                        if (response.isSuccess()) {
                                            List<Track> tracks = response.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                boolean kongtrack=true;
                                                for(Track track:tracks){//遍历轨迹，把点都加入一个arraylist中去
                                                    List<Point> points = track.getPoints();
                                                    if (points!=null&&points.size()>0){
                                                        kongtrack=false;
                                                        waitrackpoints1.addAll(points);
                                                        if (points.size()<pagenumber){
                                                            callback.onOk(waitrackpoints1,track.getDistance()/1000.0);
                                                            waitrackpoints1.clear();
                                                        }else{
                                                            waipagetrack1 ++;
                                                            getGuijidianWai1(waipagetrack1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);//递归
                                                        }
                                                    }
                                                }
                                                if(kongtrack){
                                                    Log.e("轨迹","所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                }else{
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("共查询到");
                                                    sb.append(tracks.size());
                                                    sb.append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for(Track track:tracks){
                                                        sb.append(track.getDistance());
                                                        sb.append("m,");
                                                        sb.append("  id:"+track.getTrid()+"   \n");
                                                    }
                                                    sb.deleteCharAt(sb.length() - 1);
                                                    Log.e("轨迹info", sb.toString());
                                                }
                                            } else {
                                                if (waipagetrack1==1) {//第一页就空
                                                    callback.onOk(new ArrayList<Point>(),0.0);//传个空的回去
                                                }else{ //后面的页，查询不到点了
                                                    callback.onOk(waitrackpoints1,-1);
                                                    waitrackpoints1.clear();
                                                }
                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败.请重试." +response.getErrorCode() + ",");
                                        }
                                    }
                                });



                            } else {
                                AddTerminalRequest addRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(addRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse response) {
                                        if (response.isSuccess()) {
                                            Shuju.terminalId = response.getTid();
                                            getGuijidianWai1(waipagetrack1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);
                                        } else {
                                            // Terminal新增请求失败
                                            callback.onShibai("Terminal高德服务提示:" + response.getErrorCode() + response.getErrorMsg());
                                        }
                                    }
                                });
                            }}
                        else {
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            }

        }
    }


    /**
     * Result of getGuijidianXsWai, with the shared conventions of 0 for an empty first page and
     * -1.0 for an empty later track page.
     */
    public interface GuijidianCallbackXsWai {
        void onOk(ArrayList<Point> tracks, double distance);

        void onShibai(String s);


    }

    // 分页查询轨迹点：trackId 为 0 或 -1 时查散点，否则按轨迹查询（-2 视为 -1）
    public void getGuijidianXsWai(int page, final long queryStartTimee, final long queryEndTimee, final long trackId, final long terminalId, final GuijidianCallbackXsWai callback) {
        // Refreshes the terminal name for the lookup path.
        setTname();
        if (aMapTrackClient == null) {
            initTrack();
        }
        // queryEndTimee is final, so the clamp works on a local copy.
        long clampedEnd = queryEndTimee;
        // 查询时间跨度不超过一天
        if (queryEndTimee - queryStartTimee >= 86400000L || queryEndTimee < queryStartTimee) {
            // For example, start 0 and end 100,000,000 give 86,340,000.
            clampedEnd = queryStartTimee + 86400000L - 60000L;
        }
        // An effectively final end for the callbacks.
        final long queryEndTime = clampedEnd;
        long ti;
        if (trackId == 0) {
            ti = -1;
        } else {
            ti = trackId;
        }
        // track can change from -2 to -1 below, so the track branch copies it again before its
        // callback captures it.
        long track = ti;

        // History-point branch, paged with xswaipagesandian.
        if (track == -1) {
            xswaipagesandian = page;
            if (xswaipagesandian == 1) {
                xswaisandianpoints.clear();
            }
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {

                // tid is the caller's terminalId, or the stored id when that argument is 0.
                final long tid;
                if (terminalId == 0) {
                    tid = Shuju.terminalId;
                } else {
                    tid = terminalId;
                }
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tid, queryStartTimee,
                        queryEndTime, 0, 0, 100, 0, xswaipagesandian, pagenumber, "");


                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                        if (historyTrackResponse.isSuccess()) {
                            // This HistoryTrack, also named track, hides the outer long track
                            // inside the callback.
                            HistoryTrack track = historyTrackResponse.getHistoryTrack();
                            // Kilometres floored to two decimals: 12,345.6 m gives 12.34.
                            double distance = Math.floor((historyTrackResponse.getHistoryTrack().getDistance() / 1000.0) * 100.0) / 100.0;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            // An empty page ends the query. The return skips the reading of points
                            // below.
                            if (track == null || track.getCount() == 0) {
                                if (xswaipagesandian == 1) {


                                    callback.onOk(new ArrayList<Point>(), 0.0);

                                } else {

                                    callback.onOk(xswaisandianpoints, distance);
                                    xswaisandianpoints.clear();

                                }

                                return;
                            }
                            // A short page is the last one: it is added, delivered and cleared.
                            if (track.getPoints().size() < pagenumber) {

                                xswaisandianpoints.addAll(track.getPoints());
                                callback.onOk(xswaisandianpoints, distance);
                                xswaisandianpoints.clear();


                            } else {
                                xswaisandianpoints.addAll(track.getPoints());
                                xswaipagesandian++;
                                // The recursive call passes the original trackId, which maps to -1
                                // again at the top, together with the stored terminal id.
                                getGuijidianXsWai(xswaipagesandian, queryStartTimee, queryEndTime, trackId, Shuju.terminalId, callback);


                            }
                        } else {
                            // The failure message carries only the error code; the message is
                            // logged.
                            callback.onShibai("查询历史轨迹失败,请重试."+historyTrackResponse.getErrorCode());
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }

                    }
                });


            } else {


                // Terminal id unknown: look up by name. A found terminal is stored and queried; a
                // missing one is created and the call retried.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                //创建过终端

                                final long tid;
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                if (terminalId == 0) {
                                    tid = Shuju.terminalId;
                                } else {
                                    tid = terminalId;
                                }

                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tid, queryStartTimee,
                                        queryEndTime, 0, 0, 100, 0, xswaipagesandian, pagenumber, "");


                                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                                        if (historyTrackResponse.isSuccess()) {
                                            HistoryTrack track = historyTrackResponse.getHistoryTrack();
                                            double distance = Math.floor((historyTrackResponse.getHistoryTrack().getDistance() / 1000.0) * 100.0) / 100.0;
                                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                            if (track == null || track.getCount() == 0) {
                                                if (xswaipagesandian == 1) {


                                                    callback.onOk(new ArrayList<Point>(), 0.0);

                                                } else {

                                                    callback.onOk(xswaisandianpoints, distance);
                                                    xswaisandianpoints.clear();

                                                }

                                                return;
                                            }
                                            if (track.getPoints().size() < pagenumber) {

                                                xswaisandianpoints.addAll(track.getPoints());
                                                callback.onOk(xswaisandianpoints, distance);
                                                xswaisandianpoints.clear();


                                            } else {
                                                xswaisandianpoints.addAll(track.getPoints());
                                                xswaipagesandian++;
                                                getGuijidianXsWai(xswaipagesandian, queryStartTimee, queryEndTime, trackId, Shuju.terminalId, callback);


                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹失败.请重试.".concat(String.valueOf(historyTrackResponse.getErrorCode())));
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        }


                                    }
                                });

                            } else {
                                //未创建过终端
                                //创建终端
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {

                                            Shuju.terminalId = addTerminalResponse.getTid();

                                            // Retries the same page; the stored id now sends it
                                            // down the direct path.
                                            getGuijidianXsWai(xswaipagesandian, queryStartTimee, queryEndTime, trackId, Shuju.terminalId, callback);


                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());

                                        }

                                    }
                                });

                            }

                        } else {

                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());


                        }
                    }
                });

            }
        } else {
            if (track == -2) {
                track = -1;
            }
            // Track branch counter. The terminalId argument is not used here.
            xswaipagetrack = page;
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {

                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId,
                        track, queryStartTimee, queryEndTime,
                        0, 0, 1, 0, 0, 500, 1,
                        xswaipagetrack, pagenumber); //创建查询历史轨迹的请求参数
                final long finalTrack = track;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {

                            // isNeed stays true only if no track had points; it picks the log
                            // line.
                            boolean isNeed = true;
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks == null || tracks.isEmpty()) {
                                //分页获取

                                if (xswaipagetrack == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0.0);


                                } else {
                                    callback.onOk(xswaitrackpoints, -1.0);
                                    xswaitrackpoints.clear();

                                }

                            } else {


                                for (Track eachTrack : tracks) {


                                    List<Point> points = eachTrack.getPoints();
                                    if (points != null && points.size() > 0) {

                                        isNeed = false;


                                        xswaitrackpoints.addAll(points);

                                        // A short track page delivers with that track's km
                                        // distance; a full one advances xswaipagetrack and
                                        // recurses.
                                        if (points.size() < pagenumber) {

                                            callback.onOk(xswaitrackpoints, eachTrack.getDistance() / 1000.0);
                                            xswaitrackpoints.clear();
                                        } else {

                                            xswaipagetrack++;

                                            getGuijidianXsWai(xswaipagetrack, queryStartTimee, queryEndTime, finalTrack, Shuju.terminalId, callback);

                                        }

                                    }


                                }
                                if (isNeed) {


                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder builder = new StringBuilder();

                                    builder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track t : tracks) {
                                        builder.append(t.getDistance()).append("m,").append("  id" + ":" + t.getTrid() + "   \n");


                                    }
                                    // Removes the trailing newline.
                                    builder.deleteCharAt(builder.length() - 1);


                                    Log.e("轨迹info", builder.toString());


                                }


                            }


                        } else {

                            callback.onShibai("查询历史轨迹失败-请重试".concat(String.valueOf(queryTrackResponse.getErrorCode())).concat("."));


                        }
                    }
                });


            } else {
                final long finalTrack1 = track;
                final long finalQueryEndTime = queryEndTime;
                // Terminal id unknown: look up by name, then query the same track page, or create
                // the terminal and retry.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                //创建过终端


                                Shuju.terminalId = queryTerminalResponse.getTid();
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId,
                                        finalTrack1, queryStartTimee, finalQueryEndTime,
                                        0, 0, 1, 0, 0, 500, 1,
                                        xswaipagetrack, pagenumber); //创建查询历史轨迹的请求参数

                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                                        if (queryTrackResponse.isSuccess()) {


                                            boolean isNeed = true;
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks == null || tracks.isEmpty()) {
                                                //分页获取

                                                if (xswaipagetrack == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0.0);


                                                } else {
                                                    callback.onOk(xswaitrackpoints, -1.0);
                                                    xswaitrackpoints.clear();

                                                }

                                            } else {


                                                for (Track eachTrack : tracks) {


                                                    List<Point> points = eachTrack.getPoints();
                                                    if (points != null && points.size() > 0) {

                                                        isNeed = false;


                                                        xswaitrackpoints.addAll(points);

                                                        if (points.size() < pagenumber) {

                                                            callback.onOk(xswaitrackpoints, eachTrack.getDistance() / 1000.0);
                                                            xswaitrackpoints.clear();
                                                        } else {

                                                            xswaipagetrack++;

                                                            getGuijidianXsWai(xswaipagetrack, queryStartTimee, finalQueryEndTime, finalTrack1, Shuju.terminalId, callback);

                                                        }

                                                    }


                                                }
                                                if (isNeed) {


                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder builder = new StringBuilder();

                                                    builder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track t : tracks) {
                                                        builder.append(t.getDistance()).append("m,").append("  id" + ":" + t.getTrid() + "   \n");


                                                    }
                                                    builder.deleteCharAt(builder.length() - 1);


                                                    Log.e("轨迹info", builder.toString());


                                                }


                                            }


                                        } else {
                                            callback.onShibai("查询历史轨迹失败,请重试-".concat(String.valueOf(queryTrackResponse.getErrorCode())));
                                        }

                                    }
                                });


                            } else {
                                //未创建过终端
                                //创建终端
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {

                                            Shuju.terminalId = addTerminalResponse.getTid();

                                            getGuijidianXsWai(xswaipagetrack, queryStartTimee, finalQueryEndTime, finalTrack1, Shuju.terminalId, callback);


                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());

                                        }

                                    }
                                });

                            }

                        } else {

                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());


                        }
                    }
                });
            }
        }


    }
    /**
     * 查询历史轨迹，采用点方式
     */
    public interface GuijidianCallbackFirstWeilan { //查询历史单条轨迹的回调接口
        /**
         * juli is in kilometres: 0 for an empty first page, -1 for an empty later track page.
         */
        void onOk(ArrayList<Point> points, double juli);
        void onShibai(String msg);
    }
    /**
     * Same paging as getGuijidian with the fweilan counters and buffers. A trackId of 0 or -1
     * pages history points for terminalId, with 0 meaning the stored id; any other id pages
     * tracks, with -2 sent as -1. Unknown terminals are looked up by name and created when
     * missing.
     */
    public void getGuijidianFirstWeilan(final int startpage, final long begintime, long endtime, long trackId, final long terminalId, final GuijidianCallbackFirstWeilan callback) {

        setTname();
        if (aMapTrackClient == null) {
            initTrack();
        }
        if (endtime-begintime>=24*60*60*1000
                ||endtime<begintime) {
            // For example, begin 0 and end 90,000,000 give an end of 86,340,000.
            endtime = begintime + 24*60*60*1000L - 60*1000L;

        }

        if (trackId==0) {
            trackId=-1;
        }
        if (trackId==-1) {

            // The history counter follows startpage; page 1 empties the buffer.
            fweilanpagesandian = startpage;
            if (startpage == 1) {
                fweilansandianpoints.clear();
            }
            if (Shuju.terminalId != null
                    && Shuju.terminalId > 0) {
                HistoryTrackRequest historyTrackRequest;

                // Two requests that differ only in the terminal: the stored id when terminalId is
                // 0, the caller's id otherwise.
                if (terminalId == 0) {
                    historyTrackRequest = new HistoryTrackRequest(Config.serviceId, Shuju.terminalId, begintime, endtime,
                            0, 0, 100, 0, fweilanpagesandian, pagenumber, "");
                } else {
                    historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, begintime, endtime,
                            0, 0, 100, 0, fweilanpagesandian, pagenumber, "");
                }

                // Copies that the callback captures.
                final long finalEndtime = endtime;
                final long finalTrackId = trackId;
                aMapTrackClient.queryHistoryTrack(historyTrackRequest,
                        new SimpleOnTrackListener() {


                            @Override
                            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                                if (response.isSuccess()) {
                                    HistoryTrack historyTrack = response.getHistoryTrack();
                                    // Kilometres floored to two decimals: 5,678 m gives 5.67.
                                    double juli = Math.floor(response.getHistoryTrack().getDistance()/1000.0*100)/100;
                                    Log.i(Config.TAG,"行驶距离："+ response.getHistoryTrack().getDistance()+"m");


                                    // An empty page ends the query; the return skips the reading
                                    // of points below.
                                    if (historyTrack == null || historyTrack.getCount() == 0) {
                                        if (fweilanpagesandian == 1) {
                                            callback.onOk(new ArrayList<Point>(),0);
                                        }else {
                                            callback.onOk(fweilansandianpoints,juli);
                                            fweilansandianpoints.clear();

                                        }
                                        return;
                                    }
                                    List<Point> points = historyTrack.getPoints();
                                    if (points.size() < pagenumber) { //这是最后一页
                                        fweilansandianpoints.addAll(points);
                                        callback.onOk(fweilansandianpoints,juli);
                                        fweilansandianpoints.clear();
                                    } else {
                                        fweilansandianpoints.addAll(points);
                                        fweilanpagesandian++;
                                        getGuijidianFirstWeilan(fweilanpagesandian, begintime, finalEndtime, finalTrackId, Shuju.terminalId,callback);//如果该页已满，意味着至少需要再请求一次。
                                    }

                                } else {
                                    // The failure message carries only the error code.
                                    callback.onShibai(".查询历史轨迹点失败.请重试"+response.getErrorCode());
                                    Log.e("查询历史轨迹点失败，",response.getErrorMsg()+response.getErrorCode() );
                                }

                            }
                        });
            } else {
                final long finalTrackId1 = trackId;
                final long finalEndtime1 = endtime;
                // Terminal id unknown: look up by name and store the id, then query or create.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName),
                        new SimpleOnTrackListener() {
                            @Override
                            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                                if (queryTerminalResponse.isSuccess()) {
                                    if (queryTerminalResponse.isTerminalExist()) {
                                        long tid = queryTerminalResponse.getTid();
                                        Shuju.terminalId = tid;
                                        HistoryTrackRequest historyTrackRequest;
                                        // The same choice of terminal as the direct path, now with
                                        // the found id.
                                        if (terminalId == 0) {
                                            historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tid, begintime, finalEndtime1,
                                                    0, 0, 100, 0, fweilanpagesandian, pagenumber, "");
                                        } else {
                                            historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, begintime, finalEndtime1,
                                                    0, 0, 100, 0, fweilanpagesandian, pagenumber, "");
                                        }

                                        aMapTrackClient.queryHistoryTrack(historyTrackRequest,
                                                new SimpleOnTrackListener() {


                                                    @Override
                                                    public void onHistoryTrackCallback(HistoryTrackResponse response) {
                                                        if (response.isSuccess()) {
                                                            HistoryTrack historyTrack = response.getHistoryTrack();
                                                            double juli = Math.floor(response.getHistoryTrack().getDistance()/1000.0*100)/100;
                                                            Log.i(Config.TAG,"行驶距离："+ response.getHistoryTrack().getDistance()+"m");


                                                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                                                if (fweilanpagesandian == 1) {
                                                                    callback.onOk(new ArrayList<Point>(),0);
                                                                }else {
                                                                    callback.onOk(fweilansandianpoints,juli);
                                                                    fweilansandianpoints.clear();

                                                                }
                                                                return;
                                                            }
                                                            List<Point> points = historyTrack.getPoints();
                                                            if (points.size() < pagenumber) {
                                                                fweilansandianpoints.addAll(points);
                                                                callback.onOk(fweilansandianpoints,juli);
                                                                fweilansandianpoints.clear();
                                                            } else {
                                                                fweilansandianpoints.addAll(points);
                                                                fweilanpagesandian++;
                                                                getGuijidianFirstWeilan(fweilanpagesandian, begintime, finalEndtime1, finalTrackId1, Shuju.terminalId, callback);//如果该页已满，意味着至少需要再请求一次。
                                                            }

                                                        } else {
                                                            callback.onShibai(".查询历史轨迹点失败,请重试"+response.getErrorCode());
                                                            Log.e("查询历史轨迹点失败，", response.getErrorMsg() + response.getErrorCode());
                                                        }

                                                    }
                                                });


                                    } else {
                                        aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId),
                                                new SimpleOnTrackListener() {
                                                    @Override
                                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                                        if (addTerminalResponse.isSuccess()) {
                                                            Shuju.terminalId = addTerminalResponse.getTid();
                                                            getGuijidianFirstWeilan(xswaipagesandian, begintime, finalEndtime1, finalTrackId1, Shuju.terminalId,callback);
                                                        } else {
                                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                                        }
                                                    }
                                                });
                                    }

                                } else {
                                    callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                                }
                            }
                        });
            }
        } else {
            if (trackId == -2) {
                trackId = -1;
            }
            // Track page counter of this method.
            fweilanpagetrack = startpage;
            if (Shuju.terminalId != null
                    &&Shuju.terminalId > 0) {

                QueryTrackRequest queryTrackRequest
                        = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, trackId,
                        begintime, endtime, 0, 0, 1, 0, 0, 500, 1,fweilanpagetrack, pagenumber);

                final long finalTrackId = trackId;
                final long finalEndtime2 = endtime;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks == null || tracks.isEmpty()) {
                                if (fweilanpagetrack==1) {
                                    callback.onOk(new ArrayList<Point>(),0);
                                }else {
                                    callback.onOk(fweilantrackpoints,-1);
                                    fweilantrackpoints.clear();

                                }
                                return;
                            }

                            // allNotToll stays true only when every track lacked points; it picks
                            // the log line.
                            boolean allNotToll = true;
                            for (Track track : tracks) {
                                List<Point> points = track.getPoints();
                                // Tracks with no points are skipped with continue.
                                if (points == null || points.size() <= 0) {
                                    continue;
                                }
                                allNotToll = false;

                                fweilantrackpoints.addAll(points);
                                // A short track page delivers with that track's distance over
                                // 1000; a full one advances fweilanpagetrack and recurses.
                                if (points.size()<pagenumber) {
                                    callback.onOk(fweilantrackpoints,track.getDistance()/1000.00);
                                    fweilantrackpoints.clear();
                                }else {
                                    fweilanpagetrack++;

                                    getGuijidianFirstWeilan(fweilanpagetrack, begintime, finalEndtime2, finalTrackId, Shuju.terminalId, callback);//如果该页已满，意味着至少需要再请求一次。
                                }
                            }

                            if (allNotToll) {

                                Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                            } else {

                                StringBuilder sb = new StringBuilder();
                                sb.append("共查询到");
                                sb.append(tracks.size());
                                sb.append("条轨迹，每条轨迹行驶距离分别为：");
                                for (Track track: tracks) {
                                    sb.append(track.getDistance());
                                    sb.append("m,");
                                    sb.append("  id:"+track.getTrid()+"   \n");
                                }
                                // Removes the trailing newline.
                                sb.deleteCharAt(sb.length() - 1);

                                Log.e("轨迹info", sb.toString());
                            }
                        } else {
                            callback.onShibai(".查询历史轨迹点失败.请重试."+queryTrackResponse.getErrorCode()+".");
                        }
                    }
                });
            } else {
                final long finalTrackId1 = trackId;
                final long finalEndtime3 = endtime;
                // Terminal id unknown: look up by name, then query the same track page, or create
                // the terminal and retry.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName),
                        new SimpleOnTrackListener() {
                            @Override
                            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                                if (queryTerminalResponse.isSuccess()) {
                                    if (queryTerminalResponse.isTerminalExist()) {
                                        long tid = queryTerminalResponse.getTid();
                                        Shuju.terminalId = tid;

                                        QueryTrackRequest queryTrackRequest
                                                = new QueryTrackRequest(Config.serviceId, tid, finalTrackId1,
                                                begintime, finalEndtime3, 0, 0, 1, 0, 0, 500, 1,fweilanpagetrack, pagenumber);


                                        aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                            @Override
                                            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                                if (queryTrackResponse.isSuccess()) {
                                                    List<Track> tracks = queryTrackResponse.getTracks();
                                                    if (tracks == null || tracks.isEmpty()) {
                                                        if (fweilanpagetrack==1) {
                                                            callback.onOk(new ArrayList<Point>(),0);
                                                        }else {
                                                            callback.onOk(fweilantrackpoints,-1);
                                                            fweilantrackpoints.clear();

                                                        }
                                                        return;
                                                    }

                                                    boolean allNotToll = true;
                                                    for (Track track :tracks) {
                                                        List<Point> points = track.getPoints();
                                                        if (points == null || points.size() <= 0) {
                                                            continue;
                                                        }
                                                        allNotToll = false;

                                                        fweilantrackpoints.addAll(points);
                                                        if (points.size()<pagenumber) {
                                                            callback.onOk(fweilantrackpoints,track.getDistance()/1000.00);
                                                            fweilantrackpoints.clear();
                                                        }else {
                                                            fweilanpagetrack++;

                                                            getGuijidianFirstWeilan(fweilanpagetrack, begintime, finalEndtime3, finalTrackId1, Shuju.terminalId, callback);//如果该页已满，意味着至少需要再请求一次。
                                                        }
                                                    }

                                                    if (allNotToll) {

                                                        Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                    } else {

                                                        StringBuilder sb = new StringBuilder();
                                                        sb.append("共查询到");
                                                        sb.append(tracks.size());
                                                        sb.append("条轨迹，每条轨迹行驶距离分别为：");
                                                        for (Track track: tracks) {
                                                            sb.append(track.getDistance());
                                                            sb.append("m,");
                                                            sb.append("  id:"+track.getTrid()+"   \n");
                                                        }
                                                        sb.deleteCharAt(sb.length() - 1);

                                                        Log.e("轨迹info", sb.toString());
                                                    }
                                                } else {
                                                    callback.onShibai(".查询历史轨迹点失败.请重试."+queryTrackResponse.getErrorCode());
                                                }
                                            }
                                        });

                                    } else {
                                        aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId),
                                                new SimpleOnTrackListener() {
                                                    @Override
                                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                                        if (addTerminalResponse.isSuccess()) {
                                                            Shuju.terminalId = addTerminalResponse.getTid();
                                                            getGuijidianFirstWeilan(fweilanpagetrack, begintime, finalEndtime3, finalTrackId1, Shuju.terminalId, callback);
                                                        } else {
                                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                                        }
                                                    }
                                                });
                                    }

                                } else {
                                    callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                                }
                            }
                        });
            }
        }

    }


    /**
     * Result of getGuijidianDebug. Besides the usual 0 and -1 distances, onOk also gets -1 with
     * the partial points when the service reports the point scan limit.
     */
    public interface GuijidianCallbackDebug {
        void onOk(ArrayList<Point> mGuijidianList, double distance);
        void onShibai(String info);
    }

    //用高德sdk查询轨迹点.
    public void getGuijidianDebug(int page,long startTime,long endTime,long trackId,long tid, String tname,GuijidianCallbackDebug guijidianCallback) {
        // An empty tname falls back to the current user's terminal name. Both branches below look
        // the terminal up by name before querying, even when an id is already stored.
        if (TextUtils.isEmpty(tname)) {
            setTname();
            tname = Shuju.terminalName;
        }
        // The client is built on first use.
        if (aMapTrackClient == null) {
            initTrack();
        }
        //查询时间跨度限制在24小时以内
        if (endTime - startTime >= 24 * 60 * 60 * 1000||endTime<startTime) {
            // For example, start 0 and end 100,000,000 give 86,340,000.
            endTime = startTime + 24 * 60 * 60 * 1000 - 60 * 1000;
        }
        if (trackId == 0) {
            trackId = -1;
        }

        if (trackId == -1) {    //trackId为-1时按终端查询历史轨迹点
            // The history counter follows the page argument; page 1 empties the buffer.
            dbpagesandian = page;
            if (page == 1) {
                dbsandianpoints.clear();
            }

            String finalTname = tname;        // 匿名类中使用的外部变量都要final
            long finalEndTime = endTime;
            long finalTrackId = trackId;
            // Lookup by tname. The found id is stored in Shuju.terminalId, where every other
            // method sees it.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, tname), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                            long tidd = queryTerminalResponse.getTid();
                            Shuju.terminalId = tidd;
                            HistoryTrackRequest historyTrackRequest = null;
                            // tid 0 queries the terminal just found; any other tid is queried as
                            // given.
                            if (tid == 0) {
                                historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd, startTime, finalEndTime, 0, 0, 100, 0, dbpagesandian, pagenumber,"");
                            } else {
                                historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tid, startTime, finalEndTime, 0, 0, 100, 0, dbpagesandian, pagenumber,"");
                            }
                            aMapTrackClient.queryHistoryTrack(historyTrackRequest
                                    , new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                    // Debug print of the query parameters, including the page
                                    // number.
                                    EasyLog.print(
                                            "start:" + startTime + "\n" +
                                                    "end:" + finalEndTime + "\n" +
                                                    "sid:" + Config.serviceId + "\n" +
                                                    "key:" + Config.androidgd + "\n" +
                                                    "Shuju.terminalId:" + Shuju.terminalId + "\n" +
                                                    "Shuju.terminalName:" + finalTname + "\n" +
                                                    "* Shuju.trackId:" + UserCache.getInstance().getTrID() + "\n" +
                                                    "page:" + dbpagesandian
                                    );
                                    // Logs the buffer size before this page is added, under a
                                    // separate tag when the page is 9.
                                    if(dbpagesandian==9) {
                                        Log.e("测试测试9", dbsandianpoints.size() + "个");
                                    }else {
                                        Log.e("测试测试", dbsandianpoints.size() + "个");
                                    }
                                    if (historyTrackResponse.isSuccess()) {
                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                        double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;      //15.888走0.01向下取整.
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance()+"m");
                                        // An empty page ends the query; the return skips the code
                                        // below.
                                        if (historyTrack == null || historyTrack.getCount() == 0) {
                                            if (dbpagesandian == 1) {
                                                guijidianCallback.onOk(new ArrayList<>(), 0);
                                            } else {
                                                guijidianCallback.onOk(dbsandianpoints, distance);
                                                dbsandianpoints.clear();
                                            }
                                            return;
                                        }
                                        // A short page is the last one: it is added, delivered and
                                        // cleared.
                                        if (historyTrack.getPoints().size() < pagenumber) {
                                            dbsandianpoints.addAll(historyTrack.getPoints());
                                            guijidianCallback.onOk(dbsandianpoints,  distance);
                                            dbsandianpoints.clear();
                                        } else {
                                            dbsandianpoints.addAll(historyTrack.getPoints());
                                            dbpagesandian++;
                                            // Next page: tid becomes the stored id and tname is
                                            // kept, so the next call looks the terminal up again.
                                            getGuijidianDebug(dbpagesandian, startTime, finalEndTime, finalTrackId, Shuju.terminalId, finalTname, guijidianCallback);    //查询下一页
                                        }
                                    } else if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                        // 打点数量超出查询上限
                                        guijidianCallback.onOk(dbsandianpoints,-1);
                                        // The scan-limit error, 20200 with that message, ends the
                                        // query without onShibai. The partial points went to onOk
                                        // with -1 just above, and the buffer is emptied here.
                                        dbsandianpoints.clear();
                                        // The toast is shown only when Shuju.kaifa is set.
                                        if(Shuju.kaifa) {
                                            ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                        }
                                    } else {
                                        // Any other failure reaches onShibai with the error code.
                                        guijidianCallback.onShibai(".查询历史轨迹点失败-请重试." + historyTrackResponse.getErrorCode());
                                        Log.e("查询历史轨迹点失败，",historyTrackResponse.getErrorMsg()+historyTrackResponse.getErrorCode());
                                    }
                                }
                            });
                        } else {
                            // Creates the terminal under tname and retries the same page; the
                            // retry looks it up again by name.
                            aMapTrackClient.addTerminal(new AddTerminalRequest(finalTname, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();
                                        getGuijidianDebug(dbpagesandian, startTime, finalEndTime, finalTrackId, Shuju.terminalId, finalTname, guijidianCallback);    //创建终端后重新查询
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
        } else {
            if (trackId == -2) {
                trackId = -1;
            }
            // Track counter. The tid argument is not used in this branch, which queries the
            // terminal found by name.
            dbpagetrack = page;
            long finalTrackId1 = trackId;
            long finalEndTime1 = endTime;
            String finalTname1 = tname;
            // Lookup by tname, even when an id is stored; the found id is stored and used for the
            // track request.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, tname), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                            long tid = queryTerminalResponse.getTid();
                            Shuju.terminalId = tid;

                            QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, tid, finalTrackId1,
                                    startTime, finalEndTime1,
                                    0,0,
                                    1,0,0,
                                    500,1, dbpagetrack, pagenumber);
                            aMapTrackClient.queryTerminalTrack(queryTrackRequest,
                                    new SimpleOnTrackListener() {
                                        @Override
                                        public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                            if (queryTrackResponse.isSuccess()) {
                                                boolean isAllTrackEmpty = true;	//所有的轨迹都没有轨迹点标志
                                                List<Track> tracks = queryTrackResponse.getTracks();
                                                if (tracks != null && tracks.size() > 0) {
                                                    for (Track track : tracks) {
                                                        List<Point> points = track.getPoints();
                                                        if(points != null && points.size() > 0){
                                                            isAllTrackEmpty = false;
                                                            dbtrackpoints.addAll(points);
                                                            // A short track page delivers with the track
                                                            // distance in km; a full one advances dbpagetrack
                                                            // and recurses.
                                                            if (points.size() < pagenumber) {
                                                                guijidianCallback.onOk(dbtrackpoints, track.getDistance() / 1000d);
                                                                dbtrackpoints.clear();
                                                            } else {
                                                                dbpagetrack++;
                                                                getGuijidianDebug(dbpagetrack,startTime, finalEndTime1, finalTrackId1,  Shuju.terminalId, finalTname1, guijidianCallback);    //查询下一页
                                                            }
                                                        }
                                                    }
                                                    if(isAllTrackEmpty){
                                                        Log.e("轨迹","所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                    }else {
                                                        StringBuilder disstr = new StringBuilder();
                                                        disstr.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                        for (Track track : tracks) {
                                                            disstr.append(track.getDistance()+"m,").append("  id:"+track.getTrid()+"   \n");
                                                        }
                                                        // Removes the trailing newline.
                                                        disstr.deleteCharAt(disstr.length()-1);
                                                        Log.e("轨迹info",disstr.toString());
                                                    }
                                                } else {
                                                    // No tracks: an empty list with 0 on page 1,
                                                    // otherwise the gathered points with -1.
                                                    if (dbpagetrack == 1) {
                                                        guijidianCallback.onOk(new ArrayList<>(), 0);
                                                    } else {
                                                        guijidianCallback.onOk(dbtrackpoints, -1);
                                                        dbtrackpoints.clear();
                                                    }
                                                }
                                            } else {
                                                guijidianCallback.onShibai(".查询历史轨迹点失败-请重试-"+queryTrackResponse.getErrorCode()+".");
                                            }
                                        }
                                    });
                        } else {
                            // Creates the terminal under tname, stores its id and asks for the
                            // same track page again.
                            aMapTrackClient.addTerminal(new AddTerminalRequest(finalTname1, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();
                                        getGuijidianDebug(dbpagetrack, startTime, finalEndTime1, finalTrackId1, Shuju.terminalId, finalTname1, guijidianCallback);    //创建终端后重新查询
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
        }
    }
}
