package com.obrorex.kuaizi.response;

/** The fare so far of the order being served (index/dongtai, data.dong). */
public class DynamicMoneyResult {
    public String zong;

    public String getZong() {
        return zong;
    }
}
