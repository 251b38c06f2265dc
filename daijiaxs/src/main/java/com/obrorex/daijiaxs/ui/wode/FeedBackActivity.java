package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.fankui;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.EditUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import okhttp3.Call;

/**
 * 意见反馈: sends the driver's feedback and a way to reach them, then closes.
 */
public final class FeedBackActivity extends BaseActivity {

    EditText etContent;
    EditText etContact;
    View btCommit;

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), FeedBackActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isBind() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etContent = findViewById(R.id.etContent);
        etContact = findViewById(R.id.etContact);
        btCommit = findViewById(R.id.btCommit);
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first missing field is reported.
                if (EditUtils.isEmpty(etContent)) {
                    showShortToast("请输入内容");
                } else if (EditUtils.isEmpty(etContact)) {
                    showShortToast("请输入联系方式");
                } else {
                    sendFeedback();
                }
            }
        });
    }

    /**
     * The button stays disabled while the request runs, so one tap sends one feedback.
     */
    void sendFeedback() {
        btCommit.setEnabled(false);
        EasyHttp.post(this)
                .api(new fankui(EditUtils.string(etContent), EditUtils.string(etContact)))
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> data) {
                        ToastUtils.show("提交成功");
                        finish();
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        btCommit.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("意见反馈");
        setRight("");
    }
}
