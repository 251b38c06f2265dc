package com.obrorex.kuaizi.response;

/** The order just accepted (Index/order_jie, data.data). */
public class AcceptOrderResult {
    public String start;
    public String end;
    public String chufa_time;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getChufa_time() {
        return chufa_time;
    }
}
