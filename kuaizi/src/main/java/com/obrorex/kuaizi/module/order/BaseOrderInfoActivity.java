/*
 * Base for order detail screens. initView reads the order id from the intent, finds the start, end
 * and phone text views and then asks the server for that order's details. The request carries the
 * cached uid, token, position and city. A successful reply goes to succesView, which subclasses
 * override to fill more fields.
 */
package com.obrorex.kuaizi.module.order;

import android.os.Bundle;
import android.widget.TextView;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public abstract class BaseOrderInfoActivity extends ToolbarActivity {
    /**
     * Intent extra key under which the subclasses' start methods put the order id.
     */
    protected final static String PARAM_ORDER_ID = "PARAM_ORDER_ID";
    protected TextView tvStart, tvEnd, tvPhone;
    int orderId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Gives -1 when the extra is missing, and that -1 is still sent as the order id.
        orderId = getIntent().getIntExtra(PARAM_ORDER_ID, -1);
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        tvPhone = findViewById(R.id.tvPhone);
        // Must come after the lookups above, because succesView writes into these fields.
        getData();
    }

    void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("id", orderId);
        map.put("token", UserCache.getInstance().getToken());
        map.put("lat", UserCache.getInstance().getLat());
        map.put("lng", UserCache.getInstance().getLng());
        map.put("city", UserCache.getInstance().getCity());
        // bindToLifecycle ends the subscription along with the activity. The work runs on an io
        // thread and the result is delivered on the main thread, so succesView may touch views.
        Api.service().getOrderDetail(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<OrderInfoResult>>() {
                    @Override
                    public void success(BaseResponse<OrderInfoResult> result) {
                        if (result.isSuccess()) {
                            succesView(result.getData());
                        } else {
                            // A server-side error shows its message, but a network failure
                            // reaching fail shows nothing.
                            ToastUtils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable t) {

                    }
                });
    }

    protected void succesView(OrderInfoResult result) {
        tvStart.setText(StringUtils.nonNullStr(result.getData().getStart(), "待定"));
        tvEnd.setText(StringUtils.nonNullStr(result.getData().getEnd(), "待定"));
    }
}
