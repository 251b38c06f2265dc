package com.obrorex.daijiaxs.daijia.bean;

/**
 * One fence crossing of the current order, stored as JSON by Wailicheng and XingShiWailicheng:
 * state 1 entered the fence, 0 left it, at time (ms). del is 1 for a kept mark; getWailicheng sets
 * it to 0 on marks that repeat the previous state and then drops them.
 */
public class WaiBean {

    private int state;
    private long time;
    private int del = 1;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }
}
