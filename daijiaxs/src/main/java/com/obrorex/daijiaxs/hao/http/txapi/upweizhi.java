package com.obrorex.daijiaxs.hao.http.txapi;

import com.hjq.http.config.IRequestApi;

/**
 * Request to txcx/sendpoints that carries a member and order ID together with a position, status,
 * speed and type. All six are strings set once by the constructor, and the empty Bean maps no
 * response content.
 */
public class upweizhi implements IRequestApi {
    private String member_id;
    private String orderid;
    private String position;
    private String status;
    private String speed;
    private String type;

    public upweizhi(String member_id, String orderid, String position, String status,String speed,String type) {
        this.member_id = member_id;
        this.orderid = orderid;
        this.position = position;
        this.status = status;
        this.speed=speed;
        this.type = type;
    }

    @Override
    public String getApi() {
        return "txcx/sendpoints";
    }

    public final static class Bean {}
}
