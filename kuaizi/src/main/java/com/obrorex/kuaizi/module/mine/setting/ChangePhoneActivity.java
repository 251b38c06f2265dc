/*
 * Lets the user change the account's phone number. initView attaches the send-code button to the
 * phone field. A commit click checks the phone and code fields, then commit() posts them with the
 * cached uid, token and city to the changePhone endpoint. On success the screen shows a toast and
 * closes; on a server-side failure it shows the server's message and stays open.
 */
package com.obrorex.kuaizi.module.mine.setting;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.utils.EditUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.SendCodeButton;
import com.flyco.roundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ChangePhoneActivity extends ToolbarActivity {
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.btSendCode)
    SendCodeButton btSendCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    public String getCenterTitle() {
        return "修改手机号";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Configures btSendCode with type 2 and binds it to etPhone, so the button works from
        // whatever number is typed in this screen.
        btSendCode.setType(2);
        btSendCode.bindEditText(etPhone);

    }

    @OnClick(R.id.btCommit)
    public void onViewClicked() {
        // Checks stop at the first empty field, so with both fields empty only the phone prompt
        // appears.
        if (EditUtils.isEmpty(etPhone)) {
            showShortToast("请输入手机号");
        } else if (EditUtils.isEmpty(etCode)) {
            showShortToast("请输入验证码");
        } else {
            commit();
        }
    }

    void commit() {
        // Session values come from UserCache and the user's input from the two fields; the
        // verification code travels under the key yzm.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        map.put("mobile", EditUtils.string(etPhone));
        map.put("yzm", EditUtils.string(etCode));

        // The request subscribes on the io scheduler and delivers on the main thread, which lets
        // success() show toasts and call finish(); it is composed with bindToLifecycle() before
        // subscribing.
        Api.service().changePhone(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success( BaseResponse<Void> baseResponse) {
                        // A response can arrive normally yet report failure; then the server's msg
                        // is shown and the screen stays open for another try.
                        if (baseResponse.isSuccess()) {
                            showShortToast("修改成功");
                            finish();
                        } else {
                            ToastUtils.toast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }
}
