package com.obrorex.daijiaxs.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.ralbetro.slidetoggleview.SlideToggleView;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.track.query.entity.Point;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.GaodeEvent;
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
import com.obrorex.daijiaxs.ui.fujin.TongdanSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ZhuanSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ZhuiSijiActivity;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for the driver's current order. It switches between the waiting and in-service states,
 * uploads track points and offers the order action menu.
 */
public final class CurrentOrderActivity0202 extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.mStart) SlideToggleView mStart;
    @BindView(R.id.mDengdai) RoundTextView mDengdai;
    @BindView(R.id.mStartFuwu) TextView mStartFuwu;
    /**
     * null means the order state is not known yet. While it is null, the cancel and transfer menu
     * items refetch the order instead of acting.
     */
    Boolean canzhuandan;
    @BindView(R.id.mRefresh) SmartRefreshLayout mRefresh;
    getDangqian.Bean orderInfo;
    boolean uTd = false; int type;

    /**
     * The colours depend on the current texts of mStart and mStartFuwu, not on the argument.
     */
    void setSlide(int i) {
        if (mStart.getText().toString().equals("右滑 开始服务")) {
            mStart.setBackgroundResource(R.drawable.lan2);
            mStart.setBlockDrawable(ContextCompat.getDrawable(this, R.drawable.chengsehuakuai));
        } else {
            mStart.setBackgroundResource(R.drawable.cheng2);
            mStart.setBlockDrawable(ContextCompat.getDrawable(this, R.drawable.lansehuakuai));
        }
        if (mStartFuwu.getText().toString().equals("点击开始服务")) {
            mStartFuwu.setBackgroundResource(R.drawable.jianbianstart);
        } else {
            mStartFuwu.setBackgroundResource(R.drawable.jianbianend);
        }
    }

    void serviceState() {
        // The recording event is posted only when recording is enabled and MainActivity.getLuyin()
        // returns 0.
        if ((Config.isluyin || Shuju.useluyin) && MainActivity.getLuyin() == 0) {
            EventBus.getDefault().post(new LuyinEvent(11));
        }
        EventBus.getDefault().post(new GaodeEvent(1, 0L));

        Shuju.fuwu = true;
        Shuju.jiedan = true;

        // Both timers are keyed by the current order id from UserCache, converted to a string.
        NeiJishiqi.getInstance().startOrder("" + UserCache.getInstance().getDangqianId());
        WaiJishiqi.getInstance().startOrder("" + UserCache.getInstance().getDangqianId());
        NeiJishiqi.getInstance().xs = true;
        WaiJishiqi.getInstance().xs = true;

        // While in service, cancelling and transferring are refused.
        canzhuandan = false;
        mStart.setText("右滑 结束服务");
        mStartFuwu.setText("点击结束服务");
        mDengdai.setEnabled(true);
        mDengdai.getDelegate().setStrokeColor(this.getResources().getColor(R.color.lanzt));
        mDengdai.getDelegate().setBackgroundColor(this.getResources().getColor(R.color.lanzt));
        // This must come after the two setText calls above, because setSlide picks its colours
        // from the current button text.
        setSlide(type);

        // The xs flags set at the top of this method are overwritten here. Their final value
        // depends only on the wait button text: all three timers get false when it reads "暂停等待",
        // and true otherwise.
        if (mDengdai.getText().toString().equals("暂停等待")) {
            mDengdai.getDelegate().setStrokeColor(this.getResources().getColor(R.color.lang1));
            mDengdai.getDelegate().setBackgroundColor(this.getResources().getColor(R.color.lang1));
            XingShiJishiqi.getInstance().xs = false;
            NeiJishiqi.getInstance().xs = false;
            WaiJishiqi.getInstance().xs = false;
        } else {
            XingShiJishiqi.getInstance().xs = true;
            NeiJishiqi.getInstance().xs = true;
            WaiJishiqi.getInstance().xs = true;
        }
    }

    /**
     * Puts the order back to waiting, which allows cancel and transfer again. Unlike serviceState,
     * it leaves the timers, the recording and the slide colours as they are.
     */
    void waitServiceState() {
        Shuju.fuwu = false;
        Shuju.jiedan = true;
        canzhuandan = true;
        mStart.setText("右滑 开始服务");
        mStartFuwu.setText("点击开始服务");
    }

    private void setRefresh() {
        // Pull-to-refresh and load-more are both turned off. The listeners only close the
        // indicator after 1000 ms.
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

    /**
     * Starts the screen with an empty bundle, so no order data is passed in through the intent.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), CurrentOrderActivity0202.class);
    }

    private void uploadTrackPoints(ArrayList<Point> lineList, final String oid) throws JSONException {

        JSONArray at = new JSONArray();
        for (int i = 0; i < lineList.size(); i++) {
            JSONObject o = new JSONObject();
            o.put("longitude", lineList.get(i).getLng());
            o.put("latitude", lineList.get(i).getLat());
            // "" + value turns a missing prop into the text "null" instead of leaving the field
            // out.
            o.put("create_time", "" + lineList.get(i).getProps().get("createTimes"));
            o.put("loc_name", "" + lineList.get(i).getProps().get("locName"));
            o.put("loc_status", "" + lineList.get(i).getProps().get("locStatus"));
            o.put("wait_time", "" + lineList.get(i).getProps().get("waitTimes"));
            if (i == 0) {
                if (lineList.get(i).getProps().get("driveInfo") != null) {
                    // The first point has nothing before it, so its placeholder is always replaced
                    // with "0".
                    o.put("drive_info", "" + lineList.get(i).getProps().get("driveInfo").replace("@@@", "0"));
                }
            } else {
                if (lineList.get(i).getProps().get("driveInfo") != null) {
                    // 用与上一个点的直线距离替换占位符
                    float d = AMapUtils.calculateLineDistance(new LatLng(lineList.get(i - 1).getLat(), lineList.get(i - 1).getLng()), new LatLng(lineList.get(i).getLat(), lineList.get(i).getLng()));
                    // "@@@" in driveInfo is replaced by the whole metres of straight-line distance
                    // from the previous point in the list, so 12.7 m becomes "12". The previous
                    // point is used even if it had no driveInfo of its own.
                    o.put("drive_info", "" + lineList.get(i).getProps().get("driveInfo").replace("@@@", "" + (int) (Math.floor(d))));
                }
            }
            // Each point is stored as its own JSON text with every quote given a backslash.
            // JSONArray.toString then escapes that text again, so the line below must strip the
            // extra backslashes. For example "a" becomes \"a\", then \\\"a\\\", then \"a\" again.
            // Change this replacement and the one after the loop together, or the content field
            // ends up with too many or too few backslashes.
            at.put(o.toString().replace("\"", "\\\""));
            Log.e("@@@@@@@@jingweidu", lineList.get(i).getProps().get("createTimes") + "\n" + lineList.get(i).getProps().get("locName") + "\n" + lineList.get(i).getProps().get("locStatus") + "\n" + lineList.get(i).getProps().get("waitTimes") + "\n" + lineList.get(i).getProps().get("driveInfo"));
        }
        // Collapses each run of three backslashes that JSONArray.toString produced back to one. It
        // relies on the quote escaping done inside the loop.
        String aa = at.toString().replace("\\\\\\", "\\");
        ((PostRequest) EasyHttp.post(this).api(new upHuiji(oid, aa))).request(new HttpCallback<HttpData<upHuiji.Bean>>(CurrentOrderActivity0202.this) {
            @Override
            public void onSucceed(HttpData<upHuiji.Bean> data) {
                if (data.isSuccess()) {
                    // The stored value is cleared only when the server reports success. A failed
                    // request keeps it and only shows the error message.
                    UserCache.getInstance().setUp("");
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    private void uploadTrackPointsGaode(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> lineList, final String oid) throws JSONException {


        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("order_id", oid);

        JSONArray at = new JSONArray();
        for (int i = 0; i < lineList.size(); i++) {
            JSONObject o = new JSONObject();
            // Index 0 of the "lng,lat" location is longitude and index 1 is latitude. A value
            // without a comma throws when index 1 is read.
            o.put("longitude", lineList.get(i).getLocation().split(",")[0]);
            o.put("latitude", lineList.get(i).getLocation().split(",")[1]);
            o.put("create_time", "" + lineList.get(i).getProps().getCreateTimes());
            o.put("loc_name", "" + lineList.get(i).getProps().getLocName());
            o.put("loc_status", "" + lineList.get(i).getProps().getLocStatus());
            o.put("wait_time", "" + lineList.get(i).getProps().getWaitTimes());

            if (i == 0) {
                if (lineList.get(i).getProps().getDriveInfo() != null) {
                    o.put("drive_info", "" + lineList.get(i).getProps().getDriveInfo().replace("@@@", "0"));
                }
            } else {
                if (lineList.get(i).getProps().getDriveInfo() != null) {
                    // 用与上一个点的直线距离替换占位符
                    float d = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(lineList.get(i - 1).getLocation().split(",")[1]), Double.parseDouble(lineList.get(i - 1).getLocation().split(",")[0])), new LatLng(Double.parseDouble(lineList.get(i).getLocation().split(",")[1]), Double.parseDouble(lineList.get(i).getLocation().split(",")[0])));
                    o.put("drive_info", "" + lineList.get(i).getProps().getDriveInfo().replace("@@@", "" + (int) (Math.floor(d))));
                }
            }
            at.put(o.toString().replace("\"", "\\\""));
        }
        String aa = at.toString().replace("\\\\\\", "\\");
        params.put("content", aa);


        ((PostRequest) EasyHttp.post(this).api(new upHuiji(oid, aa))).request(new HttpCallback<HttpData<upHuiji.Bean>>(CurrentOrderActivity0202.this) {
            @Override
            public void onSucceed(HttpData<upHuiji.Bean> data) {
                if (data.isSuccess()) {
                    UserCache.getInstance().setUp("");
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    private void showPopupWindow() {

        // 创建PopupWindow对象
        PopupWindow popupWindow = new PopupWindow(this);

        // 引用popup_view.xml布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.popup_view, null);
        popupWindow.setContentView(view);
        // The tongdan item is shown only when Config.useTongdan and uTd are both true.
        if (Config.useTongdan) {
            if (uTd) {
                view.findViewById(R.id.tt).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.tt).setVisibility(View.GONE);
            }
        } else {
            view.findViewById(R.id.tt).setVisibility(View.GONE);
        }
        if (Shuju.usezhui) {
            view.findViewById(R.id.tv_purchase_order).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_purchase_order).setVisibility(View.GONE);
        }
        if (Shuju.usezhaun) {
            view.findViewById(R.id.tv_transfer_order).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_transfer_order).setVisibility(View.GONE);
        }

        view.findViewById(R.id.mTongdan).setOnClickListener(view1 -> {
            Intent intent = new Intent(this, TongdanSijiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("oid", "" + orderInfo.getData().getId());
            intent.putExtras(bundle);
            startActivity(intent);
            // 关闭PopupWindow窗口
            popupWindow.dismiss();
        });

        view.findViewById(R.id.tv_cancel_order).setOnClickListener(view1 -> {
            // In this handler the popup is dismissed in every branch. The transfer handler below
            // keeps it open while the state is null.
            if (canzhuandan == null) {
                ToastUtils.show("正在获取订单数据，请重试");
                getData();
            } else if (canzhuandan) {
                Intent intent = new Intent(this, XiaoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("oid", "" + orderInfo.getData().getId());
                // The order id is sent twice: as the string extra "oid" and as the "ORDER_ID"
                // extra.
                intent.putExtra("ORDER_ID", orderInfo.getData().getId());
                intent.putExtras(bundle);
                // Request codes 1 (transfer), 2 (cancel) and 3 (purchase) tell the returning
                // results apart.
                startActivityForResult(intent, 2);
            } else {
                ToastUtils.show("当前状态不能销单");
            }
            // 关闭PopupWindow窗口
            popupWindow.dismiss();
        });


        view.findViewById(R.id.tv_purchase_order).setOnClickListener(view1 -> {
            Intent intent = new Intent(this, ZhuiSijiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("oid", "" + orderInfo.getData().getId());
            // getQijing is split as "lng,lat"; a value without a comma throws here.
            bundle.putString("lng", orderInfo.getData().getQijing().split(",")[0]);
            bundle.putString("lat", orderInfo.getData().getQijing().split(",")[1]);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3);
            // 关闭PopupWindow窗口
            popupWindow.dismiss();
        });

        view.findViewById(R.id.tv_transfer_order).setOnClickListener(view1 -> {
            if (canzhuandan == null) {
                ToastUtils.show("正在获取订单数据，请重试");
                getData();
            } else {
                if (canzhuandan) {
                    Intent intent = new Intent(this, ZhuanSijiActivity.class);
                    intent.putExtra("flag", "transfer");
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", "" + orderInfo.getData().getId());
                    bundle.putString("lng", orderInfo.getData().getQijing().split(",")[0]);
                    bundle.putString("lat", orderInfo.getData().getQijing().split(",")[1]);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtils.show("当前状态不能转单");
                }
                // 关闭PopupWindow窗口
                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.tv_contact).setOnClickListener(view1 -> {
            ((PostRequest) EasyHttp.post(this).api(new lianxi())).request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {

                @Override
                public void onSucceed(HttpData<getDangqian.Bean> result) {
                    // 请求成功走这里

                    // 判断接口是否请求成功
                    if (result.isSuccess()) {
                        final List<getDangqian.Bean.Contact> title = result.getData().getLinks();
                        ArrayList<String> list = new ArrayList<>();
                        // The names are added in the order of the links, so the position picked in
                        // the list indexes title directly.
                        for (int i = 0; i < title.size(); i++) {
                            list.add(title.get(i).getName());
                        }
                        new XPopup.Builder(CurrentOrderActivity0202.this).asAttachList(list.toArray(new String[]{}), null,
                                (position, text) -> {
                                    Util.Call(title.get(position), CurrentOrderActivity0202.this, 0, 0);
                                })
                                .show();
                    }
                }
            });
            // 关闭PopupWindow窗口
            popupWindow.dismiss();
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景全透明
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//设置宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置高度
        // The x offset is 25 dp to the left, converted to pixels. The y offset is a raw 25 pixels.
        popupWindow.showAsDropDown(getRightIv(), DensityUtil.dp2px(25) * (-1), 25);
    }
}
