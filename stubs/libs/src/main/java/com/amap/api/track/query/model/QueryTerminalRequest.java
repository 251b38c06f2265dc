/* Stand-in for the AMap track SDK's request to look a terminal up by name. */
package com.amap.api.track.query.model;

public class QueryTerminalRequest extends TrackRequest {
    public QueryTerminalRequest(long sid, String name) {
        this.sid = sid;
        this.name = name;
    }
}
