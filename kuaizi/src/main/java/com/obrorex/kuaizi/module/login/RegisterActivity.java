/*
 * Driver registration screen that only gives the base class a toolbar title and a layout; initView
 * adds no behaviour of its own.
 */
package com.obrorex.kuaizi.module.login;

import android.os.Bundle;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;

public class RegisterActivity extends ToolbarActivity {
    @Override
    public String getCenterTitle() {
        return "司机注册";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
