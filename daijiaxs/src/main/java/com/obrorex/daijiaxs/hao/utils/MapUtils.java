package com.obrorex.daijiaxs.hao.utils;

import com.amap.api.maps.model.LatLng;

public class MapUtils {

    /** Straight-line distance between the two points, in metres. */
    public static double calculateLineDistance(LatLng from, LatLng to) {
        return MapHelper.distance2m(from.longitude, from.latitude, to.longitude, to.latitude);
    }
}
