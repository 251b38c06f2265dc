/* Stand-in for the AMap track SDK's request for one page of all points of a terminal in a time span (ms). The
 * four processing switches and the last text are kept by the service for its own filters, which this stand-in
 * does not apply. */
package com.amap.api.track.query.model;

public class HistoryTrackRequest extends TrackRequest {
    public HistoryTrackRequest(long sid, long tid, long startTime, long endTime, int option1, int option2,
                               int option3, int option4, int page, int pageSize, String option5) {
        this.sid = sid;
        this.tid = tid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
    }
}
