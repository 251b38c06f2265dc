/* Stand-in for a polyline on the AMap map; it keeps its options. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Polyline {
    private final AMap map;
    private final PolylineOptions options;

    /** Made by AMap.addPolyline. */
    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    /** Takes the line off its map. */
    public void remove() {
        map.removeOverlay(this);
    }
}
