package com.obrorex.daijiaxs.ui.home;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.ralbetro.slidetoggleview.SlideToggleView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.track.query.entity.Point;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.GaodeEvent;
import com.obrorex.daijiaxs.daijia.event.LocationEvent;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.daijia.manager.NeiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.WaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.XingShiJishiqi;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.http.api.lianxi;
import com.obrorex.daijiaxs.hao.http.api.upHuiji;
import com.obrorex.daijiaxs.hao.http.api.webguiji;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.voice.recorder.RecordHelper;
import com.obrorex.daijiaxs.ui.fujin.TongdanSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ZhuanSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ZhuiSijiActivity;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CurrentOrderActivity extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    /**
     * Route searches toward the pickup point in onLocationChange run only while this is true.
     */
    public static boolean zq = true;

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mStart)
    SlideToggleView mStart;
    @BindView(R.id.mStartFuwu)
    TextView mStartFuwu;
    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;
    /**
     * Null means the order state is not known yet; the cancel and transfer handlers then ask the
     * user to retry and call getData() instead of acting.
     */
    Boolean canzhuandan;
    boolean uTd = false;

    int type;

    getDangqian.Bean orderInfo;

    AMap aMap;

    boolean havedata;
    boolean havedataing;
    boolean ss;
    boolean dianjijs;

    /**
     * The track and block drawables follow the current label text, so call this only after mStart
     * and mStartFuwu have their final text.
     */
    void setSlide(int mtype) {
        if (mStart.getText().toString().equals("右滑 开始服务")) {
            mStart.setBackgroundResource(R.drawable.lan2);
            mStart.setBlockDrawable(ContextCompat.getDrawable(this,R.drawable.chengsehuakuai));   //滑块的图片
        } else {
            mStart.setBackgroundResource(R.drawable.cheng2);
            mStart.setBlockDrawable(ContextCompat.getDrawable(this,R.drawable.lansehuakuai));   //滑块的图片
        }
        if (mStartFuwu.getText().toString().equals("点击开始服务")) {
            mStartFuwu.setBackgroundResource(R.drawable.jianbianstart);
        } else {
            mStartFuwu.setBackgroundResource(R.drawable.jianbianend);
        }
    }

    /**
     * Switches the screen and the timers into "serving". Recording starts only when
     * MainActivity.getLuyin() is 0, so a running recording is not started twice.
     */
    void serviceState() {
        //启动录音
        if (Config.isluyin||Shuju.useluyin) {
            if (MainActivity.getLuyin() == 0) {
                EventBus.getDefault().post(new LuyinEvent(11));    // 开始录音
            }
        }

        EventBus.getDefault().post(new GaodeEvent(1, 0L));

        Shuju.fuwu = true;
        Shuju.jiedan = true;
        // Both timers are keyed by the cached current order id, not by orderInfo.
        NeiJishiqi.getInstance().startOrder(""+UserCache.getInstance().getDangqianId());   //开启计时
        WaiJishiqi.getInstance().startOrder(""+UserCache.getInstance().getDangqianId());
        NeiJishiqi.getInstance().xs = true;  //计时开始
        WaiJishiqi.getInstance().xs = true;
        canzhuandan = false;
        mStart.setText("右滑 结束服务");
        mStartFuwu.setText("点击结束服务");
        // Enabling resets the wait button to the lanzt colour. The check below must run after it
        // so a paused order gets its lang1 colour back.
        mDengdai.setEnabled(true);
        mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lanzt));
        mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lanzt));
        setSlide(type);
        // The xs flags set above are overwritten here. While the button reads "暂停等待", all three
        // timers stay stopped; otherwise all three run.
        if (mDengdai.getText().toString().equals("暂停等待")) {
            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
            XingShiJishiqi.getInstance().xs = false;
            NeiJishiqi.getInstance().xs = false;
            WaiJishiqi.getInstance().xs = false;
        } else {
            XingShiJishiqi.getInstance().xs = true;
            NeiJishiqi.getInstance().xs = true;  //计时开始
            WaiJishiqi.getInstance().xs = true;
        }
    }

    /**
     * Stays in the accepted state (jiedan true) with service off. Only in this state do cancel and
     * transfer go ahead.
     */
    void waitServiceState() {
        Shuju.fuwu = false;
        Shuju.jiedan = true;
        canzhuandan = true;
        mStart.setText("右滑 开始服务");
        mStartFuwu.setText("点击开始服务");
    }
    private void setRefresh() {
        // Pull-to-refresh and load-more are both off. The listeners below only close the indicator
        // after 1000 ms if they are ever turned on.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });

    }
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), CurrentOrderActivity.class);
    }
    Snackbar a;

    // 上传轨迹点
    private void uploadTrackPoints(ArrayList<Point> points, String orderId) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < points.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("longitude", points.get(i).getLng());
            jsonObject.put("latitude", points.get(i).getLat());
            // A missing prop key is sent as the text "null", because of the "" + concatenation.
            jsonObject.put("create_time", "" + points.get(i).getProps().get("createTimes"));
            jsonObject.put("loc_name", "" + points.get(i).getProps().get("locName"));
            jsonObject.put("loc_status", "" + points.get(i).getProps().get("locStatus"));
            jsonObject.put("wait_time", "" + points.get(i).getProps().get("waitTimes"));
            // "@@@" in driveInfo is a placeholder for the metres driven from the previous point.
            // The first point has no predecessor, so it gets 0.
            if (i == 0) {
                if (points.get(i).getProps().get("driveInfo") != null) {
                    jsonObject.put("drive_info", "" + ((String) points.get(i).getProps().get("driveInfo")).replace("@@@", "0"));
                }
            } else {
                if (points.get(i).getProps().get("driveInfo") != null) {
                    // Straight-line distance in metres between consecutive list entries, so the
                    // list must be in time order. For example, 12.7 m is floored to 12.
                    float juli = AMapUtils.calculateLineDistance(new LatLng(points.get(i - 1).getLat(), points.get(i - 1).getLng()), new LatLng(points.get(i).getLat(), points.get(i).getLng()));
                    jsonObject.put("drive_info", "" + ((String) points.get(i).getProps().get("driveInfo")).replace("@@@", "" + (int) Math.floor(juli)));
                }
            }

            jsonArray.put(jsonObject.toString().replace("\"", "\\\""));
            Log.e("@@@@@@@@jingweidu", "" + points.get(i).getProps().get("createTimes") + "\n" + points.get(i).getProps().get("locName") + "\n" + points.get(i).getProps().get("locStatus") + "\n" + points.get(i).getProps().get("waitTimes") + "\n" + points.get(i).getProps().get("driveInfo"));
        }
        String newString = jsonArray.toString().replace("\\\\\\", "\\");
        EasyHttp.post(this)
                .api(new upHuiji(orderId, newString))
                .request(new HttpCallback<HttpData<upHuiji.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<upHuiji.Bean> result) {
                        if (result.isSuccess()) {
                            // The cached upload marker is cleared only when the server reports
                            // success. On failure it is kept and the error message is shown.
                            UserCache.getInstance().setUp("");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    // 上传轨迹点（高德轨迹接口）
    private void uploadTrackPointsGaode(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> points, String orderId) throws JSONException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("order_id", orderId);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < points.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("longitude", points.get(i).getLocation().split(",")[0]);
            jsonObject.put("latitude", points.get(i).getLocation().split(",")[1]);
            jsonObject.put("create_time", "" + points.get(i).getProps().getCreateTimes());
            jsonObject.put("loc_name", "" + points.get(i).getProps().getLocName());
            jsonObject.put("loc_status", "" + points.get(i).getProps().getLocStatus());
            jsonObject.put("wait_time", "" + points.get(i).getProps().getWaitTimes());
            if (i == 0) {
                if (points.get(i).getProps().getDriveInfo() != null) {
                    jsonObject.put("drive_info", "" + points.get(i).getProps().getDriveInfo().replace("@@@", "0"));
                }
            } else {
                if (points.get(i).getProps().getDriveInfo() != null) {
                    // LatLng takes latitude first, so the split indices are swapped here: [1]
                    // comes before [0].
                    float juli = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(points.get(i - 1).getLocation().split(",")[1]), Double.parseDouble(points.get(i - 1).getLocation().split(",")[0])), new LatLng(Double.parseDouble(points.get(i).getLocation().split(",")[1]), Double.parseDouble(points.get(i).getLocation().split(",")[0])));

                    jsonObject.put("drive_info", "" + points.get(i).getProps().getDriveInfo().replace("@@@", "" + (int) Math.floor(juli)));
                }
            }
            jsonArray.put(jsonObject.toString().replace("\"", "\\\""));
        }

        String newString = jsonArray.toString().replace("\\\\\\", "\\");
        params.put("content", newString);
        EasyHttp.post(this)
                .api(new upHuiji(orderId, newString))
                .request(new HttpCallback<HttpData<upHuiji.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<upHuiji.Bean> result) {
                        if (result.isSuccess()) {
                            UserCache.getInstance().setUp("");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }
    /**
    * 显示弹出框
    */
    private void showPopupWindow() {
        PopupWindow mPopupWindow = new PopupWindow(this);
       final View view = LayoutInflater.from(this).inflate(R.layout.popup_view, null);
        mPopupWindow.setContentView(view);

        //拼单
        if (Config.useTongdan) {
            // The tt entry shows only when Config.useTongdan and uTd are both true.
            if (uTd) {
                view.findViewById(R.id.tt).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.tt).setVisibility(View.GONE);
            }
        } else {
            view.findViewById(R.id.tt).setVisibility(View.GONE);
        }

        //追单
        if(Shuju.usezhui){
            view.findViewById(R.id.tv_purchase_order).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.tv_purchase_order).setVisibility(View.GONE);
        }

        //转单
        if(Shuju.usezhaun){
            view.findViewById(R.id.tv_transfer_order).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.tv_transfer_order).setVisibility(View.GONE);
        }

        //拼单
        view.findViewById(R.id.mTongdan).setOnClickListener(view1 -> {
            Intent intent = new Intent(this, TongdanSijiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("oid", "" + orderInfo.getData().getId());
            intent.putExtras(bundle);
            startActivity(intent);
            mPopupWindow.dismiss();
        });

        view.findViewById(R.id.tv_cancel_order).setOnClickListener(view2 -> {
            if(canzhuandan==null){
                ToastUtils.show("正在获取订单数据，请重试");
                getData();
            }else{
                if(canzhuandan) {
                    Intent intent = new Intent(this, XiaoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", "" + orderInfo.getData().getId());
                    intent.putExtra("ORDER_ID", orderInfo.getData().getId());
                    intent.putExtras(bundle);
                    // Request code 2 is cancel, 1 is transfer and 3 is the extra order, for
                    // onActivityResult.
                    startActivityForResult(intent, 2);
                }else{
                    ToastUtils.show("当前状态不能销单");
                }
            }
            mPopupWindow.dismiss();
        });

        //追单
        view.findViewById(R.id.tv_purchase_order).setOnClickListener(view3 -> {
            String wz=orderInfo.getData().getQijing();
            // Qijing must be "lng,lat". A value ending in "," would split into a single element,
            // because split drops trailing empty strings, and [1] would then throw.
            if (TextUtils.isEmpty(wz)||wz.endsWith(",")) {
                ToastUtils.show("未获取到起点位置");
                return;
            }
            Intent intent = new Intent(this, ZhuiSijiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("oid", "" + orderInfo.getData().getId());
            bundle.putString("lng", "" + orderInfo.getData().getQijing().split(",")[0]);
            bundle.putString("lat", "" + orderInfo.getData().getQijing().split(",")[1]);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3);
            mPopupWindow.dismiss();
        });

        //转单
        view.findViewById(R.id.tv_transfer_order).setOnClickListener(view4 -> {
            if(canzhuandan==null){
                ToastUtils.show("正在获取订单数据，请重试");
                getData();
            }else{
                if(canzhuandan){
                    String wz=orderInfo.getData().getQijing();
                    if (TextUtils.isEmpty(wz)||wz.endsWith(",")) {
                        ToastUtils.show("未获取到起点位置");
                        // Returning here leaves the popup open. The popup is dismissed only after
                        // a known-state attempt.
                        return;
                    }
                    Intent intent = new Intent(this, ZhuanSijiActivity.class);
                    intent.putExtra("flag","transfer");
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", "" + orderInfo.getData().getId());
                    bundle.putString("lng", "" + orderInfo.getData().getQijing().split(",")[0]);
                    bundle.putString("lat", "" + orderInfo.getData().getQijing().split(",")[1]);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }else{
                    ToastUtils.show("当前状态不能转单");
                }
                mPopupWindow.dismiss();
            }
        });

        //联系客户
        view.findViewById(R.id.tv_contact).setOnClickListener(view5 -> {
            EasyHttp.post(this)
                    .api(new lianxi())
                    .request(new HttpCallback<HttpData<lianxi.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<lianxi.Bean> result) {
                            // A code of 0 means the request was refused, and the server message is
                            // shown instead of dialling Xlink.
                            if(result.getCode() ==  0) {
                                ToastUtils.show(result.getMsg());
                                return ;
                            }
                            PhoneUtils.call(result.getData().getXlink());
                        }
                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });
            mPopupWindow.dismiss();
        });
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shown 25 dp left of the right icon. The vertical offset of 25 is in pixels.
        mPopupWindow.showAsDropDown(getRightIv(), DensityUtil.dp2px(25)*-1,25);
    }

    long currentMillis12111;
    long currentMillis12;

    boolean dq;

    @Subscribe
    public void onLocationChange(LocationEvent event) {
        // With dq set and no network, the snackbar is shown and the whole update is skipped, so a
        // must already exist by then.
        if(dq) {
            if (!NetUtil.isNetworkAvailable(this)) {
                a.show();
                return;//没网络，显示提示信息，不进行操作
            }
        }
        if(a!=null) {
            a.dismiss();
        }


        if (Config.isluyin||Shuju.useluyin) {
            checkLuyin(2);
        }

        if (Config.isluyin||Shuju.useluyin) {
            if (MainActivity.recordManager != null) {
                if (MainActivity.recordManager.getState() == RecordHelper.RecordState.IDLE) {
                    // Recording is restarted only when the recorder is idle, dianjijs is false and
                    // an order id is cached (greater than 0).
                    if (dianjijs == false && UserCache.getInstance().getDangqianId() > 0) {
                        EventBus.getDefault().post(new LuyinEvent(11));    // 开始录音
                    }
                }
            }
        }


        long currentDateTime = System.currentTimeMillis();
        // getData() runs at most once per 300 ms, and only while no data is loaded and no request
        // is in flight. The timestamp moves even when logged out.
        if ((currentDateTime - currentMillis12111) > 300 && havedata == false) {//间隔大于300毫秒执行
            if (UserCache.getInstance().isLogin() && havedataing == false) {
                getData();
            }
            currentMillis12111 = currentDateTime;
        }

        // Falls back to the cached current order id when orderInfo is missing or its id is 0 or
        // less.
        String oid;
        if (orderInfo != null && orderInfo.getData() != null) {
            if (orderInfo.getData().getId() > 0) {
                oid = "" + orderInfo.getData().getId();
            } else {
                oid = "" + UserCache.getInstance().getDangqianId();
            }
        } else {
            oid = "" + UserCache.getInstance().getDangqianId();
        }

        long sl = System.currentTimeMillis();
        // Every 9.1 s or more, until service starts or arrival is recorded for this order, the
        // route from the driver to the pickup point is searched again.
        if (sl - currentMillis12 > 9100 && (Shuju.fuwu==false) && (UserCache.getInstance().isDaoda(oid)==false)&&zq) {
            if (UserCache.getInstance().isLogin()) {
                if (orderInfo != null && orderInfo.getData() != null) {
                    if(orderInfo.getData().getQijing()!=null) {
                        try {
                            double weizhi_jing=Double.parseDouble(orderInfo.getData().getQijing().split(",")[0]);
                            double weizhi_wei=Double.parseDouble(orderInfo.getData().getQijing().split(",")[1]);

                            // LatLonPoint takes latitude first, while Qijing holds longitude
                            // first.
                            final LatLonPoint son = new LatLonPoint(weizhi_wei, weizhi_jing);//终点
                            final LatLonPoint start = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());//起点
                            if (aMap == null) {
                                setUpMapIfNeeded();
                            }
                            // All overlays are removed before the new route is drawn, so old
                            // routes do not stack.
                            aMap.clear();// 清理地图上的所有覆盖物
                            searchRouteResult1(start, son);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            currentMillis12 = sl;
        }
    }
}
