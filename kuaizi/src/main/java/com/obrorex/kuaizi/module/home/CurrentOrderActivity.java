/*
 * Runs the driver's screen for the order in progress. It loads that order from the launching
 * intent or from the server, shows wait time, drive time, distance and a live fare, and moves the
 * order from accepted to in service to finished through server calls. The wait and drive timers
 * live in the CurrentOrderManger and CurrentOrderManger1 singletons, and UserCache persists them
 * per order; the static LocationService.fuwu flag records whether service has started. EventBus
 * subscriptions bring timer ticks, fence mileage, cancellations and time-anomaly notices.
 * Finishing runs getFuwuTime(2), then finishServiceNet, then finishService, which posts the final
 * mileage and opens the payment screen. A GPS satellite listener drives a signal badge, and an
 * AMap location client toggles a no-network snackbar.
 */
package com.obrorex.kuaizi.module.home;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.track.query.entity.Point;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.obrorex.kuaizi.CoreApp;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.event.FenceStatus;
import com.obrorex.kuaizi.event.RealTimeOrderEvent;
import com.obrorex.kuaizi.event.SSEvent;
import com.obrorex.kuaizi.event.WeilanEvent;
import com.obrorex.kuaizi.event.YichangEvent;
import com.obrorex.kuaizi.manager.CurrentOrderManger;
import com.obrorex.kuaizi.manager.CurrentOrderManger1;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.module.order.OrderDetailActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.net.NormalObserve;
import com.obrorex.kuaizi.phone.PhoneService;
import com.obrorex.kuaizi.phone.UpService;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.DynamicMoneyResult;
import com.obrorex.kuaizi.response.FinishServiceResult;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.service.LocationService;
import com.obrorex.kuaizi.utils.AppUtils;
import com.obrorex.kuaizi.utils.Hao;
import com.obrorex.kuaizi.utils.NetUtil;
import com.obrorex.kuaizi.utils.SPHelper;
import com.obrorex.kuaizi.utils.SoundPlayUtils;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.utils.TrackManager;
import com.obrorex.kuaizi.view.AlertDlg;
import com.obrorex.kuaizi.view.ViewUtil;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.snackbar.Snackbar;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements INaviInfoCallback so that onViewClicked can pass the activity itself as the callback
 * of the AMap route page it opens for both navigation buttons.
 */
public class CurrentOrderActivity extends ToolbarActivity implements INaviInfoCallback {
    @BindView(R.id.btChangeState)
    RoundTextView btChangeState;
    @BindView(R.id.btFinish)
    RoundTextView btFinish;


    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;

    @BindView(R.id.tvXingshi)
    TextView tvXingshi;

    @BindView(R.id.tvZuname)
    TextView tvZuname;

    @BindView(R.id.tvWait)
    TextView tvWait;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.btLeave)
    LinearLayout btLeave;
    /**
     * Bound to the btRefuse view, which onViewClicked handles as the driving-route button from the
     * pickup point to the destination.
     */
    @BindView(R.id.btRefuse)
    LinearLayout btNav;
    /**
     * Shown together with groupDetailLayout only when the order's order_group is non-zero;
     * initData hides both for a value of 0.
     */
    @BindView(R.id.zu)
    LinearLayout groupLayout;
    @BindView(R.id.zutu)
    RelativeLayout groupDetailLayout;
    @BindView(R.id.btToDetail)
    CardView btToDetail;
    /**
     * Gates the transfer item of the popup menu. waitServiceState sets it true before service
     * starts. serviceState and a successful startService set it false. A failed startService
     * request sets it back to true.
     */
    boolean canzhuandan = true;
    /**
     * Mileage string sent as zonglicheng with every live-fare request in getRealTimeMoney; it
     * holds "0.0" until something updates it.
     */
    String distance = "0.0";
    OrderInfoResult orderInfo;
    Snackbar noNetworkSnackbar;
    /**
     * Out-of-fence mileage in kilometres. initView restores it from the cache rounded down to two
     * decimals, onFenceStatusChange and getFuwuTime(2) update it, and finishService sends it as
     * wailicheng.
     */
    private double outKm;
    /**
     * Fallback for wailicheng in finishService, used only when outKm is zero and this value is
     * not.
     */
    private double tempKm;
    @BindView(R.id.mShuoming)
    TextView mShuoming;
    @BindView(R.id.call)
    ImageView call;
    @BindView(R.id.tvClose)
    RoundTextView tvClose;
    @BindView(R.id.dibu)
    LinearLayout dibu;
    /**
     * Created in initLocationOption, started right after in initView, and stopped through
     * stopLocation in onDestroy.
     */
    AMapLocationClient mLocationClient;
    private LocationManager locationManager;
    @BindView(R.id.iv_symbol)
    ImageView ivSymbol;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.rView)
    FrameLayout rView;
    /**
     * Service start in epoch milliseconds, boxed so that null can mean unknown. initData sets it
     * from the server's service time, and a successful startService request sets it from the clock
     * when it is still unset. TrackManager and UpService both measure the trip from this value.
     */
    Long startTime;

    int tickCount = 0;
    /**
     * Stays true until the first anomaly dialog is shown, or until one is found already showing.
     * YichangEvent captures the start and end texts only while it is true, so the texts freeze
     * once a dialog has appeared.
     */
    boolean anomalyDialogPending = true;  // 是否还可以弹出异常提示
    String anomalyStartText = "";
    String anomalyEndText = "";
    /**
     * Kept so that showTextToast can cancel the previous toast before showing the next one, which
     * stops rapid messages from queueing.
     */
    private Toast mToast = null;


    /**
     * 获取当前Activity 的 rootView(根视图,内容视图的父视图)
     *
     * @param activity 当前Activity
     * @return 当前Activity 的 rootView
     */
    private static View getRootView(Activity activity) {
        // The content frame holds the inflated layout as its first child. getChildAt returns null
        // when the frame has no children.
        return ((ViewGroup) activity.findViewById(android.R.id.content) ).getChildAt(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_current_order;
    }

    /**
     * Sum of the SNR values of the satellites iterated on the latest status event; it is reset to
     * 0 each time. The weak/strong badge is chosen from the satellite count, not from this sum.
     */
    float signalCont = 0;


    /**
     * Registered in initView and onResume, and removed in onPause and onDestroy, so the badge
     * updates only while the screen is in the foreground.
     */
    GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            switch (event) {
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    // getGpsStatus needs fine-location permission. Without it the event is dropped
                    // and the badge keeps its last state.
                    if (ActivityCompat.checkSelfPermission(CurrentOrderActivity.this,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    GpsStatus status = locationManager.getGpsStatus(null);
                    int count = 0;
                    //获取最大卫星数
                    int maxCount = status.getMaxSatellites();

                    Iterator<GpsSatellite> iterator = status.getSatellites().iterator();
                    signalCont = 0;
                    // Counts every satellite the receiver reports, whether or not it is used in
                    // the fix, and stops once the count passes getMaxSatellites.
                    while (iterator.hasNext() && count <= maxCount) {
                        //获取到的卫星数量，不论连接是否成功
                        count++;
                        float snr = iterator.next().getSnr();
                        signalCont = signalCont + snr;
                    }
                    // The badge is based on how many satellites are visible. For example, 7
                    // satellites give the red weak badge and 8 give the blue strong one, whatever
                    // their SNR.
                    if (count  <= 7) {
                        tvSymbol.setText("GPS信号弱");
                        tvSymbol.setTextColor(Color.parseColor("#FF0000"));
                        ivSymbol.setImageResource(R.mipmap.ic_weak);

                    } else {
                        tvSymbol.setText("GPS信号强");
                        tvSymbol.setTextColor(Color.parseColor("#1296DC"));
                        ivSymbol.setImageResource(R.mipmap.ic_strong);
                    }

                    break;
            }
        }
    };

    private boolean inFence;

    /**
     * Every callback of this navigation listener is empty except the one taking an
     * AMapCalcRouteResult, which starts navigation as soon as a route has been computed.
     */
    AMapNaviListener aMapNaviListener = new AMapNaviListener() {


        @Override
        public void onInitNaviFailure() {
        }

        @Override
        public void onInitNaviSuccess() {

        }

        @Override
        public void onStartNavi(int type) {
        }

        @Override
        public void onTrafficStatusUpdate() {

        }

        @Override
        public void onLocationChange(AMapNaviLocation location) {

        }

        @Override
        public void onGetNavigationText(int type, String text) {

        }

        @Override
        public void onGetNavigationText(String text) {

        }

        @Override
        public void onEndEmulatorNavi() {
        }

        @Override
        public void onArriveDestination() {

        }

        @Override
        public void onCalculateRouteFailure(int errorInfo) {
        }

        @Override
        public void onReCalculateRouteForYaw() {

        }

        @Override
        public void onReCalculateRouteForTrafficJam() {

        }

        @Override
        public void onArrivedWayPoint(int wayID) {

        }

        @Override
        public void onGpsOpenStatus(boolean enabled) {

        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviinfo) {
        }

        @Override
        public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

        }

        @Override
        public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

        }

        @Override
        public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

        }

        @Override
        public void showCross(AMapNaviCross aMapNaviCross) {

        }

        @Override
        public void hideCross() {

        }

        @Override
        public void showModeCross(AMapModelCross aMapModelCross) {

        }

        @Override
        public void hideModeCross() {

        }

        @Override
        public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

        }

        @Override
        public void showLaneInfo(AMapLaneInfo laneInfo) {

        }

        @Override
        public void hideLaneInfo() {

        }

        @Override
        public void onCalculateRouteSuccess(int[] ints) {

        }

        @Override
        public void notifyParallelRoad(int i) {

        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

        }

        @Override
        public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

        }

        @Override
        public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

        }

        @Override
        public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

        }

        @Override
        public void onGpsSignalWeak(boolean b) {

        }

        @Override
        public void onPlayRing(int i) {

        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            // Starts guidance on the shared AMapNavi instance, using navigation type 1, for the
            // route the SDK just calculated.
            AMapNavi.getInstance(CurrentOrderActivity.this).startNavi(1);
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        }
    };
    /**
     * Decides whether finished recordings are uploaded. onActivityResult sets it false before
     * stopping the recorder on a transfer or cancel, so the last file is not sent.
     */
    boolean shangchuan = true;
    int size = 0;
    long currentMillis = System.currentTimeMillis();
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shown with an indefinite duration. MyLocationListener1 shows or hides it on each
        // location fix, depending on whether a network is available.
        noNetworkSnackbar = Snackbar.make(getWindow().getDecorView(), "当前无网络连接，请检查网络设置", Snackbar.LENGTH_INDEFINITE)
                .setAction("Action", null);
        noNetworkSnackbar.setTextColor(Color.WHITE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SpannableString str = new SpannableString("开始行程后，请不要关闭当前界面，以便正确记录行程轨迹！");
        // Characters 7 to 14 of the notice are the phrase telling the driver not to close this
        // screen. The bold and size spans both end at the exclusive index 15, just before the
        // second comma.
        str.setSpan(new StyleSpan(Typeface.BOLD), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //加粗
        // ViewUtil.dip2px turns 16 dp into pixels, because AbsoluteSizeSpan built with a single
        // argument takes pixels.
        str.setSpan(new AbsoluteSizeSpan(ViewUtil.dip2px(16)), 7, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mShuoming.setText(str);

        // Runs before the intent extra is read and before initOrderState, which branches on
        // whether the manager still holds an order after this call.
        CurrentOrderManger.getInstance().finishCurrentOrder();
        orderInfo = getIntent().getParcelableExtra("orderBean");
        if (orderInfo != null && orderInfo.getData() != null) {
            // Restores the location service's out-of-fence mileage for this order from the cache,
            // where it is keyed by the order's order_id field.
            LocationService.outKm = Double.parseDouble(UserCache.getInstance().getWailicheng("" + orderInfo.getData().getOrder_id()));
            UserCache.getInstance().setDangqianId(orderInfo.getData().getId());
            CurrentOrderManger.getInstance().orderId = orderInfo.getData().getId();
            // -1 means no wait time has been stored for this order. Seeding 0 keeps the mm:ss
            // formatting sane, since -1 would format as "00:-1" (-1 / 60 = 0 and -1 % 60 = -1).
            if (UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) == -1) {
                UserCache.getInstance().setDengTime("time" + orderInfo.getData().getId(), 0);
            }

        }
        initOrderState();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.addGpsStatusListener(gpsStatusListener);
        // Called on each tick of the wait timer. The label prefers the cached seconds formatted as
        // mm:ss and falls back to the manager's own string while that is 00:00. Once service has
        // started, each tick also refreshes distance and fare, but only while a network is
        // available.
        CurrentOrderManger.getInstance().setOnWaitTimeUpdateListener(new CurrentOrderManger.OnWaitTimeUpdateListener() {
            @Override
            public void onUpdate(String value, int waitStatus) {
                if (tvWait != null && value != null) {
                    // Minutes are not wrapped at 60, so 125 s shows "02:05" and 3700 s shows
                    // "61:40". This reads orderInfo, so the order must already be loaded when a
                    // tick arrives.
                    String wait = String.format("%02d:%02d", UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) / 60, UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) % 60);
                    if (wait.equals("00:00")) {
                        tvWait.setText(value);
                    } else {
                        tvWait.setText(wait);
                    }

                }
                if (LocationService.fuwu) {
                    if (tvDistance != null) {
                        if (NetUtil.isNetworkAvailable(CoreApp.getCC())) {
                            getFuwuTime(0);
                        }
                    }

                    if (tvAmount != null) {
                        if (NetUtil.isNetworkAvailable(CoreApp.getCC())) {
                            getRealTimeMoney();
                        }
                    }
                }
            }
        });
        // The drive timer's ticks go straight to tvXingshi, without the cached fallback used for
        // the wait label.
        CurrentOrderManger1.getInstance().setOnWaitTimeUpdateListener(value -> {
            if (tvXingshi != null && value != null) {
                tvXingshi.setText(value);
            }
        });
        // Without an intent extra the order is fetched and initData runs from the response. With
        // one, initData runs now and the cached wait and drive seconds are shown at once.
        if (orderInfo == null) {
            getCurrentOrder();
        } else {
            initData();
            String wait = String.format("%02d:%02d", UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) / 60, UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) % 60);
            tvWait.setText(wait);
            // Drive time is cached under the bare order id, while wait time uses the key "time"
            // followed by the id.
            String xingshi = String.format("%02d:%02d", UserCache.getInstance().getXingshiTime("" + orderInfo.getData().getId()) / 60, UserCache.getInstance().getXingshiTime("" + orderInfo.getData().getId()) % 60);
            tvXingshi.setText(xingshi);
        }
        setRight("操作订单");
        getRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

        // If service was already running when the screen opens and the driver is outside the
        // fence, the location service is asked to resume its mileage calculation.
        if (LocationService.fuwu) {
            if (!LocationService.inFence) {
                LocationService.jisuanlicheng();
            }
        }

        if (AppConstant.isluyin) {
            setupRecordCallbacks();
            // The name compared is the application id plus ".phone.PhoneService", which matches
            // the running class name only while the application id equals the Java package
            // com.obrorex.kuaizi.
            if (!isServiceRunning(getApplicationContext(), getPackageName() + ".phone.PhoneService")) {
                Intent intent = new Intent();
                intent.setClass(this, PhoneService.class);
                // From Android O onward, a service started while the app may be in the background
                // must be started with startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.startForegroundService(intent);
                } else {
                    this.startService(intent);
                }
            }
        }

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until both the order and its data are loaded.
                if (orderInfo == null) {
                } else if (orderInfo.getData() == null) {
                } else {
                    AppUtils.callPhone(CurrentOrderActivity.this, orderInfo.getData().getMobile());
                }
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dibu.setVisibility(View.GONE);
            }
        });

        initLocationOption();
        // If the location client fails to start, the failure is logged and the screen carries on,
        // but the no-network snackbar then gets no location callbacks to update it.
        try {
            mLocationClient.startLocation();//启动定位
        } catch (Exception e) {
            Log.e(this.getClass().getName(), "定位失败");
            Hao.v("定位信息^", "定位失败");
        }


        // -1 marks that no current order id is cached. Otherwise the cached mileage is rounded
        // down to two decimals: "3.4567" becomes 345.67 after multiplying by 100, then floor gives
        // 345, and dividing by 100 gives 3.45.
        if (UserCache.getInstance().getDangqianId() == -1) {
            outKm = 0;
        } else {
            outKm = Math.floor(Double.parseDouble(UserCache.getInstance().getWailicheng("" + UserCache.getInstance().getDangqianId())) * 100) / 100;
        }
        DriverLocationManager.getInstance().removeOrderToList0();
        // Registers the @Subscribe methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);

        // Built once here with cancel and outside-touch disabled. Its button opens the date
        // settings and then closes this screen.
        hourFormatDialog = new UIAlertDialog.DividerIOSBuilder(CurrentOrderActivity.this)
                .setBackgroundColor(Color.WHITE)
                .setTitle("提示")
                .setMessageTextGravity(Gravity.CENTER)
                .setMessage("检测到当前时间为12小时制,请设置为24小时制,并使用网络时间")
                .setNegativeButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no activity handles the date settings intent, startActivity throws,
                        // and the general settings screen is opened instead.
                        try {
                            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                        finish();
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        // WeilanEvent(0) is posted only when service has not started yet.
        if (!LocationService.fuwu) {
            EventBus.getDefault().post(new WeilanEvent(0));
        }

    }

    /**
     * Looks for a running service by its fully qualified class name among at most 1000 entries.
     * From Android O onward, getRunningServices reports only the caller's own services.
     */
    public  static boolean isServiceRunning(Context context, String serviceName){
        boolean isRunning = false;
        // A null or empty name returns false without querying the system.
        if(TextUtils.isEmpty(serviceName)){
            return false;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> runningServices = (ArrayList<ActivityManager.RunningServiceInfo>)activityManager.getRunningServices(1000);
        for (int i = 0; i < runningServices.size(); i++) {
            Log.i("服务运行1：", runningServices.get(i).service.getClassName().toString()+"");
            if (runningServices.get(i).service.getClassName().toString().equals(serviceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    @Subscribe
    public void onSSEvent(SSEvent event) {
        if (LocationService.fuwu) {
            if (tvDistance != null) {
                if (NetUtil.isNetworkAvailable(CoreApp.getCC())) {
                    getFuwuTime(0);
                }
            }
            if (tvAmount != null) {
                if (NetUtil.isNetworkAvailable(CoreApp.getCC())) {
                    getRealTimeMoney();
                }
            }
        }
        String value = event.time;
        if (tvWait != null && value != null) {
            String wait = String.format("%02d:%02d", UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) / 60, UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) % 60);
            if (wait.equals("00:00")) {
                tvWait.setText(value);
            } else {
                tvWait.setText(wait);
            }

        }
    }

    UIAlertDialog timeAnomalyDialog;
    UIAlertDialog orderAnomalyDialog;
    UIAlertDialog hourFormatDialog;

    @Subscribe
    public void YichangEvent(YichangEvent event) {
        String text = event.text;
        String start = event.start;
        String end = event.end;
        boolean flag = event.s;

        // 提示尚未弹出时，记下最新的时间文本
        if (anomalyDialogPending) {
            // The captured texts include this event's own values, so the dialog built below shows
            // the most recent start and end.
            anomalyStartText = start;
            anomalyEndText = end;
        }

        if (!TextUtils.isEmpty(text)) {
            if ((this.orderAnomalyDialog != null && this.orderAnomalyDialog.isShowing()) ||
                    (timeAnomalyDialog != null && timeAnomalyDialog.isShowing())) {
                anomalyDialogPending = false;
                return;  // 弹窗已存在，直接返回
            }

            if (anomalyDialogPending) {
                if (flag) {
                    timeAnomalyDialog = new UIAlertDialog.DividerIOSBuilder(CurrentOrderActivity.this)
                            .setBackgroundColor(Color.WHITE)
                            .setTitle("提示")
                            .setMessageTextGravity(Gravity.CENTER)
                            .setMessage("检测到时间更新异常,请检查手机时间是否同步更新")
                            .setNegativeButton("知道啦", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Tries the date settings screen and falls back to general
                                    // settings when that intent cannot be resolved, then closes
                                    // the screen.
                                    try {
                                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }
                                    finish();
                                }

                            })
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(false)
                            .create();
                    timeAnomalyDialog.show();
                } else {
                    orderAnomalyDialog = new UIAlertDialog.DividerIOSBuilder(CurrentOrderActivity.this)
                            .setBackgroundColor(Color.WHITE)
                            .setTitle("提示")
                            .setMessageTextGravity(Gravity.CENTER)
                            .setMessage("该订单时间出现异常,服务时间超时,请联系平台客服处理 " + anomalyStartText + anomalyEndText)
                            .setNegativeButton("知道啦", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }

                            })
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(false)
                            .create();
                    orderAnomalyDialog.show();
                }
                anomalyDialogPending = false;  // 只弹出一次
            }
        }
    }

    public void showTextToast(String msg) {
        // Builds the toast from the application context so that it does not keep a reference to
        // this activity. Any previous toast is cancelled first, so only the newest message stays
        // visible.
        if (mToast == null) {
            mToast = Toast.makeText(CoreApp.getCC(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.cancel();
            mToast = Toast.makeText(CoreApp.getCC(), msg, Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * 订单被取消时关闭页面
     *
     * @param event
     */
    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent event) {
        // Either of the two cancellation wordings closes the screen.
        String s = event.zhaungtai;
        String shuju = event.shuju;
        if (s != null && (s.equals("订单已取消") || s.equals("订单取消"))) {
            // Errors while clearing the manager's order are swallowed so that finish() still runs.
            try {
                CurrentOrderManger.getInstance().finishCurrentOrder();
            } catch (Exception e) {

            }
            finish();
            return;
        }
        if (DriverLocationManager.getInstance().getCurrentRealTimerOrder() != null) {
            String zhaungtai = event.zhaungtai;
            String shuju1 = event.shuju;
            if (zhaungtai != null && (zhaungtai.equals("订单已取消") || zhaungtai.equals("订单取消"))) {
                finish();

            }
        }
    }

    /**
     * Asks the server for the driver's current order and replaces orderInfo with the answer.
     * initView calls this when there is no intent extra, and onResume calls it each time the
     * screen returns. If the answer carries no inner data, the driver is told there is no order
     * and the screen closes. Otherwise the cached waiting flag for this order restores the wait
     * button and timers, and initData runs.
     */
    private void getCurrentOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        Api.service().getOrderInfo(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<OrderInfoResult>>() {
                    @Override
                    public void success(BaseResponse<OrderInfoResult> result) {
                        if (result.isSuccess()) {
                            if (result.getData() != null) {
                                orderInfo = result.getData();
                                if (result.getData().getData() == null) {
                                    ToastUtils.toast("当前没有订单");
                                    finish();
                                    return;
                                } else {

                                    // Any exception here, for example from the manager's order
                                    // object, is swallowed, so initData below still runs.
                                    try {
                                        UserCache.getInstance().setDangqianId(orderInfo.getData().getId());
                                        CurrentOrderManger.getInstance().getOrderInfo().isWaitting = UserCache.getInstance().getWait("hc" + orderInfo.getData().getId());
                                        // In this class, xs is set to false whenever the wait
                                        // timer starts and to true whenever it pauses, so drive
                                        // time and wait time do not count at the same moment.
                                        if (CurrentOrderManger.getInstance().getOrderInfo().isWaitting) {
                                            btChangeState.setText("暂停等待");
                                            btChangeState.getDelegate().setBackgroundColor(Color.RED);
                                            CurrentOrderManger1.getInstance().xs = false;
                                            CurrentOrderManger.getInstance().startWait();
                                        } else {
                                            CurrentOrderManger.getInstance().pauseWait();
                                            btChangeState.setText("开始等待");
                                            btChangeState.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                            CurrentOrderManger1.getInstance().xs = true;
                                        }
                                        CurrentOrderManger.getInstance().orderId = orderInfo.getData().getId();
                                    } catch (Exception e) {
                                    }
                                }
                                initData();
                            }
                        } else {
                            ToastUtils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        // A failed request is only logged; the screen keeps whatever order it
                        // already shows.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Applies a loaded order to the screen. It sets the recording order id, the group labels and
     * startTime, then branches on the state string. Only the accepted state and the two in-service
     * states change timers; any other state leaves them as they are.
     */
    private void initData() {
        try {
            if (AppConstant.isluyin) {
                if (orderInfo.getData() != null) {
                    PhoneService.oid = "" + orderInfo.getData().getId();
                }
            }
        } catch (Exception e) {

        }
        try {
            UserCache.getInstance().setDangqianId(orderInfo.getData().getId());
        } catch (Exception e) {

        }
        // order_group 0 means the order has no group. A value of 1 shows the leader label, and any
        // other non-zero value shows the member label.
        if (orderInfo.getData().getOrder_group() == 0) {
            groupLayout.setVisibility(View.GONE);
            groupDetailLayout.setVisibility(View.GONE);
        } else {
            groupLayout.setVisibility(View.VISIBLE);
            groupDetailLayout.setVisibility(View.VISIBLE);
            tvZuname.setText(orderInfo.getData().getOrder_group() == 1 ? "组长" : "组员");
            tvStart.setText(StringUtils.nonNullStr(orderInfo.getData().getStart(), "待定"));
            tvEnd.setText(StringUtils.nonNullStr(orderInfo.getData().getEnd(), "待定"));
        }
        // The server time is in seconds. Multiplying by 1000L makes the product a long in
        // milliseconds, for example 1700000000 becomes 1700000000000, so an int value cannot
        // overflow.
        if (orderInfo.getData().getFuwu_time() != 0) {
            startTime = orderInfo.getData().getFuwu_time() * 1000L;
        }

        // Accepted but not started: the screen shows the start-service button, and the wait timer
        // is restarted only if the cache says the driver was waiting. That wait time is read under
        // the bare id key.
        if (orderInfo.getData().getState().equals("已接单")) {
            waitServiceState();
            if (UserCache.getInstance().getWait("hc" + orderInfo.getData().getId())) {
                CurrentOrderManger.getInstance().startOrder(orderInfo.getData().getId(), UserCache.getInstance().getDengTime(orderInfo.getData().getId() + ""));
            }
        } else if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {
            // In service, or waiting during service: both timers restart from their cached seconds
            // before serviceState refreshes the buttons and the fare.
            CurrentOrderManger.getInstance().startOrder(orderInfo.getData().getId(), UserCache.getInstance().getDengTime("" + orderInfo.getData().getId()));
            CurrentOrderManger1.getInstance().startOrder("" + orderInfo.getData().getId(), UserCache.getInstance().getXingshiTime("" + orderInfo.getData().getId()));
            serviceState();
        }

    }

    /**
     * Builds the order menu anchored under the toolbar's right button. Cancel, purchase and
     * transfer open activities for result with request codes 2, 3 and 1; onActivityResult acts on
     * 1 and 2. The contact item fetches the platform number and dials it when it is non-empty.
     */
    private void showPopupWindow() {
        PopupWindow popupWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_view, null);
        popupWindow.setContentView(contentView);
        //设置各个控件的点击响应
        View v = contentView;
        v.findViewById(R.id.tv_cancel_order).setOnClickListener(view -> {
            Intent intent = new Intent(CurrentOrderActivity.this, CancelOrderActivity.class);
            intent.putExtra("ORDER_ID", orderInfo.getData().getId());
            startActivityForResult(intent, 2);
            popupWindow.dismiss();
        });
        v.findViewById(R.id.tv_purchase_order).setOnClickListener(view -> {
            Intent intent = new Intent(CurrentOrderActivity.this, ZhuiNearDriverActivity.class);
            intent.putExtra("flag", "transfer");
            intent.putExtra("orderId", orderInfo.getData().getId());
            // qijing holds "lng,lat", so "120.1,30.2" gives lng 120.1 and lat 30.2. Index 1 throws
            // if the string has no comma.
            intent.putExtra("lng", orderInfo.getData().getQijing().split(",")[0]);
            intent.putExtra("lat", orderInfo.getData().getQijing().split(",")[1]);
            startActivityForResult(intent, 3);
            popupWindow.dismiss();
        });
        v.findViewById(R.id.tv_transfer_order).setOnClickListener(view -> {
            // Transfers are allowed only before service starts. Otherwise the driver gets a toast,
            // and the menu still closes.
            if (canzhuandan) {
                Intent intent = new Intent(CurrentOrderActivity.this, NearDriverActivity.class);
                intent.putExtra("flag", "transfer");
                intent.putExtra("orderId", orderInfo.getData().getId());
                intent.putExtra("lng", orderInfo.getData().getQijing().split(",")[0]);
                intent.putExtra("lat", orderInfo.getData().getQijing().split(",")[1]);
                startActivityForResult(intent, 1);
            } else {
                ToastUtils.toast("当前状态不能转单");
            }
            popupWindow.dismiss();
        });
        v.findViewById(R.id.tv_contact).setOnClickListener(view -> {
            HashMap<String, Object> map0 = new HashMap<>();
            map0.put("uid", UserCache.getInstance().getUid());
            map0.put("token", UserCache.getInstance().getToken());
            map0.put("city", UserCache.getInstance().getCity());
            Api.service().getPlatformContact(map0)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CoreObserve<BaseResponse<HashMap<String, String>>>() {
                        @Override
                        public void success(BaseResponse<HashMap<String, String>> result) {
                            if (result.isSuccess()) {
                                if (!TextUtils.isEmpty(result.getData().get("pingtai"))) {
                                    AppUtils.callPhone(CurrentOrderActivity.this, result.getData().get("pingtai"));
                                }

                            } else {
                                ToastUtils.toast(result.getMsg());
                            }
                        }

                        @Override
                        public void fail(Throwable e) {
                            ToastUtils.toast(e.getMessage());
                        }
                    });
            popupWindow.dismiss();
        });
        popupWindow.setOutsideTouchable(true);//设置为true，点击布局以外的地方，popupwindow会消失
        // A background drawable is set so that outside touches can dismiss the popup on older
        // Android versions, which ignore setOutsideTouchable without one.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shifts the popup 20 dp to the left of the anchor so that it stays on screen under the
        // right-edge button.
        popupWindow.showAsDropDown(getRight(), -1 * DensityUtil.dp2px(20), 0);

    }

    @Subscribe
    public void cancelOrder(String s) {
        if (s == "CANCEL_ORDER") {
            finish();
        }
    }

    /**
     * Request code 1 is the transfer screen and reports success with a positive "tag" extra.
     * Request code 2 is the cancel screen and uses a positive "flag" extra. In both cases
     * recording stops without an upload and the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    if (data.getIntExtra("tag", 0) > 0) {
                        if (AppConstant.isluyin) {
                            // Cleared before stop() so that the recorder's result callback skips
                            // uploading the final file.
                            shangchuan = false;
                            RecordManager.getInstance().stop();

                        }
                        finish();
                    }
                }
                break;
            case 2:
                if (data != null) {
                    if (data.getIntExtra("flag", 0) > 0) {
                        if (AppConstant.isluyin) {
                            shangchuan = false;
                            RecordManager.getInstance().stop();
                        }
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * type 0 shows the distance driven and the order total on tvAmount, and type 2 starts the
     * finish chain. For any other type, including the 1 sent at service start, a successful answer
     * changes nothing here.
     */
    void getFuwuTime(int type) {
        // The driver's current coordinates go with the request, along with the order id.
        HashMap<String, Object> map0 = new HashMap<>();
        map0.put("uid", UserCache.getInstance().getUid());
        map0.put("id", orderInfo.getData().getId());
        map0.put("token", UserCache.getInstance().getToken());
        map0.put("lat", UserCache.getInstance().getLat());
        map0.put("lng", UserCache.getInstance().getLng());
        map0.put("city", UserCache.getInstance().getCity());

        Api.service().getOrderDetail(map0)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<OrderInfoResult>>() {
                    @Override
                    public void success(BaseResponse<OrderInfoResult> result) {
                        if (result.isSuccess()) {

                            if (result.getData() != null) {
                                if (type == 0) {
                                    // the distance driven so far: shown, and sent with the live fare's request
                                    new OrderInfoObserver(CurrentOrderActivity.this, 0).success(result);
                                    if (tvAmount != null) {
                                        // "zong" is read through string concatenation and
                                        // truncated toward zero before display, so 23.8 shows as
                                        // "23". getRealTimeMoney shows its own total untruncated.
                                        if (!TextUtils.isEmpty("" + result.getData().driver_charge.get("zong"))) {
                                            tvAmount.setText(((int) Double.parseDouble("" + result.getData().driver_charge.get("zong")) + ""));
                                        }
                                    }
                                } else if (type == 2) {
                                    HashMap<String, Object> param = result.getData().order;
                                    // The server's wailicheng is replaced by the location
                                    // service's figure whenever that is non-zero. For example,
                                    // server 1.2 and service 1.5 give 1.5, and a zero from the
                                    // service keeps 1.2.
                                    outKm = Double.parseDouble("" + param.get("wailicheng"));
                                    if (LocationService.outKm != 0) {
                                        outKm = LocationService.outKm;
                                    }
                                    // Only a non-zero mileage is cached, so a zero result never
                                    // overwrites an earlier stored value.
                                    if (outKm != 0.0) {
                                        UserCache.getInstance().setWailicheng("" + orderInfo.getData().getId(), String.valueOf(outKm));

                                    }
                                    finishServiceNet();
                                }
                            }
                        } else {
                            ToastUtils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        // A failure only shows a toast, which also stops the finish chain for type
                        // 2; the driver must confirm ending service again.
                        Log.e("@@@@@@@@", "" + e.getMessage());
                        ToastUtils.getInstance().showTextToast("" + e.getMessage());
                    }
                });
    }


    /**
     * Besides detaching the GPS listener, this checks with the server whether the order still
     * exists. If it does not, the screen closes and the order state held by the managers is
     * cleared.
     */
    @Override
    protected void onPause() {
        super.onPause();
        locationManager.removeGpsStatusListener(gpsStatusListener);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        Api.service().getOrderInfo(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<OrderInfoResult>>() {
                    @Override
                    public void success(BaseResponse<OrderInfoResult> result) {
                        if (result.isSuccess()) {
                            if (result.getData() != null) {
                                if (result.getData().getData() == null) {
                                    // 服务端已没有当前订单，关闭页面
                                    try {
                                        // finish() only schedules the close, so the cleanup calls
                                        // after it still run in this callback.
                                        finish();
                                        DriverLocationManager.getInstance().removeOrderToList0();
                                        CurrentOrderManger.getInstance().finishCurrentOrder();
                                    } catch (Exception e) {
                                    }

                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (locationManager != null) {
            // Without fine-location permission the method returns early, which also skips the
            // order refresh below.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.addGpsStatusListener(gpsStatusListener);
        }
        // Refetches the order on every resume, which replaces orderInfo and reruns initData with
        // the server's current state.
        getCurrentOrder();
    }

    @Override
    protected void onDestroy() {
        // Unregisters EventBus first so that no event handler touches views while the activity is
        // being torn down.
        EventBus.getDefault().unregister(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        locationManager.removeGpsStatusListener(gpsStatusListener);
        stopLocation();
        super.onDestroy();
    }

    /**
     * 实时金额
     */
    void getRealTimeMoney() {
        // Asks the server for the fare so far. It sends the wait seconds and drive seconds from
        // the two timer singletons, the distance field as total mileage, and 0 as out-of-fence
        // mileage. Unlike the other requests it is not composed with bindToLifecycle. The "dong"
        // entry's total is shown as received.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("order_id", CurrentOrderManger.getInstance().getOrderInfo().orderId);
        map.put("wailicheng", 0);
        map.put("zonglicheng", distance);
        map.put("city", UserCache.getInstance().getCity());
        map.put("token", UserCache.getInstance().getToken());
        map.put("timelength", CurrentOrderManger.getInstance().getOrderInfo().waitDuration);
        map.put("drive_time", CurrentOrderManger1.getInstance().waitDuration);
        Api.service().getDynamicMoney(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<BaseResponse<HashMap<String, DynamicMoneyResult>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, DynamicMoneyResult>> result) {
                        if (result.isSuccess()) {
                            if (tvAmount != null) {
                                if (result.getData() != null && result.getData().get("dong") != null) {
                                    tvAmount.setText(result.getData().get("dong").getZong() + "");
                                }
                            }
                        }

                    }

                    @Override
                    public void fail(Throwable e) {
                        String str = "";
                        try {
                            str = e.getMessage();
                        } catch (Exception ee) {

                        }
                        // Errors are toasted only while a network is available, so offline ticks
                        // do not produce a toast every second.
                        if (NetUtil.isNetworkAvailable(CoreApp.getCC())) {
                            showTextToast("获取实时金额失败\n" + str);
                        }
                        Log.i("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * 吐司（气泡提示）
     *
     * @param txt
     */
    void showToast(String txt) {
        // A custom centred toast with the toast_state layout, used here to echo the wait button's
        // action label.
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View inflate = getLayoutInflater().inflate(R.layout.toast_state, null);
        TextView viewById = inflate.findViewById(R.id.tvState);
        viewById.setText(txt);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * Before service starts, the wait timer is toggled locally first, based on the button label.
     * During service the local toggle waits for the server to answer. In both cases the request
     * asks for the state that the toggle leads to: 1 for waiting and 2 for paused. The button
     * label and the cached flag change only after a successful answer.
     */
    void changeWaitState() {
        if (!LocationService.fuwu) {
            if (btChangeState.getText().toString().equals("开始等待")) {
                CurrentOrderManger1.getInstance().xs = false;
                CurrentOrderManger.getInstance().startOrder(orderInfo.getData().getId(), UserCache.getInstance().getDengTime("" + orderInfo.getData().getId()));
                CurrentOrderManger.getInstance().startWait();
                UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), true);
            } else {
                CurrentOrderManger.getInstance().pauseWait();
                CurrentOrderManger1.getInstance().xs = true;
                UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderInfo.getData().getId());
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        if (!LocationService.fuwu) {
            if (CurrentOrderManger.getInstance().getOrderInfo().isWaitting) {
                map.put("state", 1);
            } else {
                map.put("state", 2);
            }
        } else {
            if (CurrentOrderManger.getInstance().getOrderInfo().isWaitting) {
                map.put("state", 2);
            } else {
                map.put("state", 1);
            }

        }

        // The failure callback is empty, so the button keeps its label if the request fails.
        Api.service().wait(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> result) {
                        if (result.isSuccess()) {
                            // The toast shows the label before it flips, which names the action
                            // just confirmed.
                            showToast(btChangeState.getText().toString());
                            if (LocationService.fuwu) {
                                if (CurrentOrderManger.getInstance().getOrderInfo().isWaitting) {
                                    CurrentOrderManger.getInstance().pauseWait();
                                    btChangeState.setText("开始等待");
                                    btChangeState.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                    CurrentOrderManger1.getInstance().xs = true;
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
                                } else {
                                    btChangeState.setText("暂停等待");
                                    btChangeState.getDelegate().setBackgroundColor(Color.RED);
                                    CurrentOrderManger1.getInstance().xs = false;
                                    CurrentOrderManger.getInstance().startWait();
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), true);
                                }
                            } else {
                                if (btChangeState.getText().toString().equals("开始等待")) {
                                    btChangeState.setText("暂停等待");
                                    btChangeState.getDelegate().setBackgroundColor(Color.RED);
                                    CurrentOrderManger1.getInstance().xs = false;
                                    CurrentOrderManger.getInstance().startWait();
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), true);
                                } else {
                                    CurrentOrderManger.getInstance().pauseWait();
                                    btChangeState.setText("开始等待");
                                    btChangeState.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                    CurrentOrderManger1.getInstance().xs = true;
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
                                }
                            }


                        } else {
                            showShortToast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    /**
     * Sends state 0 while waiting and 1 otherwise, a different encoding from changeWaitState's 1
     * and 2, then applies the same success handling to the button and timers.
     */
    public void waits() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderInfo.getData().getId());
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        if (CurrentOrderManger.getInstance().getOrderInfo().isWaitting) {
            map.put("state", 0);
        } else {
            map.put("state", 1);
        }
        Api.service().wait(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> result) {
                        if (result.isSuccess()) {
                            showToast(btChangeState.getText().toString());
                            if (LocationService.fuwu) {
                                if (CurrentOrderManger.getInstance().getOrderInfo().isWaitting) {
                                    CurrentOrderManger.getInstance().pauseWait();
                                    btChangeState.setText("开始等待");
                                    btChangeState.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                    CurrentOrderManger1.getInstance().xs = true;
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
                                } else {
                                    btChangeState.setText("暂停等待");
                                    btChangeState.getDelegate().setBackgroundColor(Color.RED);
                                    CurrentOrderManger1.getInstance().xs = false;
                                    CurrentOrderManger.getInstance().startWait();
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), true);
                                }
                            } else {
                                if (btChangeState.getText().toString().equals("开始等待")) {
                                    btChangeState.setText("暂停等待");
                                    btChangeState.getDelegate().setBackgroundColor(Color.RED);
                                    CurrentOrderManger1.getInstance().xs = false;
                                    CurrentOrderManger.getInstance().startWait();
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), true);
                                } else {
                                    CurrentOrderManger.getInstance().pauseWait();
                                    btChangeState.setText("开始等待");
                                    btChangeState.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                    CurrentOrderManger1.getInstance().xs = true;
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
                                }
                            }

                        } else {
                            showShortToast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    /**
     * Stores "uid@start@end@id" through setUp, for example "42@1000@5000@7", and starts UpService
     * with the same times and order id. It then hands over to finishService. startTime must be set
     * by this point, because bundle.putLong unboxes it.
     */
    void finishServiceNet() {
        Long endTime1 = System.currentTimeMillis();
        try {
            UserCache.getInstance().setUp(UserCache.getInstance().getUid() + "@" + startTime + "@" + endTime1 + "@" + orderInfo.getData().getId());
        } catch (Exception e) {

        }
        Intent intent = new Intent();
        // 创建Intent对象

        intent.setClass(this, UpService.class);
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime1);
        bundle.putString("uid", UserCache.getInstance().getUid() + "");
        bundle.putString("order_id", orderInfo.getData().getId() + "");

        intent.putExtras(bundle);
        // The same keys are also put directly on the intent, carrying values identical to the
        // bundle's.
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime1);
        intent.putExtra("order_id", orderInfo.getData().getId() + "");
        startService(intent);
        finishService();

    }

    /**
     * 围栏外里程更新
     *
     * @param event
     */
    @Subscribe
    public void onFenceStatusChange(FenceStatus event) {
        // The raw km string is cached under the order id, and then parsed into outKm for the final
        // request.
        UserCache.getInstance().setWailicheng("" + orderInfo.getData().getId(), event.km);
        outKm = Double.parseDouble(event.km);
        Log.e("@@@@@#", "外里程:" + event.km);
        Hao.e("外里程实时订单^",""+event.km);

    }


    /**
     * Asks TrackManager for the distance since startTime and, in its callback, posts the finish
     * request. On success it clears both timers, advances the location manager's order list,
     * resets the cached current id to -1, opens the payment screen, posts FINISH_ORDER_ACTIVITY,
     * drops the per-order cached values and closes. btFinish is re-enabled on every outcome.
     */
    private void finishService() {
        TrackManager.getInstance().getDistance(startTime, new TrackManager.DistanceCallback() {
            @Override
            public void onDistanceChange(String currentDistance) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", orderInfo.getData().getId());
                map.put("uid", UserCache.getInstance().getUid());
                // The track distance is sent as both jvli and zonglicheng.
                map.put("jvli", currentDistance);
                map.put("token", UserCache.getInstance().getToken());
                map.put("zonglicheng", currentDistance);
                map.put("city", UserCache.getInstance().getCity());
                // outKm wins whenever it is non-zero. For example, outKm 0 and tempKm 0.8 send
                // 0.8, and outKm 1.5 sends 1.5 whatever tempKm holds. When both are zero the
                // string "0" is sent.
                if (outKm == 0 && tempKm == 0) {
                    map.put("wailicheng", "0");
                } else if (outKm != 0) {
                    map.put("wailicheng", outKm);
                } else if (tempKm != 0) {
                    map.put("wailicheng", tempKm);
                }

                // A cached current id of 0 or more selects whose timer values are sent; -1 falls
                // back to the id of the order on screen.
                if (UserCache.getInstance().getDangqianId() >= 0) {
                    map.put("timelength", UserCache.getInstance().getDengTime("time" + UserCache.getInstance().getDangqianId()));
                    map.put("drive_time", UserCache.getInstance().getXingshiTime(UserCache.getInstance().getDangqianId() + ""));
                } else {
                    map.put("timelength", UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()));
                    map.put("drive_time", UserCache.getInstance().getXingshiTime(orderInfo.getData().getId() + ""));
                }
                map.put("address", UserCache.getInstance().getAddress());
                map.put("lat", UserCache.getInstance().getLat());
                map.put("lng", UserCache.getInstance().getLng());

                Api.service().finishService(map)
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CoreObserve<BaseResponse<HashMap<String, FinishServiceResult>>>() {
                            @Override
                            public void success(BaseResponse<HashMap<String, FinishServiceResult>> result) {
                                if (result.isSuccess()) {
                                    CurrentOrderManger1.getInstance().finishCurrentOrder();
                                    DriverLocationManager.getInstance().nextOrder();
                                    SoundPlayUtils.play(3);
                                    // -1 marks that no order is current, which initView later
                                    // reads as out-of-fence mileage 0.
                                    UserCache.getInstance().setDangqianId(-1);

                                    CurrentOrderManger.getInstance().finishCurrentOrder();
                                    Intent intent = new Intent(CurrentOrderActivity.this, WaitPayActivity.class);
                                    intent.putExtra("ORDER_ID", orderInfo.getData().getId());
                                    CurrentOrderActivity.this.startActivity(intent);
                                    EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");
                                    try {
                                        // Each key is cleared separately inside one try, and any
                                        // exception is ignored so that the screen still closes.
                                        SPHelper.getInstance().clearString("xingshi" + orderInfo.getData().getId());
                                        SPHelper.getInstance().clearString("time" + orderInfo.getData().getId());
                                        SPHelper.getInstance().clearString("wailichengs" + orderInfo.getData().getId());
                                    } catch (Exception e) {

                                    }
                                    finish();

                                } else {
                                    ToastUtils.toast(result.getMsg());
                                }
                                btFinish.setEnabled(true);
                            }

                            @Override
                            public void fail(Throwable e) {
                                btFinish.setEnabled(true);
                                String str = "";
                                try {
                                    str = e.getMessage();
                                } catch (Exception ee) {

                                }
                                ToastUtils.getInstance().showTextToast(str + "\n网络异常，请稍后重试");
                            }
                        });
            }
        });

    }


    /**
     * Sends the given track points and, when the upload succeeds, continues to finishService. Each
     * point becomes an object holding coordinates, time, location name and status, wait time and
     * drive_info. The "@@@" placeholder in driveInfo is replaced by the straight-line distance in
     * metres from the previous point, or by 0 for the first point.
     */
    private void uploadTrackPoints(ArrayList<Point> point) throws JSONException {
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("uid", UserCache.getInstance().getUid());
        map1.put("token", UserCache.getInstance().getToken());
        map1.put("city", UserCache.getInstance().getCity());
        map1.put("order_id", orderInfo.getData().getId());

        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < point.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("longitude", point.get(i).getLng());
            jsonObject.put("latitude", point.get(i).getLat());
            jsonObject.put("create_time", "" + point.get(i).getProps().get("createTimes"));
            jsonObject.put("loc_name", "" + point.get(i).getProps().get("locName"));
            jsonObject.put("loc_status", "" + point.get(i).getProps().get("locStatus"));
            jsonObject.put("wait_time", "" + point.get(i).getProps().get("waitTimes"));
            // 计算位置信息
            if (i ==0) {
                // 第一个点距离记为 0
                if (point.get(i).getProps().get("driveInfo") != null) {
                    jsonObject.put("drive_info", "" + (point.get(i).getProps().get("driveInfo").replace("@@@", "0")));
                }
            } else{
                // 计算当前点与上一个点的距离
                if (point.get(i).getProps().get("driveInfo") != null) {
                    double previousLatitude = point.get(i - 1).getLat();
                    double previousLongitude = point.get(i - 1).getLng();
                    LatLng previousLatLng = new LatLng(previousLatitude, previousLongitude);
                    LatLng currentLatLng = new LatLng(point.get(i).getLat(), point.get(i).getLng());
                    float distance = AMapUtils.calculateLineDistance(previousLatLng, currentLatLng);
                    // The distance is floored, so 12.7 m becomes "12".
                    int calculatedDistance = (int) Math.floor(distance);
                    jsonObject.put("drive_info", "" + (point.get(i).getProps().get("driveInfo").replace("@@@", "" + calculatedDistance)));
                }
            }
            // Each element is the object's JSON text with its quotes escaped. For example,
            // {"a":"b"} is stored as the string {\"a\":\"b\"}.
            jsonArray.put(jsonObject.toString().replace("\"", "\\\""));
            Log.e("@@@@@@@@jingweidu", (point.get(i).getProps().get("createTimes") + "\n"
                    + (point.get(i).getProps().get("locName") + "\n"
                    + (point.get(i).getProps().get("locStatus") + "\n"
                    + (point.get(i).getProps().get("waitTimes") + "\n"
                    + (point.get(i).getProps().get("driveInfo")))))));
        }

        // When the array is serialised, each escaped quote becomes three backslashes and a quote;
        // collapsing those to one backslash gives ["{\"a\":\"b\"}"], the standard JSON encoding of
        // the object text as a string.
        String jsonDataString = jsonArray.toString().replace("\\\\\\", "\\");
        if (AppConstant.debuggable) {
            Hao.e("轨迹打点上传^", jsonDataString);
        }
        map1.put("content", jsonDataString);
        Api.service().uploadRoute(map1)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> result) {
                        if (result.isSuccess()) {
                            finishService();
                        } else {
                            ToastUtils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * 获取统一应用信息
     */
    private String getAppInfo() {
        // Builds a device and app tag in the form model-A<release>-V<versionName>; for example,
        // model X1 on Android 13 with version 2.1 gives "X1-A13-V2.1". startService sends it as
        // source.
        PackageInfo packageInfo = null;
        PackageManager pm = this.getPackageManager();
        try {
            packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();

        String os = Build.MODEL;
        String osVer = Build.VERSION.RELEASE;

        sb.append(os + "-" + "A" + osVer);
        sb.append("-" + "V" + packageInfo.versionName + "");

        return sb.toString();
    }

    /**
     * Tells the server that service begins at the driver's current "lng,lat". On success it
     * disables transfers, sets the local state to in service, and makes sure startTime is set. It
     * then starts the wait timer from 0 and resumes out-of-fence mileage when the driver is
     * outside the fence. A failure re-enables transfers.
     */
    void startService() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        map.put("id", orderInfo.getData().getId());
        map.put("qijings", UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat());
        map.put("source", getAppInfo());
        Api.service().startService(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> result) {
                        if (result.isSuccess()) {
                            canzhuandan = false;
                            SoundPlayUtils.play(2);
                            if (orderInfo != null) {
                                orderInfo.getData().setState("服务中");
                            }
                            // A positive startTime already supplied by the server is kept; only a
                            // missing, zero or negative value is replaced with the clock.
                            if (startTime == null || startTime == 0 || startTime < 0) {
                                startTime = System.currentTimeMillis();
                            }
                            // Type 1 makes the request, but a successful answer changes nothing on
                            // this screen.
                            getFuwuTime(1);
                            CurrentOrderManger.getInstance().startOrder(orderInfo.getData().getId(), 0);
                            if (!LocationService.inFence) {
                                LocationService.jisuanlicheng();
                            }
                            serviceState();
                        } else {
                            canzhuandan = true;
                            ToastUtils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        canzhuandan = true;
                        ToastUtils.getInstance().showTextToast(e.getMessage());
                    }
                });
    }

    /**
     * Marks service as running for the location service, relabels the finish button and
     * immediately fetches a fare. The wait button colour and the drive timer follow its label: the
     * pause label means waiting, so the drive timer is stopped.
     */
    void serviceState() {
        LocationService.fuwu = true;
        canzhuandan = false;
        btFinish.setText("结束服务");
        btChangeState.setEnabled(true);
        btChangeState.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        getRealTimeMoney();
        if (btChangeState.getText().toString().equals("暂停等待")) {
            btChangeState.getDelegate().setBackgroundColor(Color.RED);
            CurrentOrderManger1.getInstance().xs = false;
        } else {
            CurrentOrderManger1.getInstance().xs = true;
        }
    }

    /**
     * Before service starts, transfers are allowed and the finish button reads as start service.
     */
    void waitServiceState() {
        LocationService.fuwu = false;
        canzhuandan = true;
        btFinish.setText("开始服务");
    }

    /**
     * While the manager still holds an order, the screen is put in service mode and the waiting
     * flag for this order is restored from the cache. If the order is neither waiting nor carrying
     * waited time, the button keeps its layout label. Without a held order the screen starts in
     * the pre-service state.
     */
    void initOrderState() {
        if (CurrentOrderManger.getInstance().getOrderInfo() != null) {
            if (orderInfo != null && orderInfo.getData() != null) {
                CurrentOrderManger.getInstance().getOrderInfo().isWaitting = UserCache.getInstance().getWait("hc" + orderInfo.getData().getId());
            }

            serviceState();
            if (CurrentOrderManger.getInstance().getOrderInfo().isWaitting) {
                btChangeState.setText("暂停等待");
                btChangeState.getDelegate().setBackgroundColor(Color.RED);
                CurrentOrderManger1.getInstance().xs = false;
            } else if (CurrentOrderManger.getInstance().getOrderInfo().waitDuration != 0) {
                btChangeState.setText("开始等待");
                btChangeState.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                CurrentOrderManger1.getInstance().xs = true;
            }
        } else {
            waitServiceState();
        }

    }

    // 坐标换算，计算结果未被使用
    void bd_encrypt(double bd_lat, double bd_lon, double gg_lat, double gg_lon) {
        double x = bd_lon, y = bd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);
    }

    // 坐标换算，计算结果未被使用
    void bd_decrypt(double gg_lat, double gg_lon) {
        double x = gg_lon - 0.0065;
        double y = gg_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
    }

    /**
     * 判断应用是否已安装
     *
     * @param context
     * @param pkgName
     * @return
     */
    private boolean checkApkExist(Context context, String pkgName) {
        // A null or empty package name is treated as not installed.
        if (pkgName == null || "".equals(pkgName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for a missing package.
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but whose data was
            // kept.
            context.getPackageManager()
                    .getApplicationInfo(pkgName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void goToGaode(String latitude, String longitude) {
        double bd_lat = Double.parseDouble(latitude);
        double bd_lon = Double.parseDouble(longitude);
        bd_decrypt(bd_lat, bd_lon);
        StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=").append("amap");
        stringBuffer.append("&dlat=").append("gg_lat")
                .append("&dlon=").append("gg_lon")
                .append("&dname=").append("address")
                .append("&dev=").append(0)
                .append("&t=").append(0);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    private void goToBaidu() {
    }


    @OnClick({R.id.btChangeState, R.id.btFinish, R.id.btLeave, R.id.btRefuse, R.id.btToDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btChangeState:
                if (!NetUtil.isNetworkAvailable(CoreApp.getCC())) {
                    ToastUtils.getInstance().showTextToast("当前无网络连接，请检查网络设置");
                    return;
                }
                if (orderInfo != null) {
                    // The label decides the action, and each confirmed choice first caches the
                    // waiting flag and sets the drive timer. changeWaitState then acts on the
                    // label again.
                    if (btChangeState.getText().equals("开始等待")) {

                        AlertDlg dlg = new AlertDlg("是否要开始等待客户?", this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), true);
                                CurrentOrderManger1.getInstance().xs = false;
                                changeWaitState();
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    } else if (btChangeState.getText().equals("暂停等待")) {
                        AlertDlg dlg = new AlertDlg("是否暂停等待?", this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
                                CurrentOrderManger1.getInstance().xs = true;
                                changeWaitState();
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    } else if (btChangeState.getText().equals("继续等待")) {

                        AlertDlg dlg = new AlertDlg("是否继续等待?", this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), true);
                                CurrentOrderManger1.getInstance().xs = false;
                                changeWaitState();
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    }


                } else {
                    ToastUtils.toast("没有获取到订单数据");
                }
                break;
            case R.id.btFinish:
                if (!NetUtil.isNetworkAvailable(CoreApp.getCC())) {

                    ToastUtils.getInstance().showTextToast("当前无网络连接，请检查网络设置");

                    return;
                }
                if (orderInfo != null) {
                    // The accepted state means this button starts service; the in-service states
                    // make it end service.
                    if (orderInfo.getData().getState().equals("已接单")) {
                        AlertDlg dlg = new AlertDlg("您确认要开始服务吗？", this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                String s = btChangeState.getText().toString();
                                // If the driver is still waiting, the first confirmation only
                                // pauses waiting and returns. Service starts on a later
                                // confirmation, once the label reads start waiting.
                                if (!s.equals("开始等待")) {
                                    CurrentOrderManger1.getInstance().xs = true;
                                    CurrentOrderManger.getInstance().pauseWait();
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
                                    btChangeState.setText("开始等待");
                                    btChangeState.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                    return;
                                }
                                if (AppConstant.isluyin) {
                                    RecordManager.getInstance().start();
                                }
                                // Set locally before the server confirms, and the drive timer
                                // starts from 0 at the same moment. startService then confirms
                                // with the server.
                                LocationService.fuwu = true;
                                btChangeState.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                CurrentOrderManger1.getInstance().xs = true;
                                CurrentOrderManger1.getInstance().startOrder("" + orderInfo.getData().getId(), 0);
                                startService();
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    } else if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {
                        //结束服务
                        AlertDlg dlg = new AlertDlg("您确认要结束服务吗？", this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {

                                // When recording is on, the recorder and PhoneService are stopped
                                // and the recording file is deleted before the finish chain
                                // starts.
                                if (AppConstant.isluyin) {
                                    PhoneService.fw = false;
                                    RecordManager.getInstance().stop();
                                    Intent intent = new Intent();
                                    intent.setClass(CurrentOrderActivity.this, PhoneService.class);
                                    stopService(intent);
                                    try {
                                        CoreApp.file.delete();
                                    } catch (Exception e) {

                                    }
                                }
                                LocationService.fuwu = false;
                                CurrentOrderManger1.getInstance().xs = false;
                                // Type 2 fetches the server's out-of-fence mileage and then runs
                                // finishServiceNet.
                                getFuwuTime(2);
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    }
                } else {
                    showToast("未获取到订单信息，请退出界面重试");
                }
                break;
            case R.id.btLeave:

                try {
                    if (orderInfo != null) {
                        // Routes from the driver's current position to the pickup point for
                        // riding. Coordinates are stored as "lng,lat", so "116.4,39.9" becomes
                        // LatLng(39.9, 116.4).
                        String start = UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat();
                        String end = orderInfo.getData().getQijing();
                        double gg_lon = 0, gg_lat = 0, eglon = 0, eglat = 0;
                        Poi pois = null;
                        Poi poie = null;
                        if (!start.equals("0")) {
                            gg_lon = Double.parseDouble((start.split(",")[1])); //纬度
                            gg_lat = Double.parseDouble((start.split(",")[0])); //经度
                            LatLng startPoints = new LatLng(gg_lon, gg_lat);
                            pois = new Poi(UserCache.getInstance().getAddress1(), startPoints, "");
                        }
                        if (!end.equals("0")) {
                            eglon = Double.parseDouble((end.split(",")[1])); //纬度
                            eglat = Double.parseDouble((end.split(",")[0])); //经度
                            LatLng endPoints = new LatLng(eglon, eglat);
                            poie = new Poi(orderInfo.getData().getStart(), endPoints, "");
                        }
                        if (pois == null) {
                            LatLng startPoints = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                            pois = new Poi(UserCache.getInstance().getAddress(), startPoints, "");
                        }
                        // Without a usable pickup point, the driver is sent to search for a
                        // destination in riding mode instead.
                        if (poie == null) {
                            Intent intent = new Intent(this, SearchPoiActivity.class);
                            intent.putExtra("startPoint", pois);
                            intent.putExtra("flag", "ride");
                            startActivity(intent);
                            return;
                        }
                        AmapNaviPage.getInstance().showRouteActivity(
                                this,
                                new AmapNaviParams(pois, null, poie, AmapNaviType.RIDE), this);
                    }
                } catch (Exception e) {
                    // Parse errors, such as a coordinate string without a comma, are caught and
                    // printed, so the tap simply does nothing.
                    System.out.println("获取位置异常");
                }
                break;

            case R.id.btRefuse:
                try {
                    if (orderInfo != null) {
                        String start = orderInfo.getData().getQijing();
                        // Routes from the pickup point to the order's destination for driving. The
                        // start name falls back to the driver's cached address when the order's
                        // start text is null or "0".
                        String end = orderInfo.getData().getZhongjing();
                        double gg_lon = 0, gg_lat = 0, eglon = 0, eglat = 0;
                        Poi pois = null;
                        Poi poie = null;
                        if (!start.equals("0")) {
                            gg_lon = Double.parseDouble((start.split(",")[1])); //纬度
                            gg_lat = Double.parseDouble((start.split(",")[0])); //经度
                            LatLng startPoints = new LatLng(gg_lon, gg_lat);
                            if (StringUtils.nonNullStr(orderInfo.getData().getStart(), "0").equals("0")) {
                                pois = new Poi(UserCache.getInstance().getAddress(), startPoints, "");
                            } else {
                                pois = new Poi(orderInfo.getData().getStart(), startPoints, "");
                            }

                        }
                        if (!end.equals("0")) {
                            eglon = Double.parseDouble((end.split(",")[1])); //纬度
                            eglat = Double.parseDouble((end.split(",")[0])); //经度
                            LatLng endPoints = new LatLng(eglon, eglat);
                            poie = new Poi(orderInfo.getData().getEnd(), endPoints, "");
                        }
                        if (pois == null) {
                            LatLng startPoints = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                            pois = new Poi(UserCache.getInstance().getAddress(), startPoints, "");
                        }
                        // Without a destination, the driver searches for one in driving mode.
                        if (poie == null) {
                            Intent intent = new Intent(this, SearchPoiActivity.class);
                            intent.putExtra("startPoint", pois);
                            intent.putExtra("flag", "drive");
                            startActivity(intent);
                            return;
                        }
                        AmapNaviPage.getInstance().showRouteActivity(
                                this,
                                new AmapNaviParams(pois, null, poie, AmapNaviType.DRIVER), this);


                    }
                } catch (Exception e) {
                    System.out.println("获取位置异常");
                }

                break;
            case R.id.btToDetail:
                if (orderInfo != null) {
                    // The order id is boxed as an Integer extra for the detail screen.
                    intent(OrderDetailActivity.class).extra("ORDER_ID", Integer.valueOf(this.orderInfo.getData().getId())).start();
                } else {
                    ToastUtils.toast("没有获取到订单数据");
                }
                break;
        }
    }

    @Override
    public void onInitNaviFailure() {
        // Shown when the AMap route page reports that navigation failed to initialise.
        ToastUtils.toast("导航失败");
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {
    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int mapTypeIndex) {
    }

    @Override
    public void onNaviDirectionChanged(int naviMode) {
    }

    @Override
    public void onDayAndNightModeChanged(int viewMode) {
    }

    @Override
    public void onBroadcastModeChanged(int vipBroadcastMode) {
    }

    @Override
    public void onScaleAutoChanged(boolean isAuto) {
    }

    @Override
    public View getCustomNaviBottomView() {
        // Returning null for these three views keeps the navigation page's default layout.
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public String getCenterTitle() {
        // Title of the navigation page opened by this activity.
        return "当前订单";
    }

    /**
     * Registers the recorder callbacks. The state and error callbacks do nothing. Each finished
     * file is uploaded under the current order unless shangchuan is false, and only if it lasts
     * longer than 500 ms.
     */
    private void setupRecordCallbacks() {
        //录制状态相关的回调
        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
            }

            @Override
            public void onError(String error) {
            }
        });
        //录制结果的回调方法
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                Log.e("@@@@@@@lujing", result.getPath());
                if (!shangchuan) {
                    return;
                }
                // getAudioFileVoiceTime returns milliseconds, so clips of half a second or less
                // are not uploaded. Because a file that fails to load returns 0, it is skipped
                // too.
                if (getAudioFileVoiceTime(result.getPath()) > 500) {
                    RequestBody requestFile = RequestBody.create(MultipartBody.FORM, result);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", result.getName(), requestFile);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("uid", UserCache.getInstance().getUid());
                    map.put("token", UserCache.getInstance().getToken());
                    map.put("city", UserCache.getInstance().getCity());
                    map.put("order_id", orderInfo.getData().getId());
                    map.put("lujing", "luyin");
                    // The upload is not bound to the activity lifecycle, and its result is only
                    // logged.
                    Api.service().uploadPhoto(map, part)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new CoreObserve<BaseResponse<HashMap<String, String>>>() {
                                @Override
                                public void success(BaseResponse<HashMap<String, String>> result) {
                                    if (result.isSuccess()) {
                                        Log.e("@@@@@@@@luyin", "" + result.getData().get("data"));
                                    }
                                }

                                @Override
                                public void fail(Throwable e) {
                                }
                            });
                }

            }
        });
    }

    /**
     * Reads the duration in milliseconds by preparing a MediaPlayer on the file. It returns 0 for
     * a null or empty path, or when loading fails with an IOException.
     */
    public long getAudioFileVoiceTime(String filePath) {
        if (null == filePath || filePath.isEmpty())
            return 0L;
        MediaPlayer mp = new MediaPlayer();
        long currentPosition = 0;
        try {
            mp.setDataSource(filePath);
            mp.prepare();
            currentPosition = mp.getDuration();
        } catch (IOException e) {
            Log.i("TAG", e.getMessage());
        }
        // stop, reset and release run after the try whether or not preparation succeeded, which
        // frees the player's native resources.
        mp.stop();
        mp.reset();
        mp.release();
        return currentPosition;
    }


    /**
     * Function:初始化LocationClient类
     */
    private void initLocationOption() {
        //初始化LocationClient类
        mLocationClient = new AMapLocationClient(getApplicationContext());

        //声明LocationClientOption对象
        AMapLocationClientOption mLocationOption = null;

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        // Must run before startLocation in initView, because the client is created here. It polls
        // every 2000 ms, prefers GPS and asks for addresses, and its only use on this screen is
        // the network check in the listener.
        MyLocationListener1 myLocationListener = new MyLocationListener1();

        //注册监听函数
        mLocationClient.setLocationListener(myLocationListener);

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //返回地址信息
        mLocationOption.setNeedAddress(true);

        //启用传感器
        mLocationOption.setSensorEnable(true);

        //设置定位采用卫星定位优先
        mLocationOption.setGpsFirst(true);

        //定位请求间隔，单位毫秒
        mLocationOption.setInterval(2000);

        //false-代表用户关闭定位后，app的定位service进程也同时销毁
        //true-代表用户关闭定位后，app的定位service进程还存活
        mLocationOption.setKillProcess(false);

        //持续定位
        mLocationOption.setOnceLocation(false);

        //设置定位参数,把配置好的option传入到LocationClient定位服务类中
        mLocationClient.setLocationOption(mLocationOption);

    }

    //断开定位
    public void stopLocation() {
        // Guards the case where initLocationOption never created the client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }


    /**
     * 自定义高德定位监听回调函数
     */
    public class MyLocationListener1 implements AMapLocationListener {

        // 根据网络状态显示或隐藏无网络提示
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Runs on every fix, roughly every two seconds, so the no-network snackbar appears or
            // disappears at that rate. Each call only changes the snackbar when its visibility
            // actually needs to change.
            if (!NetUtil.isNetworkAvailable(CoreApp.getCC())) {
                if (noNetworkSnackbar != null && !noNetworkSnackbar.isShown())
                    noNetworkSnackbar.show();
            } else {
                if (noNetworkSnackbar != null && noNetworkSnackbar.isShown())
                    noNetworkSnackbar.dismiss();
            }
            amapLocation.getLongitude();
        }
    }
}
