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

// Current order screen: loads the driver's active order, fills in the order details and sets up the timers and route.
public final class CurrentOrderActivity0202 extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.mStartWeizhi)
    TextView mStartWeizhi;
    @BindView(R.id.mEndWeizhi)
    TextView mEndWeizhi;
    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;
    @BindView(R.id.mStart)
    SlideToggleView mStart;
    @BindView(R.id.mDangqian)
    TextView mDangqian;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mTishiyu)
    TextView mTishiyu;
    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;
    @BindView(R.id.mWzhuangtai)
    TextView mWzhuangtai;
    @BindView(R.id.mW)
    LinearLayout mW;
    @BindView(R.id.mJiedanView)
    LinearLayout mJiedanView;
    @BindView(R.id.mShujuView)
    LinearLayout mShujuView;
    @BindView(R.id.mFuwuDibu)
    LinearLayout mFuwuDibu;

    getDangqian.Bean orderInfo;
    BasePopupView pop;
    Long startTime;
    /**
     * True for group orders (order_group not 0) and false for single orders.
     */
    boolean uTd = false;
    boolean havedata;
    boolean havedataing;
    String kqxc;
    boolean ss;
    boolean ykj;
    String ykjmoney;
    /**
     * 0 for a single order, 1 for 组长 and 2 for 组员.
     */
    int type;
    private double outKm;

    /**
     * Loads the active order and rebuilds the screen from it. havedataing is true only while the
     * request is in flight and is cleared on both success and failure.
     */
    private void getDataOnResume() {
        havedataing = true;
        EasyHttp.post(this)
                .api(new getDangqian())
                .request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getDangqian.Bean> data) {
                        // havedata becomes true on any response, including one where isSuccess()
                        // is false. Only onFail sets it back to false.
                        havedata = true;
                        havedataing = false;
                        if (data.isSuccess()) {
                            if (data.getData() != null) {
                                orderInfo = data.getData();
                                // orderInfo is already assigned here, so with no active order it
                                // holds the wrapper with null inner data. The return after
                                // finish() keeps every step below from running on that null.
                                if (data.getData().getData() == null) {
                                    ToastUtils.show("当前没有订单");
                                    if (Shuju.useorderresumesendstate) {
                                        DriverLocationManager.getInstance().sendStateNetWork(1);
                                    }
                                    EventBus.getDefault().post(new LuyinEvent(22));
                                    finish();
                                    return;
                                } else {
                                    Shuju.firuseweilan = false;
                                    EventBus.getDefault().post(new WeilanEvent(6));
                                    Danzi.setShuju("");
                                }
                                // Froms "9" sets ykj and puts the order money in mMoney before any
                                // state handling.
                                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                                    ykj = true;
                                    ykjmoney = orderInfo.getData().getMoney() + "";
                                    mMoney.setText(ykjmoney);
                                }
                                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getMobile() != null) {
                                    String tail_phone = orderInfo.getData().getMobile();
                                    if (TextUtils.isEmpty(tail_phone)) {
                                        mPhone.setText("尾号  用户");
                                    } else {
                                        // Only the last four characters are shown, so
                                        // "13800001234" becomes "尾号1234用户". Numbers of four
                                        // characters or fewer are shown whole. A null mobile
                                        // leaves mPhone unchanged.
                                        if (tail_phone.length() > 4) {
                                            mPhone.setText("尾号" + tail_phone.substring(tail_phone.length() - 4, tail_phone.length()) + "用户");
                                        } else {
                                            mPhone.setText("尾号" + tail_phone + "用户");
                                        }
                                    }
                                }
                                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getIs_first() != null) {
                                    String first = orderInfo.getData().getIs_first();
                                    // An empty value, "0" or "1" means 新客户, and any other value
                                    // means 老客户. A null is_first leaves mType unchanged.
                                    if (TextUtils.isEmpty(first)) {
                                        mType.setText("新客户");
                                        mType.setBackgroundResource(R.drawable.xinkehu);
                                    } else if (first.equals("0") || first.equals("1")) {
                                        mType.setText("新客户");
                                        mType.setBackgroundResource(R.drawable.xinkehu);
                                    } else {
                                        mType.setText("老客户");
                                        mType.setBackgroundResource(R.drawable.laokehu);
                                    }
                                }
                                UserCache.getInstance().setDangqianId(orderInfo.getData().getId());
                                UserCache.getInstance().setOid(orderInfo.getData().getOrder_id());
                                // order_group 0 gives type 0 and uTd false. Group 1 gives type 1
                                // (组长). Any other non-zero value is forced to type 2 (组员). Both
                                // group cases set uTd true. setSlide receives the same 0, 1 or 2
                                // that ends up in type.
                                if (orderInfo.getData().getOrder_group() == 0) {
                                    mDangqian.setText("当前订单");
                                    mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity0202.this, R.drawable.chengsehuakuai));
                                    mStart.setBackgroundResource(R.drawable.lan2);
                                    type = 0;
                                    setSlide(type);
                                    uTd = false;
                                } else {
                                    mDangqian.setText(orderInfo.getData().getOrder_group() == 1 ? "组长" : "组员");
                                    mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity0202.this, orderInfo.getData().getOrder_group() == 1 ? R.drawable.jusehuakuai : R.drawable.zisehuakuai));
                                    mStart.setBackgroundResource(orderInfo.getData().getOrder_group() == 1 ? R.drawable.lan2 : R.drawable.lan2);
                                    setSlide(orderInfo.getData().getOrder_group() == 1 ? 1 : 2);
                                    type = orderInfo.getData().getOrder_group();
                                    if (type != 1) {
                                        type = 2;
                                    }
                                    uTd = true;
                                }
                                mStartWeizhi.setText(StringUtils.nonNullStr(orderInfo.getData().getStart(), "待定"));
                                String endString = StringUtils.nonNullStr(orderInfo.getData().getEnd(), "待定");
                                // 待定 is the fallback given to nonNullStr. An end of 待定 hides the
                                // end view instead of showing the placeholder.
                                if (endString == null || endString.equals("待定")) {
                                    mEndWeizhi.setVisibility(View.GONE);
                                } else {
                                    mEndWeizhi.setText(endString);
                                    mEndWeizhi.setVisibility(View.VISIBLE);
                                }
                                // fuwu_time is multiplied by 1000L, so the product is a long even
                                // if the getter returns an int. For example, 1700000000 becomes
                                // 1700000000000, which would overflow int arithmetic. A value of 0
                                // leaves startTime and the cached start time untouched.
                                if (orderInfo.getData().getFuwu_time() != 0) {
                                    startTime = orderInfo.getData().getFuwu_time() * 1000L;
                                    UserCache.getInstance().setOrderChufaTime(orderInfo.getData().getId() + "", startTime);
                                }

                                if (orderInfo.getData().getState().equals("已接单")) {
                                    if (Shuju.useorderresumesendstate) {
                                        DriverLocationManager.getInstance().sendStateNetWork(3);
                                    }
                                    mTishiyu.setText("到达客人指定代驾位置后请操作下方到达指定代驾位置，骑行过程中注意安全。");
                                    mJiedanView.setVisibility(View.VISIBLE);
                                    mShujuView.setVisibility(View.GONE);
                                    mFuwuDibu.setVisibility(View.GONE);
                                    // A cached arrival for this order id switches from the pickup
                                    // view to the service data view.
                                    boolean daoda = UserCache.getInstance().isDaoda(orderInfo.getData().getId() + "");
                                    if (daoda) {
                                        mTishiyu.setText(kqxc + "");
                                        mJiedanView.setVisibility(View.GONE);
                                        mShujuView.setVisibility(View.VISIBLE);
                                        mFuwuDibu.setVisibility(View.VISIBLE);
                                    }
                                    mZhuangtai.setText("已接单");
                                    // inFence is checked for null before it is unboxed. If it is
                                    // null and fencing is on, WeilanEvent(0) is posted and the
                                    // label is left unchanged. If it is known, mW is shown only
                                    // when weilan is on.
                                    if (Shuju.inFence != null) {
                                        if (Shuju.weilan) {
                                            mW.setVisibility(View.VISIBLE);
                                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                        } else {
                                            mW.setVisibility(View.INVISIBLE);
                                            mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                        }
                                    } else {
                                        if (Shuju.weilan) {
                                            EventBus.getDefault().post(new WeilanEvent(0));
                                        }
                                    }
                                    waitServiceState();
                                    // The wait flag is cached under "hc" + order id. startMyOrder
                                    // is called before startWait or pauseWait in both branches.
                                    boolean wait = UserCache.getInstance().getWait("hc" + orderInfo.getData().getId());
                                    if (wait) {
                                        DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                                        mDengdai.setText("暂停等待");
                                        mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                                        mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                                        DengDaiJishiqi.getInstance().startWait();
                                    } else {
                                        DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                                        mDengdai.setText("开始等待");
                                        mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                                        mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                                        DengDaiJishiqi.getInstance().pauseWait();
                                    }

                                    try {
                                        String channel = "";
                                        // A null getFroms() makes this switch throw
                                        // NullPointerException, which the empty catch absorbs. In
                                        // that case the 报单 and froms "9" view overrides below are
                                        // skipped.
                                        switch (orderInfo.getData().getFroms()) {
                                            case "1":
                                                channel = "公众号";
                                                break;
                                            case "2":
                                                channel = "小程序";
                                                break;
                                            case "3":
                                                channel = "电话";
                                                break;
                                            case "4":
                                                channel = "报单";
                                                break;
                                            case "5":
                                                channel = "代叫";
                                                break;
                                            case "6":
                                                channel = "追单";
                                                break;
                                            case "7":
                                                channel = "转单";
                                                break;
                                            default:
                                                channel = "其他";
                                                break;
                                        }
                                        // Codes outside "1" to "7" show the raw froms code instead
                                        // of 其他.
                                        if (!TextUtils.isEmpty(channel)) {
                                            if (channel.equals("其他")) {
                                                channel = orderInfo.getData().getFroms() + "";
                                            }
                                        }
                                        // Froms "4" maps to 报单 and jumps straight to the service
                                        // data view, as froms "9" does below.
                                        if (channel != null && (channel.equals("报单") || channel.equals("司机报单"))) {
                                            mJiedanView.setVisibility(View.GONE);
                                            mShujuView.setVisibility(View.VISIBLE);
                                            mFuwuDibu.setVisibility(View.VISIBLE);
                                            mTishiyu.setText(kqxc + "");
                                        }
                                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                                            mJiedanView.setVisibility(View.GONE);
                                            mShujuView.setVisibility(View.VISIBLE);
                                            mFuwuDibu.setVisibility(View.VISIBLE);
                                            mTishiyu.setText(kqxc + "");
                                        }
                                    } catch (Exception ex) {
                                    }

                                } else {
                                    // States other than 已接单, 服务中 and 开始等待 change no views here.
                                    // The timers below still start.
                                    if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {
                                        if (Shuju.useorderresumesendstate) {
                                            if (orderInfo.getData().getState().equals("服务中")) {
                                                DriverLocationManager.getInstance().sendStateNetWork(4);
                                            } else {
                                                DriverLocationManager.getInstance().sendStateNetWork(5);
                                            }
                                        }
                                        mTishiyu.setText(kqxc + "");
                                        mJiedanView.setVisibility(View.GONE);
                                        mShujuView.setVisibility(View.VISIBLE);
                                        mFuwuDibu.setVisibility(View.VISIBLE);
                                        mZhuangtai.setText("服务中");
                                        if (Shuju.inFence != null) {
                                            if (Shuju.weilan) {
                                                mW.setVisibility(View.VISIBLE);
                                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                            } else {
                                                mW.setVisibility(View.INVISIBLE);
                                                mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ? "围栏内" : "围栏外") : "未开启");
                                            }
                                        } else {
                                            if (Shuju.weilan) {
                                                EventBus.getDefault().post(new WeilanEvent(0));
                                            }
                                        }
                                        serviceState();
                                    }
                                }

                                // These timers start for every state, after the state-specific
                                // setup. XingShiJishiqi resumes from the time cached under this
                                // order id.
                                XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "", UserCache.getInstance().getXingshiTime(orderInfo.getData().getId() + ""));
                                NeiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
                                WaiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
                                DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                                // This repeats the wait restore from the 已接单 branch for all
                                // states, using the same "hc"+id flag, so the button and
                                // DengDaiJishiqi always end in the cached state. xs is set to the
                                // opposite of that flag.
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
                                } catch (Exception ex) {
                                }
                                if (orderInfo != null && orderInfo.getData() != null) {
                                    // getWailicheng must return a parseable number for this
                                    // order_id. This call is outside any try block, so a null or
                                    // non-numeric value throws out of onSucceed. It is keyed by
                                    // order_id, while the wait and time entries use id.
                                    Shuju.outKm = Double.parseDouble(UserCache.getInstance().getWailicheng(orderInfo.getData().getOrder_id() + ""));
                                    // A value of -1 is treated as unset and initialised to 0. Any
                                    // other stored wait time is kept.
                                    if (UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) == -1) {
                                        UserCache.getInstance().setDengTime("time" + orderInfo.getData().getId(), 0);
                                    }

                                }
                                // The waiting popup follows the cached wait flag, and a popup
                                // already showing is dismissed when not waiting.
                                if (UserCache.getInstance().getWait("hc" + orderInfo.getData().getId())) {
                                    xianshideng();
                                } else {
                                    if (pop != null && pop.isShow()) {
                                        pop.dismiss();
                                    }
                                }
                                if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getQijing() != null) {
                                    try {
                                        String quijing = orderInfo.getData().getQijing();
                                        if (!TextUtils.isEmpty(quijing) && !quijing.endsWith(",")) {
                                            String[] split = quijing.split(",");
                                            // qijing is read as "lng,lat". split[1] goes in as
                                            // latitude and split[0] as longitude, because
                                            // LatLonPoint takes (latitude, longitude). For
                                            // example, "116.40,39.90" becomes LatLonPoint(39.90,
                                            // 116.40). A value ending in a comma is rejected
                                            // before the split.
                                            LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                                            LatLonPoint endPoint = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                                            // The driver's cached position is passed as the first
                                            // argument and the parsed point as the second. Any
                                            // parse or index exception is absorbed by the empty
                                            // catch, so no route is searched.
                                            searchRouteResult1(endPoint, startPoint);
                                        } else {
                                            // The missing-start toast is suppressed while
                                            // Shuju.fuwu is true.
                                            if (!Shuju.fuwu) {
                                                ToastUtils.show("未获取到起点位置");
                                            }
                                        }
                                    } catch (Exception ex) {

                                    }

                                }
                            }
                        } else {
                            // The server's message is shown, and havedata stays true from above.
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Both flags return to false, the same state as before any request.
                        super.onFail(e);
                        havedata = false;
                        havedataing = false;
                    }
                });
    }

}
