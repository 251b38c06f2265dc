/*
 * Handles the reply of an HTTP request whose payload is a lianxi.Bean, on behalf of a
 * CurrentOrderDebugActivity. On a successful reply it reads getZongtai and, if that string is
 * non-empty, passes it with the activity to AppUtils.callPhoneKehu; on failure it shows the
 * exception message as a toast.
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

class CurrentOrderDebugActivity$39 extends HttpCallback<HttpData<lianxi.Bean>> {

    /**
     * The activity is needed as the context argument for the phone call.
     */
    final CurrentOrderDebugActivity activity;

    CurrentOrderDebugActivity$39(CurrentOrderDebugActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity=activity;
    }

    @Override
    public void onSucceed(HttpData<lianxi.Bean> httpData) {
        // Both a server-side failure and an empty number end silently here, with no toast.
        if (httpData.isSuccess()){
            String rexian=httpData.getData().getZongtai();
            if (!TextUtils.isEmpty(rexian)){
                AppUtils.callPhoneKehu(activity, rexian);
            }
        }

    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.show(e.getMessage());
    }



    /**
     * The empty overrides mean nothing extra happens when the request starts or ends.
     */
    @Override
    public void onStart(Call call) {

    }

    @Override
    public void onEnd(Call call) {

    }
}
