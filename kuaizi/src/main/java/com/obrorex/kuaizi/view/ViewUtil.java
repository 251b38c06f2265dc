package com.obrorex.kuaizi.view;

import android.content.Context;
import android.content.res.Resources;

public class ViewUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The height of the system status bar in pixels. */
    public static int getStatusheight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
