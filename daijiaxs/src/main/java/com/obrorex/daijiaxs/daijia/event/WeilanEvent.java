/*
 * Holds an int status; NeiJishiqi posts it with status 0 when Shuju.inFence is null and
 * Shuju.weilan is set.
 */
package com.obrorex.daijiaxs.daijia.event;

public class WeilanEvent {
    public int status = -1;

    public WeilanEvent(int msg) {
        this.status = msg;
    }
}
