/*
 * Stand-in for the AMap map SDK's sliding marker (com.amap.api.maps.utils.overlay): it moves a
 * marker along the given points in the given time, stepping on the main thread, and reports the
 * distance still to go after each step (0 at the end).
 */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    public interface MoveListener {
        void move(double distance);
    }

    private static final long STEP_MS = 50;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private MoveListener moveListener;
    private long totalDurationMs = 10000;
    private long startTime;
    private final Runnable step = this::step;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.getOptions().icon(descriptor);
        }
    }

    /** Sets the path and puts the marker on its first point. */
    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        if (this.points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(this.points.get(0)).icon(descriptor));
        } else {
            marker.setPosition(this.points.get(0));
        }
    }

    /** Total time of the move, in seconds. */
    public void setTotalDuration(int seconds) {
        totalDurationMs = seconds * 1000L;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public Marker getMarker() {
        return marker;
    }

    public void startSmoothMove() {
        if (points.size() < 2) {
            return;
        }
        handler.removeCallbacks(step);
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(step, STEP_MS);
    }

    /** Stops the move and puts the marker back on the first point. */
    public void resetIndex() {
        handler.removeCallbacks(step);
        if (marker != null && !points.isEmpty()) {
            marker.setPosition(points.get(0));
        }
    }

    public void removeMarker() {
        handler.removeCallbacks(step);
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    private void step() {
        if (marker == null) {
            return;
        }
        double total = 0;
        for (int i = 0; i < points.size() - 1; i++) {
            total += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
        }
        double fraction = totalDurationMs <= 0 ? 1
                : Math.min(1, (SystemClock.uptimeMillis() - startTime) / (double) totalDurationMs);
        double travelled = total * fraction;
        // Walk the segments up to the travelled distance.
        double done = 0;
        int index = 0;
        while (index < points.size() - 1) {
            double seg = AMapUtils.calculateLineDistance(points.get(index), points.get(index + 1));
            if (done + seg >= travelled && seg > 0) {
                double t = (travelled - done) / seg;
                LatLng a = points.get(index);
                LatLng b = points.get(index + 1);
                marker.setPosition(new LatLng(a.latitude + t * (b.latitude - a.latitude),
                        a.longitude + t * (b.longitude - a.longitude)));
                break;
            }
            done += seg;
            index++;
        }
        if (fraction >= 1) {
            marker.setPosition(points.get(points.size() - 1));
        }
        double remaining = fraction >= 1 ? 0 : total - travelled;
        if (fraction < 1) {
            handler.postDelayed(step, STEP_MS);
        }
        if (moveListener != null) {
            moveListener.move(remaining);
        }
    }
}
