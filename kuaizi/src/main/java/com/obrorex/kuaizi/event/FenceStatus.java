package com.obrorex.kuaizi.event;

/** Inside (1) or outside (2) the service area, with the km driven outside it. */
public class FenceStatus {
    public int status;
    public String km;

    public FenceStatus(int status, String km) {
        this.status = status;
        this.km = km;
    }
}
