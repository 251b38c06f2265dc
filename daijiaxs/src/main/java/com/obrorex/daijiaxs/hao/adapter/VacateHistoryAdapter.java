/*
 * Fills each row of the leave history list: the leave period, the leave type and a status icon
 * chosen from the record's state text.
 */
package com.obrorex.daijiaxs.hao.adapter;

import android.content.Context;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.http.api.qingjialist;

public class VacateHistoryAdapter extends BaseAdapter<qingjialist.Bean.QingjiaBean.DataBean> {

    public VacateHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewData(BaseViewHolder baseViewHolder, qingjialist.Bean.QingjiaBean.DataBean item, int position) {
        // For a start of "08:00" and an end of "12:00", this shows "请假时间：08:00-12:00".
        baseViewHolder.setText(R.id.tv_vacate_time, "请假时间：" + item.getStart() + "-" + item.getEnd());
        baseViewHolder.setText(R.id.tv_vacate_type, "请假类型：" + item.getLeixing());
        // A state matching none of the three cases sets no icon, so the image view keeps whatever
        // it already showed. A null state throws NullPointerException.
        switch (item.getState()) {
            case "待审核":
                baseViewHolder.setCustomPic(R.id.iv_vacate_type, R.mipmap.zhengzaishenp);
                break;
            case "通过":
                baseViewHolder.setCustomPic(R.id.iv_vacate_type, R.mipmap.shenpitongguo);
                break;
            case "未通过":
                baseViewHolder.setCustomPic(R.id.iv_vacate_type, R.mipmap.shenpijujue);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vacate_history;
    }
}
