/*
 * Binds MyRecommendActivity's nine view fields to the views with matching ids under a root view,
 * and nulls them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup goes through Utils.findRequiredViewAsType, with the field name
 * passed in for its error message when the view is missing or has another type.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class MyRecommendActivity_ViewBinding implements Unbinder {


    /**
     * Kept only until unbind; its null value afterwards is how a repeated unbind is detected.
     */
    private MyRecommendActivity target;

    public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyRecommendActivity_ViewBinding(MyRecommendActivity target, View source) {
        this.target = target;

        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivCode'", ImageView.class);
        target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", ImageView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", RoundTextView.class);
        target.btnRecommend = Utils.findRequiredViewAsType(source, R.id.btn_recommend, "field 'btnRecommend'", RoundTextView.class);
        target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyRecommendActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCode = null;
        target.ivMiniCode = null;
        target.tvTotal = null;
        target.tvCustom = null;
        target.tvDriver = null;
        target.rvRecommend = null;
        target.tvRecommend = null;
        target.btnRecommend = null;
        target.mAll = null;
    }
}
