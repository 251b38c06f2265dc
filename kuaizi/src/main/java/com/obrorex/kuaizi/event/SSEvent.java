package com.obrorex.kuaizi.event;

/** The time that the location service last saw, for the order screen's clock. */
public class SSEvent {
    public String time;

    public SSEvent(String time) {
        this.time = time;
    }
}
