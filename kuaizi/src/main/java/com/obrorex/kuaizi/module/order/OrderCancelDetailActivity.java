/*
 * Detail screen for a cancelled order. It reuses the base class's fetch and fills in more fields:
 * source, state, number, phone with a call button, the user's order and cancel counts, the cancel
 * time and reason, and the route length. Its own tvStart, tvEnd and tvPhone fields hide the base
 * fields of the same names. The base class fills its fields with findViewById and ButterKnife
 * fills these, and succesView writes both sets.
 */
package com.obrorex.kuaizi.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.utils.AppUtils;
import com.obrorex.kuaizi.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderCancelDetailActivity extends BaseOrderInfoActivity {

    /**
     * Puts the id under the base class's key, which is where initView reads it.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent();
        intent.putExtra(PARAM_ORDER_ID, orderId);
        intent.setClass(context, OrderCancelDetailActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvXiaTime)
    TextView tvXiaTime;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tv_source)
    TextView tvSource;
    /**
     * Hides BaseOrderInfoActivity.tvStart: the base succesView writes the base field and this
     * class writes its own, both found by the same id.
     */
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.btRoute)
    TextView btRoute;
    @BindView(R.id.btRoute1)
    LinearLayout btRoute1;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.btCall)
    ImageView btCall;
    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;
    @BindView(R.id.tv_xiao)
    TextView tvXiao;
    @BindView(R.id.tvFinishTime)
    TextView tvFinishTime;
    @BindView(R.id.layoutFinish)
    LinearLayout layoutFinish;
    @BindView(R.id.tvTotalTime)
    TextView tvTotalTime;
    @BindView(R.id.tvFeiyong)
    TextView tvFeiyong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's views, so it follows super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void succesView(OrderInfoResult result) {
        super.succesView(result);
        String froms = "";
        // Codes 1 to 7 map to fixed source labels, and any other code falls to 其他.
        switch (result.getData().getFrom()) {
            case 1:
                froms = "公众号";
                break;
            case 2:
                froms = "小程序";
                break;
            case 3:
                froms = "电话";
                break;
            case 4:
                froms = "报单";
                break;
            case 5:
                froms = "代叫";
                break;
            case 6:
                froms = "追单";
                break;
            case 7:
                froms = "转单";
                break;
            default:
                froms = "其他";
                break;
        }
        // For an unknown code the label is replaced by the raw getFroms value, so code 9 with
        // froms "X" shows 订单来源：X.
        if (!TextUtils.isEmpty(froms) && froms.equals("其他")) {
            froms = "" + result.getData().getFroms();
        }
        tvSource.setText("订单来源：" + froms);
        tvState.setText("当前状态：" + result.getData().getState());
        tvNo.setText("订单编号：" + result.getData().getOrder_id());
        // The new-customer badge shows when the user's order count is 0 or 1; INVISIBLE keeps its
        // space in the layout.
        if (result.getUser().getXia() == 1 || result.getUser().getXia() == 0)
            tvNew.setVisibility(View.VISIBLE);
        else
            tvNew.setVisibility(View.INVISIBLE);

        tvPhone.setText(AppUtils.setPhones(result.getData().getMobile()));
        // The listener keeps this result's mobile number, and a null or empty number makes the tap
        // do nothing.
        btCall.setOnClickListener(view -> {
            if (result.getData().getMobile() != null && !result.getData().getMobile().isEmpty()) {
                AppUtils.callPhone(this, result.getData().getMobile());
            }
        });
        tvTotalOrder.setText("下单总数：" + result.getUser().getXia() + "单");
        tvXiao.setText("销单总数：" + result.getUser().getXiao() + "单");

        if (result.getInfor() != null && !result.getInfor().equals("null")) {

            // quxiao_time is in seconds, so it is multiplied by 1000, with the cast to long coming
            // first so the product cannot overflow an int. It is formatted in the device's default
            // time zone, and a value of zero or less leaves both text views as they were.
            if (result.getInfor().getQuxiao_time() > 0) {
                tvTotalTime.setText("取消时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(result.getInfor().getQuxiao_time() * (long) 1000)));
                tvFeiyong.setText("取消原因：" + result.getInfor().getLiyou());
            }
        }
        // 0, 暂定 and 待定 all show 暂定, and other values show a total such as "12.5" giving 共计12.5km.
        if (!result.getData().getJvli().equals("0") && !result.getData().getJvli().equals("暂定") && !result.getData().getJvli().equals("待定"))
            btRoute.setText("共计" + result.getData().getJvli() + "km");
        else
            btRoute.setText("暂定");
        tvXiaTime.setText("订单时间：" + result.getData().getCreate_time());
        // Repeats the base assignment, this time into this class's own fields.
        tvStart.setText(StringUtils.nonNullStr(result.getData().getStart(), "待定"));
        tvEnd.setText(StringUtils.nonNullStr(result.getData().getEnd(), "待定"));
    }

    @Override
    public String getCenterTitle() {
        return "订单明细";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cancel_order_detail;
    }
}
