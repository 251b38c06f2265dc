/* Part of the AMap track SDK stand-in: the process-wide track service. The terminals, their tracks and their points
 * are kept by the backend's track service (stubs/server, routes track/...), found through the setting
 * amap.track.server (default http://localhost:8686/), which it asks off the main thread, one request after the
 * other. While gathering it turns the device's GPS fixes (Android's LocationManager) into points that it sends to
 * the started terminal, on the current track (0: no track). */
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
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class TrackService {
    static final int NOTIFICATION_ID = 0x7a3c;
    static final int OK = 10000;
    /** The backend could not be reached. */
    static final int NETWORK = 1000;

    static final String SERVER = System.getProperty("amap.track.server", "http://localhost:8686/");
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ExecutorService REQUESTS = Executors.newSingleThreadExecutor();
    static final Gson GSON = new Gson();

    static TrackParam started;
    static long trackId;
    static AMapTrackClient gatherer;
    static Context context;

    private TrackService() {
    }

    /** An answer of the backend: OK with its data, or its failure's code and message. */
    static final class Answer {
        final int code;
        final String msg;
        final JsonElement data;

        Answer(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        boolean ok() {
            return code == OK;
        }

        long id(String key) {
            return ok() ? data.getAsJsonObject().get(key).getAsLong() : 0;
        }
    }

    /** Runs the request off the main thread, after those asked before it. */
    static void ask(Runnable request) {
        REQUESTS.execute(request);
    }

    /** Posts the form (names and values in turn) to the backend's path; call it from ask. */
    static Answer call(String path, Object... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.add(String.valueOf(form[i]), String.valueOf(form[i + 1]));
        }
        try (Response response = HTTP.newCall(new Request.Builder().url(SERVER + path).post(body.build()).build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            int code = answer.get("code").getAsInt();
            return new Answer(code == 200 ? OK : code, code == 200 ? "OK" : answer.get("msg").getAsString(), answer.get("data"));
        } catch (Exception e) {
            return new Answer(NETWORK, "网络未连接", null);
        }
    }

    /** The points of the terminal in [start, end] (ms) by track id, on one track or on each (trid -1); null on failure. */
    static Map<Long, List<Point>> tracks(Answer answer) {
        if (!answer.ok()) {
            return null;
        }
        Map<Long, List<Point>> tracks = new LinkedHashMap<>();
        for (JsonElement track : answer.data.getAsJsonArray()) {
            List<Point> points = new ArrayList<>();
            for (JsonElement p : track.getAsJsonObject().getAsJsonArray("points")) {
                points.add(GSON.fromJson(p, Point.class));
            }
            tracks.put(track.getAsJsonObject().get("trid").getAsLong(), points);
        }
        return tracks;
    }

    /** All the points of the tracks, by time. */
    static List<Point> merged(Map<Long, List<Point>> tracks) {
        List<Point> all = new ArrayList<>();
        for (List<Point> points : tracks.values()) {
            all.addAll(points);
        }
        Collections.sort(all, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        return all;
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
            long sid = started.sid, tid = started.tid, trid = trackId;
            ask(() -> call("track/point", "sid", sid, "tid", tid, "trid", trid, "point", GSON.toJson(p)));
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

    /** Whether the service runs for the terminal of the parameters. */
    static boolean runs(TrackParam param) {
        return started != null && started.sid == param.sid && started.tid == param.tid;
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
