/*
 * Handles the reply to a wait-state toggle on the current order screen, using the change-state
 * button's own label as the current state. On success it toasts the label, then flips the button
 * label and colour, the wait in CurrentOrderManger, the xs flag on CurrentOrderManger1 and the
 * per-order wait flag in UserCache; an unsuccessful reply only toasts the server message.
 */
package com.obrorex.kuaizi.module.home;

import android.graphics.Color;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.manager.CurrentOrderManger;
import com.obrorex.kuaizi.manager.CurrentOrderManger1;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;

class ChangeStateObserver extends CoreObserve<BaseResponse<Void>> {

    final CurrentOrderActivity$22 outer;

    ChangeStateObserver(CurrentOrderActivity$22 outer) {
        this.outer = outer;
    }

    @Override
    public void success(BaseResponse<Void> abstractBaseResponse) {
        if (abstractBaseResponse.isSuccess()) {
            // The toast shows the label from before the flip, for example "开始等待" when waiting is
            // being started.
            outer.this$0.showToast(outer.this$0.btChangeState.getText().toString());
            // Any label other than exactly "开始等待" takes the pause branch.
            if (outer.this$0.btChangeState.getText().toString().equals("开始等待")) {
                outer.this$0.btChangeState.setText("暂停等待");
                outer.this$0.btChangeState.getDelegate().setBackgroundColor(Color.RED);
                CurrentOrderManger1.getInstance().xs = false;
                CurrentOrderManger.getInstance().startWait();
                // The flag is keyed per order, for example "hc12" for order id 12, and the pause
                // branch below writes false under the same key.
                UserCache.getInstance().setWait("hc" + outer.this$0.orderInfo.getData().getId(), true);
            } else {
                CurrentOrderManger.getInstance().pauseWait();
                outer.this$0.btChangeState.setText("开始等待");
                outer.this$0.btChangeState.getDelegate().setBackgroundColor(outer.this$0.getResources().getColor(R.color.colorPrimary));
                CurrentOrderManger1.getInstance().xs = true;
                UserCache.getInstance().setWait("hc" + outer.this$0.orderInfo.getData().getId(), false);
            }
        } else {
            outer.this$0.showShortToast(abstractBaseResponse.getMsg());
        }
    }

    @Override
    public void fail(Throwable e) {

    }
}
