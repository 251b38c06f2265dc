/* Part of the AMap track SDK stand-in: the fields that the requests share, read by AMapTrackClient. */
package com.amap.api.track.query.model;

abstract class TrackRequest {
    long sid;
    long tid;
    long trid = -1;
    long startTime;
    long endTime;
    int page = 1;
    int pageSize = Integer.MAX_VALUE;
    String name;

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }

    /** -1: every track of the terminal. */
    public long getTrid() {
        return trid;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** From 1. */
    public int getPage() {
        return Math.max(1, page);
    }

    public int getPageSize() {
        return Math.max(1, pageSize);
    }

    public String getName() {
        return name;
    }
}
