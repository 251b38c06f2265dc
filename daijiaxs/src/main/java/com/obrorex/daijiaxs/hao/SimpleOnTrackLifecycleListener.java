package com.obrorex.daijiaxs.hao;

import com.amap.api.track.OnTrackLifecycleListener;

/**
 * Track service listener that ignores every callback, so an anonymous subclass overrides only the
 * ones it handles.
 */
public class SimpleOnTrackLifecycleListener implements OnTrackLifecycleListener {

    @Override
    public void onBindServiceCallback(int status, String msg) {
    }

    @Override
    public void onStartGatherCallback(int status, String msg) {
    }

    @Override
    public void onStartTrackCallback(int status, String msg) {
    }

    @Override
    public void onStopGatherCallback(int status, String msg) {
    }

    @Override
    public void onStopTrackCallback(int status, String msg) {
    }
}
