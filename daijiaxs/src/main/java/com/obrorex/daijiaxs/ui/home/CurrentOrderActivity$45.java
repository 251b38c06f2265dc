/*
 * Same behaviour as the listener before it: a click posts GaodeEvent code 3, then code 1, both
 * with 0L, on the default EventBus.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;

import com.obrorex.daijiaxs.daijia.event.GaodeEvent;

import org.greenrobot.eventbus.EventBus;

class CurrentOrderActivity$45 implements View.OnClickListener {
    final CurrentOrderActivity activity;

    CurrentOrderActivity$45(CurrentOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new GaodeEvent(3, 0L));
        EventBus.getDefault().post(new GaodeEvent(1, 0L));
    }
}
