/* Stand-in for the AMap track SDK's client (猎鹰 track service): asks the backend's track service through TrackService
 * off the main thread, and answers on the main thread. */
package com.amap.api.track;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Terminals are created and looked up by name, tracks created, points gathered from the device's GPS while the
 * service runs and gathering is on, all kept by the backend, and history, track and distance queries answered
 * from the points it hands back with their great-circle lengths, paged as asked. Query codes: 10000 OK, 20009
 * terminal name taken, 20100 no such terminal, 1000 backend not reached (网络未连接). Life-cycle codes: 2001
 * bound, 2005 started, 2007 already started, 2004 start refused (no such terminal, or the backend not reached),
 * 2014 stopped, 2010 gathering, 2009 already gathering, 2013 gathering stopped, 2012 gathering was not on, 2003
 * service not started, 1012 location updates refused.
 */
public class AMapTrackClient {
    final Context context;
    long gatherMillis = 2000;
    OnCustomAttributeListener attributeListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AMapTrackClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Seconds between gathered points, and between uploads (each point is sent at once here). */
    public void setInterval(int gatherSeconds, int packSeconds) {
        gatherMillis = gatherSeconds * 1000L;
    }

    /** Size of the upload cache; each point is sent at once here. */
    public void setCacheSize(int size) {
    }

    /** Positioning mode; the fixes come from the GPS provider whatever it is. */
    public void setLocationMode(int mode) {
    }

    public void setOnCustomAttributeListener(OnCustomAttributeListener listener) {
        this.attributeListener = listener;
    }

    /** The track that gathered points go to from now on. */
    public void setTrackId(long trackId) {
        TrackService.trackId = trackId;
    }

    /** The service runs at once; the backend then tells whether its terminal is there (else it stops again). */
    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        boolean already = TrackService.runs(param);
        if (!already) {
            TrackService.stop();
            TrackService.started = param;
            TrackService.context = context;
            if (param.notification != null) {
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                        .notify(TrackService.NOTIFICATION_ID, param.notification);
            }
        }
        TrackService.trackId = param.trackId;
        ask("track/terminal", new Object[]{"sid", param.sid, "tid", param.tid}, found -> found.id("tid") != 0,
                found -> {
                    if (!found) {
                        if (TrackService.runs(param)) {
                            TrackService.stop();
                        }
                        listener.onStartTrackCallback(2004, "terminal " + param.tid + " not found or not reached");
                        return;
                    }
                    if (!already) {
                        listener.onBindServiceCallback(2001, "service bound");
                    }
                    listener.onStartTrackCallback(already ? 2007 : 2005, already ? "service already started" : "service started");
                });
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        if (TrackService.started == null) {
            post(() -> listener.onStopTrackCallback(2003, "service not started"));
            return;
        }
        TrackService.stop();
        post(() -> listener.onStopTrackCallback(2014, "service stopped"));
    }

    public void startGather(OnTrackLifecycleListener listener) {
        if (TrackService.started == null) {
            post(() -> listener.onStartGatherCallback(2003, "service not started"));
        } else if (TrackService.gatherer != null && TrackService.gatherer.context == context) {
            TrackService.gatherer = this;
            post(() -> listener.onStartGatherCallback(2009, "already gathering"));
        } else if (TrackService.gather(this)) {
            post(() -> listener.onStartGatherCallback(2010, "gathering started"));
        } else {
            post(() -> listener.onStartGatherCallback(1012, "location updates refused"));
        }
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        if (TrackService.started == null) {
            post(() -> listener.onStopGatherCallback(2003, "service not started"));
        } else if (TrackService.gatherer == null) {
            post(() -> listener.onStopGatherCallback(2012, "not gathering"));
        } else {
            TrackService.stopGather();
            post(() -> listener.onStopGatherCallback(2013, "gathering stopped"));
        }
    }

    public void addTerminal(AddTerminalRequest request, OnTrackListener listener) {
        if (request.getName() == null || request.getName().isEmpty()) {
            paramError(listener, "terminal name is empty");
            return;
        }
        ask("track/terminal/add", new Object[]{"sid", request.getSid(), "name", request.getName()},
                a -> new AddTerminalResponse(a.code, a.msg, a.id("tid")), listener::onCreateTerminalCallback);
    }

    public void queryTerminal(QueryTerminalRequest request, OnTrackListener listener) {
        if (request.getName() == null || request.getName().isEmpty()) {
            paramError(listener, "terminal name is empty");
            return;
        }
        ask("track/terminal", new Object[]{"sid", request.getSid(), "name", request.getName()},
                a -> new QueryTerminalResponse(a.code, a.msg, a.id("tid")), listener::onQueryTerminalCallback);
    }

    public void addTrack(AddTrackRequest request, OnTrackListener listener) {
        ask("track/add", new Object[]{"sid", request.getSid(), "tid", request.getTid()},
                a -> new AddTrackResponse(a.code, a.msg, a.id("trid")), listener::onAddTrackCallback);
    }

    /** All points of the terminal in the span: their count and length, and the asked page of them. */
    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        ask("track/points", span(request.getSid(), request.getTid(), -1, request.getStartTime(), request.getEndTime()), a -> {
            Map<Long, List<Point>> tracks = TrackService.tracks(a);
            if (tracks == null) {
                return new HistoryTrackResponse(a.code, a.msg, new HistoryTrack(0, 0, new ArrayList<>()));
            }
            List<Point> points = TrackService.merged(tracks);
            return new HistoryTrackResponse(a.code, a.msg, new HistoryTrack(points.size(), TrackService.length(points),
                    TrackService.page(points, request.getPage(), request.getPageSize())));
        }, listener::onHistoryTrackCallback);
    }

    /** The tracks (one, or all for trid -1) with points in the span, each with its length and the asked page. */
    public void queryTerminalTrack(QueryTrackRequest request, OnTrackListener listener) {
        ask("track/points", span(request.getSid(), request.getTid(), request.getTrid(), request.getStartTime(),
                request.getEndTime()), a -> {
            Map<Long, List<Point>> tracks = TrackService.tracks(a);
            if (tracks == null) {
                return new QueryTrackResponse(a.code, a.msg, new ArrayList<>());
            }
            List<Track> found = new ArrayList<>();
            for (Map.Entry<Long, List<Point>> track : tracks.entrySet()) {
                if (track.getKey() != 0) {
                    found.add(new Track(track.getKey(), TrackService.length(track.getValue()),
                            TrackService.page(track.getValue(), request.getPage(), request.getPageSize())));
                }
            }
            return new QueryTrackResponse(a.code, a.msg, found);
        }, listener::onQueryTrackCallback);
    }

    /** Metres covered in the span, on the track or (trid -1) by all points of the terminal. */
    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        ask("track/points", span(request.getSid(), request.getTid(), request.getTrid(), request.getStartTime(),
                request.getEndTime()), a -> {
            Map<Long, List<Point>> tracks = TrackService.tracks(a);
            return new DistanceResponse(a.code, a.msg, tracks == null ? 0 : TrackService.length(TrackService.merged(tracks)));
        }, listener::onDistanceCallback);
    }

    private static Object[] span(long sid, long tid, long trid, long start, long end) {
        return new Object[]{"sid", sid, "tid", tid, "trid", trid, "starttime", start, "endtime", end};
    }

    /** Asks the backend off the main thread, then hands the response made of its answer to the callback on it. */
    private <T> void ask(String path, Object[] form, Function<TrackService.Answer, T> response, Consumer<T> callback) {
        TrackService.ask(() -> {
            T answer = response.apply(TrackService.call(path, form));
            post(() -> callback.accept(answer));
        });
    }

    private void paramError(OnTrackListener listener, String message) {
        post(() -> listener.onParamErrorCallback(new ParamErrorResponse(message)));
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
