package com.obrorex.daijiaxs.hao.view;

import android.content.res.Resources;

public class ViewUtil {

    /**
     * dp to whole pixels at the screen density, rounded: 4dp is 12px at density 3.
     */
    public static int dip2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
