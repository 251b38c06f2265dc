package com.obrorex.daijiaxs.ui.home;

import android.annotation.SuppressLint;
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
import android.text.SpannableString;
import android.text.Spanned;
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
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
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

// The current-order screen. onCreate sets up its views, buttons, slide toggles,
// wait and fence timers, and geofence registration.
public final class CurrentOrderActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, INaviInfoCallback {
    private RouteSearch routeSearch;
    @BindView(R.id.mCall)
    ImageView mCall;
    boolean js=false;
    Snackbar networkSnackbar;
    AMap aMap;
    GeoFenceClient geoFenceClient;
    private LocationManager locationManager;
    List<String> mylocs;
    GeoFenceListener fenceListener;
    private BroadcastReceiver mGeoFenceReceiver;
    GpsStatus.Listener gpsStatusListener;

    @BindView(R.id.mWzhuangtai)
    TextView mWzhuangtai;
    @BindView(R.id.mW)
    LinearLayout mW;
    @BindView(R.id.mNN)
    LinearLayout mNN;
    @BindView(R.id.mWW)
    LinearLayout mWW;
    @BindView(R.id.mNeiTime)
    TextView mNeiTime;
    @BindView(R.id.mWaiTime)
    TextView mWaiTime;





    @BindView(R.id.mTishi)
    RelativeLayout mTishi;
    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.mQixingEnd)
    SlideToggleView mQixingEnd;
    @BindView(R.id.mQixingEndTv)
    TextView mQixingEndTv;
    @BindView(R.id.mQixings)
    ImageView mQixings;
    @BindView(R.id.mQixing)
    RoundTextView mQixing;
    @BindView(R.id.mKaiche)
    RoundTextView mKaiche;
    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;
    @BindView(R.id.mStart)
    SlideToggleView mStart;
    @BindView(R.id.mJiedanView)
    LinearLayout mJiedanView;
    @BindView(R.id.mStartFuwu)
    TextView mStartFuwu;

    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;
    @BindView(R.id.mXingshiTime)
    TextView mXingshiTime;
    @BindView(R.id.mDistance)
    TextView mDistance;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mDengTime)
    TextView mDengTime;

    @BindView(R.id.mXiangqing)
    TextView mXiangqing;
    @BindView(R.id.mShuoming)
    TextView mShuoming;
    @BindView(R.id.left_back1)
    TextView left_back1;

    getDangqian.Bean orderInfo;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        Hao.updateContent("hao",1,Hao.biaoti("进入当前订单界面"),true);
        //设置隐私合规
        MapsInitializer.updatePrivacyShow(this,true,true);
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
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed.
        networkSnackbar = Snackbar.make(getWindow().getDecorView(), "当前无网络连接，请检查网络设置", Snackbar.LENGTH_INDEFINITE).setAction("Action", null);
        networkSnackbar.setTextColor(Color.WHITE);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SpannableString spannableString = new SpannableString("开始行程后，请不要关闭当前界面，以便正确记录行程轨迹！");
        // Indices 7 to 15 cover characters 7 through 14, the eight characters "不要关闭当前界面", which
        // get bold, red and 16dp. The size span is INCLUSIVE_INCLUSIVE while the other two are
        // exclusive, so only the size would extend to text inserted at either edge.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(ViewUtil.dip2px(16)), 7, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mShuoming.setText(spannableString);
        setRefresh();
        DengDaiJishiqi.getInstance().finishCurrentOrder();
        getData(); // 重新加载订单数据
        // 开始录音
        if (Config.isluyin||Shuju.useluyin) {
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
                // While Config.useTencentChuxing is set and service is running, leaving the screen
                // is refused, and finish() runs only outside that case.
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
                // The toggle is closed before ddlj() so the slider always springs back.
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
                // Before service with the order view showing, ride navigation opens directly. With
                // the view gone, it asks first before service and uses driving navigation once
                // service has started. During service with the view showing, a tap does nothing.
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
                // Driving navigation to the destination is offered only after service has started.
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
                if (!NetUtil.isNetworkAvailable(CurrentOrderActivity.this)) {
                    ToastUtils.show("当前无网络连接，请检查网络设置");
                    return;
                }
                // Start and end both continue only when Shuju.firuseweilan is true and the fence
                // state is usable. That means either fences are off (Shuju.weilan false) or
                // Shuju.inFence is already known. In every other case, including firuseweilan
                // false, a WeilanEvent(0) check is posted and the user is asked to retry.
                if ((Shuju.firuseweilan&&Shuju.weilan&&Shuju.inFence==null) || (!Shuju.firuseweilan)) {
                    //检测是否在围栏中  1
                    EventBus.getDefault().post(new WeilanEvent(0));
                    ToastUtils.show("正在检查围栏状态中，请重试");
                    return;
                }
                //检查车辆拍摄

                if (orderInfo!=null){
                    // The order state string chooses the action. "已接单" starts service, "服务中" or
                    // "开始等待" ends it, and any other state does nothing.
                    if (orderInfo.getData().getState().equals("已接单")){
                        // With photos required, service cannot start until the upload flag for
                        // this order id is set. Otherwise the upload screen opens instead.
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
                                // Any label other than "开始等待" means a wait is running or paused.
                                // The wait is paused, the per-order "hc" wait flag is cleared and
                                // the button is reset, so waiting does not carry into the trip.
                                if (!mDengdai.getText().toString().equals("开始等待")){
                                    XingShiJishiqi.getInstance().xs=true;
                                    DengDaiJishiqi.getInstance().pauseWait();
                                    UserCache.getInstance().setWait("hc" + orderInfo.getData().getId(), false);
                                    mDengdai.setText("开始等待");
                                    mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
                                    mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
                                }
                                // Both out-of-fence mileage accumulators are cleared before
                                // startMyOrder, so the new service starts from zero.
                                XingShiWailicheng.clear();
                                Wailicheng.clear();
                                DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                                // When the fence state is unknown, no out-of-fence start time is
                                // recorded here, and a recheck is posted only if fences are
                                // enabled. A known state records the current time with 1 for
                                // inside and 0 for outside.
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
                                // stops() runs before getFuwuTime(2) is requested.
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
        // This slider repeats the mStartFuwu click flow step for step, so a change to one must be
        // made in the other. The only difference is that this start path does not post an extra
        // WeilanEvent(0) before resetting the wait.
        mStart.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onSlideOpen(SlideToggleView view) {
                // Closing first returns the slider to its start even when a check below returns
                // early.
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
                    // The button label holds the wait state, and each of the three labels maps to
                    // one confirm dialog that calls changeWaitState(). Only "继续等待" writes no log
                    // entry.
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
                // The cached wait value for the current order id is split into two-digit minutes
                // and seconds parts, so 125 becomes "02:05". This text is posted as DengTime on
                // every tick, even when mDengTime is null.
                String waitTaxiTime = String.format("%02d:%02d", UserCache.getInstance().getDengTime("time" + UserCache.getInstance().getDangqianId()) / 60, UserCache.getInstance().getDengTime("time" + UserCache.getInstance().getDangqianId()) % 60);
                EventBus.getDefault().post(new DengTime(waitTaxiTime));
                if (mDengTime != null) {
                    if (waitTime != null) {
                        // A cached value of zero gives "00:00", and in that case the timer's own
                        // waitTime string is shown instead.
                        if (waitTaxiTime.equals("00:00")){
                            mDengTime.setText(waitTime);
                        }else {
                            mDengTime.setText(waitTaxiTime);
                        }
                    }
                }
                // While in service, each wait tick also refreshes distance through getFuwuTime(0)
                // and the live fare.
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
        XingShiJishiqi.getInstance().setOnWaitTimeUpdateListener(xingshiTime -> {
            if (mXingshiTime != null && xingshiTime != null) {
                mXingshiTime.setText(xingshiTime);
            }
            if (mZhuangtai != null) {
                if (Shuju.fuwu) {
                    mZhuangtai.setText("服务中");
                    // An unknown fence state triggers a recheck on each tick, and only while
                    // fences are enabled.
                    if (Shuju.inFence == null) {
                        if (Shuju.weilan) {
                            EventBus.getDefault().post(new WeilanEvent(0));
                        }
                    } else {
                        if (Shuju.weilan) {
                            mW.setVisibility(View.VISIBLE);
                            // When fences are off, the fence row is hidden and labelled "未开启".
                            // Otherwise it shows inside or outside.
                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?"围栏内":"围栏外"):"未开启");
                        }else{
                            mW.setVisibility(View.INVISIBLE);
                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?"围栏内":"围栏外"):"未开启");
                        }
                        // inFence true gives mWW bknei and mNN bkwai, and false swaps the two
                        // backgrounds.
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
        filter.addAction("com.location.apis.geofencecurr.broadcast");
        registerReceiver(mGeoFenceReceiver, filter);
        // Fences already registered with the client are removed and the location list is emptied
        // each time the screen is created.
        mylocs.clear();
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventBus.getDefault().post("closebao");

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 添加GPS卫星状态监听器
        locationManager.addGpsStatusListener(gpsStatusListener);
        mDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserCache.getInstance().getLog()) {
                    // When logging is on, tapping distance shows the raw fence state: K for
                    // unknown, Y for inside, N for outside.
                    ToastUtils.show(Shuju.inFence==null?"K":(Shuju.inFence?"Y":"N"));
                }
            }
        });
        //腾讯出行特殊处理
        if (Config.useTencentChuxing){
            JiangeZhixing();
        }
    }
}
