/*
 * Lists the user's referral results page by page in a RecyclerView, with two totals above the list
 * and an empty-state view when there are no rows. onCreate sets up a vertical list with its
 * adapter, enables pull-to-refresh and load-more, and requests page 1 through the tuijian1 api.
 * The page field is the shared state. Refresh resets it to 1 and load-more increments it, each
 * before calling getData. getData's callback clears the adapter on page 1 and otherwise appends
 * the new rows. The title bar's right action opens the rules H5 page.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.MyRecommendAdapter1;
import com.obrorex.daijiaxs.hao.http.api.tuijian1;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 推广战绩
 */
public final class SijiZhanjiActivity extends BaseActivity {


    private MyRecommendAdapter1 adapter;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.mTTT)
    LinearLayout mTTT;

    /**
     * One-based page number, sent to tuijian1 as a string; after one load-more it sends "2".
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        rvRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyRecommendAdapter1(this);
        rvRecommend.setAdapter(adapter);

        setRefresh();

        getData();

    }

    private void getData() {
        EasyHttp.post(this)
                .api(new tuijian1(page+""))
                .request(new HttpCallback<HttpData<tuijian1.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<tuijian1.Bean> data) {
                        if (data.isSuccess()) {
                            if (data.getData()!=null){
                                // Null totals are shown as "0": zonge goes to tvTotal and total
                                // goes to tvCustom.
                                tvTotal.setText(data.getData().getZonge() == null ? "0" : data.getData().getZonge());
                                tvCustom.setText(data.getData().getTotal() != null ? data.getData().getTotal() : "0");
                            }

                            // Clearing only on page 1 makes a refresh replace the list while later
                            // pages append to it. For example, a refresh followed by two
                            // load-mores leaves rows from pages 1, 2 and 3.
                            if (page == 1 && adapter.getDatas() != null) {
                                adapter.getDatas().clear();//清除内容
                                adapter.notifyDataSetChanged();//刷新适配器
                            }
                            // A missing or empty mem list adds nothing, but page has already
                            // advanced, so the next load-more asks for the page after it.
                            if (data.getData() != null && data.getData().getMem() != null && data.getData().getMem().size() > 0) {
                                adapter.addDatas(data.getData().getMem());
                            }
                            if (adapter.getDatas() == null || adapter.getDatas().size() == 0) {
                                // mTTT holds only the empty-state view. It is inflated and shown
                                // when the adapter has no rows and removed otherwise, and
                                // removeAllViews keeps repeated loads from stacking copies.
                                View emptyView = LayoutInflater.from(SijiZhanjiActivity.this).inflate(R.layout.layout_empty, null);
                                mTTT.removeAllViews();
                                mTTT.addView(emptyView);
                            } else {
                                mTTT.removeAllViews();
                            }
                        } else {
                            // A non-success response only shows its message; the list is left
                            // unchanged.
                            ToastUtils.show(data.getMsg());
                        }
                    }


                });
    }

    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false); //是否下拉Header的时候向下平移列表或者Content 默认为true
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色

        //刷新 和加载监听
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlyout) {
                // The indicator stops after 1000 ms whether or not the request has returned.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlyout) {
                mRefresh.finishLoadMore(1000);
                // page is incremented before the request and is not rolled back if the request
                // fails.
                page++;
                getData();
            }
        });
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), SijiZhanjiActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("推广说明");
        setRight("推广规则");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                H5Activity.open(9, "推广规则");
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sijizhanji;
    }

}
