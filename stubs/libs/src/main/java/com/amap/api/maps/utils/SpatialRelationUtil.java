/* Stand-in for the AMap map SDK's geometry helper (com.amap.api.maps.utils). */
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /**
     * The point of the path nearest to the given point, with the index of the vertex that starts
     * its segment. Distances are taken in a local plane (longitude scaled by the cosine of the
     * latitude), which is exact enough over the lengths of a route.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) {
            return null;
        }
        double k = Math.cos(Math.toRadians(point.latitude));
        int bestIndex = 0;
        LatLng best = points.get(0);
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = i + 1 < points.size() ? points.get(i + 1) : a;
            double ax = a.longitude * k;
            double bx = b.longitude * k;
            double px = point.longitude * k;
            double dx = bx - ax;
            double dy = b.latitude - a.latitude;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : ((px - ax) * dx + (point.latitude - a.latitude) * dy) / len2;
            t = Math.max(0, Math.min(1, t));
            double qx = ax + t * dx;
            double qy = a.latitude + t * dy;
            double dist = (qx - px) * (qx - px) + (qy - point.latitude) * (qy - point.latitude);
            if (dist < bestDist) {
                bestDist = dist;
                bestIndex = i;
                best = new LatLng(qy, qx / k);
            }
        }
        return new Pair<>(bestIndex, best);
    }
}
