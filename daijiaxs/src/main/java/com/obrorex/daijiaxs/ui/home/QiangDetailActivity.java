/*
 * Shows one order's detail screen, maps the route to it and lets the driver grab the order. On
 * create, the map and the AMap search services are set up, then the order is fetched by the "oid"
 * extra and shown. The map is drawn by two chained async searches: successview() asks for a riding
 * route from the driver's cached position to the order start. onRideRouteSearched() draws it, then
 * asks for a driving route from the start to the order end, which onDriveRouteSearched() draws.
 * currentRealTimeOrder, set before the first search, is the state those callbacks share. The grab
 * button posts a request, and on success a popup leads to the current-order screen.
 */
package com.obrorex.daijiaxs.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.event.TencentEvent;
import com.obrorex.daijiaxs.hao.http.api.jiedan;
import com.obrorex.daijiaxs.hao.http.api.orderdetail;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.lx.DrivingRouteOverlay2;
import com.obrorex.daijiaxs.hao.lx.RideRouteOverlay;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public final class QiangDetailActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener {


    @BindView(R.id.mKehuWeizhi)
    TextView mKehuWeizhi;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    /**
     * Order id read from the launching intent; it is sent to both the detail request and the grab
     * request.
     */
    String oid = "";
    private BusRouteResult busRouteResult;
    private DriveRouteResult driveRouteResult;
    private WalkRouteResult walkRouteResult;
    private RouteSearch routeSearch;
    private int routeType = 2;
    private int busMode = 0;// 公交默认模式
    private int drivingMode = 0;// 驾车默认模式
    private int walkMode = 0;// 步行默认模式
    private int RaiMode = 0;// 骑行默认模式
    /**
     * Popup built only after a successful grab; its OK button and its dismiss listener both use
     * this field.
     */
    CustomPopWindow mCustomPopWindow;
    /**
     * Last order shown by successview(); the route callbacks and the marker helpers read its start
     * and end coordinate strings from it.
     */
    orderdetail.Bean currentRealTimeOrder;
    @BindView(R.id.btRefresh)
    ImageView btRefresh;
    /**
     * The map view is not bound by annotation; it is looked up in onCreate, and every lifecycle
     * method below forwards to it.
     */
    TextureMapView map;

    @BindView(R.id.mLaiyuan)
    TextView mLaiyuan;
    @BindView(R.id.mLeixing)
    TextView mLeixing;
    @BindView(R.id.mBezhu)
    TextView mBezhu;

    @BindView(R.id.mLc)
    TextView mLc;

    @BindView(R.id.mJia)
    TextView mJia;
    @BindView(R.id.mJian)
    TextView mJian;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qiangdetail;
    }

    AMap aMap;
    @BindView(R.id.mQiang)
    RelativeLayout mQiang;

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * The order of steps matters here: the privacy calls come before the map and search objects,
     * the listeners are set before any search can run, and oid is read before getData() sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap SDK requires these privacy consent calls before its map view and its search
        // classes are used; the search side repeats them through ServiceSettings below.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        map = findViewById(R.id.map);
        // TextureMapView needs its own onCreate with the saved state; the other lifecycle calls
        // are forwarded at the end of the class.
        map.onCreate(savedInstanceState);
        aMap = map.getMap();

        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);

        no();
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        routeSearch.setRouteSearchListener(this);


        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocoderSearch.setOnGeocodeSearchListener(this);


        // Throws if the activity is started with no extras at all, so open() is the expected way
        // to launch it.
        oid = getIntent().getExtras().getString("oid");
        setRefresh();
        getData();
        // The button is disabled here, and qiang() enables it again in both its success and its
        // failure callbacks, which blocks double submissions while a request is in flight.
        mQiang.setOnClickListener(v -> {
            mQiang.setEnabled(false);
            qiang(oid);
        });
        btRefresh.setOnClickListener(v -> {
            // Recenters on the driver position cached in UserCache at zoom 16, not on the order.
            LatLng latLng = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
            if (aMap != null) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }

        });


        // The built-in zoom buttons are hidden because mJia and mJian below supply zoom in and
        // zoom out.
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Steps one zoom level from the current camera, keeping its target; for example zoom 15
        // animates to 16.
        mJia.setOnClickListener(v -> {
            CameraPosition cameraPosition = aMap.getCameraPosition();
            float zoom = cameraPosition.zoom;
            LatLng target = cameraPosition.target;
            Log.d(Config.TAG, "onClick: large" + cameraPosition.target.latitude + ":" + zoom);
            scaleLargeMap(target, zoom + 1);


        });

        mJian.setOnClickListener(v -> {
            CameraPosition cameraPosition = aMap.getCameraPosition();
            float zoom = cameraPosition.zoom;
            LatLng target = cameraPosition.target;
            Log.d(Config.TAG, "onClick: small" + cameraPosition.target.latitude + ":" + zoom);
            scaleLargeMap(target, zoom - 1);
        });
    }

    /**
     * Animates rather than jumps, so repeated taps queue smooth camera moves around the given
     * point.
     */
    public void scaleLargeMap(LatLng latLng, float zoom) {

        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Posts the order id with the driver's cached latitude and longitude. A failed request
     * schedules itself again after 5 seconds, so it keeps retrying for as long as requests keep
     * failing.
     */
    private void getData() {
        ((PostRequest) EasyHttp.post(this)
                .api(new orderdetail(oid + "", UserCache.getInstance().getLat(), UserCache.getInstance().getLng())))
                .request(new HttpCallback<HttpData<orderdetail.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<orderdetail.Bean> result) {
                        // A response that is not a success leaves the screen untouched and does
                        // not retry; only onFail retries.
                        if (result.isSuccess()) {
                            if (aMap != null) {
                                // Clears old markers and overlays before a fresh order is drawn,
                                // so routes from an earlier load do not pile up.
                                aMap.clear();
                            }
                            orderdetail.Bean data = result.getData();
                            successview(data);


                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                getData();
                            }
                        }, 5000);//5秒后执行Runnable中的run方法
                    }
                });
    }

    /**
     * Fills the text fields first and only then starts the route search, so a bad start coordinate
     * still leaves the labels shown.
     */
    private void successview(orderdetail.Bean data) {
        currentRealTimeOrder = data;

        mKehuWeizhi.setText("客户位置：" + StringUtils.nonNullStr(data.getData().getStart(), "待定"));


        String s = "";
        // An empty source code or the literal text "null" counts as unknown; codes 1 to 7 map to
        // fixed channel labels, and anything else falls to the same unknown label.
        if (TextUtils.isEmpty(data.getData().getFrom()) || data.getData().getFrom().equals("null")) {
            s = "其他";
        } else {
            switch (data.getData().getFrom()) {
                case "1":
                    s = "公众号";
                    break;
                case "2":
                    s = "小程序";
                    break;
                case "3":
                    s = "电话";
                    break;
                case "4":
                    s = "报单";
                    break;
                case "5":
                    s = "代叫";
                    break;
                case "6":
                    s = "追单";
                    break;
                case "7":
                    s = "转单";
                    break;
                default:
                    s = "其他";
                    break;
            }
        }

        // When the source is unknown, the free text from getFroms() is shown in its place, and
        // that too is blanked if it is empty or "null".
        if (!TextUtils.isEmpty(s) && s.equals("其他")) {
            s = "" + data.getData().getFroms();


        }
        if (TextUtils.isEmpty(s) || s.equals("null")) {
            s = "";
        }
        mLaiyuan.setText("订单来源：" + s);
        // The business type row is hidden entirely when there is no value, rather than shown with
        // an empty label.
        if (data.getData() != null && data.getData().getShoufei() != null) {
            mLeixing.setText("业务类型：" + data.getData().getShoufei());
            mLeixing.setVisibility(View.VISIBLE);
        }else {
            mLeixing.setVisibility(View.GONE);
        }
        // Missing info or an empty remark both show the same no-remark placeholder.
        if(data.getInfor()!=null){
            String beizhu = data.getInfor().getBeizhu();
            mBezhu.setText("订单备注：" + (TextUtils.isEmpty(beizhu) ? "暂无备注" : beizhu));

        }else {
            mBezhu.setText("订单备注：" + "暂无备注");
        }

        // With no start coordinate the screen gets no route and no distance line, because every
        // later map step starts from the ride callback.
        if (data.getData().getQijing() != null) {

            String qijing = data.getData().getQijing();
            if (TextUtils.isEmpty(qijing)) {
                ToastUtils.show("未获取到起点位置");

                return;
            }

            // Rejects "," and any value ending in a comma, since the split below needs two numeric
            // parts; a value such as "116.4,39.9" passes.
            if (qijing.trim().equals(",") || qijing.endsWith(",")) {
                ToastUtils.show("未获取到起点位置");

                return;

            }


            // The coordinate string is longitude then latitude, so index 1 is the latitude;
            // "116.4,39.9" becomes LatLonPoint(39.9, 116.4).
            String[] qijings = qijing.split(",");

            LatLonPoint mStartPointqi = new LatLonPoint(Double.parseDouble(qijings[1]), Double.parseDouble(qijings[0]));
            LatLonPoint mEndPointqi = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
            try {
                // The driver's cached position is passed as the route start and the order start as
                // the end, so the ride route runs from the driver to the pickup.
                searchRouteResult1(mEndPointqi, mStartPointqi);
            } catch (Exception e) {


            }
        }


    }

    /**
     * Drive query with the default mode, no waypoints, no avoid areas and no avoided road; the
     * result arrives in onDriveRouteSearched().
     */
    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * Ride query from start to end; the result comes back in onRideRouteSearched(), which then
     * starts the drive search.
     */
    public void searchRouteResult1(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, RaiMode);// 第一个参数表示路径规划的起点和终点，第二个参数表示骑行模式
        routeSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
    }

    /**
     * Puts a start icon on the order start and an end icon on the order end, parsing each
     * "lng,lat" string as successview() does.
     */
    private void addMarkersd() {

        String[] strs = currentRealTimeOrder.getData().getQijing().split(",");
        LatLng latLnga = new LatLng(Double.parseDouble(strs[1]), Double.parseDouble(strs[0]));
        aMap.addMarker(new MarkerOptions().position(latLnga).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icqi)));

        String[] strsV = currentRealTimeOrder.getData().getZhongjing().split(",");
        LatLng latLng = new LatLng(Double.parseDouble(strsV[1]), Double.parseDouble(strsV[0]));
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.iczhong)));
    }

    /**
     * Puts a location icon on the driver's cached position and a start icon on the order start.
     */
    private void addMarkersd1() {
        LatLng latLng = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.dwdw)));

        String[] strsV = currentRealTimeOrder.getData().getQijing().split(",");
        LatLng latLnga = new LatLng(Double.parseDouble(strsV[1]), Double.parseDouble(strsV[0]));
        aMap.addMarker(new MarkerOptions().position(latLnga).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icqi)));

    }

    /**
     * Runs on every start, so the title bar is reset each time; the back image closes the screen
     * and the right action does nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        setLeftImageClickListener(v -> {
            finish();
        });
        setRightClickListener(v -> {

        });
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    /**
     * Only code 1000, the AMap success code, draws a route; codes 3003 and 3001 show a toast, and
     * other codes are ignored without any message.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first of the returned paths is drawn.
                    DrivePath drivePath = result.getPaths().get(0);
                    DrivingRouteOverlay2 drivingRouteOverlay = new DrivingRouteOverlay2(
                            this, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    // removeFromMap() comes before addToMap() so this overlay object is never
                    // drawn twice.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();

                    // Overrides the overlay's own zoom with bounds from the driver's cached
                    // position to the drive target, so the driver and the whole order fit on
                    // screen.
                    zoomToSpan(UserCache.getInstance().getLng(), UserCache.getInstance().getLat(), result.getTargetPos().getLongitude(), result.getTargetPos().getLatitude());


                }
            }
        } else if (errorCode == 3003) {
            ToastUtils.show("算路起点、终点距离过长，无法规划路线");

        } else if (errorCode == 3001) {
            ToastUtils.show("规划点（包括起点、终点、途经点）附近搜不到路，无法规划路线");

        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    /**
     * Fires for the driver-to-pickup ride search, then always goes on to start the
     * pickup-to-destination drive search, whether or not the ride search succeeded.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    final RidePath ridePath = result.getPaths().get(0);


                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                            this, aMap, ridePath,
                            result.getStartPos(),
                            result.getTargetPos());
                    rideRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();

                    mLc.setVisibility(View.VISIBLE);
                    // Distance comes in metres and is shown in km with one decimal; a distance of
                    // 2345 becomes "2.3km".
                    mLc.setText("路线规划：" + String.format("%.1f", ridePath.getDistance() / 1000) + "km");

                }
            }
        } else {
            // On any failure the distance row falls back to the "km" extra given to open(),
            // labelled as straight-line distance.
            mLc.setVisibility(View.VISIBLE);
            mLc.setText("直线距离：" + getIntent().getExtras().getString("km") + "km");
            if (errorCode == 3003) {
                ToastUtils.show("算路起点、终点距离过长，无法规划路线");

            } else if (errorCode == 3001) {
                ToastUtils.show("规划点（包括起点、终点、途经点）附近搜不到路，无法规划路线");

            }
        }
        // currentRealTimeOrder is always set here, because successview() stores it before it
        // starts the ride search; the check covers orders with no destination.
        if (currentRealTimeOrder.getData().getQijing() == null || currentRealTimeOrder.getData().getZhongjing() == null) {
            return;
        }

        String[] strs = currentRealTimeOrder.getData().getQijing().split(",");

        LatLonPoint mStartPoint = new LatLonPoint(Double.parseDouble(strs[1]), Double.parseDouble(strs[0]));
        String[] strsV = currentRealTimeOrder.getData().getZhongjing().split(",");
        // An end value without a comma gives a single part, so the drive search is skipped and
        // only the ride route stays on the map.
        if (strsV.length < 2) {
            return;
        }

        LatLonPoint mEndPoint = new LatLonPoint(Double.parseDouble(strsV[1]), Double.parseDouble(strsV[0]));
        try {
            searchRouteResult(mStartPoint, mEndPoint);
        } catch (Exception e) {
        }

    }

    /**
     * Sends the grab request for the given order id. On success it plays a sound, updates driver
     * state, shows the result popup and, when the Tencent option is on, does extra binding.
     */
    void qiang(String dan) {

        ((PostRequest) EasyHttp.post(this)
                .api(new jiedan(dan, "1")))
                .request(new HttpCallback<HttpData<jiedan.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<jiedan.Bean> result) {

                        // Enabled again before the result check, so a rejected grab lets the
                        // driver try again after the server message is shown.
                        mQiang.setEnabled(true);


                        if (result.isSuccess()) {
                            SoundPlayUtils.play(5);
                            DriverLocationManager.getInstance().sendStateNetWork(3);
                            // The dismiss listener set below is what leaves this screen, so every
                            // way of closing the popup leads to the current-order screen.
                            View menuview = LayoutInflater.from(QiangDetailActivity.this).inflate(R.layout.dlg_grap_status, null, false);
                            menuview.findViewById(R.id.mOk).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // OK only closes the dialog; the dismiss listener below takes
                                    // the driver to the current order screen however it closes.
                                    mCustomPopWindow.dissmiss();
                                }
                            });


                            // size(-1, -2) uses Android's MATCH_PARENT width and WRAP_CONTENT
                            // height, and the popup is centred over the root layout mAll.
                            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(QiangDetailActivity.this)
                                    .setView(menuview)
                                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                                    .size(-1, -2)
                                    .setBgDarkAlpha(0.7f) //控制亮度
                                    .create()
                                    .showAtLocation(mAll, Gravity.CENTER, 0, 0);

                            // Posts an event so that other screens listening for that text can
                            // close, then finishes this screen and opens the current-order screen.
                            mCustomPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {


                                    EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");
                                    finish();
                                    CurrentOrderActivity.open();

                                }
                            });

                            // State "3" is cached only in this branch; with the option off, only
                            // the network state update above is sent.
                            if (Config.useTencentChuxing) {
                                UserCache.getInstance().setCurrState("3");


                                if (result != null) {

                                    try {
                                        // Binding happens only when the returned order is labelled
                                        // "TX"; every link in the chain is checked for null first.
                                        if (result.getData() != null
                                                && result.getData().getData() != null
                                                && result.getData().getData().getSouLabel() != null
                                                && (!TextUtils.isEmpty(result.getData().getData().getSouLabel()))
                                                && result.getData().getData().getSouLabel().equals("TX")) {


                                            // Integer.valueOf throws on an id that is not numeric;
                                            // the catch turns that, and any other failure, into a
                                            // toast prefixed with "TX:".
                                            UserCache.getInstance().bindTx(Integer.valueOf(dan), true);

                                            EventBus.getDefault().post(new TencentEvent("发送点",
                                                    UserCache.getInstance().getLat() + "",
                                                    UserCache.getInstance().getLng() + "",
                                                    UserCache.getInstance().getAddress(),
                                                    UserCache.getInstance().getDangqianId() + "",
                                                    "3", "", "", "", "", ""));
                                        }
                                    } catch (Exception e) {
                                        ToastUtils.show("TX:" + e);
                                    }

                                }


                                // Any exception from this update is swallowed, so it can never
                                // undo or block a grab that has already succeeded.
                                try {
                                    Hao.updateContent("dan", 1, Hao.biaotiwz(dan + "大厅详情接单OK")


                                            , true);

                                } catch (Exception e) {
                                }

                            }


                        } else {
                            ToastUtils.show(result.getMsg());

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure only enables the button again; unlike getData() there is no
                        // automatic retry.
                        super.onFail(e);
                        mQiang.setEnabled(true);


                    }
                });


    }

    /**
     * Pull-to-refresh and load-more are both disabled, so the listeners only run if they are
     * enabled again; each would end its animation after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });

    }
    /**
     * Launches this screen with the order id and a straight-line distance text; the distance is
     * shown only if route planning fails.
     */
    public static void open(String oid, String km) {
        Bundle bundle = new Bundle();
        bundle.putString("oid",oid);
        bundle.putString("km",km);
        ActivityUtils.startActivity(bundle, QiangDetailActivity.class);
    }

    /**
     * Registered as a listener in onCreate, but both geocode callbacks below are empty, so results
     * from this object have no effect.
     */
    private GeocodeSearch geocoderSearch;

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * 根据两点的经纬度，获得适合的缩放级别
     */
    public void zoomToSpan(double left, double bottom, double right, double top) {
        // Any error while building or applying the bounds is only logged, so a bad coordinate
        // leaves the camera where it was.
        if (aMap == null)
            return;
        try {
            LatLngBounds bounds = getLatLngBounds(left, bottom, right, top);
            // The 100 is the padding in pixels kept between the bounds and the map edges.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据两点获得缩放区域
     **/
    protected LatLngBounds getLatLngBounds(double left, double bottom, double right,
                                           double top) {
        // The builder takes the box around the points it is given, so passing (lng, lat) pairs in
        // either order gives the same bounds; driver (116.3, 39.9) and target (116.5, 40.0) span
        // 39.9 to 40.0 latitude.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(bottom, left));
        b.include(new LatLng(top, right));
        return b.build();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view keep its own state across configuration changes, matching the bundle
        // passed to map.onCreate.
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();

    }

}
