/* Stand-in for the AMap track SDK's answer to a terminal lookup: tid 0 when no terminal has the name. */
package com.amap.api.track.query.model;

public class QueryTerminalResponse extends TrackResponse {
    private final long tid;

    public QueryTerminalResponse(int errorCode, String errorMsg, long tid) {
        super(errorCode, errorMsg);
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }

    public boolean isTerminalExist() {
        return tid > 0;
    }
}
