package com.obrorex.daijiaxs.hao.adapter;

/**
 * 支持多种布局
 */
public interface MultiTypeSupport<T>{
    /**
     * 返回每个item的布局id
     */
    int getLayoutId(T item,int position);
}
