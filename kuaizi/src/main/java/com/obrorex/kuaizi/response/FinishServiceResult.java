package com.obrorex.kuaizi.response;

/** The order just finished (Index/jieshu): its number and fare. */
public class FinishServiceResult {
    public String order_id;
    public String money;

    public String getOrder_id() {
        return order_id;
    }

    public String getMoney() {
        return money;
    }
}
