/*
 * Fills item_recommend rows from each user record: the name masked to 尾号 plus its last four
 * characters, the count, the reward and the creation time formatted as yyyy.MM.dd.
 */
package com.obrorex.daijiaxs.hao.adapter;

import android.content.Context;

import cn.qqtheme.framework.util.DateUtils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.http.api.tuijian;

import java.util.Date;

public class MyRecommendAdapterOld extends BaseAdapter<tuijian.Bean.UserBean> {


    public MyRecommendAdapterOld(Context context) {
        super(context);
    }

    @Override
    public void bindViewData(BaseViewHolder holder, tuijian.Bean.UserBean userBean, int position) {
        // Names longer than 4 characters keep only the last four, e.g. length 11 uses substring(7,
        // 11); shorter names are shown whole, and null gives empty text.
        if (userBean.getName()!= null){
            if (userBean.getName().length() > 4) {
                holder.setText(R.id.tv_nickname, "尾号" + userBean.getName().substring(userBean.getName().length() -4, userBean.getName().length()));
            } else {
                holder.setText(R.id.tv_nickname, "尾号" + userBean.getName());
            }
        }else {
            holder.setText(R.id.tv_nickname, "");
        }

        // String.valueOf renders the count and the reward as text.
        holder.setText(R.id.tv_total, String.valueOf(userBean.getCount()));

        holder.setText(R.id.tv_reward, String.valueOf(userBean.getJiangjin()));
        // Seconds become milliseconds; a null or non-numeric create_time throws
        // NumberFormatException during binding.
        Date date = new Date(Long.parseLong(userBean.getCreate_time()) * 1000);
        holder.setText(R.id.tv_time, DateUtils.formatDate(date, "yyyy.MM.dd"));

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend;
    }
}
