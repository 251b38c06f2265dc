/*
 * Shows long or short toasts through the context held by AppManager, and does nothing when the
 * text is null.
 */
package com.obrorex.kuaizi.utils;

import android.widget.Toast;

public class TipUtils {
    public static void showLongToast(String text){
        if(text != null)
            Toast.makeText(AppManager.getAppManager().mContext,text,Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String text){
        if(text != null)
            Toast.makeText(AppManager.getAppManager().mContext,text,Toast.LENGTH_SHORT).show();
    }

    public static void showTip(String text){
    }




}
