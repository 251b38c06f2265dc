/*
 * Shows one order's details in a RecyclerView whose header holds the order fields and a log of
 * wait times. initView looks up the header views, attaches the header to timeAdapter and passes
 * the int ORDER_ID extra to getData. getData posts that id with the user's cached uid, token,
 * location and city. successView stores the reply in order and fills the header, including
 * distance, a phone label set by the order group, and one row per wait entry. order stays null
 * until a reply arrives, so the call button checks it first.
 */
package com.obrorex.kuaizi.module.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.utils.AppUtils;
import com.obrorex.kuaizi.utils.DateUtils;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class OrderDetailActivity extends ToolbarActivity {
    /**
     * Rows are Integer timestamps in the item_order_time layout; the order header is added as the
     * adapter's first view in initView.
     */
    BaseAdapter<Integer> timeAdapter = new BaseAdapter<Integer>(R.layout.item_order_time) {
        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            super.convert(helper, item);
            helper.setText(R.id.tvTime, DateUtils.formatUnixToStr(item, "yyyy-MM-dd HH:mm:ss"));
            // Positions after the header alternate between start/continue and pause
            switch ((helper.getAdapterPosition() - 1) % 2) {
                case 0:
                    if (helper.getAdapterPosition() == 1) {
                        helper.setText(R.id.tvName, "开始等待：");
                    } else {
                        helper.setText(R.id.tvName, "继续等待：");
                    }
                    break;
                case 1:
                    helper.setText(R.id.tvName, "暂停等待：");
                    break;
                default:
                    helper.setText(R.id.tvName, "");
                    break;
            }
        }
    };
    /**
     * Latest reply; it is null until successView runs and is read by the call button.
     */
    OrderInfoResult order;
    View headerView;
    TextView tvStartTime;
    TextView tv_service_time;
    LinearLayout ll_order_detail;
    TextView tvStart;
    TextView tvEnd;
    TextView tvDistance;
    TextView tvPhone;
    View btCall;
    TextView tvState;
    TextView tvNo;
    LinearLayout mTimes;
    TextView tvOrderTime;
    TextView tvAcceptTime;
    View layoutFinish;
    TextView tvFinishTime;
    /**
     * Only timeRv is bound by the binding class; every other view field is found in the header by
     * hand.
     */
    @BindView(R.id.recyclerView)
    RecyclerView timeRv;
    TextView tvSource, tvNew, tvTotalOrder, tvXiao;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflated without a parent; addHeaderView below places it as the adapter's first row, so
        // its views are found on headerView.
        headerView = getLayoutInflater().inflate(R.layout.header_order_detail, null);

        tvStartTime = headerView.findViewById(R.id.tvStartTime);
        tv_service_time = headerView.findViewById(R.id.tv_service_time);
        mTimes = headerView.findViewById(R.id.mTimes);

        ll_order_detail = headerView.findViewById(R.id.ll_order_detail);

        tvStart = headerView.findViewById(R.id.tvStart);
        tvEnd = headerView.findViewById(R.id.tvEnd);
        tvDistance = headerView.findViewById(R.id.tvDistance);
        tvPhone = headerView.findViewById(R.id.tvPhone);
        btCall = headerView.findViewById(R.id.btCall);
        tvState = headerView.findViewById(R.id.tvState);
        tvNo = headerView.findViewById(R.id.tvNo);
        tvSource = headerView.findViewById(R.id.tv_source);
        tvNew = headerView.findViewById(R.id.tv_new);
        tvTotalOrder = headerView.findViewById(R.id.tv_total_order);
        tvXiao = headerView.findViewById(R.id.tv_xiao);
        tvOrderTime = headerView.findViewById(R.id.tvOrderTime);
        tvAcceptTime = headerView.findViewById(R.id.tvAcceptTime);
        layoutFinish = headerView.findViewById(R.id.layoutFinish);
        tvFinishTime = headerView.findViewById(R.id.tvFinishTime);
        btCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button works before the reply arrives, so a tap at that point only shows a
                // toast.
                if (order == null) {
                    ToastUtils.toast("未获取到订单信息");
                    return;
                }
                AppUtils.callPhone(OrderDetailActivity.this, order.getData().getMobile());
            }
        });
        timeAdapter.addHeaderView(headerView);
        // timeRv must already be bound by OrderDetailActivity_ViewBinding, or this call hits a
        // null field.
        timeRv.setAdapter(timeAdapter);
        // The id is read as an int with -1 as the default. A missing extra, or one stored as
        // another type, sends id -1 to the server.
        getData(getIntent().getIntExtra("ORDER_ID", -1));
    }


    /**
     * The request runs on the io scheduler and its results come back on the main thread, so
     * successView can change views. bindToLifecycle ends the subscription with the activity's
     * lifecycle.
     */
    void getData(Integer id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("id", id);
        map.put("token", UserCache.getInstance().getToken());
        map.put("lat", UserCache.getInstance().getLat());
        map.put("lng", UserCache.getInstance().getLng());
        map.put("city", UserCache.getInstance().getCity());
        Api.service()
                .getOrderDetail(map)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<OrderInfoResult>>() {
                    @Override
                    public void success(BaseResponse<OrderInfoResult> response) {
                        // A reply is used only when it is flagged as a success and carries data;
                        // otherwise its message is toasted.
                        if (response.isSuccess() && response.getData() != null) {
                            successView(response.getData());
                        } else {
                            ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    /**
     * getData and getUser are dereferenced without checks, so the reply must carry both, and
     * getJvli must not be null.
     */
    void successView(OrderInfoResult result) {
        order = result;

        // A distance of exactly 暂定 is shown as it is; any other value, such as 12.5, reads
        // 预计12.5km.
        if (!order.getData().getJvli().equals("暂定")) {
            tvDistance.setText(StringUtils.nonNullStr("预计" + order.getData().getJvli() + "km"));
        } else {
            tvDistance.setText(StringUtils.nonNullStr("暂定"));
        }

        // tvNew shows only for an order count of 0 or 1; INVISIBLE keeps its space.
        if (order.getUser().getXia() == 1 || order.getUser().getXia() == 0) {
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvNew.setVisibility(View.INVISIBLE);
        }
        order.getUser().getXia();
        tvTotalOrder.setText("下单总数：" + order.getUser().getXia() + "单");
        tvXiao.setText("销单总数：" + order.getUser().getXiao() + "单");

        tvStart.setText(StringUtils.nonNullStr(order.getData().getStart(), "待定"));
        tvEnd.setText(StringUtils.nonNullStr(order.getData().getEnd(), "待定"));

        // Order group 2 labels the number 组长电话; every other group labels it 客户电话.
        if (order.getData().getOrder_group() == 2){
            tvPhone.setText("组长电话：" + StringUtils.nonNullStr(order.getData().getMobile()));
        }else {
            tvPhone.setText("客户电话：" + StringUtils.nonNullStr(order.getData().getMobile()));
        }
        tvState.setText("当前状态：" + order.getData().getState());

        tvOrderTime.setText(StringUtils.nonNullStr(order.getData().getCreate_time()));
        tvAcceptTime.setText("订单时间：" + StringUtils.nonNullStr(order.getData().getCreate_time()));
        String from = "";
        // Codes 1 to 7 map to fixed labels. Any other code becomes 其他 and is then replaced by the
        // froms text.
        switch (order.getData().getFrom()) {
            case 1:
                from = "公众号";
                break;
            case 2:
                from = "小程序";
                break;
            case 3:
                from = "电话";
                break;
            case 4:
                from = "报单";
                break;
            case 5:
                from = "代叫";
                break;
            case 6:
                from = "追单";
                break;
            case 7:
                from = "转单";
                break;
            default:
                from = "其他";
        }

        // Unknown sources show the server-provided source text instead
        if (!TextUtils.isEmpty(from))
            if (from.equals("其他"))
                from = "" + order.getData().getFroms();
        tvSource.setText("订单来源：" + from);
        String s = "" + order.getData().getOrder_id();
        tvNo.setText("订单编号：" + s);

        // The timing block shows only when create_time is non-empty; otherwise GONE hides it and
        // frees its space.
        if (order.getData().getCreate_time() != null && order.getData().getCreate_time().length() > 0) {
            tvStartTime.setText("下单时间：" + order.getData().getCreate_time());
            // jie_time is scaled from seconds to milliseconds. The long literal keeps the product
            // in long arithmetic: 3,000,000 seconds give 3,000,000,000 ms, which is past the int
            // maximum of 2,147,483,647.
            tv_service_time.setText("接单时间：" + getDateToString(order.getData().getJie_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
            ll_order_detail.setVisibility(View.VISIBLE);
            View view;
            // Each wait entry gets one times row. Index 0 reads 开始时间, odd indexes 暂停时间 and even
            // ones 继续时间, so four entries give 开始, 暂停, 继续, 暂停. Rows are added to mTimes without
            // clearing it, so another call would append a second set.
            for (int i = 0; i < order.getDengdai().size(); i++) {
                if (i == 0) {
                    view = LayoutInflater.from(this).inflate(R.layout.times, null);
                    TextView tv1 = view.findViewById(R.id.tv1);
                    tv1.setText("开始时间：" + order.getDengdai().get(i).getCreate_time());
                    mTimes.addView(view);
                } else {
                    if (i % 2 == 0) {
                        view = LayoutInflater.from(this).inflate(R.layout.times, null);
                        TextView tv1 = view.findViewById(R.id.tv1);
                        tv1.setText("继续时间：" + order.getDengdai().get(i).getCreate_time());
                        mTimes.addView(view);
                    } else {
                        view = LayoutInflater.from(this).inflate(R.layout.times, null);
                        TextView tv1 = view.findViewById(R.id.tv1);
                        tv1.setText("暂停时间：" + order.getDengdai().get(i).getCreate_time());
                        mTimes.addView(view);
                    }
                }
            }
        } else {
            ll_order_detail.setVisibility(View.GONE);
        }
    }

    @Override
    public String getCenterTitle() {
        return "订单详情";
    }

    /**
     * -1 and 1 to 4 have labels; any other code, 0 included, gives an empty string.
     */
    String getOrderStateName(int state) {
        switch (state) {
            case -1:
                return "预约单";
            case 1:
                return "司机已接单";
            case 2:
                return "正在行驶";
            case 3:
                return "客户退单";
            case 4:
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * Treats time as milliseconds since the epoch and formats it in the default time zone and
     * locale, building a new SimpleDateFormat per call.
     */
    public static String getDateToString(long time, String format) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }
}
