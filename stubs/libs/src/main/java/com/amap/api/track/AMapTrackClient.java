/* Stand-in for the AMap track SDK's client (猎鹰 track service): answers from the in-memory TrackService, on the main thread. */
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

/**
 * Terminals are created and looked up by name, tracks created, points gathered from the device's GPS while the
 * service runs and gathering is on, and history, track and distance queries answered from those points with
 * their great-circle lengths, paged as asked. Query codes: 10000 OK, 20009 terminal name taken, 20100 no such
 * terminal. Life-cycle codes: 2001 bound, 2005 started, 2007 already started, 2004 start refused (no such
 * terminal), 2014 stopped, 2010 gathering, 2009 already gathering, 2013 gathering stopped, 2012 gathering was
 * not on, 2003 service not started, 1012 location updates refused.
 */
public class AMapTrackClient {
    private static final int OK = 10000;
    private static final int TERMINAL_EXISTS = 20009;
    private static final int NO_TERMINAL = 20100;

    final Context context;
    long gatherMillis = 2000;
    OnCustomAttributeListener attributeListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AMapTrackClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Seconds between gathered points, and between uploads (points are stored at once here). */
    public void setInterval(int gatherSeconds, int packSeconds) {
        gatherMillis = gatherSeconds * 1000L;
    }

    /** Size of the upload cache; points are stored at once here. */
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

    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        TrackService.Terminal terminal = TrackService.byId(param.sid, param.tid);
        if (terminal == null) {
            post(() -> listener.onStartTrackCallback(2004, "terminal " + param.tid + " not found"));
            return;
        }
        boolean already = TrackService.started == terminal;
        if (!already) {
            TrackService.stop();
            TrackService.started = terminal;
            TrackService.context = context;
            if (param.notification != null) {
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                        .notify(TrackService.NOTIFICATION_ID, param.notification);
            }
        }
        TrackService.trackId = param.trackId;
        post(() -> {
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
        TrackService.Terminal found = TrackService.byName(request.getSid(), request.getName());
        final AddTerminalResponse response;
        if (found != null) {
            response = new AddTerminalResponse(TERMINAL_EXISTS, "TERMINAL_NAME_EXISTS", 0);
        } else {
            TrackService.Terminal created = new TrackService.Terminal(request.getSid(), TrackService.nextTid++,
                    request.getName());
            TrackService.terminals.add(created);
            response = new AddTerminalResponse(OK, "OK", created.tid);
        }
        post(() -> listener.onCreateTerminalCallback(response));
    }

    public void queryTerminal(QueryTerminalRequest request, OnTrackListener listener) {
        if (request.getName() == null || request.getName().isEmpty()) {
            paramError(listener, "terminal name is empty");
            return;
        }
        TrackService.Terminal found = TrackService.byName(request.getSid(), request.getName());
        QueryTerminalResponse response = new QueryTerminalResponse(OK, "OK", found == null ? 0 : found.tid);
        post(() -> listener.onQueryTerminalCallback(response));
    }

    public void addTrack(AddTrackRequest request, OnTrackListener listener) {
        TrackService.Terminal terminal = TrackService.byId(request.getSid(), request.getTid());
        AddTrackResponse response = terminal == null ? new AddTrackResponse(NO_TERMINAL, "TERMINAL_NOT_EXIST", 0)
                : new AddTrackResponse(OK, "OK", TrackService.addTrack(terminal));
        post(() -> listener.onAddTrackCallback(response));
    }

    /** All points of the terminal in the span: their count and length, and the asked page of them. */
    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        TrackService.Terminal terminal = TrackService.byId(request.getSid(), request.getTid());
        final HistoryTrackResponse response;
        if (terminal == null) {
            response = new HistoryTrackResponse(NO_TERMINAL, "TERMINAL_NOT_EXIST", new HistoryTrack(0, 0, new ArrayList<>()));
        } else {
            List<Point> points = TrackService.points(terminal, -1, request.getStartTime(), request.getEndTime());
            response = new HistoryTrackResponse(OK, "OK", new HistoryTrack(points.size(),
                    TrackService.length(points), TrackService.page(points, request.getPage(), request.getPageSize())));
        }
        post(() -> listener.onHistoryTrackCallback(response));
    }

    /** The tracks (one, or all for trid -1) with points in the span, each with its length and the asked page. */
    public void queryTerminalTrack(QueryTrackRequest request, OnTrackListener listener) {
        TrackService.Terminal terminal = TrackService.byId(request.getSid(), request.getTid());
        final QueryTrackResponse response;
        if (terminal == null) {
            response = new QueryTrackResponse(NO_TERMINAL, "TERMINAL_NOT_EXIST", new ArrayList<>());
        } else {
            List<Track> tracks = new ArrayList<>();
            for (long trid : terminal.points.keySet()) {
                if (trid == 0 || (request.getTrid() != -1 && trid != request.getTrid())) {
                    continue;
                }
                List<Point> points = TrackService.points(terminal, trid, request.getStartTime(), request.getEndTime());
                if (!points.isEmpty()) {
                    tracks.add(new Track(trid, TrackService.length(points),
                            TrackService.page(points, request.getPage(), request.getPageSize())));
                }
            }
            response = new QueryTrackResponse(OK, "OK", tracks);
        }
        post(() -> listener.onQueryTrackCallback(response));
    }

    /** Metres covered in the span, on the track or (trid -1) by all points of the terminal. */
    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        TrackService.Terminal terminal = TrackService.byId(request.getSid(), request.getTid());
        DistanceResponse response = terminal == null ? new DistanceResponse(NO_TERMINAL, "TERMINAL_NOT_EXIST", 0)
                : new DistanceResponse(OK, "OK", TrackService.length(TrackService.points(terminal,
                request.getTrid(), request.getStartTime(), request.getEndTime())));
        post(() -> listener.onDistanceCallback(response));
    }

    private void paramError(OnTrackListener listener, String message) {
        post(() -> listener.onParamErrorCallback(new ParamErrorResponse(message)));
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
