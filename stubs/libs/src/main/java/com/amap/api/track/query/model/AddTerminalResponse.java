/* Stand-in for the AMap track SDK's answer to creating a terminal. */
package com.amap.api.track.query.model;

public class AddTerminalResponse extends TrackResponse {
    private final long tid;

    public AddTerminalResponse(int errorCode, String errorMsg, long tid) {
        super(errorCode, errorMsg);
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }
}
