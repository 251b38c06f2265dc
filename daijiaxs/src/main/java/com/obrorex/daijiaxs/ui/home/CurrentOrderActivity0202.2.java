package com.obrorex.daijiaxs.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralbetro.slidetoggleview.SlideToggleView;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RouteSearch;
import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.DengTime;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.daijia.event.WeilanEvent;
import com.obrorex.daijiaxs.daijia.manager.DengDaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.NeiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.WaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.XingShiJishiqi;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.utils.Wailicheng;
import com.obrorex.daijiaxs.hao.utils.XingShiWailicheng;
import com.obrorex.daijiaxs.hao.view.AlertDlg;
import com.obrorex.daijiaxs.hao.view.ViewUtil;
import com.obrorex.daijiaxs.hao.voice.recorder.RecordHelper;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.toast.ToastUtils;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for the driver's current order. It handles navigation to the customer and destination,
 * starting and ending service, wait timing, in-fence and outside timing, and recording. The order
 * state string from orderInfo decides which action a gesture takes.
 */
public final class CurrentOrderActivity0202 extends BaseActivity implements
        INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    Snackbar networkSnackbar = null;

    AMap aMap;

    GeoFenceClient geoFenceClient;

    @BindView(R.id.left_back1)
    TextView left_back1;
    private LocationManager locationManager;
    @BindView(R.id.mCall)
    ImageView mCall;
    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.mDengTime)
    TextView mDengTime;
    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;
    @BindView(R.id.mDistance)
    TextView mDistance;
    @BindView(R.id.mFuwuDibu)
    LinearLayout mFuwuDibu;
    @BindView(R.id.mJiedanView)
    LinearLayout mJiedanView;
    @BindView(R.id.mKaiche)
    RoundTextView mKaiche;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mNN)
    LinearLayout mNN;
    @BindView(R.id.mNeiTime)
    TextView mNeiTime;
    @BindView(R.id.mQixing)
    RoundTextView mQixing;
    @BindView(R.id.mQixingEnd)
    SlideToggleView mQixingEnd;
    @BindView(R.id.mQixingEndTv)
    TextView mQixingEndTv;
    @BindView(R.id.mQixings)
    ImageView mQixings;
    @BindView(R.id.mShujuView)
    LinearLayout mShujuView;
    @BindView(R.id.mShuoming)
    TextView mShuoming;
    @BindView(R.id.mStart)
    SlideToggleView mStart;
    @BindView(R.id.mStartFuwu)
    TextView mStartFuwu;
    @BindView(R.id.mTishi)
    RelativeLayout mTishi;
    @BindView(R.id.mTishiyu)
    TextView mTishiyu;
    @BindView(R.id.mW)
    LinearLayout mW;
    @BindView(R.id.mWW)
    LinearLayout mWW;
    @BindView(R.id.mWaiTime)
    TextView mWaiTime;
    @BindView(R.id.mWzhuangtai)
    TextView mWzhuangtai;
    @BindView(R.id.mXiangqing)
    TextView mXiangqing;
    @BindView(R.id.mXingshiTime)
    TextView mXingshiTime;
    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;
    /**
     * This stays null until getData returns, so every handler checks it before use.
     */
    getDangqian.Bean orderInfo;
    private RouteSearch routeSearch;
    // true while the end of service is being processed; blocks repeated slides
    boolean js = false;
    String kqxc;
    List<String> mylocs;
    GeoFenceListener fenceListener;
    private BroadcastReceiver mGeoFenceReceiver;
    GpsStatus.Listener gpsStatusListener;
    /**
     * This is set true once the driver confirms ending service.
     */
    boolean ss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        Hao.updateContent("hao", 1, Hao.biaoti("进入当前订单界面"), true);

        // Privacy consent must be set before any AMap object is created here. RouteSearch and the
        // map refuse to start otherwise, which is why the constructor below can throw
        // AMapException.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        MapFragment fragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.maps);
        fragment.onCreate(savedInstanceState);
        setUpMapIfNeeded();
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        routeSearch.setRouteSearchListener(this);

        // This depends on setUpMapIfNeeded having assigned aMap.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Snackbar for network connection
        networkSnackbar = Snackbar.make(getWindow().getDecorView(), "当前无网络连接，请检查网络设置",
                        Snackbar.LENGTH_INDEFINITE)
                .setAction("Action", null);
        networkSnackbar.setTextColor(Color.WHITE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SpannableString spannableString = new SpannableString("开始行程后，请不要关闭当前界面，以便正确记录行程轨迹！");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // The span indices match the literal text: 7 to 15 (end exclusive) covers the eight
        // characters "不要关闭当前界面". If the sentence changes, these indices must be recounted or the
        // highlight lands on the wrong words.
        spannableString.setSpan(boldSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan boldSpan2 = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(boldSpan2, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A single-argument AbsoluteSizeSpan takes pixels, so the 16dp value is converted first.
        AbsoluteSizeSpan boldSpan3 = new AbsoluteSizeSpan(ViewUtil.dip2px(16F));
        spannableString.setSpan(boldSpan3, 7, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mShuoming.setText(spannableString);
        setRefresh();
        DengDaiJishiqi.getInstance().finishCurrentOrder();
        getData();
        // Recording is requested only when enabled, the recorder is idle and a current order id
        // above zero exists.
        if (Config.isluyin||Shuju.useluyin) {
            if (MainActivity.recordManager!=null&&MainActivity.recordManager.getState() == RecordHelper.RecordState.IDLE) {
                if (UserCache.getInstance().getDangqianId()>0) {
                    //开始订单后开始录音
                    EventBus.getDefault().post(new LuyinEvent(11));
                }
            }
        }

        left_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                if (orderInfo == null || orderInfo.getData() == null) {
                    ToastUtils.show("正在获取订单数据，请重试");
                    return;
                }
                // The arrival flag is stored per order, keyed by the order id as text.
                UserCache.getInstance().setDaoda(orderInfo.getData().getId() + "",true);
                mJiedanView.setVisibility(View.GONE);
                mShujuView.setVisibility(View.VISIBLE);
                mFuwuDibu.setVisibility(View.VISIBLE);
                // If kqxc is still null, the concatenation shows the literal text "null".
                mTishiyu.setText(kqxc + "");
                SoundPlayUtils.play(17);
            }
        });

        mQixingEnd.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideOpen(final SlideToggleView slideToggleView) {
                // The slider is snapped back first, so it resets even when the action returns
                // early for missing data.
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

        mQixings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cases are: in service with the accept view gone, driving navigation. Not in
                // service with the accept view gone, a prompt offering ride navigation. Not in
                // service with the accept view visible, ride navigation directly. Any other
                // combination does nothing.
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

        mQixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Hao.updateContent("hao", 1, Hao.biaoti("骑行导航"), true);
                    if (orderInfo != null) {
                        // The string is built as "lng,lat", so index 1 after splitting is the
                        // latitude and index 0 the longitude.
                        String lat = UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat();
                        String start = orderInfo.getData().getQijing();
                        LatLng start2;
                        LatLng end2;
                        Poi start22 = null, end22 = null;
                        if (!lat.equals("0")) {
                            double aDouble = Double.parseDouble(lat.split(",")[1]);
                            double aDouble1 = Double.parseDouble(lat.split(",")[0]);
                            start2 = new LatLng(aDouble, aDouble1);
                            start22 = new Poi(UserCache.getInstance().getAddress(), start2, "");
                        }
                        // Qijing is also stored as "lng,lat", with "0" meaning no coordinate. In
                        // that case end22 stays null and the ride page gets no destination.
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
                        // Only the end point goes to the route page. The start and via points are
                        // passed as null.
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

        mKaiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Driving navigation is only offered once service has started. Before that, the
                // driver gets the toast and nothing opens.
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
                            // A missing or "0" start name falls back to the driver's cached
                            // address as the label.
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
                        // With no usable end coordinate, the route page opens with no points,
                        // leaving the driver to pick a destination there.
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


        // Returning true on ACTION_DOWN keeps the whole gesture from the slider, so it cannot be
        // dragged while js is set. ACTION_MOVE is blocked too, with a log entry and a toast.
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

        // Unlike mStart, the toast and log are already given on ACTION_DOWN, so a single tap while
        // js is set gets feedback.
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

        mStartFuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!NetUtil.isNetworkAvailable(CurrentOrderActivity0202.this)) {
                    ToastUtils.show("当前无网络连接，请检查网络设置");
                    return;
                }
                // && binds tighter than ||, so this reads (firuseweilan && weilan && inFence ==
                // null) || !firuseweilan. With firuseweilan false, every attempt only posts a
                // fence check and shows the retry toast. With firuseweilan true and weilan false,
                // the flow continues even while inFence is still null.
                if (Shuju.firuseweilan && Shuju.weilan && Shuju.inFence == null||!Shuju.firuseweilan) {
                    EventBus.getDefault().post(new WeilanEvent(0));
                    //检查状态，刷新后在此停顿
                    ToastUtils.show("正在检查围栏状态中，请重试");
                }else{
                    if (orderInfo != null) {
                        // Only "已接单" leads to starting service, and only "服务中" or "开始等待" leads to
                        // ending it. Any other state makes this gesture do nothing.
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
                                    //立即检查状态，刷新后在此停顿
                                    EventBus.getDefault().post(new WeilanEvent(0));
                                    // Any label other than "开始等待" means a wait is running or
                                    // paused. It is paused and its per-order flag ("hc" + id)
                                    // cleared, so waiting does not continue into the service.
                                    if (!mDengdai.getText().toString().equals("开始等待")) {
                                        XingShiJishiqi.getInstance().xs = true;
                                        DengDaiJishiqi.getInstance().pauseWait();
                                        UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
                                        mDengdai.setText("开始等待");
                                        mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
                                        mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
                                    }
                                    // Both mileage accumulators are cleared before startMyOrder,
                                    // so the new service counts from zero.
                                    XingShiWailicheng.clear();
                                    Wailicheng.clear();
                                    DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());

                                    // With the fence state unknown, no outside-segment start time
                                    // is recorded here; only a new check is requested. A known
                                    // state records a start with 1 for inside and 0 for outside.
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
                                    startService();
                                    Hao.updateContent("hao", 1, Hao.biaoti("开始服务ok"), true);
                                    dialog.dismiss();

                                }
                            });
                            dlg.show();

                        } else if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {
                            //结束服务
                            AlertDlg dlg = new AlertDlg("您确认要结束服务吗？", CurrentOrderActivity0202.this);
                            dlg.setOnYes(new AlertDlg.OnClickListener() {
                                @Override
                                public void click(DialogInterface dialog) {
                                    Hao.updateContent("hao", 1, Hao.biaoti("点击结束服务"), true);
                                    // The outside segments are closed and the global flags cleared
                                    // before getFuwuTime(2). Once Shuju.fuwu is false, the
                                    // wait-timer listener stops calling getFuwuTime(0) and
                                    // getRealTimeMoney, so those live updates cannot run against
                                    // the final figures.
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
        });
        mStart.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideOpen(final SlideToggleView slideToggleView) {
                // The slider is closed before any check, so a refused start or end leaves it ready
                // to slide again.
                slideToggleView.closeToggle();
                if (!NetUtil.isNetworkAvailable(CurrentOrderActivity0202.this)) {
                    ToastUtils.show("当前无网络连接，请检查网络设置");
                    return;
                }
                // Same precedence as the click path: (firuseweilan && weilan && inFence == null)
                // || !firuseweilan. This slider copy must stay in step with the mStartFuwu click
                // handler.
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

                                    // Same pre-start reset as the click path. Unlike that path,
                                    // this dialog does not post an extra WeilanEvent(0) on
                                    // confirmation.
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
                                    startService();
                                    Hao.updateContent("hao", 1, Hao.biaoti("开始服务ok"), true);
                                    dialog.dismiss();

                                }
                            });
                            dlg.show();

                        } else if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {
                            //结束服务
                            AlertDlg dlg = new AlertDlg("您确认要结束服务吗？", CurrentOrderActivity0202.this);
                            dlg.setOnYes(new AlertDlg.OnClickListener() {
                                @Override
                                public void click(DialogInterface dialog) {
                                    Hao.updateContent("hao", 1, Hao.biaoti("点击结束服务"), true);
                                    // Same end-of-service order as the click path: close the
                                    // segments, clear the flags and stop the three timers, then
                                    // call getFuwuTime(2).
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
                if (orderInfo != null) {
                    // The label text is the wait state itself. Only these three labels act, and
                    // each confirmed dialog calls changeWaitState.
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

        DengDaiJishiqi.getInstance().setOnWaitTimeUpdateListener(new DengDaiJishiqi.OnWaitTimeUpdateListener() {
            @Override
            public void onUpdate(String time, int state) {
                // The stored wait value is split into minutes and seconds; for example, 125 gives
                // "02:05". Values of 100 minutes or more widen to three digits, such as 6000
                // giving "100:00".
                String newstr = String.format("%02d:%02d", (UserCache.getInstance().getDengTime("time" + UserCache.getInstance().getDangqianId()) / 60), (UserCache.getInstance().getDengTime("time" + UserCache.getInstance().getDangqianId()) % 60));
                EventBus.getDefault().post(new DengTime(newstr));

                if (mDengTime != null && time != null) {
                    // "00:00" means nothing is stored for this order yet, so the timer's own
                    // string is shown instead.
                    if (newstr.equals("00:00")) {
                        mDengTime.setText(time);
                    } else {
                        mDengTime.setText(newstr);
                    }
                }

                // Live distance and fare are refreshed on each wait tick only while in service.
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

        // Each tick of this timer also refreshes the status label and the fence panels. The
        // service and non-service branches differ only in the status text.
        XingShiJishiqi.getInstance().setOnWaitTimeUpdateListener(s -> {
            if (mXingshiTime != null && s != null) {
                mXingshiTime.setText(s);
            }
            if (mZhuangtai != null) {
                if (Shuju.fuwu) {
                    mZhuangtai.setText("服务中");
                    // An unknown fence state is re-requested on every tick while the fence is
                    // enabled, until a result arrives.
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
                                // The two panels swap drawables, so whichever of inside or outside
                                // is current gets the bknei background.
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
        WaiJishiqi.getInstance().setOnWaitTimeUpdateListener(s -> {
            if (mWaiTime != null && s != null) {
                mWaiTime.setText(s);
            }
        });
        NeiJishiqi.getInstance().setOnWaitTimeUpdateListener(s -> {
            if (mNeiTime != null && s != null) {
                mNeiTime.setText(s);
            }
        });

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
                    ToastUtils.show("数据加载中，请重试");
                    // A tap before the order has loaded also retries the load.
                    getData();
                }
            }
        });
        mXiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo != null && orderInfo.getData() != null) {
                    OrderDetailActivity.open(orderInfo.getData().getId(), 55);

                }
            }
        });
        geoFenceClient = new GeoFenceClient(this);
        geoFenceClient.setActivateAction(3);
        geoFenceClient.setGeoFenceListener(fenceListener);
        // This action must match the one added to the filter below, or fence broadcasts are never
        // delivered. The same receiver also gets connectivity changes.
        geoFenceClient.createPendingIntent("com.location.apis.geofencecurr.broadcast");
        // 注册接收广播
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("com.location.apis.geofencecurr.broadcast");
        registerReceiver(mGeoFenceReceiver, filter);

        // Local locations and any fences left on the client are cleared after the receiver is
        // registered, so this screen starts with no fences.
        mylocs.clear();
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }

        // The check prevents a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventBus.getDefault().post("closebao");

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Adding a GPS status listener needs the fine location permission; without it a
        // SecurityException is thrown here.
        locationManager.addGpsStatusListener(gpsStatusListener);

        mDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This debug readout, shown only when logging is on, gives K for unknown fence
                // state, Y for inside and N for outside.
                if(UserCache.getInstance().getLog()) {
                    ToastUtils.show(Shuju.inFence == null ? "K" : Shuju.inFence ? "Y" : "N");
                }

            }
        });

    }
}
