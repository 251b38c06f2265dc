package com.obrorex.daijiaxs.ui.home;
import android.text.TextUtils;
import android.util.Log;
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
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.daijia.event.WaiEvent;
import com.obrorex.daijiaxs.daijia.manager.DengDaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.daijia.manager.NeiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.WaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.XingShiJishiqi;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.event.TencentEvent;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.http.api.jieshu;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.Lisan;
import com.obrorex.daijiaxs.hao.utils.SPHelper;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.Wailicheng;
import com.obrorex.daijiaxs.hao.utils.XingShiWailicheng;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.maning.mndialoglibrary.MProgressJsDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class CurrentOrderActivity extends BaseActivity implements
        INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.mDistance)
    TextView mDistance;

    MProgressJsDialog myDiajs;

    getDangqian.Bean orderInfo;

    double kms;
    boolean jieshuing = false;

    public void showDialog1() {
        // Only one progress dialog is shown at a time; it cannot be cancelled by the user, so it
        // stays up until a settlement callback hides it.
        if (myDiajs == null) {
            myDiajs = new MProgressJsDialog();
        }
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

    public void hideDialog1() {
        // Does nothing if the dialog object was never created.
        if (myDiajs != null && MProgressJsDialog.isShowing()) {
            MProgressJsDialog.dismissProgress();
        }
    }

    String zongkm;
    int dangqiannum, zongnum;

    private void uploadTrackPoints(ArrayList<Point> gatherPoints) {
        // Without collected points the order is still settled, with zero distances, which
        // finishServiceWai then replaces from the distance view and the cache.
        if (gatherPoints == null || (gatherPoints != null && gatherPoints.size() == 0)) {//行驶采集失败
            UserCache.getInstance().setUp("");
            finishServiceWai("0", "0");
            EventBus.getDefault().post(new GaodeEvent(2, 0L));
            EventBus.getDefault().post(new GaodeEvent(4, 0L));
            hideDialog1();
            return;
        }
        String s = Lisan.getJuli(gatherPoints);
        try {
            // If the distance fails to parse, zongkm keeps its previous value.
            zongkm = baoliuliangwei(Double.parseDouble(s));
        } catch (Exception e) {
        }
        // In outside-mileage mode settlement is deferred: zongnum is the number of WaiEvents to
        // wait for, and onWaiEvent finishes the order.
        if (Config.usewai) {
            zongnum = Integer.parseInt(Wailicheng.getWailicheng(gatherPoints, s));
            XingShiWailicheng.clear();
        } else {
            Log.e("NNNNNNNN", s + "\n");
            Hao.e("NNNNNNNN^", s + "\n");
            finishService(s);
        }
        EventBus.getDefault().post(new GaodeEvent(2, 0L));
        EventBus.getDefault().post(new GaodeEvent(4, 0L));
    }

    @Subscribe
    public void onWaiEvent(WaiEvent event) {
        if (!Config.usewai) {
            return;
        }
        dangqiannum++;

        // A total of "0.01" or less counts as empty and is taken from the event instead.
        if (zongkm.equals("0") || zongkm.equals("0.0") || zongkm.equals("0.00") || zongkm.equals("0.01")) {
            zongkm = event.zongkm;
        }
        // With zongnum at 0 no shares will come, so the order is settled at once with zero outside
        // distance.
        if (zongnum == 0) {//没网络采集不到数据
            finishServiceWai(event.zongkm, "0");
            return;
        }
        // A share of "-0" restarts the whole count: counters and partial sum are reset and zongnum
        // is taken again from an empty point list and the event's total.
        if (event.km.equals("-0")) {
            ToastUtils.show("当前信号质量差，数据上传中断，正在重试...请稍后");
            try {
                Hao.updateContent("out", 1, Hao.biaotiwz(UserCache.getInstance().getOid() + "-" + UserCache.getInstance().getDangqianId() + "网差重试-" + zongkm + "-" + event.zongkm), true);
            } catch (Exception e) {
            }
            dangqiannum = 0;
            zongnum = 0;
            kms = 0;
            zongnum = Integer.parseInt(Wailicheng.getWailicheng(new ArrayList<>(), event.zongkm));
            XingShiWailicheng.clear();
            return;
        }
        // Each WaiEvent carries one share of the outside distance; shares are summed until zongnum
        // of them have arrived, and only then is the order settled once with the total.
        kms += Double.parseDouble(event.km);
        if (dangqiannum == zongnum) {
            dangqiannum = 0;
            String totalKilometers = event.zongkm;
            double kilometers = kms;
            kms = 0;
            // The summed distance is cut, not rounded, to two decimals: 3.4567 becomes 3.45.
            finishServiceWai(totalKilometers, "" + Math.floor(kilometers * 100) / 100);
        }
    }

    boolean dianjijs;
    private double outKm;

    /**
     * Counts the .mp3 files in the order's audio folder, creating it when absent, and reports one
     * fewer than found: 3 files give 2, none gives 0.
     */
    public static int audioNum(String dir) {
        final String audioDir = FileManager.getAudioFolderPath() + dir + File.separator;
        File file = new File(audioDir);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        int m = 0;
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file1 = files[i];
            if (file1.getName().endsWith(".mp3")) {
                m++;
            }
        }
        if (m == 0) {
            return 0;
        } else if (m > 0) {
            return m - 1;
        } else {
            return 0;
        }
    }

    private void finishService(String km) {
        dianjijs = true;
        String kmstr = km;
        // A zero distance is replaced by whatever the distance view shows, so the request sends
        // the on-screen value.
        if (km.equals("0") || km.equals("0.0") || km.equals("0.00")) {
            if(mDistance != null) {
                kmstr = mDistance.getText().toString();
            }
        }
        new HashMap<>();
        String str = "0";
        // With no outside distance str stays "0". Otherwise the smaller of outKm and kmstr is
        // sent, except that a zero kmstr sends outKm: outKm 5.2 with kmstr 3.1 gives "3.1", outKm
        // 2.0 with kmstr 3.1 gives "2.0".
        if (outKm == 0 || outKm == 0.0) {

        } else {
            try {
                if (outKm > Double.parseDouble(kmstr)) {
                    if (Double.parseDouble(kmstr) == 0) {
                        str = outKm + "";
                    } else {
                        str = kmstr + "";
                    }
                } else {
                    str = outKm + "";
                }

            } catch (Exception e) {
                // An unparseable kmstr falls back to outKm.
                str = outKm + "";
            }
        }

        String orderid = "" + UserCache.getInstance().getDangqianId();
        // The id from the loaded order wins when positive; otherwise the cached current order id
        // is used.
        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) {
            orderid = orderInfo.getData().getId() + "";
        }
        // When the cached point limit was exceeded for this order, a marker is appended to the
        // address sent with the request.
        boolean chaochuMax = UserCache.getInstance().getChaochuMax(orderid);
        EasyHttp.post(this).api(new jieshu(orderid, kmstr, kmstr, str, UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) + "", UserCache.getInstance().getAddress() + (chaochuMax ? "-超出最大打点个数" : ""), UserCache.getInstance().getXingshiTime(orderInfo.getData().getId() + "") + "",UserCache.getInstance().getWaiTime(orderInfo.getData().getId() + "") + "", audioNum(orderid + "") + "", UserCache.getInstance().getOrderQidian(orderid + "") + "", UserCache.getInstance().getOrderChufaKm(orderid + "") + "")).request(new HttpCallback<HttpData<jieshu.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<jieshu.Bean> data) {
                hideDialog1();
                if (data.isSuccess()) {
                    if (Config.isluyin || Shuju.useluyin) {
                        EventBus.getDefault().post(new LuyinEvent(22));
                    }
                    XingShiJishiqi.getInstance().finishCurrentOrder();
                    DriverLocationManager.getInstance().nextOrder();
                    SoundPlayUtils.play(3);
                    DengDaiJishiqi.getInstance().finishCurrentOrder();
                    UserCache.getInstance().setDangqianId(-1);
                    UserCache.getInstance().setOid("");
                    if (Config.shangjiapaidanjifensjtg) {
                        WeifuDetailActivity.open("" + orderInfo.getData().getId());
                    } else {
                        WeifuDetailOldActivity.open("" + orderInfo.getData().getId());
                    }
                    EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");
                    try {
                        SPHelper.getInstance().clearString("xingshi" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("time" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("wailichengs" + orderInfo.getData().getId());
                        UserCache.getInstance().setNum(0);
                    } catch (Exception e) {
                    }
                    if (Config.useTencentChuxing) {
                        UserCache.getInstance().setCurrState("1");
                        if (UserCache.getInstance().getIdisTx(orderInfo.getData().getId() + "")) {
                            EventBus.getDefault().post(new TencentEvent("发送点", UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + "", UserCache.getInstance().getAddress(), UserCache.getInstance().getDangqianId() + "", "6", "", "", "", "", ""));
                        }
                    }
                    finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed request leaves the order open and shows the error text.
                hideDialog1();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @Subscribe
    public void cancelOrder(String cancelOrder) {
        if (cancelOrder.equals("SANOUT")) {
            finish();
        }
    }

    private void finishServiceWai(String km, String waikm) {
        dianjijs = true;
        // Guards against a second settlement request while one is in flight; the flag is cleared
        // in both callbacks so a failed request can be retried.
        if (jieshuing) {
            return;
        }
        jieshuing = true;
        if (km.equals("0") || km.equals("0.0") || km.equals("0.00")) {
            if(mDistance != null) {
                km = mDistance.getText().toString();
            }
        }
        // Outside distance may not exceed the total: waikm 4.5 with km 3.2 becomes 3.2. A total of
        // 0 leaves waikm as it is.
        if (Double.parseDouble(waikm) > Double.parseDouble(km) && Double.parseDouble(km) != 0) {
            waikm = km;
        }
        String orderid = "" + UserCache.getInstance().getDangqianId();
        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getId() > 0) {
            orderid = orderInfo.getData().getId() + "";
        }
        String str;
        // The cached outside distance for this order is used whenever waikm is empty, "0", parses
        // to zero or fails to parse.
        if (!TextUtils.isEmpty(waikm) && !waikm.equals("0")) {
            try {
                if (Double.valueOf(Double.parseDouble(waikm)) == 0) {
                    str = UserCache.getInstance().getWailicheng(orderid);
                } else {
                    str = waikm;
                }
            } catch (Exception e) {
                str = UserCache.getInstance().getWailicheng(orderid);
            }
        } else {
            str = UserCache.getInstance().getWailicheng(orderid);
        }

        boolean chaochuMax = UserCache.getInstance().getChaochuMax(orderid);
        EasyHttp.post(this).api(new jieshu(orderid, km, km, str, UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) + "", UserCache.getInstance().getAddress() + (chaochuMax ? "-超出最大打点个数" : ""), UserCache.getInstance().getXingshiTime(orderInfo.getData().getId() + "") + "",UserCache.getInstance().getWaiTime(orderInfo.getData().getId() + "") + "", audioNum(orderid + "") + "", UserCache.getInstance().getOrderQidian(orderid + "") + "", UserCache.getInstance().getOrderChufaKm(orderid + "") + "")).request(new HttpCallback<HttpData<jieshu.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<jieshu.Bean> data) {
                hideDialog1();
                jieshuing = false;
                if (data.isSuccess()) {
                    if (Shuju.useluyin || Config.isluyin) {
                        EventBus.getDefault().post(new LuyinEvent(22));
                    }
                    DriverLocationManager.getInstance().sendStateNetWork(1);
                    XingShiJishiqi.getInstance().finishCurrentOrder();
                    DriverLocationManager.getInstance().nextOrder();
                    SoundPlayUtils.play(3);
                    DengDaiJishiqi.getInstance().finishCurrentOrder();
                    // The current order id and oid are cleared here, so code after this line reads
                    // the cleared values.
                    UserCache.getInstance().setDangqianId(-1);
                    UserCache.getInstance().setOid("");
                    Wailicheng.clear();
                    if (Config.shangjiapaidanjifensjtg) {
                        WeifuDetailActivity.open("" + orderInfo.getData().getId());
                    } else {
                        WeifuDetailOldActivity.open("" + orderInfo.getData().getId());
                    }
                    EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");
                    // Exceptions while clearing timers and stored keys are swallowed so that the
                    // screen still closes after a successful settlement.
                    try {
                        NeiJishiqi.getInstance().clearTimer();
                        WaiJishiqi.getInstance().clearTimer();
                        SPHelper.getInstance().clearString("xingshi" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("nei" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("wai" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("time" + orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("wailichengs" + orderInfo.getData().getId());
                        UserCache.getInstance().setNum(0);
                    } catch (Exception e) {
                    }
                    if (Config.useTencentChuxing) {
                        UserCache.getInstance().setCurrState("1");
                        if (UserCache.getInstance().getIdisTx(orderInfo.getData().getId() + "")) {
                            EventBus.getDefault().post(new TencentEvent("发送点", UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + "", UserCache.getInstance().getAddress(), UserCache.getInstance().getDangqianId() + "", "6", "", "", "", "", ""));
                        }
                    }
                    finish();
                } else {
                    // A rejected settlement keeps the screen open and shows the server message.
                    ToastUtils.show(data.getMsg() + "");
                }
            }

            @Override
            public void onFail(Exception e) {
                jieshuing = false;
                hideDialog1();
                ToastUtils.show(e.getMessage());
            }
        });
    }
}
