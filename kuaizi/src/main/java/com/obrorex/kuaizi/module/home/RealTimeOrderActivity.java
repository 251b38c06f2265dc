/*
 * Presents one real-time order offer at a time from the queue held by DriverLocationManager and
 * lets the driver grab it, decline it or open its details. Each shown order goes through
 * startCurrentOrder. It reads the shared currentRealTimeOrder, fills the text views, restarts the
 * 31-second countdown and fires an asynchronous drive-route query. That query's result comes back
 * to onDriveRouteSearched, which draws the markers and the route. Declining and the countdown
 * running out both replace currentRealTimeOrder with the manager's nextOrder() and call
 * startCurrentOrder again, which closes the screen once the queue yields null. EventBus delivers
 * driver locations for the distance line, and order status events that close the screen on
 * cancellation.
 */
package com.obrorex.kuaizi.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.WalkRouteResult;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.event.LocationEvent;
import com.obrorex.kuaizi.event.RealTimeOrderEvent;
import com.obrorex.kuaizi.lx.DrivingRouteOverlay;
import com.obrorex.kuaizi.manager.Dingshi;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.module.order.OrderDetail1Activity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.AcceptOrderResult;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.RealTimeOrderBean;
import com.obrorex.kuaizi.utils.DateUtils;
import com.obrorex.kuaizi.utils.MapUtils;
import com.obrorex.kuaizi.utils.SoundPlayUtils;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.GrapSuccessdlg;
import com.flyco.roundview.RoundTextView;
import com.white.progressview.CircleProgressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself as the route and geocode listener in initView, so route results from
 * searchRouteResult arrive in the callbacks below; the geocode callbacks do nothing.
 */
public class RealTimeOrderActivity extends ToolbarActivity implements GeocodeSearch.OnGeocodeSearchListener,
        RouteSearch.OnRouteSearchListener {


    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.circleProgress)
    CircleProgressView circleProgress;
    @BindView(R.id.tvCountDownTime)
    TextView tvCountDownTime;
    @BindView(R.id.btCrap)
    RoundTextView btCrap;
    @BindView(R.id.btIngnore)
    RoundTextView btIngnore;

    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvKehuweizhi)
    TextView tvKehuweizhi;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvStartAddr)
    TextView tvStartAddr;
    @BindView(R.id.tvEndAddr)
    TextView tvEndAddr;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    /**
     * Map controller taken from the MapView in initView; every marker, overlay and camera move
     * goes through it.
     */
    AMap aMap;

    //路线规划工具
    private RouteSearch routeSearch;
    //地址解析
    private GeocodeSearch geocoderSearch;
    //公交规划结果
    private BusRouteResult busRouteResult;
    //司机路径规划结果
    private DriveRouteResult driveRouteResult;
    //步行路线规划结果
    private WalkRouteResult walkRouteResult;
    //司机位置管理
    DriverLocationManager driverLocationManager = DriverLocationManager.getInstance();

    /**
     * The offer on screen, set from the manager in initView and replaced after a decline or
     * timeout; null means nothing is left and startCurrentOrder finishes the activity. Its qijing
     * and zhongjing hold "longitude,latitude" text, split on the comma with the second value used
     * as latitude.
     */
    RealTimeOrderBean currentRealTimeOrder;

    // 1 公交，2 驾车，3 步行
    private int routeType = 2;
    /**
     * Mode values handed to the route queries; drivingMode is set to 1 before each drive search in
     * startCurrentOrder, so the 0 here only applies if searchRouteResult runs before that.
     */
    private int busMode = 0;// 公交默认模式
    private int drivingMode = 0;// 汽车默认模式
    private int walkMode = 0;// 步行默认模式

    // 备用路线监听，本类未注册
    RouteSearch.OnRouteSearchListener listener = new RouteSearch.OnRouteSearchListener() {
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            aMap.clear();
            addMarkersd();
            if (errorCode == 1000 && result != null && result.getPaths() != null) {
                result.getPaths().size();
            }
            List<DriveStep> steps = result.getPaths().get(0).getSteps();
            for (DriveStep step : steps) {
                step.getPolyline();
                for (TMC tmc : step.getTMCs()) {
                    tmc.getStatus();
                    tmc.getPolyline();
                }
            }
        }

        @Override
        public void onBusRouteSearched(BusRouteResult result, int errorCode) {

        }

        @Override
        public void onRideRouteSearched(RideRouteResult result, int errorCode) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

        }
    };

    /**
     * Wires the map and search helpers, shows the manager's current order, then registers for
     * events.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        btLeft.setVisibility(View.GONE);
        Dingshi.cancle();
        // May be null when the intent has no such extra; every later use checks it with
        // TextUtils.isEmpty before passing it to DriverLocationManager.start.
        shuju = getIntent().getStringExtra("shuju");
        aMap = map.getMap();
        // MapView needs onCreate with the saved state before it renders; onDestroy calls its
        // matching onDestroy.
        map.onCreate(savedInstanceState);
        routeSearch = new RouteSearch(this);
        // Route results for searchRouteResult come back to this activity's on...RouteSearched
        // methods.
        routeSearch.setRouteSearchListener(this);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();

        // Runs before EventBus registration, so with no current order the activity is already
        // finishing when it registers; onDestroy unregisters it either way.
        startCurrentOrder();

        // Plays sound ids 8 and 4 on arrival; 4 is the one the left button's decline stops.
        SoundPlayUtils.play(8);
        SoundPlayUtils.play(4);
        EventBus.getDefault().register(this);
        // Although btLeft is hidden above, its listener sends the same decline request as the
        // ignore button, but it asks for the next order without removing the first listed order
        // from the manager.
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //撤销实时单
                HashMap<String, Object> map = new HashMap<>();
                // The id goes as text here, while acceptOrder sends it parsed as an int.
                map.put("id", currentRealTimeOrder.getId() + "");
                map.put("uid", UserCache.getInstance().getUid());
                map.put("token", UserCache.getInstance().getToken());
                map.put("city", UserCache.getInstance().getCity());
                Api.service().jvjue(map).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> response) {
                        if (response.isSuccess()) {
                            SoundPlayUtils.mSoundPlayer.stop(4);
                            if (!TextUtils.isEmpty(shuju)) {
                                DriverLocationManager.getInstance().start(shuju, 0);
                            }
                            //撤单成功

                            currentRealTimeOrder = DriverLocationManager.getInstance().nextOrder();

                            // A null next order makes startCurrentOrder finish the screen.
                            startCurrentOrder();

                        } else {
                            // A refused decline shows the server message and closes the screen.
                            ToastUtils.toast(response.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });

            }
        });
    }


    /**
     * Closes the screen when the event's status equals either cancellation text.
     */
    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent event) {
        //当前有实时单
        if (DriverLocationManager.getInstance().getCurrentRealTimerOrder() != null) {
            String zhaungtai = event.zhaungtai;
            if (zhaungtai != null) {
                if (zhaungtai.equals("订单已取消") || zhaungtai.equals("订单取消")) {
                    finish();
                }
            }
        }
        // This check runs whether or not the manager holds a current order, so a cancel status
        // finishes the activity in both cases.
        String zhaungtai = event.zhaungtai;
        if (zhaungtai != null) {
            if (zhaungtai.equals("订单已取消") || zhaungtai.equals("订单取消")) {
                finish();
            }
        }
    }


    /**
     * 开车路线规划
     */
    private void drivingRoute() {
        // Sets the same route type and mode that startCurrentOrder sets; it sends no query itself.
        routeType = 2;
        drivingMode = 1;
        System.out.println("========drvingRoute()=========");
    }

    /**
     * Builds one query for the current routeType and starts it asynchronously; the result arrives
     * in the matching on...RouteSearched callback. A routeType other than 1, 2 or 3 sends nothing.
     */
    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint) {

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        if (routeType == 1) {// 公交路径规划
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, busMode,
                    "北京", 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else if (routeType == 2) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == 3) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, walkMode);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }
        System.out.println("========searchRouteResult()=========");
    }


    /**
     * Requires qijing as "lng,lat" text: "120.1,30.2" becomes latitude 30.2, longitude 120.1. When
     * currentRealTimeOrder is null it calls finish() and returns before touching any view.
     */
    void startCurrentOrder() {
        if (currentRealTimeOrder == null) {
            finish();
            return;
        }
        String[] split = currentRealTimeOrder.getQijing().split(",");
        LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));

        //聚焦到指定地点
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 10, 0, 0));
        // Zoom 10 with no tilt or bearing; onDriveRouteSearched later refits the camera to the
        // route if one is found.
        aMap.moveCamera(cameraUpdate);
        //时间
        if (currentRealTimeOrder.getChufa_time().equals("0")) {
            // A departure time of "0" marks an order to leave now.
            tvStartTime.setText("立即出发");
        } else {
            try {
                // Other values are read as Unix seconds and scaled to milliseconds, so 60 becomes
                // 60000; anything that fails to parse is shown as its raw text by the catch.
                tvStartTime.setText(DateUtils.formatMillToStr(Long.parseLong(currentRealTimeOrder.getChufa_time()) * 1000, "yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                tvStartTime.setText(currentRealTimeOrder.getChufa_time() + "");
            }
        }
        //客户位置
        tvKehuweizhi.setText(StringUtils.nonNullStr(currentRealTimeOrder.getStart(), "待定"));
        //起点
        tvStartAddr.setText(StringUtils.nonNullStr(currentRealTimeOrder.getStart(), "待定"));
        //终点
        tvEndAddr.setText(StringUtils.nonNullStr(currentRealTimeOrder.getEnd(), "待定"));
        //价格
        tvPrice.setText(currentRealTimeOrder.getYijia() + "元");
        //开始计时
        cdTimer.cancel();
        // Starting after the cancel above restarts the countdown at 31 seconds for each new order
        // instead of running two timers.
        cdTimer.start();
        //绘制路线

        if (currentRealTimeOrder.getQijing() != null && currentRealTimeOrder.getZhongjing() != null) {
            // Forces a drive query in mode 1 for every order, whatever a previous search used.
            routeType = 2;
            drivingMode = 1;
            String[] split1 = currentRealTimeOrder.getQijing().split(",");
            LatLonPoint start = new LatLonPoint(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));


            String[] end = currentRealTimeOrder.getZhongjing().split(",");
            // Only the destination parsing and the query sit inside the try, so a malformed
            // zhongjing skips the route while the text fields stay filled.
            try {
                searchRouteResult(start, new LatLonPoint(Double.parseDouble(end[1]), Double.parseDouble(end[0])));
            } catch (Exception e) {
            }
        }
    }


    /**
     * 司机位置进行改变时调用
     *
     * @param locationEvent
     */
    @Subscribe
    public void onLocationChange(LocationEvent locationEvent) {
        // Recomputes the straight-line distance from the driver to the pickup point on each
        // location event.
        AMapLocation location = locationEvent.location;
        // With the queue empty the screen is closing and has no pickup point to measure to.
        if (currentRealTimeOrder == null) {
            return;
        }
        if (location != null) {
            // Pickup point parsed as in startCurrentOrder, longitude first.
            String[] split = currentRealTimeOrder.getQijing().split(",");
            LatLng start = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            LatLng driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            //计算直线距离
            double distance = MapUtils.calculateLineDistance(driverLatLng, start);
            // Metres to kilometres shown with one decimal: 2360 m becomes 2.36 and shows as 2.4
            // km.
            double val = distance / 1000;
            tvDistance.setText("距我" + String.format("%.1f", val) + "km");

        } else {
            // A location event with no fix shows a toast instead of a distance.
            showShortToast("定位失败，请检查定位权限");
        }
    }

    /**
     * Thirty-one-second countdown ticking once a second; startCurrentOrder restarts it for every
     * order, and it is cancelled on a successful grab and in onDestroy.
     */
    private CountDownTimer cdTimer = new CountDownTimer(31 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, shown as text.
            int seconds = (int) (millisUntilFinished / 1000);
            tvCountDownTime.setText(seconds + "");
            // Progress grows as time runs out: with 15 s left, (30 - 15) * 100 / 30 = 50; with 30
            // s left it is 0.
            int v = (30 - seconds) * 100 / 30;
            circleProgress.setProgress(v);
        }

        @Override
        public void onFinish() {
            // Forces a full ring and 0, since the last tick need not land on zero.
            circleProgress.setProgress(100);
            tvCountDownTime.setText("0");
            // Sets the manager's countDown flag before asking it for the next order; with none
            // left, startCurrentOrder finishes the screen.
            DriverLocationManager.getInstance().countDown = true;
            currentRealTimeOrder = DriverLocationManager.getInstance().nextOrder();
            startCurrentOrder();
            // The manager is restarted with shuju only when the intent supplied one.
            if (!TextUtils.isEmpty(shuju)) {
                DriverLocationManager.getInstance().start(shuju, 0);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The map is destroyed before super, which unbinds the views.
        map.onDestroy();
        super.onDestroy();
        // Cancelling stops a pending onFinish from pulling the next order and writing to views
        // after the activity is gone.
        if (cdTimer != null) {
            cdTimer.cancel();
        }
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    //地理位置反编码监听器
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }

    //地理位置编码监听器
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    /**
     * 在地图上画出起点终点和路线
     *
     * @param result
     * @param errorCode
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

        aMap.clear();// 清理地图上的所有覆盖物
        // Markers are re-added after the clear on every result, including failed searches, so the
        // start and end points stay visible.
        addMarkersd();

        // A route is drawn only for result code 1000 with at least one path.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    DrivePath drivePath = result.getPaths().get(0);
                    // Draws the first path only, between the start and target positions carried in
                    // the result.
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Moves the camera to fit the whole route, replacing the fixed zoom set in
                    // startCurrentOrder.
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        }
        if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
            List<DriveStep> steps = result.getPaths().get(0).getSteps();
            for (DriveStep step : steps) {
                List<LatLonPoint> polyline = step.getPolyline();
                List<TMC> TMCs = step.getTMCs();
                for (TMC tmc : TMCs) {
                    String status = tmc.getStatus();
                    List<LatLonPoint> polyline1 = tmc.getPolyline();

                }
            }
        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    /**
     * Adds the pickup and destination markers; currentRealTimeOrder must be non-null and both
     * coordinate strings must hold "lng,lat" text.
     */
    private void addMarkersd() {
        String[] split = currentRealTimeOrder.getQijing().split(",");
        LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_start)));

        String[] split1 = currentRealTimeOrder.getZhongjing().split(",");
        LatLng latLng1 = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
        //添加终点标记
        aMap.addMarker(new MarkerOptions().position(latLng1).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_end)));
    }


    @Override
    public String getCenterTitle() {
        return "实时订单";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_real_time_order;
    }

    /**
     * Sends the grab request for the shown order; the id must be numeric text because it is parsed
     * to an int.
     */
    void acceptOrder() {
        int id = Integer.parseInt(currentRealTimeOrder.getId());

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        map.put("is_app", 1);

        Api.service().accceptOrder(map).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<HashMap<String, AcceptOrderResult>>>() {
            @Override
            public void success(BaseResponse<HashMap<String, AcceptOrderResult>> response) {
                // On success the countdown stops, sound 5 plays and the success dialog receives
                // the order; a refusal only shows the server message and leaves the timer running.
                if (response.isSuccess()) {
                    // The order is taken, so the offer's countdown no longer runs out.
                    cdTimer.cancel();
                    SoundPlayUtils.play(5);
                    new GrapSuccessdlg(RealTimeOrderActivity.this, currentRealTimeOrder).show();
                } else {
                    ToastUtils.toast(response.getMsg());
                }
            }

            // Network errors are ignored, so the offer and its countdown carry on.
            @Override
            public void fail(Throwable e) {

            }
        });

    }

    /**
     * Replaced in initView by the intent extra and handed back to DriverLocationManager.start
     * after a decline or timeout when non-empty.
     */
    String shuju = "";

    /**
     * Handles the grab, ignore and detail buttons; the generated binder routes their clicks here.
     */
    @OnClick({R.id.btCrap, R.id.btIngnore, R.id.btn_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btCrap:
                acceptOrder();
                break;
            case R.id.btIngnore:
                //取消实时单

                Log.e("@@@@@", currentRealTimeOrder.getId() + "");


                // Ignore sends the same decline request as the left button.
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", currentRealTimeOrder.getId() + "");
                map.put("uid", UserCache.getInstance().getUid());
                map.put("token", UserCache.getInstance().getToken());
                map.put("city", UserCache.getInstance().getCity());
                Api.service().jvjue(map).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> response) {
                        if (response.isSuccess()) {
                            showShortToast("取消成功");
                            SoundPlayUtils.play(8);
                            // On success the manager is restarted with shuju when present, before
                            // the declined order is dropped.
                            if (!TextUtils.isEmpty(shuju)) {
                                DriverLocationManager.getInstance().start(shuju, 0);
                            }
                            //撤单成功
                            try {
                                // Removes the manager's first listed order before nextOrder() is
                                // asked; any exception from the removal is swallowed.
                                DriverLocationManager.getInstance().removeOrderToList0();
                            } catch (Exception e) {
                            }

                            currentRealTimeOrder = DriverLocationManager.getInstance().nextOrder();

                            // A null next order makes startCurrentOrder finish the screen.
                            startCurrentOrder();

                        } else {
                            // A refused decline still plays sound 8, then shows the message and
                            // closes the screen.
                            SoundPlayUtils.play(8);
                            ToastUtils.toast(response.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
                break;
            case R.id.btn_detail:

                // Opens the detail screen with the order id as the ORDER_ID extra; the offer and
                // its countdown keep running here.
                Intent intent = new Intent(this, OrderDetail1Activity.class);
                intent.putExtra("ORDER_ID", currentRealTimeOrder.getId());
                startActivity(intent);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the offer cannot be left with the back key; other keys return false
        // and skip the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
