package com.obrorex.kuaizi.base;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** A list screen with pull-to-refresh (ToolbarRefreshActivity): its row layout and binding, and its loads. */
public interface IRefreshView<T> {

    int getItemLayoutId();

    void convert(BaseViewHolder helper, T item);

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
