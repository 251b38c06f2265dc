package com.obrorex.kuaizi.response;

/** An order of the driver's waiting for payment (index/daipay). */
public class WaitpayOrderResult {
    public String id;
    public String create_time;
    public String start;
    public String end;

    public String getId() {
        return id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
