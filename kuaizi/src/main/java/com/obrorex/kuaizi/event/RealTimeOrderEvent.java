package com.obrorex.kuaizi.event;

/** A WebSocket message about orders: its kind ("", "司机", "微信", "订单已取消") and its text. */
public class RealTimeOrderEvent {
    public String zhaungtai;
    public String shuju;

    public RealTimeOrderEvent(String zhaungtai, String shuju) {
        this.zhaungtai = zhaungtai;
        this.shuju = shuju;
    }
}
