package com.obrorex.kuaizi.utils;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;

public class MapUtils {

    /** Straight-line distance between the two points, in metres. */
    public static double calculateLineDistance(LatLng from, LatLng to) {
        return AMapUtils.calculateLineDistance(from, to);
    }

    /** A distance in km (as the backend gives it) with two decimals, e.g. "1.3" -> "1.30". */
    public static String getDistance(String km) {
        try {
            return String.format(java.util.Locale.CHINA, "%.2f", Double.parseDouble(km));
        } catch (NumberFormatException e) {
            return km;
        }
    }
}
