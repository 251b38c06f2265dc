/*
 * Shows the details of one finished order: a header with the order number, customer order counts,
 * phone, total time, distance, cost, order time, state and source, then a list of wait-time
 * entries, then a footer row with the finish time. initView inflates the header and footer, finds
 * their views and wires the route button. succesView then fills those views from an
 * OrderInfoResult and appends the wait entries to the adapter. The header and footer must exist
 * before succesView runs, because it writes straight into their views.
 */
package com.obrorex.kuaizi.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.module.home.TrackHistoryActivity;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.utils.AppUtils;
import com.obrorex.kuaizi.utils.DateUtils;

public class OrderFinishDetailActivity extends BaseOrderInfoActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Row labels alternate by position. The header takes adapter position 0, so the first entry
     * sits at position 1, and (position-1)%2 yields 0, 1, 0, 1… for later rows. Positions 1 to 4
     * therefore get the start, pause, continue and pause labels.
     */
    BaseAdapter<OrderInfoResult.DengdaiBean> timeAdapter = new BaseAdapter<OrderInfoResult.DengdaiBean>(R.layout.item_order_time) {
        @Override
        protected void convert(BaseViewHolder helper, OrderInfoResult.DengdaiBean item) {
            super.convert(helper, item);
            helper.setText(R.id.tvTime, item.getCreate_time());
            // Java's % keeps the sign of its left operand, so position 0 would give -1 and fall
            // through to default, which clears the label.
            switch ((helper.getAdapterPosition()-1)%2) {
                case 0:
                    String where = "继续等待时间：";
                    // Only the very first entry gets the start label; every later even-offset row
                    // gets the continue label.
                    if (helper.getAdapterPosition() == 1) {
                        where = "开始等待时间：";
                    }
                    helper.setText(R.id.tvName, where);
                    break;
                case 1:
                    helper.setText(R.id.tvName,"暂停等待时间：");
                    break;
                default:
                    helper.setText(R.id.tvName,"");
                    break;
            }
        }
    };
    /**
     * These views live in the inflated header, or in the footer for tvEndTime, not in the bound
     * layout. They are found by hand in initView and stay null until then.
     */
    TextView tvTotalOrder;
    TextView tvXiao;
    TextView tvNew;
    TextView tvNo;
    TextView tvTotalTime;
    TextView tvFeiyong;
    TextView tvLicheng;
    TextView tvXiaTime;
    TextView tvEndTime;
    TextView tvState;
    TextView tvSource;
    ImageView btCall;


    /**
     * The order id travels under PARAM_ORDER_ID, a key not declared in this class.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderFinishDetailActivity.class);
        intent.putExtra(PARAM_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    View headerView;
    View footerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setAdapter(timeAdapter);
        // Inflated with no parent, so the layout root's params are not applied. The adapter places
        // these views as the list's first and last rows.
        headerView = getLayoutInflater().inflate(R.layout.header_order_finish, null);
        // The footer reuses the wait-entry row layout, so the finish time shows in the same tvTime
        // slot as the entries above it.
        footerView = getLayoutInflater().inflate(R.layout.item_order_time, null);
        timeAdapter.addHeaderView(headerView);
        timeAdapter.addFooterView(footerView);

        btCall = headerView.findViewById(R.id.btCall);
        tvXiao = headerView.findViewById(R.id.tv_xiao);
        tvTotalOrder = headerView.findViewById(R.id.tv_total_order);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvSource = headerView.findViewById(R.id.tv_source);
        // tvStart, tvEnd and tvPhone are not declared here. Assigning them from the header points
        // those inherited fields at the header's views.
        tvStart = headerView.findViewById(R.id.tvStart);
        tvEnd = headerView.findViewById(R.id.tvEnd);
        tvPhone = headerView.findViewById(R.id.tvPhone);
        tvNew = headerView.findViewById(R.id.tv_new);
        tvNo = headerView.findViewById(R.id.tvNo);
        tvTotalTime = headerView.findViewById(R.id.tvTotalTime);
        tvFeiyong = headerView.findViewById(R.id.tvFeiyong);
        tvLicheng = headerView.findViewById(R.id.tvLicheng);
        tvXiaTime = headerView.findViewById(R.id.tvXiaTime);
        // Taken from the footer, not the header: this last row carries the finish time.
        tvEndTime = footerView.findViewById(R.id.tvTime);
        tvState = headerView.findViewById(R.id.tvState);


        headerView.findViewById(R.id.btRoute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHistoryActivity.start(OrderFinishDetailActivity.this, orderId);
            }
        });
    }

    @Override
    protected void succesView(final OrderInfoResult result) {
        // Runs the inherited handling first, then sets the views specific to finished orders.
        super.succesView(result);

        tvNo.setText("订单编号：" + result.getData().getOrder_id() + "");
        // The new-customer badge shows when the order count is 0 or 1. Otherwise INVISIBLE hides
        // it but keeps its space in the layout.
        if (result.getUser().getXia() == 1 || result.getUser().getXia() == 0){
            tvNew.setVisibility(View.VISIBLE);
        }else {
            tvNew.setVisibility(View.INVISIBLE);
        }

        // An empty state, or any state other than the fixed one, shows the number and the call
        // button. The fixed state shows a help text instead and hides the button and badge with
        // GONE, which also frees their space.
        if (TextUtils.isEmpty(result.getData().getState()) || !result.getData().getState().equals("已完成")) {
            tvPhone.setText(AppUtils.setPhones(result.getData().getMobile()));
            tvPhone.setText(result.getData().getMobile());
            btCall.setVisibility(View.VISIBLE);
        }else {
            tvPhone.setText("订单已结束,如需帮助请联系客服");
            btCall.setVisibility(View.GONE);
            tvNew.setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden. A null or empty number makes the
        // click do nothing.
        btCall.setOnClickListener(view -> {
            if (result.getData().getMobile() == null || result.getData().getMobile().isEmpty()) return;
            AppUtils.callPhone(OrderFinishDetailActivity.this, result.getData().getMobile());
        });
        tvTotalOrder.setText("下单总数：" + result.getUser().getXia() + "单");
        tvXiao.setText("销单总数：" + result.getUser().getXiao() + "单");
        // Both times are treated as seconds. For example, finish-start = 3725 formats as 01:02:05.
        long finish = result.getData().getOrder_finish();
        long start = result.getData().getFuwu_time();
        //先计算出时间差
        long time = finish-start;
        String hours = String.format("%02d:%02d:%02d",time/3600,time%3600/60,time%60);
        tvTotalTime.setText("合计时间："+hours);
        // A distance of "0" or either of the two placeholder texts shows the placeholder. Any
        // other value is shown as a number of km.
        if (result.getData().getJvli().equals("0") || result.getData().getJvli().equals("暂定") || result.getData().getJvli().equals("待定")) {
            tvLicheng.setText("暂定");
        }else {
            tvLicheng.setText("共计" + result.getData().getJvli() + "km");
        }
        tvFeiyong.setText("合计费用：" + result.getData().getMoney());
        tvXiaTime.setText("下单时间：" + result.getData().getCreate_time());
        // order_finish is formatted as a Unix time, in line with the seconds used for the total
        // above.
        tvEndTime.setText(DateUtils.formatUnixToStr(result.getData().getOrder_finish(), "yyyy-MM-dd HH:mm:ss"));

        // addData appends to whatever the adapter already holds. A null or empty list adds
        // nothing.
        if (result.getDengdai() != null && !result.getDengdai().isEmpty()) {
            timeAdapter.addData(result.getDengdai());
        }

        int from = result.getData().getFrom();
        String froms = "";
        // Codes 1 to 7 map to fixed source labels. Any other code gets the fallback label, which
        // is replaced below.
        switch (from) {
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
        // For an unknown code, the server's own text from getFroms is shown instead of the
        // fallback label.
        if(!TextUtils.isEmpty(froms) && froms.equals("其他")){
            froms = "" + result.getData().getFroms();
        }
        tvState.setText("当前状态：" + result.getData().getState());
        tvSource.setText("订单来源："+froms);

    }

    @Override
    public String getCenterTitle() {
        return "订单明细";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_finish_order_detail;
    }
}
