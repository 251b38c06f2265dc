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
 * 当前订单
 */

public final class CurrentOrderActivity0202 extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {


    @BindView(R.id.mEndWeizhi)
    TextView mEndWeizhi;

    @BindView(R.id.mStartWeizhi)
    TextView mStartWeizhi;

    @BindView(R.id.mStart)
    SlideToggleView mStart;

    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;

    @BindView(R.id.mW)
    LinearLayout mW;

    @BindView(R.id.mWzhuangtai)
    TextView mWzhuangtai;

    @BindView(R.id.mPhone)
    TextView mPhone;

    @BindView(R.id.mType)
    TextView mType;


    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;

    @BindView(R.id.mDangqian)
    TextView mDangqian;

    @BindView(R.id.mTishiyu)
    TextView mTishiyu;

    @BindView(R.id.mJiedanView)
    LinearLayout mJiedanView;

    @BindView(R.id.mShujuView)
    LinearLayout mShujuView;

    @BindView(R.id.mFuwuDibu)
    LinearLayout mFuwuDibu;

    @BindView(R.id.mMoney)
    TextView mMoney;

    getDangqian.Bean orderInfo;
    private double outKm;
    BasePopupView pop;
    Long startTime;
    boolean uTd=false;
    boolean havedata;
    boolean havedataing;
    String kqxc;
    boolean ss;
    boolean ykj;
    String ykjmoney;
    int type;


    /**
     * Fetches the driver's current order and rebuilds the screen from it. havedataing is true only
     * while a request is in flight, so callers can tell a pending load from a finished one.
     */
    private void getData() {
        havedataing = true;
        EasyHttp.post(this).api(new getDangqian()).request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<getDangqian.Bean> data) {
                // Both flags are set before the success check, so havedata means a response
                // arrived, not that an order exists.
                havedata = true;
                havedataing = false;
                if (data.isSuccess()) {
                    if (data.getData() != null) {

                        orderInfo = data.getData();
                        // An empty inner payload means the driver has no current order. Post
                        // LuyinEvent 22 and close before any order id reaches UserCache or the
                        // timers.
                        if(data.getData().getData()==null){
                            ToastUtils.show("当前没有订单");
                            EventBus.getDefault().post(new LuyinEvent( 22));
                            finish();
                            return;
                        }
                        // Clear the first-use fence flag and post WeilanEvent 6 once an order is
                        // confirmed.
                        Shuju.firuseweilan = false;
                        EventBus.getDefault().post(new WeilanEvent( 6));

                        Danzi.setShuju("");


                        if (orderInfo != null && orderInfo.getData() != null) {
                            // Orders with froms "9" carry a set amount (ykj). It is shown in
                            // mMoney, and the layout skips the arrival step further down.
                            if (orderInfo.getData().getFroms() != null && orderInfo.getData().getFroms().equals("9")) {
                                ykj = true;
                                ykjmoney = orderInfo.getData().getMoney() + "";
                                mMoney.setText(ykjmoney);
                            }
                        }

                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getMobile()!=null) {
                            String mobile = orderInfo.getData().getMobile();
                            if (TextUtils.isEmpty(mobile)) {
                                mPhone.setText("尾号" + "  " + "用户");
                            } else {
                                // Only the last four digits are shown, e.g. "13800001234" becomes
                                // "尾号1234用户". Numbers of four digits or fewer are shown whole.
                                if (mobile.length() > 4) {
                                    mPhone.setText("尾号" + mobile.substring(mobile.length() - 4, mobile.length()) + "用户");
                                } else {
                                    mPhone.setText("尾号" + mobile + "用户");
                                }
                            }
                        }

                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getIs_first()!=null) {
                              String  is_first = orderInfo.getData().getIs_first();

                            if (TextUtils.isEmpty(is_first)) {
                                mType.setText("新客户");
                                mType.setBackgroundResource(R.drawable.xinkehu);

                            } else {



                                // An empty value, "0" or "1" counts as a new customer. Any other
                                // value counts as an old one. The label is left untouched when
                                // is_first is null.
                                if(is_first.equals("0")||is_first.equals("1")){
                                    mType.setText("新客户");
                                    mType.setBackgroundResource(R.drawable.xinkehu);
                                }else{
                                    mType.setText("老客户");
                                    mType.setBackgroundResource(R.drawable.laokehu);


                                }




                            }
                        }

                        // The cached current id must be written before the inner and outer timers
                        // start, because they read it back from UserCache.
                        UserCache.getInstance().setDangqianId(orderInfo.getData().getId());
                        UserCache.getInstance().setOid(orderInfo.getData().getOrder_id());
                        // Group 0 is a single order. Group 1 is the leader. Any other non-zero
                        // group is treated as a member, and type is normalised to 2, so type is
                        // always 0, 1 or 2. uTd is true only for grouped orders.
                        if(orderInfo.getData().getOrder_group()==0){
                            mDangqian.setText("当前订单");
                            mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity0202.this,R.drawable.chengsehuakuai));
                            mStart.setBackgroundResource(R.drawable.lan2);
                            type=0;
                            setSlide(0);
                            uTd=false;
                        }else{
                            mDangqian.setText(orderInfo.getData().getOrder_group()==1?"组长":"组员");
                            mStart.setBlockDrawable(ContextCompat.getDrawable(CurrentOrderActivity0202.this, orderInfo.getData().getOrder_group()==1? R.drawable.jusehuakuai:R.drawable.zisehuakuai));
                            mStart.setBackgroundResource(orderInfo.getData().getOrder_group()==1? R.drawable.lan2:R.drawable.lan2);
                            setSlide(orderInfo.getData().getOrder_group()==1?1:2);
                            type=  orderInfo.getData().getOrder_group();
                            if(type!=1){type=2;}
                            uTd=true;


                        }

                        mStartWeizhi.setText(StringUtils.nonNullStr(orderInfo.getData().getStart(), "待定"));
                        String end = StringUtils.nonNullStr(orderInfo.getData().getEnd(), "待定");

                        // "待定" is the placeholder from nonNullStr. A missing destination hides the
                        // row instead of showing the placeholder.
                        if (end == null || end.equals("待定")) {
                            mEndWeizhi.setVisibility(View.GONE);
                        } else {
                            mEndWeizhi.setText(end);
                            mEndWeizhi.setVisibility(View.VISIBLE);

                        }


                        // fuwu_time is in seconds and is cached in milliseconds per order id, e.g.
                        // 1500 s becomes 1500000 ms. A zero means unset and leaves the cached
                        // value alone.
                        if (orderInfo.getData().getFuwu_time() != 0) {
                            startTime =  (orderInfo.getData().getFuwu_time() * 1000L);
                            UserCache.getInstance().setOrderChufaTime(orderInfo.getData().getId()+"" ,startTime);
                        }

                        if (orderInfo.getData().getState().equals("已接单")) {


                            mTishiyu.setText("到达客人指定代驾位置后请操作下方到达指定代驾位置，骑行过程中注意安全。");
                            mJiedanView.setVisibility(View.VISIBLE);
                            mShujuView.setVisibility(View.GONE);
                            mFuwuDibu.setVisibility(View.GONE);
                            // The arrival flag is cached per order id. Once the driver has
                            // arrived, it replaces the pre-arrival layout with the service layout.
                            if (UserCache.getInstance().isDaoda(orderInfo.getData().getId() + "")) {
                                mTishiyu.setText("" + kqxc);
                                mJiedanView.setVisibility(View.GONE);
                                mShujuView.setVisibility(View.VISIBLE);
                                mFuwuDibu.setVisibility(View.VISIBLE);


                            }

                            mZhuangtai.setText("已接单");

                            // A null inFence means the fence state is not known yet. When fencing
                            // is on, WeilanEvent 0 asks for it instead of showing a status.
                            // INVISIBLE keeps the row's space when fencing is off.
                            if (Shuju.inFence == null) {
                                if (Shuju.weilan) {
                                    EventBus.getDefault().post(new WeilanEvent( 0));
                                }

                            } else {

                                if (Shuju.weilan) {
                                    mW.setVisibility(View.VISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan?(Shuju.inFence?"围栏内":"围栏外"):"未开启");
                                } else {
                                    mW.setVisibility(View.INVISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan?(Shuju.inFence?"围栏内":"围栏外"):"未开启");
                                }
                            }


                            waitServiceState();


                            // The waiting state is stored under "hc" + id. It restores the button
                            // label, the colour and the wait timer after the screen is recreated.
                            if (UserCache.getInstance().getWait("hc" + orderInfo.getData().getId())) {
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

                            // Source codes 1 to 7 map to labels, and any other code is shown as
                            // the raw code. A null froms makes the string switch throw
                            // NullPointerException, which the empty catch absorbs, so the
                            // report-order layout below is skipped.
                            try {
                                String laiyuan = "";
                                String froms = orderInfo.getData().getFroms();
                                switch (froms) {
                                    case "1":
                                        laiyuan = "公众号";
                                        break;
                                    case "2":
                                        laiyuan = "小程序";
                                        break;
                                    case "3":
                                        laiyuan = "电话";
                                        break;
                                    case "4":
                                        laiyuan = "报单";
                                        break;
                                    case "5":
                                        laiyuan = "代叫";
                                        break;
                                    case "6":
                                        laiyuan = "追单";
                                        break;
                                    case "7":
                                        laiyuan = "转单";
                                        break;
                                    default:
                                        laiyuan = "其他";
                                        break;
                                }
                                if (!TextUtils.isEmpty(laiyuan)) {
                                    if (laiyuan.equals("其他"))
                                        laiyuan = froms + "";

                                }

                                // Reported orders and froms "9" orders have no pickup step, so
                                // they go straight to the service layout.
                                if (laiyuan != null && (laiyuan.equals("报单") || laiyuan.equals("司机报单"))) {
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

                        } else if (orderInfo.getData().getState().equals("服务中") || orderInfo.getData().getState().equals("开始等待")) {

                            // Both "服务中" and "开始等待" show the same service layout and are labelled
                            // 服务中.
                            mTishiyu.setText("" + kqxc);
                            mJiedanView.setVisibility(View.GONE);
                            mShujuView.setVisibility(View.VISIBLE);
                            mFuwuDibu.setVisibility(View.VISIBLE);
                            mZhuangtai.setText("服务中");
                            if (Shuju.inFence == null) {
                                if (Shuju.weilan) {
                                    EventBus.getDefault().post(new WeilanEvent( 0));
                                }
                            } else {
                                if (Shuju.weilan) {
                                    mW.setVisibility(View.VISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan?(Shuju.inFence?"围栏内":"围栏外"):"未开启");
                                } else {
                                    mW.setVisibility(View.INVISIBLE);
                                    mWzhuangtai.setText(Shuju.weilan?(Shuju.inFence?"围栏内":"围栏外"):"未开启");
                                }
                            }
                            serviceState();
                        }

                        // The timers are started for every state. The drive timer resumes from the
                        // elapsed time cached for this order id. The inner and outer timers use
                        // the id cached above.
                        XingShiJishiqi.getInstance().startOrder(orderInfo.getData().getId() + "", UserCache.getInstance().getXingshiTime(orderInfo.getData().getId() + ""));
                        NeiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
                        WaiJishiqi.getInstance().startOrder(UserCache.getInstance().getDangqianId() + "");
                        DengDaiJishiqi.getInstance().startMyOrder(orderInfo.getData().getId());

                        try {
                        // Waiting and driving are kept exclusive: xs is false while the wait timer
                        // runs and true while it is paused.
                        DengDaiJishiqi.getInstance().na=orderInfo.getData().getId();
                        DengDaiJishiqi.getInstance().getOrderInfo().isWaitting=UserCache.getInstance().getWait("hc" + orderInfo.getData().getId());
                        if (DengDaiJishiqi.getInstance().getOrderInfo().isWaitting) {
                            mDengdai.setText("暂停等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                            XingShiJishiqi.getInstance().xs=false;
                            DengDaiJishiqi.getInstance().startWait();
                        } else {
                            DengDaiJishiqi.getInstance().pauseWait();
                            mDengdai.setText("开始等待");
                            mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                            mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                            XingShiJishiqi.getInstance().xs=true;
                        }
                        }catch (Exception e){}

                        if (orderInfo != null && orderInfo.getData() != null) {
                            // The outside distance is cached as a string keyed by order_id. It
                            // must parse as a double, and this call is outside any try block.
                            Shuju.outKm =Double.parseDouble( UserCache.getInstance().getWailicheng(orderInfo.getData().getOrder_id()+""));

                            // -1 marks no stored wait time. Seed it with 0 so later reads start
                            // counting from zero.
                            if(UserCache.getInstance().getDengTime("time"+orderInfo.getData().getId())==-1){
                                UserCache.getInstance().setDengTime("time"+orderInfo.getData().getId(),0);
                            }

                        }


                       // Show the waiting popup while waiting. Otherwise dismiss one left open
                       // from an earlier state.
                       if (UserCache.getInstance().getWait("hc" + orderInfo.getData().getId())) {
                            xianshideng();
                        } else {

                            if (pop != null && pop.isShow()) {
                                pop.dismiss();
                            }

                        }


                        if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getQijing() != null) {
                            try {
                                String loc = orderInfo.getData().getQijing();
                                // qijing is "lng,lat", and LatLonPoint takes latitude first, so
                                // the parts are swapped: "116.40,39.90" gives lat 39.90, lng
                                // 116.40. A trailing comma means one coordinate is missing.
                                if (!TextUtils.isEmpty(loc) && !loc.endsWith(",")) {
                                    // "lng,lat"
                                    String[] split = loc.split(",");
                                    LatLonPoint start1 = new LatLonPoint(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                                    LatLonPoint end1 = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
                                    // The route runs from the driver's cached position to the
                                    // pickup point.
                                    searchRouteResult1(end1, start1);

                                } else {
                                    // The missing-pickup toast is suppressed while Shuju.fuwu is
                                    // set.
                                    if (!Shuju.fuwu) {
                                        ToastUtils.show("未获取到起点位置");
                                    }

                                }
                            }catch (Exception e){}
                        }


                    }

                } else {
                    // A failed business result shows the server message and leaves the screen and
                    // the caches as they were.
                    ToastUtils.show(data.getMsg());

                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Both flags are cleared on a network failure, so the next check sees neither data
                // nor a pending request and can load again.
                havedata = false;
                havedataing = false;
            }
        });
    }
}
