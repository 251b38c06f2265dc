package com.obrorex.daijiaxs.hao.event;

/**
 * Posted by TrackTools for each track service callback: 1xx start service, 2xx start gathering,
 * 3xx stop service, 4xx stop gathering; x00 success, 101/201 already running, the rest failure.
 */
public class TrackEvent {
    public int code;

    public TrackEvent(int code) {
        this.code = code;
    }
}
