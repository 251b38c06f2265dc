/*
 * Shows an order's charges while it waits for payment, and submits the payment as online or cash.
 * initView wires the click handlers, then asks the server for the city's payment setting and
 * stores it in AppConstant.iswuzhifu. It calls getWaitPayData only after that reply or its
 * failure, so the order screen reads the flag after it has had the chance to be set.
 * getWaitPayData fills in the route, totals, coupon line and fee list, and keeps the server's
 * total and actual amount in zongqian and shiji. Extra fees come back from OtherFeeActivity
 * through onActivityResult, which adds them onto those two base values, and payment posts the
 * fees, car details and note with the chosen way.
 */
package com.obrorex.kuaizi.module.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.kuaizi.CoreApp;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.module.mine.NormalInfoActivity;
import com.obrorex.kuaizi.module.order.OtherFeeActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.net.NormalObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.WaitPayResult;
import com.obrorex.kuaizi.utils.AppUtils;
import com.obrorex.kuaizi.utils.ImageUtil;
import com.obrorex.kuaizi.utils.NetUtil;
import com.obrorex.kuaizi.utils.SoundPlayUtils;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.AlertDlg;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 等待用户支付界面.
 */
public class WaitPayActivity extends ToolbarActivity {
    /**
     * Each bound field below is assigned by WaitPayActivity_ViewBinding from the view with the
     * matching layout id, and set back to null by its unbind.
     */
    @BindView(R.id.iv_header)
    RoundedImageView iv_header;
    @BindView(R.id.tv_user_type)
    TextView tv_user_type;
    @BindView(R.id.hx)
    RelativeLayout hx;
    /**
     * Its current text is handed to HexiaoActivity as "ma", and it is replaced by the "hexiao"
     * extra that comes back with request code 2.
     */
    @BindView(R.id.hexiao)
    TextView hexiao;
    /**
     * This field and the next two are read only in payment, where their text is posted as chexing,
     * haoma and beizhu.
     */
    @BindView(R.id.et_car_type)
    EditText et_car_type;
    @BindView(R.id.et_car_no)
    EditText et_car_no;
    @BindView(R.id.mbeizhu)
    EditText mbeizhu;
    @BindView(R.id.tv_lucheng)
    TextView tv_lucheng;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.fyhq)
    FrameLayout fyhq;
    @BindView(R.id.tv_add_fee)
    TextView tvAddFee;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_km_fee)
    TextView tvKmFee;
    @BindView(R.id.tv_wait_fee)
    TextView tvWaitFee;
    @BindView(R.id.tv_back_fee)
    TextView tvBackFee;
    @BindView(R.id.tv_plus)
    TextView tvPlus;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    /**
     * Both pay buttons are disabled while a payment request is out and re-enabled when it fails or
     * is rejected.
     */
    @BindView(R.id.pay_online)
    RoundTextView payOnline;
    @BindView(R.id.pay_offline)
    RoundTextView payOffline;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    /**
     * Holds one inflated row per fee line from order_ming; it is cleared before the rows are
     * rebuilt.
     */
    @BindView(R.id.mMon)
    LinearLayout mMon;
    @BindView(R.id.zf)
    LinearLayout zf;

    /**
     * These fees start at 0 and are passed to OtherFeeActivity so it can show the current values.
     * They are replaced in onActivityResult and posted by payment as luqiao, jiayou, tingche and
     * fujia.
     */
    private double bridgeFee = 0f;
    private double oilFee = 0f;
    private double parkFee = 0f;
    private double extraFee = 0f;

    /**
     * Read from the "ORDER_ID" extra, with 0 if it is absent, and sent with both the order request
     * and the payment request.
     */
    private int orderId;
    int payway = 0;//1线上，2现金
    /**
     * Keeps the server's base total, so each return from OtherFeeActivity adds the fees to this
     * figure afresh rather than to a total that already includes them. It keeps its previous value
     * if the money field does not parse.
     */
    double zongqian = 0;//总费用
    /**
     * Set only when a coupon is shown, from the order's shifu value. onActivityResult adds the
     * fees onto it in the same way as zongqian.
     */
    double shiji = 0;//实收金额

    /**
     * Sets up the buttons, reads the order id, and starts the chain of two requests: the payment
     * setting first, then the order data.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        setRight("查看价格表");
        getRight().setOnClickListener(v -> {
            NormalInfoActivity.start(WaitPayActivity.this, 2, "计费规则");
        });
        orderId = getIntent().getIntExtra("ORDER_ID", 0);

        // Opens the extra-fee editor with request code 1 and the current fees, so onActivityResult
        // can tell its result apart from the verification screen's.
        tvAddFee.setOnClickListener(v -> {
            Intent intent = new Intent(WaitPayActivity.this, OtherFeeActivity.class);
            intent.putExtra("bridgeFee", bridgeFee);
            intent.putExtra("oilFee", oilFee);
            intent.putExtra("parkFee", parkFee);
            intent.putExtra("extraFee", extraFee);

            startActivityForResult(intent, 1);
        });
        hexiao.setOnClickListener(v -> {
            Intent intent = new Intent(WaitPayActivity.this, HexiaoActivity.class);
            intent.putExtra("ma", hexiao.getText().toString());
            startActivityForResult(intent, 2);
        });
        // Online payment asks for confirmation first. The dialog is dismissed only after the
        // request has been sent, so with no network only the toast appears.
        payOnline.setOnClickListener(v -> {
            AlertDlg alertdlg = new AlertDlg("确认线上支付？", this);
            alertdlg.setOnYes(new AlertDlg.OnClickListener() {
                @Override
                public void click(DialogInterface dialog) {
                    if (!NetUtil.isNetworkAvailable(CoreApp.getCC())) {
                        ToastUtils.getInstance().showTextToast("当前无网络连接，请检查网络设置");
                    } else {
                        // payway has to be set before payment runs, because payment reads it for
                        // the style parameter and for the cash sound.
                        payway = 1;
                        payment();
                        dialog.dismiss();
                    }
                }
            });
            alertdlg.show();



        });
        payOffline.setOnClickListener(v -> {

            AlertDlg alertdlg = new AlertDlg("确认现金收款？", this);
            alertdlg.setOnYes(new AlertDlg.OnClickListener() {
                @Override
                public void click(DialogInterface dialog) {
                    if (!NetUtil.isNetworkAvailable(CoreApp.getCC())) {
                        ToastUtils.getInstance().showTextToast("当前无网络连接，请检查网络设置");
                    } else {
                        payway = 2;
                        payment();
                        dialog.dismiss();
                    }
                }
            });
            alertdlg.show();



        });
        // Fetches the city's settings only to learn whether online payment is on. The result goes
        // into the static AppConstant.iswuzhifu, which getWaitPayData reads.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        Api.service().getRechargeNum2(params)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<String>() {
                    @Override
                    public void success(String response) {
                        Log.e("@@@@", response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // The payload is nested: data is a JSON string that contains set,
                            // which contains wxpay. A missing key throws JSONException into the
                            // catch and leaves iswuzhifu as it was.
                            if (code.equals("200")) {
                                String data = jsonObject.getString("data");
                                JSONObject dataJsonobj = new JSONObject(data);
                                String set = dataJsonobj.getString("set");
                                JSONObject setJsonobjec = new JSONObject(set);
                                String wuzhifu = setJsonobjec.getString("wxpay");//1是微信支付
                                if (wuzhifu.equals("1")) {
                                    AppConstant.iswuzhifu = false;//有支付
                                } else {
                                    AppConstant.iswuzhifu = true;//无支付
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The order data loads on both paths, so a failed settings request still
                        // fills the screen; the flag then keeps its earlier value.
                        getWaitPayData();
                    }

                    @Override
                    public void fail(Throwable error) {

                        getWaitPayData();
                    }
                });
    }

    /**
     * Posts the chosen payment way together with the fees and entered details for orderId. On
     * success the screen closes; on rejection or failure both buttons come back.
     */
    final void payment() {
        // Disabling both buttons first keeps a second tap from sending a duplicate payment while
        // this one is pending.
        payOnline.setEnabled(false);
        payOffline.setEnabled(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("style", payway);
        params.put("order_id", orderId);
        params.put("luqiao", bridgeFee);
        params.put("jiayou", oilFee);
        params.put("tingche", parkFee);
        params.put("fujia", extraFee);
        params.put("chexing", "" + et_car_type.getText().toString());
        params.put("haoma", "" + et_car_no.getText().toString());
        params.put("beizhu", "" + mbeizhu.getText().toString());
        Api.service().payWay(params)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> response) {
                        // Only cash payment (payway 2) plays the sound. finish() then leaves the
                        // screen, so the buttons stay disabled after a success.
                        if (response.isSuccess()) {
                            if (payway == 2) {
                                SoundPlayUtils.play(12);
                            }

                            ToastUtils.toast("提交成功");
                            finish();
                        } else {
                            payOnline.setEnabled(true);
                            payOffline.setEnabled(true);
                            ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable error) {
                        payOnline.setEnabled(true);
                        payOffline.setEnabled(true);
                        // String concatenation turns a null exception message into the text "null"
                        // in the toast and the log.
                        String err = "";
                        try {
                            err = error.getMessage();
                        } catch (Exception e) {

                        }
                        showShortToast("" + err);
                        Log.i("error", "" + err);

                    }

                });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the order for orderId and decides which pay buttons and coupon line to show, using the
     * flag set by the settings request. It also stores zongqian and shiji for later fee additions.
     */
    private void getWaitPayData() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("order_id", orderId);
        Api.service().waitPay(params)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<WaitPayResult>>() {
                    @Override
                    public void success(BaseResponse<WaitPayResult> response) {
                        if (response.isSuccess()) {
                            // Any from value other than 2 that is at most 8 hides online payment.
                            // For example, 5 hides it, while 2 or 9 leaves the choice to
                            // iswuzhifu.
                            if (response.getData().getOrder().getFrom() != 2
                                    && response.getData().getOrder().getFrom() <= 8) {
                                // 不能线上支付，但可以用优惠券
                                AppConstant.isyouhuiquan = true;
                                payOnline.setVisibility(View.GONE);
                                payOffline.getDelegate().setBackgroundColor(getResources().getColor(R.color.blueBg));
                            } else {
                                // With online payment switched off, the coupon line is used and
                                // the online button's visibility is left unchanged in this branch.
                                if (AppConstant.iswuzhifu) {
                                    AppConstant.isyouhuiquan = true;
                                    payOffline.getDelegate().setBackgroundColor(getResources().getColor(R.color.blueBg));
                                } else {
                                    payOnline.setVisibility(View.VISIBLE);
                                    AppConstant.isyouhuiquan = false;
                                }

                            }


                            WaitPayResult data = response.getData();
                            if (data.getOrder().getState().equals("结束服务")) {
                                setCenterTitle("结束服务");
                            } else {
                                setCenterTitle("等待用户支付");
                            }

                            // The call button prefers the order's mobile number, then the user's,
                            // and shows a toast when neither is present.
                            ivCall.setOnClickListener(v -> {
                                if (response.getData().getOrder().getMobile() != null && !response.getData().getOrder().getMobile().isEmpty()) {
                                    AppUtils.callPhone(WaitPayActivity.this, response.getData().getOrder().getMobile());
                                } else {
                                    if (response.getData().getUser().getMobile() != null && !response.getData().getUser().getMobile().isEmpty()) {
                                        AppUtils.callPhone(WaitPayActivity.this, response.getData().getUser().getMobile());
                                    } else {
                                        ToastUtils.toast("手机号码不可用");
                                    }

                                }

                            });
                            tv_order_no.setText("订单编号：" + data.getOrder().getOrder_id());
                            tvStart.setText(StringUtils.nonNullStr(data.getOrder().getStart(), "待定"));
                            tvEnd.setText(StringUtils.nonNullStr(data.getOrder().getEnd(), "待定"));
                            tvTotalFee.setText(data.getOrder().getMoney() + "");

                            // Parsing through the string form accepts whatever type getMoney
                            // returns; a failure leaves zongqian unchanged.
                            try {
                                zongqian = Double.parseDouble(data.getOrder().getMoney() + "");
                            } catch (Exception e) {

                            }
                            // The time length is split by 60 into two zero-padded fields; for
                            // example, 135 becomes "02:15".
                            String time = String.format("%02d:%02d", Integer.parseInt(data.getOrder().getTimelength()) / 60, Integer.parseInt(data.getOrder().getTimelength()) % 60);
                            tv_lucheng.setText("行驶路程：" + data.getOrder().getJvli() + "km");//行驶路程
                            tv_shijian.setText("行驶时间：" + time); // 行驶时间

                            if (AppConstant.isyouhuiquan) {
                                fyhq.setVisibility(View.VISIBLE);
                                tv_yhq.setText("" + data.getQuan());//   优惠券
                                // A coupon value of "0" means there is no coupon, so the line is
                                // hidden and the button keeps the plain label. onActivityResult
                                // checks for exactly that label to skip updating the actual
                                // amount.
                                if (data.getQuan().equals("0")) {
                                    fyhq.setVisibility(View.GONE);
                                    payOffline.setText("现金收款");
                                } else {
                                    fyhq.setVisibility(View.VISIBLE);

                                    try {
                                        shiji = Double.parseDouble(data.getShifu() + "");
                                    } catch (Exception e) {

                                    }
                                    // The actual amount is shown in the cash button's label, and
                                    // this is the text that onActivityResult later rewrites.
                                    payOffline.setText("现金收款(实收" + data.getShifu() + "元)");
                                }

                            } else {
                                fyhq.setVisibility(View.GONE);
                            }
                            // Entries are removed from the list that getOrder_ming returns before
                            // it is drawn.
                            List<WaitPayResult.OrderMingBean> ll = response.getData().getOrder_ming();
                            if (ll != null && !ll.isEmpty()) {
                                mMon.removeAllViews();

                                // 去掉名称与相邻项相同的明细
                                for (int j = 0; j < ll.size(); j++) {
                                    if (ll.size() > 1) {
                                        if (j >= 0 && j < ll.size() - 1) {
                                            if (ll.get(j).getName().equals(ll.get(j + 1).getName())) {
                                                ll.remove(j);
                                                j--;
                                            }
                                        } else {
                                            // The last entry is compared with the one before it
                                            // and removed if the names match.
                                            if (j == ll.size() - 1) {
                                                if (ll.get(j).getName().equals(ll.get(j - 1).getName())) {
                                                    ll.remove(j);
                                                }
                                            }
                                        }
                                    }
                                }


                                for (int i = 0; i < ll.size(); i++) {
                                    WaitPayResult.OrderMingBean orderMingBean = ll.get(i);

                                    // Each row is inflated without a parent and then added to
                                    // mMon, with the name in tv0 and the amount in tv1.
                                    View view = LayoutInflater.from(WaitPayActivity.this).inflate(R.layout.moneyss, null);
                                    TextView tv0 = view.findViewById(R.id.tv0);
                                    TextView tv1 = view.findViewById(R.id.tv1);
                                    tv0.setText(orderMingBean.getName());
                                    tv1.setText(orderMingBean.getMoney());
                                    mMon.addView(view);
                                }
                            }

                            // The label falls back from the user's name to the vip text and then
                            // to "普通用户". The head image loads only when a URL is present.
                            if (data.getUser() != null) {
                                if (!TextUtils.isEmpty(data.getUser().getName())) {
                                    tv_user_type.setText("" + data.getUser().getName());
                                } else {
                                    if (!TextUtils.isEmpty(data.getUser().getVip())) {
                                        tv_user_type.setText("" + data.getUser().getVip());
                                    } else {
                                        tv_user_type.setText("普通用户");
                                    }
                                }
                                if (!TextUtils.isEmpty(data.getUser().getHead())) {
                                    ImageUtil.load(WaitPayActivity.this, "" + data.getUser().getHead(), iv_header);
                                }

                            }
                        } else {
                            ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable error) {
                        Log.i("error", String.valueOf(error.getMessage()));
                    }

                });

    }


    /**
     * Adds the values as BigDecimal using each double's decimal string, then floors the sum to one
     * decimal place. For example, 12.35 plus 3.0 gives 15.35, which becomes 15.3; a negative sum
     * such as -0.05 floors to -0.1.
     */
    private static double floorTenth(double... parts) {
        BigDecimal sum = BigDecimal.ZERO;
        for (double p : parts) {
            sum = sum.add(BigDecimal.valueOf(p));
        }
        return sum.setScale(1, RoundingMode.FLOOR).doubleValue();
    }

    /**
     * Gives the title used before any data arrives; getWaitPayData later sets the title from the
     * order's state.
     */
    @Override
    public String getCenterTitle() {
        return "结束服务";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wait_pay;
    }

    /**
     * resultCode is not checked, so any return that carries an Intent is applied. Code 1 is the
     * fee editor and code 2 is the verification screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // A missing extra resets that fee to 0. These values replace the earlier ones
                    // rather than adding to them.
                    bridgeFee = data.getDoubleExtra("bridgeFee", 0);
                    oilFee = data.getDoubleExtra("oilFee", 0);
                    parkFee = data.getDoubleExtra("parkFee", 0);
                    extraFee = data.getDoubleExtra("extraFee", 0);


                    // For example, zongqian 50.0 with fees 10.0, 0, 5.55 and 0 sums to 65.55 and
                    // is shown as 65.6 before flooring is applied… floored to 65.5.
                    double roundedTotal = floorTenth(zongqian, bridgeFee, oilFee, parkFee, extraFee);
                    tvTotalFee.setText(String.valueOf(roundedTotal));
                    // When the label is still exactly "现金收款", no coupon amount was shown, so only
                    // the total is updated.
                    if (!payOffline.getText().toString().equals("现金收款")) {
                        double roundedActual = floorTenth(shiji, bridgeFee, oilFee, parkFee, extraFee);
                        payOffline.setText("现金收款(实收" + String.valueOf(roundedActual) + "元)");
                    }
                }
                break;
            case 2:
                if (data != null) {
                    hexiao.setText(data.getStringExtra("hexiao"));
                }
                break;
            default:
                break;
        }
    }

}
