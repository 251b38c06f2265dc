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

//鹰眼轨迹查询和里程和轨迹详情功能
public class TrackChaxun {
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
    public int pagenumber=900;//查询点数(分页).

    public int pagesandian=1;//页数.起点 终点 下一个起点
    public int jspagesandian=1;//接单的起点
    public int dbpagesandian=1;//到岗和到岸和接签单的起点
    public int lowaipagesandian=1;//到岗的起点
    public int waipagesandian=1;//接签单的起点 毋需减
    public int waipagesandian1=1;//接签单的起点 毋需减
    public int xswaipagesandian=1;//行驶的起点 毋需减
    public int fweilanpagesandian=1;//点对点走的的起点
    public int pagetrack=1;//页数.轨迹点
    public int jspagetrack=1;//页数.接单后到岗前.轨迹点
    public int dbpagetrack=1;//页数.到岗和到岸和接签单的轨迹点
    public int lowaipagetrack=1;//页数.到岗的轨迹点
    public int waipagetrack=1;//页数.接签单的轨迹点
    public int waipagetrack1=1;//页数.接签单的轨迹点
    public int xswaipagetrack=1;//页数.行驶的轨迹点
    public int fweilanpagetrack=1;//页数.点对点游走的轨迹点

    public ArrayList<Point> sandianpoints=new ArrayList<>();
    public ArrayList<Point> jssandianpoints=new ArrayList<>();
    public ArrayList<Point> dbsandianpoints=new ArrayList<>();
    public ArrayList<Point> lowaisandianpoints=new ArrayList<>();
    public ArrayList<Point> waisandianpoints=new ArrayList<>();
    public ArrayList<Point> waisandianpoints1=new ArrayList<>();
    public ArrayList<Point> xswaisandianpoints=new ArrayList<>();
    public ArrayList<Point> fweilansandianpoints=new ArrayList<>();
    public ArrayList<Point> trackpoints=new ArrayList<>();
    public ArrayList<Point> jstrackpoints=new ArrayList<>();
    public ArrayList<Point> dbtrackpoints=new ArrayList<>();
    public ArrayList<Point> lowaitrackpoints=new ArrayList<>();
    public ArrayList<Point> waitrackpoints=new ArrayList<>();
    public ArrayList<Point> waitrackpoints1=new ArrayList<>();
    public ArrayList<Point> xswaitrackpoints=new ArrayList<>();
    public ArrayList<Point> fweilantrackpoints=new ArrayList<>();
    //终点查轨迹 web
    int webpage=1;
    int webpageup=1;
    int webpageJs=1;
    public  double k=0.0;//返回米
    public  int t=0;//秒
    public  double kJs=0.0;//返回米
    public  int tJs=0;//秒
    public  double kup=0.0;//返回米
    public  int tup=0;//秒
    public ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpoints=new ArrayList<>();
    public ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsJs=new ArrayList<>();
    public ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsup=new ArrayList<>();

   public void init(Context context){
        this.context=context;
       initTrack();

    }
    String getDesNN(){
        // The name suffix is empty unless Shuju.useJianrong is set.
        if (!Shuju.useJianrong) return "";
        if (Config.useShifu){
            return UserCache.getInstance().getDES() ;
        }else {
            return Config.designation;
        }
    }
    public  void setTname(){//判断UID合法性
        if (UserCache.getInstance().isLogin()) {
            // A null uid or -1 clears the terminal name and posts an event instead. When logged
            // out, the name is left as it was.
            if (UserCache.getInstance().getUid() !=null&&UserCache.getInstance().getUid() !=-1) {//id不为空
                Shuju.terminalName = "user" + UserCache.getInstance().getUid()+getDesNN();
            } else {
                Shuju.terminalName = null;
                EventBus.getDefault().post(new SanEvent(300));
            }
        }
    }

    public  void initTrack() {
        Shuju.trackId= UserCache.getInstance().getTrID();
        setTname();
        aMapTrackClient = new AMapTrackClient(CoreApp.getCoreApp());
        // Per the AMap track API, points are gathered every 3 seconds and packed for upload every
        // 15 seconds.
        aMapTrackClient.setInterval(3, 15);
        aMapTrackClient.setCacheSize(50);
        aMapTrackClient.setLocationMode(1);
        if (Config.iszidingyi){
            // These attributes are rebuilt on every callback, so each uploaded point carries the
            // cache values current at that moment.
            OnCustomAttributeListener attributeListener = new OnCustomAttributeListener() {
                @Override
                public Map<String, String> onTrackAttributeCallback() {
                    Map<String, String> customMap = new HashMap<>();
                    customMap.put("createTimes",DateUtils.format2Str(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"));
                    String nb="hc"+UserCache.getInstance().getDangqianId();
                    boolean esb = UserCache.getInstance().getWait(nb);
                    String getPO = NetWorkUtil.getPower();
                    // A trailing "." is appended to the address whenever Shuju.lingping is false.
                    customMap.put("locName", UserCache.getInstance().getAddress()+(Shuju.lingping?"":"."));//位置
                    // Fields are joined with "-": provider, device info, monitor flag and count,
                    // fence flags, battery, network. A count of 0 is omitted.
                    customMap.put("locStatus",
                            NetWorkUtil.getProvider()
                                    +"-"+getAppInfo()+"-"
                                    +(UserCache.getInstance().getHMoni()?"Y":"")+
                                    (UserCache.getInstance().getNum()==0?"":UserCache.getInstance().getNum())
                                    +"-"+
                                    (Shuju.weilan?"Y":"N")+(Shuju.inFence==null?"K":(Shuju.inFence?"I":"O"))+"-"+//围栏信息
                                    (getPO.equals("-1")?"":(NetWorkUtil.getPower()+"%"))//手机电量
                                    +"-"+IntenetUtil.getIntent());//设备网络

                    // Integer division turns the stored seconds into whole minutes, e.g. waiting
                    // and 150 s gives "Y-2".
                    customMap.put("waitTimes", (!esb?"N":"Y")+"-"+String.format("%d", UserCache.getInstance().getDengTime("time"+UserCache.getInstance().getDangqianId())/60));//是否开启等单&&等待时间(分钟)
                    // The stored driving time is sent in seconds after the "@@@," prefix.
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
    // The terminal is queried only when logged in and no positive id is stored yet. A failed
    // lookup leaves the stored id unchanged.
    if (UserCache.getInstance().isLogin()&&(Shuju.terminalId==null||Shuju.terminalId<=0)){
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
    public void getDistance(long start, long end, final long finalTrsid, DistanceCallback callback){
        setTname();
        // A track id of 0 is sent as -1, which queries every track under the terminal.
        long trsid=(finalTrsid==0?-1:finalTrsid);
        // A client is created on demand so the query does not run against a null client.
        if (aMapTrackClient==null){initTrack();}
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
                        // The service returns metres and the callback receives kilometres, e.g.
                        // 2500 m becomes 2.5.
                        callback.onOk(distance/1000.0);
                        Log.e("行驶里程查询成功，共行驶: ", distance + "m");
                    }else {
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
                            if(queryTerminalResponse.isSuccess()){
                                Shuju.terminalId=queryTerminalResponse.getTid();//记录终端id
                                //id合法的情况下
                                if (Shuju.terminalId>0) {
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
                                callback.onShibai("终端查询失败,请重试");
                            }
                        }
                    });
        }

    }

    //web查询轨迹
    public void  webGuiji(final int webpage, long endTime, long startTime,final String debugtid, TrackChaxun.TrackWebCallback callback){
        // The span is capped below one day: if it reaches 24 hours or the end precedes the start,
        // the end becomes start plus 24 hours minus one minute, e.g. start 0 gives end 86,340,000
        // ms.
        if (endTime-startTime>=(60*60*24*1000)||endTime<startTime) {endTime=startTime+60*60*24*1000-60*1000;}// 结束时间最多仅支持24小时
        final long finalEndTime=endTime;
        // Page 1 starts a new query, so the points and totals left over from an earlier query are
        // reset. Later pages keep adding to them.
        if (webpage==1){
            webpoints.clear();
            k=0.0;//返回米
            t=0;//秒
        }
        setTname();
        // The recursive calls and the terminal-lookup branch read the page from this field, not
        // from the parameter.
        this.webpage=webpage;
        if (Shuju.terminalId != null&&Shuju.terminalId>0) {//查询历史轨迹.
            EasyHttp.get(new ApplicationLifecycle())
                    .tag("gj")
                    .api(new webguiji(""+this.webpage,(TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"", startTime, endTime, Shuju.terminalId+""))
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener<webguiji.Bean>() {
                        @Override
                        public void onSucceed(webguiji.Bean bean) {
                            if (bean.getErrcode() == 10000 &&bean.getErrmsg().equals("OK")) {
                                if (bean.getData()!=null&&bean.getData().getTracks()!=null&&bean.getData().getTracks().size()>0){
                                    for (int i = 0; i <bean.getData().getTracks().size() ; i++) {
                                        // Track ids are compared as strings. An empty debugtid
                                        // falls back to the cached track id, in the same way as
                                        // the request.
                                        if ((bean.getData().getTracks().get(i).getTrid()+"").equals(
                                                (TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"")) {
                                        // A track returning 900 or more points is treated as a
                                        // full page, so the next page is requested by recursion.
                                        // Points keep accumulating in webpoints until a page comes
                                        // back with fewer than 900.
                                        if(bean.getData().getTracks().get(i).getPoints().size()>=900){//大于一页数据
                                            webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                            TrackChaxun.this.webpage+=1;
                                            // Time and distance are overwritten on every page, not
                                            // summed. The callback receives the values from the
                                            // last page fetched.
                                            t=bean.getData().getTracks().get(i).getTime();
                                            k=bean.getData().getTracks().get(i).getDistance();
                                            webGuiji(TrackChaxun.this.webpage,finalEndTime, startTime, debugtid, callback);
                                        }else{//一页
                                            t=bean.getData().getTracks().get(i).getTime();
                                            k=bean.getData().getTracks().get(i).getDistance();
                                            webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                            callback.onDistanceChange(webpoints, k, t);
                                            // The list handed to the callback is cleared right
                                            // after it returns, so a receiver that keeps the
                                            // reference will later see it empty. Copy it if it
                                            // must outlive the call.
                                            webpoints.clear();
                                            k=0.0;//返回米
                                            t=0;//秒
                                        }
                                    }}
                                }else {
                                    // When there are no tracks, the callback still fires with
                                    // whatever has accumulated, which is empty on page 1.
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
            );
        } else {
            //如果是首次查询，id为空的情况下，立刻去查询一次
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName),
                    new OnTrackListener() {
                        @Override
                        public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                            if(queryTerminalResponse.isSuccess()){
                                if (queryTerminalResponse.isTerminalExist()){
                                Shuju.terminalId=queryTerminalResponse.getTid();//记录终端id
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
                                    // A terminal that does not exist is reported as a normal
                                    // result carrying the accumulated points, not as a failure.
                                    callback.onDistanceChange(webpoints, k, t);
                                }

                            }else {
                                callback.onFail("请求失败."+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg());
                                Toast.makeText(AppManager.getAppManager().mContext,"请求失败."+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }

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
     * Distance is in metres and time in seconds, as returned by the web track query.
     */
    public interface TrackWebCallback {
        void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> pointsBeans, double distance, int time);

        void onFail(String e);
    }

    /**
     * onOk receives kilometres. onShibai receives a message that may include the service error
     * code.
     */
    public interface DistanceCallback {
        void onOk(double v);

        void onShibai(String e);
    }
}
