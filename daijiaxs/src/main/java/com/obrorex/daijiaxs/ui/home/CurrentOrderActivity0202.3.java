package com.obrorex.daijiaxs.ui.home;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.FWWaiEvent;
import com.obrorex.daijiaxs.daijia.event.WeilanEvent;
import com.obrorex.daijiaxs.daijia.event.XSWaiEvent;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.http.api.weilan;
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
import java.util.List;

import okhttp3.Call;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for the current order. It opens AMap ride or drive navigation, keeps a geofence built
 * from server coordinates, and splits the driven distance into outside-fence (mWai) and
 * inside-fence (mNei) figures.
 */
public final class CurrentOrderActivity0202 extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {
    /**
     * Static, so it is shared by every instance. Tost uses it together with mes to avoid stacking
     * the same dialog twice.
     */
    static AlertDialog mFilterDialog;
    static String mes = "";
    /**
     * When false, Tost only dismisses the previous dialog and shows nothing.
     */
    public static boolean zq = true;
    getDangqian.Bean orderInfo;
    String zongkm;
    BasePopupView pop;
    @BindView(R.id.mDistance)
    TextView mDistance;
    @BindView(R.id.mWai)
    TextView mWai;
    @BindView(R.id.mNei)
    TextView mNei;
    /**
     * wainum and dqwainum work as a pair: outside-distance events are counted in dqwainum, and the
     * batch is complete once it equals wainum.
     */
    int wainum = 0;//代驾订单按存点触发的数量
    double waikms = 0;
    int dqwainum = 0;//已经触发
    List<LatLng> latLngs;
    List<String> mylocs;
    GeoFenceClient geoFenceClient;

    int dangqiannum;
    boolean neibudong;
    int neinum;
    double wlc;
    boolean ss;

    /**
     * Ride navigation to the order's start point. Only the end point goes to the navi page, so the
     * start is left to the SDK.
     */
    private void qxdh() {
        try {
            Hao.updateContent("hao", 1, Hao.biaoti("骑行导航"), true);
            if (orderInfo != null) {
                String cjing = UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat();
                String qijing = orderInfo.getData().getQijing();
                Poi beginPoint = null;
                Poi endPoint = null;
                if (!TextUtils.isEmpty(cjing) && !cjing.equals("0")) {
                    String[] bbl = cjing.split(",");
                    double startLatitude = Double.parseDouble(bbl[1]);
                    double startLongitude = Double.parseDouble(bbl[0]);
                    LatLng st0 = new LatLng(startLatitude, startLongitude);
                    beginPoint = new Poi(UserCache.getInstance().getAddress(), st0, "");
                }
                // Order coordinates are "lng,lat", so index 1 is latitude and index 0 longitude.
                // An empty value or "0" leaves endPoint null. A parse error reaches the outer
                // catch and its message is toasted.
                if (!TextUtils.isEmpty(qijing) && !qijing.equals("0")) {
                    String[] bbl = qijing.split(",");
                    double startLatitude = Double.parseDouble(bbl[1]);
                    double startLongitude = Double.parseDouble(bbl[0]);
                    LatLng st0 = new LatLng(startLatitude, startLongitude);
                    endPoint = new Poi(orderInfo.getData().getStart(), st0, "");
                }
                if (beginPoint == null) {
                    beginPoint = new Poi(UserCache.getInstance().getAddress(), new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()), "");
                }
                AmapNaviParams amapNaviParams = new AmapNaviParams(null, null, endPoint, AmapNaviType.RIDE, AmapPageType.NAVI);
                amapNaviParams.setUseInnerVoice(true);
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, this);
            }
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
            System.out.println("获取位置异常");
        }
    }
    /**
     * Drive navigation to the order's end point (zhongjing). The start name falls back to the
     * cached address when the order start is null or "0".
     */
    private void kcdh() {
        try {
            Hao.updateContent("hao", 1, Hao.biaoti("开车导航"), true);
            if (orderInfo != null) {
                String qijing = orderInfo.getData().getQijing();
                String dao = orderInfo.getData().getZhongjing();//end
                Poi beginPoint = null;
                Poi endPoint = null;
                if (!TextUtils.isEmpty(qijing) && !qijing.equals("0")) {
                    String[] bbl = qijing.split(",");
                    double startLatitude = Double.parseDouble(bbl[1]);
                    double startLongitude = Double.parseDouble(bbl[0]);
                    LatLng st0 = new LatLng(startLatitude, startLongitude);
                    if (StringUtils.nonNullStr(orderInfo.getData().getStart(),"0").equals("0")){
                        beginPoint = new Poi( UserCache.getInstance().getAddress(), st0, "");
                    }else{
                        beginPoint = new Poi( orderInfo.getData().getStart(), st0, "");
                    }
                }
                if (!TextUtils.isEmpty(dao) && !dao.equals("0")) {
                    String[] bbl = dao.split(",");
                    double startLatitude = Double.parseDouble(bbl[1]);
                    double startLongitude = Double.parseDouble(bbl[0]);
                    LatLng st0 = new LatLng(startLatitude, startLongitude);
                    endPoint = new Poi(orderInfo.getData().getEnd(), st0, "");
                }
                if (beginPoint == null) {
                    beginPoint = new Poi(UserCache.getInstance().getAddress(), new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()), "");
                }
                if (endPoint == null) {//起点终点都传入 null，显示路线规划页面
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), new AmapNaviParams(null, null, null, AmapNaviType.DRIVER), this);
                } else {//只传入终点，显示路线规划页面
                    AmapNaviParams aaa = new AmapNaviParams(null, null, endPoint, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                    aaa.setUseInnerVoice(true);
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), aaa, this);
                }

            }

        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
            System.out.println("获取位置异常");
        }

    }

    /**
     * Does nothing unless Config.usedengdaitanchaung is set. The popup cannot be closed by back or
     * an outside touch, so the wait can only end through the confirm dialog.
     */
    void xianshideng(){
        if (Config.usedengdaitanchaung){
            // Returns if a waiting popup is already showing, so popups never stack.
            if (pop!=null &&pop.isShow()){
                return;
            }
            DengDlg dengDlg = new DengDlg(this);
            dengDlg.setOnCommit(new DengDlg.OnCommit() {
                @Override
                public void onCommit(int wei) {
                    // Only choice 0 ends the wait, and only after the driver confirms.
                    if (wei==0){
                        AlertDlg alertDlg =new AlertDlg("是否结束等待?",CurrentOrderActivity0202.this);
                        alertDlg.setOnYes(new AlertDlg.OnClickListener() {
                            @Override
                            public void click(DialogInterface dialog) {
                                changeWaitState();
                                Hao.updateContent("hao", 1, Hao.biaoti("结束等待"), true);
                                dialog.dismiss();
                            }
                        });
                        alertDlg.show();
                    }

                }
            });
            pop = new XPopup.Builder(this).isCenterHorizontal(true).
                    autoDismiss(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(dengDlg);
            if (!pop.isShow()) pop.show();
        }

    }

    /**
     * Status 0 means the fence should be reloaded. The old coordinates are cleared first.
     */
    @Subscribe
    public void WeilanEvent(WeilanEvent event) {
        if (event.status==0){
            if (mylocs!=null){
                mylocs.clear();
            }
            getFencePoint();
        }
    }

    private void getFencePoint() {
        EasyHttp.post(this).api(new weilan())
                .request(new HttpCallback<HttpData<List<weilan.Bean>>>(this) {

                    @Override
                    public void onStart(Call call) {
                    }


                    @Override
                    public void onSucceed(HttpData<List<weilan.Bean>> data) {
                        // Set on any server reply. onFail resets it.
                        Shuju.firuseweilan=true;
                        if (data.isSuccess()) {
                            Shuju.weilan = true;

                            if (data.getData() == null || data.getData().isEmpty()) {
                                return;
                            }
                            // createFence removes all fences before adding one. With several
                            // entries only the last fence stays active, and the cache holds only
                            // the last coordinates and name. An entry with no coordinates stops
                            // the loop there.
                            for (weilan.Bean customer : data.getData()) {
                                mylocs = customer.getWeilan().getZuobiao();
                                if (mylocs == null || mylocs.size() == 0) {
                                    return;
                                } else {
                                    // Coordinates and name are cached so onFail can rebuild the
                                    // fence without a server reply.
                                    Gson gson = new Gson();
                                    String jsonstr = gson.toJson(mylocs);
                                    UserCache.getInstance().setZuobiao(jsonstr);
                                    String name = customer.getWeilan().getName();
                                    UserCache.getInstance().setZuobiaoName(name);
                                    createFence(mylocs, name);
                                }
                            }
                        }else{
                            // When the fence is switched off, the cache is cleared so a later
                            // failure cannot rebuild a stale fence.
                            if (data.getMsg().equals("围栏未开启")||data.getCode()==201){
                                Shuju.weilan = false;
                                //后台通知无围栏时，应删除缓存的坐标
                                UserCache.getInstance().setZuobiao("");
                                UserCache.getInstance().setZuobiaoName("");
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        Shuju.firuseweilan=false;
                        try {
                            // Skips the default failure handling for the network-error message.
                            // Any exception here, including a null message, is swallowed.
                            if (!e.getMessage().equals(((getResources().getString(R.string.http_network_error))))){
                                super.onFail(e);
                            }
                        } catch (Exception ee) {

                        }
                        try {
                            // Rebuilds from cache only while the fence was last known to be on.
                            if (Shuju.weilan) {
                                String jsonstr = UserCache.getInstance().getZuobiao();
                                if (!TextUtils.isEmpty(jsonstr)) {
                                    Gson gson = new Gson();
                                    mylocs = gson.fromJson(jsonstr, new TypeToken<List<String>>() {
                                    }.getType());
                                    createFence(mylocs, UserCache.getInstance().getZuobiaoName() + "");
                                }
                            }
                        } catch (Exception ee) {
                        }


                    }
                });

    }

    /**
     * 根据坐标创建围栏
     */
    private void createFence(List<String> mylocs, String name) {
        // latLngs must already be non-null. It is refilled in step with the DPoint list.
        latLngs.clear();
        List<DPoint> list = new ArrayList<>();//所有的坐标
        for (String str : mylocs) {
            // An empty entry aborts before the old fence is removed, so the previous fence stays
            // in place.
            if (mylocs == null || TextUtils.isEmpty(str)) {
                return;
            }
            String[] bbl = str.split(",");
            try {
                double p1Latitude = Double.parseDouble(bbl[1]);
                double p1Longitude = Double.parseDouble(bbl[0]);
                DPoint centDPoint = new DPoint(p1Latitude, p1Longitude);
                list.add(centDPoint);
                latLngs.add(new LatLng(p1Latitude, p1Longitude));
            } catch (Exception e) {
            }
        }
        geoFenceClient.removeGeoFence();
        geoFenceClient.addGeoFence(list, name);//创建围栏
    }


    //车辆行驶
    @Subscribe
    public void onXSWaiEvent(XSWaiEvent event) {
        // Sums event.km over a batch of wainum events. A non-numeric km throws out of this
        // subscriber.
        if (Config.usewai) {
            dqwainum++;//+1 之后 相同表示全部到达
            double aaa = waikms + Double.parseDouble(event.km);
            waikms = aaa;
            // With no outside events expected, the whole distance counts as inside.
            if (wainum == 0) {
                dangqiannum = 0;
                mNei.setText(mDistance.getText().toString());
                mWai.setText("0.0");
            } else {

                if (dqwainum == wainum) {
                    wlc = aaa;
                    // Stored per current order id, floored to two decimals, e.g. 3.456 becomes
                    // 3.45.
                    UserCache.getInstance().setWailicheng(UserCache.getInstance().getDangqianId() + "", Math.floor(wlc * 100) / 100 + "");//直接在此存入缓存
                    setWN();//更改内外
                    // Counters reset so the next batch starts from zero.
                    dqwainum=0;//一次存点请求完毕
                    wainum=0;
                    waikms=0;
                }
            }

        }
    }
    @Subscribe
    public void onFWWaiEvent(FWWaiEvent event) {
        if (Config.usewai&&Shuju.usemayijifei){
            if (event!=null){
                // "-1" or empty means no trigger distance, so nothing is stored.
                if (!TextUtils.isEmpty(event.km)&&!event.km.equals("-1")){
                    UserCache.getInstance().setOrderChufaKm(UserCache.getInstance().getDangqianId() + "",event.km + "");
                }
            }
        }
    }

    /**
     * Inside distance = zongkm − wlc, floored to two decimals and shown as 0.0 when not positive.
     * If zongkm does not parse, aa stays 0.0, so "0.0" is shown. Example: zongkm "10" and wlc 2.5
     * give 7.5.
     */
    void setWN() {
        try {
            if (mWai==null)return;
            mWai.setText(""+baoliuyiwei(wlc+""));
            if (mNei==null)return;
            // In this mode, while outside the fence, mNei updates only while neinum is 0 to 3 (at
            // most four calls) and then holds until the car is inside again. Inside, neinum resets
            // and mNei updates every call. If inFence is null, nothing changes.
            if (neibudong){
                if (Shuju.inFence != null && !Shuju.inFence&&neinum<=3){
                    neinum++;
                    double aa = 0.0;
                    try {
                        aa = Double.parseDouble(zongkm) - wlc;
                    } catch (Exception e) {

                    }
                    if (aa > 0) {
                        mNei.setText(baoliuyiwei(Math.floor(aa * 100) / 100 + ""));
                    } else {
                        mNei.setText("0.0");
                    }
                }else if(Shuju.inFence != null && Shuju.inFence&&neinum>3){
                    neinum=0;
                    double aa = 0.0;
                    try {
                        aa = Double.parseDouble(zongkm) - wlc;
                    } catch (Exception e) {

                    }
                    if (aa > 0) {
                        mNei.setText(baoliuyiwei(Math.floor(aa * 100) / 100 + ""));
                    } else {
                        mNei.setText("0.0");
                    }
                }else if (Shuju.inFence != null && Shuju.inFence) {
                    neinum=0;
                    double aa = 0.0;
                    try {
                        aa = Double.parseDouble(zongkm) - wlc;
                    } catch (Exception e) {

                    }
                    if (aa > 0) {
                        mNei.setText(baoliuyiwei(Math.floor(aa * 100) / 100 + ""));
                    } else {
                        mNei.setText("0.0");
                    }
                }
            }else{
                double aa = 0.0;
                try {
                    aa = Double.parseDouble(zongkm) - wlc;
                } catch (Exception e) {

                }
                if (aa > 0) {
                    mNei.setText(baoliuyiwei(Math.floor(aa * 100) / 100 + ""));
                } else {
                    mNei.setText("0.0");
                }
            }

        } catch (Exception e) {

        }

    }

    View initDialogView(String biaoti, String mestr, final int type) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        View view = LayoutInflater.from(this).inflate(R.layout.tos, null);
        final TextView mTitle = (TextView) view.findViewById(R.id.mTitle);
        final TextView mMes = (TextView) view.findViewById(R.id.mMes);
        final TextView mOk = (TextView) view.findViewById(R.id.mOk);
        mTitle.setText(biaoti);
        mMes.setText(mestr);
        // Saved for the duplicate check in Tost.
        mes = mestr;
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterDialog.dismiss();
                // 111 opens the location settings. -1 clears the mock-location flag.
                if (type == 111) {//权限
                    MainActivity.gotoLocServiceSettings(CoreApp.getCoreApp());
                }
                if (type == -1) {//模拟定位
                    UserCache.getInstance().setFMoni(false);
                }
            }
        });

        layout.addView(view);
        return layout;
    }


    /**
     * type === -1 判断是否模拟定位
     */
    public void Tost(String biaoti, String mestr, final int type) {
        try {
            // Skips only when the same message is already showing. A different message replaces
            // the open dialog.
            if (mFilterDialog != null && mFilterDialog.isShowing() && mes.equals(mestr)) {
                return;
            }
            // Cleared here because initDialogView sets it again for the new dialog.
            mes = "";
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Translucent_NoTitle);
            builder.setView(initDialogView(biaoti, mestr, type));
            builder.setCancelable(false);
            // The old dialog is dismissed even when zq keeps the new one from showing.
            if (mFilterDialog != null) {
                mFilterDialog.dismiss();
            }
            if (zq) {
                mFilterDialog = builder.show();
            }
        } catch (Exception e) {

        }

    }
}
