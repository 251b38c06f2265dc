/*
 * Shows a screen built from activity_aaa whose refresh layout has both pull-to-refresh and
 * load-more switched off, and sends one getMessList POST request when it is created. onCreate
 * configures the refresh layout before it fires the request. onStart sets a blank title and right
 * label, and makes the left header image close the screen. open() starts the activity with an
 * empty Bundle, so it receives no extras.
 */
package com.obrorex.daijiaxs.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getMessList;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class KongbaiActivity extends BaseActivity {

    /**
     * Assigned by KongbaiActivity_ViewBinding, which looks the view up by R.id.mRefresh; it is
     * null again after unbind.
     */
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_aaa;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        setRefresh();

        getData();
    }


    private void getData() {
        // The request and its callback are both given this activity; the callback acts only when
        // the result reports success.
        EasyHttp.post(this)
                .api(new getMessList())
                .request(new HttpCallback<HttpData<getMessList.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<getMessList.Bean> result) {
                        if (result.isSuccess()) {

                        }
                    }
                });
    }

    private void setRefresh(){
        // Both gestures are disabled, so the two listeners below run only if these flags are
        // turned back on.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh header after a 1000 ms delay; no data is reloaded here.
                mRefresh.finishRefresh(1000);

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Like the refresh listener, this only ends the load-more animation after 1000 ms.
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * The Bundle carries no keys, which matches onCreate reading no extras.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle,KongbaiActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the blank title and right label are reapplied whenever the
        // screen returns to the foreground.
        setTitle("");
        setRight("");

        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
