package com.obrorex.daijiaxs.hao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** The date in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String format2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A time in milliseconds since the epoch, in the given pattern. */
    public static String formatMillToStr(long millis, String pattern) {
        return format2Str(new Date(millis), pattern);
    }
}
