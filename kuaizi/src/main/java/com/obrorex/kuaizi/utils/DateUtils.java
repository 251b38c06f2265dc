package com.obrorex.kuaizi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** The date in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String format2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format2Str(date, pattern);
    }

    /** A time in milliseconds since the epoch. */
    public static String formatMillToStr(long millis, String pattern) {
        return format2Str(new Date(millis), pattern);
    }

    /** A time in seconds since the epoch (as the backend gives them). */
    public static String formatUnixToStr(int seconds, String pattern) {
        return formatMillToStr(seconds * 1000L, pattern);
    }
}
