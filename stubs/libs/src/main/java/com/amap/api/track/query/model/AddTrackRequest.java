/* Stand-in for the AMap track SDK's request to create a track of a terminal. */
package com.amap.api.track.query.model;

public class AddTrackRequest extends TrackRequest {
    public AddTrackRequest(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }
}
