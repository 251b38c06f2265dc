/*
 * Shows short or long toasts through the context held by AppManager, skipping null messages;
 * showTip does nothing.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.widget.Toast;

public class TipUtils {
    public static void showShortToast(String msg) {
        if (msg != null) {
            Toast.makeText(AppManager.getAppManager().mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(String msg) {
        if (msg != null) {
            Toast.makeText(AppManager.getAppManager().mContext, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showTip(String msg) {
    }
}
