/*
 * Adapter that shows map search results (PoiItem) as rows with a title and an address line, and
 * passes the tapped item to an optional click listener.
 */
package com.obrorex.kuaizi.module.home.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseAdapter;
import com.obrorex.kuaizi.interfaces.OnItemClickListener;

public class SearchResultAdapter extends BaseAdapter<PoiItem> {


    private OnItemClickListener<PoiItem> clickListener;


    public SearchResultAdapter(Context context) {
        super(context);
    }

    public void setClickListener(OnItemClickListener<PoiItem> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindViewData(BaseViewHolder holder, PoiItem data, int i) {
        holder.setText(R.id.tv_result, data.getTitle());
        holder.setText(R.id.tv_addr, data.getSnippet());
        // Whether the address line shows depends on the district name from getAdName, not on the
        // snippet placed in it. Setting VISIBLE explicitly undoes an earlier hide when the same
        // holder is bound again.
        if (data.getAdName() == null || data.getAdName().equals("")) {
            holder.hideView(R.id.tv_addr);
        } else {
            holder.itemView.findViewById(R.id.tv_addr).setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps on the row are ignored.
            if (clickListener != null) {
                clickListener.click(data);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search;
    }
}
