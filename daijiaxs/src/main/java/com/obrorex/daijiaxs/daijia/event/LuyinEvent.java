/*
 * Holds one int type; the constructor always replaces the 0 default.
 */
package com.obrorex.daijiaxs.daijia.event;

public class LuyinEvent {
    public int type = 0;

    public LuyinEvent(int type) {
        this.type = type;
    }

}
