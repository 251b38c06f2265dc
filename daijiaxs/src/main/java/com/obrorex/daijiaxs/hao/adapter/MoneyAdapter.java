/*
 * Single-choice list of amounts: each MoneyBean shows its amount, or 自定义 when the amount is empty,
 * in a rounded text view colored by its selected flag. Tapping an unselected row clears every
 * flag, reports the amount to the listener, marks that row and redraws the list. The selection
 * lives only in the beans, so getMoney reads it from them and setWu resets it there.
 */
package com.obrorex.daijiaxs.hao.adapter;

import android.content.Context;
import android.graphics.Color;

import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.ui.wode.ChongActivity;
import com.flyco.roundview.RoundTextView;

public class MoneyAdapter extends BaseAdapter<ChongActivity.MoneyBean> {


    private OnItemClickListener onItemClickListener;

    public MoneyAdapter(Context context) {
        super(context);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private ChongActivity.MoneyBean selectItem;


    @Override
    public void bindViewData(BaseViewHolder holder, ChongActivity.MoneyBean articleBean, int position) {
        // getMoney() must not be null, since equals is called on it.
        holder.setText(R.id.tv_money, articleBean.getMoney().equals("") ? "自定义" : articleBean.getMoney());
        // Both branches set background and text color because recycled holders keep the previous
        // row's colors.
        RoundTextView textView = holder.itemView.findViewById(R.id.tv_money);
        if (articleBean.isSelected()) {
            textView.getDelegate().setBackgroundColor(CoreApp.getCoreApp().getResources().getColor(R.color.lanzt));
            textView.setTextColor(Color.WHITE);
        }else {
            textView.getDelegate().setBackgroundColor(Color.TRANSPARENT);
            textView.setTextColor(Color.BLACK);
        }
        holder.itemView.setOnClickListener(view -> {
            //当前选中状态，点击不要更改
            if (!articleBean.isSelected()){

                // Clearing every flag first keeps at most one bean selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                // The listener runs before the tapped bean is marked, so a getMoney call inside it
                // sees no selection and returns "0".
                if (onItemClickListener != null) {
                    onItemClickListener.click(articleBean.getMoney());
                }
                articleBean.setSelected(true);
                // A full refresh is needed because both the old and the new selected rows change
                // color.
                notifyDataSetChanged();
            }

        });
    }

    /**
     * Clears the selection, after which getMoney returns "0".
     */
    public void setWu(){

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected amount, "" when the custom row is selected, and "0" when nothing
     * is selected.
     */
    public String getMoney(){
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isSelected()){
                return list.get(i).getMoney();
            }
        }
        return "0";
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_money;
    }

    public interface OnItemClickListener {
        void click(String bean);

    }
}
