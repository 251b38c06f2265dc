/*
 * Holds two strings, zhaungtai and shuju, assigned from the two constructor arguments in that
 * order.
 */
package com.obrorex.daijiaxs.daijia.event;

public class RealTimeOrderEvent {
    public String zhaungtai = "";
    public String shuju="";

    public RealTimeOrderEvent(String zhaungtai, String shuju) {
        this.zhaungtai = zhaungtai;
        this.shuju = shuju;
    }

}
