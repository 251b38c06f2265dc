package com.obrorex.kuaizi.response;

/** A reason to cancel an order (index/quxiaoyuan). */
public class CancelReasonResult {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
