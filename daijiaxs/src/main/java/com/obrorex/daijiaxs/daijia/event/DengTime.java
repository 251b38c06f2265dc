/*
 * Holds one public string, zt, assigned by its only constructor.
 */
package com.obrorex.daijiaxs.daijia.event;

public class DengTime {
    public String zt = "";

    public DengTime(String zt) {
        this.zt=zt;
    }
}
