/*
 * An activity base that puts a pull-to-refresh list inside the toolbar frame and starts one
 * refresh on open. getLayout supplies fragment_refresh, which ToolbarActivity.onCreate inflates
 * before calling initView here, where the list, its adapter and the refresh and load-more
 * listeners are wired. Row layout, row binding and the refresh and load-more handlers come from
 * getItemLayoutId, convert, onRefresh and onLoadMore, which this class calls but does not define.
 */
package com.obrorex.kuaizi.base;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class ToolbarRefreshActivity<T> extends ToolbarActivity implements IRefreshView<T> {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected RefreshAdapter refreshAdapter;

    @Override
    protected void initView(Bundle savedInsatnceState) {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(getLayoutManager());
        refreshAdapter = new RefreshAdapter(getItemLayoutId());
        recyclerView.setAdapter(refreshAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ToolbarRefreshActivity.this.onRefresh(refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ToolbarRefreshActivity.this.onLoadMore(refreshlayout);
            }
        });
        // autoRefresh is posted to the view's queue so it runs after the current setup returns,
        // firing the refresh listener and thus onRefresh on first show.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }



    @Override
    protected int getLayout() {
        return R.layout.fragment_refresh;
    }

    public class RefreshAdapter extends com.obrorex.kuaizi.base.adapter2.BaseAdapter<T> {

        public RefreshAdapter(int itemLayoutId) {
            super(itemLayoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Unlike the fragment's adapter there is no activity check; binding goes straight to
            // the subclass convert.
            ToolbarRefreshActivity.this.convert(helper, item);
        }
    }
}
