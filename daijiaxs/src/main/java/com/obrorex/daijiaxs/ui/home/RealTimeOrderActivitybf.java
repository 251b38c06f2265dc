/*
 * Presents incoming real-time orders one at a time on a map screen and lets the driver grab or
 * ignore each one before a countdown ends. onCreate sets up the map, the route and geocode search
 * services and the countdown timer, then calls startCurrentOrder. startCurrentOrder loads the
 * order's details, fills the views, restarts the timer and searches a driving route. Ignoring, the
 * back key and a timeout all go through cancelOrder, which posts a reject, takes
 * driverLocationManager.nextOrder() and loops back into startCurrentOrder; acceptOrder posts a
 * grab and hands over to CurrentOrderActivity. Every tick saves the order with its remaining time,
 * so a later launch with the "sy" extra can resume it, and EventBus events close the screen on
 * cancellation and refresh the distance.
 */
package com.obrorex.daijiaxs.ui.home;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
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
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Time;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.bean.DanziBean;
import com.obrorex.daijiaxs.daijia.bean.RealTimeOrderBean;
import com.obrorex.daijiaxs.daijia.event.LocationEvent;
import com.obrorex.daijiaxs.daijia.event.RealTimeOrderEvent;
import com.obrorex.daijiaxs.daijia.manager.Dingshi;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.event.TencentEvent;
import com.obrorex.daijiaxs.hao.http.api.jiedan;
import com.obrorex.daijiaxs.hao.http.api.jvjve;
import com.obrorex.daijiaxs.hao.http.api.orderdetail;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.lx.DrivingRouteOverlay;
import com.obrorex.daijiaxs.hao.utils.Danzi;
import com.obrorex.daijiaxs.hao.utils.DateUtils;
import com.obrorex.daijiaxs.hao.utils.MapUtils;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils1;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.white.progressview.CircleProgressView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself as the route and geocode listener in onCreate; of those callbacks only
 * onDriveRouteSearched does any work, and the geocode, bus, walk and ride ones are empty.
 */
public final class RealTimeOrderActivitybf extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener,
        RouteSearch.OnRouteSearchListener {
    AMap aMap;
    MapView map;
    /**
     * Shared singleton that supplies the orders shown here and receives the driver state through
     * sendStateNetWork, with codes 1, 2 and 3 used in this class.
     */
    DriverLocationManager driverLocationManager = DriverLocationManager.getInstance();
    @BindView(R.id.tvCountDownTime)
    TextView tvCountDownTime;
    @BindView(R.id.circleProgress)
    com.white.progressview.CircleProgressView circleProgress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutInfo)
    LinearLayout layoutInfo;
    @BindView(R.id.btIngnore)
    RoundTextView btIngnore;
    @BindView(R.id.btCrap)
    RoundTextView btCrap;
    CustomPopWindow mCustomPopWindow;
    @BindView(R.id.mAll)
    LinearLayout mAll;
    @BindView(R.id.mType)
    ImageView mType;
    @BindView(R.id.mJuwo)
    TextView mJuwo;
    @BindView(R.id.mLeixing)
    TextView mLeixing;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mKehuWeizhi)
    TextView mKehuWeizhi;
    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.mStart)
    TextView mStart;
    @BindView(R.id.mEnd)
    TextView mEnd;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.mLaiyuan)
    TextView mLaiyuan;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * The order on screen. When it is null, startCurrentOrder reports state 1 and closes, while
     * cancelOrder and acceptOrder reload it from the manager and return without sending a request.
     */
    RealTimeOrderBean currentRealTimeOrder;

    /**
     * Raw data from the "shuju" intent extra; after a successful reject it is handed back to
     * driverLocationManager.start, but only when it is non-empty.
     */
    String payload = "";
    /**
     * Length in milliseconds that cdTimer was built with; cancelOrder compares it with
     * Time.xiangdanTime to decide whether the timer must be rebuilt at full length.
     */
    long countdownMillis = Time.xiangdanTime;

    private RouteSearch routeSearch;//路线搜索
    private DriveRouteResult driveRouteResult;
    private BusRouteResult busRouteResult;
    private WalkRouteResult walkRouteResult;
    private GeocodeSearch geocoderSearch; //地址与地理位置转换

    /**
     * Mode for searchRouteResult: 1 bus, 2 drive, 3 walk. startCurrentOrder sets 2 with
     * drivingMode 1 before it searches.
     */
    private int routeType = 2;
    private int busMode = 0;
    private int drivingMode = 0;
    private int walkMode = 0;

    private CountDownTimer cdTimer;

    /**
     * Seconds left, read from the "sy" extra; -1 means a fresh offer, and any other value resumes
     * a saved one.
     */
    long remainingSeconds = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The AMap SDK expects privacy consent to be recorded on MapsInitializer before the
        // MapView is created, and on ServiceSettings before RouteSearch and GeocodeSearch are
        // built below.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        setRefresh();
        map = findViewById(R.id.map);
        map.onCreate(savedInstanceState);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // getIntExtra returns -1 when "sy" is absent, which matches the fresh-offer marker of the
        // field.
        remainingSeconds = getIntent().getIntExtra("sy", -1);
        countdownMillis =  Dingshi.cancle1();
        Dingshi.m = Time.xiangdanTime;
        currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();
        // Resuming case: for example sy = 12 gives a 12000 ms timer, and the order comes from the
        // copy that onTick saved in shared preferences rather than from the manager.
        if (remainingSeconds != -1){
            countdownMillis = remainingSeconds * 1000;
            currentRealTimeOrder = (RealTimeOrderBean) Danzi.getBeanFromSp(this, "danzi", "danziBean");
        }
        // Ticks once per second. startCurrentOrder restarts the timer for each following order;
        // those orders count down from the full offer time.
        cdTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int remainingSeconds = (int) (millisUntilFinished / 1000);
                // 计算已经过去的时间百分比
                int elapsedPercentage = (int) ((int) (Time.xiangdanTime / 1000) - remainingSeconds) * 100 / (int) (Time.xiangdanTime / 1000);
                // Saves the order with the current clock time and the remaining millis on every
                // tick so a later launch can resume it; if the order is null, setNowtime throws
                // and the exception is swallowed.
                try {
                    DanziBean jiedanDaijia = currentRealTimeOrder;
                    jiedanDaijia.setNowtime(System.currentTimeMillis());
                    jiedanDaijia.setMytime(millisUntilFinished);
                    Danzi.saveBean2Sp(RealTimeOrderActivitybf.this, jiedanDaijia, "danzi", "danziBean");
                }catch (Exception e){

                }
                tvCountDownTime.setText(remainingSeconds + "");
                circleProgress.setProgress(elapsedPercentage);
            }

            @Override
            public void onFinish() {
                // On timeout the bar is forced to full and the offer is rejected without a toast
                // through cancelOrder(1), which then moves on to the next order.
                circleProgress.setProgress(100);
                tvCountDownTime.setText(0 + "");
                SoundPlayUtils.play(8);
                // Marks on the shared manager that this offer ended by running out of time.
                driverLocationManager.countDown = true;
                cancelOrder(1);
            }
        };
        // The same extra is kept both here and in Danzi; cancelOrder and acceptOrder clear the
        // Danzi copy with setShuju("").
        payload = getIntent().getStringExtra("shuju");
        Danzi.setShuju(getIntent().getStringExtra("shuju"));
        aMap = map.getMap();
        map.onCreate(savedInstanceState);
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // The activity itself is the listener, so driving results arrive in this class's
        // onDriveRouteSearched, not in the listener field below.
        routeSearch.setRouteSearchListener(this);
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Showing the first order starts the timer and the route search. The EventBus registration
        // made next is undone in onDestroy.
        startCurrentOrder();
        EventBus.getDefault().register(this);
    }

    /**
     * type 0 is a driver reject that shows a toast on success, 1 is a timeout or the title bar's
     * right button, and 2 follows a failed grab; only type 2 keeps onFail silent.
     */
    private void cancelOrder(int type) {
        if (currentRealTimeOrder == null) {
            currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();
            return;
        }
        // Posts the reject for the current order id; the queue only advances on a successful
        // reply.
        EasyHttp.post(this)
                .api(new jvjve("" + currentRealTimeOrder.getId()))
                .request(new HttpCallback<HttpData<jvjve.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<jvjve.Bean> result) {
                        if (result.isSuccess()) {
                            if (type == 0) {
                                showShortToast("取消成功");
                            }
                            // Reports state 1, plays sound 8 and, if there is payload data,
                            // restarts the manager with it before the next order is shown.
                            driverLocationManager.sendStateNetWork(1);
                            SoundPlayUtils.play(8);
                            if (!TextUtils.isEmpty(payload)) {
                                driverLocationManager.start(payload, 0);
                            }
                            try{
                                Danzi.clearBeanFromSp(RealTimeOrderActivitybf.this, "danzi", "danziBean");
                                Danzi.setShuju("");
                            }catch (Exception e){

                            }

                            // A resumed offer built cdTimer with less than the full time. The
                            // replacement runs for the full Time.xiangdanTime and forwards each
                            // tick and the finish to the old timer's callbacks. Those callbacks
                            // read the fields, so the next order gets a full countdown with the
                            // same behaviour.
                            if (countdownMillis != Time.xiangdanTime) {
                                final CountDownTimer offerTicks = cdTimer;
                                offerTicks.cancel();
                                countdownMillis = Time.xiangdanTime;
                                cdTimer = new CountDownTimer(countdownMillis, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        offerTicks.onTick(millisUntilFinished);
                                    }

                                    @Override
                                    public void onFinish() {
                                        offerTicks.onFinish();
                                    }
                                };
                            }
                            // Takes the next queued order; if it is null, startCurrentOrder
                            // reports state 1 and closes the screen.
                            currentRealTimeOrder = driverLocationManager.nextOrder();
                            startCurrentOrder();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed reject reports state 1, shows the error message, plays sound 8
                        // and closes the screen, except for type 2, whose caller acceptOrder
                        // finishes on its own.
                        if (type != 2) {
                            driverLocationManager.sendStateNetWork(1);
                            ToastUtils.show(e.getMessage());
                            SoundPlayUtils.play(8);
                            finish();
                        }

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the reject path instead of closing directly, and returning true consumes the
        // key; other keys return false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelOrder(0);
            return true;
        } else {
            return false;
        }
    }

    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent locationEvent) {
        // Either cancellation text closes the screen. The second check does so whether or not the
        // manager still holds an order, and a null status is ignored.
        if (DriverLocationManager.getInstance().getCurrentRealTimerOrder() != null) {
            String zhaungtai = locationEvent.zhaungtai;
            if (zhaungtai != null && (zhaungtai.equals("订单已取消") || zhaungtai.equals("订单取消"))) {
                finish();
            }
        }

        String zhaungtai = locationEvent.zhaungtai;
        if (zhaungtai != null && (zhaungtai.equals("订单已取消") || zhaungtai.equals("订单取消"))) {
            finish();
        }
    }

    /**
     * Starts an asynchronous route query from startPoint to endPoint; the result arrives later in
     * the matching callback of the listener registered in onCreate. A routeType other than 1, 2 or
     * 3 sends no query.
     */
    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        if (routeType == 1) {// 公交路径规划
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, busMode,
                    "北京",
                    0);// 第一个参数表示路径规划的起点和终点，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else if (routeType == 2) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode,
                    null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == 3) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, walkMode);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }
        System.out.println("========searchRouteResult()=========");
    }

    /**
     * Both pull gestures are disabled, so the listeners below matter only if they are enabled
     * again; each one ends its animation after 1000 ms.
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
     * With an order, reports state 2, requests the details, fills the views, restarts the
     * countdown and searches the driving route; with no order, reports state 1 and closes the
     * screen.
     */
    void startCurrentOrder() {
        if (currentRealTimeOrder == null) {
            driverLocationManager.sendStateNetWork(1);
            finish();
            return;
        }
        driverLocationManager.sendStateNetWork(2);
        // The detail request sends the order id with the driver's cached position. Its reply only
        // fills the source, customer icon and business type, so the other views below are filled
        // first from the local order.
        EasyHttp.post(RealTimeOrderActivitybf.this).api(new orderdetail("" + currentRealTimeOrder.getId(), UserCache
                        .getInstance
                        ().getLat(),
                UserCache.getInstance().getLng()))
                .request(new HttpCallback<HttpData<orderdetail.Bean>>(RealTimeOrderActivitybf.this) {
                    @Override
                    public void onSucceed(HttpData<orderdetail.Bean> result) {
                        if (result.isSuccess()) {
                            orderdetail.Bean bean = result.getData();


                            // Source code to label: for example "3" becomes 电话. An empty value,
                            // the text "null" or an unknown code such as "9" falls to 其他, which is
                            // then replaced by the froms field; if that is empty or "null", the
                            // label is left blank.
                            String laiyuan = "";
                            if (TextUtils.isEmpty(bean.getData().getFrom())||bean.getData().getFrom().equals("null")){
                                laiyuan = "其他";
                            }else {
                                switch (bean.getData().getFrom()) {
                                    case "1":
                                        laiyuan = "公众号";
                                        break;
                                    case "2":
                                        laiyuan = "小程序";
                                        break;
                                    case "3":
                                        laiyuan = "电话";
                                        break;
                                    case "4":
                                        laiyuan = "报单";
                                        break;
                                    case "5":
                                        laiyuan = "代叫";
                                        break;
                                    case "6":
                                        laiyuan = "追单";
                                        break;
                                    case "7":
                                        laiyuan = "转单";
                                        break;
                                    default:
                                        laiyuan = "其他";
                                }
                            }

                            if (!TextUtils.isEmpty(laiyuan) && laiyuan.equals("其他")) {
                                laiyuan = "" + bean.getData().getFroms();
                            }
                            if (TextUtils.isEmpty(laiyuan) || laiyuan.equals("null")) {
                                laiyuan = "";
                            }
                            if (mLaiyuan!=null){
                                mLaiyuan.setText("订单来源：" + laiyuan);
                            }

                            if (mType!=null){
                                if (bean.getUser().getXia() == 1 || bean.getUser().getXia() == 0) {
                                    //新客
                                    mType.setImageResource(R.mipmap.xinkehu);
                                } else {
                                    //老客
                                    mType.setImageResource(R.mipmap.laokeh);
                                }
                                mType.setVisibility(View.VISIBLE);
                            }

                            if (mLeixing!=null){
                                // The business type line is hidden when the data or its shoufei
                                // value is null.
                                if (bean.getData() != null && bean.getData().getShoufei() != null) {
                                    mLeixing.setText("业务类型：" + bean.getData().getShoufei());
                                    mLeixing.setVisibility(View.VISIBLE);
                                } else {
                                    mLeixing.setVisibility(View.GONE);
                                }
                            }

                        }
                    }
                });
        try {
            // Removes the notification whose id is the numeric order id; a non-numeric id throws
            // NumberFormatException and this step is skipped.
            NotificationManager notificationManager = (NotificationManager) CoreApp.getCoreApp().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(Integer.parseInt(currentRealTimeOrder.getId()));
        } catch (Exception e) {

        }

        // Coordinates are stored as "lng,lat", so index 1 is the latitude: "116.40,39.90" gives
        // LatLng(39.90, 116.40). The camera centres on the start at zoom level 10.
        String[] splitq = currentRealTimeOrder.getQijing().split(",");
        LatLng latLng1 = new LatLng(Double.parseDouble(splitq[1]), Double.parseDouble(splitq[0]));

        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng1, 10, 0, 0)));
        // "0" means depart now. Otherwise chufa_time is seconds since the epoch, multiplied by
        // 1000 for formatting, and text that fails to parse is shown unchanged.
        if (currentRealTimeOrder.getChufa_time().equals("0")) {
            mTime.setText("立即出发");
        } else {
            try {
                mTime.setText(DateUtils.formatMillToStr(Long.parseLong(currentRealTimeOrder.getChufa_time()) * 1000, "yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                mTime.setText("" + currentRealTimeOrder.getChufa_time());
            }
        }

        mKehuWeizhi.setText("客户位置：" + StringUtils.nonNullStr(currentRealTimeOrder.getStart(), "待定"));
        mStart.setText(StringUtils.nonNullStr(currentRealTimeOrder.getStart(), "待定"));
        mEnd.setText(StringUtils.nonNullStr(currentRealTimeOrder.getEnd(), "待定"));
        tvPrice.setText(currentRealTimeOrder.getYijia() + "元");
        // Sound 4 announces the offer, and onDestroy checks for this id. Cancelling before start
        // makes the timer restart from the length it was built with for every order.
        SoundPlayUtils.play(4);
        cdTimer.cancel();
        cdTimer.start();

        // The driving route needs both ends; a malformed end coordinate is swallowed, and then no
        // route is requested.
        if (currentRealTimeOrder.getQijing() != null && currentRealTimeOrder.getZhongjing() != null) {
            routeType = 2;
            drivingMode = 1;
            String[] s1 = currentRealTimeOrder.getQijing().split(",");
            LatLonPoint latLonPoint1 = new LatLonPoint(Double.parseDouble(s1[1]), Double.parseDouble(s1[0]));
            String[] s2 = currentRealTimeOrder.getZhongjing().split(",");
            try {
                searchRouteResult(latLonPoint1, new LatLonPoint(Double.parseDouble(s2[1]), Double.parseDouble(s2[0])));
            } catch (Exception e) {

            }

        }
        driverLocationManager.removeOrderToList0();
    }

    @Subscribe
    public void onLocationChange(LocationEvent locationEvent) {
        // Shows the straight-line distance from the driver to the order's start, for example 2345
        // m shows 距我2.3km. A missing order or a bad coordinate is swallowed, and the old text
        // stays.
        AMapLocation mlat = locationEvent.location;
        if (mlat != null) {

            try {
                String[] s = currentRealTimeOrder.getQijing().split(",");
                LatLng toLatLng = new LatLng(Double.parseDouble(s[1]), Double.parseDouble(s[0]));

                LatLng fromLatLng = new LatLng(mlat.getLatitude(), mlat.getLongitude());
                double distance = MapUtils.calculateLineDistance(fromLatLng, toLatLng);
                double distancekm = distance / 1000;
                mJuwo.setText("距我" + String.format("%.1f", distancekm) + "km");
            } catch (Exception e) {

            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no tick writes to destroyed views. If the offer sound (id 4) is
        // still current on either player, sound 8 is played, and the EventBus registration from
        // onCreate is dropped.
        if (cdTimer != null) {
            cdTimer.cancel();
        }
        map.onDestroy();
        if (SoundPlayUtils.getCurrMusicId() == 4 || SoundPlayUtils1.getCurrMusicId() == 4) {
            SoundPlayUtils.play(8);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Places start and end markers from the "lng,lat" strings; onDriveRouteSearched calls this
     * right after aMap.clear(), which removes earlier markers.
     */
    private void addMarkersd() {
        String[] split1 = currentRealTimeOrder.getQijing().split(",");
        LatLng dingweiLatLng = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
        aMap.addMarker(new MarkerOptions().
                position(dingweiLatLng).
                icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_start)));

        String[] split2 = currentRealTimeOrder.getZhongjing().split(",");
        LatLng dingweiLatLng2 = new LatLng(Double.parseDouble(split2[1]), Double.parseDouble(split2[0]));
        aMap.addMarker(new MarkerOptions().
                position(dingweiLatLng2).
                icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end)));
    }

    RouteSearch.OnRouteSearchListener listener = new RouteSearch.OnRouteSearchListener() {
        /**
         * 公交路径规划结果回调
         */
        @Override
        public void onBusRouteSearched(BusRouteResult result, int rCode) {
        }

        // 驾车路径规划结果回调
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
            aMap.clear();
            addMarkersd();
            if (rCode == 1000 && result != null && result.getPaths() != null) {
                result.getPaths().size();
            }
            List<DriveStep> steps = result.getPaths().get(0).getSteps();
            for (DriveStep step : steps) {
                step.getPolyline();
                List<TMC> tmcs = step.getTMCs();
                for (TMC tmc : tmcs) {
                    tmc.getStatus();
                    tmc.getPolyline();
                }
            }
        }

        /**
         * 步行路径规划结果回调
         */
        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        }

        /**
         * 骑行路径规划结果回调
         */
        @Override
        public void onRideRouteSearched(RideRouteResult result, int rCode) {
        }
    };

    /**
     * Animates the camera to fit two points with 100 px padding; does nothing before the map
     * exists and logs any failure, for example bounds that cannot be built.
     */
    public void zoomToSpan(double baidumLongitude, double baidumLatitude, double baidumd, double baidufd) {
        if (aMap == null) {
            return;
        }
        try {
            LatLngBounds bounds = getLatLngBounds(baidumLongitude, baidumLatitude, baidumd, baidufd);
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The first point is (baidumLatitude, baidumLongitude); the second takes baidufd as its
     * latitude and baidumd as its longitude.
     */
    protected LatLngBounds getLatLngBounds(double baidumLongitude, double baidumLatitude, double baidumd, double baidufd) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(baidumLatitude, baidumLongitude));
        b.include(new LatLng(baidufd, baidumd));
        return b.build();
    }

    /**
     * 根据定位点坐标获取地址信息
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }

    /**
     * 根据地址信息获取定位点坐标
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    /**
     * Grabs the current order by posting jiedan with the id and "1". On success it stops the
     * countdown, clears the saved offer, reports state 3 and shows a popup whose dismissal opens
     * CurrentOrderActivity.
     */
    void acceptOrder() {
        if (currentRealTimeOrder == null) {
            currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();
            return;
        }

        // The id is parsed as an int before the request, so a non-numeric id throws here; i is
        // used again for the Tencent binding below.
        int i = Integer.parseInt(currentRealTimeOrder.getId());
        EasyHttp.post(this).api(new jiedan("" + i, "1"))
                .request(new HttpCallback<HttpData<jiedan.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<jiedan.Bean> result) {
                        if (result.isSuccess()) {
                            // Stopping the timer keeps a later timeout from rejecting an order
                            // that was already grabbed.
                            if (cdTimer != null) {
                                cdTimer.cancel();
                            }
                            try{
                                Danzi.clearBeanFromSp(RealTimeOrderActivitybf.this, "danzi", "danziBean");
                                Danzi.setShuju("");
                            }catch (Exception e){

                            }

                            SoundPlayUtils.play(5);
                            driverLocationManager.sendStateNetWork(3);
                            View contentView = LayoutInflater.from(RealTimeOrderActivitybf.this).inflate(R.layout.dlg_grap_status, null, false);
                            ImageView tvRouteTitle = contentView.findViewById(R.id.mOk);
                            // The OK image only dismisses the popup; closing the screen is done in
                            // the dismiss listener, so every dismissal leads to
                            // CurrentOrderActivity.
                            tvRouteTitle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mCustomPopWindow.getPopupWindow().dismiss();

                                }
                            });
                            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(RealTimeOrderActivitybf.this)
                                    .setView(contentView)//显示的布局，还可以通过设置一个View
                                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                                    .size(-1, -2)//设置宽高
                                    .setBgDarkAlpha(0.7f) // 控制亮度
                                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            finish();
                                            CurrentOrderActivity.open();
                                        }
                                    })
                                    .create()
                                    .showAtLocation(mAll, Gravity.CENTER, 0, 0);
                            // With this option on, the state is cached as "3". Only a souLabel of
                            // "TX" binds the order and posts the location event, and any missing
                            // level in the reply returns early.
                            if (Config.useTencentChuxing) {
                                UserCache.getInstance().setCurrState("3");

                                //下单地点
                                if (result == null || result.getData() == null || result.getData().getData() == null || result.getData().getData().getSouLabel() == null || TextUtils.isEmpty(result.getData().getData().getSouLabel())) {
                                    //其他
                                    return;
                                }
                                if (result.getData().getData().getSouLabel().equals("TX")) {
                                    //腾讯
                                    UserCache.getInstance().bindTx(i, true);
                                    EventBus.getDefault().post(new TencentEvent("发送点", UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + "", UserCache.getInstance().getAddress(), UserCache.getInstance().getDangqianId() + "",
                                            "3", "", "", "", "", ""));
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Network errors and server 500 replies leave the offer open so the driver
                        // can try again; any other failure rejects the order with type 2 and
                        // closes the screen.
                        if (!e.getMessage().equals(getString(R.string.http_network_error)) && !e.getMessage().contains("code:500")) {
                            cancelOrder(2);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Clears the previous route and markers and then draws the markers again, so each result
        // replaces the last drawing.
        aMap.clear();
        addMarkersd();
        List<DrivePath> paths = null;
        // Draws only the first path with its node icons hidden; removeFromMap clears any earlier
        // overlay before addToMap, and zoomToSpan fits the camera to the route.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPaths() != null) {
            paths = result.getPaths();
            if (paths.size() > 0) {
                DrivePath drivePath = result.getPaths().get(0);
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this, aMap, drivePath, result
                        .getStartPos(), result.getTargetPos(), null);
                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
            }
        }
        // 路线查询失败时没有可遍历的路径
        if (result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            return;
        }
        List<DriveStep> steps = result.getPaths().get(0).getSteps();
        for (DriveStep step : steps) {
            step.getPolyline();
            List<TMC> tmcs = step.getTMCs();
            for (TMC tmc : tmcs) {
                tmc.getStatus();
                tmc.getPolyline();
            }
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
    }

    /**
     * 骑行路径规划结果回调
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }


    @Override
    protected void onPause() {
        super.onPause();
        // MapView needs the activity's pause and resume passed on to it.
        map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }


    /**
     * Puts the three strings under the keys oid, jl and money and starts this activity through
     * ActivityUtils.
     */
    public static void open(String oid, String juli, String yjia) {
        Bundle bundle = new Bundle();
        bundle.putString("oid", oid);
        bundle.putString("jl", juli);
        bundle.putString("money", yjia);
        ActivityUtils.startActivity(bundle, RealTimeOrderActivitybf.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title-bar handlers are set again on every start: the left image rejects with a toast
        // (type 0), and the right side rejects without one (type 1).
        setTitle("实时订单");
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(0);
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(1);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shishi;
    }

    @OnClick({R.id.btIngnore, R.id.btCrap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btIngnore:
                // Ignore logs the order id and rejects with type 0, while grab calls acceptOrder;
                // the log line reads currentRealTimeOrder directly, so an order must be set.
                Log.e("@@@@@", currentRealTimeOrder.getId() + "");
                cancelOrder(0);
                break;
            case R.id.btCrap:
                acceptOrder();
                break;
        }
    }

}
