package com.obrorex.daijiaxs.hao.lx;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.obrorex.daijiaxs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A riding route on the map (the driver's way to the pickup): the path's line in green from the
 * start through its steps to the end, with a rider marker at each step.
 */
public class RideRouteOverlay extends RouteOverlay {

    private static final int ROUTE_COLOR = Color.parseColor("#6DB74D");

    private final RidePath ridePath;

    public RideRouteOverlay(Context context, AMap amap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, start, end);
        this.ridePath = path;
    }

    @Override
    protected void addRoute() {
        List<LatLng> line = new ArrayList<>();
        if (startPoint != null) {
            line.add(startPoint);
        }
        if (ridePath != null && ridePath.getSteps() != null) {
            for (RideStep step : ridePath.getSteps()) {
                List<LatLng> stepPoints = toLatLngs(step.getPolyline());
                if (!stepPoints.isEmpty()) {
                    addNodeMarker(stepPoints.get(0), R.drawable.amap_ride);
                }
                line.addAll(stepPoints);
            }
        }
        if (endPoint != null) {
            line.add(endPoint);
        }
        addPolyLine(line, ROUTE_COLOR);
    }
}
