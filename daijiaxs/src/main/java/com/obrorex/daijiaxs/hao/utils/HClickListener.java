package com.obrorex.daijiaxs.hao.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a second click coming within a second of the last one it let through,
 * so a double tap doesn't start the same job twice.
 */
public abstract class HClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 1000;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onHClick(v);
    }

    protected abstract void onHClick(View v);
}
