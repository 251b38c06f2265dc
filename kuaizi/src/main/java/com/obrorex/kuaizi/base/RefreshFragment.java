/*
 * A fragment base that shows a pull-to-refresh, load-more list of T items. onCreateView inflates
 * the shared refresh layout and pads the list, and onViewCreated installs the layout manager, the
 * adapter and listeners that forward pull gestures to onRefresh and onLoadMore. Subclasses fetch
 * data in those hooks and report back through refreshSuccess or loadMoreSuccess, which replace or
 * append rows and keep PAGE in step. Rows are bound by the abstract convert, using the row layout
 * from getItemLayoutId.
 */
package com.obrorex.kuaizi.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.view.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class RefreshFragment<T> extends BaseFragment {

    protected LayoutInflater layoutInflater;
    protected View root;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected RefreshAdapter refreshAdapter;
    /**
     * Page number that refreshSuccess resets PAGE to; loadMoreSuccess counts up from it.
     */
    protected final int FIRST_PAGE = 1;

    /**
     * 当前页码
     */
    protected int PAGE = FIRST_PAGE;

    protected final int SIZE = 10;


    @Override
    protected int getLayout() {
        return 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layoutInflater = inflater;
        // Both views are looked up from this root, so recyclerView and refreshLayout exist before
        // onViewCreated wires them.
        root = inflater.inflate(R.layout.layout_refresh, null);
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // setPadding takes left, top, right, bottom, so an override of getPaddingHor must return
        // at least four values in that order.
        recyclerView.setPadding(
                getPaddingHor()[0],
                getPaddingHor()[1],
                getPaddingHor()[2],
                getPaddingHor()[3]);
        return root;
    }

    protected int[] getPaddingHor(){
        return new int[]{
                ViewUtil.dip2px(4),
                ViewUtil.dip2px(4),
                ViewUtil.dip2px(4),
                ViewUtil.dip2px(4)
        };
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    protected abstract int  getItemLayoutId();

    protected abstract void convert(BaseViewHolder helper, T item);

    protected void onBindViewHolder(BaseViewHolder helper, int position) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(getLayoutManager());
        // The adapter is built only here, so refreshSuccess, loadMoreSuccess, addData and
        // clearData must not run before onViewCreated.
        refreshAdapter = new RefreshAdapter(getItemLayoutId());
        recyclerView.setAdapter(refreshAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                RefreshFragment.this.onRefresh(refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                RefreshFragment.this.onLoadMore(refreshlayout);
            }
        });
    }

    protected void refreshSuccess(List<T> data) {

        // Old rows are cleared before the empty check, so a null or empty result leaves the list
        // blank, shows the empty view and turns further load-more off.
        refreshAdapter.getData().clear();

        if (data == null || data.size() == 0) {
            refreshLayout.setNoMoreData(true);
            refreshAdapter.setEmptyView(R.layout.layout_empty);
            refreshAdapter.notifyDataSetChanged();
        } else {
            refreshLayout.setNoMoreData(false);
            addData(data);
        }
        // Every refresh, empty or not, puts PAGE back to 1; after two successful load-more calls
        // PAGE is 3, and a refresh sets it to 1 again.
        PAGE = FIRST_PAGE;
    }

    protected void loadMoreSuccess(List<T> data) {
        // A null or empty page stops load-more and leaves PAGE unchanged; a non-empty page appends
        // rows and moves PAGE from 1 to 2, 2 to 3 and so on.
        if (data == null || data.size() == 0) {
            refreshLayout.setNoMoreData(true);
        } else {
            addData(data);
            PAGE++;
        }
    }


    protected void onLoadMore(RefreshLayout refreshlayout) {

    }

    protected void onRefresh(RefreshLayout refreshlayout) {

    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected void clearData() {
        refreshAdapter.getData().clear();
    }

    protected void addData(List<T> data) {
        refreshAdapter.addData(data);
        refreshAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected class RefreshAdapter extends com.obrorex.kuaizi.base.adapter2.BaseAdapter<T> {

        public RefreshAdapter(int itemLayoutId) {
            super(itemLayoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Rows are not bound once the fragment has no activity, so subclass convert code never
            // runs while detached.
            if (getActivity() == null) {
                return;
            }
            RefreshFragment.this.convert(helper, item);
        }
    }
}
