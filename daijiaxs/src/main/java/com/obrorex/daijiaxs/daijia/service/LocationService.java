/*
 * Runs as a foreground Android service that keeps an AMap location client running, copies each fix
 * into UserCache, and feeds two sets of geofences from the server. onCreate builds the main fence
 * client, broadcast receiver, wake lock and a 5.5 s heartbeat timer. onStartCommand clears old
 * fences, fetches fences and roaming regions, and starts location. Each fix in MyLocationListener
 * then drives the timed refetches: fences every 10 s until a fetch succeeds and every 60 s after
 * that, roaming regions every 10 s, and reverse geocoding every 10 s. Fence and roaming broadcasts
 * update the shared Shuju and UserCache state, reconnect DriverLocationManager when the city or
 * socket URL changes, and report city changes to the server.
 */
package com.obrorex.daijiaxs.daijia.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.FenceStatus;
import com.obrorex.daijiaxs.daijia.event.LocationEvent;
import com.obrorex.daijiaxs.daijia.event.SanEvent;
import com.obrorex.daijiaxs.daijia.event.WeilanEvent;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.gj;
import com.obrorex.daijiaxs.hao.http.api.manyoubianhua;
import com.obrorex.daijiaxs.hao.http.api.manyouweilan;
import com.obrorex.daijiaxs.hao.http.api.weilan;
import com.obrorex.daijiaxs.hao.http.api.weilans;
import com.obrorex.daijiaxs.hao.http.api.xinmanyou;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.HLog;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.MyTimeTask;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.Wailicheng;
import com.obrorex.daijiaxs.hao.utils.XingShiWailicheng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.lifecycle.LifecycleService;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the OnHttpListener for every HttpCallback it creates, so EasyHttp requests are bound to
 * this service's lifecycle. Most state is kept in package-private fields touched by the timer
 * thread, the location listener, EventBus handlers and broadcast receivers, with no
 * synchronization. The static fields wlname and in, and the static jisuanlicheng, let other
 * classes read fence state without a reference to the service.
 */
public class LocationService extends LifecycleService implements OnHttpListener<Object> {

    /**
     * Action string that the main fence client's PendingIntent broadcasts, matched by
     * mGeoFenceReceiver. The roaming client uses the separate action below, so the two receivers
     * never see each other's events.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    public static final String MANYOU_BROADCAST_ACTION = "com.location.apis.manyou.broadcast";
    /**
     * Filled in onStartCommand before startLocation reads it; on API 29 and later the array also
     * includes background location.
     */
    String[] locationPermission;
    PowerManager.WakeLock wakeLock;
    MyTimeTask locationTimer;
    /**
     * Location interval in milliseconds passed to setInterval in initLocationOption, so a fix is
     * requested about every 3 s.
     */
    long dingweijiange = 3000l;
    /**
     * Starts true so the first heartbeat tick always sends, even before any fix has arrived. A
     * tick that finds no coordinates after that sets it back to true and skips the rest of the
     * tick.
     */
    boolean firstHeartbeat = true;
    //是否已拉取到围栏列表，决定围栏的轮询间隔
    boolean fenceFetched = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application context is used so the fence client is not tied to a short-lived context;
        // GEOFENCE_IN | GEOFENCE_OUT asks for both enter and leave broadcasts.
        geoFenceClient = new GeoFenceClient(getApplicationContext());
        geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);
        geoFenceClient.setGeoFenceListener(fenceListener);

        //设置广播action
        geoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        // The filter also matches connectivity changes, but mGeoFenceReceiver acts only when the
        // action equals GEOFENCE_BROADCAST_ACTION, so those broadcasts are ignored.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        registerAppReceiver(mGeoFenceReceiver, filter);



        // A partial wake lock keeps the CPU running with the screen off so the timer and location
        // callbacks keep firing. It is acquired with no timeout and released only in onDestroy.
        PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "daijia:app");
        try{
            wakeLock.acquire();
        }catch (Exception e){}

        // Runs every 5500 ms on the MyTimeTask timer, off the main thread. When the new-WSS mode
        // is off, it builds the heartbeat JSON from UserCache. After that, on every tick, it makes
        // sure a location client exists and is running.
        locationTimer = new MyTimeTask(5500l, new TimerTask() {
            @Override
            public void run() {
                if(!Config.usexinwss) {
                    JSONObject json = new JSONObject();
                    json.put("uid", UserCache.getInstance().getUid());
                    json.put("city", UserCache.getInstance().getCity());
                    json.put("head", UserCache.getInstance().getHead());
                    json.put("name", UserCache.getInstance().getName());
                    json.put("lat", UserCache.getInstance().getLat());
                    json.put("lng", UserCache.getInstance().getLng());
                    json.put("account", UserCache.getInstance().getPhone());
                    json.put("speed", UserCache.getInstance().getSpeed());
                    if (Shuju.useNewState) {
                        json.put("gonghao", UserCache.getInstance().getGonghao());
                    }
                    json.put("state", 1);
                    json.put("nicheng", UserCache.getInstance().getNc());
                    json.put("integral", UserCache.getInstance().getXingji());

                    // Example: tick 1 has firstHeartbeat true, so it sends and sets the flag
                    // false. On tick 2 lat and lng are still 0 for a logged-in user, so it shows
                    // the toast, sets the flag back to true and returns, skipping the
                    // location-client check below. Tick 3 then sends again, so the toast appears
                    // at most every other tick, about every 11 s.
                    if (!firstHeartbeat && UserCache.getInstance().getLat() == 0 && UserCache.getInstance().getLng() == 0&& UserCache.getInstance().isLogin() ) {
                        ToastUtils.show("未获取到位置信息，请检查定位权限设置并尝试重启APP");
                        firstHeartbeat = true;
                        return;
                    }

                    // Without a network the JSON is not sent and the socket is left as it is. It
                    // is only closed in the final else, which needs a network.
                    if(!NetUtil.isNetworkAvailable(CoreApp.getCoreApp())){
                        Hao.e("心跳包发送^","当前无网络连接");
                    }else {
                        // Sends while the driver is logged in with work state 1. Work state 2
                        // sends only when useLixianxianshi is on. Any other state closes an open
                        // DriverLocationManager connection, so the heartbeat stops until the state
                        // returns.
                        if (Config.sendxintiao && UserCache.getInstance().isLogin() && UserCache.getInstance().getWorkState() != null && UserCache.getInstance().getWorkState() == 1) {
                            DriverLocationManager.getInstance().sendMessage(json.toString());
                            if( Shuju.kaifa) EasyLog.print(json.toString());
                        } else if (Config.useLixianxianshi && Config.sendxintiao && UserCache.getInstance().isLogin() && UserCache.getInstance().getWorkState() != null && UserCache.getInstance().getWorkState() == 2) {
                            DriverLocationManager.getInstance().sendMessage(json.toString());
                            if( Shuju.kaifa) EasyLog.print(json.toString());
                        } else {
                            if (DriverLocationManager.getInstance().lianjie()) {
                                DriverLocationManager.getInstance().close();
                            }
                            Hao.e("心跳包发送^","已取消发送心跳包");
                        }
                    }

                    firstHeartbeat = false;
                }
                //定位客户端为空时才创建，未启动时重新启动定位
                try{
                    // Recreates the client if it was never built, then restarts it if it has
                    // stopped. The outer catch swallows any failure so one bad tick cannot end the
                    // timer task.
                    if(mLocationClient==null) {
                        initLocationOption();
                    }
                    if(!mLocationClient.isStarted()){
                        try {
                            Log.e("WWWWWDDDDDDDD", "ks定位");
                            mLocationClient.startLocation();
                        } catch (Exception exception) {
                            Log.e("WWWWWDDDDDDDD", "定位失败");
                        }
                    }
                }catch (Exception e){}


            }
        });
        locationTimer.start();

        // Registered last, after the timer has started; onDestroy unregisters it only when
        // isRegistered reports true.
        EventBus.getDefault().register(this);

    }


    /**
     * status 1 empties the cached roaming list so getWl's unchanged check cannot skip the
     * response, unless the server returns no regions. status 0 empties mylocs and clears
     * fenceRefetched so getFencePoint rebuilds the fence even when the coordinates are unchanged.
     */
    @Subscribe
    public void WeilanEvent(WeilanEvent event) {
        if(event.status==1) {
            if(weilansBeanList!=null) weilansBeanList.clear();
            getWl();

        }

        if(event.status==0) {
            if(mylocs!=null)  mylocs.clear();
            fenceRefetched = false;
            getFencePoint();

        }

    }

    //接收是否重新定位
    @Subscribe
    public void onDw(String str) {
        // "dingww" starts the client only if it is not already running, creating one when
        // mLocationClient is null. "dingssww" always replaces the client through
        // initLocationOption before starting it, which also destroys the old one. Any other string
        // is ignored.
        if(!TextUtils.isEmpty(str)){
            if (str.equals("dingww")) {


                if(mLocationClient!=null){
                    if(!mLocationClient.isStarted()){
                        try {
                            Log.e("WWWWWDDDDDDDD", "ks定位2");
                            mLocationClient.startLocation();
                        } catch (Exception exception) {
                            Log.e("WWWWWDDDDDDDD", "定位失败");
                        }
                    }else {
                        Log.e("WWWWWDDDDDDDD", "yijing定位");
                    }
                }else {
                    initLocationOption();
                    if(!mLocationClient.isStarted()) {
                        try {
                            Log.e("WWWWWDDDDDDDD", "ks定位1");
                            mLocationClient.startLocation();
                        } catch (Exception exception) {
                            Log.e("WWWWWDDDDDDDD", "定位失败");
                        }
                    }else {
                        Log.e("WWWWWDDDDDDDD", "yijing定位");
                    }
                }

            } else if (str.equals("dingssww")) {
                try {
                    initLocationOption();
                    mLocationClient.startLocation();
                }catch (Exception e){}

            }

        }
    }


    // 自定义广播接收器
    private BroadcastReceiver mManyouReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles enter and leave events from manyouFenceClient. A fence's custom id is the
            // region name from getWl, and it is matched against weilansBeanList entries by name.
            if (intent.getAction().equals(MANYOU_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                int status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS);
                String customId = null;

                switch (status) {
                    case GeoFence.STATUS_LOCFAIL:
                        break;
                    // Entering a region sets the static in flag and records the region as
                    // dangqianname. If the region list has not been loaded yet, it starts a fetch
                    // and returns without the notification below.
                    case GeoFence.STATUS_IN:
                        in = true;

                        try {
                            customId = bundle.getString(GeoFence.BUNDLE_KEY_CUSTOMID);
                            if(customId==null) return;
                            dangqianname =customId;
                            if(weilansBeanList==null){
                                getWl();
                                return;
                            }

                            for (int i = 0; i < weilansBeanList.size(); i++) {
                                if(weilansBeanList.get(i).getName().equals(customId)){
                                    String city=UserCache.getInstance().getCity();
                                    String duankou=weilansBeanList.get(i).getSort();

                                    // The region's sort value is stored as the duankou only when
                                    // it is non-empty and differs, so repeated entries into the
                                    // same region write nothing.
                                    if(!TextUtils.isEmpty(duankou)&&!duankou.equals(UserCache.getInstance().getDuankou())){
                                        UserCache.getInstance().setDuankou(duankou);
                                    }


                                    if(!TextUtils.isEmpty(weilansBeanList.get(i).getCity())){
                                        // On a real city change the city is saved first, then a
                                        // running socket (work state 1) is restarted, the base URL
                                        // is reset, and the change is reported. Type 0, chosen
                                        // when offline, makes sendCityChange retry every 2 s on
                                        // any failure.
                                        if(!city.equals(weilansBeanList.get(i).getCity())){
                                            UserCache.getInstance().setCity(weilansBeanList.get(i).getCity());
                                            if(UserCache.getInstance().getWorkState()!=null&&UserCache.getInstance().getWorkState()==1){
                                                DriverLocationManager.getInstance().close();
                                                DriverLocationManager.getInstance().start();
                                            }
                                            //连接切换
                                            CoreApp.BaseUrl(Config.BASE_URL);
                                            String newcity=weilansBeanList.get(i).getCity();
                                            if(!NetUtil.isNetworkAvailable(CoreApp.getCoreApp())){
                                                sendCityChange(city,newcity,0);
                                            }else {
                                                sendCityChange(city,newcity,1);
                                            }

                                        }else {
                                            UserCache.getInstance().setCity(weilansBeanList.get(i).getCity());
                                        }
                                    }
                                }
                            }


                        } catch (Exception e) {

                        }

                        Hao.updateContent("hao", 1,
                                Hao.biaoti("漫游的围栏您已驶入"), true);
                        Log.d("@@@@@", "漫游的围栏您已驶入");
                        break;
                    // Leaving clears dangqianname only when the event is for the region last
                    // entered. A late exit from an older region therefore does not wipe the
                    // current one.
                    case GeoFence.STATUS_OUT:
                        in = false;
                        customId = bundle.getString(GeoFence.BUNDLE_KEY_CUSTOMID);
                        if(customId==null) return;
                        if(customId.startsWith("weilan")){
                            if(customId.equals(dangqianname)){
                                Log.d("@@@@@", "漫游的围栏您已驶出");
                                Hao.updateContent("hao", 1,
                                        Hao.biaoti("漫游的围栏您已驶出"), true);
                                dangqianname="";
                            }
                        }


                        if(customId.startsWith("weilan")){
                            if(TextUtils.isEmpty(dangqianname)){
                                Log.d("@@@@@", "漫游的围栏您已驶出，没在任何围栏内");
                            }
                        }

                        break;
                    case GeoFence.STATUS_STAYED:
                        Log.d("@@@@@", "漫游的围栏停留在围栏内");
                        break;
                    default:
                        break;

                }
            }
        }
    };
    // 自定义广播接收器
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                // The bundle is read without a null check, unlike the roaming receiver.
                int status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS);
                switch (status) {
                    case GeoFence.STATUS_LOCFAIL:
                        break;
                    case GeoFence.STATUS_IN:
                        Shuju.inFence = true;

                        // The sound plays on every event in kaifa mode. Otherwise it plays only
                        // when fences are enabled and Shuju.fuwu is set; 14 is played on enter and
                        // 15 on exit.
                        if (Shuju.kaifa) {
                            SoundPlayUtils.play(14);
                        } else {
                            if (Shuju.weilan&&Shuju.fuwu) {
                                SoundPlayUtils.play(14);
                            }
                        }
                        // Called after inFence is set, because jisuanlicheng picks the posted
                        // FenceStatus from that flag.
                        jisuanlicheng();


                        //驶入时记录时间
                        if(Shuju.fuwu) {
                            // Code 1 is passed on enter and 0 on exit to both Wailicheng and
                            // XingShiWailicheng, with the current wall-clock time.
                            Wailicheng.setWaiTime(1, System.currentTimeMillis());
                            XingShiWailicheng.setWaiTime(1, System.currentTimeMillis());
                        }

                        Log.d("@@@@@围栏", "您已驶入");
                        Hao.d("围栏^","驶入");
                        Hao.updateContent("hao", 1,
                                Hao.biaoti("驶入围栏"), true);
                        break;
                    case GeoFence.STATUS_OUT:
                        Shuju.inFence = false;
                        if (Shuju.kaifa) {
                            SoundPlayUtils.play(15);
                        } else {
                            if (Shuju.weilan&&Shuju.fuwu) {
                                SoundPlayUtils.play(15);
                            }
                        }
                        jisuanlicheng();

                        if(Shuju.fuwu) {
                            Wailicheng.setWaiTime(0, System.currentTimeMillis());
                            XingShiWailicheng.setWaiTime(0, System.currentTimeMillis());
                        }
                        Log.d("@@@@@围栏", "您已驶出");
                        Hao.d("围栏^","驶出");
                        Hao.updateContent("hao", 1,
                                Hao.biaoti("驶出围栏"), true);
                        break;
                    case GeoFence.STATUS_STAYED:
                        Log.d("@@@@@", "停留在围栏内");
                        break;
                    default:
                        break;

                }
            }
        }
    };

    /**
     * Replaced, not reused, by initLocationOption. Any code holding the old reference would be
     * holding a destroyed client.
     */
    AMapLocationClient mLocationClient;

    /**
     * Handles every fix. It writes position, speed and address into UserCache, polls the fence and
     * roaming endpoints, starts reverse geocoding on a 10 s gate, and finally posts a
     * LocationEvent.
     */
    public class MyLocationListener implements AMapLocationListener {


        @Override
        public void onLocationChanged(AMapLocation location) {

            // A logged-out user gets only a SanEvent(300). Nothing is stored, no fence polling
            // runs and no LocationEvent is posted.
            if(!UserCache.getInstance().isLogin()){

                EventBus.getDefault().post(new SanEvent(300));
                return;
            }

            if (Shuju.kaifa) {
                HLog.d("定位信息",location.toStr());
            }

            // When a fix carries floor information, the client is restarted if it reports that it
            // has stopped.
            if(location.getFloor()!=null){
                if(!mLocationClient.isStarted()){
                    mLocationClient.startLocation();
                }
            }


            UserCache.getInstance().setSpeed("" + location.getSpeed());
            if(Shuju.useNewDingweiJiupian){

                //针对定位信息处理
                if (location != null && location.getErrorCode() == 0 && location.getLocationType() != 0) {
                    // A fix is stored only when its accuracy is no worse than
                    // Shuju.MaxDingweiJingdu metres and its trusted level is 1 or 2. Example: with
                    // a 50 m limit, a 30 m fix at level 2 is stored, while a 30 m fix at level 3
                    // is stored only when usebaddian is on.
                    float accuracy = location.getAccuracy(); //获取精度信息 单位米
                    String trustText = "未知";
                    //精度不超过上限且可信度为1或2时记录定位
                    if (!(accuracy > Shuju.MaxDingweiJingdu) && (location.getTrustedLevel() == 1 || location.getTrustedLevel() == 2)) {
                        if (location.getTrustedLevel() == 1) {
                            trustText = "非常可信";
                        } else if (location.getTrustedLevel() == 2) {
                            trustText = "可信度一般";
                        }
                        HLog.d("定位信息处理","定位精度"+accuracy+"  可信度"+trustText+"   已定位");
                        // The first accepted fix is written only if its longitude is non-zero.
                        // Either way it sets mLastValidLocationMillis, so later accepted fixes
                        // take the else branch and are written unconditionally.
                        if(mLastValidLocationMillis==-1){
                            if(location.getLongitude()!=0&&location.getLongitude()!=0){
                                mLastLat=location.getLatitude();
                                mLastLng=location.getLongitude();
                                UserCache.getInstance().setLat(location.getLatitude());
                                UserCache.getInstance().setLng(location.getLongitude());
                                String addressald=location.getAddress();
                                // The short address removes the first occurrence of the province
                                // and then of the city. Example: "广东省深圳市南山区科技园" with province
                                // "广东省" and city "深圳市" becomes "南山区科技园". An empty result leaves
                                // the stored address unchanged.
                                String newaddress = addressald.replaceFirst(""+location.getProvince(), "");
                                newaddress = newaddress.replaceFirst(""+location.getCity(), "");
                                if(!TextUtils.isEmpty(newaddress)) {
                                    UserCache.getInstance().setAddress(newaddress);
                                }
                                UserCache.getInstance().setAddress1( location.getPoiName());

                                //记录第一次定位
                            }
                            mLastValidLocationMillis=System.currentTimeMillis();
                        }else {
                            UserCache.getInstance().setLat(location.getLatitude());
                            UserCache.getInstance().setLng(location.getLongitude());
                            String addressald=location.getAddress();
                            String newaddress = addressald.replaceFirst(""+location.getProvince(), "");
                            newaddress = newaddress.replaceFirst(""+location.getCity(), "");
                            if(!TextUtils.isEmpty(newaddress)) {
                                UserCache.getInstance().setAddress(newaddress);
                            }
                            UserCache.getInstance().setAddress1( location.getPoiName());
                        }
                    }else {
                        if (location.getTrustedLevel() == 3) {
                            trustText = "较低";
                        } else if (location.getTrustedLevel() == 4) {
                            trustText = "非常不可信";
                        }
                        HLog.d("定位信息处理","定位精度"+accuracy+"  可信度"+trustText+"   不记录定位");

                        if(Shuju.usebaddian){

                            UserCache.getInstance().setLat(location.getLatitude());
                            UserCache.getInstance().setLng(location.getLongitude());
                            String addressald=location.getAddress();
                            String newaddress = addressald.replaceFirst(""+location.getProvince(), "");
                            newaddress = newaddress.replaceFirst(""+location.getCity(), "");
                            if(!TextUtils.isEmpty(newaddress)) {
                                UserCache.getInstance().setAddress(newaddress);
                            }
                            UserCache.getInstance().setAddress1( location.getPoiName());
                            if(Shuju.kaifa) {
                                ToastUtils.show("当前定位位置可信度不太可信");
                            }

                        }


                    }
                    HLog.d("定位信息处理","-----------");
                }
            }else {
                //最精简的定位更新经纬度
                UserCache.getInstance().setLat(location.getLatitude());
                // Without the filter, coordinates are written even for fixes with a non-zero error
                // code, and the POI name is not stored.
                UserCache.getInstance().setLng(location.getLongitude());
                String addressald=location.getAddress();
                String newaddress = addressald.replaceFirst(""+location.getProvince(), "");
                newaddress = newaddress.replaceFirst(""+location.getCity(), "");
                if(!TextUtils.isEmpty(newaddress)) {
                    UserCache.getInstance().setAddress(newaddress);
                }
            }

            // 如果尚未拉取到围栏，每10秒主动拉取一次
            if (!fenceFetched) {
                // Times are measured from lastFenceFetchMillis, which starts at construction time,
                // so the first poll comes at least 10 s after the service is created. Example: the
                // first poll comes at 10 s; if it fails, fenceFetched stays false and it retries
                // every 10 s; once any response arrives, the gap becomes 60 s.
                long nowMs = System.currentTimeMillis();
                if (nowMs - lastFenceFetchMillis > 10000L) {
                    fenceRefetched = false;
                    getFencePoint();
                    lastFenceFetchMillis = nowMs;
                }
            }
            // 如果已拉取到围栏，60秒拉取一次
            else {
                long nowMs = System.currentTimeMillis();
                if (nowMs - lastFenceFetchMillis > 60000L) {
                    fenceRefetched = false;
                    getFencePoint();
                    lastFenceFetchMillis = nowMs;
                }
            }

            // Polls roaming regions every 10 s. The cached list is cleared first only while in is
            // still null, meaning no roaming event has been received yet, so getWl rebuilds the
            // fences instead of treating the response as unchanged.
            if(Shuju.usemanyou){
                long nowMs = System.currentTimeMillis();
                if (nowMs - lastRoamingCheckMillis > 10000L) {
                    if(in==null&&weilansBeanList!=null){
                        weilansBeanList.clear();
                    }
                    getWl();
                    lastRoamingCheckMillis = nowMs;
                }
            }


            //每10秒进行逆地理编码
            long nowMs2 = System.currentTimeMillis();
            // Reverse geocoding runs at most every 10 s and only for fixes with error code 0. It
            // searches a 500 m radius in AMap coordinates, and its asynchronous result feeds
            // getManyou.
            if (nowMs2 - lastGeocodeMillis > 10000L && location.getErrorCode() == 0) {
                try {
                    GeocodeSearch mGeocodeSearch = new GeocodeSearch(CoreApp.getCoreApp());
                    mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult result, int i) {
                            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                            if (regeocodeAddress != null) {
                                String province = regeocodeAddress.getProvince(); // 省份
                                String city = regeocodeAddress.getCity(); // 城市
                                String district = regeocodeAddress.getDistrict(); // 区县
                                String township = regeocodeAddress.getTownship();
                                HLog.d("定位信息",province+"  "+city+"  "+district+"  "+township);
                                // A blank district is replaced with the township, so the district
                                // slot sent to getManyou is filled in either way.
                                if(!TextUtils.isEmpty(district)&&!district.trim().isEmpty()) {
                                    getManyou(province, city, district, township);
                                }else {
                                    getManyou(province, city, township, township);
                                }

                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                        }
                    });

                    RegeocodeQuery query1 = new RegeocodeQuery(
                            new LatLonPoint(location.getLatitude(), location.getLongitude()),
                            500f, GeocodeSearch.AMAP);
                    mGeocodeSearch.getFromLocationAsyn(query1);
                } catch (AMapException e1) {
                    e1.printStackTrace();
                }
                lastGeocodeMillis = nowMs2;
            }

            // Posted after all UserCache writes for this fix, so subscribers see the updated
            // values. The filtered branch does not write rejected fixes, but they are still
            // posted.
            EventBus.getDefault().post(new LocationEvent(location));
        }
    }

    /**
     * The roaming regions last built into fences. getWl compares new responses with it, and the
     * roaming receiver looks up city and sort values in it by region name.
     */
    List<manyouweilan.Bean.ManyouBean> weilansBeanList;
    /**
     * Name of the last fence passed to createFence, and empty after a fresh fetch or when a
     * single-fence response has no coordinates.
     */
    public static String wlname = "";

    /**
     * Null until the first roaming enter or leave broadcast, then true or false. onLocationChanged
     * treats null as "never inside a region".
     */
    public static Boolean in;
    /**
     * Truncates the stored outside distance for the current order to two decimals and posts it as
     * a FenceStatus. Example: "3.456" becomes floor(345.6) / 100 = 3.45. Inside the fence it posts
     * FenceStatus(1, "3.45"); outside, with tempKm 1.2, it posts FenceStatus(2, "4.65"). With no
     * current order (id -1) outKm is 0. Nothing is posted while inFence is null or fuwu is false.
     */
    public static void jisuanlicheng(){


        if (UserCache.getInstance().getDangqianId()==-1) {
            Shuju.outKm=0;
        }else {
            Shuju.outKm = Math.floor(Double.parseDouble(UserCache.getInstance().getWailicheng( UserCache.getInstance().getDangqianId()+"")) * 100) / 100;
        }

        if (Shuju.inFence != null) {
            if (Shuju.inFence) {
                if(Shuju.fuwu) {
                    EventBus.getDefault().post(new FenceStatus(1, Math.floor(Shuju.outKm * 100) / 100 + ""));
                }
            } else {
                if(Shuju.fuwu) {
                    EventBus.getDefault().post(new FenceStatus(2, Math.floor((Shuju.tempKm + Shuju.outKm) * 100) / 100 + ""));
                }
            }
        }

    }


    int fenceCount=0;
    //地图围栏
    List<String> mylocs=new ArrayList<>();
    /**
     * Holds the service fences; it is created in onCreate, while the roaming client is created
     * lazily on first use.
     */
    GeoFenceClient geoFenceClient;
    int port = 45677;
    /**
     * Filled by createFence with the same points as the fence, as LatLng values, and cleared on
     * each call.
     */
    List<LatLng> latLngs=new ArrayList<>();
    /**
     * Set when a failed add has fetched the fences again, so a fence that fails once more is not
     * fetched without end. Every other fetch clears it.
     */
    boolean fenceRefetched = false;
    /**
     * When adding a fence fails, the cached coordinates are cleared so the next single-fence
     * response is not skipped as unchanged, and one refetch starts at once.
     */
    GeoFenceListener fenceListener = (list, errorCode, customId) -> {
        // Runs on the fence client's callback after each addGeoFence. A failure clears mylocs so
        // the unchanged check in getFencePoint cannot skip the next response, then refetches at
        // most once until another path clears fenceRefetched.
        if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {
            Hao.updateContent("hao", 1,
                    Hao.biaoti("添加围栏成功"), true);
        } else {
            ToastUtils.show("添加围栏失败");
            Hao.updateContent("hao", 1,
                    Hao.biaoti("添加围栏失败" + errorCode + " " + customId), true);
            if (!fenceRefetched) {
                fenceRefetched = true;
                if(mylocs!=null) mylocs.clear();
                getFencePoint();
            }
        }
    };
    /**
     * Set after a roaming fence is queued for creation; no reset appears in this class.
     */
    boolean manyouFetched = false;
    private static final String NOTIFY_CHANNEL_ID = "notify_message";
    private static final CharSequence CHANNEL_NAME = "订单通知" ;
    //定位漫游
    GeoFenceClient manyouFenceClient;
    //漫游围栏创建结果回调
    GeoFenceListener manyouListener = (list, errorCode, customId) -> {
        // On failure the cached region list is cleared and getWl is called, so the next response
        // rebuilds every roaming fence; each failure triggers one more fetch.
        if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {
            //判断围栏是否创建成功
            Hao.updateContent("hao", 1,
                    Hao.biaoti("添加漫游围栏成功"), true);
        } else {
            ToastUtils.show("添加漫游围栏失败");
            if(weilansBeanList!=null) weilansBeanList.clear();
            getWl();

            Hao.updateContent("hao", 1,
                    Hao.biaoti("添加漫游围栏失败"), true);
        }
    };
    ArrayList<LatLng> latLngsmanyou = new ArrayList<>();

    /**
     * Builds one roaming fence from "x,y" strings: the second field is passed as the DPoint
     * latitude and the first as the longitude. An empty string aborts the whole call before any
     * fence is added, while a string that fails to parse is skipped. The client and its receiver
     * are created on first use.
     */
    private void createFencemanyou(List<String> list,String name) {
        latLngsmanyou.clear();
        List<DPoint> manyoupointList2 = new ArrayList<>();
        for (String weilan : list) {
            if(list==null||TextUtils.isEmpty(weilan))return;
            String[] split = weilan.split(",");
            try{
                    manyoupointList2.add(new DPoint(Double.parseDouble(split[1]), Double.parseDouble(split[0])));
                    latLngsmanyou.add(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])));

            }catch (Exception e){

            }
        }

        // Both branches create the client and register mManyouReceiver. The flag makes the
        // receiver register only once, and lets onDestroy unregister only a receiver that was
        // registered.
        if(manyouFenceClient==null){

            manyouFenceClient = new GeoFenceClient(this);
            manyouFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);
            manyouFenceClient.setGeoFenceListener(manyouListener);
            //设置广播action
            manyouFenceClient.createPendingIntent(MANYOU_BROADCAST_ACTION);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(MANYOU_BROADCAST_ACTION);
            registerAppReceiver(mManyouReceiver, filter);
            manyouReceiverRegistered = true;
        }else if(!manyouReceiverRegistered){
            manyouFenceClient = new GeoFenceClient(this);
            manyouFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);
            manyouFenceClient.setGeoFenceListener(manyouListener);
            //设置广播action
            manyouFenceClient.createPendingIntent(MANYOU_BROADCAST_ACTION);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(MANYOU_BROADCAST_ACTION);
            registerAppReceiver(mManyouReceiver, filter);
            manyouReceiverRegistered = true;
        }
        manyouFenceClient.addGeoFence(manyoupointList2, name);

    }


    /**
     * On API 33 and later the receiver is registered as not exported, so only this app's own
     * broadcasts, such as the fence PendingIntents, reach it.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    private boolean manyouReceiverRegistered = false;
    MyLocationListener myLocationListener = new MyLocationListener();

    /**
     * Reports a city change to the server. With type 0 any failure retries every 2 s. With type 1
     * only failures whose message contains "code:500" retry; other failures are dropped. Success
     * does nothing.
     */
    void sendCityChange(String oldCity, String newCity, int type) {

        EasyHttp.post(LocationService.this).api(new manyoubianhua(oldCity, newCity)).request(new HttpCallback<String>(LocationService.this) {
            @Override
            public void onSucceed(String result) {

            }

            @Override
            public void onFail(Exception e) {
                if (type == 0) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            sendCityChange(oldCity, newCity, type);
                        }
                    }, 2000);
                    return;
                }

                if (e.getMessage() != null && e.getMessage().contains("code:500")) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            sendCityChange(oldCity, newCity, type);
                        }
                    }, 2000);
                }
            }
        });
    }
    /**
     * Tests whether a point lies in a polygon by adding a hidden polygon to the given map, asking
     * it, and removing it at once so nothing stays on the map.
     */
    public static boolean polygonCon(AMap aMap,LatLng latLng, List<LatLng> polygon) {
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng latLng1 : polygon) {
            polygonOptions.add(latLng1);
        }
        polygonOptions.visible(false);
        Polygon polygon1 = aMap.addPolygon(polygonOptions);

        boolean contains = polygon1.contains(latLng);
        polygon1.remove();
        return contains;
    }

    /**
     * Works like polygonCon but builds a throwaway MapView for the test and destroys it
     * afterwards, so no map needs to be shown.
     */
    private boolean MAPolygonContainsPoint(LatLng latLng, List<LatLng> polygon) {
        MapView mapView = new MapView(this);
        AMap aMap = mapView.getMap();

        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng latLng1 : polygon) {
            polygonOptions.add(latLng1);
        }
        polygonOptions.visible(false);
        Polygon polygon1 = aMap.addPolygon(polygonOptions);

        boolean contains = polygon1.contains(latLng);
        polygon1.remove();
        mapView.onDestroy();
        return contains;
    }

    /**
     * Does nothing while logged out. In multi-fence mode each response item's fence strings are
     * split on ";" into points, and every polygon gets the prefix "双@围@栏" plus its index,
     * restarting at 0 for each item. Single-fence mode caches the coordinates and name so a failed
     * request can rebuild the fence offline.
     */
    private void getFencePoint() {
        if (UserCache.getInstance().isLogin()) {
            if (!Config.usedanweilan) {
                EasyHttp.post(LocationService.this)
                        .api(new weilans())
                        .request(new HttpCallback<HttpData<List<weilans.Bean>>>(LocationService.this) {

                            @Override
                            public void onSucceed(HttpData<List<weilans.Bean>> result) {
                                // fenceFetched is set on any response, even a failed isSuccess,
                                // which moves polling to the 60 s interval.
                                Shuju.firuseweilan = true;
                                fenceFetched = true;
                                if (result.isSuccess()) {
                                    Shuju.weilan = true;
                                    wlname = "";
                                    try {
                                        if (result.getData() != null && result.getData().size() > 0) {
                                            for (int j = 0; j < result.getData().size(); j++) {
                                                List<String> list = result.getData().get(j).getWeilan();
                                                for (int i = 0; i < list.size(); i++) {
                                                    List<String> myy = Arrays.asList(list.get(i).split(";"));
                                                    createFence(myy, "双@围@栏" + i);
                                                }
                                            }
                                        }
                                    }catch (Exception e){

                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception e) {

                            }
                        });
            } else {
                EasyHttp.post(LocationService.this)
                        .api(new weilan())
                        .request(new HttpCallback<HttpData<List<weilan.Bean>>>(LocationService.this) {

                            @Override
                            public void onSucceed(HttpData<List<weilan.Bean>> result) {

                                Shuju.firuseweilan = true;
                                fenceFetched = true;

                                if (result.isSuccess()) {
                                    Shuju.weilan = true;
                                    wlname = "";
                                    if (result.getData() == null || result.getData().isEmpty()) {
                                        return;
                                    }else {

                                        //如果是同一个围栏，就不创建
                                        if(result.getData().size()>0){
                                            try {
                                                List<String> newmylocs=new ArrayList<>();
                                                newmylocs=result.getData().get(0).getWeilan().getZuobiao();
                                                if(mylocs!=null&&newmylocs.toString().equals(mylocs.toString())){
                                                    //一样的围栏不需要创建
                                                    return;
                                                }
                                            }catch (Exception e){

                                            }
                                        }


                                        // Each item replaces mylocs and the cached JSON. Because
                                        // createFence removes all fences in this mode, only the
                                        // last item's fence remains. An item with no coordinates
                                        // stops the loop and clears wlname.
                                        for (weilan.Bean item : result.getData()) {
                                            mylocs=item.getWeilan().getZuobiao();
                                            if(mylocs==null||mylocs.size()==0){
                                                wlname = "";
                                                return;
                                            }
                                            String myjsonlocs=new Gson().toJson(mylocs);
                                            UserCache.getInstance().setZuobiao(myjsonlocs);
                                            String fencename=item.getWeilan().getName();
                                            UserCache.getInstance().setZuobiaoName(fencename);
                                            createFence(mylocs, fencename);
                                        }
                                    }
                                } else {
                                    // Fences are turned off and the cache is cleared when the
                                    // server says the fence is not enabled or returns code 201.
                                    // Other failures leave the old cache in place.
                                    if (result.getMsg().equals("围栏未开启") || result.getCode() == 201) {
                                        Shuju.weilan = false;
                                        UserCache.getInstance().setZuobiao("");
                                        UserCache.getInstance().setZuobiaoName("");
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                // A failed request puts polling back to 10 s. Only errors other
                                // than the network-error string are passed to the default failure
                                // handling.
                                Shuju.firuseweilan = false;
                                fenceFetched = false;
                                try{
                                    if(!e.getMessage().equals(getResources().getString(R.string.http_network_error))){
                                        super.onFail(e);
                                    }
                                }catch (Exception e1){

                                }

                                //网络异常时使用缓存的围栏
                                try {
                                    // Offline fallback: the last saved coordinates are decoded
                                    // from JSON and rebuilt under the saved name, but only while
                                    // fences were last known to be enabled.
                                    if (Shuju.weilan) {
                                        String zuobiao = UserCache.getInstance().getZuobiao();
                                        if (!TextUtils.isEmpty(zuobiao)) {
                                            Gson gson = new Gson();
                                            mylocs = gson.fromJson(zuobiao, new TypeToken<List<String>>() {
                                            }.getType());
                                            createFence(mylocs, "" + UserCache.getInstance().getZuobiaoName());
                                        }
                                    }
                                }catch (Exception e1){
                                }

                            }
                        });
            }
        }
    }

    /**
     * Asks the server which socket URL and city apply to the reverse-geocoded area. It runs only
     * when logged in, when usexinmanyou is on and when work state is 1. Each changed value
     * restarts the driver socket, and the base URL is reset after every response.
     */
    private void getManyou(String province,String cityName,String district, String township) {

        if (UserCache.getInstance().isLogin() &&Shuju.usexinmanyou&& UserCache.getInstance().getWorkState() != null && UserCache.getInstance().getWorkState() == 1) {

            EasyHttp.post(LocationService.this)
                    .api(new xinmanyou(province,cityName,district,township))
                    .request(new HttpCallback<HttpData<xinmanyou.Bean>>(LocationService.this) {

                        @Override
                        public void onSucceed(HttpData<xinmanyou.Bean> data) {

                            if(data!=null&&data.getData()!=null&&data.getData().getUrl()!=null){
                                String wss=UserCache.getInstance().getWss();
                                String newwss=data.getData().getUrl();
                                if(!TextUtils.isEmpty(newwss)&&!newwss.equals(wss)){
                                    UserCache.getInstance().setWss(newwss);
                                    if(UserCache.getInstance().getWorkState()!=null&&UserCache.getInstance().getWorkState()==1){
                                        DriverLocationManager.getInstance().close();
                                        DriverLocationManager.getInstance().start();
                                    }
                                }
                            }

                            if(data!=null&&data.getData()!=null&&data.getData().getGong()!=null){
                                String city=UserCache.getInstance().getCity();
                                String newcity=data.getData().getGong().getId();
                                // The city is taken from the response's gong id. As in the roaming
                                // receiver, the change is reported with type 0 when offline, so it
                                // retries every 2 s until it succeeds.
                                if(!TextUtils.isEmpty(newcity)&&!newcity.equals(city)){
                                    UserCache.getInstance().setCity(newcity);
                                    if(UserCache.getInstance().getWorkState()!=null&&UserCache.getInstance().getWorkState()==1){
                                        DriverLocationManager.getInstance().close();
                                        DriverLocationManager.getInstance().start();
                                    }
                                    //连接切换
                                    if(!NetUtil.isNetworkAvailable(CoreApp.getCoreApp())){
                                        sendCityChange(city,newcity,0);
                                    }else {
                                        sendCityChange(city,newcity,1);
                                    }
                                }
                            }
                            CoreApp.BaseUrl(Config.BASE_URL);

                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);

                        }
                    });
        }
    }


    /**
     * Returns false for a null throwable. Otherwise it opens a browser view on a local port and
     * starts a thread that formats the stack trace and serves it through showInWeb.
     */
    private boolean handleException(final int port, final Throwable e) {
        if(e == null) {
            return false;
        }
        Uri uri = Uri.parse("http://127.0.0.1:"+port);
        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);

        new Thread() {
            public void run() {
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    PrintStream ps = new PrintStream(baos);
                    e.printStackTrace(ps);
                    String info = baos.toString();

                    // The trace is split on tabs and every piece is appended. Pieces after the
                    // first that contain "at", but not "android." or "java.", are wrapped in a red
                    // HTML font tag with a line break in front.
                    String[] arr = info.split("\t");
                    StringBuilder sb = new StringBuilder();
                    sb.append("围栏接口获取失败,检测不到进出围栏\r\n");
                    sb.append("请关闭app,重新打开");
                    for (int i = 0; i < arr.length; i++) {
                        String method = arr[i];
                        if (method.contains("android.") || method.contains("java.")) {

                        } else if (method.contains("at") && i > 0) {
                            method = String.format("<br> <font color='#ff0000'>%s</font>", method);
                        }
                        sb.append(method).append("\t ");
                    }
                    showInWeb(port, sb.toString());
                } catch (Exception e1) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    PrintStream ps = new PrintStream(baos);
                    e.printStackTrace(ps);
                    String info = baos.toString();

                    String[] arr = info.split("\t");
                    StringBuilder sb = new StringBuilder();
                    sb.append("围栏接口获取失败,检测不到进出围栏\n");
                    sb.append("请关闭app,重新打开");
                    for (int i = 0; i < arr.length; i++) {
                        String method = arr[i];
                        if (method.contains("android.") || method.contains("java.")) {

                        } else if (method.contains("at") && i > 0) {
                            method = String.format("<br> <font color='#ff0000'>%s</font>", method);
                        }
                        sb.append(method).append("\t ");
                    }
                    showInWeb(port, sb.toString());
                }

            }
        }.start();
        return true;
    }


    /**
     * Builds one fixed HTTP 200 response and then loops forever, writing it to each incoming
     * connection and closing it. It returns only when the socket throws, for example if the port
     * is already bound.
     */
    private void showInWeb(int port, CharSequence msg){
        try {
            ServerSocket serverSocket = new ServerSocket(port);
            StringBuilder sb = new StringBuilder();
            sb.append("HTTP/1.1 200 OK\n");
            sb.append("\n");
            sb.append("<head>");
            sb.append("<meta name='viewport' content='width=240, target-densityDpi=device-dpi'>");
            sb.append("</head>");
            sb.append("<html>");
            sb.append("<h1>").append("APP Crash").append("</h1>").append(msg).append("<br/>");
            sb.append("</html>");
            byte request_data[] = sb.toString().getBytes();
            while(true) {
                Socket accept = serverSocket.accept();
                OutputStream outputStream = accept.getOutputStream();
                outputStream.write(request_data);
                outputStream.flush();
                outputStream.close();
                accept.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Parses points the same way as createFencemanyou and sets wlname before the old fences are
     * removed. In single-fence mode every fence is cleared. In multi-fence mode only the index-0
     * name clears earlier fences with the "双@围@栏" prefix, so the later polygons of a batch are
     * added next to it.
     */
    private  void createFence(List<String> list,String name){
        latLngs.clear();
        String customId=name;
        List<DPoint> pointList=new ArrayList<>();
        for (String weilan : list) {
            if(list==null||TextUtils.isEmpty(weilan))return;
            String[] split = weilan.split(",");
            try{
                pointList.add(new DPoint(Double.parseDouble(split[1]), Double.parseDouble(split[0])));
                latLngs.add(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])));

            }catch (Exception e){

            }
        }
        //当前为新的围栏，提前先把之前的置除
        LocationService.wlname = name;
        if(Config.usedanweilan){
            geoFenceClient.removeGeoFence();
        }else {
            if (name.equals("双@围@栏0")) {
                if (geoFenceClient != null) {
                    if (geoFenceClient.getAllGeoFence() != null) {
                        // The fence list is copied before removing, so removing fences does not
                        // change the list being walked.
                        List<GeoFence> oldFences = new ArrayList<>(geoFenceClient.getAllGeoFence());
                        for (int i = 0; i < oldFences.size(); i++) {
                            if (oldFences.get(i).getCustomId().startsWith("双@围@栏")) {
                                geoFenceClient.removeGeoFence(oldFences.get(i));
                            }
                        }
                    }
                }
            }
        }

        geoFenceClient.addGeoFence(pointList, customId);


    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so a repeated start also clears and rebuilds both fence
        // sets and replaces the location client.
        startCount =0;
        retryCount =0;
        //围栏
        if(mylocs!=null) mylocs.clear();

        if(geoFenceClient!=null) geoFenceClient.removeGeoFence();

        fenceRefetched = false;
        getFencePoint();

        if(Shuju.usemanyou){
            if(manyouFenceClient!=null)manyouFenceClient.removeGeoFence();
            getWl();
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if(Config.isluyin||Shuju.useluyin){
                locationPermission= new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};
            }else {
                locationPermission= new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};
            }
        } else {
            if(Config.isluyin||Shuju.useluyin){
                locationPermission= new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};
            }else {
                locationPermission= new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};
            }
        }

        // createForegroundNotification calls startForeground itself. The returned notification is
        // kept so initLocationOption can reuse it for background location.
        mynotification=createForegroundNotification();

        // Must follow the notification step, since initLocationOption passes mynotification to
        // enableBackgroundLocation.
        initLocationOption();
        startLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shutdown order: stop and destroy the location client, release the wake lock, unregister
        // EventBus and stop the timer, remove both fence sets, then unregister the receivers.
        try {//try-catch是为了防止抛空指针异常，造成程序崩溃退出

            if (mLocationClient != null) {
                //停止定位
                mLocationClient.stopLocation();
            }
            if (mLocationClient != null) {
                mLocationClient.unRegisterLocationListener(myLocationListener);
                mLocationClient.onDestroy();
            }
        } catch (Exception e) {
        }
        try {//try-catch是为了防止抛空指针异常，造成程序崩溃退出
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        } catch (Exception e) {
        }
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (locationTimer != null) {locationTimer.stop();}

        } catch (Exception e) {

        }
        try {
            if (geoFenceClient != null) geoFenceClient.removeGeoFence();
            if (manyouFenceClient != null) manyouFenceClient.removeGeoFence();
        } catch (Exception e) {
        }
        // mGeoFenceReceiver is always registered in onCreate, so it is unregistered without a
        // check. The roaming receiver is unregistered only if one was registered.
        unregisterReceiver(mGeoFenceReceiver);
        if (Shuju.usemanyou && manyouReceiverRegistered) {
            unregisterReceiver(mManyouReceiver);
            manyouReceiverRegistered = false;
        }

    }

    private void startLocation() {

        try{
            // Relies on initLocationOption having set mLocationClient; if it is null the exception
            // is swallowed and the timer starts it later.
            if(!mLocationClient.isStarted()){
                try {
                    mLocationClient.startLocation();
                } catch (Exception exception) {
                    Log.e("FFFFWWWW", "定位失败");
                }
            }
        }catch (Exception e){}

        AndPermission.hasPermission(LocationService.this, locationPermission);

    }


    /**
     * Callbacks for permission request code 100. Both start location if the permissions are now
     * held and otherwise open the settings dialog.
     */
    @PermissionNo(100)
    private void getPermissionNo(List<String> data) {
        if(AndPermission.hasPermission(LocationService.this, locationPermission)){
            startLocation();
        }else {
            AndPermission.defaultSettingDialog(LocationService.this);
        }

    }

    @PermissionYes(100)
    private void getPermissionYess(List<String> data) {
        if(AndPermission.hasPermission(LocationService.this, locationPermission)){
            startLocation();
        }else {
            AndPermission.defaultSettingDialog(LocationService.this);
        }

    }


    /**
     * Creates the new client before destroying the old one, so mLocationClient is never left null.
     * If the constructor throws, the old client stays and is reconfigured below.
     */
    private void initLocationOption() {
        try {
            AMapLocationClient oldClient = mLocationClient;
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
            if (oldClient != null) {
                oldClient.stopLocation();
                oldClient.unRegisterLocationListener(myLocationListener);
                oldClient.onDestroy();
            }
        } catch (Exception e) {
            Log.e("WWWWWDDDDDDDD", e.getMessage()+"  k定");
            e.printStackTrace();
        }
        //声明AMapLocationClientOption对象
        AMapLocationClientOption option = new AMapLocationClientOption();
        mLocationClient.setLocationListener(myLocationListener);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回定位结果是否包含地址描述信息
        option.setNeedAddress(true);
        //陀螺仪、加速器和卫星
        option.setSensorEnable(true);
        //设置是否优先返回GPS定位结果
        option.setGpsFirst(true);
        // Continuous high-accuracy, GPS-first location with sensors and addresses, every
        // dingweijiange milliseconds.
        option.setInterval(dingweijiange);
        option.setKillProcess(false);
        //仅日志或手机号摘要匹配时允许模拟定位
        option.setMockEnable(gj.md5(gj.getLog()).equals("1c8148b010b2d6162040632c902aa940")||gj.md5(gj.getMyPhone()).equals("1c8148b010b2d6162040632c902aa940"));
        //设置是否只定位一次
        option.setOnceLocation(false);
        //启动后台定位，第一个参数为通知栏ID
        if(mynotification==null) mynotification=createForegroundNotification();
        // Uses id 1, the same id startForeground uses, so background location shares the existing
        // foreground notification.
        mLocationClient.enableBackgroundLocation(1, mynotification);
        mLocationClient.setLocationOption(option);
        try {
            Shuju.LocationDeviceId = AMapLocationClient.getDeviceId(CoreApp.getCoreApp());
        }catch (Exception e){

        }

    }
    /**
     * Stops updates but keeps the client; the 5.5 s timer restarts it on its next tick when it
     * sees it has stopped.
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }


    /**
     * Loads roaming regions while logged in. If the response has the same number of regions as the
     * cached list and each one matches a cached one by city and points, it returns and nothing is
     * rebuilt. Otherwise old fences whose id starts with "weilan" are removed and every region is
     * rebuilt from its ";"-separated points.
     */
    private void getWl() {
        if (UserCache.getInstance().isLogin()) {
            EasyHttp.post(LocationService.this)
                    .api(new manyouweilan())
                    .request(new HttpCallback<HttpData<manyouweilan.Bean>>(LocationService.this) {

                        @Override
                        public void onSucceed(HttpData<manyouweilan.Bean> result) {

                            if (result.isSuccess() && result.getData() != null && result.getData().getManyou() != null) {
                                //与已有漫游围栏一致时不重新创建
                                try {
                                    List<manyouweilan.Bean.ManyouBean> apimanyoubeanList=new ArrayList<>(result.getData().getManyou());
                                    if(weilansBeanList!=null&&apimanyoubeanList.size()==weilansBeanList.size()){
                                        // Walks backwards so that removing a matched item does not
                                        // shift the items still to be checked. An empty copy means
                                        // every new region matched one already in place.
                                        for (int i = apimanyoubeanList.size() - 1; i >= 0 ; i--) {
                                            for (int j = 0; j < weilansBeanList.size(); j++) {
                                                if(apimanyoubeanList.get(i).getCity().equals(weilansBeanList.get(j).getCity())&&apimanyoubeanList.get(i).getPoints().equals(weilansBeanList.get(j).getPoints())){
                                                    apimanyoubeanList.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                        if(apimanyoubeanList.size()==0){
                                            return;
                                        }
                                    }

                                }catch (Exception e){

                                }

                                if (manyouFenceClient != null) {
                                    if (manyouFenceClient.getAllGeoFence() != null) {
                                        List<GeoFence> oldManyou = new ArrayList<>(manyouFenceClient.getAllGeoFence());
                                        for (int i = 0; i < oldManyou.size(); i++) {
                                            if (oldManyou.get(i).getCustomId().startsWith("weilan")) {
                                                manyouFenceClient.removeGeoFence(oldManyou.get(i));
                                            }
                                        }
                                    }
                                }
                                // Replaced before the fences are created, so the roaming receiver
                                // can look up entries while the new fences report in.
                                weilansBeanList=result.getData().getManyou();
                                for (int i = 0; i <result.getData().getManyou().size() ; i++) {
                                    String[] split=result.getData().getManyou().get(i).getPoints().split(";");
                                    List<String> ff=new ArrayList<>();
                                    for (int j = 0; j <split.length ; j++) {
                                        ff.add( split[j]);
                                    }
                                    // split always returns at least one element, so this check
                                    // never stops the loop; an empty points string instead reaches
                                    // createFencemanyou, which returns without adding a fence.
                                    if(ff.size()==0){
                                        return;
                                    }
                                    dangqianname="";
                                    createFencemanyou(ff, "" +"" + result.getData().getManyou().get(i).getName());
                                    manyouFetched = true;
                                }
                            }

                        }

                        @Override
                        public void onFail(Exception e) {
                        }
                    });
        }

    }


    int startCount = 0;
    int retryCount = 0;
    String dangqianname="";
    /**
     * All three poll timestamps start at construction time, which delays the first timed roaming
     * fetch, fence fetch and geocode by at least 10 s.
     */
    long lastRoamingCheckMillis = System.currentTimeMillis();
    long lastFenceFetchMillis = System.currentTimeMillis();
    long lastGeocodeMillis = System.currentTimeMillis();
    /**
     * -1 means no accepted fix yet under the filtered mode.
     */
    long mLastValidLocationMillis = -1;
    double mLastLat = 0, mLastLng = 0;


    /**
     * Great-circle distance in metres: each point is turned into a unit vector using the π/180
     * degree factor, the chord between them is measured, and asin(chord / 2) times the Earth's
     * diameter gives the arc. Example: (0,0) to (0,1) gives a chord of 2·sin(0.5°) ≈ 0.017453, so
     * asin(0.0087265) × 12742001.6 ≈ 111195 m.
     */
    public static float calculateLineDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLng1 = lng1 * 0.01745329251994329;
        double radLat1 = lat1 * 0.01745329251994329;
        double radLng2 = lng2 * 0.01745329251994329;
        double radLat2 = 0.01745329251994329 * lat2;
        double sinLng1 = Math.sin(radLng1);
        double sinLat1 = Math.sin(radLat1);
        double cosLng1 = Math.cos(radLng1);
        double cosLat1 = Math.cos(radLat1);
        double sinLng2 = Math.sin(radLng2);
        double sinLat2 = Math.sin(radLat2);
        double cosLng2 = Math.cos(radLng2);
        double cosLat2 = Math.cos(radLat2);
        //两点在单位球上的坐标
        double[] point1 = new double[3];
        double[] point2 = new double[3];
        point1[0] = cosLng1 * cosLat1;
        point1[1] = cosLat1 * sinLng1;
        point1[2] = sinLat1;
        point2[0] = cosLng2 * cosLat2;
        point2[1] = cosLat2 * sinLng2;
        point2[2] = sinLat2;
        //由弦长换算弧长，乘以地球直径（米）
        return (float) (Math.asin(Math.sqrt((point1[0] - point2[0]) * (point1[0] - point2[0]) + (point1[1] - point2[1]) * (point1[1] - point2[1])
                + (point1[2] - point2[2]) * (point1[2] - point2[2])) / 2.0) * 1.27420015798544E07);

    }


    /**
     * Creates channel "my_channel_01" and starts the foreground service with id 1, like
     * createForegroundNotification but without creating the second channel or returning the
     * notification.
     */
    private void createNotificationChannel() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String channelName = getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_channel_01", channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("");
            channel.enableLights(true);
            //设置指示灯颜色
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            //设置振动频率
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setBypassDnd(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mNotificationManager.createNotificationChannel(channel);
        }
        //新建Notification
        Notification notification;
        //适配8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(this)
                    .setContentTitle("后台定位中")
                    .setContentText(getResources().getString(R.string.app_name) + "正在后台运行")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setChannelId("my_channel_01")
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setContentTitle("后台定位中")
                    .setContentText(getResources().getString(R.string.app_name) + "正在后台运行")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .build();

        }
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // 设置startForeground
        startForeground(1, notification);
    }

    //创建通知
    Notification mynotification;
    /**
     * Creates both channels, builds the notification on "my_channel_01", marks it as not clearable
     * and calls startForeground(1) before returning it, so the service is in the foreground when
     * this returns. The NOTIFY_CHANNEL_ID channel, which has no sound, is only created here and is
     * not used by this notification.
     */
    private Notification createForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String channelName = getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("");
            notificationChannel.enableLights(true);
            //设置指示灯颜色
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            //设置振动频率
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.setBypassDnd(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFY_CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.enableLights(true); //是否显示灯光
            channel.enableVibration(true); //是否显示震动
            channel.setVibrationPattern(new long[]{100, 200, 300});
            channel.setShowBadge(true); // 是否展示 icon 上显示角标
            channel.setSound(null, null);  //不播放声音
            notificationManager.createNotificationChannel(channel);
        }

        //新建Notification
        Notification notification;
        //适配8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(this)
                    .setContentTitle("后台定位中")
                    .setContentText(getResources().getString(R.string.app_name) + "正在后台运行")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setChannelId("my_channel_01")
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setContentTitle("后台定位中")
                    .setContentText(getResources().getString(R.string.app_name) + "正在后台运行")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .build();

        }
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // 设置startForeground
        startForeground(1, notification);
        return notification;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The service passes itself as the listener to every HttpCallback, and these two methods are
     * empty.
     */
    @Override
    public void onSucceed(Object result) {

    }

    @Override
    public void onFail(Exception e) {

    }
}
