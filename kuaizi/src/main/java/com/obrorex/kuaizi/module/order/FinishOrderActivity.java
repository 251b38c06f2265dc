/*
 * Screen titled for ending a service, using activity_finish_order; its initView only calls
 * setRight with an empty string.
 */
package com.obrorex.kuaizi.module.order;

import android.os.Bundle;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;

public class FinishOrderActivity extends ToolbarActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setRight("");
    }

    @Override
    public String getCenterTitle() {
        return "结束服务";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_finish_order;
    }
}
