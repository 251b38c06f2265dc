/*
 * Lists past orders for one category, given by the flag argument ("finish", "xiao" or "jvjue"),
 * which is stored in position and sent as the yewu parameter. RefreshFragment drives paging:
 * refresh asks for page 1 and load-more for PAGE+1. The response goes to refreshSuccess or
 * loadMoreSuccess according to that page number. convert then fills each row according to the same
 * flag, and rows of finished or cancelled orders open their detail screens on tap.
 */
package com.obrorex.kuaizi.module.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.RefreshFragment;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.module.order.OrderCancelDetailActivity;
import com.obrorex.kuaizi.module.order.OrderFinishDetailActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.NormalObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.OrderHistoryInfoResult;
import com.obrorex.kuaizi.utils.DateUtils;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class OrderHistoryFragement extends RefreshFragment<OrderHistoryInfoResult.OrderBean.DataBean> {

    /**
     * Holds the flag argument, not a list index. It is set in onLazyInitView, and convert and
     * getData both depend on it.
     */
    String position;
    /**
     * Overwritten by every successful response, so rejected rows show the name from the most
     * recent page.
     */
    String driverName;

    public static OrderHistoryFragement newInstance(String flag) {
        Bundle args = new Bundle();
        args.putString("flag",flag);
        OrderHistoryFragement fragment = new OrderHistoryFragement();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        position = getArguments().getString("flag");

        // Posted to the layout's queue so the automatic refresh starts once the view is attached.
        // finishRefresh(1000) closes the header after one second even if the request is still
        // running.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData(1);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // PAGE belongs to RefreshFragment; for example, with PAGE at 2 this requests page 3.
        getData(PAGE+1);
    }

    void getData(int page){
        HashMap<String,Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token",UserCache.getInstance().getToken());
        map.put("city",UserCache.getInstance().getCity());
        map.put("yewu",position);
        map.put("page",page);
        // bindToLifecycle ties the request to the fragment's lifecycle. The call runs on an io
        // thread, and results are delivered on the main thread.
        Api.service().getOrderHistory(map).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<BaseResponse<OrderHistoryInfoResult>>() {
                @Override
                public void success(BaseResponse<OrderHistoryInfoResult> response) {
                   if (response.isSuccess()){
                    driverName = response.getData().getName();
                       // page is the argument captured by this callback, so a page-1 response
                       // replaces the list and any other page appends.
                       if (page==1) {
                           refreshSuccess(response.getData().getOrder().getData());
                       }else {
                           loadMoreSuccess(response.getData().getOrder().getData());
                       }
                   }else {
                       ToastUtils.toast(response.getMsg());
                   }

                }

                @Override
                public void fail(Throwable e) {
                    Log.i("e",String.valueOf(e.getMessage()));
                }

                @Override
                public void complete() {
                    super.complete();
                    // Both the footer and the header are closed, whichever action started the
                    // request.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            });
    }

    @Override
    protected int getItemLayoutId() {
        // Rejected orders use their own row layout. The flag is read from the arguments here
        // rather than from position.
        return getArguments().getString("flag").equals("jvjue")?R.layout.item_order_history1:R.layout.item_order_history;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHistoryInfoResult.OrderBean.DataBean item) {

        // The same distance is shown twice, once with a km suffix and once with KM.
        helper.setText(R.id.tvDistance, item.getJvli()+"km");
        helper.setText(R.id.tv_total_km, item.getJvli()+"KM");
        helper.setText(R.id.tvStart, StringUtils.nonNullStr(item.getStart(),"待定"));
        helper.setText(R.id.tvEnd, StringUtils.nonNullStr(item.getEnd(),"待定"));

        RoundTextView tv = helper.getView(R.id.tvOrderState);


        // For a value other than the three flags, the label text is left as it was and only the
        // colour below is applied.
        if (position.equals("finish")){
            tv.setText("已完成");
            helper.setText(R.id.tvTime,
                    DateUtils.formatUnixToStr(Integer.parseInt(item.getOrder_finish()),"yyyy-MM-dd HH:mm:ss")+" 完成");
            helper.setText(R.id.mOtime, "" + item.getCreate_time());
            helper.setVisible(R.id.layoutDistance, false);
        }else if (position.equals("xiao")){
            tv.setText("已销单");
            helper.setText(R.id.tvTime, item.getQuxiao_time()+" 取消订单");
            helper.setText(R.id.mOtime, item.getQuxiao_time());
            helper.setVisible(R.id.layoutDistance, false);
        } else if (position.equals("jvjue")){
            tv.setText("已拒绝");
            helper.setText(R.id.tvTime, item.getCreate_time());
            helper.setVisible(R.id.layoutDistance, false);
            // Rejected rows reuse tvStart for the driver name, replacing the start address set
            // above.
            helper.setText(R.id.tvStart,"司机："+driverName);
        }
        tv.setBackgroundColor(Color.parseColor("#434251"));

        helper.getView(R.id.btItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finished and cancelled orders open a detail screen; a tap on a rejected row
                // does nothing.
                switch (position) {
                    case "finish":
                        OrderFinishDetailActivity.start(getContext(), item.getId());
                        break;
                    case "xiao":
                        OrderCancelDetailActivity.start(getContext(), item.getId());
                        break;
                }
            }
        });
    }
}
