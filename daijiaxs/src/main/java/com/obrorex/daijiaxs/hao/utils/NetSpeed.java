/*
 * Estimates the download speed for one app uid from traffic counters, keeping the previous reading
 * in shared static fields between calls.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.net.TrafficStats;

public class NetSpeed {

    public static final String TAG = "NetSpeed";
    public static long lastTotalRxBytes = 0;
    public static long lastTimeStamp = 0;

    public static String getNetSpeed(int uid) {
        long totalRxBytes = getTotalRxBytes(uid);
        long nowTimeStamp = System.currentTimeMillis();
        long time = nowTimeStamp - lastTimeStamp;
        if (time == 0)
            return "-0 kb/s";
        // Both counters are in KB, so 512 KB over 2000 ms gives 512 * 1000 / 2000 = 256 KB per
        // second.
        long speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / time);//毫秒转换
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = totalRxBytes;

        return String.valueOf(speed) + " kb/s";
    }

    public static long getTotalRxBytes(int uid) {
        return TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getUidRxBytes(uid) / 1024);//转为KB
    }
}
