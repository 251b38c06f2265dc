/*
 * Lists the orders waiting for payment and opens a detail screen when one is tapped. The list is
 * fetched from the server on every resume and on pull-to-refresh, using the cached user id, city
 * and token. Each successful response replaces what the adapter holds. The screen is registered on
 * EventBus while it exists and closes itself when a finish message is posted.
 */
package com.obrorex.kuaizi.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.module.home.WaitPayDetailActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.WaitpayOrderResult;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WaitpayOrderActivity extends ToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    int type;
    /**
     * Each row shows the creation time plus the start and end places, with the fallback text
     * passed to nonNullStr for start and end. Tapping a row opens WaitPayDetailActivity with tag 1
     * and the order's id under ORDER_ID.
     */
    BaseAdapter<WaitpayOrderResult> homeAdapter = new BaseAdapter<WaitpayOrderResult>(R.layout.item_waitpay_order) {
        @Override
        protected void convert(BaseViewHolder helper, final WaitpayOrderResult item) {
            super.convert(helper, item);
            helper.setText(R.id.tvTime, item.getCreate_time());
            helper.setText(R.id.tvStart, StringUtils.nonNullStr(item.getStart(), "待定"));
            helper.setText(R.id.tvEnd, StringUtils.nonNullStr(item.getEnd(), "待定"));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WaitpayOrderActivity.this, WaitPayDetailActivity.class);
                    intent.putExtra("tag", 1);
                    intent.putExtra("ORDER_ID", item.getId());
                    startActivity(intent);
                }
            });

        }


    };

    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, WaitpayOrderActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 1 when the launch intent carries no TYPE.
        type = getIntent().getIntExtra("TYPE", 1);

        recyclerView.setAdapter(homeAdapter);
        setTitleName();

        // Pull-to-refresh reruns the same fetch. Load-more is off because the whole list arrives
        // in one response.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            getData();
        });

        refreshLayout.setEnableLoadMore(false);
        // Registered here and unregistered in onDestroy, so messages are received only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void cancelOrder(String msg){
        if (msg.equals("FINISH_ORDER_ACTIVITY")){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the list each time the screen comes back to the
        // foreground, including after the detail screen closes.
        getData();
    }

    void getData() {
        int uid = UserCache.getInstance().getUid();
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("city", UserCache.getInstance().getCity());
        map.put("token", UserCache.getInstance().getToken());
        Api.service()
                .waitpayList(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<List<WaitpayOrderResult>>>() {
                    @Override
                    public void success(BaseResponse<List<WaitpayOrderResult>> baseResponse) {
                        // The refresh spinner is stopped whether or not the response succeeded.
                        refreshLayout.finishRefresh();
                        if (baseResponse.isSuccess()) {
                            initView(baseResponse.getData());
                        } else {
                            ToastUtils.toast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        refreshLayout.finishRefresh();
                        // Appending "" turns a null message into the text null rather than passing
                        // null to the toast.
                        ToastUtils.toast(e.getMessage() + "");
                    }
                });
    }

    /**
     * Clears, notifies and then adds, so the new response replaces the old rows instead of being
     * added after them.
     */
    void initView(List<WaitpayOrderResult> list) {
        homeAdapter.getData().clear();
        homeAdapter.notifyDataSetChanged();
        homeAdapter.addData(list);
    }

    void setTitleName() {

        String title = "待支付订单";
        setCenterTitle(title);
    }

    @Override
    public String getCenterTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order2;
    }
}
