package com.obrorex.daijiaxs.hao.event;

/**
 * Posted by DriverLocationManager when the socket announces a Tencent travel order ("tengxundan")
 * with that order's id.
 */
public class TxEvent {
    public String type;
    public String id;

    public TxEvent(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
