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

/**
 * 订单页面
 */

public final class CurrentOrderActivity0202 extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    /**
     * The receiver compares against the same string as a literal, so both must change together.
     */
    public final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencecurr.broadcast";
    @BindView(R.id.mW)
    LinearLayout mW;
    @BindView(R.id.mTouxiang)
    CircleImageView mTouxiang;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mType)
    TextView mType;

    @BindView(R.id.mStartWeizhi)
    TextView mStartWeizhi;
    @BindView(R.id.mKaiche)
    RoundTextView mKaiche;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mXiangqing)
    TextView mXiangqing;
    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;
    @BindView(R.id.mCall)
    ImageView mCall;
    @BindView(R.id.mStart)
    SlideToggleView mStart;
    @BindView(R.id.mStartFuwu)
    TextView mStartFuwu;
    @BindView(R.id.mWl)
    LinearLayout mWl;
    private int routeType = 3;
    private int busMode = 0;
    private int drivingMode = 0;
    private int walkMode = 0;
    private int RaiMode = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mFuwuDibu)
    LinearLayout mFuwuDibu;
    @BindView(R.id.mQixing)
    RoundTextView mQixing;
    @BindView(R.id.mNN)
    LinearLayout mNN;
    @BindView(R.id.mQixingEnd)
    SlideToggleView mQixingEnd;
    @BindView(R.id.mDistance)
    TextView mDistance;
    @BindView(R.id.left_back1)
    TextView left_back1;
    static AlertDialog mFilterDialog;
    @BindView(R.id.mTishi)
    RelativeLayout mTishi;
    @BindView(R.id.mWW)
    LinearLayout mWW;
    @BindView(R.id.mTishiyu)
    TextView mTishiyu;
    @BindView(R.id.mWai)
    TextView mWai;
    @BindView(R.id.mNei)
    TextView mNei;

    Snackbar networkSnackbar;
    private GeocodeSearch geocoderSearch;
    BasePopupView pop;

    @BindView(R.id.mWzhuangtai)
    TextView mWzhuangtai;
    @BindView(R.id.mWaiTime)
    TextView mWaiTime;

    MProgressJsDialog myDiajs;

    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;
    @BindView(R.id.mDengTime)
    TextView mDengTime;
    @BindView(R.id.mShuoming)
    TextView mShuoming;

    @BindView(R.id.mEndWeizhi)
    TextView mEndWeizhi;

    @BindView(R.id.mLaiyuan)
    TextView mLaiyuan;
    @BindView(R.id.mShujuView)
    LinearLayout mShujuView;
    @BindView(R.id.mJiedanView)
    LinearLayout mJiedanView;
    @BindView(R.id.tt)
    LinearLayout tt;
    @BindView(R.id.mQixings)
    ImageView mQixings;
    @BindView(R.id.mNeiTime)
    TextView mNeiTime;
    @BindView(R.id.mXingshiTime)
    TextView mXingshiTime;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mQixingEndTv)
    TextView mQixingEndTv;
    private LocationManager locationManager;

    private BusRouteResult busRouteResult;
    getDangqian.Bean orderInfo;
    private double outKm;
    double waikms = 0.0;

    int wainum = 0;
    int dqwainum = 0;


    boolean waifi = true;
    boolean js = false;
    boolean uTd = false;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mDangqian)
    TextView mDangqian;
    Long startTime;
    Dialog ly;
    int chauxnjiange = 8000;
    AMap aMap;
    GeoFenceClient geoFenceClient;
    static String mes = "";
    private RouteSearch routeSearch;


    private DriveRouteResult driveRouteResult;
    private WalkRouteResult walkRouteResult;


    /**
     * This flag is static, so it is shared by every instance of this screen. onResume sets it back
     * to true.
     */
    public static boolean zq = true;
    Boolean canzhuandan;

    boolean havedata = false;
    boolean havedataing = true;
    String kqxc = "开启行程后，请不要关闭当前页面，以便正确记录行驶轨迹！如若里程不变动，请检查手机权限或尝试重启App！";
    List<String> mylocs = new ArrayList<>();
    /**
     * An errorCode of 0 means the fences were added. On any other code the collected fence points
     * are cleared and getFencePoint() is called again, so each failure starts a fresh attempt.
     */
    GeoFenceListener fenceListener = (fences, errorCode, customId) -> {
        if (errorCode == 0) {
            Hao.updateContent("hao", 1, Hao.biaoti("curr添加围栏成功"), true);
        } else {
            ToastUtils.show("添加围栏失败");
            Hao.updateContent("hao", 1, Hao.biaoti("curr添加围栏失败" + errorCode + " " + customId), true);
            mylocs.clear();
            getFencePoint();
        }
    };
    List<LatLng> latLngs = new ArrayList<>();
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This literal must stay equal to GEOFENCE_BROADCAST_ACTION. If only one of them
            // changes, fence events are no longer handled.
            if (intent.getAction().equals("com.location.apis.geofencecurr.broadcast")) {
                // 1：进入围栏，2：离开围栏，3：停留在围栏内
                int event = intent.getExtras().getInt("event");
                // Entering (1) and leaving (2) update Shuju.inFence every time. The fare timers
                // are stamped, with 1 for inside and 0 for outside plus the current time, only
                // while Shuju.fuwu is set. Event 3 and any other value change no state.
                if (event != 1) {
                    if (event != 2) {
                        if (event == 3) {
                            Log.e("@@@@@", "停留在围栏内");
                        }
                    } else {
                        Shuju.inFence = false;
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
    double wlc = 0.0;
    long waicurr = System.currentTimeMillis();
    boolean neibudong = true;
    int neinum = 0;
    float signalCont = 0.0F;
    GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            // 4：卫星状态变化
            if (event == 4) {
                // A result of 0 means the fine location permission is granted. Without it the
                // handler returns before getGpsStatus, which needs that permission.
                if (ActivityCompat.checkSelfPermission(CurrentOrderActivity0202.this,
                        "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    return;
                }
                GpsStatus gpsStatus = CurrentOrderActivity0202.this.locationManager.getGpsStatus(null);
                int maxSatellites = gpsStatus.getMaxSatellites();
                Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
                int count = 0;
                // The SNR total is reset on each status event, so it only covers the current
                // satellite snapshot.
                CurrentOrderActivity0202.this.signalCont = 0.0F;
                // The loop stops once count passes the reported maximum, even if the iterator has
                // more entries.
                while (iterator.hasNext() && count <= maxSatellites) {
                    count++;
                    float snr = iterator.next().getSnr();
                    CurrentOrderActivity0202.this.signalCont += snr;
                }
                // 卫星数不超过7颗视为信号弱
                if (count <= 7) {
                    CurrentOrderActivity0202.this.setLeftImage(R.mipmap.ic_weak, Color.parseColor("#FF0000"),
                            "GPS信号弱");
                } else {
                    CurrentOrderActivity0202.this.setLeftImage(R.mipmap.xinhaoqiang, Color.parseColor("#2efd81"),
                            "GPS信号强");
                }
            }
        }
    };
    long shishimoney = System.currentTimeMillis();
    boolean fi = true;
    boolean ss = false;
    boolean ykj = false;
    String ykjmoney = "0";
    String zongkm = "0.0";
    long shishijuli = System.currentTimeMillis();
    int dangqiannum = 0;
    int zongnum = 0;
    double kms = 0.0;
    boolean dianjijs = false;
    boolean jieshuing = false;
    int type = 0;
    long currentMillis12 = System.currentTimeMillis();
    long currentMillis12111 = System.currentTimeMillis();
    boolean dq = true;
    boolean first = true;

    /**
     * The map is looked up only once. Later calls keep the first AMap, so the fragment with id
     * maps must already be in the layout.
     */
    private void setUpMapIfNeeded() {
        if (aMap == null) {
            aMap =
                    ((MapFragment) getFragmentManager().findFragmentById(R.id.maps))
                            .getMap();
        }
    }

    /**
     * This needs aMap to be non-null, so setUpMapIfNeeded must have run first. onResume makes that
     * call.
     */
    public void scaleLargeMap(LatLng latLng, float zoom) {

        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * routeSearch must already be created. The result arrives later through this class's
     * OnRouteSearchListener callbacks, not as a return value.
     */
    public void searchRouteResult1(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, RaiMode);// 第一个参数表示路径规划的起点和终点，第二个参数表示骑行模式

        routeSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Exactly one pair of controls is shown: the slide toggles when Config.usehudong is set,
        // otherwise the plain text buttons.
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
        // The order data is loaded before the fence panel visibility and the map are updated.
        getDataOnResume();

        if (Shuju.weilan) {
            mWl.setVisibility(View.VISIBLE);
        } else {
            mWl.setVisibility(View.GONE);
        }
        // These flags are reset on every return to this screen, not only on the first start.
        zq = true;
        Shuju.cha = false;
        Shuju.cha1 = false;


        // The map reference is obtained before the fragment's onResume is forwarded, so aMap is
        // set from here on.
        setUpMapIfNeeded();
        ((MapFragment) getFragmentManager().findFragmentById(R.id.maps)).onResume();
    }

}
