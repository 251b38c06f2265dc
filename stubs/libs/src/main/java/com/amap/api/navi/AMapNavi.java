/*
 * Stand-in for the AMap navigation engine: a route is the straight line between the two points,
 * with its real length; starting navigation only records that it runs.
 */
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

public class AMapNavi {
    private static AMapNavi instance;

    private NaviLatLng routeStart;
    private NaviLatLng routeEnd;
    private float routeLength;
    private int naviType = -1;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** Plans a riding route: the straight line from start to end; false when a point is missing. */
    public boolean calculateRideRoute(NaviLatLng start, NaviLatLng end) {
        if (start == null || end == null) {
            return false;
        }
        routeStart = start;
        routeEnd = end;
        routeLength = AMapUtils.calculateLineDistance(new LatLng(start.getLatitude(), start.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude()));
        return true;
    }

    /** Starts navigating the planned route; false when none was planned. */
    public boolean startNavi(int naviType) {
        if (routeStart == null) {
            return false;
        }
        this.naviType = naviType;
        return true;
    }
}
