/* Part of the AMap track SDK stand-in: the process-wide track service. It holds the terminals, their tracks and
 * their points in memory, and while gathering it turns the device's GPS fixes (Android's LocationManager) into
 * points of the started terminal, on the current track (0: no track). */
package com.amap.api.track;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.track.query.entity.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TrackService {
    static final int NOTIFICATION_ID = 0x7a3c;

    static final class Terminal {
        final long sid;
        final long tid;
        final String name;
        /** Points by track id; 0 holds those gathered without a track. */
        final Map<Long, List<Point>> points = new LinkedHashMap<>();

        Terminal(long sid, long tid, String name) {
            this.sid = sid;
            this.tid = tid;
            this.name = name;
        }
    }

    static final List<Terminal> terminals = new ArrayList<>();
    static long nextTid = 1;
    static long nextTrid = 1;

    static Terminal started;
    static long trackId;
    static AMapTrackClient gatherer;
    static Context context;

    private TrackService() {
    }

    static Terminal byName(long sid, String name) {
        for (Terminal t : terminals) {
            if (t.sid == sid && t.name.equals(name)) {
                return t;
            }
        }
        return null;
    }

    static Terminal byId(long sid, long tid) {
        for (Terminal t : terminals) {
            if (t.sid == sid && t.tid == tid) {
                return t;
            }
        }
        return null;
    }

    static long addTrack(Terminal t) {
        long trid = nextTrid++;
        t.points.put(trid, new ArrayList<>());
        return trid;
    }

    /** Copies of the terminal's points on the track (every point when trid is -1) in [start, end], by time. */
    static List<Point> points(Terminal t, long trid, long start, long end) {
        List<Point> result = new ArrayList<>();
        for (Map.Entry<Long, List<Point>> e : t.points.entrySet()) {
            if (trid != -1 && e.getKey() != trid) {
                continue;
            }
            for (Point p : e.getValue()) {
                if (p.getTime() >= start && p.getTime() <= end) {
                    result.add(copy(p));
                }
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        return result;
    }

    /** Length in metres of the path through the points. */
    static double length(List<Point> points) {
        double length = 0;
        float[] d = new float[1];
        for (int i = 1; i < points.size(); i++) {
            Point a = points.get(i - 1);
            Point b = points.get(i);
            Location.distanceBetween(a.getLat(), a.getLng(), b.getLat(), b.getLng(), d);
            length += d[0];
        }
        return length;
    }

    /** The points of a page, counted from 1 (a page below 1 is the first). */
    static ArrayList<Point> page(List<Point> points, int page, int pageSize) {
        long from = Math.min(points.size(), (long) (Math.max(page, 1) - 1) * pageSize);
        long to = Math.min(points.size(), from + pageSize);
        return new ArrayList<>(points.subList((int) from, (int) to));
    }

    private static Point copy(Point p) {
        Point c = new Point();
        c.setLat(p.getLat());
        c.setLng(p.getLng());
        c.setSpeed(p.getSpeed());
        c.setDirection(p.getDirection());
        c.setAccuracy(p.getAccuracy());
        c.setHeight(p.getHeight());
        c.setTime(p.getTime());
        c.setProps(new HashMap<>(p.getProps()));
        return c;
    }

    static final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started == null || gatherer == null) {
                return;
            }
            Point p = new Point();
            p.setLat(location.getLatitude());
            p.setLng(location.getLongitude());
            p.setSpeed(location.getSpeed());
            p.setDirection(location.getBearing());
            p.setAccuracy(location.getAccuracy());
            p.setHeight(location.getAltitude());
            p.setTime(location.getTime() > 0 ? location.getTime() : System.currentTimeMillis());
            Map<String, String> props = gatherer.attributeListener != null
                    ? gatherer.attributeListener.onTrackAttributeCallback() : null;
            p.setProps(props != null ? new HashMap<>(props) : new HashMap<>());
            List<Point> track = started.points.get(trackId);
            if (track == null) {
                track = new ArrayList<>();
                started.points.put(trackId, track);
            }
            track.add(p);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** Starts taking fixes for the client, in place of one of another context (a new process's); false when the location updates are refused. */
    @SuppressLint("MissingPermission")
    static boolean gather(AMapTrackClient client) {
        stopGather();
        LocationManager lm = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
        try {
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, client.gatherMillis, 0f, gpsListener,
                    Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            return false;
        }
        gatherer = client;
        return true;
    }

    static void stopGather() {
        if (gatherer != null) {
            ((LocationManager) gatherer.context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gpsListener);
            gatherer = null;
        }
    }

    static void stop() {
        stopGather();
        started = null;
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }
}
