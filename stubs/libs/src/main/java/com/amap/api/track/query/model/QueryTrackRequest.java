/* Stand-in for the AMap track SDK's request for the tracks of a terminal (one, or all with trid -1) in a time span
 * (ms), each with one page of its points. The seven processing switches are not applied by this stand-in. */
package com.amap.api.track.query.model;

public class QueryTrackRequest extends TrackRequest {
    public QueryTrackRequest(long sid, long tid, long trid, long startTime, long endTime, int option1, int option2,
                             int option3, int option4, int option5, int option6, int option7, int page, int pageSize) {
        this.sid = sid;
        this.tid = tid;
        this.trid = trid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
    }
}
