package com.obrorex.kuaizi.utils;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;

public class MapUtils {

    /** Straight-line distance between the two points, in metres. */
    public static double calculateLineDistance(LatLng from, LatLng to) {
        return AMapUtils.calculateLineDistance(from, to);
    }

    /** A distance in metres (as text) in km with two decimals, e.g. "1234" -> "1.23". */
    public static String getDistance(String metres) {
        try {
            return String.format(java.util.Locale.CHINA, "%.2f", Double.parseDouble(metres) / 1000);
        } catch (NumberFormatException e) {
            return metres;
        }
    }
}
