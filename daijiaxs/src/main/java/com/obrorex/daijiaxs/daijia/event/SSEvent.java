/*
 * Holds a time string from its constructor; the constructor leaves zhaungtai at its initial value.
 */
package com.obrorex.daijiaxs.daijia.event;

public class SSEvent {
    public String zhaungtai = "";
    public String time = "";

    public SSEvent(String time) {
        this.time=time;
    }
}
