/*
 * Declares the request for the "index/hexiaoma" path. It sends three string values and reads back
 * a money string.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class hexiaoma implements IRequestApi {
    /**
     * yuid and order_id, together with hexiaoma declared below, are the three fields sent as
     * request parameters. Where a field is declared in the class does not matter.
     */
    String yuid,order_id;
    /**
     * Stores the arguments in the order hexiaoma, yuid, order_id. All three are Strings, so
     * swapped arguments still compile; callers must keep this order.
     */
    public hexiaoma(String hexiaoma, String yuid, String order_id) {
        this.hexiaoma=hexiaoma;
        this.yuid=yuid;
        this.order_id=order_id;
    }



    String hexiaoma;
    @Override
    public String getApi() {
        return "index/hexiaoma";
    }

    /**
     * 核销码接口
     */
    public final static class Bean  {
        /**
         * money is kept as a String and is package-private, so code outside this package reads it
         * through the getter.
         */
        String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
