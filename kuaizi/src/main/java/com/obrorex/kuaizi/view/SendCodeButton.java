package com.obrorex.kuaizi.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.utils.EditUtils;
import com.obrorex.kuaizi.utils.ToastUtils;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * "获取验证码": asks the backend to text a code to the number in the bound field (mesg/sendyzm,
 * with the type as state: 1 the password, 2 a new phone number), then counts 60 s down before
 * another can be asked for.
 */
public class SendCodeButton extends AppCompatTextView {

    private EditText phone;
    private int type = 1;
    private CountDownTimer timer;

    public SendCodeButton(Context context) {
        this(context, null);
    }

    public SendCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("获取验证码");
        setOnClickListener(v -> send());
    }

    public void setType(int type) {
        this.type = type;
    }

    public void bindEditText(EditText phone) {
        this.phone = phone;
    }

    private void send() {
        if (phone == null || EditUtils.isEmpty(phone)) {
            ToastUtils.toast("请输入手机号");
            return;
        }
        setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        map.put("mobile", EditUtils.string(phone));
        map.put("state", type);
        Api.service().getVerifyCode(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> response) {
                        ToastUtils.toast(response.getMsg());
                        if (response.isSuccess()) {
                            countDown();
                        } else {
                            setEnabled(true);
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        setEnabled(true);
                    }
                });
    }

    private void countDown() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                setText(left / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                setText("获取验证码");
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
