/*
 * A toolbar screen titled for unpaid orders that only supplies its layout and title, and whose
 * initView does nothing.
 */
package com.obrorex.kuaizi.module.home;

import android.os.Bundle;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;

public class UnpaidOrderActivity extends ToolbarActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_unpaid_order;
    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    public String getCenterTitle() {
        return "未支付订单";
    }
}
