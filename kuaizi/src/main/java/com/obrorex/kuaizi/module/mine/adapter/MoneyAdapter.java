/*
 * Shows recharge amounts as a single-choice list. The selected item is painted blue with white
 * text and the others unfilled with black. A tap on an unselected item clears every flag in the
 * list, tells the listener its money string, marks the item and redraws all rows. setWu clears the
 * choice, and getMoney reads it back. Selection lives only in the beans' selected flags inside the
 * adapter's list.
 */
package com.obrorex.kuaizi.module.mine.adapter;

import android.content.Context;
import android.graphics.Color;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseAdapter;
import com.obrorex.kuaizi.module.mine.RechargeActivity;
import com.flyco.roundview.RoundTextView;

public class MoneyAdapter extends BaseAdapter<RechargeActivity.MoneyBean>{

    private RechargeActivity.MoneyBean selectItem;

    public MoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_money;
    }

    @Override
    public void bindViewData(BaseViewHolder holder, RechargeActivity.MoneyBean data, int position) {
        // An empty money string marks the custom-amount entry, so that row shows the custom label
        // instead of a figure.
        holder.setText(R.id.tv_money,data.getMoney().equals("")?"自定义":data.getMoney());
        RoundTextView tv = holder.itemView.findViewById(R.id.tv_money);
        if (data.isSelected()){
            tv.getDelegate().setBackgroundColor(Color.parseColor("#1196DB"));
            tv.setTextColor(Color.WHITE);
        }else {
            // Colour 0 is fully transparent, so unselected rows have no fill.
            tv.getDelegate().setBackgroundColor(0);
            tv.setTextColor(Color.BLACK);
        }
        holder.itemView.setOnClickListener(v -> {
            // Tapping the item that is already selected does nothing, so the listener fires only
            // when the choice changes.
            if (!data.isSelected()){
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                // The listener runs after the old flags are cleared but before this item is
                // marked, so a getMoney call inside click still returns "0".
                if (onItemClickListener != null)onItemClickListener.click(data.getMoney());
                data.setSelected(true);
                notifyDataSetChanged();
            }
        });

    }

    public void setWu(){
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    public String getMoney(){
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected())return list.get(i).getMoney();
        }
        // With nothing selected, for example after setWu, the result is "0". When the custom entry
        // is selected, its empty string is returned instead.
        return "0";
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void click(String str);
    }
}
