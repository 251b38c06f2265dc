/*
 * Formats seconds as zero-padded HH:MM:SS. For example, 3725 gives 1 h with 125 left, which gives
 * 2 min 5 s, so the result is "01:02:05". Zero or negative input returns the shorter "00:00".
 */
package com.obrorex.daijiaxs.hao.utils;

public class TimeUtils {
    public static String secToTime(int time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        int temp = 0;
        if (time <= 0) {
            return "00:00";
        } else {
            if (time >= 3600) {
                hour = time / 3600;
                temp = time % 3600;
            }else{
                temp = time;
            }
            if (temp >= 60) {
                minute = temp / 60;
                second = temp % 60;
            }else{
                second = temp;
            }
            return timeFormat(hour)+":"+timeFormat(minute)+":"+timeFormat(second);
        }
    }
    private static String timeFormat(int num){
        if(num >= 0 && num < 10){
            return "0"+ Integer.toString(num);
        }else {
            // Values of 10 and above print as-is, so 100 or more hours print all their digits.
            return num + "";
        }
    }
}
