/*
 * Shows a one-time list of recommended entries with a total and a count, without paging. onCreate
 * sets up the list and calls getData() once. Refresh and load-more are disabled and their
 * listeners only close indicators, so nothing refetches. A successful tuijian response fills the
 * header texts, appends the user rows and then the userZ rows to the adapter, and shows an empty
 * view in mTTT when no rows result.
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
import com.obrorex.daijiaxs.hao.adapter.MyRecommendAdapterOld;
import com.obrorex.daijiaxs.hao.http.api.tuijian;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.StatusBarUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class ZhanjiOldActivity extends BaseActivity {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    /**
     * Holds rows from both user and userZ in one list, with user rows first.
     */
    private MyRecommendAdapterOld adapter;

    @BindView(R.id.mTTT)
    LinearLayout mTTT;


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
        adapter = new MyRecommendAdapterOld(this);
        rvRecommend.setAdapter(adapter);
        setRefresh();
        getData();
    }



    private void getData() {
        EasyHttp.post(this).api(new tuijian()).request(new HttpCallback<HttpData<tuijian.Bean>>(this) {

            @Override
            public void onSucceed(HttpData<tuijian.Bean> result) {
                if (result.isSuccess()) {

                    if (result.getData().getArr() != null) {
                        // zonge is numeric here, and the same floor-to-one-decimal rule applies:
                        // 5.68 gives 56.8, floors to 56.0 and shows as 5.6.
                        tvTotal.setText(Math.floor(result.getData().getArr().getZonge() * 10) / 10 + "");
                        tvCustom.setText(result.getData().getArr().getTjkhzs() + "");
                    }

                    // Rows are appended without clearing, which is fine only because getData()
                    // runs a single time.
                    if (result.getData().getUser() != null && result.getData().getUser().size() > 0) {

                        adapter.addDatas(result.getData().getUser());
                    }


                    if (result.getData().getUserZ() != null && result.getData().getUserZ().size() > 0) {
                        // Copies userZ element by element into a new list, so the adapter receives
                        // a list object separate from the response's list that holds the same
                        // elements.
                        List<tuijian.Bean.UserBean> list = new ArrayList<>();
                        for (int i = 0; i < result.getData().getUserZ().size(); i++) {
                            list.add(result.getData().getUserZ().get(i));
                        }

                        adapter.addDatas(list);
                    }
                    // mTTT is not cleared before adding; with getData() called only from onCreate,
                    // at most one empty view is added.
                    if (adapter.getDatas() == null || adapter.getDatas().size() == 0) {
                        View emptyView = LayoutInflater.from(ZhanjiOldActivity.this).inflate(R.layout.layout_empty, null, false);
                        mTTT.addView(emptyView);
                    }

                } else {
                    // On an unsuccessful response, the server message is shown and the list stays
                    // as it was.
                    ToastUtils.show(result.getMsg());
                }
            }


        });
    }




    private void setRefresh() {
        // Both gestures are off, so the listeners below only close indicators after 1000 ms.
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//Header是否跟随内容偏移
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//第一个是背景颜色，第二个是字体颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, ZhanjiOldActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhanjiold;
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
                // Opens the same rules page, with code 10, as the paged screen.
                H5Activity.open(10, "推广规则");
            }
        });
    }

}
