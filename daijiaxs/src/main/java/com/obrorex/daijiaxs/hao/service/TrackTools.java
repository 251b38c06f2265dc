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

public class TrackTools {
    public interface DistanceCallback {
        void onOk(double distance);
        void onShibai(String msg);
    }
    public static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    private static final String TAG = "TrackTools";
    public static AMapTrackClient aMapTrackClient;
    private static TrackTools trackManager = new TrackTools();

    public static boolean uploadToTrack = false;


    public static boolean start=false;
    public static boolean caiji=false;
    public static boolean isServiceRunning = false; //服务是否启动
    public static boolean isGatherRunning = false; //采集是否启动

    public static int pagenumber=900;
    public static int pagesandian=1;
    public static int jspagesandian=1;
    public static int dbpagesandian=1;
    public static int lowaipagesandian=1;
    public static int waipagesandian=1;
    public static int waipagesandian1=1;
    public static int xswaipagesandian=1;
    public static int fweilanpagesandian=1;

    public static int pagetrack=1;
    public static int jspagetrack=1;
    public static int dbpagetrack=1;
    public static int lowaipagetrack=1;
    public static int waipagetrack=1;
    public static int waipagetrack1=1;
    public static int xswaipagetrack=1;
    public static int fweilanpagetrack=1;

    public static ArrayList<Point> sandianpoints= new ArrayList<Point>();
    public static ArrayList<Point> jssandianpoints= new ArrayList<Point>();
    public static ArrayList<Point> dbsandianpoints= new ArrayList<Point>();
    public static ArrayList<Point> lowaisandianpoints= new ArrayList<Point>();
    public static ArrayList<Point> waisandianpoints= new ArrayList<Point>();
    public static ArrayList<Point> waisandianpoints1= new ArrayList<Point>();
    public static ArrayList<Point> xswaisandianpoints= new ArrayList<Point>();
    public static ArrayList<Point> fweilansandianpoints= new ArrayList<Point>();

    public static ArrayList<Point> trackpoints= new ArrayList<Point>();
    public static ArrayList<Point> jstrackpoints= new ArrayList<Point>();
    public static ArrayList<Point> dbtrackpoints= new ArrayList<Point>();
    public static ArrayList<Point> lowaitrackpoints= new ArrayList<Point>();
    public static ArrayList<Point> waitrackpoints= new ArrayList<Point>();
    public static ArrayList<Point> waitrackpoints1= new ArrayList<Point>();
    public static ArrayList<Point> xswaitrackpoints= new ArrayList<Point>();
    public static ArrayList<Point> fweilantrackpoints= new ArrayList<Point>();


    public static double k=0;
    public static int t=0;
    public static double kJs=0;
    public static int tJs=0;


    public static double kup=0;
    public static int tup=0;

    public static ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpoints= new ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean>();
    public static ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsJs= new ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean>();
    public static ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsup= new ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean>();

    Context context;
    int webpage = 1;
    int webpageup = 1;
    int webpageJs = 1;
    /**
     * trackManager is created when the class loads, so the locked branch runs only if the field
     * has been set back to null.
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
        this.context = context;
        initTrack();
    }

    /**
     * Gives the terminal-name suffix: empty unless Shuju.useJianrong is set, then the cached DES
     * value when Config.useShifu is set, otherwise Config.designation.
     */
    static String getDesNN(){
        return Shuju.useJianrong?(Config.useShifu?UserCache.getInstance().getDES():Config.designation):"";
    }

    public static void setTname() {
        if (UserCache.getInstance().isLogin()) {
            // A uid of null or -1 clears the terminal name and posts SanEvent 300. When not logged
            // in, the name is left as it was.
            if(UserCache.getInstance().getUid() == null || UserCache.getInstance().getUid() == -1) {
                Shuju.terminalName = null;
                EventBus.getDefault().post(new SanEvent(300));
            }else {
                // For example, uid 42 with suffix "A" gives "user42A", and uid 42 with an empty
                // suffix gives "user42".
                Shuju.terminalName=("user"+UserCache.getInstance().getUid()+getDesNN());
            }
        }
        Log.d("轨迹id", UserCache.getInstance().getTrID() + "");
    }
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        /**
         * 绑定服务 的回调
         */
        @Override
        public void onBindServiceCallback(int status, String msg) {
            // Any bind status other than 2001 clears both running flags. The toast says
            // "retrying", but this callback starts nothing itself.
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
            // 2005 and 2006 are handled as a fresh start and 2007 as already started. All three
            // mark the service running and go straight on to start gathering; only the TrackEvent
            // code differs.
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
                isServiceRunning = false;
                isGatherRunning = false;
                // 2016 fails silently. 2003 calls startTrackFuwu again, so each further 2003 reply
                // triggers another start. Every failure here still posts TrackEvent 102 and
                // CaijiEvent 202.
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
            if (status == 2014) {
                Log.d(TAG, "停止服务成功");
                isServiceRunning = false;
                isGatherRunning = false;
                EventBus.getDefault().post(new TrackEvent(300));
            } else {
                // 2003 returns without posting anything, while 2016 and other codes post
                // TrackEvent 301. On every status except 2014 the running flags keep their values.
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
                isGatherRunning = false;
                // CaijiEvent 201 is posted only for codes not listed here. Every failure, 2016
                // included, posts TrackEvent 203. The caiji flag is not cleared on failure.
                if(status != 2016) {
                    Log.w(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + msg);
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
            if (status == 2013) {
                Log.d(TAG, "定位采集停止成功");
                isGatherRunning = false;
                caiji = false;
                EventBus.getDefault().post(new TrackEvent(400));
            } else {
                // 2012 clears caiji but leaves isGatherRunning and posts no event. 2003 returns
                // with nothing changed.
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
        // The track id and terminal name are re-read from the user cache on every call. Each call
        // replaces aMapTrackClient with a new client.
        Shuju.trackId= UserCache.getInstance().getTrID();
        setTname();
        aMapTrackClient = new AMapTrackClient(CoreApp.getCoreApp());
        // Gathers a point every 3 seconds and packs them for upload every 15 seconds.
        aMapTrackClient.setInterval(3, 15);
        aMapTrackClient.setCacheSize(50);
        aMapTrackClient.setLocationMode(1);
        if(Config.iszidingyi){
            // The map is rebuilt each time the client asks for it, so each upload carries the
            // values current at that moment.
            OnCustomAttributeListener customListener = new OnCustomAttributeListener() {
                @Override
                public Map<String, String> onTrackAttributeCallback() {
                    Map<String, String> map = new HashMap<>();
                    map.put("createTimes", DateUtils.format2Str(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
                    String str = "hc"+UserCache.getInstance().getDangqianId();
                    boolean wait=UserCache.getInstance().getWait(str);
                    String power= NetWorkUtil.getPower();

                    // The address gets a trailing "." only when Shuju.lingping is false.
                    map.put("locName", UserCache.getInstance().getAddress()+(Shuju.lingping?"":"."));
                    // Layout is provider-appinfo-[Y][num]-[Y/N][K/I/O]-rest. For example, provider
                    // "gps", app info "M-A10-V1.0", HMoni false, num 0, weilan true, inFence null,
                    // power "85", phone state "1" and network "WIFI" give
                    // "gps-M-A10-V1.0--YK-85%-1-WIFI". A power of "-1" drops the percentage.
                    map.put("locStatus",String.format("%s-%s-%s%s-%s%s-%s",NetWorkUtil.getProvider(),getAppInfo(),(UserCache.getInstance().getHMoni()?"Y":""),(UserCache.getInstance().getNum()==0?"":UserCache.getInstance().getNum()+""),Shuju.weilan?"Y":"N",(Shuju.inFence==null?"K":(Shuju.inFence?"I":"O")),(power.equals("-1")?"":NetWorkUtil.getPower()+"%")+"-"+UserCache.getInstance().getPhoneState()+"-"+IntenetUtil.getIntent()));
                    // Integer division by 60, so 150 gives "Y-2" or "N-2".
                    map.put("waitTimes",String.format("%s-%d",wait?"Y":"N",UserCache.getInstance().getDengTime("time"+UserCache.getInstance().getDangqianId())/60));
                    map.put("driveInfo","@@@,"+String.format("%d", UserCache.getInstance().getXingshiTime(UserCache.getInstance().getDangqianId()+"")));
                    return map;
                }
            };
            aMapTrackClient.setOnCustomAttributeListener(customListener);
        }
    }
    /**
     * Returns model-A<release>-V<versionName>, for example "Pixel 5-A13-V1.2.0".
     */
    public static String getAppInfo() {
        PackageManager pm = CoreApp.getCoreApp().getPackageManager();
        PackageInfo pi = null;
        // 获取包管理器
        //获取包信息
        try {
            pi = pm.getPackageInfo(CoreApp.getCoreApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //获取手机型号
        String model = Build.MODEL;
        // 获取系统版本
        String version = Build.VERSION.RELEASE;
        // The string concatenation turns a null versionName into "null".
        String version1 = "" + pi.versionName;
        return model+"-A"+version+"-V"+version1;
    }
    /**
     * Creates the client on first use, and refreshes the terminal name before each start.
     */
    public void startTrackFuwu() {
        if(aMapTrackClient == null) {
            initTrack();
        }
        setTname();
        startTrack();
    }
    public void stopTrackFuwu() {
        // Does nothing to the service until a terminal id is known. Gathering is stopped before
        // the service, and both replies arrive on onTrackListener.
        if(Shuju.terminalId != null) {
            stopTrackCaiji();
            aMapTrackClient.stopTrack(new TrackParam(Config.serviceId, Shuju.terminalId), onTrackListener);
        }
        setTname();
    }

    //开启定位采集
    public void startTrackCaiji() {
        setTname();
        // The track id is applied only when uploadToTrack is set. Otherwise points are gathered
        // without setting a track id.
        if(uploadToTrack)
            aMapTrackClient.setTrackId(Shuju.trackId);
        aMapTrackClient.startGather(onTrackListener);
    }
    /**
     * 开启轨迹
     * @param trID
     */
    public void startTrackCaiji(long trID) {
        setTname();
        if(uploadToTrack)
            aMapTrackClient.setTrackId(trID);
        aMapTrackClient.startGather(onTrackListener);
    }

    public void stopTrackCaiji() {
        setTname();
        aMapTrackClient.stopGather(onTrackListener);
    }


    public static void getTerid(){
        setTname();
        // Queries only when logged in and no positive terminal id is cached. The id is stored
        // asynchronously, so reading Shuju.terminalId right after this call may still give null.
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
     * Reports distance in kilometres through the callback, for example 12345 m as 12.345. When no
     * terminal id is cached, it first looks the terminal up by name and then queries the distance.
     */
    public static void getDistance(long startTime, long endTime,long trackId,DistanceCallback callback){
        setTname();
        // A trackId of 0 is sent as -1.
        if(trackId==0){
            trackId=-1;
        }
        if(TrackTools.aMapTrackClient==null){
            TrackTools.initTrack();
        }
        if (Shuju.terminalId != null && Shuju.terminalId > 0) {
            DistanceRequest request = new DistanceRequest(Config.serviceId, Shuju.terminalId, startTime, endTime, trackId);
            TrackTools.aMapTrackClient.queryDistance(request, new SimpleOnTrackListener() {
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
        } else {
            // A copy is needed because trackId was reassigned above, and the anonymous listener
            // can only capture effectively final locals.
            long finalTrsid = trackId;
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        Shuju.terminalId = queryTerminalResponse.getTid();
                        // A successful lookup with a tid of 0 or less is reported as "终端不存在", and
                        // no distance query is made.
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
                        callback.onShibai("终端查询失败,请重试");
                    }
                }
            });

        }
    }

}
