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
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.GaodeEvent;
import com.obrorex.daijiaxs.daijia.event.WeilanEvent;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.daijia.manager.XingShiJishiqi;
import com.obrorex.daijiaxs.hao.BaseActivity;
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
import com.hjq.toast.ToastUtils;
import com.maning.mndialoglibrary.MProgressJsDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class CurrentOrderActivity0202 extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.mW)
    LinearLayout mW;
    @BindView(R.id.mWzhuangtai)
    TextView mWzhuangtai;
    @BindView(R.id.mDistance)
    TextView mDistance;
    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;
    @BindView(R.id.mNei)
    TextView mNei;


    getDangqian.Bean orderInfo;

    Boolean canzhuandan;
    int wainum = 0;
    int dqwainum = 0;

    boolean waifi = true;
    Long startTime;


    boolean js = false;
    int chauxnjiange = 8000;
    String zongkm;
    long shishijuli;

    /**
     * Starts service on the current order. The driver position is sent as "lng,lat", longitude
     * first.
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

                            XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "", 0);


                            // The origin is marked "2" only when the fence is enabled and the
                            // driver is known to be outside it. An unknown state (null) or a
                            // disabled fence gives "1".
                            UserCache.getInstance().setOrderQidian(orderInfo.getData().getId() + "", (Shuju.weilan && Shuju.inFence != null && !Shuju.inFence) ? "2" : "1");

                            DriverLocationManager.getInstance().sendStateNetWork(4);


                            // Blocks transfer once service has started. onFail sets it back to
                            // true.
                            canzhuandan = false;

                            SoundPlayUtils.play(2);


                            EventBus.getDefault().post(new GaodeEvent(3, 0));
                            EventBus.getDefault().post(new GaodeEvent(1, 0));

                            if (orderInfo != null) {
                                orderInfo.getData().setState("服务中");
                                mZhuangtai.setText("服务中");

                                // A null inFence means the fence state is not known yet. In that
                                // case only a WeilanEvent is posted and the fence row is left
                                // untouched.
                                if (Shuju.inFence == null) {
                                    if (Shuju.weilan) {
                                        EventBus.getDefault().post(new WeilanEvent(0));
                                    }
                                } else {
                                    if (Shuju.weilan) {

                                        mW.setVisibility(View.VISIBLE);
                                        mWzhuangtai.setText((Shuju.weilan) ? ((Shuju.inFence) ? "围栏内" : "围栏外") : "未开启");

                                        if (Shuju.inFence) {
                                            // Records the start time with 1 for inside the fence
                                            // and 0 for outside, in both mileage trackers.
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




                            // Fetches the start time only when it is not yet known. lei 1 just
                            // caches it, with no track query.
                            if (startTime == null || startTime == 0 || startTime < 0) {
                                getFuwuTime(1);
                            }


                            serviceState();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        canzhuandan = true;

                        showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Truncates to one decimal place without rounding, e.g. "12.379" becomes "12.3". Strings
     * without a dot come back unchanged. A trailing dot ("12.") runs the substring past the end,
     * and the caught exception returns the input as is.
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
     * Floors to two decimals, e.g. 3.456 → 345.6 → 345 → 3.45. Negative input floors away from
     * zero, e.g. -1.234 → -1.24.
     */
    String baoliuliangwei(double ss) {


        double l = (double) Math.floor(ss * 100) / 100;


        return String.valueOf(l);
    }


    /**
     * Fetches or reuses the service start time, then acts by lei: 0 refreshes the live distance, 1
     * only caches the start time, 2 runs the settlement track query and upload. A null, zero or
     * negative startTime counts as unknown and triggers the server lookup.
     */
    void getFuwuTime(int lei) {
        if (startTime == null || startTime == 0 || startTime < 0) {


            // Falls back to the cached current order id when orderInfo is missing or its id is not
            // positive.
            String finalOid = (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) ? (orderInfo.getData().getId() + "") : (UserCache.getInstance().getDangqianId() + "");

            EasyHttp.post(CurrentOrderActivity0202.this)
                    .api(new orderdetail(finalOid, UserCache.getInstance().getLat(), UserCache.getInstance().getLng()))
                    .request(new HttpCallback<HttpData<orderdetail.Bean>>(CurrentOrderActivity0202.this) {

                        @Override
                        public void onSucceed(HttpData<orderdetail.Bean> datas) {
                            if (datas.isSuccess() && datas.getData() != null) {
                                orderdetail.Bean user = datas.getData();


                                // fuwu_time comes in seconds and is stored in milliseconds, e.g.
                                // 1700000000 becomes 1700000000000.
                                startTime = datas.getData().getData().getFuwu_time() * 1000L;


                                UserCache.getInstance().setOrderChufaTime(finalOid, startTime);
                                if (lei == 0) {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // Throttles distance refreshes to one every chauxnjiange ms
                                    // (8000). shishijuli is moved forward even when the query is
                                    // skipped because another is running, so the next try waits a
                                    // full interval again.
                                    if (currentTimeMillis - shishijuli > chauxnjiange) {
                                        // Shuju.cha is shared and stops overlapping track queries.
                                        // Both callbacks must reset it, or distance refresh stops
                                        // for good.
                                        if (!Shuju.cha) {
                                            Shuju.cha = true;
                                            TrackTools.getGuijidian(1, startTime, System.currentTimeMillis(), -1, 0, new TrackTools.GuijidianCallback() {
                                                @Override
                                                public void onOk(ArrayList<Point> foots, double distance) {
                                                    Shuju.cha = false;
                                                    String re = Lisan.getJuli(Lisan.getAllPoints(foots));


                                                    try {
                                                        double l = Double.parseDouble(re);
                                                        // A non-numeric result leaves zongkm at its previous
                                                        // value.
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


                                        shishijuli = currentTimeMillis;
                                    }


                                }


                                if (lei == 2) {
                                    // js stays true while the settlement query runs and is cleared
                                    // in both callbacks.
                                    js = true;


                                    showDialog1();


                                    long currentTimeMillis = System.currentTimeMillis();


                                    TrackTools.getGuijidianJs(1, startTime, currentTimeMillis, -1, 0, new TrackTools.GuijidianCallbackJs() {
                                        @Override
                                        public void onOk(ArrayList<Point> foots, double distance) {

                                            js = false;


                                            ArrayList<Point> allPoint = Lisan.getAllPoints(foots);

                                            // Cached as uid@start@end@orderId, using the same end
                                            // time passed to the query.
                                            UserCache.getInstance().setUp(UserCache.getInstance().getUid() + "" + "@" + startTime + "@" + currentTimeMillis + "@" + UserCache.getInstance().getDangqianId());

                                            String finalOid = (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) ? (orderInfo.getData().getId() + "") : (UserCache.getInstance().getDangqianId() + "");


                                            // The track event is posted only for a non-empty id
                                            // other than "-1". The upload below runs either way.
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

                    });
        } else {

            // Unboxing is safe here because this branch only runs when startTime is non-null and
            // positive.
            long start = startTime;
            if (lei == 0) {

                long currentTimeMillis = System.currentTimeMillis();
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

                    shishijuli = currentTimeMillis;
                }


            }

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
     * The first call reads the out-of-fence count. Later calls re-read it only while dqwainum
     * equals wainum. When the count is 0, the in-fence distance mirrors the total shown in
     * mDistance. Parse errors are ignored and leave the previous values.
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
        } catch (Exception ex) {

        }
    }


    MProgressJsDialog myDiajs;

    /**
     * 是否正在显示dialog
     */
    public boolean isShowDialog1() {
        // A null myDiajs means this activity never opened the dialog. Otherwise the answer comes
        // from the library's static showing state.
        if (myDiajs == null) {

            return false;
        }
        return MProgressJsDialog.isShowing();
    }

    /**
     * 显示加载中
     */

    public void showDialog1() {
        if (myDiajs == null) {
            myDiajs = new MProgressJsDialog();
        }
        // The static check keeps a second call from stacking another dialog. Touch and back cancel
        // are both disabled, so only hideDialog1 closes it.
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
     * 隐藏加载中
     */
    public void hideDialog1() {
        if (myDiajs != null && MProgressJsDialog.isShowing()) {
            MProgressJsDialog.dismissProgress();

        }
    }

}
