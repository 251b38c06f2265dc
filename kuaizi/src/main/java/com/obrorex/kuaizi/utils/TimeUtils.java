/*
 * Formats a second count as zero-padded hours, minutes and seconds. For example, 3725 gives 1 hour
 * with 125 left over, then 2 minutes and 5 seconds, producing "01:02:05". Zero or negative input
 * returns the two-field "00:00" instead.
 */
package com.obrorex.kuaizi.utils;

public class TimeUtils {
    public static String secToTime(int time) {
        int hour = 0;
        int minute = 0;
        int second = time;
        if (time <= 0)
            return "00:00";
        if (time >= 3600) {
            hour = time / 3600;
            second = time % 3600;
        }
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        return timeFormat(hour) + ":" + timeFormat(minute) + ":" + timeFormat(second);
    }

    private static String timeFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }


}
