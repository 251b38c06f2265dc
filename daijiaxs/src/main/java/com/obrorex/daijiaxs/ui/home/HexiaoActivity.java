/*
 * Shows a screen where the user types a code and hands it back to the caller as an activity
 * result. onCreate freezes the pull-to-refresh container and wires the confirm button. onStart
 * sets the title and makes the left image close the screen. Confirming with non-empty text
 * finishes with RESULT_OK and puts the text under the extra key "hexiao".
 */
package com.obrorex.daijiaxs.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getMessList;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class HexiaoActivity extends BaseActivity {

    @BindView(R.id.etHexiao)
    EditText etHexiao;
    @BindView(R.id.btQueding)
    RoundTextView btQueding;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        btQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length input is rejected; input made only of spaces is still returned
                // unchanged.
                if (TextUtils.isEmpty(etHexiao.getText().toString())){
                    return;
                }
                Intent auto = new Intent();
                auto.putExtra("hexiao",etHexiao.getText().toString());
                // The caller reads the code from the "hexiao" extra. Leaving through the left
                // image finishes without setResult, so the caller then gets RESULT_CANCELED.
                setResult(RESULT_OK, auto);
                finish();
            }
        });
    }


    private void getData() {
        // 查询消息
        ((PostRequest) EasyHttp.post(this)
                .api(new getMessList()))
                .request(new HttpCallback<HttpData<getMessList.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getMessList.Bean> data) {
                        if (data.isSuccess()){

                        }else {

                        }
                    }
                });
    }

    private void setRefresh(){
        // Both gestures are switched off, so the listeners below fire only if refresh or load more
        // is enabled again elsewhere. Each listener then just closes its animation after a 1000 ms
        // delay.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);//内容跟随偏移
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });

    }

    /**
     * Starts this screen with an empty bundle; onCreate reads no extras from the incoming intent.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, HexiaoActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("核销码");
        setRight("");


        // The left title image simply finishes the screen, with no result set.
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

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hexiao;
    }
}
