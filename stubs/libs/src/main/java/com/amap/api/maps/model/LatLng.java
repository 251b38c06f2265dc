/* Stand-in for the AMap map SDK's model package (com.amap.api.maps.model): plain value and overlay classes. This one: a latitude/longitude pair in degrees. */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
