/*
 * Holds an int type and a long trid; DengDaiJishiqi posts it with types 1, 2 and 3 and trid 0.
 */
package com.obrorex.daijiaxs.daijia.event;

public class GaodeEvent {
    public int type = -1;
    public long trid;

    public GaodeEvent(int type, long trid) {
        this.type = type;
        this.trid = trid;
    }

}
