/* Stand-in for a polygon on the AMap map; contains() is a real point-in-polygon test. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public class Polygon {
    private final AMap map;
    private final PolygonOptions options;

    /** Made by AMap.addPolygon. */
    public Polygon(AMap map, PolygonOptions options) {
        this.map = map;
        this.options = options;
    }

    /** Ray casting over the vertices taken as plane coordinates (longitude as x, latitude as y). */
    public boolean contains(LatLng point) {
        List<LatLng> p = options.points;
        boolean inside = false;
        for (int i = 0, j = p.size() - 1; i < p.size(); j = i++) {
            LatLng a = p.get(i);
            LatLng b = p.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
