package com.obrorex.daijiaxs.hao.lx;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.obrorex.daijiaxs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving route on the map: the path's line in blue from the start through its steps to the
 * end, a car marker at each step and a marker at each point passed through.
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private static final int ROUTE_COLOR = Color.parseColor("#537EDC");

    private final DrivePath drivePath;
    private final List<LatLonPoint> throughPointList;

    /** throughPointList: the points the route passes, or null. */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(context, amap, start, end);
        this.drivePath = path;
        this.throughPointList = throughPointList;
    }

    @Override
    protected void addRoute() {
        List<LatLng> line = new ArrayList<>();
        if (startPoint != null) {
            line.add(startPoint);
        }
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                List<LatLng> stepPoints = toLatLngs(step.getPolyline());
                if (!stepPoints.isEmpty()) {
                    addNodeMarker(stepPoints.get(0), R.drawable.amap_car);
                }
                line.addAll(stepPoints);
            }
        }
        if (endPoint != null) {
            line.add(endPoint);
        }
        addPolyLine(line, ROUTE_COLOR);
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                addNodeMarker(toLatLng(point), R.drawable.amap_through);
            }
        }
    }
}
