package com.obrorex.daijiaxs.hao.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obrorex.daijiaxs.hao.utils.ScreenStatusReceiver;

import java.lang.ref.WeakReference;

/**
 * Registers a screen on/off receiver and starts or finishes the one-pixel activity.
 */
public class OnePixelManager {
    private static final String TAG = "[OnePixelManager]";

    /**
     * target activity for close
     */
    private WeakReference<Activity> mActivity;

    /**
     * for receive screen on and screen off
     */
    private ScreenStatusReceiver onePixelReceiver;

    /**
     * Register screen status broadcast receiver
     */
    public void registerOnePixelReceiver(Context context) {

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Each call replaces the stored receiver, so pair every register with one unregister on
        // the same context.
        onePixelReceiver = new ScreenStatusReceiver();
        context.registerReceiver(onePixelReceiver, filter);
    }

    /**
     * unRegister screen status broadcast receiver
     */
    public void unregisterOnePixelReceiver(Context context) {
        // Does nothing if register was never called. The field is not cleared afterward.
        if (onePixelReceiver != null) {
            context.unregisterReceiver(onePixelReceiver);
        }
    }

    /**
     * start the activity
     *
     * @param context
     */
    public void startOnePiexlActivity(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, OnePiexlActivity.class);
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * finish the activity
     */
    public void finishOnePiexlActivity() {
        // Acts on the instance recorded by OnePiexlActivity, not on mActivity.
        OnePiexlActivity.js().finish();
    }

    /**
     * keep a reference of the activity
     *
     * @param mActivity
     */
    public void setKeepAliveReference(OnePiexlActivity mActivity) {
        // A weak reference so the manager does not keep a finished activity from being collected.
        this.mActivity = new WeakReference<Activity>(mActivity);
    }

}
