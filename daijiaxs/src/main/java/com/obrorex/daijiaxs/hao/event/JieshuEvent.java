package com.obrorex.daijiaxs.hao.event;

/**
 * Posted when the end-of-order track query finishes: a title and the query's parameters and
 * outcome as text.
 */
public class JieshuEvent {
    public String title;
    public String msg;

    public JieshuEvent(String title, String msg) {
        this.title = title;
        this.msg = msg;
    }
}
