/*
 * Shows one order's details in a RecyclerView whose header holds every order field. initView looks
 * up the header views, attaches the header to timeAdapter and passes the string ORDER_ID extra to
 * getData. getData posts that id with the user's cached uid, token, location and city. On a good
 * reply, successView stores it in order and fills the header. order stays null until then, so the
 * call button checks it first.
 */
package com.obrorex.kuaizi.module.order;

import android.os.Bundle;
import android.text.TextUtils;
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

public class OrderDetail1Activity extends ToolbarActivity {
    /**
     * Rows are Integer timestamps shown in the item_order_time layout; initView adds the order
     * header as this adapter's first view.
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
     * Holds the latest reply; it is null until successView runs and is read by the call button.
     */
    OrderInfoResult order;
    View headerView;
    TextView tvStartTime;

    LinearLayout mTimes;

    TextView tv_service_time;
    LinearLayout ll_order_detail;

    TextView tvStart;
    TextView tvEnd;
    TextView tvDistance;
    TextView tvPhone;
    View btCall;
    TextView tvState;
    TextView tvNo;
    TextView tvOrderTime;
    TextView tvAcceptTime;
    View layoutFinish;
    TextView tvFinishTime;
    /**
     * Only timeRv is bound by the binding class; the other view fields live in the header and are
     * looked up by hand in initView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView timeRv;
    TextView tvSource, tvNew, tvTotalOrder, tvXiao;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflated with no parent and placed by addHeaderView below, which is why its views are
        // found on headerView and not on the activity.
        headerView = getLayoutInflater().inflate(R.layout.header_order_detail1, null);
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
                // The button is live before the reply arrives, so a tap at that point only shows a
                // toast.
                if (order == null) {
                    ToastUtils.toast("未获取到订单信息");
                    return;
                }
                AppUtils.callPhone(OrderDetail1Activity.this, order.getData().getMobile());
            }
        });
        timeAdapter.addHeaderView(headerView);
        // timeRv must already be bound by OrderDetail1Activity_ViewBinding, or this call hits a
        // null field.
        timeRv.setAdapter(timeAdapter);
        // The id is read as a String extra, so a missing ORDER_ID puts null into the request map.
        getData(getIntent().getStringExtra("ORDER_ID"));
    }


    /**
     * The request runs on the io scheduler and its results arrive on the main thread, where views
     * may be changed. bindToLifecycle ends the subscription with the activity's lifecycle, so no
     * callback touches a finished screen.
     */
    void getData(String id) {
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
                        // otherwise its message is toasted and order keeps its old value.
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
     * Both getUser and getData are dereferenced without checks, so the reply must carry both.
     */
    void successView(OrderInfoResult result) {
        order = result;

        // tvNew shows only when the user's order count is 0 or 1; INVISIBLE keeps its space, so
        // the row does not shift.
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

        tvPhone.setText(StringUtils.nonNullStr(order.getData().getMobile()));

        tvState.setText("当前状态：" + order.getData().getState());

        tvOrderTime.setText(StringUtils.nonNullStr(order.getData().getCreate_time()));
        tvAcceptTime.setText("订单时间：" + StringUtils.nonNullStr(order.getData().getCreate_time()));
        String from = "";
        // Codes 1 to 7 map to fixed labels. Any other code, such as 0 or 8, becomes 其他 and is then
        // replaced by the froms text below.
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
     * locale; a fresh SimpleDateFormat is built per call.
     */
    public static String getDateToString(long time, String format) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }
}
