package com.obrorex.daijiaxs.ui.home;

import android.content.BroadcastReceiver;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.track.query.entity.Point;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.FenceStatus;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class CurrentOrderActivity0202 extends BaseActivity implements INaviInfoCallback,
        RouteSearch.OnRouteSearchListener {

    public static boolean zq = true;
    GeoFenceClient geoFenceClient;
    private LocationManager locationManager;
    @BindView(R.id.mMoney)
    TextView mMoney;//实时价格
    @BindView(R.id.mDistance)
    TextView mDistance;//距离
    @BindView(R.id.mDengTime)
    TextView mDengTime;//等待时间
    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;
    /**
     * Service start time in milliseconds since the epoch. It is the lower bound of the track
     * query.
     */
    Long startTime;//服务的时间
    /**
     * Rounded total distance as text. It is null until the first track query parses.
     */
    String zongkm;//获取一次服务的km数
    getDangqian.Bean orderInfo;
    BasePopupView pop;
    /**
     * Minimum gap between throttled price requests, in milliseconds: 8 s.
     */
    int chauxnjiange = 1000 * 8;
    private BroadcastReceiver mGeoFenceReceiver;
    GpsStatus.Listener gpsStatusListener;
    /**
     * Send time of the last throttled price request, in milliseconds. 0 means none has been sent.
     */
    long shishimoney;
    boolean fi;
    boolean ss;
    boolean ykj;

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause. onPause never sets it back to true.
        zq = false;
        // The GPS status listener is removed on every pause and again in onDestroy.
        locationManager.removeGpsStatusListener(gpsStatusListener);
    }

    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent event) {
        // The same two status strings end the screen whether or not a current real-time order
        // exists. The checks after this block repeat them for the case without one.
        if (DriverLocationManager.getInstance().getCurrentRealTimerOrder() != null) {
            String zhaungtai = event.zhaungtai;
            if (zhaungtai != null && zhaungtai.equals("\u8ba2\u5355\u5df2\u8f6c\u5355")) {
                // The recording event is posted before finish(), and only when recording is
                // enabled by either flag.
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

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregister first, so no event handler runs against views and timers that are being
            // torn down.
            EventBus.getDefault().unregister(this);
        }
        //清除屏幕常亮标志
        getWindow().clearFlags(128);
        locationManager.removeGpsStatusListener(gpsStatusListener);
        super.onDestroy();
        hideDialog1();
        // Removes the geofences held by this client when the screen closes.
        geoFenceClient.removeGeoFence();
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
        // this requires mGeoFenceReceiver to have been registered earlier in the lifecycle.
        unregisterReceiver(mGeoFenceReceiver);
    }

    @Subscribe
    public void onFenceStatusChange(FenceStatus status) {
        // Only logs the outer mileage. The fence status changes no field or view here.
        Hao.e("\u5916\u91cc\u7a0b\u5b9e\u65f6\u8ba2\u5355^", "\u5916\u91cc\u7a0b:" + status.km);
    }

    @Subscribe
    public void onSSEvent(SSEvent myEvent) {
        String time = myEvent.time;//等待时间

        if (mDengTime != null && time != null) {
            //获取计时器时间
            int sum = UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId());
            // The seconds become mm:ss without wrapping to hours: 125 gives "02:05", 3700 gives
            // "61:40".
            String timeStr = String.format("%02d:%02d", sum / 60, sum % 60);
            // A stored count of zero falls back to the time carried by the event.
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
     * Refreshes the distance and, outside the ykj branch, the real-time price. It returns at once
     * when logged out. Text views are updated only from HTTP and track callbacks.
     */
    void getRealTimeMoney(){
        if(!UserCache.getInstance().isLogin()){
            return;
        }
        // While ss is true, neither distance nor price is refreshed.
        if (ss) {
            return;
        }
        // When ykj is true, only the distance is fetched once. No price request is ever sent from
        // this branch.
        if(ykj){
            if(fi){
                String oid1 = "";
                // Prefer the loaded order's id. Fall back to the cached current-order id when
                // orderInfo, its data or a positive id is missing.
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
                                        // fuwu_time is in seconds, and the track query and cache
                                        // use milliseconds: 1000 s becomes 1,000,000 ms. The L
                                        // suffix keeps the product in long arithmetic, so an int
                                        // result cannot overflow.
                                        startTime = result.getData().getData().getFuwu_time()*1000L;
                                        UserCache.getInstance().setOrderChufaTime(finalOid,startTime);
                                        //调用读取轨迹的方法
                                        if(!Shuju.cha1){
                                            // Guards against overlapping track queries while one
                                            // is in flight. Both callbacks reset it. If neither
                                            // fires, distance updates in this branch stop for
                                            // good.
                                            Shuju.cha1 = true;
                                            TrackTools.getGuijidian(1,startTime, System.currentTimeMillis(),-1L, 0L, new TrackTools.GuijidianCallback() {
                                                @Override
                                                public void onOk(ArrayList<Point> pointArrayList,double sum) {
                                                    Shuju.cha1 = false;
                                                    String strjuli = Lisan.getJuli(Lisan.getAllPoints(pointArrayList));
                                                    double juli = 0;
                                                    try{
                                                        juli = Double.parseDouble(strjuli);
                                                        // If parsing fails, zongkm keeps its previous value,
                                                        // which is null before the first successful parse.
                                                        // The text below then shows that older value.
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
                // Cleared as soon as the request is queued, not when it answers, so a failed
                // detail request is not retried. Later calls in this branch do nothing.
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



                                                HLog.d("XINJIA@@@", "" + UserCache.getInstance().getOrderQidian(
                                                        "" + finalOid
                                                ) + "---" + UserCache.getInstance().getOrderChufaKm("" + finalOid));

                                                // Sent only after the track distance is known, so
                                                // the first price request carries a fresh zongkm.
                                                // The waiting, driving and other mileage values come
                                                // from the per-order cache.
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
                                                                        // mMoney is written without a null check, unlike
                                                                        // mDistance above.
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
                                            }

                                            @Override
                                            public void onShibai(String cuowu) {

                                            }
                                        });
                                    }
                                }
                            }
                        });
                // Cleared as soon as the request is queued. From here on, each call takes the
                // throttled branch below, which sends the last known zongkm without re-reading the
                // track.
                fi = false;
            }else{
                long shijian = System.currentTimeMillis();
                // Throttles price requests to one per chauxnjiange (8000 ms). shishimoney starts
                // at 0, so the first pass always goes through. After a request at t, calls until t
                // + 8000 ms are skipped.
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
                    // Stamped when the request is sent, not on its result, so a failed request
                    // still starts a new 8 s wait.
                    shishimoney = shijian;
                }
            }

        }

    }

    /**
     * Toggles waiting for the current order on the server, then mirrors the result in the timers,
     * the cache and the button.
     */
    void changeWaitState(){
        String oid = "";
        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) {
            oid = "" + orderInfo.getData().getId();
        } else {
            oid = "" + UserCache.getInstance().getDangqianId();
        }
        // The cached "hc"+oid flag picks the action: false sends "1" to start waiting, true sends
        // "2" to pause. The flag is written only after the server confirms, so a failed request
        // leaves the state as it was.
        String finalSta = UserCache.getInstance().getWait("hc"+oid) ? "2" : "1";
        EasyHttp.post(CurrentOrderActivity0202.this)
                .api(new deng("" + orderInfo.getData().getId(),
                        finalSta))
                .request(new HttpCallback<HttpData<deng.Bean>>(CurrentOrderActivity0202.this) {
                    @Override
                    public void onSucceed(HttpData<deng.Bean> result) {
                        if (result.isSuccess()) {
                            // The button still shows the label of the action just performed,
                            // because it is relabelled only afterwards.
                            ToastUtils.show(mDengdai.getText().toString());

                            if(finalSta.equals("1")){

                                // While waiting, the driving, outer and inner timers are stopped
                                // and state 5 is reported. The pause branch reverses all of this
                                // and reports state 4.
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
                                // Pausing also dismisses the waiting popup if it is showing.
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
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

}
