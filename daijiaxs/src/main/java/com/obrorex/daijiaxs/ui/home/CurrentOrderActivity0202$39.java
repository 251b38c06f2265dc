/*
 * Handles the reply to a lianxi request for CurrentOrderActivity0202. On a success reply it reads
 * getZongtai and, when that string is non-empty, places a phone call to it through
 * AppUtils.callPhoneKehu with the activity as context. A failure shows the exception message as a
 * toast.
 */
package com.obrorex.daijiaxs.ui.home;

import android.text.TextUtils;

import com.obrorex.daijiaxs.hao.http.api.lianxi;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import okhttp3.Call;

class CurrentOrderActivity0202$39 extends HttpCallback<HttpData<lianxi.Bean>> {
    final CurrentOrderActivity0202 activity;

    /**
     * The listener goes to HttpCallback, while the activity is kept for the phone call.
     */
    CurrentOrderActivity0202$39(CurrentOrderActivity0202 activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<lianxi.Bean> result) {
        if (result.isSuccess()) {
            String kefuphone = result.getData().getZongtai();
            if (!TextUtils.isEmpty(kefuphone)) {
                AppUtils.callPhoneKehu(activity, kefuphone);
            }
        }
    }

    @Override
    public void onStart(Call call) {

    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.show(e.getMessage());
    }
}
