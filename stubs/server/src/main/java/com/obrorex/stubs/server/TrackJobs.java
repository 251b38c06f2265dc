/*
 * Part of the local stand-in for the apps' backend (stubs/server): the track service that the apps'
 * AMap track client (stubs/libs, com.amap.api.track) calls. It keeps each service's terminals by
 * name, their tracks and the points gathered on them with their times, and answers the points of a
 * time span; the seed's finished orders come with their tracks (State.seedTrack). Codes that the
 * client hands on: 20009 terminal name taken, 20100 no such terminal.
 */
package com.obrorex.stubs.server;

import com.obrorex.stubs.server.State.Terminal;
import com.obrorex.stubs.server.State.TrackPoint;
import com.obrorex.stubs.server.Web.Fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.obrorex.stubs.server.State.m;
import static com.obrorex.stubs.server.Web.ok;

public class TrackJobs {

    static void register(Web w, State s) {
        // a terminal by name, or by id: its id, 0 when there is none
        w.on("track/terminal", r -> {
            Terminal t = r.s("name").isEmpty() ? s.terminal((long) r.d("sid"), (long) r.d("tid"))
                    : s.terminal((long) r.d("sid"), r.s("name"), false);
            return ok(m("tid", t == null ? 0 : t.tid));
        });
        w.on("track/terminal/add", r -> {
            if (s.terminal((long) r.d("sid"), r.s("name"), false) != null) throw new Fail(20009, "TERMINAL_NAME_EXISTS");
            return ok(m("tid", s.terminal((long) r.d("sid"), r.s("name"), true).tid));
        });
        w.on("track/add", r -> ok(m("trid", s.addTrack(terminal(s, r)))));
        w.on("track/point", r -> {
            TrackPoint p = Main.GSON.fromJson(r.s("point"), TrackPoint.class);
            terminal(s, r).tracks.computeIfAbsent((long) r.d("trid"), k -> new ArrayList<>()).add(p);
            return ok(null);
        });
        // the points of the span (ms) on one track, or on each (trid -1), by time
        w.on("track/points", r -> {
            Terminal t = terminal(s, r);
            long trid = (long) r.d("trid"), start = (long) r.d("starttime"), end = (long) r.d("endtime");
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, List<TrackPoint>> e : t.tracks.entrySet()) {
                if (trid != -1 && e.getKey() != trid) continue;
                List<TrackPoint> in = new ArrayList<>();
                for (TrackPoint p : e.getValue()) {
                    if (p.time >= start && p.time <= end) in.add(p);
                }
                in.sort(Comparator.comparingLong(p -> p.time));
                if (!in.isEmpty()) out.add(m("trid", e.getKey(), "points", in));
            }
            return ok(out);
        });
    }

    private static Terminal terminal(State s, Web.Req r) {
        Terminal t = s.terminal((long) r.d("sid"), (long) r.d("tid"));
        if (t == null) throw new Fail(20100, "TERMINAL_NOT_EXIST");
        return t;
    }
}
