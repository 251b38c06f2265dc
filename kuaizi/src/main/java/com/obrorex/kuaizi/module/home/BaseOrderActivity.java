/*
 * Base for screens that show a single order. start launches a given subclass with the order id as
 * the "ORDER_ID" extra. onCreate reads that id back and requests the order detail, and a
 * successful reply with data is passed to the subclass's successView. The request parameters come
 * from the shared UserCache: user id, token, location and city. getOrderStateName turns a numeric
 * order state into a display label that subclasses can use.
 */
package com.obrorex.kuaizi.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.NormalObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public abstract class BaseOrderActivity extends ToolbarActivity {

    /**
     * Order id read from the launching intent; it is -1 when the extra is absent.
     */
    Integer orderId;

    public static void start(Context activity, Class destiny, Integer orderId) {
        Intent intent = new Intent();
        intent.setClass(activity, destiny);
        intent.putExtra("ORDER_ID", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so it is already set during whatever the base
        // class does there. With no extra, the request goes out with id -1.
        orderId = getIntent().getIntExtra("ORDER_ID", -1);
        super.onCreate(savedInstanceState);
        getData(orderId);
    }

    void getData(Integer orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("id", orderId);
        map.put("token", UserCache.getInstance().getToken());
        map.put("lat", UserCache.getInstance().getLat());
        map.put("lng", UserCache.getInstance().getLng());
        map.put("city", UserCache.getInstance().getCity());
        // bindToLifecycle ties the request to this activity, so the callbacks stop once it ends.
        // The network work runs on the io scheduler and the callbacks run on the main thread,
        // where views can be touched.
        Api.service().getOrderDetail(map)
                .compose(this.<BaseResponse<OrderInfoResult>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<BaseResponse<OrderInfoResult>>() {

                    @Override
                    public void success(BaseResponse<OrderInfoResult> result) {
                        // There are three outcomes: a server failure shows its message, a success
                        // without data shows a toast, and only a success with data reaches
                        // successView.
                        if (result.isSuccess()) {
                            if (result.getData() == null) {
                                showShortToast("未获取到数据");
                            } else {
                                successView(result.getData());
                            }
                        } else {
                            ToastUtils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        showShortToast("获取订单异常" + e.getMessage());
                    }
                });

    }

    /**
     * Called on the main thread with non-null order data.
     */
    abstract void successView(OrderInfoResult result);

    /**
     * Unlisted states, including 0, yield an empty string; for example, state 2 returns "正在行驶".
     */
    String getOrderStateName(int state) {
        String orderType = "";
        switch (state) {
            case -1:
                orderType = "预约单";
                break;
            case 1:
                orderType = "司机已接单";
                break;
            case 2:
                orderType = "正在行驶";
                break;
            case 3:
                orderType = "客户退单";

                break;
            case 4:
                orderType = "已完成";
                break;
        }
        return orderType;
    }

}
