/*
 * Shows one finished order's fare screen, loads its details from the server and submits how the
 * customer paid. onCreate reads the order id, wires the two pay buttons and the extra-fee row,
 * then getData posts dengpay and fills the route, fee lines, customer label, coupon row and an
 * optional follow-code popup from the reply. Fees returned by OtherMoneyActivity are kept in four
 * fields, added onto zongqian for display, and sent as cut strings by payment() or handed to
 * XianxiaShoukuanActivity. The screen closes after a successful pay post or when the EventBus
 * string "FINISH_ORDER_ACTIVITY" arrives; registration in onCreate is paired with unregistration
 * in onDestroy.
 */
package com.obrorex.daijiaxs.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.dengpay;
import com.obrorex.daijiaxs.hao.http.api.pay;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.AlertDlg;
import com.obrorex.daijiaxs.ui.wode.SkmActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.joooonho.SelectableRoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class WeifuDetailOld1Activity extends BaseActivity {

    /**
     * Order id read from the "id" extra that open() puts in the Bundle; it is sent with every
     * dengpay and pay request.
     */
    private String orderId;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.mStart)
    TextView mStart;
    @BindView(R.id.mEnd)
    TextView mEnd;
    @BindView(R.id.mLicheng)
    TextView mLicheng;
    @BindView(R.id.mBianhao)
    TextView mBianhao;


    @BindView(R.id.mTouxiang)
    SelectableRoundedImageView mTouxiang;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.tv_total_fee)
    TextView tv_total_fee;
    @BindView(R.id.mCall)
    ImageView mCall;
    @BindView(R.id.pay_online)
    RoundTextView payOnline;
    @BindView(R.id.pay_offline)
    RoundTextView payOffline;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    @BindView(R.id.fyhq)
    FrameLayout fyhq;
    @BindView(R.id.mAdd)
    TextView mAdd;
    @BindView(R.id.mFjf)
    LinearLayout mFjf;
    @BindView(R.id.mMon)
    LinearLayout mMon;
    @BindView(R.id.zf)
    LinearLayout zf;
    @BindView(R.id.mAll)
    LinearLayout mAll;
    int payway = 0;//1线上支付，2现金收款
    /**
     * Cached pay-code strings, read in onCreate and read again in onResume, so codes set in
     * SkmActivity apply on return. Only whether each one is empty is tested, to choose the cash
     * path.
     */
    String wxskm = "";
    String zfbskm = "";
    /**
     * Values come back from OtherMoneyActivity and are sent back to it as its starting values;
     * they stay 0 until that screen returns data.
     */
    private double bridgeFee = 0, oilFee = 0, parkFee = 0, extraFee = 0;//新加费用
    /**
     * Base order money parsed in getData; the total shown after extra fees are edited is this plus
     * their sum, so it stays 0 if that parse fails.
     */
    double zongqian = 0;
    double shiji = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_weifudetailold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // getExtras() is non-null only when the screen is started with a Bundle, as open() does.
        orderId = getIntent().getExtras().getString("id");
        setRefresh();
        wxskm = UserCache.getInstance().getWxSkm();
        zfbskm = UserCache.getInstance().getZfbSkm();
        // Online pay posts at once with payway 1; unlike the cash dialog path, no network check is
        // made first.
        payOnline.setOnClickListener(v -> {
            payway = 1;
            payment();
        });
        payOffline.setOnClickListener(v -> {
            // With neither code set, the dialog offers cash without a code (after a network check)
            // or a jump to SkmActivity to set one; the dialog is left open on that second choice.
            if (TextUtils.isEmpty(wxskm) && TextUtils.isEmpty(zfbskm)) {
                AlertDlg dlg = new AlertDlg("您还为未设置收款码，确定直接现金收款？", "确定", "去设置", WeifuDetailOld1Activity.this);
                dlg.setOnYes(new AlertDlg.OnClickListener() {
                    @Override
                    public void click(DialogInterface dialog) {
                        if (NetUtil.isNetworkAvailable(WeifuDetailOld1Activity.this)) {
                            payway = 2;
                            payment();
                            dialog.dismiss();
                        } else {
                            ToastUtils.show("当前无网络连接，请检查网络设置");
                        }
                    }
                });
                dlg.setOnNo(new AlertDlg.OnClickListener() {
                    @Override
                    public void click(DialogInterface dialog) {
                        SkmActivity.open();

                    }
                });
                dlg.show();
            } else {
                // At least one code is set here, so exactly one of the three open calls runs: type
                // 2 when only zfbskm is set, type 1 when only wxskm is set or when both are set.
                if (TextUtils.isEmpty(wxskm)) {
                    XianxiaShoukuanActivity.open(2,orderId, cutFee(bridgeFee), cutFee(oilFee), cutFee(parkFee), cutFee(extraFee), "");
                }

                if (TextUtils.isEmpty(zfbskm)) {
                    XianxiaShoukuanActivity.open(1,orderId, cutFee(bridgeFee), cutFee(oilFee), cutFee(parkFee), cutFee(extraFee), "");
                }
                if ( !TextUtils.isEmpty(zfbskm) && !TextUtils.isEmpty(wxskm)) {
                    XianxiaShoukuanActivity.open(1,orderId, cutFee(bridgeFee), cutFee(oilFee), cutFee(parkFee), cutFee(extraFee), "");
                }

            }
        });
        ImageUtil.loadyh(this, R.mipmap.yonghu, mTouxiang);
        // Shuju.useFujiafei decides whether the extra-fee row, and so the way into
        // OtherMoneyActivity, can be seen at all.
        if (Shuju.useFujiafei) {
            mFjf.setVisibility(View.VISIBLE);
        } else {
            mFjf.setVisibility(View.GONE);
        }
        // getData runs after the listeners are wired; its reply may hide payOnline again, whatever
        // state the layout starts in.
        getData();
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeifuDetailOld1Activity.this, OtherMoneyActivity.class);
                intent.putExtra("bridgeFee", bridgeFee);
                intent.putExtra("oilFee", oilFee);
                intent.putExtra("parkFee", parkFee);
                intent.putExtra("extraFee", extraFee);
                // Request code 1 is the one onActivityResult matches to read the four fees back.
                startActivityForResult(intent, 1);
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The four fees are replaced together, each defaulting to 0 when its extra is absent.
        // Example: money 50 and fees 3, 0, 2, 0 show "5.0 >" on the row and "55.0" as the total.
        if (requestCode == 1 && data != null) {
            bridgeFee = data.getDoubleExtra("bridgeFee", 0);
            oilFee = data.getDoubleExtra("oilFee", 0);
            parkFee = data.getDoubleExtra("parkFee", 0);
            extraFee = data.getDoubleExtra("extraFee", 0);
            double sum = bridgeFee + oilFee + parkFee + extraFee;
            mAdd.setText(sum + " >");
            double totle = zongqian + sum;
            tv_total_fee.setText("" + totle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, after the codes may have changed in SkmActivity.
        wxskm = UserCache.getInstance().getWxSkm();
        zfbskm = UserCache.getInstance().getZfbSkm();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the destroyed screen gets no further finish
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe//接受到当前界面支付完成，结束当前界面
    public void cancelOrder(String event) {
        if (event.equals("FINISH_ORDER_ACTIVITY")) {
            finish();
        }

    }

    private void getData() {
        // One request fills the whole screen; the numbered steps below all read the same reply,
        // and getData can run again from the popup.
        EasyHttp.post(this).api(new dengpay(orderId)).request(new HttpCallback<HttpData<dengpay.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<dengpay.Bean> data) {
                if (data.isSuccess()) {
                    //1、是否开放优惠券
                    if (data.getData().getOrder().getFrom()!=2&&data.getData().getOrder().getFrom()<=9) {
                        Config.isyouhuiquan = true;
                        payOnline.setVisibility(View.GONE);
                    } else {
                        if (Config.iswuzhifu) {
                            Config.isyouhuiquan = true;
                        } else {
                            payOnline.setVisibility(View.VISIBLE);
                            Config.isyouhuiquan = false;
                        }
                    }
                    //2、拨打电话
                    dengpay.Bean dengpayBean = data.getData();
                    mCall.setOnClickListener(v -> {
                        // The order's own mobile is preferred; the user's mobile is used only when
                        // the order has none, and a toast shows when neither exists.
                        if (data.getData().getOrder().getMobile() == null || data.getData().getOrder().getMobile().isEmpty()) {
                            if (data.getData().getUser() == null || data.getData().getUser().getMobile() == null || data.getData().getUser().getMobile().isEmpty()) {
                                ToastUtils.show("手机号码不可用");
                            } else {
                                //用order都没有用user联系乘客
                                AppUtils.callPhoneKehu(WeifuDetailOld1Activity.this, data.getData().getUser().getMobile());
                            }
                        } else {
                            AppUtils.callPhoneKehu(WeifuDetailOld1Activity.this, data.getData().getOrder().getMobile());
                        }
                    });
                    //3、总费用
                    tv_total_fee.setText("" + dengpayBean.getOrder().getMoney());
                    try {
                        // The money is turned into text before parsing; if parsing fails, zongqian
                        // keeps its earlier value.
                        zongqian = Double.parseDouble(dengpayBean.getOrder().getMoney() + "");
                    } catch (Exception e) {

                    }
                    //4、订单的地址等信息
                    mStart.setText(StringUtils.nonNullStr(dengpayBean.getOrder().getStart(), "待定"));
                    mEnd.setText(StringUtils.nonNullStr(dengpayBean.getOrder().getEnd(), "待定"));
                    mBianhao.setText("订单号：" + dengpayBean.getOrder().getOrder_id());
                    // The cast applies to the parsed value before division, so minutes are whole:
                    // 125.7 becomes 125, shown as "02:05".
                    String dengchangTime = String.format("%02d:%02d", (int) Double.parseDouble(dengpayBean.getOrder().getTimelength()) / 60, (int) Double.parseDouble(dengpayBean.getOrder().getTimelength()) % 60);
                    mLicheng.setText("行驶路程" + dengpayBean.getOrder().getJvli() + "km，行驶时间" + dengchangTime);
                    //5、优惠券根据配置信息是否显示
                    if (Config.isyouhuiquan) {
                        fyhq.setVisibility(View.VISIBLE);
                        tvYhq.setText(dengpayBean.getQuan() + "");
                        // A coupon of exactly "0" hides the row and leaves a plain cash label;
                        // otherwise the label includes the shifu amount, which is also parsed into
                        // shiji.
                        if (dengpayBean.getQuan().equals("0")) {
                            fyhq.setVisibility(View.GONE);
                            payOffline.setText("现金收款");
                        } else {
                            fyhq.setVisibility(View.VISIBLE);
                            try {
                                shiji = Double.parseDouble(dengpayBean.getShifu() + "");
                            } catch (Exception e) {

                            }
                            payOffline.setText("现金收款(实收" + dengpayBean.getShifu() + "元)");
                        }
                    } else {
                        fyhq.setVisibility(View.GONE);
                    }
                    //6、显示已支付明细或者是显示未支付费用，根据订单状态区分是哪个
                    mMon.removeAllViews();
                    String state = data.getData().getOrder().getState();
                    // Only these two states fill the fee list; any other state leaves it empty.
                    // The pending state also hides online pay, overriding step 1.
                    if (state.equals("待支付")) {
                        WeifuDetailOld1Activity.this.setTitle("等待用户支付");
                        payOnline.setVisibility(View.GONE);
                        List<dengpay.Bean.OrderMingBean> order_ming = data.getData().getOrder_ming();
                        if (order_ming != null && !order_ming.isEmpty()) {
                            // An entry whose name matches the next one is removed, and the last is
                            // removed when it matches the one before. Example: names [A, A, B]
                            // lose index 0 and become [A, B]; [A, A, A] shrinks to [A].
                            for (int i = 0; i < order_ming.size(); i++) {//处理两个数据一样的bug
                                if (order_ming.size() > 1) {
                                    if (i >= 0 && i < order_ming.size() - 1) {
                                        if (order_ming.get(i).getName().equals(order_ming.get(i + 1).getName())) {
                                            order_ming.remove(i);
                                        }
                                    } else if (i == order_ming.size() - 1) {
                                        if (order_ming.get(i).getName().equals(order_ming.get(i - 1).getName())) {
                                            order_ming.remove(i);
                                        }
                                    }
                                }
                            }
                            // Each remaining entry inflates one moneyss row with its name and
                            // money and is added in list order.
                            for (int i = 0; i < order_ming.size(); i++) {
                                dengpay.Bean.OrderMingBean orderMingBean = order_ming.get(i);
                                View mview = LayoutInflater.from(WeifuDetailOld1Activity.this).inflate(R.layout.moneyss, null);
                                TextView mTv0 = mview.findViewById(R.id.tv0);
                                TextView mTv1 = mview.findViewById(R.id.tv1);
                                mTv0.setText(orderMingBean.getName());
                                mTv1.setText(orderMingBean.getMoney());
                                mMon.addView(mview);
                            }
                        }

                    } else if (state.equals("结束服务")) {
                        // In this state the zf section is shown as well as the fee rows.
                        zf.setVisibility(View.VISIBLE);
                        List<dengpay.Bean.OrderMingBean> order_ming = data.getData().getOrder_ming();
                        if (order_ming != null && !order_ming.isEmpty()) {
                            // Same adjacent-name pass as in the pending branch, run on this
                            // reply's list.
                            for (int i = 0; i < order_ming.size(); i++) {//处理两个数据一样的bug
                                if (order_ming.size() > 1) {
                                    if (i >= 0 && i < order_ming.size() - 1) {
                                        if (order_ming.get(i).getName().equals(order_ming.get(i + 1).getName())) {
                                            order_ming.remove(i);
                                        }
                                    } else if (i == order_ming.size() - 1) {
                                        if (order_ming.get(i).getName().equals(order_ming.get(i - 1).getName())) {
                                            order_ming.remove(i);
                                        }
                                    }
                                }
                            }
                            for (int i = 0; i < order_ming.size(); i++) {
                                dengpay.Bean.OrderMingBean orderMingBean = order_ming.get(i);
                                View mview = LayoutInflater.from(WeifuDetailOld1Activity.this).inflate(R.layout.moneyss, null);
                                TextView mTv0 = mview.findViewById(R.id.tv0);
                                TextView mTv1 = mview.findViewById(R.id.tv1);
                                mTv0.setText(orderMingBean.getName());
                                mTv1.setText(orderMingBean.getMoney());
                                mMon.addView(mview);
                            }
                        }


                    }
                    //7、客户信息显示
                    if (dengpayBean.getUser() != null) {
                        // Only the last four characters are shown: "13812345678" gives "尾号5678用户";
                        // four or fewer characters are shown whole.
                        String mobile = data.getData().getUser().getMobile();
                        if (TextUtils.isEmpty(mobile)) {
                            mPhone.setText("尾号  用户");
                        } else if (mobile.length() > 4) {
                            mPhone.setText("尾号" + mobile.substring(mobile.length() - 4, mobile.length()) + "用户");
                        } else {
                            mPhone.setText("尾号" + mobile + "用户");
                        }
                    }
                    //8、IP客户加新老标签
                    if (dengpayBean.getUser() != null) {
                        // Name wins over vip, and "普通用户" is the fallback; the new/old checks below
                        // can then replace this text.
                        if (!TextUtils.isEmpty(dengpayBean.getUser().getName())) {
                            mType.setText("" + dengpayBean.getUser().getName());
                        } else if (!TextUtils.isEmpty(dengpayBean.getUser().getVip())) {
                            mType.setText("" + dengpayBean.getUser().getVip());
                        } else {//都没有标注为普通用户
                            mType.setText("普通用户");
                        }

                        if (dengpayBean.getUser().getXia() != null) {
                            try {
                                // A xia value of 0 or 1 marks a new customer, any other integer an
                                // old one; a non-integer value leaves the label as set above.
                                if (Integer.parseInt(dengpayBean.getUser().getXia()) == 1 || Integer.parseInt(dengpayBean.getUser().getXia()) == 0) {
                                    mType.setText("新客户");
                                    mType.setBackgroundResource(R.drawable.xinkehu);
                                } else {
                                    mType.setText("老客户");
                                    mType.setBackgroundResource(R.drawable.laokehu);
                                }
                            } catch (Exception e) {

                            }

                        }
                        //9、普通客户加新老标签
                        if (dengpayBean.getOrder().getIs_first() != null) {
                            try {
                                // Runs after the xia check, so when is_first parses it decides the
                                // final label and background.
                                if (Integer.parseInt(dengpayBean.getOrder().getIs_first()) == 1 || Integer.parseInt(dengpayBean.getOrder().getIs_first()) == 0) {
                                    mType.setText("新客户");
                                    mType.setBackgroundResource(R.drawable.xinkehu);
                                } else {
                                    mType.setText("老客户");
                                    mType.setBackgroundResource(R.drawable.laokehu);
                                }

                            } catch (Exception e) {

                            }

                        }
                        //10、用户头像显示
                        if (!TextUtils.isEmpty(dengpayBean.getUser().getHead())) {
                            // Without a head URL the default avatar loaded in onCreate stays.
                            ImageUtil.loadsj(WeifuDetailOld1Activity.this, "" + dengpayBean.getUser().getHead(), mTouxiang);
                        }
                    }
                    //11、如果有公众号二维码，是新客户就弹出让加公众号
                    if (data.getData() != null) {
                        if (data.getData().getOrder() != null && data.getData().getUser() != null) {
                            if (data.getData().getOrder().getIs_first() != null) {
                                if (data.getData().getOrder().getPubliCode() != null && data.getData().getOrder().getFrom() == 4) {
                                    // The popup needs from 4, a non-null publiCode, is_first "1",
                                    // and first still true. Clearing first means it shows at most
                                    // once per screen instance, even though the bind button runs
                                    // getData again.
                                    if (data.getData().getOrder().getIs_first().equals("1") && first) {
                                        first = false;
                                        View view = LayoutInflater.from(WeifuDetailOld1Activity.this).inflate(R.layout.twotc, null);
                                        ImageView twobar = view.findViewById(R.id.mTwo);
                                        RoundTextView mBafding = view.findViewById(R.id.btBangding);
                                        RoundTextView mQx = view.findViewById(R.id.btGuanbi);
                                        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(WeifuDetailOld1Activity.this)
                                                .setView(view)
                                                .enableBackgroundDark(true)
                                                .size(-1, -2).setBgDarkAlpha(0.7f).create().showAtLocation(mAll, Gravity.CENTER, 0, 0);
                                        mBafding.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // A fresh fetch is started before the popup is
                                                // dismissed; the new reply cannot reopen it because
                                                // first is already false.
                                                getData();
                                                if (mCustomPopWindow != null) {
                                                    mCustomPopWindow.dissmiss();
                                                }
                                            }
                                        });
                                        mQx.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (mCustomPopWindow != null) {
                                                    mCustomPopWindow.dissmiss();
                                                }
                                            }
                                        });
                                        Glide.with(WeifuDetailOld1Activity.this).load(data.getData().getOrder().getPubliCode()).into(twobar);
                                    }
                                }
                            }

                        }

                    }


                } else {
                    ToastUtils.show(data.getMsg());
                }
            }
        });

    }


    /**
     * Holds the follow-code popup so both of its buttons can dismiss it.
     */
    CustomPopWindow mCustomPopWindow;


    final void payment() {
        // Both buttons stay off while the request runs, which stops a second submission; they come
        // back on only on a failed or unsuccessful reply, since success closes the screen.
        payOnline.setEnabled(false);
        payOffline.setEnabled(false);
        // Each fee is cut, not rounded, to two decimals before it is sent as text. For example,
        // 12.349 becomes 12.34 (1.15 stays 1.15), and a whole value such as 5 is sent as "5.0".
        // The cash screen opened from onCreate gets the same cut, so both paths send the same fee
        // strings.
        EasyHttp.post(WeifuDetailOld1Activity.this)
                .api(new pay("" + payway, orderId, cutFee(bridgeFee), cutFee(oilFee), cutFee(parkFee), cutFee(extraFee), "", "", ""))
                .request(new HttpCallback<HttpData<pay.Bean>>(WeifuDetailOld1Activity.this) {

                    @Override
                    public void onSucceed(HttpData<pay.Bean> data) {
                        if (data.isSuccess()) {
                            if (payway == 2) {
                                // The sound plays only for the cash route, before the toast and
                                // finish.
                                SoundPlayUtils.play(12);
                            }
                            ToastUtils.show("提交成功");
                            finish();

                        } else {
                            payOnline.setEnabled(true);
                            payOffline.setEnabled(true);
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        payOnline.setEnabled(true);
                        payOffline.setEnabled(true);
                        ToastUtils.show(e.getMessage());
                    }
                });
    }


    /**
     * Cleared the first time the follow-code popup opens and never set again for this instance.
     */
    boolean first = true;//公众号弹窗开关

    /**
     * FLOOR moves toward negative infinity, so -1.234 would become -1.24; doubleValue then drops
     * trailing zeros, so 2.50 is sent as "2.5".
     */
    private static String cutFee(double fee) {
        return BigDecimal.valueOf(fee).setScale(2, RoundingMode.FLOOR).doubleValue() + "";
    }
    /**
     * 下拉刷新和加载更多
     */
    private void setRefresh() {
        // Pull-to-refresh and load-more are both disabled, so the listeners below only close the
        // header or footer after 1000 ms if they are ever triggered.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);//去除布局上移
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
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
     * The "id" key written here is the one onCreate reads back as orderId.
     */
    public static void open(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ActivityUtils.startActivity(bundle, WeifuDetailOld1Activity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title is set again on every start; getData sets the same title for the pending
        // state.
        setTitle("等待用户支付");
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right action is an empty label with a handler that does nothing.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
