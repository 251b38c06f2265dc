package com.obrorex.daijiaxs.ui.home;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.services.route.RouteSearch;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.FWWaiEvent;
import com.obrorex.daijiaxs.daijia.event.WeilanEvent;
import com.obrorex.daijiaxs.daijia.event.XSWaiEvent;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.event.TencentEvent;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.http.api.weilan;
import com.obrorex.daijiaxs.hao.http.api.weilans;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.AlertDlg;
import com.obrorex.daijiaxs.hao.view.DengDlg;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class CurrentOrderActivity extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    double waikms = 0;
    int wainum = 0;
    int dqwainum = 0;
    List<String> mylocs;//当前围栏点
    GeoFenceClient geoFenceClient;
    BasePopupView pop;

    getDangqian.Bean orderInfo;

    @BindView(R.id.mDistance)
    TextView mDistance;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mNei)
    TextView mNei;
    @BindView(R.id.mWai)
    TextView mWai;
    String zongkm;//总路程
    int dangqiannum;
    boolean ss;
    double wlc;//围栏外里程
    boolean neibudong;//是否时内部动
    int neinum; //内部动了多少次

    List<LatLng> latLngs;//围栏的点
    String jiancemoney;
    ScheduledExecutorService service;

    /**
     * Runs every 20 s after a 2 s delay. A price change is posted only once jiancemoney already
     * holds a value, so the first reading has to be seeded before anything is sent.
     */
    private void JiangeZhixing() {
        service.scheduleAtFixedRate(() -> {

            if (UserCache.getInstance().getIdisTx("" + UserCache.getInstance().getDangqianId())) {
                if (UserCache.getInstance().isLogin()) {
                    String newMoney = mMoney.getText().toString();
                    // Compares the shown money text with the last value sent, so an unchanged
                    // price produces no event on that tick.
                    if (!newMoney.equals(jiancemoney) && jiancemoney != null) {
                        jiancemoney = newMoney;
                        String orderId;
                        // Prefers the loaded order's id for the driving-time lookup and falls back
                        // to the cached current id when the order is missing or has no positive
                        // id.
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

    /**
     * Opens driving route planning. The Qijing coordinate becomes the start and the Zhongjing
     * coordinate becomes the destination, despite the local names.
     */
    private void kcdh() {
        try {
            Hao.updateContent("hao", 1, Hao.biaoti("开车导航"), true);
            if (orderInfo != null) {
                String end = orderInfo.getData().getQijing();
                String start = orderInfo.getData().getZhongjing();

                Poi startPoi = null;
                // Coordinates are stored as "lng,lat", so index 1 is latitude and index 0 is
                // longitude. An empty string or "0" means no point was given.
                if (!TextUtils.isEmpty(end) && !end.equals("0")) {
                    double x = Double.parseDouble(end.split(",")[1]);
                    double y = Double.parseDouble(end.split(",")[0]);
                    LatLng latLng3 = new LatLng(x, y);
                    String name2 = orderInfo.getData().getStart();
                    // Without a start name, the driver's cached address labels the start point.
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

                // With no usable start coordinate, the route starts from the driver's cached
                // position.
                if (startPoi == null) {
                    LatLng latLng4 = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                    startPoi = new Poi(UserCache.getInstance().getAddress(), latLng4, "");
                }
                // With no destination, the route page opens with no points at all.
                if (endPoi == null) {
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(),
                            new AmapNaviParams(null, null, null, AmapNaviType.DRIVER), this);
                } else {
                    AmapNaviParams drivingParams = new AmapNaviParams(null,
                            null, endPoi, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                    drivingParams.setUseInnerVoice(true);

                    AmapNaviPage.getInstance().showRouteActivity(this,
                            new AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER), this);
                }

            }
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
            System.out.println("获取位置异常");
        }
    }

    /**
     * Opens riding navigation towards the Qijing point. The destination is labelled with the
     * order's start name.
     */
    private void qxdh() {
        try {
            Hao.updateContent("hao", 1, Hao.biaoti("骑行导航"), true);
            if (orderInfo != null) {
                String start = UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat();
                String end = orderInfo.getData().getQijing();

                Poi startPoi = null;
                // The start string is always built as "lng,lat", so it always contains a comma and
                // neither of these checks can reject it.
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
     * Only shows the wait dialog when it is enabled in config and none is already on screen. The
     * popup ignores back presses and outside touches, so it stays open until the dialog itself
     * closes it.
     */
    void xianshideng() {
        if (Config.usedengdaitanchaung) {
            if (pop == null || !pop.isShow()) {
                DengDlg dlg = new DengDlg(CurrentOrderActivity.this);
                dlg.setOnCommit(rtn -> {
                    // Only result 0 asks for confirmation. Confirming ends the wait state.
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
        // Status 0 asks for the fence points to be dropped and loaded again from the server.
        if (event.status == 0) {
            if (mylocs != null) {
                mylocs.clear();
            }
            getFencePoint();
        }
    }

    //获取当前服务围栏
    private void getFencePoint() {
        // Two modes. The multi-fence API can create several fences at once, while the single-fence
        // mode keeps one fence and caches its points for offline rebuilds.
        if (!Config.usedanweilan) {
            EasyHttp.post(this)
                    .api(new weilans())
                    .request(new HttpCallback<HttpData<List<weilans.Bean>>>(this) {
                        @Override
                        public void onSucceed(HttpData<List<weilans.Bean>> result) {
                            // Any reply, successful or not, marks the fence request as answered.
                            // onFail clears this flag.
                            Shuju.firuseweilan = true;
                            if (result.isSuccess()) {
                                Shuju.weilan = true;
                                if (result.getData() != null && result.getData().size() > 0) {
                                    try {
                                        for (int i = 0; i < result.getData().size(); i++) {
                                            List<String> weilan = result.getData().get(i).getWeilan();
                                            for (int j = 0; j < weilan.size(); j++) {
                                                String locAll = weilan.get(j);
                                                // Each ring is a ";"-separated list of "lng,lat"
                                                // points.
                                                List<String> mylocks = Arrays.asList(locAll.split(";"));
                                                // The index j starts again at 0 for each bean, so
                                                // the same ids appear for every bean. An id ending
                                                // in 0 makes createFence remove the earlier multi
                                                // fences.
                                                createFence(mylocks, "双@围@栏" + j);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            } else {
                                // When the server reports fences as off, the cached points are
                                // cleared so that a later failure cannot rebuild a stale fence.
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
                                // Network errors are silent here. Other failures get the default
                                // handling.
                                if (!e.getMessage().equals(getResources().getString(R.string.http_network_error))) {
                                    super.onFail(e);
                                }
                            } catch (Exception ex) {

                            }
                            try {
                                // Fences were enabled at the last answer, so the fence is rebuilt
                                // from the points cached by the single-fence path.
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
                                    // Every bean overwrites the cache, and createFence removes all
                                    // fences in this mode, so only the last bean's fence stays.
                                    // The loop stops at the first bean with no points.
                                    for (weilan.Bean bean : result.getData()) {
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
     * Rebuilds latLngs from the given points and registers them as a fence under customid. An
     * empty point string aborts before any fence is added and leaves latLngs partly filled. A
     * malformed point is skipped.
     */
    private void createFence(List<String> mylocs, String customid) {

        latLngs.clear();
        List<DPoint> dPointList = new ArrayList<DPoint>();
        for (String s : mylocs) {
            if (mylocs == null || TextUtils.isEmpty(s)) {
                return;
            }
            String[] split = s.split(",");
            try {
                double x = Double.parseDouble(split[1]);
                double y = Double.parseDouble(split[0]);
                // DPoint and LatLng take latitude first, which is the second field of "lng,lat".
                DPoint point = new DPoint(x, y);
                dPointList.add(point);

                LatLng latLng = new LatLng(x, y);
                latLngs.add(latLng);
            } catch (Exception e) {

            }
        }
        //地理围栏客户端
        if (!Config.usedanweilan) {
            // In multi mode the first ring of a batch clears earlier multi fences. The rings that
            // follow are added alongside it.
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

    @Subscribe
    public void onXSWaiEvent(XSWaiEvent event) {
        if (!Config.usewai) {
            return;
        }
        // Adds up the outside kilometres over a batch of events and stores the total once the
        // count reaches wainum.
        dqwainum += 1;
        waikms += Double.parseDouble(event.km);
        // When no outside events are expected, the whole distance counts as inside.
        if (wainum == 0) {
            dangqiannum = 0;
            mNei.setText(mDistance.getText().toString());
            mWai.setText("0.0");
        } else {
            if (dqwainum == wainum) {
                wlc = waikms;
                // The total is rounded down to two decimals, so 3.456 is stored as 3.45.
                UserCache.getInstance().setWailicheng("" + UserCache.getInstance().getDangqianId(), Math.floor(wlc * 100) / 100 + "");
                setWN();
                dqwainum = 0;
                wainum = 0;
                waikms = 0;
            }
        }
    }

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
                // "-1" carries no distance and is not stored.
                if (!event.km.equals("-1")) {
                    UserCache.getInstance().setOrderChufaKm("" + UserCache.getInstance().getDangqianId(), (event.km) + "");
                }
            }
        }
    }

    /**
     * Shows the outside distance, then the inside distance as total minus outside. With zongkm
     * "12.5" and wlc 3.456 the inside value is 9.044, floored to 9.04. If zongkm does not parse,
     * the inside value stays 0 and "0.0" is shown.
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
            if (neibudong) { // 当是内部动时
                double neiwai = 0;
                try {
                    neiwai = Double.parseDouble(zongkm) - wlc;
                } catch (Exception e) {

                }
                // While outside the fence the inside value is refreshed at most four times, as
                // neinum goes from 0 to 4. After that it is left alone until the fence is entered
                // again, which resets the counter.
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
}
