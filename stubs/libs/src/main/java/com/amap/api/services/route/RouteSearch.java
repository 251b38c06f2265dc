/* Stand-in for the AMap search SDK's route planner. Without a road network, a route is the straight path from
 * the start through the waypoints to the target, with its great-circle length and a duration at a plain speed
 * of the mode (drive 40, bus 20, ride 15, walk 5 km/h). Results come on the main thread, rCode 1000 on success,
 * 1901 when the start or target is missing. */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private static final int CODE_INVALID_PARAMS = 1901;

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedBy;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedBy = passedByPoints;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final List<LatLonPoint> points = points(query.fromAndTo, query.passedBy);
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (points == null) {
                listener.onDriveRouteSearched(null, CODE_INVALID_PARAMS);
                return;
            }
            List<DriveStep> steps = new ArrayList<>();
            for (int i = 1; i < points.size(); i++) {
                steps.add(new DriveStep(new ArrayList<>(points.subList(i - 1, i + 1))));
            }
            float length = length(points);
            DrivePath path = new DrivePath(length, duration(length, 40), steps);
            listener.onDriveRouteSearched(new DriveRouteResult(query.fromAndTo, Collections.singletonList(path)),
                    AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        final List<LatLonPoint> points = points(query.fromAndTo, null);
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (points == null) {
                listener.onRideRouteSearched(null, CODE_INVALID_PARAMS);
                return;
            }
            List<RideStep> steps = new ArrayList<>();
            for (int i = 1; i < points.size(); i++) {
                steps.add(new RideStep(new ArrayList<>(points.subList(i - 1, i + 1))));
            }
            float length = length(points);
            RidePath path = new RidePath(length, duration(length, 15), steps);
            listener.onRideRouteSearched(new RideRouteResult(query.fromAndTo, Collections.singletonList(path)),
                    AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final boolean valid = points(query.fromAndTo, null) != null;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onWalkRouteSearched(valid ? new WalkRouteResult(query.fromAndTo) : null,
                        valid ? AMapException.CODE_AMAP_SUCCESS : CODE_INVALID_PARAMS);
            }
        });
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final boolean valid = points(query.fromAndTo, null) != null;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onBusRouteSearched(valid ? new BusRouteResult(query.fromAndTo) : null,
                        valid ? AMapException.CODE_AMAP_SUCCESS : CODE_INVALID_PARAMS);
            }
        });
    }

    /** Start, waypoints and target in order, or null when the start or target is missing. */
    private static List<LatLonPoint> points(FromAndTo fromAndTo, List<LatLonPoint> passedBy) {
        if (fromAndTo == null || fromAndTo.from == null || fromAndTo.to == null) {
            return null;
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.from);
        if (passedBy != null) {
            points.addAll(passedBy);
        }
        points.add(fromAndTo.to);
        return points;
    }

    private static float length(List<LatLonPoint> points) {
        float length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += LatLonPoint.distance(points.get(i - 1), points.get(i));
        }
        return length;
    }

    /** Seconds to cover the length at the given speed in km/h. */
    private static long duration(float metres, int kmPerHour) {
        return Math.round(metres / (kmPerHour / 3.6));
    }
}
