/*
 * Lists orders waiting to be grabbed. The list is fetched again on every resume and on every
 * pull-to-refresh, and each reply replaces the adapter's contents. Tapping a row opens a detail
 * screen chosen by the type passed in the intent. The activity registers on the default EventBus
 * in initView and unregisters in onDestroy, and a matching string event closes it.
 */
package com.obrorex.kuaizi.module.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.module.home.AppointOrderActivity;
import com.obrorex.kuaizi.module.home.WaitGrabOrderActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.OrderBean;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderActivity extends ToolbarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    int type;

    /**
     * type only picks the screen a row tap opens: 1 opens WaitGrabOrderActivity, 2 opens
     * AppointOrderActivity and any other value opens nothing. The request itself always asks for
     * state 1.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, OrderActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 1, the wait-grab screen, when no type was passed.
        type = getIntent().getIntExtra("TYPE", 1);
        recyclerView.setAdapter(homeAdapter);
        setTitleName();
        // Load-more is turned off: getData always fetches the whole list and replaces what is
        // shown.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> getData());
        refreshLayout.setEnableLoadMore(false);
        // Paired with the unregister in onDestroy; without that, the bus would keep delivering to
        // a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, and only the exact text
     * FINISH_ORDER_ACTIVITY closes this screen.
     */
    @Subscribe
    public void cancelOrder(String string) {
        if(string.equals("FINISH_ORDER_ACTIVITY")){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Every row is styled the same way: a fixed dark label reading 待抢单, the distance from jvli and
     * jvni, the creation time, and start and end with 待定 as the fallback.
     */
    BaseAdapter<OrderBean> homeAdapter = new BaseAdapter<OrderBean>(R.layout.item_current_order_daiqiang) {
        @Override
        protected void convert(BaseViewHolder helper, OrderBean item) {
            super.convert(helper, item);
            RoundTextView tvState = helper.getView(R.id.tvOrderState);
            tvState.setBackgroundColor(Color.parseColor("#444250"));
            tvState.setText("待抢单");
            // The value 暂定 is shown as it is, and any other value gets a km suffix, so "3.2"
            // becomes "3.2km". tvDistance below always gets the suffix.
            if (item.getJvli().equals("暂定"))
                helper.setText(R.id.tvJuni, "暂定");
            else
                helper.setText(R.id.tvJuni, item.getJvli() + "km");
            helper.setText(R.id.tvDistance, item.getJvni() + "km");
            helper.setText(R.id.tvTime, item.getCreate_time());
            helper.setText(R.id.tvStart, StringUtils.nonNullStr(item.getStart(), "待定"));
            helper.setText(R.id.tvEnd, StringUtils.nonNullStr(item.getEnd(), "待定"));
            // Rows are recycled, so a new listener is set at each bind for the current item, and
            // type is read when the click happens.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type != 3) {
                        if (type == 2) {
                            AppointOrderActivity.start(mContext, AppointOrderActivity.class, item.getId());
                        } else if (type == 1) {
                            WaitGrabOrderActivity.start(mContext, WaitGrabOrderActivity.class, item.getId());
                        }
                    }
                }
            });
        }
    };

    void getData() {
        int uid = UserCache.getInstance().getUid();
        double lat = UserCache.getInstance().getLat();
        double lng = UserCache.getInstance().getLng();
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("state", 1);
        map.put("token", UserCache.getInstance().getToken());
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("city", UserCache.getInstance().getCity());
        Api.service().getOrderListByType(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<List<OrderBean>>>() {
                    @Override
                    public void success(BaseResponse<List<OrderBean>> result) {
                        // Called in both callbacks so the refresh spinner always stops.
                        refreshLayout.finishRefresh();
                        if (result.isSuccess()) {
                            initView(result.getData());
                        } else {
                            ToastUtils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable t) {
                        refreshLayout.finishRefresh();
                        // The concatenation turns a null message into the text "null" rather than
                        // passing null.
                        ToastUtils.toast(t.getMessage() + "");
                    }
                });
    }

    /**
     * Clears, notifies and then appends, so the old rows are gone from the view before the new
     * list is added.
     */
    void initView(List<OrderBean> list) {
        homeAdapter.getData().clear();
        homeAdapter.notifyDataSetChanged();
        homeAdapter.addData(list);
    }

    void setTitleName()  {
        setCenterTitle("待抢订单");
    }

    /**
     * Left empty, and the title comes from setTitleName in initView instead.
     */
    @Override
    public String getCenterTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order2;
    }
}
