/*
 * Handles the order-detail reply for the current order screen, with type choosing the follow-up.
 * On success it stores the service start time on the activity. Type 0 then shows the distance
 * since that time from TrackManager, type 2 calls finishServiceNet, and type 1 does nothing more.
 * A failed or unsuccessful type 2 request saves a uid@start@now@orderId record through
 * UserCache.setUp and re-enables the finish button. Every failure ends in a toast.
 */
package com.obrorex.kuaizi.module.home;

import android.util.Log;

import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.NormalObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.utils.TrackManager;

class OrderInfoObserver extends NormalObserve<BaseResponse<OrderInfoResult>> {

    final int type;
    final CurrentOrderActivity activity;

    OrderInfoObserver(CurrentOrderActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void success(final BaseResponse<OrderInfoResult> orderInfoBaseResponse) {
        if (orderInfoBaseResponse.isSuccess() && orderInfoBaseResponse.getData() != null) {
            // Multiplying fuwu_time by 1000L scales it to milliseconds, so 90 becomes 90000.
            activity.startTime = orderInfoBaseResponse.getData().getData().getFuwu_time() * 1000L;// 开始时间
            if (type == 1) {
            } else if (type == 2) {// 完成服务
                activity.finishServiceNet();
            } else if (type == 0) {
                TrackManager.getInstance().getDistance(activity.startTime, (distance) -> {
                    activity.distance = distance;
                    // The distance callback is not assumed to run on the UI thread, so the text
                    // update is posted there. tvDistance is null-checked because unbind clears it.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (activity.tvDistance != null) {
                                activity.tvDistance.setText(activity.distance);
                            }
                        }
                    });
                });
            }
        } else {
            if (type == 2) {
                try {
                    Long currentTime = System.currentTimeMillis();
                    // With uid 7, startTime 90000, current time 120000 and order id 12, the stored
                    // record is "7@90000@120000@12". A null orderInfo throws into the catch, and
                    // no record is saved.
                    UserCache.getInstance().setUp(UserCache.getInstance().getUid() + "@" +
                            activity.startTime + "@" +
                            currentTime + "@" +
                            activity.orderInfo.getData().getId());
                }catch (Exception e){

                }
                activity.btFinish.setEnabled(true);
            }
            ToastUtils.toast(orderInfoBaseResponse.getMsg());
        }
    }

    @Override
    public void fail(Throwable e) {
        if (type == 2) {
            try {
                Long currentTime = System.currentTimeMillis();
                UserCache.getInstance().setUp(UserCache.getInstance().getUid() + "@" +
                        activity.startTime + "@" +
                        currentTime + "@" +
                        activity.orderInfo.getData().getId());
            } catch (Exception ee) {

            }
            activity.btFinish.setEnabled(true);
        }
        Log.e("error", String.valueOf(e.getMessage()));
        // A null message is concatenated as "null", giving a toast that starts with "null"
        // followed by the network notice.
        String mm = "";
        try {
            mm = e.getMessage();
        } catch (Exception exception) {

        }
        ToastUtils.getInstance().showTextToast(mm + "\n网络异常，请稍后重试");
    }
}
