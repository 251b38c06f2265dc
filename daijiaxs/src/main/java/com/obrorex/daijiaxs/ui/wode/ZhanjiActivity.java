/*
 * Shows a paged list of recommended entries with a total and a count above it. getData() posts a
 * tuijianzhanjixin request for the current page. Pull-to-refresh resets page to 1 and load-more
 * increments it before refetching, and a page-1 response clears the adapter before new rows are
 * appended. After each successful response, mTTT shows an empty view when the adapter holds no
 * rows and is emptied otherwise.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.MyRecommendAdapter;
import com.obrorex.daijiaxs.hao.http.api.tuijianzhanjixin;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.StatusBarUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class ZhanjiActivity extends BaseActivity {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    private MyRecommendAdapter adapter;

    @BindView(R.id.mTTT)
    LinearLayout mTTT;
    /**
     * A 1-based page number sent with each request and shared between getData() and the refresh
     * listeners.
     */
    int page = 1;


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        no();

        rvRecommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter must exist before getData() runs, because its callback reads and fills it.
        adapter = new MyRecommendAdapter(this);
        rvRecommend.setAdapter(adapter);
        setRefresh();
        getData();
    }


    private void getData() {
        EasyHttp.post(this).api(new tuijianzhanjixin(page + "")).request(new HttpCallback<HttpData<tuijianzhanjixin.Bean>>(this) {

            @Override
            public void onSucceed(HttpData<tuijianzhanjixin.Bean> result) {
                if (result.isSuccess()) {
                    // Clearing only on page 1 means a refresh replaces the list while later pages
                    // append to it.
                    if (page == 1) {
                        if (adapter.getDatas() != null)
                            adapter.getDatas().clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (result.getData().getArr() != null) {
                        // zonge arrives as text and must parse as a number. It is floored to one
                        // decimal: "12.37" becomes 123.7, floors to 123.0 and shows as 12.3.
                        tvTotal.setText(Math.floor(Double.parseDouble(result.getData().getArr().getZonge()) * 10) / 10 + "");
                        tvCustom.setText(result.getData().getArr().getTjsjzs() + "");
                    }

                    if (result.getData().getUser() != null && result.getData().getUser().getData() != null && result.getData().getUser().getData().size() > 0) {

                        adapter.addDatas(result.getData().getUser().getData());
                    }

                    // Calling removeAllViews before adding keeps at most one empty view, even
                    // after repeated refreshes with no rows.
                    if (adapter.getDatas() == null || adapter.getDatas().size() == 0) {
                        View emptyView = LayoutInflater.from(ZhanjiActivity.this).inflate(R.layout.layout_empty, null, false);
                        mTTT.removeAllViews();
                        mTTT.addView(emptyView);
                    } else {
                        mTTT.removeAllViews();
                    }


                } else {
                    ToastUtils.show(result.getMsg());
                }
            }


        });
    }


    private void setRefresh() {
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//Header是否跟随内容偏移
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//第一个是背景颜色，第二个是字体颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(1000) closes the indicator after a fixed delay, whether or not the
                // request has returned.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
                // page is advanced before the request, and no shown code steps it back if the
                // request fails or returns no rows.
                page++;
                getData();
            }
        });
    }

    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, ZhanjiActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhanji;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("推广说明");
        setRight("推广规则");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rules page with code 10 and the same title as the right text.
                H5Activity.open(10, "推广规则");
            }
        });
    }

}
