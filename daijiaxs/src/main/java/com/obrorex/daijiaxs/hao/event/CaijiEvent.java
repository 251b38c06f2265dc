package com.obrorex.daijiaxs.hao.event;

/**
 * Posted by TrackTools when point gathering changes: 200 started (or already running), 201 start
 * failed, 202 the track service failed to start.
 */
public class CaijiEvent {
    public int code;

    public CaijiEvent(int code) {
        this.code = code;
    }
}
