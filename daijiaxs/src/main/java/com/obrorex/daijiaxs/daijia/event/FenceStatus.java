/*
 * Pairs an int status with a km string, both set at construction.
 */
package com.obrorex.daijiaxs.daijia.event;

public class FenceStatus {
    public int status;
    public String km;

    public FenceStatus(int status, String km) {
        this.status = status;
        this.km = km;
    }
}
