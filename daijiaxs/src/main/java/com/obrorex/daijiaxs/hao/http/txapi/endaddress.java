/*
 * Request to txcx/endaddress. Its private fields hold the values sent with it: two order IDs, an
 * address and a coordinate pair, all as strings. The Bean has no fields, so no response content is
 * mapped.
 */
package com.obrorex.daijiaxs.hao.http.txapi;

import com.hjq.http.config.IRequestApi;

public class endaddress implements IRequestApi {
    private String address;
    private String OSS_orderId;
    private String longitude;
private String souOrderId;
    private String latitude;

    /**
     * Argument order differs from field order: the second argument becomes souOrderId, and
     * longitude comes before latitude.
     */
    public endaddress(String OSS_orderId,String souOrder,String address, String longitude,String latitude) {
        this.OSS_orderId = OSS_orderId;
        this.souOrderId=souOrder;
        this.address=address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public String getApi() {
        return "txcx/endaddress";
}

    public final static class Bean {}
}
