/*
 * Generic RecyclerView adapter base that keeps rows in a list, inflates the one row layout the
 * subclass names in getLayoutId, and passes each row to bindViewData. The mutators change the list
 * and then send the matching notify calls, so data should change through them and not through the
 * list from getDatas, or the view and data drift apart. BaseViewHolder caches child views by id,
 * so repeated binds on a recycled holder skip most findViewById lookups.
 */
package com.obrorex.daijiaxs.hao.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里对数据进行自己的处理，然后把数据传入抽象类，
 * 子类实现此类
 * <p>
 * {@link #getLayoutId()} 传递进来利用它找到布局资源
 */

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {

    /**
     * Used only to obtain a LayoutInflater when holders are created.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before setList; setList stores the caller's list
     * reference, so later changes to that list are shared.
     */
    protected List<T> list = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params here; RecyclerView
        // attaches the row itself.
        View inflateView = LayoutInflater.from(context).inflate(
                getLayoutId(), parent, false);
        // 封装自定义ViewHolder

        return new BaseViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so the index is in
        // range while list and notifications agree.
        T t = list.get(position);
        bindViewData(holder, t, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // 抽象方法，用来给holder设置数据，
    public abstract void bindViewData(BaseViewHolder holder, T t, int position);

    // 抽象方法，子类取实现，返回此adapter对应的item布局样式
    public abstract int getLayoutId();

    /**
     * Redraws every row; passing null makes the next getItemCount call throw on list.size().
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so edits through it skip the notify calls.
     */
    public List<T> getDatas() {
        return list;
    }

    /**
     * position must be from 0 to the current size; e.g. 3 items at position 2 of a 5-item list
     * become rows 2 to 4, and old rows 2 to 4 shift to 5 to 7.
     */
    public void addDatas(int position, List<T> list) {
        this.list.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
        // 添加局部刷新
        notifyItemRangeChanged(position, list.size());
    }

    public void updateItem(int position, T itembean) {
        list.set(position, itembean);
        notifyItemChanged(position);
    }

    /**
     * The new item's index is size - 1 after the add; e.g. 4 items grow to 5 and row 4 is
     * inserted.
     */
    public void addData(T itemListBean) {
        list.add(itemListBean);
        notifyItemInserted(list.size() - 1);
        notifyItemRangeChanged(list.size() - 1,1);
    }

    /**
     * Only the insertion is notified, so rows after pos are moved but not rebound with their new
     * positions.
     */
    public void addData(int pos, T itemListBean) {
        list.add(pos,itemListBean);
        notifyItemInserted(pos);
    }

    /**
     * The start index is worked out after addAll; e.g. 5 items plus 3 gives size 8, so rows 5 to 7
     * are inserted.
     */
    public void addDatas(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size()-list.size(), list.size());
        notifyItemRangeChanged(this.list.size()-list.size(), list.size());
    }

    /**
     * 移除指定位置的数据
     */
    public void delData(int position) {
        // An int argument selects List.remove(int), removing by index; e.g. 6 items, remove index
        // 2, then the remaining 3 rows from index 2 are rebound.
        list.remove(position);
        notifyItemRemoved(position);

        notifyItemRangeChanged(position, list.size() - position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public View itemView;

        /**
         * Maps view id to view; an id that is not found stores null, so it is searched again on
         * the next get.
         */
        private SparseArray<View> sparseArray = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public View get(int viewId) {
            // 缓存已查找过的View
            View view = sparseArray.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                sparseArray.put(viewId, view);
            }
            return view;
        }

        /**
         * 设置text内容，
         *
         * @param text   内容文本
         */
        public void setText(int viewId, String text) {
            // Throws ClassCastException if the id is not a TextView, and NullPointerException if
            // it is not in the row.
            TextView view = ((TextView) get(viewId));
            view.setText(text);
        }/**
         * 给指定的AppCompatTextView设置text内容，
         *
         * @param text   内容文本
         */
        public void setAppCompatText(AppCompatTextView view ,String text) {
            view.setText(text);
        }

        public void setCustomPic(int viewId, String url) {
            // Looks the view up directly, bypassing the holder's cache; Glide is bound to the
            // row's context.
            Glide.with(itemView.getContext()).load(url).into(((ImageView) itemView.findViewById(viewId)));

        }
        /**
         * The int overload passes the value to Glide as a resource id.
         */
        public void setCustomPic(int viewId, int url) {
            Glide.with(itemView.getContext()).load(url).into(((ImageView) itemView.findViewById(viewId)));

        }


        /**
         * GONE also frees the layout space; since holders are recycled, a hidden view stays hidden
         * until showView runs in a later bind.
         */
        public void hideView(int viewId) {
            get(viewId).setVisibility(View.GONE);
        }

        public void showView(int viewId) {
            get(viewId).setVisibility(View.VISIBLE);
        }


    }


}
