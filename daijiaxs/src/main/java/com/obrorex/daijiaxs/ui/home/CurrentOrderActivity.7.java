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
 * Screen for the driver's current order, filled from the getDangqian response; it also restores
 * the per-order timers and wait state from UserCache.
 */
public final class CurrentOrderActivity extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.mWzhuangtai)
    TextView mWzhuangtai;
    @BindView(R.id.mW)
    LinearLayout mW;
    getDangqian.Bean orderInfo;
    @BindView(R.id.mFuwuDibu)
    LinearLayout mFuwuDibu;
    @BindView(R.id.mStart)
    SlideToggleView mStart;
    @BindView(R.id.mStartWeizhi)
    TextView mStartWeizhi;
    @BindView(R.id.mEndWeizhi)
    TextView mEndWeizhi;
    @BindView(R.id.mTishiyu)
    TextView mTishiyu;
    @BindView(R.id.mShujuView)
    LinearLayout mShujuView;
    @BindView(R.id.mJiedanView)
    LinearLayout mJiedanView;
    @BindView(R.id.mDangqian)
    TextView mDangqian;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;
    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;
    private double outKm;
    BasePopupView pop;
    /**
     * Service start in milliseconds, set only when the server sends a non-zero fuwu_time.
     */
    Long startTime;
    /**
     * True for any grouped order (order_group not 0), false for a single order.
     */
    boolean uTd = false;
    boolean havedata;
    /**
     * True only while a getDangqian request is in flight; both callbacks clear it.
     */
    boolean havedataing;
    String kqxc;
    boolean ss;
    boolean ykj;
    String ykjmoney;
    /**
     * Always 0 (single), 1 (组长) or 2 (any other group value) after a load.
     */
    int type;


    /**
     * Loads the current order and drives the whole screen from it. Both callbacks clear
     * havedataing; havedata stays true after any response, even an error result.
     */
    private void getData() {
        havedataing = true;
        EasyHttp.post(CurrentOrderActivity.this)
                .api(new getDangqian()).request(new HttpCallback<HttpData<getDangqian.Bean>>(CurrentOrderActivity.this) {
            @Override
            public void onSucceed(HttpData<getDangqian.Bean> data) {
                havedata = true;
                havedataing = false;
                if (data.isSuccess()) {
                    if (data.getData() != null) {
                        orderInfo = data.getData();
                        // A success with no inner order means the driver has none. The screen
                        // shows a toast, posts LuyinEvent(22) and closes before any UserCache id
                        // or timer is touched.
                        if (data.getData().getData() == null) {
                            // With useTencentChuxing on, setCurrState steps through "1" (no
                            // order), "3" (accepted), "3.5" (arrived), "5" (waiting) and "4" (in
                            // service).
                            if (Config.useTencentChuxing) {
                                UserCache.getInstance().setCurrState("1");
                            }

                            ToastUtils.show("当前没有订单");
                            EventBus.getDefault().post(new LuyinEvent(22));
                            finish();
                            return;
                        }
                        Shuju.firuseweilan = false;
                        EventBus.getDefault().post(new WeilanEvent(6));
                        Danzi.setShuju("");
                        // froms "9" marks the order as ykj and shows its money at once. Further
                        // down, the same code also skips the arrival step.
                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                            ykj = true;
                            ykjmoney = orderInfo.getData().getMoney() + "";
                            mMoney.setText(ykjmoney);
                        }
                        // A customer name is shown unless it equals the mobile. A mobile is
                        // reduced to its last four characters, so "13800001234" becomes
                        // "尾号1234用户". A mobile of four characters or fewer is shown whole. With
                        // both empty, the text is "尾号  用户".
                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getMobile() != null) {
                            String mobile = orderInfo.getData().getMobile();
                            String kehu_name = orderInfo.getData().getKehu_name();

                            if (TextUtils.isEmpty(kehu_name) || TextUtils.isEmpty(mobile)) {
                                if (TextUtils.isEmpty(mobile)) {
                                    if (!TextUtils.isEmpty(kehu_name)) {
                                        mPhone.setText(kehu_name);
                                    } else {
                                        mPhone.setText("尾号  " + "用户");
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(kehu_name)) {
                                        mPhone.setText(kehu_name);
                                    } else {
                                        if (mobile.length() > 4) {
                                            mPhone.setText("尾号" + mobile.substring(mobile.length() - 4, mobile.length()) + "用户");
                                        } else {
                                            mPhone.setText("尾号" + mobile + "用户");
                                        }
                                    }
                                }
                            } else {
                                if (kehu_name.equals(mobile)) {
                                    if (mobile.length() > 4) {
                                        mPhone.setText("尾号" + mobile.substring(mobile.length() - 4, mobile.length()) + "用户");
                                    } else {
                                        mPhone.setText("尾号" + mobile + "用户");
                                    }
                                } else {
                                    mPhone.setText(kehu_name);
                                }
                            }
                        } else {
                            // The mobile is null here, so only a non-empty name is shown;
                            // otherwise mPhone keeps its text.
                            String kehu_name = orderInfo.getData().getKehu_name();
                            if (!TextUtils.isEmpty(kehu_name)) {
                                mPhone.setText(kehu_name);
                            }
                        }
                        // An empty is_first, "0" or "1" counts as a new customer; any other value
                        // counts as an old one. A null is_first leaves mType untouched.
                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getIs_first() != null) {
                            String is_first = orderInfo.getData().getIs_first();
                            if (TextUtils.isEmpty(is_first)) {
                                mType.setText("新客户");
                                mType.setBackgroundResource(R.drawable.xinkehu);
                            } else {
                                if (is_first.equals("0") || is_first.equals("1")) {
                                    mType.setText("新客户");
                                    mType.setBackgroundResource(R.drawable.xinkehu);
                                } else {
                                    mType.setText("老客户");
                                    mType.setBackgroundResource(R.drawable.laokehu);
                                }
                            }
                        }
                        // These ids must be stored before the timers start below, because
                        // NeiJishiqi and WaiJishiqi read getDangqianId.
                        UserCache.getInstance().setDangqianId(orderInfo.getData().getId());
                        UserCache.getInstance().setOid(orderInfo.getData().getOrder_id());

                        if (orderInfo.getData().getOrder_group() == 0) {
                            mDangqian.setText("当前订单");
                            mStart.setBlockDrawable(ContextCompat.getDrawable(
                                    CurrentOrderActivity.this, R.drawable.chengsehuakuai));
                            mStart.setBackgroundResource(R.drawable.lan2);
                            type = 0;
                            setSlide(0);
                            uTd = false;
                        } else {
                            // order_group 1 is the group leader; every other non-zero value is a
                            // member. For example, group 3 gets the 组员 style and type 2.
                            mDangqian.setText(orderInfo.getData().getOrder_group() == 1 ? "组长" : "组员");
                            mStart.setBlockDrawable(ContextCompat.getDrawable(
                                    CurrentOrderActivity.this, orderInfo.getData().getOrder_group() == 1 ? R.drawable.jusehuakuai : R.drawable.zisehuakuai));
                            mStart.setBackgroundResource(orderInfo.getData().getOrder_group() == 1 ? R.drawable.lan2 : R.drawable.lan2);
                            setSlide(orderInfo.getData().getOrder_group() == 1 ? 1 : 2);
                            type = orderInfo.getData().getOrder_group();
                            if (type != 1) {
                                type = 2;
                            }
                            uTd = true;
                        }

                        mStartWeizhi.setText(StringUtils.nonNullStr(orderInfo.getData().getStart(), "待定"));
                        // A missing end becomes "待定" and is then hidden. An end that literally
                        // reads "待定" is hidden as well.
                        String s = StringUtils.nonNullStr(orderInfo.getData().getEnd(), "待定");
                        if (s != null && !s.equals("待定")) {
                            mEndWeizhi.setText(s);
                            mEndWeizhi.setVisibility(View.VISIBLE);
                        } else {
                            mEndWeizhi.setVisibility(View.GONE);
                        }
                        if (orderInfo.getData().getFuwu_time() != 0) {
                            // The 1000L literal makes the multiplication long, so 1,700,000,000
                            // seconds gives 1,700,000,000,000 ms without wrapping.
                            startTime = orderInfo.getData().getFuwu_time() * 1000L;
                            UserCache.getInstance().setOrderChufaTime(orderInfo.getData().getId() + "", startTime);
                        }

                        if (orderInfo.getData().getState().equals("已接单")) {
                            if (Config.useTencentChuxing) {
                                UserCache.getInstance().setCurrState("3");
                            }

                            mTishiyu.setText("到达客人指定代驾位置后请操作下方到达指定代驾位置，骑行过程中注意安全。");
                            mJiedanView.setVisibility(View.VISIBLE);
                            mShujuView.setVisibility(View.GONE);
                            mFuwuDibu.setVisibility(View.GONE);
                            // Once arrival is recorded for this order id, the accepted order shows
                            // the service panels instead of the arrival slider.
                            if (UserCache.getInstance().isDaoda(orderInfo.getData().getId() + "")) {
                                mTishiyu.setText(kqxc + "");
                                if (Config.useTencentChuxing) {
                                    UserCache.getInstance().setCurrState("3.5");
                                }

                                mJiedanView.setVisibility(View.GONE);
                                mShujuView.setVisibility(View.VISIBLE);
                                mFuwuDibu.setVisibility(View.VISIBLE);
                            }
                            mZhuangtai.setText("已接单");
                            // A null inFence means no fence result yet. When the fence is enabled,
                            // WeilanEvent(0) asks for one.
                            if (Shuju.inFence == null) {

                                if (Shuju.weilan) {
                                    EventBus.getDefault().post(new WeilanEvent(0));
                                }
                            } else {
                                if (Shuju.weilan) {
                                    mW.setVisibility(View.VISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?
                                            "围栏内" : "围栏外") : "未开启");
                                } else {
                                    mW.setVisibility(View.INVISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?
                                            "围栏内" : "围栏外") : "未开启");
                                }
                            }
                            waitServiceState();

                            // The "hc"+id flag keeps the waiting state across reloads.
                            // startMyOrder binds DengDaiJishiqi to this order before it resumes or
                            // pauses.
                            if ((UserCache.getInstance().getWait("hc" + orderInfo.getData().getId()))) {
                                if (Config.useTencentChuxing) {
                                    UserCache.getInstance().setCurrState("5");
                                }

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
                            // A null froms throws in the switch, and the catch then skips the
                            // panel overrides below.
                            try {
//                            1 公众号 2 小程序 3电话 4报单 5代叫 6追单 7转单
                                String mfroms = "";
                                switch (orderInfo.getData().getFroms()) {
                                    case "1":
                                        mfroms = "公众号";
                                        break;
                                    case "2":
                                        mfroms = "小程序";
                                        break;
                                    case "3":
                                        mfroms = "电话";
                                        break;
                                    case "4":
                                        mfroms = "报单";
                                        break;
                                    case "5":
                                        mfroms = "代叫";
                                        break;
                                    case "6":
                                        mfroms = "追单";
                                        break;
                                    case "7":
                                        mfroms = "转单";
                                        break;
                                    default:
                                        mfroms = "其他";
                                        break;
                                }
                                // Unknown codes are shown as their raw froms value instead of
                                // "其他".
                                if (!TextUtils.isEmpty(mfroms) && mfroms.equals("其他")) {
                                    mfroms = "" + orderInfo.getData().getFroms();
                                }
                                // Reported orders (code "4", or a raw value "司机报单") go straight to
                                // the service panels with no arrival step.
                                if (mfroms != null && (mfroms.equals("报单") || mfroms.equals("司机报单"))) {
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
                            } catch (Exception e) {

                            }
                        } else {
                            // Only "服务中" and "开始等待" switch to service; any other state leaves the
                            // views as they were.
                            if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {
                                mTishiyu.setText(kqxc + "");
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
                                        mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?
                                                "围栏内" : "围栏外") : "未开启");
                                    } else {
                                        mW.setVisibility(View.INVISIBLE);
                                        mWzhuangtai.setText(Shuju.weilan ? (Shuju.inFence ?
                                                "围栏内" : "围栏外") : "未开启");
                                    }
                                }
                                serviceState();

                                if (Config.useTencentChuxing) {
                                    UserCache.getInstance().setCurrState("4");
                                }

                            }
                        }
                        // The timers start for every state, after the branch above has set the
                        // panels.
                        XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "",
                                UserCache.getInstance().getXingshiTime(orderInfo.getData().getId() + ""));
                        NeiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
                        WaiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
                        DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());
                        try {
                            DengDaiJishiqi.getInstance().na = orderInfo.getData().getId();
                            // The waiting flag is restored from the same "hc"+id key. The xs flag
                            // is always set to the opposite of it.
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
                            // This reading is keyed by order_id, unlike the id-keyed entries
                            // around it. The stored value must be numeric, because parseDouble
                            // throws otherwise and this call sits outside any try.
                            Shuju.outKm = Double.parseDouble(UserCache.getInstance().getWailicheng(orderInfo.getData().getOrder_id() + ""));
                        }
                        if (orderInfo != null && orderInfo.getData() != null) {
                            // -1 marks an order with no stored wait time. Seeding it with 0 makes
                            // later reads count from zero.
                            if (UserCache.getInstance().getDengTime("time" + orderInfo.getData().getId()) == -1) {

                                UserCache.getInstance().setDengTime("time" + orderInfo.getData().getId(), 0);
                            }
                        }

                        // The wait popup follows the restored flag: it is shown while waiting and
                        // dismissed otherwise.
                        if ((UserCache.getInstance().getWait("hc" + orderInfo.getData().getId()))) {
                            xianshideng();
                        } else {
                            if (pop != null && pop.isShow()) {
                                pop.dismiss();
                            }
                        }
                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getQijing() != null) {
                            try {
                                String qijing = orderInfo.getData().getQijing();
                                double ed1 = 0;
                                double ed2 = 0;
                                LatLonPoint startPoint;
                                LatLonPoint endPoint;
                                // qijing is "lng,lat", since LatLonPoint takes latitude first. For
                                // example, "116.40,39.90" becomes lat 39.90, lng 116.40. An empty
                                // value or one with a trailing comma skips the route.
                                if (!TextUtils.isEmpty(qijing) && !qijing.endsWith(",")) {
                                    String[] qi = qijing.split(",");
                                    ed1 = Double.parseDouble(qi[1]);
                                    ed2 = Double.parseDouble(qi[0]);
                                    startPoint = new LatLonPoint(ed1, ed2);
                                    endPoint = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                                    // The driver's cached position is passed first and the start
                                    // point second.
                                    searchRouteResult1(endPoint, startPoint);
                                } else {
                                    // The missing-start toast is suppressed while Shuju.fuwu is
                                    // set.
                                    if (!Shuju.fuwu) {
                                        ToastUtils.show("未获取到起点位置");
                                    }
                                }

                            } catch (Exception e) {

                            }
                        }
                    }
                } else {
                    // On a failed result only the server message is shown; the views and cache
                    // stay unchanged.
                    ToastUtils.show(data.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Clearing both flags lets a later call retry; havedata false means no response
                // has been received.
                havedata = false;
                havedataing = false;
            }
        });
    }


}
