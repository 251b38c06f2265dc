/*
 * Shows an order that is waiting for payment and submits how it was settled. initView wires the
 * buttons and first requests the payment settings, and that callback goes on to getWaitPayData on
 * success and on failure. This order stores the wxpay flag in AppConstant.iswuzhifu before the
 * order response reads it. getWaitPayData fills the fee, route, user and item views and chooses
 * which pay buttons show. Extra fees come back from OtherFeeActivity, are kept in the et* fields
 * and go out with the car fields when a confirm dialog's listener sets payway and calls payment().
 */
package com.obrorex.kuaizi.module.home;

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
import com.obrorex.kuaizi.utils.SoundPlayUtils;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.AlertDlg;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WaitPayDetailActivity extends ToolbarActivity {



    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_back_fee)
    TextView tvBackFee;
    @BindView(R.id.tv_wait_fee)
    TextView tvWaitFee;
    @BindView(R.id.tv_oil_fee)
    TextView oilFee;
    @BindView(R.id.tv_park_fee)
    TextView parkFee;
    @BindView(R.id.tv_extra_fee)
    TextView extraFee;
    @BindView(R.id.tv_km_fee)
    TextView tvKmFee;
    @BindView(R.id.tv_add_fee)
    TextView tvAddFee;
    @BindView(R.id.pay_offline)
    RoundTextView payOffline;
    @BindView(R.id.pay_online)
    RoundTextView payOnline;
    private int orderId;
    /**
     * OnlinePayListener sets this to 1 and OfflinePayListener sets it to 2, just before payment().
     * It is sent as style, and the value 2 also plays the success sound. It is package-private so
     * those listeners in the same package can write it.
     */
    int payway = 0;
    @BindView(R.id.tv_road_fee)
    TextView bridgeFee;
    /**
     * The extra fees are 0 until OtherFeeActivity returns. They are handed back to that screen
     * each time it reopens, added to the shown totals and sent by payment().
     */
    private double etbridgeFee = 0.00;
    private double etoilFee = 0.00;
    private double etparkFee = 0.00;
    private double etextraFee = 0.00;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.hx)
    RelativeLayout hx;
    @BindView(R.id.hexiao)
    TextView hexiao;
    @BindView(R.id.tv_plus)
    TextView tvPlus;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_lucheng)
    TextView tv_lucheng;
    @BindView(R.id.tv_user_type)
    TextView tv_user_type;
    @BindView(R.id.iv_header)
    RoundedImageView iv_header;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    @BindView(R.id.fyhq)
    FrameLayout fyhq;
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.zf)
    LinearLayout zf;
    /**
     * zongqian holds the order money parsed in getWaitPayData and is the base the extra fees are
     * added to in onActivityResult. shiji is set only when a quan other than "0" is shown;
     * otherwise it stays 0.0.
     */
    double zongqian = 0.0;
    double shiji = 0.0;

    @BindView(R.id.mMon)
    LinearLayout mMon;



    @BindView(R.id.et_car_no)
    EditText et_car_no;
    @BindView(R.id.et_car_type)
    EditText et_car_type;
    @BindView(R.id.tv_remark)
    EditText mbeizhu;







    @Override
    protected int getLayout() {
        return R.layout.activity_wait_detail_pay;
    }


    @Override
    protected void initView(Bundle saved) {
        // The right toolbar action opens NormalInfoActivity with the title 计费规则.
        setRight("查看价格表");
        getRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalInfoActivity.start(WaitPayDetailActivity.this, 2, "计费规则");
            }
        });
        // If the extra is missing, orderId stays 0, and that 0 is still sent as order_id by both
        // getWaitPayData and payment().
        this.orderId = getIntent().getIntExtra("ORDER_ID", 0);
        // Each pay button only opens a confirm dialog. The dialog's yes listener then sets payway
        // and calls payment(), so nothing is submitted without that second tap.
        payOnline.setOnClickListener(view -> {
            AlertDlg dlg = new AlertDlg("确认线上支付？", WaitPayDetailActivity.this);
            dlg.setOnYes(new OnlinePayListener(this));
            dlg.show();
        });
        payOffline.setOnClickListener(view -> {
            AlertDlg dlg = new AlertDlg("确认现金收款？", WaitPayDetailActivity.this);
            dlg.setOnYes(new OfflinePayListener(this));
            dlg.show();
        });
        // Request code 1 passes the current four fees so OtherFeeActivity starts from them.
        // onActivityResult reads the same four keys back.
        tvAddFee.setOnClickListener(view -> {
            Intent intent = new Intent(WaitPayDetailActivity.this, OtherFeeActivity.class);

            intent.putExtra("bridgeFee", etbridgeFee);
            intent.putExtra("oilFee", etoilFee);
            intent.putExtra("parkFee", etparkFee);
            intent.putExtra("extraFee", etextraFee);
            startActivityForResult(intent, 1);
        });
        // Request code 2 passes the current text as ma. onActivityResult writes the returned
        // hexiao extra back into this view.
        hexiao.setOnClickListener(view -> {
            Intent intent = new Intent(WaitPayDetailActivity.this, HexiaoActivity.class);
            intent.putExtra("ma", hexiao.getText().toString());
            startActivityForResult(intent, 2);
        });

        // uid, token and city from UserCache are sent with every request in this class.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());

        // The order is loaded only after this call settles. A non-"200" code, a parse exception
        // and a network failure all still load it.
        Api.service().getRechargeNum2(params).compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<String>() {
                    @Override
                    public void success(String response) {
                        Log.e("@@@@", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a code of "200" changes the flag: wxpay "1" clears iswuzhifu,
                            // and any other value sets it. Any other code, or a missing key that
                            // throws, leaves the flag at its earlier value.
                            if (jsonObject.getString("code").equals("200")) {
                                String data1 = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data1);
                                String set = jsonObject1.getString("set");
                                JSONObject jsonObject2 = new JSONObject(set);
                                String wechat = jsonObject2.getString("wxpay");
                                if (wechat.equals("1")) {
                                    AppConstant.iswuzhifu = false;
                                } else {
                                    AppConstant.iswuzhifu = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getWaitPayData();
                    }

                    @Override
                    public void fail(Throwable e) {
                        // On failure AppConstant.iswuzhifu is not touched, so the order load reads
                        // whatever value it held before.
                        getWaitPayData();
                    }
                });




    }

    /**
     * Loads the order by orderId and fills every section of the screen in one pass. A failed
     * request is only logged, and a response that is not a success shows its message as a toast.
     */
    private void getWaitPayData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("order_id", orderId);


        Api.service().waitPay(params).compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<WaitPayResult>>() {


                    @Override
                    public void success(BaseResponse<WaitPayResult> t) {
                        final BaseResponse<WaitPayResult> response = t;
                        if (t.isSuccess()) {
                            // The branch depends on the order's from value. A value other than 2
                            // and no more than 8, such as 3, hides online pay. A value of 2, or
                            // any value above 8, falls through to the wxpay flag, and online pay
                            // is shown only when that flag is false. The isyouhuiquan value set
                            // here decides below whether the quan row appears.
                            if (t.getData().getOrder().getFrom() != 2 && t.getData().getOrder().getFrom() <= 8) {
                                AppConstant.isyouhuiquan = true;
                                payOffline.getDelegate().setBackgroundColor(getResources().getColor(R.color.blueBg));
                                payOnline.setVisibility(View.GONE);
                            } else if (AppConstant.iswuzhifu) {
                                AppConstant.isyouhuiquan = true;
                                payOffline.getDelegate().setBackgroundColor(getResources().getColor(R.color.blueBg));
                            } else {

                                payOnline.setVisibility(View.VISIBLE);
                                AppConstant.isyouhuiquan = false;
                            }
                            WaitPayResult data = response.getData();
                            // The call button dials the order's mobile first, then the user's
                            // mobile, and shows a toast when both are null or empty. The listener
                            // captures this response, so it always dials numbers from this load.
                            ivCall.setOnClickListener((View v) -> {
                                if (response.getData().getOrder().getMobile() != null && !response.getData().getOrder().getMobile().isEmpty()) {
                                    AppUtils.callPhone(WaitPayDetailActivity.this, response.getData().getOrder().getMobile());
                                } else if (response.getData().getUser().getMobile() != null && !response.getData().getUser().getMobile().isEmpty()) {
                                    AppUtils.callPhone(WaitPayDetailActivity.this, response.getData().getUser().getMobile());
                                } else {
                                    ToastUtils.toast("手机号码不可用");
                                }

                            });

                            tvTotalFee.setText(data.getOrder().getMoney() + "");
                            try {
                                // If parsing fails, zongqian keeps its earlier value, which is 0.0
                                // on the first load.
                                zongqian = Double.parseDouble(data.getOrder().getMoney() + "");
                            } catch (Exception e) {


                            }


                            tvStart.setText(StringUtils.nonNullStr(data.getOrder().getStart(), "待定"));
                            tvEnd.setText(StringUtils.nonNullStr(data.getOrder().getEnd(), "待定"));
                            tv_order_no.setText("订单号：" + data.getOrder().getOrder_id());


                            // timelength is split with /60 and %60 into two zero-padded fields, so
                            // "125" gives 02:05. A value that is not numeric makes parseInt throw
                            // NumberFormatException.
                            String str = String.format("%02d:%02d",
                                    Integer.parseInt(data.getOrder().getTimelength()) / 60,
                                    Integer.parseInt(data.getOrder().getTimelength()) % 60);


                            tv_lucheng.setText("行驶路程：" + data.getOrder().getJvli() + "km");
                            tv_shijian.setText("行驶时间：" + str);

                            //优惠券
                            if (AppConstant.isyouhuiquan) {
                                // A quan of "0" hides the row again and sets the cash button to
                                // exactly 现金收款. onActivityResult depends on that exact text to
                                // skip rewriting the label.
                                fyhq.setVisibility(View.VISIBLE);
                                tv_yhq.setText(data.getQuan() + "");
                                if (data.getQuan().equals("0")) {
                                    fyhq.setVisibility(View.GONE);
                                    payOffline.setText("现金收款");
                                } else {
                                    fyhq.setVisibility(View.VISIBLE);

                                    try {
                                        // shiji is set only here. onActivityResult adds the extra
                                        // fees to it for the cash label, so it stays 0.0 when this
                                        // branch does not run.
                                        shiji = Double.parseDouble(data.getShifu() + "");
                                    } catch (Exception e) {
                                    }

                                    payOffline.setText("现金收款(实收" + data.getShifu() + "元)");
                                }
                            } else {
                                fyhq.setVisibility(View.GONE);
                            }

                            //订单状态
                            String state = t.getData().getOrder().getState();
                            // The state 待支付 locks the car fields, shows 未填写 for empty values and
                            // hides online pay and the add-fee button. The state 结束服务 unlocks the
                            // fields and shows the add-fee button and the zf section. Any other
                            // state leaves these views untouched here.
                            if (state.equals("待支付")) {
                                payOnline.setVisibility(View.GONE);
                                tvAddFee.setVisibility(View.GONE);

                                et_car_no.setEnabled(false);
                                et_car_type.setEnabled(false);
                                mbeizhu.setEnabled(false);

                                if (TextUtils.isEmpty(t.getData().getOrder().getChexing())) {
                                    et_car_type.setText("未填写");
                                } else {
                                    et_car_type.setText(t.getData().getOrder().getChexing());

                                }


                                if (TextUtils.isEmpty(t.getData().getOrder().getHaoma())) {
                                    et_car_no.setText("未填写");
                                } else {
                                    et_car_no.setText(t.getData().getOrder().getHaoma());

                                }


                                if (TextUtils.isEmpty(t.getData().getOrder().getBeizhu())) {
                                    mbeizhu.setText("未填写");
                                } else {
                                    mbeizhu.setText(t.getData().getOrder().getBeizhu());

                                }

                                // A null or empty item list adds no rows.
                                List<WaitPayResult.OrderMingBean> order_ming = t.getData().getOrder_ming();

                                if (order_ming != null && !order_ming.isEmpty()) {
                                    LayoutInflater inflater = LayoutInflater.from(WaitPayDetailActivity.this);

                                    // Runs of equal adjacent names collapse to one entry: the
                                    // earlier item is removed and the index steps back. For
                                    // example, [A, A, A, B] becomes [A, B]. A list with a single
                                    // item skips the check.
                                    for (int i = 0; i < order_ming.size(); i++) {
                                        // 相邻的name相同，去掉其中一个
                                        if (order_ming.size()>1) {
                                            if (i >= 0 && i < order_ming.size() - 1) {
                                                if (order_ming.get(i).getName().equals(order_ming.get(i + 1).getName())) {
                                                    order_ming.remove(i);
                                                    i--;
                                                }
                                            } else if (i == order_ming.size() - 1) {
                                                if (order_ming.get(i).getName().equals(order_ming.get(i - 1).getName())) {
                                                    order_ming.remove(i);
                                                }
                                            }

                                        }
                                    }

                                    // Each remaining item inflates one moneyss row showing its
                                    // name and money and appends it to mMon. This code does not
                                    // clear mMon first.
                                    for (int i = 0; i < order_ming.size(); i++) {
                                        WaitPayResult.OrderMingBean orderMingBean = order_ming.get(i);

                                        View view = inflater.inflate(R.layout.moneyss, null);

                                        TextView textView0 = view.findViewById(R.id.tv0);
                                        TextView textView1 = view.findViewById(R.id.tv1);

                                        textView0.setText(orderMingBean.getName());
                                        textView1.setText(orderMingBean.getMoney());


                                        mMon.addView(view);
                                    }
                                }
                            } else if (state.equals("结束服务")) {
                                // Unlike the 待支付 branch, this one copies the car fields without
                                // placeholders and checks the item list only for null. The online
                                // button keeps the visibility chosen above.
                                zf.setVisibility(View.VISIBLE);

                                tvAddFee.setVisibility(View.VISIBLE);

                                et_car_no.setEnabled(true);
                                et_car_type.setEnabled(true);
                                mbeizhu.setEnabled(true);

                                et_car_type.setText(t.getData().getOrder().getChexing());

                                et_car_no.setText(t.getData().getOrder().getHaoma());
                                mbeizhu.setText(t.getData().getOrder().getBeizhu());

                                if (t.getData().getOrder_ming() != null) {

                                    List<WaitPayResult.OrderMingBean> order_ming = t.getData().getOrder_ming();


                                    LayoutInflater inflater = LayoutInflater.from(WaitPayDetailActivity.this);

                                    // This is the same adjacent-name collapse as in the 待支付
                                    // branch, with the same trace.
                                    for (int i = 0; i < order_ming.size(); i++) {
                                        // 相邻的name相同，去掉其中一个
                                        if (order_ming.size()>1) {
                                            if (i >= 0 && i < order_ming.size() - 1) {
                                                if (order_ming.get(i).getName().equals(order_ming.get(i + 1).getName())) {
                                                    order_ming.remove(i);
                                                    i--;
                                                }
                                            } else if (i == order_ming.size() - 1) {
                                                if (order_ming.get(i).getName().equals(order_ming.get(i - 1).getName())) {
                                                    order_ming.remove(i);

                                                }
                                            }

                                        }
                                    }

                                    for (int i = 0; i < order_ming.size(); i++) {
                                        WaitPayResult.OrderMingBean orderMingBean = order_ming.get(i);

                                        View view = inflater.inflate(R.layout.moneyss, null);

                                        TextView textView0 = view.findViewById(R.id.tv0);
                                        TextView textView1 = view.findViewById(R.id.tv1);

                                        textView0.setText(orderMingBean.getName());
                                        textView1.setText(orderMingBean.getMoney());


                                        mMon.addView(view);
                                    }
                                }

                            }


                            //用户信息
                            if (data.getUser() != null) {
                                // The label falls back from name to vip to 普通用户. The avatar loads
                                // only when head is not empty, and nothing here runs when there is
                                // no user.
                                if (!TextUtils.isEmpty(data.getUser().getName())) {
                                    tv_user_type.setText(data.getUser().getName() + "");
                                } else if (!TextUtils.isEmpty(data.getUser().getVip())) {
                                    tv_user_type.setText(data.getUser().getVip() + "");
                                } else {
                                    tv_user_type.setText("普通用户");
                                }
                                if (!TextUtils.isEmpty(data.getUser().getHead())) {
                                    ImageUtil.load(WaitPayDetailActivity.this, data.getUser().getHead() + "", iv_header);
                                }

                            }
                        } else {
                            ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        Log.i("error", "" + e.getMessage());
                    }
                });


    }


    /**
     * Submits the settlement for orderId with the payway set by the dialog listener, the four
     * extra fees and the current car fields. On success it plays a sound for cash only, shows a
     * toast and closes the screen. A response that is not a success shows its message, and the
     * screen stays open so the user can try again.
     */
    final void payment() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("style", payway);
        params.put("order_id", orderId);

        params.put("luqiao", etbridgeFee);
        params.put("jiayou", etoilFee);
        params.put("tingche", etparkFee);
        params.put("fujia", etextraFee);


        // The text is sent as typed, including any 未填写 placeholders that getWaitPayData put in for
        // the 待支付 state.
        params.put("chexing",""+ et_car_type.getText().toString());
        params.put("haoma", ""+et_car_no.getText().toString());
        params.put("beizhu", ""+mbeizhu.getText().toString());



        Api.service().payWay(params).compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> t) {
                        if (t.isSuccess()) {
                            if (payway == 2) {
                                SoundPlayUtils.play(12);
                            }
                            ToastUtils.toast("提交成功");
                            finish();
                        } else {
                            ToastUtils.toast(t.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        // The exception message is shown as a short toast and also logged.
                        String msg="";
                        try{
                            msg=e.getMessage();

                        }catch (Exception e2){

                        }
                        showShortToast(""+msg);
                        Log.i("error", "" + e.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return with a non-null Intent applies its extras. A
        // missing fee key resets that fee to 0.00.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    this.etbridgeFee = data.getDoubleExtra("bridgeFee", 0.00);
                    this.etoilFee = data.getDoubleExtra("oilFee", 0.00);
                    this.etparkFee = data.getDoubleExtra("parkFee", 0.00);
                    this.etextraFee = data.getDoubleExtra("extraFee", 0.00);
                    double tempwaitfee=zongqian;
                    // shifuzhongji starts from shiji, which is 0.0 when no quan was shown. In that
                    // case the cash label shows only the sum of the fees.
                    double shifuzhongji = shiji + etbridgeFee + etoilFee + etparkFee + etextraFee;


                    double tempzong = tempwaitfee+etbridgeFee+etoilFee+etparkFee+etextraFee;

                    // The total is the order money plus the four fees, rounded to cents and then
                    // truncated to one decimal. For example, 10.0 + 2.37 = 12.37, which gives
                    // round(1237.0) = 1237, then 123.7, then floor 123.0, then 12.3.
                    double zong = Math.floor(Math.round(tempzong * 100) / 10.0) / 10;

                    tvTotalFee.setText(String.valueOf(zong));
                    // The label is rewritten only when it is not exactly 现金收款, the text set for a
                    // quan of "0". The new amount uses the same round-to-cents, one-decimal
                    // truncation as the total.
                    if (!payOffline.getText().toString().equals("现金收款")){
                        payOffline.setText("现金收款(实收"+String.valueOf(Math.floor(Math.round(shifuzhongji * 100) / 10.0) / 10)+"元)");
                    }

                }
                break;
            case 2:
                if (data != null) {
                    // The returned hexiao string replaces the text, and the next HexiaoActivity
                    // launch passes this text as ma.
                    hexiao.setText(data.getStringExtra("hexiao"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getCenterTitle() {
        return "等待用户支付";
    }
}
