package com.obrorex.daijiaxs.ui.home;

/**
 * The current-order screen opened from the home card's long press in developer mode
 * (Shuju.kaifa). It runs the same order as CurrentOrderActivity, on the same layout; its own
 * binding fills the inherited view fields.
 */
public final class CurrentOrderDebugActivity extends CurrentOrderActivity {
}
