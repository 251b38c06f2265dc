package com.obrorex.daijiaxs.hao.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrorex.daijiaxs.hao.service.OnePixelManager;

/**
 * Screen on/off receiver of OnePixelManager: the one-pixel activity starts when the screen goes
 * off, to keep the app in the foreground, and finishes when it comes back on.
 */
public class ScreenStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        OnePixelManager manager = new OnePixelManager();
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            manager.startOnePiexlActivity(context);
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            manager.finishOnePiexlActivity();
        }
    }
}
