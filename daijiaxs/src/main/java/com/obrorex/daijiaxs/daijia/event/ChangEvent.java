/*
 * Holds one public string, zt, assigned by its only constructor.
 */
package com.obrorex.daijiaxs.daijia.event;

public class ChangEvent {
    public String zt = "";

    public ChangEvent(String zt) {
        this.zt=zt;
    }
}
