/*
 * Fills item_recommend rows from each member record: the account masked to 尾号 plus its last four
 * characters, the order total and amount with "0" for missing values, and the creation time
 * formatted as yyyy.MM.dd.
 */
package com.obrorex.daijiaxs.hao.adapter;

import android.content.Context;

import cn.qqtheme.framework.util.DateUtils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.http.api.tuijian1;

import java.util.Date;

public class MyRecommendAdapter1 extends BaseAdapter<tuijian1.Bean.MemBean> {


    public MyRecommendAdapter1(Context context) {
        super(context);
    }

    @Override
    public void bindViewData(BaseViewHolder holder, tuijian1.Bean.MemBean userBean, int position) {
        // Accounts longer than 4 characters keep only the last four, e.g. a length-11 account uses
        // substring(7, 11); shorter ones are shown whole, and null gives empty text.
        if (userBean.getAccount()!= null){
            if (userBean.getAccount().length() > 4) {
                holder.setText(R.id.tv_nickname, "尾号" + userBean.getAccount().substring(userBean.getAccount().length() -4, userBean.getAccount().length()));
            } else {
                holder.setText(R.id.tv_nickname, "尾号" + userBean.getAccount());
            }
        }else {
            holder.setText(R.id.tv_nickname, "");
        }

        // A null order or money shows "0" instead of the text "null".
        holder.setText(R.id.tv_total, String.valueOf(userBean.getOrder() == null ? "0" : userBean.getOrder()));

        holder.setText(R.id.tv_reward, String.valueOf(userBean.getMoney() == null ? "0" : userBean.getMoney()));
        // create_time holds seconds since the epoch as text, multiplied by 1000 to get the
        // milliseconds Date expects; a null or non-numeric value throws NumberFormatException
        // during binding.
        Date date = new Date(Long.parseLong(userBean.getCreate_time()) * 1000);
        holder.setText(R.id.tv_time, DateUtils.formatDate(date, "yyyy.MM.dd"));

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend;
    }
}
