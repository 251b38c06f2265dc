/*
 * Request to txcx/setpoint that sends an order ID and a points value as strings; the empty Bean
 * maps no response content.
 */
package com.obrorex.daijiaxs.hao.http.txapi;

import com.hjq.http.config.IRequestApi;

public class updian implements IRequestApi {
    private String orderid;
    private String points;

    public updian(String orderid, String points) {
        this.orderid = orderid;
        this.points = points;
    }

    @Override
    public String getApi() {
        return "txcx/setpoint";
    }

    public final static class Bean {}
}
