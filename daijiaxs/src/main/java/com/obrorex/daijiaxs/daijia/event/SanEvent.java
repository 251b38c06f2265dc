/*
 * Holds an int code; the constructor argument msg replaces the 200 default.
 */
package com.obrorex.daijiaxs.daijia.event;

public class SanEvent {
    public int code = 200;

    public SanEvent(int msg) {
        this.code = msg;
    }
}
