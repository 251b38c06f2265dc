package com.obrorex.daijiaxs.hao.utils;

public class StringUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /** The number in Chinese numerals, e.g. 5 "五", 10 "十", 15 "十五", 105 "一百零五", 20000 "二万". */
    public static String intToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + intToChinese(-(long) number);
        }
        return intToChinese((long) number);
    }

    private static String intToChinese(long number) {
        if (number >= 100000000L) {
            return join(intToChinese(number / 100000000L) + "亿", number % 100000000L, 10000000L);
        }
        if (number >= 10000L) {
            return join(intToChinese(number / 10000L) + "万", number % 10000L, 1000L);
        }
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int pos = 3; pos >= 0; pos--) {
            int digit = (int) (number / pow10(pos) % 10);
            if (digit == 0) {
                zero = sb.length() > 0;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            // 10 to 19 are read "十", "十一", ..., not "一十".
            if (!(digit == 1 && pos == 1 && sb.length() == 0)) {
                sb.append(DIGITS[digit]);
            }
            sb.append(UNITS[pos]);
        }
        return sb.toString();
    }

    /** high followed by the rest, with "零" when the rest doesn't fill the next place down. */
    private static String join(String high, long rest, long nextPlace) {
        if (rest == 0) {
            return high;
        }
        String low = intToChinese(rest);
        if (rest < nextPlace) {
            return high + DIGITS[0] + (low.startsWith("十") ? "一" + low : low);
        }
        return high + low;
    }

    private static long pow10(int n) {
        long p = 1;
        for (int i = 0; i < n; i++) {
            p *= 10;
        }
        return p;
    }
}
