/*
 * Request to txcx/expense that sends an order ID with a total fee, a distance and a drive time,
 * all held as strings rather than numbers; the empty Bean maps no response content.
 */
package com.obrorex.daijiaxs.hao.http.txapi;

import com.hjq.http.config.IRequestApi;

public class upmoney implements IRequestApi {
    private String orderid;
    private String totalFee;
    private String distance;
    private String driveTime;

    public upmoney(String orderid, String totalFee,String distance,String driveTime) {
        this.orderid = orderid;
        this.totalFee = totalFee;
        this.distance=distance;
        this.driveTime=driveTime;
    }

    @Override
    public String getApi() {
        return "txcx/expense";
    }

    public final static class Bean {}
}
