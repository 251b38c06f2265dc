/*
 * Handles the reply to a request made from CurrentOrderActivitybf. If the server reports success
 * and getZongtai() returns a non-empty string, that string goes with the activity to
 * AppUtils.callPhoneKehu. A failed request shows the exception message as a toast.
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

class CallKehuCallback extends HttpCallback<HttpData<lianxi.Bean>> {
    final CurrentOrderActivitybf owner;

    CallKehuCallback(CurrentOrderActivitybf owner, OnHttpListener listener) {
        super(listener);
        this.owner = owner;
    }

    /**
     * This override has no body and no super call, so the base class's start handling never runs.
     */
    @Override
    public void onStart(Call call) {

    }

    @Override
    public void onSucceed(HttpData<lianxi.Bean> result) {
        // When the response is not a success, nothing happens: there is no toast and no call.
        if (result.isSuccess()) {
            String kehuMobile = result.getData().getZongtai();
            if (!TextUtils.isEmpty(kehuMobile))
                AppUtils.callPhoneKehu(owner, kehuMobile);
        }
    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.show(e.getMessage());
    }
}
