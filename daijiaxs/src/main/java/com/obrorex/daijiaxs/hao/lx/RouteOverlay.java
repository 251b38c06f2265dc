package com.obrorex.daijiaxs.hao.lx;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.obrorex.daijiaxs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * What the route overlays share: the start and end markers, the route line, the node markers
 * along it (shown unless turned off), taking them all off the map again, and fitting the camera
 * to the route.
 */
abstract class RouteOverlay {

    protected final Context mContext;
    protected final AMap mAMap;
    protected final LatLng startPoint;
    protected final LatLng endPoint;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /** Every point drawn, for zoomToSpan. */
    private final List<LatLng> points = new ArrayList<>();
    protected boolean nodeIconVisible = true;

    RouteOverlay(Context context, AMap amap, LatLonPoint start, LatLonPoint end) {
        mContext = context;
        mAMap = amap;
        startPoint = toLatLng(start);
        endPoint = toLatLng(end);
    }

    /** Draws the route: its line, its nodes, and the start and end markers. */
    public void addToMap() {
        addRoute();
        if (startPoint != null) {
            addMarker(startPoint, R.drawable.amap_start);
        }
        if (endPoint != null) {
            addMarker(endPoint, R.drawable.amap_end);
        }
    }

    /** Draws the line and the nodes of the route (addPolyLine, addNodeMarker). */
    protected abstract void addRoute();

    /** Takes everything this overlay drew off the map. */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
        points.clear();
    }

    /** Whether node markers are drawn; set before addToMap. */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** Moves the camera so that the start, the end and the whole drawn route show. */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean any = false;
        if (startPoint != null) {
            builder.include(startPoint);
            any = true;
        }
        if (endPoint != null) {
            builder.include(endPoint);
            any = true;
        }
        for (LatLng point : points) {
            builder.include(point);
            any = true;
        }
        if (any) {
            int padding = Math.round(50 * mContext.getResources().getDisplayMetrics().density);
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
        }
    }

    protected void addPolyLine(List<LatLng> line, int color) {
        if (line.size() < 2) {
            return;
        }
        float width = 6 * mContext.getResources().getDisplayMetrics().density;
        polylines.add(mAMap.addPolyline(new PolylineOptions().addAll(line).width(width).color(color)));
        points.addAll(line);
    }

    /** A node marker, drawn only while node icons are visible. */
    protected void addNodeMarker(LatLng position, int iconRes) {
        if (nodeIconVisible && position != null) {
            addMarker(position, iconRes);
        }
    }

    private void addMarker(LatLng position, int iconRes) {
        markers.add(mAMap.addMarker(new MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.fromResource(iconRes))));
    }

    static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>();
        if (points != null) {
            for (LatLonPoint point : points) {
                list.add(toLatLng(point));
            }
        }
        return list;
    }
}
