/*
 * Keeps a foreground location service running: fixes from the location client go into UserCache
 * and onto EventBus, a heartbeat sends the cached driver data, and a polygon geofence is rebuilt
 * from server coordinates. Fence fetches come from each start command, each WeilanEvent and a
 * capped number of fixes, and each fetched item with coordinates becomes a fence through
 * createFence. Enter and exit broadcasts set the static inFence flag and call jisuanlicheng. While
 * fuwu is set, jisuanlicheng posts FenceStatus totals that add a stored distance to live track
 * distance.
 */
package com.obrorex.kuaizi.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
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
import com.obrorex.kuaizi.CoreApp;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.event.FenceStatus;
import com.obrorex.kuaizi.event.LocationEvent;
import com.obrorex.kuaizi.event.SSEvent;
import com.obrorex.kuaizi.event.WeilanEvent;
import com.obrorex.kuaizi.manager.CurrentOrderManger;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.WeilanResult;
import com.obrorex.kuaizi.utils.AppManager;
import com.obrorex.kuaizi.utils.Hao;
import com.obrorex.kuaizi.utils.MyTimeTask;
import com.obrorex.kuaizi.utils.NetUtil;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.utils.TrackManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocationService extends Service {

    /**
     * Recreated by initLocationOption on every start command. startLocation and the permission
     * callbacks all call into it, so it must be set before startLocation runs.
     */
    AMapLocationClient mLocationClient;
    /**
     * Partial wake lock taken in onCreate with no timeout, so it stays held until onDestroy
     * releases it.
     */
    PowerManager.WakeLock wakeLock;
    String[] locationPermission;//定位权限
    MyTimeTask heartbeatTask;
    GeoFenceClient geoFenceClient;

    //围栏广播
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // One filter carries both the connectivity action and the geofence action, but only
            // the geofence action is handled here, so connectivity broadcasts change nothing.
            // Enter and exit both set the static inFence flag before calling jisuanlicheng, which
            // reads it.
            String action = intent.getAction();
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                // The status is read from the extras of the broadcast fired through the pending
                // intent created for GEOFENCE_BROADCAST_ACTION.
                int status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS);

                switch (status) {
                    case GeoFence.STATUS_IN:
                        inFence = true;
                        jisuanlicheng();
                        Log.e("@@@@@围栏", "您已驶入");
                        Hao.e("围栏^", "驶入");
                        break;

                    case GeoFence.STATUS_OUT:
                        inFence = false;
                        jisuanlicheng();
                        Log.e("@@@@@围栏", "您已驶出");
                        Hao.e("围栏^", "驶出");
                        break;
                    // This branch only logs and leaves inFence as it was.
                    case GeoFence.STATUS_STAYED:
                        Log.e("@@@@@", "停留在围栏内");
                        break;
                    default:
                        break;
                }
            }
        }
    };
    /**
     * Set to 1 when a fetched item has coordinates and to 0 when one has none. A failed fetch
     * leaves it unchanged.
     */
    int fenceFlag = 0;//1 已创建围栏 ； 0 无围栏坐标


    @Override
    public IBinder onBind(Intent intent) {
        Log.e("@@@@@@@", "SE BIND");
        return null;
    }

    /**
     * Sets up the fence client, the receiver, the wake lock and the heartbeat, and registers on
     * EventBus last, so a WeilanEvent can only trigger a fetch once geoFenceClient exists.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Log.e("@@@@@@@", "SE Create");

        geoFenceClient = new GeoFenceClient(getApplicationContext());
        //设置地理围栏的触发行为：进入和离开
        geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);
        geoFenceClient.setGeoFenceListener(fenceListener);
        // The pending intent fires broadcasts with GEOFENCE_BROADCAST_ACTION, so the receiver
        // below has to be registered for that exact action.
        geoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        //注册一个接收地理围栏触发消息的广播接收者
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(GEOFENCE_BROADCAST_ACTION);
        // On API 33 and up the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
        // cannot deliver broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mGeoFenceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mGeoFenceReceiver, intentFilter);
        }

        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "daijia:app");
        try {
            // An exception from acquire is swallowed, and the service goes on starting without the
            // lock.
            wakeLock.acquire();
        } catch (Exception e) {
        }

        // Each run builds a JSON snapshot from the cached user data and the last lat/lng written
        // by MyLocationListener, with state 1. The snapshot goes to DriverLocationManager only
        // when NetUtil reports a network. Otherwise the beat is logged and dropped.
        heartbeatTask = new MyTimeTask(6000, new TimerTask() {
            @Override
            public void run() {
                JSONObject connJson = new JSONObject();
                connJson.put("uid", UserCache.getInstance().getUid());
                connJson.put("city", UserCache.getInstance().getCity());
                connJson.put("head", UserCache.getInstance().getHead());
                connJson.put("name", UserCache.getInstance().getName());
                connJson.put("lat", UserCache.getInstance().getLat());
                connJson.put("lng", UserCache.getInstance().getLng());
                connJson.put("account", UserCache.getInstance().getPhone());//登录账号
                connJson.put("state", 1);
                if (!NetUtil.isNetworkAvailable(CoreApp.getCC())) {
                    Hao.e("心跳包发送^", "当前无网络连接");
                } else {
                    DriverLocationManager.getInstance().sendMessage(connJson.toString());
                }
            }
        });
        heartbeatTask.start();
        EventBus.getDefault().register(this);
    }


    /**
     * Any WeilanEvent posted on the bus forces a fresh fence fetch, independent of the
     * per-listener fetch caps in MyLocationListener.
     */
    @Subscribe
    public void WeilanEvent(WeilanEvent event) {
        Log.e("@@@@@@@@@@@@@@", "weilanhuoqu");
        getFencePoint();
    }


    /**
     * Static state shared by the receiver, the location listener and jisuanlicheng. fuwu gates
     * every FenceStatus post and switches the listener's fetch schedule. outKm holds the stored
     * distance and tempKm the live distance since the exit. inFence starts true, so no exit
     * handling runs before a fence broadcast arrives.
     */
    public static boolean fuwu;
    public static double outKm = 0;
    public static double tempKm = 0;
    public static boolean inFence = true;


    /**
     * Recomputes outKm, then branches on inFence. Inside the fence it posts FenceStatus(1, outKm)
     * once. Outside it installs a wait-time listener, so the out-of-fence total keeps being posted
     * on each update while inFence stays false.
     */
    public static void jisuanlicheng() {

        // An id of -1 sets outKm to 0 instead of looking up a stored distance.
        if (UserCache.getInstance().getDangqianId() == -1) {
            outKm = 0;
        } else {
            // The stored string for the current id is parsed and floored to two decimals, e.g.
            // 3.4567 -> floor(345.67) = 345 -> 3.45. A non-numeric string makes parseDouble throw
            // NumberFormatException here.
            double wailicheng = Double.parseDouble(UserCache.getInstance().getWailicheng("" + UserCache.getInstance().getDangqianId()));
            outKm = Math.floor(wailicheng * 100) / 100;
        }
        if (inFence) {
            if (fuwu) {
                EventBus.getDefault().post(new FenceStatus(1, "" + Math.floor(outKm * 100) / 100));
            }
        } else {
            if (fuwu) {
                long start = System.currentTimeMillis();
                // The listener captures start, the time of this exit, so every update measures
                // track distance from that exit onward. A later exit call installs another
                // listener with its own newer start.
                CurrentOrderManger.getInstance().setOnWaitTimeUpdateListener(new CurrentOrderManger.OnWaitTimeUpdateListener() {
                    @Override
                    public void onUpdate(String time, int speed) {

                        // inFence is checked here and again inside the distance callback, because
                        // the callback may run after an enter broadcast has already set inFence
                        // back to true. Without the second check an out-of-fence total would be
                        // posted after re-entry.
                        if (!inFence) {
                            TrackManager.getInstance().getDistance(start, new TrackManager.DistanceCallback() {
                                @Override
                                public void onDistanceChange(String distance) {
                                    if (!inFence) {
                                        tempKm = Double.parseDouble(distance);
                                        // The posted total is stored plus live distance, floored
                                        // to two decimals. For example, outKm 1.2 and distance
                                        // "0.356" give 1.556 -> floor(155.6) = 155 -> 1.55. The
                                        // same update also posts the wait time as an SSEvent.
                                        EventBus.getDefault().post(new FenceStatus(2, "" + Math.floor((tempKm + outKm) * 100) / 100));
                                        EventBus.getDefault().post(new SSEvent(time));
                                        Log.e("@@@@@#", "出围栏outKm:" + outKm + "\t\ttempKm:" + tempKm);
                                        Hao.e("上阶段外里程和这阶段^", "outKm:" + outKm + "\t\ttempKm:" + tempKm);

                                    }

                                }
                            });
                        }


                    }
                });
            }
        }
    }


    /**
     * createPendingIntent and the receiver's filter both use this string. If they differed, fence
     * broadcasts would never reach mGeoFenceReceiver.
     */
    public final static String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";


    GeoFenceListener fenceListener = new GeoFenceListener() {

        @Override
        public void onGeoFenceCreateFinished(List<GeoFence> fences, int errorCode, String customId) {
            // Failure is only shown as a toast. fenceFlag was already set to 1 before createFence
            // ran and stays at 1.
            if (errorCode != GeoFence.ADDGEOFENCE_SUCCESS) {
                ToastUtils.toast("添加围栏失败");
            }
        }
    };


    /**
     * 判断是否在多边形内
     */
    public static boolean polygonCon(AMap aMap, LatLng current_point, List<LatLng> polygon) {
        // Adds an invisible polygon to the given map, asks whether it contains the point, then
        // removes it. The map must be live, and the vertices must be given in ring order.
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng point : polygon) {
            polygonOptions.add(point);
        }
        polygonOptions.visible(false);
        Polygon p = aMap.addPolygon(polygonOptions);
        boolean isContains = p.contains(current_point);
        p.remove();//添加后又移除，只是用来判断点是否在多边形内
        return isContains;
    }

    //判断是否在围栏内
    private boolean MAPolygonContainsPoint(LatLng point, List<LatLng> polygon) {
        // Runs the same test as polygonCon on a throwaway MapView built from the service context
        // and destroyed afterwards, so no existing map is needed.
        MapView mapView = new MapView(this);
        AMap aMap = mapView.getMap();
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng point1 : polygon) {
            polygonOptions.add(point1);
        }
        polygonOptions.visible(false);
        Polygon p = aMap.addPolygon(polygonOptions);
        boolean isContains = p.contains(point);
        p.remove();
        mapView.onDestroy();
        return isContains;
    }


    /**
     * Sends uid, token and city. The request runs on the io scheduler and the result is handled on
     * the main thread, so fenceFlag and createFence are only touched there.
     */
    private void getFencePoint() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        Api.service().getWeilanData(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<List<WeilanResult>>>() {
                    @Override
                    public void success(BaseResponse<List<WeilanResult>> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                if (!response.getData().isEmpty()) {
                                    // Items are handled in order, and each one with coordinates
                                    // becomes a fence through createFence. The first item without
                                    // coordinates sets fenceFlag to 0 and returns, so any items
                                    // after it are not handled.
                                    for (WeilanResult weilan : response.getData()) {
                                        List<String> weilanzuobiao = weilan.getWeilan().getZuobiao();
                                        if (weilanzuobiao == null || weilanzuobiao.size() == 0) {
                                            fenceFlag = 0;
                                            return;
                                        } else {
                                            fenceFlag = 1;
                                            createFence(weilanzuobiao, weilan.getWeilan().getName());
                                        }
                                    }

                                }
                            }
                        }
                    }

                    // Network and parse failures are dropped, and the current fence and fenceFlag
                    // stay as they were.
                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    /**
     * LatLng copy of the fence being built, cleared and refilled alongside the DPoint list on each
     * createFence call.
     */
    List<LatLng> latLngs = new ArrayList<>();

    /**
     * Each string is "lng,lat". For example, "116.40,39.90" splits into index 0 = 116.40
     * (longitude) and index 1 = 39.90 (latitude), giving DPoint(39.90, 116.40).
     */
    private void createFence(List<String> coordinate, String name) {
        latLngs.clear();
        List<DPoint> polygon = new ArrayList<>();
        for (String coordinateStr : coordinate) {
            // An empty string ends the whole build before the client is touched, so the previous
            // fence stays, while latLngs may already be cleared and partly refilled.
            if (coordinate == null || TextUtils.isEmpty(coordinateStr)) {
                return;
            }
            String[] strings = coordinateStr.split(",");
            // Entries without a comma (index 1 out of range) or with non-numeric parts are skipped
            // by the catch, so the polygon can have fewer points than there are strings.
            try {
                double lat = Double.parseDouble(strings[1]);
                double lng = Double.parseDouble(strings[0]);
                polygon.add(new DPoint(lat, lng));
                LatLng latLng = new LatLng(lat, lng);
                latLngs.add(latLng);
            } catch (Exception e) {
            }
        }
        // Clearing the client before adding keeps repeated fetches from stacking fences on it.
        geoFenceClient.removeGeoFence();

        geoFenceClient.addGeoFence(polygon, name);
    }


    /**
     * Runs on each start request. It clears the fences and refetches them, picks the permission
     * set, puts the service in the foreground, and rebuilds and starts the location client.
     * initLocationOption has to come before startLocation, which dereferences mLocationClient.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("@@@@@@@", "SE StartCommand");

        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }
        getFencePoint();
        // Background location is included only from API 29, and RECORD_AUDIO only when
        // AppConstant.isluyin is set. startLocation and the code-100 callbacks check this array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (AppConstant.isluyin) {
                locationPermission = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION, Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_PHONE_STATE};
            } else {
                locationPermission = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_PHONE_STATE};
            }
        } else {
            if (AppConstant.isluyin) {
                locationPermission = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION, Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_PHONE_STATE};
            } else {
                locationPermission = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_PHONE_STATE};
            }
        }

        createNotificationChannel();
        initLocationOption();
        startLocation();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Undoes onCreate and onStartCommand: fences, location client, wake lock, heartbeat, receiver
     * and EventBus. Errors from releasing the wake lock and stopping the heartbeat are swallowed,
     * so the unregister calls after them still run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        geoFenceClient.removeGeoFence();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }

        try {
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        } catch (Exception e) {
        }

        try {
            if (heartbeatTask != null)
                heartbeatTask.stop();
        } catch (Exception e) {
        }

        unregisterReceiver(mGeoFenceReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts location only when every permission in locationPermission is held. Otherwise it
     * requests permissions. From API 30 the request goes through XXPermissions, which starts
     * location once all it asked for is granted. Below 30 AndPermission reports to the code-100
     * callbacks below.
     */
    private void startLocation() {
        // hasPermission checks the whole locationPermission array, storage and phone-state entries
        // included. A missing non-location permission therefore also leads to the request path.
        if (AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)) {
            //启动定位
            //判断定位服务是否执行中
            boolean b = mLocationClient.isStarted();
            //获取定位权限成功 开始定位服务
            try {
                mLocationClient.startLocation();//启动定位
            } catch (Exception e) {
                Log.e(this.getClass().getName(), "定位失败");
            }
        } else {
            // The API 30+ requests ask for MANAGE_EXTERNAL_STORAGE rather than the read/write
            // storage entries, and leave out background location. The hasPermission check on the
            // next start command can therefore still fail and request again.
            if (Build.VERSION.SDK_INT >= 30) {
                if (AppConstant.isluyin) {
                    XXPermissions.with(this)
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .permission(Permission.ACCESS_COARSE_LOCATION)
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .permission(Permission.RECORD_AUDIO)
                            .permission(Permission.READ_PHONE_STATE)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Granting everything starts location here, without checking
                                    // locationPermission again.
                                    if (!all) {
                                        ToastUtils.toast("部分权限未正常授予");
                                        return;
                                    }
                                    mLocationClient.startLocation();//启动定位
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        ToastUtils.toast("被永久拒绝授权，请手动授予权限");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(AppManager.getAppManager().mContext, permissions);
                                    } else {
                                        ToastUtils.toast("获取权限失败");
                                    }
                                }
                            });
                } else {
                    XXPermissions.with(this)
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .permission(Permission.ACCESS_COARSE_LOCATION)
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .permission(Permission.READ_PHONE_STATE)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        ToastUtils.toast("部分权限未正常授予");
                                        return;
                                    }
                                    mLocationClient.startLocation();//启动定位
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        ToastUtils.toast("被永久拒绝授权，请手动授予权限");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(AppManager.getAppManager().mContext, permissions);
                                    } else {
                                        ToastUtils.toast("获取权限失败");
                                    }
                                }
                            });
                }

            } else {
                // callback(this) routes the result to the methods below annotated with request
                // code 100, so the code here and in the annotations must match.
                AndPermission.with(AppManager.getAppManager().mContext)
                        .requestCode(100) // 请求码
                        .permission(locationPermission) // 申请应用权限
                        .callback(this)
                        .start();
            }
        }
    }

    //权限回调
    @PermissionNo(100)
    private void getPermissionNo(List<String> grantedPermissions) {
        // Denied or granted, both callbacks decide by rechecking the whole array. If everything is
        // held, startLocation runs again; otherwise the settings dialog is shown.
        if (AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)) {
            startLocation();
        } else {
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }
    }

    //权限回调
    @PermissionYes(100)
    private void getPermissionYess(List<String> grantedPermissions) {
        // Same recheck as getPermissionNo, so a partial grant also ends in the settings dialog.
        if (AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)) {
            startLocation();
        } else {
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }

    }


    /**
     * @category 初始化定位相关信息
     */
    private void initLocationOption() {
        //定义客户端
        // A client from an earlier start command is stopped first, so only one delivers fixes.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //定义客户端选项
        AMapLocationClientOption option = new AMapLocationClientOption();
        //定义客户端监听 把监听赋值客户端
        LocationService.MyLocationListener myListener = new LocationService.MyLocationListener();
        // A new listener per call means its fence-fetch counters and timestamps restart on every
        // start command.
        mLocationClient.setLocationListener(myListener);
        //传入选项
        //高精度定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        option.setNeedAddress(true);
        //设置是否开启传感器辅助功能 true 启动
        option.setSensorEnable(true);
        option.setGpsFirst(true);
        //设置定位间隔,单位毫秒
        option.setInterval(5000);
        // With setOnceLocation(false) below, fixes keep arriving about every 5000 ms until
        // stopLocation or onDestroy.
        option.setKillProcess(false);
        //设置是否只定位一次
        option.setOnceLocation(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
    }


    /**
     * Stops fixes but keeps the client, so startLocation can resume it.
     */
    public void stopLocation() {
        //停止定位
        if (mLocationClient != null)
            mLocationClient.stopLocation();
    }

    /**
     * 监听回调
     */
    public class MyLocationListener implements AMapLocationListener {

        /**
         * Caps on fence fetches triggered by fixes, kept per listener. Idle mode allows counts
         * 0..3, so at most 4 fetches. Service mode allows counts 0..1, so at most 2.
         */
        int fuwuweilanCount = 0;
        int kongxianweilanCount = 0;

        /**
         * Both timestamps start when the listener is built, so the first fix-triggered fetch waits
         * until the gap (10 s idle, 800 ms in service) has passed since then.
         */
        long lastIdleFenceFetchMillis = System.currentTimeMillis();
        long lastServiceFenceFetchMillis = System.currentTimeMillis();

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A longitude of exactly 0 counts as a failed fix: nothing is cached, and
            // LocationEvent(null) is posted instead.
            if (aMapLocation.getLongitude() != 0) {
                //纬度
                UserCache.getInstance().setLat(aMapLocation.getLatitude());
                //经度
                UserCache.getInstance().setLng(aMapLocation.getLongitude());
                //地址
                UserCache.getInstance().setAddress(aMapLocation.getAddress());
                //地址
                UserCache.getInstance().setAddress1(aMapLocation.getPoiName());
                //城市
                UserCache.getInstance().setCity1(aMapLocation.getCity());
                Log.e("@@@@@@@@EEEEE",  aMapLocation.toString());

                // A fix that carries floor data calls startLocation again on the already started
                // client. LocationEvent is posted after UserCache is updated, so subscribers
                // reading the cache see this fix.
                if (aMapLocation.getFloor()!=null){
                    mLocationClient.startLocation();
                }
                //发送定位的数据
                EventBus.getDefault().post(new LocationEvent(aMapLocation));
                //司机正常
                if (!fuwu) {
                    // The timestamp moves forward each time the gap passes, even once the cap
                    // stops fetching. With a fix every 5 s, an idle fetch happens on about every
                    // third fix until four have been made.
                    long now = System.currentTimeMillis();
                    if (now - lastIdleFenceFetchMillis > 10 * 1000) {
                        if (kongxianweilanCount <= 3) {
                            getFencePoint();
                            kongxianweilanCount++;
                        }
                        lastIdleFenceFetchMillis = now;
                    }
                } else {
                    long now = System.currentTimeMillis();
                    // The 800 ms gap is shorter than the 5000 ms fix interval, so in practice the
                    // first two fixes seen in service mode each fetch, and then fetching stops.
                    if (now - lastServiceFenceFetchMillis > 800) {
                        if (fuwuweilanCount <= 1) {
                            getFencePoint();
                            fuwuweilanCount++;
                        }
                        lastServiceFenceFetchMillis = now;
                    }
                }
            }

           else {
                EventBus.getDefault().post(new LocationEvent(null));
            }

        }

    }


    /**
     * 开启通知
     */
    private void createNotificationChannel() {
        //判断sdk版本是否大于8 8 以下无 通道
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Builds two high-importance channels on API 26+ and two notifications. Both notifications
        // go through startForeground with id 1, so the second one, on my_channel_02, ends up as
        // the foreground notification. The first also stays posted under id 9 via notify.
        String appName = getString(R.string.app_name);
        NotificationChannel mChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both channels hide content on the lock screen and request Do Not Disturb bypass.
            // my_channel_01 differs from my_channel_02 only in its id and its custom vibration
            // pattern.
            mChannel = new NotificationChannel("my_channel_01", appName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("");
            // 是否闪光
            mChannel.enableLights(true);
            // 闪光颜色
            mChannel.setLightColor(Color.RED);
            // 是否允许震动
            mChannel.enableVibration(true);
            // 震动模式
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400,
                    500, 400, 300, 200, 400});
            //设置是否绕过免打扰模式
            mChannel.setBypassDnd(true);
            //设置此渠道的通知在锁屏中不显示
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mNotificationManager.createNotificationChannel(mChannel);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //通道id，通道名称
            String id = "my_channel_02";
            String name = appName;
            NotificationChannel mChannel_ID = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel_ID.setDescription("");
            // 是否闪光
            mChannel_ID.enableLights(true);
            // 闪光颜色
            mChannel_ID.setLightColor(Color.RED);
            // 是否允许震动
            mChannel_ID.enableVibration(true);
            //设置是否绕过免打扰模式
            mChannel_ID.setBypassDnd(true);
            //设置此渠道的通知在锁屏中不显示
            mChannel_ID.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mNotificationManager.createNotificationChannel(mChannel_ID);
        }
        Notification notification;
        // Below API 26 there are no channels, so the builder is used without setChannelId and with
        // generic text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(this)
                    .setContentTitle("后台定位中")
                    .setContentText(getResources().getString(R.string.app_name) + "定位服务正在运行")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setChannelId("my_channel_01")
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setContentTitle("New Message")
                    .setContentText("You've received new messages.")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .build();
        }

        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        mNotificationManager.notify(9, notification);
        startForeground(1, notification);

        Notification notification2;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification2 = new Notification.Builder(this)
                    .setContentTitle("后台定位中")
                    .setContentText(getResources().getString(R.string.app_name) + "正在后台运行")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setChannelId("my_channel_02")
                    .build();
            notification2.flags |= Notification.FLAG_NO_CLEAR;
        } else {
            notification2 = new Notification.Builder(this)
                    .setContentTitle("New Message")
                    .setContentText("You've received new messages.")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .build();
            notification2.flags |= Notification.FLAG_NO_CLEAR;
        }
        // Uses the same id 1 as the earlier call, so notification2 replaces the content of the
        // current foreground notification.
        startForeground(1, notification2);

    }

}
