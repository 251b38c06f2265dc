package com.obrorex.daijiaxs.hao.adapter;

import android.widget.TextView;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.daijia.bean.PoiAddressBean;
import com.obrorex.daijiaxs.ui.home.XuanzeZhongdianActivity;

import java.util.List;

/**
 * POI results of the destination picker. Tapping a row hands its title and coordinates to
 * XuanzeZhongdianActivity, which reports them to the server as the order's destination.
 */
public class PoiKeywordSearchAdapter1 extends CommonRecyclerAdapter<PoiAddressBean> {

    public PoiKeywordSearchAdapter1(final XuanzeZhongdianActivity activity, final List<PoiAddressBean> list) {
        super(activity, list, R.layout.item_poi_keyword);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                PoiAddressBean bean = list.get(position);
                activity.setDetailAddress(bean.getText(), bean.getLatitude(), bean.getLongitude());
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, PoiAddressBean bean, int position) {
        ((TextView) holder.getView(R.id.tv_title)).setText(bean.getText());
        ((TextView) holder.getView(R.id.tv_address)).setText(bean.getDetailAddress());
    }
}
