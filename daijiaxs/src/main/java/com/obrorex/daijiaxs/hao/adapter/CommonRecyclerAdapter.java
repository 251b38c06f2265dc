/*
 * RecyclerView adapter that binds rows through the subclass's convert, using either one fixed
 * layout or, when a MultiTypeSupport is given, a per-item layout id that doubles as the view type.
 * When showEmptyView is on and the data is null or empty, it shows one placeholder row from
 * layout_empty with type TYPE_EMPTY. getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder all go through isEmptyPosition, so the placeholder never reaches convert. A
 * click on a row reports the position it was bound at to an optional OnItemClickListener.
 */
package com.obrorex.daijiaxs.hao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.daijiaxs.R;

import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * May be null; counts treat null as empty, and the reference is shared with the caller, who
     * must notify after changing it.
     */
    protected List<T> mData;

    /**
     * -1 in multi-type mode until onCreateViewHolder overwrites it with a view type.
     */
    private int mLayoutId;
    protected Context mContext;
    /**
     * View type of the placeholder row, returned by getItemViewType and checked first in
     * onCreateViewHolder.
     */
    private static final int TYPE_EMPTY = 2;

    protected LayoutInflater mInflater;
    private MultiTypeSupport mMultiTypeSupport;
    private static final int TYPE_ITEM = 1;

    private OnItemClickListener listener;

    public CommonRecyclerAdapter(Context mContext, List<T> mData, int mLayoutId) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mData = mData;
        this.mLayoutId = mLayoutId;
    }


    // 一种RecycleView加载多种布局
    public CommonRecyclerAdapter(Context context, List<T> data,
                                 MultiTypeSupport<T> mutilTypeSupport) {
        // -1 stands for no fixed layout; every row's layout then comes from the MultiTypeSupport.
        this(context, data, -1);
        this.mMultiTypeSupport = mutilTypeSupport;
    }

    /**
     * 重写getItemViewType()返回mMultiTypeSupport.getLayoutId(mData.get(position),position)
     * 也就是返回的是布局id
     *
     * 这样做的好处是：
     * 当有多种布局时，在onCreateViewHolder()里面重新把布局赋值给mLayoutId就可以处理多种布局了
     */
    @Override
    public int getItemViewType(int position) {
        // ①是否需要显示空布局
        if (isEmptyPosition(position)) {
            return TYPE_EMPTY;
        } else if (mMultiTypeSupport != null) {
            // The layout id returned here is the view type RecyclerView later hands to
            // onCreateViewHolder.
            return mMultiTypeSupport.getLayoutId(mData.get(position), position);
        }
        // In single-layout mode every row gets the default type 0.
        return super.getItemViewType(position);
    }

    private boolean showEmptyView = false;

    public boolean isEmptyPosition(int position) {
        // True only for position 0 with the flag on and no data; e.g. flag on and 0 items gives a
        // count of 1 whose only row is the placeholder.
        int size = 0;
        if (mData != null) {
            size = mData.size();
        }
        // 当给定的位置为0、需要展示空布局且没有数据时就返回true
        return position == 0 && showEmptyView&& size == 0;
    }

    /**
     * 设置是否显示空布局
     *
     * @param showEmptyView true 或者 false
     */
    public void showEmptyView(boolean showEmptyView) {
        // Only an actual change triggers the full refresh, so repeated calls with the same value
        // cost nothing.
        if (showEmptyView != this.showEmptyView) {
            this.showEmptyView = showEmptyView;
            notifyDataSetChanged();
        }
    }

    public boolean isShowEmptyView() {
        return showEmptyView;
    }

    /**
     * 根据不同的类型加载不同的布局
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The placeholder needs no mLayoutId, so it works in both modes.
        if (viewType == TYPE_EMPTY) {// 空布局
            return new ViewHolder(getEmptyView(parent));
        }

        // viewType is a layout id here, so it is stored and inflated below; the field keeps the
        // last type created.
        if (mMultiTypeSupport != null) {
            /**
             * 当有多种布局时，在onCreateViewHolder()里面重新把布局赋值给mLayoutId就可以处理多种布局了
             */
            mLayoutId = viewType;
        }
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    private View getEmptyView(ViewGroup parent) {
        // Inflated against the parent for its layout params, without attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, parent, false);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The placeholder row gets neither data nor a click listener.
        if (!isEmptyPosition(position)) {// 不显示空布局
            convert(holder, mData.get(position),position);
            // The position is captured at bind time, while the listener field is read at click
            // time, so a listener set after binding still receives clicks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Real data wins over the placeholder; e.g. 3 items give 3 whatever the flag, 0 items give
        // 1 with the flag on and 0 with it off.
        int count = 0;
        if (mData != null) {
            count = mData.size();
        }

        if (count > 0) {
            return count;
        }
        if (showEmptyView) {
            return 1;
        }
        return 0;
    }

    public abstract void convert(ViewHolder holder, T t,int position);


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager must be set before the adapter is attached, or the span lookup is not
        // installed.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // 目前只适用于GridLayout布局
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // 每个item都占3列
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    getItemViewType(position);
                    // Every row asks for 3 spans, so each fills a whole line only when the grid's
                    // span count is 3.
                    return 3;
                }
            });
        }
    }


    /**
     * May be replaced or cleared with null at any time; bound rows read the field on each click.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    // 设置item的点击事件
    public interface OnItemClickListener{
        /**
         * Receives the adapter position the clicked row was bound at.
         */
        public void onClick(int position);
    }

}
