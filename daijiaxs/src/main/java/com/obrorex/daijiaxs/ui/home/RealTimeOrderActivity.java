/*
 * Shows one incoming real-time order offer to a driver on a map screen with a countdown, and sends
 * the driver's accept or reject decision to the server. onCreate builds the countdown timer and
 * the AMap search objects. startCurrentOrder then loads the order held by DriverLocationManager,
 * fetches its details, requests a ride route from the driver to the pickup point and restarts the
 * timer. Each tick saves the order and its remaining time through Danzi, so a relaunch with the
 * "sy" extra restores that order with those seconds, and expiry rejects the order automatically. A
 * successful reject moves on to the manager's next order on this same screen, while acceptance, a
 * server refusal or an order-cancelled event clears the saved order. The driver's status goes out
 * through sendStateNetWork: 2 while an offer is shown, 3 after acceptance and 1 when the offer is
 * given up.
 */
package com.obrorex.daijiaxs.ui.home;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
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
import com.obrorex.daijiaxs.hao.lx.DrivingRouteOverlay2;
import com.obrorex.daijiaxs.hao.lx.RideRouteOverlay;
import com.obrorex.daijiaxs.hao.utils.Danzi;
import com.obrorex.daijiaxs.hao.utils.DateUtils;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.MapUtils;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils1;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.AlertDlg;
import com.obrorex.daijiaxs.hao.view.CenterPopupQ;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.white.progressview.CircleProgressView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is itself the geocode and route listener, so results of routeSearch arrive in the
 * onXxxRouteSearched methods declared below.
 */
public final class RealTimeOrderActivity extends BaseActivity implements
        GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.circleProgress)
    CircleProgressView circleProgress;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.mStart)
    TextView mStart;
    @BindView(R.id.mEnd)
    TextView mEnd;
    @BindView(R.id.btIngnore)
    RoundTextView btIngnore;
    @BindView(R.id.btCrap)
    RoundTextView btCrap;
    @BindView(R.id.tvCountDownTime)
    TextView tvCountDownTime;
    /**
     * Not bound through BindView but looked up in onCreate. As an AMap MapView it needs onCreate,
     * onResume, onPause and onDestroy forwarded to it, which the matching lifecycle methods of
     * this activity do.
     */
    MapView map;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutInfo)
    LinearLayout layoutInfo;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mKehuWeizhi)
    TextView mKehuWeizhi;
    @BindView(R.id.mLeixing)
    TextView mLeixing;
    /**
     * Taken from map in onCreate after map.onCreate has run; every overlay, marker and camera move
     * in this class draws on it.
     */
    AMap aMap;
    /**
     * Shared singleton that holds the pending offers (getCurrentRealTimerOrder, nextOrder,
     * removeOrderToList0) and receives the driver status codes sent from this screen.
     */
    DriverLocationManager driverLocationManager = DriverLocationManager.getInstance();
    private RouteSearch routeSearch;
    private int routeType = 2; // 1代表公交，2代表驾车，3代表步行
    private BusRouteResult busRouteResult;// 公交模式查询结果
    private DriveRouteResult driveRouteResult;// 驾车模式查询结果
    private WalkRouteResult walkRouteResult;// 步行模式查询结果
    private int busMode = 0;// 公交默认模式
    private int drivingMode = 0;// 驾车默认模式
    private int walkMode = 0;// 步行默认模式
    private GeocodeSearch geocoderSearch;
    /**
     * The offer on screen. Several entry points refill it from driverLocationManager when it is
     * null, cancelOrder replaces it with the next queued order, and a preset countdown in onCreate
     * replaces it with the bean saved by Danzi.
     */
    RealTimeOrderBean currentRealTimeOrder;
    @BindView(R.id.mJuwo)
    TextView mJuwo;
    @BindView(R.id.mAll)
    LinearLayout mAll;
    /**
     * Receives the "shuju" intent extra. The assignment in onCreate makes it null when the extra
     * is absent, and cancelOrder passes it to DriverLocationManager.start only when it is
     * non-empty.
     */
    String shuju = "";
    /**
     * Timer length in milliseconds. onCreate sets it from Dingshi.cancle1() or from a preset, and
     * cancelOrder compares it with Time.xiangdanTime to decide whether the next order needs a new
     * full-length timer.
     */
    long countdownMillis = Time.xiangdanTime;
    /**
     * Remaining seconds taken from the "sy" extra. The default of -1 means no earlier offer is
     * being resumed.
     */
    long presetSeconds = -1;
    @BindView(R.id.mType)
    ImageView mType;
    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.mLLeixing)
    LinearLayout mLLeixing;
    @BindView(R.id.mLjw)
    LinearLayout mLjw;
    @BindView(R.id.mLaiyuan)
    TextView mLaiyuan;
    CustomPopWindow mCustomPopWindow ;

    // 驾车路线回调（未注册到 routeSearch）
    RouteSearch.OnRouteSearchListener listener = new RouteSearch.OnRouteSearchListener() {
        // When this listener is invoked, it clears every overlay and adds the pickup and
        // destination markers before it checks the error code, so the markers appear even when
        // route planning failed.
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            aMap.clear();// 清理地图上的所有覆盖物
            addMarkersd();
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getPaths() != null) {
                    result.getPaths().size();
                }
            } else if (errorCode == 3003) {
                ToastUtils.show("算路起点、终点距离过长，无法规划路线");

            } else if (errorCode == 3001) {
                ToastUtils.show("规划点（包括起点、终点、途经点）附近搜不到路，无法规划路线");

            }
            for (DriveStep drivestep : result.getPaths().get(0).getSteps()) {
                drivestep.getPolyline();
                for (TMC tmc : drivestep.getTMCs()) {
                    tmc.getStatus();//道路状况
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shuju.suopingopen =true;
        no();
        setRefresh();
        // The AMap SDK requires these privacy consent calls before a MapView or a search object is
        // created. Here both the map and the service settings are marked as shown and agreed ahead
        // of map.onCreate and the RouteSearch and GeocodeSearch constructors.
        MapsInitializer.updatePrivacyShow(RealTimeOrderActivity.this, true, true);
        MapsInitializer.updatePrivacyAgree(RealTimeOrderActivity.this, true);
        map = findViewById(R.id.map);
        // Forwards the saved state to the MapView. aMap is read from it later, at the getMap call.
        map.onCreate(savedInstanceState);
        ServiceSettings.updatePrivacyShow(RealTimeOrderActivity.this, true, true);
        ServiceSettings.updatePrivacyAgree(RealTimeOrderActivity.this, true);
        // getIntExtra widens into the long field. With no "sy" extra the value stays -1 and the
        // resume branch below is skipped.
        presetSeconds = getIntent().getIntExtra("sy", -1);
        countdownMillis = Dingshi.cancle1();
        Dingshi.m = Time.xiangdanTime;

        // Read before the notification cleanup so that its id can be used there. It is replaced
        // further down when a preset countdown is restored.
        currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();

        //一开始也取消
        try {
            // 关闭通知
            EventBus.getDefault().post("canctz");
            // Cancels the notification whose id is this order's id parsed as an int. Any failure,
            // such as a non-numeric id, is swallowed by the surrounding catch, and the screen
            // still opens.
            if (currentRealTimeOrder != null) {
                NotificationManager manager = (NotificationManager) CoreApp.getCoreApp().getSystemService(NOTIFICATION_SERVICE);
                manager.cancel(Integer.parseInt(currentRealTimeOrder.getId()));
            }


        } catch (Exception e) {
        }
        //判断有没有预设倒计时
        if (presetSeconds != -1) {
            // Resuming an offer: the timer runs only for the seconds left, for example sy = 12
            // gives a 12000 ms timer. The order then comes from the bean that onTick saved, not
            // from the manager.
            countdownMillis = presetSeconds * 1000L;
            //现场恢复bean
            currentRealTimeOrder = (RealTimeOrderBean) Danzi.getBeanFromSp(RealTimeOrderActivity.this, "danzi", "danziBean");
        }
        // The timer is built here with countdownMillis, which may be a restored preset. Orders
        // shown after a rejection get a timer of the full offer time. It must exist before
        // startCurrentOrder runs, because that method starts it.
        cdTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 12900 ms gives 12.
                int seconds = (int) (millisUntilFinished / 1000);
                // 计算进度百分比
                int totalSeconds = (int) (Time.xiangdanTime / 1000);

                // Each tick stores the wall-clock time and the milliseconds left on the order
                // through Danzi under "danzi"/"danziBean". That saved bean is what onCreate
                // restores when a preset is given. Any exception while saving, including a null
                // order, is caught, so the progress ring still updates.
                try {
                    //记录
                    DanziBean currentRealTimeOrder1=currentRealTimeOrder;
                    currentRealTimeOrder1.setNowtime(System.currentTimeMillis());
                    currentRealTimeOrder1.setMytime(millisUntilFinished);
                    Danzi.saveBean2Sp(RealTimeOrderActivity.this, currentRealTimeOrder1, "danzi", "danziBean");


                } catch (Exception ex) {
                }


                // totalSeconds always comes from the full offer time, not from countdownMillis. If
                // the full time were 30 s, a resumed timer with 12 s left would start at (30 - 12)
                // * 100 / 30 = 60 percent, not 0.
                int progress = (totalSeconds - seconds) * 100 / totalSeconds;

                // 设置进度条进度
                circleProgress.setProgress(progress);
                tvCountDownTime.setText("" + seconds);
            }

            // On expiry the ring is filled, the manager's countDown flag is set and the order is
            // rejected with type 1 and reason "2". cancelOrder logs reason "2" as a countdown
            // rejection, and type 1 shows no success toast.
            @Override
            public void onFinish() {
                circleProgress.setProgress(100);
                tvCountDownTime.setText("" + 0);
                SoundPlayUtils.play(8);
                DriverLocationManager.getInstance().countDown = true;

                try {
                    Hao.updateContent("dan", 1, Hao.biaotiwz("响单倒计时结束开始自动拒绝"), true);
                } catch (Exception e) {
                }
                cancelOrder(1, "2");


            }
        };
        // The assignment inside the condition stores the extra into shuju even when it is null or
        // empty; only a non-empty value reaches Danzi.setShuju.
        if (!TextUtils.isEmpty(shuju = getIntent().getStringExtra("shuju"))) {
            Danzi.setShuju(shuju);
        }
        aMap = map.getMap();
        try {
            // These search objects are created only after the privacy calls above. Both register
            // this activity as their listener, so the ride and drive results come back to
            // onRideRouteSearched and onDriveRouteSearched.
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

        if (Shuju.xiangjvli) {
            mLjw.setVisibility(View.VISIBLE);
        } else {
            mLjw.setVisibility(View.GONE);
        }


        // startCurrentOrder needs cdTimer, aMap and routeSearch, all built above. It may call
        // finish when there is no order or no login. The EventBus registration after it still runs
        // in that case, and onDestroy undoes it.
        startCurrentOrder();
        EventBus.getDefault().register(this);

    }


   /**
    * Rejects the current order on the server. Type 0 is a manual reject and is the only type that
    * toasts on success. Type 2 keeps the screen open when the server refuses or the request fails.
    * why is sent to the server and also picks the log text: "1" logs a plain reject, any other
    * value a countdown reject. Within this class the callers pass (0, "1") for confirmed rejects,
    * (1, "2") on timer expiry and (1, "1") from the right title button.
    */
   private void cancelOrder(int type, String why) {
        if (currentRealTimeOrder == null) {
            currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();
        }

        EasyHttp.post(RealTimeOrderActivity.this)
                .api(new jvjve("" + currentRealTimeOrder.getId(), why))
                .request(new HttpCallback<HttpData<jvjve.Bean>>(RealTimeOrderActivity.this) {

                    @Override

                    public void onSucceed(HttpData<jvjve.Bean> data) {

                        // Posted first for any answer from the server, successful or not; onFail
                        // posts the same pair.
                        EventBus.getDefault().post("candispop");
                        EventBus.getDefault().post("opencandispop");
                        if (data.isSuccess()) {
                            if (type == 0) showShortToast("取消成功");
                            // Status 1 is sent before moving on. If a next order exists,
                            // startCurrentOrder then sends 2 again.
                            DriverLocationManager.getInstance().sendStateNetWork(1);
                            SoundPlayUtils.play(8);
                            // Hands the saved "shuju" value back to DriverLocationManager.start,
                            // but only after a successful reject and only when onCreate received
                            // one.
                            if (!TextUtils.isEmpty(shuju)) {
                                DriverLocationManager.getInstance().start(shuju, 0);
                            }
                            // Removes the bean saved by onTick, so a later launch with "sy" cannot
                            // resume this rejected offer.
                            try {
                                //清数据
                                Danzi.clearBeanFromSp(RealTimeOrderActivity.this, "danzi", "danziBean");
                                Danzi.setShuju("");
                            } catch (Exception ex) {
                            }

                            try {
                                Hao.updateContent("dan",
                                        1,
                                        Hao.biaotiwz(currentRealTimeOrder.getId()+(why.equals("1") ? "拒绝成功" : "倒计时拒绝成功")), true);
                            } catch (Exception e) {
                            }
                            // A CountDownTimer's length is fixed when it is built, so after a
                            // resumed, shorter timer the next order needs a new full-length one.
                            // The new timer forwards its ticks and its finish to the old
                            // instance's methods, which reuses the progress, saving and
                            // auto-reject code written in onCreate. The old instance is cancelled,
                            // so it never fires on its own.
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
                            // nextOrder may return null. In that case startCurrentOrder falls back
                            // to the manager's current order, and if it finds none it reports
                            // status 1 and closes the screen.
                            currentRealTimeOrder = DriverLocationManager.getInstance().nextOrder();
                            startCurrentOrder();

                        } else {

                            // The server refused the reject. The saved bean is always cleared, but
                            // status 1, the toast, the sound and finish are all skipped for type
                            // 2.
                            try {
                                Hao.updateContent("dan",
                                        1,
                                        Hao.biaotiwz(currentRealTimeOrder.getId() + "拒绝失败"+data.getMsg()), true);
                            } catch (Exception e) {
                            }
                            try {
                                //清数据
                                Danzi.clearBeanFromSp(RealTimeOrderActivity.this, "danzi", "danziBean");
                                Danzi.setShuju("");
                            } catch (Exception ex) {
                            }
                            if (type != 2) {
                                DriverLocationManager.getInstance().sendStateNetWork(1);
                                ToastUtils.show(data.getMsg());
                                SoundPlayUtils.play(8);
                                finish();
                            }
                        }


                    }

                    @Override
                    public void onFail(Exception e) {
                        EventBus.getDefault().post("candispop");
                        EventBus.getDefault().post("opencandispop");

                        try {
                            Hao.updateContent("dan",
                                    1,
                                    Hao.biaotiwz(currentRealTimeOrder.getId() + "拒绝Fail" + e.getMessage()), true);
                        } catch (Exception ex) {

                        }

                        // A network error or an HTTP 500 leaves both the saved bean and the screen
                        // in place. Any other failure is handled like a refused reject.
                        if (!e.getMessage().equals(getString(R.string.http_network_error)) && !e.getMessage().contains("code:500")) {

                            try {
                                //清数据
                                Danzi.clearBeanFromSp(RealTimeOrderActivity.this, "danzi", "danziBean");
                                Danzi.setShuju("");
                            } catch (Exception ex) {
                            }

                            if (type != 2) {
                                DriverLocationManager.getInstance().sendStateNetWork(1);
                                ToastUtils.show(e.getMessage());
                                SoundPlayUtils.play(8);
                                finish();
                            }
                        }


                    }
                });


    }

    /**
     * The back key never closes the screen directly. It asks for confirmation and, if a network is
     * available, rejects the order as a manual reject. Returning true consumes the key; other keys
     * return false without reaching super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentRealTimeOrder == null) {
                currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();
            }

            AlertDlg   dlg = new AlertDlg("您确认要拒单吗？", RealTimeOrderActivity.this);
            dlg.setOnYes(new AlertDlg.OnClickListener() {
                @Override
                public void click(DialogInterface dialog) {
                    // Without a network nothing is sent and the dialog simply closes, so the offer
                    // and its timer keep running.
                    if (!NetUtil.isNetworkAvailable(CoreApp.getCoreApp())) {
                        ToastUtils.show("当前无网络，请重试");
                    } else {
                        try {

                            Hao.updateContent("dan",
                                    1,
                                    Hao.biaotiwz("返回键拒单"), true);
                        } catch (Exception e) {

                        }
                        cancelOrder(0, "1");

                    }
                    dialog.dismiss();
                }
            });
            dlg.show();

            return true;
        }
        return false;
    }

    /**
     * Closes the screen when a RealTimeOrderEvent carries either of the two cancelled-status
     * texts. Any other status, or a null status, is ignored.
     */
    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent event) {
        if (DriverLocationManager.getInstance().getCurrentRealTimerOrder() != null) {
            String zhaungtai=event.zhaungtai;
            if (zhaungtai!=null){
                if (zhaungtai.equals("订单已取消")|| zhaungtai.equals("订单取消")){
                    try {
                        //清数据
                        Danzi.clearBeanFromSp(RealTimeOrderActivity.this, "danzi", "danziBean");
                        Danzi.setShuju("");
                    } catch (Exception e) {
                    }

                    DriverLocationManager.getInstance().sendStateNetWork(1);
                    finish();
                }
            }
        }
        // This block runs whether or not the manager still holds an order, so a cancel status
        // always clears the saved bean, reports status 1 and finishes.
        String zhaungtai = event.zhaungtai;
        if (zhaungtai != null) {
            if (zhaungtai.equals("订单已取消") || zhaungtai.equals("订单取消")) {

                try {
                    //清数据
                    Danzi.clearBeanFromSp(RealTimeOrderActivity.this, "danzi", "danziBean");
                    Danzi.setShuju("");
                } catch (Exception e) {
                }
                DriverLocationManager.getInstance().sendStateNetWork(1);
                finish();
            }
        }

    }


    /**
     * Built in onCreate and possibly replaced in cancelOrder. startCurrentOrder restarts it for
     * each order, and acceptOrder and onDestroy cancel it.
     */
    private CountDownTimer cdTimer;

    /**
     * Plans a route of the kind chosen by routeType. With routeType at 2 in this class, it sends a
     * driving query whose result comes back to onDriveRouteSearched. Bus and walk results would
     * reach callbacks that are empty.
     */
    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);

        if (routeType == 1) {// 公交路径规划
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, busMode,
                    "北京", 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else if (routeType == 2) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                    drivingMode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路

            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == 3) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, walkMode);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }
        System.out.println("========searchRouteResult()=========");
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    /**
     * Draws only the first returned path, with node icons hidden. After the overlay's own zoom,
     * the activity's zoomToSpan frames the driver's cached position and the route target, passing
     * longitude before latitude for each point.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                DrivePath drivePath = result.getPaths().get(0);
                DrivingRouteOverlay2 drivingRouteOverlay = new DrivingRouteOverlay2(
                        RealTimeOrderActivity.this, aMap, drivePath,
                        result.getStartPos(),
                        result.getTargetPos(), null);
                drivingRouteOverlay.setNodeIconVisibility(false);
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
                zoomToSpan(UserCache.getInstance().getLng(), UserCache.getInstance().getLat(), result.getTargetPos().getLongitude(), result.getTargetPos().getLatitude());
            }

        } else if (errorCode == 3003) {
            ToastUtils.show("算路起点、终点距离过长，无法规划路线");

        } else if (errorCode == 3001) {
            ToastUtils.show("规划点（包括起点、终点、途经点）附近搜不到路，无法规划路线");

        }
    }


    /**
     * Receives the ride query that startCurrentOrder starts and that onLocationChange retries. On
     * success it draws the first path and shows its length, so 2340 m gives "距我2.3km.". guihua
     * records the outcome so that onLocationChange knows whether to retry. A success code with no
     * paths leaves guihua unchanged.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                RidePath ridePath = result.getPaths().get(0);
                RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                        RealTimeOrderActivity.this, aMap, ridePath,
                        result.getStartPos(),
                        result.getTargetPos());
                rideRouteOverlay.setNodeIconVisibility(false);
                rideRouteOverlay.removeFromMap();
                rideRouteOverlay.addToMap();
                rideRouteOverlay.zoomToSpan();
                mJuwo.setText("距我" + String.format("%.1f", ridePath.getDistance() / 1000f) + "km.");
                guihua = true;
            }
        } else {
            // Any non-success code clears guihua. Only codes 3003 and 3001 also show a toast.
            guihua = false;
            if (errorCode == 3003) {
                ToastUtils.show("算路起点、终点距离过长，无法规划路线");
            } else if (errorCode == 3001) {
                ToastUtils.show("规划点（包括起点、终点、途经点）附近搜不到路，无法规划路线");
            }
        }
        if (currentRealTimeOrder == null) {
            currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    /**
     * Both pull-to-refresh and load-more are disabled here. The listeners only end a refresh or
     * load after 1000 ms if one is ever started.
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
     * Shows the current order and starts its offer. Callers must have built cdTimer, aMap and
     * routeSearch first, as onCreate does. With no order, or with no login, the screen closes.
     * Otherwise it reports status 2, requests the order detail, fills the text fields, restarts
     * the timer, requests a ride route from the driver to the pickup point and finally calls
     * removeOrderToList0 on the manager.
     */
    void startCurrentOrder() {
        if (currentRealTimeOrder == null) {
            currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();
        }
        if (currentRealTimeOrder == null) {
            //关闭通知
            try {
                // Failures in this notification cleanup, including an order that is still missing,
                // are caught, so status 1 is still reported and the screen closes.
                EventBus.getDefault().post("canctz");
                if (currentRealTimeOrder != null) {
                    NotificationManager notificationManager = (NotificationManager) CoreApp.getCoreApp().getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(Integer.parseInt(currentRealTimeOrder.getId()));

                } else {
                    currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();
                    NotificationManager notificationManager = (NotificationManager) CoreApp.getCoreApp().getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(Integer.parseInt(currentRealTimeOrder.getId()));

                }

            } catch (Exception ex) {

            }

            DriverLocationManager.getInstance().sendStateNetWork(1);
            finish();
            return;
        }

        //关闭通知
        try {
            EventBus.getDefault().post("canctz");

            NotificationManager notificationManager = (NotificationManager) CoreApp.getCoreApp().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(Integer.parseInt(currentRealTimeOrder.getId()));


        } catch (Exception ex) {
        }
        if (!UserCache.getInstance().isLogin()) {
            ToastUtils.show("请重新登录");
            finish();
            return;
        }

        // Sent before the detail request, so the status changes even if the detail call fails.
        DriverLocationManager.getInstance().sendStateNetWork(2);
        // Sends the order id with the driver's cached latitude and longitude. Only the source
        // label, the customer icon and the business type come from this response. A failed or
        // unsuccessful response leaves those views as they are.
        EasyHttp.post(RealTimeOrderActivity.this)
                .api(new orderdetail("" + currentRealTimeOrder.getId(), UserCache.getInstance().getLat(), UserCache.getInstance().getLng()))
                .request(new HttpCallback<HttpData<orderdetail.Bean>>(RealTimeOrderActivity.this) {

                    @Override

                    public void onSucceed(HttpData<orderdetail.Bean> data) {
                        if (data.isSuccess()) {
                            orderdetail.Bean bean = data.getData();
                            String typeName = "";

                            // 判断 from 字段的值
                            if (!TextUtils.isEmpty(bean.getData().getFrom()) && !bean.getData().getFrom().equals("null")) {
                                // Maps the numeric source code to a label, for example "3" gives
                                // 电话. An unknown code, an empty value or the text "null" falls
                                // through to 其他, which is handled next.
                                String from = bean.getData().getFrom();
                                switch (from) {
                                    case "1":
                                        typeName = "公众号";
                                        break;
                                    case "2":
                                        typeName = "小程序";
                                        break;
                                    case "3":
                                        typeName = "电话";
                                        break;
                                    case "4":
                                        typeName = "报单";
                                        break;
                                    case "5":
                                        typeName = "代叫";
                                        break;
                                    case "6":
                                        typeName = "追单";
                                        break;
                                    case "7":
                                        typeName = "转单";
                                        break;
                                    default:
                                        typeName = "其他";
                                        break;
                                }
                            } else {
                                // 如果 from 字段为空，则默认为“其他”
                                typeName = "其他";
                            }

                            // 如果是“其他”类型，进一步检查 "froms" 字段
                            if (!TextUtils.isEmpty(typeName) && typeName.equals("其他")) {
                                // 其他 is replaced by the froms value. A null froms becomes the text
                                // "null" through the concatenation and is then blanked, so the
                                // label shows "订单来源：" with nothing after it.
                                typeName = bean.getData().getFroms() + "";
                            }

                            // 最终的 typeName 为空或者为 "null" 时不显示
                            if (TextUtils.isEmpty(typeName) || typeName.equals("null")) {
                                typeName = "";
                            }

                            // 更新 UI 显示
                            if (mLaiyuan != null) {
                                mLaiyuan.setText("订单来源：" + typeName);
                            }
                            if (mType != null) {
                                // xia values 0 and 1 show R.mipmap.xinkehu; any other value shows
                                // R.mipmap.laokeh.
                                if (bean.getUser().getXia() == 1 || bean.getUser().getXia() == 0) {
                                    mType.setImageResource(R.mipmap.xinkehu);
                                } else {
                                    mType.setImageResource(R.mipmap.laokeh);
                                }
                                mType.setVisibility(View.VISIBLE);
                            }

                            if (mLeixing != null) {
                                // The business-type row is hidden only when shoufei is null; an
                                // empty string still shows the row with no value.
                                if (bean.getData()==null ||  bean.getData().getShoufei() == null ) {
                                    mLLeixing.setVisibility(View.GONE);
                                } else {
                                    mLeixing.setText("业务类型：" + bean.getData().getShoufei());
                                    mLLeixing.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                });

        //关闭通知
        try {
            NotificationManager notificationManager = (NotificationManager) CoreApp.getCoreApp().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(Integer.parseInt(currentRealTimeOrder.getId()));

        } catch (Exception ex) {

        }


        // qijing holds "longitude,latitude": index 1 is the latitude and index 0 the longitude,
        // the same order used for the route points and markers below. The camera jumps to the
        // pickup point at zoom 10 without animation.
        String str[] = currentRealTimeOrder.getQijing().split(",");
        LatLng latLng = new LatLng(Double.parseDouble(str[1]), Double.parseDouble(str[0]));

        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng, 10, 0, 0)));
        // A chufa_time of "0" means the customer wants to leave now. Any other value is read as
        // seconds and multiplied by 1000 before formatting, and a value that does not parse as a
        // long is shown unchanged.
        if (currentRealTimeOrder.getChufa_time().equals("0")) {
            mTime.setText("立即出发");
        } else {
            try {
                mTime.setText(DateUtils.formatMillToStr(Long.parseLong(currentRealTimeOrder.getChufa_time()) * 1000L, "yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                mTime.setText("" + currentRealTimeOrder.getChufa_time());
            }

        }
        mKehuWeizhi.setText("客户位置：" + StringUtils.nonNullStr(currentRealTimeOrder.getStart(), "待定"));
        mStart.setText(StringUtils.nonNullStr(currentRealTimeOrder.getStart(), "待定"));
        mEnd.setText(StringUtils.nonNullStr(currentRealTimeOrder.getEnd(), "待定"));
        tvPrice.setText(currentRealTimeOrder.getYijia() + "元");
        // Sound 4 plays with each offer. acceptOrder checks whether sound 4 is the current one
        // before it plays sound 8.
        SoundPlayUtils.play(4);
        // Restarts the countdown from the current timer's full duration for every order shown.
        cdTimer.cancel();
        cdTimer.start();
        // The ride query runs from the driver's cached position to the pickup point, so the
        // distance shown is how far the driver is from the customer. Both points are kept in
        // fields, with startLatLonPoint1 holding the pickup and endLatLonPoint1 the driver, so
        // onLocationChange can repeat the same query. Exceptions thrown by the search call are
        // swallowed.
        if (currentRealTimeOrder.getQijing() != null) {
            String[] st1 = currentRealTimeOrder.getQijing().split(",");
            LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(st1[1]), Double.parseDouble(st1[0]));
            startLatLonPoint1 =  new LatLonPoint(Double.parseDouble(st1[1]), Double.parseDouble(st1[0]));
            LatLonPoint endPoint = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
            endLatLonPoint1 = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
            try {
                searchRouteResult1(endPoint, startPoint);
            } catch (Exception e) {

            }

        }
        DriverLocationManager.getInstance().removeOrderToList0();
    }
    /**
     * Sends a driving query in mode 0 whatever drivingMode holds; the result arrives in
     * onDriveRouteSearched.
     */
    public void searchRouteResult2(LatLonPoint startPoint, LatLonPoint endPoint) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                    0, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路

            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }
    /**
     * Starts true, so location updates trigger no retry until a ride plan has failed and
     * onRideRouteSearched has set this to false.
     */
    boolean guihua = true;
    /**
     * Sends a ride query with RaiMode. The callback is onRideRouteSearched, which sets guihua.
     */
    public void searchRouteResult1(LatLonPoint startPoint, LatLonPoint endPoint) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);

            RouteSearch.RideRouteQuery query1 = new RouteSearch.RideRouteQuery(fromAndTo, RaiMode);
            routeSearch.calculateRideRouteAsyn(query1);//异步路径规划骑行模式查询
    }

    private int RaiMode = 0;

    /**
     * On a location update, re-plans the ride route only while the last plan failed. The retry
     * reuses the driver point saved when the order was shown, not the new location. The catch
     * below runs only when the search call throws.
     */
    @Subscribe
    public void onLocationChange(LocationEvent event) {

        if (startLatLonPoint1 == null) {
            return;
        }

        if (endLatLonPoint1 == null) {
            return;
        }
        try {

            if (!guihua) {
                searchRouteResult1(endLatLonPoint1, startLatLonPoint1);

            }

        } catch (Exception e) {
            // This fallback measures a straight line from the event's location to the pickup
            // point, so 1500 m shows "距我1.5km". Any parse or null error is swallowed and the old
            // text stays.
            if (event.location != null) {
                try {
                    String[] st2 = currentRealTimeOrder.getQijing().split(",");
                    LatLng latLng = new LatLng(Double.parseDouble(st2[1]), Double.parseDouble(st2[0]));
                    double dis = MapUtils.calculateLineDistance(new LatLng(event.location.getLatitude(), event.location.getLongitude()), latLng);
                    dis /= 1000d;

                    mJuwo.setText("距我" + String.format("%.1f", dis) + "km");
                } catch (Exception ex) {

                }
            }
        }
    }

    LatLonPoint startLatLonPoint1, endLatLonPoint1;

    /**
     * Cancels the timer so that neither onTick nor an auto-reject runs after the screen is gone,
     * then releases the map and unsubscribes from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cdTimer != null)
            cdTimer.cancel();
        map.onDestroy();
        EventBus.getDefault().unregister(RealTimeOrderActivity.this);
    }

    /**
     * Places a start marker at qijing and an end marker at zhongjing, both parsed as
     * "longitude,latitude". It is called only from the listener field, right after that listener
     * clears the map.
     */
    private void addMarkersd() {
        String str[] = currentRealTimeOrder.getQijing().split(",");
        LatLng latLng = new LatLng(Double.parseDouble(str[1]), Double.parseDouble(str[0]));

        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_start)));


        String st2[] = currentRealTimeOrder.getZhongjing().split(",");
        LatLng to = new LatLng(Double.parseDouble(st2[1]), Double.parseDouble(st2[0]));
        aMap.addMarker(new MarkerOptions().position(to).icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end)));

    }

    /**
     * Animates the camera to fit both points with 100 px of padding. Arguments come longitude
     * first, and getLatLngBounds turns each pair into LatLng(latitude, longitude). Any Throwable
     * from building or applying the bounds is printed and ignored, and the camera stays where it
     * was.
     */
    public void zoomToSpan(double lng1, double lat1, double lng2, double lat2) {
        if (aMap == null) return;
        try {
            LatLngBounds bounds = getLatLngBounds(lng1, lat1, lng2, lat2);
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    protected LatLngBounds getLatLngBounds(double lng1, double lat1, double lng2, double lat2) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(lat1, lng1));
        b.include(new LatLng(lat2, lng2));
        return b.build();
    }


    /**
     * Accepts the current order. The id must parse as an int; otherwise the screen closes with a
     * toast and nothing is sent, and an id of "-1" is treated the same way. The response code then
     * decides whether the screen stays, closes or moves to the next step.
     */
    void acceptOrder() {
        if (currentRealTimeOrder == null) {
            currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();
        }

        int orderId = -1;
        try {

            orderId = Integer.parseInt(currentRealTimeOrder.getId());
        } catch (Exception e) {

        }
        if (orderId == -1) {
            finish();
            ToastUtils.show("未获取到订单数据");
            return;
        }
        int finalOrderId = orderId;
        EasyHttp.post(RealTimeOrderActivity.this)
                .api(new jiedan("" + orderId, "1"))
                .request(new HttpCallback<HttpData<jiedan.Bean>>(RealTimeOrderActivity.this) {

                    @Override

                    public void onSucceed(HttpData<jiedan.Bean> data) {

                        EventBus.getDefault().post("candispop");
                        EventBus.getDefault().post("opencandispop");

                        // On success the timer stops, the saved bean is cleared, status 3 is sent
                        // and a popup is shown that touch and the back key cannot dismiss. Only
                        // the popup's commit with type 0 opens CurrentOrderActivity and closes
                        // this screen.
                        if (data.isSuccess()) {
                            // Sound 8 plays only when sound 4, the offer sound, is current in
                            // either sound player.
                            if (SoundPlayUtils.getCurrMusicId() == 4 || SoundPlayUtils1.getCurrMusicId() == 4)
                                SoundPlayUtils.play(8);
                            if (cdTimer != null)
                                cdTimer.cancel();

                            try {
                                //清数据
                                Danzi.clearBeanFromSp(RealTimeOrderActivity.this, "danzi", "danziBean");
                                Danzi.setShuju("");
                            } catch (Exception e) {
                            }
                            try {
                                Hao.updateContent("dan",
                                        1,
                                        Hao.biaotiwz(finalOrderId + "接单OK"), true);
                            } catch (Exception e) {
                            }
                            SoundPlayUtils.play(5);
                            DriverLocationManager.getInstance().sendStateNetWork(3);
                            CenterPopupQ q = new CenterPopupQ(RealTimeOrderActivity.this);
                            q.setOnCommit(new CenterPopupQ.OnCommit() {
                                @Override
                                public void onCommit(int type) {
                                    if (type == 0) {
                                        CurrentOrderActivity.open();
                                        finish();
                                    }

                                }

                            });
                            new XPopup.Builder(RealTimeOrderActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)

                                    .moveUpToKeyboard(false)   // 是否移动到软键盘上面，默认为true
                                    .asCustom(q)
                                    .show();


                            // With Config.useTencentChuxing on, the current state is set to "3" in
                            // every case. The order is bound and a TencentEvent is posted only
                            // when the response's souLabel is "TX".
                            if (Config.useTencentChuxing) {
                                UserCache.getInstance().setCurrState("3");
                                //记录
                                if (data != null &&
                                        data.getData() != null &&
                                        data.getData().getData() != null &&
                                        data.getData().getData().getSouLabel() != null &&
                                        !TextUtils.isEmpty(data.getData().getData().getSouLabel()) &&
                                        data.getData().getData().getSouLabel().equals("TX")) {
                                    UserCache.getInstance().setCurrState("3");
                                    UserCache.getInstance().bindTx(finalOrderId, true);
                                    EventBus.getDefault().post(new TencentEvent("发送点", "" + UserCache.getInstance().getLat(), "" + UserCache.getInstance().getLng(),
                                            UserCache.getInstance().getAddress(), "" + UserCache.getInstance().getDangqianId(), "3", "", "", "", "", ""));
                                }
                            }
                        } else if (data.getCode() == 205) {
                            // A code-205 message that contains 禁止接单 only shows a toast. The
                            // screen, the saved bean and the timer all stay, so the offer still
                            // auto-rejects on expiry. Other code-205 messages clear the bean,
                            // report status 1, play sound 7 and close the screen.
                            if (data.getMsg() != null && data.getMsg().contains("禁止接单")) {
                                ToastUtils.show("" + data.getMsg());
                            } else {
                                if (SoundPlayUtils.getCurrMusicId() == 4 || SoundPlayUtils1.getCurrMusicId() == 4)
                                    SoundPlayUtils.play(8);
                                ToastUtils.show("" + data.getMsg());
                                try {
                                    //清数据
                                    Danzi.clearBeanFromSp(RealTimeOrderActivity.this, "danzi", "danziBean");
                                    Danzi.setShuju("");
                                } catch (Exception e) {
                                }
                                DriverLocationManager.getInstance().sendStateNetWork(1);
                                SoundPlayUtils.play(7);
                                try {
                                    Hao.updateContent("dan",
                                            1,
                                            Hao.biaotiwz(finalOrderId + "接单失败" + data.getMsg()), true);
                                } catch (Exception e) {
                                }
                                finish();
                            }
                        } else if (data.getCode() == 204 && data.getMsg() != null && data.getMsg().equals("该订单被别人抢走了")) {
                                // Reached only for code 204 with exactly this message. It closes
                                // the screen like the 205 case but plays sound 8; any other 204
                                // falls through to the last branch.
                                if (SoundPlayUtils.getCurrMusicId() == 4 || SoundPlayUtils1.getCurrMusicId() == 4)
                                    SoundPlayUtils.play(8);
                                ToastUtils.show("" + data.getMsg());
                                try {
                                    //清数据
                                    Danzi.clearBeanFromSp(RealTimeOrderActivity.this, "danzi", "danziBean");
                                    Danzi.setShuju("");
                                } catch (Exception e) {
                                }
                                DriverLocationManager.getInstance().sendStateNetWork(1);
                                SoundPlayUtils.play(8);
                                try {
                                    Hao.updateContent("dan",
                                            1,
                                            Hao.biaotiwz(finalOrderId + "接单失败" + data.getMsg()), true);
                                } catch (Exception e) {
                                }
                                finish();
                        } else {
                            // Any other code just shows a toast and logs. The offer stays on
                            // screen with its timer running.
                            ToastUtils.show(data.getMsg());
                            try {
                                Hao.updateContent("dan",
                                        1,
                                        Hao.biaotiwz(finalOrderId + "接单失败-" + data.getMsg()), true);
                            } catch (Exception e) {
                            }
                        }
                    }

                    // Failures never close the screen or stop the timer. super.onFail runs for
                    // every failure, but the popup events are posted only for errors other than a
                    // network error or an HTTP 500.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        try {
                            Hao.updateContent("dan",
                                    1,
                                    Hao.biaotiwz(finalOrderId + "接单失败" + e.getMessage()), true);
                        } catch (Exception ee) {

                        }
                        if (!e.getMessage().equals(getString(R.string.http_network_error)) && !e.getMessage().contains("code:500")) {
                            EventBus.getDefault().post("candispop");
                            EventBus.getDefault().post("opencandispop");
                        }


                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    /**
     * Starts this activity with oid, jl and money extras. onCreate takes the order from
     * DriverLocationManager and reads only the "sy" and "shuju" extras.
     */
    public static void open(String oid, String jl, String money) {
        Bundle bundle = new Bundle();
        bundle.putString("oid", oid);
        bundle.putString("jl", jl);
        bundle.putString("money", money);
        ActivityUtils.startActivity(bundle, RealTimeOrderActivity.class);
    }

    /**
     * btIngnore asks for confirmation and then rejects as a manual reject; btCrap accepts at once
     * with no dialog. Without a network, both only show a toast.
     */
    @OnClick({R.id.btIngnore, R.id.btCrap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btIngnore:
                if (currentRealTimeOrder == null) {
                    currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();
                }
                AlertDlg   dlg = new AlertDlg("您确认要拒单吗？", RealTimeOrderActivity.this);
                dlg.setOnYes(new AlertDlg.OnClickListener() {
                    @Override
                    public void click(DialogInterface dialog) {
                        if (!NetUtil.isNetworkAvailable(CoreApp.getCoreApp())) {
                            ToastUtils.show("当前无网络，请重试");
                        } else {
                            try {

                                Hao.updateContent("dan",
                                        1,
                                        Hao.biaotiwz("点击拒单"), true);
                            } catch (Exception e) {

                            }
                            cancelOrder(0, "1");

                        }
                        dialog.dismiss();
                    }
                });
                dlg.show();

                break;
            case R.id.btCrap:
                if (!NetUtil.isNetworkAvailable(CoreApp.getCoreApp())) {
                    ToastUtils.show("当前无网络，请重试");
                } else {
                    try {
                        Hao.updateContent("dan",
                                1,
                                Hao.biaotiwz("点击接单"), true);
                    } catch (Exception e) {

                    }
                    acceptOrder();
                }

                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shishi;
    }

    /**
     * Runs on every start, so the title and both title-bar listeners are set again each time the
     * screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("实时订单");
        setRight("");
        // The left icon asks before rejecting, but unlike the back key and btIngnore it does not
        // check the network first.
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentRealTimeOrder == null) {
                    currentRealTimeOrder = driverLocationManager.getCurrentRealTimerOrder();
                }
                AlertDlg   dlg = new AlertDlg("您确认要拒单吗？", RealTimeOrderActivity.this);
                dlg.setOnYes(new AlertDlg.OnClickListener() {
                    @Override
                    public void click(DialogInterface dialog) {
                        try {
                            Hao.updateContent("dan",
                                    1,
                                    Hao.biaotiwz("返回拒单"), true);
                        } catch (Exception e) {

                        }
                        cancelOrder(0, "1");
                        dialog.dismiss();
                    }
                });
                dlg.show();
            }
        });
        // The right title action rejects at once with type 1, so there is no confirmation and no
        // success toast.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancelOrder(1, "1");
            }
        });
    }


}
