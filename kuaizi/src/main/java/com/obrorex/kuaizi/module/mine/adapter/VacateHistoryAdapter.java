/*
 * Binds one leave-request history row. It shows the period as start-end and the leave type, then
 * picks a status icon by matching the state text.
 */
package com.obrorex.kuaizi.module.mine.adapter;

import android.content.Context;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseAdapter;
import com.obrorex.kuaizi.response.VacationBean;

public class VacateHistoryAdapter extends BaseAdapter<VacationBean.DataBean> {
    public VacateHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vacate_history;
    }

    @Override
    public void bindViewData(BaseViewHolder holder, VacationBean.DataBean data, int position) {
        holder.setText(R.id.tv_vacate_time,"请假时间："+ data.getStart() + "-"+ data.getEnd());
        holder.setText(R.id.tv_vacate_type,"请假类型："+data.getLeixing());

        // Only the three listed state strings set an icon; any other value leaves whatever image
        // the recycled row last showed. A null state throws NullPointerException in a string
        // switch.
        switch (data.getState()){
            case "待审核":
                holder.setCustomPic(R.id.iv_vacate_type,R.mipmap.zhengzaishenp);
                break;
            case "通过":
                holder.setCustomPic(R.id.iv_vacate_type,R.mipmap.shenpitongguo);
                break;
            case "未通过":
                holder.setCustomPic(R.id.iv_vacate_type,R.mipmap.shenpijujue);
                break;
        }

    }
}
