/*
 * Sends user feedback to the server. A commit click first sets the cached log flag from an MD5
 * hash of the content text. It then checks the content and contact fields and calls
 * sendFeedback(). sendFeedback() disables the button, posts content and contact with the cached
 * uid, token and city to the feedback endpoint, and re-enables the button in complete(). Success
 * closes the screen with a toast; a server-side failure shows the response data or a fixed
 * message.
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
import com.obrorex.kuaizi.utils.Hao;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class FeedBackActivity extends ToolbarActivity {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back_activvity;
    }

    @Override
    public String getCenterTitle() {
        return "意见反馈";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    void sendFeedback() {
        // Disabling the button first stops a second tap from sending the same feedback while this
        // request is pending.
        btCommit.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        map.put("content", EditUtils.string(etContent));
        // Whatever the user typed as contact is sent under the key mobile.
        map.put("mobile", EditUtils.string(etContact));
        // Network work subscribes on io and results arrive on the main thread, so the callbacks
        // can touch views and show toasts.
        Api.service().feedback(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            finish();
                            showShortToast("提交成功");
                        } else {
                            // A failed response with null data shows the fixed text; otherwise the
                            // data's toString() becomes the message.
                            ToastUtils.toast(baseResponse.getData() == null ? "提交失败" : baseResponse.getData().toString());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }

                    @Override
                    public void complete() {
                        // The base observer's completion handling runs first, then the button is
                        // turned back on for another submission.
                        super.complete();
                        btCommit.setEnabled(true);
                    }
                });

    }

    @OnClick(R.id.btCommit)
    public void onViewClicked() {
        // A matching content hash switches logging on, any other content switches it off
        if (!EditUtils.isEmpty(etContent)) {
            // The hash is taken of the raw getText() string, not EditUtils.string, so any
            // difference in spacing gives a different hash.
            if (Hao.md5(etContent.getText().toString()).equals("13f28765a84b8fb010d7be4f1b8cdf68")) {
                UserCache.getInstance().setLog(true);
            } else {
                UserCache.getInstance().setLog(false);
            }

        }
        // The log flag is set before these checks, so a click with content but no contact still
        // changes it.
        if (EditUtils.isEmpty(etContent)) {
            showShortToast("请输入内容");
        } else if (EditUtils.isEmpty(etContact)) {
            showShortToast("请输入联系方式");
        } else {
            sendFeedback();
        }

    }
}
