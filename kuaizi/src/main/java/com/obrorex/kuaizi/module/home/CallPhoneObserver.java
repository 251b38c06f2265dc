/*
 * Handles the reply to a phone-number request for the current order. A successful reply with data
 * dials the value stored under the "zongtai" key through AppUtils.callPhone, using the activity as
 * context; any other reply toasts the server message.
 */
package com.obrorex.kuaizi.module.home;

import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.utils.AppUtils;
import com.obrorex.kuaizi.utils.ToastUtils;

import java.util.HashMap;

class CallPhoneObserver extends CoreObserve<BaseResponse<HashMap<String, String>>> {
    final CurrentOrderActivity activity;

    CallPhoneObserver(CurrentOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseResponse<HashMap<String, String>> telBaseResponse) {
        if (telBaseResponse.isSuccess() && telBaseResponse.getData() != null) {
            AppUtils.callPhone(activity, telBaseResponse.getData().get("zongtai"));
        } else {
            ToastUtils.toast(telBaseResponse.getMsg());
        }
    }

    @Override
    public void fail(Throwable e) {
    }
}
