/*
 * Generic BaseQuickAdapter bound to one row layout, whose convert fills no views, so subclasses
 * override it to bind each item.
 */
package com.obrorex.daijiaxs.hao.adapter.ad1;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, T item) {
    }
}
