/*
 * Lets the user submit a reimbursement for an order: an amount, an explanation, and the earlier
 * rejection reason shown above them when one exists. onCreate reads order_id, type, reason and pos
 * from the extras and shows the passed reason at once. It then asks the server for the reason and
 * replaces the shown one with the reply. Tapping mTijiao checks that both inputs are non-empty,
 * then tijiao posts them with the order id. On success the screen returns pos with result code
 * 1052 and closes.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getyuanyin;
import com.obrorex.daijiaxs.hao.http.api.post_bohui;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.http.model.HttpDataBohui;
import com.obrorex.daijiaxs.hao.http.model.RequestHandlerBohui;
import com.obrorex.daijiaxs.hao.utils.HNumberText1;
import com.obrorex.daijiaxs.hao.utils.StatusBarUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

// 报销
public final class BaoxiaoActivity extends BaseActivity {


    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mYuanyin)
    TextView mYuanyin;

    @BindView(R.id.mMoney)
    EditText mMoney;
    @BindView(R.id.mText)
    EditText mText;

    @BindView(R.id.mTijiao)
    TextView mTijiao;
    @BindView(R.id.mLyy)
    LinearLayout mLyy;

    /**
     * The default "1" is overwritten in onCreate from the extras before onStart reads it to choose
     * between the two titles.
     */
    String type = "1";
    String yuanyin = "";


    /**
     * Puts order_id, type and reason into the extras but not pos, so a screen started here keeps
     * pos at -1.
     */
    public static void open(String order_id, String type, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putString("type", type);
        bundle.putString("reason", reason);
        ActivityUtils.startActivity(bundle, BaoxiaoActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle(type.equals("1") ? "报销" : "重新报销");
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }
    /**
     * The index handed back to the caller in the result Intent; it is -1 when the extras carry
     * none.
     */
    int pos =-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        type = getIntent().getExtras().getString("type");
        yuanyin = getIntent().getExtras().getString("reason");
        pos =getIntent().getExtras().getInt("pos",-1 );

        mMoney.addTextChangedListener(new HNumberText1(mMoney, 2));
        setRefresh();
        // The passed reason is shown immediately, and getData may later replace or hide it.
        if (TextUtils.isEmpty(yuanyin)) {
            mLyy.setVisibility(View.GONE);
        } else {
            mLyy.setVisibility(View.VISIBLE);
            mYuanyin.setText(yuanyin);
        }
        getData();
        mTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked. Each failed check shows a toast and returns before
                // any request is sent.
                if (TextUtils.isEmpty(mMoney.getText().toString())) {
                    ToastUtils.show("请输入报销金额");
                    return;
                }
                if (TextUtils.isEmpty(mText.getText().toString())) {
                    ToastUtils.show("请说明报销原因");
                    return;
                }
                tijiao();
            }
        });
    }



    private void tijiao() {
        String money = mMoney.getText().toString();
        // Drops one trailing dot, e.g. "25." is sent as "25", while "25.5" is sent as typed.
        if(money.endsWith(".")){
            money=  money.substring(0, money.length() - 1);
        }
        ((PostRequest) EasyHttp.post(this)
                .api(new post_bohui(getIntent().getExtras().getString("order_id"), money, mText.getText().toString()))
        )
                .request(new HttpCallback<HttpData<post_bohui.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<post_bohui.Bean> result) {
                        // The server message is toasted whether or not the call succeeded, and on
                        // failure the screen stays open.
                        ToastUtils.show(result.getMsg());
                        if (result.isSuccess()) {
                            Intent data=new Intent();
                            data.putExtra("pos", pos);
                            // The caller that started this screen for a result reads pos from this
                            // Intent under result code 1052.
                            setResult(1052,data);
                            finish();
                        }
                    }
                });
    }
    //获取驳回原因
    private void getData() {
        ((PostRequest) EasyHttp.post(this)
                .api(new getyuanyin(getIntent().getExtras().getString("order_id")))
                .handler(new RequestHandlerBohui(CoreApp.getCoreApp()))
        )
                .request(new HttpCallback<HttpDataBohui<getyuanyin.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpDataBohui<getyuanyin.Bean> result) {
                        // Uses RequestHandlerBohui and HttpDataBohui, where the data is a plain
                        // string. The server's reason overwrites the one from the extras, and an
                        // empty reply hides the row even if a reason was passed in.
                        if (result.isSuccess()) {
                            yuanyin = result.getData();
                            if (TextUtils.isEmpty(yuanyin)) {
                                mLyy.setVisibility(View.GONE);
                            } else {
                                mLyy.setVisibility(View.VISIBLE);
                                mYuanyin.setText(yuanyin);
                            }
                        }
                    }
                });
    }


    /**
     * Uses the same locked setup as the safety screen: both gestures are off, and the listeners
     * only close an action after 1000 ms.
     */
    private void setRefresh() {
        //不允许刷新和加载更多
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        //下拉时内容不跟随移动
        mRefresh.setEnableHeaderTranslationContent(false);
        //主题颜色
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);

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



    @Override
    protected int getContentViewId() {
        return R.layout.activity_baoxiao;
    }

}
