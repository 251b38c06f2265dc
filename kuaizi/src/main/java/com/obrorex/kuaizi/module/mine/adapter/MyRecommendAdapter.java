/*
 * Binds one referred user per row: avatar, name, the referral count and the reward, with both
 * numbers converted to strings for setText.
 */
package com.obrorex.kuaizi.module.mine.adapter;

import android.content.Context;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseAdapter;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.response.RecommendResult;

public class MyRecommendAdapter extends BaseAdapter<RecommendResult.UserBean> {
    public MyRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend;
    }

    @Override
    public void bindViewData(BaseViewHolder holder, RecommendResult.UserBean data, int position) {
        // The head value from the response is joined to AppConstant.APP to form the image address.
        holder.setCustomPic(R.id.iv_header,AppConstant.APP+data.getHead());
        holder.setText(R.id.tv_nickname,data.getName());
        holder.setText(R.id.tv_total,String.valueOf(data.getCount()));
        holder.setText(R.id.tv_reward,String.valueOf(data.getJiangjin()));
    }
}
