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

public final class CurrentOrderActivity extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {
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
    @BindView(R.id.mStartFuwu)
    TextView mStartFuwu;
    @BindView(R.id.mStart)
    SlideToggleView mStart;
    @BindView(R.id.mDengTime)
    TextView mDengTime;
    @BindView(R.id.mDangqian)
    TextView mDangqian;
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
    @BindView(R.id.mJiedanView)
    LinearLayout mJiedanView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mWW)
    LinearLayout mWW;
    @BindView(R.id.mNN)
    LinearLayout mNN;
    @BindView(R.id.mShujuView)
    LinearLayout mShujuView;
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
    MProgressJsDialog myDiajs;

    static AlertDialog mFilterDialog;
    private double outKm;
    private RouteSearch routeSearch;
    private int routeType = 3;
    private int busMode = 0;
    private int drivingMode = 0;
    private int walkMode = 0;
    private int RaiMode = 0;
    private BusRouteResult busRouteResult;//公交
    private DriveRouteResult driveRouteResult;//驾车

    private WalkRouteResult walkRouteResult;
    private GeocodeSearch geocoderSearch;

    getDangqian.Bean orderInfo;
    static String mes = "";

    double waikms = 0.0;
    int wainum = 0, dqwainum = 0;
    boolean waifi = true;
    boolean js = false;
    Snackbar a;

    Boolean canzhuandan;

    Long startTime;

    private LocationManager locationManager;

    Dialog ly;
    BasePopupView pop;
    GeoFenceClient geoFenceClient;

    public static boolean zq = true;

    /**
     * 8 * 1000 = 8000 ms, that is 8 seconds.
     */
    int chauxnjiange = 8 * 1000;

    boolean uTd = false;

    /**
     * This value is repeated as a literal in mGeoFenceReceiver, so change both together.
     */
    public final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencecurr.broadcast";
    boolean havedata = false;
    boolean havedataing = true;
    String kqxc = "\u5f00\u542f\u884c\u7a0b\u540e\uff0c\u8bf7\u4e0d\u8981\u5173\u95ed\u5f53\u524d\u9875\u9762\uff0c\u4ee5\u4fbf\u6b63\u786e\u8bb0\u5f55\u884c\u9a76\u8f68\u8ff9\uff01";
    String jiancemoney = "0";
    ScheduledExecutorService service = Executors.newScheduledThreadPool(8);
    List<String> mylocs = new ArrayList<>();

    /**
     * Error code 0 is success. On any other code the collected points are cleared and
     * getFencePoint runs again, so a failed add rebuilds the fence from scratch instead of keeping
     * stale points.
     */
    GeoFenceListener fenceListener = (geoFences, errorCode, customId) -> {
        if (errorCode == 0) {
            Hao.updateContent("hao", 1, Hao.biaoti("curr\u6dfb\u52a0\u56f4\u680f\u6210\u529f"), true);
        } else {
            ToastUtils.show("\u6dfb\u52a0\u56f4\u680f\u5931\u8d25");
            Hao.updateContent("hao", 1, Hao.biaoti("curr\u6dfb\u52a0\u56f4\u680f\u5931\u8d25" + errorCode + " " + customId), true);
            mylocs.clear();
            getFencePoint();
        }
    };

    List<LatLng> latLngs = new ArrayList<>();

    // Tracks entering and leaving the geofence while the order is in service
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Must match GEOFENCE_BROADCAST_ACTION and the action the fence client is given; any
            // other action is ignored. Event 1 is entering, 2 is leaving and 3 is staying inside.
            // Only 1 and 2 change state, and 3 is only logged.
            if (intent.getAction().equals("com.location.apis.geofencecurr.broadcast")) {
                int event = intent.getExtras().getInt("event");
                if (event != 1) {
                    if (event != 2) {
                        if (event == 3) {
                            Log.e("@@@@@", "\u505c\u7559\u5728\u56f4\u680f\u5185");
                        }
                    } else {
                        // Leaving the fence records 0 with the current time in both distance
                        // trackers. They are updated together so they stay in step, and only while
                        // Shuju.fuwu is set.
                        Shuju.inFence = false;
                        if (Shuju.fuwu) {
                            Wailicheng.setWaiTime(0, System.currentTimeMillis());
                            XingShiWailicheng.setWaiTime(0, System.currentTimeMillis());
                        }
                        Hao.updateContent("hao", 1, Hao.biaoti("curr\u9a76\u51fa\u56f4\u680f"), true);
                    }
                } else {
                    // Entering the fence records 1 with the current time, mirroring the leave
                    // branch, again only while Shuju.fuwu is set.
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

    double wlc = 0.0;
    long waicurr = System.currentTimeMillis();
    boolean neibudong = true;
    int neinum = 0;
    float signalCont = 0.0F;

    // Shows a weak or strong GPS icon depending on how many satellites are seen
    GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            // Event 4 is the satellite-status update. getGpsStatus needs fine location permission,
            // so without it (a result other than 0, granted) the event is dropped and the icon
            // stays as it was.
            if (event == 4) {
                if (ActivityCompat.checkSelfPermission(CurrentOrderActivity.this,
                        "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    return;
                }
                GpsStatus gpsStatus = CurrentOrderActivity.this.locationManager.getGpsStatus(null);
                int maxSatellites = gpsStatus.getMaxSatellites();
                Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
                int count = 0;
                // The SNR total is reset for each event so it holds only the latest fix, not a
                // running sum.
                CurrentOrderActivity.this.signalCont = 0.0F;
                // The count stops one past maxSatellites, so a long satellite list cannot loop
                // past that bound.
                while (iterator.hasNext() && count <= maxSatellites) {
                    count++;
                    float snr = iterator.next().getSnr();
                    CurrentOrderActivity.this.signalCont += snr;
                }
                // Only the satellite count picks the icon: 7 or fewer shows weak, 8 or more shows
                // strong. The summed SNR plays no part.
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


    private void setUpMapIfNeeded() {
        // The map is fetched once and then reused. The fragment must already be attached under
        // R.id.maps, or the cast target is missing.
        if (aMap == null) {
            aMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.maps)).getMap();
        }
    }

    public void scaleLargeMap(LatLng latlng, float zoom) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoom));
    }

    AMap aMap;

    public void searchRouteResult1(LatLonPoint startPoint, LatLonPoint endPoint) {

        // The ride route is computed asynchronously with RaiMode; the result arrives through the
        // RouteSearch listener this class implements.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(
                fromAndTo, RaiMode);
        routeSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exactly one control pair is visible: slide toggles when Config.usehudong is set, plain
        // text buttons otherwise.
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
        // Order data is refetched on every resume, so returning from another screen shows the
        // current state.
        getDataOnResume();

        if (Shuju.weilan) {
            mWl.setVisibility(View.VISIBLE);
        } else {
            mWl.setVisibility(View.GONE);
        }

        zq = true;

        Shuju.cha = false;
        Shuju.cha1 = false;
        setUpMapIfNeeded();


        ((MapFragment) getFragmentManager().findFragmentById(R.id.maps)).onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 handles only the first press, so holding Back does not fire it
        // repeatedly. The press is consumed in both branches. With Config.useTencentChuxing on,
        // leaving is blocked while Shuju.fuwu is set.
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
        // Only request code 2 with a positive "flag" closes this screen. A missing extra reads as
        // 0 and keeps it open.
        if (requestCode == 2 && data != null) {
            int flags = data.getIntExtra("flag", 0);

            if (flags > 0) {
                finish();
            }
        }
    }

    /**
     * The commit callback does nothing; the popup only shows a message. moveUpToKeyboard(false)
     * keeps it in place when a keyboard opens.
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
     * Requires loaded order data; until then only a retry toast is shown. With
     * Config.useTencentChuxing off, arrival is marked directly.
     */
    void ddlj() {
        if (orderInfo != null && orderInfo.getData() != null) {
            if (Config.useTencentChuxing) {
                // The cached state is set before the status request, so it is already changed even
                // if the request fails.
                UserCache.getInstance().setCurrState("3.5");
                EasyHttp.post(CurrentOrderActivity.this)
                        .api(new order_status("" + orderInfo.getData().getId()))
                        .handler(new RequestHandlerTx(CoreApp.getCoreApp()))
                        .request(new HttpCallback<HttpDataTx<order_status.Bean>>(CurrentOrderActivity.this) {
                            @Override
                            public void onSucceed(HttpDataTx<order_status.Bean> result) {
                                if (result != null && result.isSuccess()) {
                                    if (result.getData() != null) {
                                        // Only a "TX" label with source type "1" is subject to the
                                        // quick-status check; every other order goes straight to
                                        // dd.
                                        if ("TX".equals(result.getData().getSouLabel())) {
                                            if ("1".equals(result.getData().getOrderSourceType())) {
                                                if (Config.useTencentChuxing) {
                                                    UserCache.getInstance().bindTx(orderInfo.getData().getId(), true);
                                                }
                                                // Quick status 0 or 3 marks arrival. Status 1 opens
                                                // destination selection for result 10. Status 2 only
                                                // tells the driver to wait. Any other value does
                                                // nothing.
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
                                        ToastUtils.show(result.getMsg());

                                    }
                                }

                            }

                            @Override
                            public void onFail(Exception e) {
                                // Only a failure whose message is "404" is treated as arrival.
                                // Every other failure is silent and leaves the screen unchanged.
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
     * Relies on orderInfo.getData() being non-null, which ddlj checks before calling this.
     */
    void dd() {
        // The arrival event is posted only for an order already bound in UserCache and only while
        // Config.useTencentChuxing is on. It uses the cached position and address.
        if (UserCache.getInstance().getIdisTx("" + orderInfo.getData().getId())) {
            if (Config.useTencentChuxing) {
                EventBus.getDefault().post(new TencentEvent("\u53d1\u9001\u70b9", UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + "", UserCache.getInstance().getAddress(), UserCache.getInstance().getDangqianId() + "", "4", "", "", "", "", ""));
            }
        }

        // Arrival is stored per order id, then the accept view is swapped for the data and service
        // views and the trip prompt text is shown.
        UserCache.getInstance().setDaoda("" + orderInfo.getData().getId(), true);
        mJiedanView.setVisibility(View.GONE);
        mShujuView.setVisibility(View.VISIBLE);
        mFuwuDibu.setVisibility(View.VISIBLE);
        mTishiyu.setText("" + kqxc);
        SoundPlayUtils.play(17);
    }
}
