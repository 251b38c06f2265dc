/*
 * Fills item_recommend rows from each record: a masked name made of 尾号 plus its last four
 * characters, a total, a reward, and the creation time as given.
 */
package com.obrorex.daijiaxs.hao.adapter;

import android.content.Context;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.http.api.tuijianzhanjixin;

public class MyRecommendAdapter extends BaseAdapter<tuijianzhanjixin.Bean.UserBean.DataBean> {


    public MyRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewData(BaseViewHolder holder, tuijianzhanjixin.Bean.UserBean.DataBean userBean, int position) {
        // E.g. a name of length 11 gives substring(7, 11), its last four characters; names of 4 or
        // fewer characters are shown whole, and null shows empty text.
        if (userBean.getName()!= null){
            if (userBean.getName().length() > 4) {
                holder.setText(R.id.tv_nickname, "尾号" + userBean.getName().substring(userBean.getName().length() -4, userBean.getName().length()));
            } else {
                holder.setText(R.id.tv_nickname, "尾号" + userBean.getName());
            }
        }else {
            holder.setText(R.id.tv_nickname, "");
        }

        // String.valueOf turns the count and the reward into text whatever their types.
        holder.setText(R.id.tv_total, String.valueOf(userBean.getNumber()));

        holder.setText(R.id.tv_reward, String.valueOf(userBean.getJiangjin()));
        // The time string is shown as it is, without date formatting.
        holder.setText(R.id.tv_time, userBean.getCreate_time());

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend;
    }
}
