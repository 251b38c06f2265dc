/* Stand-in for the AMap track SDK's request for the distance a terminal covered in a time span (ms), on one track
 * or, with trid -1, on all of them. */
package com.amap.api.track.query.model;

public class DistanceRequest extends TrackRequest {
    public DistanceRequest(long sid, long tid, long startTime, long endTime, long trid) {
        this.sid = sid;
        this.tid = tid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.trid = trid;
    }
}
