/* Stand-in for the AMap search SDK's traffic section of a drive step; without traffic data its status is "未知" (unknown). */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TMC {
    private final List<LatLonPoint> polyline;

    TMC(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public String getStatus() {
        return "未知";
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
