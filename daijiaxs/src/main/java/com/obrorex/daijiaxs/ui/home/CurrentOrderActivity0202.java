/*
 * Runs the driver's screen for the current order: it loads the order from the getDangqian endpoint
 * in onCreate (getData) and again on every onResume (getDataOnResume), fills the order card, and
 * switches between the accepted layout and the in-service layout with waitServiceState and
 * serviceState. State is shared through static flags in Shuju (fuwu, jiedan, weilan, inFence, cha,
 * cha1, outKm), the singleton timers XingShiJishiqi, DengDaiJishiqi, NeiJishiqi and WaiJishiqi,
 * and UserCache entries keyed by order id. A WeilanEvent with status 0 goes through getFencePoint
 * and createFence into GeoFenceClient, and mGeoFenceReceiver then keeps Shuju.inFence and the
 * Wailicheng timing in step. Ending service runs getFuwuTime(2), then a track query, then
 * uploadTrackPoints, then either finishService directly or, when Config.usewai is on, onWaiEvent
 * counting until finishServiceWai posts jieshu.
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
import android.util.Log;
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
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.Wailicheng;
import com.obrorex.daijiaxs.hao.utils.XingShiWailicheng;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.maning.mndialoglibrary.MProgressJsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.core.AMapException;
import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.DengTime;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.daijia.event.WeilanEvent;
import com.obrorex.daijiaxs.daijia.manager.DengDaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.NeiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.WaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.XingShiJishiqi;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.AlertDlg;
import com.obrorex.daijiaxs.hao.view.ViewUtil;
import com.obrorex.daijiaxs.hao.voice.recorder.RecordHelper;
import org.greenrobot.eventbus.EventBus;
import android.view.Gravity;
import android.view.LayoutInflater;
import com.amap.api.location.DPoint;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.daijia.event.FWWaiEvent;
import com.obrorex.daijiaxs.daijia.event.XSWaiEvent;
import com.obrorex.daijiaxs.hao.http.api.weilan;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.view.DengDlg;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import okhttp3.Call;
import org.greenrobot.eventbus.Subscribe;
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
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import com.obrorex.daijiaxs.daijia.event.WaiEvent;
import com.obrorex.daijiaxs.hao.http.api.jieshu;
import com.obrorex.daijiaxs.hao.utils.SPHelper;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import androidx.core.content.ContextCompat;
import com.obrorex.daijiaxs.hao.utils.Danzi;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.amap.api.maps.AMapUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.hao.http.api.lianxi;
import com.obrorex.daijiaxs.hao.http.api.upHuiji;
import com.obrorex.daijiaxs.hao.http.api.webguiji;
import com.obrorex.daijiaxs.ui.fujin.TongdanSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ZhuanSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ZhuiSijiActivity;
import com.hjq.http.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.Manifest;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.obrorex.daijiaxs.daijia.event.LocationEvent;
import com.obrorex.daijiaxs.hao.lx.RideRouteOverlay;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.AndPermission;

// Current order screen: loads the driver's active order, fills in the order details and sets up the timers and route.
/**
 * 订单页面
 *
 * Screen for the driver's current order. It handles navigation to the customer and destination,
 * starting and ending service, wait timing, in-fence and outside timing, and recording. The order
 * state string from orderInfo decides which action a gesture takes.
 *
 * Screen for the current order. It opens AMap ride or drive navigation, keeps a geofence built
 * from server coordinates, and splits the driven distance into outside-fence (mWai) and
 * inside-fence (mNei) figures.
 *
 * Activity for the order in service: uploads the track, reacts to outside-fence
 * distance events and finishes the order over HTTP.
 *
 * 当前订单
 *
 * Screen for the driver's current order. It switches between the waiting and in-service states,
 * uploads track points and offers the order action menu.
 */

public final class CurrentOrderActivity0202 extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    /**
     * The same literal is written out in createPendingIntent, the IntentFilter and the receiver's
     * action check rather than read from this field, so a changed value has to be changed in all
     * four places.
     */
    public final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencecurr.broadcast";
    /**
     * Fence panel. It is set VISIBLE while Shuju.weilan is true and INVISIBLE otherwise, each time
     * the fence state is redrawn.
     */
    @BindView(R.id.mW)
    LinearLayout mW;
    @BindView(R.id.mTouxiang)
    CircleImageView mTouxiang;
    /**
     * Shows the customer as "尾号" plus the last four digits of the mobile and "用户"; a mobile of
     * four characters or fewer is shown whole.
     */
    @BindView(R.id.mPhone)
    TextView mPhone;
    /**
     * New or returning customer tag: an empty is_first, "0" or "1" shows 新客户, and any other value
     * shows 老客户.
     */
    @BindView(R.id.mType)
    TextView mType;

    @BindView(R.id.mStartWeizhi)
    TextView mStartWeizhi;
    /**
     * Drive navigation button. Its handler refuses with a toast until Shuju.fuwu is true, so it
     * only works after service has started.
     */
    @BindView(R.id.mKaiche)
    RoundTextView mKaiche;
    //实时价格
    @BindView(R.id.mMoney)
    TextView mMoney;
    /**
     * Opens OrderDetailActivity for the loaded order; taps before orderInfo has data do nothing.
     */
    @BindView(R.id.mXiangqing)
    TextView mXiangqing;
    /**
     * Status label, rewritten to 已接单 or 服务中 on every XingShiJishiqi tick and after startService
     * succeeds.
     */
    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;
    @BindView(R.id.mCall)
    ImageView mCall;
    /**
     * Slide control used when Config.usehudong is on. Its text, "右滑 开始服务" or "右滑 结束服务", is what
     * setSlide reads to choose colours.
     */
    @BindView(R.id.mStart)
    SlideToggleView mStart;
    /**
     * Tap alternative to mStart, shown when Config.usehudong is off; its text "点击开始服务" or "点击结束服务"
     * likewise drives setSlide.
     */
    @BindView(R.id.mStartFuwu)
    TextView mStartFuwu;
    /**
     * Fence row, shown in onResume only while Shuju.weilan is true.
     */
    @BindView(R.id.mWl)
    LinearLayout mWl;
    private int routeType = 3;
    private int busMode = 0;
    private int drivingMode = 0;
    private int walkMode = 0;
    /**
     * Ride mode passed unchanged into the RideRouteQuery built by searchRouteResult1.
     */
    private int RaiMode = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Service bottom bar, shown once the driver has marked arrival, while in service, or at once
     * for 报单 and froms "9" orders.
     */
    @BindView(R.id.mFuwuDibu)
    LinearLayout mFuwuDibu;
    /**
     * Ride navigation from the driver's cached position to the order's pickup coordinates in
     * qijing.
     */
    @BindView(R.id.mQixing)
    RoundTextView mQixing;
    /**
     * Its background swaps with mWW according to Shuju.inFence: inside gives mWW bknei and mNN
     * bkwai, outside gives the reverse.
     */
    @BindView(R.id.mNN)
    LinearLayout mNN;
    /**
     * Slide form of the "arrived" action, paired with the tap form mQixingEndTv; onResume shows
     * one of the two according to Config.usehudong.
     */
    @BindView(R.id.mQixingEnd)
    SlideToggleView mQixingEnd;
    //距离
    //普通模式下使用的距离
    @BindView(R.id.mDistance)
    TextView mDistance;
    /**
     * Back arrow; it only finishes the screen and leaves the timers and the fence to onDestroy.
     */
    @BindView(R.id.left_back1)
    TextView left_back1;
    /**
     * Static, so it is shared by every instance. showPromptDialog uses it together with mes to avoid stacking
     * the same dialog twice.
     */
    static AlertDialog mFilterDialog;
    /**
     * Tip banner, hidden by mClose and never shown again by this class.
     */
    @BindView(R.id.mTishi)
    RelativeLayout mTishi;
    @BindView(R.id.mWW)
    LinearLayout mWW;
    /**
     * Tip text, switched between the arrival hint while heading to the customer and kqxc once the
     * service panel is visible.
     */
    @BindView(R.id.mTishiyu)
    TextView mTishiyu;
    /**
     * Outside-fence kilometres, written by setWN from wlc truncated to one decimal, or "0.0" when
     * no batch is pending.
     */
    @BindView(R.id.mWai)
    TextView mWai;
    /**
     * Inside-fence kilometres, zongkm minus wlc with a floor of "0.0", or a copy of mDistance when
     * no outside distance is expected.
     */
    @BindView(R.id.mNei)
    TextView mNei;

    /**
     * Indefinite snackbar that onLocationChange shows while there is no network and dismisses on
     * the next location event that finds one.
     */
    Snackbar networkSnackbar;
    private GeocodeSearch geocoderSearch;
    /**
     * XPopup wrapping a DengDlg, built by xianshideng while waiting and dismissed when waiting
     * pauses or a refetch finds the order not waiting.
     */
    BasePopupView pop;

    /**
     * Fence status text, 围栏内 or 围栏外 from Shuju.inFence, or 未开启 when the fence is off.
     */
    @BindView(R.id.mWzhuangtai)
    TextView mWzhuangtai;
    /**
     * Outside-fence time, fed by the WaiJishiqi tick listener.
     */
    @BindView(R.id.mWaiTime)
    TextView mWaiTime;

    /**
     * Only marks that showDialog1 has run; the dialog itself is handled through
     * MProgressJsDialog's static methods, and isShowDialog1 and hideDialog1 do nothing while this
     * is null.
     */
    MProgressJsDialog myDiajs;

    /**
     * Wait button. Its text (开始等待, 暂停等待 or 继续等待) chooses the confirmation dialog, and the
     * start-service handlers read it to decide whether waiting must be paused first.
     */
    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;
    //等待时间
    @BindView(R.id.mDengTime)
    TextView mDengTime;
    /**
     * Warning line whose bold red span onCreate builds.
     */
    @BindView(R.id.mShuoming)
    TextView mShuoming;

    /**
     * Destination line, hidden when the order's end is missing and so falls back to "待定".
     */
    @BindView(R.id.mEndWeizhi)
    TextView mEndWeizhi;

    @BindView(R.id.mLaiyuan)
    TextView mLaiyuan;
    /**
     * Trip data panel, shown from arrival onwards; mJiedanView below is the pre-arrival panel, and
     * the code keeps exactly one of the two visible.
     */
    @BindView(R.id.mShujuView)
    LinearLayout mShujuView;
    @BindView(R.id.mJiedanView)
    LinearLayout mJiedanView;
    @BindView(R.id.tt)
    LinearLayout tt;
    /**
     * Navigation icon; its handler picks drive or ride navigation from Shuju.fuwu and the panel
     * that is visible.
     */
    @BindView(R.id.mQixings)
    ImageView mQixings;
    /**
     * Inside-fence time, fed by the NeiJishiqi tick listener.
     */
    @BindView(R.id.mNeiTime)
    TextView mNeiTime;
    /**
     * Driving time, fed by the XingShiJishiqi tick listener.
     */
    @BindView(R.id.mXingshiTime)
    TextView mXingshiTime;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    /**
     * Tap form of the arrival action, shown when Config.usehudong is off.
     */
    @BindView(R.id.mQixingEndTv)
    TextView mQixingEndTv;
    /**
     * System location service used only for the GPS satellite listener: registered in onCreate,
     * removed in onPause and again in onDestroy.
     */
    private LocationManager locationManager;

    private BusRouteResult busRouteResult;
    /**
     * Null until the first getDangqian response and replaced by every later one; most handlers
     * check it before use, and some fall back to UserCache.getDangqianId().
     */
    getDangqian.Bean orderInfo;
    private double outKm;
    /**
     * Running sum of XSWaiEvent kilometres for the batch now arriving; reset to 0 once dqwainum
     * reaches wainum.
     */
    double waikms = 0.0;

    //代驾订单按存点触发的数量
    int wainum = 0;
    //已经触发
    int dqwainum = 0;


    /**
     * True until getWN first reads wainum. After that, wainum is re-read only when a batch is
     * complete (dqwainum equals wainum).
     */
    boolean waifi = true;
    // true while the end of service is being processed; blocks repeated slides
    boolean js = false;
    /**
     * True when order_group is non-zero; showPopupWindow shows the tongdan item only when this and
     * Config.useTongdan are both true.
     */
    boolean isGroupOrder = false;
    /**
     * Pull-to-refresh container with refresh and load-more both disabled in setRefresh.
     */
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * Header label: 当前订单 for a single order, 组长 for group 1, 组员 for any other group.
     */
    @BindView(R.id.mDangqian)
    TextView mDangqian;
    //服务的时间
    Long startTime;
    /**
     * Recording-permission dialog kept so that checkLuyin reuses it instead of stacking another
     * while it shows.
     */
    Dialog ly;
    /**
     * Minimum gap in milliseconds between realtime track queries in getFuwuTime(0) and fare
     * requests in getRealTimeMoney. With 8000, a tick 7 s after the last request is skipped and
     * one 9 s after it sends.
     */
    int chauxnjiange = 8000;
    /**
     * Map from the R.id.maps fragment, fetched lazily by setUpMapIfNeeded.
     */
    AMap aMap;
    /**
     * Created in onCreate with fenceListener and the broadcast action; createFence replaces its
     * fences, and onDestroy removes them.
     */
    GeoFenceClient geoFenceClient;
    /**
     * Static text of the prompt dialog last built. Together with mFilterDialog it lets
     * showPromptDialog skip a request identical to the one already showing.
     */
    static String mes = "";
    /**
     * Built in onCreate with this activity as listener, so ride results from searchRouteResult1
     * arrive in onRideRouteSearched.
     */
    private RouteSearch routeSearch;


    private DriveRouteResult driveRouteResult;
    private WalkRouteResult walkRouteResult;


    /**
     * This flag is static, so it is shared by every instance of this screen. onResume sets it back
     * to true.
     *
     * When false, showPromptDialog only dismisses the previous dialog and shows nothing.
     *
     * This flag is static, so its value is shared by every instance and gates route planning for
     * all of them.
     */
    public static boolean resumed = true;
    /**
     * Null until waitServiceState, serviceState or startService sets it. In the popup menu, null
     * causes a refetch, true allows cancel and transfer, and false refuses both.
     */
    Boolean canzhuandan;

    /**
     * Set true by any successful getDangqian reply and false on failure; onLocationChange retries
     * getData only while this is false and no request is in flight.
     */
    boolean havedata = false;
    /**
     * True while a getDangqian request is in flight, so that onLocationChange does not start
     * another.
     */
    boolean havedataing = true;
    /**
     * Tip shown once the service panel is visible, reminding the driver to keep the screen open
     * while the trip is recorded.
     */
    String kqxc = "开启行程后，请不要关闭当前页面，以便正确记录行驶轨迹！如若里程不变动，请检查手机权限或尝试重启App！";
    /**
     * Fence vertices as "lng,lat" strings, replaced by the server list in getFencePoint or by the
     * cached copy on failure, and cleared before each refetch.
     */
    List<String> mylocs = new ArrayList<>();
    /**
     * Set when a failed add has fetched the fence again, so a fence that fails once more is not
     * fetched without end. A fetch that WeilanEvent asks for clears it.
     */
    boolean fenceRefetched = false;
    /**
     * An errorCode of 0 means the fences were added. On any other code the collected fence points
     * are cleared and getFencePoint() is called again, once, so a failure starts one fresh attempt.
     */
    GeoFenceListener fenceListener = (fences, errorCode, customId) -> {
        if (errorCode == 0) {
            Hao.updateContent("hao", 1, Hao.biaoti("curr添加围栏成功"), true);
        } else {
            ToastUtils.show("添加围栏失败");
            Hao.updateContent("hao", 1, Hao.biaoti("curr添加围栏失败" + errorCode + " " + customId), true);
            if (!fenceRefetched) {
                fenceRefetched = true;
                mylocs.clear();
                getFencePoint();
            }
        }
    };
    /**
     * LatLng copy of the vertices parsed by createFence, cleared at the start of each call.
     */
    List<LatLng> latLngs = new ArrayList<>();
    /**
     * Registered in onCreate for both CONNECTIVITY_ACTION and the fence action, and unregistered
     * in onDestroy.
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter also delivers connectivity broadcasts; this action check drops them.
            if (intent.getAction().equals("com.location.apis.geofencecurr.broadcast")) {
                // 1：进入围栏，2：离开围栏，3：停留在围栏内
                int event = intent.getExtras().getInt("event");
                // Leaving the fence (2) sets inFence false and, in service, restarts both outside
                // counters with type 0. Entering (1) sets it true with type 1. Staying (3) only
                // logs. Type 1 always goes with inFence true, matching startService.
                if (event != 1) {
                    if (event != 2) {
                        if (event == 3) {
                            Log.e("@@@@@", "停留在围栏内");
                        }
                    } else {
                        Shuju.inFence = false;
                        // Timing changes only while in service, so fence crossings on the way to
                        // the customer do not start the outside-distance phases.
                        if (Shuju.fuwu) {
                            Wailicheng.setWaiTime(0, System.currentTimeMillis());
                            XingShiWailicheng.setWaiTime(0, System.currentTimeMillis());
                        }
                        Hao.updateContent("hao", 1, Hao.biaoti("curr驶出围栏"), true);
                    }
                } else {
                    Shuju.inFence = true;
                    if (Shuju.fuwu) {
                        Wailicheng.setWaiTime(1, System.currentTimeMillis());
                        XingShiWailicheng.setWaiTime(1, System.currentTimeMillis());
                    }
                    Hao.updateContent("hao", 1, Hao.biaoti("curr驶入围栏"), true);
                }
            }
        }
    };
    /**
     * Outside kilometres of the last complete XSWaiEvent batch. setWN shows it in mWai and
     * subtracts it from zongkm for mNei.
     */
    double wlc = 0.0;
    long waicurr = System.currentTimeMillis();
    /**
     * When true, setWN refreshes mNei only under the inFence and neinum conditions there; when
     * false, it refreshes mNei on every call.
     */
    boolean neibudong = true;
    /**
     * Counts consecutive outside-fence setWN updates. Once it passes 3, mNei stops changing until
     * the driver is back inside.
     */
    int neinum = 0;
    /**
     * Sum of the SNR values read on the last satellite event; reset to 0 at the start of each
     * event.
     */
    float signalCont = 0.0F;
    /**
     * Redraws the title bar's signal icon each time the satellite status changes.
     */
    GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            // 4：卫星状态变化
            if (event == 4) {
                // A result other than 0 (PERMISSION_GRANTED) means fine location is not granted,
                // so the icon is left as it is.
                if (ActivityCompat.checkSelfPermission(CurrentOrderActivity0202.this,
                        "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    return;
                }
                // Passing null makes getGpsStatus return a new GpsStatus object on each call.
                GpsStatus gpsStatus = CurrentOrderActivity0202.this.locationManager.getGpsStatus(null);
                int maxSatellites = gpsStatus.getMaxSatellites();
                Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
                int count = 0;
                CurrentOrderActivity0202.this.signalCont = 0.0F;
                // count ends as the number of satellites iterated, and only that count, not the
                // SNR sum, picks the icon below.
                while (iterator.hasNext() && count <= maxSatellites) {
                    count++;
                    float snr = iterator.next().getSnr();
                    CurrentOrderActivity0202.this.signalCont += snr;
                }
                // 卫星数不超过7颗视为信号弱
                if (count <= 7) {
                    // With 5 satellites reported, the red weak icon appears; with 9, the green
                    // strong icon. onStart resets the icon to strong until the next event.
                    CurrentOrderActivity0202.this.setLeftImage(R.mipmap.ic_weak, Color.parseColor("#FF0000"),
                            "GPS信号弱");
                } else {
                    CurrentOrderActivity0202.this.setLeftImage(R.mipmap.xinhaoqiang, Color.parseColor("#2efd81"),
                            "GPS信号强");
                }
            }
        }
    };
    /**
     * Time of the last dongtai fare request; getRealTimeMoney sends again only when more than
     * chauxnjiange has passed.
     */
    long shishimoney = System.currentTimeMillis();
    /**
     * True until the first getRealTimeMoney call, which fetches orderdetail to learn the service
     * start time. It is cleared as soon as that request is queued, not when it succeeds.
     */
    boolean fi = true;
    /**
     * Set when the driver confirms ending service; getRealTimeMoney then returns at once, so no
     * fare requests overlap with settlement.
     */
    boolean ss = false;
    /**
     * True for froms "9" orders, whose price is shown from the order's money. For these,
     * getRealTimeMoney queries the track once and never asks dongtai for a fare.
     */
    boolean ykj = false;
    /**
     * Fixed price text for froms "9" orders, taken from the order's money field.
     */
    String ykjmoney = "0";
    //获取一次服务的km数
    String zongkm = "0.0";
    /**
     * Time of the last realtime distance query started by getFuwuTime(0). It is updated whenever
     * the 8000 ms gap passes, even if Shuju.cha kept the query from starting.
     */
    long shishijuli = System.currentTimeMillis();
    /**
     * Number of WaiEvents received in the current end-of-service batch; finishServiceWai runs when
     * it equals zongnum.
     */
    int dangqiannum = 0;
    /**
     * Number of WaiEvents to expect, taken from Wailicheng.getWailicheng in uploadTrackPoints. At
     * 0, onWaiEvent ends the order on its first event with outside distance "0".
     */
    int zongnum = 0;
    /**
     * Sum of WaiEvent kilometres; floored to two decimals when passed to finishServiceWai.
     */
    double kms = 0.0;
    //一键结束 和 到达终点
    boolean dianjijs = false;
    /**
     * Guard in finishServiceWai: set before the jieshu request and cleared on success and on
     * failure, so a second call made meanwhile sends nothing.
     */
    boolean jieshuing = false;
    /**
     * 0 for single orders, 1 for the group leader, 2 for any other group member; passed to
     * setSlide.
     */
    int type = 0;
    /**
     * Time of the last route replan in onLocationChange; replans are at least 9100 ms apart.
     */
    long currentMillis12 = System.currentTimeMillis();
    /**
     * Time of the last getData retry check in onLocationChange; checks closer together than 300 ms
     * are skipped.
     */
    long lastGetDataMillis = System.currentTimeMillis();
    /**
     * Gate for the no-network check in onLocationChange.
     */
    boolean dq = true;
    /**
     * Makes onRequestPermissionsResult post the recording start event at most once per screen
     * instance.
     */
    boolean first = true;
    @BindView(R.id.mClose)
    ImageView mClose;

    Snackbar noNetworkSnackbar;

    /**
     * Called from onCreate, from onResume and before aMap.clear in onLocationChange, so aMap is
     * non-null before use as long as the fragment exists.
     */
    private void setUpMapIfNeeded() {
        if (aMap == null) {
            aMap =
                    ((MapFragment) getFragmentManager().findFragmentById(R.id.maps))
                            .getMap();
        }
    }

    /**
     * Animates the camera to latLng at the given zoom level.
     */
    public void scaleLargeMap(LatLng latLng, float zoom) {

        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Asynchronous ride route query; results come to onRideRouteSearched. Callers pass the
     * driver's cached position as startPoint and the order's qijing as endPoint.
     */
    public void searchRouteResult1(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, RaiMode);// 第一个参数表示路径规划的起点和终点，第二个参数表示骑行模式

        routeSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
    }

    /**
     * Runs on every return to the screen: picks the slide or tap control pair, refetches the
     * order, shows the fence row, re-enables dialogs and route planning, clears the in-flight
     * query flags and resumes the map fragment.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Config.usehudong picks the slide pair (mStart and mQixingEnd) or the tap pair
        // (mStartFuwu and mQixingEndTv); the handlers of both pairs run the same start and end
        // flow.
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
        // On first launch onCreate has already called getData, so two getDangqian requests run;
        // each response rebuilds the same views from the order it receives.
        getDataOnResume();

        if (Shuju.weilan) {
            mWl.setVisibility(View.VISIBLE);
        } else {
            mWl.setVisibility(View.GONE);
        }
        resumed = true;
        // Shuju.cha and cha1 stay true while a distance track query is in flight. Clearing them
        // here lets the next tick start a new query even if an earlier callback never arrived.
        Shuju.cha = false;
        Shuju.cha1 = false;


        // aMap is fetched again if needed before the map fragment gets its onResume.
        setUpMapIfNeeded();
        ((MapFragment) getFragmentManager().findFragmentById(R.id.maps)).onResume();
    }

    /**
     * Builds the screen: map and route search, warning text, timers' listeners, button handlers,
     * the geofence client and receiver, EventBus registration and the GPS listener. getData is
     * called before the handlers are attached, but they can only act on orderInfo once that
     * request answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        Hao.updateContent("hao", 1, Hao.biaoti("进入当前订单界面"), true);

        // The map privacy calls run before the MapFragment, RouteSearch and GeoFenceClient are
        // used.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        MapFragment fragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.maps);
        fragment.onCreate(savedInstanceState);
        setUpMapIfNeeded();
        // The RouteSearch constructor declares AMapException, which is only printed here.
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        routeSearch.setRouteSearchListener(this);

        // Zoom buttons are hidden; the map is only read, and the ride overlay zooms itself.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Snackbar for network connection
        networkSnackbar = Snackbar.make(getWindow().getDecorView(), "当前无网络连接，请检查网络设置",
                        Snackbar.LENGTH_INDEFINITE)
                .setAction("Action", null);
        // White text on the no-network snackbar.
        networkSnackbar.setTextColor(Color.WHITE);
        // The screen is fixed to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Characters 7 to 14 of this sentence, "不要关闭当前界面", get bold, red and 16 dp spans.
        SpannableString spannableString = new SpannableString("开始行程后，请不要关闭当前界面，以便正确记录行程轨迹！");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan boldSpan2 = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(boldSpan2, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The 16 dp size is converted to pixels because AbsoluteSizeSpan is given a pixel value
        // here.
        AbsoluteSizeSpan boldSpan3 = new AbsoluteSizeSpan(ViewUtil.dip2px(16F));
        spannableString.setSpan(boldSpan3, 7, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mShuoming.setText(spannableString);
        // The refresh container is set up with both gestures off.
        setRefresh();
        // The wait timer is closed off before getData, and getData later calls startMyOrder with
        // the fetched order id.
        DengDaiJishiqi.getInstance().finishCurrentOrder();
        getData();
        // Recording starts on entry only when recording is enabled, the recorder exists and is
        // idle, and a current order id above 0 is cached.
        if (Config.isluyin||Shuju.useluyin) {
            if (MainActivity.recordManager!=null&&MainActivity.recordManager.getState() == RecordHelper.RecordState.IDLE) {
                if (UserCache.getInstance().getDangqianId()>0) {
                    //开始订单后开始录音
                    EventBus.getDefault().post(new LuyinEvent(11));
                }
            }
        }

        // Back arrow closes the screen.
        left_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Hides the tip banner.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTishi.setVisibility(View.GONE);
            }
        });

        // Marks arrival for this order id in UserCache. Later loads then open straight onto the
        // service panel, and onLocationChange stops replanning the route to the pickup.
        mQixingEndTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo == null || orderInfo.getData() == null) {
                    ToastUtils.show("正在获取订单数据，请重试");
                    return;
                }
                UserCache.getInstance().setDaoda(orderInfo.getData().getId() + "",true);
                mJiedanView.setVisibility(View.GONE);
                mShujuView.setVisibility(View.VISIBLE);
                mFuwuDibu.setVisibility(View.VISIBLE);
                mTishiyu.setText(kqxc + "");
                SoundPlayUtils.play(17);
            }
        });

        // Slide version of the arrival action; it closes the toggle first, so the slider resets
        // even when the order data is missing.
        mQixingEnd.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideOpen(final SlideToggleView slideToggleView) {
                slideToggleView.closeToggle();
                if (orderInfo == null || orderInfo.getData() == null) {
                    ToastUtils.show("正在获取订单数据，请重试");
                    return;
                }
                UserCache.getInstance().setDaoda(orderInfo.getData().getId() + "",true);
                mJiedanView.setVisibility(View.GONE);
                mShujuView.setVisibility(View.VISIBLE);
                mFuwuDibu.setVisibility(View.VISIBLE);
                mTishiyu.setText(kqxc + "");
                SoundPlayUtils.play(17);
            }

            @Override
            public void onBlockPositionChanged(SlideToggleView slideToggleView, int i, int i1, int i2) {
            }
        });

        // In service with the accepted panel gone, this opens drive navigation. Before service
        // with that panel gone, it asks before ride navigation. While the accepted panel is
        // visible and service has not started, it rides straight away. In service with the
        // accepted panel visible, it does nothing.
        mQixings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Shuju.fuwu || mJiedanView.getVisibility() != View.VISIBLE) {

                    if (mJiedanView.getVisibility() == View.GONE) {
                        if (Shuju.fuwu) {
                            kcdh();
                        } else {
                            AlertDlg dlg = new AlertDlg("开始服务后可使用开车导航前往目的地。您还未开始服务,是否使用骑行导航前往客户位置？", CurrentOrderActivity0202.this);
                            dlg.setOnYes(new AlertDlg.OnClickListener() {
                                @Override
                                public void click(DialogInterface dialog) {
                                    qxdh();
                                    dialog.dismiss();
                                }
                            });
                            dlg.show();
                        }
                    }
                } else {
                    qxdh();
                }
            }
        });

        // Ride navigation to the pickup. Start and end POIs are built, but only the end (the
        // pickup from qijing) is passed to AmapNaviParams, with null as the start.
        mQixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Hao.updateContent("hao", 1, Hao.biaoti("骑行导航"), true);
                    if (orderInfo != null) {
                        // The cached position is joined as "lng,lat", the same order as qijing.
                        String lat = UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat();
                        String start = orderInfo.getData().getQijing();
                        LatLng start2;
                        LatLng end2;
                        Poi start22 = null, end22 = null;
                        if (!lat.equals("0")) {
                            // Index 1 is latitude and index 0 longitude: "116.40,39.90" gives
                            // LatLng(39.90, 116.40).
                            double aDouble = Double.parseDouble(lat.split(",")[1]);
                            double aDouble1 = Double.parseDouble(lat.split(",")[0]);
                            start2 = new LatLng(aDouble, aDouble1);
                            start22 = new Poi(UserCache.getInstance().getAddress(), start2, "");
                        }
                        if (!start.equals("0")) {
                            double aDouble = Double.parseDouble(start.split(",")[1]);
                            double aDouble1 = Double.parseDouble(start.split(",")[0]);
                            end2 = new LatLng(aDouble, aDouble1);
                            end22 = new Poi(orderInfo.getData().getStart(), end2, "");
                        }
                        if (start22 == null) {
                            start22 = new Poi(UserCache.getInstance().getAddress(), new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()), "");
                        }

                        AmapNaviParams params;
                        // A null end22, when qijing is "0", is passed on as is.
                        params = new AmapNaviParams(null, null, end22, AmapNaviType.RIDE, AmapPageType.NAVI);
                        params.setUseInnerVoice(true);
                        //骑行道路规划
                        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, CurrentOrderActivity0202.this);

                    }
                } catch (Exception e) {

                    System.out.println("获取位置异常");
                }
            }
        });

        // Drive navigation to the destination in zhongjing, allowed only after service has
        // started.
        mKaiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Shuju.fuwu) {
                    ToastUtils.show("请先开始服务");
                    return;
                }
                try {
                    Hao.updateContent("hao", 1, Hao.biaoti("开车导航"), true);
                    if (orderInfo != null) {
                        String start = orderInfo.getData().getQijing();
                        String end = orderInfo.getData().getZhongjing();
                        LatLng start2;
                        LatLng end2;
                        Poi start22 = null, end22 = null;
                        if (!start.equals("0")) {
                            double aDouble = Double.parseDouble(start.split(",")[1]);
                            double aDouble1 = Double.parseDouble(start.split(",")[0]);
                            start2 = new LatLng(aDouble, aDouble1);
                            // A missing start address falls back to "0" through nonNullStr, and
                            // then the driver's cached address names the start POI.
                            if (StringUtils.nonNullStr(orderInfo.getData().getStart(), "0").equals("0")) {
                                start22 = new Poi(UserCache.getInstance().getAddress(), start2, "");
                            } else {
                                start22 = new Poi(orderInfo.getData().getStart(), start2, "");
                            }
                        }


                        if (!end.equals("0")) {
                            double aDouble = Double.parseDouble(end.split(",")[1]);
                            double aDouble1 = Double.parseDouble(end.split(",")[0]);
                            end2 = new LatLng(aDouble, aDouble1);
                            end22 = new Poi(orderInfo.getData().getEnd(), end2, "");
                        }


                        if (start22 == null) {
                            start22 = new Poi(UserCache.getInstance().getAddress(), new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()), "");
                        }
                        // Without a destination, the navigation page opens with no points in drive
                        // mode; with one, it opens the route page for it.
                        if (end22 == null) {
                            AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), new AmapNaviParams(null, null, null, AmapNaviType.DRIVER), CurrentOrderActivity0202.this);
                        } else {
                            ///开车导航

                            AmapNaviParams params = new AmapNaviParams(null, null, end22, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                            params.setUseInnerVoice(true);
                            AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, CurrentOrderActivity0202.this);

                        }

                    }
                } catch (Exception e) {

                    System.out.println("获取位置异常");
                }
            }
        });


        // While js is true (end-of-service processing), DOWN and MOVE are consumed so the slider
        // cannot reopen. Otherwise false lets SlideToggleView handle the touch.
        mStart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (js) {
                            return true; // 阻止点击由下层
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (js) {
                            Hao.updateContent("hao", 1, Hao.biaoti("结束服务时重复滑动已被系统限制"), true);

                            ToastUtils.show("正在处理数据中...");
                            return true; // 阻止点击由下层
                        }
                        break;
                }
                return false;
            }
        });

        // Same guard for the tap button: during processing the touch is consumed and the click
        // below never fires.
        mStartFuwu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (js) {
                            Hao.updateContent("hao", 1, Hao.biaoti("结束服务时重复滑动已被系统限制"), true);
                            ToastUtils.show("正在处理数据中...");
                            return true; // 阻止点击由下层
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (js) {
                            Hao.updateContent("hao", 1, Hao.biaoti("结束服务时重复滑动已被系统限制"), true);
                            ToastUtils.show("正在处理数据中...");
                            return true; // 阻止点击由下层
                        }
                        break;
                }
                return false;
            }
        });

        // Tap handler for starting or ending service. It needs the network, a known fence state,
        // and an order state of 已接单 to start or 服务中 / 开始等待 to end.
        mStartFuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!NetUtil.isNetworkAvailable(CurrentOrderActivity0202.this)) {
                    ToastUtils.show("当前无网络连接，请检查网络设置");
                    return;
                }
                // With && binding tighter than ||, this blocks while no fence reply has arrived,
                // or while the fence is on but inFence is still null. getData resets firuseweilan,
                // so after every refresh the button waits for the fence reply; with the fence off,
                // it proceeds.
                if (Shuju.firuseweilan && Shuju.weilan && Shuju.inFence == null||!Shuju.firuseweilan) {
                    EventBus.getDefault().post(new WeilanEvent(0));
                    //检查状态，刷新后在此停顿
                    ToastUtils.show("正在检查围栏状态中，请重试");
                }else{
                    if (orderInfo != null) {
                        // 已接单 starts service. Other states fall to the end branch, and any
                        // unmatched state does nothing.
                        if (orderInfo.getData().getState().equals("已接单")) {
                            //开始服务
                            if (Shuju.usephoto) {
                                //判断是否有图片
                                if (!UserCache.getInstance().getUpphoto(orderInfo.getData().getId() + "")) {
                                    UpPtActivity.open(orderInfo.getData().getId() + "");
                                    return;
                                }
                            }
                            // When photos are required, the confirmation is reached only after
                            // UserCache records an upload for this order id; otherwise
                            // UpPtActivity opens and the handler stops.
                            AlertDlg dlg = new AlertDlg("您确认要开始服务吗？", CurrentOrderActivity0202.this);
                            dlg.setOnYes(new AlertDlg.OnClickListener() {
                                @Override
                                public void click(DialogInterface dialog) {
                                    Hao.updateContent("hao", 1, Hao.biaoti("点击开始服务"), true);
                                    //立即检查状态，刷新后在此停顿
                                    EventBus.getDefault().post(new WeilanEvent(0));
                                    // Any wait text other than 开始等待 means waiting is running or
                                    // paused, so waiting is paused and the hc flag cleared before
                                    // service starts.
                                    if (!mDengdai.getText().toString().equals("开始等待")) {
                                        XingShiJishiqi.getInstance().xs = true;
                                        DengDaiJishiqi.getInstance().pauseWait();
                                        UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
                                        mDengdai.setText("开始等待");
                                        mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
                                        mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
                                    }
                                    // Both outside-distance collectors start empty for this
                                    // service, and the wait timer is bound to this order.
                                    XingShiWailicheng.clear();
                                    Wailicheng.clear();
                                    DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());

                                    // The first fence phase is recorded with 1 inside and 0
                                    // outside. An unknown inFence only triggers a fence refetch,
                                    // leaving the phase to the receiver's next crossing.
                                    if (Shuju.inFence == null) {
                                        if (Shuju.weilan) {
                                            //立即检查状态，刷新后在此停顿
                                            EventBus.getDefault().post(new WeilanEvent(0));
                                        }
                                    } else {
                                        if (Shuju.inFence) {
                                            Wailicheng.setWaiTimeStart(1, System.currentTimeMillis());
                                            XingShiWailicheng.setWaiTimeStart(1, System.currentTimeMillis());
                                        } else {
                                            Wailicheng.setWaiTimeStart(0, System.currentTimeMillis());
                                            XingShiWailicheng.setWaiTimeStart(0, System.currentTimeMillis());
                                        }
                                    }

                                    mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
                                    mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
                                    // Local timers and the wait state have already changed, but
                                    // Shuju.fuwu and the service UI change only when
                                    // startService's request succeeds.
                                    startService();
                                    Hao.updateContent("hao", 1, Hao.biaoti("开始服务ok"), true);
                                    dialog.dismiss();

                                }
                            });
                            dlg.show();

                        } else if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {
                            //结束服务
                            AlertDlg dlg = new AlertDlg("您确认要结束服务吗？", CurrentOrderActivity0202.this);
                            // Ending: both outside counters close their phase as type 1 at this
                            // moment, service flags drop, ss stops fare polling and the three
                            // timers stop. getFuwuTime(2) then starts the settlement chain.
                            dlg.setOnYes(new AlertDlg.OnClickListener() {
                                @Override
                                public void click(DialogInterface dialog) {
                                    Hao.updateContent("hao", 1, Hao.biaoti("点击结束服务"), true);
                                    Wailicheng.setWaiTime(1, System.currentTimeMillis());
                                    XingShiWailicheng.setWaiTime(1, System.currentTimeMillis());
                                    Shuju.fuwu = false;
                                    Shuju.jiedan = false;
                                    ss = true;
                                    XingShiJishiqi.getInstance().xs = false;
                                    NeiJishiqi.getInstance().xs = false;
                                    WaiJishiqi.getInstance().xs = false;

                                    // Settlement runs as track query, then upload, then jieshu; js
                                    // blocks further slides until the track query answers.
                                    getFuwuTime(2);

                                    dialog.dismiss();

                                }
                            });
                            dlg.show();
                        }
                    } else {
                        // Shown when no order has loaded yet.
                        ToastUtils.show("未获取到订单信息，请退出界面重试");
                    }

                }

            }
        });
        // Slide version of the same flow, which must be kept in step with the tap handler. One
        // difference: confirming start here does not post the extra WeilanEvent(0).
        mStart.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideOpen(final SlideToggleView slideToggleView) {
                slideToggleView.closeToggle();
                if (!NetUtil.isNetworkAvailable(CurrentOrderActivity0202.this)) {
                    ToastUtils.show("当前无网络连接，请检查网络设置");
                    return;
                }
                // Same fence readiness gate as the tap handler: it blocks until the fence reply
                // arrives, or while the fence is on and inFence is unknown.
                if (Shuju.firuseweilan && Shuju.weilan && Shuju.inFence == null||!Shuju.firuseweilan) {
                    EventBus.getDefault().post(new WeilanEvent(0));
                    //检查状态，刷新后在此停顿
                    ToastUtils.show("正在检查围栏状态中，请重试");
                }else{
                    if (orderInfo != null) {
                        if (orderInfo.getData().getState().equals("已接单")) {
                            //开始服务
                            if (Shuju.usephoto) {
                                //判断是否有图片
                                if (!UserCache.getInstance().getUpphoto(orderInfo.getData().getId() + "")) {
                                    UpPtActivity.open(orderInfo.getData().getId() + "");
                                    return;
                                }
                            }
                            AlertDlg dlg = new AlertDlg("您确认要开始服务吗？", CurrentOrderActivity0202.this);
                            dlg.setOnYes(new AlertDlg.OnClickListener() {
                                @Override
                                public void click(DialogInterface dialog) {
                                    Hao.updateContent("hao", 1, Hao.biaoti("点击开始服务"), true);

                                    if (!mDengdai.getText().toString().equals("开始等待")) {
                                        XingShiJishiqi.getInstance().xs = true;
                                        DengDaiJishiqi.getInstance().pauseWait();
                                        UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);

                                        mDengdai.setText("开始等待");

                                        mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
                                        mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
                                    }
                                    XingShiWailicheng.clear();
                                    Wailicheng.clear();
                                    DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());


                                    if (Shuju.inFence == null) {
                                        if (Shuju.weilan) {
                                            //立即检查状态，刷新后在此停顿
                                            EventBus.getDefault().post(new WeilanEvent(0));
                                        }
                                    } else {
                                        if (Shuju.inFence) {
                                            Wailicheng.setWaiTimeStart(1, System.currentTimeMillis());
                                            XingShiWailicheng.setWaiTimeStart(1, System.currentTimeMillis());
                                        } else {
                                            Wailicheng.setWaiTimeStart(0, System.currentTimeMillis());
                                            XingShiWailicheng.setWaiTimeStart(0, System.currentTimeMillis());
                                        }
                                    }

                                    mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
                                    mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
                                    // Shuju.fuwu and the service UI change only when this request
                                    // succeeds.
                                    startService();
                                    Hao.updateContent("hao", 1, Hao.biaoti("开始服务ok"), true);
                                    dialog.dismiss();

                                }
                            });
                            dlg.show();

                        } else if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {
                            //结束服务
                            AlertDlg dlg = new AlertDlg("您确认要结束服务吗？", CurrentOrderActivity0202.this);
                            // Ending from the slide sets the same flags as the tap handler before
                            // getFuwuTime(2).
                            dlg.setOnYes(new AlertDlg.OnClickListener() {
                                @Override
                                public void click(DialogInterface dialog) {
                                    Hao.updateContent("hao", 1, Hao.biaoti("点击结束服务"), true);
                                    Wailicheng.setWaiTime(1, System.currentTimeMillis());
                                    XingShiWailicheng.setWaiTime(1, System.currentTimeMillis());
                                    Shuju.fuwu = false;
                                    Shuju.jiedan = false;
                                    ss = true;
                                    XingShiJishiqi.getInstance().xs = false;
                                    NeiJishiqi.getInstance().xs = false;
                                    WaiJishiqi.getInstance().xs = false;

                                    getFuwuTime(2);
                                    dialog.dismiss();

                                }
                            });
                            dlg.show();
                        }
                    } else {
                        ToastUtils.show("未获取到订单信息，请退出界面重试");
                    }

                }
            }

            @Override
            public void onBlockPositionChanged(SlideToggleView slideToggleView, int i, int i1, int i2) {
            }
        });
        //开始等待
        mDengdai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three confirmations call changeWaitState, which decides start or pause from
                // the UserCache hc flag, not from the button text; the text only chooses the
                // dialog.
                if (orderInfo != null) {
                    if (mDengdai.getText().equals("开始等待")) {
                        AlertDlg dlg = new AlertDlg("是否要开始等待客户?", CurrentOrderActivity0202.this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                changeWaitState();
                                Hao.updateContent("hao", 1, Hao.biaoti("开始等待"), true);

                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    } else if (mDengdai.getText().equals("暂停等待")) {
                        AlertDlg dlg = new AlertDlg("是否暂停等待?", CurrentOrderActivity0202.this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                changeWaitState();
                                Hao.updateContent("hao", 1, Hao.biaoti("暂停等待"), true);
                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    } else if (mDengdai.getText().equals("继续等待")) {
                        AlertDlg dlg = new AlertDlg("是否继续等待?", CurrentOrderActivity0202.this);
                        dlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                changeWaitState();

                                dialog.dismiss();
                            }
                        });
                        dlg.show();
                    }
                } else {
                    ToastUtils.show("没有获取到订单数据");
                }
            }
        });

        // Runs on each wait-timer tick: it posts the formatted wait time, refreshes mDengTime, and
        // while in service also drives the realtime distance and fare calls, both throttled by
        // chauxnjiange.
        DengDaiJishiqi.getInstance().setOnWaitTimeUpdateListener(new DengDaiJishiqi.OnWaitTimeUpdateListener() {
            @Override
            public void onUpdate(String time, int state) {
                // The stored count is split as minutes and seconds: 125 gives "02:05". It is keyed
                // by "time" plus the cached current order id.
                String newstr = String.format("%02d:%02d", (UserCache.getInstance().getDengTime("time" + UserCache.getInstance().getDangqianId()) / 60), (UserCache.getInstance().getDengTime("time" + UserCache.getInstance().getDangqianId()) % 60));
                EventBus.getDefault().post(new DengTime(newstr));

                // A stored value of "00:00" falls back to the string the timer supplies.
                if (mDengTime != null && time != null) {
                    if (newstr.equals("00:00")) {
                        mDengTime.setText(time);
                    } else {
                        mDengTime.setText(newstr);
                    }
                }

                // These two calls run on every tick, but getFuwuTime(0) and getRealTimeMoney only
                // send when their 8000 ms gaps have passed.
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

        // Each driving-timer tick refreshes the status text and fence panel. While the fence is on
        // and inFence is still null, every tick posts another WeilanEvent(0), which refetches the
        // fence.
        XingShiJishiqi.getInstance().setOnWaitTimeUpdateListener(s -> {
            if (mXingshiTime != null && s != null) {
                mXingshiTime.setText(s);
            }
            if (mZhuangtai != null) {
                if (Shuju.fuwu) {
                    mZhuangtai.setText("服务中");
                    // Before service the same redraw runs with the 已接单 label in the else branch
                    // below.
                    if (Shuju.inFence == null) {
                        if (Shuju.weilan) {
                            //立即检查状态，刷新后在此停顿
                            EventBus.getDefault().post(new WeilanEvent(0));
                        }
                    } else {
                        if (Shuju.weilan) {
                            mW.setVisibility(View.VISIBLE);
                            // Inside this branch Shuju.weilan is true, so the text depends only on
                            // inFence.
                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                        } else {
                            mW.setVisibility(View.INVISIBLE);
                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                        }

                        // Inside the fence, mWW gets bknei and mNN bkwai; outside, they swap.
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
                            //立即检查状态，刷新后在此停顿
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
        // Outside-time ticks go straight to mWaiTime.
        WaiJishiqi.getInstance().setOnWaitTimeUpdateListener(s -> {
            if (mWaiTime != null && s != null) {
                mWaiTime.setText(s);
            }
        });
        // Inside-time ticks go straight to mNeiTime.
        NeiJishiqi.getInstance().setOnWaitTimeUpdateListener(s -> {
            if (mNeiTime != null && s != null) {
                mNeiTime.setText(s);
            }
        });

        // Calls the customer's mobile. Without loaded data it refetches the order instead.
        mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo != null && orderInfo.getData() != null) {
                    if (!TextUtils.isEmpty(orderInfo.getData().getMobile())) {
                        AppUtils.callPhoneKehu(CurrentOrderActivity0202.this, orderInfo.getData().getMobile());
                    } else {
                        ToastUtils.show("未发现手机号");
                    }
                } else {
                    // Toast, then a new getDangqian request; the driver has to tap again after it
                    // answers.
                    ToastUtils.show("数据加载中，请重试");
                    getData();
                }
            }
        });
        mXiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo != null && orderInfo.getData() != null) {
                    // 55 is passed through to OrderDetailActivity.open with the order id.
                    OrderDetailActivity.open(orderInfo.getData().getId(), 55);

                }
            }
        });
        geoFenceClient = new GeoFenceClient(this);
        // Activate action value 3 is handed to the fence client unchanged.
        geoFenceClient.setActivateAction(3);
        // The listener is set before any fence is added, so the result of the first addGeoFence is
        // reported to fenceListener.
        geoFenceClient.setGeoFenceListener(fenceListener);
        // Fence events are broadcast with this action, which mGeoFenceReceiver checks.
        geoFenceClient.createPendingIntent("com.location.apis.geofencecurr.broadcast");
        // 注册接收广播
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The fence action is added to a filter built for connectivity changes; the receiver drops
        // the connectivity ones.
        filter.addAction("com.location.apis.geofencecurr.broadcast");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mGeoFenceReceiver, filter);

        // The screen starts with no fence. One is built only when a WeilanEvent with status 0
        // triggers getFencePoint; the status 6 that getData posts is ignored by this screen's
        // handler.
        mylocs.clear();
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }

        // The isRegistered check keeps a repeated register from throwing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This screen also subscribes to String events (cancelOrder and onDengd), so it receives
        // this post too; neither acts on "closebao".
        EventBus.getDefault().post("closebao");

        // The satellite listener added here is removed in onPause and onDestroy.
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        locationManager.addGpsStatusListener(gpsStatusListener);

        // Debug aid: with logging enabled, tapping the distance shows K (fence state unknown), Y
        // (inside) or N (outside).
        mDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserCache.getInstance().getLog()) {
                    ToastUtils.show(Shuju.inFence == null ? "K" : Shuju.inFence ? "Y" : "N");
                }

            }
        });

    }

    /**
     * Ride navigation to the pickup, used by mQixings; it is the same as mQixing's handler but
     * checks for empty strings and toasts the exception message.
     */
    private void qxdh() {
        try {
            Hao.updateContent("hao", 1, Hao.biaoti("骑行导航"), true);
            if (orderInfo != null) {
                // The cached position is joined as "lng,lat", so index 1 below is the latitude.
                String cjing = UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat();
                String qijing = orderInfo.getData().getQijing();
                Poi beginPoint = null;
                Poi endPoint = null;
                if (!TextUtils.isEmpty(cjing) && !cjing.equals("0")) {
                    String[] bbl = cjing.split(",");
                    double startLatitude = Double.parseDouble(bbl[1]);
                    double startLongitude = Double.parseDouble(bbl[0]);
                    LatLng st0 = new LatLng(startLatitude, startLongitude);
                    beginPoint = new Poi(UserCache.getInstance().getAddress(), st0, "");
                }
                if (!TextUtils.isEmpty(qijing) && !qijing.equals("0")) {
                    String[] bbl = qijing.split(",");
                    double startLatitude = Double.parseDouble(bbl[1]);
                    double startLongitude = Double.parseDouble(bbl[0]);
                    LatLng st0 = new LatLng(startLatitude, startLongitude);
                    endPoint = new Poi(orderInfo.getData().getStart(), st0, "");
                }
                if (beginPoint == null) {
                    beginPoint = new Poi(UserCache.getInstance().getAddress(), new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()), "");
                }
                // Only the pickup is passed as the end point; the begin POI built above is not
                // handed to the navigation page.
                AmapNaviParams amapNaviParams = new AmapNaviParams(null, null, endPoint, AmapNaviType.RIDE, AmapPageType.NAVI);
                amapNaviParams.setUseInnerVoice(true);
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, this);
            }
        } catch (Exception e) {
            // Parse or navigation errors are shown to the driver instead of ending the screen.
            ToastUtils.show(e.getMessage());
            System.out.println("获取位置异常");
        }
    }
    /**
     * Drive navigation to the destination, used by mQixings once service has started.
     */
    private void kcdh() {
        try {
            Hao.updateContent("hao", 1, Hao.biaoti("开车导航"), true);
            if (orderInfo != null) {
                String qijing = orderInfo.getData().getQijing();
                String dao = orderInfo.getData().getZhongjing();//end
                Poi beginPoint = null;
                Poi endPoint = null;
                if (!TextUtils.isEmpty(qijing) && !qijing.equals("0")) {
                    String[] bbl = qijing.split(",");
                    double startLatitude = Double.parseDouble(bbl[1]);
                    double startLongitude = Double.parseDouble(bbl[0]);
                    LatLng st0 = new LatLng(startLatitude, startLongitude);
                    // The start POI is named with the order's start address, or with the driver's
                    // cached address when that is missing.
                    if (StringUtils.nonNullStr(orderInfo.getData().getStart(),"0").equals("0")){
                        beginPoint = new Poi( UserCache.getInstance().getAddress(), st0, "");
                    }else{
                        beginPoint = new Poi( orderInfo.getData().getStart(), st0, "");
                    }
                }
                if (!TextUtils.isEmpty(dao) && !dao.equals("0")) {
                    String[] bbl = dao.split(",");
                    double startLatitude = Double.parseDouble(bbl[1]);
                    double startLongitude = Double.parseDouble(bbl[0]);
                    LatLng st0 = new LatLng(startLatitude, startLongitude);
                    endPoint = new Poi(orderInfo.getData().getEnd(), st0, "");
                }
                if (beginPoint == null) {
                    beginPoint = new Poi(UserCache.getInstance().getAddress(), new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()), "");
                }
                if (endPoint == null) {//起点终点都传入 null，显示路线规划页面
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), new AmapNaviParams(null, null, null, AmapNaviType.DRIVER), this);
                } else {//只传入终点，显示路线规划页面
                    AmapNaviParams drivingParams = new AmapNaviParams(null, null, endPoint, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                    drivingParams.setUseInnerVoice(true);
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), drivingParams, this);
                }

            }

        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
            System.out.println("获取位置异常");
        }

    }

    /**
     * Shows the non-dismissable waiting popup when Config.usedengdaitanchaung is on, and skips it
     * if one is already showing. The only way out is the dialog's commit with 0, which confirms
     * and calls changeWaitState.
     */
    void xianshideng(){
        if (Config.usedengdaitanchaung){
            if (pop!=null &&pop.isShow()){
                return;
            }
            DengDlg dengDlg = new DengDlg(this);
            dengDlg.setOnCommit(new DengDlg.OnCommit() {
                @Override
                public void onCommit(int wei) {
                    // Only commit value 0 is acted on; other values leave the popup open.
                    if (wei==0){
                        AlertDlg alertDlg =new AlertDlg("是否结束等待?",CurrentOrderActivity0202.this);
                        alertDlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                changeWaitState();
                                Hao.updateContent("hao", 1, Hao.biaoti("结束等待"), true);
                                dialog.dismiss();
                            }
                        });
                        alertDlg.show();
                    }

                }
            });
            // autoDismiss, back press and outside touch are all off, so the popup closes only
            // through pop.dismiss in changeWaitState or on a refetch.
            pop = new XPopup.Builder(this).isCenterHorizontal(true).
                    autoDismiss(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(dengDlg);
            if (!pop.isShow()) pop.show();
        }

    }

    /**
     * Only status 0 refetches the fence. The re-fetch guard is cleared so that a failed add may
     * again trigger one automatic retry.
     */
    @Subscribe
    public void WeilanEvent(WeilanEvent event) {
        if (event.status==0){
            if (mylocs!=null){
                mylocs.clear();
            }
            fenceRefetched = false;
            getFencePoint();
        }
    }

    /**
     * Fetches the fence polygon and sets Shuju.firuseweilan true on any reply. A success turns the
     * fence on and builds it; a reply saying the fence is off clears the cached coordinates; a
     * network failure rebuilds from the cache.
     */
    private void getFencePoint() {
        EasyHttp.post(this).api(new weilan())
                .request(new HttpCallback<HttpData<List<weilan.Bean>>>(this) {

                    @Override
                    public void onStart(Call call) {
                    }


                    @Override
                    public void onSucceed(HttpData<List<weilan.Bean>> data) {
                        Shuju.firuseweilan=true;
                        // data.isSuccess() decides whether the fence is on; other replies leave
                        // weilan unchanged unless the message or code say the fence is off.
                        if (data.isSuccess()) {
                            Shuju.weilan = true;

                            // An empty list leaves the fence on with no polygon added.
                            if (data.getData() == null || data.getData().isEmpty()) {
                                return;
                            }
                            // Each bean replaces mylocs and calls createFence, which removes
                            // existing fences first, so with several beans only the last one's
                            // fence remains. A bean with no coordinates returns at once and skips
                            // the rest.
                            for (weilan.Bean customer : data.getData()) {
                                mylocs = customer.getWeilan().getZuobiao();
                                if (mylocs == null || mylocs.size() == 0) {
                                    return;
                                } else {
                                    Gson gson = new Gson();
                                    String jsonstr = gson.toJson(mylocs);
                                    // Coordinates and name are cached so that onFail can rebuild
                                    // the fence offline.
                                    UserCache.getInstance().setZuobiao(jsonstr);
                                    String name = customer.getWeilan().getName();
                                    UserCache.getInstance().setZuobiaoName(name);
                                    createFence(mylocs, name);
                                }
                            }
                        }else{
                            // Either the message 围栏未开启 or code 201 counts as "fence off"; other
                            // failures keep the previous weilan value.
                            if (data.getMsg().equals("围栏未开启")||data.getCode()==201){
                                Shuju.weilan = false;
                                //后台通知无围栏时，应删除缓存的坐标
                                UserCache.getInstance().setZuobiao("");
                                UserCache.getInstance().setZuobiaoName("");
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // Clearing firuseweilan keeps both start controls blocked until a later
                        // fetch replies.
                        Shuju.firuseweilan=false;
                        try {
                            // The network-error message is not passed to the base callback; other
                            // errors are.
                            if (!e.getMessage().equals(((getResources().getString(R.string.http_network_error))))){
                                super.onFail(e);
                            }
                        } catch (Exception ee) {

                        }
                        try {
                            // The cached polygon is used only if the fence was on before this
                            // failure.
                            if (Shuju.weilan) {
                                String jsonstr = UserCache.getInstance().getZuobiao();
                                if (!TextUtils.isEmpty(jsonstr)) {
                                    Gson gson = new Gson();
                                    mylocs = gson.fromJson(jsonstr, new TypeToken<List<String>>() {
                                    }.getType());
                                    createFence(mylocs, UserCache.getInstance().getZuobiaoName() + "");
                                }
                            }
                        } catch (Exception ee) {
                        }


                    }
                });

    }

    /**
     * 根据坐标创建围栏
     */
    private void createFence(List<String> mylocs, String name) {
        // Parses each "lng,lat" string into a DPoint with latitude first: "121.47,31.23" gives
        // DPoint(31.23, 121.47). Unparseable entries are skipped, but an empty string returns
        // before the old fence is removed, so the previous fence stays.
        latLngs.clear();
        List<DPoint> list = new ArrayList<>();//所有的坐标
        for (String str : mylocs) {
            if (mylocs == null || TextUtils.isEmpty(str)) {
                return;
            }
            String[] bbl = str.split(",");
            try {
                double p1Latitude = Double.parseDouble(bbl[1]);
                double p1Longitude = Double.parseDouble(bbl[0]);
                DPoint centDPoint = new DPoint(p1Latitude, p1Longitude);
                list.add(centDPoint);
                latLngs.add(new LatLng(p1Latitude, p1Longitude));
            } catch (Exception e) {
            }
        }
        // Only one fence exists at a time; the add result arrives in fenceListener, which may
        // refetch once on failure.
        geoFenceClient.removeGeoFence();
        geoFenceClient.addGeoFence(list, name);//创建围栏
    }


    //车辆行驶
    @Subscribe
    public void onXSWaiEvent(XSWaiEvent event) {
        // Counts XSWaiEvents into a batch of wainum. With wainum 3 and kilometres 0.5, 1.2 and
        // 0.3, the third event sets wlc to 2.0, caches "2.0" for the order, refreshes the labels
        // and resets the counters.
        if (Config.usewai) {
            dqwainum++;//+1 之后 相同表示全部到达
            double outsideKmTotal = waikms + Double.parseDouble(event.km);
            waikms = outsideKmTotal;
            // With no batch expected, mNei mirrors the total distance and mWai shows zero.
            // dangqiannum is also reset here, and the end-of-service count shares it.
            if (wainum == 0) {
                dangqiannum = 0;
                mNei.setText(mDistance.getText().toString());
                mWai.setText("0.0");
            } else {

                if (dqwainum == wainum) {
                    wlc = outsideKmTotal;
                    // The cached value is floored to two decimals: 1.239 is stored as "1.23".
                    // finishServiceWai falls back to it when no outside distance comes with the
                    // end.
                    UserCache.getInstance().setWailicheng(UserCache.getInstance().getDangqianId() + "", Math.floor(wlc * 100) / 100 + "");//直接在此存入缓存
                    setWN();//更改内外
                    dqwainum=0;//一次存点请求完毕
                    wainum=0;
                    waikms=0;
                }
            }

        }
    }
    /**
     * Stores the reported kilometre value as the order's trigger kilometres, sent later with the
     * dongtai and jieshu requests. Empty and "-1" values are ignored.
     */
    @Subscribe
    public void onFWWaiEvent(FWWaiEvent event) {
        if (Config.usewai&&Shuju.usemayijifei){
            if (event!=null){
                if (!TextUtils.isEmpty(event.km)&&!event.km.equals("-1")){
                    UserCache.getInstance().setOrderChufaKm(UserCache.getInstance().getDangqianId() + "",event.km + "");
                }
            }
        }
    }

    /**
     * Writes mWai from wlc, then mNei as zongkm minus wlc. With zongkm "5.5" and wlc 2.0, mNei
     * shows "3.5"; a difference of zero or less shows "0.0".
     */
    void setWN() {
        try {
            // A missing view returns early; the surrounding catch also absorbs parse errors in
            // zongkm.
            if (mWai==null)return;
            mWai.setText(""+baoliuyiwei(wlc+""));
            if (mNei==null)return;
            if (neibudong){
                // Outside the fence, mNei updates for the first four calls (neinum 0 to 3 before
                // the increment) and then freezes. A later call inside the fence resets neinum
                // through one of the branches below. With inFence null, nothing changes.
                if (Shuju.inFence != null && !Shuju.inFence&&neinum<=3){
                    neinum++;
                    double aa = 0.0;
                    try {
                        aa = Double.parseDouble(zongkm) - wlc;
                    } catch (Exception e) {

                    }
                    if (aa > 0) {
                        mNei.setText(baoliuyiwei(Math.floor(aa * 100) / 100 + ""));
                    } else {
                        mNei.setText("0.0");
                    }
                }else if(Shuju.inFence != null && Shuju.inFence&&neinum>3){
                    // Back inside after a frozen run: the counter restarts and mNei is refreshed.
                    neinum=0;
                    double aa = 0.0;
                    try {
                        aa = Double.parseDouble(zongkm) - wlc;
                    } catch (Exception e) {

                    }
                    if (aa > 0) {
                        mNei.setText(baoliuyiwei(Math.floor(aa * 100) / 100 + ""));
                    } else {
                        mNei.setText("0.0");
                    }
                }else if (Shuju.inFence != null && Shuju.inFence) {
                    // Inside the fence without a frozen run, mNei is always refreshed.
                    neinum=0;
                    double aa = 0.0;
                    try {
                        aa = Double.parseDouble(zongkm) - wlc;
                    } catch (Exception e) {

                    }
                    if (aa > 0) {
                        mNei.setText(baoliuyiwei(Math.floor(aa * 100) / 100 + ""));
                    } else {
                        mNei.setText("0.0");
                    }
                }
            }else{
                // With neibudong false, mNei is refreshed on every call regardless of the fence.
                double aa = 0.0;
                try {
                    aa = Double.parseDouble(zongkm) - wlc;
                } catch (Exception e) {

                }
                if (aa > 0) {
                    mNei.setText(baoliuyiwei(Math.floor(aa * 100) / 100 + ""));
                } else {
                    mNei.setText("0.0");
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * Builds the prompt dialog's content from R.layout.tos. OK dismisses the static mFilterDialog,
     * then opens location settings for type 111 or clears the mock-location flag for type -1.
     */
    View initDialogView(String biaoti, String mestr, final int type) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        View view = LayoutInflater.from(this).inflate(R.layout.tos, null);
        final TextView mTitle = (TextView) view.findViewById(R.id.mTitle);
        final TextView mMes = (TextView) view.findViewById(R.id.mMes);
        final TextView mOk = (TextView) view.findViewById(R.id.mOk);
        mTitle.setText(biaoti);
        mMes.setText(mestr);
        // Saved for the duplicate check in showPromptDialog.
        mes = mestr;
        // mFilterDialog is the dialog shown by showPromptDialog; OK acts on whichever instance is
        // stored there.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterDialog.dismiss();
                if (type == 111) {//权限
                    MainActivity.gotoLocServiceSettings(CoreApp.getCoreApp());
                }
                if (type == -1) {//模拟定位
                    UserCache.getInstance().setFMoni(false);
                }
            }
        });

        layout.addView(view);
        return layout;
    }


    /**
     * type === -1 判断是否模拟定位
     */
    public void showPromptDialog(String biaoti, String mestr, final int type) {
        // Shows the title and message in a non-cancelable dialog. mes is emptied first, and
        // initDialogView sets it back to mestr, so after a call mes always holds the latest text.
        try {
            // A request with the same text as a dialog still on screen is dropped; one with
            // different text replaces it.
            if (mFilterDialog != null && mFilterDialog.isShowing() && mes.equals(mestr)) {
                return;
            }
            mes = "";
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Translucent_NoTitle);
            builder.setView(initDialogView(biaoti, mestr, type));
            builder.setCancelable(false);
            // The old dialog is dismissed even when resumed keeps the new one from showing.
            if (mFilterDialog != null) {
                mFilterDialog.dismiss();
            }
            if (resumed) {
                mFilterDialog = builder.show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Clearing resumed stops new prompt dialogs and route replans while the screen is not in
     * front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        // The listener registered in onCreate is removed here and again in onDestroy.
        locationManager.removeGpsStatusListener(gpsStatusListener);
    }

    /**
     * Finishes the screen when the event carries either of two fixed status strings, first posting
     * LuyinEvent(1122) when recording is on. The checks after the first block test the same
     * strings, so the result does not depend on getCurrentRealTimerOrder.
     */
    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent event) {
        if (DriverLocationManager.getInstance().getCurrentRealTimerOrder() != null) {
            String zhaungtai = event.zhaungtai;
            if (zhaungtai != null && zhaungtai.equals("\u8ba2\u5355\u5df2\u8f6c\u5355")) {
                if (Config.isluyin || Shuju.useluyin) {
                    EventBus.getDefault().post(new LuyinEvent(1122));
                }
                finish();
                return;
            }
            if (zhaungtai != null && zhaungtai.equals("\u8ba2\u5355\u5df2\u53d6\u6d88")) {
                if (Config.isluyin || Shuju.useluyin) {
                    EventBus.getDefault().post(new LuyinEvent(1122));
                }
                finish();
                return;
            }
        }
        String zhaungtai = event.zhaungtai;
        if (zhaungtai != null && zhaungtai.equals("\u8ba2\u5355\u5df2\u8f6c\u5355")) {
            if (Config.isluyin || Shuju.useluyin) {
                EventBus.getDefault().post(new LuyinEvent(1122));
            }
            finish();
            return;
        }
        if (zhaungtai != null && zhaungtai.equals("\u8ba2\u5355\u5df2\u53d6\u6d88")) {
            if (Config.isluyin || Shuju.useluyin) {
                EventBus.getDefault().post(new LuyinEvent(1122));
            }
            finish();
        }
    }

    /**
     * EventBus is unregistered first, so no subscriber runs on the closing screen. The settlement
     * dialog, the fences and the fence receiver are released after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //清除屏幕常亮标志
        getWindow().clearFlags(128);
        locationManager.removeGpsStatusListener(gpsStatusListener);
        super.onDestroy();
        hideDialog1();
        geoFenceClient.removeGeoFence();
        unregisterReceiver(mGeoFenceReceiver);
    }

    /**
     * Only logs the outside kilometres reported by the event.
     */
    @Subscribe
    public void onFenceStatusChange(FenceStatus status) {
        Hao.e("\u5916\u91cc\u7a0b\u5b9e\u65f6\u8ba2\u5355^", "\u5916\u91cc\u7a0b:" + status.km);
    }

    /**
     * Same refresh as the wait-timer tick, but keyed by orderInfo's id: mDengTime from the stored
     * wait count, then throttled distance and fare while in service.
     */
    @Subscribe
    public void onSSEvent(SSEvent myEvent) {
        String time = myEvent.time;//等待时间

        if (mDengTime != null && time != null) {
            //获取计时器时间
            int sum = UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId());
            // A stored 125 shows "02:05"; a zero count falls back to the event's own time string.
            String timeStr = String.format("%02d:%02d", sum / 60, sum % 60);
            if (timeStr.equals("00:00")) {
                mDengTime.setText(time);
            } else {
                mDengTime.setText(timeStr);
            }

        }
        //服务费
        if (Shuju.fuwu) {
            //计算出公里数
            if (mDistance != null) {
                getFuwuTime(0);
            }
            if (mMoney != null) {
                getRealTimeMoney();
            }
        }
    }

    /**
     * Gives the realtime distance and fare. The first call fetches orderdetail for the start time,
     * queries the track since then and, for metered orders, asks dongtai for the fare. Later calls
     * for metered orders send dongtai at most every 8000 ms with the cached values. For
     * fixed-price (ykj) orders later calls do nothing.
     */
    void getRealTimeMoney(){
        if(!UserCache.getInstance().isLogin()){
            return;
        }
        // After the driver confirms the end, no more fare requests are sent.
        if (ss) {
            return;
        }
        // Fixed-price orders (froms "9") only refresh the distance; the fare stays at ykjmoney.
        if(ykj){
            if(fi){
                String oid1 = "";
                // The loaded order id is preferred; otherwise the cached current id is used.
                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) {
                    oid1 = "" + orderInfo.getData().getId();
                } else {
                    oid1 = "" + UserCache.getInstance().getDangqianId();
                }
                String finalOid = oid1;
                EasyHttp.post(CurrentOrderActivity0202.this)
                        .api(new orderdetail(""+oid1,UserCache.getInstance().getLat(),UserCache.getInstance().getLng()))
                        .request(new HttpCallback<HttpData<orderdetail.Bean>>(CurrentOrderActivity0202.this) {
                            @Override
                            public void onSucceed(HttpData<orderdetail.Bean> result) {
                                if (result.isSuccess()) {
                                    if(result.getData() != null){
                                        // fuwu_time is in seconds and is multiplied by 1000 for
                                        // the track query's millisecond range.
                                        startTime = result.getData().getData().getFuwu_time()*1000L;
                                        UserCache.getInstance().setOrderChufaTime(finalOid,startTime);
                                        //调用读取轨迹的方法
                                        if(!Shuju.cha1){
                                            // cha1 keeps a second ykj track query from starting
                                            // before this one answers; onResume also clears it.
                                            Shuju.cha1 = true;
                                            TrackTools.getGuijidian(1,startTime, System.currentTimeMillis(),-1L, 0L, new TrackTools.GuijidianCallback() {
                                                @Override
                                                public void onOk(ArrayList<Point> pointArrayList,double sum) {
                                                    Shuju.cha1 = false;
                                                    // The returned points are filtered by Lisan and
                                                    // measured. zongkm keeps two decimals floored, and
                                                    // mDistance shows one, truncated.
                                                    String strjuli = Lisan.getJuli(Lisan.getAllPoints(pointArrayList));
                                                    double juli = 0;
                                                    try{
                                                        juli = Double.parseDouble(strjuli);
                                                        zongkm = baoliuliangwei(juli);
                                                    }catch (Exception e){

                                                    }

                                                    if (mDistance != null){
                                                        mDistance.setText(""+baoliuyiwei("" + zongkm));
                                                        getWN();
                                                    }


                                                }

                                                @Override
                                                public void onShibai(String cuowu) {
                                                    Shuju.cha1 = false;
                                                }
                                            });
                                        }



                                    }
                                }
                            }
                        });
                // Cleared straight after queuing, so a failed orderdetail request is not retried
                // on later ticks.
                fi = false;
            }

        }else{
            if(fi){
                String oid1 = "";
                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) {
                    oid1 = "" + orderInfo.getData().getId();
                } else {
                    oid1 = "" + UserCache.getInstance().getDangqianId();
                }
                String finalOid = oid1;
                EasyHttp.post(CurrentOrderActivity0202.this)
                        .api(new orderdetail(""+oid1,UserCache.getInstance().getLat(),UserCache.getInstance().getLng()))
                        .request(new HttpCallback<HttpData<orderdetail.Bean>>(CurrentOrderActivity0202.this) {
                            @Override
                            public void onSucceed(HttpData<orderdetail.Bean> result) {
                                if (result.isSuccess()) {
                                    if(result.getData() != null){
                                        startTime = result.getData().getData().getFuwu_time()*1000L;
                                        UserCache.getInstance().setOrderChufaTime(finalOid,startTime);
                                        //调用读取轨迹的方法
                                        TrackTools.getGuijidian(1,startTime, System.currentTimeMillis(),-1L, 0L, new TrackTools.GuijidianCallback() {
                                            @Override
                                            public void onOk(ArrayList<Point> pointArrayList,double sum) {
                                                // Same distance refresh as above, followed here by
                                                // the first dongtai fare request.
                                                String strjuli = Lisan.getJuli(Lisan.getAllPoints(pointArrayList));
                                                double juli = 0;
                                                try{
                                                    juli = Double.parseDouble(strjuli);
                                                    zongkm = baoliuliangwei(juli);
                                                }catch (Exception e){

                                                }

                                                if (mDistance != null){
                                                    mDistance.setText(""+baoliuyiwei("" + zongkm));
                                                    getWN();
                                                }



                                                // dongtai receives the order id, cached outside km,
                                                // zongkm, wait count, driving time, outside time,
                                                // start-point flag and trigger km; the later
                                                // throttled requests send the same fields.
                                                HLog.d("XINJIA@@@", "" + UserCache.getInstance().getOrderQidian(
                                                        "" + finalOid
                                                ) + "---" + UserCache.getInstance().getOrderChufaKm("" + finalOid));

                                                EasyHttp.post(CurrentOrderActivity0202.this)
                                                        .api(new dongtai(
                                                                finalOid,//订单编号  id
                                                                "" + UserCache.getInstance().getWailicheng(
                                                                        "" + finalOid
                                                                ),
                                                                "" + zongkm,//里程
                                                                "" + UserCache.getInstance().getDengTime("time" + finalOid),
                                                                "" + UserCache.getInstance().getXingshiTime(
                                                                        "" + finalOid
                                                                ),
                                                                "" + UserCache.getInstance().getWaiTime(
                                                                        "" + finalOid
                                                                ),
                                                                "" + UserCache.getInstance().getOrderQidian(
                                                                        "" + finalOid
                                                                ),
                                                                "" + UserCache.getInstance().getOrderChufaKm(
                                                                        "" + finalOid
                                                                )
                                                        ))
                                                        .request(new HttpCallback<HttpData<dongtai.Bean>>(CurrentOrderActivity0202.this) {
                                                            @Override
                                                            public void onSucceed(HttpData<dongtai.Bean> result) {
                                                                if (result.isSuccess()) {
                                                                    if (result.getData() != null) {
                                                                        if (result.getData().getDong() != null)
                                                                            mMoney.setText(result.getData().getDong().getZong());
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void onFail(Exception e) {

                                                                // Fare errors are only toasted; the next request
                                                                // waits for the 8000 ms gap.
                                                                ToastUtils.show(e.getMessage() + "");

                                                            }

                                                        });
                                            }

                                            @Override
                                            public void onShibai(String cuowu) {

                                            }
                                        });
                                    }
                                }
                            }
                        });
                // Marks the first call done, so later calls take the throttled branch.
                fi = false;
            }else{
                long shijian = System.currentTimeMillis();
                // Example: with shishimoney at 0 ms, a call at 7000 ms sends nothing and one at
                // 9000 ms sends and moves shishimoney to 9000.
                if ((shijian - shishimoney) > chauxnjiange) {
                    String oid = "";
                    if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) {
                        oid = "" + orderInfo.getData().getId();
                    } else {
                        oid = "" + UserCache.getInstance().getDangqianId();
                    }
                    HLog.d("XINJIA@@@", "" + UserCache.getInstance().getOrderQidian(
                            "" + oid
                    ) + "---" + UserCache.getInstance().getOrderChufaKm("" + oid));

                    EasyHttp.post(CurrentOrderActivity0202.this)
                            .api(new dongtai(
                                    oid,//订单编号  id
                                    "" + UserCache.getInstance().getWailicheng("" + oid),
                                    "" + zongkm,//里程
                                    "" + UserCache.getInstance().getDengTime("time" + oid),
                                    "" + UserCache.getInstance().getXingshiTime("" + oid),
                                    "" + UserCache.getInstance().getWaiTime("" + oid),
                                    "" + UserCache.getInstance().getOrderQidian("" + oid),
                                    "" + UserCache.getInstance().getOrderChufaKm("" + oid)
                            ))
                            .request(new HttpCallback<HttpData<dongtai.Bean>>(CurrentOrderActivity0202.this) {
                                @Override
                                public void onStart(Call call) {

                                }

                                @Override
                                public void onSucceed(HttpData<dongtai.Bean> result) {
                                    if (result.isSuccess()) {
                                        if (result.getData() != null) {
                                            if (result.getData().getDong() != null)
                                                mMoney.setText(result.getData().getDong().getZong());
                                        }
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ToastUtils.show(e.getMessage() + "");
                                }

                            });
                    // Updated only when a request was sent, so skipped ticks do not push the next
                    // request back.
                    shishimoney = shijian;
                }
            }

        }

    }

    /**
     * Toggles waiting on the server. A cached hc flag of false sends "1" (start waiting); true
     * sends "2" (pause). Timers, UserCache and the button change only after the server reports
     * success.
     */
    void changeWaitState(){
        String oid = "";
        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) {
            oid = "" + orderInfo.getData().getId();
        } else {
            oid = "" + UserCache.getInstance().getDangqianId();
        }
        // The flag is read with the fallback id, while the request below always uses orderInfo's
        // id.
        String finalSta = UserCache.getInstance().getWait("hc"+oid) ? "2" : "1";
        EasyHttp.post(CurrentOrderActivity0202.this)
                .api(new deng("" + orderInfo.getData().getId(),
                        finalSta))
                .request(new HttpCallback<HttpData<deng.Bean>>(CurrentOrderActivity0202.this) {
                    @Override
                    public void onSucceed(HttpData<deng.Bean> result) {
                        if (result.isSuccess()) {
                            // The toast shows the button text before it changes, which is the
                            // action just taken, for example 开始等待 right after waiting starts.
                            ToastUtils.show(mDengdai.getText().toString());

                            // Starting to wait stops the driving, inside and outside timers, sends
                            // state 5, runs the wait timer, stores the flag and shows the waiting
                            // popup.
                            if(finalSta.equals("1")){

                                XingShiJishiqi.getInstance().xs = false;
                                WaiJishiqi.getInstance().xs = false;
                                NeiJishiqi.getInstance().xs = false;
                                DriverLocationManager.getInstance().sendStateNetWork(5);

                                DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                                DengDaiJishiqi.getInstance().startWait();

                                UserCache.getInstance().setWait("hc"+orderInfo.getData().getId(),true);
                                mDengdai.setText("暂停等待");
                                mDengdai.getDelegate().setStrokeColor(getResources().getColor(
                                        R.color.lang1));
                                mDengdai.getDelegate().setBackgroundColor(getResources().getColor(
                                        R.color.lang1));
                                xianshideng();
                            }else{
                                // Pausing does the reverse: wait timer paused, driving timers
                                // running, state 4, flag cleared, popup closed.
                                DengDaiJishiqi.getInstance().pauseWait();
                                XingShiJishiqi.getInstance().xs = true;
                                WaiJishiqi.getInstance().xs = true;
                                NeiJishiqi.getInstance().xs = true;
                                DriverLocationManager.getInstance().sendStateNetWork(4);
                                UserCache.getInstance().setWait("hc"+orderInfo.getData().getId(),false);
                                mDengdai.setText("开始等待");
                                mDengdai.getDelegate().setStrokeColor(getResources().getColor(
                                        R.color.lang));
                                mDengdai.getDelegate().setBackgroundColor(getResources().getColor(
                                        R.color.lang));

                                if (pop != null && pop.isShow()) {
                                    pop.dismiss();
                                }
                            }
                        }
                    }



                    @Override
                    public void onFail(Exception e) {
                        // On failure nothing local changes, so the button keeps its old text and
                        // the driver can retry.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Asks the server to start service with the driver's position, trace id and address. Only on
     * success does the app enter service: flags, driving timer, start-point flag, state 4, the map
     * events, the order state, fence timing and serviceState.
     */
    void startService() {
        EasyHttp.post(CurrentOrderActivity0202.this)
                .api(new startFuwu(orderInfo.getData().getId() + "", UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat(), UserCache.getInstance().getTrID() + "", UserCache.getInstance().getAddress() + ""))
                .request(new HttpCallback<HttpData<startFuwu.Bean>>(CurrentOrderActivity0202.this) {

                    @Override
                    public void onSucceed(HttpData<startFuwu.Bean> result) {
                        if (result.isSuccess()) {


                            Shuju.fuwu = true;
                            Shuju.jiedan = true;

                            XingShiJishiqi.getInstance().xs = true;

                            // The driving timer starts for this order with 0 seconds elapsed.
                            XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "", 0);


                            // "2" is stored when the fence is on and the driver starts outside it;
                            // an unknown inFence or a fence that is off stores "1". The value is
                            // later sent to dongtai and jieshu.
                            UserCache.getInstance().setOrderQidian(orderInfo.getData().getId() + "", (Shuju.weilan && Shuju.inFence != null && !Shuju.inFence) ? "2" : "1");

                            DriverLocationManager.getInstance().sendStateNetWork(4);


                            // Cancel and transfer are refused from now on.
                            canzhuandan = false;

                            SoundPlayUtils.play(2);


                            EventBus.getDefault().post(new GaodeEvent(3, 0));
                            EventBus.getDefault().post(new GaodeEvent(1, 0));

                            if (orderInfo != null) {
                                // The local state becomes 服务中 at once, so the next tap on the
                                // start control takes the end branch without a refetch.
                                orderInfo.getData().setState("服务中");
                                mZhuangtai.setText("服务中");

                                // An unknown fence state triggers a refetch; a known one opens the
                                // first outside-timing phase, 1 inside and 0 outside.
                                if (Shuju.inFence == null) {
                                    if (Shuju.weilan) {
                                        EventBus.getDefault().post(new WeilanEvent(0));
                                    }
                                } else {
                                    if (Shuju.weilan) {

                                        mW.setVisibility(View.VISIBLE);
                                        mWzhuangtai.setText((Shuju.weilan) ? ((Shuju.inFence) ? "围栏内" : "围栏外") : "未开启");

                                        if (Shuju.inFence) {
                                            Wailicheng.setWaiTime(1, System.currentTimeMillis());
                                            XingShiWailicheng.setWaiTime(1, System.currentTimeMillis());
                                        } else {
                                            Wailicheng.setWaiTime(0, System.currentTimeMillis());
                                            XingShiWailicheng.setWaiTime(0, System.currentTimeMillis());
                                        }
                                    } else {
                                        mW.setVisibility(View.INVISIBLE);
                                        mWzhuangtai.setText((Shuju.weilan) ? ((Shuju.inFence) ? "围栏内" : "围栏外") : "未开启");
                                    }
                                }
                            }




                            // getFuwuTime(1) only loads and caches startTime when the server start
                            // time is still unknown.
                            if (startTime == null || startTime == 0 || startTime < 0) {
                                getFuwuTime(1);
                            }


                            // Switches the buttons and timers to the in-service layout.
                            serviceState();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed start leaves the order cancellable and transferable again.
                        canzhuandan = true;

                        showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Truncates a decimal string to one decimal, without rounding: "3.99" becomes "3.9", "12"
     * stays "12", and "5." stays "5." because the substring throws and the catch keeps the input.
     */
    String baoliuyiwei(String ss) {
        try {
            if (ss.contains(".")) {
                ss = ss.substring(0, ss.indexOf(".") + 2);
            }
        } catch (Exception e5) {

        }

        return ss;
    }

    /**
     * Floors to two decimals: 3.456 gives "3.45", 3.0 gives "3.0", and -0.005 gives "-0.01"
     * because floor moves negatives down.
     */
    String baoliuliangwei(double ss) {


        double l = Math.floor(ss * 100) / 100;


        return String.valueOf(l);
    }


    /**
     * lei 0 is the throttled realtime distance, lei 1 only loads startTime, and lei 2 runs
     * settlement. When startTime is unknown, orderdetail is fetched first and the chosen action
     * runs in its callback; if that request fails, lei 2 never sets js, so the driver can slide
     * again.
     */
    void getFuwuTime(int lei) {
        if (startTime == null || startTime == 0 || startTime < 0) {


            // The loaded order id, else the cached current id.
            String finalOid = (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) ? (orderInfo.getData().getId() + "") : (UserCache.getInstance().getDangqianId() + "");

            EasyHttp.post(CurrentOrderActivity0202.this)
                    .api(new orderdetail(finalOid, UserCache.getInstance().getLat(), UserCache.getInstance().getLng()))
                    .request(new HttpCallback<HttpData<orderdetail.Bean>>(CurrentOrderActivity0202.this) {

                        @Override
                        public void onSucceed(HttpData<orderdetail.Bean> datas) {
                            if (datas.isSuccess() && datas.getData() != null) {
                                orderdetail.Bean user = datas.getData();


                                // fuwu_time seconds to milliseconds, cached per order for later
                                // screens.
                                startTime = datas.getData().getData().getFuwu_time() * 1000L;


                                UserCache.getInstance().setOrderChufaTime(finalOid, startTime);
                                if (lei == 0) {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // The realtime track query runs at most once per 8000 ms, and
                                    // not while Shuju.cha shows an earlier query still in flight.
                                    if (currentTimeMillis - shishijuli > chauxnjiange) {
                                        if (!Shuju.cha) {
                                            Shuju.cha = true;
                                            TrackTools.getGuijidian(1, startTime, System.currentTimeMillis(), -1, 0, new TrackTools.GuijidianCallback() {
                                                @Override
                                                public void onOk(ArrayList<Point> foots, double distance) {
                                                    Shuju.cha = false;
                                                    String re = Lisan.getJuli(Lisan.getAllPoints(foots));


                                                    try {
                                                        double l = Double.parseDouble(re);
                                                        // The distance comes from the points as filtered by
                                                        // Lisan, not from the distance the callback
                                                        // supplies.
                                                        zongkm = baoliuliangwei(l);
                                                    } catch (Exception e5) {

                                                    }




                                                    if (mDistance != null) {
                                                        mDistance.setText("" + baoliuyiwei("" + zongkm));
                                                        getWN();
                                                    }


                                                }

                                                @Override
                                                public void onShibai(String errorMsg) {

                                                    Shuju.cha = false;

                                                }
                                            });
                                        }


                                        // The gap restarts even when Shuju.cha kept the query from
                                        // starting.
                                        shishijuli = currentTimeMillis;
                                    }


                                }


                                if (lei == 2) {
                                    // js blocks further slides and taps on the start controls
                                    // until the track query answers.
                                    js = true;


                                    showDialog1();


                                    long currentTimeMillis = System.currentTimeMillis();


                                    // Settlement reads the whole track from service start to this
                                    // moment.
                                    TrackTools.getGuijidianJs(1, startTime, currentTimeMillis, -1, 0, new TrackTools.GuijidianCallbackJs() {
                                        @Override
                                        public void onOk(ArrayList<Point> foots, double distance) {

                                            js = false;


                                            ArrayList<Point> allPoint = Lisan.getAllPoints(foots);

                                            // Records "uid@start@end@orderId" as the pending
                                            // upload; uploadTrackPoints with no points, or a
                                            // successful upHuiji, clears it back to "".
                                            UserCache.getInstance().setUp(UserCache.getInstance().getUid() + "" + "@" + startTime + "@" + currentTimeMillis + "@" + UserCache.getInstance().getDangqianId());

                                            String finalOid = (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) ? (orderInfo.getData().getId() + "") : (UserCache.getInstance().getDangqianId() + "");


                                            // The upGjEvent is posted only for a real order id,
                                            // not the "-1" stored after an order ends.
                                            if (!TextUtils.isEmpty(finalOid) && !finalOid.equals("-1")) {
                                                EventBus.getDefault().post(new upGjEvent(allPoint, finalOid + ""));
                                            }


                                            // Passes the points on to either direct settlement or
                                            // outside-distance counting.
                                            uploadTrackPoints(allPoint);


                                        }

                                        @Override
                                        public void onShibai(String errorMsg) {

                                            // On failure the dialog closes and js clears, so the
                                            // driver can try ending again.
                                            hideDialog1();
                                            ToastUtils.show(errorMsg);

                                            js = false;

                                            Hao.updateContent("dan", 1, Hao.biaotiwz("结束查询失败" + errorMsg), true);
                                        }
                                    });

                                }
                            }
                        }

                    });
        } else {

            // startTime is known, so the same lei 0 and lei 2 work runs without fetching
            // orderdetail.
            long start = startTime;
            if (lei == 0) {

                long currentTimeMillis = System.currentTimeMillis();
                // Same 8000 ms and Shuju.cha gating as the branch above.
                if (currentTimeMillis - shishijuli > chauxnjiange) {
                    if (!Shuju.cha) {
                        Shuju.cha = true;
                        TrackTools.getGuijidian(1, start, System.currentTimeMillis(), -1, 0, new TrackTools.GuijidianCallback() {
                            @Override
                            public void onOk(ArrayList<Point> foots, double distance) {
                                Shuju.cha = false;
                                String re = Lisan.getJuli(Lisan.getAllPoints(foots));


                                try {
                                    double l = Double.parseDouble(re);
                                    zongkm = baoliuliangwei(l);
                                } catch (Exception e7) {

                                }

                                if (mDistance != null) {
                                    mDistance.setText("" + baoliuyiwei("" + zongkm));

                                    getWN();


                                }
                            }

                            @Override
                            public void onShibai(String errorMsg) {
                                Shuju.cha = false;
                            }
                        });
                    }

                    // The gap restarts whether or not the query was started.
                    shishijuli = currentTimeMillis;
                }


            }

            // Same settlement as above, with the known start time.
            if (lei == 2) {
                js = true;


                showDialog1();
                long currentTimeMillis = System.currentTimeMillis();


                TrackTools.getGuijidianJs(1, start, currentTimeMillis, -1, 0, new TrackTools.GuijidianCallbackJs() {
                    @Override
                    public void onOk(ArrayList<Point> foots, double distance) {

                        js = false;


                        ArrayList<Point> allPoint = Lisan.getAllPoints(foots);
                        UserCache.getInstance().setUp(UserCache.getInstance().getUid() + "" + "@" + startTime + "@" + currentTimeMillis + "@" + UserCache.getInstance().getDangqianId());


                        String finalOid = (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) ? (orderInfo.getData().getId() + "") : (UserCache.getInstance().getDangqianId() + "");


                        if (!TextUtils.isEmpty(finalOid) && !finalOid.equals("-1")) {
                            EventBus.getDefault().post(new upGjEvent(allPoint, finalOid + ""));
                        }


                        uploadTrackPoints(allPoint);


                    }

                    @Override
                    public void onShibai(String errorMsg) {
                        hideDialog1();

                        ToastUtils.show(errorMsg);

                        js = false;

                        Hao.updateContent("dan", 1, Hao.biaotiwz("结束查询失败" + errorMsg), true);
                    }
                });

            }


        }
    }

    /**
     * Loads wainum, the number of outside-distance events expected, from XingShiWailicheng. It
     * does so on the first call, then only when the previous batch has completed. When it is 0,
     * mNei copies mDistance.
     */
    void getWN() {
        try {
            if (waifi) {
                // The count arrives as a string; a parse failure leaves wainum unchanged, through
                // the catch.
                wainum = Integer.parseInt(XingShiWailicheng.getWailicheng());
                waifi = false;

                if (wainum == 0) {
                    mNei.setText(mDistance.getText().toString());
                }
            } else {


                // After onXSWaiEvent completes a batch, both counters are 0, so the next call
                // reloads the count.
                if (dqwainum == wainum) {
                    wainum = Integer.parseInt(XingShiWailicheng.getWailicheng());

                    if (wainum == 0) {
                        mNei.setText(mDistance.getText().toString());
                    }
                }


            }
        } catch (Exception ex) {

        }
    }

    /**
     * 是否正在显示dialog
     */
    public boolean isShowDialog1() {
        // False until showDialog1 has created myDiajs, even if another screen shows a progress
        // dialog.
        if (myDiajs == null) {

            return false;
        }
        return MProgressJsDialog.isShowing();
    }

    /**
     * 显示加载中
     */

    public void showDialog1() {
        // Creates the marker object on first use; the dialog is shown only if none is already
        // showing, so repeated calls do not stack.
        if (myDiajs == null) {
            myDiajs = new MProgressJsDialog();
        }
        if (!MProgressJsDialog.isShowing()) {

            // The settlement dialog cannot be cancelled by touch or back; hideDialog1 is the only
            // way it closes here.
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
     * 隐藏加载中
     */
    public void hideDialog1() {
        // Does nothing before showDialog1 has run.
        if (myDiajs != null && MProgressJsDialog.isShowing()) {
            MProgressJsDialog.dismissProgress();

        }
    }

    /**
     * 统计订单录音文件夹中的mp3文件数，返回数量减一
     */
    public static int audioNum(String str) {
        int audioCount;
        //拼接将要存储和读取录音内容的文件路径
        String path = FileManager.getAudioFolderPath() + str + File.separator;
        File file = new File(path);
        //如果存储文件夹不存在，则创建之
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        //如果指定文件名的文件夹不存在，则创建之
        if (!file.exists())
            file.mkdirs();
        File[] files=file.listFiles();
        int k=0;
        // 循环读取路径下的所有文件
        for (int i = 0; i < files.length; i++) {
            // 如果后缀名为.mp3格式，则计数
            if(files[i].getName().endsWith(".mp3")){
                k++;
            }
        }
        // Three mp3 files give 2, one gives 0, and none gives 0; the result goes to jieshu as the
        // audio count.
        if(k==0){
            return 0;
        }
        audioCount=k;
        if(audioCount>0){
            return  audioCount-1;
        }

        return 0;
    }
    /**
     * Ends a metered order without outside-distance counting. The jieshu request carries the
     * distance twice, the outside km, wait and driving times, address, outside time, audio count,
     * start-point flag and trigger km; on success the order is closed locally and the
     * unpaid-detail screen opens.
     */
    private void finishService(String km) {
        // Once set, onLocationChange stops restarting recording for this order.
        dianjijs = true;
        String waiKm = "0";
        // A zero distance falls back to the displayed one-decimal distance.
        if (km.equals("0") || km.equals("0.0") || km.equals("0.00")) {

            if (mDistance != null) {
                km = mDistance.getText().toString();
            }
        }
        Map<String, String> serp = new HashMap<>();
        // Outside km starts as "0" and comes from Shuju.outKm when that is non-zero. It is capped
        // at the total: outKm 3.2 with km "2.5" sends "2.5", while outKm 1.1 sends "1.1"; a zero
        // or unparseable km sends outKm.
        if (Shuju.outKm!=0.000&&Shuju.outKm!=0.0) {
            try{
                if(Shuju.outKm>Double.parseDouble(km)){
                    if(Double.parseDouble(km)==0.000){
                        waiKm=Shuju.outKm+"";
                    }else{
                        waiKm=km;
                    }
                }else{
                    waiKm=Shuju.outKm+"";
                }
            }catch (Exception e){
                waiKm=Shuju.outKm+"";
            }


        }
        String oids = "";
        if (orderInfo!=null&&orderInfo.getData()!=null&&  orderInfo.getData().getId()>0){
            oids = orderInfo.getData().getId() + "";
        }else {
            oids = UserCache.getInstance().getDangqianId()+"";
        }
        EasyHttp.post(this).api(new jieshu(oids+"",  km + "", km + "", waiKm + "","" + UserCache.getInstance().getDengTime("time"+orderInfo.getData().getId()),UserCache.getInstance().getAddress()
                ,"" + UserCache.getInstance().getXingshiTime(""+orderInfo.getData().getId()),"" + UserCache.getInstance().getWaiTime(""+orderInfo.getData().getId()),audioNum(oids+"")+"",UserCache.getInstance().getOrderQidian(oids+"")+"",UserCache.getInstance().getOrderChufaKm(oids+"")+"")).request(new HttpCallback<HttpData<jieshu.Bean>>(this) {

            @Override
            public void onSucceed(HttpData<jieshu.Bean> data) {
                // The settlement dialog closes on any reply; a reply without success does nothing
                // else.
                hideDialog1();
                if (data.isSuccess()) {
                    if (Config.isluyin||Shuju.useluyin){
                        EventBus.getDefault().post(new LuyinEvent(22));
                    }
                    // Timers, the location manager's order, the wait timer and the cached current
                    // ids are all reset before the unpaid-detail screen opens.
                    XingShiJishiqi.getInstance().finishCurrentOrder();
                    DriverLocationManager.getInstance().nextOrder();
                    SoundPlayUtils.play(3);
                    DengDaiJishiqi.getInstance().finishCurrentOrder();
                    UserCache.getInstance().setDangqianId(-1);
                    UserCache.getInstance().setOid("");
                   // Config.shangjiapaidanjifensjtg chooses between the two unpaid-detail screens.
                   if (Config.shangjiapaidanjifensjtg){
                    WeifuDetailActivity.open(orderInfo.getData().getId() + "");
                   }else{
                    WeifuDetailOldActivity.open(orderInfo.getData().getId() + "");
                   }
                    // This screen's own cancelOrder also receives this String but acts only on
                    // "SANOUT".
                    EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");
                    try{
                        // Clears the per-order driving, wait and outside-distance values kept by
                        // SPHelper.
                        SPHelper.getInstance().clearString("xingshi"+orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("time"+orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("wailichengs"+orderInfo.getData().getId());
                        UserCache.getInstance().setNum(0);
                    }catch (Exception e){

                    }


                    //关闭此页面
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
    public void cancelOrder(String event) {
        // Receives every String posted on EventBus, including those this screen posts itself, and
        // finishes only on "SANOUT".
        if(event.equals("SANOUT")){
            finish();
        }

    }

    /**
     * Ends an order whose outside distance was counted. It caps the outside km at the total, falls
     * back to the cached outside km when none arrived, and sends jieshu; jieshuing stops a second
     * request while one is pending.
     */
    private void finishServiceWai(String km, String wai) {
        dianjijs = true;
        if (jieshuing) {

        } else {
            jieshuing = true;
            // A zero total falls back to the displayed distance, as in finishService.
            if (km.equals("0") || km.equals("0.0") || km.equals("0.00")) {

                if (mDistance != null) {
                    km = mDistance.getText().toString();

                }
            }
            // Example: wai 3.4 with km "2.9" sends "2.9"; a total of 0.0 leaves wai uncapped.
            if (Double.parseDouble(wai) > Double.parseDouble(km) && Double.parseDouble(km) != 0.0) {
                wai = km;
            }


            String oids = "";
            if (orderInfo!=null&& orderInfo.getData()!=null&&  orderInfo.getData().getId()>0){
                oids = orderInfo.getData().getId() + "";
            }else {
                oids = UserCache.getInstance().getDangqianId()+"";
            }

            // Empty, "0", a value parsing to zero, or an unparseable value all fall back to the
            // outside km cached by onXSWaiEvent.
            if (TextUtils.isEmpty(wai) || wai.equals("0")) {
                wai = UserCache.getInstance().getWailicheng(oids);
            } else {
                try {
                    if (Double.valueOf(Double.parseDouble(wai)) == 0) {
                        wai = UserCache.getInstance().getWailicheng(oids);
                    } else {
                        wai = wai;
                    }
                } catch (Exception e) {
                    wai = UserCache.getInstance().getWailicheng(oids);
                }
            }
            EasyHttp.post(this).api(new jieshu(oids + "", km + "", km + "", wai + "","" + UserCache.getInstance().getDengTime("time"+orderInfo.getData().getId()),UserCache.getInstance().getAddress()
                    ,"" + UserCache.getInstance().getXingshiTime(""+orderInfo.getData().getId()),"" + UserCache.getInstance().getWaiTime(""+orderInfo.getData().getId()),audioNum(oids+"")+"",UserCache.getInstance().getOrderQidian(oids+"")+"",UserCache.getInstance().getOrderChufaKm(oids+"")+"")).request(new HttpCallback<HttpData<jieshu.Bean>>(this) {

                @Override
                public void onSucceed(HttpData<jieshu.Bean> data) {
                    hideDialog1();
                    // Cleared on every reply, so a failed end can be retried.
                    jieshuing = false;
                    if (data.isSuccess()) {
                        if(Shuju.useluyin||Config.isluyin) {
                            EventBus.getDefault().post(new LuyinEvent(22));
                        }
                        // Besides what finishService does, this path sends state 1, clears
                        // Wailicheng, and resets the inside and outside timers and their SPHelper
                        // keys.
                        DriverLocationManager.getInstance().sendStateNetWork(1);
                        XingShiJishiqi.getInstance().finishCurrentOrder();
                        DriverLocationManager.getInstance().nextOrder();
                        SoundPlayUtils.play(3);
                        DengDaiJishiqi.getInstance().finishCurrentOrder();
                        UserCache.getInstance().setDangqianId(-1);
                        UserCache.getInstance().setOid("");
                        Wailicheng.clear();
                        if (Config.shangjiapaidanjifensjtg){
                            WeifuDetailActivity.open(orderInfo.getData().getId() + "");
                        }else{
                            WeifuDetailOldActivity.open(orderInfo.getData().getId() + "");
                        }
                        //发送eventBus
                        EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");

                        try{
                            NeiJishiqi.getInstance().clearTimer();
                            WaiJishiqi.getInstance().clearTimer();
                            SPHelper.getInstance().clearString("xingshi"+orderInfo.getData().getId());
                            SPHelper.getInstance().clearString("nei"+orderInfo.getData().getId());
                            SPHelper.getInstance().clearString("wai"+orderInfo.getData().getId());
                            SPHelper.getInstance().clearString("time"+orderInfo.getData().getId());
                            SPHelper.getInstance().clearString("wailichengs"+orderInfo.getData().getId());
                            UserCache.getInstance().setNum(0);
                        }catch (Exception e){

                        }

                        //关闭此页面
                        finish();
                    } else {
                        // A reply without success shows the server message and keeps the screen
                        // open.
                        ToastUtils.show("" + data.getMsg());
                    }
                }

                @Override
                public void onFail(Exception e) {
                    // On failure the guard clears and the dialog closes, so the driver can end
                    // again.
                    jieshuing = false;
                    hideDialog1();
                    ToastUtils.show(e.getMessage());
                }
            });
        }


    }

    /**
     * 上传轨迹并结束订单
     */
    private void uploadTrackPoints(ArrayList<Point> points) {
        // With no track points, the order ends at once with the displayed distance and the cached
        // outside km, the pending-upload record is cleared and the map events are posted.
        // hideDialog1 runs right after the request is queued, before its reply.
        if (points == null || points.size() == 0) {
            UserCache.getInstance().setUp("");
            finishServiceWai("0", "0");
            EventBus.getDefault().post(new GaodeEvent(2, (long) 0));
            EventBus.getDefault().post(new GaodeEvent(4, (long) 0));

          hideDialog1();
        } else {
            // Full-precision distance string of the points; zongkm keeps it floored to two
            // decimals.
            String km = Lisan.getJuli(points);
            try {
                zongkm=baoliuliangwei(Double.parseDouble(km));
            } catch (
                    Exception e) {
            }


            if (Config.usewai) {
                // With outside counting on, zongnum takes the count returned by
                // Wailicheng.getWailicheng, and the jieshu request is sent later from onWaiEvent
                // once that many WaiEvents have arrived.
                zongnum = Integer.parseInt(Wailicheng.getWailicheng(points,km));
                //清除点集合
                XingShiWailicheng.clear();
            } else {
                Log.e("NNNNNNNN", "" + km + "\n");
                Hao.e("NNNNNNNN^", "" + km + "\n");
                // Without outside counting, the order ends straight away with the full-precision
                // distance.
                finishService(km);

            }
            EventBus.getDefault().post(new GaodeEvent(2, (long) 0));
            EventBus.getDefault().post(new GaodeEvent(4, (long) 0));
        }

    }

    /**
     * Collects the outside-distance results for settlement. Once dangqiannum equals zongnum, it
     * ends the order with the event's total and the kilometres summed: zongnum 2 with 0.456 and
     * 1.2 gives 1.656, sent as "1.65".
     */
    @Subscribe
    public void onWaiEvent(WaiEvent waiEvent) {
        if (Config.usewai) {
            dangqiannum++;
            // A total still near zero ("0" up to "0.01") is replaced by the total the event
            // carries.
            if (zongkm.equals("0") || zongkm.equals("0.0") || zongkm.equals("0.00") || zongkm.equals("0.01")) {
                zongkm=waiEvent.zongkm;
            }

            // No outside segments expected, so the first event ends the order with outside "0",
            // which finishServiceWai replaces with the cached value.
            if (zongnum == 0) {
                finishServiceWai(zongkm, "0");
            } else {
                // "-0" marks a failed segment: counters reset and the counting restarts from an
                // empty point list with the current total.
                if (waiEvent.km .equals("-0")){
                    ToastUtils.show("当前信号质量差，数据上传中断，正在重试...请稍后");
                    dangqiannum =0;
                    zongnum=0;
                    kms = 0;
                    zongnum = Integer.parseInt(Wailicheng.getWailicheng(new ArrayList<Point>(),zongkm));
                    //清除点集合
                    XingShiWailicheng.clear();
                }else {
                    double db = Double.parseDouble(waiEvent.km);
                    kms = kms + db;
                    if (dangqiannum == zongnum) {
                        dangqiannum = 0;
                        // The event's total, not the field zongkm, is sent as the order distance.
                        String km = waiEvent.zongkm;
                        Log.e("NNNNNNNN", "" + km + "\n");
                        Hao.e("NNNNNNNN^", "" + km + "\n");
                        //保留小数点后两位
                        finishServiceWai(km, "" + Math.floor(kms * 100) / 100);
                    }
                }



            }
        }

    }


    /**
     * Loads the current order and rebuilds the whole screen from it: customer card, group colours,
     * addresses, state panels, timers, the wait state and the route to the pickup. With no order
     * it stops recording and closes.
     */
    private void getData() {
        // Set before the request so that onLocationChange does not start another one meanwhile.
        havedataing = true;
        EasyHttp.post(this).api(new getDangqian()).request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<getDangqian.Bean> data) {
                havedata = true;
                havedataing = false;
                if (data.isSuccess()) {
                    if (data.getData() != null) {

                        orderInfo = data.getData();
                        // A reply without an inner order means no current order: the screen closes
                        // after posting LuyinEvent(22).
                        if(data.getData().getData()==null){
                            ToastUtils.show("当前没有订单");
                            EventBus.getDefault().post(new LuyinEvent( 22));
                            finish();
                            return;
                        }
                        // Resetting firuseweilan blocks both start controls until the next fence
                        // reply.
                        Shuju.firuseweilan = false;
                        // This screen's WeilanEvent handler ignores status 6.
                        EventBus.getDefault().post(new WeilanEvent( 6));

                        Danzi.setShuju("");


                        if (orderInfo != null && orderInfo.getData() != null) {
                            // froms "9" marks a fixed-price order: ykj is set and its money is
                            // shown in place of a live fare.
                            if (orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                                ykj = true;
                                ykjmoney = orderInfo.getData().getMoney() + "";
                                mMoney.setText(ykjmoney);
                            }
                        }

                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getMobile()!=null) {
                            String mobile = orderInfo.getData().getMobile();
                            if (TextUtils.isEmpty(mobile)) {
                                mPhone.setText("尾号" + "  " + "用户");
                            } else {
                                // A mobile ending in 5678 shows as 尾号5678用户.
                                if (mobile.length() > 4) {
                                    mPhone.setText("尾号" + mobile.substring(mobile.length() - 4, mobile.length()) + "用户");
                                } else {
                                    mPhone.setText("尾号" + mobile + "用户");
                                }
                            }
                        }

                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getIs_first()!=null) {
                              String  is_first = orderInfo.getData().getIs_first();

                            if (TextUtils.isEmpty(is_first)) {
                                mType.setText("新客户");
                                mType.setBackgroundResource(R.drawable.xinkehu);

                            } else {



                                // is_first "2" or any other value besides "0" and "1" shows 老客户.
                                if(is_first.equals("0")||is_first.equals("1")){
                                    mType.setText("新客户");
                                    mType.setBackgroundResource(R.drawable.xinkehu);
                                }else{
                                    mType.setText("老客户");
                                    mType.setBackgroundResource(R.drawable.laokehu);


                                }




                            }
                        }

                        // The current id and oid are cached for the timers, recording and fallback
                        // lookups elsewhere.
                        UserCache.getInstance().setDangqianId(orderInfo.getData().getId());
                        UserCache.getInstance().setOid(orderInfo.getData().getOrder_id());
                        // Group 0 is a single order. Group 1 is the leader. Any other non-zero
                        // group is treated as a member, and type is normalised to 2, so type is
                        // always 0, 1 or 2. isGroupOrder is true only for grouped orders.
                        if(orderInfo.getData().getOrder_group()==0){
                            mDangqian.setText("当前订单");
                            mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity0202.this,R.drawable.chengsehuakuai));
                            mStart.setBackgroundResource(R.drawable.lan2);
                            type=0;
                            setSlide(0);
                            isGroupOrder=false;
                        }else{
                            mDangqian.setText(orderInfo.getData().getOrder_group()==1?"组长":"组员");
                            mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity0202.this, orderInfo.getData().getOrder_group()==1? R.drawable.jusehuakuai:R.drawable.zisehuakuai));
                            mStart.setBackgroundResource(orderInfo.getData().getOrder_group()==1? R.drawable.lan2:R.drawable.lan2);
                            setSlide(orderInfo.getData().getOrder_group()==1?1:2);
                            type=  orderInfo.getData().getOrder_group();
                            if(type!=1){type=2;}
                            isGroupOrder=true;


                        }

                        mStartWeizhi.setText(StringUtils.nonNullStr(orderInfo.getData().getStart(), "待定"));
                        String end = StringUtils.nonNullStr(orderInfo.getData().getEnd(), "待定");

                        // nonNullStr never returns null here, so only a missing end (shown as 待定)
                        // hides the destination line.
                        if (end == null || end.equals("待定")) {
                            mEndWeizhi.setVisibility(View.GONE);
                        } else {
                            mEndWeizhi.setText(end);
                            mEndWeizhi.setVisibility(View.VISIBLE);

                        }


                        // A fuwu_time of 0 means service has not started; startTime stays as
                        // before.
                        if (orderInfo.getData().getFuwu_time() != 0) {
                            startTime =  (orderInfo.getData().getFuwu_time() * 1000L);
                            UserCache.getInstance().setOrderChufaTime(orderInfo.getData().getId()+"" ,startTime);
                        }

                        // Accepted but not started: the arrival panel shows unless arrival was
                        // already marked for this order id.
                        if (orderInfo.getData().getState().equals("已接单")) {


                            mTishiyu.setText("到达客人指定代驾位置后请操作下方到达指定代驾位置，骑行过程中注意安全。");
                            mJiedanView.setVisibility(View.VISIBLE);
                            mShujuView.setVisibility(View.GONE);
                            mFuwuDibu.setVisibility(View.GONE);
                            if (UserCache.getInstance().isDaoda(orderInfo.getData().getId() + "")) {
                                mTishiyu.setText("" + kqxc);
                                mJiedanView.setVisibility(View.GONE);
                                mShujuView.setVisibility(View.VISIBLE);
                                mFuwuDibu.setVisibility(View.VISIBLE);


                            }

                            mZhuangtai.setText("已接单");

                            // A known fence state is drawn at once; an unknown one triggers a
                            // refetch when the fence is on.
                            if (Shuju.inFence == null) {
                                if (Shuju.weilan) {
                                    EventBus.getDefault().post(new WeilanEvent( 0));
                                }

                            } else {

                                if (Shuju.weilan) {
                                    mW.setVisibility(View.VISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan?(Shuju.inFence?"围栏内":"围栏外"):"未开启");
                                } else {
                                    mW.setVisibility(View.INVISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan?(Shuju.inFence?"围栏内":"围栏外"):"未开启");
                                }
                            }


                            // Sets the start texts and marks the order cancellable and
                            // transferable.
                            waitServiceState();


                            // Restores the wait timer from the cached hc flag, so waiting survives
                            // leaving and reopening the screen.
                            if (UserCache.getInstance().getWait("hc" + orderInfo.getData().getId())) {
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

                            try {
                                String laiyuan = "";
                                String froms = orderInfo.getData().getFroms();
                                // Maps froms codes 1 to 7 to channel names, and any other code to
                                // the code itself ("8" stays "8"). A null froms throws inside the
                                // switch, and the catch skips the panel overrides below.
                                switch (froms) {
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
                                        break;
                                }
                                if (!TextUtils.isEmpty(laiyuan)) {
                                    if (laiyuan.equals("其他"))
                                        laiyuan = froms + "";

                                }

                                // Orders from code "4" skip the arrival step and open on the
                                // service panel.
                                if (laiyuan != null && (laiyuan.equals("报单") || laiyuan.equals("司机报单"))) {
                                    mJiedanView.setVisibility(View.GONE);
                                    mShujuView.setVisibility(View.VISIBLE);
                                    mFuwuDibu.setVisibility(View.VISIBLE);
                                    mTishiyu.setText("" + kqxc);

                                }

                                // Fixed-price froms "9" orders also skip the arrival step.
                                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {

                                    mJiedanView.setVisibility(View.GONE);
                                    mShujuView.setVisibility(View.VISIBLE);
                                    mFuwuDibu.setVisibility(View.VISIBLE);
                                    mTishiyu.setText("" + kqxc);
                                }


                            } catch (Exception e) {
                            }

                        } else if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {

                            mTishiyu.setText("" + kqxc);
                            mJiedanView.setVisibility(View.GONE);
                            mShujuView.setVisibility(View.VISIBLE);
                            mFuwuDibu.setVisibility(View.VISIBLE);
                            mZhuangtai.setText("服务中");
                            if (Shuju.inFence == null) {
                                if (Shuju.weilan) {
                                    EventBus.getDefault().post(new WeilanEvent( 0));
                                }
                            } else {
                                if (Shuju.weilan) {
                                    mW.setVisibility(View.VISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan?(Shuju.inFence?"围栏内":"围栏外"):"未开启");
                                } else {
                                    mW.setVisibility(View.INVISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan?(Shuju.inFence?"围栏内":"围栏外"):"未开启");
                                }
                            }
                            serviceState();
                        }

                        // All four timers are bound to this order in every state. The driving
                        // timer resumes from the driving time cached for the order.
                        XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "", UserCache.getInstance().getXingshiTime(orderInfo.getData().getId() + ""));
                        NeiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
                        WaiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
                        DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());

                        try {
                        // The wait timer's order info is set from the cached flag. Waiting stops
                        // driving time, and otherwise driving time runs. This overrides the button
                        // colours set in the state branch.
                        DengDaiJishiqi.getInstance().orderId=orderInfo.getData().getId();
                        DengDaiJishiqi.getInstance().getOrderInfo().isWaitting=UserCache.getInstance().getWait("hc" + orderInfo.getData().getId());
                        if (DengDaiJishiqi.getInstance().getOrderInfo().isWaitting) {
                            mDengdai.setText("暂停等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                            XingShiJishiqi.getInstance().xs=false;
                            DengDaiJishiqi.getInstance().startWait();
                        } else {
                            DengDaiJishiqi.getInstance().pauseWait();
                            mDengdai.setText("开始等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                            XingShiJishiqi.getInstance().xs=true;
                        }
                        }catch (Exception e){}

                        if (orderInfo != null && orderInfo.getData() != null) {
                            // outKm is read with the order_id string as the key and is used later
                            // by finishService.
                            Shuju.outKm =Double.parseDouble( UserCache.getInstance().getWailicheng(orderInfo.getData().getOrder_id()+""));

                            // A stored -1 is replaced with 0, so the wait time formats as 00:00
                            // from the start.
                            if(UserCache.getInstance().getDengTime("time"+orderInfo.getData().getId())==-1){
                                UserCache.getInstance().setDengTime("time"+orderInfo.getData().getId(),0);
                            }

                        }


                       // The waiting popup follows the cached flag: shown while waiting, closed
                       // otherwise.
                       if (UserCache.getInstance().getWait("hc" + orderInfo.getData().getId())) {
                            xianshideng();
                        } else {

                            if (pop != null && pop.isShow()) {
                                pop.dismiss();
                            }

                        }


                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getQijing() != null) {
                            try {
                                String loc = orderInfo.getData().getQijing();
                                // A qijing ending in "," has no latitude, so no route is planned,
                                // and before service the driver is told the pickup is unknown.
                                if (!TextUtils.isEmpty(loc) && !loc.endsWith(",")) {
                                    // "lng,lat"
                                    String[] split = loc.split(",");
                                    LatLonPoint start1 = new LatLonPoint(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                                    LatLonPoint end1 = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                                    // The driver's cached position is the route's start and the
                                    // pickup its end, even though the variable names read the
                                    // other way.
                                    searchRouteResult1(end1, start1);

                                } else {
                                    if (!Shuju.fuwu) {
                                        ToastUtils.show("未获取到起点位置");
                                    }

                                }
                            }catch (Exception e){}
                        }


                    }

                } else {
                    ToastUtils.show(data.getMsg());

                }
            }

            @Override
            public void onFail(Exception e) {
                // Clearing both flags lets onLocationChange retry getData once its 300 ms gate
                // passes.
                super.onFail(e);
                havedata = false;
                havedataing = false;
            }
        });
    }

    /**
     * Same rebuild as getData, run on every onResume. When Shuju.useorderresumesendstate is on, it
     * also sends the order state to the location manager: 1 with no order, 3 accepted, 4 in
     * service, 5 waiting.
     */
    private void getDataOnResume() {
        havedataing = true;
        EasyHttp.post(this)
                .api(new getDangqian())
                .request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getDangqian.Bean> data) {
                        havedata = true;
                        havedataing = false;
                        if (data.isSuccess()) {
                            if (data.getData() != null) {
                                orderInfo = data.getData();
                                if (data.getData().getData() == null) {
                                    ToastUtils.show("当前没有订单");
                                    // With no order, state 1 is sent first when that option is on,
                                    // then recording stops and the screen closes.
                                    if (Shuju.useorderresumesendstate) {
                                        DriverLocationManager.getInstance().sendStateNetWork(1);
                                    }
                                    EventBus.getDefault().post(new LuyinEvent(22));
                                    finish();
                                    return;
                                } else {
                                    // As in getData, the start controls stay blocked until the
                                    // fence reply arrives.
                                    Shuju.firuseweilan = false;
                                    EventBus.getDefault().post(new WeilanEvent(6));
                                    Danzi.setShuju("");
                                }
                                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                                    ykj = true;
                                    ykjmoney = orderInfo.getData().getMoney() + "";
                                    mMoney.setText(ykjmoney);
                                }
                                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getMobile() != null) {
                                    String tail_phone = orderInfo.getData().getMobile();
                                    if (TextUtils.isEmpty(tail_phone)) {
                                        mPhone.setText("尾号  用户");
                                    } else {
                                        if (tail_phone.length() > 4) {
                                            mPhone.setText("尾号" + tail_phone.substring(tail_phone.length() - 4, tail_phone.length()) + "用户");
                                        } else {
                                            mPhone.setText("尾号" + tail_phone + "用户");
                                        }
                                    }
                                }
                                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getIs_first() != null) {
                                    String first = orderInfo.getData().getIs_first();
                                    if (TextUtils.isEmpty(first)) {
                                        mType.setText("新客户");
                                        mType.setBackgroundResource(R.drawable.xinkehu);
                                    } else if (first.equals("0") || first.equals("1")) {
                                        mType.setText("新客户");
                                        mType.setBackgroundResource(R.drawable.xinkehu);
                                    } else {
                                        mType.setText("老客户");
                                        mType.setBackgroundResource(R.drawable.laokehu);
                                    }
                                }
                                UserCache.getInstance().setDangqianId(orderInfo.getData().getId());
                                UserCache.getInstance().setOid(orderInfo.getData().getOrder_id());
                                // order_group 0 gives type 0 and isGroupOrder false. Group 1 gives type 1
                                // (组长). Any other non-zero value is forced to type 2 (组员). Both
                                // group cases set isGroupOrder true. setSlide receives the same 0, 1 or 2
                                // that ends up in type.
                                if (orderInfo.getData().getOrder_group() == 0) {
                                    mDangqian.setText("当前订单");
                                    mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity0202.this, R.drawable.chengsehuakuai));
                                    mStart.setBackgroundResource(R.drawable.lan2);
                                    type = 0;
                                    setSlide(type);
                                    isGroupOrder = false;
                                } else {
                                    mDangqian.setText(orderInfo.getData().getOrder_group() == 1 ? "组长" : "组员");
                                    mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity0202.this, orderInfo.getData().getOrder_group() == 1 ? R.drawable.jusehuakuai : R.drawable.zisehuakuai));
                                    mStart.setBackgroundResource(orderInfo.getData().getOrder_group() == 1 ? R.drawable.lan2 : R.drawable.lan2);
                                    // Group 1 gets the leader's orange block and any other group
                                    // the purple one; both keep the lan2 background.
                                    setSlide(orderInfo.getData().getOrder_group() == 1 ? 1 : 2);
                                    type = orderInfo.getData().getOrder_group();
                                    if (type != 1) {
                                        type = 2;
                                    }
                                    isGroupOrder = true;
                                }
                                mStartWeizhi.setText(StringUtils.nonNullStr(orderInfo.getData().getStart(), "待定"));
                                String endString = StringUtils.nonNullStr(orderInfo.getData().getEnd(), "待定");
                                if (endString == null || endString.equals("待定")) {
                                    mEndWeizhi.setVisibility(View.GONE);
                                } else {
                                    mEndWeizhi.setText(endString);
                                    mEndWeizhi.setVisibility(View.VISIBLE);
                                }
                                // startTime is refreshed only when the server reports a start
                                // time.
                                if (orderInfo.getData().getFuwu_time() != 0) {
                                    startTime = orderInfo.getData().getFuwu_time() * 1000L;
                                    UserCache.getInstance().setOrderChufaTime(orderInfo.getData().getId() + "", startTime);
                                }

                                // Accepted: state 3 is sent when the option is on, then the same
                                // arrival and wait restoration as getData.
                                if (orderInfo.getData().getState().equals("已接单")) {
                                    // The option gates only these state sends, not the layout
                                    // changes.
                                    if (Shuju.useorderresumesendstate) {
                                        DriverLocationManager.getInstance().sendStateNetWork(3);
                                    }
                                    mTishiyu.setText("到达客人指定代驾位置后请操作下方到达指定代驾位置，骑行过程中注意安全。");
                                    mJiedanView.setVisibility(View.VISIBLE);
                                    mShujuView.setVisibility(View.GONE);
                                    mFuwuDibu.setVisibility(View.GONE);
                                    boolean daoda = UserCache.getInstance().isDaoda(orderInfo.getData().getId() + "");
                                    if (daoda) {
                                        mTishiyu.setText(kqxc + "");
                                        mJiedanView.setVisibility(View.GONE);
                                        mShujuView.setVisibility(View.VISIBLE);
                                        mFuwuDibu.setVisibility(View.VISIBLE);
                                    }
                                    mZhuangtai.setText("已接单");
                                    if (Shuju.inFence != null) {
                                        if (Shuju.weilan) {
                                            mW.setVisibility(View.VISIBLE);
                                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                        } else {
                                            mW.setVisibility(View.INVISIBLE);
                                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                        }
                                    } else {
                                        if (Shuju.weilan) {
                                            EventBus.getDefault().post(new WeilanEvent(0));
                                        }
                                    }
                                    // Marks the order cancellable and sets the start texts before
                                    // the wait state is restored.
                                    waitServiceState();
                                    boolean wait = UserCache.getInstance().getWait("hc" + orderInfo.getData().getId());
                                    if (wait) {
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

                                    try {
                                        String channel = "";
                                        switch (orderInfo.getData().getFroms()) {
                                            case "1":
                                                channel = "公众号";
                                                break;
                                            case "2":
                                                channel = "小程序";
                                                break;
                                            case "3":
                                                channel = "电话";
                                                break;
                                            case "4":
                                                channel = "报单";
                                                break;
                                            case "5":
                                                channel = "代叫";
                                                break;
                                            case "6":
                                                channel = "追单";
                                                break;
                                            case "7":
                                                channel = "转单";
                                                break;
                                            default:
                                                channel = "其他";
                                                break;
                                        }
                                        if (!TextUtils.isEmpty(channel)) {
                                            if (channel.equals("其他")) {
                                                channel = orderInfo.getData().getFroms() + "";
                                            }
                                        }
                                        if (channel != null && (channel.equals("报单") || channel.equals("司机报单"))) {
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
                                    } catch (Exception ex) {
                                    }

                                } else {
                                    // 服务中 sends state 4 and 开始等待 sends state 5 when the option is
                                    // on; both open the service panel and call serviceState.
                                    if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {
                                        if (Shuju.useorderresumesendstate) {
                                            if (orderInfo.getData().getState().equals("服务中")) {
                                                DriverLocationManager.getInstance().sendStateNetWork(4);
                                            } else {
                                                DriverLocationManager.getInstance().sendStateNetWork(5);
                                            }
                                        }
                                        mTishiyu.setText(kqxc + "");
                                        mJiedanView.setVisibility(View.GONE);
                                        mShujuView.setVisibility(View.VISIBLE);
                                        mFuwuDibu.setVisibility(View.VISIBLE);
                                        mZhuangtai.setText("服务中");
                                        if (Shuju.inFence != null) {
                                            if (Shuju.weilan) {
                                                mW.setVisibility(View.VISIBLE);
                                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                            } else {
                                                mW.setVisibility(View.INVISIBLE);
                                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                            }
                                        } else {
                                            if (Shuju.weilan) {
                                                EventBus.getDefault().post(new WeilanEvent(0));
                                            }
                                        }
                                        serviceState();
                                    }
                                }

                                // As in getData, the timers are bound to the order after the state
                                // branch, in every state.
                                XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "", UserCache.getInstance().getXingshiTime(orderInfo.getData().getId() + ""));
                                NeiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
                                WaiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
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
                                } catch (Exception ex) {
                                }
                                if (orderInfo != null && orderInfo.getData() != null) {
                                    // Same outKm key and -1 initialisation as in getData.
                                    Shuju.outKm = Double.parseDouble(UserCache.getInstance().getWailicheng(orderInfo.getData().getOrder_id() + ""));
                                    if (UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) == -1) {
                                        UserCache.getInstance().setDengTime("time" + orderInfo.getData().getId(), 0);
                                    }

                                }
                                if (UserCache.getInstance().getWait("hc" + orderInfo.getData().getId())) {
                                    xianshideng();
                                } else {
                                    if (pop != null && pop.isShow()) {
                                        pop.dismiss();
                                    }
                                }
                                // Replans the ride route from the driver to the pickup after each
                                // resume; onRideRouteSearched draws it.
                                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getQijing() != null) {
                                    try {
                                        String quijing = orderInfo.getData().getQijing();
                                        if (!TextUtils.isEmpty(quijing) && !quijing.endsWith(",")) {
                                            String[] split = quijing.split(",");
                                            LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                                            LatLonPoint endPoint = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                                            searchRouteResult1(endPoint, startPoint);
                                        } else {
                                            if (!Shuju.fuwu) {
                                                ToastUtils.show("未获取到起点位置");
                                            }
                                        }
                                    } catch (Exception ex) {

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
     * Colours follow the buttons' current texts: start texts give lan2 with the orange block and
     * jianbianstart, and end texts give cheng2 with the blue block and jianbianend. Callers must
     * therefore set the texts first.
     */
    void setSlide(int i) {
        if (mStart.getText().toString().equals("右滑 开始服务")) {
            mStart.setBackgroundResource(R.drawable.lan2);
            mStart.setBlockDrawable(ContextCompat.getDrawable(this, R.drawable.chengsehuakuai));
        } else {
            mStart.setBackgroundResource(R.drawable.cheng2);
            mStart.setBlockDrawable(ContextCompat.getDrawable(this, R.drawable.lansehuakuai));
        }
        if (mStartFuwu.getText().toString().equals("点击开始服务")) {
            mStartFuwu.setBackgroundResource(R.drawable.jianbianstart);
        } else {
            mStartFuwu.setBackgroundResource(R.drawable.jianbianend);
        }
    }

    /**
     * Switches to the in-service layout: recording starts if idle, the Gaode event is posted, the
     * service flags are set, the inside and outside timers are bound and running, and the buttons
     * show their end texts.
     */
    void serviceState() {
        // Recording is started only when MainActivity reports 0 for getLuyin.
        if ((Config.isluyin || Shuju.useluyin) && MainActivity.getLuyin() == 0) {
            EventBus.getDefault().post(new LuyinEvent(11));
        }
        EventBus.getDefault().post(new GaodeEvent(1, 0L));

        // These flags are static, so any other screen that reads them sees the order as in
        // service.
        Shuju.fuwu = true;
        Shuju.jiedan = true;

        NeiJishiqi.getInstance().startOrder("" + UserCache.getInstance().getDangqianId());
        WaiJishiqi.getInstance().startOrder("" + UserCache.getInstance().getDangqianId());
        NeiJishiqi.getInstance().xs = true;
        WaiJishiqi.getInstance().xs = true;

        // Cancel and transfer are refused while in service.
        canzhuandan = false;
        // Texts change before setSlide below, so it picks the end colours.
        mStart.setText("右滑 结束服务");
        mStartFuwu.setText("点击结束服务");
        mDengdai.setEnabled(true);
        mDengdai.getDelegate().setStrokeColor(this.getResources().getColor(R.color.lanzt));
        mDengdai.getDelegate().setBackgroundColor(this.getResources().getColor(R.color.lanzt));
        setSlide(type);

        // If the order is waiting, all three timers stop counting until waiting is paused.
        if (mDengdai.getText().toString().equals("暂停等待")) {
            mDengdai.getDelegate().setStrokeColor(this.getResources().getColor(R.color.lang1));
            mDengdai.getDelegate().setBackgroundColor(this.getResources().getColor(R.color.lang1));
            XingShiJishiqi.getInstance().xs = false;
            NeiJishiqi.getInstance().xs = false;
            WaiJishiqi.getInstance().xs = false;
        } else {
            XingShiJishiqi.getInstance().xs = true;
            NeiJishiqi.getInstance().xs = true;
            WaiJishiqi.getInstance().xs = true;
        }
    }

    /**
     * Before-service layout: not in service but accepted, cancellable, and start texts on both
     * controls. Colours are left to setSlide, which getData calls before this.
     */
    void waitServiceState() {
        Shuju.fuwu = false;
        Shuju.jiedan = true;
        canzhuandan = true;
        mStart.setText("右滑 开始服务");
        mStartFuwu.setText("点击开始服务");
    }

    private void setRefresh() {
        // Both gestures are off, so the listeners below only finish a gesture after 1000 ms if one
        // is enabled elsewhere.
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
     * Opens the screen with an empty bundle, since the order is always loaded from the server.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), CurrentOrderActivity0202.class);
    }

    /**
     * Builds one JSON object per track point with position, time, location name and status, wait
     * time and drive info, then uploads them with upHuiji. A successful upload clears the
     * pending-upload record.
     */
    private void uploadTrackPoints(ArrayList<Point> lineList, final String oid) throws JSONException {

        JSONArray at = new JSONArray();
        for (int i = 0; i < lineList.size(); i++) {
            JSONObject o = new JSONObject();
            o.put("longitude", lineList.get(i).getLng());
            o.put("latitude", lineList.get(i).getLat());
            o.put("create_time", "" + lineList.get(i).getProps().get("createTimes"));
            o.put("loc_name", "" + lineList.get(i).getProps().get("locName"));
            o.put("loc_status", "" + lineList.get(i).getProps().get("locStatus"));
            o.put("wait_time", "" + lineList.get(i).getProps().get("waitTimes"));
            // The "@@@" placeholder in drive info becomes 0 for the first point and, for each
            // later point, the floored straight-line metres from the previous point: 12.7 m apart
            // gives "12".
            if (i == 0) {
                if (lineList.get(i).getProps().get("driveInfo") != null) {
                    o.put("drive_info", "" + lineList.get(i).getProps().get("driveInfo").replace("@@@", "0"));
                }
            } else {
                if (lineList.get(i).getProps().get("driveInfo") != null) {
                    // 用与上一个点的直线距离替换占位符
                    float d = AMapUtils.calculateLineDistance(new LatLng(lineList.get(i - 1).getLat(), lineList.get(i - 1).getLng()), new LatLng(lineList.get(i).getLat(), lineList.get(i).getLng()));
                    o.put("drive_info", "" + lineList.get(i).getProps().get("driveInfo").replace("@@@", "" + (int) (Math.floor(d))));
                }
            }
            // Quotes in each object string are escaped before the string goes into the array.
            at.put(o.toString().replace("\"", "\\\""));
            Log.e("@@@@@@@@jingweidu", lineList.get(i).getProps().get("createTimes") + "\n" + lineList.get(i).getProps().get("locName") + "\n" + lineList.get(i).getProps().get("locStatus") + "\n" + lineList.get(i).getProps().get("waitTimes") + "\n" + lineList.get(i).getProps().get("driveInfo"));
        }
        // Collapsing three backslashes into one undoes the array's own second escaping, so the
        // content is a JSON array whose elements are strings holding each point's JSON object.
        String aa = at.toString().replace("\\\\\\", "\\");
        ((PostRequest) EasyHttp.post(this).api(new upHuiji(oid, aa))).request(new HttpCallback<HttpData<upHuiji.Bean>>(CurrentOrderActivity0202.this) {
            @Override
            public void onSucceed(HttpData<upHuiji.Bean> data) {
                if (data.isSuccess()) {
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
     * Same upload for points whose location is one "lng,lat" string, split here into longitude
     * (index 0) and latitude (index 1).
     */
    private void uploadTrackPointsGaode(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> lineList, final String oid) throws JSONException {


        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("order_id", oid);

        JSONArray at = new JSONArray();
        for (int i = 0; i < lineList.size(); i++) {
            JSONObject o = new JSONObject();
            o.put("longitude", lineList.get(i).getLocation().split(",")[0]);
            o.put("latitude", lineList.get(i).getLocation().split(",")[1]);
            o.put("create_time", "" + lineList.get(i).getProps().getCreateTimes());
            o.put("loc_name", "" + lineList.get(i).getProps().getLocName());
            o.put("loc_status", "" + lineList.get(i).getProps().getLocStatus());
            o.put("wait_time", "" + lineList.get(i).getProps().getWaitTimes());

            if (i == 0) {
                if (lineList.get(i).getProps().getDriveInfo() != null) {
                    o.put("drive_info", "" + lineList.get(i).getProps().getDriveInfo().replace("@@@", "0"));
                }
            } else {
                if (lineList.get(i).getProps().getDriveInfo() != null) {
                    // 用与上一个点的直线距离替换占位符
                    float d = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(lineList.get(i - 1).getLocation().split(",")[1]), Double.parseDouble(lineList.get(i - 1).getLocation().split(",")[0])), new LatLng(Double.parseDouble(lineList.get(i).getLocation().split(",")[1]), Double.parseDouble(lineList.get(i).getLocation().split(",")[0])));
                    o.put("drive_info", "" + lineList.get(i).getProps().getDriveInfo().replace("@@@", "" + (int) (Math.floor(d))));
                }
            }
            // Same escaping as the other upload: each object becomes an escaped string element.
            at.put(o.toString().replace("\"", "\\\""));
        }
        // The triple backslashes are collapsed as in uploadTrackPoints, so both uploads send the
        // same content shape.
        String aa = at.toString().replace("\\\\\\", "\\");
        params.put("content", aa);


        ((PostRequest) EasyHttp.post(this).api(new upHuiji(oid, aa))).request(new HttpCallback<HttpData<upHuiji.Bean>>(CurrentOrderActivity0202.this) {
            @Override
            public void onSucceed(HttpData<upHuiji.Bean> data) {
                if (data.isSuccess()) {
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
     * Builds the action menu under the title bar's right icon: same-order, cancel, chase, transfer
     * and contact. Which items appear depends on the Shuju and Config flags and on isGroupOrder.
     */
    private void showPopupWindow() {

        // 创建PopupWindow对象
        PopupWindow popupWindow = new PopupWindow(this);

        // 引用popup_view.xml布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.popup_view, null);
        popupWindow.setContentView(view);
        // The tongdan item is shown only when Config.useTongdan and isGroupOrder are both true.
        if (Config.useTongdan) {
            if (isGroupOrder) {
                view.findViewById(R.id.tt).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.tt).setVisibility(View.GONE);
            }
        } else {
            view.findViewById(R.id.tt).setVisibility(View.GONE);
        }
        // The chase item appears only with Shuju.usezhui.
        if (Shuju.usezhui) {
            view.findViewById(R.id.tv_purchase_order).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_purchase_order).setVisibility(View.GONE);
        }
        if (Shuju.usezhaun) {
            view.findViewById(R.id.tv_transfer_order).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_transfer_order).setVisibility(View.GONE);
        }

        // Same-order drivers: opens TongdanSijiActivity with the order id.
        view.findViewById(R.id.mTongdan).setOnClickListener(view1 -> {
            Intent intent = new Intent(this, TongdanSijiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("oid", "" + orderInfo.getData().getId());
            intent.putExtras(bundle);
            startActivity(intent);
            // 关闭PopupWindow窗口
            popupWindow.dismiss();
        });

        // Cancel is allowed only when canzhuandan is true. While it is null the order is
        // refetched, and the menu still closes.
        view.findViewById(R.id.tv_cancel_order).setOnClickListener(view1 -> {
            if (canzhuandan == null) {
                ToastUtils.show("正在获取订单数据，请重试");
                getData();
            } else if (canzhuandan) {
                Intent intent = new Intent(this, XiaoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("oid", "" + orderInfo.getData().getId());
                intent.putExtra("ORDER_ID", orderInfo.getData().getId());
                intent.putExtras(bundle);
                // Request code 2: onActivityResult closes this screen when the cancel screen
                // returns a flag above 0.
                startActivityForResult(intent, 2);
            } else {
                ToastUtils.show("当前状态不能销单");
            }
            // 关闭PopupWindow窗口
            popupWindow.dismiss();
        });


        // Chase: needs a loaded order and passes the pickup's longitude and latitude split from
        // qijing; request code 3 has no result handling here.
        view.findViewById(R.id.tv_purchase_order).setOnClickListener(view1 -> {
            if (orderInfo == null) {
                ToastUtils.show("正在获取订单数据，请重试");
                getData();
                return;
            }
            Intent intent = new Intent(this, ZhuiSijiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("oid", "" + orderInfo.getData().getId());
            bundle.putString("lng", orderInfo.getData().getQijing().split(",")[0]);
            bundle.putString("lat", orderInfo.getData().getQijing().split(",")[1]);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3);
            // 关闭PopupWindow窗口
            popupWindow.dismiss();
        });

        // Transfer follows the same canzhuandan rule as cancel, with request code 1. While
        // canzhuandan is null the menu stays open, because the dismiss sits in the else branch.
        view.findViewById(R.id.tv_transfer_order).setOnClickListener(view1 -> {
            if (canzhuandan == null) {
                ToastUtils.show("正在获取订单数据，请重试");
                getData();
            } else {
                if (canzhuandan) {
                    Intent intent = new Intent(this, ZhuanSijiActivity.class);
                    intent.putExtra("flag", "transfer");
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", "" + orderInfo.getData().getId());
                    bundle.putString("lng", orderInfo.getData().getQijing().split(",")[0]);
                    bundle.putString("lat", orderInfo.getData().getQijing().split(",")[1]);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtils.show("当前状态不能转单");
                }
                // 关闭PopupWindow窗口
                popupWindow.dismiss();
            }
        });

        // Contact: fetches the contact links and shows their names in an attached list; choosing
        // one passes that contact to Util.Call.
        view.findViewById(R.id.tv_contact).setOnClickListener(view1 -> {
            ((PostRequest) EasyHttp.post(this).api(new lianxi())).request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {

                @Override
                public void onSucceed(HttpData<getDangqian.Bean> result) {
                    // 请求成功走这里

                    // 判断接口是否请求成功
                    if (result.isSuccess()) {
                        // The links come from the reply's data; the list is shown only on success.
                        final List<getDangqian.Bean.Contact> title = result.getData().getLinks();
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < title.size(); i++) {
                            list.add(title.get(i).getName());
                        }
                        new XPopup.Builder(CurrentOrderActivity0202.this).asAttachList(list.toArray(new String[]{}), null,
                                (position, text) -> {
                                    Util.Call(title.get(position), CurrentOrderActivity0202.this, 0, 0);
                                })
                                .show();
                    }
                }
            });
            // 关闭PopupWindow窗口
            popupWindow.dismiss();
        });

        // A transparent background with outside touch enabled lets a tap elsewhere close the menu.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景全透明
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//设置宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置高度
        // The x offset is -25 dp converted to pixels, while the y offset of 25 is passed as raw
        // pixels.
        popupWindow.showAsDropDown(getRightIv(), DensityUtil.dp2px(25) * (-1), 25);
    }

    /**
     * Runs on each location event. It handles network loss, recording permission and restart,
     * retries loading the order, and replans the ride route to the pickup before service.
     */
    @Subscribe
    public void onLocationChange(LocationEvent loginEvent) {
        // Without network the snackbar shows and the rest of the event is skipped.
        if (dq && !NetUtil.isNetworkAvailable(CurrentOrderActivity0202.this)) {
            networkSnackbar.show();
            return;
        }
        if (networkSnackbar != null) {
            networkSnackbar.dismiss();
        }
        //录音
        if (Config.isluyin || Shuju.useluyin) {
            // Request code 2 ties the permission request to the handling in
            // onRequestPermissionsResult.
            checkLuyin(2);
        }
        if (Config.isluyin || Shuju.useluyin) {
            if (MainActivity.recordManager != null) {
                if (MainActivity.recordManager.getState() == RecordHelper.RecordState.IDLE) {
                    // Recording is restarted only before settlement has started and while a
                    // current order id is cached.
                    if (dianjijs == false) {
                        if (UserCache.getInstance().getDangqianId() > 0) {
                            EventBus.getDefault().post(new LuyinEvent(11));
                        }
                    }
                }
            }
        }

        long currentMillis1 = System.currentTimeMillis();
        // Example: two events 200 ms apart check the retry only once.
        if (currentMillis1 - lastGetDataMillis > 300) {//如果两次时间小于300ms，就略过当前
            if (havedata == false) {
                if (UserCache.getInstance().isLogin() && havedataing == false) {
                    getData();//获取订单信息
                }
            }
            lastGetDataMillis = currentMillis1;
        }
        // The order id picks the arrival flag checked below; the cached current id is used when
        // orderInfo lacks one.
        String oid = "";
        if (orderInfo != null) {
            if (orderInfo.getData() != null) {
                if (orderInfo.getData().getId() > 0) {
                    oid = orderInfo.getData().getId() + "";
                } else {
                    oid = UserCache.getInstance().getDangqianId() + "";
                }
            } else {
                oid = UserCache.getInstance().getDangqianId() + "";
            }
        } else {
            oid = UserCache.getInstance().getDangqianId() + "";
        }

        long currentMillis = System.currentTimeMillis();
        // The route is replanned at most once every 9100 ms, and only while fuwu is false, the
        // order oid is not marked as arrived, and resumed is true.
        if (currentMillis - currentMillis12 > 9100 && Shuju.fuwu == false && UserCache.getInstance().isDaoda("" + oid) == false
                && resumed) {
            // Requires login and loaded order data with a pickup coordinate.
            if (UserCache.getInstance().isLogin() && orderInfo != null) {
                if (orderInfo.getData() != null) {
                    if (orderInfo.getData().getQijing() != null) {//规划路线
                        try {
                            String ss[] = orderInfo.getData().getQijing().split(",");
                            LatLonPoint sp2 = new LatLonPoint(Double.parseDouble(ss[1]), Double.parseDouble(ss[0]));
                            LatLonPoint mp2 = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());

                            // The map is fetched again if needed, since the clear below needs it.
                            if (aMap == null) {
                                setUpMapIfNeeded();
                            }
                            // Clearing the map removes the previous route overlay before the new
                            // search draws another.
                            aMap.clear();
                            // The driver's position is the start and the pickup the end.
                            searchRouteResult1(mp2, sp2);//起点规划
                        } catch (Exception e) {

                        }
                    }
                }
            }

            // The 9100 ms gap restarts even when the replan could not run.
            currentMillis12 = currentMillis;
        }
    }

    /**
     * DengTime events posted by the wait-timer listener also reach this empty handler.
     */
    @Subscribe
    public void onDengTime(DengTime loginEvent) {
    }


    /**
     * Receives every String event. With Shuju.usexingshibudengdai on, "dengdaizhong" and
     * "weidengdai" only restyle the wait button; timers and UserCache are left as they are.
     */
    @Subscribe
    public void onDengd(String status) {
        if (!TextUtils.isEmpty(status)) {
            if (Shuju.usexingshibudengdai) {
                if (status.equals("dengdaizhong")) {
                    mDengdai.setText("暂停等待");
                    mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                    mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                } else if (status.equals("weidengdai")) {
                    mDengdai.setText("开始等待");
                    mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                    mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                }
            }

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        // The signal icon starts as strong on each onStart until the next satellite event redraws
        // it.
        setLeftImage(R.mipmap.xinhaoqiang, Color.parseColor("#2efd81"), "GPS信号强");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The right title icon opens the order action menu.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cancel screen (request 2) is handled: a returned flag above 0 closes this
        // screen; a null intent is ignored.
        if (requestCode == 2 && data != null) {
            if (data.getIntExtra("flag", 0) > 0) {
                finish();
            }
        }
    }


    /**
     * 判断是否有录音权限，没有则弹窗申请
     */
    private void checkLuyin(final int flag) {
        // Checks the recording permission through AndPermission against the application context.
        boolean hasCallPermission = AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.RECORD_AUDIO);
        if (!hasCallPermission) {
            // An already showing dialog is left alone instead of stacking another.
            if (ly != null && ly.isShowing()) {
            } else {
                ly = new android.app.AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("需要获取录音权限")
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.M)
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // The permission request uses flag as its request code;
                                    // onLocationChange passes 2, the code handled below.
                                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, flag);
                                }
                                dialog.dismiss();
                            }
                        }).create();
                ly.setCanceledOnTouchOutside(false);
                ly.setCancelable(false);
                if (!ly.isShowing()) {
                    ly.show();
                }
            }
        } else {
            // Once permission is present, any open permission dialog closes.
            if (ly != null && ly.isShowing()) {
                ly.dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 is handled, matching checkLuyin(2) from onLocationChange.
        if (requestCode == 2) {
            int grantedCount = 0;
            for (int i : grantResults) {
                // 0 is PERMISSION_GRANTED. An empty result array (an interrupted request) also
                // matches the length check below, so it counts as granted.
                if (i == 0) {
                    grantedCount++;
                }
            }
            if (grantedCount == grantResults.length) {
                if (Config.isluyin || Shuju.useluyin) {
                    if (UserCache.getInstance().getDangqianId() > 0) {
                        // first makes the recording start event post at most once per screen
                        // instance.
                        if (first) {
                            EventBus.getDefault().post(new LuyinEvent(11));
                            first = false;
                        }
                    }
                }
            } else {
                // Any denial sends the driver to the app's permission settings.
                XXPermissions.startPermissionActivity(this, permissions);//转跳到权限设置界面
            }
        }
    }

    /**
     * The navigation page reports to this screen because it is passed as the callback to
     * showRouteActivity; the callbacks from here down to onScaleAutoChanged take no action.
     */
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
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * Returns null, so no custom navigation view is supplied.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    /**
     * Draws the first ride path of a successful search on the map and zooms to it. Codes 3003 and
     * 3001 show their toasts, and other errors are silent.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                if (rideRouteResult.getPaths().size() > 0) {
                    List<RidePath> paths = rideRouteResult.getPaths();
                    // Only the first of the returned paths is drawn.
                    RidePath ridePath = paths.get(0);

                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                            this, aMap, ridePath,
                            rideRouteResult.getStartPos(),
                            rideRouteResult.getTargetPos());
                    // Node icons are hidden. removeFromMap on the new overlay clears only its own
                    // items, and earlier routes are removed by aMap.clear in onLocationChange.
                    rideRouteOverlay.setNodeIconVisibility(false);
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                }
            }
        } else if (rCode == 3003) {
            // Shown when the start and end are too far apart for a route.
            ToastUtils.show("算路起点、终点距离过长，无法规划路线");
        } else if (rCode == 3001) {
            ToastUtils.show("规划点（包括起点、终点、途经点）附近搜不到路，无法规划路线");
        }
    }

    /**
     * Only ride queries are issued by searchRouteResult1, so bus, drive and walk results are not
     * handled.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

    }

    /**
     * Navigation init failures and spoken text are not handled here.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onStopSpeaking() {
    }


    @Override
    protected int getContentViewId() {
        return R.layout.currentorder;
    }


    /**
     * Returns null, so no custom middle view is supplied to the navigation page.
     */
    @Override
    public View getCustomMiddleView() {
        return null;
    }

}
