/*
 * Shows a paged list of points records with two tabs, each asking the server for a different
 * record type. onCreate sets up pull-to-refresh and load-more, attaches the adapter and loads page
 * 1. getData posts the current type and page and fills the shared adapter. Page 1 replaces the
 * rows and later pages append to them. The refresh listener, the load-more listener and the tab
 * clicks all change type or page first and then call getData, so those two fields decide what each
 * reply does.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.ad1.BaseAdapter;
import com.obrorex.daijiaxs.hao.http.api.jifenjilu;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 积分明细
 */
public final class JifenMingxiActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * type is sent as a string: 1 for the mJifen tab and 2 for the mDuihuan tab. page is 1-based,
     * and page 1 tells getData to clear the old rows before adding the new ones.
     */
    int type = 1;
    int page = 1;
    @BindView(R.id.mJifen)
    TextView mJifen;
    @BindView(R.id.mDuihuan)
    TextView mDuihuan;
    /**
     * Each row shows the message, the signed amount and the creation time.
     */
    BaseAdapter<jifenjilu.Bean.JifenBean.DataBean> adapter = new BaseAdapter<jifenjilu.Bean.JifenBean.DataBean>(R.layout.item_jifen_history) {
        @Override
        protected void convert(BaseViewHolder holert, jifenjilu.Bean.JifenBean.DataBean buyCarListBean) {

            super.convert(holert, buyCarListBean);
            holert
                    .setText(R.id.tvType, StringUtils.nonNullStr(buyCarListBean.getMsg()));
            // Any amount containing "-" is shown as it is in black. Other amounts are shown in
            // orange with a "+" in front, so "5" becomes "+5" and "+5" stays "+5".
            if (buyCarListBean.getGeshu().contains("-")) {
                holert
                        .setText(R.id.c, "" + buyCarListBean.getGeshu());

                ((TextView) holert
                        .getView(R.id.c)).setTextColor(Color.BLACK);
            } else {
                if (buyCarListBean.getGeshu().startsWith("+")) {
                    holert
                            .setText(R.id.c, "" + buyCarListBean.getGeshu());
                } else {
                    holert
                            .setText(R.id.c, "+" + buyCarListBean.getGeshu());
                }

                ((TextView) holert
                        .getView(R.id.c)).setTextColor(Color.parseColor("#FFFD9500"));
            }


            holert
                    .setText(R.id.tvTime, buyCarListBean.getCreate_time())
            ;


        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        no();
        setRefresh();
        // The adapter is attached before the first request, so the first reply's addData lands in
        // a list the RecyclerView is already showing.
        recyclerView.setAdapter(adapter);
        getData();

    }

    private void setRefresh() {
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);
        //设置Header的主题色
        mRefresh.setPrimaryColorsId(R.color.lanzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after a fixed 1000 ms, whether or not the reply has arrived
                // yet. Resetting page to 1 makes the reply replace the list.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData();
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page, whose reply is appended to the rows already shown.
                mRefresh.finishLoadMore(1000);
                page++;
                getData();
            }
        });
    }

    private void getData() {
        // type and page are read when the request is built, so they must be set before this call.
        EasyHttp.post(this).api(new jifenjilu("" + type, "" + page)).request(new HttpCallback<HttpData<jifenjilu.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<jifenjilu.Bean> result) {
                if (result.isSuccess()) {
                    // Clearing only on page 1 is what tells a refresh or tab switch apart from a
                    // load-more.
                    if (page == 1) {
                        adapter.getData().clear();
                    }
                    if (null != result.getData()) {
                        if (null != result.getData()) {
                            if (null != result.getData().getJifen() && null != result.getData().getJifen().getData()) {
                                adapter.addData(result.getData().getJifen().getData());
                            }
                        }
                        // The adapter is notified in both branches, so a cleared page 1 with no
                        // data still redraws as an empty list.
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed result leaves the list unchanged and shows the server's message.
                    ToastUtils.show(result.getMsg());
                }

            }
        });

    }

    @OnClick({R.id.mDuihuan, R.id.mJifen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mDuihuan:
                mDuihuan.setTextColor(getResources().getColor(R.color.lanzt));
                mJifen.setTextColor(getResources().getColor(R.color.black));
                // Switching tabs highlights the chosen tab, puts the marker drawable under it, and
                // reloads from page 1 of the new type.
                setDrawableLeft(mDuihuan, R.drawable.di1);
                setDrawableLeft(mJifen, R.drawable.dinull);
                type = 2;
                page = 1;
                getData();
                break;
            case R.id.mJifen:
                mJifen.setTextColor(getResources().getColor(R.color.lanzt));
                mDuihuan.setTextColor(getResources().getColor(R.color.black));
                setDrawableLeft(mJifen, R.drawable.di1);
                setDrawableLeft(mDuihuan, R.drawable.dinull);
                type = 1;
                page = 1;
                getData();
                break;
        }
    }

    private void setDrawableLeft(TextView v, int id) {
        // The drawable needs bounds set before setCompoundDrawables, which is why the next step
        // takes its minimum size.
        Drawable drawable = getResources().getDrawable(id);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // The fourth slot of setCompoundDrawables is the bottom one, so the drawable appears below
        // the text.
        v.setCompoundDrawables(null, null, null, drawable);
    }


    /**
     * Starts this screen with an empty bundle, because it needs no extras.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, JifenMingxiActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These values are set again on every onStart. The left image closes the screen and the
        // right click does nothing.
        setTitle("积分明细");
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
    protected int getContentViewId() {

        return R.layout.activity_jfmx;
    }
}
