/*
 * A click listener that holds a CurrentOrderActivity but whose click handler does nothing.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;

class CurrentOrderActivity$43 implements View.OnClickListener {
    final CurrentOrderActivity activity;

    CurrentOrderActivity$43(CurrentOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
