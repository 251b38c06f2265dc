/* Stand-in for the AMap track SDK's answer to creating a track. */
package com.amap.api.track.query.model;

public class AddTrackResponse extends TrackResponse {
    private final long trid;

    public AddTrackResponse(int errorCode, String errorMsg, long trid) {
        super(errorCode, errorMsg);
        this.trid = trid;
    }

    public long getTrid() {
        return trid;
    }
}
