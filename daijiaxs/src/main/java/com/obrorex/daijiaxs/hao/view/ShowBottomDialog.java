package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.hjq.toast.ToastUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.daijia.base.BaseDialog;

/**
 * Bottom sheet that navigates to a place (a partner merchant): by car, by bike, or cancel.
 */
public class ShowBottomDialog {

    /**
     * lat and lng are decimal text; when they can't be read the sheet still opens, and choosing a
     * way only says that the place has no position.
     */
    public void BottomDialog(Context context, String name, String lat, String lng) {
        final BaseDialog dialog = new BaseDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_daohang, null);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.mDrive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate(context, name, lat, lng, AmapNaviType.DRIVER);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.mRide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate(context, name, lat, lng, AmapNaviType.RIDE);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.mCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void navigate(Context context, String name, String lat, String lng, AmapNaviType type) {
        Poi end;
        try {
            end = new Poi(name, new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), "");
        } catch (Exception e) {
            ToastUtils.show("未获取到位置");
            return;
        }
        AmapNaviPage.getInstance().showRouteActivity(context, new AmapNaviParams(null, null, end, type), null);
    }
}
