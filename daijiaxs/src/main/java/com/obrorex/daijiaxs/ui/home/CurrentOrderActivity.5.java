package com.obrorex.daijiaxs.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.track.query.entity.Point;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.GaodeEvent;
import com.obrorex.daijiaxs.daijia.event.WeilanEvent;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.daijia.manager.NeiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.WaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.XingShiJishiqi;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.event.TencentEvent;
import com.obrorex.daijiaxs.hao.event.upGjEvent;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.http.api.orderdetail;
import com.obrorex.daijiaxs.hao.http.api.startFuwu;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.service.TrackTools;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.Lisan;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.Wailicheng;
import com.obrorex.daijiaxs.hao.utils.XingShiWailicheng;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.maning.mndialoglibrary.MProgressJsDialog;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class CurrentOrderActivity extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.mNei)
    TextView mNei;
    @BindView(R.id.mDistance)
    TextView mDistance;
    @BindView(R.id.mW)
    LinearLayout mW;
    @BindView(R.id.mWzhuangtai)
    TextView mWzhuangtai;
    getDangqian.Bean orderInfo;
    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;

    MProgressJsDialog myDiajs;
    int wainum = 0;
    int dqwainum = 0;
    boolean waifi = true;


    boolean js = false;
    Long startTime;
    int chauxnjiange = 8000;
    long shishijuli;
    String zongkm;

    Boolean canzhuandan;

    boolean ss;

    //开始服务
    void startService() {
        // The service cannot start without a terminal id. This only triggers a lookup, and the
        // driver must tap again.
        if (Shuju.terminalId == null) {
            TrackTools.getTerid();
            ToastUtils.show("正在初始化高德数据，请重试");
            return;
        }
        EasyHttp.post(this)
                .api(new startFuwu(orderInfo.getData().getId() + "", UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat(), UserCache.getInstance().getTrID() + "", UserCache.getInstance().getAddress() + "", Shuju.terminalId == null ? "" : Shuju.terminalId + "", Config.serviceId + ""))
                .request(new HttpCallback<HttpData<startFuwu.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<startFuwu.Bean> data) {
                        if (data.isSuccess()) {
                            Shuju.fuwu = true;
                            Shuju.jiedan = true;
                            XingShiJishiqi.getInstance().xs = true;
                            XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "", 0);
                            // "2" is stored only when the fence is on, the fence state is known
                            // and the driver is outside. An unknown fence state stores "1".
                            UserCache.getInstance().setOrderQidian(orderInfo.getData().getId() + "", Shuju.weilan && Shuju.inFence != null && !Shuju.inFence ? "2" : "1");
                            DriverLocationManager.getInstance().sendStateNetWork(4);
                            canzhuandan = false;
                            SoundPlayUtils.play(2);
                            EventBus.getDefault().post((new GaodeEvent(3, 0)));
                            EventBus.getDefault().post((new GaodeEvent(1, 0)));
                            if (orderInfo != null) {
                                orderInfo.getData().setState("服务中");
                                mZhuangtai.setText("服务中");
                                // With an unknown fence state, a WeilanEvent asks for it and the
                                // fence row is left unchanged.
                                if (Shuju.inFence == null) {
                                    if (Shuju.weilan) {
                                        EventBus.getDefault().post((new WeilanEvent(0)));
                                    }

                                } else {
                                    if (Shuju.weilan) {
                                        mW.setVisibility(View.VISIBLE);
                                        // Shuju.weilan is true here, so the text is only one of
                                        // the two fence states.
                                        mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                        if (Shuju.inFence) {
                                            // Starts the outside-fence bookkeeping at service
                                            // start with the current side: 1 inside, 0 outside.
                                            Wailicheng.setWaiTime(1, System.currentTimeMillis());
                                            XingShiWailicheng.setWaiTime(1, System.currentTimeMillis());
                                        } else {
                                            Wailicheng.setWaiTime(0, System.currentTimeMillis());
                                            XingShiWailicheng.setWaiTime(0, System.currentTimeMillis());
                                        }

                                    } else {
                                        mW.setVisibility(View.INVISIBLE);
                                        // Shuju.weilan is false here, so this always shows "未开启".
                                        mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                    }
                                }

                            }


                            // With court 1, getFuwuTime only loads and caches the start time. No
                            // track query runs.
                            if (startTime == null || startTime == 0 || startTime < 0) {
                                getFuwuTime(1);
                            }

                            serviceState();

                            if (Config.useTencentChuxing) {
                                UserCache.getInstance().setCurrState("4");
                                if (UserCache.getInstance().getIdisTx(orderInfo.getData().getId() + "")) {
                                    EventBus.getDefault().post((new TencentEvent("发送点", UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + "", UserCache.getInstance().getAddress(), UserCache.getInstance().getDangqianId() + "", "5", "", "", "", "", "")));

                                }

                            }
                        }


                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed start lets the order be transferred again.
                        canzhuandan = true;
                        showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Truncates to one decimal without rounding, e.g. "12.345" gives "12.3". A trailing dot
     * ("12.") makes substring throw, and a null input makes contains throw. Both are caught, so
     * the input comes back unchanged.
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
     * Floors to two decimals, e.g. 3.456 gives "3.45" and 3.004 gives "3.0". Negative values floor
     * away from zero, e.g. -1.234 gives "-1.24".
     */
    String baoliuliangwei(double d) {

        double f = Math.floor(d * 100) / 100;
        return String.valueOf(f);
    }

    /**
     * court 0 runs the throttled live distance query, court 2 runs the end-of-service query and
     * upload, and any other value only loads and caches the start time. Without a positive
     * startTime, the start time is fetched from the order detail first and the query runs in the
     * callback.
     */
    void getFuwuTime(int court) {
        if (startTime==null||startTime==0||startTime<0) {
            // Falls back to the cached current order id when orderInfo has no positive id.
            String finalOid = orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0 ? orderInfo.getData().getId() + "" : UserCache.getInstance().getDangqianId() + "";
            EasyHttp.post(this).api(new orderdetail(finalOid,UserCache.getInstance().getLat(),UserCache.getInstance().getLng()))
                    .request(new HttpCallback<HttpData<orderdetail.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<orderdetail.Bean> data) {
                            if (data.isSuccess() && data.getData() != null) {
                                orderdetail.Bean b = data.getData();
                                // The server gives seconds; 1000L makes the product a long, so a
                                // seconds value above about 2.1 million cannot overflow int.
                                startTime = data.getData().getData().getFuwu_time() * 1000L;
                                UserCache.getInstance().setOrderChufaTime(finalOid, startTime);
                                if (court == 0) {
                                    long Oid = System.currentTimeMillis();
                                    // Live distance queries are throttled to one per chauxnjiange
                                    // (8000 ms). shishijuli is reset even when the query is
                                    // skipped because one is in flight, so a skipped attempt also
                                    // restarts the window.
                                    if (Oid - shishijuli > chauxnjiange) {
                                        if (!Shuju.cha) {
                                            // Shuju.cha guards against overlapping queries. Both
                                            // onOk and onShibai must clear it, or no later query
                                            // ever starts.
                                            Shuju.cha = true;
                                            TrackTools.getGuijidian(1, startTime, System.currentTimeMillis(), -1, 0, new TrackTools.GuijidianCallback() {
                                                @Override
                                                public void onOk(ArrayList<Point> points, double allDistance) {
                                                    Shuju.cha = false;
                                                    ArrayList<Point> xGuiji = Lisan.getAllPoints(points);
                                                    String strJuli = Lisan.getJuli(xGuiji);
                                                    try {
                                                        double num = Double.parseDouble(strJuli);
                                                        // On a parse failure, zongkm keeps its previous
                                                        // value.
                                                        zongkm = baoliuliangwei(num);
                                                    } catch (Exception e) {

                                                    }
                                                    if (mDistance != null) {
                                                        mDistance.setText("" + baoliuyiwei("" + zongkm));
                                                        getWN();
                                                    }
                                                    // An allDistance of -5 means the point limit was
                                                    // exceeded. The flag is stored only when a current
                                                    // order id exists (not -1).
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
                                    // js stays true while the end query runs, and both callbacks
                                    // clear it.
                                    js = true;
                                    showDialog1();
                                    long Oid = System.currentTimeMillis();
                                    TrackTools.getGuijidianJs(1, startTime, Oid, -1, 0, new TrackTools.GuijidianCallbackJs() {
                                        @Override
                                        public void onOk(ArrayList<Point> points, double allDistance) {
                                            js = false;
                                            // Integer.parseInt on the order id may throw. That
                                            // exception, or one from the cache, is swallowed, so
                                            // the upload below still runs.
                                            if (allDistance == -5 ) {
                                                try {
                                                    UserCache.getInstance().setChaochuMax(Integer.parseInt(finalOid), true);
                                                    ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询和记录");
                                                }catch (Exception s){

                                                }

                                            }
                                            ArrayList<Point> xGuiji = Lisan.getAllPoints(points);
                                            // Records uid, start time, query end time and current
                                            // order id, joined by "@".
                                            UserCache.getInstance().setUp(UserCache.getInstance().getUid() + "@" + startTime + "@" + Oid+"@"+UserCache.getInstance().getDangqianId());
                                            String oid = orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0 ? orderInfo.getData().getId() + "" : UserCache.getInstance().getDangqianId() + "";


                                            // The event is posted only for a real order id. The
                                            // upload runs either way.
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
     * Closes the outside-fence periods with the current time before the flags clear. The three
     * timers take their xs from the flags, so all three stop together.
     */
    private void stops() {
        Wailicheng.setWaiTime(1, System.currentTimeMillis());
        XingShiWailicheng.setWaiTime(1, System.currentTimeMillis());
        Shuju.fuwu = false;
        Shuju.jiedan = false;
        ss = true;
        XingShiJishiqi.getInstance().xs = Shuju.jiedan;
        NeiJishiqi.getInstance().xs = Shuju.fuwu;
        WaiJishiqi.getInstance().xs = Shuju.fuwu;

    }

    /**
     * The first call reads the outside distance once. Later calls re-read it only while dqwainum
     * equals wainum. With a zero outside distance, the inside figure mirrors the total.
     */
    void getWN() {
        try {
            if (waifi) {
                wainum = Integer.parseInt(XingShiWailicheng.getWailicheng());
                // If parsing throws, waifi stays true and the next call retries the first read.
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

    public boolean isShowDialog1() {
        // MProgressJsDialog.isShowing is static, so this is also true while another instance is
        // shown, as long as myDiajs is set.
        boolean isShow = myDiajs != null && MProgressJsDialog.isShowing();
        return isShow;
    }


}
