package com.obrorex.daijiaxs.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.ralbetro.slidetoggleview.SlideToggleView;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.daijia.event.WeilanEvent;
import com.obrorex.daijiaxs.daijia.manager.DengDaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.daijia.manager.NeiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.WaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.XingShiJishiqi;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.Danzi;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for the driver's current order. It also receives navigation and route search callbacks.
 */
public final class CurrentOrderActivity extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    getDangqian.Bean orderInfo;
    String kqxc;
    String ykjmoney;
    //是否已经过一口价
    boolean ykj;
    private double outKm;
    /**
     * Always 0, 1 or 2 after a successful load: 0 for order_group 0, 1 for group 1, and 2 for any
     * other group.
     */
    int type;
    /**
     * Service start time in milliseconds, set only when the order carries a non-zero fuwu_time.
     */
    Long startTime;

    /**
     * True only for grouped orders, meaning order_group is not 0.
     */
    boolean uTd = false;
    BasePopupView pop;
    boolean ss;

    // Butter Knife
    @BindView(R.id.mShujuView)
    LinearLayout mShujuView;
    @BindView(R.id.mFuwuDibu)
    LinearLayout mFuwuDibu;
    @BindView(R.id.mW)
    LinearLayout mW;

    @BindView(R.id.mWzhuangtai)
    TextView mWzhuangtai;
    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;
    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mDangqian)
    TextView mDangqian;
    @BindView(R.id.mStartWeizhi)
    TextView mStartWeizhi;
    @BindView(R.id.mEndWeizhi)
    TextView mEndWeizhi;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.mTishiyu)
    TextView mTishiyu;
    @BindView(R.id.mJiedanView)
    LinearLayout mJiedanView;
    @BindView(R.id.mStart)
    SlideToggleView mStart;

    boolean havedata;
    boolean havedataing;

    /**
     * Loads the current order and redraws the whole screen from its state. havedataing is true
     * only while the request is in flight, and both callbacks clear it. havedata becomes true on
     * any response, even one that reports failure or carries no data, and false on a network
     * failure.
     */
    private void getDataOnResume() {
        havedataing = true;
        EasyHttp.post(this).api(new getDangqian()).request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<getDangqian.Bean> data) {
                havedata = true;
                havedataing = false;
                if (data.isSuccess()) {
                    // A null payload returns silently without finishing. orderInfo then keeps
                    // whatever it held before.
                    if (data.getData() == null) return;
                    orderInfo = data.getData();
                    // An empty inner order means the driver has no current order. The screen
                    // finishes and returns here, so none of the code below ever runs without order
                    // data.
                    if (data.getData().getData() == null) {
                        ToastUtils.show("当前没有订单");
                        if (Config.useTencentChuxing){
                            UserCache.getInstance().setCurrState("1");
                        }
                        if (Shuju.useorderresumesendstate) {
                            DriverLocationManager.getInstance().sendStateNetWork(1);
                        }
                        EventBus.getDefault().post(new LuyinEvent(22));
                        finish();
                        return;
                    }
                    EventBus.getDefault().post("candispop");
                    Shuju.firuseweilan = false;
                    EventBus.getDefault().post(new WeilanEvent(6));
                    Danzi.setShuju("");
                    // A froms value of "9" sets ykj and shows the order's money as the fixed
                    // price.
                    if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                        ykj = true;
                        ykjmoney = "" + orderInfo.getData().getMoney();
                        mMoney.setText(ykjmoney);
                    }


                    // The name is preferred whenever it differs from the mobile. A name equal to
                    // the mobile, or a missing name, is replaced by the last four digits, e.g.
                    // "12345678" gives "尾号5678用户". Mobiles of four characters or fewer are shown
                    // whole.
                    if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getMobile() != null) {
                        String mobile = orderInfo.getData().getMobile();
                        String kehu_name = orderInfo.getData().getKehu_name();
                        //昵称和手机号都存在
                        if (!TextUtils.isEmpty(kehu_name) && !TextUtils.isEmpty(mobile)) {
                            if (kehu_name.equals(mobile)) {
                                if (mobile.length() > 4) {
                                    mPhone.setText("尾号" + mobile.substring(mobile.length() - 4, mobile.length()) + "用户");
                                } else {
                                    mPhone.setText("尾号" + mobile + "用户");
                                }

                            } else {
                                mPhone.setText(kehu_name);
                            }
                        } else if (TextUtils.isEmpty(mobile)) {
                            if (!TextUtils.isEmpty(kehu_name)) {
                                mPhone.setText(kehu_name);
                            } else {
                                // Both name and mobile are empty here, so a blank placeholder is
                                // shown.
                                mPhone.setText("尾号" + "  用户");
                            }
                        } else {
                            if (!TextUtils.isEmpty(kehu_name)) {
                                mPhone.setText(kehu_name);
                            } else if (mobile.length() > 4) {
                                mPhone.setText("尾号" + mobile.substring(mobile.length() - 4, mobile.length()) + "用户");
                            } else {
                                mPhone.setText("尾号" + mobile + "用户");
                            }
                        }
                    } else {
                        // The mobile is null here. If the name is empty too, mPhone keeps its
                        // previous text.
                        String kehu_name = orderInfo.getData().getKehu_name();
                        if (!TextUtils.isEmpty(kehu_name)) {
                            mPhone.setText(kehu_name);
                        }

                    }

                    // An empty is_first, "0" or "1" all mean a new customer, and any other value
                    // means an old one. A null is_first leaves mType unchanged.
                    if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getIs_first() != null) {
                        String is_first = orderInfo.getData().getIs_first();
                        if (TextUtils.isEmpty(is_first)) {
                            mType.setText("新客户");
                            mType.setBackgroundResource(R.drawable.xinkehu);
                        } else if (is_first.equals("0") || is_first.equals("1")) {
                            mType.setText("新客户");
                            mType.setBackgroundResource(R.drawable.xinkehu);
                        } else {
                            mType.setText("老客户");
                            mType.setBackgroundResource(R.drawable.laokehu);
                        }
                    }

                    // The ids are cached before the timers further down run, because NeiJishiqi
                    // and WaiJishiqi read the order id back from UserCache rather than from
                    // orderInfo.
                    UserCache.getInstance().setDangqianId(orderInfo.getData().getId());
                    UserCache.getInstance().setOid(orderInfo.getData().getOrder_id());


                    if (orderInfo.getData().getOrder_group() == 0) {
                        mDangqian.setText("当前订单");
                        mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity.this, R.drawable.chengsehuakuai));
                        mStart.setBackgroundResource(R.drawable.lan2);
                        type = 0;
                        // In this branch type is set before setSlide. In the grouped branch
                        // setSlide gets the same normalized value before type is assigned.
                        setSlide(type);
                        uTd = false;
                    } else {
                        mDangqian.setText(orderInfo.getData().getOrder_group() == 1 ? "组长" : "组员");
                        mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity.this, orderInfo.getData().getOrder_group() == 1 ? R.drawable.jusehuakuai : R.drawable.zisehuakuai));
                        mStart.setBackgroundResource(R.drawable.lan2);
                        setSlide(orderInfo.getData().getOrder_group() == 1 ? 1 : 2);
                        type = orderInfo.getData().getOrder_group();
                        if (type != 1) type = 2;
                        uTd = true;
                    }

                    mStartWeizhi.setText(StringUtils.nonNullStr(orderInfo.getData().getStart(), "待定"));
                    // nonNullStr substitutes "待定", so a missing end and a literal "待定" both hide
                    // the end address.
                    String s = StringUtils.nonNullStr(orderInfo.getData().getEnd(), "待定");
                    if (s != null && !s.equals("待定")) {
                        mEndWeizhi.setText(s);
                        mEndWeizhi.setVisibility(View.VISIBLE);
                    } else {
                        mEndWeizhi.setVisibility(View.GONE);
                    }


                    if (orderInfo.getData().getFuwu_time() != 0) {
                        // fuwu_time is in seconds. The long literal makes the multiply long, so an
                        // int seconds value cannot overflow, e.g. 1700000000 becomes
                        // 1700000000000.
                        startTime = orderInfo.getData().getFuwu_time() * 1000L;
                        UserCache.getInstance().setOrderChufaTime("" + orderInfo.getData().getId(), startTime);
                    }
                    if (orderInfo.getData().getState().equals("已接单")) {
                        if (Shuju.useorderresumesendstate) {
                            DriverLocationManager.getInstance().sendStateNetWork(3);
                        }
                        //已接单
                        mTishiyu.setText("到达客人指定代驾位置后请操作下方到达指定代驾位置，骑行过程中注意安全。");
                        mJiedanView.setVisibility(View.VISIBLE);
                        mShujuView.setVisibility(View.GONE);
                        mFuwuDibu.setVisibility(View.GONE);
                        if (Config.useTencentChuxing){
                            UserCache.getInstance().setCurrState("3");
                        }
                        // Once arrival is recorded for this order, a reload shows the service
                        // panel instead of the "arrived" slider.
                        if (UserCache.getInstance().isDaoda("" + orderInfo.getData().getId())) {
                            mTishiyu.setText("" + kqxc);
                            if (Config.useTencentChuxing){
                                UserCache.getInstance().setCurrState("3.5");
                            }
                            mJiedanView.setVisibility(View.GONE);
                            mShujuView.setVisibility(View.VISIBLE);
                            mFuwuDibu.setVisibility(View.VISIBLE);
                        }
                        mZhuangtai.setText("已接单");
                        // Shuju.inFence is a Boolean. It is checked for null first because the
                        // ternary below unboxes it and would throw on null.
                        if (Shuju.inFence == null) {
                            if (Shuju.weilan) {
                                EventBus.getDefault().post(new WeilanEvent(0));
                            }
                        } else {
                            if (Shuju.weilan) {
                                mW.setVisibility(View.VISIBLE);
                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                            } else {
                                // Here weilan is false, so the text is always "未开启". INVISIBLE
                                // keeps the row's space in the layout, unlike GONE.
                                mW.setVisibility(View.INVISIBLE);
                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                            }
                        }
                        waitServiceState();
                        // The wait flag is saved under "hc" + id, so a waiting state survives
                        // leaving and reopening the screen.
                        if (UserCache.getInstance().getWait("hc" + orderInfo.getData().getId())) {
                            DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                            mDengdai.setText("暂停等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                            DengDaiJishiqi.getInstance().startWait();
                            if (Config.useTencentChuxing){
                                UserCache.getInstance().setCurrState("5");
                            }
                        } else {
                            DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                            mDengdai.setText("开始等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                            DengDaiJishiqi.getInstance().pauseWait();
                        }
                        // A null froms makes the switch throw NullPointerException. The empty
                        // catch swallows it, which also skips the panel switches below.
                        try {
                            String s1 = null;
                            switch (orderInfo.getData().getFroms()) {
                                case "1":
                                    s1 = "公众号";
                                    break;
                                case "2":
                                    s1 = "小程序";
                                    break;
                                case "3":
                                    s1 = "电话";
                                    break;
                                case "4":
                                    s1 = "报单";
                                    break;
                                case "5":
                                    s1 = "代叫";
                                    break;
                                case "6":
                                    s1 = "追单";
                                    break;
                                case "7":
                                    s1 = "转单";
                                    break;
                                default:
                                    s1 = "其他";
                                    break;
                            }
                            // Codes with no label, including "9", are shown as the raw code, e.g.
                            // "8" stays "8".
                            if (!TextUtils.isEmpty(s1)) {
                                if (s1.equals("其他")) s1 = "" + orderInfo.getData().getFroms();
                            }


                            // Reported orders and froms "9" orders skip the "arrived" step and go
                            // straight to the service panel, even if the driver never marked
                            // arrival.
                            if (s1 != null && (s1.equals("报单") || s1.equals("司机报单"))) {
                                mJiedanView.setVisibility(View.GONE);
                                mShujuView.setVisibility(View.VISIBLE);
                                mFuwuDibu.setVisibility(View.VISIBLE);
                                mTishiyu.setText("" + kqxc);
                            }
                            if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                                mJiedanView.setVisibility(View.GONE);
                                mShujuView.setVisibility(View.VISIBLE);
                                mFuwuDibu.setVisibility(View.VISIBLE);
                                mTishiyu.setText("" + kqxc);
                            }

                        } catch (Exception e) {

                        }
                    } else if (orderInfo.getData().getState().equals("服务中") ||
                            orderInfo.getData().getState().equals("开始等待")) {
                        if (Shuju.useorderresumesendstate) {
                            if (orderInfo.getData().getState().equals("服务中")) {
                                DriverLocationManager.getInstance().sendStateNetWork(4);
                            } else {
                                DriverLocationManager.getInstance().sendStateNetWork(5);
                            }
                        }
                        //服务中
                        mTishiyu.setText("" + kqxc);
                        mJiedanView.setVisibility(View.GONE);
                        mShujuView.setVisibility(View.VISIBLE);
                        mFuwuDibu.setVisibility(View.VISIBLE);
                        mZhuangtai.setText("服务中");
                        if (Shuju.inFence == null) {
                            if (Shuju.weilan) {
                                EventBus.getDefault().post(new WeilanEvent(0));
                            }
                        } else {
                            if (Shuju.weilan) {
                                mW.setVisibility(View.VISIBLE);
                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                            } else {
                                mW.setVisibility(View.INVISIBLE);
                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                            }
                        }
                        serviceState();
                        if (Config.useTencentChuxing){
                            UserCache.getInstance().setCurrState("4");
                        }
                    }
                    // The timers are started for every order state, not only the two handled
                    // above.
                    XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "",UserCache.getInstance().getXingshiTime(""+ orderInfo.getData().getId()));
                    NeiJishiqi.getInstance().startOrder(""+UserCache.getInstance().getDangqianId());
                    WaiJishiqi.getInstance().startOrder(""+UserCache.getInstance().getDangqianId());
                    DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                    // The same "hc" + id wait flag that decided the button above is applied again
                    // here, for every state. xs is always set to the opposite of the wait flag.
                    try {
                        DengDaiJishiqi.getInstance().na = orderInfo.getData().getId();
                        DengDaiJishiqi.getInstance().getOrderInfo().isWaitting = UserCache.getInstance().getWait("hc" + orderInfo.getData().getId());
                        if (DengDaiJishiqi.getInstance().getOrderInfo().isWaitting) {
                            mDengdai.setText("暂停等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                            XingShiJishiqi.getInstance().xs = false;
                            DengDaiJishiqi.getInstance().startWait();
                        } else {
                            DengDaiJishiqi.getInstance().pauseWait();
                            mDengdai.setText("开始等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                            XingShiJishiqi.getInstance().xs = true;
                        }
                    } catch (Exception e) {

                    }
                    if (orderInfo != null && orderInfo.getData() != null) {
                        // Outside mileage is keyed by order_id, while the wait flag and wait time
                        // are keyed by id.
                        Shuju.outKm = Double.parseDouble(UserCache.getInstance().getWailicheng("" + orderInfo.getData().getOrder_id()));
                        // A stored wait time of -1 is replaced by 0.
                        if (UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) == -1) {
                            UserCache.getInstance().setDengTime("time" + orderInfo.getData().getId(), 0);
                        }
                    }
                    // The wait popup follows the saved wait flag: it is shown while waiting and
                    // dismissed otherwise.
                    if (UserCache.getInstance().getWait("hc" + orderInfo.getData().getId())) {
                        xianshideng();
                    } else {
                        if (pop != null)
                            if (pop.isShow()) {
                                pop.dismiss();
                            }
                    }
                    // qijing is "longitude,latitude", so the parts are swapped for
                    // LatLonPoint(lat, lon). For example "116.40,39.90" becomes LatLonPoint(39.90,
                    // 116.40). A trailing comma is treated as a missing point, and a string with
                    // only one part throws inside the try.
                    if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getQijing() != null) {
                        try {
                            String qijing = orderInfo.getData().getQijing();
                            if (!TextUtils.isEmpty(qijing) && !qijing.endsWith(",")) {
                                String[] split = qijing.split(",");
                                LatLonPoint start = new LatLonPoint(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                                LatLonPoint end = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                                // The driver's cached position goes in as the first argument and
                                // the order point as the second.
                                searchRouteResult1(end, start);
                            } else {
                                if (!Shuju.fuwu) {
                                    ToastUtils.show("未获取到起点位置");
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // On a server-side failure only the message is shown. The screen keeps its
                    // previous content.
                    ToastUtils.show(data.getMsg());
                }


            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Clearing both flags lets the next resume request again.
                havedata = false;
                havedataing = false;
            }
        });
        // This runs as soon as the request is queued, not after the response arrives.
        if (!Shuju.fuwu){
            EventBus.getDefault().post(new WeilanEvent(0));
        }

    }


}
