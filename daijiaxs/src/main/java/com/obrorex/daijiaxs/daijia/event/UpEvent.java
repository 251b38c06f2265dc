/*
 * Holds one time string supplied through its constructor.
 */
package com.obrorex.daijiaxs.daijia.event;

public class UpEvent {
    public String time = "";

    public UpEvent(String time) {
        this.time = time;
    }
}
