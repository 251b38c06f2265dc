/*
 * Runs one designated-driver order on screen, from acceptance to settlement. getData (from
 * onCreate) and getDataOnResume (on every resume) load the order with getDangqian, fill the views,
 * and restore the per-order wait, drive, inside and outside timers and the waiting flag from
 * UserCache; static Shuju flags are shared with the rest of the app. The driver confirms arrival
 * (ddlj, dd), starts service (startService, serviceState) and ends it (stops, then
 * getFuwuTime(2)), which queries the recorded track and settles through uploadTrackPoints,
 * onWaiEvent and finishService or finishServiceWai calling jieshu. While the order is in service,
 * timer ticks and SSEvent drive getFuwuTime(0) and getRealTimeMoney, which poll track distance and
 * the dongtai fare on an interval. Fence points fetched by getFencePoint become GeoFenceClient
 * polygons whose broadcasts set Shuju.inFence, which gates start and end and stamps the
 * outside-mileage trackers.
 */
package com.obrorex.daijiaxs.ui.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralbetro.slidetoggleview.SlideToggleView;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.event.TencentEvent;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.http.model.HttpDataTx;
import com.obrorex.daijiaxs.hao.http.model.RequestHandlerTx;
import com.obrorex.daijiaxs.hao.http.txapi.order_status;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.Wailicheng;
import com.obrorex.daijiaxs.hao.utils.XingShiWailicheng;
import com.obrorex.daijiaxs.hao.view.CenterPopupTx;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.maning.mndialoglibrary.MProgressJsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.daijia.event.DengTime;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.daijia.event.WeilanEvent;
import com.obrorex.daijiaxs.daijia.manager.DengDaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.NeiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.WaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.XingShiJishiqi;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.view.AlertDlg;
import com.obrorex.daijiaxs.hao.view.ViewUtil;
import com.obrorex.daijiaxs.hao.voice.recorder.RecordHelper;
import android.text.TextUtils;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.obrorex.daijiaxs.daijia.event.FWWaiEvent;
import com.obrorex.daijiaxs.daijia.event.XSWaiEvent;
import com.obrorex.daijiaxs.hao.http.api.weilan;
import com.obrorex.daijiaxs.hao.http.api.weilans;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.DengDlg;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import org.greenrobot.eventbus.Subscribe;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import com.amap.api.track.query.entity.Point;
import com.obrorex.daijiaxs.daijia.event.FenceStatus;
import com.obrorex.daijiaxs.daijia.event.RealTimeOrderEvent;
import com.obrorex.daijiaxs.daijia.event.SSEvent;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.http.api.deng;
import com.obrorex.daijiaxs.hao.http.api.dongtai;
import com.obrorex.daijiaxs.hao.http.api.orderdetail;
import com.obrorex.daijiaxs.hao.service.TrackTools;
import com.obrorex.daijiaxs.hao.utils.HLog;
import com.obrorex.daijiaxs.hao.utils.Lisan;
import com.obrorex.daijiaxs.daijia.event.GaodeEvent;
import com.obrorex.daijiaxs.hao.event.upGjEvent;
import com.obrorex.daijiaxs.hao.http.api.startFuwu;
import com.hjq.http.request.PostRequest;
import com.obrorex.daijiaxs.daijia.event.WaiEvent;
import com.obrorex.daijiaxs.hao.http.api.jieshu;
import com.obrorex.daijiaxs.hao.utils.SPHelper;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import java.io.File;
import java.util.HashMap;
import androidx.core.content.ContextCompat;
import com.obrorex.daijiaxs.hao.utils.Danzi;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.amap.api.maps.AMapUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.obrorex.daijiaxs.daijia.event.LocationEvent;
import com.obrorex.daijiaxs.hao.http.api.lianxi;
import com.obrorex.daijiaxs.hao.http.api.upHuiji;
import com.obrorex.daijiaxs.hao.http.api.webguiji;
import com.obrorex.daijiaxs.ui.fujin.TongdanSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ZhuanSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ZhuiSijiActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Build;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.obrorex.daijiaxs.hao.event.CaijiEvent;
import com.obrorex.daijiaxs.hao.lx.RideRouteOverlay;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.AndPermission;

// The current-order screen. onCreate sets up its views, buttons, slide toggles,
// wait and fence timers, and geofence registration.
//当前订单
/**
 * Order-in-progress screen: shows elapsed wait time, trip distance and the live fare for the
 * current order, and toggles the waiting state on the server.
 *
 * Screen for the driver's current order, filled from the getDangqian response; it also restores
 * the per-order timers and wait state from UserCache.
 *
 * Screen for the driver's current order. It also receives navigation and route search callbacks.
 */
public class CurrentOrderActivity extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.tt)
    LinearLayout tt;
    @BindView(R.id.left_back1)
    TextView left_back1;
    @BindView(R.id.mW)
    LinearLayout mW;
    @BindView(R.id.mWl)
    LinearLayout mWl;
    @BindView(R.id.mWzhuangtai)
    TextView mWzhuangtai;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;
    @BindView(R.id.mEndWeizhi)
    TextView mEndWeizhi;
    @BindView(R.id.mDistance)
    TextView mDistance;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mQixing)
    RoundTextView mQixing;
    @BindView(R.id.mQixings)
    ImageView mQixings;
    @BindView(R.id.mQixingEndTv)
    TextView mQixingEndTv;
    /**
     * Slide control that confirms arrival through ddlj. onResume shows it, and hides mQixingEndTv,
     * only when Config.usehudong is set; otherwise the pair is swapped.
     */
    @BindView(R.id.mQixingEnd)
    SlideToggleView mQixingEnd;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mStartWeizhi)
    TextView mStartWeizhi;
    @BindView(R.id.mLaiyuan)
    TextView mLaiyuan;
    @BindView(R.id.mType)
    TextView mType;
    /**
     * Tap-button twin of mStart. onResume shows exactly one of the two, chosen by
     * Config.usehudong, and both run the same start or end confirmation chosen by the order state.
     * waitServiceState and serviceState set its text to "点击开始服务" or "点击结束服务", and setSlide reads
     * that text to pick the background.
     */
    @BindView(R.id.mStartFuwu)
    TextView mStartFuwu;
    /**
     * Slide control for starting and ending service. Its text is "右滑 开始服务" or "右滑 结束服务", set by
     * waitServiceState and serviceState and read by setSlide. The action a slide takes comes from
     * orderInfo's state, not from this text.
     */
    @BindView(R.id.mStart)
    SlideToggleView mStart;
    //等待时间
    @BindView(R.id.mDengTime)
    TextView mDengTime;
    @BindView(R.id.mDangqian)
    TextView mDangqian;
    /**
     * The button text doubles as the wait state that the click handler dispatches on: "开始等待" asks
     * to start waiting, "暂停等待" to pause and "继续等待" to resume. changeWaitState, the two loaders and
     * onDengd rewrite it together with matching stroke and background colours.
     */
    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;
    @BindView(R.id.mXiangqing)
    TextView mXiangqing;
    @BindView(R.id.mTouxiang)
    CircleImageView mTouxiang;
    @BindView(R.id.mCall)
    ImageView mCall;
    @BindView(R.id.mKaiche)
    RoundTextView mKaiche;
    /**
     * Pre-arrival panel. dd hides it and shows mShujuView and mFuwuDibu instead. The loaders do
     * the same for an order already marked arrived, for a 报单 order, for a froms "9" order and for
     * an order in service.
     */
    @BindView(R.id.mJiedanView)
    LinearLayout mJiedanView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mWW)
    LinearLayout mWW;
    @BindView(R.id.mNN)
    LinearLayout mNN;
    // Butter Knife
    @BindView(R.id.mShujuView)
    LinearLayout mShujuView;
    /**
     * Notice box that the mClose icon hides; nothing here shows it again.
     */
    @BindView(R.id.mTishi)
    RelativeLayout mTishi;
    @BindView(R.id.mFuwuDibu)
    LinearLayout mFuwuDibu;
    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mShuoming)
    TextView mShuoming;
    @BindView(R.id.mTishiyu)
    TextView mTishiyu;
    @BindView(R.id.mNeiTime)
    TextView mNeiTime;
    @BindView(R.id.mWaiTime)
    TextView mWaiTime;
    @BindView(R.id.mXingshiTime)
    TextView mXingshiTime;
    @BindView(R.id.mGdzt)
    TextView mGdzt;
    @BindView(R.id.mWai)
    TextView mWai;
    @BindView(R.id.mNei)
    TextView mNei;
    /**
     * Only ever checked for null by the progress helpers. The dialog itself is shown and dismissed
     * through MProgressJsDialog's static methods.
     */
    MProgressJsDialog myDiajs;

    /**
     * Static, so a prompt built by one instance is dismissed by the next showPromptDialog call
     * from any instance.
     */
    static AlertDialog mFilterDialog;
    private double outKm;
    private RouteSearch routeSearch;
    private int routeType = 3;
    private int busMode = 0;
    private int drivingMode = 0;
    private int walkMode = 0;
    /**
     * Ride route mode passed to every RideRouteQuery that searchRouteResult1 builds.
     */
    private int RaiMode = 0;
    private BusRouteResult busRouteResult;//公交
    private DriveRouteResult driveRouteResult;//驾车

    private WalkRouteResult walkRouteResult;
    private GeocodeSearch geocoderSearch;

    /**
     * Response of the last successful getDangqian load. It is null until then, which is why click
     * handlers show a retry toast or call getData again. A null inner order in a response makes
     * both loaders close the screen.
     */
    getDangqian.Bean orderInfo;
    /**
     * Text of the prompt last built, used by showPromptDialog to skip a repeat of the same message.
     */
    static String mes = "";

    /**
     * Running sum of XSWaiEvent km values in the current batch. onXSWaiEvent moves it into wlc and
     * zeroes it once the batch is complete.
     */
    double waikms = 0.0;
    /**
     * wainum is how many XSWaiEvent replies the current batch expects; getWN reads it from
     * XingShiWailicheng. dqwainum counts the replies received so far, and both go back to 0 when a
     * batch completes.
     */
    int wainum = 0, dqwainum = 0;
    /**
     * True until the first getWN call. That call reads wainum unconditionally; later calls read it
     * only after the previous batch is complete.
     */
    boolean waifi = true;
    /**
     * Set while the end-of-service track query from getFuwuTime(2) is pending. The touch listeners
     * on mStart and mStartFuwu swallow presses while it is set, so a second end request cannot
     * begin.
     */
    boolean js = false;
    Snackbar noNetworkSnackbar;

    /**
     * Gates cancel and transfer in the popup menu. It is null before any state is applied (the
     * menu then asks for a retry and reloads), true while the order is accepted but not in service
     * (waitServiceState or a failed startService), and false once service starts.
     */
    Boolean canzhuandan;

    /**
     * Service start in milliseconds, set only when the server sends a non-zero fuwu_time.
     *
     * Service start time in milliseconds, set only when the order carries a non-zero fuwu_time.
     */
    Long startTime;

    /**
     * Used only to add and remove gpsStatusListener: onCreate adds it, and onPause and onDestroy
     * remove it.
     */
    private LocationManager locationManager;

    //权限弹框
    Dialog ly;
    /**
     * Waiting popup built by xianshideng. Keeping it prevents a second popup from stacking and
     * lets changeWaitState and the loaders dismiss it.
     */
    BasePopupView pop;
    /**
     * Created in onCreate. createFence adds polygons to it, and its pending intent broadcasts
     * GEOFENCE_BROADCAST_ACTION, which reaches mGeoFenceReceiver.
     */
    GeoFenceClient geoFenceClient;

    /**
     * Cleared in onPause; while false, showPromptDialog builds its dialog but never shows it.
     *
     * Route searches toward the pickup point in onLocationChange run only while this is true.
     */
    public static boolean resumed = true;

    //实时计价的查询间隔（毫秒）
    int chauxnjiange = 8 * 1000;

    /**
     * True for any grouped order (order_group not 0), false for a single order.
     *
     * True only for grouped orders, meaning order_group is not 0.
     */
    boolean isGroupOrder = false;

    /**
     * Same action string that onCreate passes to createPendingIntent and adds to the receiver's
     * filter, and that the receiver compares against.
     */
    public final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencecurr.broadcast";
    /**
     * Turns true after any getDangqian response and false after a failed request; onLocationChange
     * keeps retrying getData while it is false.
     */
    boolean havedata = false;
    /**
     * True while a getDangqian request is in flight, so the retry in onLocationChange never
     * overlaps one.
     */
    boolean havedataing = true;
    /**
     * Prompt text placed in mTishiyu once the driver has arrived, once service is under way, or
     * for 报单 and froms "9" orders.
     */
    String kqxc = "\u5f00\u542f\u884c\u7a0b\u540e\uff0c\u8bf7\u4e0d\u8981\u5173\u95ed\u5f53\u524d\u9875\u9762\uff0c\u4ee5\u4fbf\u6b63\u786e\u8bb0\u5f55\u884c\u9a76\u8f68\u8ff9\uff01";
    /**
     * Last fare text that JiangeZhixing sent. A new event is posted only when mMoney's text
     * differs from it.
     */
    String jiancemoney = "0";
    /**
     * Only JiangeZhixing schedules work on this pool. onDestroy shuts it down, but only in the
     * useTencentChuxing mode.
     */
    ScheduledExecutorService service = Executors.newScheduledThreadPool(8);
    //当前围栏点
    List<String> mylocs = new ArrayList<>();

    /**
     * Set when a failed add has fetched the fence again, so a fence that fails once more is not
     * fetched without end. A fetch that WeilanEvent asks for clears it.
     */
    boolean fenceRefetched = false;
    /**
     * Error code 0 is success. On any other code the collected points are cleared and
     * getFencePoint runs again, once, so a failed add rebuilds the fence from scratch instead of
     * keeping stale points.
     */
    GeoFenceListener fenceListener = (geoFences, errorCode, customId) -> {
        if (errorCode == 0) {
            Hao.updateContent("hao", 1, Hao.biaoti("curr\u6dfb\u52a0\u56f4\u680f\u6210\u529f"), true);
        } else {
            ToastUtils.show("\u6dfb\u52a0\u56f4\u680f\u5931\u8d25");
            Hao.updateContent("hao", 1, Hao.biaoti("curr\u6dfb\u52a0\u56f4\u680f\u5931\u8d25" + errorCode + " " + customId), true);
            if (!fenceRefetched) {
                fenceRefetched = true;
                mylocs.clear();
                getFencePoint();
            }
        }
    };

    //围栏的点
    List<LatLng> latLngs = new ArrayList<>();

    // Tracks entering and leaving the geofence while the order is in service
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fence broadcasts carry an "event" extra: 1 sets Shuju.inFence true, 2 sets it false
            // and 3 only logs. The filter also admits connectivity broadcasts; those fail this
            // action check and are ignored.
            if (intent.getAction().equals("com.location.apis.geofencecurr.broadcast")) {
                int event = intent.getExtras().getInt("event");
                if (event != 1) {
                    if (event != 2) {
                        if (event == 3) {
                            Log.e("@@@@@", "\u505c\u7559\u5728\u56f4\u680f\u5185");
                        }
                    } else {
                        // Leaving sets inFence false. The outside-mileage trackers get side 0 with
                        // the current time only while Shuju.fuwu is set, so crossings before
                        // service starts change the flag alone.
                        Shuju.inFence = false;
                        if (Shuju.fuwu) {
                            Wailicheng.setWaiTime(0, System.currentTimeMillis());
                            XingShiWailicheng.setWaiTime(0, System.currentTimeMillis());
                        }
                        Hao.updateContent("hao", 1, Hao.biaoti("curr\u9a76\u51fa\u56f4\u680f"), true);
                    }
                } else {
                    // Entering mirrors the leaving branch, with side 1 stamped into both trackers
                    // while the order is in service.
                    Shuju.inFence = true;
                    if (Shuju.fuwu) {
                        Wailicheng.setWaiTime(1, System.currentTimeMillis());
                        XingShiWailicheng.setWaiTime(1, System.currentTimeMillis());
                    }
                    Hao.updateContent("hao", 1, Hao.biaoti("curr\u9a76\u5165\u56f4\u680f"), true);
                }
            }
        }
    };

    //围栏外里程
    double wlc = 0.0;
    long waicurr = System.currentTimeMillis();
    //是否时内部动
    boolean neibudong = true;
    //内部动了多少次
    int neinum = 0;
    /**
     * Sum of signal-to-noise ratios of the satellites last counted. It is written here, but the
     * icon choice below uses only the count.
     */
    float signalCont = 0.0F;

    // Shows a weak or strong GPS icon depending on how many satellites are seen
    GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            // Event 4 is GpsStatus.GPS_EVENT_SATELLITE_STATUS; other status events are ignored.
            if (event == 4) {
                // 0 is PERMISSION_GRANTED. Without fine location permission the satellite status
                // is not read.
                if (ActivityCompat.checkSelfPermission(CurrentOrderActivity.this,
                        "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    return;
                }
                GpsStatus gpsStatus = CurrentOrderActivity.this.locationManager.getGpsStatus(null);
                int maxSatellites = gpsStatus.getMaxSatellites();
                Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
                int count = 0;
                CurrentOrderActivity.this.signalCont = 0.0F;
                // Counts the listed satellites; the loop bound caps the count at maxSatellites +
                // 1.
                while (iterator.hasNext() && count <= maxSatellites) {
                    count++;
                    float snr = iterator.next().getSnr();
                    CurrentOrderActivity.this.signalCont += snr;
                }
                // Seven or fewer satellites switch the title icon to the weak-signal image in red;
                // eight or more switch it to the strong one in green. For example, 7 gives weak
                // and 8 gives strong.
                if (count <= 7) {
                    CurrentOrderActivity.this.setLeftImage(R.mipmap.ic_weak, Color.parseColor("#FF0000"),
                            "GPS\u4fe1\u53f7\u5f31");
                } else {
                    CurrentOrderActivity.this.setLeftImage(R.mipmap.xinhaoqiang, Color.parseColor("#2efd81"),
                            "GPS\u4fe1\u53f7\u5f3a");
                }
            }
        }
    };

    /**
     * Time of the last interval-based dongtai request in getRealTimeMoney. It starts at
     * construction and only that branch advances it, so the first interval request waits at least
     * chauxnjiange from when the screen was created.
     */
    long shishimoney = System.currentTimeMillis();
    /**
     * True until getRealTimeMoney first runs and sends its one-off orderdetail and track load.
     * Later runs take the interval branch or, for a fixed-price order, do nothing.
     */
    boolean fi = true;
    /**
     * Set by stops at end of service; getRealTimeMoney returns at once while it is set.
     */
    boolean ss = false;
    //是否已经过一口价
    boolean ykj = false;
    /**
     * Fixed price taken from the order's money field and shown in mMoney when froms is "9". The
     * fixed-price path of getRealTimeMoney never calls dongtai, so nothing replaces it.
     */
    String ykjmoney = "0";
    //总路程
    String zongkm = "0.0";
    /**
     * Time of the last throttled distance query in getFuwuTime(0).
     */
    long shishijuli = System.currentTimeMillis();
    /**
     * Counts the WaiEvent replies received in the settlement batch; it resets when the batch
     * completes or is retried.
     */
    int dangqiannum = 0;
    /**
     * Number of WaiEvent replies that uploadTrackPoints expects. A value of 0 makes onWaiEvent
     * settle at once with no outside distance.
     */
    int zongnum = 0;
    /**
     * Sum of the WaiEvent km values in the settlement batch, handed to finishServiceWai when the
     * batch completes.
     */
    double kms = 0.0;
    /**
     * Set as settlement begins; from then on onLocationChange no longer restarts the recorder.
     */
    boolean dianjijs = false;
    /**
     * True while a finishServiceWai request is pending; further calls return early until it
     * answers.
     */
    boolean jieshuing = false;
    /**
     * Always 0 (single), 1 (组长) or 2 (any other group value) after a load.
     *
     * Always 0, 1 or 2 after a successful load: 0 for order_group 0, 1 for group 1, and 2 for any
     * other group.
     */
    int type = 0;
    /**
     * Time of the last route redraw toward the pickup in onLocationChange, which happens roughly
     * every 9.1 s.
     */
    long currentMillis12 = System.currentTimeMillis();
    /**
     * Time of the last getData retry from onLocationChange.
     */
    long lastGetDataMillis = System.currentTimeMillis();
    boolean dq = true;
    /**
     * Makes onRequestPermissionsResult post the recording-start event at most once per screen.
     */
    boolean first = true;


    /**
     * Gets the map from the fragment once; later calls keep the existing map.
     */
    private void setUpMapIfNeeded() {
        if (aMap == null) {
            aMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.maps)).getMap();
        }
    }

    /**
     * Animates the camera to latlng at the given zoom level.
     */
    public void scaleLargeMap(LatLng latlng, float zoom) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoom));
    }

    AMap aMap;
    Snackbar networkSnackbar;

    /**
     * Starts an asynchronous ride route search from startPoint to endPoint; the result arrives in
     * onRideRouteSearched, which draws it. Callers pass the driver's cached position first and the
     * pickup point second.
     */
    public void searchRouteResult1(LatLonPoint startPoint, LatLonPoint endPoint) {

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(
                fromAndTo, RaiMode);
        routeSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Config.usehudong picks the slide toggles over the tap buttons for both arrival and
        // start/end, so exactly one control of each pair is visible.
        if (Config.usehudong) {
            mQixingEndTv.setVisibility(View.GONE);
            mStartFuwu.setVisibility(View.GONE);
            mStart.setVisibility(View.VISIBLE);
            mQixingEnd.setVisibility(View.VISIBLE);
        } else {
            mQixingEndTv.setVisibility(View.VISIBLE);
            mStartFuwu.setVisibility(View.VISIBLE);
            mStart.setVisibility(View.GONE);
            mQixingEnd.setVisibility(View.GONE);
        }
        // Reloads the order on every resume so that changes made elsewhere show up. When the
        // screen first opens, this runs alongside the getData call from onCreate.
        getDataOnResume();

        if (Shuju.weilan) {
            mWl.setVisibility(View.VISIBLE);
        } else {
            mWl.setVisibility(View.GONE);
        }

        // Re-enables the prompt dialogs and pickup-route redraws that onPause turned off.
        resumed = true;

        // Clears both track-query guards, so a query left pending when the screen paused cannot
        // block the next one.
        Shuju.cha = false;
        Shuju.cha1 = false;
        setUpMapIfNeeded();


        ((MapFragment) getFragmentManager().findFragmentById(R.id.maps)).onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back without key repeat closes the screen, except in the useTencentChuxing mode while
        // the order is in service, where it toasts and stays. The key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (Config.useTencentChuxing) {
                if (Shuju.fuwu) {
                    ToastUtils.show("腾讯出行正在对接系统数据，请结束服务后再离开");
                    return true;
                } else {
                    finish();
                }

            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the cancel screen opened from the popup menu; a positive "flag" extra
        // in its result closes this screen. Results for other request codes (1, 3 and 10) are not
        // handled here.
        if (requestCode == 2 && data != null) {
            int flags = data.getIntExtra("flag", 0);

            if (flags > 0) {
                finish();
            }
        }
    }

    /**
     * Shows a centred XPopup with a title and a message. Its commit handler does nothing, so the
     * popup is informational only.
     */
    void tc(String title, String string) {
        CenterPopupTx centerPopup = new CenterPopupTx(this, title, null, null, string);
        centerPopup.setOnCommit(new CenterPopupTx.OnCommit() {
            @Override
            public void onCommit(int flag2) {
            }
        });
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(centerPopup).show();
    }

    /**
     * Arrival entry point for mQixingEndTv and mQixingEnd; outside the useTencentChuxing mode it
     * calls dd directly. In that mode it first asks order_status. For a "TX"-labelled order with
     * source type "1", it binds the order, then quickStatus "0" or "3" calls dd, "1" opens
     * destination picking (request 10), "2" shows a wait popup, and any other value does nothing.
     * Any other label or source type calls dd.
     */
    void ddlj() {
        if (orderInfo != null && orderInfo.getData() != null) {
            if (Config.useTencentChuxing) {
                // The arrival step is written to the cached state before the request, so it is set
                // even if the call fails.
                UserCache.getInstance().setCurrState("3.5");
                EasyHttp.post(CurrentOrderActivity.this)
                        .api(new order_status("" + orderInfo.getData().getId()))
                        .handler(new RequestHandlerTx(CoreApp.getCoreApp()))
                        .request(new HttpCallback<HttpDataTx<order_status.Bean>>(CurrentOrderActivity.this) {
                            @Override
                            public void onSucceed(HttpDataTx<order_status.Bean> result) {
                                if (result != null && result.isSuccess()) {
                                    if (result.getData() != null) {
                                        if ("TX".equals(result.getData().getSouLabel())) {
                                            if ("1".equals(result.getData().getOrderSourceType())) {
                                                if (Config.useTencentChuxing) {
                                                    UserCache.getInstance().bindTx(orderInfo.getData().getId(), true);
                                                }
                                                if ("0".equals(result.getData().getQuickStatus())) {
                                                    dd();
                                                } else if ("1".equals(result.getData().getQuickStatus())) {
                                                    String OSS_id = result.getData().getOSS_orderId();
                                                    String Sou_id = result.getData().getSouOrderId();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("OSS_id", OSS_id);
                                                    bundle.putString("Sou_id", Sou_id);
                                                    Intent intent = new Intent(CurrentOrderActivity.this, XuanzeZhongdianActivity.class);
                                                    intent.putExtras(bundle);
                                                    startActivityForResult(intent, 10);
                                                } else if ("2".equals(result.getData().getQuickStatus())) {
                                                    tc("温馨提示", "需要用户确认，请耐心等待");
                                                } else if ("3".equals(result.getData().getQuickStatus())) {
                                                    dd();
                                                }
                                            } else {
                                                dd();
                                            }
                                        } else {
                                            dd();
                                        }

                                    } else {
                                        // A reply without data shows the server message; an
                                        // unsuccessful reply does nothing at all.
                                        ToastUtils.show(result.getMsg());

                                    }
                                }

                            }

                            @Override
                            public void onFail(Exception e) {
                                // Only a failure whose message is "404" counts as arrival; other
                                // failures are dropped silently.
                                if ("404".equals(e.getMessage())) {
                                    ToastUtils.show("到达");
                                    dd();
                                }
                            }

                        });
            } else {
                dd();
            }
        } else {
            ToastUtils.show("正在获取订单数据，请重试");
        }
    }

    /**
     * Records arrival. It posts a "4" TencentEvent for an order bound to that mode, caches the
     * arrived flag per order id so later loads open on the service panel, swaps the pre-arrival
     * panel for the data and bottom panels, sets the keep-page prompt and plays sound 17. It reads
     * orderInfo without a null check; ddlj, its caller, checks first.
     */
    void dd() {
        if (UserCache.getInstance().getIdisTx("" + orderInfo.getData().getId())) {
            if (Config.useTencentChuxing) {
                EventBus.getDefault().post(new TencentEvent("\u53d1\u9001\u70b9", UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + "", UserCache.getInstance().getAddress(), UserCache.getInstance().getDangqianId() + "", "4", "", "", "", "", ""));
            }
        }

        UserCache.getInstance().setDaoda("" + orderInfo.getData().getId(), true);
        mJiedanView.setVisibility(View.GONE);
        mShujuView.setVisibility(View.VISIBLE);
        mFuwuDibu.setVisibility(View.VISIBLE);
        mTishiyu.setText("" + kqxc);
        SoundPlayUtils.play(17);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        Hao.updateContent("hao",1,Hao.biaoti("进入当前订单界面"),true);
        //设置隐私合规
        MapsInitializer.updatePrivacyShow(this,true,true);
        // Privacy consent is registered before the map fragment's onCreate and before RouteSearch
        // is created below.
        MapsInitializer.updatePrivacyAgree(this,true);
        ((MapFragment)getFragmentManager().findFragmentById(R.id.maps)).onCreate(savedInstanceState);
        //初始化地图对象
        setUpMapIfNeeded();
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        routeSearch.setRouteSearchListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Indefinite snackbar that onLocationChange shows when there is no network and dismisses
        // on the next update that has a connection.
        networkSnackbar = Snackbar.make(getWindow().getDecorView(), "当前无网络连接，请检查网络设置", Snackbar.LENGTH_INDEFINITE).setAction("Action", null);
        networkSnackbar.setTextColor(Color.WHITE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SpannableString spannableString = new SpannableString("开始行程后，请不要关闭当前界面，以便正确记录行程轨迹！");
        // Characters 7 to 14 of the prompt (不要关闭当前界面) become bold, red and 16 dp; the end index 15
        // is exclusive.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(ViewUtil.dip2px(16)), 7, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mShuoming.setText(spannableString);
        setRefresh();
        // The wait timer singleton is closed out before getData loads the order and calls
        // startMyOrder again with its id.
        DengDaiJishiqi.getInstance().finishCurrentOrder();
        getData(); // 重新加载订单数据
        // 开始录音
        if (Config.isluyin||Shuju.useluyin) {
            // Starts recording when recording is enabled, the recorder is idle and a current order
            // id is cached. Code 11 is the same event serviceState posts to start recording.
            if (MainActivity.recordManager!=null) {
                 if (MainActivity.recordManager.getState()==RecordHelper.RecordState.IDLE) {
                     if (UserCache.getInstance().getDangqianId() > 0) {
                         EventBus.getDefault().post(new LuyinEvent(11));
                     }
                }
            }
        }
        left_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as onKeyDown: in the useTencentChuxing mode the screen cannot be left
                // while the order is in service.
                if (Config.useTencentChuxing){
                    if (Shuju.fuwu) {
                        ToastUtils.show("腾讯出行正在对接系统数据，请结束服务后再离开");
                        return;
                    }
                }
                finish();
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTishi.setVisibility(View.GONE);
            }
        });
        mQixingEndTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ddlj();
            }
        });
        mQixingEnd.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideOpen(SlideToggleView view) {
                // The toggle closes right away, so it can be slid again if arrival has to be
                // retried.
                view.closeToggle();
                ddlj();
            }

            @Override
            public void onBlockPositionChanged(SlideToggleView view, int startBtnLeft, int startBtnTop, int to) {

            }
        });
        mQixings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before arrival and before service, the pickup icon opens ride navigation at
                // once. After arrival but before service, it asks first whether to ride to the
                // customer. During service it opens drive navigation. Before arrival but during
                // service, it does nothing.
                if (!Shuju.fuwu&&mJiedanView.getVisibility()==View.VISIBLE){
                    qxdh();
                    return;
                }
                if (mJiedanView.getVisibility()==View.GONE){
                    if (!Shuju.fuwu) {
                        AlertDlg dlg = new AlertDlg("开始服务后可使用开车导航前往目的地。您还未开始服务,是否使用骑行导航前往客户位置？", CurrentOrderActivity.this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                qxdh();
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                        return;
                    }
                    kcdh();//开车导航去目的地
                }
            }
        });

        mQixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qxdh();
            }
        });
        mKaiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drive navigation needs service to have started.
                if (!Shuju.fuwu){
                    ToastUtils.show("请先开始服务");
                    return;
                }
                kcdh();//开车导航去目的地
            }
        });
        //处理数据时限制重复滑动
        mStart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While js is set, down and move events are consumed, so the slide cannot be
                // dragged during the end-of-service query. Returning false lets the toggle handle
                // every other event.
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (js){
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (js){
                            Hao.updateContent("hao",1,Hao.biaoti("结束服务时重复滑动已被系统限制"),true);
                            ToastUtils.show("正在处理数据中...");
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        //处理数据时限制重复点击
        mStartFuwu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same guard as on mStart, with a toast already on the press, so a tap cannot fire
                // the click handler while js is set.
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (js){
                            Hao.updateContent("hao",1,Hao.biaoti("结束服务时重复滑动已被系统限制"),true);
                            ToastUtils.show("正在处理数据中...");
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (js){
                            Hao.updateContent("hao",1,Hao.biaoti("结束服务时重复滑动已被系统限制"),true);
                            ToastUtils.show("正在处理数据中...");
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        mStartFuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the start and end actions need a network connection.
                if (!NetUtil.isNetworkAvailable(CurrentOrderActivity.this)) {
                    ToastUtils.show("当前无网络连接，请检查网络设置");
                    return;
                }
                // Blocks the action until the fence status is known: either fences were fetched
                // and are on but no enter/leave broadcast has arrived yet, or the fence fetch has
                // not completed. In both cases WeilanEvent(0) refetches and the driver retries.
                // For example, a completed fetch with fences off passes even though inFence is
                // null.
                if ((Shuju.firuseweilan&&Shuju.weilan&&Shuju.inFence==null) || (!Shuju.firuseweilan)) {
                    //检测是否在围栏中  1
                    EventBus.getDefault().post(new WeilanEvent(0));
                    ToastUtils.show("正在检查围栏状态中，请重试");
                    return;
                }
                //检查车辆拍摄

                if (orderInfo!=null){
                    // The cached order state picks the action: "已接单" starts service, "服务中" or
                    // "开始等待" ends it, and any other state does nothing.
                    if (orderInfo.getData().getState().equals("已接单")){
                        // With photo capture enabled, service cannot start until this order's
                        // vehicle photo is uploaded; UpPtActivity opens instead.
                        if (Shuju.usephoto&&!UserCache.getInstance().getUpphoto("" + orderInfo.getData().getId())){
                            UpPtActivity.open(orderInfo.getData().getId()+"");
                            return;
                        }

                        AlertDlg dlg = new AlertDlg("您确认要开始服务吗？", CurrentOrderActivity.this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                Hao.updateContent("hao",1, Hao.biaoti("点击开始服务"),true);
                                //检测是否在围栏中  1
                                EventBus.getDefault().post(new WeilanEvent(0));
                                // If waiting is on (the button text is not "开始等待"), waiting is
                                // stopped locally and the drive timer resumed before service
                                // starts. No deng request is sent for this.
                                if (!mDengdai.getText().toString().equals("开始等待")){
                                    XingShiJishiqi.getInstance().xs=true;
                                    DengDaiJishiqi.getInstance().pauseWait();
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
                                    mDengdai.setText("开始等待");
                                    mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
                                    mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
                                }
                                // The outside-mileage trackers are cleared and then stamped with
                                // the fence side at start (1 inside, 0 outside). When the side is
                                // unknown, a refetch is requested instead and no start side is
                                // recorded.
                                XingShiWailicheng.clear();
                                Wailicheng.clear();
                                DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                                if (Shuju.inFence==null) {
                                    // 围栏状态未知时重新检测
                                    if (Shuju.weilan) {
                                        EventBus.getDefault().post(new WeilanEvent(0));
                                    }
                                }else{
                                    if (Shuju.inFence){
                                        Wailicheng.setWaiTimeStart(1,System.currentTimeMillis());
                                        XingShiWailicheng.setWaiTimeStart(1,System.currentTimeMillis());
                                    }else{
                                        Wailicheng.setWaiTimeStart(0,System.currentTimeMillis());
                                        XingShiWailicheng.setWaiTimeStart(0,System.currentTimeMillis());
                                    }
                                }
                                mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
                                mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
                                // startService marks the order as in service only when the server
                                // accepts; the local resets above have already happened by then.
                                startService();
                                Hao.updateContent("hao",1, Hao.biaoti("开始服务ok"),true);
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    }else if (orderInfo.getData().getState().equals("服务中")||orderInfo.getData().getState().equals("开始等待")){
                        AlertDlg dlg = new AlertDlg("您确认要结束服务吗？", CurrentOrderActivity.this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                Hao.updateContent("hao",1, Hao.biaoti("点击结束服务"),true);
                                // stops must run first. It sets ss so fare polling ends, and it
                                // halts the drive, inside and outside timers before getFuwuTime(2)
                                // queries the final track.
                                stops();
                                getFuwuTime(2);
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    }
                }else{
                    ToastUtils.show("未获取到订单信息，请退出界面重试");
                }
            }
        });
        mStart.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onSlideOpen(SlideToggleView view) {
                view.closeToggle();
                if (!NetUtil.isNetworkAvailable(CurrentOrderActivity.this)) {
                    ToastUtils.show("当前无网络连接，请检查网络设置");
                    return;
                }
                if ((Shuju.firuseweilan&&Shuju.weilan&&Shuju.inFence==null) || (!Shuju.firuseweilan)) {
                    //检测是否在围栏中  1
                    EventBus.getDefault().post(new WeilanEvent(0));
                    ToastUtils.show("正在检查围栏状态中，请重试");
                    return;
                }
                //检查车辆拍摄

                if (orderInfo!=null){
                    if (orderInfo.getData().getState().equals("已接单")){
                        if (Shuju.usephoto&&!UserCache.getInstance().getUpphoto("" + orderInfo.getData().getId())){
                            UpPtActivity.open(orderInfo.getData().getId()+"");
                            return;
                        }

                        AlertDlg dlg = new AlertDlg("您确认要开始服务吗？", CurrentOrderActivity.this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                Hao.updateContent("hao",1, Hao.biaoti("点击开始服务"),true);
                                // Unlike the tap-button path, no WeilanEvent(0) is posted at
                                // confirmation; the counters are reset the same way.
                                if (!mDengdai.getText().toString().equals("开始等待")){
                                    XingShiJishiqi.getInstance().xs=true;
                                    DengDaiJishiqi.getInstance().pauseWait();
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
                                    mDengdai.setText("开始等待");
                                    mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
                                    mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
                                }
                                XingShiWailicheng.clear();
                                Wailicheng.clear();
                                DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                                if (Shuju.inFence==null) {
                                    // 围栏状态未知时重新检测
                                    if (Shuju.weilan) {
                                        EventBus.getDefault().post(new WeilanEvent(0));
                                    }
                                }else{
                                    if (Shuju.inFence){
                                        Wailicheng.setWaiTimeStart(1,System.currentTimeMillis());
                                        XingShiWailicheng.setWaiTimeStart(1,System.currentTimeMillis());
                                    }else{
                                        Wailicheng.setWaiTimeStart(0,System.currentTimeMillis());
                                        XingShiWailicheng.setWaiTimeStart(0,System.currentTimeMillis());
                                    }
                                }
                                mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
                                mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
                                startService();
                                Hao.updateContent("hao",1, Hao.biaoti("开始服务ok"),true);
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    }else if (orderInfo.getData().getState().equals("服务中")||orderInfo.getData().getState().equals("开始等待")){
                        AlertDlg dlg = new AlertDlg("您确认要结束服务吗？", CurrentOrderActivity.this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                Hao.updateContent("hao",1, Hao.biaoti("点击结束服务"),true);
                                stops();
                                getFuwuTime(2);
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    }
                }else{
                    ToastUtils.show("未获取到订单信息，请退出界面重试");
                }
            }

            @Override
            public void onBlockPositionChanged(SlideToggleView view, int startBtnLeft, int startBtnTop, int to) {

            }
        });
        mDengdai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo!=null) {
                    // Each label leads to changeWaitState after confirmation. The action taken
                    // there depends on the cached wait flag, not on which label was shown.
                    if (mDengdai.getText().equals("开始等待")) {
                        AlertDlg dlg = new AlertDlg("是否要开始等待客户?", CurrentOrderActivity.this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                changeWaitState();
                                Hao.updateContent("hao",1, Hao.biaoti("开始等待"),true);
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    } else if (mDengdai.getText().equals("暂停等待")) {

                        AlertDlg dlg = new AlertDlg("是否暂停等待?", CurrentOrderActivity.this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                changeWaitState();
                                Hao.updateContent("hao",1, Hao.biaoti("暂停等待"),true);
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    } else if (mDengdai.getText().equals("继续等待")) {

                        AlertDlg dlg = new AlertDlg("是否继续等待?", CurrentOrderActivity.this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                changeWaitState();
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    }
                }else{
                    ToastUtils.show("没有获取到订单数据");
                }
            }
        });

        DengDaiJishiqi.getInstance().setOnWaitTimeUpdateListener(new DengDaiJishiqi.OnWaitTimeUpdateListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onUpdate(String waitTime, int waitMinute) {
                // The cached wait count for the current order is split as count/60 and count%60,
                // so 125 becomes "02:05", and is posted as a DengTime. When it reads "00:00", the
                // timer's own string is shown instead.
                String waitTaxiTime = String.format("%02d:%02d", UserCache.getInstance().getDengTime("time" + UserCache.getInstance().getDangqianId()) / 60, UserCache.getInstance().getDengTime("time" + UserCache.getInstance().getDangqianId()) % 60);
                EventBus.getDefault().post(new DengTime(waitTaxiTime));
                if (mDengTime != null) {
                    if (waitTime != null) {
                        if (waitTaxiTime.equals("00:00")){
                            mDengTime.setText(waitTime);
                        }else {
                            mDengTime.setText(waitTaxiTime);
                        }
                    }
                }
                // While the order is in service, every tick also asks for a distance refresh and a
                // fare update; both methods throttle themselves.
                if (Shuju.fuwu) {
                    if (mDistance != null) {
                        getFuwuTime(0);
                    }
                    if (mMoney != null) {
                        getRealTimeMoney();
                    }
                }
            }
        });
        // Each drive-timer tick refreshes the drive time, the status label and the fence panel.
        // While the fence side is unknown and fences are on, every tick posts WeilanEvent(0),
        // refetching fence points until a broadcast sets inFence.
        XingShiJishiqi.getInstance().setOnWaitTimeUpdateListener(xingshiTime -> {
            if (mXingshiTime != null && xingshiTime != null) {
                mXingshiTime.setText(xingshiTime);
            }
            if (mZhuangtai != null) {
                if (Shuju.fuwu) {
                    mZhuangtai.setText("服务中");
                    if (Shuju.inFence == null) {
                        if (Shuju.weilan) {
                            EventBus.getDefault().post(new WeilanEvent(0));
                        }
                    } else {
                        // mWzhuangtai shows 围栏内 or 围栏外 when fences are on and "未开启" when they are
                        // off; mW is made INVISIBLE in the latter case.
                        if (Shuju.weilan) {
                            mW.setVisibility(View.VISIBLE);
                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?"围栏内":"围栏外"):"未开启");
                        }else{
                            mW.setVisibility(View.INVISIBLE);
                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?"围栏内":"围栏外"):"未开启");
                        }
                        // mWW and mNN swap the bknei and bkwai backgrounds to mark which side of
                        // the fence the driver is on.
                        if (Shuju.inFence != null) {
                            if (Shuju.inFence) {
                                mWW.setBackgroundResource(R.drawable.bknei);
                                mNN.setBackgroundResource(R.drawable.bkwai);
                            } else {
                                mWW.setBackgroundResource(R.drawable.bkwai);
                                mNN.setBackgroundResource(R.drawable.bknei);
                            }
                        }
                    }
                } else {
                    mZhuangtai.setText("已接单");
                    if (Shuju.inFence == null) {
                        if (Shuju.weilan) {
                            EventBus.getDefault().post(new WeilanEvent(0));
                        }
                    } else {
                        if (Shuju.weilan) {
                            mW.setVisibility(View.VISIBLE);
                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?"围栏内":"围栏外"):"未开启");
                        }else{
                            mW.setVisibility(View.INVISIBLE);
                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?"围栏内":"围栏外"):"未开启");
                        }
                        if (Shuju.inFence != null) {
                            if (Shuju.inFence) {
                                mWW.setBackgroundResource(R.drawable.bknei);
                                mNN.setBackgroundResource(R.drawable.bkwai);
                            } else {
                                mWW.setBackgroundResource(R.drawable.bkwai);
                                mNN.setBackgroundResource(R.drawable.bknei);
                            }
                        }
                    }
                }
            }
        });
        // Ticks of the outside and inside timers only update their own labels.
        WaiJishiqi.getInstance().setOnWaitTimeUpdateListener(xingshiTime -> {
            if (mWaiTime != null && xingshiTime != null) {
                mWaiTime.setText(xingshiTime);
            }
        });
        NeiJishiqi.getInstance().setOnWaitTimeUpdateListener(xingshiTime -> {
            if (mNeiTime != null && xingshiTime != null) {
                mNeiTime.setText(xingshiTime);
            }
        });

        mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callphone();
            }
        });
        mXiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo!=null) {
                    if (orderInfo.getData() != null) {
                        OrderDetailActivity.open(orderInfo.getData().getId(), 55);
                    }
                }
            }
        });

        // 初始化GeoFenceClient
        geoFenceClient = new GeoFenceClient(this);
        //需要监听的行为：进入/退出
        // 设置希望侦测的围栏状态
        geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);
        // 设置围栏回调
        geoFenceClient.setGeoFenceListener(fenceListener);
        // 创建一个PendingIntent
        geoFenceClient.createPendingIntent("com.location.apis.geofencecurr.broadcast");
        // 注册广播接收者
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The filter also admits connectivity broadcasts; the receiver ignores every action except
        // the fence one.
        filter.addAction("com.location.apis.geofencecurr.broadcast");
        registerReceiver(mGeoFenceReceiver, filter);
        // Leftover fences and points are dropped at start. Fences are added later by getFencePoint
        // once a WeilanEvent(0) arrives.
        mylocs.clear();
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }
        // The guard avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // "closebao" reaches every String subscriber, including this screen's cancelOrder and
        // onDengd, and both leave it alone.
        EventBus.getDefault().post("closebao");

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 添加GPS卫星状态监听器
        locationManager.addGpsStatusListener(gpsStatusListener);
        mDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debug aid: with logging on in UserCache, tapping the distance shows K (unknown),
                // Y (inside) or N (outside) for the fence state.
                if (UserCache.getInstance().getLog()) {
                    ToastUtils.show(Shuju.inFence==null?"K":(Shuju.inFence?"Y":"N"));
                }
            }
        });
        //腾讯出行特殊处理
        if (Config.useTencentChuxing){
            JiangeZhixing();
        }
    }

    /**
     * In the useTencentChuxing mode, every 20 s after a 2 s delay, posts a "价格改动" TencentEvent
     * carrying the fare, zongkm and the cached drive time, but only when mMoney's text has changed
     * since the last post. The check runs on a pool thread and does nothing unless the user is
     * logged in and the cached current order is bound to that mode. For example, texts "35", "35",
     * "38" post on the first and third runs.
     */
    private void JiangeZhixing() {
        service.scheduleAtFixedRate(() -> {

            if (UserCache.getInstance().getIdisTx("" + UserCache.getInstance().getDangqianId())) {
                if (UserCache.getInstance().isLogin()) {
                    String newMoney = mMoney.getText().toString();
                    if (!newMoney.equals(jiancemoney) && jiancemoney != null) {
                        jiancemoney = newMoney;
                        String orderId;
                        // Prefers the loaded order's id and falls back to the cached current id
                        // before the first load.
                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) {
                            orderId = "" + orderInfo.getData().getId();
                        } else {
                            orderId = "" + UserCache.getInstance().getDangqianId();
                        }

                        EventBus.getDefault().post(new TencentEvent("价格改动",
                                "" + UserCache.getInstance().getLat(),
                                "" + UserCache.getInstance().getLng(),
                                UserCache.getInstance().getAddress(),
                                "" + UserCache.getInstance().getDangqianId(), "", "",
                                "" + jiancemoney, "" +
                                zongkm, "" +
                                UserCache.getInstance().getXingshiTime("" + orderId),
                                ""));
                    }
                }
            }

        }, 2, 20, TimeUnit.SECONDS);
    }

    private void kcdh() {
        try {
            Hao.updateContent("hao", 1, Hao.biaoti("开车导航"), true);
            if (orderInfo != null) {
                // Despite the local names, qijing (the pickup, in "lng,lat" form) feeds the start
                // POI and zhongjing feeds the end POI. Each is split on ",", with index 1 as
                // latitude and index 0 as longitude, so "116.40,39.90" gives LatLng(39.90,
                // 116.40). An empty value or "0" leaves that POI null.
                String end = orderInfo.getData().getQijing();
                String start = orderInfo.getData().getZhongjing();

                Poi startPoi = null;
                if (!TextUtils.isEmpty(end) && !end.equals("0")) {
                    double x = Double.parseDouble(end.split(",")[1]);
                    double y = Double.parseDouble(end.split(",")[0]);
                    LatLng latLng3 = new LatLng(x, y);
                    String name2 = orderInfo.getData().getStart();
                    // A missing or "0" start name makes the POI label fall back to the cached
                    // address.
                    if (StringUtils.nonNullStr(name2, "0").equals("0")) {
                        startPoi = new Poi(UserCache.getInstance().getAddress(), latLng3, "");
                    } else {
                        startPoi = new Poi(orderInfo.getData().getStart(), latLng3, "");
                    }
                }

                Poi endPoi = null;
                if (!TextUtils.isEmpty(start) && !start.equals("0")) {
                    double x = Double.parseDouble(start.split(",")[1]);
                    double y = Double.parseDouble(start.split(",")[0]);
                    LatLng latLng3 = new LatLng(x, y);
                    endPoi = new Poi(orderInfo.getData().getEnd(), latLng3, "");
                }

                // Without pickup coordinates, the start POI is the driver's cached position.
                if (startPoi == null) {
                    LatLng latLng4 = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                    startPoi = new Poi(UserCache.getInstance().getAddress(), latLng4, "");
                }
                // With no destination, the route page opens with no points set and the driver
                // chooses them there.
                if (endPoi == null) {
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(),
                            new AmapNaviParams(null, null, null, AmapNaviType.DRIVER), this);
                } else {
                    AmapNaviParams drivingParams = new AmapNaviParams(null,
                            null, endPoi, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                    drivingParams.setUseInnerVoice(true);

                    // Navigation opens in drive mode with the built start and end POIs. This
                    // activity receives the navigation callbacks, and all of them are empty here.
                    AmapNaviPage.getInstance().showRouteActivity(this,
                            new AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER), this);
                }

            }
        } catch (Exception e) {
            // Any failure, such as a malformed coordinate string, is shown as a toast.
            ToastUtils.show(e.getMessage());
            System.out.println("获取位置异常");
        }
    }

    private void qxdh() {
        try {
            Hao.updateContent("hao", 1, Hao.biaoti("骑行导航"), true);
            if (orderInfo != null) {
                // The start string is built from the cached longitude and latitude, so it is never
                // empty or "0". The end comes from qijing in the same "lng,lat" layout.
                String start = UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat();
                String end = orderInfo.getData().getQijing();

                Poi startPoi = null;
                if (!TextUtils.isEmpty(start) && !start.equals("0")) {
                    double x = Double.parseDouble(start.split(",")[1]);
                    double y = Double.parseDouble(start.split(",")[0]);
                    LatLng latLng4 = new LatLng(x, y);
                    startPoi = new Poi(UserCache.getInstance().getAddress(), latLng4, "");
                }
                Poi endPoi = null;
                if (!TextUtils.isEmpty(end) && !end.equals("0")) {
                    double x = Double.parseDouble(end.split(",")[1]);
                    double y = Double.parseDouble(end.split(",")[0]);
                    LatLng latLng3 = new LatLng(x, y);
                    endPoi = new Poi(orderInfo.getData().getStart(), latLng3, "");
                }

                Poi defaultStartPoi;
                if (startPoi == null) {
                    LatLng latLng4 = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                    defaultStartPoi = new Poi(UserCache.getInstance().getAddress(), latLng4, "");
                }
                // Only the end POI goes into the parameters, with ride mode and the navigation
                // page type; the start is left null.
                AmapNaviParams drivingParams = new AmapNaviParams(null, null, endPoi, AmapNaviType.RIDE, AmapPageType.NAVI);
                // 是否使用内置语音
                drivingParams.setUseInnerVoice(true);

                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(),
                        drivingParams, this);
            }
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
            System.out.println("获取位置异常");
        }
    }


    /**
     * When Config.usedengdaitanchaung is on and no popup is already showing, shows a waiting popup
     * that back presses and outside taps cannot dismiss. Commit code 0 asks to end waiting through
     * changeWaitState, whose stop branch dismisses the popup. The loaders also dismiss it when no
     * wait flag is cached.
     */
    void xianshideng() {
        if (Config.usedengdaitanchaung) {
            if (pop == null || !pop.isShow()) {
                DengDlg dlg = new DengDlg(CurrentOrderActivity.this);
                dlg.setOnCommit(rtn -> {
                    if (rtn == 0) {
                        AlertDlg dlg1 = new AlertDlg("是否结束等待?", CurrentOrderActivity.this);
                        dlg1.setOnYes(dialog -> {
                            changeWaitState();
                            Hao.updateContent("hao", 1, Hao.biaoti("结束等待"), true);
                            dialog.dismiss();
                        });
                        dlg1.show();
                    }
                });
                pop = new XPopup.Builder(CurrentOrderActivity.this).isCenterHorizontal(true).
                        autoDismiss(false).
                        dismissOnBackPressed(false).
                        dismissOnTouchOutside(false).
                        asCustom(dlg);
                if (!pop.isShow()) {
                    pop.show();
                }
            }
        }
    }

    @Subscribe
    public void WeilanEvent(WeilanEvent event) {
        // Status 0 asks for a fresh fence fetch and re-arms the single retry in fenceListener.
        // Other statuses, such as the 6 that the loaders post, are ignored here.
        if (event.status == 0) {
            if (mylocs != null) {
                mylocs.clear();
            }
            fenceRefetched = false;
            getFencePoint();
        }
    }

    //获取当前服务围栏
    private void getFencePoint() {
        // Config.usedanweilan picks the endpoint. When it is off, weilans returns several fence
        // strings per entry; when it is on, weilan returns one coordinate list per entry and that
        // list is also cached in UserCache.
        if (!Config.usedanweilan) {
            EasyHttp.post(this)
                    .api(new weilans())
                    .request(new HttpCallback<HttpData<List<weilans.Bean>>>(this) {
                        @Override
                        public void onSucceed(HttpData<List<weilans.Bean>> result) {
                            // Any server reply, successful or not, counts as a completed fetch for
                            // the start and end checks.
                            Shuju.firuseweilan = true;
                            if (result.isSuccess()) {
                                Shuju.weilan = true;
                                if (result.getData() != null && result.getData().size() > 0) {
                                    try {
                                        for (int i = 0; i < result.getData().size(); i++) {
                                            List<String> weilan = result.getData().get(i).getWeilan();
                                            for (int j = 0; j < weilan.size(); j++) {
                                                String locAll = weilan.get(j);
                                                // Each fence string has the form
                                                // "lng,lat;lng,lat;..." and becomes one fence. The
                                                // custom id suffix is the string's index within its
                                                // entry, so index 0 of every entry triggers the
                                                // cleanup in createFence.
                                                List<String> mylocks = Arrays.asList(locAll.split(";"));
                                                createFence(mylocks, "双@围@栏" + j);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            } else {
                                // Fences are switched off, and the cached coordinates cleared,
                                // only for this message or for code 201; other failures keep the
                                // previous weilan value.
                                if (result.getMsg().equals("围栏未开启") || result.getCode() == 201) {
                                    Shuju.weilan = false;
                                    UserCache.getInstance().setZuobiao("");
                                    UserCache.getInstance().setZuobiaoName("");
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // A failed request marks the fetch as incomplete, which keeps start
                            // and end blocked. When fences were on, they are rebuilt from the last
                            // cached coordinates.
                            Shuju.firuseweilan = false;
                            try {
                                // The default failure handling, which shows the error, is skipped
                                // for the network-error string.
                                if (!e.getMessage().equals(getResources().getString(R.string.http_network_error))) {
                                    super.onFail(e);
                                }
                            } catch (Exception ex) {

                            }
                            try {
                                if (Shuju.weilan) {
                                    String local_zuobiao = UserCache.getInstance().getZuobiao();
                                    if (!TextUtils.isEmpty(local_zuobiao)) {
                                        Gson gson = new Gson();
                                        mylocs = gson.fromJson(local_zuobiao, new TypeToken<List<String>>() {
                                        }.getType());
                                        createFence(mylocs, "" + UserCache.getInstance().getZuobiaoName());
                                    }
                                }
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onStart(Call call) {
                        }

                    });
        } else {
            EasyHttp.post(this)
                    .api(new weilan())
                    .request(new HttpCallback<HttpData<List<weilan.Bean>>>(this) {
                        @Override
                        public void onSucceed(HttpData<List<weilan.Bean>> result) {
                            Shuju.firuseweilan = true;
                            if (result.isSuccess()) {
                                Shuju.weilan = true;
                                if (result.getData() != null && !result.getData().isEmpty()) {
                                    for (weilan.Bean bean : result.getData()) {
                                        // Each entry replaces mylocs and the cached coordinates
                                        // and name, so the cache ends up holding the last
                                        // non-empty entry. The loop stops at the first entry with
                                        // no coordinates.
                                        mylocs = bean.getWeilan().getZuobiao();
                                        if (mylocs != null && mylocs.size() != 0) {
                                            Gson gson = new Gson();
                                            String s = gson.toJson(mylocs);
                                            UserCache.getInstance().setZuobiao(s);
                                            String name = bean.getWeilan().getName();
                                            UserCache.getInstance().setZuobiaoName(name);
                                            createFence(mylocs, name);
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            } else {
                                if (result.getMsg().equals("围栏未开启") || result.getCode() == 201) {
                                    Shuju.weilan = false;
                                    UserCache.getInstance().setZuobiao("");
                                    UserCache.getInstance().setZuobiaoName("");
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            Shuju.firuseweilan = false;
                            try {
                                if (!e.getMessage().equals(getResources().getString(R.string.http_network_error))) {
                                    super.onFail(e);
                                }
                            } catch (Exception ex) {

                            }
                            try {
                                if (Shuju.weilan) {
                                    String local_zuobiao = UserCache.getInstance().getZuobiao();
                                    if (!TextUtils.isEmpty(local_zuobiao)) {
                                        Gson gson = new Gson();
                                        mylocs = gson.fromJson(local_zuobiao, new TypeToken<List<String>>() {
                                        }.getType());
                                        createFence(mylocs, "" + UserCache.getInstance().getZuobiaoName());
                                    }
                                }
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onStart(Call call) {
                        }

                    });
        }
    }

    /**
     * Turns "lng,lat" strings into one polygon fence with the given custom id. Success or failure
     * comes back through fenceListener, and enter/leave transitions through mGeoFenceReceiver.
     */
    private void createFence(List<String> mylocs, String customid) {

        // latLngs is rebuilt from the same points.
        latLngs.clear();
        List<DPoint> dPointList = new ArrayList<DPoint>();
        for (String s : mylocs) {
            // An empty entry aborts the whole call, so no fence is added; an entry that fails to
            // parse is skipped. For example, ["116.1,39.9", ""] adds nothing.
            if (mylocs == null || TextUtils.isEmpty(s)) {
                return;
            }
            String[] split = s.split(",");
            try {
                // Index 1 is latitude and index 0 is longitude, so "116.40,39.90" becomes
                // DPoint(39.90, 116.40).
                double x = Double.parseDouble(split[1]);
                double y = Double.parseDouble(split[0]);
                DPoint point = new DPoint(x, y);
                dPointList.add(point);

                LatLng latLng = new LatLng(x, y);
                latLngs.add(latLng);
            } catch (Exception e) {

            }
        }
        //地理围栏客户端
        if (!Config.usedanweilan) {
            // In multi-fence mode, the first fence of an entry removes earlier 双@围@栏 entries from
            // the list that getAllGeoFence returns. In single-fence mode, every fence is removed
            // before adding.
            if (customid.equals("双@围@栏" + 0)) {
                //清理地理围栏
                if (geoFenceClient != null && geoFenceClient.getAllGeoFence() != null) {
                    for (int i = 0; i < geoFenceClient.getAllGeoFence().size(); i++) {
                        if ((geoFenceClient.getAllGeoFence().get(i)).getCustomId().startsWith("双@围@栏")) {
                            geoFenceClient.getAllGeoFence().remove(i);
                        }
                    }
                }
            }
        } else {
            geoFenceClient.removeGeoFence();
        }

        //添加围栏
        geoFenceClient.addGeoFence(dPointList, customid);
    }

    /**
     * Collects outside-distance replies. While wainum is 0, mNei copies mDistance and mWai shows
     * 0.0. Otherwise, once dqwainum reaches wainum, the sum becomes wlc, is cached for the current
     * order rounded down to two decimals and shown through setWN, and the batch counters reset.
     * For example, with wainum 2 and km values "1.234" and "0.5", wlc is 1.734 and "1.73" is
     * cached.
     */
    @Subscribe
    public void onXSWaiEvent(XSWaiEvent event) {
        if (!Config.usewai) {
            return;
        }
        dqwainum += 1;
        waikms += Double.parseDouble(event.km);
        if (wainum == 0) {
            dangqiannum = 0;
            mNei.setText(mDistance.getText().toString());
            mWai.setText("0.0");
        } else {
            if (dqwainum == wainum) {
                wlc = waikms;
                UserCache.getInstance().setWailicheng("" + UserCache.getInstance().getDangqianId(), Math.floor(wlc * 100) / 100 + "");
                setWN();
                dqwainum = 0;
                wainum = 0;
                waikms = 0;
            }
        }
    }

    /**
     * With both Config.usewai and Shuju.usemayijifei on, a non-empty km other than "-1" is cached
     * as the order's chufa km, which dongtai and jieshu later send.
     */
    @Subscribe
    public void onFWWaiEvent(FWWaiEvent event) {
        if (!Config.usewai) {
            return;
        }
        if (!Shuju.usemayijifei) {
            return;
        }
        if (event != null) {
            if (!TextUtils.isEmpty(event.km)) {
                if (!event.km.equals("-1")) {
                    UserCache.getInstance().setOrderChufaKm("" + UserCache.getInstance().getDangqianId(), (event.km) + "");
                }
            }
        }
    }

    /**
     * Shows wlc in mWai and the inside distance zongkm − wlc in mNei, rounded down to two decimals
     * and then cut to one. Negative results and unparsable totals show 0.0. For example, zongkm
     * "8.57" with wlc 2.0 gives 6.57, shown as "6.5".
     */
    void setWN() {
        try {
            if (mWai == null) {
                return;
            }
            mWai.setText("" + baoliuyiwei("" + wlc));
            if (mNei == null) {
                return;
            }
            // neibudong starts true and nothing in this class sets it false, so the fence-aware
            // branch is the one that runs.
            if (neibudong) { // 当是内部动时
                double neiwai = 0;
                try {
                    neiwai = Double.parseDouble(zongkm) - wlc;
                } catch (Exception e) {

                }
                // Outside the fence, mNei updates on the first four calls (neinum 0 to 3) and then
                // holds its value until a call made inside resets neinum; inside, it updates every
                // time. While the side is unknown, nothing changes.
                if ((Shuju.inFence != null && !Shuju.inFence) && neinum <= 3) {//不在围栏内
                    neinum += 1;
                    if (neiwai > 0) {
                        mNei.setText(baoliuyiwei(Math.floor((neiwai) * 100) / 100 + ""));
                    } else {
                        mNei.setText("0.0");
                    }
                } else if ((Shuju.inFence != null && Shuju.inFence) && neinum > 3) { //在围栏内
                    neinum = 0;
                    if (neiwai > 0) {
                        mNei.setText(baoliuyiwei(Math.floor((neiwai) * 100) / 100 + ""));
                    } else {
                        mNei.setText("0.0");
                    }
                } else if ((Shuju.inFence != null && Shuju.inFence)) { //在围栏内
                    neinum = 0;
                    if (neiwai > 0) {
                        mNei.setText(baoliuyiwei(Math.floor((neiwai) * 100) / 100 + ""));
                    } else {
                        mNei.setText("0.0");
                    }
                }
            } else {// 当是内部不动时
                double neiwai = 0;
                try {
                    neiwai = Double.parseDouble(zongkm) - wlc;
                } catch (Exception e) {

                }
                if (neiwai > 0) {
                    mNei.setText(baoliuyiwei(Math.floor((neiwai) * 100) / 100 + ""));
                } else {
                    mNei.setText("0.0");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a non-cancelable prompt built by initDialogView, replacing any previous one; a message
     * that is already showing is not rebuilt.
     */
    public void showPromptDialog(String title,String mess,int do1){
        try {
            //同一条提示正在显示时不重复弹出
            if (mFilterDialog!=null&&mFilterDialog.isShowing()&&mes.equals(mess)){
                return;
            }
            // Cleared here and set again by initDialogView, so mes always holds the message just
            // built.
            mes="";
            AlertDialog.Builder builder=new AlertDialog.Builder(this,R.style.Translucent_NoTitle);
            builder.setView(initDialogView(title,mess,do1));
            builder.setCancelable(false);
            if (mFilterDialog!=null){
                mFilterDialog.dismiss();
            }
            // While the screen is paused the dialog is built but not shown, and mFilterDialog
            // keeps its previous, dismissed value.
            if (resumed) {
                mFilterDialog = builder.show();
            }

        }catch (Exception e){

        }

    }


    /**
     * Wraps the tos layout in a full-width vertical container. OK dismisses the dialog and then
     * acts on do1: 111 opens the location settings, -1 turns off the UserCache FMoni flag, and any
     * other value only closes.
     */
    View initDialogView(String title,String mess,int do1){
        //先创建自定义弹窗的外层布局
        LinearLayout linearLayout=new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        //宽度占满，高自适应
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        //内容水平居中
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        //将初始化弹窗的布局赋值给mDialogView
        View mDialogView= LayoutInflater.from(this).inflate(R.layout.tos,null);
        //通过mDialogView获取标题、内容和确定按钮，并设置点击事件
        TextView mTitle=mDialogView.findViewById(R.id.mTitle);
        TextView mMes=mDialogView.findViewById(R.id.mMes);
        TextView mOk=mDialogView.findViewById(R.id.mOk);
        mTitle.setText(title);
        mMes.setText(mess);
        mes=mess;

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFilterDialog.dismiss();
                if (do1==111){
                    MainActivity.gotoLocServiceSettings(CoreApp.getCoreApp());
                }

                if (do1==-1){
                    UserCache.getInstance().setFMoni(false);
                }
            }
        });

        linearLayout.addView(mDialogView);
        return linearLayout;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Lets a later showPromptDialog call know the screen is no longer visible.
        resumed = false;
        // Satellite-status updates stop while the screen is paused, so the GPS icon keeps its last
        // state.
        locationManager.removeGpsStatusListener(gpsStatusListener);
    }


    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent event) {
        // Both statuses close the screen. The getCurrentRealTimerOrder check ends in the same
        // result as the plain checks below it.
        if (DriverLocationManager.getInstance().getCurrentRealTimerOrder()!=null) {

            if (event.zhaungtai!=null&&event.zhaungtai.equals("订单已转单")){
                finish();
                return;
            }else if (event.zhaungtai!=null&&event.zhaungtai.equals("订单已取消")){
                finish();
                return;
            }
        }

        if (event.zhaungtai!=null&&event.zhaungtai.equals("订单已转单")){
            finish();
        }else if (event.zhaungtai!=null&&event.zhaungtai.equals("订单已取消")){
            finish();
        }
    }

    @Override
    //页面销毁时释放资源
    protected void onDestroy() {
        // EventBus is unregistered first, so no event reaches a screen being torn down. Then
        // keep-screen-on is cleared, the GPS listener removed, the progress dialog hidden, the
        // fences removed, and the receiver registered in onCreate unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        locationManager.removeGpsStatusListener(gpsStatusListener);
        super.onDestroy();
        hideDialog1();
        geoFenceClient.removeGeoFence();
        unregisterReceiver(mGeoFenceReceiver);
        // The pool holds scheduled work only in this mode, where JiangeZhixing uses it.
        if (Config.useTencentChuxing){
            if (service!=null) {
                service.shutdown();
            }
        }
    }


    @Subscribe
    public void onFenceStatusChange(FenceStatus fenceStatus) {
        // Only logs the reported outside km.
        Hao.e("外里程实时订单^","外里程:"+fenceStatus.km);
    }

    @Subscribe
    public void onSSEvent(SSEvent event) {
        String time=event.time;
        if (mDengTime!=null&&time!=null){

            // Same refresh as the wait-timer listener, driven by the event's time string. It shows
            // the cached wait as mm:ss, or the event's own time when that reads "00:00", and
            // during service it asks for distance and fare updates. It reads orderInfo's id
            // directly, so it relies on the order being loaded.
            String timeStr = String.format("%02d:%02d",
                    UserCache.getInstance().getDengTime("time"+orderInfo.getData().getId())/ 60,
                    UserCache.getInstance().getDengTime("time"+orderInfo.getData().getId())% 60);
            if (timeStr.equals("00:00")){
                mDengTime.setText(time);
            }else {
                mDengTime.setText(timeStr);
            }

        }
        if (Shuju.fuwu) {
            if (mDistance != null) {
                getFuwuTime(0);
            }
            if (mMoney != null) {
                getRealTimeMoney();
            }
        }
    }

    void getRealTimeMoney () {
        if (!UserCache.getInstance().isLogin()) {
            return;
        }
        // Fare polling stops for good once stops has run.
        if (ss){
            return;
        }

        // A fixed-price order (ykj) only does a one-off load: orderdetail for the service start
        // time, then one track query that sets zongkm and mDistance. The fare stays at the fixed
        // price.
        if (ykj) {
            // fi is cleared as soon as the request is sent, not when it answers, so a failed first
            // load is not repeated.
            if (fi){
                String oid="";
                if (orderInfo!=null&&orderInfo.getData()!=null&&orderInfo.getData().getId()>0){
                    oid=""+orderInfo.getData().getId();
                }else {
                    oid=""+UserCache.getInstance().getDangqianId();
                }
                String finalOid = oid;
                EasyHttp.post(this)
                        .api(new orderdetail("" + oid, UserCache.getInstance().getLat(), UserCache.getInstance().getLng()))
                        .request(new HttpCallback<HttpData<orderdetail.Bean>>(this) {

                            @Override
                            public void onSucceed(HttpData<orderdetail.Bean> result) {
                                if (! result.isSuccess() || result.getData() == null) {
                                    return;
                                }
                                // fuwu_time multiplied by 1000 gives milliseconds on the same
                                // scale as System.currentTimeMillis(), which the track window uses
                                // as its end.
                                startTime=result.getData().getData().getFuwu_time() * 1000L;
                                UserCache.getInstance().setOrderChufaTime(finalOid,startTime);

                                // Shuju.cha1 keeps this one-off query from overlapping another;
                                // both callbacks clear it.
                                if (! Shuju.cha1) {
                                    Shuju.cha1 = true;

                                    // Track from service start to now. Lisan.getAllPoints and
                                    // getJuli turn the points into a km string, which is rounded
                                    // down to two decimals into zongkm and cut to one decimal on
                                    // screen.
                                    TrackTools.getGuijidian(1, startTime, System.currentTimeMillis(), -1, 0, new TrackTools.GuijidianCallback() {
                                        @Override
                                        public void onOk(ArrayList<Point> points,double km) {
                                            Shuju.cha1 = false;
                                            String juli= Lisan.getJuli(Lisan.getAllPoints(points));
                                            try {
                                                double d=Double.parseDouble(juli);
                                                zongkm = baoliuliangwei(d);
                                            }catch (Exception e) {

                                            }
                                            if (mDistance != null) {
                                                mDistance.setText(""+baoliuyiwei(""+zongkm));
                                                getWN();
                                            }
                                        }

                                        @Override
                                        public void onShibai(String msg) {
                                            Shuju.cha1 = false;
                                        }
                                    });
                                }

                            }
                        });
                fi = false;
            }
        } else {

            // Any other order loads the same way on its first run and then adds a dongtai fare
            // request once the distance is known.
            if (fi){
                //直接实时计价
                String oid="";
                if (orderInfo!=null&&orderInfo.getData()!=null&&orderInfo.getData().getId()>0){
                    oid=""+orderInfo.getData().getId();
                }else {
                    oid=""+UserCache.getInstance().getDangqianId();
                }
                String finalOid = oid;
                EasyHttp.post(this)
                        .api(new orderdetail("" + oid, UserCache.getInstance().getLat(), UserCache.getInstance().getLng()))
                        .request(new HttpCallback<HttpData<orderdetail.Bean>>(this) {

                            @Override
                            public void onSucceed(HttpData<orderdetail.Bean> result) {
                                if (! result.isSuccess() || result.getData() == null) {
                                    return;
                                }
                                startTime=result.getData().getData().getFuwu_time() * 1000L;
                                UserCache.getInstance().setOrderChufaTime(finalOid,startTime);

                                TrackTools.getGuijidian(1, startTime, System.currentTimeMillis(), -1, 0, new TrackTools.GuijidianCallback() {
                                    @Override
                                    public void onOk(ArrayList<Point> points,double km) {
                                        String juli= Lisan.getJuli(Lisan.getAllPoints(points));
                                        try {
                                            double d=Double.parseDouble(juli);
                                            zongkm = baoliuliangwei(d);
                                        }catch (Exception e) {

                                        }
                                        if (mDistance != null) {
                                            mDistance.setText(""+baoliuyiwei(""+zongkm));
                                            getWN();
                                        }
                                        HLog.d("XINJIA@@@",UserCache.getInstance().getOrderQidian(""+finalOid)+"---"+ UserCache.getInstance().getOrderChufaKm(""+finalOid)+"" );
                                        // dongtai carries the outside km, total km, wait time,
                                        // drive time, outside time, origin flag and chufa km, all
                                        // read from UserCache by order id. The total it returns is
                                        // shown in mMoney.
                                        EasyHttp.post(CurrentOrderActivity.this)
                                                .api(new dongtai(finalOid, "" + UserCache.getInstance().getWailicheng(""+finalOid), "" + zongkm, ""+ UserCache.getInstance().getDengTime("time"+finalOid), "" + UserCache.getInstance().getXingshiTime(""+finalOid), "" + UserCache.getInstance().getWaiTime(""+finalOid) ,"" + UserCache.getInstance().getOrderQidian(""+finalOid) ,"" + UserCache.getInstance().getOrderChufaKm(""+finalOid) ))
                                                .request(new HttpCallback<HttpData<dongtai.Bean>>(CurrentOrderActivity.this) {
                                                    @Override
                                                    public void onSucceed(HttpData<dongtai.Bean> result) {
                                                        if (!result.isSuccess() || result.getData() == null || result.getData().getDong() == null) {
                                                            return;
                                                        }
                                                        mMoney.setText(result.getData().getDong().getZong());
                                                    }

                                                    @Override
                                                    public void onFail(Exception e) {
                                                        ToastUtils.show(""+ e.getMessage());
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onShibai(String msg) {
                                    }
                                });
                            }
                        });
                fi = false;
            }else {
                //根据间隔时间计价
                long curTime = System.currentTimeMillis();
                // Later runs send dongtai at most once per chauxnjiange (8000 ms) with the latest
                // zongkm. For example, calls 5 s and 9 s after shishimoney send one request, at 9
                // s, and shishimoney moves there.
                if (curTime - shishimoney > chauxnjiange) {
                    String oid="";
                    if (orderInfo!=null&&orderInfo.getData()!=null&&orderInfo.getData().getId()>0){
                        oid=""+orderInfo.getData().getId();
                    }else {
                        oid=""+UserCache.getInstance().getDangqianId();
                    }
                    HLog.d("XINJIA@@@",UserCache.getInstance().getOrderQidian(""+oid)+"---"+ UserCache.getInstance().getOrderChufaKm(""+oid)+"" );
                    EasyHttp.post(this)
                            .api(new dongtai(oid, "" + UserCache.getInstance().getWailicheng(""+oid), "" + zongkm, "" + UserCache.getInstance().getDengTime("time"+oid), "" + UserCache.getInstance().getXingshiTime(""+oid),"" + UserCache.getInstance().getWaiTime(""+oid),"" + UserCache.getInstance().getOrderQidian(""+oid) ,"" + UserCache.getInstance().getOrderChufaKm(""+oid) ))
                            .request(new HttpCallback<HttpData<dongtai.Bean>>(this) {
                                @Override
                                public void onSucceed(HttpData<dongtai.Bean> result) {
                                    if (!result.isSuccess() || result.getData() == null || result.getData().getDong() == null) {
                                        return;
                                    }
                                    mMoney.setText(result.getData().getDong().getZong());
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ToastUtils.show(""+ e.getMessage());
                                }

                                @Override
                                public void onStart(Call call) {
                                }
                            });
                    shishimoney = curTime;
                }
            }

        }
    }

    /**
     * Toggles waiting on the server with deng. If the cached "hc"+id wait flag is set it sends "2"
     * to stop waiting, otherwise "1" to start. The UI and timers follow only on a successful
     * reply. The id is chosen with a fallback, but the request and the success branches read
     * orderInfo directly.
     */
    void changeWaitState() {
        String oid="";
        if (orderInfo!=null&&orderInfo.getData()!=null&&orderInfo.getData().getId()>0){
            oid=""+orderInfo.getData().getId();
        }else {
            oid=""+UserCache.getInstance().getDangqianId();
        }
        String sta="";
        if (UserCache.getInstance().getWait("hc"+oid)){
            sta="2";
        }else {
            sta="1";
        }
        String finalSta = sta;
        EasyHttp.post(this)
                .api(new deng(""+orderInfo.getData().getId(),sta))
                .request(new HttpCallback<HttpData<deng.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<deng.Bean> result) {
                        if (!result.isSuccess()) {
                            return;
                        }
                        // The toast repeats the button text from before the change, which names
                        // the action just taken.
                        ToastUtils.show(""+mDengdai.getText().toString());

                        // Starting to wait pauses the drive, outside and inside timers, reports
                        // driver state 5, binds the wait timer to the order and starts it, caches
                        // the flag, and shows the popup.
                        if (finalSta.equals("1")) {
                            //开始等待，暂停行驶计时
                            XingShiJishiqi.getInstance().xs = false;
                            WaiJishiqi.getInstance().xs = false;
                            NeiJishiqi.getInstance().xs = false;
                            //上报司机状态
                            DriverLocationManager.getInstance().sendStateNetWork(5);
                            DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());

                            //开始等待
                            DengDaiJishiqi.getInstance().startWait();
                            UserCache.getInstance().setWait("hc"+orderInfo.getData().getId(),true);
                            mDengdai.setText("暂停等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                            xianshideng();

                        }else {
                            //暂停等待，继续行驶计时
                            DengDaiJishiqi.getInstance().pauseWait();
                            //开始行驶
                            XingShiJishiqi.getInstance().xs = true;
                            WaiJishiqi.getInstance().xs = true;
                            NeiJishiqi.getInstance().xs = true;
                            // Stopping reverses each step and reports state 4, the same code
                            // getDataOnResume sends for an order in "服务中".
                            DriverLocationManager.getInstance().sendStateNetWork(4);
                            UserCache.getInstance().setWait("hc"+orderInfo.getData().getId(),false);
                            mDengdai.setText("开始等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                            if (pop!=null){
                                if (pop.isShow()){
                                    pop.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    //开始服务
    void startService() {
        // Service cannot start without a track terminal id. An id fetch is triggered and the
        // driver retries.
        if (Shuju.terminalId == null) {
            TrackTools.getTerid();
            ToastUtils.show("正在初始化高德数据，请重试");
            return;
        }
        // startFuwu receives the order id, the position as "lng,lat", the track id, the address,
        // the terminal id and the service id.
        EasyHttp.post(this)
                .api(new startFuwu(orderInfo.getData().getId() + "", UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat(), UserCache.getInstance().getTrID() + "", UserCache.getInstance().getAddress() + "", Shuju.terminalId == null ? "" : Shuju.terminalId + "", Config.serviceId + ""))
                .request(new HttpCallback<HttpData<startFuwu.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<startFuwu.Bean> data) {
                        if (data.isSuccess()) {
                            // Local state changes only after the server accepts; an unsuccessful
                            // reply changes nothing.
                            Shuju.fuwu = true;
                            Shuju.jiedan = true;
                            XingShiJishiqi.getInstance().xs = true;
                            // The drive timer starts from 0 for this order.
                            XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "", 0);
                            // Origin flag "2" is stored when service begins with fences on and the
                            // driver known to be outside; anything else stores "1". dongtai and
                            // jieshu send it later.
                            UserCache.getInstance().setOrderQidian(orderInfo.getData().getId() + "", Shuju.weilan && Shuju.inFence != null && !Shuju.inFence ? "2" : "1");
                            // Driver state 4 matches what getDataOnResume reports for an order in
                            // "服务中".
                            DriverLocationManager.getInstance().sendStateNetWork(4);
                            canzhuandan = false;
                            SoundPlayUtils.play(2);
                            EventBus.getDefault().post((new GaodeEvent(3, 0)));
                            EventBus.getDefault().post((new GaodeEvent(1, 0)));
                            if (orderInfo != null) {
                                // The order state is changed locally, so a later end action takes
                                // the end-service branch without a reload.
                                orderInfo.getData().setState("服务中");
                                mZhuangtai.setText("服务中");
                                if (Shuju.inFence == null) {
                                    if (Shuju.weilan) {
                                        EventBus.getDefault().post((new WeilanEvent(0)));
                                    }

                                } else {
                                    // The outside-mileage trackers are stamped with the current
                                    // side, as the receiver does on each crossing.
                                    if (Shuju.weilan) {
                                        mW.setVisibility(View.VISIBLE);
                                        mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                        if (Shuju.inFence) {
                                            Wailicheng.setWaiTime(1, System.currentTimeMillis());
                                            XingShiWailicheng.setWaiTime(1, System.currentTimeMillis());
                                        } else {
                                            Wailicheng.setWaiTime(0, System.currentTimeMillis());
                                            XingShiWailicheng.setWaiTime(0, System.currentTimeMillis());
                                        }

                                    } else {
                                        mW.setVisibility(View.INVISIBLE);
                                        mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                    }
                                }

                            }


                            // If startTime is still unset, getFuwuTime(1) only fetches fuwu_time
                            // from orderdetail.
                            if (startTime == null || startTime == 0 || startTime < 0) {
                                getFuwuTime(1);
                            }

                            // serviceState switches the buttons to end-service and starts the
                            // inside and outside timers.
                            serviceState();

                            if (Config.useTencentChuxing) {
                                UserCache.getInstance().setCurrState("4");
                                if (UserCache.getInstance().getIdisTx(orderInfo.getData().getId() + "")) {
                                    // Event code "5" marks service start for a bound order; dd
                                    // sends "4" at arrival and the finish paths send "6".
                                    EventBus.getDefault().post((new TencentEvent("发送点", UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + "", UserCache.getInstance().getAddress(), UserCache.getInstance().getDangqianId() + "", "5", "", "", "", "", "")));

                                }

                            }
                        }


                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed start leaves the order open to cancel and transfer.
                        canzhuandan = true;
                        showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Truncates a numeric string to one decimal without rounding: "12.345" gives "12.3" and "7.99"
     * gives "7.9". A string without a dot comes back unchanged. One ending in the dot, such as
     * "5.", throws inside and comes back as is.
     */
    String baoliuyiwei(String d) {
        String result = d;
        try {
            if (d.contains(".")) {
                int i = result.indexOf(".");
                result = result.substring(0, i + 2);
            }
        } catch (Exception e) {

        }
        return result;

    }

    /**
     * Rounds down to two decimals: 3.4567 × 100 = 345.67, floored to 345, gives "3.45". Negative
     * values go toward more negative, so −1.234 gives "-1.24".
     */
    String baoliuliangwei(double d) {

        double f = Math.floor(d * 100) / 100;
        return String.valueOf(f);
    }

    /**
     * court picks the job. 0 refreshes zongkm and mDistance from the recorded track at most once
     * per chauxnjiange; 1 only loads the service start time; 2 runs the end-of-service query and
     * settlement. If startTime is null, 0 or negative, fuwu_time is loaded from orderdetail first
     * and the job runs in that callback; otherwise it runs at once.
     */
    void getFuwuTime(int court) {
        if (startTime==null||startTime==0||startTime<0) {
            // Prefers the loaded order's id and falls back to the cached current id.
            String finalOid = orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0 ? orderInfo.getData().getId() + "" : UserCache.getInstance().getDangqianId() + "";
            EasyHttp.post(this).api(new orderdetail(finalOid,UserCache.getInstance().getLat(),UserCache.getInstance().getLng()))
                    .request(new HttpCallback<HttpData<orderdetail.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<orderdetail.Bean> data) {
                            if (data.isSuccess() && data.getData() != null) {
                                orderdetail.Bean b = data.getData();
                                startTime = data.getData().getData().getFuwu_time() * 1000L;
                                UserCache.getInstance().setOrderChufaTime(finalOid, startTime);
                                if (court == 0) {
                                    long Oid = System.currentTimeMillis();
                                    // shishijuli moves forward even when a query is already in
                                    // flight and this one is skipped, so the next attempt waits a
                                    // full interval.
                                    if (Oid - shishijuli > chauxnjiange) {
                                        // Shuju.cha keeps distance queries from overlapping; both
                                        // callbacks clear it, and so does onResume.
                                        if (!Shuju.cha) {
                                            Shuju.cha = true;
                                            TrackTools.getGuijidian(1, startTime, System.currentTimeMillis(), -1, 0, new TrackTools.GuijidianCallback() {
                                                @Override
                                                public void onOk(ArrayList<Point> points, double allDistance) {
                                                    Shuju.cha = false;
                                                    ArrayList<Point> xGuiji = Lisan.getAllPoints(points);
                                                    String strJuli = Lisan.getJuli(xGuiji);
                                                    try {
                                                        double num = Double.parseDouble(strJuli);
                                                        zongkm = baoliuliangwei(num);
                                                    } catch (Exception e) {

                                                    }
                                                    if (mDistance != null) {
                                                        mDistance.setText("" + baoliuyiwei("" + zongkm));
                                                        getWN();
                                                    }
                                                    // An allDistance of −5 signals that the order's
                                                    // point limit was exceeded. The flag is cached per
                                                    // order and later appended to the address that
                                                    // jieshu sends.
                                                    if (allDistance == -5) {
                                                        try {

                                                            int didd = UserCache.getInstance().getDangqianId();
                                                            if (didd != -1) {
                                                                UserCache.getInstance().setChaochuMax(didd, true);
                                                            }
                                                            ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询和记录");
                                                        }catch (Exception s){

                                                        }

                                                    }

                                                }

                                                @Override
                                                public void onShibai(String cuoWu) {
                                                    Shuju.cha = false;

                                                }
                                            });

                                        }
                                        shishijuli = Oid;
                                    }
                                }
                                if (court == 2) {
                                    // js stays set and the progress dialog stays up until the
                                    // query answers. On success, control passes to
                                    // uploadTrackPoints, whose request callbacks hide the dialog.
                                    js = true;
                                    showDialog1();
                                    long Oid = System.currentTimeMillis();
                                    TrackTools.getGuijidianJs(1, startTime, Oid, -1, 0, new TrackTools.GuijidianCallbackJs() {
                                        @Override
                                        public void onOk(ArrayList<Point> points, double allDistance) {
                                            js = false;
                                            if (allDistance == -5 ) {
                                                try {
                                                    UserCache.getInstance().setChaochuMax(Integer.parseInt(finalOid), true);
                                                    ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询和记录");
                                                }catch (Exception s){

                                                }

                                            }
                                            ArrayList<Point> xGuiji = Lisan.getAllPoints(points);
                                            // Stores uid@start@end@orderId as the pending-upload
                                            // marker; a successful upload in onUpGjEvent clears
                                            // it.
                                            UserCache.getInstance().setUp(UserCache.getInstance().getUid() + "@" + startTime + "@" + Oid+"@"+UserCache.getInstance().getDangqianId());
                                            String oid = orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0 ? orderInfo.getData().getId() + "" : UserCache.getInstance().getDangqianId() + "";


                                            // The upGjEvent is handled by onUpGjEvent in this
                                            // class, which uploads the raw points.
                                            // uploadTrackPoints(xGuiji) then settles the order
                                            // from the same points.
                                            if (!TextUtils.isEmpty(oid)&&!oid.equals("-1")) {
                                                EventBus.getDefault().post((new upGjEvent(xGuiji, oid + "")));
                                            }
                                            uploadTrackPoints(xGuiji);
                                        }

                                        @Override
                                        public void onShibai(String cuoWu) {
                                            hideDialog1();
                                            ToastUtils.show(cuoWu);
                                            js = false;
                                            Hao.updateContent("dan", 1, Hao.biaotiwz("结束查询失败" + cuoWu), true);
                                        }
                                    });
                                }


                            }
                        }
                    });
            return;
        }else {
            // Same throttled distance refresh as above, run at once because startTime is already
            // known.
            if (court == 0) {
                long Oid = System.currentTimeMillis();
                if (Oid - shishijuli > chauxnjiange) {
                    if (!Shuju.cha) {
                        Shuju.cha = true;
                        TrackTools.getGuijidian(1, startTime, System.currentTimeMillis(), -1, 0, new TrackTools.GuijidianCallback() {
                            @Override
                            public void onOk(ArrayList<Point> points, double allDistance) {
                                Shuju.cha = false;
                                ArrayList<Point> xGuiji = Lisan.getAllPoints(points);
                                String strJuli = Lisan.getJuli(xGuiji);
                                try {
                                    double num = Double.parseDouble(strJuli);
                                    zongkm = baoliuliangwei(num);
                                } catch (Exception e) {

                                }
                                if (mDistance!= null) {
                                    mDistance.setText("" + baoliuyiwei("" + zongkm));
                                    getWN();
                                }
                                if (allDistance== -5) {
                                    try {
                                        int didd = UserCache.getInstance().getDangqianId();
                                        if (didd != -1) {
                                            UserCache.getInstance().setChaochuMax(didd, true);
                                        }
                                        ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询和记录");
                                    }catch (Exception s){

                                    }

                                }

                            }

                            @Override
                            public void onShibai(String cuoWu) {
                                Shuju.cha = false;

                            }
                        });

                    }
                    shishijuli = Oid;
                }
            }
            // Same end-of-service query as above, using the known startTime as the start of the
            // track window.
            if (court == 2) {
                js = true;
                showDialog1();
                long Oid = System.currentTimeMillis();
                TrackTools.getGuijidianJs(1, startTime, Oid, -1, 0, new TrackTools.GuijidianCallbackJs() {
                    @Override
                    public void onOk(ArrayList<Point> points, double allDistance) {
                        js = false;
                        ArrayList<Point> xGuiji = Lisan.getAllPoints(points);
                        UserCache.getInstance().setUp(UserCache.getInstance().getUid() + "@" + startTime + "@" + Oid+"@"+UserCache.getInstance().getDangqianId());
                        String oid = orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0 ? orderInfo.getData().getId() + "" : UserCache.getInstance().getDangqianId() + "";
                        if (allDistance == -5) {
                            try {
                                UserCache.getInstance().setChaochuMax(Integer.parseInt(oid), true);
                                ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询和记录");
                            } catch (Exception s) {

                            }
                        }

                        if (!TextUtils.isEmpty(oid)&&!oid.equals("-1")) {
                            EventBus.getDefault().post((new upGjEvent(xGuiji, oid + "")));
                        }
                        uploadTrackPoints(xGuiji);
                    }

                    @Override
                    public void onShibai(String cuoWu) {
                        hideDialog1();
                        ToastUtils.show(cuoWu);
                        js = false;
                        Hao.updateContent("dan", 1, Hao.biaotiwz("结束查询失败" + cuoWu), true);
                    }
                });
            }
        }

    }


    /**
     * Ends service locally before the final track query. Both outside-mileage trackers record side
     * 1 now, the serving flags clear, ss stops fare polling, and the drive, inside and outside
     * timers stop.
     */
    private void stops() {
        Wailicheng.setWaiTime(1, System.currentTimeMillis());
        XingShiWailicheng.setWaiTime(1, System.currentTimeMillis());
        Shuju.fuwu = false;
        Shuju.jiedan = false;
        ss = true;
        // Assigning from the flags cleared just above sets all three timer switches to false.
        XingShiJishiqi.getInstance().xs = Shuju.jiedan;
        NeiJishiqi.getInstance().xs = Shuju.fuwu;
        WaiJishiqi.getInstance().xs = Shuju.fuwu;

    }

    /**
     * Reads from XingShiWailicheng how many outside-distance replies onXSWaiEvent should wait for.
     * It does so on the first call and afterwards only when the previous batch is done, that is,
     * when dqwainum equals wainum. A count of 0 makes mNei copy mDistance; parse errors leave the
     * values unchanged.
     */
    void getWN() {
        try {
            if (waifi) {
                wainum = Integer.parseInt(XingShiWailicheng.getWailicheng());
                waifi = false;
                if (wainum == 0) {
                    mNei.setText(mDistance.getText().toString());
                }

            } else {
                if (dqwainum == wainum) {
                    wainum = Integer.parseInt(XingShiWailicheng.getWailicheng());
                    if (wainum == 0) {
                        mNei.setText(mDistance.getText().toString());
                    }
                }
            }
        } catch (Exception s) {

        }


    }

    /**
     * True only once the helper has been created and the shared progress dialog is showing.
     */
    public boolean isShowDialog1() {
        return myDiajs != null && MProgressJsDialog.isShowing();
    }

    /**
     * Shows the non-cancelable "正在结算订单..." progress dialog unless one is already showing.
     */
    public void showDialog1() {
        if (myDiajs == null) {
            myDiajs = new MProgressJsDialog();
        }
        if (!MProgressJsDialog.isShowing()) {
            MProgressJsDialog.showProgress(this, "正在结算订单...", new MDialogConfig.Builder()
                    .isCanceledOnTouchOutside(false)
                    .isCancelable(false)
                    .setTextSize(15)
                    .setOnDialogDismissListener(new OnDialogDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    })
                    .build());
        }
    }

    /**
     * Hides the dialog only when showDialog1 has run at least once and the dialog is showing.
     */
    public void hideDialog1() {
        if (myDiajs != null && MProgressJsDialog.isShowing()) {
            MProgressJsDialog.dismissProgress();
        }
    }

    /**
     * Settles the order from the final track points. With no points, the pending marker is cleared
     * and the order is finished with 0 km and 0 outside km through finishServiceWai. Otherwise
     * zongkm is recomputed. With Config.usewai, outside-distance replies are requested and
     * settlement continues in onWaiEvent; without it, finishService is called with the km string.
     */
    private void uploadTrackPoints(ArrayList<Point> gatherPoints) {
        if (gatherPoints == null || (gatherPoints != null && gatherPoints.size() == 0)) {//行驶采集失败
            UserCache.getInstance().setUp("");
            finishServiceWai("0", "0");
            EventBus.getDefault().post(new GaodeEvent(2, 0L));
            EventBus.getDefault().post(new GaodeEvent(4, 0L));
            hideDialog1();
            return;
        }
        String s = Lisan.getJuli(gatherPoints);
        try {
            zongkm = baoliuliangwei(Double.parseDouble(s));
        } catch (Exception e) {
        }
        if (Config.usewai) {
            // zongnum becomes the number of WaiEvent replies to wait for.
            zongnum = Integer.parseInt(Wailicheng.getWailicheng(gatherPoints, s));
            XingShiWailicheng.clear();
        } else {
            Log.e("NNNNNNNN", s + "\n");
            Hao.e("NNNNNNNN^", s + "\n");
            finishService(s);
        }
        // GaodeEvent 2 and 4 are posted on both the outside and the plain path, as in the empty
        // case above.
        EventBus.getDefault().post(new GaodeEvent(2, 0L));
        EventBus.getDefault().post(new GaodeEvent(4, 0L));
    }

    /**
     * Each WaiEvent adds its km to kms. When dangqiannum reaches zongnum, the sum, rounded down to
     * two decimals, goes to finishServiceWai with the event's total. For example, zongnum 3 with
     * km values "1.2", "0.5" and "0.333" gives 2.033, sent as "2.03".
     */
    @Subscribe
    public void onWaiEvent(WaiEvent event) {
        if (!Config.usewai) {
            return;
        }
        dangqiannum++;

        // A near-zero zongkm, up to "0.01", is replaced by the event's total.
        if (zongkm.equals("0") || zongkm.equals("0.0") || zongkm.equals("0.00") || zongkm.equals("0.01")) {
            zongkm = event.zongkm;
        }
        // With zero expected replies, the order finishes at once with no outside distance.
        if (zongnum == 0) {//没网络采集不到数据
            finishServiceWai(event.zongkm, "0");
            return;
        }
        // "-0" means the outside calculation was interrupted. The counters reset and the request
        // is sent again over an empty point list with the event's total, which sets a new zongnum.
        if (event.km.equals("-0")) {
            ToastUtils.show("当前信号质量差，数据上传中断，正在重试...请稍后");
            try {
                Hao.updateContent("out", 1, Hao.biaotiwz(UserCache.getInstance().getOid() + "-" + UserCache.getInstance().getDangqianId() + "网差重试-" + zongkm + "-" + event.zongkm), true);
            } catch (Exception e) {
            }
            dangqiannum = 0;
            zongnum = 0;
            kms = 0;
            zongnum = Integer.parseInt(Wailicheng.getWailicheng(new ArrayList<>(), event.zongkm));
            XingShiWailicheng.clear();
            return;
        }
        kms += Double.parseDouble(event.km);
        if (dangqiannum == zongnum) {
            dangqiannum = 0;
            String totalKilometers = event.zongkm;
            double kilometers = kms;
            kms = 0;
            finishServiceWai(totalKilometers, "" + Math.floor(kilometers * 100) / 100);
        }
    }

    /**
     * Counts the .mp3 files in the order's audio folder, creating the folder if it is missing, and
     * returns one less than the count, or 0 when there are none. For example, 3 files give 2.
     */
    public static int audioNum(String dir) {
        final String audioDir = FileManager.getAudioFolderPath() + dir + File.separator;
        File file = new File(audioDir);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        int m = 0;
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file1 = files[i];
            if (file1.getName().endsWith(".mp3")) {
                m++;
            }
        }
        if (m == 0) {
            return 0;
        } else if (m > 0) {
            return m - 1;
        } else {
            return 0;
        }
    }

    /**
     * Ends a service that has no outside-distance step, through jieshu. kmstr is km, or the
     * on-screen distance when km is a zero string. The outside figure str is "0" when Shuju.outKm
     * is 0; otherwise it is the smaller of outKm and kmstr, with outKm used when kmstr is 0 or
     * unparsable. For example, outKm 3.0 with km "2.5" gives "2.5", and with km "4.0" gives "3.0".
     */
    private void finishService(String km) {
        // dianjijs stops onLocationChange from restarting the recorder during settlement.
        dianjijs = true;
        String kmstr = km;
        if (km.equals("0") || km.equals("0.0") || km.equals("0.00")) {
            if(mDistance != null) {
                kmstr = mDistance.getText().toString();
            }
        }
        new HashMap<>();
        String str = "0";
        if (Shuju.outKm == 0 || Shuju.outKm == 0.0) {

        } else {
            try {
                if (Shuju.outKm > Double.parseDouble(kmstr)) {
                    if (Double.parseDouble(kmstr) == 0) {
                        str = Shuju.outKm + "";
                    } else {
                        str = kmstr + "";
                    }
                } else {
                    str = Shuju.outKm + "";
                }

            } catch (Exception e) {
                str = Shuju.outKm + "";
            }
        }

        String orderid = "" + UserCache.getInstance().getDangqianId();
        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) {
            orderid = orderInfo.getData().getId() + "";
        }
        // A cached point-limit flag appends "-超出最大打点个数" to the address sent.
        boolean chaochuMax = UserCache.getInstance().getChaochuMax(orderid);
        // jieshu receives the order id, km twice, the outside km, wait time, address, drive time,
        // outside time, audio count from audioNum, origin flag and chufa km.
        EasyHttp.post(this).api(new jieshu(orderid, kmstr, kmstr, str, UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) + "", UserCache.getInstance().getAddress() + (chaochuMax ? "-超出最大打点个数" : ""), UserCache.getInstance().getXingshiTime(orderInfo.getData().getId() + "") + "",UserCache.getInstance().getWaiTime(orderInfo.getData().getId() + "") + "", audioNum(orderid + "") + "", UserCache.getInstance().getOrderQidian(orderid + "") + "", UserCache.getInstance().getOrderChufaKm(orderid + "") + "")).request(new HttpCallback<HttpData<jieshu.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<jieshu.Bean> data) {
                // The progress dialog is hidden on every answer; only a successful one finishes
                // the order.
                hideDialog1();
                if (data.isSuccess()) {
                    // On success the code posts LuyinEvent(22), the code also posted when no order
                    // exists. It finishes the drive and wait timers, moves to the next order,
                    // plays sound 3, sets the cached current id to −1 and clears oid.
                    if (Config.isluyin || Shuju.useluyin) {
                        EventBus.getDefault().post(new LuyinEvent(22));
                    }
                    XingShiJishiqi.getInstance().finishCurrentOrder();
                    DriverLocationManager.getInstance().nextOrder();
                    SoundPlayUtils.play(3);
                    DengDaiJishiqi.getInstance().finishCurrentOrder();
                    UserCache.getInstance().setDangqianId(-1);
                    UserCache.getInstance().setOid("");
                    // Config.shangjiapaidanjifensjtg chooses which detail screen opens for the
                    // finished order.
                    if (Config.shangjiapaidanjifensjtg) {
                        WeifuDetailActivity.open("" + orderInfo.getData().getId());
                    } else {
                        WeifuDetailOldActivity.open("" + orderInfo.getData().getId());
                    }
                    // "FINISH_ORDER_ACTIVITY" reaches every String subscriber.
                    EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");
                    try {
                        // Per-order keys for the drive time, wait time and outside km are cleared;
                        // failures there are ignored.
                        SPHelper.getInstance().clearString("xingshi" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("time" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("wailichengs" + orderInfo.getData().getId());
                        UserCache.getInstance().setNum(0);
                    } catch (Exception e) {
                    }
                    if (Config.useTencentChuxing) {
                        UserCache.getInstance().setCurrState("1");
                        if (UserCache.getInstance().getIdisTx(orderInfo.getData().getId() + "")) {
                            EventBus.getDefault().post(new TencentEvent("发送点", UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + "", UserCache.getInstance().getAddress(), orderInfo.getData().getId() + "", "6", "", "", "", "", ""));
                        }
                    }
                    finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                hideDialog1();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @Subscribe
    public void cancelOrder(String cancelOrder) {
        // Among String events, "SANOUT" closes the screen and any other string is ignored here.
        if (cancelOrder.equals("SANOUT")) {
            finish();
        }
    }

    /**
     * Same settlement as finishService for the outside-distance path, with a re-entry guard. km
     * falls back to the on-screen distance when it is a zero string, and waikm is capped at km
     * when km is non-zero. For example, km "5.2" with waikm "6.0" sends "5.2".
     */
    private void finishServiceWai(String km, String waikm) {
        dianjijs = true;
        if (jieshuing) {
            return;
        }
        jieshuing = true;
        if (km.equals("0") || km.equals("0.0") || km.equals("0.00")) {
            if(mDistance != null) {
                km = mDistance.getText().toString();
            }
        }
        if (Double.parseDouble(waikm) > Double.parseDouble(km) && Double.parseDouble(km) != 0) {
            waikm = km;
        }
        String orderid = "" + UserCache.getInstance().getDangqianId();
        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) {
            orderid = orderInfo.getData().getId() + "";
        }
        String str;
        // The outside figure sent is waikm, or the order's cached outside km when waikm is empty,
        // zero or unparsable.
        if (!TextUtils.isEmpty(waikm) && !waikm.equals("0")) {
            try {
                if (Double.valueOf(Double.parseDouble(waikm)) == 0) {
                    str = UserCache.getInstance().getWailicheng(orderid);
                } else {
                    str = waikm;
                }
            } catch (Exception e) {
                str = UserCache.getInstance().getWailicheng(orderid);
            }
        } else {
            str = UserCache.getInstance().getWailicheng(orderid);
        }

        boolean chaochuMax = UserCache.getInstance().getChaochuMax(orderid);
        EasyHttp.post(this).api(new jieshu(orderid, km, km, str, UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) + "", UserCache.getInstance().getAddress() + (chaochuMax ? "-超出最大打点个数" : ""), UserCache.getInstance().getXingshiTime(orderInfo.getData().getId() + "") + "",UserCache.getInstance().getWaiTime(orderInfo.getData().getId() + "") + "", audioNum(orderid + "") + "", UserCache.getInstance().getOrderQidian(orderid + "") + "", UserCache.getInstance().getOrderChufaKm(orderid + "") + "")).request(new HttpCallback<HttpData<jieshu.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<jieshu.Bean> data) {
                hideDialog1();
                // Both the success and failure callbacks reset the guard; an unsuccessful reply
                // shows the server message.
                jieshuing = false;
                if (data.isSuccess()) {
                    if (Shuju.useluyin || Config.isluyin) {
                        EventBus.getDefault().post(new LuyinEvent(22));
                    }
                    // On success the code additionally reports driver state 1 and clears
                    // Wailicheng, the inside and outside timers, and their per-order keys.
                    DriverLocationManager.getInstance().sendStateNetWork(1);
                    XingShiJishiqi.getInstance().finishCurrentOrder();
                    DriverLocationManager.getInstance().nextOrder();
                    SoundPlayUtils.play(3);
                    DengDaiJishiqi.getInstance().finishCurrentOrder();
                    UserCache.getInstance().setDangqianId(-1);
                    UserCache.getInstance().setOid("");
                    Wailicheng.clear();
                    if (Config.shangjiapaidanjifensjtg) {
                        WeifuDetailActivity.open("" + orderInfo.getData().getId());
                    } else {
                        WeifuDetailOldActivity.open("" + orderInfo.getData().getId());
                    }
                    EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");
                    try {
                        NeiJishiqi.getInstance().clearTimer();
                        WaiJishiqi.getInstance().clearTimer();
                        SPHelper.getInstance().clearString("xingshi" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("nei" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("wai" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("time" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("wailichengs" + orderInfo.getData().getId());
                        UserCache.getInstance().setNum(0);
                    } catch (Exception e) {
                    }
                    if (Config.useTencentChuxing) {
                        UserCache.getInstance().setCurrState("1");
                        if (UserCache.getInstance().getIdisTx(orderInfo.getData().getId() + "")) {
                            EventBus.getDefault().post(new TencentEvent("发送点", UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + "", UserCache.getInstance().getAddress(), orderInfo.getData().getId() + "", "6", "", "", "", "", ""));
                        }
                    }
                    finish();
                } else {
                    ToastUtils.show(data.getMsg() + "");
                }
            }

            @Override
            public void onFail(Exception e) {
                jieshuing = false;
                hideDialog1();
                ToastUtils.show(e.getMessage());
            }
        });
    }


    private void getData() {
        // First load, started from onCreate. Marks a request as in flight; a failure leaves
        // havedata false so onLocationChange retries.
        havedataing = true;
        EasyHttp.post(CurrentOrderActivity.this)
                .api(new getDangqian()).request(new HttpCallback<HttpData<getDangqian.Bean>>(CurrentOrderActivity.this) {
            @Override
            public void onSucceed(HttpData<getDangqian.Bean> data) {
                havedata = true;
                havedataing = false;
                if (data.isSuccess()) {
                    if (data.getData() != null) {
                        orderInfo = data.getData();
                        // A response with no inner order means the driver has no current order:
                        // the screen posts LuyinEvent(22) and closes.
                        if (data.getData().getData() == null) {
                            if (Config.useTencentChuxing) {
                                UserCache.getInstance().setCurrState("1");
                            }

                            ToastUtils.show("当前没有订单");
                            EventBus.getDefault().post(new LuyinEvent(22));
                            finish();
                            return;
                        }
                        // firuseweilan is reset so start and end stay blocked until the fence
                        // fetch answers again.
                        Shuju.firuseweilan = false;
                        EventBus.getDefault().post(new WeilanEvent(6));
                        Danzi.setShuju("");
                        // froms "9" marks a fixed-price order: ykj is set and the order's money is
                        // shown as the fare.
                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                            ykj = true;
                            ykjmoney = orderInfo.getData().getMoney() + "";
                            mMoney.setText(ykjmoney);
                        }
                        // A name that differs from the mobile is shown as is. Otherwise a mobile
                        // longer than four digits shows its last four as "尾号XXXX用户" and a shorter
                        // one is shown whole; with neither, "尾号  用户" appears. For example, a name
                        // equal to an 11-digit mobile ending 1234 gives "尾号1234用户".
                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getMobile() != null) {
                            String mobile = orderInfo.getData().getMobile();
                            String kehu_name = orderInfo.getData().getKehu_name();

                            if (TextUtils.isEmpty(kehu_name) || TextUtils.isEmpty(mobile)) {
                                if (TextUtils.isEmpty(mobile)) {
                                    if (!TextUtils.isEmpty(kehu_name)) {
                                        mPhone.setText(kehu_name);
                                    } else {
                                        mPhone.setText("尾号  " + "用户");
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(kehu_name)) {
                                        mPhone.setText(kehu_name);
                                    } else {
                                        if (mobile.length() > 4) {
                                            mPhone.setText("尾号" + mobile.substring(mobile.length() - 4, mobile.length()) + "用户");
                                        } else {
                                            mPhone.setText("尾号" + mobile + "用户");
                                        }
                                    }
                                }
                            } else {
                                if (kehu_name.equals(mobile)) {
                                    if (mobile.length() > 4) {
                                        mPhone.setText("尾号" + mobile.substring(mobile.length() - 4, mobile.length()) + "用户");
                                    } else {
                                        mPhone.setText("尾号" + mobile + "用户");
                                    }
                                } else {
                                    mPhone.setText(kehu_name);
                                }
                            }
                        } else {
                            String kehu_name = orderInfo.getData().getKehu_name();
                            if (!TextUtils.isEmpty(kehu_name)) {
                                mPhone.setText(kehu_name);
                            }
                        }
                        // An is_first that is empty, "0" or "1" means a new customer, and any
                        // other value an old one; a null is_first leaves mType as it was.
                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getIs_first() != null) {
                            String is_first = orderInfo.getData().getIs_first();
                            if (TextUtils.isEmpty(is_first)) {
                                mType.setText("新客户");
                                mType.setBackgroundResource(R.drawable.xinkehu);
                            } else {
                                if (is_first.equals("0") || is_first.equals("1")) {
                                    mType.setText("新客户");
                                    mType.setBackgroundResource(R.drawable.xinkehu);
                                } else {
                                    mType.setText("老客户");
                                    mType.setBackgroundResource(R.drawable.laokehu);
                                }
                            }
                        }
                        // The current order id and oid are cached here; the timers, fare and
                        // settlement fall back to them.
                        UserCache.getInstance().setDangqianId(orderInfo.getData().getId());
                        UserCache.getInstance().setOid(orderInfo.getData().getOrder_id());

                        // order_group 0 is a single order; 1 shows "组长", and any other value shows
                        // "组员" and sets type to 2.
                        if (orderInfo.getData().getOrder_group() == 0) {
                            mDangqian.setText("当前订单");
                            mStart.setBlockDrawable(ContextCompat.getDrawable(
                                    CurrentOrderActivity.this, R.drawable.chengsehuakuai));
                            mStart.setBackgroundResource(R.drawable.lan2);
                            type = 0;
                            // setSlide ignores its argument and re-picks the slide drawables from
                            // mStart's current text, so it can replace the block drawable set just
                            // above.
                            setSlide(0);
                            isGroupOrder = false;
                        } else {
                            mDangqian.setText(orderInfo.getData().getOrder_group() == 1 ? "组长" : "组员");
                            mStart.setBlockDrawable(ContextCompat.getDrawable(
                                    CurrentOrderActivity.this, orderInfo.getData().getOrder_group() == 1 ? R.drawable.jusehuakuai : R.drawable.zisehuakuai));
                            mStart.setBackgroundResource(orderInfo.getData().getOrder_group() == 1 ? R.drawable.lan2 : R.drawable.lan2);
                            setSlide(orderInfo.getData().getOrder_group() == 1 ? 1 : 2);
                            type = orderInfo.getData().getOrder_group();
                            if (type != 1) {
                                type = 2;
                            }
                            isGroupOrder = true;
                        }

                        mStartWeizhi.setText(StringUtils.nonNullStr(orderInfo.getData().getStart(), "待定"));
                        String s = StringUtils.nonNullStr(orderInfo.getData().getEnd(), "待定");
                        // A null end becomes "待定" and hides the destination row.
                        if (s != null && !s.equals("待定")) {
                            mEndWeizhi.setText(s);
                            mEndWeizhi.setVisibility(View.VISIBLE);
                        } else {
                            mEndWeizhi.setVisibility(View.GONE);
                        }
                        // A zero fuwu_time leaves startTime as it was; the track queries then load
                        // it from orderdetail.
                        if (orderInfo.getData().getFuwu_time() != 0) {
                            startTime = orderInfo.getData().getFuwu_time() * 1000L;
                            UserCache.getInstance().setOrderChufaTime(orderInfo.getData().getId() + "", startTime);
                        }

                        // An "已接单" order shows the pre-arrival panel, or the service panel when
                        // the arrived flag is cached for it. Its waiting state then comes from the
                        // "hc"+id flag.
                        if (orderInfo.getData().getState().equals("已接单")) {
                            if (Config.useTencentChuxing) {
                                UserCache.getInstance().setCurrState("3");
                            }

                            mTishiyu.setText("到达客人指定代驾位置后请操作下方到达指定代驾位置，骑行过程中注意安全。");
                            mJiedanView.setVisibility(View.VISIBLE);
                            mShujuView.setVisibility(View.GONE);
                            mFuwuDibu.setVisibility(View.GONE);
                            if (UserCache.getInstance().isDaoda(orderInfo.getData().getId() + "")) {
                                mTishiyu.setText(kqxc + "");
                                if (Config.useTencentChuxing) {
                                    UserCache.getInstance().setCurrState("3.5");
                                }

                                mJiedanView.setVisibility(View.GONE);
                                mShujuView.setVisibility(View.VISIBLE);
                                mFuwuDibu.setVisibility(View.VISIBLE);
                            }
                            mZhuangtai.setText("已接单");
                            if (Shuju.inFence == null) {

                                if (Shuju.weilan) {
                                    EventBus.getDefault().post(new WeilanEvent(0));
                                }
                            } else {
                                if (Shuju.weilan) {
                                    mW.setVisibility(View.VISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?
                                            "围栏内" : "围栏外") : "未开启");
                                } else {
                                    mW.setVisibility(View.INVISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?
                                            "围栏内" : "围栏外") : "未开启");
                                }
                            }
                            // waitServiceState sets the start-service texts and allows cancel and
                            // transfer.
                            waitServiceState();

                            if ((UserCache.getInstance().getWait("hc" + orderInfo.getData().getId()))) {
                                if (Config.useTencentChuxing) {
                                    UserCache.getInstance().setCurrState("5");
                                }

                                DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                                mDengdai.setText("暂停等待");
                                mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                                mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                                DengDaiJishiqi.getInstance().startWait();
                            } else {
                                DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                                mDengdai.setText("开始等待");
                                mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                                mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                                DengDaiJishiqi.getInstance().pauseWait();
                            }
                            // froms codes 1 to 7 map to source names, but the name is used only to
                            // skip the arrival step for 报单 orders.
                            try {
//                            1 公众号 2 小程序 3电话 4报单 5代叫 6追单 7转单
                                String mfroms = "";
                                switch (orderInfo.getData().getFroms()) {
                                    case "1":
                                        mfroms = "公众号";
                                        break;
                                    case "2":
                                        mfroms = "小程序";
                                        break;
                                    case "3":
                                        mfroms = "电话";
                                        break;
                                    case "4":
                                        mfroms = "报单";
                                        break;
                                    case "5":
                                        mfroms = "代叫";
                                        break;
                                    case "6":
                                        mfroms = "追单";
                                        break;
                                    case "7":
                                        mfroms = "转单";
                                        break;
                                    default:
                                        mfroms = "其他";
                                        break;
                                }
                                if (!TextUtils.isEmpty(mfroms) && mfroms.equals("其他")) {
                                    mfroms = "" + orderInfo.getData().getFroms();
                                }
                                if (mfroms != null && (mfroms.equals("报单") || mfroms.equals("司机报单"))) {
                                    mJiedanView.setVisibility(View.GONE);
                                    mShujuView.setVisibility(View.VISIBLE);
                                    mFuwuDibu.setVisibility(View.VISIBLE);
                                    mTishiyu.setText(kqxc + "");
                                }
                                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                                    mJiedanView.setVisibility(View.GONE);
                                    mShujuView.setVisibility(View.VISIBLE);
                                    mFuwuDibu.setVisibility(View.VISIBLE);
                                    mTishiyu.setText(kqxc + "");
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            // Both "服务中" and "开始等待" open the service panel and call serviceState.
                            if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {
                                mTishiyu.setText(kqxc + "");
                                mJiedanView.setVisibility(View.GONE);
                                mShujuView.setVisibility(View.VISIBLE);
                                mFuwuDibu.setVisibility(View.VISIBLE);
                                mZhuangtai.setText("服务中");
                                if (Shuju.inFence == null) {

                                    if (Shuju.weilan) {
                                        EventBus.getDefault().post(new WeilanEvent(0));
                                    }
                                } else {
                                    if (Shuju.weilan) {
                                        mW.setVisibility(View.VISIBLE);
                                        mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?
                                                "围栏内" : "围栏外") : "未开启");
                                    } else {
                                        mW.setVisibility(View.INVISIBLE);
                                        mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?
                                                "围栏内" : "围栏外") : "未开启");
                                    }
                                }
                                serviceState();

                                if (Config.useTencentChuxing) {
                                    UserCache.getInstance().setCurrState("4");
                                }

                            }
                        }
                        // The timers resume whatever the state: the drive timer from the cached
                        // drive time, the inside and outside timers for the cached current id, and
                        // the wait timer bound to this order.
                        XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "",
                                UserCache.getInstance().getXingshiTime(orderInfo.getData().getId() + ""));
                        NeiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
                        WaiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
                        DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                        try {
                            // The wait timer's waiting flag comes from the cached "hc"+id flag,
                            // and the button and drive timer follow it; errors from the timer
                            // singleton are swallowed.
                            DengDaiJishiqi.getInstance().orderId = orderInfo.getData().getId();
                            DengDaiJishiqi.getInstance().getOrderInfo().isWaitting = UserCache.getInstance().getWait("hc" + orderInfo.getData().getId());
                            if (DengDaiJishiqi.getInstance().getOrderInfo().isWaitting) {
                                mDengdai.setText("暂停等待");
                                mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                                mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                                XingShiJishiqi.getInstance().xs = false;
                                DengDaiJishiqi.getInstance().startWait();
                            } else {
                                DengDaiJishiqi.getInstance().pauseWait();
                                mDengdai.setText("开始等待");
                                mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                                mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                                XingShiJishiqi.getInstance().xs = true;
                            }
                        } catch (Exception e) {

                        }

                        if (orderInfo != null && orderInfo.getData() != null) {
                            // Shuju.outKm comes from the outside km cached under the order's
                            // order_id and later caps the outside figure in finishService.
                            Shuju.outKm = Double.parseDouble(UserCache.getInstance().getWailicheng(orderInfo.getData().getOrder_id() + ""));
                        }
                        if (orderInfo != null && orderInfo.getData() != null) {
                            // −1 means no wait time is cached; it is stored as 0 so the mm:ss
                            // display starts at 00:00.
                            if (UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) == -1) {

                                UserCache.getInstance().setDengTime("time" + orderInfo.getData().getId(), 0);
                            }
                        }

                        // The waiting popup follows the cached flag.
                        if ((UserCache.getInstance().getWait("hc" + orderInfo.getData().getId()))) {
                            xianshideng();
                        } else {
                            if (pop != null && pop.isShow()) {
                                pop.dismiss();
                            }
                        }
                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getQijing() != null) {
                            try {
                                String qijing = orderInfo.getData().getQijing();
                                double ed1 = 0;
                                double ed2 = 0;
                                LatLonPoint startPoint;
                                LatLonPoint endPoint;
                                // qijing must be "lng,lat"; a value ending in "," counts as
                                // missing. The route runs from the driver's cached position to the
                                // pickup.
                                if (!TextUtils.isEmpty(qijing) && !qijing.endsWith(",")) {
                                    String[] qi = qijing.split(",");
                                    ed1 = Double.parseDouble(qi[1]);
                                    ed2 = Double.parseDouble(qi[0]);
                                    startPoint = new LatLonPoint(ed1, ed2);
                                    endPoint = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                                    searchRouteResult1(endPoint, startPoint);
                                } else {
                                    // The missing-pickup toast appears only before service starts.
                                    if (!Shuju.fuwu) {
                                        ToastUtils.show("未获取到起点位置");
                                    }
                                }

                            } catch (Exception e) {

                            }
                        }
                    }
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                havedata = false;
                havedataing = false;
            }
        });
    }

    /**
     * Reload run on every resume, with the same handling as getData apart from three differences.
     * An empty response is ignored, and "candispop" is posted. With Shuju.useorderresumesendstate
     * on, the driver state is also reported: 1 for no order, 3 accepted, 4 in service, 5 waiting.
     */
    private void getDataOnResume() {
        havedataing = true;
        EasyHttp.post(this).api(new getDangqian()).request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<getDangqian.Bean> data) {
                havedata = true;
                havedataing = false;
                if (data.isSuccess()) {
                    // A successful reply without data leaves the screen as it is.
                    if (data.getData() == null) return;
                    orderInfo = data.getData();
                    if (data.getData().getData() == null) {
                        ToastUtils.show("当前没有订单");
                        if (Config.useTencentChuxing){
                            UserCache.getInstance().setCurrState("1");
                        }
                        if (Shuju.useorderresumesendstate) {
                            DriverLocationManager.getInstance().sendStateNetWork(1);
                        }
                        EventBus.getDefault().post(new LuyinEvent(22));
                        finish();
                        return;
                    }
                    EventBus.getDefault().post("candispop");
                    Shuju.firuseweilan = false;
                    EventBus.getDefault().post(new WeilanEvent(6));
                    Danzi.setShuju("");
                    if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                        ykj = true;
                        ykjmoney = "" + orderInfo.getData().getMoney();
                        mMoney.setText(ykjmoney);
                    }


                    if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getMobile() != null) {
                        String mobile = orderInfo.getData().getMobile();
                        String kehu_name = orderInfo.getData().getKehu_name();
                        //昵称和手机号都存在
                        if (!TextUtils.isEmpty(kehu_name) && !TextUtils.isEmpty(mobile)) {
                            if (kehu_name.equals(mobile)) {
                                if (mobile.length() > 4) {
                                    mPhone.setText("尾号" + mobile.substring(mobile.length() - 4, mobile.length()) + "用户");
                                } else {
                                    mPhone.setText("尾号" + mobile + "用户");
                                }

                            } else {
                                mPhone.setText(kehu_name);
                            }
                        } else if (TextUtils.isEmpty(mobile)) {
                            if (!TextUtils.isEmpty(kehu_name)) {
                                mPhone.setText(kehu_name);
                            } else {
                                mPhone.setText("尾号" + "  用户");
                            }
                        } else {
                            if (!TextUtils.isEmpty(kehu_name)) {
                                mPhone.setText(kehu_name);
                            } else if (mobile.length() > 4) {
                                mPhone.setText("尾号" + mobile.substring(mobile.length() - 4, mobile.length()) + "用户");
                            } else {
                                mPhone.setText("尾号" + mobile + "用户");
                            }
                        }
                    } else {
                        String kehu_name = orderInfo.getData().getKehu_name();
                        if (!TextUtils.isEmpty(kehu_name)) {
                            mPhone.setText(kehu_name);
                        }

                    }

                    if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getIs_first() != null) {
                        String is_first = orderInfo.getData().getIs_first();
                        if (TextUtils.isEmpty(is_first)) {
                            mType.setText("新客户");
                            mType.setBackgroundResource(R.drawable.xinkehu);
                        } else if (is_first.equals("0") || is_first.equals("1")) {
                            mType.setText("新客户");
                            mType.setBackgroundResource(R.drawable.xinkehu);
                        } else {
                            mType.setText("老客户");
                            mType.setBackgroundResource(R.drawable.laokehu);
                        }
                    }

                    UserCache.getInstance().setDangqianId(orderInfo.getData().getId());
                    UserCache.getInstance().setOid(orderInfo.getData().getOrder_id());


                    if (orderInfo.getData().getOrder_group() == 0) {
                        mDangqian.setText("当前订单");
                        mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity.this, R.drawable.chengsehuakuai));
                        mStart.setBackgroundResource(R.drawable.lan2);
                        type = 0;
                        setSlide(type);
                        isGroupOrder = false;
                    } else {
                        mDangqian.setText(orderInfo.getData().getOrder_group() == 1 ? "组长" : "组员");
                        mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity.this, orderInfo.getData().getOrder_group() == 1 ? R.drawable.jusehuakuai : R.drawable.zisehuakuai));
                        mStart.setBackgroundResource(R.drawable.lan2);
                        setSlide(orderInfo.getData().getOrder_group() == 1 ? 1 : 2);
                        type = orderInfo.getData().getOrder_group();
                        if (type != 1) type = 2;
                        isGroupOrder = true;
                    }

                    mStartWeizhi.setText(StringUtils.nonNullStr(orderInfo.getData().getStart(), "待定"));
                    String s = StringUtils.nonNullStr(orderInfo.getData().getEnd(), "待定");
                    if (s != null && !s.equals("待定")) {
                        mEndWeizhi.setText(s);
                        mEndWeizhi.setVisibility(View.VISIBLE);
                    } else {
                        mEndWeizhi.setVisibility(View.GONE);
                    }


                    if (orderInfo.getData().getFuwu_time() != 0) {
                        startTime = orderInfo.getData().getFuwu_time() * 1000L;
                        UserCache.getInstance().setOrderChufaTime("" + orderInfo.getData().getId(), startTime);
                    }
                    if (orderInfo.getData().getState().equals("已接单")) {
                        if (Shuju.useorderresumesendstate) {
                            DriverLocationManager.getInstance().sendStateNetWork(3);
                        }
                        //已接单
                        mTishiyu.setText("到达客人指定代驾位置后请操作下方到达指定代驾位置，骑行过程中注意安全。");
                        mJiedanView.setVisibility(View.VISIBLE);
                        mShujuView.setVisibility(View.GONE);
                        mFuwuDibu.setVisibility(View.GONE);
                        if (Config.useTencentChuxing){
                            UserCache.getInstance().setCurrState("3");
                        }
                        if (UserCache.getInstance().isDaoda("" + orderInfo.getData().getId())) {
                            mTishiyu.setText("" + kqxc);
                            if (Config.useTencentChuxing){
                                UserCache.getInstance().setCurrState("3.5");
                            }
                            mJiedanView.setVisibility(View.GONE);
                            mShujuView.setVisibility(View.VISIBLE);
                            mFuwuDibu.setVisibility(View.VISIBLE);
                        }
                        mZhuangtai.setText("已接单");
                        if (Shuju.inFence == null) {
                            if (Shuju.weilan) {
                                EventBus.getDefault().post(new WeilanEvent(0));
                            }
                        } else {
                            if (Shuju.weilan) {
                                mW.setVisibility(View.VISIBLE);
                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                            } else {
                                mW.setVisibility(View.INVISIBLE);
                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                            }
                        }
                        waitServiceState();
                        // The cached wait flag restores the button and the wait timer, as in
                        // getData.
                        if (UserCache.getInstance().getWait("hc" + orderInfo.getData().getId())) {
                            DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                            mDengdai.setText("暂停等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                            DengDaiJishiqi.getInstance().startWait();
                            if (Config.useTencentChuxing){
                                UserCache.getInstance().setCurrState("5");
                            }
                        } else {
                            DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                            mDengdai.setText("开始等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                            DengDaiJishiqi.getInstance().pauseWait();
                        }
                        // Only 报单 orders and froms "9" orders skip the arrival step; the other
                        // source names have no effect here.
                        try {
                            String s1 = null;
                            switch (orderInfo.getData().getFroms()) {
                                case "1":
                                    s1 = "公众号";
                                    break;
                                case "2":
                                    s1 = "小程序";
                                    break;
                                case "3":
                                    s1 = "电话";
                                    break;
                                case "4":
                                    s1 = "报单";
                                    break;
                                case "5":
                                    s1 = "代叫";
                                    break;
                                case "6":
                                    s1 = "追单";
                                    break;
                                case "7":
                                    s1 = "转单";
                                    break;
                                default:
                                    s1 = "其他";
                                    break;
                            }
                            if (!TextUtils.isEmpty(s1)) {
                                if (s1.equals("其他")) s1 = "" + orderInfo.getData().getFroms();
                            }


                            if (s1 != null && (s1.equals("报单") || s1.equals("司机报单"))) {
                                mJiedanView.setVisibility(View.GONE);
                                mShujuView.setVisibility(View.VISIBLE);
                                mFuwuDibu.setVisibility(View.VISIBLE);
                                mTishiyu.setText("" + kqxc);
                            }
                            if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                                mJiedanView.setVisibility(View.GONE);
                                mShujuView.setVisibility(View.VISIBLE);
                                mFuwuDibu.setVisibility(View.VISIBLE);
                                mTishiyu.setText("" + kqxc);
                            }

                        } catch (Exception e) {

                        }
                    } else if (orderInfo.getData().getState().equals("服务中") ||
                            orderInfo.getData().getState().equals("开始等待")) {
                        // "服务中" reports state 4 and "开始等待" state 5, the same codes changeWaitState
                        // sends.
                        if (Shuju.useorderresumesendstate) {
                            if (orderInfo.getData().getState().equals("服务中")) {
                                DriverLocationManager.getInstance().sendStateNetWork(4);
                            } else {
                                DriverLocationManager.getInstance().sendStateNetWork(5);
                            }
                        }
                        //服务中
                        mTishiyu.setText("" + kqxc);
                        mJiedanView.setVisibility(View.GONE);
                        mShujuView.setVisibility(View.VISIBLE);
                        mFuwuDibu.setVisibility(View.VISIBLE);
                        mZhuangtai.setText("服务中");
                        if (Shuju.inFence == null) {
                            if (Shuju.weilan) {
                                EventBus.getDefault().post(new WeilanEvent(0));
                            }
                        } else {
                            if (Shuju.weilan) {
                                mW.setVisibility(View.VISIBLE);
                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                            } else {
                                mW.setVisibility(View.INVISIBLE);
                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                            }
                        }
                        serviceState();
                        if (Config.useTencentChuxing){
                            UserCache.getInstance().setCurrState("4");
                        }
                    }
                    // Timer restore identical to getData, so a resume reattaches the timers to the
                    // order.
                    XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "",UserCache.getInstance().getXingshiTime(""+ orderInfo.getData().getId()));
                    NeiJishiqi.getInstance().startOrder(""+UserCache.getInstance().getDangqianId());
                    WaiJishiqi.getInstance().startOrder(""+UserCache.getInstance().getDangqianId());
                    DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                    try {
                        DengDaiJishiqi.getInstance().orderId = orderInfo.getData().getId();
                        DengDaiJishiqi.getInstance().getOrderInfo().isWaitting = UserCache.getInstance().getWait("hc" + orderInfo.getData().getId());
                        if (DengDaiJishiqi.getInstance().getOrderInfo().isWaitting) {
                            mDengdai.setText("暂停等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                            XingShiJishiqi.getInstance().xs = false;
                            DengDaiJishiqi.getInstance().startWait();
                        } else {
                            DengDaiJishiqi.getInstance().pauseWait();
                            mDengdai.setText("开始等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                            XingShiJishiqi.getInstance().xs = true;
                        }
                    } catch (Exception e) {

                    }
                    // outKm and the −1 wait-time normalisation follow the same rules as in
                    // getData.
                    if (orderInfo != null && orderInfo.getData() != null) {
                        Shuju.outKm = Double.parseDouble(UserCache.getInstance().getWailicheng("" + orderInfo.getData().getOrder_id()));
                        if (UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) == -1) {
                            UserCache.getInstance().setDengTime("time" + orderInfo.getData().getId(), 0);
                        }
                    }
                    if (UserCache.getInstance().getWait("hc" + orderInfo.getData().getId())) {
                        xianshideng();
                    } else {
                        if (pop != null)
                            if (pop.isShow()) {
                                pop.dismiss();
                            }
                    }
                    if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getQijing() != null) {
                        try {
                            String qijing = orderInfo.getData().getQijing();
                            if (!TextUtils.isEmpty(qijing) && !qijing.endsWith(",")) {
                                String[] split = qijing.split(",");
                                LatLonPoint start = new LatLonPoint(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                                LatLonPoint end = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                                // Route from the driver's cached position to the pickup, drawn by
                                // onRideRouteSearched.
                                searchRouteResult1(end, start);
                            } else {
                                if (!Shuju.fuwu) {
                                    ToastUtils.show("未获取到起点位置");
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                } else {
                    ToastUtils.show(data.getMsg());
                }


            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                havedata = false;
                havedataing = false;
            }
        });
        // Posted as soon as the request is sent, without waiting for the reply, so fence points
        // refresh on every resume before service starts.
        if (!Shuju.fuwu){
            EventBus.getDefault().post(new WeilanEvent(0));
        }

    }

    /**
     * Picks mStart's background and block from its text, and mStartFuwu's background from its own
     * text; mtype is not read. "右滑 开始服务" gets lan2 with chengsehuakuai, anything else gets cheng2
     * with lansehuakuai.
     */
    void setSlide(int mtype) {
        if (mStart.getText().toString().equals("右滑 开始服务")) {
            mStart.setBackgroundResource(R.drawable.lan2);
            mStart.setBlockDrawable(ContextCompat.getDrawable(this,R.drawable.chengsehuakuai));   //滑块的图片
        } else {
            mStart.setBackgroundResource(R.drawable.cheng2);
            mStart.setBlockDrawable(ContextCompat.getDrawable(this,R.drawable.lansehuakuai));   //滑块的图片
        }
        if (mStartFuwu.getText().toString().equals("点击开始服务")) {
            mStartFuwu.setBackgroundResource(R.drawable.jianbianstart);
        } else {
            mStartFuwu.setBackgroundResource(R.drawable.jianbianend);
        }
    }

    void serviceState() {
        //启动录音
        if (Config.isluyin||Shuju.useluyin) {
            // Recording starts when it is enabled and MainActivity reports state 0.
            if (MainActivity.getLuyin() == 0) {
                EventBus.getDefault().post(new LuyinEvent(11));    // 开始录音
            }
        }

        EventBus.getDefault().post(new GaodeEvent(1, 0L));

        // Sets both serving flags, binds the inside and outside timers to the cached id and blocks
        // cancel and transfer.
        Shuju.fuwu = true;
        Shuju.jiedan = true;
        NeiJishiqi.getInstance().startOrder(""+UserCache.getInstance().getDangqianId());   //开启计时
        WaiJishiqi.getInstance().startOrder(""+UserCache.getInstance().getDangqianId());
        NeiJishiqi.getInstance().xs = true;  //计时开始
        WaiJishiqi.getInstance().xs = true;
        canzhuandan = false;
        mStart.setText("右滑 结束服务");
        mStartFuwu.setText("点击结束服务");
        mDengdai.setEnabled(true);
        mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
        mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
        setSlide(type);
        // When the wait button reads "暂停等待", the drive, inside and outside timers are paused, so
        // waiting is not counted as driving; otherwise they run.
        if (mDengdai.getText().toString().equals("暂停等待")) {
            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
            XingShiJishiqi.getInstance().xs = false;
            NeiJishiqi.getInstance().xs = false;
            WaiJishiqi.getInstance().xs = false;
        } else {
            XingShiJishiqi.getInstance().xs = true;
            NeiJishiqi.getInstance().xs = true;  //计时开始
            WaiJishiqi.getInstance().xs = true;
        }
    }

    /**
     * Accepted-but-not-serving state: serving off, accepted on, cancel and transfer allowed, and
     * the start-service texts set.
     */
    void waitServiceState() {
        Shuju.fuwu = false;
        Shuju.jiedan = true;
        canzhuandan = true;
        mStart.setText("右滑 开始服务");
        mStartFuwu.setText("点击开始服务");
    }
    private void setRefresh() {
        // Both pull gestures are disabled; the listeners only end their animation after 1000 ms.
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
     * Starts this screen with an empty bundle; the order comes from getDangqian, not from extras.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), CurrentOrderActivity.class);
    }

    /** The finished order's track points, posted at finish: uploaded to the order (index/guiji). */
    @Subscribe
    public void onUpGjEvent(upGjEvent event) {
        try {
            uploadTrackPoints(event.mList, event.oid);
        } catch (JSONException e) {
            ToastUtils.show(e.getMessage());
        }
    }

    // 上传轨迹点
    private void uploadTrackPoints(ArrayList<Point> points, String orderId) throws JSONException {
        // Each point becomes a JSON object with longitude, latitude and the createTimes, locName,
        // locStatus and waitTimes props. The array is sent to upHuiji with the order id, and a
        // successful upload clears the pending-upload marker.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < points.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("longitude", points.get(i).getLng());
            jsonObject.put("latitude", points.get(i).getLat());
            jsonObject.put("create_time", "" + points.get(i).getProps().get("createTimes"));
            jsonObject.put("loc_name", "" + points.get(i).getProps().get("locName"));
            jsonObject.put("loc_status", "" + points.get(i).getProps().get("locStatus"));
            jsonObject.put("wait_time", "" + points.get(i).getProps().get("waitTimes"));
            // "@@@" in driveInfo is a distance placeholder. It becomes 0 for the first point and,
            // for later points, the straight-line metres from the previous point, floored; for
            // example, 12.7 m becomes "12".
            if (i == 0) {
                if (points.get(i).getProps().get("driveInfo") != null) {
                    jsonObject.put("drive_info", "" + points.get(i).getProps().get("driveInfo").replace("@@@", "0"));
                }
            } else {
                if (points.get(i).getProps().get("driveInfo") != null) {
                    float juli = AMapUtils.calculateLineDistance(new LatLng(points.get(i - 1).getLat(), points.get(i - 1).getLng()), new LatLng(points.get(i).getLat(), points.get(i).getLng()));
                    jsonObject.put("drive_info", "" + points.get(i).getProps().get("driveInfo").replace("@@@", "" + (int) Math.floor(juli)));
                }
            }

            // Each object is added as a string with its quotes escaped, so the array holds JSON
            // text. For example, {"a":1} becomes {\"a\":1}. The array's own escaping turns that
            // into {\\\"a\\\":1}, and the replace below collapses each triple backslash to one,
            // giving ["{\"a\":1}"].
            jsonArray.put(jsonObject.toString().replace("\"", "\\\""));
            Log.e("@@@@@@@@jingweidu", "" + points.get(i).getProps().get("createTimes") + "\n" + points.get(i).getProps().get("locName") + "\n" + points.get(i).getProps().get("locStatus") + "\n" + points.get(i).getProps().get("waitTimes") + "\n" + points.get(i).getProps().get("driveInfo"));
        }
        String newString = jsonArray.toString().replace("\\\\\\", "\\");
        EasyHttp.post(this)
                .api(new upHuiji(orderId, newString))
                .request(new HttpCallback<HttpData<upHuiji.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<upHuiji.Bean> result) {
                        if (result.isSuccess()) {
                            UserCache.getInstance().setUp("");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    // 上传轨迹点（高德轨迹接口）
    private void uploadTrackPointsGaode(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> points, String orderId) throws JSONException {
        // Same upload for points in webguiji's format, whose location is a "lng,lat" string split
        // into longitude (index 0) and latitude (index 1). The drive_info placeholder and the
        // string escaping work as in uploadTrackPoints.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("order_id", orderId);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < points.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("longitude", points.get(i).getLocation().split(",")[0]);
            jsonObject.put("latitude", points.get(i).getLocation().split(",")[1]);
            jsonObject.put("create_time", "" + points.get(i).getProps().getCreateTimes());
            jsonObject.put("loc_name", "" + points.get(i).getProps().getLocName());
            jsonObject.put("loc_status", "" + points.get(i).getProps().getLocStatus());
            jsonObject.put("wait_time", "" + points.get(i).getProps().getWaitTimes());
            if (i == 0) {
                if (points.get(i).getProps().getDriveInfo() != null) {
                    jsonObject.put("drive_info", "" + points.get(i).getProps().getDriveInfo().replace("@@@", "0"));
                }
            } else {
                if (points.get(i).getProps().getDriveInfo() != null) {
                    float juli = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(points.get(i - 1).getLocation().split(",")[1]), Double.parseDouble(points.get(i - 1).getLocation().split(",")[0])), new LatLng(Double.parseDouble(points.get(i).getLocation().split(",")[1]), Double.parseDouble(points.get(i).getLocation().split(",")[0])));

                    jsonObject.put("drive_info", "" + points.get(i).getProps().getDriveInfo().replace("@@@", "" + (int) Math.floor(juli)));
                }
            }
            jsonArray.put(jsonObject.toString().replace("\"", "\\\""));
        }

        String newString = jsonArray.toString().replace("\\\\\\", "\\");
        params.put("content", newString);
        EasyHttp.post(this)
                .api(new upHuiji(orderId, newString))
                .request(new HttpCallback<HttpData<upHuiji.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<upHuiji.Bean> result) {
                        if (result.isSuccess()) {
                            UserCache.getInstance().setUp("");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }
    /**
    * 显示弹出框
    */
    private void showPopupWindow() {
        // Menu under the right title icon, with cancel, purchase, transfer and contact entries.
        // Shuju.usezhui and Shuju.usezhaun decide whether the purchase and transfer entries show.
        PopupWindow mPopupWindow = new PopupWindow(this);
       final View view = LayoutInflater.from(this).inflate(R.layout.popup_view, null);
        mPopupWindow.setContentView(view);

        //拼单
        if (Config.useTongdan) {
            // The tt entry shows only when Config.useTongdan and isGroupOrder are both true.
            if (isGroupOrder) {
                view.findViewById(R.id.tt).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.tt).setVisibility(View.GONE);
            }
        } else {
            view.findViewById(R.id.tt).setVisibility(View.GONE);
        }

        //追单
        if(Shuju.usezhui){
            view.findViewById(R.id.tv_purchase_order).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.tv_purchase_order).setVisibility(View.GONE);
        }

        //转单
        if(Shuju.usezhaun){
            view.findViewById(R.id.tv_transfer_order).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.tv_transfer_order).setVisibility(View.GONE);
        }

        //拼单
        view.findViewById(R.id.mTongdan).setOnClickListener(view1 -> {
            // Opens the group-driver screen with the order id; it reads orderInfo directly.
            Intent intent = new Intent(this, TongdanSijiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("oid", "" + orderInfo.getData().getId());
            intent.putExtras(bundle);
            startActivity(intent);
            mPopupWindow.dismiss();
        });

        view.findViewById(R.id.tv_cancel_order).setOnClickListener(view2 -> {
            // A null canzhuandan means no state has been applied yet: the order reloads and the
            // driver retries. When cancel is allowed, the cancel screen opens with request code 2,
            // whose result onActivityResult handles.
            if(canzhuandan==null){
                ToastUtils.show("正在获取订单数据，请重试");
                getData();
            }else{
                if(canzhuandan) {
                    Intent intent = new Intent(this, XiaoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", "" + orderInfo.getData().getId());
                    intent.putExtra("ORDER_ID", orderInfo.getData().getId());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }else{
                    ToastUtils.show("当前状态不能销单");
                }
            }
            mPopupWindow.dismiss();
        });

        //追单
        view.findViewById(R.id.tv_purchase_order).setOnClickListener(view3 -> {
            if (orderInfo == null) {
                ToastUtils.show("正在获取订单数据，请重试");
                getData();
                return;
            }
            // Purchase needs the pickup in "lng,lat" form; longitude and latitude go as separate
            // extras.
            String wz=orderInfo.getData().getQijing();
            if (TextUtils.isEmpty(wz)||wz.endsWith(",")) {
                ToastUtils.show("未获取到起点位置");
                return;
            }
            Intent intent = new Intent(this, ZhuiSijiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("oid", "" + orderInfo.getData().getId());
            bundle.putString("lng", "" + orderInfo.getData().getQijing().split(",")[0]);
            bundle.putString("lat", "" + orderInfo.getData().getQijing().split(",")[1]);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3);
            mPopupWindow.dismiss();
        });

        //转单
        view.findViewById(R.id.tv_transfer_order).setOnClickListener(view4 -> {
            if(canzhuandan==null){
                ToastUtils.show("正在获取订单数据，请重试");
                getData();
            }else{
                // Transfer is allowed only before service and needs the pickup. The menu closes
                // only when the state is known; with the state unknown or no pickup it stays open.
                if(canzhuandan){
                    String wz=orderInfo.getData().getQijing();
                    if (TextUtils.isEmpty(wz)||wz.endsWith(",")) {
                        ToastUtils.show("未获取到起点位置");
                        return;
                    }
                    Intent intent = new Intent(this, ZhuanSijiActivity.class);
                    intent.putExtra("flag","transfer");
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", "" + orderInfo.getData().getId());
                    bundle.putString("lng", "" + orderInfo.getData().getQijing().split(",")[0]);
                    bundle.putString("lat", "" + orderInfo.getData().getQijing().split(",")[1]);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }else{
                    ToastUtils.show("当前状态不能转单");
                }
                mPopupWindow.dismiss();
            }
        });

        //联系客户
        view.findViewById(R.id.tv_contact).setOnClickListener(view5 -> {
            EasyHttp.post(this)
                    .api(new lianxi())
                    .request(new HttpCallback<HttpData<lianxi.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<lianxi.Bean> result) {
                            // Code 0 shows the server message; any other code dials the returned
                            // xlink number.
                            if(result.getCode() ==  0) {
                                ToastUtils.show(result.getMsg());
                                return ;
                            }
                            PhoneUtils.call(result.getData().getXlink());
                        }
                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });
            mPopupWindow.dismiss();
        });
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored below the right title icon, shifted 25 dp left and 25 px down.
        mPopupWindow.showAsDropDown(getRightIv(), DensityUtil.dp2px(25)*-1,25);
    }

    /**
     * Runs on every LocationEvent: it checks the network, checks the recording permission and
     * restarts the recorder, retries a failed order load, and redraws the ride route to the
     * pickup.
     */
    @Subscribe
    public void onLocationChange(LocationEvent event) {
        // With dq set and no network, the snackbar that onCreate builds is shown and the whole update
        // is skipped.
        if(dq) {
            if (!NetUtil.isNetworkAvailable(this)) {
                networkSnackbar.show();
                return;//没网络，显示提示信息，不进行操作
            }
        }
        if(networkSnackbar!=null) {
            networkSnackbar.dismiss();
        }


        if (Config.isluyin||Shuju.useluyin) {
            // The recording permission is checked on every update with request code 2, which
            // onRequestPermissionsResult handles.
            checkLuyin(2);
        }

        if (Config.isluyin||Shuju.useluyin) {
            if (MainActivity.recordManager != null) {
                if (MainActivity.recordManager.getState() == RecordHelper.RecordState.IDLE) {
                    // The recorder restarts whenever it is idle, unless settlement has begun or no
                    // current order is cached.
                    if (dianjijs == false && UserCache.getInstance().getDangqianId() > 0) {
                        EventBus.getDefault().post(new LuyinEvent(11));    // 开始录音
                    }
                }
            }
        }


        long currentDateTime = System.currentTimeMillis();
        // A failed order load is retried at most once per 300 ms and never while a request is in
        // flight.
        if ((currentDateTime - lastGetDataMillis) > 300 && havedata == false) {//间隔大于300毫秒执行
            if (UserCache.getInstance().isLogin() && havedataing == false) {
                getData();
            }
            lastGetDataMillis = currentDateTime;
        }

        // The same order-id fallback as elsewhere, used for the arrived-flag lookup.
        String oid;
        if (orderInfo != null && orderInfo.getData() != null) {
            if (orderInfo.getData().getId() > 0) {
                oid = "" + orderInfo.getData().getId();
            } else {
                oid = "" + UserCache.getInstance().getDangqianId();
            }
        } else {
            oid = "" + UserCache.getInstance().getDangqianId();
        }

        long sl = System.currentTimeMillis();
        // Redraws when more than 9100 ms have passed, service has not started, arrival is not
        // marked and the screen is resumed. The timestamp moves forward even if no search is made.
        if (sl - currentMillis12 > 9100 && (Shuju.fuwu==false) && (UserCache.getInstance().isDaoda(oid)==false)&&resumed) {
            if (UserCache.getInstance().isLogin()) {
                if (orderInfo != null && orderInfo.getData() != null) {
                    if(orderInfo.getData().getQijing()!=null) {
                        try {
                            // qijing index 0 is longitude and index 1 latitude; the pickup is the
                            // search end.
                            double weizhi_jing=Double.parseDouble(orderInfo.getData().getQijing().split(",")[0]);
                            double weizhi_wei=Double.parseDouble(orderInfo.getData().getQijing().split(",")[1]);

                            final LatLonPoint son = new LatLonPoint(weizhi_wei, weizhi_jing);//终点
                            final LatLonPoint start = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());//起点
                            if (aMap == null) {
                                setUpMapIfNeeded();
                            }
                            // Clearing the map removes the previous route before the new one is
                            // drawn.
                            aMap.clear();// 清理地图上的所有覆盖物
                            searchRouteResult1(start, son);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            currentMillis12 = sl;
        }
    }


    @Subscribe
    public void onDengd(String status) {
        // Wait-button sync from String events while Shuju.usexingshibudengdai is on:
        // "dengdaizhong" shows "暂停等待" and "weidengdai" shows "开始等待". Only the text and colours
        // change, not the timers or the cached flags; other strings fall through.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        if (!Shuju.usexingshibudengdai) {
            return;
        }
        if (status.equals("dengdaizhong")) {
            mDengdai.setText("暂停等待");
            mDengdai.getDelegate()
                    .setStrokeColor(getResources().getColor(R.color.lang1));
            mDengdai.getDelegate()
                    .setBackgroundColor(getResources().getColor(R.color.lang1));
        } else if (status.equals("weidengdai")) {
            mDengdai.setText("开始等待");
            mDengdai.getDelegate()
                    .setStrokeColor(getResources().getColor(R.color.lang));
            mDengdai.getDelegate()
                    .setBackgroundColor(getResources().getColor(R.color.lang));
        }
    }

    /**
     * Receives the DengTime posts made by the wait-timer listener; nothing is done here.
     */
    @Subscribe
    public void onDengTime(DengTime dengTime) {

    }

    /**
     * CaijiEvent is received and ignored.
     */
    @Subscribe
    public void onCaijiEvent(CaijiEvent event) {

    }

    @Override
    protected void onStart() {
        // Sets an empty title and right text and a no-op left click. The strong GPS icon is shown
        // until gpsStatusListener reports otherwise, and the right icon opens the menu.
        super.onStart();
        setTitle("");
        setRight("");
        setLeftImage(R.mipmap.xinhaoqiang, Color.parseColor("#2efd81"), "GPS信号强");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
    }
    
    
    /**
     * Asks for RECORD_AUDIO when it is missing, through a non-cancelable dialog, without stacking
     * a second one; once the permission is granted, any such dialog is closed. The request code
     * passed in comes back in onRequestPermissionsResult.
     */
    private void checkLuyin(int backgroundLocationRequestCode) {
        boolean hasLuyinPermission =
                AndPermission.hasPermission(CoreApp.getCoreApp(), "android.permission.RECORD_AUDIO");
        if (!hasLuyinPermission) {
            // 如果当前页面未拥有录音权限，需要显示弹框提醒用户授权该权限
            if (ly != null && ly.isShowing()) {
                // 不需要重复显示弹窗
                return;
            }
            android.app.AlertDialog alertDialog =
                    new android.app.AlertDialog.Builder(this).setTitle("提示").setMessage("需要获取录音权限")
                            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dlg, int which) {
                                    // Runtime permission requests exist from Android 6.0 (M) on;
                                    // below that the dialog just closes.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // 请求录音权限
                                        requestPermissions(new String[]{"android.permission.RECORD_AUDIO"},
                                                backgroundLocationRequestCode);
                                    }
                                    dlg.dismiss();
                                }
                            }).create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            ly = alertDialog;
            if (!ly.isShowing()) {
                ly.show();
            }
        } else {
            // 当前已有录音权限
            // 判断如果弹窗不为空且正在显示中，则关闭弹窗
            if (ly != null && ly.isShowing()) {
                ly.dismiss();
            }
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Request code 2 is the recording request from checkLuyin. 0 is PERMISSION_GRANTED. If
        // every result is granted (an empty array counts as granted) the recording-start event is
        // posted once per screen; otherwise the permission settings page opens.
        if (requestCode == 2){
            int rt = 0;
            for (int x : grantResults) {
                if (x == 0) {
                    rt++;
                }
            }
            if (rt == grantResults.length) {
                if (Config.isluyin || Shuju.useluyin) {
                    if (UserCache.getInstance().getDangqianId() > 0) {
                        if (first) {
                            EventBus.getDefault().post(new LuyinEvent(11));
                            first = false;
                        }
                    }
                }

            } else {
                XXPermissions.startPermissionActivity(this,permissions);
            }
        }
    }

    /**
     * Middle view for the navigation page: the dlg_callphone layout, whose OK button calls the
     * customer.
     */
    @Override
    public View getCustomMiddleView() {
        return getCustomView(0);
    }

    /**
     * 获取自定义 底部view
     */
    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    /**
     * 获取自定义view
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    /**
     * Only position 0 has a view; any other position returns null.
     */
    private View getCustomView(int position) {
        View view = null;
        switch (position) {
            case 0:
                view = LayoutInflater.from(this)
                        .inflate(R.layout.dlg_callphone, null, false);
                view.findViewById(R.id.mOk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callphone();
                    }
                });
                break;
        }
        return view;
    }

    /**
     * Calls the order's mobile; without a loaded order, it reloads and asks for a retry.
     */
    private void callphone() {
        if (orderInfo != null && orderInfo.getData() != null) {
            if (!TextUtils.isEmpty(orderInfo.getData().getMobile())) {
                AppUtils.callPhoneKehu(this, orderInfo.getData().getMobile());
            } else {
                ToastUtils.show("未发现手机号");
            }
        } else {
            ToastUtils.show("数据加载中，请重试");
            getData();
        }
    }

    /**
     * The callbacks below complete INaviInfoCallback and RouteSearch.OnRouteSearchListener; only
     * the ride route result is acted on.
     */
    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    //路线计算
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    //路线计算
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    //路线计算
    @Override
    public void onRideRouteSearched(RideRouteResult result, int i) {
        // Code 1000 is success: the first ride path is drawn without node icons and the camera
        // fits it. 3003 (too far) and 3001 (no road near a point) show toasts, and other codes are
        // ignored.
        if (i == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    final RidePath ridePath = result.getPaths().get(0);
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(this, aMap, ridePath,
                            result.getStartPos(), result.getTargetPos());
                    rideRouteOverlay.setNodeIconVisibility(false);
                    // removeFromMap clears only what this fresh overlay holds. Earlier routes are
                    // removed by aMap.clear in onLocationChange, not here.
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                }

            }
        } else if (i == 3003) {
            ToastUtils.show("算路起点、终点距离过长，无法规划路线");
        } else if (i == 3001) {
            ToastUtils.show("规划点（包括起点、终点、途经点）附近搜不到路，无法规划路线");
        }
    }

    //路线计算
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * Layout the base activity inflates for this screen.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.currentorder;
    }
}
