package com.obrorex.daijiaxs.hao.utils;

/**
 * Great-circle distances on a sphere of the Earth's mean radius (haversine). Arguments go
 * longitude first: (lng1, lat1, lng2, lat2), in degrees.
 */
public class MapHelper {

    private static final double EARTH_RADIUS_M = 6371008.8;

    /** Distance in kilometres. */
    public static double distance(double lng1, double lat1, double lng2, double lat2) {
        return distance2m(lng1, lat1, lng2, lat2) / 1000d;
    }

    /** Distance in metres. */
    public static double distance2m(double lng1, double lat1, double lng2, double lat2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dPhi = phi2 - phi1;
        double dLambda = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
