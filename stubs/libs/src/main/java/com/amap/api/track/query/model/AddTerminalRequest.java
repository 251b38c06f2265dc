/* Stand-in for the AMap track SDK's request to create a terminal (by name) under a service. */
package com.amap.api.track.query.model;

public class AddTerminalRequest extends TrackRequest {
    public AddTerminalRequest(String name, long sid) {
        this.name = name;
        this.sid = sid;
    }
}
