/*
 * Lets the user set a new password after confirming their phone with a verification code. initView
 * fills the phone field from the user cache and ties the send-code button to that field. The
 * commit button checks the form and only then calls commit(). commit() sends the cached session
 * values together with the entered phone, code and new password, and closes the screen when the
 * server reports success.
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

public class ChangePwdActivity extends ToolbarActivity {
    @BindView(R.id.btSendCode)
    SendCodeButton btSendCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etSurePwd)
    EditText etSurePwd;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    @BindView(R.id.etCode)
    EditText etCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public String getCenterTitle() {
        return "修改密码";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        btSendCode.setType(1);
        btSendCode.bindEditText(etPhone);
        // Pre-filled from the cached phone, so an empty field means the cache had no number, not
        // that the user skipped it.
        etPhone.setText(UserCache.getInstance().getPhone());
    }

    @OnClick(R.id.btCommit)
    public void onViewClicked() {
        // Checks run in a fixed order and stop at the first failure: phone, code, new password,
        // confirmation, then match.
        if (EditUtils.isEmpty(etPhone)) {
            showShortToast("未获取到手机号，请稍后重试");
        } else if (EditUtils.isEmpty(etCode)) {
            showShortToast("请输入验证码");
        } else if (EditUtils.isEmpty(etNewPwd)) {
            showShortToast("请输入新密码");
        } else if (EditUtils.isEmpty(etSurePwd)) {
            showShortToast("请重新输入新密码");
        } else if (!EditUtils.string(etNewPwd).equals(EditUtils.string(etSurePwd))) {
            showShortToast("两次输入密码不一致");
        } else {
            commit();
        }
    }

    void commit() {
        // The confirmation field is never sent: once it has matched, only the new password goes
        // out under "password".
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        map.put("mobile", EditUtils.string(etPhone));
        map.put("yzm", EditUtils.string(etCode));
        map.put("password", EditUtils.string(etNewPwd));

        // The call runs on an IO thread and its result comes back on the main thread, so the toast
        // and finish() touch the UI safely. bindToLifecycle ties the subscription to this
        // activity's lifecycle.
        Api.service().changePwd(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> baseResponse) {
                        // A reply can arrive without an error and still carry a failure flag. In
                        // that case the server's own message is shown and the screen stays open
                        // for another try.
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
