/*
 * Shows one order's trip details, fee breakdown and customer info, loaded from the dengpay
 * request, and lets the driver collect payment for it. onCreate reads the order id, wires the
 * buttons and starts getData, which fills the views and sets zongqian and zhifu_money from the
 * response. Extra fees come back from OtherMoneyActivity through onActivityResult, which adds them
 * to zongqian to update the total. Payment goes one of two ways: payment() posts the pay request
 * with payway 1 (online) or 2 (cash) and finishes on success, or, when a collection code is
 * cached, XianxiaShoukuanActivity opens with the floored fees and zhifu_money. A
 * "FINISH_ORDER_ACTIVITY" string posted on EventBus also closes the screen.
 */
package com.obrorex.daijiaxs.ui.home;

import android.annotation.SuppressLint;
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
import com.obrorex.daijiaxs.ui.wode.SkmActivity;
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

public final class WeifuDetailOldActivity extends BaseActivity {

    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mLicheng)
    TextView mLicheng;
    @BindView(R.id.mStart)
    TextView mStart;
    @BindView(R.id.mEnd)
    TextView mEnd;
    @BindView(R.id.mBianhao)
    TextView mBianhao;
    @BindView(R.id.mMon)
    LinearLayout mMon;
    @BindView(R.id.mCall)
    ImageView mCall;
    @BindView(R.id.pay_online)
    RoundTextView payOnline;
    @BindView(R.id.pay_offline)
    RoundTextView payOffline;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

      @BindView(R.id.mFjf)
    LinearLayout mFjf;
    @BindView(R.id.mAdd)
    TextView mAdd;
    @BindView(R.id.mKhxx)//客户信息
            TextView mKhxx;
    @BindView(R.id.mDdxx)//订单信息
            TextView mDdxx;
    @BindView(R.id.mAll)
    LinearLayout mAll;
    @BindView(R.id.mKehuxinxi)
    LinearLayout mKehuxinxi;
    @BindView(R.id.mDingdanXinxi)
    LinearLayout mDingdanXinxi;
    @BindView(R.id.mTouxiang)
    SelectableRoundedImageView mTouxiang;

    @BindView(R.id.tv_yhq)//优惠券
            TextView tvYhq;
    @BindView(R.id.fyhq)//优惠券背景
            FrameLayout fyhq;
    @BindView(R.id.zf)
    LinearLayout zf;
    @BindView(R.id.tv_total_fee)
    TextView tv_total_fee;

    /**
     * Holds the QR popup built in getData so that both of its buttons can dismiss it later; it
     * stays null until that popup has been shown once.
     */
    CustomPopWindow mCustomPopWindow;
    /**
     * Expand flags for the customer-info and order-info sections. Both start false, so the first
     * tap on a header sets its flag to true and setZhuangtais then shows that section.
     */
    boolean seekhxin = false;
    boolean seeddxin = false;
    private String orderId; //  订单ID
    /**
     * Set just before payment() is called and sent to the server as a string, so "1" means online
     * and "2" means cash.
     */
    int payway = 0;//0 否 1线上在线2线下现金
    /**
     * The extra fees start at 0 and are replaced only by a result from OtherMoneyActivity.
     * payment(), the cash screen and the next OtherMoneyActivity launch all read them.
     */
    private double bridgeFee = 0;
    private double oilFee = 0;
    private double parkFee = 0;
    private double extraFee = 0;
    /**
     * The order's base money, parsed in getData. onActivityResult adds the extra fees to it; it
     * stays 0 until a response with a parseable money value arrives.
     */
    double zongqian = 0;
    double shiji = 0;
    /**
     * Amount handed to XianxiaShoukuanActivity. getData sets it from shifu or the order money, and
     * onActivityResult replaces it with the base money plus the fees.
     */
    String zhifu_money = "";
    /**
     * Cached collection codes from UserCache. They are re-read in onResume, so codes set in
     * SkmActivity are seen when the user comes back.
     */
    String wxskm = "";
    String zfbskm = "";
    /**
     * Makes the QR popup in getData show at most once per activity instance, even though its bind
     * button runs getData again.
     */
    boolean first = true ;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_weifudetailold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // The activity must be started through open() or with an "id" extra, because getExtras()
        // returns null when the intent carries no extras.
        orderId = getIntent().getExtras().getString("id");
        setRefresh();
        wxskm = UserCache.getInstance().getWxSkm();
        zfbskm = UserCache.getInstance().getZfbSkm();
        // Online collection has no confirmation step: it records payway 1 and posts the payment at
        // once.
        payOnline.setOnClickListener(v -> {
            payway = 1;
            payment();
        });
        payOffline.setOnClickListener(v -> {
            // With no collection code cached, a dialog asks the user to choose. Yes means cash
            // without a code, and No opens SkmActivity so a code can be set.
            if (TextUtils.isEmpty(wxskm) && TextUtils.isEmpty(zfbskm)) {
                AlertDlg alertDlg = new AlertDlg("您还为未设置收款码，确定直接现金收款？", "确定", "去设置", this);
                alertDlg.setOnYes(new AlertDlg.OnClickListener() {
                    @Override
                    public void click(DialogInterface dialog) {
                        // Without a network the dialog stays open and no request is sent.
                        if (!NetUtil.isNetworkAvailable(WeifuDetailOldActivity.this)) {
                            ToastUtils.show("当前无网络连接，请检查网络设置");
                            return;
                        }
                        payway = 2;
                        payment();
                        // payment() only starts an asynchronous request, so the dialog closes
                        // before the response arrives.
                        dialog.dismiss();
                    }
                });
                alertDlg.setOnNo(new AlertDlg.OnClickListener() {
                    @Override
                    public void click(DialogInterface dialog) {
                        // The dialog is not dismissed here. When the user comes back from
                        // SkmActivity, onResume reloads both codes, and the next tap takes the
                        // else branch if a code was saved.
                        SkmActivity.open();
                    }
                });
                alertDlg.show();
            } else {
                //有码
                if (TextUtils.isEmpty(wxskm)) {
                    // Exactly one of these three opens, because this branch needs at least one
                    // code set. The first argument is 2 when only zfbskm is set, and 1 when wxskm
                    // is set, whether or not zfbskm is. Each fee is cut to two decimals by
                    // cutFee, so 12.349 becomes "12.34", 1.15 stays "1.15" and 5 becomes "5.0".
                    XianxiaShoukuanActivity.open(2, orderId, cutFee(bridgeFee), cutFee(oilFee), cutFee(parkFee),  cutFee(extraFee),zhifu_money);
                }
                if (TextUtils.isEmpty(zfbskm)) {
                    XianxiaShoukuanActivity.open(1, orderId, cutFee(bridgeFee), cutFee(oilFee), cutFee(parkFee),  cutFee(extraFee),zhifu_money);
                }
                if (!TextUtils.isEmpty(zfbskm) && !TextUtils.isEmpty(wxskm)) {
                    XianxiaShoukuanActivity.open(1, orderId, cutFee(bridgeFee), cutFee(oilFee), cutFee(parkFee),  cutFee(extraFee),zhifu_money);
                }
            }
        });
        ImageUtil.loadyh(this, R.mipmap.yonghu, mTouxiang);
        // Shuju.useFujiafei decides whether the extra-fee row, and with it the mAdd entry point,
        // is visible.
        if (Shuju.useFujiafei) {
            mFjf.setVisibility(View.VISIBLE);
        }else{
            mFjf.setVisibility(View.GONE);
        }
        // The request is asynchronous, so the views filled by getData stay at their layout
        // defaults until the response arrives.
        getData();
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current fees are passed along so OtherMoneyActivity can start from them.
                // Request code 1 is the only one onActivityResult handles.
                Intent intent = new Intent(WeifuDetailOldActivity.this, OtherMoneyActivity.class);
                intent.putExtra("bridgeFee", bridgeFee);
                intent.putExtra("oilFee", oilFee);
                intent.putExtra("parkFee", parkFee);
                intent.putExtra("extraFee",extraFee);
                startActivityForResult(intent, 1);
            }
        });
        mKhxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped flag flips, but setZhuangtais reapplies both sections.
                seekhxin = !seekhxin;
                setZhuangtais();
            }
        });
        mDdxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seeddxin = !seeddxin;
                setZhuangtais();
            }
        });
        // Paired with unregister in onDestroy, so cancelOrder gets no events after the activity is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 控制显隐状态
    void setZhuangtais() {
        // An expanded section gets the up-arrow icon and a collapsed one gets the down arrow,
        // which keeps each header's icon in step with its panel.
        if (seeddxin) {
            mDingdanXinxi.setVisibility(View.VISIBLE);
            setDrawableRight(mDdxx, R.mipmap.shangjiantou);
        } else {
            mDingdanXinxi.setVisibility(View.GONE);
            setDrawableRight(mDdxx, R.mipmap.xiajiantou);
        }
        if (seekhxin) {
            mKehuxinxi.setVisibility(View.VISIBLE);
            setDrawableRight(mKhxx, R.mipmap.shangjiantou);
        } else {
            mKehuxinxi.setVisibility(View.GONE);
            setDrawableRight(mKhxx, R.mipmap.xiajiantou);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return that carries data overwrites all four fees,
        // with missing extras read as 0. A return with null data keeps the old fees.
        if (requestCode == 1 && data != null) {
            bridgeFee = data.getDoubleExtra("bridgeFee", 0);
            oilFee = data.getDoubleExtra("oilFee", 0);
            parkFee = data.getDoubleExtra("parkFee", 0);
            extraFee=data.getDoubleExtra("extraFee",0);
            // Example: with zongqian 50 and fees 5, 0, 10 and 2.5, sum is 17.5, so mAdd shows
            // "17.5 >" and the total becomes 67.5.
            double sum = bridgeFee + oilFee + parkFee + extraFee;
            mAdd.setText(sum + " >");
            double sum2 = zongqian + sum;
            zhifu_money=   baoliuerwei(String.valueOf(sum2));//订单金额+其他费用
            // The label shows the raw double sum2, while zhifu_money holds the baoliuerwei result
            // of the same value.
            tv_total_fee.setText("" + sum2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the codes after returning from other screens such as SkmActivity, so the cash
        // button's branch reflects the latest settings.
        wxskm = UserCache.getInstance().getWxSkm();
        zfbskm = UserCache.getInstance().getZfbSkm();
    }


    @Subscribe
    public void cancelOrder(String type) {
        if (type.equals("FINISH_ORDER_ACTIVITY")) {
            this.finish();
        }
    }

    private void getData() {
        EasyHttp.post(this).api(new dengpay(orderId))
                .request(new HttpCallback<HttpData<dengpay.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<dengpay.Bean> data) {
                        // On a server-level failure only the message is shown, and every view
                        // keeps whatever it showed before.
                        if (!data.isSuccess()) {
                            ToastUtils.show(data.getMsg());
                            return;
                        }
                        // Order sources 2 and anything above 9 allow online payment unless
                        // Config.iswuzhifu is set. Every other source hides it and turns on coupon
                        // mode. For example, from 4 hides online payment and sets
                        // Config.isyouhuiquan to true, which the coupon block below reads.
                        if (data.getData().getOrder().getFrom() == 2 || data.getData().getOrder().getFrom() > 9) {
                            if (Config.iswuzhifu) {
                                Config.isyouhuiquan = true;
                            } else {
                                payOnline.setVisibility(View.VISIBLE);
                                Config.isyouhuiquan = false;
                            }
                        } else {
                            Config.isyouhuiquan = true;
                            payOnline.setVisibility(View.GONE);
                        }
                        dengpay.Bean bean = data.getData();
                        // The call button is rebound on each response. It tries the order's mobile
                        // first, then the user's mobile, and shows a toast when neither is
                        // non-empty.
                        mCall.setOnClickListener(v -> {
                            if (bean.getOrder().getMobile() != null && !bean.getOrder().getMobile().isEmpty()) {
                                AppUtils.callPhoneKehu(WeifuDetailOldActivity.this, bean.getOrder().getMobile());
                            } else if (bean.getUser() != null && bean.getUser().getMobile() != null && !bean.getUser().getMobile().isEmpty()) {
                                AppUtils.callPhoneKehu(WeifuDetailOldActivity.this, bean.getUser().getMobile());
                            } else {
                                ToastUtils.show("手机号码不可用");
                            }
                        });
                        //设置实收现金-----------------------------------------设置实收现金
                        if (!TextUtils.isEmpty(bean.getShifu())) {
                            // Shifu, the amount actually payable, is preferred. The order's money
                            // is used only when shifu is empty.
                            zhifu_money = bean.getShifu();
                            tv_total_fee.setText("" + bean.getShifu());
                        } else {
                            zhifu_money = bean.getOrder().getMoney();
                            tv_total_fee.setText("" + bean.getOrder().getMoney());
                        }
                        try {
                            // Example: money "88.5" gives zongqian 88.5. If parsing fails, the
                            // previous value is kept, which is 0 on the first load.
                            zongqian = Double.parseDouble("" + bean.getOrder().getMoney());
                        } catch (Exception xx) {
                        }





                        mStart.setText(StringUtils.nonNullStr(bean.getOrder().getStart(), "待定"));
                        mEnd.setText(StringUtils.nonNullStr(bean.getOrder().getEnd(), "待定"));
                        mBianhao.setText("订单号：" + bean.getOrder().getOrder_id());
                        try {
                            // Example: timelength "125" gives "02:05". A decimal such as "125.7"
                            // fails integer parsing and falls through to the double path, where
                            // intValue truncates it to the same "02:05". Any other text is shown
                            // as it is, with "秒" appended.
                            int n = Integer.parseInt(bean.getOrder().getTimelength());
                            @SuppressLint("DefaultLocale") String time = String.format("%02d:%02d", n / 60, n % 60);
                            mLicheng.setText("行驶路程" + bean.getOrder().getJvli() + "km，行驶时间" + time);
                        } catch (Exception xx) {
                            try {
                                Double n = Double.parseDouble(bean.getOrder().getTimelength());
                                @SuppressLint("DefaultLocale") String time = String.format("%02d:%02d", n.intValue() / 60, n.intValue() % 60);
                                mLicheng.setText("行驶路程" + bean.getOrder().getJvli() + "km，行驶时间" + time);
                            } catch (Exception aa) {
                                String time = bean.getOrder().getTimelength();
                                mLicheng.setText("行驶路程" + bean.getOrder().getJvli() + "km，行驶时间" + time + "秒");

                            }
                        }
                        // In coupon mode, a coupon of "0" hides the coupon frame and gives the
                        // cash button its plain label. Any other value keeps the frame and puts
                        // shifu into the cash button's label.
                        if (Config.isyouhuiquan) {
                            fyhq.setVisibility(View.VISIBLE);
                            tvYhq.setText("" + bean.getQuan());
                            if (bean.getQuan().equals("0")) {
                                fyhq.setVisibility(View.GONE);
                                payOffline.setText("现金收款");
                            } else {
                                fyhq.setVisibility(View.VISIBLE);
                                try {
                                    shiji = Double.parseDouble("" + bean.getShifu());
                                } catch (Exception xx) {
                                }
                                payOffline.setText("现金收款(实收" + bean.getShifu() + "元)");
                            }
                        } else {
                            // Outside coupon mode the coupon frame shows only when quan is
                            // non-empty and not "0".
                            fyhq.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(bean.getQuan()) || bean.getQuan().equals("0")) {
                                fyhq.setVisibility(View.GONE);
                            } else {
                                fyhq.setVisibility(View.VISIBLE);
                                tvYhq.setText("" + bean.getQuan());
                            }
                        }
                        // The rows are cleared first so that a second getData call, such as the
                        // one from the QR bind button, does not add the breakdown twice.
                        mMon.removeAllViews();
                        String state = data.getData().getOrder().getState();
                        // Only "待支付" and "结束服务" fill the breakdown; any other state leaves mMon
                        // empty. "待支付" also hides online payment, whatever the source check above
                        // decided.
                        if (state.equals("待支付")) {
                            setTitle("等待用户支付");
                            payOnline.setVisibility(View.GONE);

                            List<dengpay.Bean.OrderMingBean> order_ming = data.getData().getOrder_ming();
                            if (order_ming != null && !order_ming.isEmpty()) {
                                // Each entry is compared with the next one and is removed by index
                                // when the names match; the last entry is compared with the one
                                // before it. Because i keeps advancing after a removal, the entry
                                // that moves into slot i is not compared again. The list from the
                                // response is changed in place.
                                for (int i = 0; i < order_ming.size(); i++) {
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
                                    // Each row shows the entry name in tv0 and its money in tv1.
                                    // Rows are appended to mMon, which is cleared above first.
                                    View inflate = LayoutInflater.from(WeifuDetailOldActivity.this).inflate(R.layout.moneyss, null);
                                    TextView viewById = inflate.findViewById(R.id.tv0);
                                    TextView viewById1 = inflate.findViewById(R.id.tv1);
                                    viewById.setText(orderMingBean.getName());
                                    viewById1.setText(orderMingBean.getMoney());
                                    mMon.addView(inflate);
                                }
                            }
                        } else if (state.equals("结束服务")) {
                            // The zf payment area is made visible only in the "结束服务" state.
                            zf.setVisibility(View.VISIBLE);
                            List<dengpay.Bean.OrderMingBean> order_ming = data.getData().getOrder_ming();
                            if (order_ming != null && !order_ming.isEmpty()) {
                                for (int i = 0; i < order_ming.size(); i++) {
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
                                    View inflate = LayoutInflater.from(WeifuDetailOldActivity.this).inflate(R.layout.moneyss, null);
                                    TextView viewById = inflate.findViewById(R.id.tv0);
                                    TextView viewById1 = inflate.findViewById(R.id.tv1);
                                    viewById.setText(orderMingBean.getName());
                                    viewById1.setText(orderMingBean.getMoney());
                                    mMon.addView(inflate);
                                }
                            }
                        }
                        // The whole customer block is skipped when the response has no user,
                        // leaving the name, tag and avatar at their defaults.
                        if (bean.getUser() != null) {
                            String mobile = data.getData().getUser().getMobile();
                            String name = data.getData().getUser().getName();
                            // With Config.useweihao set, the display is built like this. Mobile
                            // "13812345678" with a name equal to it shows "尾号5678用户". A different
                            // non-empty name is shown as it is. A mobile of 4 characters or fewer
                            // is shown whole between the same words. Without the flag, the full
                            // mobile is shown, or blank spaces when there is none.
                            if (Config.useweihao) {
                                if (TextUtils.isEmpty(mobile)) {
                                    if (!TextUtils.isEmpty(name)) {
                                        mPhone.setText(name);
                                    } else {
                                        mPhone.setText("尾号  用户");
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile)) {
                                        if (name.equals(mobile)) {
                                            if (mobile.length() > 4) {
                                                String y = mobile.substring(mobile.length() - 4, mobile.length());
                                                mPhone.setText("尾号" + y + "用户");
                                            } else {
                                                mPhone.setText("尾号" + mobile + "用户");
                                            }
                                        } else {
                                            mPhone.setText(name);
                                        }
                                    } else if (!TextUtils.isEmpty(name)) {
                                        mPhone.setText(name);
                                    } else {
                                        if (mobile.length() > 4) {
                                            String y = mobile.substring(mobile.length() - 4, mobile.length());
                                            mPhone.setText("尾号" + y + "用户");
                                        } else {
                                            mPhone.setText("尾号" + mobile + "用户");
                                        }
                                    }
                                }
                            } else {
                                if (TextUtils.isEmpty(mobile)) {
                                    mPhone.setText("  ");
                                } else {
                                    mPhone.setText(mobile);
                                }
                            }

                            // The tag starts as name, then vip, then "普通用户". The xia and is_first
                            // checks below overwrite it whenever they parse.
                            if (!TextUtils.isEmpty(bean.getUser().getName())) {
                                mType.setText("" + bean.getUser().getName());
                            } else if (!TextUtils.isEmpty(bean.getUser().getVip())) {
                                mType.setText("" + bean.getUser().getVip());
                            } else {
                                mType.setText("普通用户");
                            }
                            // The values "0" and "1" mark a new customer and any other integer an
                            // old one, each with its own background. A non-numeric value is
                            // ignored and leaves the earlier text.
                            if (bean.getUser().getXia() != null) {
                                try {
                                    if (Integer.parseInt(bean.getUser().getXia()) == 1 || Integer.parseInt(bean.getUser().getXia()) == 0) {
                                        mType.setText("新客户");
                                        mType.setBackgroundResource(R.drawable.xinkehu);
                                    } else {
                                        mType.setText("老客户");
                                        mType.setBackgroundResource(R.drawable.laokehu);
                                    }
                                } catch (Exception xx) {
                                }
                            }

                            // This check runs after the xia check, so when both parse, is_first
                            // decides the final tag.
                            if (bean.getOrder().getIs_first() != null) {
                                try {
                                    if (Integer.parseInt(bean.getOrder().getIs_first()) == 1 || Integer.parseInt(bean.getOrder().getIs_first()) == 0) {
                                        mType.setText("新客户");
                                        mType.setBackgroundResource(R.drawable.xinkehu);
                                    } else {
                                        mType.setText("老客户");
                                        mType.setBackgroundResource(R.drawable.laokehu);
                                    }
                                } catch (Exception xx) {
                                }

                            }

                            // A non-empty head URL replaces the default avatar loaded in onCreate.
                            if (!TextUtils.isEmpty(bean.getUser().getHead())) {
                                ImageUtil.loadsj(WeifuDetailOldActivity.this, "" + bean.getUser().getHead(), mTouxiang);
                            }
                        }

                        // 有二维码、from==4 且 is_first 为 1 时弹出二维码窗口
                        if (data.getData() != null && data.getData().getOrder() != null && data.getData().getUser() != null && data.getData().getOrder().getIs_first() != null && data.getData().getOrder().getPubliCode() != null && !TextUtils.isEmpty(data.getData().getOrder().getPubliCode()) && data.getData().getOrder().getFrom() == 4
                                && data.getData().getOrder().getIs_first().equals("1")&& first){
                            // The popup is shown only when a user exists, the order comes from
                            // source 4, is_first is "1", publiCode is a non-empty image address,
                            // and it has not been shown yet.
                            View view = LayoutInflater.from(WeifuDetailOldActivity.this).inflate(R.layout.twotc, null);
                            ImageView mtwo = view.findViewById(R.id.mTwo);
                            RoundTextView btbd = view.findViewById(R.id.btBangding);
                            RoundTextView btgb = view.findViewById(R.id.btGuanbi);
                            // 显示PopupWindow
                            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(WeifuDetailOldActivity.this)
                                    .setView(view)
                                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                                    .size(-1, -2)//-2 wrap_content；-1 match_parent
                                    .setBgDarkAlpha(0.7f) // 控制亮度
                                    .create().showAtLocation(mAll, Gravity.CENTER, 0, 0);
                            // This is cleared right after the popup is shown, so the getData call
                            // from the bind button cannot open it a second time.
                            first = false;
                            //绑定公众号
                            btbd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //刷新数据
                                    getData();
                                    // The bind button starts a fresh getData before closing, so
                                    // the screen reloads the order after binding. The null check
                                    // guards the dismiss.
                                    if (mCustomPopWindow != null) {
                                        mCustomPopWindow.dissmiss();
                                    }
                                }
                            });
                            btgb.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mCustomPopWindow != null) {
                                        mCustomPopWindow.dissmiss();
                                    }
                                }
                            });

                            // The QR image loads from publiCode into the popup's image view after
                            // the popup is already on screen.
                            Glide.with(WeifuDetailOldActivity.this).load(data.getData().getOrder().getPubliCode()).into(mtwo);
                        }
                    }
                });
    }

    /**
     * Both buttons are disabled so a second tap cannot send a duplicate submission. They are
     * enabled again on a failed or rejected response, while success closes the activity. Fees are
     * sent floored to two decimals, and the last three arguments are empty strings.
     */
    final void payment() {
        payOnline.setEnabled(false);
        payOffline.setEnabled(false);
        EasyHttp.post(this).api(new pay("" + payway, orderId, cutFee(bridgeFee), cutFee(oilFee), cutFee(parkFee), cutFee(extraFee), "", "", ""))
                .request(new HttpCallback<HttpData<pay.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<pay.Bean> data) {
                        if (!data.isSuccess()) {
                            payOnline.setEnabled(true);
                            payOffline.setEnabled(true);
                            ToastUtils.show(data.getMsg());
                            return;
                        }
                        // The sound plays only for cash collection, after the server has accepted
                        // the payment.
                        if (payway == 2) {
                            SoundPlayUtils.play(12);
                        }
                        ToastUtils.show("提交成功");
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A transport failure re-enables both buttons and shows the exception
                        // message, so the user can try again.
                        payOnline.setEnabled(true);
                        payOffline.setEnabled(true);
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, and FLOOR rounds toward negative
     * infinity, so -1.005 becomes "-1.01". Converting back through doubleValue drops trailing
     * zeros, so 2.50 becomes "2.5".
     */
    private static String cutFee(double fee) {
        return BigDecimal.valueOf(fee).setScale(2, RoundingMode.FLOOR).doubleValue() + "";
    }
    private void setRefresh() {
        // Pull-to-refresh and load-more are both off. The listeners only end their animation after
        // 1000 ms if one is ever triggered.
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
     * Builds the "id" extra that onCreate reads, then starts this activity through ActivityUtils.
     */
    public static void open(String orderid) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderid);
        ActivityUtils.startActivity(bundle, WeifuDetailOldActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so the title is reset to "等待用户支付" each time the screen
        // becomes visible. The right label is emptied, the left icon closes the screen, and the
        // right click does nothing.
        setTitle("等待用户支付");
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeifuDetailOldActivity.this.finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


}
