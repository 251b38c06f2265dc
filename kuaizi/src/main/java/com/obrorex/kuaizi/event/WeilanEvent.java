package com.obrorex.kuaizi.event;

/** The service areas were loaded (or changed). */
public class WeilanEvent {
    public int type;

    public WeilanEvent(int type) {
        this.type = type;
    }
}
