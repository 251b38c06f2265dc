package com.obrorex.kuaizi.lx;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.obrorex.kuaizi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving route on the (2D) map: the path's line from the start through its steps to the end,
 * markers at the start and the end, and, when shown, a marker at each step and each point passed.
 */
public class DrivingRouteOverlay {

    private final AMap map;
    private final DrivePath path;
    private final LatLng start, end;
    private final List<LatLonPoint> throughs;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline line;
    private boolean nodeIcons = true;

    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughs) {
        this.map = map;
        this.path = path;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
        this.throughs = throughs;
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return p == null ? null : new LatLng(p.getLatitude(), p.getLongitude());
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIcons = visible;
    }

    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        if (start != null) points.add(start);
        if (path != null && path.getSteps() != null) {
            for (DriveStep step : path.getSteps()) {
                for (LatLonPoint p : step.getPolyline()) points.add(toLatLng(p));
            }
        }
        if (end != null) points.add(end);
        return points;
    }

    private void marker(LatLng at, int icon) {
        if (at != null) {
            markers.add(map.addMarker(new MarkerOptions().position(at).icon(BitmapDescriptorFactory.fromResource(icon))));
        }
    }

    public void addToMap() {
        line = map.addPolyline(new PolylineOptions().addAll(points()).color(Color.parseColor("#537EDC")).width(12));
        marker(start, R.mipmap.ic_start);
        marker(end, R.mipmap.ic_end);
        if (nodeIcons) {
            if (path != null && path.getSteps() != null) {
                for (DriveStep step : path.getSteps()) {
                    if (!step.getPolyline().isEmpty()) marker(toLatLng(step.getPolyline().get(0)), R.mipmap.myaddr);
                }
            }
            if (throughs != null) {
                for (LatLonPoint p : throughs) marker(toLatLng(p), R.mipmap.myaddr);
            }
        }
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
        for (Marker m : markers) m.remove();
        markers.clear();
    }

    /** Moves the camera so that the whole route shows. */
    public void zoomToSpan() {
        List<LatLng> points = points();
        if (points.isEmpty()) return;
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng p : points) b.include(p);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 50));
    }
}
