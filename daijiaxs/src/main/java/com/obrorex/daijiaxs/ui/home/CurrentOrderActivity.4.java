package com.obrorex.daijiaxs.ui.home;

import android.content.BroadcastReceiver;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.track.query.entity.Point;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.FenceStatus;
import com.obrorex.daijiaxs.daijia.event.RealTimeOrderEvent;
import com.obrorex.daijiaxs.daijia.event.SSEvent;
import com.obrorex.daijiaxs.daijia.manager.DengDaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.daijia.manager.NeiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.WaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.XingShiJishiqi;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.deng;
import com.obrorex.daijiaxs.hao.http.api.dongtai;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.http.api.orderdetail;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.service.TrackTools;
import com.obrorex.daijiaxs.hao.utils.HLog;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.Lisan;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Order-in-progress screen: shows elapsed wait time, trip distance and the live fare for the
 * current order, and toggles the waiting state on the server.
 */
public final class CurrentOrderActivity extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {


    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mDistance)
    TextView mDistance;


    //等待时间
    @BindView(R.id.mDengTime)
    TextView mDengTime;

    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;

    /**
     * Cleared in onPause; while false, Tost builds its dialog but never shows it.
     */
    public static boolean zq=true;



    Long startTime;


    //实时计价的查询间隔（毫秒）
    int chauxnjiange=8000;




    /**
     * Text of the prompt last built, used by Tost to skip a repeat of the same message.
     */
    static String mes="";


    /**
     * Static, so every instance of this screen shares one prompt dialog and its last message.
     */
    static AlertDialog mFilterDialog;


    GeoFenceClient geoFenceClient;

    private LocationManager locationManager;

    BasePopupView pop;

    private BroadcastReceiver mGeoFenceReceiver;

    GpsStatus.Listener gpsStatusListener;

    /**
     * Set when the next getRealTimeMoney call should run the full pass (order detail, then track
     * distance). It is cleared as soon as that request is sent, not when it succeeds, so a failed
     * pass is not retried by this flag.
     */
    boolean fi;

    boolean ss;

    boolean ykj;

    /**
     * Trip distance with two decimals. It stays null until the first track query parses, and a
     * null is sent to the pricing call as the text "null".
     */
    String zongkm;

    /**
     * Shows a blocking prompt. do1 selects the OK action: 111 opens location settings, -1 clears
     * the FMoni flag, any other value only closes it. Exceptions are swallowed, so a failed show
     * is silent.
     */
    public void Tost(String title,String mess,int do1){
        try {
            //同一条提示正在显示时不重复弹出
            if (mFilterDialog!=null&&mFilterDialog.isShowing()&&mes.equals(mess)){
                return;
            }
            // Cleared here and set again inside initDialogView, so a prompt that is built but not
            // shown still counts for the repeat check.
            mes="";
            AlertDialog.Builder builder=new AlertDialog.Builder(this,R.style.Translucent_NoTitle);
            builder.setView(initDialogView(title,mess,do1));
            builder.setCancelable(false);
            // Only one prompt at a time: the previous one is closed before the new one replaces
            // it.
            if (mFilterDialog!=null){
                mFilterDialog.dismiss();
            }
            if (zq) {
                mFilterDialog = builder.show();
            }

        }catch (Exception e){

        }

    }


    /**
     * Wraps the "tos" layout in a full-width vertical container so the dialog keeps its width.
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
                // Uses the shared static dialog, which by this point holds the dialog this button
                // belongs to.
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





    getDangqian.Bean orderInfo;

    ScheduledExecutorService service;


    @Override
    protected void onPause() {
        super.onPause();
        // Lets a later Tost call know the screen is no longer visible.
        zq = false;
        locationManager.removeGpsStatusListener(gpsStatusListener);
    }


    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent event) {
        // The order status text alone decides the outcome: a transferred or cancelled order closes
        // this screen whether or not a real-time order is active.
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
        // EventBus is unregistered first so no event reaches views that are being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        locationManager.removeGpsStatusListener(gpsStatusListener);
        super.onDestroy();
        hideDialog1();
        geoFenceClient.removeGeoFence();
        unregisterReceiver(mGeoFenceReceiver);
        // The executor is shut down only when the Tencent flag is set.
        if (Config.useTencentChuxing){
            if (service!=null) {
                service.shutdown();
            }
        }
    }


    @Subscribe
    public void onFenceStatusChange(FenceStatus fenceStatus) {
        Hao.e("外里程实时订单^","外里程:"+fenceStatus.km);
    }

    @Subscribe
    public void onSSEvent(SSEvent event) {
        String time=event.time;
        if (mDengTime!=null&&time!=null){

            // Cached wait time is in seconds, e.g. 125 gives "02:05". The order id must already be
            // loaded.
            String timeStr = String.format("%02d:%02d",
                    UserCache.getInstance().getDengTime("time"+orderInfo.getData().getId())/ 60,
                    UserCache.getInstance().getDengTime("time"+orderInfo.getData().getId())% 60);
            // No wait time cached yet, so the timer text from the event is shown instead.
            if (timeStr.equals("00:00")){
                mDengTime.setText(time);
            }else {
                mDengTime.setText(timeStr);
            }

        }
        // Distance and fare refresh only while the order is in service, and only when their views
        // are bound.
        if (Shuju.fuwu) {
            if (mDistance != null) {
                getFuwuTime(0);
            }
            if (mMoney != null) {
                getRealTimeMoney();
            }
        }
    }



    long shishimoney;

    /**
     * Refreshes the distance and fare. It does nothing when logged out or when ss is set. With ykj
     * set only the distance is refreshed. Otherwise the first call runs the full pass and later
     * calls reprice at most once per interval.
     */
    void getRealTimeMoney () {
        if (!UserCache.getInstance().isLogin()) {
            return;
        }
        if (ss){
            return;
        }

        if (ykj) {
            if (fi){
                String oid="";
                // A positive loaded order id wins; otherwise the cached current-order id is used.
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
                                // fuwu_time arrives in seconds and the track query needs
                                // milliseconds, e.g. 1000 becomes 1000000.
                                startTime=result.getData().getData().getFuwu_time() * 1000L;
                                UserCache.getInstance().setOrderChufaTime(finalOid,startTime);

                                // Shuju.cha1 allows only one track query at a time across the app.
                                // Both callbacks clear it so later queries are not blocked.
                                if (! Shuju.cha1) {
                                    Shuju.cha1 = true;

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

                                // In this pass the fare is priced only after the distance is
                                // known, so the first price uses the fresh zongkm.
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
                                        // Sends the cached outside mileage, distance, wait,
                                        // driving and outside times, start point and start km for
                                        // this order. The server returns the total fare.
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
                // shishimoney starts at 0, so the first timed call always goes out. After that,
                // calls come no closer than chauxnjiange (8000 ms) apart.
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
                    // The timestamp is stamped when the request is sent, so a failed request still
                    // waits a full interval before the next try.
                    shishimoney = curTime;
                }
            }

        }
    }

    /**
     * Toggles waiting for the current order. The cached "hc" flag picks the request: "2" ends a
     * wait in progress, "1" starts one. Timers and the cached flag change only after the server
     * accepts. On failure only a toast is shown.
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
        // The request uses the loaded order id directly, so orderInfo must be loaded before this
        // call.
        EasyHttp.post(this)
                .api(new deng(""+orderInfo.getData().getId(),sta))
                .request(new HttpCallback<HttpData<deng.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<deng.Bean> result) {
                        if (!result.isSuccess()) {
                            return;
                        }
                        // Shown before the label changes, so the toast echoes the action just
                        // done.
                        ToastUtils.show(""+mDengdai.getText().toString());

                        // Starting a wait pauses the driving, outside and inside timers, reports
                        // state 5 and starts the wait timer for this order.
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
                            // The cached flag decides the next toggle direction and survives
                            // recreating this screen.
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
                            DriverLocationManager.getInstance().sendStateNetWork(4);
                            UserCache.getInstance().setWait("hc"+orderInfo.getData().getId(),false);
                            mDengdai.setText("开始等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                            // Closes the wait popup shown by xianshideng when waiting starts.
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
}
