package cn.ralbetro.slidetoggleview.ext;

import android.content.Context;

/**
 * Unit conversions for the slide views.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * Converts dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
